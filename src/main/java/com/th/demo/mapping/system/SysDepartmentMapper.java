/*
 * Declares access to department records: insert, read, update and delete by a String key, plus
 * list lookups by one free parameter, a parent id (fid) and a user id.
 */
package com.th.demo.mapping.system;

import com.th.demo.model.system.SysDepartment;

import java.util.List;

public interface SysDepartmentMapper {
    int deleteByPrimaryKey(String id);

    int insert(SysDepartment record);

    int insertSelective(SysDepartment record);

    SysDepartment selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(SysDepartment record);

    int updateByPrimaryKey(SysDepartment record);

    List<SysDepartment> selectByParam(String param);

    List<SysDepartment> selectByFid(String fid);

    List<SysDepartment> selectByUserId(String userId);

    /**
     * Takes a whole department record rather than an id, unlike deleteByPrimaryKey, and returns an
     * int count.
     */
    int deleteByUpdate9(SysDepartment record);
}
