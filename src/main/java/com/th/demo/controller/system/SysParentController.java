/*
 * Serves menu structures for the current user under /SysParent. The three tree endpoints load
 * menus through sysMenuService.queryByUserId(Tools.currentUserId()). queryTree and queryMenu build
 * a tree with Tools.getTree from "0", queryRoute builds one with Tools.getRoute from "0", and each
 * result is serialized with a date-only Gson. queryMenuForRoleMenu returns the service's string
 * directly.
 */
package com.th.demo.controller.system;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.th.demo.model.system.SysMenu;
import com.th.demo.model.system.TreeNode;
import com.th.demo.service.system.SysMenuService;
import com.th.demo.tools.Tools;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value="/SysParent")
public class SysParentController {
	
	@Autowired
	public SysMenuService  sysMenuService;
	
	/**
	 * The format is date-only, so any time part of a date field is dropped from the JSON.
	 */
	Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();
	
	@RequestMapping(value="/queryTree.do")
    public String queryTree(String userId,HttpServletResponse response) throws IOException{
		String result = "fail";
		// The userId parameter is not consulted; the menus belong to Tools.currentUserId().
		List<SysMenu> list =sysMenuService.queryByUserId(Tools.currentUserId());
        List<TreeNode> tree = Tools.getTree(list, "0");
        result = gson.toJson(tree);
  	    return result;
    }

	@RequestMapping(value="/queryMenu.do")
	public String queryWeb(String userId,HttpServletResponse response) throws IOException{
		String result = "fail";
		List<SysMenu> list =sysMenuService.queryByUserId(Tools.currentUserId());
		// Builds the same tree from the same list as queryTree.
		List<TreeNode> tree = Tools.getTree(list, "0");
		result = gson.toJson(tree);
		return result;
	}

	@RequestMapping(value="/queryRoute.do")
	public String queryRoute(String userId,HttpServletResponse response) throws IOException{
		String result = "fail";
		List<SysMenu> list =sysMenuService.queryByUserId(Tools.currentUserId());
		// Uses Tools.getRoute instead of getTree over the same menu list.
		List<TreeNode> tree = Tools.getRoute(list, "0");
		result = gson.toJson(tree);
		return result;
	}

	/*
	* 根据请求中的userId查询角色菜单配置所用的菜单
	*/
	@RequestMapping(value="/queryMenuForRoleMenu.do")
	public String queryMenuForRoleMenu(HttpServletRequest request) throws IOException{
		String result = "fail";
		// Unlike the other handlers here, which use Tools.currentUserId(), this one reads the user
		// from a request attribute.
		String userId = (String)request.getAttribute("userId");
		String belongId = (String)request.getAttribute("belongId");
		result = sysMenuService.queryByUserIdForRoleMenu(userId);
		return result;
	}
}
