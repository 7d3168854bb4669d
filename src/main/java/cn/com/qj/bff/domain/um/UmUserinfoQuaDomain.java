package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UmUserinfoQuaDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tenantCode;
    private String userinfoCode;
    private String userinfoQuaKey;
    private String userinfoQuaVaule;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getUserinfoQuaKey() {
        return userinfoQuaKey;
    }

    public void setUserinfoQuaKey(String userinfoQuaKey) {
        this.userinfoQuaKey = userinfoQuaKey;
    }

    public String getUserinfoQuaVaule() {
        return userinfoQuaVaule;
    }

    public void setUserinfoQuaVaule(String userinfoQuaVaule) {
        this.userinfoQuaVaule = userinfoQuaVaule;
    }
}
