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

    /**
     * Both filters are plain Strings known only by position; swapping them compiles silently.
     */
    List<SysRole> select(String param, String param2);

    /**
     * Takes the same two Strings in the same order as selectSystemRoleByUserid.
     */
    List<SysRole> selectUserRoleByUserid(String param1, String param2);

    List<SysRole> selectSystemRoleByUserid(String param1, String param2);

}
