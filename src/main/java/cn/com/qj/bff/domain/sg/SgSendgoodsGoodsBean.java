package cn.com.qj.bff.domain.sg;

import java.math.BigDecimal;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgSendgoodsGoodsBean extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String contractBillcode;
    private String contractGoodsCode;
    private BigDecimal sendgoodsGoodsCamount;
    private String sendgoodsGoodsCweight;

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    public BigDecimal getSendgoodsGoodsCamount() {
        return sendgoodsGoodsCamount;
    }

    public void setSendgoodsGoodsCamount(BigDecimal sendgoodsGoodsCamount) {
        this.sendgoodsGoodsCamount = sendgoodsGoodsCamount;
    }

    public String getSendgoodsGoodsCweight() {
        return sendgoodsGoodsCweight;
    }

    public void setSendgoodsGoodsCweight(String sendgoodsGoodsCweight) {
        this.sendgoodsGoodsCweight = sendgoodsGoodsCweight;
    }
}
