/*
 * Declares the role-to-menu link records: key-based access, lookups by role, and deletes by role
 * alone or by a role and menu pair.
 */
package com.th.demo.mapping.system;

import com.th.demo.model.system.SysRoleMenu;

import java.util.List;

public interface SysRoleMenuMapper {
    int deleteByPrimaryKey(String id);

    /**
     * Takes roleId before menuId, as selectByRoleIdMenuId does; SysUserRoleMapper.deleteByUserRole
     * puts the user id first.
     */
    int deleteByRoleMenu(String roleId,String menuId);

    int insert(SysRoleMenu record);

    int insertSelective(SysRoleMenu record);

    SysRoleMenu selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(SysRoleMenu record);

    int updateByPrimaryKey(SysRoleMenu record);

    List<SysRoleMenu> selectByRoleId(String roleId);

    int deleteByRoleId(String roleId);

    List<SysRoleMenu> queryByRoleIdOnlyLeaf(String roleId);

    /**
     * Returns one link, so a role and menu pair is expected to match at most one row.
     */
    SysRoleMenu selectByRoleIdMenuId(String roleId,String menuId);

}
