/*
 * Declares change records with key-based access, a list by plate number within a belongId, and a
 * filtered list and a total query that take the same eleven arguments.
 */
package com.th.demo.mapping.ware;

import com.th.demo.model.ware.ChangeRecord;

import java.util.Date;
import java.util.List;

public interface ChangeRecordMapper {
    int deleteByPrimaryKey(String id);

    int insert(ChangeRecord record);

    int insertSelective(ChangeRecord record);

    ChangeRecord selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(ChangeRecord record);

    int updateByPrimaryKey(ChangeRecord record);

    List<ChangeRecord> selectByPlateNoForAccount(String plateNo,String belongId);

    /**
     * Takes eleven positional filters: seven Strings, fromDate, toDate, then userId and belongId.
     * CombineRecordMapper.select uses the same first nine but puts belongId before userId.
     */
    List<ChangeRecord> select(String wareName,String stackName,String model,String materialName,String standard,String customerName,String plateNo,Date fromDate,
                              Date toDate,String userId,String belongId);

    /**
     * Takes the same arguments as select and also returns ChangeRecord items, not TotalRecord as
     * selectTotal does in the in, out, move and split mappers.
     */
    List<ChangeRecord> selectTotal(String wareName,String stackName,String model,String materialName,String standard,String customerName,String plateNo,Date fromDate,
                                   Date toDate,String userId,String belongId);

}
