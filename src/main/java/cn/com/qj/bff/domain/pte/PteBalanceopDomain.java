package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class PteBalanceopDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer pteBalanceopId;
    private String tenantCode;

    public Integer getPteBalanceopId() {
        return pteBalanceopId;
    }

    public void setPteBalanceopId(Integer pteBalanceopId) {
        this.pteBalanceopId = pteBalanceopId;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
