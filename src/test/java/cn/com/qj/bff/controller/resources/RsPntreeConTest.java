package cn.com.qj.bff.controller.resources;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.jayway.jsonpath.DocumentContext;

class RsPntreeConTest extends ResourceTypeTest {

    RsPntreeConTest() {
        super("pntree/");
    }

    private String save(String name) throws Exception {
        return ok("savePntree", "pntreeName", name);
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

        ok("updatePntree", "pntreeId", id, "pntreeName", "Type Novels");
        assertThat(call("getPntree", null, "pntreeId", id).read("$.pntreeName", String.class)).isEqualTo("Type Novels");

        dataObj(call("updatePntreeState", null, "pntreeId", id, "dataState", "1", "oldDataState", "0"));
        assertThat(call("getPntree", null, "pntreeId", id).read("$.dataState", Integer.class)).isEqualTo(1);
        assertThat(call("queryPntreePage", null, "noRelatFlag", "1", "pntreeCode", code, "dataState", "1")
                .read("$.total", Integer.class)).isEqualTo(1);

        ok("deletePntree", "pntreeId", id);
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
        save("Type Games");
        names = call("getChildByPntree", session("dealer"), "pntreeName", "Type Games").read("$[*].pntreeName");
        assertThat(names).containsExactly("Type Games");
    }

    @Test
    void duplicateNameMissingIdAndMissingUserAreRefused() throws Exception {
        save("Type Shoes");
        DocumentContext dup = call("savePntree", session("dealer"), "pntreeName", "Type Shoes");
        assertThat(dup.read("$.success", Boolean.class)).isFalse();
        assertThat(dup.read("$.msg", String.class)).isEqualTo("商品类型名称重复");
        assertThat(msg("savePntree", null, "pntreeName", "Type Hats"))
                .isEqualTo("userSession is null");
        assertThat(msg("deletePntree", session("dealer"))).isEqualTo("null");
        assertThat(call("updatePntreeState", null, "dataState", "1").read("$.success", Boolean.class)).isFalse();
        assertThat(call("getPntree", null)).isNull();
    }

    @Test
    void productTypeKeepsItsGoodsType() throws Exception {
        String id = ok("savePntree", "pntreeName", "Type Cards", "pntreeType", "50");
        assertThat(call("getPntree", null, "pntreeId", id).read("$.pntreeType", String.class)).isEqualTo("50");
    }
}
