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

import com.jayway.jsonpath.JsonPath;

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

    /** a full reduction of the seller, saved through the program; answers its id */
    String saveFullSub(String name) throws Exception {
        String answer = call(BUS + "savePromotionFullSub.json", session("dealer"), "paramStr", "{\"promotionName\":\"" + name
                + "\",\"promotionFrequency\":1,\"pmPromotionDiscountList\":[{\"discName\":\"5 off 50\",\"discAmount\":5}],"
                + "\"pmPromotionRangeList\":[{\"rangeCode\":\"SKU1\"}]}").andReturn().getResponse().getContentAsString();
        return String.valueOf((Object) JsonPath.read(answer, "$.dataObj"));
    }

    @Test
    void sellerReadsEditsAndDeletesAPromotion() throws Exception {
        String id = saveFullSub("Spring sale");
        call(BUS + "queryPromotionPageFullSub.json", session("dealer")).andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].promotionName").value("Spring sale"))
                .andExpect(jsonPath("$.list[0].pbCode").value("0002")).andExpect(jsonPath("$.list[0].memberCode").value("M1"));
        String code = JsonPath.read(call(BUS + "getPromotion.json", session("dealer"), "promotionId", id).andReturn()
                .getResponse().getContentAsString(), "$.promotionCode");
        call(BUS + "getPromotionByCode.json", session("dealer"), "promotionCode", code)
                .andExpect(jsonPath("$.promotionName").value("Spring sale"));
        call(BUS + "getPromotionByCodeData.json", session("dealer"), "promotionCode", code)
                .andExpect(jsonPath("$.promotionId").value(Integer.valueOf(id)));
        call(BUS + "updatePromotion.json", session("dealer"), "paramStr", "{\"promotionId\":" + id + ",\"promotionName\":\"Summer sale\"}")
                .andExpect(jsonPath("$.success").value(true));
        call(BUS + "updateDelPromotionRangelist.json", session("dealer"), "paramStr",
                "{\"promotionId\":" + id + ",\"pmPromotionRangeList\":[{\"rangeCode\":\"SKU2\"}]}").andExpect(jsonPath("$.success").value(true));
        call(BUS + "getPromotion.json", session("dealer"), "promotionId", id).andExpect(jsonPath("$.promotionName").value("Summer sale"))
                .andExpect(jsonPath("$.pmPromotionRangeList[0].rangeCode").value("SKU2"))
                .andExpect(jsonPath("$.pmPromotionDiscountList[0].discName").value("5 off 50"));
        call(BUS + "deletePromotion.json", session("dealer"), "promotionId", id).andExpect(jsonPath("$.success").value(true));
        call(BUS + "getPromotion.json", session("dealer"), "promotionId", id).andExpect(content().string(""));
    }

    @Test
    void aStartedPromotionIsKeptUntilItIsNewAgain() throws Exception {
        String id = saveFullSub("Spring sale");
        call(BUS + "updatePromotionStateStart.json", session("dealer"), "promotionId", id).andExpect(jsonPath("$.success").value(true));
        call(BUS + "getPromotion.json", session("dealer"), "promotionId", id).andExpect(jsonPath("$.dataState").value(1));
        error(call(BUS + "deletePromotion.json", session("dealer"), "promotionId", id), "营销活动已经开始或结束了，不能修改");
        call(BUS + "updatePromotionStateStop.json", session("dealer"), "promotionId", id);
        call(BUS + "getPromotion.json", session("dealer"), "promotionId", id).andExpect(jsonPath("$.dataState").value(3));
        call(BUS + "updatePromotionState.json", session("dealer"), "promotionId", id, "dataState", "0", "oldDataState", "3");
        call(BUS + "deletePromotion.json", session("dealer"), "promotionId", id).andExpect(jsonPath("$.success").value(true));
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
