package cn.com.qj.bff.controller.resources;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.jayway.jsonpath.DocumentContext;
import com.jayway.jsonpath.JsonPath;

import cn.com.qj.bff.RouterTest;

class RsPntreeConTest extends RouterTest {

    private DocumentContext call(String action, MockHttpSession session, String... kv) throws Exception {
        MockHttpServletRequestBuilder req = post("/web/rs/pntree/" + action + ".json");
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

    private String save(String name) throws Exception {
        DocumentContext saved = call("savePntree", session("dealer"), "pntreeName", name);
        assertThat(saved.read("$.success", Boolean.class)).isTrue();
        return saved.read("$.dataObj").toString();
    }

    @Test
    void productTypeIsSavedReadEditedSwitchedAndDeleted() throws Exception {
        String id = save("Type Books");
        DocumentContext got = call("getPntree", null, "pntreeId", id);
        assertThat(got.read("$.pntreeName", String.class)).isEqualTo("Type Books");
        assertThat(got.read("$.tenantCode", String.class)).isEqualTo("00000000");
        String code = got.read("$.pntreeCode");
        assertThat(call("checkPntreeName", session("dealer"), "pntreeCode", code).read("$.pntreeId", Integer.class))
                .isEqualTo(Integer.valueOf(id));

        assertThat(call("updatePntree", session("dealer"), "pntreeId", id, "pntreeName", "Type Novels")
                .read("$.success", Boolean.class)).isTrue();
        assertThat(call("getPntree", null, "pntreeId", id).read("$.pntreeName", String.class)).isEqualTo("Type Novels");

        assertThat(call("updatePntreeState", null, "pntreeId", id, "dataState", "1", "oldDataState", "0")
                .read("$.success", Boolean.class)).isTrue();
        assertThat(call("queryPntreePage", null, "noRelatFlag", "1", "pntreeCode", code, "dataState", "1")
                .read("$.total", Integer.class)).isEqualTo(1);

        assertThat(call("deletePntree", session("dealer"), "pntreeId", id).read("$.success", Boolean.class)).isTrue();
        assertThat(call("getPntree", null, "pntreeId", id)).isNull();
    }

    @Test
    void treesAndPagesListTheSavedTypes() throws Exception {
        String id = save("Type Toys");
        String code = call("getPntree", null, "pntreeId", id).read("$.pntreeCode");
        for (String tree : new String[] {"queryPntreeTree", "queryPntreeTreeFromMsc", "queryPntreeTreeFromGift",
                "queryPntreeTreeAttribute"}) {
            List<String> names = call(tree, session("dealer")).read("$[*].pntreeName");
            assertThat(names).as(tree).contains("Type Toys");
        }
        for (String page : new String[] {"queryPntreePage", "queryPntreePageForAdd", "queryPntreePageForDelete",
                "queryPntreePageForEdit", "queryPntreePageShopType", "queryPntreePageCard"}) {
            List<String> names = call(page, session("dealer"), "pntreeCode", code).read("$.list[*].pntreeName");
            assertThat(names).as(page).containsExactly("Type Toys");
        }
        List<String> names = call("queryPntreePageByTenantCode", null, "tenantCode", "00000000").read("$[*].pntreeName");
        assertThat(names).contains("Type Toys");
    }

    @Test
    void duplicateNameMissingIdAndMissingUserAreRefused() throws Exception {
        save("Type Shoes");
        DocumentContext dup = call("savePntree", session("dealer"), "pntreeName", "Type Shoes");
        assertThat(dup.read("$.success", Boolean.class)).isFalse();
        assertThat(dup.read("$.msg", String.class)).isEqualTo("商品类型名称重复");
        assertThat(call("savePntree", null, "pntreeName", "Type Hats").read("$.msg", String.class))
                .isEqualTo("userSession is null");
        assertThat(call("deletePntree", session("dealer")).read("$.msg", String.class)).isEqualTo("null");
        assertThat(call("updatePntreeState", null, "dataState", "1").read("$.success", Boolean.class)).isFalse();
        assertThat(call("getPntree", null)).isNull();
    }
}
