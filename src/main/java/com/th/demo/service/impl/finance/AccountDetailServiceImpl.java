/*
 * Serves account-detail rows as JSON. It offers paginated or full lists filtered by customer name,
 * account flag and belongId, plus received-money lists filtered by date range and optionally by
 * customer. It also runs a batch update that applies a per-unit reduction price to chosen details
 * and recomputes each row's total. Every method works only through the injected mapper and keeps
 * no state of its own.
 */
package com.th.demo.service.impl.finance;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.th.demo.mapping.finance.AccountDetailMapper;
import com.th.demo.model.finance.AccountDetail;
import com.th.demo.model.finance.RcvMoney;
import com.th.demo.service.finance.AccountDetailService;
import com.th.demo.tools.JSONTools;
import com.th.demo.tools.Tools;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("AccountDetailService")
public class AccountDetailServiceImpl implements AccountDetailService{

	@Autowired
	AccountDetailMapper accountDetailMapper;
	
	@Override
	public String query(int page, int rows,String  customerName,String accountFlag, String userId, String belongId) {
		String result = "";
		// PageHelper applies the page only to the next query run on this thread, so the mapper
		// call must follow it directly; PageInfo then reads the page and total counts from the
		// returned list.
		PageHelper.startPage(page,rows);
		List<AccountDetail> list = accountDetailMapper.select(customerName,accountFlag, belongId);
		PageInfo<AccountDetail> pageInfo = new PageInfo<AccountDetail>(list);
		result = JSONTools.toStringyyyyMMddHHmmss(pageInfo);
		return result;
	}
	@Override
	public String modifyReduce(String json,double reduceUnitPrice, String userId, String belongId) {
		int num = 0;
		List<AccountDetail> list = JSON.parseObject(json,new TypeReference<List<AccountDetail>>(){});
		Double reducePrice = 0.0;
		AccountDetail accountDetail = null;
		for (int i = 0 ; i < list.size() ; i++)
		{
			accountDetail = list.get(i);
			// without a net weight the gross weight is used
			if (accountDetail.getSuttle() == 0)
				reducePrice = reduceUnitPrice * accountDetail.getWeight();
			else
				reducePrice = reduceUnitPrice * accountDetail.getSuttle();
			// Example: reduceUnitPrice 2.5 on a row with suttle 0 and weight 40 gives reducePrice
			// 100, and with storagePrice 300 and weightPrice 200 the total becomes 600. Because
			// the total is rebuilt from these stored parts, a new reduction replaces an earlier
			// one instead of adding to it.
			accountDetail.setReduceUnitPrice(reduceUnitPrice);
			accountDetail.setReducePrice(reducePrice);
			accountDetail.setTotalPrice(accountDetail.getStoragePrice() + accountDetail.getWeightPrice() + reducePrice);
			accountDetail.setModifyId(userId);
			accountDetail.setModifyTime(new Date());
			// num sums the counts the mapper returns for every row in the batch, and
			// Tools.moreThanZeroResultJSON builds the response from that sum.
			num += accountDetailMapper.updateByPrimaryKey(accountDetail);
		}
		return Tools.moreThanZeroResultJSON(num);
	}
	@Override
	public String queryBycustomer(String customerName, String accountFlag, String userId, String belongId) {
		String result = "";
		List<AccountDetail> list = accountDetailMapper.queryBycustomer(customerName,accountFlag, belongId);
		result = JSONTools.toStringyyyyMMddHHmmss(list);
		return result;
	}
	@Override
	public String queryRcvMoney(String fromDate, String toDate) {
		String result = "";
		// This date-range lookup takes no belongId or user argument.
		List<RcvMoney> list = accountDetailMapper.queryRcvMoneyAmt(fromDate, toDate);
		result = JSONTools.toStringyyyyMMddHHmmss(list);
		return result;
	}
	@Override
	public String queryRcvMoneyBycustomer(String fromDate, String toDate, String customerName) {
		String result = "";
		List<RcvMoney> list = accountDetailMapper.queryRcvMoneyBycustomer(fromDate, toDate, customerName);
		result = JSONTools.toStringyyyyMMddHHmmss(list);
		return result;
	}

}
