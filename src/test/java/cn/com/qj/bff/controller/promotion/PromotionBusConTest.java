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
 * The seller's promotions (/web/pm/promotionbus), through PromotionSupCon.
 */
class PromotionBusConTest extends RouterTest {

    static final String BUS = "/web/pm/promotionbus/";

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
        answer.andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.sysRecode").value("error"))
                .andExpect(jsonPath("$.msg").value(msg));
    }

    @Test
    void sellerCreatesPromotionsOfEachKind() throws Exception {
        for (String kind : new String[] {"savePromotionFullSub", "savePromotionFullGift", "savePromotionSeckill",
                "savePromotionJSeckill", "saveCourtesyOfRegistration", "saveRedEnvelopesCourtesy"}) {
            call(BUS + kind + ".json", session("dealer"), "paramStr",
                    "{\"promotionFrequency\":1,\"pmPromotionDiscountList\":[{\"discName\":\"5 off 50\",\"discAmount\":5,\"discStart\":50}]}")
                    .andExpect(jsonPath("$.success").value(true));
        }
    }

    @Test
    void createRefusesMissingOrNegativeValues() throws Exception {
        error(call(BUS + "savePromotionFullSub.json", session("dealer")), "null");
        error(call(BUS + "savePromotionFullSub.json", null, "paramStr", "{}"), "null");
        error(call(BUS + "savePromotionFullGift.json", session("dealer"), "paramStr", "{\"promotionFrequency\":-1}"), "参数异常");
        error(call(BUS + "savePromotionCode.json", session("dealer"), "paramStr", "{\"couponOnceNums\":-2}"), "参数异常");
        // the full-reduction kinds check their discount and condition amounts, the others do not
        String negative = "{\"pmPromotionDiscountList\":[{\"discAmount\":-5}]}";
        error(call(BUS + "savePromotionFullSub.json", session("dealer"), "paramStr", negative), "参数异常");
        error(call(BUS + "savePromotionFullSubRoll.json", session("dealer"), "paramStr",
                "{\"pmPromotionConditionList\":[{\"condAmount\":-1}]}"), "参数异常");
        call(BUS + "savePromotionDiscount.json", session("dealer"), "paramStr", negative)
                .andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void editAndDeleteRefuseWhatTheyCannotChange() throws Exception {
        error(call(BUS + "updatePromotion.json", session("dealer")), "null");
        error(call(BUS + "updatePromotion.json", session("dealer"), "paramStr", "{\"promotionFrequency\":2}"), "");
        error(call(BUS + "deletePromotion.json", session("dealer")), "null");
        error(call(BUS + "deletePromotion.json", session("dealer"), "promotionId", "41"), "营销活动已经开始或结束了，不能修改");
        call(BUS + "getPromotionByCode.json", session("dealer")).andExpect(content().string(""));
    }

    @Test
    void stateChangesNeedThePromotion() throws Exception {
        error(call(BUS + "updatePromotionState.json", session("dealer"), "dataState", "1"), "null");
        error(call(BUS + "updatePromotionStateStart.json", session("dealer")), "null");
        error(call(BUS + "updatePromotionStateStop.json", session("dealer")), "null");
        call(BUS + "updatePromotionStateStop.json", session("dealer"), "promotionId", "7")
                .andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void couponListsShowTheCouponsTaken() throws Exception {
        call("/web/pm/usercoupon/saveForwardUserCoupon.json", session("dealer"), "pmUserCouponDomainStr",
                "{\"promotionCode\":\"PC1\",\"memberBcode\":\"B1\",\"userName\":\"Buyer One\",\"discAmount\":5}")
                .andExpect(jsonPath("$.success").value(true));
        call(BUS + "queryUsercouponAllPage.json", session("dealer"))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].promotionCode").value("PC1"))
                .andExpect(jsonPath("$.list[0].userName").value("Buyer One"))
                .andExpect(jsonPath("$.list[0].discAmount").value(5))
                .andExpect(jsonPath("$.list[0].tenantCode").value("00000000"));
        call(BUS + "queryUsercouponPage.json", session("dealer"), "promotionCode", "PC2")
                .andExpect(jsonPath("$.total").value(0));
    }
}
