/** Stand-in for the maker's laser library: the esb layer's access to the platform's Redis cache, kept in DisStore. */
package com.yqbsoft.laser.service.esb.core.cache.dis;

import java.util.List;

import com.alibaba.fastjson.JSON;

public class DisUtil {

    /** The plain value of the key; null when absent or expired. */
    public static String getRemot(String key) {
        return DisStore.get(key);
    }

    /** Sets the plain value of the key, expiring after the given seconds. */
    public static void set(String key, String value, int seconds) {
        DisStore.set(key, value, seconds);
    }

    /** The JSON array kept in one field of the map under the key, read as a list; null when absent. */
    public static <T> List<T> getMapListJson(String key, String field, Class<T> clazz) {
        String json = DisStore.getMap(key, field);
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        return JSON.parseArray(json, clazz);
    }
}
