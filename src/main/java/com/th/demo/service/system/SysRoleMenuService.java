/*
 * Declares role-menu reads and a save that replaces a role's menus from JSON arrays of checked,
 * half-checked and leaf ids.
 */
package com.th.demo.service.system;

public interface SysRoleMenuService {

	public String queryByRoleId(String roleId, String userId, String belongId);

	public String save(String roleId, String checkedMenuIdLeaf, String checkedMenuId, String halfCheckMenuId, String userId);

	public String queryByRoleIdOnlyLeaf(String roleId);
}
