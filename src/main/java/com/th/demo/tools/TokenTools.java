/*
 * Issues and checks HMAC256-signed JWTs that carry an object as JSON text in one claim and expire
 * maxAge milliseconds after signing.
 */
package com.th.demo.tools;

import com.alibaba.fastjson.JSON;
import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;

import java.util.Date;

/**
 * 描述：token 签发与校验（JWT，HMAC256）
 */
public class TokenTools {

	private static final String SECRET = "th-ware-token";
	private static final String PAYLOAD = "payload";

	/**
	 * 签发token
	 * @param object 放入token的对象
	 * @param maxAge 有效期（毫秒）
	 */
	public static <T> String sign(T object, long maxAge) {
		return JWT.create()
				.withClaim(PAYLOAD, JSON.toJSONString(object))
				.withExpiresAt(new Date(System.currentTimeMillis() + maxAge))
				.sign(Algorithm.HMAC256(SECRET));
	}

	/**
	 * 校验token，无效或过期返回null
	 */
	public static <T> T unsign(String token, Class<T> classT) {
		try {
			// verify throws on a wrong signature, a malformed token or a past expiry.
			String payload = JWT.require(Algorithm.HMAC256(SECRET)).build().verify(token).getClaim(PAYLOAD).asString();
			return JSON.parseObject(payload, classT);
		} catch (Exception e) {
			return null;
		}
	}
}
