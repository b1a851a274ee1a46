/*
 * Serves the user department-post page and the HTTP endpoints behind it. The page endpoint only
 * returns a view, while the data endpoints read request parameters, call a service and write the
 * resulting string straight to the servlet response through Tools.out instead of returning it. The
 * two query endpoints use SysUserDeptPostServiceImpl, or SysUserServiceImpl as a fallback, and
 * save and remove go through the interface-typed SysUserDeptPostService field. No endpoint here
 * catches exceptions, so a service failure leaves the method without writing anything.
 */
package com.th.demo.controller.system;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.th.demo.model.system.SysUser;
import com.th.demo.model.system.SysUserDeptPostShow;
import com.th.demo.service.impl.system.SysUserDeptPostServiceImpl;
import com.th.demo.service.impl.system.SysUserServiceImpl;
import com.th.demo.service.system.SysUserDeptPostService;
import com.th.demo.tools.Tools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;

// TODO :  用户部门岗位
@Controller
@RequestMapping(value="/SysUserDeptPost")
public class SysUserDeptPostController {
		
		/**
		 * Concrete service bean used by both query endpoints.
		 */
		@Autowired
		public SysUserDeptPostServiceImpl sysUserDeptPostServiceImpl;
		/**
		 * Used only by the fallback branch of queryByDeptPost, when dept or post is missing.
		 */
		@Autowired
		public SysUserServiceImpl sysUserServiceImpl;
    // Gson 工具
    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();
    /**
     * Injected by interface type and used only by save and remove; the query methods use the
     * concrete field above.
     */
    @Autowired 
    public SysUserDeptPostService sysUserDeptPostService;
    //
    // TODO : 用户岗位页面
    // @throws IOException
    //
		@RequestMapping(value="/show.do")
    public ModelAndView show() throws IOException {
    	// Resolves the view name only; no model data is attached.
    	return new ModelAndView("system/sysuserdeptpost");
    }
    //
    // TODO : 查询用户 某个 用户岗位
    // @param userId
    // @param response
    // @throws IOException
    //
		@RequestMapping(value="/query.do")
    public void query(String userId, HttpServletResponse response) throws IOException {
    	// Placeholder; it is replaced on every path that reaches the output call.
    	String result = "fail";
    	List<SysUserDeptPostShow> list = sysUserDeptPostServiceImpl.query(userId);
    	// The shared gson instance writes any Date fields as yyyy-MM-dd, and an empty list is sent
    	// as [].
    	result = gson.toJson(list);
	    Tools.out(response, result);
    }
    //
    // TODO : queryByDeptPost
    // 部门或岗位为空时返回全部用户
    // @param deptId
    // @param postId
    // @param response
    // @throws IOException
    //
		@RequestMapping(value="/queryByDeptPost.do")
    public void queryByDeptPost(String deptId, String postId, HttpServletResponse response) throws IOException {
    	String result = "fail";
    	List<SysUser> list = new ArrayList<SysUser>();
    	// Both ids must be non-empty to filter, and the null checks come first so a missing
    	// parameter can't throw on equals. For example, deptId "3" with postId "" takes this
    	// branch and lists every user.
    	if (deptId == null || postId==null || deptId.equals("") || postId.equals("") ){
    		// This string comes from the user service as-is and is not passed through gson, so its
    		// format is whatever that service produces.
    		result = sysUserServiceImpl.query("", "");
    	}
    	else {
    		// Only this branch fills the list; the empty list created above is never serialized.
    		list = sysUserDeptPostServiceImpl.queryByDeptPost(deptId, postId);
    		result = gson.toJson(list);
    	}
    	Tools.out(response, result);
    }
    //
    // TODO : 保存
    // @param userId
    // @param deptId
    // @param postId
    // @param addId
    //
		@RequestMapping(value="/save.do", method=RequestMethod.POST)
    public void save(String userId, String deptId, String postId, String addId, HttpServletResponse response) throws IOException {
    	String result = "fail";
    	// The service's string goes to the response unchanged.
    	result = sysUserDeptPostService.save(userId, deptId, postId, addId);
        Tools.out(response, result);
		}
    //
    // TODO : 移除
    // @param id
    // @param userId
    //
		@RequestMapping(value="/remove.do", method=RequestMethod.POST)
    public void remove(String id, String userId, HttpServletResponse response) throws IOException {
    	String result = "fail";
    	// userId is passed along with the record id, and the service's reply is written unchanged.
    	result = sysUserDeptPostService.remove(id, userId);
        Tools.out(response, result);
    }
}
