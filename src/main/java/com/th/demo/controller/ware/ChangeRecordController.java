/*
 * Offers two change-record query endpoints with no HTTP method restriction: a paged list and a
 * totals query. Both read userId and belongId from request attributes and parse the two date
 * strings with the pattern yyyy-MM-dd HH:mm:ss. They then pass every filter plus the token values
 * to ChangeRecordService and return its string. Any exception becomes a CODE_EX JSON response.
 */
package com.th.demo.controller.ware;

import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.service.ware.ChangeRecordService;
import com.th.demo.tools.DateTools;
import com.th.demo.tools.JSONTools;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

// TODO : 仓库变更记录
@RestController
@RequestMapping(value="/WareChangeRecord")
public class ChangeRecordController {
	
	@Autowired
	public ChangeRecordService changeRecordService;

    //
    // TODO : 查询
    // @param page
    // @param rows
    // @param wareName
    // @param stackName
    // @param model
    // @param materialName 
    // @param standard
    // @param customerName
    // @param plateNo
    // @param pFromDate
    // @param pToDate
    // @return
    //
    @RequestMapping("/query.do")
    public String query(int page, int rows, String wareName, String stackName, String model, String materialName,
    		String standard,
    		String customerName, String plateNo, String pFromDate, String pToDate,
    		HttpServletRequest request){
    	// Placeholder; both the try and catch paths overwrite it.
    	String result = "fail";
    	try {
    			// token数据
    			String userId = (String)request.getAttribute("userId");
    			String belongId = (String)request.getAttribute("belongId");
    			// Both bounds must use the full date-and-time form. Parsing sits inside the try,
    			// so if DateTools throws on a malformed value, the caller gets a CODE_EX message.
    			Date fromDate = DateTools.StrToDate(pFromDate, "yyyy-MM-dd HH:mm:ss");
    			Date toDate = DateTools.StrToDate(pToDate, "yyyy-MM-dd HH:mm:ss");
    			// page and rows are primitive ints, so Spring needs both in the request to bind
    			// them; the service receives them unchanged with the other filters.
    			result = changeRecordService.query(page, rows, wareName, stackName, model, materialName,
    					standard, customerName, plateNo, fromDate, toDate, userId, belongId);
    	}
    	catch(Exception ex) {
    		ex.printStackTrace();
    		result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
    	}
    	finally {
    		return result;
    	}
    }
    //
    // TODO : 查询合计值
    // @param page
    // @param rows
    // @param wareName
    // @param stackName
    // @param model
    // @param materialName 
    // @param standard
    // @param customerName
    // @param plateNo
    // @param pFromDate
    // @param pToDate
    // @return
    //
    @RequestMapping("/queryTotal.do")
    public String queryTotal(int page, int rows, String wareName, String stackName, String model, String materialName,
    		String standard,
    		String customerName, String plateNo, String pFromDate, String pToDate,
    		HttpServletRequest request){
    	// Takes the same inputs as query, including page and rows; only the service method called
    	// differs.
    	String result = "fail";
    	try {
    			// token数据
    			String userId = (String)request.getAttribute("userId");
    			String belongId = (String)request.getAttribute("belongId");
    			Date fromDate = DateTools.StrToDate(pFromDate, "yyyy-MM-dd HH:mm:ss");
    			Date toDate = DateTools.StrToDate(pToDate, "yyyy-MM-dd HH:mm:ss");
    			// The totals are computed by the service from the same filters and token values as
    			// the list query.
    			result = changeRecordService.queryTotal(page, rows, wareName, stackName, model, materialName,
    					standard, customerName, plateNo, fromDate, toDate, userId, belongId);
    	}
    	catch(Exception ex) {
    		// The stack trace goes to standard error, and the client gets the exception message
    		// inside a CODE_EX JSON response.
    		ex.printStackTrace();
    		result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
    	}
    	finally {
    		// Returning inside finally guarantees a string result and discards any Error raised in
    		// the try.
    		return result;
    	}
    }
}
