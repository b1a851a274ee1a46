/*
 * Serves a paged tracking query filtered by plateNo. It passes plateNo with the caller's userId
 * and belongId to TrackService and returns the service's string; an exception becomes a JSON error
 * with ResponseCodeMsg.CODE_EX.
 */
package com.th.demo.controller.ware;

import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.service.ware.TrackService;
import com.th.demo.tools.JSONTools;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 跟踪Controller
 *
 */

@RestController
@RequestMapping("/WareTrack")
public class TrackController {
  /**
   * This field is package-private, unlike the public service fields of the other controllers;
   * Spring still injects it through the field.
   */
  @Autowired
  TrackService trackService;

  
  /**
   * @Description: 跟踪管理查询
   * @return json
   */
  @RequestMapping("/query.do")
  public String query(int page, int rows, String plateNo, HttpServletRequest request) {
    // Starts empty rather than "fail", but both branches below assign it before it is returned.
    String result = "";
    try {
      String userId= (String) request.getAttribute("userId");
      String belongId= (String) request.getAttribute("belongId");

      result = trackService.query(page, rows, plateNo, userId, belongId);
    } catch (Exception ex) {
      ex.printStackTrace();
      result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
    }
    return result;
  }

  
}
