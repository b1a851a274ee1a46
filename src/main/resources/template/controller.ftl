package ${packageName}.controller.${moduleName};

import ${packageName}.model.${moduleName}.${modelName};
import ${packageName}.service.${moduleName}.${modelName}Service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * ${modelName}
 */
@RestController
@RequestMapping("/${modelName}")
public class ${modelName}Controller {

	@Autowired
	${modelName}Service ${modelNameFirstLower}Service;

	/**
	 * 根据id查询
	 */
	@RequestMapping("/queryById.do")
	public String queryById(String id) {
		return ${modelNameFirstLower}Service.queryById(id);
	}

	/**
	 * 保存：id为空时新增，否则修改
	 */
	@RequestMapping(value = "/save.do", method = RequestMethod.POST)
	public String save(${modelName} ${modelNameFirstLower}) {
		return ${modelNameFirstLower}Service.save(${modelNameFirstLower});
	}

	/**
	 * 删除
	 */
	@RequestMapping(value = "/remove.do", method = RequestMethod.POST)
	public String remove(String id) {
		return ${modelNameFirstLower}Service.remove(id);
	}
}
