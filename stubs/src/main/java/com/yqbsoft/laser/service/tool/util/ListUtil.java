/** Stand-in for the maker's laser library: null-safe emptiness checks on lists. */
package com.yqbsoft.laser.service.tool.util;

import java.util.Collection;

public class ListUtil {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }
}
