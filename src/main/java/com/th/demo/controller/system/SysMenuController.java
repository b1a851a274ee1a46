/*
 * Exposes menu endpoints under /SysMenu, delegating to the menu service. queryMainMenu loads the
 * main menus, builds a tree with Tools.getTree and serializes it with Gson. queryAppMenu writes
 * its result straight to the servlet response through Tools.out instead of returning it. The other
 * handlers return the service's string. Save, remove and queryAppMenu take the acting user from
 * Tools.currentUserId(), not from their userId parameter.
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

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value="/SysMenu")
public class SysMenuController {
	
	@Autowired
	public SysMenuService sysMenuService;
	
	/**
	 * Dates are written as "yyyy-MM-dd hh:mm:ss", where hh is the 12-hour clock hour.
	 */
	Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd hh:mm:ss").create();
	
	@RequestMapping(value="/queryMainMenu.do")
	public String queryMainMenu(@RequestParam("param1") String userId,HttpServletResponse response) throws IOException{
		String result = "fail";
		List<SysMenu> list =sysMenuService.queryMainMenu();
        // Passes "999" as the root argument to Tools.getTree, whereas SysParentController passes
        // "0".
        List<TreeNode> tree = Tools.getTree(list, "999");
        result = gson.toJson(tree);
		return result;
	}
	
	@RequestMapping(value="/query.do",method = RequestMethod.POST)
    public String query(int page,int rows,String pid,String userId) throws IOException{
		String result = "fail";
		result = sysMenuService.query(page,rows,pid,userId);
  	    return result;
    }
	
	@RequestMapping(value="/queryAppMenu.do")
    public void queryAppMenu(String userId,HttpServletResponse response) throws IOException{
        String result = "fail";
        result = sysMenuService.queryAppMenu(Tools.currentUserId());
        Tools.out(response, result);
    }

	@RequestMapping(value="/save.do",method = RequestMethod.POST)
	public String save(String id,String menuPid,String menuCode,String menuName,String menuOpenBs,String menuBsIcon,String menuShow,String userId) throws IOException{
		String result = "fail";
		// All menu fields are forwarded as received strings, with Tools.currentUserId() as the
		// acting user.
		result = sysMenuService.save(id, menuPid, menuCode, menuName, menuOpenBs, menuBsIcon, menuShow, Tools.currentUserId());
  	    return result;
	}
	
	@RequestMapping(value="/remove.do",method = RequestMethod.POST)
    public String remove(String id,String userId) throws IOException{
		String result = "fail";
		result = sysMenuService.remove(id,Tools.currentUserId());
		return result;
    }
	
	@RequestMapping("/queryByMenuCode.do")
    public String queryByMenuCode(String code)throws IOException{
		String result = "fail";
		// The service result for the given code is returned unchanged.
		result = sysMenuService.queryByMenuCode(code);
		return result;
    }
}
