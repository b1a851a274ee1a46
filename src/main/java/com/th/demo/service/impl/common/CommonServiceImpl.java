/*
 * Spring service combining generic stored-procedure calls with file storage inside the deployed
 * web application. Each procedure method puts a procedure name, a parameter list parsed from a
 * JSON array and a "results" slot into one map. It passes that map to CommonMapper and then reads
 * "results" back from it, so the mapper call must write its output into the map. The upload
 * methods reject any batch containing a script extension and save each part under the webapp's
 * /pic or /doc directory, named by a fresh key from selectPrimaryKey. They then insert a row
 * holding that key, the owner fid and the original name, and download and removal later locate the
 * file through that row's stored relative path.
 */
package com.th.demo.service.impl.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.th.demo.mapping.common.CommonFilePathMapper;
import com.th.demo.mapping.common.CommonImagePathMapper;
import com.th.demo.mapping.common.CommonMapper;
import com.th.demo.mapping.system.SysDicMapper;
import com.th.demo.model.common.CommonFilePath;
import com.th.demo.model.common.CommonImagePath;
import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.system.ResultJSON;
import com.th.demo.model.system.SysDic;
import com.th.demo.service.common.CommonService;
import com.th.demo.tools.JSONTools;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.MultiValueMap;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Registered under the bean name "CommonService", so callers that look the bean up by name must
 * use exactly this string.
 */
@Service(value = "CommonService")
public class CommonServiceImpl implements CommonService {

    /**
     * The four mappers are injected by Spring; CommonMapper supplies both procedure calls and the
     * keys used as file names.
     */
    @Autowired
    CommonMapper commonMapper;
    @Autowired
    CommonImagePathMapper commonImagePathMapper;
    @Autowired
    CommonFilePathMapper commonFilePathMapper;
    @Autowired
    SysDicMapper sysDicMapper;

    /** 服务器可执行的脚本类型，不能放进网站目录 **/
    private static final List<String> SCRIPT_TYPES = Arrays.asList("jsp", "jspx", "jspf", "php", "asp", "aspx", "cgi");

    @Override
    public String queryPrimaryKey() {
        String result = "fail";
        // Each call yields a new key string, which is returned wrapped in a ResultJSON with
        // CODE_OK.
        String primaryKey = commonMapper.selectPrimaryKey();
        result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_OK, ResponseCodeMsg.MSG_OK, primaryKey));
        return result;
    }

    @Override
    public String doProc(String procName, String param) {
        // param must be a JSON array of values read as strings, e.g. "['a','b']" becomes a
        // two-element list passed to the procedure in that order.
        List<String> list = JSON.parseArray(param, String.class);

        String s_result = "";
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("procName", procName);
        map.put("param", list);
        // The key is seeded so that it exists; the value is read back as a String after updateProc
        // runs.
        map.put("results", "");// 用于获取存储过程返回结果
        commonMapper.updateProc(map);
        s_result = (String) map.get("results");
        return JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_OK, ResponseCodeMsg.MSG_OK, s_result));
    }
    /**
     * 功能：通用查询(存储过程带有参数的方式)
     * @param procName 存储过程名字
     * @param param 参数列表(JSON数组)
     */
    @Override
    public String doProcQuery(String procName, String param) {
        String result = "fail";
        String rowsTotal = "0";
        List<String> listParam = JSON.parseArray(param, String.class);

        HashMap<String, Object> mapList = new HashMap<String, Object>();
        List<HashMap<String, String>> listResult = new ArrayList<HashMap<String, String>>();
        mapList.put("procName", procName);
        mapList.put("param", listParam);
        // Unlike doProc, the slot starts as null and is expected to come back holding a list of
        // row maps.
        mapList.put("results", null);
        commonMapper.selectProc(mapList);
        // Unchecked cast: whatever the mapper stored under "results" is treated as a list of
        // string maps.
        listResult = (List<HashMap<String, String>>) mapList.get("results");

        result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_OK, ResponseCodeMsg.MSG_OK, listResult));
        return result;
    }

    /**
     * 功能：通用分页(存储过程带有参数的方式)
     * @param procName:存储过程名字，
     * 约定：procName + "Rows"、procName + "List" 分别为计数、查询的存储过程,如果没有这个，该逻辑不可用
     * @param　page (页码)
     * @param　rows (一页展示的数据量)
     * eg:doProcQueryPage("sp_demo", page, rows, "['nname', 'age']");
     */
    @Override
    public String doProcQueryPage(String procName, int page, int rows, String param) {
        String result = "fail";
        String rowsTotal = "0";
        List<String> listParam = JSON.parseArray(param, String.class);

        //调用计数存储过程
        HashMap<String, Object> mapRows = new HashMap<String, Object>();
        // By convention the count procedure is the base name plus "Rows" and the page procedure
        // the base name plus "List", e.g. sp_demoRows and sp_demoList; both receive the same
        // parameter list.
        mapRows.put("procName", procName + "Rows");
        mapRows.put("param", listParam);
        mapRows.put("results", "");
        commonMapper.selectProcRows(mapRows);
        // Integer.parseInt below throws NumberFormatException if the count procedure leaves null
        // or non-numeric text here.
        rowsTotal = (String) mapRows.get("results");

        //调用查询存储过程
        HashMap<String, Object> mapList = new HashMap<String, Object>();
        List<HashMap<String, String>> listResult = new ArrayList<HashMap<String, String>>();
        mapList.put("procName", procName + "List");
        mapList.put("param", listParam);
        // The row window is 1-based and inclusive: page 3 with 10 rows gives startRows 21 and
        // endRows 30, and page 1 gives 1 to 10.
        mapList.put("startRows", (page - 1) * rows + 1);
        mapList.put("endRows", page * rows);
        mapList.put("results", null);
        commonMapper.selectProcList(mapList);
        listResult = (List<HashMap<String, String>>) mapList.get("results");// 用于获取存储过程返回结果集

        // The payload takes the form {rows: total count, list: current page}, so a client can
        // compute the page count from rows.
        JSONObject ob = new JSONObject();
        ob.put("rows", Integer.parseInt(rowsTotal));
        ob.put("list", listResult);
        result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_OK, ResponseCodeMsg.MSG_OK, ob));
        return result;
    }

    /**
     * 功能：上传图片
     * @param　request 包含了文件流和文件的一些基本信息
     */
    @Override
    @Transactional
    public String uploadImage(HttpServletRequest request) throws IOException {
        String result = "fail";
        String realPath = "";
        String relativePath = "";
        //在项目的pic目录下放文件
        String projectPath = request.getSession().getServletContext().getRealPath("");
        // The cast throws ClassCastException when the request is not multipart.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        // fid is the owner id that later lets queryImage list these images.
        String param = multipartRequest.getParameter("fid");
        MultiValueMap<String, MultipartFile> files = multipartRequest.getMultiFileMap();
        // The check runs before any file is written, so a single script-type part rejects the
        // whole batch.
        if (hasScriptType(files)) {
            return JSONTools.toString(ResponseCodeMsg.CODE_EX, "不允许上传该类型的文件！");
        }

        //遍历key为file的所有文件
        for (int i = 0; i < files.get("file").size(); i++) {
            // A new key per file serves as both the row id and the disk file name, so two uploads
            // with the same original name never overwrite each other.
            String primaryKey = this.commonMapper.selectPrimaryKey();
            MultipartFile mf = files.get("file").get(i);
            // The split uses the last dot, e.g. "report.v2.PNG" gives front "report.v2" and last
            // "PNG"; a name with no dot makes substring(0, -1) throw
            // StringIndexOutOfBoundsException.
            int index = mf.getOriginalFilename().lastIndexOf(".");
            String front = mf.getOriginalFilename().substring(0, index);
            String last = mf.getOriginalFilename().substring(index + 1);
            // With key 1001 and "a.PNG" the file becomes <root>/pic/1001.PNG, and only the
            // relative part "/pic/1001.PNG" is stored; the extension keeps its case.
            realPath = projectPath + "/pic/" + primaryKey + "." + last;
            relativePath = "/pic/" + primaryKey+ "." + last;
            File tempFile = new File(realPath);
            // transferTo writes to disk immediately; if a later insert throws, @Transactional
            // rolls back the rows, but files already written stay on disk.
            mf.transferTo(tempFile);
            CommonImagePath commonImagePath = new CommonImagePath();
            commonImagePath.setId(primaryKey);
            commonImagePath.setfId(param);
            // The original name is rebuilt from its two halves and kept only in the row, because
            // the file on disk is named by the key.
            commonImagePath.setImageName(front + "." + last);
            commonImagePath.setImagePath(relativePath);
            commonImagePathMapper.insert(commonImagePath);
        }
        result = JSONTools.toString("success");
        return result;
    }

    /** 功能：查询图片的路径 **/
    @Override
    public String queryImage(String fid) {
        String result = "fail";
        List<CommonImagePath> list = commonImagePathMapper.selectByFid(fid);
        result = JSONTools.toString(list);
        return result;
    }

    /** 功能：上传文档，文件可以是图片 **/
    @Override
    @Transactional
    public String uploadFile(HttpServletRequest request) throws IOException {
        String result = "fail";
        String realPath = "";
        String relativePath = "";
        String projectPath = request.getSession().getServletContext().getRealPath("");
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        String param = multipartRequest.getParameter("fid");
        // fileType is stored only by this method; uploadOneFileWithResult leaves it unset.
        String fileType = multipartRequest.getParameter("fileType");
        MultiValueMap<String, MultipartFile> files = multipartRequest.getMultiFileMap();
        if (hasScriptType(files)) {
            return JSONTools.toString(ResponseCodeMsg.CODE_EX, "不允许上传该类型的文件！");
        }
        // Same flow as uploadImage, but targeting /doc and the file-path table.
        for (int i = 0; i < files.get("file").size(); i++) {
            String primaryKey = this.commonMapper.selectPrimaryKey();
            MultipartFile mf = files.get("file").get(i);
            int index = mf.getOriginalFilename().lastIndexOf(".");
            String front = mf.getOriginalFilename().substring(0, index);
            String last = mf.getOriginalFilename().substring(index + 1);
            realPath = projectPath + "/doc/" + primaryKey + "." + last;
            relativePath = "/doc/" + primaryKey+ "." + last;
            File tempFile = new File(realPath);
            mf.transferTo(tempFile);
            CommonFilePath commonFilePath = new CommonFilePath ();
            commonFilePath.setId(primaryKey);
            commonFilePath.setfId(param);
            commonFilePath.setFileName(front + "." + last);
            commonFilePath.setFilePath(relativePath);
            commonFilePath.setFileType(fileType);
            commonFilePathMapper.insert(commonFilePath);
        }
        result = JSONTools.toString("success");
        return result;
    }

    /** 功能：上传文档，文件可以是图片 一个文件**/
    @Override
    public String uploadOneFileWithResult(HttpServletRequest request) throws IOException {
        String result = "fail";
        String realPath = "";
        String relativePath = "";
        String projectPath = request.getSession().getServletContext().getRealPath("");
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        String param = multipartRequest.getParameter("fid");
        MultiValueMap<String, MultipartFile> files = multipartRequest.getMultiFileMap();
        if (hasScriptType(files)) {
            return JSONTools.toString(ResponseCodeMsg.CODE_EX, "不允许上传该类型的文件！");
        }

        // Two or more parts return CODE_EX without writing anything; zero parts makes get(0) throw
        // IndexOutOfBoundsException.
        if (files.get("file").size() > 1) {
            result = JSONTools.toString(ResponseCodeMsg.CODE_EX,"请上传单个文件！");
        } else {
            String primaryKey = this.commonMapper.selectPrimaryKey();
            MultipartFile mf = files.get("file").get(0);
            int index = mf.getOriginalFilename().lastIndexOf(".");
            String front = mf.getOriginalFilename().substring(0, index);
            String last = mf.getOriginalFilename().substring(index + 1);
            realPath = projectPath + "/doc/" + primaryKey + "." + last;
            relativePath = "/doc/" + primaryKey+ "." + last;
            File tempFile = new File(realPath);
            mf.transferTo(tempFile);
            CommonFilePath commonFilePath = new CommonFilePath ();
            commonFilePath.setId(primaryKey);
            commonFilePath.setfId(param);
            commonFilePath.setFileName(front + "." + last);
            commonFilePath.setFilePath(relativePath);
            commonFilePathMapper.insert(commonFilePath);
            // The saved record itself is returned, so the caller receives the new id and relative
            // path without a follow-up query.
            result = JSONTools.toString(commonFilePath);
        }
        return result;
    }

    /**
     * 功能：下载
     */
    @Override
    public void downloadByStream(String id, HttpServletRequest request, HttpServletResponse response) {
        BufferedInputStream bis = null;
        OutputStream os = null;
        try {
            String fileName = null;
            CommonFilePath commonFilePath = commonFilePathMapper.selectByPrimaryKey(id);
            String projectPath = request.getSession().getServletContext().getRealPath("");
            // The stored relative path is appended to the current webapp root, so a file can be
            // found only while it stays under that deployment.
            String realPath = projectPath + commonFilePath.getFilePath();
            System.out.println("realPath:" + realPath);
            File file = new File(realPath);
            // reset clears any buffered headers and content so that only the download headers
            // below are sent.
            response.reset();
            response.setContentType("application/octet-stream");
            response.setCharacterEncoding("utf-8");
            // The name is encoded as GB2312 bytes and then reread as ISO-8859-1, so the header
            // carries the raw GB2312 bytes, which clients decoding in GB2312 show as the original
            // Chinese name.
            response.setHeader("Content-Disposition","attachment;filename=" + new String(commonFilePath.getFileName().getBytes("gb2312"), "ISO8859-1"));
            // Data is copied in 1 KB chunks, with a flush after each write.
            byte[] buff = new byte[1024];
            os = response.getOutputStream();
            bis = new BufferedInputStream(new FileInputStream(file));
            int i = 0;
            // read returns -1 at end of file; i is the number of bytes filled in that pass, which
            // can be fewer than 1024 on the last chunk.
            while ((i = bis.read(buff)) != -1) {
                os.write(buff, 0, i);
                os.flush();
            }
        } catch (IOException e) {
            // Only IOException is caught and printed; by then part of the body may already have
            // been sent.
            e.printStackTrace();
        } finally {
            try {
                if (bis != null) {
                    bis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /* 功能：查询文档 */
    @Override
    public String queryFile(String fid) {
        String result = "fail";
        List<CommonFilePath> list = commonFilePathMapper.selectByFid(fid);
        result = JSONTools.toString(list);
        return result;
    }

    /** 功能：删除单个文件 **/
    @Override
    public String removeFile(String id,HttpServletRequest request){
        CommonFilePath commonFilePath=commonFilePathMapper.selectByPrimaryKey(id);
        String projectPath=request.getSession().getServletContext().getRealPath("");
        File file=new File(projectPath + commonFilePath.getFilePath());
        // A file already missing from disk is tolerated, so the database row is still deleted.
        if(file.exists()){
            file.delete();
        }
        // The row is deleted after the file because its stored path is needed to locate the file.
        commonFilePathMapper.deleteByPrimaryKey(id);
        return JSONTools.toString("success");
    }

    @Override
    public String removeImage(String id, HttpServletRequest request) {
        // Mirrors removeFile, using the image table and its path.
        CommonImagePath commonImagePath=commonImagePathMapper.selectByPrimaryKey(id);
        String projectPath=request.getSession().getServletContext().getRealPath("");
        File file=new File(projectPath + commonImagePath.getImagePath());
        if(file.exists()){
            file.delete();
        }
        commonImagePathMapper.deleteByPrimaryKey(id);
        return JSONTools.toString("success");
    }

    @Override
    public String querySelector(String type) {
        String result = "fail";
        // Returns the dictionary entries of one type as a JSON list.
        List <SysDic> list=sysDicMapper.selectByDicType(type);
        result=JSONTools.toString(list);
        return result;
    }

    /** 功能：上传的文件中是否有脚本类型 **/
    private boolean hasScriptType(MultiValueMap<String, MultipartFile> files) {
        // Every part under "file" is checked, and the first match ends the scan.
        for (MultipartFile mf : files.get("file")) {
            String name = mf.getOriginalFilename();
            // The extension is the text after the last dot, lowercased, so "Shell.JSP" matches
            // "jsp". A name with no dot yields index 0 and the whole name is compared, so a file
            // named just "php" also matches.
            if (SCRIPT_TYPES.contains(name.substring(name.lastIndexOf(".") + 1).toLowerCase())) {
                return true;
            }
        }
        // Reached only when no part has a listed extension; any other extension passes.
        return false;
    }
}
