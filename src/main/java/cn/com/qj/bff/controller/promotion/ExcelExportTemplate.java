/*
 * Builds the column definitions for the promotion, coupon, goods, order and channel Excel exports.
 * Each public static method returns a new list of two-key maps: "showName" holds the Chinese
 * header text, and "dataName" holds the key of the backend field for that column, as the inline
 * comments say. The list keeps the order in which the add calls run, so moving an add call moves
 * that definition for any caller that iterates the list. The class has no fields and no shared
 * state, and no method calls another, so calls need no particular order. Each call allocates a
 * fresh ArrayList and fresh HashMaps, so a caller can change its result without affecting later
 * calls.
 */
package cn.com.qj.bff.controller.promotion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExcelExportTemplate {

    /**
     * 渠道费用台账明细报表
     */
    public static List<Map<String, Object>> covertPmOcUsageStatisticsExcelParam() {
        // Collects the definitions in insertion order. This report yields 4 entries, from channel
        // name through discount amount.
        List<Map<String, Object>> mapList = new ArrayList<>();
        // The map created here becomes the first column. Each later column needs its own new map,
        // because putting "showName" and "dataName" into this one again would overwrite both keys
        // and leave the list holding one map four times, all showing the last column.
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("showName", "渠道名称");
        // Every value put in this class is a String literal even though the map type allows any
        // Object, so a caller that reads "showName" or "dataName" as a String gets no cast failure
        // from these entries.
        paramMap.put("dataName", "memberBname");
        // add stores a reference to paramMap, not a copy. That is why the variable is pointed at a
        // new map before the next column is filled.
        mapList.add(paramMap);

        // Each later column follows the same three steps: new map, two puts, add. Leaving out the
        // first step would change the entry that was already added.
        paramMap = new HashMap<>();
        paramMap.put("showName", "使用时间");
        // gmtCreate backs the usage-time column here and in the MjMz variant below, and the
        // collection-time column in the coupon claim report.
        paramMap.put("dataName", "gmtCreate");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "优惠金额");
        // contractSettlPmoney is used by this report only within the class.
        paramMap.put("dataName", "contractSettlPmoney");
        mapList.add(paramMap);

        // Returns the ArrayList itself rather than a read-only view, so callers can append or
        // reorder columns.
        return mapList;
    }

    /**
     * 渠道费用台账明细报表
     */
    public static List<Map<String, Object>> covertPmOcUsageStatisticsMjMzExcelParam() {
        // Collects 7 definitions. Compared with the report above, it adds activity code, activity
        // name, channel code and usage state, and drops the discount amount, so 4 - 1 + 4 = 7.
        List<Map<String, Object>> mapList = new ArrayList<>();
        // The map from this declaration becomes the first column, activity code.
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("showName", "活动编码");
        // contractSettlOpno fills the activity-code column here. The other activity- and
        // promotion-code columns in this class read promotionCode.
        paramMap.put("dataName", "contractSettlOpno");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "活动名称");
        paramMap.put("dataName", "promotionName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "渠道名称");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "渠道编码");
        // memberCode is the channel-code key here. The coupon redemption report uses the same key
        // for the distributor number.
        paramMap.put("dataName", "memberCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "使用时间");
        paramMap.put("dataName", "gmtCreate");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "使用状态");
        // The usage-state column reads dataState1, not the dataState key that the other state
        // columns in this class read.
        paramMap.put("dataName", "dataState1");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        // Order number comes last here. In the plain channel fee report it is third, before the
        // discount amount.
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 优惠券领用明细报表
     */
    public static List<Map<String, Object>> covertreExcelParam() {
        // Builds the 13 coupon-claim detail definitions, from coupon name down to order number.
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap = new HashMap<>();
        paramMap.put("showName", "优惠券名称");
        // 后台字段dataName
        paramMap.put("dataName", "promotionName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "优惠券类型");
        // pbName carries the coupon type here and in the discount, full-reduction and home-page
        // full-return reports.
        paramMap.put("dataName", "pbName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "优惠券编码");
        // couponNo is used by this report only.
        paramMap.put("dataName", "couponNo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "优惠金额");
        // discAmount is the discount-amount column here. The two promotion reports below put the
        // same key under the total-count header, so one field key can back columns with different
        // labels.
        paramMap.put("dataName", "discAmount");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "优惠说明");
        paramMap.put("dataName", "discName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "所属账户");
        // memberBname is labeled owning account here. Elsewhere the same key is labeled channel
        // name, distributor name or store name.
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "优惠券开始时间");
        // The coupon validity period and the claim window take two columns each, start then end,
        // and each column is bound to its own key.
        paramMap.put("dataName", "couponStart");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "优惠券结束时间");
        paramMap.put("dataName", "couponEnd");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "领取开始时间");
        paramMap.put("dataName", "receiveStart");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "领取结束时间");
        paramMap.put("dataName", "receiveEnd");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "领用时间");
        paramMap.put("dataName", "gmtCreate");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "优惠券状态");
        // Coupon state reads dataState, the key most state columns in this class use.
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单编号");
        // usercouponOcode is also the order-number key of the coupon redemption report, so both
        // exports read the same field.
        paramMap.put("dataName", "usercouponOcode");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 优惠明细报表
     */
    public static List<Map<String, Object>> covertreActiveDetailedExcelParam() {
        // Builds the 13 promotion-detail definitions. The first ten match the coupon report's
        // first ten in header and order. The only key that differs is distributor name: memberName
        // here, memberBname there.
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap = new HashMap<>();
        paramMap.put("showName", "分销商名称");
        // 后台字段dataName
        paramMap.put("dataName", "memberName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "促销名称");
        paramMap.put("dataName", "promotionName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "促销编号");
        paramMap.put("dataName", "promotionCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "促销类型");
        // promotionInType is the promotion-type key here and in the coupon report. The redemption
        // report uses discType under the same header.
        paramMap.put("dataName", "promotionInType");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "促销规则");
        paramMap.put("dataName", "discName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "领取/发放开始时间");
        // The claim/issue window reads promotionBegintime and promotionEndtime. The validity
        // window after it reads discStart and discEnd.
        paramMap.put("dataName", "promotionBegintime");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "领取/发放结束时间");
        paramMap.put("dataName", "promotionEndtime");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "有效期开始时间");
        paramMap.put("dataName", "discStart");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "有效期结束时间");
        paramMap.put("dataName", "discEnd");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "总张数/次数");
        paramMap.put("dataName", "discAmount");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // The 0-means-unlimited rule lives only in the header text. Nothing in this class reads or
        // translates the promotionFrequency value.
        paramMap.put("showName", "单个ID限购张数/次数(0不限次数)");
        paramMap.put("dataName", "promotionFrequency");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "券领取数量");
        // couponOnceNumd is a different map key from couponOnceNums, which the discount and agile
        // reports use.
        paramMap.put("dataName", "couponOnceNumd");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "状态");
        // The state column closes this list at 13 entries.
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 优惠券报表
     */
    public static List<Map<String, Object>> covertreActiveExcelParam() {
        // Builds the 14 coupon-report definitions. They share the detail report's first ten
        // headers and end with the state column.
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap = new HashMap<>();
        paramMap.put("showName", "分销商名称");
        // 后台字段dataName
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "促销名称");
        paramMap.put("dataName", "promotionName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "促销编号");
        paramMap.put("dataName", "promotionCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "促销类型");
        paramMap.put("dataName", "promotionInType");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "促销规则");
        paramMap.put("dataName", "discName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "领取/发放开始时间");
        paramMap.put("dataName", "promotionBegintime");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "领取/发放结束时间");
        paramMap.put("dataName", "promotionEndtime");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "有效期开始时间");
        paramMap.put("dataName", "discStart");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "有效期结束时间");
        paramMap.put("dataName", "discEnd");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "总张数/次数");
        // Total count reads discAmount, matching the detail report.
        paramMap.put("dataName", "discAmount");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "单个ID限购张数/次数");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "券领取数量");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "券使用数量");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "状态");
        // State is the last of the 14 entries.
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 优惠券核销报表
     */
    public static List<Map<String, Object>> covertOrderNewHeadExcelParam() {
        // Builds the 13 coupon-redemption definitions. Name and number columns for the distributor
        // and then the store come before the promotion columns.
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap = new HashMap<>();
        paramMap.put("showName", "分销商名称");
        // 后台字段dataName
        paramMap.put("dataName", "memberName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "分销商编号");
        paramMap.put("dataName", "memberCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "门店名称");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "门店编号");
        paramMap.put("dataName", "memberBcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "促销名称");
        paramMap.put("dataName", "promotionName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "促销编号");
        paramMap.put("dataName", "promotionCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "促销类型");
        // discType backs the promotion-type column here, unlike the promotionInType key of the two
        // promotion reports above.
        paramMap.put("dataName", "discType");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "促销规则");
        paramMap.put("dataName", "discName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "核销金额（元）");
        // usercouponAmt goes under a header that says yuan. No unit conversion happens in this
        // class.
        paramMap.put("dataName", "usercouponAmt");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单号");
        // The order-number column reads usercouponOcode, the same key as the order-number column
        // of the claim report.
        paramMap.put("dataName", "usercouponOcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "下单时间");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单金额（元）");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 特价折扣报表
     */
    public static List<Map<String, Object>> covertPromotionDiscountExcelParam() {
        // Builds the 8 definitions of the special-price discount report. The headers and keys
        // match the full-reduction report below in the same order, but each method builds its own
        // list, so editing one leaves the other unchanged.
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap = new HashMap<>();
        paramMap.put("showName", "促销名称");
        // 后台字段dataName
        paramMap.put("dataName", "promotionName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "促销规则");
        paramMap.put("dataName", "discName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "优惠券名称");
        paramMap.put("dataName", "promotionName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "优惠券总数量");
        // couponOnceNums is the total coupon quantity here and the total marketing purchase limit
        // in the agile full-reduction report.
        paramMap.put("dataName", "couponOnceNums");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "优惠券类型");
        paramMap.put("dataName", "pbName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "发放（领取）时间");
        // lTime and YTime are the keys for issue time and validity period. They are used as
        // written, the capital Y included.
        paramMap.put("dataName", "lTime");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "优惠券有效期");
        paramMap.put("dataName", "YTime");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 满减特惠报表
     */
    public static List<Map<String, Object>> covertPromotionPreferenceExcelParam() {
        // Builds the full-reduction special-offer definitions: 8 entries, the same in header and
        // key as the special-price discount report above.
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap = new HashMap<>();
        paramMap.put("showName", "促销名称");
        // 后台字段dataName
        paramMap.put("dataName", "promotionName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "促销规则");
        paramMap.put("dataName", "discName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "优惠券名称");
        // As in the discount report, the coupon-name column repeats the promotionName key of the
        // first column.
        paramMap.put("dataName", "promotionName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "优惠券总数量");
        paramMap.put("dataName", "couponOnceNums");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "优惠券类型");
        paramMap.put("dataName", "pbName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "发放（领取）时间");
        paramMap.put("dataName", "lTime");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "优惠券有效期");
        // YTime is also the validity key of the red-envelope report.
        paramMap.put("dataName", "YTime");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 赠送红包报表
     */
    public static List<Map<String, Object>> covertPromotionEnvelopeExcelParam() {
        // Builds the 19 red-envelope order definitions, the longest list here after the
        // order-tracking report's 28.
        List<Map<String, Object>> mapList = new ArrayList<>();
        // The map from this declaration becomes the order-number column.
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("showName", "订单号");
        // 后台字段dataName
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单状态");
        // dataState is labeled order state here. Most other reports label it state or coupon
        // state.
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "付款时间");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "门店用户名");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "门店名称");
        // memberCname is the store-name key in this report. The goods and settlement exports use
        // it for the supplier or merchant name.
        paramMap.put("dataName", "memberCname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "手机号");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "微信订单号");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单类型");
        // contractType fills the order-type column and is used by no other report here.
        paramMap.put("dataName", "contractType");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "红包名称");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "红包描述");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "有效期 ");
        paramMap.put("dataName", "YTime");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "红包单价");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "积分");
        // pricesetRefrice backs the points column and is used by this report only.
        paramMap.put("dataName", "pricesetRefrice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "数量");
        // goodsNum is the quantity here. The agile special-price goods list uses the same key for
        // the case count.
        paramMap.put("dataName", "goodsNum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单总金额");
        // contractInmoney is the order-total key and is used by this report only.
        paramMap.put("dataName", "contractInmoney");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "实收总金额");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "积分总额");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "实扣总积分");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "买家备注");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 首页满返售卖数据
     */
    public static List<Map<String, Object>> covertPromotionPageFullSubRollExcelParam() {
        // Builds the 11 definitions for the home-page full-return sales data, from promotion code
        // to state.
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("showName", "促销编码");
        // 后台字段dataName
        paramMap.put("dataName", "promotionCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "促销名称");
        paramMap.put("dataName", "promotionName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "优惠券类型");
        paramMap.put("dataName", "pbName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "促销类型");
        // sendtype is the promotion-type key in this report only.
        paramMap.put("dataName", "sendtype");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "发起部门");
        // departShortname and classtreeShopname, for the initiating department and goods category,
        // also appear in the agile full-reduction and special-price promotion reports.
        paramMap.put("dataName", "departShortname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品分类");
        paramMap.put("dataName", "classtreeShopname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "促销规则");
        paramMap.put("dataName", "discName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "领用限制");
        // promotionFrequencyCouponOnceNums, receiveStartReceiveEnd and
        // promotionBegintimePromotionEndtime are each one literal key string. Nothing in this
        // class splits or joins them.
        paramMap.put("dataName", "promotionFrequencyCouponOnceNums");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "发放(领取)时间");
        paramMap.put("dataName", "receiveStartReceiveEnd");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "优惠券有效期");
        paramMap.put("dataName", "promotionBegintimePromotionEndtime");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 敏捷--满减促销
     */
    public static List<Map<String, Object>> covertPromotionBargainPriceMJCXExportExcelParam() {
        // Builds the 13 definitions of the agile full-reduction promotion. The special-price list
        // below is this list without the rule, total limit, per-ID limit and reduction-type
        // columns, so 13 - 4 = 9.
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("showName", "促销编码");
        // 后台字段dataName
        paramMap.put("dataName", "promotionCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "促销名称");
        paramMap.put("dataName", "promotionName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "促销规则");
        paramMap.put("dataName", "discName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "发起部门");
        paramMap.put("dataName", "departShortname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品分类");
        paramMap.put("dataName", "classtreeShopname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "总营销限购数");
        // The total marketing purchase limit reads couponOnceNums, the key the discount reports
        // use for total coupon quantity.
        paramMap.put("dataName", "couponOnceNums");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "每个id购买限额");
        // promotionFrequency is the per-ID purchase limit here. In the promotion detail report it
        // is the per-ID limit whose header says 0 means unlimited.
        paramMap.put("dataName", "promotionFrequency");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品数量");
        // rangListSize is used as written for the goods-count column, here and in the
        // special-price list.
        paramMap.put("dataName", "rangListSize");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "立减类型");
        // condConstraint fills the reduction-type column and is used by this report only.
        paramMap.put("dataName", "condConstraint");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "OA号");
        // promotionOcode is the OA-number key in both promotion exports.
        paramMap.put("dataName", "promotionOcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "开始时间");
        // The start and end times read receiveStart and receiveEnd. The coupon claim report labels
        // the same keys as claim start and claim end.
        paramMap.put("dataName", "receiveStart");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "结束时间");
        paramMap.put("dataName", "receiveEnd");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 特价--特价促销
     */
    public static List<Map<String, Object>> covertPromotionBargainPriceExportExcelParam() {
        // Builds the 9 special-price promotion definitions. Their order matches that of the agile
        // full-reduction list.
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("showName", "促销编码");
        // 后台字段dataName
        paramMap.put("dataName", "promotionCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "促销名称");
        paramMap.put("dataName", "promotionName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "发起部门");
        paramMap.put("dataName", "departShortname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品分类");
        paramMap.put("dataName", "classtreeShopname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品数量");
        paramMap.put("dataName", "rangListSize");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "OA号");
        paramMap.put("dataName", "promotionOcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "开始时间");
        paramMap.put("dataName", "receiveStart");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "结束时间");
        paramMap.put("dataName", "receiveEnd");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "状态");
        paramMap.put("dataName", "dataState");
        // State closes this list at 9 entries.
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 商品跟踪
     */
    public static List<Map<String, Object>> covertGoodsTrackReportExcelParam() {
        // Builds the 15 goods-tracking definitions: promotion code and name, a category, product
        // name, SKU code and barcode, two prices, three category levels, then four cost-sharing
        // columns (2+1+3+2+3+4 = 15).
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("showName", "活动编号");
        // 后台字段dataName
        paramMap.put("dataName", "promotionCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "活动名称");
        paramMap.put("dataName", "promotionName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "分类");
        paramMap.put("dataName", "classtreeName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "产品名称");
        paramMap.put("dataName", "pprlOpname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品编码");
        paramMap.put("dataName", "skuNo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品条码");
        paramMap.put("dataName", "skuBarcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "预售价");
        // discountAmount1 is the presale price here and in the presale goods list, and the special
        // price in the agile special-price goods list.
        paramMap.put("dataName", "discountAmount1");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "零售价");
        // 后台字段dataName
        paramMap.put("dataName", "pricesetAsprice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "大类");
        // The big, middle and small category columns read classtreeName1, classtreeName2 and
        // classtreeName3. These keys are separate from the classtreeName category column above.
        paramMap.put("dataName", "classtreeName1");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "中类");
        paramMap.put("dataName", "classtreeName2");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "小类");
        paramMap.put("dataName", "classtreeName3");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "费用承担方");
        // The four cost-sharing keys, UndertakerCode, UndertakerName, promotionMolingType and
        // promotionPamtMoney, end both this list and the order-tracking list. The capitalised
        // Undertaker keys are used exactly as written.
        paramMap.put("dataName", "UndertakerCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "承担方名称");
        paramMap.put("dataName", "UndertakerName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "费用分摊方式");
        paramMap.put("dataName", "promotionMolingType");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "分摊费用");
        paramMap.put("dataName", "promotionPamtMoney");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 订单跟踪
     */
    public static List<Map<String, Object>> covertOrderTrackReportExcelParam() {
        // Builds the largest list in the class, 28 order-tracking definitions. It covers order and
        // promotion identity, franchisee, region and store, goods and prices, quantities at each
        // approval stage, and cost sharing.
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("showName", "预售订单编号");
        // 后台字段dataName
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "预售活动编号");
        paramMap.put("dataName", "promotionCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "预售活动名称");
        paramMap.put("dataName", "promotionName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "定金百分比 % ");
        // promotionPamt fills the deposit-percentage column. No percentage arithmetic happens in
        // this class; the % sign exists only in the header text.
        paramMap.put("dataName", "promotionPamt");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "活动类型");
        // promotionActcode is the activity-type key here and in the store effect tracking report.
        paramMap.put("dataName", "promotionActcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "加盟商编号");
        // userName backs the franchisee-number column and is used by this report only.
        paramMap.put("dataName", "userName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "区域");
        paramMap.put("dataName", "areaName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "门店名称");
        // memberName is the store name here, but the distributor name in the promotion detail and
        // redemption reports.
        paramMap.put("dataName", "memberName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品编码");
        paramMap.put("dataName", "skuNo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品条码");
        paramMap.put("dataName", "skuBarcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "规格");
        paramMap.put("dataName", "skuName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品单价");
        paramMap.put("dataName", "contractGoodsPrice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "小计");
        paramMap.put("dataName", "contractGoodsMoney");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "下单数量");
        // Each quantity column, from order count to unapproved count, has its own key. This class
        // derives none of them from the others.
        paramMap.put("dataName", "goodsCamount");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "正式库存量");
        // goodsSupplynum is the formal stock here and the stock column in all three goods-list
        // exports.
        paramMap.put("dataName", "goodsSupplynum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "已批待付款");
        paramMap.put("dataName", "goodsNumSumBefore");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "已批待发货");
        paramMap.put("dataName", "goodsSendNumSumNo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "已发数量");
        paramMap.put("dataName", "goodsSendNumSum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "未批数量");
        paramMap.put("dataName", "goodsNumSumNo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "品牌");
        paramMap.put("dataName", "brandName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "大类名称");
        // pntreeName backs the big-category-name column here and the type column in the goods
        // export.
        paramMap.put("dataName", "pntreeName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "小类名称");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "预计到货时间");
        paramMap.put("dataName", "pprlOpcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "费用承担方");
        paramMap.put("dataName", "UndertakerCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "承担方名称");
        paramMap.put("dataName", "UndertakerName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "费用分摊方式");
        paramMap.put("dataName", "promotionMolingType");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "分摊费用");
        paramMap.put("dataName", "promotionPamtMoney");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 门店跟踪
     */
    public static List<Map<String, Object>> covertUserTrackReportExcelParam() {
        // Builds the 5 store-tracking definitions: store dimension, participation flag, region,
        // store name and store code.
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("showName", "门店维度");
        // 后台字段dataName
        paramMap.put("dataName", "pptlType");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "是否参加活动");
        paramMap.put("dataName", "pprlTerm");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "区域");
        // provinceName is labeled region here and area in the coverage report. The store effect
        // report reads areaName for its region column.
        paramMap.put("dataName", "provinceName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "门店名称");
        paramMap.put("dataName", "pptlName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "门店编码");
        // The store-code column reads userCode, as it does in the store effect report.
        paramMap.put("dataName", "userCode");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 门店效果跟踪
     */
    public static List<Map<String, Object>> covertUserDetailTrackReportExcelParam() {
        // Builds the 8 store-effect definitions, from activity type through province and city.
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("showName", "活动类型");
        // 后台字段dataName
        paramMap.put("dataName", "promotionActcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "活动编号");
        paramMap.put("dataName", "promotionCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "活动名称");
        paramMap.put("dataName", "promotionName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "区域");
        paramMap.put("dataName", "areaName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "门店编码");
        paramMap.put("dataName", "userCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "门店名称");
        paramMap.put("dataName", "pptlName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "省");
        // The province and city columns read provinceCode and cityCode. Nothing in this class
        // turns codes into names.
        paramMap.put("dataName", "provinceCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "市");
        paramMap.put("dataName", "cityCode");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 门店覆盖跟踪
     */
    public static List<Map<String, Object>> covertUserMessTrackReportExcelParam() {
        // Builds the 5 store-coverage definitions. Compared with the store-tracking list, it
        // relabels the region column, reads the store code from targetCode instead of userCode,
        // and puts the code column before the name column.
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("showName", "门店维度");
        // 后台字段dataName
        paramMap.put("dataName", "pptlType");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "是否参加活动");
        paramMap.put("dataName", "pprlTerm");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "地区");
        paramMap.put("dataName", "provinceName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "门店编码");
        // targetCode is the store-code key in this report only.
        paramMap.put("dataName", "targetCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "门店名称");
        paramMap.put("dataName", "pptlName");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 商品跟踪
     */
    public static List<Map<String, Object>> covertRangeListTrackReportExcelParam() {
        // Builds the 8 range-list goods-tracking definitions: SKU code, barcode, name,
        // participation flag and four cost-sharing columns.
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("showName", "商品编码");
        // 后台字段dataName
        paramMap.put("dataName", "skuNo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品条码");
        // The barcode column reads goodsShowno here. The goods-tracking report above reads
        // skuBarcode for its barcode column.
        paramMap.put("dataName", "goodsShowno");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "pprlOpname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "是否参与");
        // pprlTerm is the participation key, shared with the store-tracking and store-coverage
        // reports.
        paramMap.put("dataName", "pprlTerm");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "费用承担方");
        // The cost-sharing columns read the promotionSavg keys in the order Otype, OtypeName,
        // Rtype, RtypeName. The goods- and order-tracking reports read Undertaker keys instead.
        paramMap.put("dataName", "promotionSavgOtype");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "承担方名称");
        paramMap.put("dataName", "promotionSavgOtypeName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "费用分摊方式");
        paramMap.put("dataName", "promotionSavgRtype");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "分摊费用");
        paramMap.put("dataName", "promotionSavgRtypeName");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 敏捷促销商品跟踪
     */
    public static List<Map<String, Object>> covertRangeListTrackReportTJCXExcelParam() {
        // Builds the 13 agile special-price goods definitions. They are the range-list columns
        // with five price and limit columns inserted between name and participation, so 8 + 5 =
        // 13.
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("showName", "商品编码");
        // 后台字段dataName
        paramMap.put("dataName", "skuNo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品条码");
        paramMap.put("dataName", "goodsShowno");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "pprlOpname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "特价");
        // discountAmount1 is the special price. discountAmount, further down, is a different key
        // holding the per-goods total limit.
        paramMap.put("dataName", "discountAmount1");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "起订量");
        // goodsMinnum, the minimum-order quantity, is shared with the presale goods list.
        paramMap.put("dataName", "goodsMinnum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "箱包数");
        paramMap.put("dataName", "goodsNum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "每个门店限购每种商品的数量(0表示不限购)");
        // couponOnceUnum fills the per-store limit, where the header says 0 means unlimited. No
        // code here reads or checks the value.
        paramMap.put("dataName", "couponOnceUnum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "每种商品参与特价的总限购数(0表示不限购)");
        // 后台字段dataName
        paramMap.put("dataName", "discountAmount");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "是否参与");
        paramMap.put("dataName", "pprlTerm");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "费用承担方");
        paramMap.put("dataName", "promotionSavgOtype");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "承担方名称");
        paramMap.put("dataName", "promotionSavgOtypeName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "费用分摊方式");
        paramMap.put("dataName", "promotionSavgRtype");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "分摊费用");
        paramMap.put("dataName", "promotionSavgRtypeName");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 敏捷促销预售-预售商品列表
     */
    public static List<Map<String, Object>> covertRangeListTrackReportYSExcelParam() {
        // Builds the 9 presale goods definitions. From the agile list it keeps SKU code, name,
        // price, minimum order and per-store limit, drops the barcode, case count, total limit and
        // participation columns, and ends with the same four cost-sharing columns.
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("showName", "商品编码");
        // 后台字段dataName
        paramMap.put("dataName", "skuNo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "pprlOpname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "预售价");
        // discountAmount1 is labeled presale price here. The agile list labels the same key
        // special price.
        paramMap.put("dataName", "discountAmount1");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "起订量");
        paramMap.put("dataName", "goodsMinnum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "每个门店限购每种商品的数量(0表示不限购)");
        paramMap.put("dataName", "couponOnceUnum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "费用承担方");
        // These cost-sharing columns match the two range-list reports above in header and key.
        paramMap.put("dataName", "promotionSavgOtype");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "承担方名称");
        paramMap.put("dataName", "promotionSavgOtypeName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "费用分摊方式");
        paramMap.put("dataName", "promotionSavgRtype");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "分摊费用");
        paramMap.put("dataName", "promotionSavgRtypeName");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 平台商品列表导出
     */
    public static List<Map<String, Object>> covertResourGoodsExcelParam() {
        // Builds the 12 platform goods-list definitions: goods identity, brand, category, spec,
        // supplier, two prices, stock and modified time.
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("showName", "商品编号");
        // 后台字段dataName
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品条码");
        paramMap.put("dataName", "goodsShowno");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "货品编号");
        // skuNo is labeled item number in the goods exports and goods code in the tracking
        // reports.
        paramMap.put("dataName", "skuNo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "品牌");
        paramMap.put("dataName", "brandName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "分类");
        paramMap.put("dataName", "classtreeName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "规格");
        paramMap.put("dataName", "goodsSpec");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "供应商");
        // memberCname is the supplier here. The goods-list export names the merchant through
        // memberName, and the self-operated export has no merchant column.
        paramMap.put("dataName", "memberCname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "销售价");
        // pricesetNprice and pricesetMakeprice are the sale and market prices in all three goods
        // exports. pricesetNprice is also the unit price in the settlement and order-goods
        // exports.
        paramMap.put("dataName", "pricesetNprice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "市场价");
        paramMap.put("dataName", "pricesetMakeprice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "库存");
        paramMap.put("dataName", "goodsSupplynum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "修改时间");
        // gmtModified is the last column in all three goods exports.
        paramMap.put("dataName", "gmtModified");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 商品列表导出
     */
    public static List<Map<String, Object>> covertResGoodsOutExcelParam() {
        // Builds the 14 goods-list definitions. Compared with the platform list, it drops the
        // supplier, adds type, merchant name and channel name, and reads classtreeFullName for
        // category (12 - 1 + 3 = 14).
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("showName", "商品编号");
        // 后台字段dataName
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品条码");
        paramMap.put("dataName", "goodsShowno");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "货品编号");
        paramMap.put("dataName", "skuNo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "品牌");
        paramMap.put("dataName", "brandName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "类型");
        paramMap.put("dataName", "pntreeName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "分类");
        // classtreeFullName fills the category column in this export only. The platform and
        // self-operated lists read classtreeName.
        paramMap.put("dataName", "classtreeFullName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "规格");
        paramMap.put("dataName", "goodsSpec");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "销售价");
        paramMap.put("dataName", "pricesetNprice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "市场价");
        paramMap.put("dataName", "pricesetMakeprice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "库存");
        paramMap.put("dataName", "goodsSupplynum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商家名称");
        paramMap.put("dataName", "memberName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "渠道名称");
        // channelName is shared with the self-operated list and with the channel goods export.
        paramMap.put("dataName", "channelName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "修改时间");
        paramMap.put("dataName", "gmtModified");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 自营商品列表导出
     */
    public static List<Map<String, Object>> covertResGoodsPaltOutExcelParam() {
        // Builds the 12 self-operated goods definitions. It leaves out the platform list's item
        // number and supplier and adds cost price and channel name (12 - 2 + 2 = 12).
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("showName", "商品编号");
        // 后台字段dataName
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品条码");
        paramMap.put("dataName", "goodsShowno");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "品牌");
        paramMap.put("dataName", "brandName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "分类");
        paramMap.put("dataName", "classtreeName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "规格");
        paramMap.put("dataName", "goodsSpec");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "销售价");
        paramMap.put("dataName", "pricesetNprice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "成本价");
        // pricesetBaseprice, the cost price, sits between sale and market price and appears in
        // this export only.
        paramMap.put("dataName", "pricesetBaseprice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "市场价");
        paramMap.put("dataName", "pricesetMakeprice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "库存");
        paramMap.put("dataName", "goodsSupplynum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "渠道名称");
        paramMap.put("dataName", "channelName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "修改时间");
        paramMap.put("dataName", "gmtModified");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 结算商品列表导出
     */
    public static List<Map<String, Object>> covertFeeGoodsHeadExcelParam() {
        // Builds the 11 settlement goods definitions. The settlement goods code comes before the
        // order and SKU columns.
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("showName", "结算商品编号");
        // 后台字段dataName
        paramMap.put("dataName", "feeGoodsCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单商品编号");
        paramMap.put("dataName", "contractGoodsCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "SKU编码");
        // skuCode is the SKU key of the settlement and order-goods exports, unlike the skuNo key
        // of the goods and tracking lists.
        paramMap.put("dataName", "skuCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品显示名称");
        paramMap.put("dataName", "goodsShowname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "数量");
        // goodsOrdnum is the quantity key of this export and of the three order-goods exports
        // after it.
        paramMap.put("dataName", "goodsOrdnum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "单价");
        paramMap.put("dataName", "pricesetNprice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商家编码");
        // The merchant code and name read memberCcode and memberCname, a pair the pgOut export
        // repeats.
        paramMap.put("dataName", "memberCcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商家名称");
        paramMap.put("dataName", "memberCname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "备注");
        paramMap.put("dataName", "goodsRemark");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 零售商订单商品导出（excelTemplate=retailerOut）
     */
    public static List<Map<String, Object>> covertOrderRetailerOutExcelParam() {
        // Builds the 8 retailer order-goods definitions for the retailerOut template. They are the
        // settlement list without the settlement code, display name and merchant code (11 - 3 =
        // 8).
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("showName", "订单号");
        // 后台字段dataName
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单商品编号");
        paramMap.put("dataName", "contractGoodsCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "SKU编码");
        paramMap.put("dataName", "skuCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "数量");
        paramMap.put("dataName", "goodsOrdnum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "单价");
        paramMap.put("dataName", "pricesetNprice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商家名称");
        paramMap.put("dataName", "memberCname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "备注");
        // goodsRemark ends the retailer, settlement and refund exports, but the pgOut export has
        // no remark column.
        paramMap.put("dataName", "goodsRemark");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 订单商品导出（excelTemplate=pgOut）
     */
    public static List<Map<String, Object>> covertOrderPgOutExcelParam() {
        // Builds the 9 order-goods definitions for pgOut. They are the settlement list without its
        // settlement code and remark columns (11 - 2 = 9).
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("showName", "订单号");
        // 后台字段dataName
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单商品编号");
        paramMap.put("dataName", "contractGoodsCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "SKU编码");
        paramMap.put("dataName", "skuCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品显示名称");
        paramMap.put("dataName", "goodsShowname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "数量");
        paramMap.put("dataName", "goodsOrdnum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "单价");
        paramMap.put("dataName", "pricesetNprice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商家编码");
        paramMap.put("dataName", "memberCcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商家名称");
        // Merchant name is the last of the 9 columns.
        paramMap.put("dataName", "memberCname");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 退货商品导出（excelTemplate=refoundG）
     */
    public static List<Map<String, Object>> covertOrderRefoundOutExcelParam() {
        // Builds the 9 refund goods definitions for refoundG. They are the retailer list with the
        // settlement goods code inserted after the order goods code (8 + 1 = 9).
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("showName", "订单号");
        // 后台字段dataName
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单商品编号");
        paramMap.put("dataName", "contractGoodsCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "结算商品编号");
        // feeGoodsCode is shared with the settlement goods export, where it is the first column.
        paramMap.put("dataName", "feeGoodsCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "SKU编码");
        paramMap.put("dataName", "skuCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "数量");
        paramMap.put("dataName", "goodsOrdnum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "单价");
        paramMap.put("dataName", "pricesetNprice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商家名称");
        paramMap.put("dataName", "memberCname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "备注");
        paramMap.put("dataName", "goodsRemark");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * 渠道商品信息导出
     */
    public static List<Map<String, Object>> covertChannelCodeExcelParam() {
        // Builds the 9 channel goods definitions: channel code and name, four scope-list value
        // columns, two configured prices and the channel user name.
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("showName", "渠道代码");
        // 后台字段dataName
        paramMap.put("dataName", "channelCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "渠道名称");
        paramMap.put("dataName", "channelName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "范围值");
        // The four scope keys end in Value, Valuen, Valueno and Valuename. Each is a separate map
        // key used exactly as written.
        paramMap.put("dataName", "dgoodsScopelistValue");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "范围值名称");
        paramMap.put("dataName", "dgoodsScopelistValuen");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "其它编码");
        paramMap.put("dataName", "dgoodsScopelistValueno");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "其它名称");
        paramMap.put("dataName", "dgoodsScopelistValuename");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "销售价");
        // dpriceConfPrice and dpriceConfMprice back the sale and market prices here. They are
        // separate keys from the preset price keys of the goods exports.
        paramMap.put("dataName", "dpriceConfPrice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "市场价");
        paramMap.put("dataName", "dpriceConfMprice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "渠道用户名称");
        // memberName is labeled channel user name here. The same key is the merchant name in the
        // goods-list export, the store name in order tracking, and the distributor name in the
        // promotion detail and redemption reports.
        paramMap.put("dataName", "memberName");
        mapList.add(paramMap);

        // Returns the 9 entries. The class keeps no reference to the list, so it belongs to the
        // caller.
        return mapList;
    }

}
