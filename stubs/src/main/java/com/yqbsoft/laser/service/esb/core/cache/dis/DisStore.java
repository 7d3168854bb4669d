/**
 * Stand-in for the platform's Redis cache: one store shared by DisUtil and SupDisUtil, holding plain values and
 * maps (hashes) under keys, each key with an optional expiry. Its memory lives in the back-end stand-in's process,
 * which serves it over HTTP (RouterStub's /cache), as Redis serves its clients on the network: where the property
 * laser.cache.url is set (a system property first, then the classpath's application.properties), each call of the
 * public members goes there, else to this process's memory. The store's own side (the stand-in's fills and its
 * /cache handler) uses the memory directly through {@link #local}. The maps that the platform keeps there as its
 * settings start from the classpath file dis-cache.json, where the program ships one: {"map key": {"field": "value"}}.
 */
package com.yqbsoft.laser.service.esb.core.cache.dis;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public final class DisStore {

    /** The property that names the store's address. */
    public static final String URL_PROPERTY = "laser.cache.url";

    private static final ConcurrentHashMap<String, Entry> DATA = new ConcurrentHashMap<String, Entry>();

    /** laser.cache.url of the classpath's application.properties, null where none. */
    private static final String PROPERTIES_URL;

    static {
        Properties properties = new Properties();
        try (InputStream in = DisStore.class.getClassLoader().getResourceAsStream("application.properties")) {
            if (in != null) {
                properties.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException("application.properties: " + e.getMessage(), e);
        }
        PROPERTIES_URL = properties.getProperty(URL_PROPERTY);
        clear();
    }

    private DisStore() {
    }

    /** Sets the plain value of the key; seconds greater than 0 make it expire, otherwise it stays. */
    public static void set(String key, String value, int seconds) {
        call("set", key, null, value, seconds);
    }

    /** The plain value of the key; null when absent, expired or a map. */
    public static String get(String key) {
        return (String) call("get", key, null, null, 0);
    }

    /** Removes the key, whatever it holds. */
    public static void del(String key) {
        call("del", key, null, null, 0);
    }

    /** Sets one field of the map under the key, making the map where there is none; a null value removes the field. */
    public static void setMap(String key, String field, String value) {
        call("setMap", key, field, value, 0);
    }

    /** One field of the map under the key; null when absent. */
    public static String getMap(String key, String field) {
        return (String) call("getMap", key, field, null, 0);
    }

    /** A copy of the whole map under the key; empty when absent. */
    @SuppressWarnings("unchecked")
    public static Map<String, String> getMapAll(String key) {
        Map<String, ?> map = (Map<String, ?>) call("getMapAll", key, null, null, 0);
        Map<String, String> copy = new HashMap<String, String>();
        map.forEach((field, value) -> copy.put(field, String.valueOf(value)));
        return copy;
    }

    /** Empties the memory and loads dis-cache.json again. */
    public static void clear() {
        DATA.clear();
        try (InputStream in = DisStore.class.getClassLoader().getResourceAsStream("dis-cache.json")) {
            if (in != null) {
                JSONObject maps = JSON.parseObject(in, JSONObject.class);
                maps.forEach((key, fields) -> ((Map<?, ?>) fields).forEach((field, value) -> local("setMap", key, String.valueOf(field),
                        value instanceof String ? (String) value : JSON.toJSONString(value), 0)));
            }
        } catch (IOException e) {
            throw new IllegalStateException("dis-cache.json: " + e.getMessage(), e);
        }
    }

    /** The call at the store's address where one is set, else on the memory. */
    private static Object call(String op, String key, String field, String value, int seconds) {
        String url = System.getProperty(URL_PROPERTY, PROPERTIES_URL);
        if (url == null || url.trim().isEmpty()) {
            return local(op, key, field, value, seconds);
        }
        try {
            StringBuilder form = new StringBuilder("op=").append(op);
            String[][] params = {{"key", key}, {"field", field}, {"value", value}, {"seconds", String.valueOf(seconds)}};
            for (String[] param : params) {
                if (param[1] != null) {
                    form.append('&').append(param[0]).append('=').append(URLEncoder.encode(param[1], "UTF-8"));
                }
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url.trim()).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) {
                    body.write(b, 0, n);
                }
            }
            return JSON.parse(new String(body.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cache at " + url + ": " + e.getMessage(), e);
        }
    }

    /**
     * One call (op set, get, del, setMap, getMap or getMapAll) on this process's memory: the value read (a map for
     * getMapAll), null for a write.
     */
    public static Object local(String op, String key, String field, String value, int seconds) {
        Entry entry = live(key);
        switch (op) {
            case "set":
                if (key != null && value == null) {
                    DATA.remove(key);
                } else if (key != null) {
                    DATA.put(key, new Entry(value, null, seconds > 0 ? System.currentTimeMillis() + seconds * 1000L : 0L));
                }
                return null;
            case "get":
                return entry == null ? null : entry.value;
            case "del":
                if (key != null) {
                    DATA.remove(key);
                }
                return null;
            case "setMap":
                if (key != null && field != null) {
                    setField(key, field, value);
                }
                return null;
            case "getMap":
                return entry == null || entry.map == null || field == null ? null : entry.map.get(field);
            case "getMapAll":
                return entry == null || entry.map == null ? new HashMap<String, String>() : new HashMap<String, String>(entry.map);
            default:
                throw new IllegalArgumentException("no cache op " + op);
        }
    }

    private static void setField(String key, String field, String value) {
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
