/*
 * Warehouse maintenance endpoints under /MaintWare. Each handler reads userId and belongId from
 * request attributes and passes them, together with the request parameters, to WareService. It
 * returns the service's string result, or a JSON error built from the exception when the call
 * throws. Every handler starts with "fail" and returns from a finally block, so it always returns
 * a string and never throws.
 */
package com.th.demo.controller.maint;

import com.alibaba.fastjson.JSON;
import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.system.ResultJSON;
import com.th.demo.service.maint.WareService;
import com.th.demo.tools.JSONTools;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 库房
 */
@RestController
@RequestMapping("/MaintWare")
public class WareController {

	/**
	 * Injected by Spring; this is the only collaborator, and every endpoint delegates its work to
	 * it.
	 */
	@Autowired
	public WareService wareService;

	/**
     * 分页查询
     * @param page
     * @param rows
     * @param query
     * @return
     */
	@RequestMapping(value = "/query.do")
	public String query(int page,
			   int rows,
			   String query,
			   HttpServletRequest request) {
		String result = "fail";
		try {
			// These are request attributes, not request parameters. A missing attribute yields
			// null, and that null is passed straight on to the service.
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = wareService.query(page, rows, query, userId, belongId);
		}catch (Exception ex){
			ex.printStackTrace();
			// The error body uses ResponseCodeMsg.CODE_EX and the exception message, which may
			// itself be null.
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		}finally {
		    // A return inside finally hands back whatever try or catch last assigned. It also
		    // discards any exception raised within the catch block.
		    return result;
        }
	}

	/**
	 * 查询所有
	 * @return
	 */
	@RequestMapping(value = "/queryAll.do")
	public String queryAll(HttpServletRequest request) {
		String result = "fail";
		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = wareService.queryAll(userId,belongId);
		}catch (Exception ex){
			ex.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		}finally {
			return result;
        }
	}

	/**
	 * 按人员id查询
	 * @return
	 */
	@RequestMapping(value = "/queryByUserId.do")
	public String queryByUserId(HttpServletRequest request) {
		String result = "fail";
		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = wareService.queryByUserId(userId,belongId);
		}catch (Exception ex){
			ex.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		}finally {
			return result;
        }
	}

	@RequestMapping(value = "/save.do", method = RequestMethod.POST)
	public String save(String json,
					   HttpServletRequest request) {
		String result = "fail";
		try {
			String userId = (String)request.getAttribute("userId");
			String belongId = (String)request.getAttribute("belongId");
			result = wareService.save(json,userId,belongId);
		}catch (Exception ex){
			ex.printStackTrace();
			// Unlike the other handlers, save builds its error body directly with fastjson from a
			// ResultJSON holding a null data part, instead of going through JSONTools.
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX, ex.getMessage(), null));
		}finally {
			return result;
        }
	}

	/**
	 * 单个删除
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/remove.do", method = RequestMethod.POST)
	public String remove(String id,
						 HttpServletRequest request) {
		String result = "fail";
		try {
			String userId = (String)request.getAttribute("userId");
			String belongId = (String)request.getAttribute("belongId");
			result = wareService.remove(id,userId);
		}catch (NullPointerException ex){
			ex.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_NULL, ResponseCodeMsg.MSG_NULL);
		}catch (Exception ex){
			ex.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		}finally {
			return result;
        }
	}
}
