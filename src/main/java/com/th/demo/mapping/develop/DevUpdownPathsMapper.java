/*
 * Declares data operations for DevUpdownPaths records, keyed by their own String id and also
 * grouped under a parent fid.
 */
package com.th.demo.mapping.develop;

import com.th.demo.model.develop.DevUpdownPaths;

import java.util.List;

public interface DevUpdownPathsMapper {
    int deleteByPrimaryKey(String id);

    int insert(DevUpdownPaths record);

    int insertSelective(DevUpdownPaths record);

    DevUpdownPaths selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(DevUpdownPaths record);

    int updateByPrimaryKey(DevUpdownPaths record);
    
    /**
     * Removes every record under the shared fid, not one record by its id.
     */
    int deleteByFid(String fid);
    
    List<DevUpdownPaths> selectByFid(String fid);
}
