package com.th.demo.mapping.finance;

import com.th.demo.model.finance.AccountDetail;
import com.th.demo.model.finance.RcvMoney;

import java.util.List;

public interface AccountDetailMapper {
    int deleteByPrimaryKey(String id);

    int insert(AccountDetail record);

    int insertSelective(AccountDetail record);

    AccountDetail selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(AccountDetail record);

    int updateByPrimaryKey(AccountDetail record);
    
    /**
     * All arguments are Strings, so swapping fid, startTime or endTime still compiles. Keep this
     * order.
     */
    List<AccountDetail> select(String fid, String startTime, String endTime);
    
    List<AccountDetail> selectByFid(String fid, String accountType);
    
    List<AccountDetail> queryBycustomer(String customer, String startTime, String endTime);
    
    /**
     * Keyed by accountID and accountType, and returns RcvMoney rather than AccountDetail.
     */
    List<RcvMoney> queryRcvMoneyAmt(String accountID, String accountType);
    
    List<RcvMoney> queryRcvMoneyBycustomer(String customer, String startTime, String endTime);
}
