package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgSendgoodsDataDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer sendgoodsDataId;
    private String tenantCode;
    private String sendgoodsDataCode;
    private String sendgoodsCode;
    private String contractBillcode;
    private String memberCode;
    private String memberName;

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

    public String getSendgoodsDataCode() {
        return sendgoodsDataCode;
    }

    public void setSendgoodsDataCode(String sendgoodsDataCode) {
        this.sendgoodsDataCode = sendgoodsDataCode;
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
