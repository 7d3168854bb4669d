package cn.com.qj.bff.controller.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

class UserCouponConTest extends PromotionTestBase {

    static final String URL = "/web/pm/usercoupon/";

    private JSONObject coupon(String action, String... params) throws Exception {
        return call(URL + action, params);
    }

    /** a coupon of the promotion forwarded to the buyer, with more fields as name/value pairs; its id */
    String forward(String promotionCode, String memberBcode, String... more) throws Exception {
        JSONObject domain = new JSONObject();
        domain.put("promotionCode", promotionCode);
        domain.put("memberBcode", memberBcode);
        domain.put("memberBname", "Buyer");
        for (int i = 0; i + 1 < more.length; i += 2) {
            domain.put(more[i], more[i + 1]);
        }
        JSONObject saved = coupon("saveForwardUserCoupon.json", "pmUserCouponDomainStr", domain.toJSONString());
        assertEquals(true, saved.get("success"), saved.toJSONString());
        return saved.getString("dataObj");
    }

    @Test
    void aGivenCouponIsReadInEachFormEditedAndDeleted() throws Exception {
        promotion("UC-1", 1, 1, 0);
        JSONObject given = coupon("saveUsercoupon.json", "promotionCode", "UC-1");
        assertEquals(true, given.get("success"));
        String id = given.getJSONArray("dataObj").getString(0);
        for (String action : new String[] {"getUsercoupon.json", "getUsercouponDiscount.json", "getUsercouponCasheQuivalent.json",
                "getUsercouponCasheQuivalentInfo.json", "getUsercouponForSub.json"}) {
            JSONObject read = coupon(action, "userCouponId", id);
            assertEquals("UC-1", read.getString("promotionCode"), action);
            assertEquals("00000000", read.getString("tenantCode"), action);
        }

        String other = forward("UC-2", "M2");
        coupon("updateUsercoupon.json", "usercouponId", other, "memberBname", "Buyer Two");
        JSONObject read = coupon("getUsercoupon.json", "userCouponId", other);
        assertEquals("Buyer Two", read.getString("memberBname"));
        assertEquals("M2", read.getString("memberBcode"));

        coupon("updateUsercouponState.json", "userCouponId", other, "dataState", "1", "oldDataState", "0");
        assertEquals(1, coupon("getUsercoupon.json", "userCouponId", other).getIntValue("dataState"));

        coupon("deleteUsercoupon.json", "userCouponId", other);
        assertNull(coupon("getUsercoupon.json", "userCouponId", other));
    }

    @Test
    void theListsOfBuyerPlatformUserAndRuleFindTheCoupons() throws Exception {
        forward("UC-3", "M1", "pbCode", "0003");
        forward("UC-3", "M9", "pbCode", "0003");
        assertEquals(1, coupon("queryUsercouponPageForC.json", "promotionCode", "UC-3", "dataState", "-1").getIntValue("total"));
        assertEquals(1, coupon("queryUsercouponPageForPlat.json", "promotionCode", "UC-3", "memberBcode", "M9").getIntValue("total"));
        assertEquals(1, coupon("queryUsercouponByUser.json", "promotionCode", "UC-3").getIntValue("total"));
        assertEquals(1, coupon("queryUsercouponByUserRule.json", "promotionCode", "UC-3").getIntValue("total"));
        assertEquals(1, coupon("queryUsercouponForUser.json", "promotionCode", "UC-3", "userinfoCode", "M9").getIntValue("total"));
        for (String action : new String[] {"queryUsercouponPage.json", "queryUsercouponPageDiscount.json", "queryUsercouponUser.json",
                "queryUsercouponPageCasheQuivalent.json", "queryUsercouponPageCasheQuivalentList.json"}) {
            assertEquals(2, coupon(action, "promotionCode", "UC-3").getIntValue("total"), action);
        }
        assertNull(coupon("queryUsercouponForUser.json", "promotionCode", "UC-3"));
        session = null;
        assertNull(coupon("queryUsercouponPageCasheQuivalentList.json", "promotionCode", "UC-3"));
    }

    @Test
    void theCountsSplitTheBuyersCouponsOfTheirTypeByState() throws Exception {
        forward("UC-4", "M1", "pbCode", "0002"); // of another type: in neither count
        for (String pbCode : new String[] {"0004", "0021"}) { // a full-reduction coupon, a red packet
            forward("UC-4", "M1", "pbCode", pbCode);
            coupon("updateUsercouponState.json", "userCouponId", forward("UC-4", "M1", "pbCode", pbCode), "dataState", "1", "oldDataState", "0");
            for (String state : new String[] {"2", "-1"}) { // expired, and withdrawn: both count as expired where the states are listed
                coupon("updateUsercouponState.json", "userCouponId", forward("UC-4", "M1", "pbCode", pbCode), "dataState", state,
                        "oldDataState", "0");
            }
        }
        for (String action : new String[] {"queryUsercouponNember.json", "queryUsercouponRedNember.json"}) {
            JSONObject counts = coupon(action, "promotionCode", "UC-4").getJSONObject("dataMap");
            assertEquals(1, counts.getIntValue("notused"), action);
            assertEquals(1, counts.getIntValue("alreadyused"), action);
            assertEquals(action.contains("Red") ? 1 : 2, counts.getIntValue("expired"), action);
        }
    }

    /** a promotion saved through the program: coupons per buyer, coupons in all, coupons taken */
    private void promotion(String promotionCode, int frequency, int nums, int numd) throws Exception {
        JSONObject saved = call("/web/pm/promotion/savePromotion.json", "paramStr", "{\"promotionCode\":\"" + promotionCode
                + "\",\"pbCode\":\"0002\",\"promotionFrequency\":" + frequency + ",\"couponOnceNums\":" + nums
                + ",\"couponOnceNumd\":" + numd + "}");
        assertEquals(true, saved.get("success"), saved.toJSONString());
    }

    @Test
    void givingNeedsAUserAndAPromotionNotYetGivenOut() throws Exception {
        // all of its coupons are taken
        promotion("UC-5", 0, 1, 2);
        assertEquals("已领完", coupon("saveUsercoupon.json", "promotionCode", "UC-5").getString("msg"));
        // at most promotionFrequency per buyer
        promotion("UC-6", 2, 9, 2);
        assertEquals("已领完", coupon("saveUsercoupon.json", "promotionCode", "UC-6").getString("msg"));
        promotion("UC-7", 2, 9, 1);
        assertEquals(true, coupon("saveUsercoupon.json", "promotionCode", "UC-7").get("success"));

        assertEquals("参数不能为空", coupon("saveForwardUserCoupon.json").getString("msg"));
        assertEquals("error", coupon("deleteUsercoupon.json").getString("errorCode"));
        assertEquals("error", coupon("updateUsercouponState.json").getString("errorCode"));
        assertNull(coupon("getUsercoupon.json"));
        session = null;
        assertEquals("请登录", coupon("saveUsercoupon.json", "promotionCode", "UC-1").getString("msg"));
        assertEquals("请登录", coupon("saveForwardUserCoupon.json", "pmUserCouponDomainStr", "{\"promotionCode\":\"UC-1\"}").getString("msg"));
        assertNull(coupon("getUsercouponCasheQuivalentInfo.json", "userCouponId", "1"));
    }

    @Test
    void aClaimGivesTheBuyerACouponOfThePromotionUntilAllAreTaken() throws Exception {
        JSONObject saved = call("/web/pm/promotion/savePromotion.json", "paramStr", "{\"promotionCode\":\"UC-9\",\"promotionName\":\"Tea coupon\","
                + "\"pbCode\":\"0004\",\"promotionInType\":\"1\",\"promotionBegintime\":\"2026-12-01 00:00:00\",\"promotionFrequency\":2}");
        assertEquals(true, saved.get("success"), saved.toJSONString());
        assertEquals(true, coupon("saveUsercoupon.json", "promotionCode", "UC-9").get("success"));
        JSONObject mine = coupon("queryUsercouponPageForC.json", "promotionCode", "UC-9", "dataState", "0").getJSONArray("list").getJSONObject(0);
        assertEquals("Tea coupon", mine.getString("promotionName"));
        assertEquals("0004", mine.getString("pbCode"));
        assertEquals("M1", mine.getString("memberBcode"));
        assertEquals("2026-12-01", mine.getString("couponStart").substring(0, 10));
        assertEquals(1, coupon("queryUsercouponNember.json", "promotionCode", "UC-9").getJSONObject("dataMap").getIntValue("notused"));

        assertEquals(true, coupon("saveUsercoupon.json", "promotionCode", "UC-9").get("success"));
        assertEquals("已领完", coupon("saveUsercoupon.json", "promotionCode", "UC-9").getString("msg"));
        assertEquals(false, coupon("saveUsercoupon.json", "promotionCode", "UC-NONE").get("success"));
        assertEquals(2, coupon("queryUsercouponNember.json", "promotionCode", "UC-9").getJSONObject("dataMap").getIntValue("notused"));
    }

    @Test
    void aCouponKeepsItsPromotionsNameTypeAndDatesReadBackAndInTheReport() throws Exception {
        String id = forward("UC-8", "M8", "promotionName", "Spring packet", "pbCode", "0021", "pbName", "红包", "couponNo", "NO-8",
                "couponStart", "2026-05-01 00:00:00", "usercouponOcode", "OC-8");
        JSONObject read = coupon("getUsercoupon.json", "userCouponId", id);
        assertEquals("0021", read.getString("pbCode"));
        assertEquals("Spring packet", read.getString("promotionName"));
        assertNull(coupon("queryUsercouponPageCasheQuivalent.json", "promotionCode", "UC-8", "exportFlag", "true", "excelTemplate", "UserCoupon"));
        HSSFRow row = exported(1).getRow(1);
        String[] cells = {"Spring packet", "红包", "NO-8", null, null, "Buyer", "2026-05-01 00:00:00", null, null, null, null, "未使用", "OC-8"};
        for (int c = 0; c < cells.length; c++) {
            if (null != cells[c]) {
                assertEquals(cells[c], row.getCell(c).getStringCellValue(), "column " + c);
            }
        }
    }
}
