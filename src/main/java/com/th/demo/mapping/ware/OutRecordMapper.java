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
     * Fifteen positional filters; todayDt is a String, while the period bounds are Dates.
     */
    List<OutRecord> select(String plantName,String todayDt,String customerName,String itemName,String machineNo,String unloadDelayFlag,String unloadPlantFlag,
                           Date procBeginDate,Date procEndDate,String lineFlag,String plantType,String outType,String status,String userId,String wareId);

    /**
     * Adds ispPlant, unSpvPlant and transferFlag after the fifteen arguments of select.
     */
    List<OutRecord> selectExpt(String plantName,String todayDt,String customerName,String itemName,String machineNo,String unloadDelayFlag,String unloadPlantFlag,
                           Date procBeginDate,Date procEndDate,String lineFlag,String plantType,String outType,String status,String userId,String wareId,List<String> ispPlant,
                               List<String> unSpvPlant,String transferFlag);

    /**
     * Adds the same two lists, but its last String is isSelf rather than transferFlag.
     */
    List<TotalRecord> selectTotal(String plantName,String todayDt,String customerName,String itemName,String machineNo,String unloadDelayFlag,String unloadPlantFlag,
                             Date procBeginDate,Date procEndDate,String lineFlag,String plantType,String outType,String status,String userId,String wareId,List<String> ispPlant,List<String> unSpvPlant,String isSelf);

    /**
     * outId comes first, then account; both are Strings.
     */
    int updateVerifyAccount(String outId,String account);

    int savePriceMod(OutRecord outRecord);

    /**
     * Returns nothing, so callers cannot tell whether any row changed.
     */
    void cleanVerifyInfo(String id);

    int updateOutDtmByOutId(String outId,Date dtm);

  }
