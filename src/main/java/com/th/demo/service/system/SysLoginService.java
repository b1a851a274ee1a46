/*
 * Declares login by username and password, which returns a String.
 */
package com.th.demo.service.system;

public interface SysLoginService {

	public String login(String username, String password);
}
