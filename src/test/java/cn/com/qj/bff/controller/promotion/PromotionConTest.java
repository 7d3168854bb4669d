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

    /** a promotion of the kind given saved through the program, with more fields; answers its id */
    String save(String pbCode, String fields) throws Exception {
        return save(pbCode, "{\"rangeCode\":\"SKU1\",\"goodsCode\":\"G1\"}", fields);
    }

    /** the same with the range given */
    String save(String pbCode, String range, String fields) throws Exception {
        String answer = call("savePromotion.json", session("plat"), "paramStr", "{\"promotionName\":\"Spring sale\",\"pbCode\":\"" + pbCode
                + "\",\"pmPromotionRangeList\":[" + range + "]" + fields + "}").andReturn().getResponse().getContentAsString();
        return String.valueOf((Object) JsonPath.read(answer, "$.dataObj"));
    }

    /** the promotion started as the platform's page starts it */
    String start(String id) throws Exception {
        call("updatePromotionStateStart.json", session("plat"), "promotionId", id).andExpect(jsonPath("$.success").value(true));
        return id;
    }

    ResultActions state(String id, int dataState) throws Exception {
        return call("getPromotion.json", session("plat"), "promotionId", id).andExpect(jsonPath("$.dataState").value(dataState));
    }

    @Test
    void promotionIsReadEditedAndDeleted() throws Exception {
        String id = save("0002", "");
        String code = JsonPath.read(call("getPromotion.json", session("plat"), "promotionId", id)
                .andExpect(jsonPath("$.promotionName").value("Spring sale")).andExpect(jsonPath("$.memberCode").value("M1"))
                .andReturn().getResponse().getContentAsString(), "$.promotionCode");
        call("getPromotionByCode.json", session("plat"), "promotionCode", code).andExpect(jsonPath("$.promotionId").value(Integer.valueOf(id)));
        call("updatePromotion.json", session("plat"), "paramStr", "{\"promotionId\":" + id + ",\"promotionName\":\"Summer sale\"}")
                .andExpect(jsonPath("$.success").value(true));
        call("getPromotionFullDecrementByBus.json", session("plat"), "promotionId", id).andExpect(jsonPath("$.promotionName").value("Summer sale"))
                .andExpect(jsonPath("$.pmPromotionRangeList[0].rangeCode").value("SKU1"));
        call("deletePromotion.json", session("plat"), "promotionId", id).andExpect(jsonPath("$.success").value(true));
        call("getPromotion.json", session("plat"), "promotionId", id).andExpect(content().string(""));
    }

    @Test
    void auditStartAndStopFollowTheStates() throws Exception {
        String id = save("0002", "");
        error(call("updatePromotionStateAudit.json", session("plat"), "promotionId", save("0002", ",\"promotionEndtime\":\"2000-01-01 00:00:00\"")),
                "活动已结束");
        call("updatePromotionStateAudit.json", session("plat"), "promotionId", id).andExpect(jsonPath("$.success").value(true));
        state(id, 4);
        call("activitiesReviewed.json", session("plat"), "flag", "true", "page", "1", "rows", "1").andExpect(jsonPath("$.total").value(2));
        error(call("updatePromotionStateAuditByBus.json", session("plat"), "promotionId", id), "营销活动状态错误4");
        // refused at audit, then edited: new again
        String refused = save("0002", "");
        call("updatePromotionStateNoAudit.json", session("plat"), "promotionId", refused, "promotionAuremark", "no");
        state(refused, 5);
        call("updatePromotion.json", session("plat"), "paramStr", "{\"promotionId\":" + refused + ",\"promotionName\":\"Again\"}");
        state(refused, 0);
        call("updateRefuseState.json", session("plat"), "promotionId", refused);
        state(refused, -1);
        // started: no edit, no delete, until stopped
        call("updatePromotionState.json", session("plat"), "promotionId", id, "dataState", "3", "oldDataState", "4");
        call("updatePromotionStateStart.json", session("plat"), "promotionId", id);
        state(id, 1);
        error(call("updatePromotion.json", session("plat"), "paramStr", "{\"promotionId\":" + id + "}"), "营销活动已经开始或结束了，不能修改");
        error(call("deletePromotionFullGift.json", session("plat"), "promotionId", id), "营销活动已经开始或结束了，不能修改");
        call("updatePromotionStateStopDiscount.json", session("plat"), "promotionId", id);
        state(id, 3);
    }

    @Test
    void listsFindTheSavedPromotions() throws Exception {
        save("0002", "");
        String coupon = save("0005", ",\"activationMode\":0,\"promotionMem\":0");
        call("queryPromotionPage.json", session("plat")).andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].pbCode").value("0002"));
        call("queryPromotionAllPage.json", session("plat"), "pbCode", "0005").andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].promotionId").value(Integer.valueOf(coupon)));
        // a group leader's coupon is a started 0005 promotion open to all members
        call("getPromotionByGroupCode.json", session("plat"), "groupCode", "G9").andExpect(content().string(""));
        call("updatePromotionState.json", session("plat"), "promotionId", coupon, "dataState", "1", "oldDataState", "0");
        call("getPromotionByGroupCode.json", session("plat"), "groupCode", "G9").andExpect(jsonPath("$.promotionId").value(Integer.valueOf(coupon)));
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
        // what other pages keep in the cache is not read through it: the count of wrong SMS codes of a phone
        call("/web/ml/muser/updateUmuserPw.json", null, "userPhone", "13800138000", "userPwsswd", "Strong#Pw9x", "code", "1");
        call("getSetsupDisUtil.json", null, "key", "sendPhoneBusError:13800138000").andExpect(content().string(""));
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

    @Test
    void aPromotionKeepsItsStartAndCouponTypeAndOnlyCouponsListAsCoupons() throws Exception {
        String coupon = save("0005", ",\"promotionBegintime\":\"2026-12-01 00:00:00\",\"promotionInType\":\"1\"");
        String activity = save("0002", ",\"promotionInType\":\"0\"");
        for (String id : new String[] {coupon, activity}) {
            call("updatePromotionState.json", session("plat"), "promotionId", id, "dataState", "1", "oldDataState", "0");
        }
        call("getPromotion.json", session("plat"), "promotionId", coupon).andExpect(jsonPath("$.promotionInType").value("1"))
                .andExpect(jsonPath("$.promotionBegintime").isNotEmpty());
        call("queryCouponList.json", session("dealer")).andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].promotionId").value(Integer.valueOf(coupon)));
    }

    @Test
    void theSellersFullReductionListsAnswer() throws Exception {
        save("B002", "");
        for (String list : new String[] {"ForList", "ForSearch", "ForStop"}) {
            call("queryPromotionFullDecrementPageByBusList" + list + ".json", session("dealer")).andExpect(jsonPath("$.total").value(1));
        }
    }

    @Test
    void startedPromotionIsHiddenInTheCacheToo() throws Exception {
        String id = save("0002", ",\"activationMode\":1");
        String code = JsonPath.read(call("getPromotion.json", session("plat"), "promotionId", id).andReturn().getResponse()
                .getContentAsString(), "$.promotionCode");
        call("updatePromotionState.json", session("plat"), "promotionId", id, "dataState", "1", "oldDataState", "0");
        call("getPmPromotionInfo.json", session("plat"), "promotionCode", code).andExpect(jsonPath("$.activationMode").value(1));
        call("updatePromotionActivationMode.json", session("plat"), "promotionId", id).andExpect(jsonPath("$.success").value(true));
        call("getPmPromotionInfo.json", session("plat"), "promotionCode", code).andExpect(jsonPath("$.activationMode").value(0));
    }

    @Test
    void productBySkuTakesThePriceOfTheRangeOfItsPromotion() throws Exception {
        String file = "[{\"goodsFileUrl\":\"tea.png\"}]";
        call("/web/rs/resourceGoods/saveResourceGoods.json", session("bus"), "paramStr", "{\"goodsName\":\"Tea\",\"goodsNo\":\"N1\",\"goodsType\":\"00\","
                + "\"classtreeCode\":\"CT1\",\"rsGoodsFileDomainList\":" + file + ",\"rsPropertiesValueDomainList\":[],\"rsSkuDomainList\":"
                + "[{\"skuNo\":\"N1-1\",\"goodsType\":\"00\",\"pricesetNprice\":9.5,\"rsGoodsFileDomainList\":" + file + "}]}")
                .andExpect(jsonPath("$.success").value(true));
        start(save("0022", "{\"rangeCode\":\"N1-1\",\"discountAmount1\":7.5}", ""));
        // read without a session: the price of the product's range in the platform's cache of the promotion
        call("/web/rs/resourceGoods/getResourceGoodsInfoBySkuNo.json", null, "skuNo", "N1-1").andExpect(jsonPath("$.pricesetNprice").value(7.5));
    }

    @Test
    void theSkuListsTheRunningPromotionsWhoseRangeHoldsIt() throws Exception {
        start(save("0002", ",\"promotionCode\":\"PA\""));
        start(save("0002", "{\"rangeCode\":\"SKU2\"}", ",\"promotionCode\":\"PB\""));
        save("0002", ""); // not started
        call("queryPromotionListByGoodsCode.json", session("plat"), "skuNo", "SKU1").andExpect(jsonPath("$.length()").value(1))
                .andExpect(jsonPath("$[0].promotionCode").value("PA"));
        // a range saved apart
        call("/web/pm/promotionRangelist/savePromotionRangelist.json", session("plat"), "promotionCode", "PB", "rangeCode", "SKU1");
        call("queryPromotionListByGoodsCode.json", session("plat"), "skuNo", "SKU1").andExpect(jsonPath("$.length()").value(2));
        // a range of a category holds the SKUs of that category
        start(save("0002", "{\"rangeCode\":\"CT9\"}", ",\"promotionCode\":\"PD\",\"rangeType\":4"));
        call("queryPromotionListByGoodsCode.json", session("plat"), "skuNo", "SKU3", "classtreeCode", "CT9")
                .andExpect(jsonPath("$[0].promotionCode").value("PD"));
    }

    @Test
    void theBargainCheckFindsTheSkusOfTheBargainsInTheWindow() throws Exception {
        save("0022", ",\"promotionBegintime\":\"2026-03-01 00:00:00\",\"promotionEndtime\":\"2026-03-10 00:00:00\"");
        save("0022", "{\"rangeCode\":\"SKU2\"}", ",\"promotionBegintime\":\"2026-05-01 00:00:00\",\"promotionEndtime\":\"2026-05-10 00:00:00\"");
        String skus = "[\"SKU1\",\"SKU2\",\"SKU3\"]";
        call("cheakPromotionBargainPriceSku.json", session("plat"), "startTime", "2026-03-05 00:00:00", "endTime", "2026-04-30 00:00:00",
                "skuListStr", skus).andExpect(content().json("[\"SKU1\"]", true));
        call("cheakPromotionBargainPriceSku.json", session("plat"), "startTime", "2026-04-01 00:00:00", "endTime", "2026-05-02 00:00:00",
                "skuListStr", skus).andExpect(content().json("[\"SKU2\"]", true));
        call("cheakPromotionBargainPriceSkuNew.json", session("plat"), "startTime", "2026-04-01 00:00:00", "endTime", "2026-05-02 00:00:00",
                "skuListStr", skus).andExpect(content().json("[\"SKU2\"]", true));
    }

    @Test
    void theSkusCouponsAndActivitiesListApartAndACouponSavedWithoutItsDefaultsIsClaimed() throws Exception {
        start(save("0005", ",\"promotionCode\":\"PC\",\"promotionInType\":\"1\",\"promotionFrequency\":1,\"couponOnceNums\":5"));
        start(save("0002", ",\"promotionCode\":\"PA\",\"promotionInType\":\"0\""));
        call("queryCouponListBySkuCode.json", session("plat"), "skuNo", "SKU1").andExpect(jsonPath("$.length()").value(1))
                .andExpect(jsonPath("$[0].promotionCode").value("PC")).andExpect(jsonPath("$[0].couponOnceNumd").value(0));
        call("queryPromotionListByGoodsCode.json", session("plat"), "skuNo", "SKU1").andExpect(jsonPath("$.length()").value(1))
                .andExpect(jsonPath("$[0].promotionCode").value("PA"));
        call("/web/pm/usercoupon/saveUsercoupon.json", session("dealer"), "promotionCode", "PC").andExpect(jsonPath("$.success").value(true));
    }
}
