package com.th.demo.controller.develop;

import com.th.demo.service.develop.CodeMachineService;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 开发服务
 *
 */
@RestController
@RequestMapping("/CodeMachine")
public class CodeMachineController {

	@Autowired
	CodeMachineService codeMachineService;

	/**
	 * 查询自动创建记录
	 * 
	 * @param page
	 * @param rows
	 * @param queryTableName
	 * @return
	 * @throws IOException
	 */
	@RequestMapping("/query.do")
	public String query(int page, int rows, String queryTableName) throws IOException {
		return codeMachineService.query(page, rows, queryTableName);
	}

	/**
	 * 从业务抽取的数据库字段属性
	 *
	 * @param bussinessName 业务关键字
	 * @return 数据库字段属性信息
	 */
	@RequestMapping("/queryTableProperty.do")
	public String queryTableProperty(String bussinessName) throws IOException {
		return codeMachineService.queryTableProperty(bussinessName);
	}

	/**
	 * 提供数据库已有表名
	 *
	 * @return
	 */
	@RequestMapping("/queryTableName.do")
	public String queryTableName() throws IOException {
		return codeMachineService.queryTableName();
	}

	/**
	 * 提供流程ProcdefKey下拉列表数据
	 *
	 * @return
	 */
	@RequestMapping("/queryProcessName.do")
	public String queryProcessName() throws IOException {
		return codeMachineService.queryProcessName();
	}

	/**
	 * 从流程定义中抽取业务关键字
	 *
	 * @param processDefinitionId 流程id
	 * @return 业务关键字
	 */
	@RequestMapping("/queryBussiness.do")
	public String queryBussiness(String processDefinitionId) {
		return codeMachineService.queryBussiness(processDefinitionId);
	}

	/**
	 * 保存
	 * 
	 * @param id
	 * @param bussinessName
	 * @param dbTableName
	 * @param processName
	 * @param packageName
	 * @param moduleName
	 * @param userId
	 * @return
	 * @throws IOException
	 */
	@RequestMapping(value = "/generate.do", method = RequestMethod.POST)
	public String generate(String id, String bussinessName, String dbTableName, String processName, String packageName,
			String moduleName, String userId) throws IOException {
		return codeMachineService.generate(id, bussinessName, dbTableName, processName, packageName, moduleName,
				userId);
	}

	/**
	 * 删除
	 * 
	 * @param id
	 * @param userId
	 * @return
	 * @throws IOException
	 */
	@RequestMapping(value = "/remove.do", method = RequestMethod.POST)
	public String remove(String id, String userId) throws IOException {
		return codeMachineService.remove(id, userId);
	}
}
