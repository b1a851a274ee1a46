/*
 * Backs a code-generation tool: it lists, removes and looks up registered business tables, and
 * offers table names and Activiti process keys as label/value options. generate records or updates
 * a DevBussinessTable row and seeds one DevTableProperty row per column of a new table. It then
 * writes controller, service and service-impl sources from FreeMarker templates, model and mapper
 * files through MyBatis Generator, and a Vue page, all under a generate folder at the classpath
 * root. The whole of generate runs in one transaction: any failing step marks it rollback-only and
 * returns "fail" plus the message.
 */
package com.th.demo.service.impl.develop;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.th.demo.mapping.develop.DevBussinessTableMapper;
import com.th.demo.mapping.develop.DevTablePropertyMapper;
import com.th.demo.mapping.system.SysMenuMapper;
import com.th.demo.model.develop.DevBussinessTable;
import com.th.demo.model.develop.DevCodeMechine;
import com.th.demo.model.develop.DevTableProperty;
import com.th.demo.service.develop.CodeMachineService;
import com.th.demo.tools.CodeMachineTools;
import com.th.demo.tools.JSONTools;
import com.th.demo.tools.Tools;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.activiti.engine.RepositoryService;
import org.activiti.engine.repository.ProcessDefinition;
import org.mybatis.generator.api.MyBatisGenerator;
import org.mybatis.generator.config.CommentGeneratorConfiguration;
import org.mybatis.generator.config.Context;
import org.mybatis.generator.config.JDBCConnectionConfiguration;
import org.mybatis.generator.config.JavaClientGeneratorConfiguration;
import org.mybatis.generator.config.JavaModelGeneratorConfiguration;
import org.mybatis.generator.config.JavaTypeResolverConfiguration;
import org.mybatis.generator.config.ModelType;
import org.mybatis.generator.config.SqlMapGeneratorConfiguration;
import org.mybatis.generator.config.TableConfiguration;
import org.mybatis.generator.exception.InvalidConfigurationException;
import org.mybatis.generator.internal.DefaultShellCallback;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("CodeMachineService")
public class CodeMachineServiceImpl implements CodeMachineService {
	@Autowired
	SysMenuMapper				sysMenuMapper;
	
	@Autowired
	DevBussinessTableMapper		devBussinessTableMapper;

	@Autowired
	DevTablePropertyMapper		devTablePropertyMapper;

	/**
	 * The Activiti repository is used only to list process definitions for queryProcessName.
	 */
	@Autowired
	RepositoryService			repositoryService;

	// MyBatis Generator connects with the program's own datasource settings
	@Value("${spring.datasource.driver-class-name}")
	String	jdbcDriver;
	@Value("${spring.datasource.url}")
	String	jdbcUrl;
	@Value("${spring.datasource.username}")
	String	jdbcUser;
	@Value("${spring.datasource.password}")
	String	jdbcPassword;

	@Override
	public String query(int page, int rows, String queryTableName) {
		String	result = null;

		// startPage binds to the next mapper query only, so it must stay directly before select
		// for the PageInfo total to be right.
		PageHelper.startPage(page, rows);

		List<DevBussinessTable> list = devBussinessTableMapper.select(queryTableName);

		PageInfo<DevBussinessTable> pageInfo = new PageInfo<>(list);
		result = JSON.toJSONString(pageInfo);
		return result;
	}

	@Override
	public String remove(String id, String userId) {
		int		num = 0;

		// The table name is read before anything is deleted, because property rows are keyed by
		// table name, not by this id.
		DevBussinessTable devBussinessTable = devBussinessTableMapper.selectByPrimaryKey(id);
		String tableName = devBussinessTable.getDbTableName();

		num += devTablePropertyMapper.deleteByTableName(tableName);
		
		num += devBussinessTableMapper.deleteByPrimaryKey(id);

		// num sums the property rows and the business row removed, so one property row plus the
		// business row gives 2.
		return JSON.toJSONString(Tools.moreThanZero(num));
	}

	@Override
	public String queryTableProperty(String bussinessName) {
		List<DevTableProperty> list = devTablePropertyMapper.selectByBussinessName(bussinessName);
		return JSON.toJSONString(list);

	}
	
	@Override
	public String queryBussiness(String processDefinitionId) {

		DevBussinessTable devBussinessTable = devBussinessTableMapper.selectByProcessDefinitionId(processDefinitionId);

		return JSONTools.toString(devBussinessTable);
	}


	@Override
	public String queryTableName() {
		// Each table name becomes an option whose label and value are both the name, for example
		// "t" becomes {"label":"t","value":"t"}.
		List<String>		list = sysMenuMapper.selectTableName();
		List<Map<String,Object>> listmap = new ArrayList<>();
		for(String name : list) {
			Map<String,Object> map = new HashMap<>();
			map.put("label", name);
			map.put("value", name);
			listmap.add(map);
		}
		return JSON.toJSONString(listmap);
	}
	
	@Override
	public String queryProcessName() {
		// latestVersion keeps one definition per key, so a key deployed several times still yields
		// a single option, sorted by key ascending.
		List<ProcessDefinition>	list = repositoryService.createProcessDefinitionQuery().latestVersion().orderByProcessDefinitionKey().asc().list();
		List<Map<String,Object>> listmap = new ArrayList<>();
		// Each definition key becomes an option whose label and value are the key.
		for(ProcessDefinition processDefinition : list) {
			Map<String,Object> map = new HashMap<>();
			map.put("label", processDefinition.getKey());
			map.put("value", processDefinition.getKey());
			listmap.add(map);
		}
		return JSON.toJSONString(listmap);
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public String generate(String id, String bussinessName, String dbTableName, String processName, String packageName, String moduleName, String userId) {
		int		num = 0;
		String	result = null;

		try {
			List<DevBussinessTable>	checkList= devBussinessTableMapper.selectByTableName(dbTableName);
			// The column list is read from the database table itself and reused both to seed
			// property rows and as the template data for the Java files.
			List<DevCodeMechine>	dcmList = CodeMachineTools.feild2Property(devBussinessTableMapper.selectFeildByTableName(dbTableName));

			if (checkList != null && checkList.size() > 0) {
				DevBussinessTable devBussinessTable = devBussinessTableMapper.selectByPrimaryKey(id);
				devBussinessTable.setBussinessName(bussinessName);
				devBussinessTable.setDbTableName(dbTableName);
				devBussinessTable.setProcessName(processName);
				devBussinessTable.setPackageName(packageName);
				devBussinessTable.setModuleName(moduleName);
				devBussinessTable.setModifyId(userId);
				devBussinessTable.setModifyTime(new Date());

				num = devBussinessTableMapper.updateByPrimaryKey(devBussinessTable);
				
				// Property rows are left untouched in this branch; the message tells the caller
				// only the files were regenerated.
				result = "该表已经生成table列数据和form数据，仅生成文件！";
				
			} else {
				num = 0;
				result = "";
				if (id != null && !id.equals("")) {
					DevBussinessTable devBussinessTable = devBussinessTableMapper.selectByPrimaryKey(id);
					devBussinessTable.setBussinessName(bussinessName);
					devBussinessTable.setDbTableName(dbTableName);
					devBussinessTable.setProcessName(processName);
					devBussinessTable.setPackageName(packageName);
					devBussinessTable.setModuleName(moduleName);
					devBussinessTable.setModifyId(userId);
					devBussinessTable.setModifyTime(new Date());

					num = devBussinessTableMapper.updateByPrimaryKey(devBussinessTable);
					
					// Existing property rows are looked up by the table name, so re-saving a row
					// never duplicates its columns.
					List<DevTableProperty> list = devTablePropertyMapper.selectByBussinessName(dbTableName);
					
					if(list == null || list.size() == 0) {
						generateTableProperty(dbTableName, dcmList);
					}
					
				} else {
					DevBussinessTable devBussinessTable = new DevBussinessTable();
					devBussinessTable.setBussinessName(bussinessName);
					devBussinessTable.setDbTableName(dbTableName);
					devBussinessTable.setProcessName(processName);
					devBussinessTable.setPackageName(packageName);
					devBussinessTable.setModuleName(moduleName);

					// A new row starts with attr1 and cancelFlag both "0".
					devBussinessTable.setAttr1("0");
					devBussinessTable.setCancelFlag("0");

					devBussinessTable.setAddId(userId);
					devBussinessTable.setAddTime(new Date());

					num = devBussinessTableMapper.insert(devBussinessTable);
					
					// Properties are seeded only once the insert reports a written row.
					if(num > 0) {
						generateTableProperty(dbTableName, dcmList);
					}
				}

			}
			String modelName = CodeMachineTools.tableName2ModelName(dbTableName);

			// The classpath root is the base for both the template folder read by FreeMarker and
			// the generate folder written to.
			String basePath = this.getClass().getClassLoader().getResource("").getPath();
			generateControllerService(packageName, basePath, moduleName, modelName, dcmList);
			String mapperResult = generateModelMapper(packageName, basePath, dbTableName, moduleName, modelName);
			// generateModelMapper answers "fail" plus the message instead of throwing
			if (!mapperResult.equals("success")) {
				throw new IOException(mapperResult.substring("fail".length()));
			}

			// The Vue page comes last because it reads the property rows, which within this
			// transaction include any just seeded above.
			generateVue(dbTableName, basePath, moduleName, modelName);
			System.out.println("代码生成成功,路径:" + basePath + "generate/" + packageName.replace(".", "/"));
		} catch (Exception ex) {
			ex.printStackTrace();
			// The message returned for failure is "fail" followed by the exception text, the same
			// shape generateModelMapper uses.
			result = "fail" + ex.getMessage();
			// a failed step keeps none of the rows written above
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		}
		return result;
	}
	
	/**
	 * One property row per column, in column order, so the i-th column gets sort i and form and
	 * query sort "i" (the third column gets 2 and "2"). The label falls back to the column name
	 * when the column has no comment, and every row starts as width "120", not a form field and
	 * not a query field.
	 */
	private void generateTableProperty(String dbTableName,List<DevCodeMechine> dcmList){
		for (int i = 0; i < dcmList.size(); i++) {
			DevCodeMechine		dcm = dcmList.get(i);
			DevTableProperty	devTableProperty = new DevTableProperty();

			devTableProperty.setTableName(dbTableName);
			devTableProperty.setTableField(dcm.getColumnName());
			devTableProperty.setTableProp(dcm.getPropertyName());

			devTableProperty.setTableLabel(dcm.getComments() == null ? dcm.getColumnName() : dcm.getComments());
			devTableProperty.setTableWidth("120");
			devTableProperty.setAttr1("0");
			devTableProperty.setSort(i);
			
			devTableProperty.setIsForm("0");
			devTableProperty.setFormSort(i + "");
			devTableProperty.setFormType("String");
			devTableProperty.setIsQuery("0");
			devTableProperty.setQuerySort(i + "");
			devTableProperty.setQueryType("String");
			devTablePropertyMapper.insert(devTableProperty);
		}
	}

	private void generateControllerService(String packageName, String basePath, String moduleName, String modelName, List<DevCodeMechine> list) throws IOException {
		Writer	writerController = null;
		Writer	writerService = null;
		Writer	writerServiceImpl = null;
		try {
			// Lower-cases only the first letter, so "OrderItem" becomes "orderItem" for use as a
			// variable name in templates.
			String	modelNameFirstLower = modelName.substring(0, 1).toLowerCase() + modelName.substring(1, modelName.length());
			String	packagePath = packageName.replace(".", "/");
			String	realPath = basePath + "generate/" + packagePath;
			// Each generated source goes under its layer folder, then the module folder, inside
			// generate plus the package path.
			String[] paths = { realPath + "/controller/" + moduleName, realPath + "/service/" + moduleName, realPath + "/service/impl/" + moduleName };
			File generateDir = new File(basePath + "generate");
			for (int i = 0; i < paths.length; i++) {
				// The final path of each folder plus the model name is checked to stay inside the
				// generate folder before any directory is created, since package, module and model
				// names all come from the caller.
				checkInsideDirectory(generateDir, paths[i] + "/" + modelName);
				File file = new File(paths[i]);
				if (!file.exists()) {
					file.mkdirs();
				}
			}
			Configuration configuration = new Configuration(Configuration.VERSION_2_3_28);
			configuration.setDirectoryForTemplateLoading(new File(basePath + "template"));
			configuration.setDefaultEncoding("UTF-8");

			// The three templates receive the same parameters: package, module, model name in both
			// casings, and the column list.
			Template			templateController = configuration.getTemplate("controller.ftl");
			Map<String, Object> paramMapController = new HashMap<>();
			paramMapController.put("packageName", packageName);
			paramMapController.put("moduleName", moduleName);
			paramMapController.put("modelName", modelName);
			paramMapController.put("modelNameFirstLower", modelNameFirstLower);

			paramMapController.put("list", list);
			// With module "sale" and model "Order" this writes
			// controller/sale/OrderController.java below the package path.
			writerController = new OutputStreamWriter(new FileOutputStream(realPath + "/controller/" + moduleName + "/" + modelName + "Controller.java"), "UTF-8");
			templateController.process(paramMapController, writerController);

			Template			templateService = configuration.getTemplate("service.ftl");
			Map<String, Object> paramMapService = new HashMap<>();
			paramMapService.put("packageName", packageName);
			paramMapService.put("moduleName", moduleName);
			paramMapService.put("modelName", modelName);
			paramMapService.put("modelNameFirstLower", modelNameFirstLower);

			paramMapService.put("list", list);
			writerService = new OutputStreamWriter(new FileOutputStream(realPath + "/service/" + moduleName + "/" + modelName + "Service.java"), "UTF-8");
			templateService.process(paramMapService, writerService);

			Template			templateServiceImpl = configuration.getTemplate("serviceimpl.ftl");
			Map<String, Object> paramMapServiceImpl = new HashMap<>();
			paramMapServiceImpl.put("packageName", packageName);
			paramMapServiceImpl.put("moduleName", moduleName);
			paramMapServiceImpl.put("modelName", modelName);
			paramMapServiceImpl.put("modelNameFirstLower", modelNameFirstLower);

			paramMapServiceImpl.put("list", list);
			writerServiceImpl = new OutputStreamWriter(new FileOutputStream(realPath + "/service/impl/" + moduleName + "/" + modelName + "ServiceImpl.java"), "UTF-8");
			templateServiceImpl.process(paramMapServiceImpl, writerServiceImpl);
		} catch (Exception ex) {
			// Any failure, including template errors, is rethrown as IOException so generate's
			// catch handles it; the finally block closes whichever writers were opened.
			throw new IOException(ex.getMessage(), ex);
		} finally {
			if (writerController != null) {
				writerController.close();
			}
			if (writerService != null) {
				writerService.close();
			}
			if (writerServiceImpl != null) {
				writerServiceImpl.close();
			}
		}
	}

	/**
	 * Builds the MyBatis Generator configuration in code rather than from an XML file and reports
	 * the outcome as a string, "success" or "fail" plus the exception message, instead of
	 * throwing.
	 */
	public String generateModelMapper(String packageName, String basePath, String tableName, String moduleName, String modelName) {
		String	result = "fail";
		
		// MyBatis Generator writes only into a folder that exists
		basePath = basePath + "generate/";
		new File(basePath).mkdirs();

		try {
			result = "fail";
			List<String>						warnings = new ArrayList<>();
			// With overwrite on, the shell callback replaces Java files left by an earlier run
			// instead of writing copies beside them.
			boolean								overwrite = true;

			org.mybatis.generator.config.Configuration	config = new org.mybatis.generator.config.Configuration();

			Context						context = new Context(ModelType.CONDITIONAL);
			context.setId("defaultContext");
			context.setTargetRuntime("MyBatis3");

			CommentGeneratorConfiguration commentGeneratorConfiguration = new CommentGeneratorConfiguration();
			commentGeneratorConfiguration.addProperty("suppressAllComments","true");
			commentGeneratorConfiguration.addProperty("suppressDate","true");
			context.setCommentGeneratorConfiguration(commentGeneratorConfiguration);

			JDBCConnectionConfiguration jdbcConnectionConfiguration = new JDBCConnectionConfiguration();
			jdbcConnectionConfiguration.setDriverClass(jdbcDriver);
			jdbcConnectionConfiguration.setConnectionURL(jdbcUrl);
			jdbcConnectionConfiguration.setUserId(jdbcUser);
			jdbcConnectionConfiguration.setPassword(jdbcPassword);
			context.setJdbcConnectionConfiguration(jdbcConnectionConfiguration);

			JavaTypeResolverConfiguration javaTypeResolverConfiguration = new JavaTypeResolverConfiguration();
			// With forceBigDecimals off, DECIMAL and NUMERIC columns with no scale map to Short,
			// Integer or Long where they fit, not to BigDecimal.
			javaTypeResolverConfiguration.addProperty("forceBigDecimals", "false");
			context.setJavaTypeResolverConfiguration(javaTypeResolverConfiguration);

			JavaModelGeneratorConfiguration javaModelGeneratorConfiguration = new JavaModelGeneratorConfiguration();
			// Model classes go to a model sub-package, mapper XML to mapper and mapper interfaces
			// to mapping, each followed by the module name, all below the generate folder.
			javaModelGeneratorConfiguration.setTargetPackage(packageName + ".model."+moduleName);
			javaModelGeneratorConfiguration.setTargetProject(basePath);
			javaModelGeneratorConfiguration.addProperty("enableSubPackages", "false");
			javaModelGeneratorConfiguration.addProperty("trimStrings", "true");

			context.setJavaModelGeneratorConfiguration(javaModelGeneratorConfiguration);

			SqlMapGeneratorConfiguration sqlMapGeneratorConfiguration = new SqlMapGeneratorConfiguration();
			sqlMapGeneratorConfiguration.setTargetPackage(packageName+ ".mapper."+moduleName);
			sqlMapGeneratorConfiguration.setTargetProject(basePath);
			sqlMapGeneratorConfiguration.addProperty("enableSubPackages","true");
			context.setSqlMapGeneratorConfiguration(sqlMapGeneratorConfiguration);

			JavaClientGeneratorConfiguration javaClientGeneratorConfiguration = new JavaClientGeneratorConfiguration();
			javaClientGeneratorConfiguration.setTargetPackage(packageName+ ".mapping."+moduleName);
			javaClientGeneratorConfiguration.setTargetProject(basePath);
			// XMLMAPPER produces a mapper interface whose SQL lives in the generated XML file.
			javaClientGeneratorConfiguration.setConfigurationType("XMLMAPPER");
			javaClientGeneratorConfiguration.addProperty("enableSubPackages","true");
			context.setJavaClientGeneratorConfiguration(javaClientGeneratorConfiguration);

			TableConfiguration tableConfiguration = new TableConfiguration(context);
			tableConfiguration.setTableName(tableName);
			tableConfiguration.setDomainObjectName(modelName);
			// The Example-based count, update, delete and select statements are turned off, so
			// only the primary-key and insert statements are generated.
			tableConfiguration.setCountByExampleStatementEnabled(false);
			tableConfiguration.setUpdateByExampleStatementEnabled(false);
			tableConfiguration.setDeleteByExampleStatementEnabled(false);
			tableConfiguration.setSelectByExampleStatementEnabled(false);

			context.addTableConfiguration(tableConfiguration);
			config.addContext(context);

			DefaultShellCallback callback = new DefaultShellCallback(overwrite);

			MyBatisGenerator myBatisGenerator = new MyBatisGenerator(config,callback, warnings);
			// No progress callback is passed; generation connects to the database with the
			// datasource settings above to read the table's columns.
			myBatisGenerator.generate(null);
			result = "success";
			
			System.out.println("代码生成完毕>>>>>>>>>>>>"+"model mapper");
		} catch (InvalidConfigurationException e) {
			result = "fail"+ e.getMessage();
			e.printStackTrace();
		} catch (InterruptedException e) {
			result = "fail" + e.getMessage();
			e.printStackTrace();
		} catch (IOException e) {
			result = "fail"+e.getMessage();
			e.printStackTrace();
		} catch (SQLException e) {
			result = "fail"+e.getMessage();
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Canonical paths resolve ".." segments and links, so a target counts as inside only if it
	 * equals the base or starts with the base plus a separator; the separator stops a sibling such
	 * as generate2 from matching generate. For example, base /x/generate and path
	 * /x/generate/../etc resolve to /x/etc and are rejected.
	 */
	private static void checkInsideDirectory(File baseDir, String path) throws IOException {
		String basePath = baseDir.getCanonicalPath();
		String targetPath = new File(path).getCanonicalPath();
		if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
			throw new IOException("Path outside of generate directory: " + path);
		}
	}

	/**
	 * Renders one Vue page from vue.ftl using the form property rows of the table, written as vue/
	 * plus the lower-cased model name plus ".vue".
	 */
	private void generateVue( String dbTableName, String basePath, String moduleName, String modelName) throws IOException {
		Writer	writerVue = null;
		try {

			String	modelNameFirstLower = modelName.substring(0, 1).toLowerCase() + modelName.substring(1, modelName.length());

			List<DevTableProperty> listForm = devTablePropertyMapper.selectForGenerateVueForm(dbTableName);

			String		realPath = basePath + "generate/";
			String[] paths = { realPath + "/vue/" };
			// The page's final file path is checked against the generate folder before the vue
			// folder is created or written.
			checkInsideDirectory(new File(basePath + "generate"), realPath + "/vue/" + modelNameFirstLower + ".vue");
			for (int i = 0; i < paths.length; i++) {
				File file = new File(paths[i]);
				if (!file.exists()) {
					file.mkdirs();
				}
			}
			Configuration configuration = new Configuration(Configuration.VERSION_2_3_28);
			configuration.setDirectoryForTemplateLoading(new File(basePath + "template"));
			configuration.setDefaultEncoding("UTF-8");

			Template templateVue = configuration.getTemplate("vue.ftl");
			Map<String, Object> paramMapVue = new HashMap<>();
			paramMapVue.put("moduleName", moduleName);
			paramMapVue.put("modelName", modelName);
			paramMapVue.put("dbTableName", dbTableName);
			paramMapVue.put("modelNameFirstLower", modelNameFirstLower);

			paramMapVue.put("list", listForm);
			writerVue = new OutputStreamWriter(new FileOutputStream(realPath + "/vue/" + modelNameFirstLower + ".vue"), "UTF-8");
			templateVue.process(paramMapVue, writerVue);

		} catch (Exception ex) {
			// Errors are wrapped as IOException so generate marks the transaction rollback-only;
			// the writer is closed in finally whether or not rendering succeeded.
			throw new IOException(ex.getMessage(), ex);
		} finally {
			if (writerVue != null) {
				writerVue.close();
			}
		}
	}

}
