package com.cynerix.noruler.utils;

/**
 * Dates as the backend sends them ("2017-12-18T10:20:30" or "2017-12-18 10:20:30").
 */
public class DateAppUtils {

    /** The date part alone, "2017-12-18"; a text without a time is returned as it is. */
    public static String normelDate(String date) {
        if (date == null) {
            return "";
        }
        int end = date.indexOf('T') > 0 ? date.indexOf('T') : date.indexOf(' ');
        return end > 0 ? date.substring(0, end) : date;
    }
}
