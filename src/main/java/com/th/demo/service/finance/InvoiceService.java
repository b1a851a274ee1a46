/*
 * Declares invoice operations, each scoped by user and belongId: listing by account id, saving
 * from JSON, removal by id, and a date-range query by company.
 */
package com.th.demo.service.finance;

/**
 * 功能：发票服务接口
 */
public interface InvoiceService {

    String query(String accountId,String userId,String belongId);

    String save(String json,String userId,String belongId);

    String remove(String id,String userId,String belongId);

    String queryInvoiceNew(String queryDateFrom,String queryDateTo, String fkComponeyName, String userId, String belongId);
}
