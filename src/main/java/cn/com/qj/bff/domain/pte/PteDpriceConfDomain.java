package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PteDpriceConfDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String dpriceCode;
    private Integer dpriceConfId;
    private BigDecimal dpriceConfPrice;
    private String dpriceConfPro;
    private String dpriceConfTerm;
    private String dpriceConfType;
    private String dpriceConfValue;
    private String tenantCode;
    private String userCode;

    public String getDpriceCode() {
        return dpriceCode;
    }

    public void setDpriceCode(String dpriceCode) {
        this.dpriceCode = dpriceCode;
    }

    public Integer getDpriceConfId() {
        return dpriceConfId;
    }

    public void setDpriceConfId(Integer dpriceConfId) {
        this.dpriceConfId = dpriceConfId;
    }

    public BigDecimal getDpriceConfPrice() {
        return dpriceConfPrice;
    }

    public void setDpriceConfPrice(BigDecimal dpriceConfPrice) {
        this.dpriceConfPrice = dpriceConfPrice;
    }

    public String getDpriceConfPro() {
        return dpriceConfPro;
    }

    public void setDpriceConfPro(String dpriceConfPro) {
        this.dpriceConfPro = dpriceConfPro;
    }

    public String getDpriceConfTerm() {
        return dpriceConfTerm;
    }

    public void setDpriceConfTerm(String dpriceConfTerm) {
        this.dpriceConfTerm = dpriceConfTerm;
    }

    public String getDpriceConfType() {
        return dpriceConfType;
    }

    public void setDpriceConfType(String dpriceConfType) {
        this.dpriceConfType = dpriceConfType;
    }

    public String getDpriceConfValue() {
        return dpriceConfValue;
    }

    public void setDpriceConfValue(String dpriceConfValue) {
        this.dpriceConfValue = dpriceConfValue;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
