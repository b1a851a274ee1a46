/*
 * Exposes two POST endpoints for shortages. One records a deficit with a reason; the other cancels
 * one, taking a target stack and layer as well. Each reads userId and belongId from request
 * attributes, delegates to DeficitService and returns its string, turning any exception into a
 * CODE_EX JSON message.
 */
package com.th.demo.controller.ware;

import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.service.ware.DeficitService;
import com.th.demo.tools.JSONTools;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

// TODO : 仓库 缺货
@RestController
@RequestMapping(value="/WareDeficit")
public class DeficitController {
	
	@Autowired
	public DeficitService deficitService;
	
	// TODO : deficit
	// @param json
	// @param reason
	// @return
	//
	@RequestMapping(value="/deficit.do", method=RequestMethod.POST)
	public String deficit(String json, String reason, HttpServletRequest request) {
		String result = "fail";
		try {
					// token数据
					String userId = (String)request.getAttribute("userId");
					// Token values come from request attributes, not from client parameters.
					String belongId = (String)request.getAttribute("belongId");
					result = deficitService.deficit(json, reason, userId, belongId);
		}
		catch(Exception ex) {
			ex.printStackTrace();
			// The exception message is sent back with the CODE_EX code.
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		}
		finally {
			// Returning in finally always yields result, even if an Error was thrown in the try.
			return result;
		}
	}
	
	
	// TODO : cancel
	// @param json
	// @param reason
	// @param toStack
	// @param layer
	// @param request
	// @return
	//
	@RequestMapping(value="/cancel.do", method=RequestMethod.POST)
	public String cancel(String json, String reason, String toStack, int layer, HttpServletRequest request) {
		String result = "fail";
		try {
					// token数据
					String userId = (String)request.getAttribute("userId");
					String belongId = (String)request.getAttribute("belongId");
					// layer is a primitive int, so a request without it fails binding before this
					// call. toStack and layer are passed through unchanged with the reason.
					result = deficitService.cancel(json, reason, toStack, layer, userId, belongId);
		}
		catch(Exception ex) {
			ex.printStackTrace();
			// Same error shape as deficit: CODE_EX with the exception message.
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		}
		finally {
			return result;
		}
	}
}
