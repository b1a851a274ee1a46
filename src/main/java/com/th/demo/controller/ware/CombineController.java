/*
 * Exposes one POST endpoint that passes a JSON payload to CombineService with userId and belongId
 * read from request attributes. It returns the service's string, or a CODE_EX JSON message if
 * anything throws.
 */
package com.th.demo.controller.ware;

import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.service.ware.CombineService;
import com.th.demo.tools.JSONTools;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

// TODO : 仓库 合并对货位
@RestController
@RequestMapping(value="/WareCombine")
public class CombineController {
	
	@Autowired
	public CombineService combineService;
	
	// TODO : combine
	// @param json
	// @return
	//
	@RequestMapping(value="/combine.do", method=RequestMethod.POST)
	public String combine(String json, HttpServletRequest request) {
		String result = "fail";
		try {
					// token数据
					String userId = (String)request.getAttribute("userId");
					// The token values are request attributes set before this handler runs, not
					// client parameters.
					String belongId = (String)request.getAttribute("belongId");
					result = combineService.combine(json, userId, belongId);
		}
		catch(Exception ex) {
			ex.printStackTrace();
			// The exception message is wrapped with the CODE_EX code for the client.
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		}
		finally {
			// The return in finally always yields result and swallows any Error that escaped the
			// catch.
			return result;
		}
	}
}
