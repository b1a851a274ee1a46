/*
 * Maintains ware (仓库) records and returns each result as a JSON string. Lookups through WareMapper
 * are scoped by belongId: a search paged with PageHelper, the full list, and the wares linked to a
 * user. save inserts or updates depending on whether the posted JSON carries an id. remove
 * re-reads the row and updates its cancel fields rather than deleting it.
 */
package com.th.demo.service.impl.maint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.th.demo.mapping.maint.WareMapper;
import com.th.demo.model.maint.Ware;
import com.th.demo.service.maint.WareService;
import com.th.demo.tools.JSONTools;
import com.th.demo.tools.Tools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 描述：智能仓储管理 系统基础数据维护 仓库
 */
@Service("WareService")
public class WareServiceImpl implements WareService {
	
	@Autowired
	public WareMapper wareMapper;
	
	/**
	 * 描述：条件查询仓库集合
	 * @Param：String query--查询条件
	 */
	@Override
	public String query(int page, int rows, String query,String userId,String belongId) {
		String result = "fail";
		// startPage applies to the next MyBatis query on this thread, which is wareMapper.select
		// below; PageInfo wraps the returned page with its totals.
		PageHelper.startPage(page, rows);
		List<Ware> list = new ArrayList<Ware>();
		list = wareMapper.select(query,belongId);
		PageInfo<Ware> pageInfo = new PageInfo<Ware>(list);
		result = JSONTools.toString(pageInfo);
		return result;
	}
	
	/**
	 * 描述：保存仓库信息
	 * @Param：String json--仓库信息，JSONObject对象；String userId--登录人id
	 */
	@Override
	public String save(String json, String userId,String belongId) {
		String result = "fail";
		int num = 0;
		Ware ware = JSON.parseObject(json, new TypeReference<Ware>(){});

		// A null or empty id means a new ware; any other id updates that row, stamping only the
		// modifier fields.
		if (ware.getId()!=null && !ware.getId().equals("")) {
			//修改
			ware.setModifyId(userId);
			ware.setModifyTime(new Date());
			num=wareMapper.updateByPrimaryKey(ware);
		} else {
			//新增
			ware.setAddId(userId);
			ware.setAddTime(new Date());
			ware.setModifyId(userId);
			ware.setModifyTime(new Date());
			// New wares start with cancel flag "0" and take belongId from the caller, not from the
			// JSON.
			ware.setCancelFlag("0");
			ware.setBelongId(belongId);
			num=wareMapper.insert(ware);
		}
		result=Tools.moreThanZeroResultJSON(num);
		return result;
	}

	/**
	 * 描述：删除仓库信息
	 * @Param：String id--仓库id；String userId--登录人id
	 */
	@Override
	public String remove(String id, String userId) {
		String result = "fail";
		int num = 0;
		Ware ware = wareMapper.selectByPrimaryKey(id);
		// The row stays in the table: it is marked with cancel flag "9", who cancelled it and
		// when, and is written back with updateByPrimaryKey.
		ware.setCancelFlag("9");
		ware.setCancelId(userId);
		ware.setCancelTime(new Date());
		num=wareMapper.updateByPrimaryKey(ware);
		result=Tools.moreThanZeroResultJSON(num);
		return result;
	}
	
	/**
	 * 描述：查询所有仓库信息
	 */
	@Override
	public String queryAll(String userId,String belongId) {
		String result = "fail";
		List<Ware> list = wareMapper.selectAll(belongId);
		result = JSONTools.toString(list);
		return result;
	}

	/**
	 * 描述：根据用户ID的到仓库信息集合
	 */
	@Override
	public String queryByUserId(String userId, String belongId) {
		String result = "fail";
		List<Ware> list = wareMapper.selectByUserId(userId, belongId);
		result = JSONTools.toString(list);
		return result;
	}
 
}
