package cn.com.qj.bff.domain.tm;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class TmTenantReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tenantOpuser;

    public String getTenantOpuser() {
        return tenantOpuser;
    }

    public void setTenantOpuser(String tenantOpuser) {
        this.tenantOpuser = tenantOpuser;
    }
}
