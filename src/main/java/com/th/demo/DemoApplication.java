/*
 * Starts the Spring Boot application and registers every mapper interface under the mapping
 * package with MyBatis as a bean.
 */
package com.th.demo;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 描述：智能仓储管理 启动类
 */
@SpringBootApplication
@MapperScan("com.th.demo.mapping")
public class DemoApplication {

	public static void main(String[] args) {
		SpringApplication.run(DemoApplication.class, args);
	}
}
