package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgSendgoodsPackageDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String sendgoodsPackageCode;
    private String tenantCode;

    public String getSendgoodsPackageCode() {
        return sendgoodsPackageCode;
    }

    public void setSendgoodsPackageCode(String sendgoodsPackageCode) {
        this.sendgoodsPackageCode = sendgoodsPackageCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
