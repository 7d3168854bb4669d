/** Stand-in for the maker's laser library: string checks, handed on to commons-lang3's StringUtils, plus a blank check for any value. */
package com.yqbsoft.laser.service.tool.util;

public class StringUtils extends org.apache.commons.lang3.StringUtils {

    /** True for null and for a value whose text is blank (callers pass numbers such as a page number). */
    public static boolean isBlank(Object obj) {
        return obj == null || isBlank(obj.toString());
    }
}
