package cn.com.qj.bff.domain.pm;

import java.math.BigDecimal;

import java.util.List;

public class PmUserSendReDomain extends PmUserSendDomain {

    private static final long serialVersionUID = 1L;

    private String channelCode;
    private String channelName;
    private Integer couponOnceNumso;
    private Integer dataState;
    private List<PmUserSendlistDomain> pmUserSendlistList;
    private String userSendCode;
    private BigDecimal userSendNum;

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

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public List<PmUserSendlistDomain> getPmUserSendlistList() {
        return pmUserSendlistList;
    }

    public void setPmUserSendlistList(List<PmUserSendlistDomain> pmUserSendlistList) {
        this.pmUserSendlistList = pmUserSendlistList;
    }

    public String getUserSendCode() {
        return userSendCode;
    }

    public void setUserSendCode(String userSendCode) {
        this.userSendCode = userSendCode;
    }

    public BigDecimal getUserSendNum() {
        return userSendNum;
    }

    public void setUserSendNum(BigDecimal userSendNum) {
        this.userSendNum = userSendNum;
    }
}
