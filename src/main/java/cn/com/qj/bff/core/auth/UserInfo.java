package cn.com.qj.bff.core.auth;

import java.io.Serializable;

/**
 * 登录用户的基础信息
 */
public class UserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 用户代码 */
    private String userCode;
    /** 用户名 */
    private String userName;
    /** 手机号 */
    private String userPhone;
    /** 真实姓名 */
    private String userRelname;
    /** 所属会员代码 */
    private String userPcode;
    /** 所属会员名称 */
    private String merberCompname;
    /** 用户资质 */
    private String userinfoQuality;
    /** 租户代码 */
    private String tenantCode;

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

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserRelname() {
        return userRelname;
    }

    public void setUserRelname(String userRelname) {
        this.userRelname = userRelname;
    }

    public String getUserPcode() {
        return userPcode;
    }

    public void setUserPcode(String userPcode) {
        this.userPcode = userPcode;
    }

    public String getMerberCompname() {
        return merberCompname;
    }

    public void setMerberCompname(String merberCompname) {
        this.merberCompname = merberCompname;
    }

    public String getUserinfoQuality() {
        return userinfoQuality;
    }

    public void setUserinfoQuality(String userinfoQuality) {
        this.userinfoQuality = userinfoQuality;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
