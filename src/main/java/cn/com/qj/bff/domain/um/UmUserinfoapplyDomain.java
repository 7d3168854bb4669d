package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UmUserinfoapplyDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userinfoapplyCode;
    private String userinfoapplyType;
    private String userinfoCode;
    private String qualityCode;
    private String tenantCode;

    public String getUserinfoapplyCode() {
        return userinfoapplyCode;
    }

    public void setUserinfoapplyCode(String userinfoapplyCode) {
        this.userinfoapplyCode = userinfoapplyCode;
    }

    public String getUserinfoapplyType() {
        return userinfoapplyType;
    }

    public void setUserinfoapplyType(String userinfoapplyType) {
        this.userinfoapplyType = userinfoapplyType;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getQualityCode() {
        return qualityCode;
    }

    public void setQualityCode(String qualityCode) {
        this.qualityCode = qualityCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
