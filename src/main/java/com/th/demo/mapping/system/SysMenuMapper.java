/*
 * Declares menu access by String key, plus lookups by user, role, parent menu id and menu code, a
 * full list, a main-menu list and an app-menu list per user.
 */
package com.th.demo.mapping.system;

import com.th.demo.model.system.SysMenu;

import java.util.List;

public interface SysMenuMapper {
    int deleteByPrimaryKey(String id);

    int insert(SysMenu record);

    int insertSelective(SysMenu record);

    SysMenu selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(SysMenu record);

    int updateByPrimaryKey(SysMenu record);

    List<SysMenu> selectByUserId(String userId);

    List<SysMenu> selectAll();

    List<SysMenu> selectByMenuPid(String menuPid);

    List<SysMenu> selectByRoleId(String roleId);

    List<SysMenu> selectMainMenu();

    List<SysMenu> selectAppMenuByUserId(String userId);

    /**
     * Takes a whole menu record rather than an id, like the department mapper's method of the same
     * name.
     */
    int deleteByUpdate9(SysMenu record);

    /**
     * Returns plain Strings, not menu records.
     */
    List<String> selectTableName();

    /**
     * Returns a single menu, so a menu code is expected to match at most one row.
     */
    SysMenu selectByMenuCode(String menuCode);

    List<SysMenu> selectByUserIdForRoleMenu(String userId);
}
