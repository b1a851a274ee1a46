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
     * Dates sit at positions eight and nine; wareId comes before machineNo, the reverse of
     * InRecordMapper.select.
     */
    List<CombineRecord> select(String plantId,String signedNo,String blNo,String goodsCode,String goodsName,String status,String verifyState,Date startDate,Date endDate,String wareId,String machineNo);
}
