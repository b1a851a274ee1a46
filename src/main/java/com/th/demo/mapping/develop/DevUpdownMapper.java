/*
 * Declares key-based insert, read, update and delete operations for DevUpdown records, plus one
 * list query.
 */
package com.th.demo.mapping.develop;

import com.th.demo.model.develop.DevUpdown;

import java.util.List;

public interface DevUpdownMapper {
    int deleteByPrimaryKey(String id);

    int insert(DevUpdown record);

    int insertSelective(DevUpdown record);

    DevUpdown selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(DevUpdown record);

    int updateByPrimaryKey(DevUpdown record);
    
    /**
     * Takes no filter arguments.
     */
    List<DevUpdown> select();
}
