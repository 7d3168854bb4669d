package cn.com.qj.bff.controller.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import cn.com.qj.bff.RouterTest;

/**
 * The category tree through RsClassTreeCon, its services and the back-end stand-in.
 */
class RsClassTreeConTest extends RouterTest {

    private static final String DUPLICATE = "商品分类名称已被使用，请重新填写";

    private final MockHttpSession plat = session("plat");

    @Test
    void categoryOfEachKindIsAddedReadEditedAndDeleted() throws Exception {
        String[][] kinds = {{"AllType", "0"}, {"Card", "4"}, {"", "0"}, {"Gift", "6"}, {"SmallKind", "7"}};
        for (String[] kind : kinds) {
            String name = unique("kind" + kind[0]);
            int id = save("saveClasstree" + kind[0], "classtreeName", name, "classtreeParentcode", "-1", "classtreeType", kind[1]);
            JSONObject saved = getClasstree(id);
            assertEquals(name, saved.getString("classtreeName"));
            assertEquals(kind[1], saved.getString("classtreeType"));
            assertEquals("00000000", saved.getString("memberCode"));
            assertEquals("00000000", saved.getString("tenantCode"));
            assertEquals("1", saved.getString("appmanageIcode"));

            assertOk(call(plat, "updateClasstree" + kind[0], "classtreeId", "" + id, "classtreeName", name + "-2"));
            assertEquals(name + "-2", getClasstree(id).getString("classtreeName"));
            assertOk(call(plat, "deleteClasstree" + kind[0], "classtreeId", "" + id));
            assertNull(call(plat, "getClasstree", "classtreeId", "" + id));
        }

        String name = unique("notCheck");
        int id = save("saveClasstreeNotCheck", "classtreeName", name, "classtreeParentcode", "-1", "classtreeType", "0");
        assertOk(call(plat, "updateClasstreeNotCheck", "classtreeId", "" + id, "classtreeName", name + "-2"));
        assertEquals(name + "-2", getClasstree(id).getString("classtreeName"));

        assertOk(call(plat, "updateClasstreeState", "classtreeId", "" + id, "dataState", "1", "oldDataState", "0"));
        assertEquals(1, getClasstree(id).getIntValue("dataState"));
        JSONObject page = (JSONObject) call(plat, "queryClasstreeFromXn", "classtreeName", name + "-2", "dataState", "1");
        assertEquals(1, page.getIntValue("total"));
        assertOk(call(plat, "deleteClasstree", "classtreeId", "" + id));
        assertNull(call(plat, "getClasstree", "classtreeId", "" + id));
    }

    @Test
    void treeAndPageQueriesAnswerTheSavedCategories() throws Exception {
        String rootName = unique("root");
        String root = code(save("saveClasstree", "classtreeName", rootName, "classtreeParentcode", "-1",
                "classtreeType", "0", "classtreeLast", "1"));
        int childId = save("saveClasstree", "classtreeName", unique("child"), "classtreeParentcode", root,
                "classtreeType", "0", "classtreeLast", "0");
        String child = code(childId);
        assertEquals("2", getClasstree(childId).getString("appmanageIcode"));

        String[] trees = {"queryClasstreePage", "queryClasstreeAllType", "queryClasstreePageForDeskAdd",
                "queryClasstreePageForBackAdd", "queryClasstreePageForDelete", "queryClasstree", "queryClasstreeForPlat",
                "queryClasstreeStr", "queryClasstreeFromMsc"};
        for (String tree : trees) {
            JSONObject found = find((JSONArray) call(plat, tree), root);
            assertNotNull(found, tree);
            assertEquals(child, found.getJSONArray("childList").getJSONObject(0).getString("classtreeCode"), tree);
        }
        JSONObject list = (JSONObject) call(plat, "queryClasstreeList");
        assertNotNull(find(list.getJSONArray("list"), root));
        JSONObject first = (JSONObject) call(plat, "queryClaTreFirstFromUcc", "classtreeName", rootName);
        assertEquals(root, first.getJSONArray("list").getJSONObject(0).getString("classtreeCode"));

        String jdRoot = code(save("saveClasstree", "classtreeName", unique("jd"), "classtreeParentcode", "-1",
                "classtreeType", "5", "classtreeLast", "1"));
        save("saveClasstree", "classtreeName", unique("jdChild"), "classtreeParentcode", jdRoot,
                "classtreeType", "5", "classtreeLast", "0");
        for (String jd : new String[] {"queryClasstreeByJd", "queryClasstreePageByJd", "queryClasstreeByJdBook",
                "queryClasstreePageByJdBook"}) {
            assertNotNull(find((JSONArray) call(plat, jd), jdRoot), jd);
            assertNull(find((JSONArray) call(plat, jd), root), jd);
        }
        assertNull(find((JSONArray) call(plat, "queryClasstreePage"), jdRoot));
    }

    @Test
    void giftCardUserPlatAndBiddingCategoriesAreAddedEditedAndDeleted() throws Exception {
        String[][] kinds = {{"saveClasstreeFromGift", "updateClasstreeFromGift", "deleteClasstreeFromGift", "3"},
                {"saveClasstreeFromCard", "updateClasstreeCard", "deleteClasstreeFromCard", "4"},
                {"saveClasstreeForUser", "updateClasstreeForUse", "deleteClasstreeForUser", null},
                {"saveClasstreeForPlat", "updateClasstreeForPlat", "deleteClasstreeForPlat", null},
                {"saveClasstreeForAt", "updateClasstreeForAt", "deleteClasstree", null}};
        for (String[] kind : kinds) {
            String name = unique(kind[0]);
            int id = save(kind[0], "classtreeName", name, "classtreeParentcode", "-1");
            assertEquals(name, getClasstree(id).getString("classtreeName"), kind[0]);
            assertEquals(kind[3], getClasstree(id).getString("classtreeType"), kind[0]);
            assertOk(call(plat, kind[1], "classtreeId", "" + id, "classtreeName", name + "-2"));
            assertEquals(name + "-2", getClasstree(id).getString("classtreeName"), kind[1]);
            assertOk(call(plat, kind[2], "classtreeId", "" + id));
            assertNull(call(plat, "getClasstree", "classtreeId", "" + id), kind[2]);
        }
    }

    @Test
    void memberGiftCardAndLastLevelListsAnswerTheSavedCategories() throws Exception {
        MockHttpSession bus = session("bus");
        String rootName = unique("busRoot");
        String root = code(save(bus, "saveClasstree", "classtreeName", rootName, "classtreeParentcode", "-1",
                "classtreeType", "0", "classtreeLast", "1"));
        String middle = code(save(bus, "saveClasstree", "classtreeName", unique("busMiddle"), "classtreeParentcode", root,
                "classtreeType", "0", "classtreeLast", "1"));
        String last = code(save(bus, "saveClasstree", "classtreeName", unique("busLast"), "classtreeParentcode", middle,
                "classtreeType", "0", "classtreeLast", "0"));

        for (String page : new String[] {"queryClasstreeListForUser", "queryClasstreeFromSc"}) {
            JSONArray list = ((JSONObject) call(bus, page, "classtreeName", rootName)).getJSONArray("list");
            assertEquals(root, list.getJSONObject(0).getString("classtreeCode"), page);
        }
        assertNotNull(find((JSONArray) call(bus, "queryClasstreeGoodsClassForRetList"), root));
        assertNotNull(find((JSONArray) call(bus, "queryClaFromDisZxBySer", "tenantCode", "00000000"), root));
        assertNull(call(bus, "queryClaFromDisZxBySer"));
        assertEquals(rootName, ((JSONObject) call(bus, "getpntreeCode", "classTreeCode", root)).getString("classtreeName"));
        JSONObject lasts = (JSONObject) call(bus, "queryClaTreLastFromUcc", "classTreeCodeStr", root);
        assertEquals(last, lasts.getJSONArray(root).getJSONObject(0).getString("classtreeCode"));

        String gift = code(save(bus, "saveClasstreeFromGift", "classtreeName", unique("gift"), "classtreeParentcode", "-1"));
        String card = code(save(bus, "saveClasstreeFromCard", "classtreeName", unique("card"), "classtreeParentcode", "-1"));
        assertNotNull(find((JSONArray) call(bus, "queryClasstreePageFromGift"), gift));
        assertNull(find((JSONArray) call(bus, "queryClasstreePageFromGift"), card));
        assertNotNull(find((JSONArray) call(bus, "queryClasstreePageFromCard"), card));
    }

    @Test
    void lastLevelsFromUccAnswerEachCategoryAsked() throws Exception {
        MockHttpSession bus = session("bus");
        String[] roots = new String[2];
        String[] lasts = new String[2];
        for (int i = 0; i < 2; i++) {
            roots[i] = code(save(bus, "saveClasstree", "classtreeName", unique("uccRoot"), "classtreeParentcode", "-1"));
            String middle = code(save(bus, "saveClasstree", "classtreeName", unique("uccMiddle"), "classtreeParentcode", roots[i]));
            lasts[i] = code(save(bus, "saveClasstree", "classtreeName", unique("uccLast"), "classtreeParentcode", middle));
        }
        JSONObject answer = (JSONObject) call(bus, "queryClaTreLastFromUcc", "classTreeCodeStr", roots[0] + "," + roots[1]);
        for (int i = 0; i < 2; i++) {
            assertTrue(answer.containsKey(roots[i]), answer.toJSONString());
            assertEquals(lasts[i], answer.getJSONArray(roots[i]).getJSONObject(0).getString("classtreeCode"));
        }
    }

    @Test
    void duplicateNameIsRefusedWithinTheMember() throws Exception {
        String name = unique("dup");
        int id = save("saveClasstree", "classtreeName", name, "classtreeParentcode", "-1", "classtreeType", "0");
        assertEquals(code(id), ((JSONObject) call(plat, "checkClasstreeName", "classtreeName", name)).getString("classtreeCode"));
        assertNull(call(plat, "checkClasstreeName", "classtreeName", unique("free")));
        assertNull(call(plat, "checkClasstreeName"));
        assertEquals(DUPLICATE, msg(call(plat, "saveClasstree", "classtreeName", name, "classtreeParentcode", "-1")));
        assertEquals(DUPLICATE, msg(call(plat, "saveClasstreeGift", "classtreeName", name, "classtreeParentcode", "-1")));
        assertOk(call(plat, "updateClasstree", "classtreeId", "" + id, "classtreeName", name));

        int other = save("saveClasstree", "classtreeName", unique("other"), "classtreeParentcode", "-1");
        assertEquals(DUPLICATE, msg(call(plat, "updateClasstree", "classtreeId", "" + other, "classtreeName", name)));

        assertOk(call(session("bus"), "saveClasstree", "classtreeName", name, "classtreeParentcode", "-1"));
        assertOk(call(plat, "saveClasstreeNotCheck", "classtreeName", name, "classtreeParentcode", "-1"));
    }

    @Test
    void categoryWithGoodsIsNotEdited() throws Exception {
        int id = save("saveClasstree", "classtreeName", unique("used"), "classtreeParentcode", "-1");
        MockHttpServletRequestBuilder goods = post("/web/rs/resourceGoods/saveGoodsInfo.json").session(plat)
                .param("classtreeCode", code(id)).param("goodsName", unique("goods"));
        mvc.perform(goods).andExpect(status().isOk());
        assertEquals("分类已被使用，无法删除或修改",
                msg(call(plat, "updateClasstreeNotCheck", "classtreeId", "" + id, "classtreeName", unique("x"))));
    }

    @Test
    void missingParameterSessionOrRecordAnswersItsError() throws Exception {
        assertNull(call(plat, "getClasstree"));
        for (String delete : new String[] {"deleteClasstree", "deleteClasstreeAllType", "deleteClasstreeCard",
                "deleteClasstreeGift", "deleteClasstreeSmallKind", "deleteClasstreeFromGift", "deleteClasstreeFromCard",
                "updateClasstreeState"}) {
            assertEquals("null", msg(call(plat, delete)), delete);
        }
        assertEquals("null", msg(call(null, "saveClasstree", "classtreeName", unique("anon"))));
        assertEquals("null", msg(call(null, "updateClasstree", "classtreeId", "1")));
        assertEquals("userSession is null", msg(call(null, "deleteClasstree", "classtreeId", "1")));
        assertEquals("userSession is null", msg(call(null, "updateClasstreeNotCheck", "classtreeId", "1")));
        assertEquals("param is null", msg(call(plat, "updateClasstreeNotCheck", "classtreeName", "x")));
        assertEquals("分类不存在", msg(call(plat, "updateClasstreeNotCheck", "classtreeId", "999999")));
        assertEquals("null", msg(call(plat, "deleteClasstreeFromGift", "classtreeId", "999999")));
        assertEquals("null", msg(call(plat, "deleteClasstreeFromCard", "classtreeId", "999999")));
        assertNull(call(plat, "queryClasstreeByClasstreeType"));
        assertNull(call(plat, "queryClaFromDisGysBySer"));
    }

    @Test
    void fullNameListsTheNamesOfTheCategoryAndItsParents() throws Exception {
        String rootName = unique("top");
        String childName = unique("leaf");
        String root = code(save("saveClasstree", "classtreeName", rootName, "classtreeParentcode", "-1"));
        String child = code(save("saveClasstree", "classtreeName", childName, "classtreeParentcode", root));
        assertEquals(rootName + "," + childName,
                ((JSONObject) call(plat, "getClasstreeCodeName", "classtreeCode", child)).getString("dataObj"));
    }

    @Test
    void categoryIsDeletedUnlessItsProductsHaveSkus() throws Exception {
        int used = save("saveClasstree", "classtreeName", unique("withSku"), "classtreeParentcode", "-1");
        int free = save("saveClasstree", "classtreeName", unique("noSku"), "classtreeParentcode", "-1");
        String goods = "{\"goodsName\":\"Sku tea\",\"goodsNo\":\"" + unique("SK") + "\",\"goodsType\":\"00\",\"classtreeCode\":\""
                + code(used) + "\",\"rsGoodsFileDomainList\":[{}],\"rsSkuDomainList\":[{\"skuNo\":\"SK-1\",\"goodsNum\":1,"
                + "\"pricesetNprice\":2,\"rsGoodsFileDomainList\":[{}]}]}";
        assertOk(JSON.parse(mvc.perform(post("/web/rs/resourceGoods/saveResourceGoods.json").session(session("bus"))
                .param("paramStr", goods)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8)));
        assertEquals("分类下存在商品,不可删除", msg(call(plat, "deleteClasstree", "classtreeId", "" + used)));
        assertOk(call(plat, "deleteClasstree", "classtreeId", "" + free));
        assertNull(call(plat, "getClasstree", "classtreeId", "" + free));
    }

    private Object call(MockHttpSession session, String action, String... params) throws Exception {
        MockHttpServletRequestBuilder request = post("/web/rs/classtree/" + action + ".json");
        if (null != session) {
            request.session(session);
        }
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        String body = mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8);
        return body.isEmpty() ? null : JSON.parse(body);
    }

    private int save(String action, String... params) throws Exception {
        return save(plat, action, params);
    }

    private int save(MockHttpSession session, String action, String... params) throws Exception {
        JSONObject answer = (JSONObject) call(session, action, params);
        assertOk(answer);
        return answer.getIntValue("dataObj");
    }

    private JSONObject getClasstree(int id) throws Exception {
        return (JSONObject) call(plat, "getClasstree", "classtreeId", "" + id);
    }

    private String code(int id) throws Exception {
        return getClasstree(id).getString("classtreeCode");
    }

    private static JSONObject find(JSONArray tree, String classtreeCode) {
        for (int i = 0; null != tree && i < tree.size(); i++) {
            if (classtreeCode.equals(tree.getJSONObject(i).getString("classtreeCode"))) {
                return tree.getJSONObject(i);
            }
        }
        return null;
    }

    private static void assertOk(Object answer) {
        assertTrue(((JSONObject) answer).getBooleanValue("success"), String.valueOf(answer));
    }

    private static String msg(Object answer) {
        return ((JSONObject) answer).getString("msg");
    }

    private static String unique(String name) {
        return name + System.nanoTime();
    }
}
