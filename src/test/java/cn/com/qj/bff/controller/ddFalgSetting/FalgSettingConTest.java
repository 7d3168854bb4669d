package cn.com.qj.bff.controller.ddFalgSetting;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import cn.com.qj.bff.RouterTest;

class FalgSettingConTest extends RouterTest {

    private static final String F = "/web/dd/falgSetting/";

    private ResultActions call(String url, String... params) throws Exception {
        MockHttpServletRequestBuilder req = post(F + url).session(session("plat"));
        for (int i = 0; i < params.length; i += 2) {
            req.param(params[i], params[i + 1]);
        }
        return mvc.perform(req);
    }

    @Test
    void settingIsSavedAndListed() throws Exception {
        call("saveFalgSetting.json", "flagSettingCode", "K1", "flagSettingType", "oc", "flagSettingScope", "oc",
                "flagSettingInfo", "v1").andExpect(jsonPath("$.success").value(true));
        call("queryFalgSettingPage.json", "flagSettingCode", "K1").andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].flagSettingInfo").value("v1"));
        call("queryFalgSettingPageByOc.json", "flagSettingCode", "K1").andExpect(jsonPath("$.total").value(1));
        call("queryDDFalgLoadCache.json").andExpect(jsonPath("$.success").value(true));
        call("queryOrderNodeCache.json").andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void orderTimeLimitsAreSavedForTheMemberAndTheTimeSettingIsSavedThenEdited() throws Exception {
        call("saveFalgSettingByPaydate.json", "flagSettingCode", "paydate", "flagSettingInfo", "30")
                .andExpect(jsonPath("$.success").value(true));
        call("getFalgSettingForPaydate.json").andExpect(jsonPath("$.flagSettingInfo").value("30"));
        call("getFalgSettingByPaydate.json", "flagSettingCode", "paydate").andExpect(jsonPath("$.flagSettingScope").value("oc"))
                .andExpect(jsonPath("$.memberMcode").value("M1")).andExpect(jsonPath("$.memberMname").value("Shop One"));
        call("updateFalgSettingForAt.json", "flagSettingInfo", "5").andExpect(jsonPath("$.success").value(true));
        call("updateFalgSettingForAt.json", "flagSettingInfo", "6").andExpect(jsonPath("$.success").value(true));
        call("queryFalgSettingPageForAt.json").andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].flagSettingInfo").value("6")).andExpect(jsonPath("$.list[0].flagSettingPro2").value("1"));
    }

    @Test
    void orderNodesAndMenuBarAreSaved() throws Exception {
        call("queryOrderMenuBar.json").andExpect(jsonPath("$.dataObj.length()").value(6))
                .andExpect(jsonPath("$.dataObj[1].title").value("待付款"));
        call("saveFalgSetting.json", "flagSettingCode", "orderMenuBar", "flagSettingType", "orderMenuBar",
                "flagSettingInfo", "待审核", "flagSettingPro", "9");
        call("queryOrderMenuBar.json").andExpect(jsonPath("$.dataObj.length()").value(1))
                .andExpect(jsonPath("$.dataObj[0].title").value("待审核")).andExpect(jsonPath("$.dataObj[0].dataState").value("9"));
        for (String url : new String[] {"saveUpdateFalgSetting.json", "saveUpdateOrderNodeSetting.json",
                "saveUpdateOrderNodeSettingForRecieve.json", "saveUpdateOrderNodeSettingForSend.json"}) {
            call(url, "flagSettingCode", url, "flagSettingInfo", "3").andExpect(jsonPath("$.success").value(true));
            call("queryFalgSettingPageByOc.json", "flagSettingCode", url).andExpect(jsonPath("$.list[0].flagSettingInfo").value("3"));
        }
    }

    @Test
    void settingsRefuseMissingInfoAndMissingIds() throws Exception {
        call("saveUpdateOrderNodeSetting.json", "flagSettingCode", "x").andExpect(jsonPath("$.msg").value("参数为空"));
        call("saveUpdateFalgSetting.json", "flagSettingId", "1").andExpect(jsonPath("$.msg").value("参数为空"));
        call("getFalgSetting.json").andExpect(content().string(""));
        call("deleteFalgSetting.json").andExpect(jsonPath("$.msg").value("null"));
        call("updateFalgSettingState.json", "dataState", "1").andExpect(jsonPath("$.msg").value("null"));
    }
}
