package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class PmPromotionProDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tenantCode;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    private Integer promotionProId;
    private String promotionProCode;
    private String promotionCode;

    public Integer getPromotionProId() {
        return promotionProId;
    }

    public void setPromotionProId(Integer promotionProId) {
        this.promotionProId = promotionProId;
    }

    public String getPromotionProCode() {
        return promotionProCode;
    }

    public void setPromotionProCode(String promotionProCode) {
        this.promotionProCode = promotionProCode;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }
}
