package cn.com.qj.bff.domain.sh;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class ShShsettlRateconDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String shsettlCode;
    private BigDecimal shsettlRate;
    private String shsettlRateconOpcode;
    private String shsettlRateconOpname;
    private String shsettlRateconOpremark;
    private String shsettlRateconOpurl;
    private String shsettlRateconSort;
    private String shsettlRateconType;

    public String getShsettlCode() {
        return shsettlCode;
    }

    public void setShsettlCode(String shsettlCode) {
        this.shsettlCode = shsettlCode;
    }

    public BigDecimal getShsettlRate() {
        return shsettlRate;
    }

    public void setShsettlRate(BigDecimal shsettlRate) {
        this.shsettlRate = shsettlRate;
    }

    public String getShsettlRateconOpcode() {
        return shsettlRateconOpcode;
    }

    public void setShsettlRateconOpcode(String shsettlRateconOpcode) {
        this.shsettlRateconOpcode = shsettlRateconOpcode;
    }

    public String getShsettlRateconOpname() {
        return shsettlRateconOpname;
    }

    public void setShsettlRateconOpname(String shsettlRateconOpname) {
        this.shsettlRateconOpname = shsettlRateconOpname;
    }

    public String getShsettlRateconOpremark() {
        return shsettlRateconOpremark;
    }

    public void setShsettlRateconOpremark(String shsettlRateconOpremark) {
        this.shsettlRateconOpremark = shsettlRateconOpremark;
    }

    public String getShsettlRateconOpurl() {
        return shsettlRateconOpurl;
    }

    public void setShsettlRateconOpurl(String shsettlRateconOpurl) {
        this.shsettlRateconOpurl = shsettlRateconOpurl;
    }

    public String getShsettlRateconSort() {
        return shsettlRateconSort;
    }

    public void setShsettlRateconSort(String shsettlRateconSort) {
        this.shsettlRateconSort = shsettlRateconSort;
    }

    public String getShsettlRateconType() {
        return shsettlRateconType;
    }

    public void setShsettlRateconType(String shsettlRateconType) {
        this.shsettlRateconType = shsettlRateconType;
    }

    private String tenantCode;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
