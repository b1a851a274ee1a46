/*
 * Stores one operation log entry by handing the given SysLog to SysLogMapper.insert and returning
 * that call's int result unchanged; no fields are filled or checked here.
 */
package com.th.demo.service.impl.system;

import com.th.demo.mapping.system.SysLogMapper;
import com.th.demo.model.system.SysLog;
import com.th.demo.service.system.SysLogService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 描述：操作日志
 */
@Service("SysLogService")
public class SysLogServiceImpl implements SysLogService {

	@Autowired
	public SysLogMapper sysLogMapper;

	/**
	 * 描述：保存一条日志
	 * @Param：SysLog sysLog--日志
	 */
	@Override
	public int add(SysLog sysLog) {
		return sysLogMapper.insert(sysLog);
	}
}
