/*
 * Declares menu operations: main and per-user menu lists, a paged search by parent id, app menus,
 * lookup by code, save, and remove.
 */
package com.th.demo.service.system;

import com.th.demo.model.system.SysMenu;

import java.util.List;

public interface SysMenuService {

	public List<SysMenu> queryMainMenu();

	public String query(int page, int rows, String pid, String userId);

	public String queryAppMenu(String userId);

	/**
	 * save takes each menu field as a separate String, plus the acting user's id.
	 */
	public String save(String id, String menuPid, String menuCode, String menuName, String menuOpenBs, String menuBsIcon, String menuShow, String userId);

	public String remove(String id, String userId);

	public String queryByMenuCode(String code);

	public List<SysMenu> queryByUserId(String userId);

	public String queryByUserIdForRoleMenu(String userId);
}
