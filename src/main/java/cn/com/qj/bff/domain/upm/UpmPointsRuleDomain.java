package cn.com.qj.bff.domain.upm;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UpmPointsRuleDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String channelCode;
    private String memberCode;
    private String memberMname;
    private Integer pointsRuleId;
    private String pointsRuleCode;
    private String pointsRuleRatio;
    private String tenantCode;
    private String upointsType;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public Integer getPointsRuleId() {
        return pointsRuleId;
    }

    public void setPointsRuleId(Integer pointsRuleId) {
        this.pointsRuleId = pointsRuleId;
    }

    public String getPointsRuleCode() {
        return pointsRuleCode;
    }

    public void setPointsRuleCode(String pointsRuleCode) {
        this.pointsRuleCode = pointsRuleCode;
    }

    public String getPointsRuleRatio() {
        return pointsRuleRatio;
    }

    public void setPointsRuleRatio(String pointsRuleRatio) {
        this.pointsRuleRatio = pointsRuleRatio;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getUpointsType() {
        return upointsType;
    }

    public void setUpointsType(String upointsType) {
        this.upointsType = upointsType;
    }

    private String levelUserqua;
    private String memberMcode;
    private String pointsRuleApi;

    public String getLevelUserqua() {
        return levelUserqua;
    }

    public void setLevelUserqua(String levelUserqua) {
        this.levelUserqua = levelUserqua;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getPointsRuleApi() {
        return pointsRuleApi;
    }

    public void setPointsRuleApi(String pointsRuleApi) {
        this.pointsRuleApi = pointsRuleApi;
    }

    private String channelName;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
