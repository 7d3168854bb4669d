package cn.com.qj.bff.controller.express;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.jayway.jsonpath.JsonPath;

import cn.com.qj.bff.RouterTest;

class FreightExpConTest extends RouterTest {

    private static final String F = "/web/wl/freightExp/";

    private ResultActions call(String url, String... params) throws Exception {
        MockHttpServletRequestBuilder req = post(F + url).session(session("dealer"));
        for (int i = 0; i < params.length; i += 2) {
            req.param(params[i], params[i + 1]);
        }
        return mvc.perform(req);
    }

    private String read(ResultActions result, String path) throws Exception {
        return String.valueOf((Object) JsonPath.read(result.andReturn().getResponse().getContentAsString(), path));
    }

    private String save(String name, boolean isDefault) throws Exception {
        return read(call("saveFreightExp.json", "paramStr", "{\"freightExpName\":\"" + name + "\",\"freightExpDefault\":" + isDefault + "}"),
                "$.dataObj");
    }

    @Test
    void templateIsSavedReadEditedWithItsAreasListedAndDeleted() throws Exception {
        String id = save("Standard", false);
        String code = read(call("getFreightExp.json", "freightExpId", id).andExpect(jsonPath("$.freightExpName").value("Standard"))
                .andExpect(jsonPath("$.memberCode").value("M1")).andExpect(jsonPath("$.memberName").value("13800138000")), "$.freightExpCode");
        call("getFreightExpByCode.json", "freightExpCode", code).andExpect(jsonPath("$.freightExpId").value(Integer.valueOf(id)));
        call("getFreightExpByMemberCode.json").andExpect(jsonPath("$[?(@.freightExpId == " + id + ")].freightExpName").value("Standard"));
        call("updateFreightExp.json", "paramStr", "{\"freightExpId\":" + id + ",\"freightExpCode\":\"" + code
                + "\",\"freightExpName\":\"Express\",\"freightExpallList\":[{}]}").andExpect(jsonPath("$.success").value(true));
        call("queryFreightExpallPage.json", "freightExpCode", code).andExpect(jsonPath("$.total").value(1));
        call("updateFreightExpState.json", "freightExpId", id, "dataState", "2", "oldDataState", "0")
                .andExpect(jsonPath("$.success").value(true));
        for (String list : new String[] {"queryFreightExpPage.json", "queryFreightExpPageForProductListBus.json",
                "queryFreightExpPageForAwaitingReview.json", "queryFreExpFromFdRel.json", "queryFreExpFromFdEdit.json",
                "queryFreExpFromXnRel.json", "queryFreExpFromXnEdit.json", "queryFreightExpFromTc.json", "queryFreightExpFromMz.json",
                "queryFreightExpFromTcEdit.json", "queryFreExpFromGysEdit.json", "queryFreExpFromRepRel.json",
                "queryFreExpFroRepRelNoDis.json", "queryFreExpFroRepRelEditNoDis.json"}) {
            call(list, "freightExpName", "Express", "dataState", "2").andExpect(jsonPath("$.total").value(1))
                    .andExpect(jsonPath("$.list[0].freightExpCode").value(code));
        }
        // deleting a template no goods use retires it
        call("deleteFreightExp.json", "freightExpId", id).andExpect(jsonPath("$.success").value(true));
        call("queryFreightExpPage.json", "freightExpName", "Express", "dataState", "1").andExpect(jsonPath("$.total").value(1));
    }

    @Test
    void setDefaultLeavesOneDefaultTemplate() throws Exception {
        String first = save("First", true);
        String second = save("Second", false);
        call("setDefault.json", "paramStr", "{\"freightExpId\":" + second + "}").andExpect(jsonPath("$.success").value(true));
        call("getFreightExp.json", "freightExpId", first).andExpect(jsonPath("$.freightExpDefault").value(false));
        call("getFreightExp.json", "freightExpId", second).andExpect(jsonPath("$.freightExpDefault").value(true));
    }

    @Test
    void allAreaTemplateIsSavedReadEditedAndDeleted() throws Exception {
        String id = read(call("saveFreightExpall.json", "freightExpCode", "FE1"), "$.dataObj");
        call("getFreightExpall.json", "freightExpallId", id).andExpect(jsonPath("$.freightExpCode").value("FE1"));
        call("updateFreightExpall.json", "freightExpallId", id, "freightExpCode", "FE2").andExpect(jsonPath("$.success").value(true));
        call("updateFreightExpallState.json", "freightExpallId", id, "dataState", "1", "oldDataState", "0")
                .andExpect(jsonPath("$.success").value(true));
        call("queryFreightExpallPage.json", "freightExpCode", "FE2", "dataState", "1").andExpect(jsonPath("$.total").value(1));
        call("deleteFreightExpall.json", "freightExpallId", id).andExpect(jsonPath("$.success").value(true));
        call("queryFreightExpallPage.json", "freightExpCode", "FE2").andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void templatesRefuseMissingTextIdsAndUsers() throws Exception {
        call("saveFreightExp.json").andExpect(jsonPath("$.msg").value("null"));
        call("setDefault.json").andExpect(jsonPath("$.msg").value("null"));
        call("getFreightExp.json").andExpect(content().string(""));
        call("deleteFreightExp.json").andExpect(jsonPath("$.msg").value("null"));
        call("updateFreightExpallState.json").andExpect(jsonPath("$.msg").value("null"));
        mvc.perform(post(F + "queryFreightExpPage.json")).andExpect(content().string(""));
    }

    @Test
    void areaRowsSavedWithTheTemplateAreItsOwnRecordsAndAnEditChangesThem() throws Exception {
        String id = read(call("saveFreightExp.json", "paramStr", "{\"freightExpName\":\"Zones\",\"freightExpallList\":[{\"areaName\":\"Ningbo\"}]}"),
                "$.dataObj");
        ResultActions saved = call("getFreightExp.json", "freightExpId", id);
        String code = read(saved, "$.freightExpCode");
        String area = read(saved.andExpect(jsonPath("$.freightExpallList[0].freightExpallId").isNumber())
                .andExpect(jsonPath("$.freightExpallList[0].freightExpCode").value(code)), "$.freightExpallList[0].freightExpallCode");
        call("updateFreightExp.json", "paramStr", "{\"freightExpId\":" + id + ",\"freightExpCode\":\"" + code + "\",\"freightExpallList\":"
                + "[{\"freightExpallCode\":\"" + area + "\",\"freightExpCode\":\"" + code + "\",\"freightExpallFprice\":6}]}");
        call("queryFreightExpallPage.json", "freightExpCode", code).andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].areaName").value("Ningbo")).andExpect(jsonPath("$.list[0].freightExpallFprice").value(6));
    }

    @Test
    void areaRowsAreReadBackAndATemplateWithoutTheFlagBecomesTheDefault() throws Exception {
        String id = read(call("saveFreightExp.json", "paramStr", "{\"freightExpName\":\"Plain\"}"), "$.dataObj");
        String code = read(call("getFreightExp.json", "freightExpId", id), "$.freightExpCode");
        call("updateFreightExp.json", "paramStr", "{\"freightExpId\":" + id + ",\"freightExpCode\":\"" + code
                + "\",\"freightExpallList\":[{\"areaCode\":\"330100\",\"areaName\":\"Hangzhou\",\"freightExpallFprice\":8}]}");
        call("queryFreightExpallPage.json", "freightExpCode", code).andExpect(jsonPath("$.list[0].areaName").value("Hangzhou"))
                .andExpect(jsonPath("$.list[0].freightExpallFprice").value(8));
        call("setDefault.json", "paramStr", "{\"freightExpId\":" + id + "}").andExpect(jsonPath("$.success").value(true));
        call("getFreightExp.json", "freightExpId", id).andExpect(jsonPath("$.freightExpDefault").value(true));
    }
}
