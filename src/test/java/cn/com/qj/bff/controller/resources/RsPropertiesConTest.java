package cn.com.qj.bff.controller.resources;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.jayway.jsonpath.DocumentContext;

class RsPropertiesConTest extends ResourceTypeTest {

    RsPropertiesConTest() {
        super("");
    }

    /** a product type of the channel CH1, by its code */
    private String pntree(String name) throws Exception {
        String id = ok("pntree/savePntree", "pntreeName", name);
        return call("pntree/getPntree", null, "pntreeId", id).read("$.pntreeCode");
    }

    private String saveProp(String pntreeCode, String name) throws Exception {
        return ok("prop/saveProp", "pntreeCode", pntreeCode, "propertiesName", name);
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
            dataObj(call("prop/" + updates[i], session("dealer"), "propertiesId", id, "pntreeCode", pntreeCode,
                    "propertiesName", "Colour " + i));
            assertThat(call("prop/getProp", null, "propertiesId", id).read("$.propertiesName", String.class))
                    .isEqualTo("Colour " + i);
        }
        dataObj(call("prop/deleteProperties", null, "PropertiesId", id));
        assertThat(call("prop/getProp", null, "propertiesId", id)).isNull();

        String bus = dataObj(call("prop/savePropParam", null, "pntreeCode", pntreeCode, "propertiesName", "Size"));
        ok("prop/deletePropertiesBus", "PropertiesId", bus);
        String goodsBus = dataObj(call("prop/savePropAttribute", null, "pntreeCode", pntreeCode, "propertiesName", "Weight"));
        ok("prop/deletePropertiesGoodsBus", "PropertiesId", goodsBus);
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
        assertThat(msg("prop/saveProp", session("dealer"), "propertiesName", "No type"))
                .isEqualTo("param is null");
        assertThat(msg("prop/saveProp", member("M9"), "pntreeCode", "P1", "propertiesName", "X"))
                .isEqualTo("该用户无绑定渠道");
        assertThat(msg("prop/saveProp", null, "pntreeCode", "P1")).isEqualTo("userSession is null");
        assertThat(msg("prop/deleteProperties", null)).isEqualTo("null");

        String pntreeCode = pntree("Prop Type C");
        String id = saveProp(pntreeCode, "Flavour");
        String propertiesCode = call("prop/getProp", null, "propertiesId", id).read("$.propertiesCode");
        String optionId = dataObj(call("rsPropertiesOption/saveRsPropertiesOption", null, "propertiesCode", propertiesCode,
                "propertiesOptionName", "Sweet"));
        for (String delete : new String[] {"deleteProperties", "deletePropertiesBus", "deletePropertiesGoodsBus"}) {
            assertThat(msg("prop/" + delete, session("dealer"), "PropertiesId", id))
                    .as(delete).isEqualTo("商品属性使用中");
        }
        ok("rsPropertiesOption/deleteRsPropertiesOption", "rsPropertiesOptionId", optionId);

        String other = dataObj(call("prop/savePropParam", null, "pntreeCode", "P-OTHER", "propertiesName", "Age"));
        assertThat(msg("prop/deletePropertiesGoodsBus", session("dealer"), "PropertiesId", other))
                .isEqualTo("数据为空或无权限");
        assertThat(msg("prop/deletePropertiesBus", member("M9"), "PropertiesId", other))
                .isEqualTo("渠道错误l");
    }
}
