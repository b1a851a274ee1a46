package com.th.demo.mapping.common;

import com.th.demo.model.common.Common;

import java.util.HashMap;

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
  

  void selectProc(HashMap<String, Object> paraMap);
  
  void selectProcList(HashMap<String, Object> paraMap); 



}
