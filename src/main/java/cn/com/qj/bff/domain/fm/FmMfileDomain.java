package cn.com.qj.bff.domain.fm;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class FmMfileDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tenantCode;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
