package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class PmPromotionInDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer activationMode;
    private Integer availabledate;
    private Integer couponOnceNumd;
    private Integer couponOnceNums;
    private String pbCode;
    private String ppmemMemcode;
    private String promotionCode;
    private Integer promotionFrequency;
    private Integer promotionMem;
    private Integer promotionTer;
    private String promotionTerstr;
    private String rangeCode;
    private Integer rangeType;
    private String tenantCode;

    public Integer getActivationMode() {
        return activationMode;
    }

    public void setActivationMode(Integer activationMode) {
        this.activationMode = activationMode;
    }

    public Integer getAvailabledate() {
        return availabledate;
    }

    public void setAvailabledate(Integer availabledate) {
        this.availabledate = availabledate;
    }

    public Integer getCouponOnceNumd() {
        return couponOnceNumd;
    }

    public void setCouponOnceNumd(Integer couponOnceNumd) {
        this.couponOnceNumd = couponOnceNumd;
    }

    public Integer getCouponOnceNums() {
        return couponOnceNums;
    }

    public void setCouponOnceNums(Integer couponOnceNums) {
        this.couponOnceNums = couponOnceNums;
    }

    public String getPbCode() {
        return pbCode;
    }

    public void setPbCode(String pbCode) {
        this.pbCode = pbCode;
    }

    public String getPpmemMemcode() {
        return ppmemMemcode;
    }

    public void setPpmemMemcode(String ppmemMemcode) {
        this.ppmemMemcode = ppmemMemcode;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public Integer getPromotionFrequency() {
        return promotionFrequency;
    }

    public void setPromotionFrequency(Integer promotionFrequency) {
        this.promotionFrequency = promotionFrequency;
    }

    public Integer getPromotionMem() {
        return promotionMem;
    }

    public void setPromotionMem(Integer promotionMem) {
        this.promotionMem = promotionMem;
    }

    public Integer getPromotionTer() {
        return promotionTer;
    }

    public void setPromotionTer(Integer promotionTer) {
        this.promotionTer = promotionTer;
    }

    public String getPromotionTerstr() {
        return promotionTerstr;
    }

    public void setPromotionTerstr(String promotionTerstr) {
        this.promotionTerstr = promotionTerstr;
    }

    public String getRangeCode() {
        return rangeCode;
    }

    public void setRangeCode(String rangeCode) {
        this.rangeCode = rangeCode;
    }

    public Integer getRangeType() {
        return rangeType;
    }

    public void setRangeType(Integer rangeType) {
        this.rangeType = rangeType;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
