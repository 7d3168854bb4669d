package cn.com.qj.bff.domain.da;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class DaOrderLogReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String logCode;
    private String tenantCode;

    public String getLogCode() {
        return logCode;
    }

    public void setLogCode(String logCode) {
        this.logCode = logCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
