package cn.com.qj.bff.controller.pte;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.jayway.jsonpath.JsonPath;

import cn.com.qj.bff.RouterTest;

class PteDpriceConTest extends RouterTest {

    private static final String D = "/web/pte/dprice/";

    private ResultActions call(MockHttpSession session, String url, String... params) throws Exception {
        MockHttpServletRequestBuilder req = post(D + url);
        if (null != session) {
            req.session(session);
        }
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
    void profitSharingIsSavedReadEditedTimedAndDeleted() throws Exception {
        String id = read(call("saveDprice.json", "dpriceType", "pm", "channelCode", "C9", "dpricePrice", "5"), "$.dataObj");
        call("getDprice.json", "dpriceId", id).andExpect(jsonPath("$.dpriceType").value("pm"))
                .andExpect(jsonPath("$.dpricePrice").value(5));
        call("updateDprice.json", "dpriceId", id, "dpricePrice", "6").andExpect(jsonPath("$.success").value(true));
        call("updateDpriceTime.json", "dpriceType", "pm", "startTime", "2025/01/01", "endTime", "2025/12/31")
                .andExpect(jsonPath("$.success").value(true));
        call("getDprice.json", "dpriceId", id).andExpect(jsonPath("$.dpricePrice").value(6))
                .andExpect(jsonPath("$.memberCode").value("M1")).andExpect(jsonPath("$.dpriceSydate").value(org.hamcrest.Matchers.startsWith("2025-01-01")));
        call("updateDpriceTime.json", "dpriceType", "pm", "startTime", "2025-02-01", "endTime", "2025-12-31 18:00:00")
                .andExpect(jsonPath("$.success").value(true));
        call("getDprice.json", "dpriceId", id).andExpect(jsonPath("$.dpriceSydate").value(org.hamcrest.Matchers.startsWith("2025-02-01")));
        call("updateDpriceStateByDpriceType.json", "dpriceType", "pm", "dataState", "1", "oldDataState", "0")
                .andExpect(jsonPath("$.success").value(true));
        call("queryDpricePage.json", "dpriceType", "pm", "dataState", "1").andExpect(jsonPath("$.total").value(1));
        call("updateDpriceState.json", "dpriceId", id, "dataState", "2", "oldDataState", "1");
        call("queryDpricePage.json", "dpriceType", "pm", "dataState", "2").andExpect(jsonPath("$.list[0].channelCode").value("C9"))
                .andExpect(jsonPath("$.list[0].dataState").value(2));
        call("deleteDprice.json", "dpriceId", id).andExpect(jsonPath("$.success").value(true));
        call("queryDpricePage.json", "dpriceType", "pm").andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void orderCommissionIsMadeOnceAndEditedByItsMember() throws Exception {
        String id = read(call("getDpriceByDpriceType.json", "channelCode", "C1")
                .andExpect(jsonPath("$.dpricePrice").value(10)).andExpect(jsonPath("$.memberCode").value("M1")), "$.dpriceId");
        call("getDpriceByShannelCode.json", "channelCode", "C1").andExpect(jsonPath("$.dpriceId").value(Integer.valueOf(id)));
        call("updateOrderCommission.json", "dpriceId", id, "dpricePrice", "8").andExpect(jsonPath("$.success").value(true));
        call("updateOrderCommissionState.json", "dpriceId", id, "dataState", "1", "oldDataState", "0")
                .andExpect(jsonPath("$.success").value(true));
        call("queryDpricePage.json", "channelCode", "C1", "dataState", "1").andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].dpricePrice").value(8)).andExpect(jsonPath("$.list[0].dataState").value(1));
    }

    @Test
    void profitSharingRefusesMissingParametersAndOtherMembers() throws Exception {
        call("updateOrderCommission.json", "dpricePrice", "8").andExpect(jsonPath("$.msg").value("参数为空"));
        String other = read(call("saveDprice.json", "dpriceType", "ot", "memberCode", "M2"), "$.dataObj");
        call("updateOrderCommission.json", "dpriceId", other, "dpricePrice", "8").andExpect(jsonPath("$.msg").value("异常访问"));
        call((MockHttpSession) null, "updateOrderCommission.json", "dpriceId", other).andExpect(jsonPath("$.msg").value("userSession-null"));
        call((MockHttpSession) null, "updateOrderCommissionState.json", "dpriceId", other).andExpect(jsonPath("$.msg").value("异常访问"));
        call("updateDpriceTime.json", "dpriceType", "ot", "startTime", "2025/01/01").andExpect(jsonPath("$.msg").value("null"));
        call("updateDpriceTime.json", "dpriceType", "none", "startTime", "2025/01/01", "endTime", "2025/12/31")
                .andExpect(jsonPath("$.msg").value("dpriceReDomain is null"));
        call("updateDpriceStateByDpriceType.json", "dataState", "1").andExpect(jsonPath("$.success").value(false));
    }
}
