/*
 * Exposes the shared endpoints under /Common: primary-key lookup, stored-procedure queries and
 * calls, image and file upload, lookup, removal and download, and selector lists. Each handler
 * passes its request parameters straight to the injected CommonService and returns the string it
 * produces as the response body. The exception is doProc, which wraps the service result in a
 * ResultJSON success envelope. Every handler that returns a string catches Exception and answers
 * with a ResultJSON carrying CODE_EX and the exception message, so clients see errors as JSON
 * rather than as an HTTP error status.
 */
package com.th.demo.controller.common;

import com.alibaba.fastjson.JSON;
import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.system.ResultJSON;
import com.th.demo.service.common.CommonService;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/Common")
public class CommonController {

	/**
	 * Injected by Spring; the controller holds no other fields, so all per-request data lives in
	 * locals.
	 */
	@Autowired
	CommonService commonService;

	@RequestMapping("/queryPrimaryKey.do")
	public String queryPrimaryKey() throws IOException {
		String result = "";
		try {
			// "fail" survives only when the service throws an Error rather than an Exception: the
			// catch skips it and the return in finally discards the Error, so the client gets this
			// plain string.
			result = "fail";
			result = commonService.queryPrimaryKey();
		} catch (Exception ex) {
			ex.printStackTrace();
			// Error envelope with CODE_EX and the exception message; the return below and the one
			// in finally both hand back this same string.
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX, ex.getMessage(), null));
			return result;
		} finally {
			return result;
		}
	}

	/**
	 * 执行存储过程查询
	 * 
	 * @param procName 存储过程名
	 * @param param    参数
	 * @return
	 */
	@RequestMapping("/doProcQuery.do")
	public String doProcQuery(String procName, String param) {
		String result = "";
		try {
			result = "fail";
			// The response body is whatever string the service builds for the named procedure and
			// parameter; no envelope is added here.
			result = commonService.doProcQuery(procName, param);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX, ex.getMessage(), null));
			return result;
		} finally {
			return result;
		}
	}

	/**
	 * 执行存储过程查询
	 * 
	 * @param procName 存储过程名
	 * @param param    参数
	 * @return
	 */
	@RequestMapping("/doProcQueryPage.do")
	public String doProcQueryPage(String procName, int page, int rows, String param) {
		String result = "";
		try {
			result = "fail";
			// Same pattern as doProcQuery, with page and rows forwarded unchanged for the service
			// to apply.
			result = commonService.doProcQueryPage(procName, page, rows, param);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX, ex.getMessage(), null));
			return result;
		} finally {
			return result;
		}
	}

	/**
	 * 执行存储过程方法
	 * 
	 * @param procName 存储过程名
	 * @param param    参数
	 * @return
	 */
	@RequestMapping(value = "/doProc.do", method = RequestMethod.POST)
	public String doProc(String procName, String param) {
		String result = "";
		try {
			result = "fail";
			result = commonService.doProc(procName, param);
			// Unlike the query endpoints, the service output becomes the data of a CODE_OK
			// envelope, so callers read it from that field rather than from the body itself.
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_OK, ResponseCodeMsg.MSG_OK, result));
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX, ex.getMessage(), null));
			return result;
		} finally {
			return result;
		}
	}

	/**
	 * 上传单个图片
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/uploadImage.do", method = RequestMethod.POST)
	public String uploadImage(HttpServletRequest request) {
		String result = "";
		try {
			// There is no "fail" default here: an Error escaping the service leaves the empty
			// string from above as the response.
			result = commonService.uploadImage(request);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX, ex.getMessage(), null));
		} finally {
			return result;
		}
	}

	@RequestMapping("/queryImage.do")
	public String queryImage(String fid) {
		String result = "";
		try {
			result = commonService.queryImage(fid);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX, ex.getMessage(), null));
		} finally {
			return result;
		}
	}

	@RequestMapping(value = "/removeImage.do", method = RequestMethod.POST)
	public String removeImage(String id, HttpServletRequest request) {
		String result = "";
		try {
			result = commonService.removeImage(id, request);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX, ex.getMessage(), null));
		} finally {
			return result;
		}
	}

	@RequestMapping(value = "/uploadFile.do", method = RequestMethod.POST)
	public String uploadFile(HttpServletRequest request) {
		String result = "";
		try {
			result = commonService.uploadFile(request);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX, ex.getMessage(), null));
		} finally {
			return result;
		}
	}

	/**
	 * 上传一个文件
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/uploadOneFileWithResult.do", method = RequestMethod.POST)
	public String uploadOneFileWithResult(HttpServletRequest request) {
		String result = "";
		try {
			result = commonService.uploadOneFileWithResult(request);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX, ex.getMessage(), null));
		} finally {
			return result;
		}
	}

	/**
	 * 查询文件信息
	 * 
	 * @param fid 关联id
	 * @return
	 */
	@RequestMapping("/queryFile.do")
	public String queryFile(String fid) {
		String result = "";
		try {
			result = commonService.queryFile(fid);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX, ex.getMessage(), null));
		} finally {
			return result;
		}
	}

	/**
	 * 删除文件
	 * 
	 * @param id      文件id
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/removeFile.do", method = RequestMethod.POST)
	public String removeFile(String id, HttpServletRequest request) {
		String result = "";
		try {
			result = commonService.removeFile(id, request);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX, ex.getMessage(), null));
		} finally {
			return result;
		}
	}

	/**
	 * 获取各种下拉列表数据
	 * 
	 * @param type
	 * @param request
	 * @return
	 */
	@RequestMapping("/querySelector.do")
	public String querySelector(String type, HttpServletRequest request) {
		String result = "";
		try {
			result = commonService.querySelector(type);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_EX, ex.getMessage(), null));
		} finally {
			return result;
		}
	}

	/**
	 * 文件下载
	 * 
	 * @param id  文件id
	 * @param request
	 * @param response
	 */
	@RequestMapping("/downloadByStream.do")
	public void downloadByStream(String id, HttpServletRequest request, HttpServletResponse response) {
		String result = "";
		try {
			// The service writes the file straight into the response; on failure the exception is
			// only printed, so the client gets whatever had been written before it.
			commonService.downloadByStream(id, request, response);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
