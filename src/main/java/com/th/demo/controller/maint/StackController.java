/*
 * Maintains stacks through StackService, with handlers for paged search, lookup by ware and area,
 * and POST-only save and remove. Identity is read from the userId and belongId request attributes,
 * and the service's string is the response body. Errors come back as a JSONTools CODE_EX body,
 * with two exceptions: save uses a fastjson ResultJSON with null data, and remove answers a
 * NullPointerException with CODE_NULL and MSG_NULL.
 */
package com.th.demo.controller.maint;

import com.alibaba.fastjson.JSON;
import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.system.ResultJSON;
import com.th.demo.service.maint.StackService;
import com.th.demo.tools.JSONTools;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;



@RestController
@RequestMapping("/MaintStack")
public class StackController {

	@Autowired
	public StackService stackService;

	@RequestMapping("/query.do")
	public String query(int page, int rows, String query, String queryWare, HttpServletRequest request) {
		String result = "fail";

		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = stackService.query(page, rows, query, queryWare, userId, belongId);
		} catch (Exception e) {
			e.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, e.getMessage());
		} finally {
			return result;
		}

	}
	
	/**
	 * Forwards both the client's wareId and areaId together with the caller's attributes; either
	 * may arrive as null if omitted.
	 */
	@RequestMapping("/queryByWareId.do")
	public String queryByWareId(String wareId , String areaId, HttpServletRequest request) {
		String result = "fail";

		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = stackService.queryByWareId(wareId, areaId, userId, belongId);
		} catch (Exception e) {
			e.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, e.getMessage());
		} finally {
			return result;
		}

	}
	@RequestMapping(value="/save.do",method=RequestMethod.POST)
	public String save(String json, HttpServletRequest request) {
		String result = "fail";
		
		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = stackService.save(json, userId, belongId);
		} catch (Exception e) {
			e.printStackTrace();
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX, e.getMessage(), null));
		} finally {
			return result;
		}
		
	}
	
	@RequestMapping(value="/remove.do",method=RequestMethod.POST)
	public String remove(String id, HttpServletRequest request) {
		String result = "fail";

		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = stackService.remove(id, userId);
		} catch (NullPointerException e) {
			e.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_NULL, ResponseCodeMsg.MSG_NULL);
		} catch (Exception e) {
			e.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, e.getMessage());
		} finally {
			return result;
		}

	}
}
