/*
 * Starts Activiti process instances by definition id or by key for a given user and returns the
 * new instance id. It also reports whether an instance is still running. Both start methods set
 * the authenticated user on the current thread before creating the instance, so the engine records
 * who started it. They pass the caller's map through as process variables.
 */
package com.th.demo.service.impl.process;

import com.th.demo.mapping.system.SysUserMapper;
import com.th.demo.service.process.ProcessService;

import java.util.Map;

import org.activiti.engine.IdentityService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.runtime.ProcessInstance;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 描述：流程启动对外服务接口 服务实现类
 */
@Service("ProcessService")
public class ProcessServiceImpl implements ProcessService {
	
	@Autowired
	private TaskService taskService;
	
	@Autowired
	private RuntimeService runtimeService;
	
	@Autowired
	private IdentityService identityService;
	
	@Autowired
	private SysUserMapper sysUserMapper;
	
	/**
	 * 描述：根据流程定义id启动流程实例
	 * @Param：String ProcessId--流程定义的id；String userId--发起流程的用户;Map<String, Object> map--参数
	 */
	@Override
	public String startWithProcessId(String ProcessId, String userId, Map<String, Object> map) {
		//发起流程实例时，应添加userId
		identityService.setAuthenticatedUserId(userId);
		//启动流程(这其实不是一个启动过程，而是创建了一个流程实例)
		ProcessInstance pi = runtimeService.startProcessInstanceById(ProcessId, map);
		//获取启动流程的id
		return pi.getId();
	}
	
	/**
	 * 描述：根据流程定义key启动流程实例
	 * @Param：String ProcessKey--流程定义的key；String userId--发起流程的用户;Map<String, Object> map--参数
	 */
	@Override
	public String startWithProcessKey(String ProcessKey, String userId, Map<String, Object> map) {
		//发起流程实例时，应添加userId
		identityService.setAuthenticatedUserId(userId);
		//启动流程(这其实不是一个启动过程，而是创建了一个流程实例)
		ProcessInstance pi = runtimeService.startProcessInstanceByKey(ProcessKey, map);
		//获取启动流程的id
		return pi.getId();
	}
	
	/**
	 * 描述：根据流程实例id判断流程状态
	 * @Param：String processInstanceId--流程实例id
	 */
	@Override
	public String getProcessStatus(String processInstanceId) {
		String result="";
		//根据流程实例获取流程 判断流程是否结束
		ProcessInstance pi = runtimeService.createProcessInstanceQuery()
				.processInstanceId(processInstanceId)// 使用流程实例ID查询
				.singleResult();
		// The runtime query finds only instances that have not ended, so a finished or unknown id
		// gives null and status "1", and a running instance gives "0".
		if(pi==null){
			result="1";	
		}else{
			result="0";	
		}
		return result;
	}
	
}
