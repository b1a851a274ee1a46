package com.th.demo.service.process;

import java.util.Map;

/**
 * 功能：流程启动对外服务接口
 */
public interface ProcessService {

	/** 根据流程定义id启动流程实例 */
	String startWithProcessId(String ProcessId, String userId, Map<String, Object> map);

	/** 根据流程定义key启动流程实例 */
	String startWithProcessKey(String ProcessKey, String userId, Map<String, Object> map);

	/** 根据流程实例id判断流程状态 */
	String getProcessStatus(String processInstanceId);
}
