/*
 * Declares data operations for account records keyed by a String id, plus list queries that yield
 * AccountWithInvoice rows and an insert that takes an InvoiceNew.
 */
package com.th.demo.mapping.finance;

import com.th.demo.model.finance.Account;
import com.th.demo.model.finance.AccountWithInvoice;
import com.th.demo.model.finance.InvoiceNew;

import java.util.List;

/**
 * The three list queries take customerName, belongId, accountFlag in that order, with accountFlag
 * last rather than second as in AccountDetailMapper.
 */
public interface AccountMapper {
    int deleteByPrimaryKey(String id);

    int insert(Account record);

    int insertSelective(Account record);

    Account selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(Account record);

    int updateByPrimaryKey(Account record);

    //按当前用户查出台账信息
    List<AccountWithInvoice> selectWithInvoice(String customerName, String belongId, String accountFlag);

    //分组查询
    List<AccountWithInvoice> queryGroup(String customerName, String belongId, String accountFlag);

    //按客户查询
    List<AccountWithInvoice> queryBycustomer(String customerName, String belongId, String accountFlag);


    int insertNew(InvoiceNew record);
}
