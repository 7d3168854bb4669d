package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgSendgoodsDatabakDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer sendgoodsDatabakId;
    private String tenantCode;
    private String sendgoodsDatabakCode;
    private String sendgoodsCode;
    private String contractBillcode;
    private String memberCode;
    private String memberName;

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

    public String getSendgoodsDatabakCode() {
        return sendgoodsDatabakCode;
    }

    public void setSendgoodsDatabakCode(String sendgoodsDatabakCode) {
        this.sendgoodsDatabakCode = sendgoodsDatabakCode;
    }

    public String getSendgoodsCode() {
        return sendgoodsCode;
    }

    public void setSendgoodsCode(String sendgoodsCode) {
        this.sendgoodsCode = sendgoodsCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
