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
