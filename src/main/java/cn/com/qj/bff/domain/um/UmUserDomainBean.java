package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import cn.com.qj.bff.domain.tm.TmProappEnvReDomain;
import java.util.List;

public class UmUserDomainBean extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String memo;

    private Integer dataState;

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

    private String tenantCode;
    private List<TmProappEnvReDomain> tmProappEnvList;
    private String userEmial;
    private String userId;
    private String userName;
    private String userOpenid;
    private String userPcode;
    private String userPhone;
    private String userPwsswd;
    private String userRelname;
    private String userUnionid;
    private String userinfoCode;
    private String userinfoCompname;
    private String userinfoDiscode;
    private String userinfoInvite;
    private String userinfoQuality;
    private Integer userinfoType;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public List<TmProappEnvReDomain> getTmProappEnvList() {
        return tmProappEnvList;
    }

    public void setTmProappEnvList(List<TmProappEnvReDomain> tmProappEnvList) {
        this.tmProappEnvList = tmProappEnvList;
    }

    public String getUserEmial() {
        return userEmial;
    }

    public void setUserEmial(String userEmial) {
        this.userEmial = userEmial;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserOpenid() {
        return userOpenid;
    }

    public void setUserOpenid(String userOpenid) {
        this.userOpenid = userOpenid;
    }

    public String getUserPcode() {
        return userPcode;
    }

    public void setUserPcode(String userPcode) {
        this.userPcode = userPcode;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserPwsswd() {
        return userPwsswd;
    }

    public void setUserPwsswd(String userPwsswd) {
        this.userPwsswd = userPwsswd;
    }

    public String getUserRelname() {
        return userRelname;
    }

    public void setUserRelname(String userRelname) {
        this.userRelname = userRelname;
    }

    public String getUserUnionid() {
        return userUnionid;
    }

    public void setUserUnionid(String userUnionid) {
        this.userUnionid = userUnionid;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getUserinfoCompname() {
        return userinfoCompname;
    }

    public void setUserinfoCompname(String userinfoCompname) {
        this.userinfoCompname = userinfoCompname;
    }

    public String getUserinfoDiscode() {
        return userinfoDiscode;
    }

    public void setUserinfoDiscode(String userinfoDiscode) {
        this.userinfoDiscode = userinfoDiscode;
    }

    public String getUserinfoInvite() {
        return userinfoInvite;
    }

    public void setUserinfoInvite(String userinfoInvite) {
        this.userinfoInvite = userinfoInvite;
    }

    public String getUserinfoQuality() {
        return userinfoQuality;
    }

    public void setUserinfoQuality(String userinfoQuality) {
        this.userinfoQuality = userinfoQuality;
    }

    public Integer getUserinfoType() {
        return userinfoType;
    }

    public void setUserinfoType(Integer userinfoType) {
        this.userinfoType = userinfoType;
    }
}
