package cn.com.qj.bff.controller.resources;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.jayway.jsonpath.DocumentContext;
import com.jayway.jsonpath.JsonPath;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;

import cn.com.qj.bff.RouterTest;

class RsPropertiesOptionConTest extends RouterTest {

    /** the platform keeps the member's channel in the cache */
    @BeforeAll
    static void channel() {
        SupDisUtil.setMap("DisChannel-memberCode", "M1-0-00000000", "{\"channelCode\":\"CH1\",\"channelName\":\"Channel One\"}");
    }

    private DocumentContext call(String url, MockHttpSession session, String... kv) throws Exception {
        MockHttpServletRequestBuilder req = post("/web/rs/" + url + ".json");
        if (null != session) {
            req.session(session);
        }
        for (int i = 0; i < kv.length; i += 2) {
            req.param(kv[i], kv[i + 1]);
        }
        String body = mvc.perform(req).andExpect(status().isOk()).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8);
        return body.isEmpty() ? null : JsonPath.parse(body);
    }

    private String dataObj(DocumentContext answer) {
        assertThat(answer.read("$.success", Boolean.class)).as(answer.jsonString()).isTrue();
        return String.valueOf((Object) answer.read("$.dataObj"));
    }

    /** a property of a product type of the channel CH1, by its code */
    private String property(String name) throws Exception {
        String pntreeId = dataObj(call("pntree/savePntree", session("dealer"), "pntreeName", "Opt Type " + name));
        String pntreeCode = call("pntree/getPntree", null, "pntreeId", pntreeId).read("$.pntreeCode");
        String id = dataObj(call("prop/saveProp", session("dealer"), "pntreeCode", pntreeCode, "propertiesName", name));
        return call("prop/getProp", null, "propertiesId", id).read("$.propertiesCode");
    }

    private String saveOption(String propertiesCode, String name) throws Exception {
        return dataObj(call("rsPropertiesOption/saveRsPropertiesOption", null, "propertiesCode", propertiesCode,
                "propertiesOptionName", name));
    }

    @Test
    void optionIsSavedReadEditedSwitchedAndDeleted() throws Exception {
        String propertiesCode = property("Finish");
        String id = saveOption(propertiesCode, "Matt");
        DocumentContext got = call("rsPropertiesOption/getRsPropertiesOption", null, "rsPropertiesOptionId", id);
        assertThat(got.read("$.propertiesOptionName", String.class)).isEqualTo("Matt");
        assertThat(got.read("$.propertiesCode", String.class)).isEqualTo(propertiesCode);
        assertThat(got.read("$.tenantCode", String.class)).isEqualTo("00000000");

        dataObj(call("rsPropertiesOption/updateRsPropertiesOption", null, "propertiesOptionId", id,
                "propertiesCode", propertiesCode, "propertiesOptionName", "Gloss"));
        assertThat(call("rsPropertiesOption/getRsPropertiesOption", null, "rsPropertiesOptionId", id)
                .read("$.propertiesOptionName", String.class)).isEqualTo("Gloss");
        dataObj(call("rsPropertiesOption/updateRsPropertiesOptionState", null, "rsPropertiesOptionId", id,
                "dataState", "1", "oldDataState", "0"));
        assertThat(call("rsPropertiesOption/queryRsPropertiesOptionPage", null, "propertiesCode", propertiesCode,
                "dataState", "1").read("$.total", Integer.class)).isEqualTo(1);

        dataObj(call("rsPropertiesOption/deleteRsPropertiesOption", session("dealer"), "rsPropertiesOptionId", id));
        assertThat(call("rsPropertiesOption/getRsPropertiesOption", null, "rsPropertiesOptionId", id)).isNull();
    }

    @Test
    void listsAnswerThePropertysOptions() throws Exception {
        String propertiesCode = property("Shape");
        saveOption(propertiesCode, "Round");
        for (String list : new String[] {"queryRsPropertiesOptionPage", "queryRsPropertiesOptionPageList",
                "queryRsPropertiesOptionPageForAt", "queryRsProOptFromFdRel", "queryRsProOptFromXnRel",
                "queryRsPropOptFromXnEdit", "queryRsPropOptFromFdEdit", "queryProOptionFromTcEdit",
                "queryProOptFromGysEdit", "queryRsProOptFromRepRel"}) {
            List<String> names = call("rsPropertiesOption/" + list, session("dealer"), "propertiesCode", propertiesCode)
                    .read("$.list[*].propertiesOptionName");
            assertThat(names).as(list).containsExactly("Round");
        }
        assertThat(call("rsPropertiesOption/queryRsPropertiesOptionPageList", session("dealer"), "page", "1")).isNull();
        assertThat(call("rsPropertiesOption/queryRsPropertiesOptionPageList", null, "propertiesCode", propertiesCode)).isNull();
    }

    @Test
    void deleteRefusesMissingIdUserOrRightAndAnOptionWithoutProperty() throws Exception {
        assertThat(call("rsPropertiesOption/deleteRsPropertiesOption", session("dealer")).read("$.msg", String.class))
                .isEqualTo("null");
        assertThat(call("rsPropertiesOption/getRsPropertiesOption", null)).isNull();
        assertThat(call("rsPropertiesOption/updateRsPropertiesOptionState", null).read("$.success", Boolean.class)).isFalse();

        String loose = saveOption("NO-SUCH-PROPERTY", "Loose");
        assertThat(call("rsPropertiesOption/deleteRsPropertiesOption", null, "rsPropertiesOptionId", loose)
                .read("$.msg", String.class)).isEqualTo("userSession is null");
        assertThat(call("rsPropertiesOption/deleteRsPropertiesOption", session("dealer"), "rsPropertiesOptionId", loose)
                .read("$.msg", String.class)).isEqualTo("null");

        String id = dataObj(call("prop/savePropParam", null, "pntreeCode", "P-ELSEWHERE", "propertiesName", "Origin"));
        String propertiesCode = call("prop/getProp", null, "propertiesId", id).read("$.propertiesCode");
        String foreign = saveOption(propertiesCode, "Abroad");
        assertThat(call("rsPropertiesOption/deleteRsPropertiesOption", session("dealer"), "rsPropertiesOptionId", foreign)
                .read("$.msg", String.class)).isEqualTo("数据为空或无权限");
    }
}
