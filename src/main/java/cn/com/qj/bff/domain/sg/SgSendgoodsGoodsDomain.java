package cn.com.qj.bff.domain.sg;

import java.math.BigDecimal;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgSendgoodsGoodsDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal sendgoodsGoodsCamount;
    private String sendgoodsGoodsOldcode;
    private String tenantCode;

    public BigDecimal getSendgoodsGoodsCamount() {
        return sendgoodsGoodsCamount;
    }

    public void setSendgoodsGoodsCamount(BigDecimal sendgoodsGoodsCamount) {
        this.sendgoodsGoodsCamount = sendgoodsGoodsCamount;
    }

    public String getSendgoodsGoodsOldcode() {
        return sendgoodsGoodsOldcode;
    }

    public void setSendgoodsGoodsOldcode(String sendgoodsGoodsOldcode) {
        this.sendgoodsGoodsOldcode = sendgoodsGoodsOldcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    private String contractBillcode;
    private String sendgoodsGoodsCweight;

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getSendgoodsGoodsCweight() {
        return sendgoodsGoodsCweight;
    }

    public void setSendgoodsGoodsCweight(String sendgoodsGoodsCweight) {
        this.sendgoodsGoodsCweight = sendgoodsGoodsCweight;
    }
}
