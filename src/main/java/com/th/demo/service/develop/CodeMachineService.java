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
    String generate(String gen_type, String codes, String path, String author, String packageName, String logFlag, String transactionFlag);

    /** 查询可以生成的代码列表 */
    String query(int pag, int count, String gen_type);

    String remove(String gen_type, String id);


    /** 查询业务表下的所有字段 */
    String queryTableProperty(String table);

    String queryBussiness(String tableName);
}
