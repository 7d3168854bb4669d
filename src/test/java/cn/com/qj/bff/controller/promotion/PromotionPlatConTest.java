package cn.com.qj.bff.controller.promotion;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import cn.com.qj.bff.RouterTest;

/**
 * The platform's promotions (/web/pm/promotionplat), through PromotionSupCon.
 */
class PromotionPlatConTest extends RouterTest {

    static final String PLAT = "/web/pm/promotionplat/";

    @BeforeEach
    void clean() {
        ROUTER.reset();
    }

    ResultActions call(String path, MockHttpSession session, String... params) throws Exception {
        MockHttpServletRequestBuilder req = post(path);
        if (session != null) {
            req.session(session);
        }
        for (int i = 0; i < params.length; i += 2) {
            req.param(params[i], params[i + 1]);
        }
        return mvc.perform(req).andExpect(status().isOk());
    }

    void error(ResultActions answer, String msg) throws Exception {
        answer.andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value(msg));
    }

    @Test
    void platformCreatesPromotionsAndTheirStrVariants() throws Exception {
        String range = "{\"pmPromotionRangeList\":[{\"goodsCode\":\"G1\",\"pprlOpurl3\":\"SPU1\"}]}";
        for (String kind : new String[] {"savePromotionCasheQuivalent", "saveBirthdayCourtesy", "savePromotionFullSubStr",
                "savePromotionFullGiftStr", "saveRedEnvelopesCourtesyStr"}) {
            call(PLAT + kind + ".json", session("plat"), "paramStr", range).andExpect(jsonPath("$.success").value(true));
        }
        error(call(PLAT + "savePromotionFullSubStr.json", session("plat")), "null");
    }

    @Test
    void assembleWithDistributionNeedsTheSettlementSetting() throws Exception {
        error(call(PLAT + "savePromotionAssembleSh.json", session("plat")), "paramStr is null");
        error(call(PLAT + "savePromotionAssembleSh.json", session("plat"), "paramStr",
                "{\"pmPromotionRangeList\":[{\"rangeCode\":\"SKU1\"}]}"), "分销设置不存在");
    }

    @Test
    void editStrAndStopRefuseWhatTheyCannotChange() throws Exception {
        error(call(PLAT + "updatePromotionStr.json", session("plat"), "paramStr", "{\"promotionFrequency\":1}"), "");
        error(call(PLAT + "updatePromotionStr.json", session("plat"), "paramStr", "{\"promotionFrequency\":-1,\"promotionId\":3}"),
                "参数异常");
        error(call(PLAT + "updatePromotionStr.json", session("plat"), "paramStr", "{\"promotionId\":3}"),
                "营销活动已经开始或结束了，不能修改");
        error(call(PLAT + "promotionStateStop.json", session("plat"), "oldDataState", "1"), "null");
        call(PLAT + "sendPromotionById.json", session("plat"), "promotionId", "3").andExpect(content().string(""));
    }

    @Test
    void listsAndPickersAnswerPages() throws Exception {
        call(PLAT + "queryPromotionPageFullSub.json", session("plat")).andExpect(jsonPath("$.total").value(0));
        call("/web/pm/promotionbus/querySkuPageForBus.json", session("dealer")).andExpect(jsonPath("$.total").value(0));
        call("/web/pm/promotionbus/queryProappEnvPageForBus.json", session("dealer")).andExpect(jsonPath("$.total").value(0));
        // no class under the parent asked for: no SKUs at all
        call("/web/pm/promotionbus/querySkuPageForBus.json", session("dealer"), "goodsClassParentcode", "C9")
                .andExpect(content().string(""));
        // an export answers no page: the file goes to the file service
        call(PLAT + "queryRedEnvelopesCourtesy.json", session("plat"), "exportFlag", "true", "excelTemplate", "promotionEnvelope")
                .andExpect(content().string(""));
    }
}
