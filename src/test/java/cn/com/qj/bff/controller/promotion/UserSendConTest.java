package cn.com.qj.bff.controller.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

class UserSendConTest extends PromotionTestBase {

    private static final String URL = "/web/pm/userSend/";

    private JSONObject send(String action, String... params) throws Exception {
        return call(URL + action, params);
    }

    private String forward(String promotionCode) throws Exception {
        return call(UserCouponConTest.URL + "saveForwardUserCoupon.json", "pmUserCouponDomainStr",
                "{\"promotionCode\":\"" + promotionCode + "\",\"memberBcode\":\"M1\"}").getString("dataObj");
    }

    /** a send of the promotion to buyers M7 and M8, saved for approval; its id */
    private String submit(String promotionCode) throws Exception {
        call("/web/pm/promotion/savePromotion.json", "paramStr", "{\"promotionCode\":\"" + promotionCode + "\",\"pbCode\":\"0002\","
                + "\"couponOnceNums\":10,\"couponOnceNumd\":0}");
        JSONObject saved = send("saveUserSend.json", "flag", "true", "pmUserSendDomainStr", "{\"promotionCode\":\"" + promotionCode
                + "\",\"couponOnceNumso\":2,\"userSendNum\":4,\"pmUserSendlistList\":[{\"memberBcode\":\"M7\"},{\"memberBcode\":\"M8\"}]}");
        assertEquals(true, saved.get("success"), saved.toJSONString());
        JSONObject page = send("queryUserSendPage.json", "promotionCode", promotionCode);
        assertEquals(1, page.getIntValue("total"));
        return page.getJSONArray("list").getJSONObject(0).getString("userSendId");
    }

    private int coupons(String promotionCode) throws Exception {
        return call(UserCouponConTest.URL + "queryUsercouponPage.json", "promotionCode", promotionCode).getIntValue("total");
    }

    @Test
    void aSendIsSavedReadEditedApprovedAndDeleted() throws Exception {
        String id = submit("US-2");
        JSONObject read = send("getUserSend.json", "pmUserSendId", id);
        assertEquals("M1", read.getString("memberCode"));
        assertEquals("00000000", read.getString("tenantCode"));
        assertEquals(2, read.getJSONArray("pmUserSendlistList").size());

        send("updateUserSend.json", "userSendId", id, "channelName", "Shop channel");
        assertEquals("Shop channel", send("getUserSend.json", "pmUserSendId", id).getString("channelName"));

        assertEquals(true, send("updateUserSendStateApproved.json", "pmUserSendId", id).get("success"));
        assertEquals(1, send("getUserSend.json", "pmUserSendId", id).getIntValue("dataState"));
        assertEquals(4, coupons("US-2"));
        assertEquals(2, call(UserCouponConTest.URL + "queryUsercouponPageForPlat.json", "promotionCode", "US-2", "memberBcode", "M7",
                "dataState", "0").getIntValue("total"));
        assertEquals("4", send("couponStatistics.json", "promotionCode", "US-2").getJSONObject("dataObj").getString("distribution"));

        send("deleteUserSend.json", "pmUserSendId", id);
        assertNull(send("getUserSend.json", "pmUserSendId", id));
    }

    @Test
    void aRefusedSendGivesNothingAndASendWithoutAuditGivesAtOnce() throws Exception {
        String id = submit("US-3");
        assertEquals(true, send("updateUserSendStateRefuse.json", "pmUserSendId", id, "memo", "no").get("success"));
        assertEquals(2, send("getUserSend.json", "pmUserSendId", id).getIntValue("dataState"));
        assertEquals(0, coupons("US-3"));
        send("updateUserSendState.json", "pmUserSendId", id, "dataState", "0", "oldDataState", "2");
        assertEquals(0, send("getUserSend.json", "pmUserSendId", id).getIntValue("dataState"));

        call("/web/pm/promotion/savePromotion.json", "paramStr", "{\"promotionCode\":\"US-4\",\"couponOnceNums\":10,\"couponOnceNumd\":0}");
        assertEquals(true, send("saveUserSend.json", "pmUserSendDomainStr", "{\"promotionCode\":\"US-4\",\"couponOnceNumso\":1,"
                + "\"pmUserSendlistList\":[{\"memberBcode\":\"M7\",\"userSendOcode2\":\"3\"},{\"memberBcode\":\"M8\"}]}").get("success"));
        assertEquals(4, coupons("US-4"));
    }

    @Test
    void recoveryTakesBackTheUnusedCouponsOfThePromotionAndTheStatisticsCountThem() throws Exception {
        forward("US-1");
        forward("US-1");
        String used = forward("US-1");
        call(UserCouponConTest.URL + "updateUsercouponState.json", "userCouponId", used, "dataState", "1", "oldDataState", "0");

        JSONObject statistics = send("couponStatistics.json", "promotionCode", "US-1").getJSONObject("dataObj");
        assertEquals("0", statistics.getString("distribution"));
        assertEquals(2, statistics.getIntValue("recovery"));

        assertEquals(true, send("updateUserSendRecovery.json", "promotionCode", "US-1").get("success"));
        assertEquals(2, call(UserCouponConTest.URL + "queryUsercouponPage.json", "promotionCode", "US-1", "dataState", "2")
                .getIntValue("total"));
        assertEquals(1, call(UserCouponConTest.URL + "getUsercoupon.json", "userCouponId", used).getIntValue("dataState"));
        assertEquals(0, send("couponStatistics.json", "promotionCode", "US-1").getJSONObject("dataObj").getIntValue("recovery"));
    }

    @Test
    void aSendNeedsItsPromotionAndAnApprovalIsNotRepeated() throws Exception {
        assertEquals("null", send("saveUserSend.json").getString("msg"));
        assertEquals("promotionByCode is nuFVll", send("saveUserSend.json", "pmUserSendDomainStr",
                "{\"promotionCode\":\"US-NONE\",\"couponOnceNumso\":1}").getString("msg"));

        assertEquals("数据有误", send("updateUserSendStateApproved.json", "pmUserSendId", "999").getString("msg"));
        assertEquals("请勿重复操作", send("updateUserSendStateApproved.json", "pmUserSendId", "999").getString("msg"));

        assertEquals("error", send("updateUserSendStateApproved.json").getString("errorCode"));
        assertEquals("error", send("updateUserSendStateRefuse.json").getString("errorCode"));
        assertEquals("error", send("updateUserSendState.json").getString("errorCode"));
        assertEquals("error", send("updateUserSendRecovery.json").getString("errorCode"));
        assertEquals("error", send("couponStatistics.json").getString("errorCode"));
        assertEquals("error", send("deleteUserSend.json").getString("errorCode"));
        assertNull(send("getUserSend.json"));
        assertEquals(0, send("queryUserSendPage.json", "promotionCode", "US-NONE").getIntValue("total"));
    }
}
