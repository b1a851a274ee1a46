/*
 * Serves paged stock queries and their totals under /CustomerStoreQuery, forwarding the filter
 * parameters plus the caller's user and belong ids to StoreQueryService and returning its string
 * unchanged. On an Exception it answers with JSONTools.toString built from CODE_EX and the
 * message.
 */
package com.th.demo.controller.customer;

import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.service.customer.StoreQueryService;
import com.th.demo.tools.JSONTools;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 库存查询
 */
@RestController
@RequestMapping("/CustomerStoreQuery")
public class StoreQueryController {

	@Autowired
	public StoreQueryService storeQueryService;

	@RequestMapping("/queryStore.do")
	public String query(int page, int rows, String wareName, String stackName, String model, String materialName,
			String standard, String customerName, String plateNo, String beginDate, String endDate, String ordNo,
			HttpServletRequest request) {
		// Returned only if the service throws an Error, which the return in finally swallows.
		String result = "fail";
		try {
			// Both ids are read from request attributes, not parameters, so a client cannot set
			// them through the query string; getAttribute gives null when nothing earlier in the
			// request set them.
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = storeQueryService.query(page, rows, wareName, stackName, model, materialName, standard,
					customerName, plateNo, beginDate, endDate, userId, belongId, ordNo);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
			return result;
		} finally {
			return result;
		}
	}

	@RequestMapping("/queryTotal.do")
	public String queryTotal(int page, int rows, String wareName, String stackName, String model, String materialName,
			String standard, String customerName, String plateNo, String beginDate, String endDate, String ordNo,
			HttpServletRequest request) {
		String result = "fail";
		try {
			// Same identity lookup and argument order as query; only the service method differs,
			// so the two parameter lists must stay aligned.
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = storeQueryService.queryTotal(page, rows, wareName, stackName, model, materialName, standard,
					customerName, plateNo, beginDate, endDate, userId, belongId, ordNo);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
			return result;
		} finally {
			return result;
		}
	}
}
