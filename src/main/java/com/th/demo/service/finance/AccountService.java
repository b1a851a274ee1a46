package com.th.demo.service.finance;

/**
 * 功能:对账服务接口
 */
public interface AccountService {

    String query(int pag, int count, String operation, String customer, String startDate, String endDate);

    String account(String id, String remark, String flag);

    String queryGroup(int pag, int count, String operation, String custName, String startDate, String endDate);

    String queryBycustomer(String customer, String startDate, String endDate, String status);

    String queryVerifyAccount(String customer, String startDate, String endDate, String status, String type);

    String writeInvoice(String id, String invoiceID, String invoiceType, String invoiceSum, String invoiceDate, String changeRsn);

    String writeRcvPay(String id, String payway, String payRcvSum, String completeAccDate, String changeRsn, String fingerFlag);

    String queryInvoiceRslt(String id, String customer, String changeRsn, String startDate, String endDate);

    String queryProgress(String id, String customer, String changeRsn, String startDate, String endDate);

    String backProgress(String id, String customer, String changeRsn, String remark);

    String deleteInvoice(String id, String invoiceID, String remark);
}
