package cn.com.qj.bff.controller.resources;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.jayway.jsonpath.DocumentContext;
import com.jayway.jsonpath.JsonPath;

class RsGoodsClassConTest extends ResourceTypeTest {

    RsGoodsClassConTest() {
        super("rsGoodsClass/");
    }

    private DocumentContext get(String id) throws Exception {
        return call("getRsGoodsClass", session("dealer"), "goodsClassId", id);
    }

    /** the id of the class that the save answers the code of */
    private String saved(String save, String... kv) throws Exception {
        String code = ok(save, kv);
        return call("queryRsGoodsClassPage", session("dealer"), "goodsClassCode", code).read("$.list[0].goodsClassId").toString();
    }

    /** a class at the root, shown, without children of its own */
    private String root(String save, String name, String order) throws Exception {
        return saved(save, "goodsClassName", name, "goodsClassParentcode", "-1", "goodsClassLast", "0",
                "goodsClassHide", "0", "goodsClassOrder", order);
    }

    @Test
    void classIsSavedReadEditedSwitchedAndDeleted() throws Exception {
        String[] saves = {"saveRsGoodsClass", "saveRsGoodsClassByBus", "saveShopRsGoodsClassByBus", "saveGoodsClassAss",
            "saveRsShopGoodsClassByMerchant"};
        String[] types = {null, "0", "4", null, "4"};
        String[] updates = {"updateRsGoodsClass", "updateRsGoodsClassByBus", "updateShopRsGoodsClassByBus",
            "updateGoodsClassAss", "updateShopRsGoodsClassByMerchant"};
        String[] deletes = {"deleteRsGoodsClass", "deleteRsGoodsClassByBus", "deleteShopRsGoodsClassByBus",
            "deleteGoodsClassAss", "deleteRsGoodsClassByMerchant"};
        for (int i = 0; i < saves.length; i++) {
            String id = saved(saves[i], "goodsClassName", "Class " + saves[i], "goodsClassParentcode", "-1");
            DocumentContext got = get(id);
            assertThat(got.read("$.goodsClassName", String.class)).isEqualTo("Class " + saves[i]);
            assertThat(got.read("$.memberCode", String.class)).isEqualTo("M1");
            assertThat(got.read("$.tenantCode", String.class)).isEqualTo("00000000");
            assertThat(got.read("$.goodsClassType", String.class)).as(saves[i]).isEqualTo(types[i]);

            ok(updates[i], "goodsClassId", id, "goodsClassName", "Edited " + i);
            assertThat(get(id).read("$.goodsClassName", String.class)).as(updates[i]).isEqualTo("Edited " + i);
            ok(deletes[i], "goodsClassId", id);
            assertThat(get(id)).as(deletes[i]).isNull();
        }

        String id = saved("saveRsGoodsClassIntegral", "goodsClassDomainStr", "{\"goodsClassName\":\"Points\",\"goodsClassOrder\":3}");
        DocumentContext got = call("getRsGoodsClassIntegral", null, "goodsClassId", id);
        assertThat(got.read("$.goodsClassName", String.class)).isEqualTo("Points");
        assertThat(got.read("$.channelCode", String.class)).isEqualTo("CH1");
        assertThat(got.read("$.goodsClassType", String.class)).isEqualTo("1");
        assertThat(got.read("$.hasChild", Boolean.class)).isFalse();
        ok("updateRsGoodsClassByP", "goodsClassId", id, "goodsClassOrder", "4");
        ok("updateRsGoodsClassByPIntegral", "goodsClassId", id, "goodsClassName", "Points 2");
        assertThat(get(id).read("$.goodsClassName", String.class)).isEqualTo("Points 2");
        assertThat(get(id).read("$.goodsClassOrder", Integer.class)).isEqualTo(4);
        ok("updateRsGoodsClassState", "goodsClassId", id, "dataState", "2", "oldDataState", "0");
        assertThat(get(id).read("$.dataState", Integer.class)).isEqualTo(2);
        assertThat(call("queryRsGoodsClassPage", session("dealer"), "goodsClassName", "Points 2", "dataState", "2")
                .read("$.total", Integer.class)).isEqualTo(1);
        ok("deleteRsGoodsClassIntegral", "goodsClassId", id);
        assertThat(get(id)).isNull();
    }

    @Test
    void publishingSetsOnlyTheVirtualClassesInStateZeroAndThePointsClassesStayListed() throws Exception {
        String virtual = saved("saveRsGoodsClassByBus", "goodsClassName", "Virtual new", "goodsClassParentcode", "-1");
        String stopped = saved("saveRsGoodsClassByBus", "goodsClassName", "Virtual stopped", "goodsClassParentcode", "-1");
        ok("updateRsGoodsClassState", "goodsClassId", stopped, "dataState", "2", "oldDataState", "0");
        String points = saved("saveRsGoodsClassIntegral", "goodsClassDomainStr", "{\"goodsClassName\":\"Points kept\","
                + "\"goodsClassParentcode\":\"-1\",\"goodsClassLast\":\"0\"}");
        ok("goodsClassRel");
        assertThat(get(virtual).read("$.dataState", Integer.class)).isEqualTo(1);
        assertThat(get(stopped).read("$.dataState", Integer.class)).isEqualTo(2);
        assertThat(get(points).read("$.dataState", Integer.class)).isEqualTo(0);
        assertThat(get(points).read("$.goodsClassType", String.class)).isEqualTo("1");
        assertThat(call("queryTreeByPointsForBus", session("dealer")).read("$[*].goodsClassName", List.class)).contains("Points kept");
    }

    @Test
    void configurationAndShopLinksAreKeptWithTheClass() throws Exception {
        String id = saved("saveGoodsClassNew", "paramStr", "{\"goodsClassName\":\"Conf class\",\"goodsClassParentcode\":\"-1\"}");
        String code = get(id).read("$.goodsClassCode");
        ok("updateGoodsClassNew", "paramStr", "{\"goodsClassId\":" + id + ",\"goodsClassCode\":\"" + code
                + "\",\"goodsClassName\":\"Conf class 2\",\"rsGoodsClassconfDomains\":[{},{}]}");
        DocumentContext got = call("getRsGoodsClassNew", null, "goodsClassId", id);
        assertThat(got.read("$.goodsClassName", String.class)).isEqualTo("Conf class 2");
        assertThat(got.read("$.rsGoodsClassconfDomains[*].goodsClassCode", List.class)).containsExactly(code, code);
        assertThat(got.read("$.rsGoodsClassconfDomains[*].memberCode", List.class)).containsExactly("M1", "M1");

        ok("saveGoodsShopByBus", "params", "[{\"goodsClassCode\":\"" + code + "\",\"goodsCode\":\"G1\"}]");
        ok("saveGoodsShopByMerchant", "params", "[{\"goodsClassCode\":\"" + code + "\",\"goodsCode\":\"G2\"}]");
        assertThat(msg("deleteGoodsClass", session("dealer"), "goodsClassId", id)).isEqualTo("该分类已关联商品，不能删除");
        assertThat(msg("saveGoodsShopByBus", null, "params", "[{\"goodsClassCode\":\"" + code + "\"}]")).isEqualTo("参数为空1");
        assertThat(msg("saveGoodsShopByMerchant", null)).isEqualTo("参数为空");

        ok("deleteGoodsClassNew", "goodsClassId", id);
        assertThat(get(id)).isNull();
        String free = saved("saveRsGoodsClass", "goodsClassName", "Free class");
        ok("deleteGoodsClass", "goodsClassId", free);
        assertThat(get(free)).isNull();
    }

    @Test
    void goodsOfAConfiguredClassAreListed() throws Exception {
        String id = saved("saveGoodsClassNew", "paramStr", "{\"goodsClassName\":\"Goods class\"}");
        String code = get(id).read("$.goodsClassCode");
        assertThat(call("queryResourceGoods", session("dealer"), "goodsClassCode", code)).isNull();
        ok("updateGoodsClassNew", "paramStr", "{\"goodsClassId\":" + id + ",\"goodsClassCode\":\"" + code
                + "\",\"rsGoodsClassconfDomains\":[{}]}");
        String files = "\"rsGoodsFileDomainList\":[{\"goodsFileUrl\":\"t.png\"}]";
        String goods = "{\"goodsName\":\"Class tea\",\"goodsNo\":\"CLS-1\",\"goodsType\":\"00\",\"classtreeCode\":\"CT1\"," + files
                + ",\"rsSkuDomainList\":[{\"skuNo\":\"CLS-1-1\",\"pricesetNprice\":2,\"goodsNum\":1," + files + "}]}";
        String saved = mvc.perform(post("/web/rs/resourceGoods/saveResourceGoods.json").session(session("bus"))
                .param("paramStr", goods)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        dataObj(JsonPath.parse(saved));
        DocumentContext page = call("queryResourceGoods", session("dealer"), "goodsClassCode", code);
        assertThat(page.read("$.total", Integer.class)).isEqualTo(1);
        assertThat(page.read("$.list[0].goodsName", String.class)).isEqualTo("Class tea");
    }

    @Test
    void treesListRootsInOrderWithTheirChildren() throws Exception {
        String late = root("saveRsGoodsClassByBus", "Tree late", "9");
        String early = root("saveRsGoodsClassByBus", "Tree early", "1");
        String lateCode = get(late).read("$.goodsClassCode");
        ok("saveRsGoodsClassByBus", "goodsClassName", "Tree child", "goodsClassParentcode", lateCode, "goodsClassLast", "0",
                "goodsClassHide", "0");
        for (String tree : new String[] {"queryRsGoodsClassPageList", "queryRsGoodsClassPageByBus",
            "queryRsGoodsClassPageByBusForDelete", "queryRsGoodsClassPageByBusForDetail", "queryRsGoodsClassPageByBusForEdit",
            "queryRsGoodsClassPageByBusForSave", "queryRsGoodsClassForRetList", "queryGoodsClassTreeForBusStr",
            "queryRsGoodsClassPageListForGoods", "queryGoodsClassTreeForeUser", "queryGoodsClassTreeForeBusiness",
            "queryGoodsClassListNew", "queryGoodsClassListNewNoLogin", "queryGoodsClassTreeForegoods",
            "queryGoodsClassTreeForBus"}) {
            DocumentContext roots = call(tree, session("dealer"));
            List<String> names = roots.read("$[*].goodsClassName");
            assertThat(names).as(tree).containsSubsequence("Tree early", "Tree late");
            assertThat(roots.read("$[?(@.goodsClassName == 'Tree late')].childList[*].goodsClassName", List.class))
                    .as(tree).containsExactly("Tree child");
        }
        root("saveShopRsGoodsClassByBus", "Shop root", "1");
        for (String tree : new String[] {"queryShopRsGoodsClassPageByBus", "queryShopRsGoodsClassPageByMerchant"}) {
            assertThat(call(tree, session("dealer")).read("$[*].goodsClassName", List.class)).as(tree)
                    .contains("Shop root").doesNotContain("Tree early");
        }
        ok("saveRsGoodsClassIntegral", "goodsClassDomainStr",
                "{\"goodsClassName\":\"Points root\",\"goodsClassParentcode\":\"-1\",\"goodsClassLast\":\"0\"}");
        assertThat(call("queryTreeByPointsForBusStr", session("dealer")).read("$[*].goodsClassName", List.class))
                .contains("Points root").doesNotContain("Tree early");
        assertThat(call("queryRsGoodsClassPage", session("dealer"), "goodsClassName", "Tree early")
                .read("$.list[*].goodsClassId", List.class)).containsExactly(Integer.valueOf(early));
    }

    @Test
    void platformTreesListThePlatformsClasses() throws Exception {
        saveChannel("00000000", "channelCode", "CH1", "channelType", "0");
        dataObj(call("saveRsGoodsClass", member("00000000"), "goodsClassName", "Platform root", "goodsClassParentcode", "-1",
                "goodsClassLast", "0"));
        dataObj(call("saveRsGoodsClassIntegral", member("00000000"), "goodsClassDomainStr",
                "{\"goodsClassName\":\"Platform points\",\"goodsClassParentcode\":\"-1\",\"goodsClassLast\":\"0\"}"));
        ok("saveRsGoodsClass", "goodsClassName", "Retail root", "goodsClassParentcode", "-1", "goodsClassType", "10");
        String[][] trees = {{"queryGoodsClassTreeForerelease", "Platform root", "Retail root"},
            {"queryGoodsClassTreeForMz", "Platform root", "Retail root"},
            {"queryTreeByPointsForPlat", "Platform points", "Platform root"}, {"queryRsGoodsClassForRetListWrite", "Retail root", "Platform root"}};
        for (String[] tree : trees) {
            List<String> names = call(tree[0], session("dealer")).read("$[*].goodsClassName");
            assertThat(names).as(tree[0]).contains(tree[1]).doesNotContain(tree[2]);
        }
        // a dealer without a channel of its own sees the platform's tree
        assertThat(call("queryGoodsClassTree", member("M5")).read("$[*].goodsClassName", List.class))
                .contains("Platform root").doesNotContain("Retail root");
        assertThat(call("queryTreeByPointsForBus", session("dealer")).read("$[*].goodsClassName", List.class))
                .doesNotContain("Platform points");
    }

    @Test
    void namesOrderAndMissingParametersAreChecked() throws Exception {
        String id = saved("saveRsGoodsClass", "goodsClassName", "Unique name");
        String code = get(id).read("$.goodsClassCode");
        assertThat(msg("checkGoodsClassName", null, "goodsClassName", "Unique name")).isEqualTo("虚拟分类名称已存在！请重新输入");
        assertThat(msg("checkGoodsClassName", null, "goodsClassName", "Unique name", "goodsClassCode", "OTHER"))
                .isEqualTo("虚拟分类名称已存在！请重新输入");
        dataObj(call("checkGoodsClassName", null, "goodsClassName", "Unique name", "goodsClassCode", code));
        dataObj(call("checkGoodsClassName", null, "goodsClassName", "Unused name"));
        assertThat(msg("checkGoodsClassName", null)).isEqualTo("null");

        assertThat(msg("saveRsGoodsClass", null, "goodsClassName", "X")).isEqualTo("null");
        assertThat(msg("updateGoodsClassAss", session("dealer"), "goodsClassName", "X")).isEqualTo("参数为空");
        assertThat(msg("updateShopRsGoodsClassByMerchant", session("dealer"), "goodsClassName", "X")).isEqualTo("参数异常1");
        assertThat(msg("updateShopRsGoodsClassByMerchant", session("dealer"), "goodsClassId", "99999")).isEqualTo("参数异常2");
        assertThat(msg("deleteRsGoodsClassByBus", session("dealer"), "goodsClassId", "99999")).isEqualTo("查询无此分类");
        assertThat(msg("deleteGoodsClass", session("dealer"), "goodsClassId", "99999")).isEqualTo("数据错误");
        assertThat(msg("updateRsGoodsClassState", null)).isEqualTo("null");
        assertThat(msg("updateOrder", session("dealer"))).isEqualTo("参数为空");
        assertThat(msg("updateGoodsClassOrderByBus", session("dealer"), "paramStr", "[]")).isEqualTo("参数转换异常！");
        assertThat(msg("updateShopGoodsClassOrderByBus", null, "paramStr", "[{}]")).isEqualTo("null");
        ok("updateOrder", "paramStr", "[{\"goodsClassId\":" + id + ",\"goodsClassOrder\":5}]");
        assertThat(call("getRsGoodsClassNew", null, "goodsClassId", "99999")).isNull();
        assertThat(call("queryResourceGoods", null)).isNull();
    }

    @Test
    void classLinkedToCategoriesIsFoundByTheCodeItsSaveAnswers() throws Exception {
        String code = dataObj(call("saveGoodsClassAss", member("M7"), "goodsClassName", "Linked", "goodsClassParentcode", "-1",
                "classtreeCode", "CT1,CT2"));
        assertThat(call("queryRsGoodsClassPage", member("M7"), "goodsClassParentcode", code).read("$.list[*].classtreeCode", List.class))
                .containsExactly("CT1", "CT2");
    }

    @Test
    void confsSentWithANewClassAreKeptAsItsConfsWithTheirCategories() throws Exception {
        String id = saved("saveGoodsClassNew", "paramStr", "{\"goodsClassName\":\"Confs\",\"rsGoodsClassconfDomains\":"
                + "[{\"classtreeCode\":\"CT-TEA\"},{}]}");
        String code = get(id).read("$.goodsClassCode");
        DocumentContext got = call("getRsGoodsClassNew", null, "goodsClassId", id);
        assertThat(got.read("$.rsGoodsClassconfDomains[*].goodsClassCode", List.class)).containsExactly(code, code);
        assertThat(got.read("$.rsGoodsClassconfDomains[0].classtreeCode", String.class)).isEqualTo("CT-TEA");
    }

    @Test
    void orderChangesAreStoredAndImportedLinksStoreNoProduct() throws Exception {
        String first = root("saveRsGoodsClassByBus", "Order one", "1");
        String second = root("saveRsGoodsClassByBus", "Order two", "2");
        ok("updateGoodsClassOrderByBus", "paramStr", "[{\"goodsClassId\":" + first + ",\"goodsClassOrder\":7},{\"goodsClassId\":"
                + second + ",\"goodsClassOrder\":3}]");
        assertThat(get(first).read("$.goodsClassOrder", Integer.class)).isEqualTo(7);
        assertThat(get(second).read("$.goodsClassOrder", Integer.class)).isEqualTo(3);

        ok("excelImportRsGoodsClassBatch", "paramJsonList", "[{\"classtreeCode\":\"CT-IMPORT\"}]");
        String unused = mvc.perform(post("/web/rs/resourceGoods/checkClasstreeGoods.json").param("classtreeCode", "CT-IMPORT"))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        assertThat(dataObj(JsonPath.parse(unused))).isEqualTo("true");
    }

    @Test
    void classOfAGoodsClassTakesTheChannelSavedForIt() throws Exception {
        saveChannel("M1", "channelCode", "CH6", "channelName", "Class channel", "channelType", "6", "goodsClass", "GC1");
        String code = ok("saveRsGoodsClass", "goodsClassName", "Class of GC1", "goodsClass", "GC1");
        assertThat(call("queryRsGoodsClassPage", null, "goodsClassCode", code).read("$.list[0].channelCode", String.class)).isEqualTo("CH6");
    }

    @Test
    void integralClassOrderIsCheckedInTheDealersB2bChannel() throws Exception {
        saveChannel("M8", "channelCode", "CH8", "channelName", "Wholesale", "channelType", "2", "goodsClass", "B2B");
        dataObj(call("saveRsGoodsClassIntegral", member("M8"), "goodsClassDomainStr", "{\"goodsClassName\":\"Points 8\",\"goodsClassOrder\":3}"));
        assertThat(msg("checkGoodsClassOrder", member("M8"), "goodsClassOrder", "3")).isEqualTo("排序号已存在！");
        dataObj(call("checkGoodsClassOrder", member("M8"), "goodsClassOrder", "4"));
    }
}
