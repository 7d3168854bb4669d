/*
 * Stands in for the platform's back-end services (the router that HtmlIBaseService posts API codes to),
 * not for their business logic. It answers every API code `sys.entity.verbRest` by one generic rule over
 * an in-memory store filled only by what the callers send (no canned records), plus three small handlers
 * (createRandom, executeRandomValidity, validateLogin) computed from that store and the input.
 * See /work/shared/DESIGN.md, "The wire between HtmlIBaseService and the back end".
 */
package stubs.router;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** In-memory back end on http://127.0.0.1:port/router. */
public class RouterStub {

    /** Keys that page or order a query; they are not criteria. */
    private static final Set<String> PAGING = new HashSet<>(Arrays.asList("page", "rows", "startRow", "order", "orderStr", "fuzzy"));
    /** Parameter names (lower case) that carry the code to check in executeRandomValidity. */
    private static final Set<String> CODE_NAMES = new HashSet<>(Arrays.asList("code", "random", "randomcode", "randomvalue",
            "vercode", "verifycode", "checkcode", "validcode", "validatecode", "smscode", "captcha"));
    /** Parameter/field names that name the user at sign-in, in order of preference. */
    private static final List<String> LOGIN_NAMES = Arrays.asList("userPhone", "userName", "loginName", "userEmial", "userEmail", "account", "phone", "mobile");

    private final HttpServer server;
    private final ExecutorService pool;
    private final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
    private final Map<String, Long> lastIds = new LinkedHashMap<>();
    private final Map<String, String> randoms = new LinkedHashMap<>();
    private final String codePrefix = new SimpleDateFormat("yyMMddHHmmss").format(new Date());
    private final Random random = new Random();
    private long codeSeq;

    private RouterStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "router-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/router", this::handle);
        server.start();
    }

    /** Starts a stand-in on the port (0 = a free port). */
    public static RouterStub start(int port) {
        try {
            return new RouterStub(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        RouterStub stub = start(args.length > 0 ? Integer.parseInt(args[0].trim()) : 18080);
        System.out.println("RouterStub (back-end stand-in) listening on " + stub.getUrl());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/router";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Empties the store (records, id counters, random codes). */
    public synchronized void reset() {
        tables.clear();
        lastIds.clear();
        randoms.clear();
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        JSONObject envelope = new JSONObject(true);
        try {
            Map<String, Object> params = new LinkedHashMap<>();
            readForm(ex.getRequestURI().getRawQuery(), params);
            readForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            Object method = params.remove("method");
            if (!(method instanceof String) || ((String) method).trim().isEmpty()) {
                throw new IllegalArgumentException("no API code in field 'method'");
            }
            Object result = answer(((String) method).trim(), params);
            envelope.put("success", true);
            envelope.put("msg", "success");
            envelope.put("dataObj", result);
        } catch (Throwable e) {
            envelope.put("success", false);
            envelope.put("msg", e.getMessage() != null ? e.getMessage() : e.toString());
            envelope.put("dataObj", null);
        }
        byte[] out = JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect)
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    private static void readForm(String form, Map<String, Object> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!key.isEmpty() && !"null".equals(value)) {
                params.put(key, "method".equals(key) ? value : parseValue(value));
            }
        }
    }

    /** A JSON object, array or string text is read as such; anything else stays the plain text. */
    private static Object parseValue(String value) {
        String t = value.trim();
        if (t.startsWith("{") || t.startsWith("[") || t.startsWith("\"")) {
            try {
                Object o = JSON.parse(t, Feature.OrderedField);
                if (o instanceof JSONObject || o instanceof JSONArray || o instanceof String) {
                    return o;
                }
            } catch (RuntimeException ignore) {
                // not JSON: plain text
            }
        }
        return value;
    }

    // ------------------------------------------------------------------ the rule

    private synchronized Object answer(String code, Map<String, Object> params) {
        String[] seg = code.split("\\.");
        if (seg.length < 2) {
            throw new IllegalArgumentException("API code not of the form sys.entity.verb: " + code);
        }
        String verb = seg[seg.length - 1];
        String table = code.substring(0, code.length() - verb.length() - 1);
        String entity = seg[seg.length - 2];

        JSONObject record = new JSONObject(true);
        Map<String, JSONArray> arrays = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() instanceof JSONObject) {
                record.putAll((JSONObject) e.getValue());
            } else if (e.getValue() instanceof JSONArray) {
                arrays.put(e.getKey(), (JSONArray) e.getValue());
            } else {
                record.put(e.getKey(), e.getValue());
            }
        }
        // with no object parameter, the first array of objects is a batch; other arrays are fields
        List<JSONObject> batch = new ArrayList<>();
        boolean hasObject = params.values().stream().anyMatch(v -> v instanceof JSONObject);
        for (Map.Entry<String, JSONArray> e : arrays.entrySet()) {
            if (!hasObject && batch.isEmpty() && e.getValue().stream().allMatch(o -> o instanceof JSONObject) && !e.getValue().isEmpty()) {
                e.getValue().forEach(o -> batch.add((JSONObject) o));
            } else {
                record.put(e.getKey(), e.getValue());
            }
        }
        Map<String, Object> criteria = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : record.entrySet()) {
            Object v = e.getValue();
            if (!PAGING.contains(e.getKey()) && v != null && !"".equals(v)) {
                criteria.put(e.getKey(), v);
            }
        }

        // the small computed handlers, by verb
        if (verb.equals("createRandom")) {
            return createRandom(code, record);
        }
        if (verb.toLowerCase().endsWith("executerandomvalidity")) {
            return checkRandom(record);
        }
        if (verb.startsWith("validateLogin")) {
            return validateLogin(record);
        }

        List<JSONObject> rows = tables.computeIfAbsent(table, k -> new ArrayList<>());
        if (is(verb, "save") || is(verb, "add") || is(verb, "insert")) {
            if (batch.isEmpty()) {
                return save(table, entity, rows, record);
            }
            List<Object> ids = new ArrayList<>();
            for (JSONObject element : batch) {
                JSONObject one = new JSONObject(true);
                one.putAll(record);
                one.putAll(element);
                ids.add(save(table, entity, rows, one));
            }
            return ids;
        }
        if (is(verb, "count") || is(verb, "getCount")) {
            return find(rows, criteria).size();
        }
        if (is(verb, "get")) {
            List<JSONObject> found = find(rows, criteria);
            return found.isEmpty() ? null : found.get(0);
        }
        if (is(verb, "query") || is(verb, "find") || is(verb, "list")) {
            List<JSONObject> found = find(rows, criteria);
            Long page = toLong(record.get("page"));
            Long size = toLong(record.get("rows"));
            if (page == null && size == null && !verb.endsWith("Page")) {
                return found;
            }
            long from = 0;
            long to = found.size();
            if (size != null && size > 0) {
                Long startRow = toLong(record.get("startRow"));
                from = page != null ? (Math.max(page, 1) - 1) * size : startRow != null ? Math.max(startRow, 0) : 0;
                to = Math.min(found.size(), from + size);
            }
            JSONObject result = new JSONObject(true);
            result.put("list", from < to ? new ArrayList<>(found.subList((int) from, (int) to)) : new ArrayList<>());
            result.put("total", found.size());
            return result;
        }
        if (is(verb, "update")) {
            List<JSONObject> targets = findToChange(rows, keyCriteria(entity, criteria, false));
            for (JSONObject row : targets) {
                if (verb.contains("State")) {
                    for (Map.Entry<String, Object> e : criteria.entrySet()) {
                        String k = e.getKey();
                        if ((k.equals("dataState") || k.endsWith("State")) && !k.startsWith("old")) {
                            row.put(k, e.getValue());
                        }
                    }
                } else {
                    row.putAll(record);
                }
            }
            return null;
        }
        if (is(verb, "delete") || is(verb, "del")) {
            rows.removeAll(findToChange(rows, keyCriteria(entity, criteria, true)));
            return null;
        }
        return null; // send, check, sync, audit, ...: the platform's own business is not rebuilt
    }

    /** The verb starts with the word (followed by an upper-case letter or the end). */
    private static boolean is(String verb, String word) {
        return verb.startsWith(word) && (verb.length() == word.length() || Character.isUpperCase(verb.charAt(word.length())));
    }

    private Object save(String table, String entity, List<JSONObject> rows, JSONObject record) {
        JSONObject row = new JSONObject(true);
        row.putAll(record);
        String idKey = entity + "Id";
        long last = lastIds.getOrDefault(table, 0L);
        Long given = toLong(row.get(idKey));
        if (given == null) {
            row.put(idKey, (int) ++last);
        } else {
            last = Math.max(last, given);
        }
        lastIds.put(table, last);
        if (isBlank(row.get(entity + "Code"))) {
            row.put(entity + "Code", codePrefix + String.format("%06d", ++codeSeq));
        }
        if (row.get("dataState") == null) {
            row.put("dataState", 0);
        }
        rows.add(row);
        return row.get(idKey);
    }

    /**
     * The keys that pick the records to change: the entity's own id, else its own code (with the tenant),
     * else every *Id / *Code key sent (not old*); for delete, else all criteria.
     */
    private static Map<String, Object> keyCriteria(String entity, Map<String, Object> criteria, boolean orAll) {
        Map<String, Object> keys = new LinkedHashMap<>();
        if (criteria.containsKey(entity + "Id")) {
            keys.put(entity + "Id", criteria.get(entity + "Id"));
            return keys;
        }
        if (criteria.containsKey(entity + "Code")) {
            keys.put(entity + "Code", criteria.get(entity + "Code"));
            if (criteria.containsKey("tenantCode")) {
                keys.put("tenantCode", criteria.get("tenantCode"));
            }
            return keys;
        }
        for (Map.Entry<String, Object> e : criteria.entrySet()) {
            String k = e.getKey();
            if (!k.startsWith("old") && (k.endsWith("Id") || k.endsWith("Code"))) {
                keys.put(k, e.getValue());
            }
        }
        return keys.isEmpty() && orAll ? criteria : keys;
    }

    /** As find, but nothing where none of the keys is known to the table (an update or delete never hits all by default). */
    private static List<JSONObject> findToChange(List<JSONObject> rows, Map<String, Object> keys) {
        for (JSONObject r : rows) {
            for (String k : keys.keySet()) {
                if (r.containsKey(k)) {
                    return find(rows, keys);
                }
            }
        }
        return new ArrayList<>();
    }

    /** Records equal (as strings) to every criterion whose key some record of the table has. */
    private static List<JSONObject> find(List<JSONObject> rows, Map<String, Object> criteria) {
        Set<String> known = new HashSet<>();
        for (JSONObject r : rows) {
            known.addAll(r.keySet());
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject r : rows) {
            boolean ok = true;
            for (Map.Entry<String, Object> c : criteria.entrySet()) {
                if (known.contains(c.getKey()) && !same(r.get(c.getKey()), c.getValue())) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                found.add(r);
            }
        }
        return found;
    }

    private static boolean same(Object value, Object criterion) {
        if (criterion instanceof Collection) {
            for (Object c : (Collection<?>) criterion) {
                if (same(value, c)) {
                    return true;
                }
            }
            return false;
        }
        return value != null && String.valueOf(value).equals(String.valueOf(criterion));
    }

    // ------------------------------------------------------------------ the small handlers

    /** Keeps a random numeric code for the key sent (phone, mail, address...) and logs it, as the SMS would carry it. */
    private Object createRandom(String code, JSONObject record) {
        String key = randomKey(record);
        String value = String.format("%06d", random.nextInt(1000000));
        randoms.put(key, value);
        System.out.println("[RouterStub] " + code + " " + key + " -> " + value);
        JSONObject result = new JSONObject(true);
        result.put("flag", true);
        result.put("message", value);
        return result;
    }

    /** Compares the code sent with the one kept for the same key: {flag, message, send}. */
    private Object checkRandom(JSONObject record) {
        String sent = null;
        for (Map.Entry<String, Object> e : record.entrySet()) {
            if (isCodeName(e.getKey())) {
                sent = String.valueOf(e.getValue());
            }
        }
        String kept = randoms.get(randomKey(record));
        JSONObject result = new JSONObject(true);
        result.put("flag", kept != null && kept.equals(sent));
        result.put("message", kept == null ? "验证码已失效，请重新获取" : kept.equals(sent) ? "success" : "验证码输入错误");
        result.put("send", kept != null && !kept.equals(sent));
        return result;
    }

    /** The key of a random code: the values sent, less the code itself and true/false switches, in name order. */
    private static String randomKey(JSONObject record) {
        Map<String, String> parts = new TreeMap<>();
        for (Map.Entry<String, Object> e : record.entrySet()) {
            String v = String.valueOf(e.getValue());
            if (!isCodeName(e.getKey()) && !"true".equals(v) && !"false".equals(v) && !PAGING.contains(e.getKey())) {
                parts.put(e.getKey(), v);
            }
        }
        return String.join("|", parts.values());
    }

    private static boolean isCodeName(String name) {
        String n = name.toLowerCase();
        return CODE_NAMES.contains(n) || (n.contains("random") && !n.contains("key") && !n.contains("type"));
    }

    /**
     * A session for a stored user (any table) named by phone/name/mail; the password is checked where one is
     * sent (the callers sign in without one after an SMS code). Else {flag:false, msg, userMsg}.
     */
    private Object validateLogin(JSONObject record) {
        String name = LOGIN_NAMES.stream().map(record::getString).filter(v -> !isBlank(v)).findFirst().orElse(null);
        String password = passwordOf(record);
        Object tenant = record.get("tenantCode");
        JSONObject found = null;
        String foundTable = null;
        boolean wrongPassword = false;
        for (Map.Entry<String, List<JSONObject>> t : tables.entrySet()) {
            for (JSONObject r : t.getValue()) {
                boolean named = name != null && Arrays.asList("userPhone", "userName", "userEmial", "userEmail").stream()
                        .anyMatch(k -> name.equals(r.getString(k)));
                if (!named || (tenant != null && r.get("tenantCode") != null && !same(r.get("tenantCode"), tenant))) {
                    continue;
                }
                String stored = passwordOf(r);
                if (stored != null && password != null && !password.equals(stored)) {
                    wrongPassword = true;
                } else if (stored != null || (found == null && password == null && name.equals(r.getString("userPhone")))) {
                    // a record with the password wins over a password-less one named by phone
                    if (found == null || passwordOf(found) == null) {
                        found = r;
                        foundTable = t.getKey();
                    }
                }
            }
        }
        JSONObject session = new JSONObject(true);
        if (found == null) {
            session.put("flag", false);
            session.put("msg", wrongPassword ? "用户名或者密码不正确" : "用户不存在");
            putIfNone(session, "userMsg", wrongPassword ? "passwordError" : null);
            return session;
        }
        for (Map.Entry<String, Object> e : found.entrySet()) {
            if (!isPasswordName(e.getKey())) {
                session.put(e.getKey(), e.getValue());
            }
        }
        putIfNone(session, "userCode", found.get(foundTable.substring(foundTable.lastIndexOf('.') + 1) + "Code"));
        putIfNone(session, "userPcode", found.get("userinfoCode"));
        putIfNone(session, "tenantCode", tenant);
        putIfNone(session, "proappCode", record.get("proappCode"));
        session.put("flag", true);
        session.put("msg", "success");
        return session;
    }

    private static String passwordOf(JSONObject o) {
        return o.entrySet().stream().filter(e -> isPasswordName(e.getKey()) && !isBlank(e.getValue()))
                .map(e -> String.valueOf(e.getValue())).findFirst().orElse(null);
    }

    private static boolean isPasswordName(String name) {
        String n = name.toLowerCase();
        return n.contains("pw") || n.contains("passw");
    }

    // ------------------------------------------------------------------ small helpers

    private static void putIfNone(JSONObject o, String key, Object value) {
        if (o.get(key) == null && value != null) {
            o.put(key, value);
        }
    }

    private static boolean isBlank(Object o) {
        return o == null || String.valueOf(o).trim().isEmpty();
    }

    private static Long toLong(Object o) {
        try {
            return isBlank(o) ? null : Long.valueOf(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

}
