package com.th.demo.mapping.finance;

import com.th.demo.model.finance.InvoiceNew;
import com.th.demo.model.finance.VerifyAccount;
import com.th.demo.model.finance.VerifyAccountProgress;

import java.util.List;

/**
 * selectAccount puts oper and customer before the time range, unlike the other queries here. All
 * are Strings.
 */
public interface VerifyAccountMapper {
    int insert(VerifyAccount record);

    //查询售方台账
    List<VerifyAccount> selectAccount(String oper, String customer, String startTime, String endTime, String fkid);

    //售方录入发票号
    int updateWriteInvocieInfo(VerifyAccount record);

    int insertNew(InvoiceNew record);

    //售方查询发票信息
    List<VerifyAccount> selectInvocie(String startTime, String endTime, String acc, String fid);

    //录入回款信息
    int updateRcvPayInfo(VerifyAccount record);

    //查询发票结果信息
    List<VerifyAccount> queryInvoiceRslt(String startTime, String endTime, String selOper, String customer, String fid);

    VerifyAccount selectByPrimaryKey(String id);

    /**
     * The operator and customer arguments are in the opposite order to queryInvoiceRslt. Passing
     * them the wrong way round still compiles.
     */
    List<VerifyAccountProgress> queryProgress(String startTime, String endTime, String selCustomer, String selOper, String fid);

    //打回台账数据给验货员重新提交
    int backVerifyAcc(VerifyAccount record);
    
    //打回售方的发票数据
    int backInvoice(VerifyAccount record);
    
    //打回售方的回款数据
    int backRcvPay(VerifyAccount record);

}
