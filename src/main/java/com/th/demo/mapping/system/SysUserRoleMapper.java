package com.th.demo.mapping.system;

import com.th.demo.model.system.SysUserRole;

public interface SysUserRoleMapper {
    int deleteByPrimaryKey(String id);

    /**
     * userId comes first, then roleId; both are Strings, so reversed arguments compile.
     */
    int deleteByUserRole(String userId, String roleId);

    int insert(SysUserRole record);

    int insertSelective(SysUserRole record);

    SysUserRole selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(SysUserRole record);

    int updateByPrimaryKey(SysUserRole record);
}
