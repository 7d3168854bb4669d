/**
 * Stand-in for the platform's Redis cache: one in-memory store shared by DisUtil and SupDisUtil, holding
 * plain values and maps (hashes) under keys, each key with an optional expiry. The maps that the platform
 * keeps there as its settings start from the classpath file dis-cache.json, where the program ships one:
 * {"map key": {"field": "value"}}.
 */
package com.yqbsoft.laser.service.esb.core.cache.dis;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DisStore {

    private static final ConcurrentHashMap<String, Entry> DATA = new ConcurrentHashMap<String, Entry>();

    static {
        try (java.io.InputStream in = DisStore.class.getClassLoader().getResourceAsStream("dis-cache.json")) {
            if (in != null) {
                com.alibaba.fastjson.JSONObject maps = com.alibaba.fastjson.JSON.parseObject(in, com.alibaba.fastjson.JSONObject.class);
                maps.forEach((key, fields) -> ((Map<?, ?>) fields).forEach((field, value) -> setMap(key, String.valueOf(field),
                        value instanceof String ? (String) value : com.alibaba.fastjson.JSON.toJSONString(value))));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("dis-cache.json: " + e.getMessage(), e);
        }
    }

    private DisStore() {
    }

    /** Sets the plain value of the key; seconds greater than 0 make it expire, otherwise it stays. */
    public static void set(String key, String value, int seconds) {
        if (key == null) {
            return;
        }
        if (value == null) {
            DATA.remove(key);
            return;
        }
        long expireAt = seconds > 0 ? System.currentTimeMillis() + seconds * 1000L : 0L;
        DATA.put(key, new Entry(value, null, expireAt));
    }

    /** The plain value of the key; null when absent, expired or a map. */
    public static String get(String key) {
        Entry entry = live(key);
        return entry == null ? null : entry.value;
    }

    /** Removes the key, whatever it holds. */
    public static void del(String key) {
        if (key != null) {
            DATA.remove(key);
        }
    }

    /** Sets one field of the map under the key, making the map where there is none. */
    public static void setMap(String key, String field, String value) {
        if (key == null || field == null) {
            return;
        }
        DATA.compute(key, (k, old) -> {
            Entry entry = old;
            if (entry == null || entry.expired() || entry.map == null) {
                entry = new Entry(null, new ConcurrentHashMap<String, String>(), 0L);
            }
            if (value == null) {
                entry.map.remove(field);
            } else {
                entry.map.put(field, value);
            }
            return entry;
        });
    }

    /** One field of the map under the key; null when absent. */
    public static String getMap(String key, String field) {
        Entry entry = live(key);
        if (entry == null || entry.map == null || field == null) {
            return null;
        }
        return entry.map.get(field);
    }

    /** A copy of the whole map under the key; empty when absent. */
    public static Map<String, String> getMapAll(String key) {
        Entry entry = live(key);
        if (entry == null || entry.map == null) {
            return new HashMap<String, String>();
        }
        return new HashMap<String, String>(entry.map);
    }

    private static Entry live(String key) {
        if (key == null) {
            return null;
        }
        Entry entry = DATA.get(key);
        if (entry != null && entry.expired()) {
            DATA.remove(key, entry);
            return null;
        }
        return entry;
    }

    private static final class Entry {

        private final String value;

        private final Map<String, String> map;

        private final long expireAt;

        private Entry(String value, Map<String, String> map, long expireAt) {
            this.value = value;
            this.map = map;
            this.expireAt = expireAt;
        }

        private boolean expired() {
            return expireAt > 0 && System.currentTimeMillis() >= expireAt;
        }
    }
}
