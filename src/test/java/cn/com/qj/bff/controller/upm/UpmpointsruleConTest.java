package cn.com.qj.bff.controller.upm;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.jayway.jsonpath.JsonPath;

import cn.com.qj.bff.RouterTest;

class UpmpointsruleConTest extends RouterTest {

    private static final String U = "/web/upm/upmpointsrule/";

    private ResultActions call(MockHttpSession session, String url, String... params) throws Exception {
        MockHttpServletRequestBuilder req = post(U + url).session(session);
        for (int i = 0; i < params.length; i += 2) {
            req.param(params[i], params[i + 1]);
        }
        return mvc.perform(req);
    }

    private ResultActions call(String url, String... params) throws Exception {
        return call(session("plat"), url, params);
    }

    private String read(ResultActions result, String path) throws Exception {
        return String.valueOf((Object) JsonPath.read(result.andReturn().getResponse().getContentAsString(), path));
    }

    @Test
    void pointsRuleIsSavedReadEditedStartedStoppedAndDeleted() throws Exception {
        String id = read(call("saveUpmpointsrule.json", "pointsRuleRatio", "10", "memberMcode", "M1",
                "pointsRuleApi", "oc.contractEngine.sendContractNext"), "$.dataObj");
        String code = read(call("getUpmpointsrule.json", "pointsRuleId", id).andExpect(jsonPath("$.pointsRuleRatio").value("10"))
                .andExpect(jsonPath("$.upointsType").value("0")).andExpect(jsonPath("$.memberCode").value("M1")), "$.pointsRuleCode");
        call("getPointsrule.json", "pointsRuleCode", code).andExpect(jsonPath("$.pointsRuleId").value(Integer.valueOf(id)));
        call("updateUpmpointsrule.json", "pointsRuleId", id, "pointsRuleRatio", "20").andExpect(jsonPath("$.success").value(true));
        call("addorupdateUpmpointsrule.json", "pointsRuleId", id, "pointsRuleRatio", "30").andExpect(jsonPath("$.success").value(true));
        call("queryUpmpointsruleTPage.json").andExpect(jsonPath("$.pointsRuleRatio").value("30"))
                .andExpect(jsonPath("$.pointsRuleApi").value("oc.contractEngine.sendContractNext"));
        // a platform user without an id starts the rule of the contract's next step
        call("updateUpmpointsruleState.json").andExpect(jsonPath("$.success").value(true));
        call("queryUpmpointsrulePage.json", "dataState", "1").andExpect(jsonPath("$.total").value(1));
        call("stoppedUpmpointsruleState.json", "pointsRuleId", id).andExpect(jsonPath("$.success").value(true));
        call("queryUpmpointsrulePage.json", "dataState", "0").andExpect(jsonPath("$.list[0].pointsRuleRatio").value("30"));
        call("updateUpmpointsruleState.json", "pointsRuleId", id).andExpect(jsonPath("$.success").value(true));
        call("queryUpmpointsrulePageStr.json", "dataState", "1").andExpect(jsonPath("$.total").value(1));
        call("queryPointsRuleCache.json").andExpect(jsonPath("$.success").value(true));
        call("deleteUpmpointsrule.json", "pointsRuleId", id).andExpect(jsonPath("$.success").value(true));
        call("getUpmpointsrule.json", "pointsRuleId", id).andExpect(jsonPath("$.pointsRuleId").doesNotExist());

        call("addorupdateUpmpointsrule.json", "pointsRuleRatio", "5").andExpect(jsonPath("$.success").value(true));
        call("saveUpmpointsruleStr.json", "upmpointsruleDomainStr", "{\"pointsRuleRatio\":\"7\",\"memberMcode\":\"M1\"}")
                .andExpect(jsonPath("$.success").value(true));
        call("queryUpmpointsrulePage.json", "pointsRuleRatio", "5").andExpect(jsonPath("$.list[0].memberCode").value("M1"));
        call("queryUpmpointsrulePageStr.json").andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].memberMname").value("13800138000"));
    }

    @Test
    void pointsRuleRefusesMissingRatioIdAndText() throws Exception {
        call("addorupdateUpmpointsrule.json", "pointsRuleId", "1").andExpect(jsonPath("$.msg").value("积分不能为空"));
        call(session("dealer"), "updateUpmpointsruleState.json").andExpect(jsonPath("$.msg").value("null"));
        call("stoppedUpmpointsruleState.json").andExpect(jsonPath("$.msg").value("null"));
        call("saveUpmpointsruleStr.json").andExpect(jsonPath("$.msg").value("null"));
        mvc.perform(post(U + "saveUpmpointsrule.json").param("pointsRuleRatio", "1")).andExpect(jsonPath("$.success").value(false));
    }
}
