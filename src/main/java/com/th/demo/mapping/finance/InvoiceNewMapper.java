/*
 * Declares two insert operations and a date-range query for InvoiceNew records.
 */
package com.th.demo.mapping.finance;

import com.th.demo.model.finance.InvoiceNew;

import java.util.List;

public interface InvoiceNewMapper {

    int insert(InvoiceNew record);

    int insertNew(InvoiceNew record);

    //查询发票信息
    List<InvoiceNew> selectInvoice(String fid, String startTime, String endTime);
}
