/*
 * Declares the data operations for table-property records keyed by a String id, with reads and
 * deletes grouped by table name or business name.
 */
package com.th.demo.mapping.develop;

import com.th.demo.model.develop.DevTableProperty;

import java.util.List;

public interface DevTablePropertyMapper {
    int deleteByPrimaryKey(String id);

    int insert(DevTableProperty record);

    int insertSelective(DevTableProperty record);

    DevTableProperty selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(DevTableProperty record);

    int updateByPrimaryKey(DevTableProperty record);
    
    List<DevTableProperty> selectByBussinessName(String bussinessName);
    
    int deleteByUpdate9(DevTableProperty record);
    
    /**
     * Filters on a table label, while the other list lookups here take a table name or a business
     * name.
     */
    List<DevTableProperty> select(String tableLabel);
    
    /**
     * Takes the same tableName argument as selectByTableName.
     */
    List<DevTableProperty> selectForGenerateVueForm(String tableName);
    
    List<DevTableProperty> selectByTableName(String tableName);
    
    int deleteByTableName(String tableName);
}
