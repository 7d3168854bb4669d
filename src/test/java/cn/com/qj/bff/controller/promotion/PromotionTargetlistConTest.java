package cn.com.qj.bff.controller.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class PromotionTargetlistConTest extends PromotionTestBase {

    private static final String URL = "/web/pm/promotionTargetlist/";

    private JSONObject target(String action, String... params) throws Exception {
        return call(URL + action, params);
    }

    @Test
    void saveReadEditStateAndDeleteOneTarget() throws Exception {
        String id = target("savePromotionTargetlist.json", "promotionCode", "PT-1", "pptlType", "userinfoCode",
                "pptlName", "Shop A", "targetCode", "UI-1").getString("dataObj");
        JSONObject saved = target("getPromotionTargetlist.json", "pptlId", id);
        assertEquals("Shop A", saved.getString("pptlName"));
        assertEquals("00000000", saved.getString("tenantCode"));

        target("updatePromotionTargetlist.json", "pptlId", id, "pptlName", "Shop B");
        assertEquals("Shop B", target("getPromotionTargetlist.json", "pptlId", id).getString("pptlName"));

        target("updatePromotionTargetlistState.json", "pptlId", id, "dataState", "1", "oldDataState", "0");
        assertEquals(1, target("queryPromotionTargetlistPage.json", "promotionCode", "PT-1", "dataState", "1").getIntValue("total"));
        assertEquals(1, target("getPromotionTargetlist.json", "pptlId", id).getIntValue("dataState"));

        target("deletePromotionTargetlist.json", "pptlId", id);
        assertNull(target("getPromotionTargetlist.json", "pptlId", id));
    }

    @Test
    void marketingObjectsAreSavedListedByPromotionAndDeletedInBatches() throws Exception {
        JSONArray ids = target("saveMarketObjectlist.json", "promotionTargetlistDomainStr",
                "[{\"promotionCode\":\"PT-2\",\"pptlType\":\"userinfoCode\",\"targetCode\":\"UI-1\"},"
                        + "{\"promotionCode\":\"PT-2\",\"pptlType\":\"provinceCode\",\"targetCode\":\"310000\"}]")
                .getJSONArray("dataObj");
        assertEquals(2, target("queryMarketingObjectlistPagebyCode.json", "promotionCode", "PT-2").getIntValue("total"));
        assertEquals(2, target("queryMarketingObjectlistPagebyCodeStr.json", "promotionCode", "PT-2").getIntValue("total"));
        JSONObject page = target("queryPromotionTargetlistPageByCode.json", "promotionCode", "PT-2", "pptlType", "provinceCode");
        assertEquals("310000", page.getJSONArray("list").getJSONObject(0).getString("targetCode"));

        target("deletePromotionTargetlistBatch.json", "pptlIdStr", ids.getString(0) + "," + ids.getString(1));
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

    @Test
    void aTargetKeepsWhetherItTakesPartAndTheUserReportHoldsIt() throws Exception {
        String id = target("savePromotionTargetlist.json", "promotionCode", "PT-3", "pptlType", "userinfoCode",
                "pptlName", "Shop C", "pprlTerm", "=").getString("dataObj");
        assertEquals("=", target("getPromotionTargetlist.json", "pptlId", id).getString("pprlTerm"));
        assertNull(target("queryMarketingObjectlistPagebyCodeStr.json", "promotionCode", "PT-3", "exportFlag", "true",
                "excelTemplate", "UserTrackReport"));
        HSSFRow row = exported(1).getRow(1);
        assertEquals("参加", row.getCell(1).getStringCellValue());
        assertEquals("Shop C", row.getCell(3).getStringCellValue());
    }
}
