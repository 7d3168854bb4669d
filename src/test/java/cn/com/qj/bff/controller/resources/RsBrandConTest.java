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
 * Brands through RsBrandCon, its services and the back-end stand-in.
 */
class RsBrandConTest extends RouterTest {

    private final MockHttpSession bus = session("bus");

    @Test
    void brandIsAddedReadEditedSwitchedAndDeleted() throws Exception {
        for (String save : new String[] {"saveBrand", "saveBrandForPlat", "saveBrandForUser"}) {
            String name = unique(save);
            int id = save(save, name);
            JSONObject brand = getBrand(id);
            assertEquals(name, brand.getString("brandName"), save);
            assertEquals("M1", brand.getString("memberCode"));
            assertEquals("Shop One", brand.getString("memberName"));
            assertEquals("00000000", brand.getString("tenantCode"));
            assertNotNull(brand.getString("brandCode"));

            assertOk(call(bus, "updateBrand", "brandId", "" + id, "brandName", name + "-2"));
            assertEquals(name + "-2", getBrand(id).getString("brandName"));

            assertOk(call(bus, "brandStateStop", "brandId", "" + id));
            assertEquals(1, page("queryBrandPage", "brandName", name + "-2", "dataState", "-1").getIntValue("total"));
            assertOk(call(bus, "brandStateStart", "brandId", "" + id));
            assertOk(call(bus, "updateBrandState", "brandId", "" + id, "dataState", "1", "oldDataState", "0"));
            assertEquals(1, getBrand(id).getIntValue("dataState"));
            assertEquals(1, page("queryBrandPage", "brandName", name + "-2", "dataState", "1").getIntValue("total"));

            assertOk(call(bus, "deleteBrand", "brandId", "" + id));
            assertNull(call(bus, "getBrand", "brandId", "" + id));
        }
    }

    @Test
    void brandListsOfEachAudienceAnswerTheSavedBrand() throws Exception {
        String name = unique("list");
        save("saveBrand", name);
        for (String query : new String[] {"queryBrandPage", "queryBrandPageByBus", "queryBrandPageByBusGoods",
                "queryBrandPageByBusOrderGoods", "queryBrandPageByUser", "queryBrandPageForCms", "queryBrandPageForSh",
                "queryBrandPageForDis", "queryBrandPageFromC", "queryBrandPageForC", "queryBrandPageByMem",
                "queryBrandPageForRet", "queryBrandFromFdRel", "queryBrandFromXnRel", "queryBrandFromFdEdit",
                "queryBrandFromXnEdit", "queryBrandFromTcEdit", "queryBrandFromGysEdit", "queryBrandFromGoodsClass"}) {
            JSONObject page = page(query, "brandName", name);
            assertEquals(1, page.getIntValue("total"), query);
            assertEquals(name, page.getJSONArray("list").getJSONObject(0).getString("brandName"), query);
        }
        for (String query : new String[] {"queryBrandFromMsc", "queryBrandFromDisGys", "queryBrandFromDisZx",
                "queryBrandFromDisSale", "queryBrandFromDisStore", "queryBrandFromQy", "queryBrandFromRs",
                "queryBrandFromQyForPlat", "queryBrandFromTc", "queryBrandFromDisGysBySer", "queryBraFromDisZxBySer"}) {
            JSONArray list = (JSONArray) call(bus, query, "brandName", name, "tenantCode", "00000000");
            assertEquals(1, list.size(), query);
            assertEquals(name, list.getJSONObject(0).getString("brandName"), query);
        }
        assertEquals(name, ((JSONObject) call(bus, "checkBrandName", "brandName", name)).getString("brandName"));
    }

    @Test
    void duplicateNameIsRefusedAndBrandWithGoodsIsKept() throws Exception {
        String name = unique("dup");
        int id = save("saveBrand", name);
        for (String save : new String[] {"saveBrand", "saveBrandForPlat", "saveBrandForUser"}) {
            assertEquals("商品品牌重复", msg(call(bus, save, "brandName", name)), save);
        }
        MockHttpServletRequestBuilder goods = post("/web/rs/resourceGoods/saveGoodsInfo.json").session(bus)
                .param("brandCode", getBrand(id).getString("brandCode")).param("goodsName", unique("goods"));
        mvc.perform(goods).andExpect(status().isOk());
        assertEquals("商品品牌使用中", msg(call(bus, "updateBrand", "brandId", "" + id, "brandName", unique("x"))));
        assertEquals("商品品牌使用中", msg(call(bus, "deleteBrand", "brandId", "" + id)));
        assertEquals(name, getBrand(id).getString("brandName"));
    }

    @Test
    void missingBrandIdOrSessionAnswersItsError() throws Exception {
        assertNull(call(bus, "getBrand"));
        assertNull(call(bus, "checkBrandName"));
        for (String action : new String[] {"deleteBrand", "updateBrandState", "brandStateStop", "brandStateStart",
                "brandStateStartEdit", "updateBrand"}) {
            assertEquals("null", msg(call(bus, action, "brandName", "Acme")), action);
        }
        assertEquals("userSession is null", msg(call(null, "updateBrand", "brandId", "1", "brandName", "Acme")));
    }

    private Object call(MockHttpSession session, String action, String... params) throws Exception {
        MockHttpServletRequestBuilder request = post("/web/rs/brand/" + action + ".json");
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

    private int save(String action, String brandName) throws Exception {
        JSONObject answer = (JSONObject) call(bus, action, "brandName", brandName);
        assertOk(answer);
        return answer.getIntValue("dataObj");
    }

    private JSONObject getBrand(int id) throws Exception {
        return (JSONObject) call(bus, "getBrand", "brandId", "" + id);
    }

    private JSONObject page(String query, String... params) throws Exception {
        return (JSONObject) call(bus, query, params);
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
