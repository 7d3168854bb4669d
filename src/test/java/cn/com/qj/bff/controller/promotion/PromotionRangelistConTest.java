package cn.com.qj.bff.controller.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The stand-in numbers a range under promotionRangelistId; the ranges here carry their own pprlId.
 */
class PromotionRangelistConTest extends PromotionTestBase {

    private static final String URL = "/web/pm/promotionRangelist/";

    private JSONObject range(String action, String... params) throws Exception {
        return call(URL + action, params);
    }

    @Test
    void saveReadEditStateAndDeleteOneRange() throws Exception {
        assertEquals(true, range("savePromotionRangelist.json", "pprlId", "101", "promotionCode", "PR-1",
                "rangeCode", "SKU-1", "pprlTerm", "=").get("success"));
        JSONObject saved = range("getPromotionRangelist.json", "pprlId", "101");
        assertEquals("SKU-1", saved.getString("rangeCode"));
        assertEquals("00000000", saved.getString("tenantCode"));

        range("updatePromotionRangelist.json", "pprlId", "101", "skuNo", "NO-1");
        assertEquals("NO-1", range("getPromotionRangelist.json", "pprlId", "101").getString("skuNo"));

        range("updatePromotionRangelistState.json", "pprlId", "101", "dataState", "1", "oldDataState", "0");
        assertEquals(1, range("queryPromotionRangelistPage.json", "promotionCode", "PR-1", "dataState", "1").getIntValue("total"));

        range("deletePromotionRangelist.json", "pprlId", "101");
        assertEquals(0, range("queryPromotionRangelistPage.json", "promotionCode", "PR-1").getIntValue("total"));
    }

    @Test
    void aBatchOfAPromotionIsListedByItsCodeWithTheSkuDiscounts() throws Exception {
        call("/web/pm/PmPromotionSavg/savePmPromotionSavg.json", "promotionSavgId", "501", "promotionCode", "PR-2",
                "skuNo", "SKU-A", "promotionSavgRa", "0.9");
        JSONObject sent = range("savePromotionRangelistBatch.json", "paramStr", "{\"promotionId\":7,\"promotionCode\":\"PR-2\","
                + "\"tenantCode\":\"00000000\",\"memberCode\":\"M1\",\"pmPromotionRangeList\":"
                + "[{\"pprlId\":201,\"rangeCode\":\"SKU-A\"},{\"pprlId\":202,\"rangeCode\":\"SKU-B\"}]}");
        assertEquals(true, sent.get("success"));

        for (String action : new String[] {"queryPromotionRangelistPagebyCode.json", "queryPromotionRangelistPagebyCodeInfo.json"}) {
            JSONObject page = range(action, "promotionCode", "PR-2");
            assertEquals(2, page.getIntValue("total"));
            JSONObject first = page.getJSONArray("list").getJSONObject(0);
            assertEquals("M1", first.getString("memberCode"));
            assertEquals(0.9, first.getJSONArray("pmPromotionSavgReDomainList").getJSONObject(0).getDoubleValue("promotionSavgRa"));
            assertEquals(0, page.getJSONArray("list").getJSONObject(1).getJSONArray("pmPromotionSavgReDomainList").size());
        }
        // the seller sees the ranges of his own promotions only
        assertEquals(0, range("queryPromotionRangelistPagebyCodeBus.json", "promotionCode", "PR-2").getIntValue("total"));
        assertNull(range("queryPromotionRangelistPagebyCode.json"));
        session = null;
        assertNull(range("queryPromotionRangelistPagebyCode.json", "promotionCode", "PR-2"));
    }

    @Test
    void goodsObjectsAreSavedAndDeletedInBatches() throws Exception {
        assertEquals(true, range("saveGoodsObjectlist.json", "pmPromotionRangelistDomainListStr",
                "[{\"pprlId\":301,\"promotionCode\":\"PR-3\",\"rangeCode\":\"G-1\"},"
                        + "{\"pprlId\":302,\"promotionCode\":\"PR-3\",\"rangeCode\":\"G-2\"}]").get("success"));
        assertEquals(2, range("queryPromotionRangelistPage.json", "promotionCode", "PR-3").getIntValue("total"));

        range("deleteGoodsTargetlistBatch.json", "pptlIdStr", "301,302");
        assertEquals(0, range("queryPromotionRangelistPage.json", "promotionCode", "PR-3").getIntValue("total"));

        assertEquals("pmPromotionRangelistDomainListStr is null", range("saveGoodsObjectlist.json").getString("msg"));
        assertEquals("pmPromotionRangelistDomainList is null!",
                range("saveGoodsObjectlist.json", "pmPromotionRangelistDomainListStr", "[]").getString("msg"));
        assertEquals("error", range("deleteGoodsTargetlistBatch.json").getString("errorCode"));
        assertEquals("error", range("savePromotionRangelistBatch.json").getString("errorCode"));
        assertEquals("error", range("updatePromotionRangelistState.json").getString("errorCode"));
    }

    @Test
    void promotionsOfABrandOrClassAreLookedUpByItsRanges() throws Exception {
        range("savePromotionRangelist.json", "pprlId", "401", "promotionCode", "PR-4", "rangeCode", "BRAND-4", "pprlType", "2");
        JSONObject found = range("queryPmBybrandOrGoodsclass.json", "paramStr", "{\"rangeCode\":\"BRAND-4\"}");
        assertEquals(new JSONArray(), found.getJSONArray("list"));
        assertNull(range("queryPmBybrandOrGoodsclass.json", "paramStr", "{\"rangeCode\":\"NONE\"}"));
        assertNull(range("queryPmBybrandOrGoodsclass.json"));
    }
}
