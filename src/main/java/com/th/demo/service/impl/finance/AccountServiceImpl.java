/*
 * Settles account details into a single account record and lists accounts with their invoices. It
 * also moves verify-account records through stages: an invoice is written, then a payment is
 * recorded, and either step or the verification itself can be undone. The two stage writes run in
 * a transaction and reject the whole batch if any record already carries that stage's date. Undo
 * checks how old each record is, and two fixed user ids skip that check. Undoing verification, by
 * stage or through deleteInvoice, also clears the verify info on the linked out record.
 */
package com.th.demo.service.impl.finance;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.th.demo.mapping.common.CommonMapper;
import com.th.demo.mapping.finance.AccountDetailMapper;
import com.th.demo.mapping.finance.AccountMapper;
import com.th.demo.mapping.finance.InvoiceNewMapper;
import com.th.demo.mapping.finance.VerifyAccountMapper;
import com.th.demo.mapping.ware.OutRecordMapper;
import com.th.demo.model.finance.Account;
import com.th.demo.model.finance.AccountDetail;
import com.th.demo.model.finance.AccountWithInvoice;
import com.th.demo.model.finance.VerifyAccount;
import com.th.demo.model.finance.VerifyAccountProgress;
import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.system.SysUser;
import com.th.demo.service.finance.AccountService;
import com.th.demo.tools.JSONTools;
import com.th.demo.tools.Tools;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("AccountService")
public class AccountServiceImpl implements AccountService{
	 	
	@Autowired
	AccountMapper accountMapper;
	
	@Autowired
	AccountDetailMapper accountDetailMapper;
	
	@Autowired
	CommonMapper commonMapper;
	
	@Autowired
	VerifyAccountMapper verifyAccountMapper;
	
	@Autowired
	InvoiceNewMapper invoiceNewMapper;
	
	@Autowired
	OutRecordMapper outRecordMapper;
	
	@Override
	public String query(int page, int rows, String customerName, String userId, String belongId, String accountFlag) {
		String result = "";
		// startPage binds only to the selectWithInvoice call that follows, as paging is consumed
		// by the first query after it.
		PageHelper.startPage(page,rows);
		List<AccountWithInvoice> list = accountMapper.selectWithInvoice(customerName, belongId, accountFlag);
		PageInfo<AccountWithInvoice> pageInfo = new PageInfo<AccountWithInvoice>(list);
		result = JSONTools.toStringyyyyMMddHHmmss(pageInfo);
		return result;
	}

	@Override
	public String account(String json, String userId, String belongId) {
		int num = 0;
		List<AccountDetail> list = JSON.parseObject(json,new TypeReference<List<AccountDetail>>(){});
		Double price = 0.0;
		Double accountWeight = 0.0;
		// One new key is fetched before the loop and shared by the whole batch: each detail's fId
		// is set to it, and the new Account uses it as its id, which links the details to that
		// account.
		String pk = commonMapper.selectPrimaryKey();
		AccountDetail accountDetail = null;
		for (int i = 0 ; i < list.size() ; i++){
			accountDetail = list.get(i);
			// without a net weight the gross weight is used
			if (accountDetail.getSuttle() == 0 )
				accountWeight += accountDetail.getWeight();
			else
				accountWeight += accountDetail.getSuttle();
			price +=  accountDetail.getTotalPrice();
			accountDetail.setfId(pk);
			// Flag 1 marks the detail as settled. The update counts are not added to num, so the
			// result reflects only the account insert below.
			accountDetail.setAccountFlag("1");
			accountDetailMapper.updateByPrimaryKey(accountDetail);
		}
		// Example: details (suttle 0, weight 10, totalPrice 300) and (suttle 15, totalPrice 450)
		// give accountWeight 25 and price 750, so getAccount sets unitPrice 750 / 25 = 30. The
		// customer name comes from the first detail only.
		Account account = getAccount(pk,list.get(0).getCustomerName(), price, accountWeight, userId, belongId);
		num += accountMapper.insert(account);
		return Tools.moreThanZeroResultJSON(num);
	}

	@Override
	public String queryGroup(int page, int rows, String customerName, String userId, String belongId, String accountFlag) {
		String result = "";
		PageHelper.startPage(page,rows);
		List<AccountWithInvoice> list = accountMapper.queryGroup(customerName, belongId, accountFlag);
		PageInfo<AccountWithInvoice> pageInfo = new PageInfo<AccountWithInvoice>(list);
		result = JSONTools.toStringyyyyMMddHHmmss(pageInfo);
		return result;
	}

	@Override
	public String queryBycustomer(String customerName, String userId, String belongId, String accountFlag) {
		String result = "";
		List<AccountWithInvoice> list = accountMapper.queryBycustomer(customerName,belongId, accountFlag);
		result = JSONTools.toStringyyyyMMddHHmmss(list);
		return result;
	}
	/**
	 * Builds a new account row with cancelFlag 0, owned by belongId and stamped with the creating
	 * user and the current time. unitPrice is the batch's total price divided by its total weight.
	 */
	private Account getAccount(String pk,String customerName, Double price, Double accountWeight, String userId, String belongId){
		Account account = new Account();
		account.setId(pk);
		account.setCustomerName(customerName);
		account.setPrice(price);
		account.setWeight(accountWeight);
		account.setUnitPrice(price / accountWeight);
		account.setAddUser(new SysUser(userId));
		account.setAddTime(new Date());
		account.setCancelFlag("0");
		account.setBelongId(belongId);
		return account;
	}
	@Override
	public String queryVerifyAccount(String queryDateFrom, String queryDateTo, String fkComponeyName, String userId,
			String belongId) {
		String result = "";
		// Unlike the account queries above, this one passes userId to the mapper along with
		// belongId.
		List<VerifyAccount> list = verifyAccountMapper.selectAccount(queryDateFrom, queryDateTo, fkComponeyName, userId, belongId);
		result = JSONTools.toStringyyyyMMddHHmmss(list);
		return result;
	}
	@Override
	@Transactional(rollbackFor = Exception.class)
	public String writeInvoice(String json, String userId, String belongId, String invoiceCmp,String invoiceDate, String invoiceAmt) {
		List<VerifyAccount> list =JSON.parseObject(json,new TypeReference<List<VerifyAccount>>(){});
		int num = 0;
		VerifyAccount acc = new VerifyAccount();
		for (int i = 0; i < list.size(); i++) {
			acc = list.get(i);
			// A null or empty invoiceDate means the record has not been invoiced yet.
			if (acc.getInvoiceDate() != null && acc.getInvoiceDate().length() > 0) {
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
				return JSONTools.toString(ResponseCodeMsg.CODE_EX, acc.getPlateNo() + "已开票，请勿重复操作");
			}
			acc.setInvoiceCompany(invoiceCmp);
			acc.setInvoiceDate(invoiceDate);
			// invoiceCmp and invoiceDate apply to the whole batch, while the written invoice
			// amount is copied from each record's own invoiceAmt.
			acc.setWriteInvoiceAmt(acc.getInvoiceAmt());
			acc.setInvoiceCrtTime(new Date());
			num += verifyAccountMapper.updateWriteInvocieInfo(acc);
		}
		return Tools.moreThanZeroResultJSON(num);
	}
	@Override
	@Transactional(rollbackFor = Exception.class)
	public String writeRcvPay(String json, String userId, String belongId, String rcvPayMth,String rcvPayDate,
			String invoiceAmt) {
		List<VerifyAccount> list =JSON.parseObject(json,new TypeReference<List<VerifyAccount>>(){});
		int num = 0;
		VerifyAccount acc = null;
		for (int i = 0; i < list.size(); i++) {
			acc = list.get(i);
			if (acc.getRcvPayDate() != null && acc.getRcvPayDate().length() > 0) {
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
				return JSONTools.toString(ResponseCodeMsg.CODE_EX, acc.getPlateNo() + "已付款，请勿重复操作");
			}
			acc.setRcvPayMth(rcvPayMth);
			// The received amount is taken from the written invoice amount, so a record invoiced
			// at 1200 is recorded as paid 1200.
			acc.setRcvPayAmt(acc.getWriteInvoiceAmt());
			acc.setRcvPayDate(rcvPayDate);
			acc.setRcvPayCrtTime(new Date());
			num += verifyAccountMapper.updateRcvPayInfo(acc);
		}
		return Tools.moreThanZeroResultJSON(num);
	}
	@Override
	public String queryInvoiceRslt(String queryDateFrom, String queryDateTo, String fkComponeyName, String userId,
			String belongId) {
		String result = "";
		List<VerifyAccount> list = verifyAccountMapper.queryInvoiceRslt(queryDateFrom, queryDateTo, fkComponeyName, userId, belongId);
		result = JSONTools.toStringyyyyMMddHHmmss(list);
		return result;
	}
	@Override
	public String queryProgress(String queryDateFrom, String queryDateTo, String fkComponeyName, String userId,
			String belongId) {
		String result = "";
		List<VerifyAccountProgress> list = verifyAccountMapper.queryProgress(queryDateFrom, queryDateTo, fkComponeyName, userId, belongId);
		result = JSONTools.toStringyyyyMMddHHmmss(list);
		return result;
	}
	@Override
	public String backProgress(String json,String bachType, String userId, String belongId) {
		List<VerifyAccount> list =JSON.parseObject(json,new TypeReference<List<VerifyAccount>>(){});
		int num = 0;
		VerifyAccount acc = null;
		Date now = new Date();
		// msg is filled by the age check. When several records are too old, it keeps the text for
		// the last such record in the list.
		String  msg = "";
		// steps older than 24 hours may only be undone by admin accounts
		if (bachType.equals("VerifyAcc"))
		{
			for (int i = 0; i < list.size(); i++) {
				acc = list.get(i);
				// 24*60*60*1000 is 86,400,000 ms. A record created 25 hours ago is 90,000,000 ms
				// old and trips the check; one created 23 hours ago does not.
				if ((now.getTime() - acc.getCrtTime().getTime()) > (24*60*60*1000)) {
					msg = "钢板号："+acc.getPlateNo()+"对账时间超过24小时，只有管理员账号可以撤回";
				}
			}
		}
		else if(bachType.equals("Invoice"))
		{
			for (int i = 0; i < list.size(); i++) {
				acc = list.get(i);
				if ((now.getTime() - acc.getInvoiceCrtTime().getTime()) > (24*60*60*1000)) {
					msg = "钢板号："+acc.getPlateNo()+"开票时间超过24小时，只有管理员账号可以撤回";
				}
			}
		}
		else if(bachType.equals("RcvPay"))
		{
			for (int i = 0; i < list.size(); i++) {
				acc = list.get(i);
				if ((now.getTime() - acc.getRcvPayCrtTime().getTime()) > (24*60*60*1000)) {
					msg = "钢板号："+acc.getPlateNo()+"付款时间超过24小时，只有管理员账号可以撤回";
				}
			}
		}
		// The age check blocks only callers whose id is neither of the two fixed ids, and those
		// two may undo records of any age. All checks finish before any update runs, so a blocked
		// batch changes nothing.
		if (!userId.equals("1")&&!userId.equals("5ce1270696f011e9bc37525400b9b20a")&&msg.length() > 0) {
			return JSONTools.toString(ResponseCodeMsg.CODE_EX, msg);
		}
		if (bachType.equals("VerifyAcc"))
		{
			for (int i = 0; i < list.size(); i++) {
				acc = list.get(i);
				num += verifyAccountMapper.backVerifyAcc(acc);
				// Undoing verification also clears the verify info on the linked out record. That
				// call's count is not added to num.
				outRecordMapper.cleanVerifyInfo(acc.getOutRcdId());
			}
		}
		else if(bachType.equals("Invoice"))
		{
			for (int i = 0; i < list.size(); i++) {
				acc = list.get(i);
				num += verifyAccountMapper.backInvoice(acc);
			}
		}
		else if(bachType.equals("RcvPay"))
		{
			for (int i = 0; i < list.size(); i++) {
				acc = list.get(i);
				num += verifyAccountMapper.backRcvPay(acc);
			}
		}
		return Tools.moreThanZeroResultJSON(num);
	}
	@Override
	public String deleteInvoice(String json, String userId, String belongId) {
		// Only the two fixed user ids pass this check. For any other caller, nothing is parsed or
		// changed.
		if (!(userId.equals("1")||userId.equals("5ce1270696f011e9bc37525400b9b20a"))) {
			return JSONTools.toString(ResponseCodeMsg.CODE_EX, "账号无权限进行删除操作");
		}
		List<VerifyAccount> list =JSON.parseObject(json,new TypeReference<List<VerifyAccount>>(){});
		int num = 0;
		VerifyAccount acc = null;
		for (int i = 0; i < list.size(); i++) {
			acc = list.get(i);
			// This performs the same undo as the VerifyAcc branch of backProgress, but with no age
			// check.
			num += verifyAccountMapper.backVerifyAcc(acc);
			outRecordMapper.cleanVerifyInfo(acc.getOutRcdId());
		}
		return Tools.moreThanZeroResultJSON(num);
	}
}
