/*
 * Declares access to dictionary entries by String key, plus two list queries: one by a single
 * free-form parameter and one by dictionary type.
 */
package com.th.demo.mapping.system;

import com.th.demo.model.system.SysDic;

import java.util.List;

import javax.annotation.Resource;

@Resource
public interface SysDicMapper {
    int deleteByPrimaryKey(String id);

    int insert(SysDic record);

    int insertSelective(SysDic record);

    SysDic selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(SysDic record);

    int updateByPrimaryKey(SysDic record);

    /**
     * Takes a single String parameter and can return many entries.
     */
    List<SysDic> select(String param);

    List<SysDic> selectByDicType(String dicType);
}
