/*
 * Maintains materials through MaterialService. The query handler is paged with material and
 * standard filters, while save and remove are POST-only writes. Caller identity comes from the
 * userId and belongId request attributes, and the service's string is returned as the body.
 */
package com.th.demo.controller.maint;

import com.alibaba.fastjson.JSON;
import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.system.ResultJSON;
import com.th.demo.service.maint.MaterialService;
import com.th.demo.tools.JSONTools;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;


@RestController
@RequestMapping("/MaintMaterial")
public class MaterialController {

	@Autowired
	public MaterialService materialService;

	@RequestMapping("/query.do")
	public String query(int page, int rows, String material, String standard, HttpServletRequest request) {
		String result = "fail";

		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = materialService.query(page, rows, material, standard, userId, belongId);
		} catch (Exception e) {
			e.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, e.getMessage());
		} finally {
			return result;
		}
		
	}

	@RequestMapping(value="/save.do",method=RequestMethod.POST)
	public String save(String json,HttpServletRequest request) {
		String result = "fail";
		
		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = materialService.save(json, userId, belongId);
		} catch (Exception e) {
			e.printStackTrace();
			// Save errors use a fastjson ResultJSON with null data, unlike the JSONTools bodies
			// built by query and remove.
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
			result = materialService.remove(id, userId);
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
