package com.th.demo.mapping.ware;

import com.th.demo.model.ware.MoveRecord;
import com.th.demo.model.ware.TotalRecord;

import java.util.Date;
import java.util.List;

public interface MoveRecordMapper {
    int deleteByPrimaryKey(String id);

    int insert(MoveRecord record);

    int insertSelective(MoveRecord record);

    MoveRecord selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(MoveRecord record);

    int updateByPrimaryKey(MoveRecord record);

    /**
     * Thirteen positional filters, matched one for one by selectTotal; the two Dates follow
     * machineNo.
     */
    List<MoveRecord> select(String plantName,String itemName,String customerName,String status,String conveyanceFlag,String costStatus,String verifyState,String moveToCab,String machineNo,
                         Date procBeginDate,Date procEndDate,String userId,String wareId);

    /**
     * Takes the same arguments as select but returns TotalRecord rows rather than MoveRecord.
     */
    List<TotalRecord> selectTotal(String plantName,String itemName,String customerName,String status,String conveyanceFlag,String costStatus,String verifyState,String moveToCab,String machineNo,
                               Date procBeginDate,Date procEndDate,String userId,String wareId);

}
