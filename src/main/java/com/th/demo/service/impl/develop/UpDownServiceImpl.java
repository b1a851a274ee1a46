package com.th.demo.service.impl.develop;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.th.demo.mapping.develop.DevUpdownMapper;
import com.th.demo.mapping.develop.DevUpdownPathsMapper;
import com.th.demo.model.develop.DevUpdown;
import com.th.demo.model.develop.DevUpdownPaths;
import com.th.demo.service.develop.UpDownService;
import com.th.demo.tools.Tools;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.MultiValueMap;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Service("UpDownService")
public class UpDownServiceImpl implements UpDownService {
	@Autowired
	DevUpdownMapper devUpdownMapper;
	@Autowired
	DevUpdownPathsMapper devUpdownPathsMapper;
	
	Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
	/** 上传文件存放的文件夹(application.properties: develop.upload.path) */
	@Value("${develop.upload.path}")
	String uploadPath;
	@Override
	@Transactional
	public String upload(HttpServletRequest request) throws IOException {
		String result = "fail";
		MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
		String param = multipartRequest.getParameter("param");
		MultiValueMap<String ,MultipartFile> files = multipartRequest.getMultiFileMap();
		DevUpdown devUpdown = new DevUpdown();
		devUpdown.setParam(param);
		// The parent row is inserted first and its id read back from the object, so the mapper
		// must fill in the generated key; every path row links to it through fid.
		devUpdownMapper.insert(devUpdown);
		String fid = devUpdown.getId();
		for(int i = 0; i < files.get("file").size(); i++){
			MultipartFile mf = files.get("file").get(i);
			// keep only the bare file name so the client cannot place files outside the upload folder
			String fileName = mf.getOriginalFilename();
			if(fileName != null){
				fileName = new File(fileName).getName();
			}
			// Each file gets a folder of its own, named by the upload's id and the file's place in it, so
			// files with the same name never share a path, and the file keeps its name for download.
			File tempFile = new File(new File(uploadPath, fid + "_" + i), fileName).getAbsoluteFile();
			tempFile.getParentFile().mkdirs();
			mf.transferTo(tempFile);
			DevUpdownPaths devUpdownPaths = new DevUpdownPaths();
			devUpdownPaths.setFid(fid);
			devUpdownPaths.setPaths(tempFile.getPath());
			devUpdownPathsMapper.insert(devUpdownPaths);
		}
		result = "success";
		return result;
	}

	@Override
	public String query(int page, int rows) {
		String result = "fail";
		PageHelper.startPage(page, rows);
		List<DevUpdown> list = new ArrayList<DevUpdown>();
		list = devUpdownMapper.select();
		PageInfo<DevUpdown> pageInfo = new PageInfo<DevUpdown>(list);
		result = gson.toJson(pageInfo);
		return result;
	}

	@Override
	public String remove(String id, String userId) {
		int num = 0;
		List<DevUpdownPaths> list = new ArrayList<DevUpdownPaths>();
		list = devUpdownPathsMapper.selectByFid(id);
		if(list.size()>0){
			for(DevUpdownPaths paths : list){
				String path = paths.getPaths();
				File file = new File(path);
				// File.delete returns false instead of throwing, so a file already gone does not
				// stop the rows from being removed; the file's own folder goes with it.
				file.delete();
				file.getParentFile().delete();
			}
		}
		num += devUpdownPathsMapper.deleteByFid(id);
		// num counts the path rows plus the parent row, so it is above zero if either delete
		// matched.
		num += devUpdownMapper.deleteByPrimaryKey(id);
		return Tools.moreThanZero(num);
	}

	@Override
	public String queryPaths(String id) {
		List<DevUpdownPaths> list = devUpdownPathsMapper.selectByFid(id);
		return gson.toJson(list);
	}

	@Override
	public String removePaths(String id, String userId) {
		int num = 0;
		DevUpdownPaths devUpdownPaths = devUpdownPathsMapper.selectByPrimaryKey(id);
		String path = devUpdownPaths.getPaths();
		File file = new File(path);
		file.delete();
		file.getParentFile().delete();
		// The path row stays in the table, marked with flag "9" and the cancelling user and time,
		// while its file is deleted.
		devUpdownPaths.setCancelFlag("9");
		devUpdownPaths.setCancelId(userId);
		devUpdownPaths.setCancelTime(new Date());
		num = devUpdownPathsMapper.updateByPrimaryKey(devUpdownPaths);
		return Tools.moreThanZero(num);
	}

}
