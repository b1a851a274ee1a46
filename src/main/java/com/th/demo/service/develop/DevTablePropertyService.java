package com.th.demo.service.develop;

/**
 * 功能：业务表字段属性服务接口
 */
public interface DevTablePropertyService {

    /** 查询字段属性 */
    String query(int page, int rows, String tableLabel);

    /** 保存字段属性 */
    String save(String id, String tableName, String tableField, String tableType, String tableLabel, String tableProp,
            String tableWidth, String isForm, String formType, String formSort, String isQuery, String queryType,
            String querySort, String userId);

    /** 删除字段属性 */
    String remove(String id, String userId);
}
