package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgSendgoodsPackageDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String sendgoodsPackageCode;
    private String tenantCode;
    private Integer sendgoodsPackageId;
    private String contractBillcode;
    private String sendgoodsCode;
    private String packageBillno;
    private String expressCode;
    private String expressName;
    private String memberCode;
    private String memberName;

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

    public Integer getSendgoodsPackageId() {
        return sendgoodsPackageId;
    }

    public void setSendgoodsPackageId(Integer sendgoodsPackageId) {
        this.sendgoodsPackageId = sendgoodsPackageId;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getSendgoodsCode() {
        return sendgoodsCode;
    }

    public void setSendgoodsCode(String sendgoodsCode) {
        this.sendgoodsCode = sendgoodsCode;
    }

    public String getPackageBillno() {
        return packageBillno;
    }

    public void setPackageBillno(String packageBillno) {
        this.packageBillno = packageBillno;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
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
