/*
 * Exposes role endpoints under /SysRole. Every handler reads the "userId" request attribute, and
 * all except remove also read "belongId". Each one forwards these with the client parameters to
 * SysRoleService and returns its string. Any exception is caught, printed and replaced by a
 * fastjson ResultJSON carrying ResponseCodeMsg.CODE_EX and the exception message. querySystemRole
 * and queryUserRole act on a user chosen by the client through selectUserId, passed separately
 * from the requesting user.
 */
package com.th.demo.controller.system;

import com.alibaba.fastjson.JSON;
import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.system.ResultJSON;
import com.th.demo.service.system.SysRoleService;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value="/SysRole")
public class SysRoleController{

	@Autowired
	private SysRoleService sysRoleService;

	@RequestMapping(value="/query.do")
    public String query(int page,int rows,String query,HttpServletRequest request){
		String result = "";
		String userId=(String)request.getAttribute("userId");
		String belongId=(String)request.getAttribute("belongId");

		try{
			// Both the userId and belongId attributes go to the service with the paging values.
			result = sysRoleService.query(page,rows,query,userId,belongId);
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
		String belongId=(String)request.getAttribute("belongId");

		try{
			// The raw json string is forwarded unparsed, with the userId and belongId attributes.
			result = sysRoleService.save(json,userId,belongId);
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
			// Only userId is passed; belongId is not read for removal.
			result = sysRoleService.remove(id,userId);
			return result;
		}catch (Exception ex) {
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX,ex.getMessage(),null));
			ex.printStackTrace();
			return result;
		}
    }
	
	@RequestMapping(value="/querySystemRole.do")
    public String querySystemRole(String selectUserId,HttpServletRequest request) throws IOException{
		String result = "";
		try{
			String userId=(String)request.getAttribute("userId");
			String belongid=(String)request.getAttribute("belongId");
			// selectUserId names the user whose roles are requested, while userId and belongid
			// describe the requester.
			result = sysRoleService.querySystemRole(selectUserId,userId,belongid);
			return result;
		}catch (Exception ex) {
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX,ex.getMessage(),null));
			ex.printStackTrace();
			return result;
		}
    }
	
	@RequestMapping(value="/queryUserRole.do")
    public String queryUserRole(String selectUserId,HttpServletRequest request){
		String result = "";
		try{
			String userId=(String)request.getAttribute("userId");
			String belongid=(String)request.getAttribute("belongId");
			// Uses the same arguments as querySystemRole but calls queryUserRole.
			result = sysRoleService.queryUserRole(selectUserId,userId,belongid);
			return result;
		}catch (Exception ex) {
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX,ex.getMessage(),null));
			ex.printStackTrace();
			return result;
		}
    }
}
