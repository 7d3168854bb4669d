package cn.com.qj.bff.controller.resources;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.jayway.jsonpath.DocumentContext;

class RsSpecGroupConTest extends ResourceTypeTest {

    RsSpecGroupConTest() {
        super("");
    }

    /** id and code of a new spec group */
    private String[] group(String name, String... more) throws Exception {
        String[] kv = new String[more.length + 2];
        kv[0] = "specGroupName";
        kv[1] = name;
        System.arraycopy(more, 0, kv, 2, more.length);
        String id = ok("specGroup/saveSpecGroup", kv);
        return new String[] {id, call("specGroup/getSepcGroup", null, "specGroupId", id).read("$.specGroupCode")};
    }

    @Test
    void specGroupIsSavedReadEditedListedAndDeleted() throws Exception {
        String[] group = group("Clothing sizes");
        DocumentContext got = call("specGroup/getSepcGroup", null, "specGroupId", group[0]);
        assertThat(got.read("$.specGroupName", String.class)).isEqualTo("Clothing sizes");
        assertThat(got.read("$.memberCode", String.class)).isEqualTo("M1");
        assertThat(got.read("$.channelCode", String.class)).isEqualTo("CH1");

        ok("specGroup/editSepcGroup", "specGroupId", group[0], "specGroupName", "Garment sizes");
        ok("specGroup/editSepcGroup", "specGroupId", group[0], "specGroupName", "Garment sizes");
        assertThat(call("specGroup/getSepcGroup", null, "specGroupId", group[0]).read("$.specGroupName", String.class))
                .isEqualTo("Garment sizes");
        for (String list : new String[] {"listSpecGroupQuery", "listSpecGroupQueryForDetail", "listSpecGroupQueryForEdit",
                "listSpecGroupQueryFromKq", "listSpecGroupFromFdRel", "listSpecGroupFromXnRel", "listSpecGroupFromXnEdit",
                "listSpecGroupFromFdEdit", "listSpecGroupFromTc", "listSpecGroupFromTcEdit", "listSpecGroFromGysEdit",
                "listSpecGroFromRepRel"}) {
            List<String> names = call("specGroup/" + list, session("dealer"), "specGroupCode", group[1])
                    .read("$.list[*].specGroupName");
            assertThat(names).as(list).containsExactly("Garment sizes");
        }
        List<String> free = call("specGroup/listSpecGroupQueryFromPntree", session("dealer")).read("$[*].specGroupCode");
        assertThat(free).contains(group[1]);
        ok("specGroup/deleteSpecGroup", "specGroupId", group[0]);
        assertThat(call("specGroup/getSepcGroup", null, "specGroupId", group[0])).isNull();
    }

    @Test
    void specIsSavedReadEditedListedAndDeleted() throws Exception {
        String[] group = group("Shoe sizes");
        String id = ok("specGroup/saveSpec", "specGroupCode", group[1], "specName", "EU");
        DocumentContext got = call("specGroup/getSpec", null, "specId", id);
        assertThat(got.read("$.specName", String.class)).isEqualTo("EU");
        assertThat(got.read("$.specGroupCode", String.class)).isEqualTo(group[1]);
        assertThat(got.read("$.memberCode", String.class)).isEqualTo("M1");

        ok("specGroup/updateSpec", "specId", id, "specGroupCode", group[1], "specName", "UK");
        ok("specGroup/updateSpec", "specId", id, "specGroupCode", group[1], "specName", "UK");
        assertThat(call("specGroup/getSpec", null, "specId", id).read("$.specName", String.class)).isEqualTo("UK");
        for (String list : new String[] {"querySpecPage", "querySpecPageForEdit", "querySpecPageForList", "querySpecFromKq",
                "querySpecFromFdRel", "querySpecFromXnRel", "querySpecFromXnEdit", "querySpecFromFdEdit", "querySpecFromTc",
                "querySpecFromTcEdit", "querySpecFromGysEdit", "querySpecFromRepRel"}) {
            List<String> names = call("specGroup/" + list, session("dealer"), "specGroupCode", group[1]).read("$.list[*].specName");
            assertThat(names).as(list).containsExactly("UK");
        }
        assertThat(msg("specGroup/deleteSpecGroup", session("dealer"), "specGroupId", group[0])).isEqualTo("商品规格使用中");
        ok("specGroup/deleteSpec", "specId", id);
        assertThat(call("specGroup/getSpec", null, "specId", id)).isNull();
    }

    @Test
    void specGroupRulesRefuseBadNamesDuplicatesAndOthersGroups() throws Exception {
        assertThat(msg("specGroup/saveSpecGroup", session("dealer"))).isEqualTo("规格组名称不能为空");
        assertThat(msg("specGroup/saveSpecGroup", session("dealer"), "specGroupName", "A/B")).isEqualTo("规格组名称不能包含 / ");
        String[] group = group("Cup sizes");
        assertThat(msg("specGroup/saveSpecGroup", session("dealer"), "specGroupName", "Cup sizes")).isEqualTo("规格组信息名称不能重复");
        String[] other = group("Ring sizes");
        assertThat(msg("specGroup/editSepcGroup", session("dealer"), "specGroupId", other[0], "specGroupName", "Cup sizes"))
                .isEqualTo("规格组信息名称不能重复");
        assertThat(msg("specGroup/editSepcGroup", member("M9"), "specGroupId", group[0], "specGroupName", "Mine"))
                .isEqualTo("数据为空或无权限");
        assertThat(msg("specGroup/editSepcGroup", null, "specGroupId", group[0])).isEqualTo("用户信息过期，请重新登陆");
        assertThat(msg("specGroup/deleteSpecGroup", member("M9"), "specGroupId", group[0])).isEqualTo("数据无权限");
        assertThat(msg("specGroup/deleteSpecGroup", session("dealer"))).isEqualTo("null");

        String[] typed = group("Tyre sizes", "pntreeCode", "P-TYRES");
        assertThat(msg("specGroup/deleteSpecGroup", session("dealer"), "specGroupId", typed[0])).isEqualTo("商品规格使用中");
        List<String> related = call("specGroup/querySpeGroRelFromPntree", session("dealer")).read("$[*].specGroupCode");
        assertThat(related).contains(typed[1]).doesNotContain(group[1]);
    }

    @Test
    void specRulesRefuseBadNamesDuplicatesAndOthersSpecs() throws Exception {
        String[] group = group("Bed sizes");
        assertThat(msg("specGroup/saveSpec", session("dealer"), "specGroupCode", group[1])).isEqualTo("规格名称不能为空");
        assertThat(msg("specGroup/saveSpec", session("dealer"), "specName", "King")).isEqualTo("规格组信息不能为空");
        assertThat(msg("specGroup/saveSpec", session("dealer"), "specGroupCode", group[1], "specName", "K/Q"))
                .isEqualTo("规格名称不能包含 / ");
        assertThat(msg("specGroup/saveSpec", session("dealer"), "specGroupCode", "NO-GROUP", "specName", "King"))
                .isEqualTo("规格组信息不存在");
        assertThat(msg("specGroup/saveSpec", session("dealer"), "specGroupCode", group[1], "specName", "Bed sizes"))
                .isEqualTo("规格信息名称不能与规格组信息重复");
        String id = ok("specGroup/saveSpec", "specGroupCode", group[1], "specName", "King");
        String other = ok("specGroup/saveSpec", "specGroupCode", group[1], "specName", "Queen");
        assertThat(msg("specGroup/saveSpec", session("dealer"), "specGroupCode", group[1], "specName", "King"))
                .isEqualTo("同一规格组下规格信息名称不能重复");
        assertThat(msg("specGroup/updateSpec", session("dealer"), "specId", other, "specGroupCode", group[1], "specName", "King"))
                .isEqualTo("同一规格组下规格信息名称不能重复");
        assertThat(msg("specGroup/updateSpec", member("M9"), "specId", id, "specGroupCode", group[1], "specName", "Twin"))
                .isEqualTo("数据为空或者无权限");
        assertThat(msg("specGroup/updateSpec", session("dealer"), "specName", "Twin")).isEqualTo("null");
        assertThat(msg("specGroup/deleteSpec", member("M9"), "specId", id)).isEqualTo("数据无权限");

        String specCode = call("specGroup/getSpec", null, "specId", id).read("$.specCode");
        ok("specOption/saveSpecOption", "specGroupCode", group[1], "specCode", specCode,
                "specOptionName", "180x200");
        assertThat(msg("specGroup/saveSpec", session("dealer"), "specGroupCode", group[1], "specName", "180x200"))
                .isEqualTo("同一规格组下规格信息名称不能与规格选项信息名称重复");
        assertThat(msg("specGroup/deleteSpec", session("dealer"), "specId", id)).isEqualTo("此规格下有关联的规格值，无法删除");
    }

    @Test
    void specsOfTheCategorysProductTypeAreListedWithTheirOptions() throws Exception {
        String[] group = group("Tea weights", "pntreeCode", "P-TEA");
        String specCode = call("specGroup/getSpec", null, "specId", ok("specGroup/saveSpec", "specGroupCode", group[1],
                "specName", "Weight")).read("$.specCode");
        ok("specOption/saveSpecOption", "specGroupCode", group[1], "specCode", specCode, "specOptionName", "500g");
        String classtree = ok("classtree/saveClasstree", "classtreeName", "Tea", "classtreeParentcode", "-1", "pntreeCode", "P-TEA");
        String classtreeCode = call("classtree/getClasstree", null, "classtreeId", classtree).read("$.classtreeCode");
        for (String action : new String[] {"querySpecByClasstreeCode", "querySpecByClasstreeCodeFromConsumer"}) {
            DocumentContext specs = call("specGroup/" + action, null, "classtreeCode", classtreeCode);
            assertThat(specs.read("$.dataObj[*].specGroupCode", List.class)).as(action).containsExactly(group[1]);
            assertThat(specs.read("$.dataObj[0].specList[0].specOptionList[*].specOptionName", List.class)).as(action)
                    .containsExactly("500g");
        }
    }
}
