package cn.com.qj.bff.controller.resources;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.jayway.jsonpath.DocumentContext;

class RsSpecOptionConTest extends ResourceTypeTest {

    RsSpecOptionConTest() {
        super("");
    }

    /** group code and spec code of a new group (of the product type, if given) with one spec */
    private String[] spec(String groupName, String specName, String... pntree) throws Exception {
        String groupId = ok("specGroup/saveSpecGroup", pntree.length > 0
                ? new String[] {"specGroupName", groupName, "pntreeCode", pntree[0]} : new String[] {"specGroupName", groupName});
        String groupCode = call("specGroup/getSepcGroup", null, "specGroupId", groupId).read("$.specGroupCode");
        String specId = ok("specGroup/saveSpec", "specGroupCode", groupCode, "specName", specName);
        return new String[] {groupCode, call("specGroup/getSpec", null, "specId", specId).read("$.specCode")};
    }

    private String option(String[] spec, String name) throws Exception {
        return ok("specOption/saveSpecOption", "specGroupCode", spec[0], "specCode", spec[1],
                "specOptionName", name);
    }

    @Test
    void optionIsSavedReadEditedSwitchedAndDeleted() throws Exception {
        String[] spec = spec("Phone memory", "RAM");
        String id = option(spec, "8GB");
        DocumentContext got = call("specOption/getSpecOption", null, "specOptionId", id);
        assertThat(got.read("$.specOptionName", String.class)).isEqualTo("8GB");
        assertThat(got.read("$.specCode", String.class)).isEqualTo(spec[1]);
        assertThat(got.read("$.memberCode", String.class)).isEqualTo("M1");

        String[] updates = {"updateSpecOption", "updateSpecOptionForEdit", "updateSpecOptionForEditSave"};
        for (int i = 0; i < updates.length; i++) {
            dataObj(call("specOption/" + updates[i], session("dealer"), "specOptionId", id, "specGroupCode", spec[0],
                    "specCode", spec[1], "specOptionName", "16GB-" + i));
            assertThat(call("specOption/getSpecOption", null, "specOptionId", id).read("$.specOptionName", String.class))
                    .isEqualTo("16GB-" + i);
        }
        dataObj(call("specOption/updateSpecOptionState", session("dealer"), "specOptionId", id, "dataState", "1", "oldDataState", "0"));
        assertThat(call("specOption/getSpecOption", null, "specOptionId", id).read("$.dataState", Integer.class)).isEqualTo(1);
        assertThat(call("specOption/querySpecOptionFromKq", null, "specCode", spec[1], "dataState", "1")
                .read("$.total", Integer.class)).isEqualTo(1);
        ok("specOption/deleteSpecOption", "specOptionId", id);
        assertThat(call("specOption/getSpecOption", null, "specOptionId", id)).isNull();
    }

    @Test
    void listsAndFetchesByProductTypeAnswerTheOptions() throws Exception {
        String[] spec = spec("Laptop screen", "Inches", "P-LAPTOP");
        option(spec, "13");
        option(spec, "15");
        for (String list : new String[] {"querySpecOptionPage", "querySpecOptionFromKq", "querySpecOptFromFdRel",
                "querySpecOptFromXnRel", "querySpecOptFromXnEdit", "querySpecOptFromFdEdit", "querySpecOptionFromTc",
                "querySpecOptFromTcEdit", "querySpeOptFromGysEdit", "querySpecOptFromRepRel"}) {
            List<String> names = call("specOption/" + list, session("dealer"), "specCode", spec[1]).read("$.list[*].specOptionName");
            assertThat(names).as(list).containsExactly("13", "15");
        }
        List<String> names = call("specOption/fetchSpeOptByPntCode", session("dealer"), "pntreeCode", "P-LAPTOP")
                .read("$.list[*].specOptionName");
        assertThat(names).containsExactly("13", "15");
        for (String fetch : new String[] {"fetchSpeOptByPntCodeNomRel", "fetchSpeOptByPntCodeNomRelForGoods",
                "fetchSpeOptByPntCodeNomRelForAt", "fetchSpeOptByPntCodeRepRel", "fetchSpeOptByPntCodeFromTc",
                "fetchSpeOptByPntCodeFromXn", "fetchSpeOptByPntCodeFromFd", "fetchSpeOptByPntCodeFromGys",
                "fetchSpeOptByPntCodeFromKq"}) {
            DocumentContext specs = call("specOption/" + fetch, session("dealer"), "pntreeCode", "P-LAPTOP");
            assertThat(specs.read("$[*].specName", List.class)).as(fetch).containsExactly("Inches");
            assertThat(specs.read("$[0].specOptionList[*].specOptionName", List.class)).as(fetch).containsExactly("13", "15");
        }
        assertThat(call("specOption/fetchSpeOptByPntCodeFromKq", session("dealer"))).isNull();
        assertThat(call("specOption/querySpecOptionPage", null, "specCode", spec[1]).read("$.list", List.class)).isNull();
    }

    @Test
    void optionRulesRefuseBadNamesDuplicatesAndOthersOptions() throws Exception {
        String[] spec = spec("Watch straps", "Length");
        String[] other = spec("Watch cases", "Width");
        assertThat(msg("specOption/saveSpecOption", session("dealer"), "specGroupCode", spec[0])).isEqualTo("规格选项名称不能为空");
        assertThat(msg("specOption/saveSpecOption", session("dealer"), "specOptionName", "S")).isEqualTo("规格组信息不能为空");
        assertThat(msg("specOption/saveSpecOption", session("dealer"), "specGroupCode", spec[0], "specOptionName", "S/M"))
                .isEqualTo("规格选项名称不能包含 / ");
        assertThat(msg("specOption/saveSpecOption", session("dealer"), "specGroupCode", "NO-GROUP", "specOptionName", "S"))
                .isEqualTo("规格组信息不存在");
        assertThat(msg("specOption/saveSpecOption", session("dealer"), "specGroupCode", spec[0], "specOptionName", "Watch straps"))
                .isEqualTo("规格选项信息名称不能与规格组信息重复");
        assertThat(msg("specOption/saveSpecOption", session("dealer"), "specGroupCode", spec[0], "specOptionName", "Length"))
                .isEqualTo("同一规格组下规格信息名称不能与规格选项信息名称重复");
        String id = option(spec, "S");
        assertThat(msg("specOption/saveSpecOption", session("dealer"), "specGroupCode", spec[0], "specCode", spec[1],
                "specOptionName", "S")).isEqualTo("同一规格组下规格选项信息名称不能重复");

        String inOther = option(new String[] {spec[0], other[1]}, "M");
        assertThat(msg("specOption/updateSpecOption", session("dealer"), "specOptionId", id, "specGroupCode", spec[0],
                "specCode", spec[1], "specOptionName", "M")).isEqualTo("此规格组中， 规格选项 【 M 】已存在");
        assertThat(msg("specOption/updateSpecOption", session("dealer"), "specOptionId", id, "specGroupCode", spec[0]))
                .isEqualTo("参数不全");
        assertThat(msg("specOption/updateSpecOptionForEditSave", member("M9"), "specOptionId", inOther, "specCode", other[1],
                "specOptionName", "L")).isEqualTo("数据不存在或无权限");
        assertThat(msg("specOption/updateSpecOptionForEdit", null, "specOptionId", id)).isEqualTo("userSession is null");
        assertThat(msg("specOption/deleteSpecOption", member("M9"), "specOptionId", id)).isEqualTo("数据为空或者无权限");
        assertThat(msg("specOption/deleteSpecOption", null, "specOptionId", id)).isEqualTo("用户信息过期，请重新登陆");
        assertThat(msg("specOption/updateSpecOptionState", null)).isEqualTo("null");
    }
}
