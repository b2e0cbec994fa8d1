package com.taobao.taopai.business.util;

import com.alibaba.wireless.depdog.Dog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    private static final SimpleDateFormat sSimpleDateFormat;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
        // Uses the default locale and time zone.
        sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    public static String now() {
        return sSimpleDateFormat.format(new Date());
    }

    /**
     * 毫秒格式化为 分:秒
     */
    public static String ms2HMS(int ms) {
        // Hours are dropped. For example, 3725000 ms is 3725 s, and 3725 % 3600 = 125 s gives
        // "02:05".
        int seconds = ms / 1000;

        int m = seconds % 3600 / 60;
        int s = seconds % 60;

        String mStr;
        String ss;

        mStr = String.valueOf(m);
        ss = String.valueOf(s);

        if (m < 10) {
            mStr = "0" + mStr;
        }

        if (s < 10) {
            ss = "0" + ss;
        }

        return mStr + ":" + ss;
    }

    /**
     * Date类型转换为String类型
     * formatType格式为yyyy-MM-dd HH:mm:ss//yyyy年MM月dd日 HH时mm分ss秒
     * data Date类型的时间
     *
     * @param data       Date
     * @param formatType formatType
     * @return String
     */
    public static String dateToString(Date data, String formatType) {
        return new SimpleDateFormat(formatType).format(data);
    }

    /**
     * long类型转换为String类型
     * currentTime要转换的long类型的时间
     * formatType要转换的string类型的时间格式
     *
     * @param currentTime long
     * @param formatType  formatType
     * @return String
     */
    public static String longToString(long currentTime, String formatType)
            throws ParseException {
        Date dateOld = longToDate(currentTime, formatType); // 根据long类型的毫秒数生命一个date类型的时间
        String sDateTime = dateToString(dateOld, formatType); // 把date类型的时间转换为string
        return sDateTime;
    }

    /**
     * 字符串转换到时间格式
     * dateString需要转换为时间的字符串
     * formatType dateString的时间格式
     *
     * @param dateString String
     * @param formatType formatType
     * @return Date
     */
    public static Date stringToDate(String dateString, String formatType)
            throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatType);
        Date date = simpleDateFormat.parse(dateString);
        return date;
    }

    /**
     * long转换为Date类型
     * currentTime要转换的long类型的时间
     * formatType要转换的时间格式yyyy-MM-dd HH:mm:ss//yyyy年MM月dd日 HH时mm分ss秒
     *
     * @param currentTime long
     * @param formatType  formatType
     * @return Date
     */
    public static Date longToDate(long currentTime, String formatType)
            throws ParseException {
        // Round-trips through formatType, so fields the pattern lacks are lost. With "yyyy-MM-dd"
        // the result is midnight of that day in the default time zone.
        Date dateOld = new Date(currentTime); // 根据long类型的毫秒数生命一个date类型的时间
        String sDateTime = dateToString(dateOld, formatType); // 把date类型的时间转换为string
        Date date = stringToDate(sDateTime, formatType); // 把String类型转换为Date类型
        return date;
    }

    /**
     * string类型转换为long类型
     * strTime要转换的String类型的时间
     * formatType时间格式 UTC 转换格式 YYYY-MM-DD'T'HH:mm:ss'Z'
     * strTime的时间格式和formatType的时间格式必须相同
     *
     * @param strTime    strTime
     * @param formatType formatType
     * @return long
     */
    public static long stringToLong(String strTime, String formatType)
            throws ParseException {
        // A ParseException propagates when strTime does not match formatType.
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        if (date == null) {
            return 0;
        } else {
            long currentTime = dateToLong(date); // date类型转成long类型
            return currentTime;
        }
    }

    /**
     * date类型转换为long类型
     * date要转换的date类型的时间
     *
     * @param date date
     * @return long
     */
    public static long dateToLong(Date date) {
        return date.getTime();
    }


    /**
     * 格式化时间，如 00:00.00 或 0:00:00.00
     *
     * @param ms 毫秒
     * @return 格式化后的时间
     */
    public static String formatElapsedCentiseconds(int ms) {
        // Example: 3723450 ms gives "1:02:03.45", and 65430 ms gives "01:05.43". Locale.ROOT keeps
        // ASCII digits whatever the default locale.
        int centiseconds = ms / 10;
        int cs = centiseconds % 100;
        int seconds = centiseconds / 100;
        int s = seconds % 60;
        int minutes = seconds / 60;
        int m = minutes % 60;
        int h = minutes / 60;

        if (h > 0) {
            return String.format(Locale.ROOT, "%d:%02d:%02d.%02d", h, m, s, cs);
        }
        return String.format(Locale.ROOT, "%02d:%02d.%02d", m, s, cs);
    }
}
