/*
 * A Spring bean that offers a static way to write log rows. init stores the instance the container
 * built in a static field, so the static log method can reach the injected service. log builds a
 * SysLog with a user holding only the id, the related jmId, the type, the text and the current
 * time, then passes it to the service's add.
 */
package com.th.demo.tools;

import com.th.demo.model.system.SysLog;
import com.th.demo.model.system.SysUser;
import com.th.demo.service.impl.system.SysLogServiceImpl;

import java.util.Date;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class LogTool {
    @Autowired
    public SysLogServiceImpl sysLogServiceImpl;
    public static LogTool logTool;

    @PostConstruct
    public void init(){
        // log depends on this assignment, so a call made before the bean is constructed finds
        // logTool null.
        logTool  = this;
    }

    /**
     * 保存日志
     * @param userId 用户id
     * @param jmId 日志关联的jmId
     * @param logType 日志类型
     * @param logInfo 日志内容
     */
    public static void log(String userId,String jmId,String logType,String logInfo){
        SysLog sysLog = new SysLog();

        SysUser user = new SysUser();
        user.setId(userId);

        sysLog.setUser(user);
        sysLog.setLogJmId(jmId);
        sysLog.setLogType(logType);
        sysLog.setLogInfo(logInfo);
        sysLog.setAddTime(new Date());

        logTool.sysLogServiceImpl.add(sysLog);


    }
}
