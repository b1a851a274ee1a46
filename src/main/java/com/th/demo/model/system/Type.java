/*
 * Collects string constants used as action and result keys; nothing in the class reads them. Each
 * value is its constant name with any ACTION_TYPE_ prefix and all underscores removed, then
 * lowercased, and no two values are equal. Because they are static final String literals, the
 * compiler copies them into each class that uses them, so changing a value means recompiling those
 * classes too.
 */
package com.th.demo.model.system;

/**
 * <p>
 * 功能：自定义常量类
 * </p>
 * 
 */
public class Type 
{
	public static final String TYPE = "type";
	
	public static final String ACTION_TYPE_QUERY = "query";
	public static final String ACTION_TYPE_ADD = "add";
	public static final String ACTION_TYPE_MODIFY = "modify";
	public static final String ACTION_TYPE_REMOVE = "remove";
	
	public static final String FAIL = "fail";
	public static final String SUCCESS = "success";
	
	/**
	 * Example of the naming rule: ACTION_TYPE_QUERY_FOURCODE_ALL drops its prefix and underscores
	 * to give queryfourcodeall.
	 */
	public static final String ACTION_TYPE_QUERY_ALL = "queryall";
	public static final String ACTION_TYPE_QUERY_FOURCODE = "queryfourcode";
	public static final String ACTION_TYPE_QUERY_FOURCODE_ALL = "queryfourcodeall";
	public static final String ACTION_TYPE_QUERY_TIMES = "querytimes";
	
	public static final String ACTION_TYPE_QUERY_DECOMVERSION = "querydecomversion";
	public static final String ACTION_TYPE_QUERY_TRAFFICRIGHT_ONEBYONE = "querytrafficrightonebyone";
	public static final String ACTION_TYPE_QUERY_TRAFFICRIGHT_ALL = "querytrafficrightall";

	//获取最大版本
	public static final String PLAN_MAX_VERSION = "planmaxversion";
	/**
	 * Names without the ACTION_TYPE_ prefix, like PLAN_MAX_VERSION above and ALL_VERSION, keep
	 * every word: planmaxversion, allversion.
	 */
	public static final String ALL_VERSION = "allversion";
	
	public static final String ACTION_TYPE_ADD_DETAIL = "adddetail";
	public static final String ACTION_TYPE_ADD_AS = "addas";
	public static final String ACTION_TYPE_ADD_DETAIL_AS = "adddetailas";
	public static final String ACTION_TYPE_QUERY_LEGRESTIME = "querylegrestime";
	public static final String ACTION_TYPE_QUERY_ADMINISTRATOR = "queryadministrator";
	public static final String ACTION_TYPE_QUERY_PLAN = "queryplan";
	public static final String ACTION_TYPE_QUERY_APP = "queryapp";
	public static final String ACTION_TYPE_QUERY_REDHEAD = "queryredhead";
	
	public static final String ALL_VERSION_PLAN = "allversionplan";
	public static final String ALL_VERSION_APP = "allversionapp";
	public static final String ALL_VERSION_REDHEAD = "allversionredhead";
	
	public static final String ACTION_TYPE_QUERY_CODE = "querycode";
	public static final String ACTION_TYPE_QUERY_COMBINE = "querycombine";
	
	public static final String ACTION_TYPE_QUERY_APPLY = "queryapply";
	
	public static final String CHECK_VERSION = "checkversion";
	
	public static final String ACTION_TYPE_QUERY_SEASONMONTH = "queryseasonmonth";
	//查询航班号
	public static final String ACTION_TYPE_QUERY_FLIGHTNO = "queryflightno";
	/**
	 * Differs from ACTION_TYPE_QUERY_FLIGHTNO only by the trailing 2, so equals comparisons keep
	 * them apart, while a startsWith test on queryflightno would match both.
	 */
	public static final String ACTION_TYPE_QUERY_FLIGHTNO2 = "queryflightno2";
	public static final String ACTION_TYPE_QUERY_GANTEFLIGHTNO = "queryganteflightno";
	
	//进出
	public static final String ACTION_TYPE_QUERY_INOUT = "queryinout";
	public static final String ALL_SEASON = "allseason";//查所有的季节
	
	//全查区域名，不输入查表中所有名
	public static final String ALL_AREA = "allarea";
	public static final String ACTION_TYPE_QUERY_AREA = "queryarea";
}
