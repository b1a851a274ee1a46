/*
 * Provides two shortage-record query endpoints with no HTTP method restriction: a paged list and a
 * totals query. Both read userId and belongId from request attributes and parse the from and to
 * strings with the pattern yyyy-MM-dd HH:mm:ss. They then pass every filter to
 * DeficitRecordService and return its string. An exception of any kind becomes a CODE_EX JSON
 * message.
 */
package com.th.demo.controller.ware;

import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.service.ware.DeficitRecordService;
import com.th.demo.tools.DateTools;
import com.th.demo.tools.JSONTools;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

// TODO : 仓库 缺货 记录
@RestController
@RequestMapping(value="/WareDeficitRecord")
public class DeficitRecordController {
	
	@Autowired
	public DeficitRecordService deficitRecordService;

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
    	// Placeholder; the try or the catch always replaces it.
    	String result = "fail";
    	try {
    			// token数据
    			String userId = (String)request.getAttribute("userId");
    			String belongId = (String)request.getAttribute("belongId");
    			// Both bounds need the full date-and-time form, and parsing inside the try routes
    			// a DateTools failure to the CODE_EX reply.
    			Date fromDate = DateTools.StrToDate(pFromDate, "yyyy-MM-dd HH:mm:ss");
    			Date toDate = DateTools.StrToDate(pToDate, "yyyy-MM-dd HH:mm:ss");
    			// page and rows must both be in the request, since primitive ints can't be bound
    			// from a missing value.
    			result = deficitRecordService.query(page, rows, wareName, stackName, model, materialName,
    					standard, customerName, plateNo, fromDate, toDate, userId, belongId);
    	}
    	catch(Exception ex) {
    		ex.printStackTrace();
    		result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
    	}
    	finally {
    		// The return in finally makes result the answer on every path and swallows any Error
    		// from the try.
    		return result;
    	}
    }
    //
    // TODO : 查询总和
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
    	// Same inputs as query, page and rows included; only the service method called differs.
    	String result = "fail";
    	try {
    			// token数据
    			String userId = (String)request.getAttribute("userId");
    			String belongId = (String)request.getAttribute("belongId");
    			// Parsed exactly as in query, so both endpoints filter on the same date range for
    			// the same input.
    			Date fromDate = DateTools.StrToDate(pFromDate, "yyyy-MM-dd HH:mm:ss");
    			Date toDate = DateTools.StrToDate(pToDate, "yyyy-MM-dd HH:mm:ss");
    			// The service computes the totals from the same filter set as the list.
    			result = deficitRecordService.queryTotal(page, rows, wareName, stackName, model, materialName,
    					standard, customerName, plateNo, fromDate, toDate, userId, belongId);
    	}
    	catch(Exception ex) {
    		ex.printStackTrace();
    		// Logged, then reported to the client as CODE_EX with the exception message.
    		result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
    	}
    	finally {
    		// Returning here always yields a string and discards any Error raised above.
    		return result;
    	}
    }
}
