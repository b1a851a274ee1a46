/*
 * Builds an Activiti process engine on the application's own data source and transaction manager,
 * so engine tables and business tables share one database and the same transactions. A factory
 * bean turns the configuration bean into the ProcessEngine. Each of the five service beans is read
 * from that engine, so it can only be created after the engine exists. Process files found under
 * processes on the classpath are deployed when the engine starts.
 */
package com.th.demo.config;

import java.io.IOException;

import javax.sql.DataSource;

import org.activiti.engine.HistoryService;
import org.activiti.engine.IdentityService;
import org.activiti.engine.ProcessEngine;
import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.spring.ProcessEngineFactoryBean;
import org.activiti.spring.SpringProcessEngineConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.DefaultResourceLoader;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.transaction.PlatformTransactionManager;

/**
 * 描述：Activiti 5 流程引擎，使用程序自己的数据源和事务，启动时部署 processes 下的流程
 */
@Configuration
public class ActivitiConfig {

	@Bean
	public SpringProcessEngineConfiguration processEngineConfiguration(DataSource dataSource, PlatformTransactionManager transactionManager) throws IOException {
		SpringProcessEngineConfiguration configuration = new SpringProcessEngineConfiguration();
		configuration.setDataSource(dataSource);
		configuration.setTransactionManager(transactionManager);
		configuration.setDatabaseType("mysql");
		// The value true makes the engine create or upgrade its own tables at startup instead of
		// failing on an empty or older schema.
		configuration.setDatabaseSchemaUpdate("true");
		// With no job executor running, timer and async jobs in deployed processes are not picked
		// up by a background thread.
		configuration.setJobExecutorActivate(false);
		//按classpath内的相对路径命名，启动时流程未变就不会重复部署
		Resource[] resources = new PathMatchingResourcePatternResolver().getResources("classpath*:processes/*.bpmn*");
		// Only the file name is kept. Two jars holding the same file name therefore both map to
		// one processes path, and the class loader resolves that path to a single file.
		for (int i = 0; i < resources.length; i++) {
			resources[i] = new DefaultResourceLoader().getResource("processes/" + resources[i].getFilename());
		}
		configuration.setDeploymentResources(resources);
		return configuration;
	}

	@Bean
	public ProcessEngineFactoryBean processEngine(SpringProcessEngineConfiguration processEngineConfiguration) {
		ProcessEngineFactoryBean factoryBean = new ProcessEngineFactoryBean();
		factoryBean.setProcessEngineConfiguration(processEngineConfiguration);
		return factoryBean;
	}

	@Bean
	public RepositoryService repositoryService(ProcessEngine processEngine) {
		return processEngine.getRepositoryService();
	}

	@Bean
	public RuntimeService runtimeService(ProcessEngine processEngine) {
		return processEngine.getRuntimeService();
	}

	@Bean
	public TaskService taskService(ProcessEngine processEngine) {
		return processEngine.getTaskService();
	}

	@Bean
	public HistoryService historyService(ProcessEngine processEngine) {
		return processEngine.getHistoryService();
	}

	@Bean
	public IdentityService identityService(ProcessEngine processEngine) {
		return processEngine.getIdentityService();
	}
}
