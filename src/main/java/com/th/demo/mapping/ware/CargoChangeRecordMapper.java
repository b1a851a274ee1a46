/*
 * Declares cargo change records with insert, read and delete by String key, with no update method,
 * plus a lookup by change type and customer and a filtered list query.
 */
package com.th.demo.mapping.ware;

import com.th.demo.model.ware.CargoChangeRecord;

import java.util.Date;
import java.util.List;

public interface CargoChangeRecordMapper {

    CargoChangeRecord selectByPrimaryKey(String id);

    int deleteByPrimaryKey(String id);

    int insert(CargoChangeRecord cargoChangeRecord);

    /**
     * Returns a single record, so a change type and customer id pair is expected to match at most
     * one row.
     */
    CargoChangeRecord selectByCustomer(String changeType, String customerId);

    /**
     * Takes seven positional arguments, with the two Dates in third and fourth place and belongId
     * last.
     */
    List<CargoChangeRecord> selectRecord(String uperCustomerId, String customerId, Date recordDateBegin, Date recordDateEnd, String subStr, String changeFrom, String belongId);
}
