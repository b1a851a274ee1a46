/*
 * Declares adding one SysLog entry, which returns an int.
 */
package com.th.demo.service.system;

import com.th.demo.model.system.SysLog;

public interface SysLogService {

	public int add(SysLog sysLog);
}
