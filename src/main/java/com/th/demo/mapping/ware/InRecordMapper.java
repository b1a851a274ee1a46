package com.th.demo.mapping.ware;

import com.th.demo.model.ware.InRecord;
import com.th.demo.model.ware.TotalRecord;
import com.th.demo.model.ware.TrackRecord;

import java.util.Date;
import java.util.List;

/**
 * selectTotal keeps the eighteen-argument shape of select, but arguments five to seven are
 * verifyState, costStatus and infoStatus rather than waitScan, tranPwt and tranPwt2.
 */
public interface InRecordMapper {
    int deleteByPrimaryKey(String id);

    int insert(InRecord record);

    int insertSelective(InRecord record);

    InRecord selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(InRecord record);

    int updateByPrimaryKey(InRecord record);

    List<InRecord> select(String plantName,String goodsCode,String goodsName,String status,String waitScan,String tranPwt,String tranPwt2,Date procBeginDate,Date procEndDate,String machineNo,String wareId,String warehousingFlag,
                          String subCustomer,String lineFlag,String plantType,List<String> ispPlant,List<String> unSpvPlant,String isSelf);

    int updateIn(InRecord record);

    /**
     * Order is plantId, goodsCode, customerId, the reverse of TrackRecordMapper.select.
     */
    List<TrackRecord> selectTrackRecord(String plantId,String goodsCode,String customerId);

    //获取total数据
    List<TotalRecord> selectTotal(String plantName,String goodsCode,String goodsName,String status,String verifyState,String costStatus,String infoStatus,Date procBeginDate,Date procEndDate,String machineNo,
                                  String wareId,String warehousingFlag,String subCustomer,String lineFlag,String plantType,List<String> ispPlant,List<String> unSpvPlant,String isSelf);

    int updateInDtmByInId(String inId,Date dtm);

 }
