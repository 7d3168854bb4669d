package cn.com.qj.bff.domain.wl;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class WlFreightExpallDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer freightExpallId;
    private String freightExpCode;
    private String tenantCode;

    public Integer getFreightExpallId() {
        return freightExpallId;
    }

    public void setFreightExpallId(Integer freightExpallId) {
        this.freightExpallId = freightExpallId;
    }

    public String getFreightExpCode() {
        return freightExpCode;
    }

    public void setFreightExpCode(String freightExpCode) {
        this.freightExpCode = freightExpCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
