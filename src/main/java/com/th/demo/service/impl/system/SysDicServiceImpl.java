/*
 * Serves data-dictionary maintenance through SysDicMapper: two paged queries, a save that takes
 * the whole entry as JSON, and a soft delete. Query results are serialized with a date-time
 * format, and writes return the affected-row count wrapped by Tools.moreThanZeroResultJSON.
 */
package com.th.demo.service.impl.system;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.th.demo.mapping.system.SysDicMapper;
import com.th.demo.model.system.SysDic;
import com.th.demo.service.system.SysDicService;
import com.th.demo.tools.JSONTools;
import com.th.demo.tools.Tools;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 描述：系统管理 数据字典
 */
@Service("SysDicService")
public class SysDicServiceImpl implements SysDicService {

	@Autowired
	public SysDicMapper sysDicMapper;

	/**
	 * 描述：条件分页查询字典
	 * @Param：String dicType--查询条件（类型或名称）
	 */
	@Override
	public String query(int page, int rows, String dicType) {
		// PageHelper.startPage applies to the next query run on this thread, so the mapper call
		// must follow it directly; PageInfo then carries the page rows and the totals.
		PageHelper.startPage(page, rows);
		List<SysDic> list = sysDicMapper.select(dicType);
		PageInfo<SysDic> pageInfo = new PageInfo<SysDic>(list);
		return JSONTools.toStringyyyyMMddHHmmss(pageInfo);
	}

	/**
	 * 描述：按字典类型分页查询
	 * @Param：String dicType--字典类型
	 */
	@Override
	public String queryByType(int page, int rows, String dicType) {
		PageHelper.startPage(page, rows);
		List<SysDic> list = sysDicMapper.selectByDicType(dicType);
		PageInfo<SysDic> pageInfo = new PageInfo<SysDic>(list);
		return JSONTools.toStringyyyyMMddHHmmss(pageInfo);
	}

	/**
	 * 描述：保存字典
	 * @Param：String json--字典信息，JSONObject对象；String userId--登录人id
	 */
	@Override
	public String save(String json, String userId) {
		int num;
		// The JSON is bound straight to SysDic, so its keys must match the SysDic property names
		// for the fields to be filled.
		SysDic dic = JSON.parseObject(json, new TypeReference<SysDic>(){});
		if (dic.getId() != null && !dic.getId().equals("")) {
			//修改
			dic.setModifyId(userId);
			dic.setModifyTime(new Date());
			num = sysDicMapper.updateByPrimaryKeySelective(dic);
		} else {
			//新增
			dic.setAddId(userId);
			dic.setAddTime(new Date());
			dic.setCancelFlag("0");
			num = sysDicMapper.insert(dic);
		}
		return Tools.moreThanZeroResultJSON(num);
	}

	/**
	 * 描述：删除字典（作废）
	 * @Param：String id--字典id；String userId--登录人id
	 */
	@Override
	public String remove(String id, String userId) {
		SysDic dic = new SysDic();
		dic.setId(id);
		// Removal is an update, not a delete: only the id, the flag "9" and the cancel audit
		// fields are set on an otherwise empty object before updateByPrimaryKeySelective runs.
		dic.setCancelFlag("9");
		dic.setCancelId(userId);
		dic.setCancelTime(new Date());
		int num = sysDicMapper.updateByPrimaryKeySelective(dic);
		return Tools.moreThanZeroResultJSON(num);
	}
}
