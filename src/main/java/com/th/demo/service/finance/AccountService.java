/*
 * Declares reconciliation operations, each scoped by user and belongId: paged and grouped listing
 * by customer and account flag, reconciling rows passed as JSON, and recording invoice or
 * receipt/payment details against such rows. It also declares queries of verification, invoice
 * results and progress by date range and company. backProgress and deleteInvoice take the same
 * JSON row input.
 */
package com.th.demo.service.finance;

/**
 * 功能:对账服务接口
 */
public interface AccountService {

    String query(int page, int rows, String customerName, String userId, String belongId, String accountFlag);

    String account(String json, String userId, String belongId);

    String queryGroup(int page, int rows, String customerName, String userId, String belongId, String accountFlag);

    String queryBycustomer(String customerName, String userId, String belongId, String accountFlag);

    String queryVerifyAccount(String queryDateFrom, String queryDateTo, String fkComponeyName, String userId, String belongId);

    String writeInvoice(String json, String userId, String belongId, String invoiceCmp, String invoiceDate, String invoiceAmt);

    String writeRcvPay(String json, String userId, String belongId, String rcvPayMth, String rcvPayDate, String invoiceAmt);

    String queryInvoiceRslt(String queryDateFrom, String queryDateTo, String fkComponeyName, String userId, String belongId);

    String queryProgress(String queryDateFrom, String queryDateTo, String fkComponeyName, String userId, String belongId);

    String backProgress(String json, String bachType, String userId, String belongId);

    String deleteInvoice(String json, String userId, String belongId);
}
