/*
 * Manages roles: a paged search, save from a JSON object, void by id, and two lookups of the roles
 * a chosen user lacks or already holds. Query results are serialized with
 * JSONTools.toStringyyyyMMddHHmmss, and writes report the mapper's affected-row count through
 * Tools.moreThanZeroResultJSON.
 */
package com.th.demo.service.impl.system;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.th.demo.mapping.system.SysRoleMapper;
import com.th.demo.model.system.SysRole;
import com.th.demo.service.system.SysRoleService;
import com.th.demo.tools.JSONTools;
import com.th.demo.tools.Tools;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 描述：系统管理 角色
 */
@Service("SysRoleService")
public class SysRoleServiceImpl implements SysRoleService {

	@Autowired
	public SysRoleMapper sysRoleMapper;

	/**
	 * 描述：条件分页查询本单位角色
	 * @Param：String query--查询条件
	 */
	@Override
	public String query(int page, int rows, String query, String userId, String belongId) {
		// This must stay directly before the select, since PageHelper limits only the next query;
		// belongId is passed to the select along with the search text.
		PageHelper.startPage(page, rows);
		List<SysRole> list = sysRoleMapper.select(query, belongId);
		PageInfo<SysRole> pageInfo = new PageInfo<SysRole>(list);
		return JSONTools.toStringyyyyMMddHHmmss(pageInfo);
	}

	/**
	 * 描述：保存角色
	 * @Param：String json--角色信息，JSONObject对象；String userId--登录人id
	 */
	@Override
	public String save(String json, String userId, String belongId) {
		int num;
		// The whole role comes from the client JSON, so the id inside it decides between update
		// and insert.
		SysRole role = JSON.parseObject(json, new TypeReference<SysRole>(){});
		if (role.getId() != null && !role.getId().equals("")) {
			//修改
			role.setModifyId(userId);
			role.setModifyTime(new Date());
			// On update, belongId is not set from the parameter; the selective update receives
			// whatever the JSON carried.
			num = sysRoleMapper.updateByPrimaryKeySelective(role);
		} else {
			//新增
			role.setAddId(userId);
			role.setAddTime(new Date());
			role.setCancelFlag("0");
			// belongId is stamped only on new roles, tying each inserted role to the belongId
			// passed in.
			role.setBelongId(belongId);
			num = sysRoleMapper.insert(role);
		}
		return Tools.moreThanZeroResultJSON(num);
	}

	/**
	 * 描述：删除角色（作废）
	 * @Param：String id--角色id；String userId--登录人id
	 */
	@Override
	public String remove(String id, String userId) {
		SysRole role = new SysRole();
		role.setId(id);
		// Voiding writes flag 9 with the canceller and the time instead of removing the row.
		role.setCancelFlag("9");
		role.setCancelId(userId);
		role.setCancelTime(new Date());
		int num = sysRoleMapper.updateByPrimaryKeySelective(role);
		return Tools.moreThanZeroResultJSON(num);
	}

	/**
	 * 描述：查询本单位中用户还没有的角色
	 * @Param：String selectUserId--所选用户id
	 */
	@Override
	public String querySystemRole(String selectUserId, String userId, String belongId) {
		List<SysRole> list = sysRoleMapper.selectSystemRoleByUserid(selectUserId, belongId);
		return JSONTools.toStringyyyyMMddHHmmss(list);
	}

	/**
	 * 描述：查询用户已有的角色
	 * @Param：String selectUserId--所选用户id
	 */
	@Override
	public String queryUserRole(String selectUserId, String userId, String belongId) {
		List<SysRole> list = sysRoleMapper.selectUserRoleByUserid(selectUserId, belongId);
		return JSONTools.toStringyyyyMMddHHmmss(list);
	}
}
