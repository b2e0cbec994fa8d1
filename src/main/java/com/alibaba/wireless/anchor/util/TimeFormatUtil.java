/*
 * Static date helpers built on SimpleDateFormat and Calendar, using the device's default time zone
 * and locale. A new formatter is created on each call, so no formatter state is shared between
 * callers or threads.
 */
package com.alibaba.wireless.anchor.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 *  Title：日期格式化工具
 */
public final class TimeFormatUtil {

	private TimeFormatUtil() { }

	public static final String PATTERN1 = "MM月dd日";
	public static final String PATTERN2 = "HH:mm";
	public static final String PATTERN3 = "yy年MM月dd日";
	public static final String PATTERN4 = "yyyy-MM-dd HH:mm:ss";
	public static final String PATTERN5 = "MM-dd HH:mm";


	public static String getFormatTimeStr(String pattern, long timeStamp) {
		SimpleDateFormat sdf1 = new SimpleDateFormat(pattern);
		String timeStr = sdf1.format(new Date(timeStamp)).toString();
		return timeStr;
	}

	public static String getFormatTimeStr(int year, int month, int day, int hour, int minute) {
		// Each field is zero-padded to two digits; month 3, day 7, hour 9, minute 5 give
		// "03月07日09时05分".
		return String.format("%02d月%02d日%02d时%02d分", month, day, hour, minute);
	}

	public static long getTimeL(int year, int month, int day, int hour, int minute) {
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		calendar.set(Calendar.YEAR, year);
		// Calendar.MONTH is zero-based, so callers pass 0 for January. Seconds and milliseconds
		// are zeroed below.
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}
	/**格式化日期*/
	public static String format(String inPattern, String inDateStr, String outPattern) {
		SimpleDateFormat inFormat = new SimpleDateFormat(inPattern);
		// Parsing with a ParsePosition returns null on bad input instead of throwing, so
		// unparsable text yields "".
		Date inDateDate = inFormat.parse(inDateStr, new ParsePosition(0));
		if (inDateDate == null) {
			return "";
		}
		return getFormatTimeStr(outPattern, inDateDate.getTime());
	}

}
