/*
 * Opens a plain JDBC connection from the spring.datasource settings in application.properties on
 * the classpath, with no Spring context involved.
 */
package com.th.demo.tools.generator;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

/**
 * 描述：按application.properties中的数据源设置取得数据库连接，失败时打印异常并返回null
 */
public class GetConnection {

	public static Connection getConnection() {
		// A missing file makes load throw; the catch then prints the exception and returns null.
		try (InputStream in = GetConnection.class.getClassLoader().getResourceAsStream("application.properties")) {
			Properties props = new Properties();
			props.load(in);
			// Loading the driver class registers it with DriverManager.
			Class.forName(props.getProperty("spring.datasource.driver-class-name"));
			return DriverManager.getConnection(props.getProperty("spring.datasource.url"),
					props.getProperty("spring.datasource.username"), props.getProperty("spring.datasource.password"));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
