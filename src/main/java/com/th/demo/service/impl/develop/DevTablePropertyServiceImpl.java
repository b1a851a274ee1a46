/*
 * Manages DevTableProperty rows, which hold a table field's column, form and query settings. query
 * returns a JSON page filtered by tableLabel. save updates the row when an id is given and inserts
 * otherwise, stamping modify or add audit fields. remove soft-deletes through deleteByUpdate9 with
 * cancel flag "9".
 */
package com.th.demo.service.impl.develop;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.th.demo.mapping.develop.DevTablePropertyMapper;
import com.th.demo.model.develop.DevTableProperty;
import com.th.demo.service.develop.DevTablePropertyService;
import com.th.demo.tools.Tools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("DevTablePropertyService")
public class DevTablePropertyServiceImpl implements DevTablePropertyService{
	@Autowired
	public DevTablePropertyMapper devTablePropertyMapper;
	
	/**
	 * One shared Gson writes dates in the pattern yyyy-MM-dd HH:mm:ss for the JSON that query
	 * returns.
	 */
	Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
	
	@Override
	public String query(int page, int rows, String tableLabel) {
		String result = "fail";
		try {
			// startPage must directly precede the mapper select so that PageHelper pages that
			// query.
			PageHelper.startPage(page, rows);
			List<DevTableProperty> list = new ArrayList<DevTableProperty>();
			list = devTablePropertyMapper.select(tableLabel);
			PageInfo<DevTableProperty> pageInfo = new PageInfo<DevTableProperty>(list);
			result = gson.toJson(pageInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public String save(String id, String tableName, String tableField,
			String tableType, String tableLabel, String tableProp,
			String tableWidth, String isForm, String formType, String formSort,
			String isQuery, String queryType, String querySort, String userId) {
		int num = 0;
		String result = "fail";
		try {
			// Non-empty id chooses update. Null or "" chooses insert.
			if(id != null && !id.equals("")){
				DevTableProperty devTableProperty = devTablePropertyMapper.selectByPrimaryKey(id);
				devTableProperty.setTableName(tableName);
				devTableProperty.setTableField(tableField);
				devTableProperty.setTableType(tableType);
				devTableProperty.setTableLabel(tableLabel);
				devTableProperty.setTableProp(tableProp);
				devTableProperty.setTableWidth(tableWidth);
				devTableProperty.setIsForm(isForm);
				devTableProperty.setFormType(formType);
				devTableProperty.setFormSort(formSort);
				devTableProperty.setIsQuery(isQuery);
				devTableProperty.setQueryType(queryType);
				devTableProperty.setQuerySort(querySort);
				// Only the modify fields are stamped. The add fields and cancel flag keep the
				// values loaded from the stored row.
				devTableProperty.setModifyId(userId);
				devTableProperty.setModifyTime(new Date());
				num = devTablePropertyMapper.updateByPrimaryKey(devTableProperty);
				result = Tools.moreThanZero(num);
			}else {
				DevTableProperty devTableProperty = new DevTableProperty();
				devTableProperty.setTableName(tableName);
				devTableProperty.setTableField(tableField);
				devTableProperty.setTableType(tableType);
				devTableProperty.setTableLabel(tableLabel);
				devTableProperty.setTableProp(tableProp);
				devTableProperty.setTableWidth(tableWidth);
				devTableProperty.setIsForm(isForm);
				devTableProperty.setFormType(formType);
				devTableProperty.setFormSort(formSort);
				devTableProperty.setIsQuery(isQuery);
				devTableProperty.setQueryType(queryType);
				devTableProperty.setQuerySort(querySort);
				// New rows start with cancel flag "0", as opposed to "9", which remove writes.
				devTableProperty.setCancelFlag("0");
				devTableProperty.setAddId(userId);
				devTableProperty.setAddTime(new Date());
				num = devTablePropertyMapper.insert(devTableProperty);
				result = Tools.moreThanZero(num);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public String remove(String id, String userId) {
		int num = 0;
		String result = "fail";
		// remove builds a fresh object holding only the id and cancel data instead of loading the
		// row. There is no try here, so mapper errors reach the caller.
		DevTableProperty devTableProperty = new DevTableProperty();
		devTableProperty.setId(id);
		devTableProperty.setCancelId(userId);
		devTableProperty.setCancelTime(new Date());
		devTableProperty.setCancelFlag("9");
		num = devTablePropertyMapper.deleteByUpdate9(devTableProperty);
		// The mapper's affected-row count decides the status string, so an id that matches no row
		// reports the same as a failed update.
		result = Tools.moreThanZero(num);
		return result;
	}

}
