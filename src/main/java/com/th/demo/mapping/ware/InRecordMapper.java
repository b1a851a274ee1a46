/*
 * Declares inbound records with key-based access, a filtered list and a matching total query that
 * take eighteen arguments each, an update, a date update by in id, and a lookup of tracking rows.
 */
package com.th.demo.mapping.ware;

import com.th.demo.model.ware.InRecord;
import com.th.demo.model.ware.TotalRecord;
import com.th.demo.model.ware.TrackRecord;

import java.util.Date;
import java.util.List;

public interface InRecordMapper {
    int deleteByPrimaryKey(String id);

    int insert(InRecord record);

    int insertSelective(InRecord record);

    InRecord selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(InRecord record);

    int updateByPrimaryKey(InRecord record);

    /**
     * Puts ordNo, carNo, tallyPeople, fkComponyName in that order, while OutRecordMapper.select
     * has carNo, tallyPeople, ordNo, fkComponyName. The plate number list and the order number
     * list come before remark1, which is last.
     */
    List<InRecord> select(String wareName,String stackName,String model,String materialName,String standard,String customerName,String plateNo,Date fromDate,Date toDate,String userId,String belongId,String ordNo,
                          String carNo,String tallyPeople,String fkComponyName,List<String> pltNos,List<String> ordNos,String remark1);

    /**
     * Takes a whole InRecord and returns an int count.
     */
    int updateIn(InRecord record);

    /**
     * Returns TrackRecord items for a plantId, goodsCode and customerId, all Strings, in that
     * order.
     */
    List<TrackRecord> selectTrackRecord(String plantId,String goodsCode,String customerId);

    //获取total数据
    List<TotalRecord> selectTotal(String wareName,String stackName,String model,String materialName,String standard,String customerName,String plateNo,Date fromDate,Date toDate,String userId,
                                  String belongId,String ordNo,String carNo,String tallyPeople,String fkComponyName,List<String> pltNos,List<String> ordNos,String remark1);

    /**
     * StoreMapper has a method with the same name and a String and Date pair of arguments; each
     * mapper declares its own.
     */
    int updateInDtmByInId(String inId,Date dtm);

 }
