/*
 * Exposes one POST endpoint that passes a JSON payload, customer and address to ChangeService,
 * together with userId and belongId taken from request attributes holding token data. The
 * service's string is returned as the response body, and any exception is turned into a CODE_EX
 * JSON message.
 */
package com.th.demo.controller.ware;

import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.service.ware.ChangeService;
import com.th.demo.tools.JSONTools;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

// TODO : 仓库变更
@RestController
@RequestMapping(value="/WareChange")
public class ChangeController {
	
	@Autowired
	public ChangeService changeService;
	
	// TODO : changeCustomer
	// @param json
	// @param customer
	// @param address
	// @return
	//
	@RequestMapping(value="/changeCustomer.do", method=RequestMethod.POST)
	public String changeCustomer(String json, String customer, String address, HttpServletRequest request) {
		String result = "fail";
		try {
					// token数据
					String userId = (String)request.getAttribute("userId");
					// Both values are read as request attributes, not parameters, and are null if
					// nothing set them earlier in the request.
					String belongId = (String)request.getAttribute("belongId");
					result = changeService.changeCustomer(json, customer, address, userId, belongId);
		}
		catch(Exception ex) {
			ex.printStackTrace();
			// The exception message becomes the body text, paired with the CODE_EX code.
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
		}
		finally {
			// Returning from finally makes the method always return result, and it also discards
			// any Error thrown in the try, since the catch only handles Exception.
			return result;
		}
	}
}
