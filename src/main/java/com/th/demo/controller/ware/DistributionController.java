/*
 * Exposes truck-dispatch endpoints: a query for waiting trucks with no HTTP method restriction,
 * and POST endpoints to save or cancel a dispatch from a JSON object plus a JSON list. Each reads
 * userId and belongId from request attributes, delegates to DistributionService and returns its
 * string. Any exception becomes a CODE_EX JSON message.
 */
package com.th.demo.controller.ware;

import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.service.ware.DistributionService;
import com.th.demo.tools.JSONTools;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

// TODO : 仓库 派车
@RestController
@RequestMapping(value="/WareDistribution")
public class DistributionController {
	
	@Autowired
	public DistributionService distributionService;
	
	// TODO : queryWaitTrucks
	// @return
	//
	@RequestMapping("/queryWaitTrucks.do")
	public String queryWaitTrucks(HttpServletRequest request) {
		String result = "fail";
		try {
					// token数据
					String userId = (String)request.getAttribute("userId");
					String belongId = (String)request.getAttribute("belongId");
					// Only the token values are passed, so what the query returns depends on the
					// current user and belongId alone.
					result = distributionService.queryWaitTrucks(userId, belongId);
		}
		catch(Exception ex) {
			ex.printStackTrace();
			// The exception message is returned under the CODE_EX code.
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		}
		finally {
			// The return in finally always yields result, swallowing any Error thrown in the try.
			return result;
		}
	}
	
	// TODO : save
	// @param json
	// @param jsonList
	// @return
	//
	@RequestMapping(value="/save.do", method=RequestMethod.POST)
	public String save(String json, String jsonList, HttpServletRequest request) {
		String result = "fail";
		try {
					// token数据
					String userId = (String)request.getAttribute("userId");
					String belongId = (String)request.getAttribute("belongId");
					// Both payload strings are passed unparsed to the service, which does the
					// decoding.
					result = distributionService.save(json, jsonList, userId, belongId);
		}
		catch(Exception ex) {
			ex.printStackTrace();
			// Any failure, including one the service raises while decoding either JSON string,
			// ends here as CODE_EX.
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		}
		finally {
			return result;
		}
	}
	
	
	// TODO : cancel
	// @return
	//
	@RequestMapping(value="/cancel.do", method=RequestMethod.POST)
	public String cancel(String json, String jsonList, HttpServletRequest request) {
		String result = "fail";
		try {
					// token数据
					String userId = (String)request.getAttribute("userId");
					String belongId = (String)request.getAttribute("belongId");
					// Takes the same two payload strings and token values as save, but calls the
					// service's cancel operation.
					result = distributionService.cancel(json, jsonList, userId, belongId);
		}
		catch(Exception ex) {
			ex.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		}
		finally {
			// Returning in finally means cancel, like every handler here, never propagates an
			// exception.
			return result;
		}
	}
}
