package ${packageName}.service.impl.${moduleName};

import ${packageName}.mapping.${moduleName}.${modelName}Mapper;
import ${packageName}.model.${moduleName}.${modelName};
import ${packageName}.service.${moduleName}.${modelName}Service;
import com.th.demo.tools.JSONTools;
import com.th.demo.tools.Tools;

import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 功能：${modelName}服务
 * 字段：<#list list as item>${item.propertyName!}<#if item_has_next>, </#if></#list>
 */
@Service("${modelName}Service")
public class ${modelName}ServiceImpl implements ${modelName}Service {

	@Autowired
	${modelName}Mapper ${modelNameFirstLower}Mapper;

	/**
	 * 描述：根据id查询
	 */
	@Override
	public String queryById(String id) {
		${modelName} ${modelNameFirstLower} = ${modelNameFirstLower}Mapper.selectByPrimaryKey(id);
		return JSONTools.toString(${modelNameFirstLower});
	}

	/**
	 * 描述：保存，id为空时新增，否则修改
	 */
	@Override
	public String save(${modelName} ${modelNameFirstLower}) {
		int num = 0;
		if (${modelNameFirstLower}.getId() == null || ${modelNameFirstLower}.getId().equals("")) {
			${modelNameFirstLower}.setId(UUID.randomUUID().toString().replace("-", ""));
			num = ${modelNameFirstLower}Mapper.insert(${modelNameFirstLower});
		} else {
			num = ${modelNameFirstLower}Mapper.updateByPrimaryKey(${modelNameFirstLower});
		}
		return Tools.moreThanZeroResultJSON(num);
	}

	/**
	 * 描述：删除
	 */
	@Override
	public String remove(String id) {
		int num = ${modelNameFirstLower}Mapper.deleteByPrimaryKey(id);
		return Tools.moreThanZeroResultJSON(num);
	}
}
