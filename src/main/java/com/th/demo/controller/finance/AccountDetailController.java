/*
 * Serves customer account-detail queries, reduced-price edits and received-money reports under
 * /FinanceAccountDetail, delegating each request to AccountDetailService. Most handlers add the
 * userId and belongId request attributes to the forwarded arguments; the two received-money
 * handlers pass only their request parameters. Exceptions are printed and returned as a CODE_EX
 * JSON string built from the exception message.
 */
package com.th.demo.controller.finance;

import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.service.finance.AccountDetailService;
import com.th.demo.tools.JSONTools;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/FinanceAccountDetail")
public class AccountDetailController {

	@Autowired
	public AccountDetailService accountDetailService;

	@RequestMapping("/query.do")
	public String query(int page, int rows, String customerName, String accountFlag, HttpServletRequest request) {
		String result = "fail";
		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			// Here accountFlag comes before userId and belongId, the reverse of the account
			// controller's call to its own service.
			result = accountDetailService.query(page, rows, customerName, accountFlag, userId, belongId);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		} finally {
		}
		return result;
	}
	
	@RequestMapping("/queryBycustomer.do")
	public String queryBycustomer(String customerName, String accountFlag, HttpServletRequest request) {
		String result = "fail";
		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = accountDetailService.queryBycustomer(customerName, accountFlag, userId, belongId);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		} finally {
		}
		return result;
	}

	/**
	 * reduceUnitPrice is a primitive double, so a missing or non-numeric value fails during
	 * binding before this body runs and bypasses the catch.
	 */
	@RequestMapping(value= "/modifyReduce.do",method = RequestMethod.POST)
	public String modifyReduce(String json,double reduceUnitPrice, HttpServletRequest request) {
		String result = "fail";
		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = accountDetailService.modifyReduce(json, reduceUnitPrice, userId, belongId);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		} finally {
		}
		return result;
	}
	
	@RequestMapping("/queryRcvMoney.do")
	public String queryRcvMoney(String fromDate, String toDate, HttpServletRequest request) {
		String result = "fail";
		try {
			// No userId or belongId is read, so the service call depends only on fromDate and
			// toDate.
			result = accountDetailService.queryRcvMoney(fromDate, toDate);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		} finally {
		}
		return result;
	}
	
	@RequestMapping("/queryRcvMoneyBycustomer.do")
	public String queryRcvMoneyBycustomer(String fromDate, String toDate, String customerName, HttpServletRequest request) {
		String result = "fail";
		try {
			// Same as queryRcvMoney, with customerName added as a third argument.
			result = accountDetailService.queryRcvMoneyBycustomer(fromDate, toDate, customerName);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		} finally {
		}
		return result;
	}
	
}
