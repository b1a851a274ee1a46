/*
 * Declares key-based access to log records, a filtered list query, and a query that returns a
 * date-time as a String rather than a Date.
 */
package com.th.demo.mapping.system;

import com.th.demo.model.system.SysLog;

import java.util.Date;
import java.util.List;

public interface SysLogMapper {
    int deleteByPrimaryKey(String id);

    int insert(SysLog record);

    int insertSelective(SysLog record);

    SysLog selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(SysLog record);

    int updateByPrimaryKey(SysLog record);

    /**
     * Takes eight positional filters: two Dates, then six Strings. Swapping two of the Strings
     * still compiles, so callers must keep this exact order.
     */
    List<SysLog> selectByParam(Date startTime,Date endTime,String userName,String operation,String content,String ip,String module,String status);

    String selectDateTime();

}
