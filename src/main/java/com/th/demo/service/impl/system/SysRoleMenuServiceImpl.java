/*
 * Reads and rewrites the menus granted to a role. save replaces the role's whole menu set in one
 * transaction: it deletes the existing rows, then inserts one row for each checked or half-checked
 * menu id and flags those also listed as leaves. The two queries return either the full set or
 * only the leaf rows as date-formatted JSON.
 */
package com.th.demo.service.impl.system;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.th.demo.mapping.system.SysRoleMenuMapper;
import com.th.demo.model.system.SysRoleMenu;
import com.th.demo.service.system.SysRoleMenuService;
import com.th.demo.tools.JSONTools;
import com.th.demo.tools.Tools;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 描述：系统管理 角色菜单
 */
@Service("SysRoleMenuService")
public class SysRoleMenuServiceImpl implements SysRoleMenuService {

	@Autowired
	public SysRoleMenuMapper sysRoleMenuMapper;

	/**
	 * 描述：查询角色的全部菜单（全选和半选）
	 * @Param：String roleId--角色id
	 */
	@Override
	public String queryByRoleId(String roleId, String userId, String belongId) {
		List<SysRoleMenu> list = sysRoleMenuMapper.selectByRoleId(roleId);
		return JSONTools.toStringyyyyMMddHHmmss(list);
	}

	/**
	 * 描述：保存角色菜单，先删除角色原有菜单，再保存全选和半选的菜单
	 * @Param：String roleId--角色id；checkedMenuIdLeaf--选中的叶子菜单id；checkedMenuId--选中的菜单id；
	 * halfCheckMenuId--半选的菜单id，均为json数组；String userId--登录人id
	 */
	@Override
	@Transactional
	public String save(String roleId, String checkedMenuIdLeaf, String checkedMenuId, String halfCheckMenuId, String userId) {
		// The delete runs first so the inserts below form the complete new set; @Transactional
		// rolls the delete back if an insert throws an unchecked exception.
		int num = sysRoleMenuMapper.deleteByRoleId(roleId);

		List<String> leaf = Arrays.asList(parse(checkedMenuIdLeaf));
		String[] checked = parse(checkedMenuId);
		String[] half = parse(halfCheckMenuId);
		// Checked ids come first, then half-checked ones. With 2 checked ids and 1 half id, all
		// has length 3 and the half id sits at index 2.
		String[] all = new String[checked.length + half.length];
		System.arraycopy(checked, 0, all, 0, checked.length);
		System.arraycopy(half, 0, all, checked.length, half.length);
		for (int i = 0; i < all.length; i++) {
			SysRoleMenu roleMenu = new SysRoleMenu();
			roleMenu.setRoleId(roleId);
			roleMenu.setMenuId(all[i]);
			// The leaf flag is 1 only when the id also appears in checkedMenuIdLeaf; half-checked
			// ids not in that list get 0.
			roleMenu.setLeafFlag(leaf.contains(all[i]) ? "1" : "0");
			roleMenu.setAddId(userId);
			roleMenu.setAddTime(new Date());
			// num keeps only the last insert's count. When both arrays are empty the loop is
			// skipped and the delete count is returned instead.
			num = sysRoleMenuMapper.insert(roleMenu);
		}
		return Tools.moreThanZeroResultJSON(num);
	}

	/**
	 * 描述：查询角色选中的叶子菜单（用于菜单树勾选）
	 * @Param：String roleId--角色id
	 */
	@Override
	public String queryByRoleIdOnlyLeaf(String roleId) {
		List<SysRoleMenu> list = sysRoleMenuMapper.queryByRoleIdOnlyLeaf(roleId);
		return JSONTools.toStringyyyyMMddHHmmss(list);
	}

	/**
	 * Turns a JSON array of strings such as ["a","b"] into a String array. Null or empty input
	 * yields an empty array, so the caller's loop runs zero times.
	 */
	private String[] parse(String ids) {
		if (ids == null || ids.equals("")) {
			return new String[0];
		}
		return JSON.parseObject(ids, new TypeReference<String[]>(){});
	}
}
