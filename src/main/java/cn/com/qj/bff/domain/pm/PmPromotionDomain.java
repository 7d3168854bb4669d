package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PmPromotionDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appmanageIcode;
    private String channelCode;
    private String classtreeShopcode;
    private Integer couponOnceNums;
    private String goodsClass;
    private String memberCode;
    private String memberName;
    private String pbCode;
    private List<PmPromotionConditionDomain> pmPromotionConditionList;
    private List<PmPromotionDisDomain> pmPromotionDisList;
    private List<PmPromotionDiscountDomain> pmPromotionDiscountList;
    private List<PmPromotionMemDomain> pmPromotionMemList;
    private List<PmPromotionRangelistDomain> pmPromotionRangeList;
    private List<PmPromotionSupDomain> pmPromotionSupList;
    private String promotionCode;
    private Integer promotionFrequency;
    private Integer promotionId;
    private Integer promotionOkconf;
    private String promotionType;
    private String tenantCode;

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getClasstreeShopcode() {
        return classtreeShopcode;
    }

    public void setClasstreeShopcode(String classtreeShopcode) {
        this.classtreeShopcode = classtreeShopcode;
    }

    public Integer getCouponOnceNums() {
        return couponOnceNums;
    }

    public void setCouponOnceNums(Integer couponOnceNums) {
        this.couponOnceNums = couponOnceNums;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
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

    public String getPbCode() {
        return pbCode;
    }

    public void setPbCode(String pbCode) {
        this.pbCode = pbCode;
    }

    public List<PmPromotionConditionDomain> getPmPromotionConditionList() {
        return pmPromotionConditionList;
    }

    public void setPmPromotionConditionList(List<PmPromotionConditionDomain> pmPromotionConditionList) {
        this.pmPromotionConditionList = pmPromotionConditionList;
    }

    public List<PmPromotionDisDomain> getPmPromotionDisList() {
        return pmPromotionDisList;
    }

    public void setPmPromotionDisList(List<PmPromotionDisDomain> pmPromotionDisList) {
        this.pmPromotionDisList = pmPromotionDisList;
    }

    public List<PmPromotionDiscountDomain> getPmPromotionDiscountList() {
        return pmPromotionDiscountList;
    }

    public void setPmPromotionDiscountList(List<PmPromotionDiscountDomain> pmPromotionDiscountList) {
        this.pmPromotionDiscountList = pmPromotionDiscountList;
    }

    public List<PmPromotionMemDomain> getPmPromotionMemList() {
        return pmPromotionMemList;
    }

    public void setPmPromotionMemList(List<PmPromotionMemDomain> pmPromotionMemList) {
        this.pmPromotionMemList = pmPromotionMemList;
    }

    public List<PmPromotionRangelistDomain> getPmPromotionRangeList() {
        return pmPromotionRangeList;
    }

    public void setPmPromotionRangeList(List<PmPromotionRangelistDomain> pmPromotionRangeList) {
        this.pmPromotionRangeList = pmPromotionRangeList;
    }

    public List<PmPromotionSupDomain> getPmPromotionSupList() {
        return pmPromotionSupList;
    }

    public void setPmPromotionSupList(List<PmPromotionSupDomain> pmPromotionSupList) {
        this.pmPromotionSupList = pmPromotionSupList;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public Integer getPromotionFrequency() {
        return promotionFrequency;
    }

    public void setPromotionFrequency(Integer promotionFrequency) {
        this.promotionFrequency = promotionFrequency;
    }

    public Integer getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Integer promotionId) {
        this.promotionId = promotionId;
    }

    public Integer getPromotionOkconf() {
        return promotionOkconf;
    }

    public void setPromotionOkconf(Integer promotionOkconf) {
        this.promotionOkconf = promotionOkconf;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    private String channelName;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    private Integer activationMode;
    private Integer couponOnceNumd;
    private List<PmPromotionTargetlistDomain> pmPromotionTargetList;
    private Date promotionEndtime;
    private Integer promotionMem;
    private String promotionName;
    private String promotionOrgin;
    private String receiveEnd;
    private String receiveStart;
    private Integer sendtype;

    public Integer getActivationMode() {
        return activationMode;
    }

    public void setActivationMode(Integer activationMode) {
        this.activationMode = activationMode;
    }

    public Integer getCouponOnceNumd() {
        return couponOnceNumd;
    }

    public void setCouponOnceNumd(Integer couponOnceNumd) {
        this.couponOnceNumd = couponOnceNumd;
    }

    public List<PmPromotionTargetlistDomain> getPmPromotionTargetList() {
        return pmPromotionTargetList;
    }

    public void setPmPromotionTargetList(List<PmPromotionTargetlistDomain> pmPromotionTargetList) {
        this.pmPromotionTargetList = pmPromotionTargetList;
    }

    public Date getPromotionEndtime() {
        return promotionEndtime;
    }

    public void setPromotionEndtime(Date promotionEndtime) {
        this.promotionEndtime = promotionEndtime;
    }

    public Integer getPromotionMem() {
        return promotionMem;
    }

    public void setPromotionMem(Integer promotionMem) {
        this.promotionMem = promotionMem;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getPromotionOrgin() {
        return promotionOrgin;
    }

    public void setPromotionOrgin(String promotionOrgin) {
        this.promotionOrgin = promotionOrgin;
    }

    public String getReceiveEnd() {
        return receiveEnd;
    }

    public void setReceiveEnd(String receiveEnd) {
        this.receiveEnd = receiveEnd;
    }

    public String getReceiveStart() {
        return receiveStart;
    }

    public void setReceiveStart(String receiveStart) {
        this.receiveStart = receiveStart;
    }

    public Integer getSendtype() {
        return sendtype;
    }

    public void setSendtype(Integer sendtype) {
        this.sendtype = sendtype;
    }
}
