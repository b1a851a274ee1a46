/*
 * Provides paging, saving, soft removal, and Excel import and export for DevImexport rows, all
 * through DevImexportMapper. query and save return a JSON page or a status string. remove marks a
 * row rather than deleting it. importExcel turns each row read from the uploaded sheet into a new
 * insert. exportExcel builds one key-to-value map per stored row, using only the field names the
 * caller asks for.
 */
package com.th.demo.service.impl.develop;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.th.demo.mapping.develop.DevImexportMapper;
import com.th.demo.model.develop.DevImexport;
import com.th.demo.model.develop.ExcelImport;
import com.th.demo.service.develop.DevImexportService;
import com.th.demo.tools.ClassTool;
import com.th.demo.tools.ExcelTools;
import com.th.demo.tools.Tools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.MultiValueMap;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Service("DevImexportService")
public class DevImexportServiceImpl implements DevImexportService{
	@Autowired
	DevImexportMapper devImexportMapper;
	
	@Override
	public String query(int page, int rows) {
		String result = "fail";
		// PageHelper applies to the next mapper query on the same thread, so this call must come
		// directly before select. For example, page 2 with rows 10 returns rows 11 to 20 along
		// with the totals that PageInfo reports.
		PageHelper.startPage(page, rows);
		List<DevImexport> list = devImexportMapper.select();
		PageInfo<DevImexport> pageInfo = new PageInfo<DevImexport>(list);
		result = JSON.toJSONString(pageInfo);
		return result;
	}

	@Override
	public String save(String id, String name, String param1, String param2,
			String param3, String param4, String userId) {
		String result = "fail";
		int num = 0;
		try {
			// A non-empty id means update the stored row. A null or "" id falls through to insert.
			if(id != null && !id.equals("")){
				// If loading or updating throws, the catch below prints the error and the method
				// returns "fail".
				DevImexport devImexport = devImexportMapper.selectByPrimaryKey(id);
				devImexport.setId(id);
				devImexport.setName(name);
				devImexport.setParam1(param1);
				devImexport.setParam2(param2);
				devImexport.setParam3(param3);
				devImexport.setParam4(param4);
				num = devImexportMapper.updateByPrimaryKey(devImexport);
				result = Tools.moreThanZero(num);
			}else{
				DevImexport devImexport = new DevImexport();
				devImexport.setId(id);
				devImexport.setName(name);
				devImexport.setParam1(param1);
				devImexport.setParam2(param2);
				devImexport.setParam3(param3);
				devImexport.setParam4(param4);
				num = devImexportMapper.insert(devImexport);
				result = Tools.moreThanZero(num);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public String remove(String id, String userId) {
		String result = "fail";
		int num = 0;
		try {
			num = 0;
			DevImexport devImexport = devImexportMapper.selectByPrimaryKey(id);
			// Removal is a soft delete: the row stays, flagged "9", with who cancelled it and
			// when.
			devImexport.setCancelFlag("9");
			devImexport.setCancelId(userId);
			devImexport.setCancelTime(new Date());
			num = devImexportMapper.updateByPrimaryKey(devImexport);
			result = Tools.moreThanZero(num);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public String importExcel(HttpServletRequest request) throws IOException {
		String result = "fail";
		int num = 0;
		MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest)request;
		MultiValueMap<String, MultipartFile> files = multipartRequest.getMultiFileMap();
		@SuppressWarnings("unchecked")
		List<ExcelImport> list = ExcelTools.readExcel(files.get("file").get(0) , ExcelImport.class);
		for(int i =0; i < list.size(); i ++){
			DevImexport devImexport = new DevImexport();
			devImexport.setName(list.get(i).getName());
			devImexport.setParam1(list.get(i).getParam1());
			devImexport.setParam2(list.get(i).getParam2());
			devImexport.setParam3(list.get(i).getParam3());
			devImexport.setParam4(list.get(i).getParam4());
			// num adds up the rows inserted. For example, a sheet of 3 rows that each insert 1
			// gives 3, and an empty sheet leaves 0.
			num += devImexportMapper.insert(devImexport);
		}
		result = Tools.moreThanZero(num);
		return result;
	}

	@Override
	public List<Map<String, Object>> exportExcel(String[] arrKey) {
		// Every row is read here, with no paging, before mapping.
		List<DevImexport> listDevImexport = devImexportMapper.select();
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (DevImexport devImexport : listDevImexport) {
			Map<String, Object> map = new HashMap<String, Object>();
			for(int i=0; i < arrKey.length; i++){
				// Each key is both the map key and the field name read from the row. Keys
				// {"name","param1"} give two entries per record.
				map.put(arrKey[i], ClassTool.getFieldValueByFieldName(arrKey[i], devImexport));
			}
			list.add(map);
		}
		// The list holds one map per stored row, in the order select returned them.
		return list;
	}
}
