/*
 * Pairs each CODE_ number with the MSG_ text of the same suffix: 0 OK, 1 EX, 100 NULL, 101
 * NO_TOKEN.
 */
package com.th.demo.model.system;

public class ResponseCodeMsg
{
	public static int CODE_OK = 0;
	public static String MSG_OK = "OK";

	public static int CODE_EX = 1;
	public static String MSG_EX = "";
	
	public static int CODE_NULL = 100;
	public static String MSG_NULL = "未找到对应的数据！";

	public static int CODE_NO_TOKEN = 101;//no token,invalid token
	public static String MSG_NO_TOKEN = "Token过期！";
}
