/*
 * Declares only key-based operations for server log records: two inserts, two updates and a delete
 * returning int counts, and a read returning one record.
 */
package com.th.demo.mapping.system;

import com.th.demo.model.system.SysLogServer;

public interface SysLogServerMapper {
    int deleteByPrimaryKey(String id);

    int insert(SysLogServer record);

    int insertSelective(SysLogServer record);

    SysLogServer selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(SysLogServer record);

    int updateByPrimaryKey(SysLogServer record);
}
