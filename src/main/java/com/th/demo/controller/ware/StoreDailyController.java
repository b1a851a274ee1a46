/*
 * Serves the daily stock report. The query endpoint reads userId and belongId from request
 * attributes, passes them with queryDate to StoreDailyService, and returns its string, or a JSON
 * error with ResponseCodeMsg.CODE_EX when anything throws.
 */
package com.th.demo.controller.ware;

import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.service.ware.StoreDailyService;
import com.th.demo.tools.JSONTools;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 库存日报表Controller
 */
@RestController
@RequestMapping("/StoreDaily")
public class StoreDailyController {
  @Autowired
  public StoreDailyService storeDailyService;

  /**
   * @Description: 根据查询日期，返回库存日报表数据
   * @return json
   */
  @RequestMapping("/query.do")
  public String query(String queryDate, HttpServletRequest request) {
    String result = "fail";
    try {
      String userId = (String) request.getAttribute("userId");
      String belongId = (String) request.getAttribute("belongId");

      // queryDate is forwarded as the raw string, unlike the split-record controller, which parses
      // its dates before calling the service.
      result = storeDailyService.query(queryDate, userId, belongId);
    } catch (Exception ex) {
      ex.printStackTrace();
      result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
    }
    return result;
  }

  
}
