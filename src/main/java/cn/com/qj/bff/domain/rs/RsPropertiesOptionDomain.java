package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsPropertiesOptionDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tenantCode;
    private Integer propertiesOptionId;
    private String propertiesOptionName;
    private String propertiesCode;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getPropertiesOptionId() {
        return propertiesOptionId;
    }

    public void setPropertiesOptionId(Integer propertiesOptionId) {
        this.propertiesOptionId = propertiesOptionId;
    }

    public String getPropertiesOptionName() {
        return propertiesOptionName;
    }

    public void setPropertiesOptionName(String propertiesOptionName) {
        this.propertiesOptionName = propertiesOptionName;
    }

    public String getPropertiesCode() {
        return propertiesCode;
    }

    public void setPropertiesCode(String propertiesCode) {
        this.propertiesCode = propertiesCode;
    }
}
