/*
 * Forwards area maintenance requests to AreaService. Each handler reads the caller's userId and
 * belongId from request attributes, passes them on with the client's parameters, and returns the
 * service's string as the response body. An Exception is printed and replaced by a JSONTools body
 * carrying CODE_EX and the exception's message. Because the return sits in finally, the result
 * variable is what gets sent.
 */
package com.th.demo.controller.maint;

import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.service.maint.AreaService;
import com.th.demo.tools.JSONTools;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;



@RestController
@RequestMapping("/MaintArea")
public class AreaController {
	@Autowired
	public AreaService areaService;
	
	
	/**
	 * Lists areas for the given wareId through queryByWareId; an omitted wareId reaches the
	 * service as null.
	 */
	@RequestMapping("/queryAll.do")
	public String queryAll(String wareId, HttpServletRequest request) {
		String result = "fail";

		try {
			// These come from request attributes, not parameters, so the client cannot supply
			// them; an attribute that is not a String makes the cast throw and ends in a CODE_EX
			// reply.
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = areaService.queryByWareId(wareId, userId, belongId);
		} catch (Exception e) {
			e.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, e.getMessage());
		} finally {
			return result;
		}

	}
	
	/**
	 * Primitive page and rows cannot bind from a missing parameter, so such a request fails in
	 * Spring before this try block runs and never receives the CODE_EX body.
	 */
	@RequestMapping("/query.do")
	public String query(int page, int rows, String queryWare, HttpServletRequest request) {
		String result = "fail";

		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = areaService.query(page, rows, queryWare, userId, belongId);
		} catch (Exception e) {
			e.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, e.getMessage());
		} finally {
			return result;
		}

	}
	@RequestMapping("/save.do")
	public String save(String json,HttpServletRequest request) {
		String result = "fail";
		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = areaService.save(json, userId, belongId);
		} catch (Exception e) {
			e.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, e.getMessage());
		} finally {
			return result;
		}
		
	}
	@RequestMapping("/remove.do")
	public String remove(String id, HttpServletRequest request) {
		String result = "fail";

		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = areaService.remove(id, userId, belongId);
		} catch (Exception e) {
			e.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, e.getMessage());
		} finally {
			return result;
		}

	}
}
