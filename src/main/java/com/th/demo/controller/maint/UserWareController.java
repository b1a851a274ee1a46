/*
 * Reads and saves user-to-ware entries through UserWareService, with both calls scoped by the
 * caller's belongId request attribute.
 */
package com.th.demo.controller.maint;

import com.alibaba.fastjson.JSON;
import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.system.ResultJSON;
import com.th.demo.service.maint.UserWareService;
import com.th.demo.tools.JSONTools;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/MaintUserWare")
public class UserWareController {

	@Autowired
	public UserWareService userWareService;

	/**
	 * Here userId is a request parameter, not the attribute, so the client chooses whose entries
	 * to read; only belongId comes from the request attributes.
	 */
	@RequestMapping("/queryByUserId.do")
	public String queryByUserId(String userId, HttpServletRequest request) {
		String result = "fail";

		try {
			String belongId = (String) request.getAttribute("belongId");
			result = userWareService.queryByUserId(userId, belongId);
		} catch (Exception e) {
			e.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, e.getMessage());
		} finally {
			return result;
		}

	}

	/**
	 * POST only. The client chooses selectUserId and selectWareId, while the caller's own userId
	 * attribute is passed to the service separately.
	 */
	@RequestMapping(value="/save.do",method=RequestMethod.POST)
	public String save(String selectUserId, String selectWareId, HttpServletRequest request) {
		String result = "fail";

		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = userWareService.save(selectUserId, selectWareId, userId, belongId);
		} catch (Exception e) {
			e.printStackTrace();
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX, e.getMessage(), null));
		} finally {
			return result;
		}

	}
}
