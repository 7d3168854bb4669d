package cn.com.qj.bff.domain.wl;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class WlFreightExpallDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer freightExpallId;
    private String freightExpCode;
    private String tenantCode;
    private String freightExpallCode;
    private String areaCode;
    private String areaName;
    private BigDecimal freightExpallFirst;
    private BigDecimal freightExpallFprice;
    private BigDecimal freightExpallAdd;
    private BigDecimal freightExpallAprice;
    private String memberCode;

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

    public String getFreightExpallCode() {
        return freightExpallCode;
    }

    public void setFreightExpallCode(String freightExpallCode) {
        this.freightExpallCode = freightExpallCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public BigDecimal getFreightExpallFirst() {
        return freightExpallFirst;
    }

    public void setFreightExpallFirst(BigDecimal freightExpallFirst) {
        this.freightExpallFirst = freightExpallFirst;
    }

    public BigDecimal getFreightExpallFprice() {
        return freightExpallFprice;
    }

    public void setFreightExpallFprice(BigDecimal freightExpallFprice) {
        this.freightExpallFprice = freightExpallFprice;
    }

    public BigDecimal getFreightExpallAdd() {
        return freightExpallAdd;
    }

    public void setFreightExpallAdd(BigDecimal freightExpallAdd) {
        this.freightExpallAdd = freightExpallAdd;
    }

    public BigDecimal getFreightExpallAprice() {
        return freightExpallAprice;
    }

    public void setFreightExpallAprice(BigDecimal freightExpallAprice) {
        this.freightExpallAprice = freightExpallAprice;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
}
