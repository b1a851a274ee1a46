/*
 * Provides one paged query over combine records. It reads userId and belongId from request
 * attributes, parses both date strings with the pattern yyyy-MM-dd HH:mm:ss, and passes all
 * filters to CombineRecordService, returning its string or a CODE_EX message on any exception.
 */
package com.th.demo.controller.ware;

import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.service.ware.CombineRecordService;
import com.th.demo.tools.DateTools;
import com.th.demo.tools.JSONTools;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

// TODO : 仓库 合并 记录
@RestController
@RequestMapping(value="/WareCombineRecord")
public class CombineRecordController {
	
	@Autowired
	public CombineRecordService combineRecordService;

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
    	String result = "fail";
    	try {
    			// token数据
    			String userId = (String)request.getAttribute("userId");
    			String belongId = (String)request.getAttribute("belongId");
    			// The date strings must carry a time part to match the pattern, and they are
    			// parsed inside the try so parse failures reach the catch.
    			Date fromDate = DateTools.StrToDate(pFromDate, "yyyy-MM-dd HH:mm:ss");
    			Date toDate = DateTools.StrToDate(pToDate, "yyyy-MM-dd HH:mm:ss");
    			// page and rows are primitive ints, so both must be present in the request for
    			// binding to succeed.
    			result = combineRecordService.query(page, rows, wareName, stackName, model, materialName,
    					standard, customerName, plateNo, fromDate, toDate, userId, belongId);
    	}
    	catch(Exception ex) {
    		// Failures are logged to standard error and answered with CODE_EX plus the exception
    		// message.
    		ex.printStackTrace();
    		result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
    	}
    	finally {
    		return result;
    	}
    }
}
