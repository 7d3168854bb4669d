package cn.com.qj.bff.controller.resources;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.nio.charset.StandardCharsets;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.jayway.jsonpath.DocumentContext;
import com.jayway.jsonpath.JsonPath;

class GoodsFilesortConTest extends ResourceTypeTest {

    GoodsFilesortConTest() {
        super("goodsFilesort/");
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

        ok("updateGoodsFilesort", "goodsFilesortId", id, "goodsFilesortName", "Back");
        assertThat(call("getGoodsFilesort", null, "goodsFilesortId", id).read("$.goodsFilesortName", String.class))
                .isEqualTo("Back");
        dataObj(call("updateGoodsFilesortState", null, "goodsFilesortId", id, "dataState", "1", "oldDataState", "0"));
        assertThat(call("getGoodsFilesort", null, "goodsFilesortId", id).read("$.dataState", Integer.class)).isEqualTo(1);
        assertThat(call("queryGoodsFilesortPage", null, "pntreeCode", "P-CAMERA", "dataState", "1")
                .read("$.total", Integer.class)).isEqualTo(1);

        ok("deleteGoodsFilesort", "goodsFilesortId", id);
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
        assertThat(msg("deleteGoodsFilesort", null)).isEqualTo("null");
        assertThat(msg("deleteGoodsFilesort", null, "goodsFilesortId", "99999")).isEqualTo("null");
        assertThat(call("updateGoodsFilesortState", null, "dataState", "1").read("$.success", Boolean.class)).isFalse();
        assertThat(call("queryGoodsFilesortByPnTreeCode", null)).isNull();
        assertThat(call("queryFilesortAndFileByPnTreeCodeAndGoodsCode", null, "goodsCode", "G1")).isNull();
    }

    @Test
    void picturesOfAProductAreListedWithTheSortsOfItsType() throws Exception {
        save("P-TEA", "Main");
        String goods = "{\"goodsName\":\"Pictured tea\",\"goodsNo\":\"PIC-1\",\"goodsType\":\"00\",\"pntreeCode\":\"P-TEA\",\"classtreeCode\":\"CT1\","
                + "\"rsGoodsFileDomainList\":[{},{}],\"rsSkuDomainList\":[{\"skuNo\":\"PIC-1-1\",\"pricesetNprice\":2,\"goodsNum\":1,"
                + "\"rsGoodsFileDomainList\":[{}]}]}";
        String id = dataObj(JsonPath.parse(mvc.perform(post("/web/rs/resourceGoods/saveResourceGoods.json").session(session("bus"))
                .param("paramStr", goods)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8)));
        String code = JsonPath.parse(mvc.perform(post("/web/rs/resourceGoods/getResourceGoods.json").param("goodsId", id))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8)).read("$.goodsCode");
        DocumentContext sorts = call("queryFilesortAndFileByPnTreeCodeAndGoodsCode", session("dealer"), "pntreeCode", "P-TEA",
                "goodsCode", code);
        assertThat(sorts.read("$.dataObj[0].rsGoodsFileReDomainList[*].goodsCode", List.class)).containsExactly(code, code);
    }
}
