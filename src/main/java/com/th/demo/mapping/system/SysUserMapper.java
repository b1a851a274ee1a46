/*
 * Declares user access by String key, plus several lookups: by code and name, by description
 * within a belongId, by login parameter, by department and post arrays, by department, and an
 * admin query.
 */
package com.th.demo.mapping.system;

import com.th.demo.model.system.SysUser;

import java.util.List;
import java.util.Map;

public interface SysUserMapper {
    int deleteByPrimaryKey(String id);

    int insert(SysUser record);

    int insertSelective(SysUser record);

    SysUser selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(SysUser record);

    int updateByPrimaryKey(SysUser record);

    List<SysUser> selectAll();

    /**
     * Takes userCode before userName; both are Strings, so swapped arguments still compile.
     */
    List<SysUser> selectUser(String userCode,String userName);

    List<SysUser> select(String userDesc,String belongId);

    /**
     * Returns one user for the login parameter, so that parameter is expected to match at most one
     * row.
     */
    SysUser selectUserByLogin(String param);

    /**
     * Keys deptId and postId, each an array of ids; the caller puts String arrays in, not Integer[].
     */
    List<SysUser> selectByDeptPost(Map<String, Integer[]> map);

    /**
     * Returns a list of users, not a single match, for one parameter.
     */
    List<SysUser> selectPassWord(String param);

    List<SysUser> selectByDept(String param);

    /**
     * Its parameter is named id, but the method name refers to a user name; it returns one user.
     */
    SysUser selectByUserName(String id);

    List<SysUser> selectByAdmin(String param);
}
