/*
 * Exposes user management under /SysUser: a paged query, a listing by department, save, remove and
 * a password change. Each handler reads the "userId" request attribute, and query and save also
 * read "belongId". It then calls SysUserService and returns its string. Any exception is printed
 * and turned into a fastjson ResultJSON with ResponseCodeMsg.CODE_EX and the exception message.
 * updatePassword acts on the user in the request attribute, not on a client-supplied id.
 */
package com.th.demo.controller.system;

import com.alibaba.fastjson.JSON;
import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.system.ResultJSON;
import com.th.demo.service.system.SysUserService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value="/SysUser")
public class SysUserController{

	@Autowired
	public SysUserService  sysUserService;
	
	@RequestMapping(value="/query.do")
	public String query(int page,int rows,String userDesc,HttpServletRequest request){
        String result = "fail";
        try{
        	String userId=(String)request.getAttribute("userId");
			String belongId=(String)request.getAttribute("belongId");
			// The userDesc filter and paging are sent with the requester's userId and belongId.
			result = sysUserService.query(page,rows,userDesc,userId,belongId);
            return result;
        }catch (Exception ex) {
			ex.printStackTrace();
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX,ex.getMessage(),null));
			return result;
		}
	}
	
	@RequestMapping(value="/queryByDept.do")
	public String queryByDept(String deptId,HttpServletRequest request){
        String result = "fail";
        try{
        	String userId=(String)request.getAttribute("userId");
        	// Only deptId reaches the service.
        	result = sysUserService.queryByDept(deptId);
            return result;
        }catch (Exception ex) {
			ex.printStackTrace();
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX,ex.getMessage(),null));
			return result;
		}
	}
	
	@RequestMapping(value="/save.do",method = RequestMethod.POST)
	public String save(String json,HttpServletRequest request){
        String result = "fail";
        try{
        	String userId=(String)request.getAttribute("userId");
			String belongId=(String)request.getAttribute("belongId");
        	// The raw json string is forwarded unparsed, with the userId and belongId attributes.
        	result = sysUserService.save(json, userId,belongId);
            return result;
        }catch (Exception ex) {
			ex.printStackTrace();
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX,ex.getMessage(),null));
			return result;
		}
	}
	
	@RequestMapping(value="/remove.do",method = RequestMethod.POST)
	public String remove(String id,HttpServletRequest request){
        String result = "fail";
        try{
        	String userId=(String)request.getAttribute("userId");
        	// The id of the user to remove and the acting userId are forwarded.
        	result = sysUserService.remove(id,userId);
            return result;
        }catch (Exception ex) {
			ex.printStackTrace();
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX,ex.getMessage(),null));
			return result;
		}
	}

	@RequestMapping(value="/updatePassword.do",method = RequestMethod.POST)
	public String updatePassword(String oldPassword,String newPassword,HttpServletRequest request){
		String result = "fail";
		try{
			String userId=(String)request.getAttribute("userId");
			// The target account is the userId attribute set on the server side; the client
			// supplies only the old and new passwords.
			result = sysUserService.updatePassword(userId,oldPassword,newPassword);
			return result;
		}catch (Exception ex) {
			ex.printStackTrace();
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX,ex.getMessage(),null));
			return result;
		}
	}
}
