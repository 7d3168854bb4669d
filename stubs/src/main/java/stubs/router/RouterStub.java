/*
 * Stands in for the platform's back-end services (the router that HtmlIBaseService posts API codes to),
 * not for their business logic. It answers every API code `sys.entity.verbRest` by one generic rule over
 * an in-memory store filled only by what the callers send (no canned records), plus small handlers where a
 * caller reads a business answer (random codes, login, "taken" checks, a new goods number) computed from that
 * store and the input, and aliases for the queued plain saves/updates/deletes that the platform stores later.
 * The lists inside a record that the platform keeps apart (a product's SKUs and pictures, a goods class's confs, an
 * order's or a shipment's goods, a freight template's areas) are kept only as records of their own, read back with
 * the record and changed or removed with it; the goods pages get a category's full name, a type's spec groups as a
 * list, a spec option of a type by name, the product sent back for its member prices, the new goods class's code and
 * the goods of a member's channel goods with their SKUs and pictures; the promotion queries by
 * SKU answer (or count) the promotions whose range holds it, by the range's type, coupons and activities apart; a coupon
 * claim or send (savePromotionUser) makes the buyer's user coupons of the promotion and counts them as taken.
 * Saves set gmtCreate/gmtModified (now) and the platform tables' defaults where absent; a verb containing Page
 * answers a page, a ...Count verb a number; a comma-joined value or an xStr criterion means one of those values
 * of x, and xQstart/xQend bound x; update...By<Field> and get...By<Field> pick the records by that field and the
 * tenant; a state update of a named record (its id or code, or the By field) also stores what comes with it, one that names
 * none changes only the states of the records that hold the other fields and the old* states; a get* by a value that no
 * record holds, or by no value, finds nothing; a SKU's stock sent as goodsNumAdd is added to its goodsNum, and a SKU's
 * state by id (sendUpdateSkuStateById) is set on that SKU. A registered user carries its member's code (userPcode), the registration answers it, the login
 * session names the member (merberCompname), and the company-name check looks at the members. A file link of
 * fm.file.getTemporaryUrl is served by this server (under /file/) with the stored file's bytes until it expires.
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
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** In-memory back end on http://127.0.0.1:port/router, one JSON envelope {success, msg, dataObj} per call. */
public class RouterStub {

    /** The path under which the short-lived links of fm.file.getTemporaryUrl serve the stored files' bytes. */
    private static final String FILES = "/file/";
    /** Keys that page or order a query; they are not criteria. */
    private static final Set<String> PAGING = new HashSet<>(Arrays.asList("page", "rows", "startRow", "order", "orderStr", "fuzzy"));
    /** Parameter names (lower case) that carry the code to check in executeRandomValidity. */
    private static final Set<String> CODE_NAMES = new HashSet<>(Arrays.asList("code", "random", "randomcode", "randomvalue",
            "vercode", "verifycode", "checkcode", "validcode", "validatecode", "smscode", "captcha"));
    /** Parameter names that name the user at sign-in, in order of preference, and the record fields matched. */
    private static final List<String> LOGIN_NAMES = Arrays.asList("userPhone", "userName", "loginName", "userEmial", "userEmail", "account", "phone", "mobile");
    private static final List<String> USER_FIELDS = Arrays.asList("userPhone", "userName", "userEmial", "userEmail");

    private final HttpServer server;
    private final ExecutorService pool;
    private final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
    private final Map<String, Long> lastIds = new HashMap<>();
    private final Map<String, String> randoms = new HashMap<>();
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
        server.createContext(FILES, this::serveFile);
        server.createContext("/cache", CacheFill::serve); // the platform's cache, as Redis on the network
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

    /** Empties the store (records, id counters, random codes, the cache). */
    public synchronized void reset() {
        tables.clear();
        lastIds.clear();
        randoms.clear();
        CacheFill.clear();
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        JSONObject envelope = answerMap("success", false, "msg", "");
        String json;
        synchronized (this) { // the answer is written while no other call changes the store
            try {
                Map<String, Object> params = new LinkedHashMap<>();
                readForm(ex.getRequestURI().getRawQuery(), params);
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                InputStream in = ex.getRequestBody();
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) {
                    body.write(b, 0, n);
                }
                readForm(new String(body.toByteArray(), StandardCharsets.UTF_8), params);
                Object method = params.remove("method");
                if (!(method instanceof String) || ((String) method).trim().isEmpty()) {
                    throw new IllegalArgumentException("no API code in field 'method'");
                }
                Object result = answer(((String) method).trim(), params);
                CacheFill.fill(tables); // the back end keeps the platform's cache up to date with its records
                envelope.put("success", true);
                envelope.put("msg", "success");
                envelope.put("dataObj", result);
            } catch (Throwable e) {
                envelope.put("msg", e.getMessage() != null ? e.getMessage() : e.toString());
                envelope.put("dataObj", null);
            }
            json = JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
        }
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** GET FILES + bucket/objectName?expires=(epoch seconds): the bytes of the stored file at that link until it expires. */
    private void serveFile(HttpExchange ex) throws IOException {
        String link = linkPath(ex.getRequestURI().getPath().substring(FILES.length()));
        String query = String.valueOf(ex.getRequestURI().getRawQuery());
        Long expires = query.startsWith("expires=") ? toLong(query.substring("expires=".length())) : null;
        byte[] bytes = null;
        synchronized (this) {
            for (JSONObject file : tables.getOrDefault("fm.file", new ArrayList<>())) {
                if (link.equals(linkPath(file.getString("fileUrl")))) {
                    Object beans = file.get("fileBeanList");
                    bytes = file.get("fileContext") != null ? file.getBytes("fileContext") : beans instanceof JSONArray
                            && !((JSONArray) beans).isEmpty() ? ((JSONArray) beans).getJSONObject(0).getBytes("bytes") : null;
                }
            }
        }
        int status = expires == null || expires * 1000 < System.currentTimeMillis() ? 403 : bytes == null ? 404 : 200;
        byte[] out = status == 200 ? bytes : (status == 403 ? "link expired" : "no such file").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A file link as bucket/objectName: its non-blank path segments. */
    private static String linkPath(String url) {
        return url == null ? "" : String.join("/", Arrays.stream(url.split("/")).filter(p -> !p.trim().isEmpty()).toArray(String[]::new));
    }

    /** Form fields; a JSON object, array or string text is read as such, anything else stays plain text. */
    private static void readForm(String form, Map<String, Object> params) throws IOException {
        for (String pair : form == null || form.isEmpty() ? new String[0] : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (key.isEmpty() || "null".equals(value)) {
                continue;
            }
            Object parsed = value;
            String t = value.trim();
            if (!"method".equals(key) && (t.startsWith("{") || t.startsWith("[") || t.startsWith("\""))) {
                try {
                    Object o = JSON.parse(t, Feature.OrderedField);
                    parsed = o instanceof JSONObject || o instanceof JSONArray || o instanceof String ? o : value;
                } catch (RuntimeException notJson) {
                    parsed = value;
                }
            }
            params.put(key, parsed);
        }
    }

    // ------------------------------------------------------------------ the rule

    /**
     * Codes whose back-end work is a plain save/update/delete/get of one entity, under the code of the generic rule
     * that does it (the platform queues these "send" calls and stores them later).
     */
    private static final Map<String, String> ALIASES = new HashMap<>();

    /** Codes that answer failure (with the message) when a record with the same values exists: table, fields, message. */
    private static final Map<String, String[]> TAKEN = new HashMap<>();

    /** Tables whose records are named other than the code's entity (rs.resourceGoods holds goodsId, goodsCode). */
    private static final Map<String, String> ENTITIES = new HashMap<>();

    static {
        ENTITIES.put("rs.resourceGoods", "goods");
        ENTITIES.put("pm.PmPromotionRangelist", "pprl");
        ENTITIES.put("pm.PmPromotionTargetlist", "pptl");
        ENTITIES.put("pm.PmUserCoupon", "usercoupon");
        ENTITIES.put("pm.pmpromotionsavg", "promotionSavg");
        ENTITIES.put("pte.balance", "pteBalance");
        ENTITIES.put("pte.balanceop", "pteBalanceop");
        ENTITIES.put("dd.falgSetting", "flagSetting");
        ALIASES.put("fm.file.downloadFileByName", "fm.file.getFileByName");
        ALIASES.put("user.user.sendOpenUserinfo", "user.user.saveUmuser");
        ALIASES.put("sg.sendgoods.sendSaveSendgoods", "sg.sendgoods.saveSendgoods");
        ALIASES.put("sg.ocContractBase.sendSaveSplitSendgoods", "sg.sendgoods.saveSendgoods");
        ALIASES.put("sg.sendgoodsPackage.sendSaveSendgoodsPackage", "sg.sendgoodsPackage.saveSendgoodsPackage");
        ALIASES.put("wl.freightExp.getFreightExpByMemberCode", "wl.freightExp.queryFreightExpByMemberCode");
        ALIASES.put("rs.pntree.getChildByPntree", "rs.pntree.queryChildByPntree");
        ALIASES.put("rs.resourceGoods.queryResourcesGoodsRtagByGoodsClass", "rs.resourceGoods.queryResourcesGoodsRtagByGoodsClassPage");
        ALIASES.put("fm.file.queryFileByFileCode", "fm.file.getFileByFileCode");
        ALIASES.put("rs.resourceGoods.queryErpBaseResourceGoods", "rs.resourceGoods.getErpBaseResourceGoods");
        ALIASES.put("rs.resourceGoods.queryErpBaseResourceGoodsByBOM", "rs.resourceGoods.getErpBaseResourceGoods");
        ALIASES.put("rs.resource.sendSaveBrand", "rs.brand.saveBrand");
        ALIASES.put("rs.resource.sendUpdateBrand", "rs.brand.updateBrand");
        ALIASES.put("rs.resource.sendDeleteBrand", "rs.brand.deleteBrand");
        ALIASES.put("rs.classtree.checkClasstreeName", "rs.classtree.getClasstree");
        ALIASES.put("pm.channelsendBase.sendSavePromotion", "pm.PmPromotion.savePromotion");
        ALIASES.put("pm.channelsendBase.sendUpdatePromotion", "pm.PmPromotion.updatePromotion");
        ALIASES.put("pm.channelsendBase.sendUpdatePromotionStr", "pm.PmPromotion.updatePromotion");
        ALIASES.put("pm.channelsendBase.sendUpdatePromotionRangelist", "pm.PmPromotion.updatePromotion");
        ALIASES.put("pm.channelsendBase.sendUpdatePromotionState", "pm.PmPromotion.updatePromotionState");
        ALIASES.put("pm.channelsendBase.sendUpdatePromotionStateByCode", "pm.PmPromotion.updatePromotionStateByCode");
        ALIASES.put("pm.channelsendBase.deletePromotion", "pm.PmPromotion.deletePromotion");
        // the goods and shipping pages: queued changes stored as such, pictures and order goods read from their own records
        ALIASES.put("rs.goodsClass.sendupdateOrder", "rs.goodsClass.updateGoodsClass");
        ALIASES.put("rs.resourceGoods.sendDeleteSkuBySkuId", "rs.sku.deleteSku");
        ALIASES.put("rs.resourceGoods.sendUpdateSkuEdit", "rs.sku.updateSku");
        ALIASES.put("rs.goodsOther.queryGoodsFilePage", "rs.goodsFile.queryGoodsFilePage");
        ALIASES.put("sg.sendgoods.queryOccontractGoodsPage", "oc.contractGoods.queryContractGoodsPage");
        ALIASES.put("user.user.saveUserUnionidAndOpenid", "user.user.updateUser");
        ALIASES.put("rs.resourceGoods.sendUpdateGoodsStateByIdForMemo", "rs.resourceGoods.updateGoodsStateById");
        ALIASES.put("rs.resourceGoods.queryRsCount", "rs.resourceGoods.queryResourceGoodsPage");
        // channel goods scope items, sent under the channel goods service, are kept apart from the channel goods settings
        for (String verb : ("saveDgoodsScopelistBatch,queryDgoodsScopelistPage,updateDgoodsScopelistStateByCode,deleteDgoodsScopelistByScopeCode,"
                + "getDgoodsScopelist,getDgoodsScopelistByCode,updateDgoodsScopelistC,updateDgoodsScopelist,deleteDgoodsScopelist").split(",")) {
            ALIASES.put("dis.dgoods." + verb, "dis.dgoodsScopelist." + verb);
        }
        TAKEN.put("user.base.checkUserPhone", new String[] {"user.user", "userPhone,tenantCode", "手机号已存在"});
        TAKEN.put("user.base.checkUserinfoCompname", new String[] {"user.userinfo", "userinfoCompname,tenantCode", "公司名称已存在"});
    }

    private Object answer(String code, Map<String, Object> params) {
        code = ALIASES.getOrDefault(code, code);
        if (TAKEN.containsKey(code)) {
            String[] taken = TAKEN.get(code);
            Map<String, Object> criteria = new LinkedHashMap<>();
            for (String field : taken[1].split(",")) {
                criteria.put(field, params.get(field));
            }
            boolean exists = tables.computeIfAbsent(taken[0], k -> new ArrayList<>()).stream().anyMatch(row -> criteria
                    .entrySet().stream().allMatch(c -> c.getValue() != null && String.valueOf(c.getValue()).equals(String.valueOf(row.get(c.getKey())))));
            if (exists) {
                throw new IllegalStateException(taken[2]);
            }
            return null;
        }
        String[] seg = code.split("\\.");
        if (seg.length < 2) {
            throw new IllegalArgumentException("API code not of the form sys.entity.verb: " + code);
        }
        String verb = seg[seg.length - 1];
        String table = code.substring(0, code.length() - verb.length() - 1);
        String entity = ENTITIES.getOrDefault(table, seg[seg.length - 2]);
        if (!ENTITIES.containsKey(table) && entity.length() > seg[0].length() && entity.toLowerCase().startsWith(seg[0].toLowerCase())) {
            // "pm.PmPromotion": the entity is "promotion", as its fields are promotionId, promotionCode
            entity = Character.toLowerCase(entity.charAt(seg[0].length())) + entity.substring(seg[0].length() + 1);
        }

        // record = object parameters' fields + plain ones; with no object parameter the first array of objects is a batch
        JSONObject record = new JSONObject(true);
        params.values().stream().filter(v -> v instanceof JSONObject).forEach(v -> record.putAll((JSONObject) v));
        boolean hasObject = !record.isEmpty();
        List<JSONObject> batch = new ArrayList<>();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            Object v = e.getValue();
            if (v instanceof JSONArray && !hasObject && batch.isEmpty() && !((JSONArray) v).isEmpty()
                    && ((JSONArray) v).stream().allMatch(o -> o instanceof JSONObject)) {
                ((JSONArray) v).forEach(o -> batch.add((JSONObject) o));
            } else if (!(v instanceof JSONObject)) {
                record.put(e.getKey(), v);
            }
        }
        Map<String, Object> criteria = new LinkedHashMap<>();
        record.forEach((k, v) -> {
            if (!PAGING.contains(k) && v != null && !"".equals(v)) {
                criteria.put(k, v);
            }
        });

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
        if (verb.startsWith("saveUmuser") && isBlank(record.get("userinfoCode"))) {
            // registration makes the user's member too: its code on the user, and the member's record
            record.put("userinfoCode", codePrefix + String.format("%06d", ++codeSeq));
            JSONObject member = new JSONObject(true);
            record.forEach((k, v) -> member.put(k, k.toLowerCase().contains("pw") ? null : v));
            member.putIfAbsent("userinfoPhone", record.get("userPhone"));
            member.putIfAbsent("userinfoCompname", record.get("userRelname")); // a person's member bears the person's name
            save("user.userinfo", "userinfo", tables.computeIfAbsent("user.userinfo", k -> new ArrayList<>()), member);
        }
        if (verb.startsWith("saveUmuser")) {
            record.putIfAbsent("userPcode", record.get("userinfoCode")); // the user's member
            save(table, entity, rows, record);
            return record.get("userinfoCode"); // the callers read the new member code
        }
        if (code.equals("fm.file.saveFile")) {
            Object id = save(table, entity, rows, record);
            JSONObject file = find(rows, Collections.singletonMap(entity + "Id", id)).get(0);
            if (isBlank(file.get("fileUrl")) && (file.get("fileContext") != null || file.get("fileBeanList") != null)) {
                // the file server keeps the bytes sent under a link: rootPath (else the tenant) / code.suffix
                Object root = isBlank(file.get("rootPath")) ? file.get("tenantCode") + "/" : file.get("rootPath");
                file.put("fileUrl", root + file.getString("fileCode") + (isBlank(file.get("fileSuffix")) ? "" : "." + file.get("fileSuffix")));
            }
            return file; // the file service answers the stored file
        }
        if (code.equals("fm.file.getTemporaryUrl")) {
            // a short-lived link (time in minutes) at which this server serves the bytes of the file stored under bucket/objectName
            long minutes = Optional.ofNullable(toLong(record.get("time"))).orElse(10L);
            return "http://127.0.0.1:" + getPort() + FILES + record.get("bucket") + "/" + record.get("objectName") + "?expires="
                    + (System.currentTimeMillis() / 1000 + minutes * 60);
        }
        if (code.equals("pm.userSend.saveUserSend") || code.equals("rs.goodsClass.saveGoodsClass")) {
            Object id = save(table, entity, rows, record);
            return find(rows, Collections.singletonMap(entity + "Id", id)).get(0).get(entity + "Code"); // the caller reads the new code
        }
        if (code.equals("rs.resourceGoods.getGoodsNo")) {
            return codePrefix + String.format("%06d", ++codeSeq); // a new goods number
        }
        if (code.equals("rs.resourceGoods.saveGoods")) {
            save(table, entity, rows, record);
            return "{\"result\":\"success\"}"; // the import reads the outcome as JSON text
        }
        Object promotionAnswer = promotionAnswer(code, rows, criteria);
        if (promotionAnswer != NONE) {
            return promotionAnswer;
        }
        Object goodsAnswer = goodsAnswer(code, verb, table, rows, params, criteria, batch);
        if (goodsAnswer != NONE) {
            return goodsAnswer;
        }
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
        if (is(verb, "count") || is(verb, "getCount") || verb.endsWith("Count")) {
            return find(rows, criteria).size();
        }
        if (is(verb, "get")) {
            List<JSONObject> found = criteria.isEmpty() ? new ArrayList<>() : find(rows, byField(entity, verb, criteria), true);
            return found.isEmpty() ? null : withParts(table, found.get(0)); // a lookup with no value finds nothing
        }
        if (is(verb, "query") || is(verb, "find") || is(verb, "list")) {
            List<JSONObject> found = new ArrayList<>();
            find(rows, criteria).forEach(r -> found.add(withParts(table, r)));
            Long page = toLong(record.get("page"));
            Long size = toLong(record.get("rows"));
            if (page == null && size == null && !verb.contains("Page")) {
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
            result.put("list", from < to ? found.subList((int) from, (int) to) : new ArrayList<>());
            result.put("total", found.size());
            return result;
        }
        if (is(verb, "update") && verb.contains("State") && !namesRecord(entity, verb, criteria)) {
            // a state change by criteria: the records that hold the other fields sent and the old states (old*) take only the states
            Map<String, Object> holding = new LinkedHashMap<>();
            criteria.forEach((k, v) -> {
                if (k.matches("old[A-Z].*")) {
                    holding.put(Character.toLowerCase(k.charAt(3)) + k.substring(4), v);
                } else if (!k.toLowerCase().contains("state")) {
                    holding.putIfAbsent(k, v);
                }
            });
            findToChange(rows, holding).forEach(row -> criteria.forEach((k, v) -> {
                if (!k.matches("old[A-Z].*") && k.toLowerCase().contains("state")) {
                    row.put(k, v);
                }
            }));
            return null;
        }
        if (is(verb, "update")) {
            for (JSONObject row : findToChange(rows, keyCriteria(entity, verb, criteria, false))) {
                if (verb.contains("State")) { // the states, and what comes with them (a memo, the approver), never keys or old*
                    Map<String, Object> keys = keyCriteria(entity, verb, criteria, false);
                    criteria.forEach((k, v) -> {
                        if (!keys.containsKey(k) && !k.startsWith("old")) {
                            row.put(k, v);
                        }
                    });
                } else {
                    Object had = row.get("goodsNum");
                    row.putAll(record);
                    addStock(row, had);
                    updateParts(table, row, record);
                }
            }
            return null;
        }
        if (is(verb, "delete") || is(verb, "del")) {
            List<JSONObject> gone = findToChange(rows, keyCriteria(entity, verb, criteria, true));
            rows.removeAll(gone);
            for (String[] part : parts(table)) { // with the records kept of their parts
                String owner = part[4].split(",")[0];
                gone.forEach(r -> tables.getOrDefault(part[2], new ArrayList<>()).removeIf(p -> same(p.get(owner), r.get(owner))));
            }
            return null;
        }
        return null; // send, check, sync, audit, ...: the platform's own business is not rebuilt
    }

    /** The verb starts with the word, followed by an upper-case letter or the end. */
    private static boolean is(String verb, String word) {
        // a long verb may go on in lower case ("queryuserSendPage"); a short one ("del", "add", "get") may not ("delivery")
        return verb.startsWith(word) && (verb.length() == word.length() || Character.isUpperCase(verb.charAt(word.length()))
                || word.length() >= 4);
    }

    /**
     * Stores a copy with `<entity>Id` (next number of the table), `<entity>Code`, dataState 0, gmtCreate/gmtModified (now)
     * and the platform table's defaults where absent.
     */
    private Object save(String table, String entity, List<JSONObject> rows, JSONObject record) {
        JSONObject row = new JSONObject(true);
        row.putAll(record);
        String idKey = entity + "Id";
        long last = lastIds.getOrDefault(table, 0L);
        if (isBlank(row.get(idKey))) {
            row.put(idKey, (int) ++last);
        }
        Long id = toLong(row.get(idKey));
        lastIds.put(table, id == null ? last : Math.max(last, id));
        if (isBlank(row.get(entity + "Code"))) {
            row.put(entity + "Code", codePrefix + String.format("%06d", ++codeSeq));
        }
        row.putIfAbsent("dataState", 0);
        addStock(row, 0);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        row.putIfAbsent("gmtCreate", now);
        row.putIfAbsent("gmtModified", now);
        if (table.equals("rs.resourceGoods") || table.equals("rs.sku")) {
            row.putIfAbsent("dataOpbillstate", 0);
        }
        if (table.equals("pm.PmPromotion")) {
            row.putIfAbsent("activationMode", 1); // shown (updatePromotionActivationMode sets 0 to hide it)
            row.putIfAbsent("couponOnceNumd", 0); // no coupon taken yet
        }
        rows.add(row);
        updateParts(table, row, row);
        return row.get(idKey);
    }

    /** A SKU's stock sent to be added (goodsNumAdd: "如果有数量过来，就只加，不修改") is added to the goodsNum it had; it is not kept. */
    private static void addStock(JSONObject row, Object had) {
        Object add = row.remove("goodsNumAdd");
        if (!isBlank(add)) {
            row.put("goodsNum", new BigDecimal(isBlank(had) ? "0" : String.valueOf(had)).add(new BigDecimal(String.valueOf(add))));
        }
    }

    /** The parts of a table's records that the service keeps as records of their own (PARTS). */
    private static List<String[]> parts(String table) {
        List<String[]> parts = new ArrayList<>();
        for (String[] part : PARTS) {
            if (table.equals(part[0])) {
                parts.add(part);
            }
        }
        return parts;
    }

    /**
     * Keeps the lists of parts sent with a stored or changed record as records of their own, with the record's fields
     * that they carry: a part sent with its id or code, or equal to a kept part of the record, changes that part; any
     * other is added, and a list sent with a change is the record's list now. The record itself holds no copy; reads (withParts) answer the parts as kept.
     */
    private void updateParts(String table, JSONObject row, JSONObject sent) {
        for (String[] part : parts(table)) {
            String[] carried = part[4].split(",");
            List<JSONObject> kept = tables.computeIfAbsent(part[2], k -> new ArrayList<>());
            List<JSONObject> mine = new ArrayList<>();
            kept.stream().filter(p -> row.get(carried[0]) != null && same(p.get(carried[0]), row.get(carried[0]))).forEach(mine::add);
            for (String key : carried) {
                if (sent != row && sent.containsKey(key)) {
                    mine.forEach(p -> p.put(key, row.get(key)));
                }
            }
            Object list = row.remove(part[1]);
            for (Object o : list instanceof JSONArray ? (JSONArray) list : new JSONArray()) {
                if (o instanceof JSONObject) {
                    JSONObject one = (JSONObject) o;
                    one.put(carried[0], row.get(carried[0]));
                    Optional<JSONObject> same = mine.stream().filter(p -> Arrays.asList("Id", "Code").stream()
                            .filter(k -> !isBlank(one.get(part[3] + k))).map(k -> same(p.get(part[3] + k), one.get(part[3] + k)))
                            .findFirst().orElseGet(() -> one.entrySet().stream().allMatch(e -> isBlank(e.getValue()) || same(p.get(e.getKey()), e.getValue()))))
                            .findFirst();
                    if (same.isPresent()) {
                        Object had = same.get().get("goodsNum");
                        same.get().putAll(one);
                        addStock(same.get(), had);
                        mine.remove(same.get());
                    } else {
                        for (String key : carried) {
                            one.putIfAbsent(key, row.get(key));
                        }
                        save(part[2], part[3], kept, one);
                    }
                }
            }
            if (list instanceof JSONArray && sent != row) {
                kept.removeAll(mine); // the list sent with a change is the record's list now
            }
        }
    }

    /** A copy of a stored record with its parts' lists as their own records hold them now (empty where there is none). */
    private JSONObject withParts(String table, JSONObject row) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(row);
        for (String[] part : parts(table)) {
            String owner = part[4].split(",")[0];
            JSONArray list = new JSONArray();
            tables.getOrDefault(part[2], new ArrayList<>()).stream().filter(p -> row.get(owner) != null && same(p.get(owner), row.get(owner)))
                    .forEach(list::add);
            copy.put(part[1], list);
        }
        return copy;
    }

    /**
     * The criteria of a lookup `get...By<Field>`: that field (a bare Code, Id or Name: the entity's own) and the tenant,
     * where the field is sent; else all criteria.
     */
    private static Map<String, Object> byField(String entity, String verb, Map<String, Object> criteria) {
        int by = verb.lastIndexOf("By");
        String name = by > 0 && by + 2 < verb.length() ? verb.substring(by + 2) : "";
        String field = name.isEmpty() ? null : Character.toLowerCase(name.charAt(0)) + name.substring(1);
        field = name.matches("Code|Id|Name") ? entity + name : field;
        if (!criteria.containsKey(field)) {
            return criteria;
        }
        Map<String, Object> keys = new LinkedHashMap<>();
        keys.put(field, criteria.get(field));
        if (criteria.containsKey("tenantCode")) {
            keys.put("tenantCode", criteria.get("tenantCode"));
        }
        return keys;
    }

    /**
     * The keys that pick the records to change: the field of a verb `...By<Field>` where sent, else the entity's own id,
     * else its own code (with the tenant), else every *Id / *Code key sent (not old*); for delete, else all criteria.
     */
    private static Map<String, Object> keyCriteria(String entity, String verb, Map<String, Object> criteria, boolean orAll) {
        String byField = byFieldOf(verb);
        if (criteria.containsKey(byField)) {
            return Collections.singletonMap(byField, criteria.get(byField));
        }
        Map<String, Object> keys = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : criteria.entrySet()) {
            String k = e.getKey();
            if (!k.startsWith("old") && (k.endsWith("Id") || k.endsWith("Code"))) {
                keys.put(k, e.getValue());
            }
        }
        if (keys.containsKey(entity + "Id")) {
            return Collections.singletonMap(entity + "Id", keys.get(entity + "Id"));
        }
        if (keys.containsKey(entity + "Code")) {
            keys.keySet().retainAll(Arrays.asList(entity + "Code", "tenantCode"));
        }
        return keys.isEmpty() && orAll ? criteria : keys;
    }

    /** A change names its record: it sends the entity's own id or code, or the field of a verb `...By<Field>`. */
    private static boolean namesRecord(String entity, String verb, Map<String, Object> criteria) {
        return criteria.containsKey(byFieldOf(verb)) || criteria.containsKey(entity + "Id") || criteria.containsKey(entity + "Code");
    }

    /** The field of a verb `...By<Field>` (its first letter in lower case); else null. */
    private static String byFieldOf(String verb) {
        int by = verb.lastIndexOf("By");
        return by > 0 && by + 2 < verb.length() ? Character.toLowerCase(verb.charAt(by + 2)) + verb.substring(by + 3) : null;
    }

    /** As find, but nothing where no key is known to the table: an update or delete never hits all rows by default. */
    private static List<JSONObject> findToChange(List<JSONObject> rows, Map<String, Object> keys) {
        boolean known = rows.stream().anyMatch(r -> keys.keySet().stream().anyMatch(r::containsKey));
        return known ? find(rows, keys) : new ArrayList<>();
    }

    private static List<JSONObject> find(List<JSONObject> rows, Map<String, Object> criteria) {
        return find(rows, criteria, false);
    }

    /**
     * Records equal (as strings) to every criterion whose key (for `xStr`, else `x`) some record of the table has, and
     * within the bounds `xQstart`/`xQend` of `x`; a lookup (strict) finds nothing by a value that no record holds under any key.
     */
    private static List<JSONObject> find(List<JSONObject> rows, Map<String, Object> criteria, boolean strict) {
        Set<String> known = new HashSet<>();
        rows.forEach(r -> known.addAll(r.keySet()));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject r : rows) {
            if (criteria.entrySet().stream().allMatch(c -> {
                String k = known.contains(c.getKey()) || !c.getKey().matches(".*(Str|Qstart|Qend)") ? c.getKey()
                        : c.getKey().replaceAll("(Str|Qstart|Qend)$", "");
                if (!k.equals(c.getKey()) && !c.getKey().endsWith("Str") && known.contains(k)) { // xQstart/xQend bound x
                    Long value = instant(r.get(k));
                    Long bound = instant(c.getValue());
                    return value != null && bound != null && (c.getKey().endsWith("Qstart") ? value >= bound : value <= bound);
                }
                return known.contains(k) ? same(r.get(k), c.getValue())
                        : !strict || rows.stream().anyMatch(o -> o.values().stream().anyMatch(v -> same(v, c.getValue())));
            })) {
                found.add(r);
            }
        }
        return found;
    }

    /** A time (epoch milliseconds, or yyyy-MM-dd with an optional HH:mm:ss) or a number as a number; else null. */
    private static Long instant(Object o) {
        String t = String.valueOf(o).trim();
        for (String format : new String[] {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(format).parse(t).getTime();
            } catch (java.text.ParseException notThisForm) {
                // the next form
            }
        }
        return toLong(t);
    }

    /** Equal as strings; a list criterion, or a comma-joined one, matches any of its elements. */
    private static boolean same(Object value, Object criterion) {
        if (criterion instanceof Collection) {
            return ((Collection<?>) criterion).stream().anyMatch(c -> same(value, c));
        }
        String text = String.valueOf(criterion);
        return value != null && (String.valueOf(value).equals(text) || text.contains(",") && Arrays.asList(text.split(",")).contains(String.valueOf(value)));
    }

    // ------------------------------------------------------------------ the small handlers

    /**
     * Lists inside a stored record that the service keeps as records of their own: the record's table, the list,
     * the parts' table and entity, and the record's fields that each part carries (the first names its owner).
     */
    private static final String[][] PARTS = {
        {"rs.resourceGoods", "rsSkuDomainList", "rs.sku", "sku",
            "goodsId,goodsCode,goodsNo,goodsName,goodsType,goodsOrigin,classtreeCode,brandCode,pntreeCode,tenantCode,memberCode,memberCcode,channelCode"},
        {"rs.resourceGoods", "rsGoodsFileDomainList", "rs.goodsFile", "goodsFile", "goodsId,goodsCode,tenantCode,memberCode"},
        {"rs.resourceGoods", "rsPropertiesValueDomainList", "rs.propertiesValue", "propertiesValue", "goodsId,goodsCode,tenantCode"},
        {"rs.goodsClass", "rsGoodsClassconfDomainList", "rs.goodsClassconf", "goodsClassconf", "goodsClassCode,tenantCode,memberCode,memberName"},
        {"oc.contract", "goodsList", "oc.contractGoods", "contractGoods", "contractId,contractBillcode,tenantCode,memberCode"},
        {"sg.sendgoods", "sgSendgoodsGoodsDomainList", "sg.sendgoodsGoods", "sendgoodsGoods", "sendgoodsCode,contractBillcode,tenantCode,memberCode,memberName"},
        {"wl.freightExp", "freightExpallList", "wl.freightExpall", "freightExpall", "freightExpCode,tenantCode,memberCode"}};

    /** What goodsAnswer gives where the generic rule answers. */
    private static final Object NONE = new Object();

    /** The answers of the goods pages that the generic rule can't give, from the store and the input; else NONE. */
    private Object goodsAnswer(String code, String verb, String table, List<JSONObject> rows, Map<String, Object> params,
            Map<String, Object> criteria, List<JSONObject> batch) {
        if (code.equals("rs.resourceGoods.sendUpdateSkuStateById")) {
            // the id sent (as goodsId) is the SKU's: that SKU takes the state, as the queued goods state changes do
            return answer("rs.sku.updateSkuStateById", answerMap("skuId", criteria.get("goodsId"), "dataState", criteria.get("dataState"),
                    "oldDataState", criteria.get("oldDataState")));
        }
        if (code.equals("rs.specGroup.getSpecGroupByPntree")) {
            return find(rows, criteria); // the callers read the type's spec groups as a list
        }
        if (code.equals("rs.goodsClass.getGoodsClassByCode") && criteria.containsKey("goodsClassNo")) {
            criteria.put("goodsClassCode", criteria.remove("goodsClassNo")); // the number that the save answered: the class's code
        }
        if (code.equals("rs.classtree.getClasstreeFullName")) {
            // the names of the category and its parents, from the top, as the classtreeFullName of a product lists them
            List<String> names = new ArrayList<>();
            for (List<JSONObject> found = find(rows, criteria); !found.isEmpty() && names.size() <= rows.size(); found = find(rows, criteria)) {
                names.add(0, found.get(0).getString("classtreeName"));
                criteria.put("classtreeCode", found.get(0).get("classtreeParentcode"));
            }
            return names.isEmpty() ? null : String.join(",", names);
        }
        if (code.equals("rs.resourceGoods.getRsGoodMemPriceReBean")) {
            return params.get("rsResourceGoodsReDomain"); // no member prices are stored: the product sent
        }
        if (code.equals("rs.resourceGoods.insertEntityAndVirtualClasstree")) {
            return null; // the platform links the categories itself: nothing is stored
        }
        if (code.equals("rs.resourceGoods.sendDeleteResourceGoodsList")) {
            tables.computeIfAbsent(table, k -> new ArrayList<>()).removeIf(r -> same(r.get("goodsId"), params.get("goodsIdList")));
            parts(table).forEach(part -> tables.computeIfAbsent(part[2], k -> new ArrayList<>())
                    .removeIf(r -> same(r.get("goodsId"), params.get("goodsIdList")))); // the products with the records kept of their parts
            return null;
        }
        if (code.equals("rs.specOption.getSpecOptionByName")) {
            // an option belongs to a product type through its spec group (and spec): the option of that name among the type's
            Object type = criteria.remove("pntreeCode");
            Set<String> owners = new HashSet<>();
            tables.getOrDefault("rs.specGroup", new ArrayList<>()).stream().filter(g -> same(g.get("pntreeCode"), type)
                    && same(g.get("tenantCode"), criteria.get("tenantCode"))).forEach(g -> owners.add(g.getString("specGroupCode")));
            tables.getOrDefault("rs.spec", new ArrayList<>()).stream().filter(sp -> owners.contains(sp.getString("specGroupCode")))
                    .forEach(sp -> owners.add(sp.getString("specCode")));
            return find(rows, criteria, true).stream().filter(o -> owners.contains(o.getString("specGroupCode"))
                    || owners.contains(o.getString("specCode"))).findFirst().orElse(null);
        }
        if (code.equals("dis.dgoods.queryExportImageZip")) {
            // the goods in the scope of the member's channel goods: each with its SKUs ([{"sku_id"}] as JSON text) and pictures,
            // the page of `limit` goods from `offset` where they are sent
            Map<String, JSONObject> goods = new LinkedHashMap<>();
            int offset = criteria.containsKey("offset") ? Integer.parseInt(criteria.get("offset").toString()) : 0;
            int limit = criteria.containsKey("limit") ? Integer.parseInt(criteria.get("limit").toString()) : Integer.MAX_VALUE;
            criteria.keySet().retainAll(Arrays.asList("memberCode", "tenantCode"));
            for (JSONObject dgoods : find(rows, criteria, true)) {
                Map<String, Set<String>> scope = new HashMap<>();
                tables.getOrDefault("dis.dgoodsScopelist", new ArrayList<>()).stream().filter(i -> same(i.get("dgoodsCode"), dgoods.get("dgoodsCode")))
                        .forEach(i -> scope.computeIfAbsent(i.getString("dgoodsScopelistType"), k -> new HashSet<>()).add(i.getString("dgoodsScopelistValue")));
                for (JSONObject sku : scope.isEmpty() ? new ArrayList<JSONObject>() : tables.getOrDefault("rs.sku", new ArrayList<>())) {
                    if (same(sku.get("tenantCode"), dgoods.get("tenantCode")) && scope.entrySet().stream().allMatch(e -> e.getValue().contains(sku.getString(e.getKey())))) {
                        JSONObject one = goods.computeIfAbsent(sku.getString("goodsCode"), g -> answerMap("goodsCode", g, "goodsName", sku.get("goodsName"),
                                "skus", new JSONArray(), "picture", String.join(",", tables.getOrDefault("rs.goodsFile", new ArrayList<>()).stream()
                                        .filter(f -> same(f.get("goodsCode"), g)).map(f -> f.getString("goodsFileUrl")).toArray(String[]::new))));
                        one.getJSONArray("skus").add(answerMap("sku_id", sku.get("skuId")));
                    }
                }
            }
            goods.values().forEach(g -> g.put("skus", g.getJSONArray("skus").toJSONString()));
            return new ArrayList<>(goods.values()).subList(Math.min(offset, goods.size()), (int) Math.min((long) offset + limit, goods.size()));
        }
        if (is(verb, "update") && !batch.isEmpty()) {
            batch.forEach(one -> answer(code, Collections.singletonMap("record", one))); // a list: each record changed as one
            return null;
        }
        return NONE;
    }

    /** The SKU's field that a range of each type (PromotionConstants.RANGE_TYPE_0..5) names: all goods, goods, type, brand, category, SKU. */
    private static final String[] RANGE_FIELDS = {null, "goodsCode", "pntreeCode", "brandCode", "classtreeCode", "skuNo"};

    /**
     * The promotion engine's answers by SKU, from the stored promotions and ranges; else NONE. queryPromotion(Pm|Con)BySku:
     * the tenant's running promotions (dataState 1, as the start endpoints set) that hold the skuBean's SKU, the coupons
     * (promotionInType 1) by Con, the activities (0 or none) by Pm;
     * countPromotionByRangeCode(New): the number of promotions matching the criteria that hold the SKU numbered colValue5. A
     * promotion holds a SKU where its rangeType is 0 (all goods) or one of its ranges (in pmPromotionRangeList or saved
     * apart) names the SKU's field of the range's type (rangeType of the range, else of the promotion, else 5: a SKU
     * number) by its rangeCode or that field, and takes part (pprlTerm "=" where given). The SKU's fields are those
     * sent, else its stored record's.
     */
    private Object promotionAnswer(String code, List<JSONObject> rows, Map<String, Object> criteria) {
        if (code.equals("pm.PmUserCoupon.savePromotionUser")) {
            return giveCoupons(rows, criteria);
        }
        boolean bySku = code.equals("pm.PmPromotion.queryPromotionPmBySku") || code.equals("pm.PmPromotion.queryPromotionConBySku");
        if (!bySku && !code.startsWith("pm.PmPromotion.countPromotionByRangeCode")) {
            return NONE;
        }
        Object skuNo = bySku ? criteria.get("skuNo") : criteria.remove("colValue5");
        Object tenant = criteria.get("tenantCode");
        JSONObject sku = new JSONObject();
        tables.getOrDefault("rs.sku", new ArrayList<>()).stream().filter(r -> same(r.get("skuNo"), skuNo)
                && (tenant == null || same(r.get("tenantCode"), tenant))).findFirst().ifPresent(sku::putAll);
        if (bySku) {
            sku.putAll(criteria);
        }
        sku.put("skuNo", skuNo);
        Map<String, Object> running = new HashMap<>();
        running.put("dataState", 1);
        Optional.ofNullable(tenant).ifPresent(t -> running.put("tenantCode", t));
        List<JSONObject> found = find(rows, bySku ? running : criteria);
        // coupons (promotionInType 1) by queryPromotionConBySku, activities (0 or not set) by queryPromotionPmBySku
        found.removeIf(p -> bySku && !(isBlank(p.get("promotionInType")) ? "0" : p.getString("promotionInType")).equals(code.endsWith("ConBySku") ? "1" : "0"));
        found.removeIf(p -> {
            List<Object> ranges = new ArrayList<>(Optional.ofNullable(p.getJSONArray("pmPromotionRangeList")).orElse(new JSONArray()));
            tables.getOrDefault("pm.PmPromotionRangelist", new ArrayList<>()).stream().filter(r -> same(r.get("promotionCode"), p.get("promotionCode"))
                    && (r.get("tenantCode") == null || same(r.get("tenantCode"), p.get("tenantCode")))).forEach(ranges::add);
            return !Long.valueOf(0).equals(toLong(p.get("rangeType"))) && ranges.stream().noneMatch(o -> {
                JSONObject range = o instanceof JSONObject ? (JSONObject) o : new JSONObject();
                Long type = Optional.ofNullable(toLong(range.get("rangeType"))).orElse(Optional.ofNullable(toLong(p.get("rangeType"))).orElse(5L));
                String field = type >= 0 && type < RANGE_FIELDS.length ? RANGE_FIELDS[type.intValue()] : null;
                Object value = field == null ? null : sku.get(field);
                boolean takesPart = isBlank(range.get("pprlTerm")) || "=".equals(range.get("pprlTerm"));
                return takesPart && (type == 0 || !isBlank(value) && (same(value, range.get("rangeCode")) || same(value, range.get(field))));
            });
        });
        return bySku ? found : found.size();
    }

    /** The promotion's fields that each user coupon made of it carries (the user coupon's fields of the same name). */
    private static final List<String> COUPON_FIELDS = Arrays.asList("promotionCode", "promotionName", "promotionInType", "promotionOrgin",
            "pbCode", "pbName", "pbLogo", "couponBatch", "receiveStart", "receiveEnd", "memberCode", "memberName", "appmanageIcode");

    /**
     * pm.PmUserCoupon.savePromotionUser: num user coupons of the tenant's promotion of that code, each of its own (code, couponNo)
     * with the promotion's fields, its dates (couponStart/couponEnd), the amounts sent, the channel of pmCheckBean, the buyer of
     * pmCheckBean.userBean (memberBcode, memberBname, userCode, userName) and dataState 0 (未使用); the promotion's couponOnceNumd
     * (coupons taken) goes up by num. Answers the new coupons' ids; refused where the tenant has no promotion of that code.
     */
    private Object giveCoupons(List<JSONObject> rows, Map<String, Object> sent) {
        JSONObject promotion = tables.getOrDefault("pm.PmPromotion", new ArrayList<>()).stream().filter(p -> same(p.get("promotionCode"),
                sent.get("promotionCode")) && same(p.get("tenantCode"), sent.get("tenantCode"))).findFirst()
                .orElseThrow(() -> new IllegalStateException("优惠券不存在"));
        JSONObject check = sent.get("pmCheckBean") instanceof JSONObject ? (JSONObject) sent.get("pmCheckBean") : new JSONObject();
        JSONObject buyer = Optional.ofNullable(check.getJSONObject("userBean")).orElse(new JSONObject());
        long num = Optional.ofNullable(toLong(sent.get("num"))).orElse(1L);
        List<Object> ids = new ArrayList<>();
        for (long i = 0; i < num; i++) {
            JSONObject coupon = answerMap("couponStart", promotion.get("promotionBegintime"), "couponEnd", promotion.get("promotionEndtime"),
                    "discAmount", sent.get("discAmount"), "discStart", sent.get("discStart"), "discEnd", sent.get("discEnd"),
                    "channelCode", check.get("channelCode"), "memberBcode", buyer.get("memberCode"), "memberBname", buyer.get("memberName"),
                    "userCode", buyer.get("userCode"), "userName", buyer.get("userName"), "tenantCode", promotion.get("tenantCode"),
                    "couponNo", codePrefix + String.format("%06d", ++codeSeq), "dataState", 0);
            COUPON_FIELDS.forEach(f -> putIfNone(coupon, f, promotion.get(f)));
            ids.add(save("pm.PmUserCoupon", "usercoupon", rows, coupon));
        }
        promotion.put("couponOnceNumd", Optional.ofNullable(toLong(promotion.get("couponOnceNumd"))).orElse(0L) + num);
        return ids;
    }

    /** Keeps a random numeric code for the key sent (phone, mail, address...) and logs it, as the SMS would carry it. */
    private Object createRandom(String code, JSONObject record) {
        String key = randomKey(record);
        String value = String.format("%06d", random.nextInt(1000000));
        randoms.put(key, value);
        System.out.println("[RouterStub] " + code + " " + key + " -> " + value);
        return answerMap("flag", true, "message", value);
    }

    /** Compares the code sent with the one kept for the same key: {flag, message, send (a wrong code for a kept one)}. */
    private Object checkRandom(JSONObject record) {
        String sent = record.entrySet().stream().filter(e -> isCodeName(e.getKey())).map(e -> String.valueOf(e.getValue()))
                .findFirst().orElse(null);
        String key = randomKey(record);
        String kept = randoms.get(key);
        if (kept == null && sent != null) {
            // a picture code is kept for the address it was drawn for, and checked with the phone it lets through
            kept = randoms.entrySet().stream().filter(e -> e.getValue().equals(sent) && sameBut1(e.getKey(), key) && drawnForAddress(e.getKey()))
                    .map(Map.Entry::getValue).findFirst().orElse(null);
        }
        boolean ok = kept != null && kept.equals(sent);
        return answerMap("flag", ok, "message", kept == null ? "验证码已失效，请重新获取" : ok ? "success" : "验证码输入错误",
                "send", kept != null && !ok);
    }

    /** A key that holds a client address (IPv4 or IPv6): the key of a picture code. */
    private static boolean drawnForAddress(String key) {
        return Arrays.stream(key.split("\\|")).anyMatch(part -> part.matches("\\d{1,3}(\\.\\d{1,3}){3}|[0-9a-fA-F:]*:[0-9a-fA-F:]+"));
    }

    /** Two keys of random codes that differ in one value only (the addressee). */
    private static boolean sameBut1(String a, String b) {
        String[] x = a.split("\\|", -1);
        String[] y = b.split("\\|", -1);
        int differ = 0;
        for (int i = 0; x.length == y.length && i < x.length; i++) {
            differ += x[i].equals(y[i]) ? 0 : 1;
        }
        return x.length == y.length && differ == 1;
    }

    /** The key of a random code: the values sent, in name order, less the code itself and true/false switches. */
    private static String randomKey(JSONObject record) {
        Map<String, String> parts = new TreeMap<>();
        record.forEach((k, v) -> {
            String s = String.valueOf(v);
            if (!isCodeName(k) && !"true".equals(s) && !"false".equals(s) && !PAGING.contains(k)) {
                parts.put(k, s);
            }
        });
        return String.join("|", parts.values());
    }

    private static boolean isCodeName(String name) {
        String n = name.toLowerCase();
        return CODE_NAMES.contains(n) || (n.contains("random") && !n.contains("key") && !n.contains("type"));
    }

    /**
     * A session for a stored user (any table) named by phone/name/mail, with the record's fields less the password;
     * the password is checked where one is sent (the callers sign in without one after an SMS code, then a
     * password-less record named by phone will do). Else {flag:false, msg, userMsg:"passwordError" on a wrong password}.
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
                if (name == null || USER_FIELDS.stream().noneMatch(k -> name.equals(r.getString(k)))
                        || (tenant != null && r.get("tenantCode") != null && !same(r.get("tenantCode"), tenant))) {
                    continue;
                }
                String stored = passwordOf(r);
                if (stored != null && password != null && !password.equals(stored)) {
                    wrongPassword = true;
                } else if ((stored != null && (found == null || passwordOf(found) == null))
                        || (found == null && password == null && name.equals(r.getString("userPhone")))) {
                    found = r;
                    foundTable = t.getKey();
                }
            }
        }
        if (found == null) {
            return answerMap("flag", false, "msg", wrongPassword ? "用户名或者密码不正确" : "用户不存在",
                    "userMsg", wrongPassword ? "passwordError" : null);
        }
        JSONObject session = new JSONObject(true);
        found.forEach((k, v) -> {
            if (!isPasswordName(k)) {
                session.put(k, v);
            }
        });
        putIfNone(session, "userCode", found.get(foundTable.substring(foundTable.lastIndexOf('.') + 1) + "Code"));
        putIfNone(session, "userPcode", found.get("userinfoCode"));
        find(tables.getOrDefault("user.userinfo", new ArrayList<>()), Collections.singletonMap("userinfoCode", session.get("userPcode")), true)
                .forEach(member -> putIfNone(session, "merberCompname", member.get("userinfoCompname"))); // the member's name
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

    private static JSONObject answerMap(Object... keyValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keyValues.length; i += 2) {
            putIfNone(o, (String) keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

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
