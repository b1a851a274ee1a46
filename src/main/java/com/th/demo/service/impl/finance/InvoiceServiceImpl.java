/*
 * Manages invoice records tied to an account. It lists them by account id within a belongId,
 * inserts new ones with creator, time and tenant filled in, and soft-cancels them by id. It also
 * lists verify-account invoice rows by date range and company.
 */
package com.th.demo.service.impl.finance;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.th.demo.mapping.finance.InvoiceMapper;
import com.th.demo.mapping.finance.InvoiceNewMapper;
import com.th.demo.mapping.finance.VerifyAccountMapper;
import com.th.demo.model.finance.Invoice;
import com.th.demo.model.finance.VerifyAccount;
import com.th.demo.model.system.SysUser;
import com.th.demo.service.finance.InvoiceService;
import com.th.demo.tools.JSONTools;
import com.th.demo.tools.Tools;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("InvoiceService")
public class InvoiceServiceImpl implements InvoiceService{

	@Autowired
	InvoiceMapper invoiceMapper;
	
	@Autowired
	InvoiceNewMapper invoiceNewMapper;
	
	@Autowired
	VerifyAccountMapper verifyAccountMapper;
	
	@Override
	public String query(String accountId, String userId, String belongId) {
		String result = "";
		List<Invoice> list = invoiceMapper.selectByFid(accountId, belongId);
		result = JSONTools.toStringyyyyMMddHHmmss(list);
		return result;
	}
	@Override
	public String save(String json, String userId, String belongId) {
		int num = 0;
		// The JSON must hold a single invoice object. The creator, add time, belongId and
		// cancelFlag 0 are set here and overwrite any values sent in it.
		Invoice invoice = JSON.parseObject(json,new TypeReference<Invoice>(){});
		invoice.setAddUser(new SysUser(userId));
		invoice.setCancelFlag("0");
		invoice.setAddTime(new Date());
		invoice.setBelongId(belongId);
		System.out.println(invoice.getAccountId() + "," + invoice.getPrice());
		num += invoiceMapper.insert(invoice);
		return Tools.moreThanZeroResultJSON(num);
	}
	@Override
	public String remove(String id, String userId, String belongId) {
		int num = 0;
		// Cancelling is a soft delete: the row stays in place and is marked with cancelFlag 1, the
		// cancelling user and the cancel time.
		Invoice invoice = invoiceMapper.selectByPrimaryKey(id);
		invoice.setCancelFlag("1");
		invoice.setCancelId(userId);
		invoice.setCancelTime(new Date());
		num += invoiceMapper.updateByPrimaryKey(invoice);
		
		return Tools.moreThanZeroResultJSON(num);
	}
	@Override
	public String queryInvoiceNew(String queryDateFrom, String queryDateTo, String fkComponeyName, String userId,
			String belongId) {
		String result = "";
		// userId is not passed here, so results are scoped only by the date range, company name
		// and belongId.
		List<VerifyAccount> list = verifyAccountMapper.selectInvocie(queryDateFrom, queryDateTo, fkComponeyName, belongId);
		result = JSONTools.toStringyyyyMMddHHmmss(list);
		return result;
	}

}
