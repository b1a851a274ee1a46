/*
 * Manages role-to-menu assignments under /SysRoleMenu. queryByRoleId reads the userId and belongId
 * request attributes and wraps failures in a fastjson ResultJSON with ResponseCodeMsg.CODE_EX.
 * save and queryByRoleIdOnlyLeaf have no try/catch, so their exceptions propagate to Spring. Save
 * takes the acting user from Tools.currentUserId(), not from a request attribute or its userId
 * parameter.
 */
package com.th.demo.controller.system;

import com.alibaba.fastjson.JSON;
import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.system.ResultJSON;
import com.th.demo.service.system.SysRoleMenuService;
import com.th.demo.tools.Tools;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value="/SysRoleMenu")
public class SysRoleMenuController {

	@Autowired
	public SysRoleMenuService  sysRoleMenuService;
	
	@RequestMapping(value="/queryByRoleId.do")
    public String queryByRoleId(String roleId,HttpServletRequest request) throws IOException{
		String result = "";
		try{
			String userId=(String)request.getAttribute("userId");
			String belongId=(String)request.getAttribute("belongId");
			// The role id is forwarded with both request attributes, and the service result is
			// returned unchanged.
			result = sysRoleMenuService.queryByRoleId(roleId,userId,belongId);
			return result;
		}catch (Exception ex) {
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX,ex.getMessage(),null));
			ex.printStackTrace();
			return result;
		}
    }
	
	@RequestMapping(value="/save.do",method = RequestMethod.POST)
	public String save(String roleId,String checkedMenuIdLeaf,String checkedMenuId,String halfCheckMenuId,String userId,HttpServletResponse response) throws IOException{
		String result = "fail";
		String currentUserId = Tools.currentUserId();
		// The three menu id strings for checked leaves, all checked items and half-checked items
		// are forwarded as received, so their format is defined by the service.
		result = sysRoleMenuService.save(roleId, checkedMenuIdLeaf, checkedMenuId, halfCheckMenuId, currentUserId);
  	    return result;
	}
	
	@RequestMapping(value="/queryByRoleIdOnlyLeaf.do")
    public String queryByRoleIdOnlyLeaf(String roleId,HttpServletResponse response) throws IOException{
	    String result = "fail";
	    // Only roleId is passed; no user or belongId value reaches this lookup.
	    result = sysRoleMenuService.queryByRoleIdOnlyLeaf(roleId);
		return result;
    }
}
