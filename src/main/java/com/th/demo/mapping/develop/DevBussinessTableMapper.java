/*
 * Declares the data operations for business-table records keyed by a String id, with lookups by
 * table name, process name and process definition id.
 */
package com.th.demo.mapping.develop;

import com.th.demo.model.develop.DevBussinessTable;
import com.th.demo.model.develop.DevCodeMechine;

import java.util.List;

public interface DevBussinessTableMapper {
    int deleteByPrimaryKey(String id);

    int insert(DevBussinessTable record);

    int insertSelective(DevBussinessTable record);

    DevBussinessTable selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(DevBussinessTable record);

    int updateByPrimaryKey(DevBussinessTable record);
    
    /**
     * Yields DevCodeMechine rows, not DevBussinessTable records, unlike the other lookups here.
     */
    List<DevCodeMechine> selectFeildByTableName(String name);
    
    /**
     * Filters by a part of the table name; a null or empty tableName lists every row not cancelled.
     */
    List<DevBussinessTable> select(String tableName);
    
    List<DevBussinessTable> selectByTableName(String tableName);
    
    List<DevBussinessTable> selectByProcessName(String processName);
    
    /**
     * Takes the same argument as selectByTableName but yields one record instead of a list.
     */
    DevBussinessTable selectByTableNameSingleResult(String tableName);
    
    DevBussinessTable selectByProcessDefinitionId(String processDefinitionId);
}
