/*
 * Exposes invoice listing, saving and removal under /FinanceInvoice, each handler forwarding its
 * parameters plus the userId and belongId request attributes to InvoiceService and returning its
 * string. Save and remove accept POST only; the two queries accept any method. A thrown exception
 * becomes a CODE_EX reply built from its message, after the stack trace is printed.
 */
package com.th.demo.controller.finance;

import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.service.finance.InvoiceService;
import com.th.demo.tools.JSONTools;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/FinanceInvoice")
public class InvoiceController {
	
	@Autowired
	public InvoiceService invoiceService;
	
	/**
	 * Looks up by a single accountId string; the service sees it exactly as sent, including null
	 * when the parameter is absent.
	 */
	@RequestMapping("/query.do")
	public String query(String accountId, HttpServletRequest request) {
		String result = "fail";
		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = invoiceService.query( accountId,userId,belongId);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		} finally {
		}
		return result;
	}
	
	@RequestMapping("/queryInvoiceNew.do")
	public String queryInvoiceNew(String queryDateFrom, String queryDateTo, String fkComponeyName, HttpServletRequest request) {
		String result = "fail";
		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = invoiceService.queryInvoiceNew( queryDateFrom, queryDateTo, fkComponeyName,userId,belongId);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		} finally {
		}
		return result;
	}
	
	/**
	 * The whole invoice arrives as one json string, and decoding it is left to the service.
	 */
	@RequestMapping(value = "/save.do",method = RequestMethod.POST)
	public String save(String json, HttpServletRequest request) {
		String result = "fail";
		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = invoiceService.save(json,userId,belongId);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		} finally {
		}
		return result;
	}
	
	/**
	 * Removal is keyed by the id string alone, with the caller's ids passed alongside.
	 */
	@RequestMapping(value = "/remove.do",method = RequestMethod.POST)
	public String remove(String id, HttpServletRequest request) {
		String result = "fail";
		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = invoiceService.remove(id,userId,belongId);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		} finally {
		}
		return result;
	}
}
