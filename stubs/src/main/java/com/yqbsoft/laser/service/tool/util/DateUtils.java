/** Stand-in for the maker's laser library: date comparison and formatting. */
package com.yqbsoft.laser.service.tool.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /** Positive when the second date is later than the first, 0 when equal, negative when earlier; a null date counts as the latest (open-ended). */
    public static int compareDate(Date first, Date second) {
        if (first == null && second == null) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return second.compareTo(first);
    }

    /** Formats the date with the pattern; null gives null. */
    public static String getDateString(Date date, String pattern) {
        if (date == null || pattern == null) {
            return null;
        }
        return new SimpleDateFormat(pattern).format(date);
    }
}
