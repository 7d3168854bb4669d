package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class PmPromotionTargetlistDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String pptlName;
    private String pptlType;
    private String targetCode;
    private String tenantCode;
    private String userCode;

    public String getPptlName() {
        return pptlName;
    }

    public void setPptlName(String pptlName) {
        this.pptlName = pptlName;
    }

    public String getPptlType() {
        return pptlType;
    }

    public void setPptlType(String pptlType) {
        this.pptlType = pptlType;
    }

    public String getTargetCode() {
        return targetCode;
    }

    public void setTargetCode(String targetCode) {
        this.targetCode = targetCode;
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

    private Integer pptlId;
    private String promotionCode;

    public Integer getPptlId() {
        return pptlId;
    }

    public void setPptlId(Integer pptlId) {
        this.pptlId = pptlId;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    private String pprlTerm;

    public String getPprlTerm() {
        return pprlTerm;
    }

    public void setPprlTerm(String pprlTerm) {
        this.pprlTerm = pprlTerm;
    }
}
