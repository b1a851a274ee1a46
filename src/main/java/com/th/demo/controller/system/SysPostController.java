/*
 * Exposes post endpoints under /SysPost. show returns the "system/syspost" view. queryComboBox
 * loads all posts through the concrete SysPostServiceImpl, serializes them with Gson and writes
 * them to the response itself. query, save and remove go through the SysPostService interface and
 * return its string. Those three catch any exception, print it and return a fastjson ResultJSON
 * with ResponseCodeMsg.CODE_EX and the exception message, and save and remove pass the "userId"
 * request attribute on as the acting user.
 */
package com.th.demo.controller.system;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.system.ResultJSON;
import com.th.demo.model.system.SysPost;
import com.th.demo.service.impl.system.SysPostServiceImpl;
import com.th.demo.service.system.SysPostService;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

@RestController
@RequestMapping(value="/SysPost")
public class SysPostController {

	@Autowired
	public SysPostServiceImpl  sysPostServiceImpl;
	
	@Autowired
	public SysPostService  sysPostService;
	
	Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
	
	@RequestMapping("/show.do")
	public ModelAndView show() throws IOException{
		// Even in a @RestController, a ModelAndView return value is resolved as a view name rather
		// than written as the body.
		return new ModelAndView("system/syspost");
	}
	
	@RequestMapping(value="/queryComboBox.do")
	public void queryComboBox(HttpServletResponse response) throws IOException{
        String result = "fail";
        List<SysPost> list =sysPostServiceImpl.queryAll();
		result = gson.toJson(list);
		// The encoding is set before getWriter, because the servlet API ignores a character
		// encoding set after the writer has been obtained.
		response.setCharacterEncoding("utf-8");
		response.setHeader("Content-type", "text/html;charset=utf-8");
		PrintWriter out = response.getWriter();
		out.print(result);
        out.flush();
        // Closing the writer commits the response; the void return means Spring adds nothing
        // further.
        out.close();
    }
	
	@RequestMapping(value="/query.do")
	public String query(int page,int rows,String postName,HttpServletRequest request) throws IOException{
		String result = "fail";
		try{
			String userId=(String)request.getAttribute("userId");
			// The postName filter and paging values are forwarded as received.
			result = sysPostService.query(page,rows,postName);
			return result;
		}catch (Exception ex) {
			ex.printStackTrace();
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX,ex.getMessage(),null));
			return result;
		}
    }
	
	@RequestMapping(value="/save.do",method = RequestMethod.POST)
	public String saveVue(String id,String postName,String postDesc,HttpServletRequest request) throws IOException{
        String result = "fail";
        try{
        	String userId=(String)request.getAttribute("userId");
        	// The userId attribute is passed as the acting user along with the id, name and
        	// description.
        	result = sysPostService.save(id, postName, postDesc,userId);
            return result;
        }catch (Exception ex) {
			ex.printStackTrace();
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX,ex.getMessage(),null));
			return result;
		}
	}
	
	@RequestMapping(value="/remove.do",method = RequestMethod.POST)
	public String removeVue(String id,HttpServletRequest request) throws IOException{
        String result = "fail";
        try{
        	String userId=(String)request.getAttribute("userId");
        	// Only the id and the acting user reach the service.
        	result = sysPostService.remove(id,userId);
            return result;
        }catch (Exception ex) {
			ex.printStackTrace();
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX,ex.getMessage(),null));
			return result;
		}
	}
}
