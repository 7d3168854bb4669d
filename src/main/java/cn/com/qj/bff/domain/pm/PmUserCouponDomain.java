package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 用户优惠券
 */
public class PmUserCouponDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("主键")
    private Integer usercouponId;
    @ColumnName("用户优惠券编号")
    private String usercouponCode;
    @ColumnName("营销基本编号")
    private String pbCode;
    @ColumnName("营销名字")
    private String pbName;
    @ColumnName("业务代码")
    private String usercouponOcode;
    @ColumnName("类型")
    private String promotionInType;
    @ColumnName("营销编号")
    private String promotionCode;
    @ColumnName("优惠券名")
    private String promotionName;
    @ColumnName("营销活动代码")
    private String promotionActcode;
    @ColumnName("营销来源")
    private String promotionOrgin;
    @ColumnName("优惠券批次")
    private String couponBatch;
    @ColumnName("优惠券编号")
    private String couponNo;
    @ColumnName("LOGO")
    private String pbLogo;
    @ColumnName("优惠类型(一口价-0折扣-1返现-2减现-3包邮-4赠品-5积分-6随机返现-7优惠券-8)")
    private Integer discType;
    @ColumnName("优惠说明")
    private String discName;
    @ColumnName("优惠数目")
    private BigDecimal discAmount;
    @ColumnName("优惠开始区间")
    private BigDecimal discStart;
    @ColumnName("优惠结束区间")
    private BigDecimal discEnd;
    @ColumnName("优惠券数量")
    private Integer couponAmount;
    @ColumnName("优惠券开始")
    private Date couponStart;
    @ColumnName("优惠券结束")
    private Date couponEnd;
    @ColumnName("领取开始时间")
    private Date receiveStart;
    @ColumnName("领取结束时间")
    private Date receiveEnd;
    @ColumnName("核销金额")
    private BigDecimal usercouponAmt;
    @ColumnName("兑换比例")
    private String ppdCode;
    @ColumnName("指定渠道0全部1指定")
    private Integer promotionDis;
    @ColumnName("商品名称")
    private String goodsName;
    @ColumnName("商品代码")
    private String goodsCode;
    @ColumnName("货号")
    private String skuNo;
    @ColumnName("显示货号")
    private String skuShowno;
    @ColumnName("显示货号/商品编码")
    private String goodsShowno;
    @ColumnName("单重")
    private BigDecimal goodsOneweight;
    @ColumnName("当前价/挂牌价")
    private BigDecimal pricesetNprice;
    @ColumnName("数量单位")
    private String partsnameNumunit;
    @ColumnName("重量单位")
    private String partsnameWeightunit;
    @ColumnName("重量")
    private BigDecimal goodsWeight;
    @ColumnName("数量")
    private BigDecimal goodsNum;
    @ColumnName("代码")
    private String userCode;
    @ColumnName("登录名")
    private String userName;
    @ColumnName("代码")
    private String proappCode;
    @ColumnName("分销渠道代码")
    private String channelCode;
    @ColumnName("分销渠道名称")
    private String channelName;
    @ColumnName("用户CODE")
    private String memberCode;
    @ColumnName("用户名称")
    private String memberName;
    @ColumnName("APPCODE")
    private String appmanageIcode;
    @ColumnName("租户CODE")
    private String tenantCode;
    @ColumnName("用户CODE(买家)")
    private String memberBcode;
    @ColumnName("用户名称(买家)")
    private String memberBname;
    @ColumnName("指定渠道代码")
    private String promotionDisstr;
    @ColumnName("用户优惠券编号")
    private String userCouponsendCode;

    public Integer getUsercouponId() {
        return usercouponId;
    }

    public void setUsercouponId(Integer usercouponId) {
        this.usercouponId = usercouponId;
    }

    public String getUsercouponCode() {
        return usercouponCode;
    }

    public void setUsercouponCode(String usercouponCode) {
        this.usercouponCode = usercouponCode;
    }

    public String getPbCode() {
        return pbCode;
    }

    public void setPbCode(String pbCode) {
        this.pbCode = pbCode;
    }

    public String getPbName() {
        return pbName;
    }

    public void setPbName(String pbName) {
        this.pbName = pbName;
    }

    public String getUsercouponOcode() {
        return usercouponOcode;
    }

    public void setUsercouponOcode(String usercouponOcode) {
        this.usercouponOcode = usercouponOcode;
    }

    public String getPromotionInType() {
        return promotionInType;
    }

    public void setPromotionInType(String promotionInType) {
        this.promotionInType = promotionInType;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getPromotionActcode() {
        return promotionActcode;
    }

    public void setPromotionActcode(String promotionActcode) {
        this.promotionActcode = promotionActcode;
    }

    public String getPromotionOrgin() {
        return promotionOrgin;
    }

    public void setPromotionOrgin(String promotionOrgin) {
        this.promotionOrgin = promotionOrgin;
    }

    public String getCouponBatch() {
        return couponBatch;
    }

    public void setCouponBatch(String couponBatch) {
        this.couponBatch = couponBatch;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public String getPbLogo() {
        return pbLogo;
    }

    public void setPbLogo(String pbLogo) {
        this.pbLogo = pbLogo;
    }

    public Integer getDiscType() {
        return discType;
    }

    public void setDiscType(Integer discType) {
        this.discType = discType;
    }

    public String getDiscName() {
        return discName;
    }

    public void setDiscName(String discName) {
        this.discName = discName;
    }

    public BigDecimal getDiscAmount() {
        return discAmount;
    }

    public void setDiscAmount(BigDecimal discAmount) {
        this.discAmount = discAmount;
    }

    public BigDecimal getDiscStart() {
        return discStart;
    }

    public void setDiscStart(BigDecimal discStart) {
        this.discStart = discStart;
    }

    public BigDecimal getDiscEnd() {
        return discEnd;
    }

    public void setDiscEnd(BigDecimal discEnd) {
        this.discEnd = discEnd;
    }

    public Integer getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(Integer couponAmount) {
        this.couponAmount = couponAmount;
    }

    public Date getCouponStart() {
        return couponStart;
    }

    public void setCouponStart(Date couponStart) {
        this.couponStart = couponStart;
    }

    public Date getCouponEnd() {
        return couponEnd;
    }

    public void setCouponEnd(Date couponEnd) {
        this.couponEnd = couponEnd;
    }

    public Date getReceiveStart() {
        return receiveStart;
    }

    public void setReceiveStart(Date receiveStart) {
        this.receiveStart = receiveStart;
    }

    public Date getReceiveEnd() {
        return receiveEnd;
    }

    public void setReceiveEnd(Date receiveEnd) {
        this.receiveEnd = receiveEnd;
    }

    public BigDecimal getUsercouponAmt() {
        return usercouponAmt;
    }

    public void setUsercouponAmt(BigDecimal usercouponAmt) {
        this.usercouponAmt = usercouponAmt;
    }

    public String getPpdCode() {
        return ppdCode;
    }

    public void setPpdCode(String ppdCode) {
        this.ppdCode = ppdCode;
    }

    public Integer getPromotionDis() {
        return promotionDis;
    }

    public void setPromotionDis(Integer promotionDis) {
        this.promotionDis = promotionDis;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getSkuShowno() {
        return skuShowno;
    }

    public void setSkuShowno(String skuShowno) {
        this.skuShowno = skuShowno;
    }

    public String getGoodsShowno() {
        return goodsShowno;
    }

    public void setGoodsShowno(String goodsShowno) {
        this.goodsShowno = goodsShowno;
    }

    public BigDecimal getGoodsOneweight() {
        return goodsOneweight;
    }

    public void setGoodsOneweight(BigDecimal goodsOneweight) {
        this.goodsOneweight = goodsOneweight;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public String getPartsnameNumunit() {
        return partsnameNumunit;
    }

    public void setPartsnameNumunit(String partsnameNumunit) {
        this.partsnameNumunit = partsnameNumunit;
    }

    public String getPartsnameWeightunit() {
        return partsnameWeightunit;
    }

    public void setPartsnameWeightunit(String partsnameWeightunit) {
        this.partsnameWeightunit = partsnameWeightunit;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getPromotionDisstr() {
        return promotionDisstr;
    }

    public void setPromotionDisstr(String promotionDisstr) {
        this.promotionDisstr = promotionDisstr;
    }

    public String getUserCouponsendCode() {
        return userCouponsendCode;
    }

    public void setUserCouponsendCode(String userCouponsendCode) {
        this.userCouponsendCode = userCouponsendCode;
    }
}
