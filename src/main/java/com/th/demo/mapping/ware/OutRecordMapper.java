/*
 * Declares outbound records with key-based access, three filtered queries, and updates for verify
 * account, price and out date, plus a method that takes an id and returns nothing.
 */
package com.th.demo.mapping.ware;

import com.th.demo.model.ware.OutRecord;
import com.th.demo.model.ware.TotalRecord;

import java.util.Date;
import java.util.List;

public interface OutRecordMapper {
    int deleteByPrimaryKey(String id);

    int insert(OutRecord record);

    int insertSelective(OutRecord record);

    OutRecord selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(OutRecord record);

    int updateByPrimaryKey(OutRecord record);

    /**
     * Takes fifteen arguments: seven Strings, two Dates, userId, belongId, then carNo,
     * tallyPeople, ordNo, fkComponyName. InRecordMapper.select orders these last four differently.
     */
    List<OutRecord> select(String wareName,String stackName,String model,String materialName,String standard,String customerName,String plateNo,
                           Date fromDate,Date toDate,String userId,String belongId,String carNo,String tallyPeople,String ordNo,String fkComponyName);

    /**
     * Adds the plate list, the order list and remark1 after the fifteen arguments of select.
     */
    List<OutRecord> selectExpt(String wareName,String stackName,String model,String materialName,String standard,String customerName,String plateNo,
                           Date fromDate,Date toDate,String userId,String belongId,String carNo,String tallyPeople,String ordNo,String fkComponyName,List<String> pltNos,
                               List<String> ordNos,String remark1);

    /**
     * Takes the same arguments as selectExpt.
     */
    List<TotalRecord> selectTotal(String wareName,String stackName,String model,String materialName,String standard,String customerName,String plateNo,
                             Date fromDate,Date toDate,String userId,String belongId,String carNo,String tallyPeople,String ordNo,String fkComponyName,List<String> pltNos,List<String> ordNos,String remark1);

    /**
     * Takes outId first, then verifyAccountId. Both are Strings.
     */
    int updateVerifyAccount(String outId,String verifyAccountId);

    /**
     * Takes a whole OutRecord rather than separate id and price values.
     */
    int savePriceMod(OutRecord outRecord);

    /**
     * Returns void, so unlike the other writes here it gives callers no count.
     */
    void cleanVerifyInfo(String id);

    /**
     * Matches InRecordMapper.updateInDtmByInId in shape: a String id, then a Date.
     */
    int updateOutDtmByOutId(String outId,Date dtm);

  }
