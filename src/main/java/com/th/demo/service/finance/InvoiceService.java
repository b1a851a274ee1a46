package com.th.demo.service.finance;

/**
 * 功能：发票服务接口
 */
public interface InvoiceService {

    String query(String customer,String order,String product);

    String save(String id,String payType,String payRcvSum);

    String remove(String invoiceID,String customer,String orderId);

    String queryInvoiceNew(String customer,String operr, String invoiceSum, String fingerFlag, String changeRsn);
}
