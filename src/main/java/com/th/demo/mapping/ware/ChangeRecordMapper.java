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

    /**
     * plantNo comes first, then machineNo; both are Strings.
     */
    List<ChangeRecord> selectByPlantNoForAccount(String plantNo,String machineNo);

    /**
     * Eleven positional filters shared with selectTotal in the same order, so one argument list
     * serves both.
     */
    List<ChangeRecord> select(String plantName,String itemName,String barcode,String status,String verifyState,String costStatus,String infoStatus,Date procBeginDate,
                              Date procEndDate,String userId,String wareId);

    /**
     * Returns ChangeRecord rows, unlike selectTotal in MoveRecordMapper or SplitRecordMapper,
     * which return TotalRecord.
     */
    List<ChangeRecord> selectTotal(String plantName,String itemName,String barcode,String status,String verifyState,String costStatus,String infoStatus,Date procBeginDate,
                                   Date procEndDate,String userId,String wareId);

}
