package com.th.demo.service.process;

/**
 * 功能：根据流程实例查询业务数据服务接口
 */
public interface BussinessService {

	/** 根据流程定义key找到业务表，查询该流程实例对应的业务数据 */
	String queryBussiness(String processInstanceId, String processDefkey);
}
