package cn.com.qj.bff.controller.ddFalgSetting;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.jayway.jsonpath.JsonPath;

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

    private String read(ResultActions result, String path) throws Exception {
        return String.valueOf((Object) JsonPath.read(result.andReturn().getResponse().getContentAsString(), path));
    }

    @Test
    void settingIsSavedReadEditedListedAndDeleted() throws Exception {
        String id = read(call("saveFalgSetting.json", "flagSettingCode", "K1", "flagSettingType", "oc", "flagSettingScope", "oc",
                "flagSettingInfo", "v1"), "$.dataObj");
        call("getFalgSetting.json", "flagSettingId", id).andExpect(jsonPath("$.flagSettingCode").value("K1"))
                .andExpect(jsonPath("$.flagSettingInfo").value("v1"));
        call("updateFalgSetting.json", "flagSettingId", id, "flagSettingInfo", "v2").andExpect(jsonPath("$.success").value(true));
        call("updateFalgSettingState.json", "flagSettingId", id, "dataState", "1", "oldDataState", "0")
                .andExpect(jsonPath("$.success").value(true));
        call("queryFalgSettingPage.json", "flagSettingCode", "K1", "dataState", "1").andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].flagSettingInfo").value("v2"));
        call("queryFalgSettingPageByOc.json", "flagSettingCode", "K1").andExpect(jsonPath("$.total").value(1));
        call("queryDDFalgLoadCache.json").andExpect(jsonPath("$.success").value(true));
        call("queryOrderNodeCache.json").andExpect(jsonPath("$.success").value(true));
        call("deleteFalgSetting.json", "flagSettingId", id).andExpect(jsonPath("$.success").value(true));
        call("getFalgSetting.json", "flagSettingId", id).andExpect(content().string(""));
    }

    @Test
    void orderTimeLimitsAreSavedForTheMemberAndTheTimeSettingIsSavedThenEdited() throws Exception {
        String id = read(call("saveFalgSettingByPaydate.json", "flagSettingCode", "paydate", "flagSettingInfo", "30"), "$.dataObj");
        call("getFalgSettingForPaydate.json").andExpect(jsonPath("$.flagSettingInfo").value("30"));
        call("updateFalgSettingByPaydate.json", "flagSettingId", id, "flagSettingInfo", "45").andExpect(jsonPath("$.success").value(true));
        call("getFalgSettingForPaydate.json").andExpect(jsonPath("$.flagSettingInfo").value("45"));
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

    @Test
    void savedSettingIsWhatItsReadersGet() throws Exception {
        MockHttpServletRequestBuilder reader = post("/web/rs/resourceGoods/getvirtualorentity.json").param("path", "goods");
        String id = read(call("saveFalgSetting.json", "flagSettingType", "virtualorentity", "flagSettingCode", "goods",
                "flagSettingInfo", "1"), "$.dataObj");
        mvc.perform(reader).andExpect(jsonPath("$.dataObj").value("1"));
        call("updateFalgSetting.json", "flagSettingId", id, "flagSettingInfo", "2");
        mvc.perform(reader).andExpect(jsonPath("$.dataObj").value("2"));
        call("deleteFalgSetting.json", "flagSettingId", id);
        mvc.perform(reader).andExpect(jsonPath("$.dataObj").value(0));
    }
}
