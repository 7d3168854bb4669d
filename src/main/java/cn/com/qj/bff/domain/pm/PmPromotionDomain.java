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

    private Date promotionBegintime;
    private String promotionInType;
    private String pbName;
    private String promotionOcode;
    private String couponBatch;
    private Date promotionShowstime;
    private Date promotionShowetime;
    private Integer dataOpnextbillstate;
    private String channelDiscode;
    private String memberCcode;
    private String memberCname;
    private String userCode;
    private String userName;
    private String pbLogo;
    private Integer priority;
    private Integer sharetype;
    private Integer promotionSort;
    private Integer promotionShar;
    private Integer promotionPriority;
    private Integer promotionFsort;
    private String promotionPcode;
    private String promotionAucode;
    private String promotionAuname;
    private String promotionAuremark;
    private Integer rangeType;

    public Date getPromotionBegintime() {
        return promotionBegintime;
    }

    public void setPromotionBegintime(Date promotionBegintime) {
        this.promotionBegintime = promotionBegintime;
    }

    public String getPromotionInType() {
        return promotionInType;
    }

    public void setPromotionInType(String promotionInType) {
        this.promotionInType = promotionInType;
    }

    public String getPbName() {
        return pbName;
    }

    public void setPbName(String pbName) {
        this.pbName = pbName;
    }

    public String getPromotionOcode() {
        return promotionOcode;
    }

    public void setPromotionOcode(String promotionOcode) {
        this.promotionOcode = promotionOcode;
    }

    public String getCouponBatch() {
        return couponBatch;
    }

    public void setCouponBatch(String couponBatch) {
        this.couponBatch = couponBatch;
    }

    public Date getPromotionShowstime() {
        return promotionShowstime;
    }

    public void setPromotionShowstime(Date promotionShowstime) {
        this.promotionShowstime = promotionShowstime;
    }

    public Date getPromotionShowetime() {
        return promotionShowetime;
    }

    public void setPromotionShowetime(Date promotionShowetime) {
        this.promotionShowetime = promotionShowetime;
    }

    public Integer getDataOpnextbillstate() {
        return dataOpnextbillstate;
    }

    public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
        this.dataOpnextbillstate = dataOpnextbillstate;
    }

    public String getChannelDiscode() {
        return channelDiscode;
    }

    public void setChannelDiscode(String channelDiscode) {
        this.channelDiscode = channelDiscode;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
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

    public String getPbLogo() {
        return pbLogo;
    }

    public void setPbLogo(String pbLogo) {
        this.pbLogo = pbLogo;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Integer getSharetype() {
        return sharetype;
    }

    public void setSharetype(Integer sharetype) {
        this.sharetype = sharetype;
    }

    public Integer getPromotionSort() {
        return promotionSort;
    }

    public void setPromotionSort(Integer promotionSort) {
        this.promotionSort = promotionSort;
    }

    public Integer getPromotionShar() {
        return promotionShar;
    }

    public void setPromotionShar(Integer promotionShar) {
        this.promotionShar = promotionShar;
    }

    public Integer getPromotionPriority() {
        return promotionPriority;
    }

    public void setPromotionPriority(Integer promotionPriority) {
        this.promotionPriority = promotionPriority;
    }

    public Integer getPromotionFsort() {
        return promotionFsort;
    }

    public void setPromotionFsort(Integer promotionFsort) {
        this.promotionFsort = promotionFsort;
    }

    public String getPromotionPcode() {
        return promotionPcode;
    }

    public void setPromotionPcode(String promotionPcode) {
        this.promotionPcode = promotionPcode;
    }

    public String getPromotionAucode() {
        return promotionAucode;
    }

    public void setPromotionAucode(String promotionAucode) {
        this.promotionAucode = promotionAucode;
    }

    public String getPromotionAuname() {
        return promotionAuname;
    }

    public void setPromotionAuname(String promotionAuname) {
        this.promotionAuname = promotionAuname;
    }

    public String getPromotionAuremark() {
        return promotionAuremark;
    }

    public void setPromotionAuremark(String promotionAuremark) {
        this.promotionAuremark = promotionAuremark;
    }

    public Integer getRangeType() {
        return rangeType;
    }

    public void setRangeType(Integer rangeType) {
        this.rangeType = rangeType;
    }
}
