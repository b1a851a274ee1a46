/*
 * Declares the operations that move VerifyAccount records through a verification flow: insert,
 * seller invoice entry, payment entry and sending data back, with date-range queries filtered by
 * company, user and belongId.
 */
package com.th.demo.mapping.finance;

import com.th.demo.model.finance.InvoiceNew;
import com.th.demo.model.finance.VerifyAccount;
import com.th.demo.model.finance.VerifyAccountProgress;

import java.util.List;

/**
 * Most range queries take queryDateFrom, queryDateTo, fkComponeyName, userId, belongId in that
 * order; selectInvocie leaves out userId.
 */
public interface VerifyAccountMapper {
    int insert(VerifyAccount record);

    //查询售方台账
    List<VerifyAccount> selectAccount(String queryDateFrom, String queryDateTo, String fkComponeyName, String userId, String belongId);

    //售方录入发票号
    int updateWriteInvocieInfo(VerifyAccount record);

    int insertNew(InvoiceNew record);

    //售方查询发票信息
    List<VerifyAccount> selectInvocie(String queryDateFrom, String queryDateTo, String fkComponeyName, String belongId);

    //录入回款信息
    int updateRcvPayInfo(VerifyAccount record);

    //查询发票结果信息
    List<VerifyAccount> queryInvoiceRslt(String queryDateFrom, String queryDateTo, String fkComponeyName, String userId, String belongId);

    VerifyAccount selectByPrimaryKey(String id);

    /**
     * Yields progress rows as VerifyAccountProgress rather than VerifyAccount.
     */
    List<VerifyAccountProgress> queryProgress(String queryDateFrom, String queryDateTo, String fkComponeyName, String userId, String belongId);

    //打回台账数据给验货员重新提交
    int backVerifyAcc(VerifyAccount record);
    
    //打回售方的发票数据
    int backInvoice(VerifyAccount record);
    
    //打回售方的回款数据
    int backRcvPay(VerifyAccount record);

}
