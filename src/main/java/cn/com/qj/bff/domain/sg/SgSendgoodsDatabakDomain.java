package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgSendgoodsDatabakDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer sendgoodsDatabakId;
    private String tenantCode;

    public Integer getSendgoodsDatabakId() {
        return sendgoodsDatabakId;
    }

    public void setSendgoodsDatabakId(Integer sendgoodsDatabakId) {
        this.sendgoodsDatabakId = sendgoodsDatabakId;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
