/*
 * Maintains customers and their addresses through CustomerService. Every handler takes caller
 * identity from the userId and belongId request attributes and returns the service's string as the
 * body. Failures come back in two shapes: query, remove and the lookups build error bodies with
 * JSONTools, while save, saveAddress and defaultAddress serialize a ResultJSON with fastjson and
 * null data. The four write handlers are limited to POST; the three read handlers accept any
 * method.
 */
package com.th.demo.controller.maint;

import com.alibaba.fastjson.JSON;
import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.system.ResultJSON;
import com.th.demo.service.maint.CustomerService;
import com.th.demo.tools.JSONTools;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;


@RestController
@RequestMapping("/MaintCustomer")
public class CustomerController {

	@Autowired
	public CustomerService customerService;

	@RequestMapping("/query.do")
	public String query(int page, int rows, String query, HttpServletRequest request) {
		String result = "fail";

		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			// The free-text query is passed unchanged along with page and rows; if it is omitted
			// it arrives as null.
			result = customerService.query(page, rows, query, userId, belongId);
		} catch (Exception e) {
			e.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, e.getMessage());
		} finally {
			return result;
		}
		
	}

	/**
	 * POST only, so a GET to this path is rejected by Spring before the method runs; the record
	 * arrives as one JSON string in the json parameter.
	 */
	@RequestMapping(value="/save.do",method=RequestMethod.POST)
	public String save(String json,HttpServletRequest request) {
		String result = "fail";
		
		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = customerService.save(json, userId, belongId);
		} catch (Exception e) {
			e.printStackTrace();
			// Uses the same CODE_EX code as the JSONTools bodies but is written as a fastjson
			// ResultJSON whose data is null.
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
			result = customerService.remove(id, userId);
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

	/**
	 * Looks up addresses by the client's fId, scoped by the caller's attributes; an omitted fId is
	 * forwarded as null.
	 */
	@RequestMapping("/queryAddress.do")
	public String queryAddress(String fId, HttpServletRequest request) {
		String result = "fail";

		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = customerService.queryAddress(fId, userId, belongId);
		} catch (Exception e) {
			e.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, e.getMessage());
		} finally {
			return result;
		}

	}
	@RequestMapping(value="/saveAddress.do",method=RequestMethod.POST)
	public String saveAddress(String json, HttpServletRequest request) {
		String result = "fail";
		
		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = customerService.saveAddress(json, userId, belongId);
		} catch (Exception e) {
			e.printStackTrace();
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX, e.getMessage(), null));
		} finally {
			return result;
		}
		
	}
	
	/**
	 * POST only, like the other writes; the JSON text goes unchanged to defaultAddress with the
	 * caller's identity.
	 */
	@RequestMapping(value="/defaultAddress.do",method=RequestMethod.POST)
	public String defaultAddress(String json, HttpServletRequest request) {
		String result = "fail";
		
		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = customerService.defaultAddress(json, userId, belongId);
		} catch (Exception e) {
			e.printStackTrace();
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX, e.getMessage(), null));
		} finally {
			return result;
		}
		
	}
	
	/**
	 * The lookup keys on the userId request attribute, so the result reflects the calling user.
	 */
	@RequestMapping("/queryByUserId.do")
	public String queryByUserId(String fId, HttpServletRequest request) {
		String result = "fail";

		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = customerService.queryByUserId(userId, belongId);
		} catch (Exception e) {
			e.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, e.getMessage());
		} finally {
			return result;
		}

	}
}
