/*
 * Handles POST /SysLogin/login.do by passing the username and password parameters to the login
 * service and returning its string unchanged.
 */
package com.th.demo.controller.system;

import com.th.demo.service.system.SysLoginService;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value="/SysLogin")
public class SysLoginController {

	@Autowired
	public SysLoginService sysLoginService;
	 
	@RequestMapping(value="/login.do",method = RequestMethod.POST)
    public String login(String username,String password) throws IOException{
		// There is no try/catch here, so service exceptions propagate to Spring.
		return sysLoginService.login(username,password);
    }
}
