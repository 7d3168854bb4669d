package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class SgSendgoodsLogDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String contractBillcode;
    private String expressCode;
    private String expressName;
    private Date gmtUse;
    private String packageBillno;
    private String sendgoodsCode;
    private String sendgoodsLogName;
    private String tenantCode;

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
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

    public Date getGmtUse() {
        return gmtUse;
    }

    public void setGmtUse(Date gmtUse) {
        this.gmtUse = gmtUse;
    }

    public String getPackageBillno() {
        return packageBillno;
    }

    public void setPackageBillno(String packageBillno) {
        this.packageBillno = packageBillno;
    }

    public String getSendgoodsCode() {
        return sendgoodsCode;
    }

    public void setSendgoodsCode(String sendgoodsCode) {
        this.sendgoodsCode = sendgoodsCode;
    }

    public String getSendgoodsLogName() {
        return sendgoodsLogName;
    }

    public void setSendgoodsLogName(String sendgoodsLogName) {
        this.sendgoodsLogName = sendgoodsLogName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
