/*
 * Handles user accounts: paged and unpaged searches by description, listing by department, save
 * from a JSON object, voiding, changing one's own password, and looking up a user's name. Searches
 * return date-formatted JSON from JSONTools. Writes go through updateByPrimaryKeySelective or
 * insert and report the row count through Tools.moreThanZeroResultJSON. updatePassword reads the
 * stored user first and writes only when the supplied old password matches.
 */
package com.th.demo.service.impl.system;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.th.demo.mapping.system.SysUserMapper;
import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.system.SysUser;
import com.th.demo.service.system.SysUserService;
import com.th.demo.tools.JSONTools;
import com.th.demo.tools.Tools;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 描述：系统管理 用户
 */
@Service("SysUserService")
public class SysUserServiceImpl implements SysUserService {

	@Autowired
	public SysUserMapper sysUserMapper;

	/**
	 * 描述：条件分页查询本单位用户
	 * @Param：String userDesc--查询条件
	 */
	@Override
	public String query(int page, int rows, String userDesc, String userId, String belongId) {
		// Paging must be set right before the select, because PageHelper binds to the next query
		// on this thread. The unpaged overload below calls the same select without it and gets
		// every match.
		PageHelper.startPage(page, rows);
		List<SysUser> list = sysUserMapper.select(userDesc, belongId);
		PageInfo<SysUser> pageInfo = new PageInfo<SysUser>(list);
		return JSONTools.toStringyyyyMMddHHmmss(pageInfo);
	}

	/**
	 * 描述：条件查询用户（不分页），条件为空查询全部
	 * @Param：String userDesc--查询条件；String belongId--所属单位
	 */
	@Override
	public String query(String userDesc, String belongId) {
		List<SysUser> list = sysUserMapper.select(userDesc, belongId);
		return JSONTools.toStringyyyyMMddHHmmss(list);
	}

	/**
	 * 描述：查询部门下的用户
	 * @Param：String deptId--部门id
	 */
	@Override
	public String queryByDept(String deptId) {
		List<SysUser> list = sysUserMapper.selectByDept(deptId);
		return JSONTools.toStringyyyyMMddHHmmss(list);
	}

	/**
	 * 描述：保存用户，id为空新增，否则修改（密码为空时不修改）
	 * @Param：String json--用户信息，JSONObject对象；String userId--登录人id
	 */
	@Override
	public String save(String json, String userId, String belongId) {
		int num;
		SysUser user = JSON.parseObject(json, new TypeReference<SysUser>(){});
		// A null or empty id inside the JSON means a new user.
		if (user.getId() != null && !user.getId().equals("")) {
			//修改
			user.setModifyId(userId);
			user.setModifyTime(new Date());
			// Only an empty string is cleared to null. A null password stays null, and any
			// non-empty value is passed on to the update.
			if (user.getPassword() != null && user.getPassword().equals("")) {
				user.setPassword(null);
			}
			num = sysUserMapper.updateByPrimaryKeySelective(user);
		} else {
			//新增
			user.setAddId(userId);
			user.setAddTime(new Date());
			user.setCancelFlag("0");
			// belongId is taken from the parameter only for new users.
			user.setBelongId(belongId);
			num = sysUserMapper.insert(user);
		}
		return Tools.moreThanZeroResultJSON(num);
	}

	/**
	 * 描述：删除用户（作废）
	 * @Param：String id--用户id；String userId--登录人id
	 */
	@Override
	public String remove(String id, String userId) {
		SysUser user = new SysUser(id);
		user.setCancelFlag("9");
		user.setCancelId(userId);
		user.setCancelTime(new Date());
		int num = sysUserMapper.updateByPrimaryKeySelective(user);
		return Tools.moreThanZeroResultJSON(num);
	}

	/**
	 * 描述：修改登录人密码，原密码正确才修改
	 * @Param：String userId--登录人id；String oldPassword--原密码；String newPassword--新密码
	 */
	@Override
	public String updatePassword(String userId, String oldPassword, String newPassword) {
		SysUser user = sysUserMapper.selectByPrimaryKey(userId);
		if (user == null) {
			return JSONTools.toString(ResponseCodeMsg.CODE_NULL, ResponseCodeMsg.MSG_NULL);
		}
		// A null oldPassword is rejected the same way as a wrong one, and both cases return before
		// anything is written.
		if (oldPassword == null || !oldPassword.equals(user.getPassword())) {
			return JSONTools.toString(ResponseCodeMsg.CODE_EX, "原密码错误！");
		}
		// A fresh record built from userId receives the new password and the modify stamp; the
		// loaded user is used only for the comparison.
		SysUser record = new SysUser(userId);
		record.setPassword(newPassword);
		record.setModifyId(userId);
		record.setModifyTime(new Date());
		int num = sysUserMapper.updateByPrimaryKeySelective(record);
		return Tools.moreThanZeroResultJSON(num);
	}

	/**
	 * 描述：根据用户id查询用户姓名（直接返回姓名）
	 * @Param：String userId--用户id
	 */
	@Override
	public String queryByUserId(String userId) {
		SysUser user = sysUserMapper.selectByPrimaryKey(userId);
		// Returns the bare name, not JSON; an unknown id gives an empty string.
		return user == null ? "" : user.getUserName();
	}
}
