package com.th.demo.mapping.ware;

import com.th.demo.model.ware.CombineRecord;

import java.util.Date;
import java.util.List;

public interface CombineRecordMapper {
    int deleteByPrimaryKey(String id);

    int insert(CombineRecord record);

    int insertSelective(CombineRecord record);

    CombineRecord selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(CombineRecord record);

    int updateByPrimaryKey(CombineRecord record);

    /**
     * Dates sit at positions eight and nine; belongId comes before userId, the reverse of
     * InRecordMapper.select.
     */
    List<CombineRecord> select(String wareName,String stackName,String model,String materialName,String standard,String customerName,String plateNo,Date fromDate,Date toDate,String belongId,String userId);
}
