/*
 * Declares move records with key-based access, plus a filtered list and a TotalRecord total query
 * that both take thirteen arguments with paired old and new warehouse and stack names.
 */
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
     * plateNo.
     */
    List<MoveRecord> select(String wareNameOld,String wareNameNew,String stackNameOld,String stackNameNew,String model,String materialName,String standard,String customerName,String plateNo,
                         Date fromDate,Date toDate,String userId,String belongId);

    /**
     * Returns TotalRecord items. Its arguments start wareNameOld, wareNameNew, stackNameOld,
     * stackNameNew, so each old value comes right before its new one.
     */
    List<TotalRecord> selectTotal(String wareNameOld,String wareNameNew,String stackNameOld,String stackNameNew,String model,String materialName,String standard,String customerName,String plateNo,
                               Date fromDate,Date toDate,String userId,String belongId);

}
