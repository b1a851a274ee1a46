package com.th.demo.service.finance;

/**
 * 功能：对账明细服务接口
 */
public interface AccountDetailService {
    String query(int pag, int count, String operation, String customer, String startDate, String endDate);

    String modifyReduce(String id, double reduceSum, String remark, String reduceRsn);

    String queryBycustomer(String customer, String startDate, String endDate, String status);

    String queryRcvMoney(String order, String product);

    String queryRcvMoneyBycustomer(String customer, String startDate, String endDate);
}
