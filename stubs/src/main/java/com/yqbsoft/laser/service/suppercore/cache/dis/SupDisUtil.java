/** Stand-in for the maker's laser library: the service layer's access to the platform's Redis cache, kept in the same DisStore as DisUtil. */
package com.yqbsoft.laser.service.suppercore.cache.dis;

import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.yqbsoft.laser.service.esb.core.cache.dis.DisStore;

public class SupDisUtil {

    /** The plain value of the key; null when absent or expired. */
    public static String getRemot(String key) {
        return DisStore.get(key);
    }

    /** Sets the plain value of the key, without expiry. */
    public static void set(String key, String value) {
        DisStore.set(key, value, 0);
    }

    /** Sets the plain value of the key, expiring after the given seconds. */
    public static void set(String key, String value, int seconds) {
        DisStore.set(key, value, seconds);
    }

    /** Removes the key. */
    public static void del(String key) {
        DisStore.del(key);
    }

    /** One field of the map under the key; null when absent. */
    public static String getMap(String key, String field) {
        return DisStore.getMap(key, field);
    }

    /** One field of the map under the key; null when absent. */
    public static String getRemotMap(String key, String field) {
        return DisStore.getMap(key, field);
    }

    /** The whole map under the key; empty when absent. */
    public static Map<String, String> getMapAll(String key) {
        return DisStore.getMapAll(key);
    }

    /** The whole map under the key; empty when absent. */
    public static Map<String, String> getRemotMapAll(String key) {
        return DisStore.getMapAll(key);
    }

    /** Sets one field of the map under the key. */
    public static void setMap(String key, String field, String value) {
        DisStore.setMap(key, field, value);
    }

    /** Sets one field of the map under the key (the versioned write of the platform; here the same as setMap). */
    public static void setMapVer(String key, String field, String value) {
        DisStore.setMap(key, field, value);
    }

    /** The JSON object kept in one field of the map under the key, read as the class; null when absent. */
    public static <T> T getMapJson(String key, String field, Class<T> clazz) {
        String json = DisStore.getMap(key, field);
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        return JSON.parseObject(json, clazz);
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
