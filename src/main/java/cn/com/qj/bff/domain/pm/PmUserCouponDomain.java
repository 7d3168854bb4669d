package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PmUserCouponDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String channelCode;
    private BigDecimal discAmount;
    private BigDecimal discEnd;
    private BigDecimal discStart;
    private String memberBcode;
    private String memberBname;
    private String promotionCode;
    private String tenantCode;
    private String userName;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public BigDecimal getDiscAmount() {
        return discAmount;
    }

    public void setDiscAmount(BigDecimal discAmount) {
        this.discAmount = discAmount;
    }

    public BigDecimal getDiscEnd() {
        return discEnd;
    }

    public void setDiscEnd(BigDecimal discEnd) {
        this.discEnd = discEnd;
    }

    public BigDecimal getDiscStart() {
        return discStart;
    }

    public void setDiscStart(BigDecimal discStart) {
        this.discStart = discStart;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String channelName;
    private String promotionActcode;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getPromotionActcode() {
        return promotionActcode;
    }

    public void setPromotionActcode(String promotionActcode) {
        this.promotionActcode = promotionActcode;
    }

    private Integer usercouponId;

    public Integer getUsercouponId() {
        return usercouponId;
    }

    public void setUsercouponId(Integer usercouponId) {
        this.usercouponId = usercouponId;
    }
}
