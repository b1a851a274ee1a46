/*
 * Declares access to role records by String key, plus three list queries that each take a belongId
 * as their last argument.
 */
package com.th.demo.mapping.system;

import com.th.demo.model.system.SysRole;

import java.util.List;

public interface SysRoleMapper {
    int deleteByPrimaryKey(String id);

    int insert(SysRole record);

    int insertSelective(SysRole record);

    SysRole selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(SysRole record);

    int updateByPrimaryKey(SysRole record);

    List<SysRole> select(String query, String belongId);

    /**
     * Takes the same argument order, userId then belongId, as selectSystemRoleByUserid below, and
     * has the same return type; only the method name tells them apart.
     */
    List<SysRole> selectUserRoleByUserid(String userId, String belongId);

    List<SysRole> selectSystemRoleByUserid(String userId, String belongId);

}
