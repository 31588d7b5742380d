/*
 * Formats epoch-millisecond timestamps in the device's default time zone, either as a date or as
 * hours and minutes.
 */
package com.renvarex.ypzz.utils.Time_miss;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Time_getLongToString {

    //时间戳转化为yyyy-mm-dd格式的日期
    public static String getStringDate(Long time) {
        Calendar calendar = Calendar.getInstance();
        // Unboxing a null time throws NullPointerException.
        calendar.setTimeInMillis(time);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());

    }


    //时间戳转化为HH-mm格式的时分
    public static String getStringTime(Long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Hyphen, not colon, so 14:05 renders as 14-05.
        return new SimpleDateFormat("HH-mm").format(calendar.getTime());

    }


}
