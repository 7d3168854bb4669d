package cn.com.qj.bff.controller.resources;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.jayway.jsonpath.DocumentContext;

class RsPropertiesOptionConTest extends ResourceTypeTest {

    RsPropertiesOptionConTest() {
        super("");
    }

    /** a property of a product type of the channel CH1, by its code */
    private String property(String name) throws Exception {
        String pntreeId = ok("pntree/savePntree", "pntreeName", "Opt Type " + name);
        String pntreeCode = call("pntree/getPntree", null, "pntreeId", pntreeId).read("$.pntreeCode");
        String id = ok("prop/saveProp", "pntreeCode", pntreeCode, "propertiesName", name);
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

        dataObj(call("rsPropertiesOption/updateRsPropertiesOption", session("dealer"), "propertiesOptionId", id,
                "propertiesCode", propertiesCode, "propertiesOptionName", "Gloss"));
        assertThat(call("rsPropertiesOption/getRsPropertiesOption", null, "rsPropertiesOptionId", id)
                .read("$.propertiesOptionName", String.class)).isEqualTo("Gloss");
        dataObj(call("rsPropertiesOption/updateRsPropertiesOptionState", session("dealer"), "rsPropertiesOptionId", id,
                "dataState", "1", "oldDataState", "0"));
        assertThat(call("rsPropertiesOption/getRsPropertiesOption", null, "rsPropertiesOptionId", id).read("$.dataState",
                Integer.class)).isEqualTo(1);
        assertThat(call("rsPropertiesOption/queryRsPropertiesOptionPage", null, "propertiesCode", propertiesCode,
                "dataState", "1").read("$.total", Integer.class)).isEqualTo(1);

        ok("rsPropertiesOption/deleteRsPropertiesOption", "rsPropertiesOptionId", id);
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
    void deleteAndStateChangeRefuseMissingIdUserOrRightAndAnOptionWithoutProperty() throws Exception {
        assertThat(msg("rsPropertiesOption/deleteRsPropertiesOption", session("dealer")))
                .isEqualTo("null");
        assertThat(call("rsPropertiesOption/getRsPropertiesOption", null)).isNull();
        assertThat(call("rsPropertiesOption/updateRsPropertiesOptionState", null).read("$.success", Boolean.class)).isFalse();

        String loose = saveOption("NO-SUCH-PROPERTY", "Loose");
        assertThat(msg("rsPropertiesOption/deleteRsPropertiesOption", null, "rsPropertiesOptionId", loose)).isEqualTo("userSession is null");
        assertThat(msg("rsPropertiesOption/deleteRsPropertiesOption", session("dealer"), "rsPropertiesOptionId", loose)).isEqualTo("null");

        String id = dataObj(call("prop/savePropParam", null, "pntreeCode", "P-ELSEWHERE", "propertiesName", "Origin"));
        String propertiesCode = call("prop/getProp", null, "propertiesId", id).read("$.propertiesCode");
        String foreign = saveOption(propertiesCode, "Abroad");
        assertThat(msg("rsPropertiesOption/deleteRsPropertiesOption", session("dealer"), "rsPropertiesOptionId", foreign)).isEqualTo("数据为空或无权限");
        // nor is the state of another channel's option changed, or of any option without a user
        assertThat(msg("rsPropertiesOption/updateRsPropertiesOptionState", session("dealer"), "rsPropertiesOptionId", foreign,
                "dataState", "1", "oldDataState", "0")).isEqualTo("数据为空或无权限");
        assertThat(msg("rsPropertiesOption/updateRsPropertiesOptionState", null, "rsPropertiesOptionId", foreign,
                "dataState", "1", "oldDataState", "0")).isEqualTo("userSession is null");
        assertThat(call("rsPropertiesOption/getRsPropertiesOption", null, "rsPropertiesOptionId", foreign).read("$.dataState",
                Integer.class)).isEqualTo(0);
    }
}
