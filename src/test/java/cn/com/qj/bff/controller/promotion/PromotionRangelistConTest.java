package cn.com.qj.bff.controller.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class PromotionRangelistConTest extends PromotionTestBase {

    private static final String URL = "/web/pm/promotionRangelist/";

    private JSONObject range(String action, String... params) throws Exception {
        return call(URL + action, params);
    }

    @Test
    void saveReadEditStateAndDeleteOneRange() throws Exception {
        String id = range("savePromotionRangelist.json", "promotionCode", "PR-1", "rangeCode", "SKU-1", "pprlTerm", "=")
                .getString("dataObj");
        JSONObject saved = range("getPromotionRangelist.json", "pprlId", id);
        assertEquals("SKU-1", saved.getString("rangeCode"));
        assertEquals("00000000", saved.getString("tenantCode"));

        range("updatePromotionRangelist.json", "pprlId", id, "skuNo", "NO-1");
        assertEquals("NO-1", range("getPromotionRangelist.json", "pprlId", id).getString("skuNo"));

        range("updatePromotionRangelistState.json", "pprlId", id, "dataState", "1", "oldDataState", "0");
        assertEquals(1, range("queryPromotionRangelistPage.json", "promotionCode", "PR-1", "dataState", "1").getIntValue("total"));

        range("deletePromotionRangelist.json", "pprlId", id);
        assertEquals(0, range("queryPromotionRangelistPage.json", "promotionCode", "PR-1").getIntValue("total"));
    }

    @Test
    void aBatchOfAPromotionIsListedByItsCodeWithTheSkuDiscounts() throws Exception {
        call("/web/pm/PmPromotionSavg/savePmPromotionSavg.json", "promotionCode", "PR-2",
                "skuNo", "SKU-A", "promotionSavgRa", "0.9");
        JSONObject sent = range("savePromotionRangelistBatch.json", "paramStr", "{\"promotionId\":7,\"promotionCode\":\"PR-2\","
                + "\"tenantCode\":\"00000000\",\"memberCode\":\"M1\",\"pmPromotionRangeList\":"
                + "[{\"rangeCode\":\"SKU-A\"},{\"rangeCode\":\"SKU-B\"}]}");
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
        JSONArray ids = range("saveGoodsObjectlist.json", "pmPromotionRangelistDomainListStr",
                "[{\"promotionCode\":\"PR-3\",\"rangeCode\":\"G-1\"},{\"promotionCode\":\"PR-3\",\"rangeCode\":\"G-2\"}]")
                .getJSONArray("dataObj");
        assertEquals(2, range("queryPromotionRangelistPage.json", "promotionCode", "PR-3").getIntValue("total"));

        range("deleteGoodsTargetlistBatch.json", "pptlIdStr", ids.getString(0) + "," + ids.getString(1));
        assertEquals(0, range("queryPromotionRangelistPage.json", "promotionCode", "PR-3").getIntValue("total"));

        assertEquals("pmPromotionRangelistDomainListStr is null", range("saveGoodsObjectlist.json").getString("msg"));
        assertEquals("pmPromotionRangelistDomainList is null!",
                range("saveGoodsObjectlist.json", "pmPromotionRangelistDomainListStr", "[]").getString("msg"));
        assertEquals("error", range("deleteGoodsTargetlistBatch.json").getString("errorCode"));
        assertEquals("error", range("savePromotionRangelistBatch.json").getString("errorCode"));
        assertEquals("error", range("updatePromotionRangelistState.json").getString("errorCode"));
    }

    @Test
    void theSellerListsAndDropsTheRangesOfHisOwnPromotion() throws Exception {
        call("/web/pm/promotion/savePromotion.json", "paramStr", "{\"promotionCode\":\"PR-5\"}");
        String id = range("savePromotionRangelist.json", "promotionCode", "PR-5", "rangeCode", "SKU-5").getString("dataObj");
        JSONObject mine = range("queryPromotionRangelistPagebyCodeBus.json", "promotionCode", "PR-5");
        assertEquals("SKU-5", mine.getJSONArray("list").getJSONObject(0).getString("rangeCode"));

        assertEquals(true, range("deletePromotionTargetlistState.json", "pprlId", id).get("success"));
        assertEquals(1, range("queryPromotionRangelistPage.json", "promotionCode", "PR-5", "dataState", "-1").getIntValue("total"));
        assertEquals(-1, range("queryPromotionRangelistPagebyCodeBus.json", "promotionCode", "PR-5").getJSONArray("list")
                .getJSONObject(0).getIntValue("dataState"));
        assertEquals("error", range("deletePromotionTargetlistState.json").getString("errorCode"));
    }

    @Test
    void promotionsOfABrandOrClassAreLookedUpByItsRanges() throws Exception {
        call("/web/pm/promotion/savePromotion.json", "paramStr", "{\"promotionCode\":\"PR-4\",\"pbCode\":\"0002\"}");
        range("savePromotionRangelist.json", "promotionCode", "PR-4", "rangeCode", "BRAND-4", "pprlType", "2");
        JSONArray found = range("queryPmBybrandOrGoodsclass.json", "paramStr", "{\"rangeCode\":\"BRAND-4\"}").getJSONArray("list");
        assertEquals(1, found.size());
        assertEquals("0002", found.getJSONObject(0).getString("pbCode"));
        assertNull(range("queryPmBybrandOrGoodsclass.json", "paramStr", "{\"rangeCode\":\"NONE\"}"));
        assertNull(range("queryPmBybrandOrGoodsclass.json"));
    }

    @Test
    void theRangeReportsHoldTheSavedRanges() throws Exception {
        range("savePromotionRangelist.json", "promotionCode", "PR-6", "rangeCode", "SKU-6", "skuNo", "NO-6", "pprlTerm", "=");
        for (String template : new String[] {"RangeListTrackReportMJCX", "RangeListTrackReportTJCX"}) {
            assertNull(range("queryPromotionRangelistPagebyCode.json", "promotionCode", "PR-6", "exportFlag", "true", "excelTemplate", template));
        }
        assertEquals("NO-6", exported(1).getRow(1).getCell(0).getStringCellValue());
        assertEquals("参与", exported(1).getRow(1).getCell(3).getStringCellValue());
        assertEquals("NO-6", exported(2).getRow(1).getCell(0).getStringCellValue());
    }
}
