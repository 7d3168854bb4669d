package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgSendgoodsDataDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer sendgoodsDataId;
    private String tenantCode;

    public Integer getSendgoodsDataId() {
        return sendgoodsDataId;
    }

    public void setSendgoodsDataId(Integer sendgoodsDataId) {
        this.sendgoodsDataId = sendgoodsDataId;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
