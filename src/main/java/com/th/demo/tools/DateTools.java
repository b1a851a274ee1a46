/*
 * Static helpers that parse and format dates with a caller-supplied SimpleDateFormat pattern, and
 * that render a millisecond span as day, hour, minute and second text.
 */
package com.th.demo.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 描述：日期工具
 */
public class DateTools {

	/**
	 * 字符串转日期，空字符串返回null，格式不对抛出运行时异常
	 */
	public static Date StrToDate(String str, String format) {
		if (str == null || str.equals("")) {
			return null;
		}
		try {
			// A new formatter is made per call because SimpleDateFormat keeps mutable state; it is
			// lenient by default, so "2020-13-01" with yyyy-MM-dd rolls over to 2021-01-01.
			return new SimpleDateFormat(format).parse(str);
		} catch (ParseException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}

	/**
	 * 日期转字符串，日期为空返回空字符串
	 */
	public static String DateToStr(Date date, String format) {
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat(format).format(date);
	}

	/**
	 * 毫秒数转为 x天x小时x分x秒
	 */
	public static String getDayHourMinSec(long millis) {
		long second = millis / 1000;
		// Example: 90061000 ms is 90061 s, which gives 1天1小时1分1秒; leftover milliseconds are
		// dropped.
		long day = second / 86400;
		long hour = second % 86400 / 3600;
		long min = second % 3600 / 60;
		long sec = second % 60;
		return day + "天" + hour + "小时" + min + "分" + sec + "秒";
	}

	/**
	 * 两个时间之间的时长
	 */
	public static String getDayHourMinSec(Date end, Date begin) {
		// Math.abs makes the order of the two arguments irrelevant.
		return getDayHourMinSec(Math.abs(end.getTime() - begin.getTime()));
	}
}
