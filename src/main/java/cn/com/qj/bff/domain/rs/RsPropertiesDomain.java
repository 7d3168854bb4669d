package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsPropertiesDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String pntreeCode;
    private String tenantCode;
    private Integer propertiesId;
    private String propertiesName;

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

    public Integer getPropertiesId() {
        return propertiesId;
    }

    public void setPropertiesId(Integer propertiesId) {
        this.propertiesId = propertiesId;
    }

    public String getPropertiesName() {
        return propertiesName;
    }

    public void setPropertiesName(String propertiesName) {
        this.propertiesName = propertiesName;
    }

    private String propertiesCode;

    public String getPropertiesCode() {
        return propertiesCode;
    }

    public void setPropertiesCode(String propertiesCode) {
        this.propertiesCode = propertiesCode;
    }
}
