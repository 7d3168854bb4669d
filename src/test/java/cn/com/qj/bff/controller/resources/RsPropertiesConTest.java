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
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.springmvc.SpringmvcController;

class RsPropertiesConTest extends RouterTest {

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
        return answer.read("$.dataObj").toString();
    }

    private void dataOk(DocumentContext answer) {
        assertThat(answer.read("$.success", Boolean.class)).as(answer.jsonString()).isTrue();
    }

    /** a product type of the channel CH1, by its code */
    private String pntree(String name) throws Exception {
        String id = dataObj(call("pntree/savePntree", session("dealer"), "pntreeName", name));
        return call("pntree/getPntree", null, "pntreeId", id).read("$.pntreeCode");
    }

    private String saveProp(String pntreeCode, String name) throws Exception {
        return dataObj(call("prop/saveProp", session("dealer"), "pntreeCode", pntreeCode, "propertiesName", name));
    }

    private MockHttpSession member(String memberCode) {
        MockHttpSession session = session("dealer");
        ((UserSession) session.getAttribute(SpringmvcController.USER_SESSION)).setUserPcode(memberCode);
        return session;
    }

    @Test
    void propertyIsSavedReadEditedAndDeleted() throws Exception {
        String pntreeCode = pntree("Prop Type A");
        String id = saveProp(pntreeCode, "Colour");
        DocumentContext got = call("prop/getProp", null, "propertiesId", id);
        assertThat(got.read("$.propertiesName", String.class)).isEqualTo("Colour");
        assertThat(got.read("$.pntreeCode", String.class)).isEqualTo(pntreeCode);
        assertThat(got.read("$.tenantCode", String.class)).isEqualTo("00000000");

        String[] updates = {"updateProperties", "updatePropertiesInfo", "updatePropertiesGoodInfo"};
        for (int i = 0; i < updates.length; i++) {
            dataOk(call("prop/" + updates[i], session("dealer"), "propertiesId", id, "pntreeCode", pntreeCode,
                    "propertiesName", "Colour " + i));
            assertThat(call("prop/getProp", null, "propertiesId", id).read("$.propertiesName", String.class))
                    .isEqualTo("Colour " + i);
        }
        dataOk(call("prop/deleteProperties", null, "PropertiesId", id));
        assertThat(call("prop/getProp", null, "propertiesId", id)).isNull();

        String bus = dataObj(call("prop/savePropParam", null, "pntreeCode", pntreeCode, "propertiesName", "Size"));
        dataOk(call("prop/deletePropertiesBus", session("dealer"), "PropertiesId", bus));
        String goodsBus = dataObj(call("prop/savePropAttribute", null, "pntreeCode", pntreeCode, "propertiesName", "Weight"));
        dataOk(call("prop/deletePropertiesGoodsBus", session("dealer"), "PropertiesId", goodsBus));
        assertThat(call("prop/queryPropertiesPage", null, "pntreeCode", pntreeCode).read("$.total", Integer.class)).isZero();
    }

    @Test
    void listsAnswerTheTypesProperties() throws Exception {
        String pntreeCode = pntree("Prop Type B");
        saveProp(pntreeCode, "Material");
        for (String list : new String[] {"queryPropertiesPage", "queryPropertiesPageList", "queryPropertiesPageForGoods",
                "queryPropertiesPageForAt", "queryProFromFdRel", "queryProFromXnRel", "queryProFromXnEdit",
                "queryProFromFdEdit", "queryPropertiesFromTc", "queryPropertiesFromTcEdit", "queryPropFromGysEdit",
                "queryProFromRepRel", "queryPropertiesPageThree"}) {
            List<String> names = call("prop/" + list, session("dealer"), "pntreeCode", pntreeCode).read("$.list[*].propertiesName");
            assertThat(names).as(list).containsExactly("Material");
        }
        assertThat(call("prop/queryPropertiesPageList", session("dealer"))).isNull();
        assertThat(call("prop/queryPropertiesPageThree", member("M9"), "pntreeCode", pntreeCode)).isNull();
    }

    @Test
    void saveAndDeleteRefuseWhatTheRulesForbid() throws Exception {
        assertThat(call("prop/saveProp", session("dealer"), "propertiesName", "No type").read("$.msg", String.class))
                .isEqualTo("param is null");
        assertThat(call("prop/saveProp", member("M9"), "pntreeCode", "P1", "propertiesName", "X").read("$.msg", String.class))
                .isEqualTo("该用户无绑定渠道");
        assertThat(call("prop/saveProp", null, "pntreeCode", "P1").read("$.msg", String.class)).isEqualTo("userSession is null");
        assertThat(call("prop/deleteProperties", null).read("$.msg", String.class)).isEqualTo("null");

        String pntreeCode = pntree("Prop Type C");
        String id = saveProp(pntreeCode, "Flavour");
        String propertiesCode = call("prop/getProp", null, "propertiesId", id).read("$.propertiesCode");
        String optionId = dataObj(call("rsPropertiesOption/saveRsPropertiesOption", null, "propertiesCode", propertiesCode,
                "propertiesOptionName", "Sweet"));
        for (String delete : new String[] {"deleteProperties", "deletePropertiesBus", "deletePropertiesGoodsBus"}) {
            assertThat(call("prop/" + delete, session("dealer"), "PropertiesId", id).read("$.msg", String.class))
                    .as(delete).isEqualTo("商品属性使用中");
        }
        dataOk(call("rsPropertiesOption/deleteRsPropertiesOption", session("dealer"), "rsPropertiesOptionId", optionId));

        String other = dataObj(call("prop/savePropParam", null, "pntreeCode", "P-OTHER", "propertiesName", "Age"));
        assertThat(call("prop/deletePropertiesGoodsBus", session("dealer"), "PropertiesId", other).read("$.msg", String.class))
                .isEqualTo("数据为空或无权限");
        assertThat(call("prop/deletePropertiesBus", member("M9"), "PropertiesId", other).read("$.msg", String.class))
                .isEqualTo("渠道错误l");
    }
}
