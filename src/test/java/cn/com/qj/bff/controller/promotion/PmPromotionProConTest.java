package cn.com.qj.bff.controller.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

/**
 * Promotion extension settings, and the API settings of PmPromotionSavgCon.
 */
class PmPromotionProConTest extends PromotionTestBase {

    @Test
    void saveReadEditStateListAndDeleteAnExtension() throws Exception {
        String url = "/web/pm/pmPromotionPro/";
        JSONObject saved = call(url + "savePmPromotionPro.json", "promotionCode", "PP-1");
        assertEquals(true, saved.get("success"));
        String id = saved.getString("dataObj");
        assertEquals("PP-1", call(url + "getPmPromotionPro.json", "promotionProId", id).getString("promotionCode"));

        call(url + "updatePmPromotionPro.json", "promotionProId", id, "promotionCode", "PP-2");
        JSONObject read = call(url + "getPmPromotionPro.json", "promotionProId", id);
        assertEquals("PP-2", read.getString("promotionCode"));
        assertEquals("00000000", read.getString("tenantCode"));

        call(url + "updatePmPromotionProState.json", "promotionProId", id, "dataState", "1", "oldDataState", "0");
        assertEquals(1, call(url + "queryPmPromotionProPage.json", "promotionCode", "PP-2", "dataState", "1").getIntValue("total"));

        call(url + "deletePmPromotionPro.json", "promotionProId", id);
        assertNull(call(url + "getPmPromotionPro.json", "promotionProId", id));
        assertEquals("error", call(url + "deletePmPromotionPro.json").getString("errorCode"));
        assertEquals("error", call(url + "updatePmPromotionProState.json").getString("errorCode"));
        assertNull(call(url + "getPmPromotionPro.json"));
    }

    @Test
    void saveReadEditStateListAndDeleteAnApiSetting() throws Exception {
        String url = "/web/pm/PmPromotionSavg/";
        String id = call(url + "savePmPromotionSavg.json", "promotionCode", "PS-1", "promotionSavgAmount", "5").getString("dataObj");
        assertEquals(5, call(url + "getPmPromotionSavg.json", "promotionSavgId", id).getIntValue("promotionSavgAmount"));

        call(url + "updatePmPromotionSavg.json", "promotionSavgId", id, "promotionSavgAmount", "8");
        JSONObject read = call(url + "getPmPromotionSavg.json", "promotionSavgId", id);
        assertEquals(8, read.getIntValue("promotionSavgAmount"));
        assertEquals("00000000", read.getString("tenantCode"));

        call(url + "updatePmPromotionSavgState.json", "promotionSavgId", id, "dataState", "1", "oldDataState", "0");
        assertEquals(1, call(url + "queryPmPromotionSavgPage.json", "promotionCode", "PS-1", "dataState", "1").getIntValue("total"));

        call(url + "deletePmPromotionSavg.json", "promotionSavgId", id);
        assertEquals(0, call(url + "queryPmPromotionSavgPage.json", "promotionCode", "PS-1").getIntValue("total"));
        assertEquals("error", call(url + "deletePmPromotionSavg.json").getString("errorCode"));
        assertEquals("error", call(url + "updatePmPromotionSavgState.json").getString("errorCode"));
        assertNull(call(url + "getPmPromotionSavg.json"));
    }
}
