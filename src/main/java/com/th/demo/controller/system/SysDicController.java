/*
 * Exposes dictionary endpoints under /SysDic. Each handler reads the "userId" request attribute,
 * delegates to the dictionary service and returns the service's string. Any exception is caught
 * and its stack trace printed, and the handler then returns a ResultJSON serialized by fastjson
 * with ResponseCodeMsg.CODE_EX and the exception message. The client therefore gets a JSON error
 * body instead of a propagated exception. The two query handlers forward page, rows and dicType,
 * while save and remove pass the attribute userId on as the acting user.
 */
package com.th.demo.controller.system;

import com.alibaba.fastjson.JSON;
import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.system.ResultJSON;
import com.th.demo.service.system.SysDicService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value="/SysDic") 
public class SysDicController{

	@Autowired
	public SysDicService  sysDicService;
	
	@RequestMapping(value="/query.do")
    public String query(int page,int rows,String dicType,HttpServletRequest request){
		String result = "";
		// Request attributes are set on the server side before the handler runs, unlike the page,
		// rows and dicType parameters, which the client sends.
		String userId=(String)request.getAttribute("userId");

		try{
			result = sysDicService.query(page,rows,dicType);
			return result;
		}catch (Exception ex) {
			// The error payload carries no data, and its message is the exception's own message,
			// which can be null.
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX,ex.getMessage(),null));
			ex.printStackTrace();
			return result;
		}
    }
	
	@RequestMapping(value="/queryByType.do")
    public String queryByType(int page,int rows,String dicType,HttpServletRequest request){
		String result = "";
		String userId=(String)request.getAttribute("userId");

		try{
			// Takes the same paging and type arguments as query but calls queryByType.
			result = sysDicService.queryByType(page,rows,dicType);
			return result;
		}catch (Exception ex) {
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX,ex.getMessage(),null));
			ex.printStackTrace();
			return result;
		}
    }
	
	@RequestMapping(value="/save.do",method = RequestMethod.POST)
	public String save(String json,HttpServletRequest request){
		String result = "";
		String userId=(String)request.getAttribute("userId");

		try{
			// The json parameter is forwarded unparsed, together with the userId attribute as the
			// acting user.
			result = sysDicService.save(json,userId);
			return result;
		}catch (Exception ex) {
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX,ex.getMessage(),null));
			ex.printStackTrace();
			return result;
		}
	}
	
	@RequestMapping(value="/remove.do",method = RequestMethod.POST)
    public String remove(String id,HttpServletRequest request){
		String result = "";
		String userId=(String)request.getAttribute("userId");

		try{
			result = sysDicService.remove(id,userId);
			return result;
		}catch (Exception ex) {
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX,ex.getMessage(),null));
			ex.printStackTrace();
			return result;
		}
    }
}
