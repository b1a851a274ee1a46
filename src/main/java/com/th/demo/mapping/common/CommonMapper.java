/*
 * Declares data access for Common records and for stored procedures driven by a HashMap of
 * parameters. The two default methods run a procedure query and store its rows in that same map
 * under "results", so callers read the output from the map they passed in.
 */
package com.th.demo.mapping.common;

import com.th.demo.model.common.Common;

import java.util.HashMap;
import java.util.List;

/**
 * @description: 共有功能Mapper
 *
 */

public interface CommonMapper  {

  int deleteByPrimaryKey(String id); 

  int insert(Common record); 

  int insertSelective(Common record); 

  String selectPrimaryKey();
  
  void updateProc(HashMap<String, Object> paraMap); 

  void selectProcRows(HashMap<String, Object> paraMap); 
  

  /** MariaDB的存储过程以结果集返回数据：结果行放入paraMap的results */
  default void selectProc(HashMap<String, Object> paraMap) {
    // Replaces any earlier "results" entry, since the map is modified in place.
    paraMap.put("results", selectProcResult(paraMap));
  }
  
  /** 同selectProc，分页查询的结果行放入paraMap的results */
  default void selectProcList(HashMap<String, Object> paraMap) {
    paraMap.put("results", selectProcListResult(paraMap));
  }

  List<HashMap<String, Object>> selectProcResult(HashMap<String, Object> paraMap);

  List<HashMap<String, Object>> selectProcListResult(HashMap<String, Object> paraMap);



}
