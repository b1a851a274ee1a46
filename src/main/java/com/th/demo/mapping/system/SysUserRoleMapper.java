/*
 * Declares user-to-role link records with key-based access and a delete by user and role pair.
 */
package com.th.demo.mapping.system;

import com.th.demo.model.system.SysUserRole;

public interface SysUserRoleMapper {
    int deleteByPrimaryKey(String id);

    /**
     * Takes userId before roleId; SysRoleMenuMapper.deleteByRoleMenu puts the role id first.
     */
    int deleteByUserRole(String userId, String roleId);

    int insert(SysUserRole record);

    int insertSelective(SysUserRole record);

    SysUserRole selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(SysUserRole record);

    int updateByPrimaryKey(SysUserRole record);
}
