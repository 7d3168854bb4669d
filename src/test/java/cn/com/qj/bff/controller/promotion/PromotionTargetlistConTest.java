package cn.com.qj.bff.controller.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

/**
 * The stand-in numbers a target under promotionTargetlistId; the targets here carry their own pptlId.
 */
class PromotionTargetlistConTest extends PromotionTestBase {

    private static final String URL = "/web/pm/promotionTargetlist/";

    private JSONObject target(String action, String... params) throws Exception {
        return call(URL + action, params);
    }

    @Test
    void saveReadEditStateAndDeleteOneTarget() throws Exception {
        assertEquals(true, target("savePromotionTargetlist.json", "pptlId", "101", "promotionCode", "PT-1",
                "pptlType", "userinfoCode", "pptlName", "Shop A", "targetCode", "UI-1").get("success"));
        JSONObject saved = target("getPromotionTargetlist.json", "pptlId", "101");
        assertEquals("Shop A", saved.getString("pptlName"));
        assertEquals("00000000", saved.getString("tenantCode"));

        target("updatePromotionTargetlist.json", "pptlId", "101", "pptlName", "Shop B");
        assertEquals("Shop B", target("getPromotionTargetlist.json", "pptlId", "101").getString("pptlName"));

        target("updatePromotionTargetlistState.json", "pptlId", "101", "dataState", "1", "oldDataState", "0");
        assertEquals(1, target("queryPromotionTargetlistPage.json", "promotionCode", "PT-1", "dataState", "1").getIntValue("total"));

        target("deletePromotionTargetlist.json", "pptlId", "101");
        assertNull(target("getPromotionTargetlist.json", "pptlId", "101"));
    }

    @Test
    void marketingObjectsAreSavedListedByPromotionAndDeletedInBatches() throws Exception {
        assertEquals(true, target("saveMarketObjectlist.json", "promotionTargetlistDomainStr",
                "[{\"pptlId\":201,\"promotionCode\":\"PT-2\",\"pptlType\":\"userinfoCode\",\"targetCode\":\"UI-1\"},"
                        + "{\"pptlId\":202,\"promotionCode\":\"PT-2\",\"pptlType\":\"provinceCode\",\"targetCode\":\"310000\"}]")
                .get("success"));
        assertEquals(2, target("queryMarketingObjectlistPagebyCode.json", "promotionCode", "PT-2").getIntValue("total"));
        assertEquals(2, target("queryMarketingObjectlistPagebyCodeStr.json", "promotionCode", "PT-2").getIntValue("total"));
        JSONObject page = target("queryPromotionTargetlistPageByCode.json", "promotionCode", "PT-2", "pptlType", "provinceCode");
        assertEquals("310000", page.getJSONArray("list").getJSONObject(0).getString("targetCode"));

        target("deletePromotionTargetlistBatch.json", "pptlIdStr", "201,202");
        assertEquals(0, target("queryMarketingObjectlistPagebyCode.json", "promotionCode", "PT-2").getIntValue("total"));
    }

    @Test
    void missingParametersAnswerTheirErrors() throws Exception {
        assertEquals("null", target("saveMarketObjectlist.json").getString("msg"));
        assertEquals("promotionTargetlistDomainList is null",
                target("saveMarketObjectlist.json", "promotionTargetlistDomainStr", "[]").getString("msg"));
        assertEquals("error", target("deletePromotionTargetlistBatch.json").getString("errorCode"));
        assertEquals("error", target("deletePromotionTargetlist.json").getString("errorCode"));
        assertEquals("error", target("updatePromotionTargetlistState.json").getString("errorCode"));
        assertNull(target("getPromotionTargetlist.json"));
        assertNull(target("queryMarketingObjectlistPagebyCode.json"));
        assertNull(target("queryMarketingObjectlistPagebyCodeStr.json"));
        session = null;
        assertNull(target("queryMarketingObjectlistPagebyCodeStr.json", "promotionCode", "PT-2"));
    }
}
