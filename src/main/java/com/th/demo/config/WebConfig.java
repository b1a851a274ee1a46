/*
 * Registers one token-checking interceptor for every request path, leaving out the login endpoint
 * and the error path so a user can obtain a token and errors can still be rendered.
 */
package com.th.demo.config;

import com.th.demo.tools.TokenInterceptor;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 描述：除登录外的请求都要校验token
 */
@Configuration
public class WebConfig implements WebMvcConfigurer {

	@Override
	public void addInterceptors(InterceptorRegistry registry) {
		registry.addInterceptor(new TokenInterceptor()).addPathPatterns("/**").excludePathPatterns("/SysLogin/login.do", "/error");
	}
}
