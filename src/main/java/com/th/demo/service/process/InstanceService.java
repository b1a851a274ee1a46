package com.th.demo.service.process;

import org.activiti.engine.runtime.ProcessInstance;

/**
 * 功能：启动流程实例对外服务接口
 */
public interface InstanceService {

	/** 开始流程实例 */
	ProcessInstance start(String key, String userId) throws Exception;
}
