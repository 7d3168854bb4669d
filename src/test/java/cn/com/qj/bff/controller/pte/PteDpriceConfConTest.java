package cn.com.qj.bff.controller.pte;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.jayway.jsonpath.JsonPath;

import cn.com.qj.bff.RouterTest;

class PteDpriceConfConTest extends RouterTest {

    private static final String D = "/web/pte/dpriceConf/";

    private ResultActions call(String url, String... params) throws Exception {
        MockHttpServletRequestBuilder req = post(D + url).session(session("plat"));
        for (int i = 0; i < params.length; i += 2) {
            req.param(params[i], params[i + 1]);
        }
        return mvc.perform(req);
    }

    private String read(ResultActions result, String path) throws Exception {
        return String.valueOf((Object) JsonPath.read(result.andReturn().getResponse().getContentAsString(), path));
    }

    private static String conf(String value, String pro, int price) {
        return "{\"dpriceCode\":\"D2\",\"dpriceConfType\":\"goods\",\"dpriceConfValue\":\"" + value
                + "\",\"dpriceConfPro\":\"" + pro + "\",\"dpriceConfPrice\":" + price + "}";
    }

    @Test
    void detailIsSavedReadEditedListedAndDeleted() throws Exception {
        String id = read(call("saveDpriceConf.json", "dpriceCode", "D1", "dpriceConfType", "goods", "dpriceConfValue", "G1",
                "dpriceConfPrice", "5"), "$.dataObj");
        call("getDpriceConf.json", "dpriceConfId", id).andExpect(jsonPath("$.dpriceConfValue").value("G1"));
        call("updateDpriceConf.json", "dpriceConfId", id, "dpriceConfPrice", "6").andExpect(jsonPath("$.success").value(true));
        call("updateDpriceConfState.json", "dpriceConfId", id, "dataState", "1", "oldDataState", "0")
                .andExpect(jsonPath("$.success").value(true));
        for (String list : new String[] {"queryDpriceConfPage.json", "queryDpriceConfPageForBus.json", "queryOrderCommissionPage.json"}) {
            call(list, "dpriceCode", "D1", "dataState", "1").andExpect(jsonPath("$.total").value(1))
                    .andExpect(jsonPath("$.list[0].dpriceConfPrice").value(6)).andExpect(jsonPath("$.list[0].dataState").value(1));
        }
        call("deleteDpriceConf.json", "dpriceConfId", id).andExpect(jsonPath("$.success").value(true));
        call("queryDpriceConfPage.json", "dpriceCode", "D1").andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void batchSavesOnlyNewDetailsThenEditsAndChangesTheirState() throws Exception {
        call("saveDpriceConfBatch.json", "paramStr", "[" + conf("G2", "1", 5) + "," + conf("G3", "0", 50) + "]")
                .andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.dataObj").doesNotExist());
        call("saveDpriceConfBatch.json", "paramStr", "[" + conf("G2", "1", 7) + "," + conf("G4", "1", 7) + "]")
                .andExpect(jsonPath("$.dataObj.length()").value(1)).andExpect(jsonPath("$.dataObj[0].dpriceConfValue").value("G2"));
        String g2 = read(call("queryDpriceConfPage.json", "dpriceCode", "D2", "dpriceConfValue", "G2")
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].dpriceConfPrice").value(5)), "$.list[0].dpriceConfId");
        String g4 = read(call("queryDpriceConfPage.json", "dpriceCode", "D2", "dpriceConfValue", "G4"), "$.list[0].dpriceConfId");
        call("updateDpriceConfBatch.json", "paramStr", "[{\"dpriceConfId\":" + g2 + ",\"dpriceCode\":\"D2\",\"dpriceConfPrice\":9}]")
                .andExpect(jsonPath("$.success").value(true));
        call("updateDpriceConfStateBatch.json", "dpriceConfIdStr", g2 + "," + g4, "dataState", "1", "oldDataState", "0")
                .andExpect(jsonPath("$.success").value(true));
        call("queryDpriceConfPage.json", "dpriceCode", "D2", "dataState", "1").andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.list[0].dpriceConfPrice").value(9));
    }

    @Test
    void detailsRefuseOverHundredPercentMissingKeysAndParameters() throws Exception {
        call("saveDpriceConfBatch.json", "paramStr", "[" + conf("G5", "0", 101) + "]")
                .andExpect(jsonPath("$.msg").value("最大百分比不能超过100"));
        call("updateDpriceConfBatch.json", "paramStr", "[" + conf("G5", "0", 101) + "]")
                .andExpect(jsonPath("$.msg").value("最大百分比不能超过100"));
        call("updateDpriceConfBatch.json", "paramStr", "[" + conf("G5", "1", 1) + "]").andExpect(jsonPath("$.msg").value("dpriceConfId is null"));
        call("updateDpriceConfBatch.json", "paramStr", "[{\"dpriceConfId\":1}]").andExpect(jsonPath("$.msg").value("dpriceCode is null"));
        call("saveDpriceConfBatch.json").andExpect(jsonPath("$.msg").value("null"));
        call("updateDpriceConfStateBatch.json", "dataState", "1").andExpect(jsonPath("$.msg").value("null"));
        call("queryDpriceConfPage.json").andExpect(content().string(""));
    }
}
