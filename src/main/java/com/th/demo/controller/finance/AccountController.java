/*
 * Exposes finance account operations under /FinanceAccount as JSON-string endpoints, each a thin
 * pass-through to AccountService. Every handler reads the userId and belongId request attributes,
 * hands them with its request parameters to one service method, and returns that method's string
 * unchanged. Any exception thrown while reading the attributes or inside the service is printed
 * and turned into a CODE_EX reply that carries the exception message. The queries accept any HTTP
 * method, while the handlers that take a json body are mapped to POST only.
 */
package com.th.demo.controller.finance;

import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.service.finance.AccountService;
import com.th.demo.tools.JSONTools;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Because this is a rest controller, each returned String is written directly as the response body
 * rather than resolved as a view name.
 */
@RestController
@RequestMapping("/FinanceAccount")
public class AccountController {
	
	/**
	 * Shared by all handlers and filled by Spring field injection.
	 */
	@Autowired
	public AccountService accountService;
	
	/**
	 * page and rows are primitive ints, so Spring rejects a request that lacks either one, or
	 * sends a non-numeric value, during binding before this body runs, and the catch below never
	 * sees that failure.
	 */
	@RequestMapping("/query.do")
	public String query(int page, int rows, String customerName, String accountFlag, HttpServletRequest request) {
		String result = "fail";
		try {
			// getAttribute returns null when the attribute is not set, and the cast passes null
			// through; a non-String value would throw ClassCastException, which the catch reports
			// as CODE_EX.
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			// The service call takes accountFlag last, after userId and belongId, which differs
			// from the controller's own parameter order.
			result = accountService.query(page, rows, customerName, userId, belongId, accountFlag);
		} catch (Exception ex) {
			ex.printStackTrace();
			// Only the message reaches the client, while the full trace goes to standard error;
			// ex.getMessage() can be null, so the reply may carry no text.
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		} finally {
		}
		return result;
	}
	
	/**
	 * This and the next two date-range queries share one shape: queryDateFrom, queryDateTo and
	 * fkComponeyName are passed on as raw strings, with no parsing or checking here.
	 */
	@RequestMapping("/queryVerifyAccount.do")
	public String queryVerifyAccount(String queryDateFrom, String queryDateTo, String fkComponeyName, HttpServletRequest request) {
		String result = "fail";
		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = accountService.queryVerifyAccount(queryDateFrom, queryDateTo, fkComponeyName, userId, belongId);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		} finally {
		}
		return result;
	}
	
	@RequestMapping("/queryInvoiceRslt.do")
	public String queryInvoiceRslt(String queryDateFrom, String queryDateTo, String fkComponeyName, HttpServletRequest request) {
		String result = "fail";
		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = accountService.queryInvoiceRslt(queryDateFrom, queryDateTo, fkComponeyName, userId, belongId);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		} finally {
		}
		return result;
	}
	
	@RequestMapping("/queryProgress.do")
	public String queryProgress(String queryDateFrom, String queryDateTo, String fkComponeyName, HttpServletRequest request) {
		String result = "fail";
		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = accountService.queryProgress(queryDateFrom, queryDateTo, fkComponeyName, userId, belongId);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		} finally {
		}
		return result;
	}
	
	/**
	 * POST only; the json payload and the invoiceCmp, invoiceDate and invoiceAmt strings reach the
	 * service unparsed, with userId and belongId placed between json and the invoice fields.
	 */
	@RequestMapping(value = "/writeInvoice.do", method = RequestMethod.POST)
	public String writeInvoice(String json, String invoiceCmp, String invoiceDate, String invoiceAmt, HttpServletRequest request) {
		String result = "fail";
		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = accountService.writeInvoice(json, userId, belongId, invoiceCmp, invoiceDate, invoiceAmt);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		} finally {
		}
		return result;
	}
	
	/**
	 * bachType is forwarded as given, right after json.
	 */
	@RequestMapping(value = "/backProgress.do", method = RequestMethod.POST)
	public String backProgress(String json, String bachType, HttpServletRequest request) {
		String result = "fail";
		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = accountService.backProgress(json, bachType, userId, belongId);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		} finally {
		}
		return result;
	}
	
	@RequestMapping(value = "/deleteInvoice.do", method = RequestMethod.POST)
	public String deleteInvoice(String json, HttpServletRequest request) {
		String result = "fail";
		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = accountService.deleteInvoice(json, userId, belongId);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		} finally {
		}
		return result;
	}
	
	/**
	 * The amount parameter is named invoiceAmt here as well and is handed over as the last
	 * argument, after rcvPayMth and rcvPayDate.
	 */
	@RequestMapping(value = "/writeRcvPay.do", method = RequestMethod.POST)
	public String writeRcvPay(String json, String rcvPayMth, String rcvPayDate, String invoiceAmt, HttpServletRequest request) {
		String result = "fail";
		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = accountService.writeRcvPay(json, userId, belongId, rcvPayMth, rcvPayDate, invoiceAmt);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		} finally {
		}
		return result;
	}

	/**
	 * Same parameters and service argument order as query, including accountFlag after belongId,
	 * but routed to queryGroup.
	 */
	@RequestMapping("/queryGroup.do")
	public String queryGroup(int page,int rows,String customerName, String accountFlag,HttpServletRequest request) {
		String result = "fail";
		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = accountService.queryGroup(page,rows,customerName,userId,belongId,accountFlag);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		} finally {
		}
		return result;
	}
	
	/**
	 * Unlike query and queryGroup, this takes no page or rows, so the service receives no paging
	 * arguments.
	 */
	@RequestMapping("/queryBycustomer.do")
	public String queryBycustomer(String customerName, String accountFlag, HttpServletRequest request) {
		String result = "fail";
		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = accountService.queryBycustomer(customerName,userId,belongId, accountFlag);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		} finally {
		}
		return result;
	}
	
	/**
	 * POST only; forwards the json body with the caller's ids to AccountService.account.
	 */
	@RequestMapping(value = "/account.do",method = RequestMethod.POST)
	public String account(String json, HttpServletRequest request) {
		String result = "fail";
		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = accountService.account(json, userId, belongId);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		} finally {
		}
		return result;
	}
}
