/*
 * Declares the contract for a code-generation service: listing table and process names, generating
 * code for a table, process, package and module, paging and removing entries, and reading a
 * table's fields.
 */
package com.th.demo.service.develop;

/**
 * 功能：代码机服务接口
 */
public interface CodeMachineService {

    /** 查询所有的表名称 */
    String queryTableName();

    /** 查询所有的流程名称 */
    String queryProcessName();

    /** 生成代码 */
    String generate(String id, String bussinessName, String dbTableName, String processName, String packageName, String moduleName, String userId);

    /** 查询可以生成的代码列表 */
    String query(int page, int rows, String queryTableName);

    String remove(String id, String userId);


    /** 查询业务表下的所有字段 */
    String queryTableProperty(String bussinessName);

    String queryBussiness(String processDefinitionId);
}
