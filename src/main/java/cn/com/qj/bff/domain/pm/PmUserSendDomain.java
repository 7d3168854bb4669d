package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PmUserSendDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String memberCode;
    private String memberName;
    private String promotionCode;
    private String tenantCode;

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

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    private String pbCode;
    private String ppdCode;
    private String promotionName;
    private String userSendOrgin;

    public String getPbCode() {
        return pbCode;
    }

    public void setPbCode(String pbCode) {
        this.pbCode = pbCode;
    }

    public String getPpdCode() {
        return ppdCode;
    }

    public void setPpdCode(String ppdCode) {
        this.ppdCode = ppdCode;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getUserSendOrgin() {
        return userSendOrgin;
    }

    public void setUserSendOrgin(String userSendOrgin) {
        this.userSendOrgin = userSendOrgin;
    }

    private Integer userSendId;
    private String channelCode;
    private String channelName;
    private Integer couponOnceNumso;
    private List<PmUserSendlistDomain> pmUserSendlistList;
    private BigDecimal userSendNum;

    public Integer getUserSendId() {
        return userSendId;
    }

    public void setUserSendId(Integer userSendId) {
        this.userSendId = userSendId;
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

    public Integer getCouponOnceNumso() {
        return couponOnceNumso;
    }

    public void setCouponOnceNumso(Integer couponOnceNumso) {
        this.couponOnceNumso = couponOnceNumso;
    }

    public List<PmUserSendlistDomain> getPmUserSendlistList() {
        return pmUserSendlistList;
    }

    public void setPmUserSendlistList(List<PmUserSendlistDomain> pmUserSendlistList) {
        this.pmUserSendlistList = pmUserSendlistList;
    }

    public BigDecimal getUserSendNum() {
        return userSendNum;
    }

    public void setUserSendNum(BigDecimal userSendNum) {
        this.userSendNum = userSendNum;
    }
}
