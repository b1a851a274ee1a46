/*
 * Links users to departments and posts. It lists a user's assignments with names, finds users who
 * hold given posts in given departments, adds an assignment, and voids one. SysUserDeptPostMapper
 * handles the assignment rows and SysUserMapper handles the department-and-post user lookup.
 * Writes return the affected-row count converted by Tools.moreThanZeroResultJSON.
 */
package com.th.demo.service.impl.system;

import com.th.demo.mapping.system.SysUserDeptPostMapper;
import com.th.demo.mapping.system.SysUserMapper;
import com.th.demo.model.system.SysUser;
import com.th.demo.model.system.SysUserDeptPost;
import com.th.demo.model.system.SysUserDeptPostShow;
import com.th.demo.service.system.SysUserDeptPostService;
import com.th.demo.tools.Tools;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 描述：系统管理 用户部门岗位
 */
@Service("SysUserDeptPostService")
public class SysUserDeptPostServiceImpl implements SysUserDeptPostService {

	@Autowired
	public SysUserDeptPostMapper sysUserDeptPostMapper;

	@Autowired
	public SysUserMapper sysUserMapper;

	/**
	 * 描述：查询用户的部门岗位（带部门、岗位名称）
	 * @Param：String userId--用户id
	 */
	@Override
	public List<SysUserDeptPostShow> query(String userId) {
		return sysUserDeptPostMapper.select(userId);
	}

	/**
	 * 描述：查询在某部门担任某岗位的用户
	 * @Param：String deptId--部门id；String postId--岗位id，多个用逗号分隔
	 */
	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List<SysUser> queryByDeptPost(String deptId, String postId) {
		// 映射方法声明的值类型为Integer[]，而id为字符串，这里按字符串数组传入
		Map map = new HashMap();
		// Both ids are split on commas, so "d1,d2" becomes {"d1","d2"} and a value without commas
		// becomes a one-element array. Neither argument may be null, because split is called on
		// each.
		map.put("deptId", deptId.split(","));
		map.put("postId", postId.split(","));
		return sysUserMapper.selectByDeptPost(map);
	}

	/**
	 * 描述：保存用户部门岗位
	 * @Param：String userId--用户id；String deptId--部门id；String postId--岗位id；String addId--登录人id
	 */
	@Override
	public String save(String userId, String deptId, String postId, String addId) {
		SysUserDeptPost record = new SysUserDeptPost();
		record.setUserId(userId);
		record.setDeptId(deptId);
		record.setPostId(postId);
		record.setAddId(addId);
		record.setAddTime(new Date());
		// Each save inserts a new row with flag 0; it never looks for an existing assignment
		// first.
		record.setCancelFlag("0");
		int num = sysUserDeptPostMapper.insert(record);
		return Tools.moreThanZeroResultJSON(num);
	}

	/**
	 * 描述：删除用户部门岗位（作废）
	 * @Param：String id--用户部门岗位id；String userId--登录人id
	 */
	@Override
	public String remove(String id, String userId) {
		SysUserDeptPost record = new SysUserDeptPost();
		record.setId(id);
		record.setCancelId(userId);
		record.setCancelTime(new Date());
		// Unlike the other removes here, no cancel flag is set; the record carries only the id,
		// the canceller and the time into deleteByUpdate9.
		int num = sysUserDeptPostMapper.deleteByUpdate9(record);
		return Tools.moreThanZeroResultJSON(num);
	}
}
