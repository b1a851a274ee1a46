/*
 * Declares reconciliation-detail operations: querying rows by customer and account flag within a
 * user and belongId scope, applying a unit-price reduction to JSON-described rows, and summing
 * received money over a date range.
 */
package com.th.demo.service.finance;

/**
 * 功能：对账明细服务接口
 */
public interface AccountDetailService {
    String query(int page, int rows, String customerName, String accountFlag, String userId, String belongId);

    String modifyReduce(String json, double reduceUnitPrice, String userId, String belongId);

    String queryBycustomer(String customerName, String accountFlag, String userId, String belongId);

    String queryRcvMoney(String fromDate, String toDate);

    String queryRcvMoneyBycustomer(String fromDate, String toDate, String customerName);
}
