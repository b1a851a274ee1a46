package com.th.demo.service.common;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Every method except downloadByStream returns its result as a String. The three upload methods
 * may throw IOException while reading the request.
 */
public interface CommonService
{
	//获取主键
	public String queryPrimaryKey();
	
	//1.存储过程-操作
	public String doProc(String procName,String param);
	
	//2.存储过程-查询
	public String doProcQuery(String procName,String param);
	
    //3.存储过程-分页查询
	public String doProcQueryPage(String procName,int page,int rows,String param);
	
	//4.上传图片,返回id
	public String uploadImage(HttpServletRequest request) throws IOException;
	
	//5.根据图片ID查询图片
	public String queryImage(String fid);
	
	//6.上传文件,返回id
	public String uploadFile(HttpServletRequest request) throws IOException;
	
	//7.根据文件ID查询文件
	public String queryFile(String fid);
	
	//8.根据文件ID删除文件
	public String removeFile(String id,HttpServletRequest request);
	
	//9.根据图片ID删除图片
	public String removeImage(String id,HttpServletRequest request);
	
	//10.查询模板表
	public String querySelector(String type);
	
	//11.上传一个文件,返回id及文件路径
	public String uploadOneFileWithResult(HttpServletRequest request) throws IOException;
	
	//12.根据文件路径流输出文件
	public void downloadByStream(String id,HttpServletRequest request,HttpServletResponse response);
}
