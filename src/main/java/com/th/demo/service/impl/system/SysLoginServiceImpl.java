/*
 * Logs a user in by username and password and, on a match, returns a signed token together with
 * the user minus its password.
 */
package com.th.demo.service.impl.system;

import com.th.demo.mapping.system.SysUserMapper;
import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.system.SysUser;
import com.th.demo.service.system.SysLoginService;
import com.th.demo.tools.JSONTools;
import com.th.demo.tools.TokenTools;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 描述：登录
 */
@Service("SysLoginService")
public class SysLoginServiceImpl implements SysLoginService {

	//token有效期 12小时
	private static final long TOKEN_MAX_AGE = 12L * 60 * 60 * 1000;

	@Autowired
	public SysUserMapper sysUserMapper;

	/**
	 * 描述：用户名密码登录，成功返回token和用户信息
	 */
	@Override
	public String login(String username, String password) {
		SysUser user = sysUserMapper.selectUserByLogin(username);
		// A missing user, a null password and a mismatch all return the same message.
		if (user == null || password == null || !password.equals(user.getPassword())) {
			return JSONTools.toString(ResponseCodeMsg.CODE_EX, "用户名或密码错误！");
		}
		// Cleared so that the password never reaches the reply.
		user.setPassword(null);
		Map<String, Object> map = new HashMap<String, Object>();
		// The token is signed over a SysUser built from the id alone and lasts 12 * 60 * 60 * 1000
		// = 43,200,000 ms.
		map.put("token", TokenTools.sign(new SysUser(user.getId()), TOKEN_MAX_AGE));
		map.put("user", user);
		return JSONTools.toStringyyyyMMddHHmmss(map);
	}
}
