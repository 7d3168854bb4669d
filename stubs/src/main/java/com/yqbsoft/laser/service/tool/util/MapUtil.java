/** Stand-in for the maker's laser library: null-safe emptiness checks on maps. */
package com.yqbsoft.laser.service.tool.util;

import java.util.Map;

public class MapUtil {

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }
}
