package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class RsClasstreeReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appmanageIcode;
    private String channelCode;
    private String channelName;
    private List<RsClasstreeReDomain> childList;
    private String classtreeCode;
    private Integer classtreeId;
    private String classtreeLast;
    private String classtreeName;
    private String classtreeParentcode;
    private String classtreeType;
    private String memberCode;
    private String memberName;
    private String pntreeCode;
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

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public List<RsClasstreeReDomain> getChildList() {
        return childList;
    }

    public void setChildList(List<RsClasstreeReDomain> childList) {
        this.childList = childList;
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    public Integer getClasstreeId() {
        return classtreeId;
    }

    public void setClasstreeId(Integer classtreeId) {
        this.classtreeId = classtreeId;
    }

    public String getClasstreeLast() {
        return classtreeLast;
    }

    public void setClasstreeLast(String classtreeLast) {
        this.classtreeLast = classtreeLast;
    }

    public String getClasstreeName() {
        return classtreeName;
    }

    public void setClasstreeName(String classtreeName) {
        this.classtreeName = classtreeName;
    }

    public String getClasstreeParentcode() {
        return classtreeParentcode;
    }

    public void setClasstreeParentcode(String classtreeParentcode) {
        this.classtreeParentcode = classtreeParentcode;
    }

    public String getClasstreeType() {
        return classtreeType;
    }

    public void setClasstreeType(String classtreeType) {
        this.classtreeType = classtreeType;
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

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    private Date gmtCreate;
    private Date gmtModified;
    private String memo;
    private Integer dataState;

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
