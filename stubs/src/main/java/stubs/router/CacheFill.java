/*
 * Stands in for the platform's back end filling its Redis cache (DisStore) from the records it stores: after each
 * call, each cache map whose records changed is filled again from them, under the key form and with the value that
 * the program's readers use (channels, settings, channel goods and their scope items, promotions and their ranges).
 * Also serves the store's memory over HTTP (/cache: form fields op, key, field, value, seconds; the answer is the
 * JSON of what DisStore.local answers), as Redis serves its clients on the network.
 */
package stubs.router;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.yqbsoft.laser.service.esb.core.cache.dis.DisStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.BiConsumer;

final class CacheFill {

    /** The cache maps, each filled from the records of its tables. */
    private static final List<CacheMap> MAPS = Arrays.asList(
            new CacheMap((rows, out) -> rows.get("dis.channel").forEach(r -> {
                put(out, "DisChannel-memberCode", key(r, "memberCode", "channelType", "tenantCode"), r);
                put(out, "GoodsClasscode-tenantCode", key(r, "memberCode", "goodsClass", "channelType", "tenantCode"), r);
            }), "dis.channel"),
            new CacheMap((rows, out) -> rows.get("dd.falgSetting").forEach(r -> put(out, "DdFalgSetting-key",
                    key(r, "tenantCode", "flagSettingType", "flagSettingCode"), r.get("flagSettingInfo"))), "dd.falgSetting"),
            new CacheMap((rows, out) -> rows.get("dis.dgoods").forEach(r -> put(out, "DisDgoods-channelCode",
                    key(r, "channelCode", "tenantCode"), r)), "dis.dgoods"),
            new CacheMap((rows, out) -> rows.get("dis.dgoodsScopelist").forEach(r -> {
                String dgoods = key(r, "dgoodsCode", "tenantCode");
                add(out, "DisDgoodsScopelist-DgoodsCode", dgoods, r);
                put(out, "DisDgoodsScopelist-DgoodsCode-all-" + dgoods, key(r, "dgoodsScopelistCode"), dgoods == null ? null : r);
            }), "dis.dgoodsScopelist"),
            new CacheMap((rows, out) -> rows.get("pm.PmPromotion").forEach(r -> put(out, "pm-promotion",
                    key(r, "promotionCode", "tenantCode"), r)), "pm.PmPromotion"),
            new CacheMap((rows, out) -> {
                // a promotion's ranges: those saved with it and those saved on their own
                rows.get("pm.PmPromotion").forEach(p -> Optional.ofNullable(p.getJSONArray("pmPromotionRangeList"))
                        .ifPresent(ranges -> ranges.forEach(range -> add(out, "pm-promotion_rangelist", key(p, "promotionCode", "tenantCode"), range))));
                rows.get("pm.PmPromotionRangelist").forEach(r -> add(out, "pm-promotion_rangelist", key(r, "promotionCode", "tenantCode"), r));
            }, "pm.PmPromotion", "pm.PmPromotionRangelist"));

    private CacheFill() {
    }

    /** Fills again each map whose tables changed since its last fill; the cache's memory is written directly. */
    static synchronized void fill(Map<String, List<JSONObject>> tables) {
        for (CacheMap map : MAPS) {
            Map<String, List<JSONObject>> rows = new HashMap<>();
            map.tables.forEach(t -> rows.put(t, tables.getOrDefault(t, Collections.emptyList())));
            int hash = rows.hashCode();
            if (map.seen != null && map.seen == hash) {
                continue;
            }
            map.seen = hash;
            Map<String, Map<String, Object>> out = new LinkedHashMap<>();
            map.fill.accept(rows, out);
            Map<String, Set<String>> written = new HashMap<>();
            Set<String> keys = new LinkedHashSet<>(map.written.keySet());
            keys.addAll(out.keySet());
            for (String key : keys) {
                Map<String, Object> fields = out.getOrDefault(key, Collections.emptyMap());
                map.written.getOrDefault(key, Collections.emptySet()).stream().filter(f -> !fields.containsKey(f))
                        .forEach(f -> DisStore.local("setMap", key, f, null, 0));
                fields.forEach((f, v) -> DisStore.local("setMap", key, f, v instanceof String ? (String) v : JSON.toJSONString(v), 0));
                written.put(key, fields.keySet());
            }
            map.written = written;
        }
    }

    /** Empties the cache (back to dis-cache.json) with the store's records. */
    static synchronized void clear() {
        DisStore.clear();
        MAPS.forEach(map -> {
            map.seen = null;
            map.written = new HashMap<>();
        });
    }

    /** The /cache address: one call on the store's memory. */
    static void serve(HttpExchange ex) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            body.write(b, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(body.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        int status = 200;
        String answer;
        try {
            answer = JSON.toJSONString(DisStore.local(form.get("op"), form.get("key"), form.get("field"), form.get("value"),
                    Integer.parseInt(form.getOrDefault("seconds", "0"))));
        } catch (RuntimeException e) {
            status = 400;
            answer = String.valueOf(e.getMessage());
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The values of the fields joined by "-", null where one is blank (the record is not in that map). */
    private static String key(JSONObject r, String... fields) {
        StringJoiner key = new StringJoiner("-");
        for (String field : fields) {
            Object v = r.get(field);
            if (v == null || String.valueOf(v).trim().isEmpty()) {
                return null;
            }
            key.add(String.valueOf(v));
        }
        return key.toString();
    }

    private static void put(Map<String, Map<String, Object>> out, String key, String field, Object value) {
        if (field != null && value != null) {
            out.computeIfAbsent(key, k -> new LinkedHashMap<>()).put(field, value);
        }
    }

    /** Adds the value to the list kept in the field. */
    private static void add(Map<String, Map<String, Object>> out, String key, String field, Object value) {
        if (field != null) {
            ((JSONArray) out.computeIfAbsent(key, k -> new LinkedHashMap<>()).computeIfAbsent(field, f -> new JSONArray())).add(value);
        }
    }

    /** One map of the cache: its tables, how it is filled from their records, and what its last fill saw and wrote. */
    private static final class CacheMap {

        private final List<String> tables;

        private final BiConsumer<Map<String, List<JSONObject>>, Map<String, Map<String, Object>>> fill;

        private Integer seen;

        private Map<String, Set<String>> written = new HashMap<>();

        private CacheMap(BiConsumer<Map<String, List<JSONObject>>, Map<String, Map<String, Object>>> fill, String... tables) {
            this.fill = fill;
            this.tables = Arrays.asList(tables);
        }
    }
}
