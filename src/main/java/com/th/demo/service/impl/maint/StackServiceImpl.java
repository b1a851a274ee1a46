/*
 * Serves the stack (货堆) records of the warehouse maintenance module and returns every result as a
 * JSON string. Queries go through StackMapper, either paged with PageHelper or filtered by ware id
 * and area id, and each query passes belongId. save finds the ware named in the posted JSON
 * through WareMapper and attaches it before an insert or update. remove re-reads the row and
 * updates its cancel fields instead of deleting it.
 */
package com.th.demo.service.impl.maint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.th.demo.mapping.maint.StackMapper;
import com.th.demo.mapping.maint.WareMapper;
import com.th.demo.model.maint.Stack;
import com.th.demo.model.maint.Ware;
import com.th.demo.service.maint.StackService;
import com.th.demo.tools.JSONTools;
import com.th.demo.tools.Tools;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 描述：智能仓储管理 系统基础数据维护 货堆
 */
@Service("StackService")
public class StackServiceImpl implements StackService {
	
	@Autowired
	public StackMapper stackMapper;
	
	/**
	 * Used only by save, to turn the ware name sent by the client into a Ware loaded for the same
	 * user and belongId.
	 */
	@Autowired
	public WareMapper wareMapper;
	
	/**
	 * 描述：条件查询货堆集合
	 * @Param：String query--查询条件；String queryWare--查询条件；String belongId--查询条件
	 */
	@Override
	public String query(int page, int rows, String query,String queryWare,String userId,String belongId) {
		String result = "fail";
		// PageHelper pages the next MyBatis query run on this thread, so startPage has to stay
		// directly before stackMapper.select; PageInfo then holds that page together with its
		// totals.
		PageHelper.startPage(page, rows);
		System.out.println(query+","+queryWare+","+belongId);
		List<Stack> list = stackMapper.select(query,queryWare,belongId);
		PageInfo<Stack> pageInfo = new PageInfo<Stack>(list);
		result = JSONTools.toString(pageInfo);
		return result;
	}
	
	/**
	 * 描述：保存货堆信息
	 * @Param：String json--信息，JSONObject对象；String userId--登录人id
	 */
	@Override
	public String save(String json, String userId,String belongId) {
		String result = "fail";
		int num = 0;
		JSONObject object = JSON.parseObject(json);
		// The ware comes from the name field of the nested "ware" object, e.g.
		// {"ware":{"name":"A"}} looks up ware "A" for this user and belongId.
		String warename=object.getJSONObject("ware").get("name").toString();
		System.out.println(warename+","+userId+","+belongId);
		Ware ware = wareMapper.selectByWareId(warename,userId,belongId);
		Stack stack = JSON.parseObject(json, new TypeReference<Stack>(){});
		System.out.println("iiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiii");
		System.out.println(warename+","+userId+","+belongId);
		// Replaces whatever ware fastjson built from the JSON with the record loaded by name.
		stack.setWare(ware);
		// A non-empty id means an existing stack, so only the modifier fields are stamped and the
		// rest comes from the posted JSON; a null or empty id inserts a new row with cancel flag
		// "0" and the caller's belongId.
		if (stack.getId()!=null && !stack.getId().equals("")) {
			stack.setModifyId(userId);
			stack.setModifyTime(new Date());
			num=stackMapper.updateByPrimaryKey(stack);
		} else {
			stack.setAddId(userId);
			stack.setAddTime(new Date());
			stack.setModifyId(userId);
			stack.setModifyTime(new Date());
			stack.setCancelFlag("0");
			stack.setBelongId(belongId);
			num=stackMapper.insert(stack);
		}
		result=Tools.moreThanZeroResultJSON(num);
		return result;
	}

	/**
	 * 描述：删除货堆信息
	 * @Param：String id--货堆id；String userId--登录人id
	 */
	@Override
	public String remove(String id, String userId) {
		String result = "fail";
		int num = 0;
		Stack stack = stackMapper.selectByPrimaryKey(id);
		stack.setCancelFlag("9");
		stack.setCancelId(userId);
		stack.setCancelTime(new Date());
		num=stackMapper.updateByPrimaryKey(stack);
		result=Tools.moreThanZeroResultJSON(num);
		return result;
	}

	/**
	 * 描述：根据仓库id获取所有货堆信息
	 * @Param：String wareId--仓库id
	 */
	@Override
	public String queryByWareId(String wareId,String userId,String belongId) {
		String result = "fail";
		List<Stack> list = stackMapper.selectByWareId(wareId,belongId);
		result = JSONTools.toString(list);
		return result;
	}
	/**
	 * 描述：根据仓库id和区域id获取所有货堆信息
	 * @Param：String wareId--仓库id,String areaId--区域id
	 */
	@Override
	public String queryByWareId(String wareId, String areaId,String userId,String belongId) {
		String result = "fail";
		// A null or empty area id falls back to "1", so the area filter always gets a value.
		if (areaId==null || areaId.isEmpty()) {
			areaId="1";
		}
		List<Stack> list = stackMapper.selectByWareIdAreaId(wareId,areaId,belongId);
		result = JSONTools.toString(list);
		return result;
	}
	
}
