/** Stand-in for the maker's laser library: date formatting and day arithmetic. */
package com.yqbsoft.laser.service.tool.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /** Formats the date with the pattern; null gives null. */
    public static String getDateString(Date date, String pattern) {
        if (date == null || pattern == null) {
            return null;
        }
        return new SimpleDateFormat(pattern).format(date);
    }

    /** Reads a date written as epoch milliseconds or as yyyy-MM-dd[ HH:mm:ss], then formats it with the pattern; unreadable text is given back as it is. */
    public static String getDateString(String date, String pattern) {
        if (date == null || pattern == null) {
            return null;
        }
        String text = date.trim();
        if (text.matches("-?\\d{9,}")) {
            return getDateString(new Date(Long.parseLong(text)), pattern);
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String p : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(p);
                format.setLenient(false);
                return getDateString(format.parse(text), pattern);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return date;
    }

    /** The date moved by the given number of days, formatted with the pattern. */
    public static String getAfterDate(Date date, int days, String pattern) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return getDateString(calendar.getTime(), pattern);
    }

    /** Formats the date as yyyy-MM-dd HH:mm:ss; null gives null. */
    public static String parseDateTime(Date date) {
        return getDateString(date, "yyyy-MM-dd HH:mm:ss");
    }
}
