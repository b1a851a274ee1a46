package com.th.demo.mapping.ware;

import com.th.demo.model.ware.CargoChangeRecord;

import java.util.Date;
import java.util.List;

public interface CargoChangeRecordMapper {

    CargoChangeRecord selectByPrimaryKey(String id);

    int deleteByPrimaryKey(String id);

    int insert(CargoChangeRecord cargoChangeRecord);

    /**
     * changeType comes before customerId; returns one record, not a list.
     */
    CargoChangeRecord selectByCustomer(String changeType, String customerId);

    /**
     * Time bounds are Dates but weight bounds are Strings, so no numeric check happens here.
     */
    List<CargoChangeRecord> selectRecord(String changeType, String customerId, Date changeTimeStart, Date changeTimeEnd, String changeWeightStart, String changeWeightEnd, String belongId);
}
