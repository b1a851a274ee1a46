/*
 * Exposes department endpoints under /SysDepartment that pass request parameters to the department
 * service and return its answer as the response body. The tree, save and remove handlers return
 * the service's string directly. queryByFid serializes the returned department list with the
 * shared Gson instance, and queryById returns only the department name. Save and remove take the
 * acting user from Tools.currentUserId() rather than from any request parameter.
 */
package com.th.demo.controller.system;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.th.demo.model.system.SysDepartment;
import com.th.demo.service.system.SysDepartmentService;
import com.th.demo.tools.Tools;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value="/SysDepartment")
public class SysDepartmentController {
	
	@Autowired
	public SysDepartmentService  sysDepartmentService;
	
	/**
	 * Shared serializer that writes dates as 24-hour "yyyy-MM-dd HH:mm:ss" strings; only
	 * queryByFid uses it.
	 */
	Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
	 
	@RequestMapping(value="/queryTree.do")
    public String queryTree() throws IOException{
		String result = "fail";
		// An empty string is passed as the query argument, and the service result replaces the
		// "fail" placeholder.
		result = sysDepartmentService.query("");
  	    return result;
    }
	
	@RequestMapping(value="/queryDeptTree.do")
    public String queryDeptTree() throws IOException{
		String result = "fail";
		result = sysDepartmentService.queryDeptTree();
  	    return result;
    }
	
	@RequestMapping(value="/queryByFid.do")
    public String queryByFid(String fid,HttpServletResponse response) throws IOException{
		String result = "fail";
		List<SysDepartment> list =sysDepartmentService.queryByFid(fid);
		// The list is serialized as a JSON array, so an empty result gives "[]".
		result = gson.toJson(list);
  	    return result;
    }
	
	@RequestMapping("/queryById.do")
	public String queryById(String id) throws IOException{
		String result = "fail";
		SysDepartment dept = sysDepartmentService.queryById(id);
		// The body is the plain department name, not a JSON object.
		result = dept.getDeptName();
		return result;
	}
	
	@RequestMapping(value="/save.do",method = RequestMethod.POST)
	public String save(String id,String fid,String deptName,String deptDesc,String userId,HttpServletResponse response) throws IOException{
		String result = "fail";
		// The userId request parameter is not forwarded; the saving user comes from
		// Tools.currentUserId().
		result = sysDepartmentService.save(id, fid, deptName, deptDesc, Tools.currentUserId());
  	    return result;
	}
	
	@RequestMapping(value="/remove.do",method = RequestMethod.POST)
    public String remove(String id,String userId,HttpServletResponse response) throws IOException{
		String result = "fail";
		result = sysDepartmentService.remove(id,Tools.currentUserId());
		return result;
    }
}
