/*
 * Serves menu maintenance through SysMenuMapper. It provides menu lists for the main view, the
 * app, a user's roles and role setup, along with a paged child query and a lookup by code. A save
 * inserts or updates depending on the id, and a soft delete handles removal. Lists returned as
 * objects go to callers unchanged, the other results are serialized to strings, and writes return
 * the affected-row count wrapped by Tools.moreThanZeroResultJSON.
 */
package com.th.demo.service.impl.system;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.th.demo.mapping.system.SysMenuMapper;
import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.system.SysMenu;
import com.th.demo.service.system.SysMenuService;
import com.th.demo.tools.JSONTools;
import com.th.demo.tools.Tools;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 描述：系统管理 菜单
 */
@Service("SysMenuService")
public class SysMenuServiceImpl implements SysMenuService {

	@Autowired
	public SysMenuMapper sysMenuMapper;

	/**
	 * 描述：查询主菜单（全部有效菜单）
	 */
	@Override
	public List<SysMenu> queryMainMenu() {
		return sysMenuMapper.selectMainMenu();
	}

	/**
	 * 描述：按上级菜单分页查询子菜单
	 * @Param：String pid--上级菜单id
	 */
	@Override
	public String query(int page, int rows, String pid, String userId) {
		// The paging set here applies to the next query on this thread, so the mapper call must
		// come right after it.
		PageHelper.startPage(page, rows);
		List<SysMenu> list = sysMenuMapper.selectByMenuPid(pid);
		PageInfo<SysMenu> pageInfo = new PageInfo<SysMenu>(list);
		return JSONTools.toStringyyyyMMddHHmmss(pageInfo);
	}

	/**
	 * 描述：查询用户可用的APP菜单
	 * @Param：String userId--用户id
	 */
	@Override
	public String queryAppMenu(String userId) {
		List<SysMenu> list = sysMenuMapper.selectAppMenuByUserId(userId);
		return JSONTools.toString(list);
	}

	/**
	 * 描述：保存菜单，id为空新增，否则修改
	 * @Param：菜单各字段；String userId--登录人id
	 */
	@Override
	public String save(String id, String menuPid, String menuCode, String menuName, String menuOpenBs, String menuBsIcon, String menuShow, String userId) {
		int num;
		SysMenu menu = new SysMenu();
		menu.setMenuPid(menuPid);
		menu.setMenuCode(menuCode);
		menu.setMenuName(menuName);
		menu.setMenuOpenBs(menuOpenBs);
		menu.setMenuBsIcon(menuBsIcon);
		menu.setMenuShow(menuShow);
		// A null or empty id means insert; the cancel flag "0" is set only on insert, so an update
		// does not set the cancel flag.
		if (id != null && !id.equals("")) {
			//修改
			menu.setId(id);
			menu.setModifyId(userId);
			menu.setModifyTime(new Date());
			num = sysMenuMapper.updateByPrimaryKeySelective(menu);
		} else {
			//新增
			menu.setAddId(userId);
			menu.setAddTime(new Date());
			menu.setCancelFlag("0");
			num = sysMenuMapper.insert(menu);
		}
		return Tools.moreThanZeroResultJSON(num);
	}

	/**
	 * 描述：删除菜单（作废）
	 * @Param：String id--菜单id；String userId--登录人id
	 */
	@Override
	public String remove(String id, String userId) {
		SysMenu menu = new SysMenu();
		menu.setId(id);
		menu.setCancelId(userId);
		menu.setCancelTime(new Date());
		int num = sysMenuMapper.deleteByUpdate9(menu);
		return Tools.moreThanZeroResultJSON(num);
	}

	/**
	 * 描述：按菜单编码查询菜单
	 * @Param：String code--菜单编码
	 */
	@Override
	public String queryByMenuCode(String code) {
		SysMenu menu = sysMenuMapper.selectByMenuCode(code);
		// When no menu has the given code, the method returns the CODE_NULL reply rather than a
		// serialized null.
		if (menu == null) {
			return JSONTools.toString(ResponseCodeMsg.CODE_NULL, ResponseCodeMsg.MSG_NULL);
		}
		return JSONTools.toStringyyyyMMddHHmmss(menu);
	}

	/**
	 * 描述：查询用户通过角色拥有的菜单
	 * @Param：String userId--用户id
	 */
	@Override
	public List<SysMenu> queryByUserId(String userId) {
		return sysMenuMapper.selectByUserId(userId);
	}

	/**
	 * 描述：查询角色菜单配置所用的菜单树（登录人拥有的菜单）
	 * @Param：String userId--登录人id
	 */
	@Override
	public String queryByUserIdForRoleMenu(String userId) {
		List<SysMenu> list = sysMenuMapper.selectByUserIdForRoleMenu(userId);
		// The flat list is turned into a tree by Tools.getTree with "0" as the root id, the same
		// root the department tree uses.
		return JSONTools.toString(Tools.getTree(list, "0"));
	}
}
