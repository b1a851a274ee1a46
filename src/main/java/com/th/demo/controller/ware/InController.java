/*
 * Exposes three POST endpoints for stock-in: a regular in, an import variant and a back operation.
 * Each takes one JSON string plus userId and belongId read from request attributes, and hands them
 * to the matching InService method. The service's string is returned, or a CODE_EX JSON message if
 * anything throws.
 */
package com.th.demo.controller.ware;

import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.service.ware.InService;
import com.th.demo.tools.JSONTools;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

// TODO : 仓库 入库
@RestController
@RequestMapping(value="/WareIn")
public class InController {
	
	@Autowired
	public InService inService;
	
	// TODO : in
	// @param json
	// @return
	//
	@RequestMapping(value="/in.do", method=RequestMethod.POST)
	public String in(String json, HttpServletRequest request) {
		String result = "fail";
		try {
					// token数据
					String userId = (String)request.getAttribute("userId");
					// Token values come from request attributes set earlier, not from client
					// input.
					String belongId = (String)request.getAttribute("belongId");
					// The JSON payload is passed unparsed; the service decodes it.
					result = inService.in(json, userId, belongId);
		}
		catch(Exception ex) {
			ex.printStackTrace();
			// The exception message is returned with the CODE_EX code.
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		}
		finally {
			// The return in finally always yields result and discards any Error from the try.
			return result;
		}
	}
	
	
	
	// TODO : inImport
	// @param json
	// @return
	//
	@RequestMapping(value="/inImport.do", method=RequestMethod.POST)
	public String inImport(String json, HttpServletRequest request) {
		String result = "fail";
		try {
					// token数据
					String userId = (String)request.getAttribute("userId");
					String belongId = (String)request.getAttribute("belongId");
					// Same inputs as in, but routed to the service's import method.
					result = inService.inImport(json, userId, belongId);
		}
		catch(Exception ex) {
			ex.printStackTrace();
			// Import failures take the same path: stack trace to standard error, CODE_EX to the
			// client.
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		}
		finally {
			return result;
		}
	}
	
	// TODO : back
	// @param json
	// @return
	//
	@RequestMapping(value="/back.do", method=RequestMethod.POST)
	public String back(String json, HttpServletRequest request) {
		String result = "fail";
		try {
					// token数据
					String userId = (String)request.getAttribute("userId");
					String belongId = (String)request.getAttribute("belongId");
					// Same inputs again, routed to the service's back method.
					result = inService.back(json, userId, belongId);
		}
		catch(Exception ex) {
			ex.printStackTrace();
			// Errors get the same CODE_EX response as the other two handlers.
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		}
		finally {
			// As in the other handlers, returning from finally means no exception leaves this
			// method.
			return result;
		}
	}
}
