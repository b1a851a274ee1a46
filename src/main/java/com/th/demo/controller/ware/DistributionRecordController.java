package com.th.demo.controller.ware;

import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.service.ware.DistributionRecordService;
import com.th.demo.tools.DateTools;
import com.th.demo.tools.JSONTools;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

// TODO : 仓库 派车 记录
@RestController
@RequestMapping(value="/WareDistributionRecord")
public class DistributionRecordController {
	
	@Autowired
	public DistributionRecordService distributionRecordService;

    //
    // TODO : 查询
    // @param page
    // @param rows
    // @param truckNo
    // @param wareName
    // @param stackName
    // @param model
    // @param materialName
    // @param standard
    // @param customerName
    // @param plateNo
    // @param type
    // @param pFromDate
    // @param pToDate
    // @return
    //
    @RequestMapping("/query.do")
    public String query(int page, int rows, String truckNo, String wareName, String stackName, String model, String materialName,
    		String standard,
    		String customerName, String plateNo, String type, String pFromDate, String pToDate,
    		HttpServletRequest request){
    	// page and rows are int, so a request without them fails in binding before this body and
    	// the catch run.
    	String result = "fail";
    	try {
    			// token数据
    			String userId = (String)request.getAttribute("userId");
    			String belongId = (String)request.getAttribute("belongId");
    			// Both bounds must be in yyyy-MM-dd HH:mm:ss form, with a 24-hour clock.
    			Date fromDate = DateTools.StrToDate(pFromDate, "yyyy-MM-dd HH:mm:ss");
    			Date toDate = DateTools.StrToDate(pToDate, "yyyy-MM-dd HH:mm:ss");
    			// Compared with the other record queries, this one adds truckNo and type filters,
    			// passed in the order the service expects.
    			result = distributionRecordService.query(page, rows, truckNo, wareName, stackName, model, materialName,
    					standard, customerName, plateNo, type, fromDate, toDate, userId, belongId);
    	}
    	catch(Exception ex) {
    		ex.printStackTrace();
    		// Exceptions become a CODE_EX reply with their message, and the finally return always
    		// yields a string.
    		result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
    	}
    	finally {
    		return result;
    	}
    }
    //
    // TODO : 查询总和
    // @param page
    // @param rows
    // @param truckNo
    // @param wareName
    // @param stackName
    // @param model
    // @param materialName
    // @param standard
    // @param customerName
    // @param plateNo
    // @param type
    // @param pFromDate
    // @param pToDate
    // @return
    //
    @RequestMapping("/queryTotal.do")
    public String queryTotal(int page, int rows, String truckNo, String wareName, String stackName, String model, String materialName,
    		String standard,
    		String customerName, String plateNo, String type, String pFromDate, String pToDate,
    		HttpServletRequest request){
    	String result = "fail";
    	try {
    			// token数据
    			String userId = (String)request.getAttribute("userId");
    			String belongId = (String)request.getAttribute("belongId");
    			// Takes the same filters, including truckNo and type, and the same date format as
    			// query, so the totals match its rows.
    			Date fromDate = DateTools.StrToDate(pFromDate, "yyyy-MM-dd HH:mm:ss");
    			Date toDate = DateTools.StrToDate(pToDate, "yyyy-MM-dd HH:mm:ss");
    			result = distributionRecordService.queryTotal(page, rows, truckNo, wareName, stackName, model, materialName,
    					standard, customerName, plateNo, type, fromDate, toDate, userId, belongId);
    	}
    	catch(Exception ex) {
    		ex.printStackTrace();
    		// Errors are reported as in query, as a CODE_EX reply with the exception message.
    		result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
    	}
    	finally {
    		return result;
    	}
    }
}
