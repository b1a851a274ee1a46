package ${packageName}.service.${moduleName};

import ${packageName}.model.${moduleName}.${modelName};

/**
 * 功能：${modelName}服务接口
 */
public interface ${modelName}Service {

	/** 根据id查询 */
	String queryById(String id);

	/** 保存 */
	String save(${modelName} ${modelNameFirstLower});

	/** 删除 */
	String remove(String id);
}
