/**
 * Stand-in for the maker's laser library: JSON binders handed on to fastjson. A binder writes dates as
 * yyyy-MM-dd HH:mm:ss; the normal binder writes every property (nulls too), the non-null binder leaves out
 * nulls, the non-empty binder also empty texts, lists, maps and arrays, and the non-default binder leaves out
 * bean properties that are null, zero or false.
 */
package com.yqbsoft.laser.service.tool.util;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializeFilter;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.util.TypeUtils;

public class JsonUtil {

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private static final PropertyFilter NON_NULL = (object, name, value) -> value != null;

    private static final PropertyFilter NON_EMPTY = (object, name, value) -> !isEmptyValue(value);

    private static final PropertyFilter NON_DEFAULT = (object, name, value) -> object instanceof Map
            || !(value == null || isZero(value) || Boolean.FALSE.equals(value));

    private static final JsonUtil NORMAL = new JsonUtil(null, SerializerFeature.WriteMapNullValue);

    private static final JsonUtil NON_NULL_BINDER = new JsonUtil(NON_NULL);

    private static final JsonUtil NON_EMPTY_BINDER = new JsonUtil(NON_EMPTY);

    private static final JsonUtil NON_DEFAULT_BINDER = new JsonUtil(NON_DEFAULT);

    private final SerializeFilter[] filters;

    private final SerializerFeature[] features;

    private JsonUtil(PropertyFilter filter, SerializerFeature... extra) {
        this.filters = filter == null ? new SerializeFilter[0] : new SerializeFilter[] {filter};
        SerializerFeature[] all = new SerializerFeature[extra.length + 2];
        all[0] = SerializerFeature.WriteDateUseDateFormat;
        all[1] = SerializerFeature.DisableCircularReferenceDetect;
        System.arraycopy(extra, 0, all, 2, extra.length);
        this.features = all;
    }

    public static JsonUtil buildNormalBinder() {
        return NORMAL;
    }

    public static JsonUtil buildNonNullBinder() {
        return NON_NULL_BINDER;
    }

    public static JsonUtil buildNonEmptyBinder() {
        return NON_EMPTY_BINDER;
    }

    public static JsonUtil buildNonDefaultBinder() {
        return NON_DEFAULT_BINDER;
    }

    /** The binder that leaves out default values (the same as buildNonDefaultBinder). */
    public static JsonUtil getNotDefJsonUtil() {
        return NON_DEFAULT_BINDER;
    }

    /** Reads a JSON object into a map of texts (non-text values are given as their JSON text); null for blank input. */
    public static Map<String, String> getJsonToMap(String json) {
        return NORMAL.getJsonToMap(json, String.class, String.class);
    }

    public String toJson(Object object) {
        if (object == null) {
            return null;
        }
        if (object instanceof String && JSON.isValid((String) object)) {
            return (String) object; // JSON text is given back as it is
        }
        return JSON.toJSONString(object, SerializeConfig.getGlobalInstance(), filters, DATE_FORMAT,
                JSON.DEFAULT_GENERATE_FEATURE, features);
    }

    /** The object as fastjson's JSON tree (JSONObject, JSONArray or a plain value), written by this binder's rules. */
    public Object jsonObject(Object object) {
        String json = toJson(object);
        return json == null ? null : JSON.parse(json, Feature.OrderedField);
    }

    public <T> T getJsonToObject(String json, Class<T> clazz) {
        if (isBlankJson(json)) {
            return null;
        }
        return JSON.parseObject(json, clazz, Feature.OrderedField);
    }

    public <T> List<T> getJsonToList(String json, Class<T> clazz) {
        if (isBlankJson(json)) {
            return null;
        }
        return JSON.parseArray(json, clazz);
    }

    public <K, V> Map<K, V> getJsonToMap(String json, Class<K> keyClass, Class<V> valueClass) {
        if (isBlankJson(json)) {
            return null;
        }
        JSONObject object = JSON.parseObject(json, Feature.OrderedField);
        if (object == null) {
            return null;
        }
        Map<K, V> map = new LinkedHashMap<K, V>();
        for (Map.Entry<String, Object> entry : object.entrySet()) {
            map.put(cast(entry.getKey(), keyClass), cast(entry.getValue(), valueClass));
        }
        return map;
    }

    public <T> List<Map<String, T>> getJsonToListByMap(String json, Class<T> valueClass) {
        if (isBlankJson(json)) {
            return null;
        }
        JSONArray array = JSON.parseArray(json);
        if (array == null) {
            return null;
        }
        List<Map<String, T>> list = new ArrayList<Map<String, T>>();
        for (int i = 0; i < array.size(); i++) {
            JSONObject item = array.getJSONObject(i);
            if (item == null) {
                list.add(null);
                continue;
            }
            Map<String, T> map = new LinkedHashMap<String, T>();
            for (Map.Entry<String, Object> entry : item.entrySet()) {
                map.put(entry.getKey(), cast(entry.getValue(), valueClass));
            }
            list.add(map);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object value, Class<T> clazz) {
        if (value == null || clazz == Object.class) {
            return (T) value;
        }
        if (clazz == String.class && (value instanceof Map || value instanceof Collection)) {
            return (T) JSON.toJSONString(value);
        }
        return TypeUtils.castToJavaBean(value, clazz);
    }

    private static boolean isBlankJson(String json) {
        return json == null || json.trim().isEmpty();
    }

    private static boolean isZero(Object value) {
        if (value instanceof java.math.BigDecimal) {
            return ((java.math.BigDecimal) value).signum() == 0;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() == 0;
        }
        return false;
    }

    private static boolean isEmptyValue(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        return value.getClass().isArray() && Array.getLength(value) == 0;
    }
}
