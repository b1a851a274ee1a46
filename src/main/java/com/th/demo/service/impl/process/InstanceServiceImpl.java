/*
 * Starts a workflow process instance by definition key on behalf of a user, through the Activiti
 * RuntimeService.
 */
package com.th.demo.service.impl.process;

import com.th.demo.service.process.InstanceService;

import java.util.HashMap;
import java.util.Map;

import org.activiti.engine.IdentityService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.runtime.ProcessInstance;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 描述：启动流程实例对外服务接口 服务实现类
 */
@Service("InstanceService")
public class InstanceServiceImpl implements InstanceService {
	
	@Autowired
	private RuntimeService runtimeService;
	
	@Autowired
	private IdentityService identityService;
	
	/**
	 * 描述：开始流程实例
	 * @Param：String key--自定义的流程定义的key；String userId--发起该流程实例的用户
	 */
	@Override
	public ProcessInstance start(String key, String userId) throws Exception {
		// The variable map stays empty, so the instance starts without process variables.
		Map<String, Object> map = new HashMap<String, Object>();
		//发起流程实例时，应添加userId
		identityService.setAuthenticatedUserId(userId);
		// Activiti holds the user set above per thread and stores it as the starter of the
		// instance created here, so setting it must come first.
		return runtimeService.startProcessInstanceByKey(key, map);
	}
	
}
