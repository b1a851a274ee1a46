/*
 * Exposes two HTTP endpoints over split-order records that share one flow: read the caller's
 * userId and belongId from request attributes, parse the two date strings with the pattern
 * yyyy-MM-dd HH:mm:ss, and hand every filter to SplitRecordService, returning its string
 * unchanged. Any exception is printed and turned into a JSON error built from
 * ResponseCodeMsg.CODE_EX and the exception message.
 */
package com.th.demo.controller.ware;

import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.service.ware.SplitRecordService;
import com.th.demo.tools.DateTools;
import com.th.demo.tools.JSONTools;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 分单记录Controller
 */
@RestController
@RequestMapping("/WareSplitRecord")
public class SplitRecordController {
  /**
   * Spring injects this through the field, and both endpoints go through this one service
   * instance.
   */
  @Autowired
  public SplitRecordService splitRecordService;

  /**
   * @Description: 分单记录查询
   * @return json
   */
  @RequestMapping(value = "/query.do", method = RequestMethod.POST)
  public String query(int page, int rows, String wareName, String stackName, String model, String materialName,
      String standard, String customerName, String plateNo, String pFromDate, String pToDate,
      HttpServletRequest request) {
    String result = "fail";
    try {
      String userId = (String) request.getAttribute("userId");
      String belongId = (String) request.getAttribute("belongId");
      // Both bounds are parsed here, before the service call, so a parse failure that throws lands
      // in the catch below and the service is never reached.
      Date fromDate = DateTools.StrToDate(pFromDate, "yyyy-MM-dd HH:mm:ss");
      Date toDate = DateTools.StrToDate(pToDate, "yyyy-MM-dd HH:mm:ss");
      result = splitRecordService.query(page, rows, wareName, stackName, model, materialName, standard, customerName,
          plateNo, fromDate, toDate, userId, belongId);
    } catch (Exception ex) {
      ex.printStackTrace();
      // The caller gets the error code and message as a JSON string, not an HTTP error status,
      // because the exception never leaves the method.
      result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
    }
    return result;
  }
      /* 
         *  按照条件查询 实现分页查询 全部数据合计行
         */
        
  @RequestMapping(value = "/queryTotal.do" )
  public  String  queryTotalquery(int page, int rows, String wareName, String stackName, String model,String materialName, String standard, String customerName ,String plateNo, String pFromDate, String pToDate,
                                HttpServletRequest request) {
      String result = "fail";
      try {
          String userId = (String) request.getAttribute( "userId" );
          String belongId = (String) request.getAttribute( "belongId" );
          Date fromDate = DateTools.StrToDate( pFromDate, "yyyy-MM-dd HH:mm:ss" );
          Date toDate = DateTools.StrToDate( pToDate, "yyyy-MM-dd HH:mm:ss" );
          
          // Takes the same parameters as query but calls queryTotal. This mapping names no
          // RequestMethod, so Spring routes any HTTP method here, while query accepts only POST.
          result = splitRecordService.queryTotal(page, rows, wareName, stackName,model,materialName,standard,customerName,plateNo,fromDate,toDate,userId,belongId);
      } catch (Exception ex) {
          ex.printStackTrace();
          result = JSONTools.toString( ResponseCodeMsg.CODE_EX, ex.getMessage() );
      }
      return result;
  }
  
}
