package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsGoodsFilesortDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tenantCode;
    private Integer goodsFilesortId;
    private String goodsFileSort;
    private String goodsFilesortName;
    private Integer goodsFileMinnum;
    private String pntreeCode;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getGoodsFilesortId() {
        return goodsFilesortId;
    }

    public void setGoodsFilesortId(Integer goodsFilesortId) {
        this.goodsFilesortId = goodsFilesortId;
    }

    public String getGoodsFileSort() {
        return goodsFileSort;
    }

    public void setGoodsFileSort(String goodsFileSort) {
        this.goodsFileSort = goodsFileSort;
    }

    public String getGoodsFilesortName() {
        return goodsFilesortName;
    }

    public void setGoodsFilesortName(String goodsFilesortName) {
        this.goodsFilesortName = goodsFilesortName;
    }

    public Integer getGoodsFileMinnum() {
        return goodsFileMinnum;
    }

    public void setGoodsFileMinnum(Integer goodsFileMinnum) {
        this.goodsFileMinnum = goodsFileMinnum;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }
}
