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
 * Promotions (/web/pm/promotion): create, audit, lists and checks.
 */
class PromotionConTest extends RouterTest {

    static final String PM = "/web/pm/promotion/";

    @BeforeEach
    void clean() {
        ROUTER.reset();
    }

    ResultActions call(String path, MockHttpSession session, String... params) throws Exception {
        MockHttpServletRequestBuilder req = post(path.startsWith("/") ? path : PM + path);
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
    void createsPromotionsOfEachKind() throws Exception {
        String promotion = "{\"pbCode\":\"0002\",\"promotionFrequency\":1,\"pmPromotionRangeList\":[{\"rangeCode\":\"SKU1\",\"discountAmount\":2}]}";
        for (String kind : new String[] {"savePromotion", "savePromotionFullReduction", "savePromotionYunying", "savePromotionMem",
                "savePromotionFullDecrementByBus", "savePromotionFullGiftByBus", "savePromotionSeckillByBus", "savePromotionTarget"}) {
            call(kind + ".json", session("dealer"), "paramStr", promotion).andExpect(jsonPath("$.success").value(true));
        }
        error(call("savePromotion.json", session("dealer")), "null");
        error(call("savePromotionFullReduction.json", null, "paramStr", promotion), "null");
        error(call("savePromotionTarget.json", session("dealer")), "参数为空");
    }

    @Test
    void editAndDeleteRefuseAnUnknownPromotion() throws Exception {
        error(call("updatePromotion.json", session("dealer"), "paramStr", "{\"promotionFrequency\":1}"), "");
        error(call("updatePromotion.json", session("dealer"), "paramStr", "{\"promotionId\":5}"), "营销活动已经开始或结束了，不能修改");
        error(call("deletePromotion.json", session("dealer"), "promotionId", "5"), "营销活动已经开始或结束了，不能修改");
        error(call("deletePromotionFullGift.json", session("dealer")), "null");
        call("getPromotion.json", null, "promotionId", "5").andExpect(content().string(""));
    }

    @Test
    void auditAndStateChecks() throws Exception {
        error(call("updatePromotionStateAudit.json", session("plat")), "null");
        error(call("updatePromotionStateAudit.json", session("plat"), "promotionId", "5"), "promotion is null");
        error(call("updateCommitState.json", session("plat")), "null");
        error(call("updateRefuseState.json", session("plat")), "null");
        error(call("updatePromotionDisState.json", session("plat")), "null");
        error(call("updatePromotionActivationMode.json", session("plat")), "promotionId is null");
        error(call("updatePromotionRedUsed.json", session("plat"), "promotionId", "5"), "promotion is null");
        // a batch audit skips what it cannot find and lists no ended promotion
        call("updatePromotionStateAuditBatch.json", session("plat"), "promotionId", "5,6")
                .andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.dataObj").isEmpty());
        call("updatePromotionStateNoAudit.json", session("plat"), "promotionId", "5", "promotionAuremark", "no")
                .andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void listsAndLookups() throws Exception {
        call("queryCouponList.json", session("dealer")).andExpect(jsonPath("$.total").value(0));
        call("loadPromotionIn.json", session("plat")).andExpect(jsonPath("$.success").value(true));
        // no employee for the user: no customers to offer
        call("queryCustrelPageByUserCode.json", session("dealer"), "promotionCode", "PC1").andExpect(content().string(""));
        call("querySkuByPromotionRange.json", session("dealer"), "promotionCode", "PC1").andExpect(content().string(""));
        call("querySkuByPromotionRange.json", session("dealer"), "tenantCode", "00000000", "promotionCode", "PC1")
                .andExpect(content().string(""));
    }

    @Test
    void cacheValueIsKeptAndReadBack() throws Exception {
        String key = call("getSetsupDisUtil.json", session("dealer"), "value", "kept value").andReturn().getResponse()
                .getContentAsString();
        call("getSetsupDisUtil.json", session("dealer"), "key", key).andExpect(content().string("kept value"));
        call("getSetsupDisUtil.json", session("dealer")).andExpect(content().string(""));
    }

    @Test
    void secondKillNumbersAndChecks() throws Exception {
        call("getSecondKillNum.json", session("dealer"), "promotionCode", "PC1").andExpect(jsonPath("$.ParticipatedNum").value(0));
        // a promotion no longer found has ended: the check lets the buyer know, without an error
        call("checkSecondKillNum.json", session("dealer"), "promotionCode", "PC1", "num", "1")
                .andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.msg").value("营销已结束"));
        call("checkSecondKillNum.json", session("dealer"), "promotionCode", "PC1").andExpect(content().string(""));
        call("getPmPromotionCounts.json", session("dealer")).andExpect(content().string(""));
    }
}
