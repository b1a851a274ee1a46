/*
 * Declares split records with key-based access, plus a filtered list and a TotalRecord total query
 * that take the same eleven positional arguments.
 */
package com.th.demo.mapping.ware;

import com.th.demo.model.ware.SplitRecord;
import com.th.demo.model.ware.TotalRecord;

import java.util.Date;
import java.util.List;

public interface SplitRecordMapper {
    int deleteByPrimaryKey(String id);

    int insert(SplitRecord record);

    int insertSelective(SplitRecord record);

    SplitRecord selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(SplitRecord record);

    int updateByPrimaryKey(SplitRecord record);

    /**
     * Uses the shared order: seven Strings, fromDate, toDate, then userId before belongId.
     */
    List <SplitRecord> select(String wareName,String stackName,String model,String materialName,String standard,String customerName,String plateNo,Date fromDate,Date toDate,String userId,String belongId);

    /**
     * Returns TotalRecord items, with the same arguments as select.
     */
    List<TotalRecord> selectTotal(String wareName,String stackName,String model,String materialName,String standard,String customerName,String plateNo,Date fromDate,Date toDate,String userId,String belongId);

   }
