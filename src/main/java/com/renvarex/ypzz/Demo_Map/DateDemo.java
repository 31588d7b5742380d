/*
 * Prints a fixed seconds timestamp as a local date-time string to try out getStringDate, which
 * formats epoch seconds.
 */
package com.renvarex.ypzz.Demo_Map;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateDemo {
    public static void main(String[] args) {
        Long timestamp =new Long(1527327510);
       getStringDate(timestamp);
        System.out.println("qunimen==>"+getStringDate(timestamp));
    }
    /**
     * time is in seconds; it is multiplied by 1000 for milliseconds. The output uses the default
     * time zone. A null time throws on unboxing.
     */
    public static String getStringDate(Long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        // HH is the 0 to 23 hour, so afternoon times print as 13 to 23 with no AM/PM marker.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime());
    }
}
