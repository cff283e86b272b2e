/*
 * Formats an epoch-millisecond timestamp as "yyyy/MM/dd HH:mm:ss" in the device's default time
 * zone and locale.
 */
package com.welvino.smarthome.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {


    private static SimpleDateFormat formatter;

    public static String formatTime(long timestamp){
        Date date = new Date(timestamp);
        formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return formatter.format(date);
    }
}
