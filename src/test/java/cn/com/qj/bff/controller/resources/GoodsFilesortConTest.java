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

class GoodsFilesortConTest extends RouterTest {

    private DocumentContext call(String action, MockHttpSession session, String... kv) throws Exception {
        MockHttpServletRequestBuilder req = post("/web/rs/goodsFilesort/" + action + ".json");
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

    private String save(String pntreeCode, String name) throws Exception {
        DocumentContext saved = call("saveGoodsFilesort", null, "pntreeCode", pntreeCode, "goodsFilesortName", name,
                "goodsFileSort", name.toLowerCase(), "goodsFileMinnum", "1", "tenantCode", "00000000");
        assertThat(saved.read("$.success", Boolean.class)).isTrue();
        return saved.read("$.dataObj").toString();
    }

    @Test
    void pictureSortIsSavedReadEditedSwitchedAndDeleted() throws Exception {
        String id = save("P-CAMERA", "Front");
        DocumentContext got = call("getGoodsFilesort", null, "goodsFilesortId", id);
        assertThat(got.read("$.goodsFilesortName", String.class)).isEqualTo("Front");
        assertThat(got.read("$.goodsFileMinnum", Integer.class)).isEqualTo(1);
        assertThat(got.read("$.pntreeCode", String.class)).isEqualTo("P-CAMERA");

        assertThat(call("updateGoodsFilesort", session("dealer"), "goodsFilesortId", id, "goodsFilesortName", "Back")
                .read("$.success", Boolean.class)).isTrue();
        assertThat(call("getGoodsFilesort", null, "goodsFilesortId", id).read("$.goodsFilesortName", String.class))
                .isEqualTo("Back");
        assertThat(call("updateGoodsFilesortState", null, "goodsFilesortId", id, "dataState", "1", "oldDataState", "0")
                .read("$.success", Boolean.class)).isTrue();
        assertThat(call("queryGoodsFilesortPage", null, "pntreeCode", "P-CAMERA", "dataState", "1")
                .read("$.total", Integer.class)).isEqualTo(1);

        assertThat(call("deleteGoodsFilesort", session("dealer"), "goodsFilesortId", id).read("$.success", Boolean.class)).isTrue();
        assertThat(call("getGoodsFilesort", null, "goodsFilesortId", id)).isNull();
    }

    @Test
    void pagesAndLookupsByProductTypeAnswerTheSorts() throws Exception {
        save("P-LAMP", "Side");
        save("P-LAMP", "Top");
        for (String page : new String[] {"queryGoodsFilesortPage", "queryGoodsFilesortPageByUser", "queryGoodsFilesortByPnTreeCode",
                "queryGoodsFilesortByPnTreeCodeForDetail", "queryGoodsFilesortByPnTreeCodeOl"}) {
            List<String> names = call(page, session("dealer"), "pntreeCode", "P-LAMP").read("$.list[*].goodsFilesortName");
            assertThat(names).as(page).containsExactly("Side", "Top");
        }
        DocumentContext withFiles = call("queryFilesortAndFileByPnTreeCodeAndGoodsCode", session("dealer"),
                "pntreeCode", "P-LAMP", "goodsCode", "G1");
        assertThat(withFiles.read("$.dataObj[*].goodsFilesortName", List.class)).containsExactly("Side", "Top");
    }

    @Test
    void missingParametersAndAnUnknownSortAreRefused() throws Exception {
        assertThat(call("getGoodsFilesort", null)).isNull();
        assertThat(call("deleteGoodsFilesort", null).read("$.msg", String.class)).isEqualTo("null");
        assertThat(call("deleteGoodsFilesort", null, "goodsFilesortId", "99999").read("$.msg", String.class)).isEqualTo("null");
        assertThat(call("updateGoodsFilesortState", null, "dataState", "1").read("$.success", Boolean.class)).isFalse();
        assertThat(call("queryGoodsFilesortByPnTreeCode", null)).isNull();
        assertThat(call("queryFilesortAndFileByPnTreeCodeAndGoodsCode", null, "goodsCode", "G1")).isNull();
    }
}
