/*
 * Converts between Date objects and "yyyy-MM-dd HH:mm:ss" strings, compares two such strings, and
 * renders a count of seconds, or the gap to a future time, as days plus a clock string. Every
 * method builds its own SimpleDateFormat, so no formatter state is shared between calls.
 */
package com.wellebex.module_home.util;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Formatting and then re-parsing the current time drops its milliseconds, so the result holds
     * whole seconds only.
     */
    public static Date getNowDate() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(currentTime);
        ParsePosition pos = new ParsePosition(0);
        return formatter.parse(dateString, pos);
    }

    public static String dateToStr(Date x) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(x);
    }

    /**
     * Parsing with a ParsePosition returns null instead of throwing when the text does not match
     * the pattern.
     */
    public static Date strToDateLong(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        return formatter.parse(strDate, pos);
    }

    /**
     * Integer division truncates to whole seconds, so 1500 ms becomes 1.
     */
    public static long getTime(Date x) {
        return x.getTime() / 1000;
    }

    /**
     * return：开始时间是否早于结束时间
     */
    public static boolean compare(String dateBegin, String dateEnd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date_begin = null;
        Date date_end = null;
        try {
            date_begin = format.parse(dateBegin);
            date_end = format.parse(dateEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date_begin.before(date_end);
    }

    //时间戳转时间，相差时间
    public static String getFormatCountor(int seconds) {
        int temp = 0;
        // Days, hours and minutes are peeled off in turn, so 90061 seconds gives 1 day, 1 hour, 1
        // minute and 1 second, returned as "1天 1:1:1" without zero padding.
        int day = seconds / (24 * 3600);
        temp = seconds - day * 3600 * 24;
        int hour = temp / 3600;
        temp = temp - hour * 3600;
        int minute = temp / 60;
        temp = temp - minute * 60;
        int second = temp;
        System.out.println(seconds + " = " + day + "天" + hour + "时" + minute + "分" + second + "秒");

        return day + "天 " + hour + ":" + minute + ":" + second;
    }

    //getCounterTime计算时间差 returnXX天XX:XX:XX
    public static String getCounterTime(String time2) {
        long mil = strToDateLong(time2).getTime();
        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = 0;
        //当前系统时间
        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        c.setTimeInMillis(System.currentTimeMillis());
        Calendar c2 = Calendar.getInstance(TimeZone.getDefault());
        c2.setTimeInMillis(mil);
        // 耗时,用时间差的毫秒数除以1000就得到相差的秒数
        long seconds = (c2.getTimeInMillis() - c.getTimeInMillis()) / 1000;
        // 相差的分钟数
        long minutes = seconds / 60;
        // 相差的小时数
        long hours = minutes / 60;
        // 相差的天数
        day = Math.round(hours / 24);
        // 超过24小时后的小时数
        hour = Math.round(hours % 24);
        minute = Math.round(minutes % 60);
        second = Math.round(seconds % 60);
        DecimalFormat df = new DecimalFormat("00");
        // 输出类似：12天 13:14:15
        return String.format("%s天 %s:%s:%s", day, df.format(hour), df.format(minute), df.format(second));
    }
}
