package cn.com.qj.bff.domain.dd;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class DdFalgSettingDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String channelCode;
    private String flagSettingCode;
    private Integer flagSettingId;
    private String flagSettingInfo;
    private String flagSettingPro2;
    private String flagSettingScope;
    private String flagSettingType;
    private String memberMcode;
    private String memberMname;
    private String tenantCode;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getFlagSettingCode() {
        return flagSettingCode;
    }

    public void setFlagSettingCode(String flagSettingCode) {
        this.flagSettingCode = flagSettingCode;
    }

    public Integer getFlagSettingId() {
        return flagSettingId;
    }

    public void setFlagSettingId(Integer flagSettingId) {
        this.flagSettingId = flagSettingId;
    }

    public String getFlagSettingInfo() {
        return flagSettingInfo;
    }

    public void setFlagSettingInfo(String flagSettingInfo) {
        this.flagSettingInfo = flagSettingInfo;
    }

    public String getFlagSettingPro2() {
        return flagSettingPro2;
    }

    public void setFlagSettingPro2(String flagSettingPro2) {
        this.flagSettingPro2 = flagSettingPro2;
    }

    public String getFlagSettingScope() {
        return flagSettingScope;
    }

    public void setFlagSettingScope(String flagSettingScope) {
        this.flagSettingScope = flagSettingScope;
    }

    public String getFlagSettingType() {
        return flagSettingType;
    }

    public void setFlagSettingType(String flagSettingType) {
        this.flagSettingType = flagSettingType;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    private String flagSettingPro;

    public String getFlagSettingPro() {
        return flagSettingPro;
    }

    public void setFlagSettingPro(String flagSettingPro) {
        this.flagSettingPro = flagSettingPro;
    }
}
