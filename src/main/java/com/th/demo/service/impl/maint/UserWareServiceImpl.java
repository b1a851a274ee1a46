/*
 * Keeps the links between a user and the wares that user may use, scoped by belongId.
 * queryByUserId returns the linked ware ids as a JSON list, and save replaces a user's whole set
 * of links in one transaction.
 */
package com.th.demo.service.impl.maint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.th.demo.mapping.maint.UserWareMapper;
import com.th.demo.mapping.maint.WareMapper;
import com.th.demo.model.maint.UserWare;
import com.th.demo.service.maint.UserWareService;
import com.th.demo.tools.JSONTools;
import com.th.demo.tools.Tools;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 描述：智能仓储管理 用户仓库关联
 */
@Service("UserWareService")
public class UserWareServiceImpl implements UserWareService {
	
	@Autowired
	public WareMapper wareMapper;
	
	@Autowired
	public UserWareMapper userWareMapper;
	
	/**
	 * 描述：根据用户id获取关联的仓库id集合
	 * @Param：String userId--用户id
	 */
	@Override
	public String queryByUserId(String userId,String belongId) {
		String result = "fail";
		List<String> list = userWareMapper.selectByUserIdForUserWare(userId,belongId);
		result = JSONTools.toString(list);
		return result;
	}
	
	/**
	 * 描述：保存用户仓库关联
	 * @Param：String selectUserId--用户id；String selectWareId--仓库id集合，json串
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public String save(String selectUserId, String selectWareId,String userId,String belongId) {
		int num = 0;
		// All of the selected user's links in this belongId are deleted first, then one row is
		// inserted per ware id; because of rollbackFor = Exception, a failing insert also undoes
		// the delete.
		num = userWareMapper.deleteByUserIdBelongId(selectUserId,belongId);

		String[] strArr= JSON.parseObject(selectWareId, new TypeReference<String[]>(){});
		for (int i = 0; i < strArr.length; i++) { 
			UserWare userWare=new UserWare();
			userWare.setUserId(selectUserId);
			userWare.setWareId(strArr[i]);
			userWare.setBelongId(belongId);
			userWare.setAddId(userId);
			userWare.setAddTime(new Date());
			userWare.setCancelFlag("0");
			// num keeps only the last insert's count, e.g. ["w1","w2"] reports the count for w2;
			// an empty array leaves the delete count in num.
			num=userWareMapper.insert(userWare);
		}
		return Tools.moreThanZeroResultJSON(num);
	}
	
}
