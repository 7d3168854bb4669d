package cn.com.qj.bff.domain.sg;

import java.math.BigDecimal;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgSendgoodsGoodsDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal sendgoodsGoodsCamount;
    private String sendgoodsGoodsOldcode;
    private String tenantCode;
    private Integer sendgoodsGoodsId;
    private String sendgoodsGoodsCode;
    private String sendgoodsCode;
    private String contractGoodsCode;
    private String goodsCode;
    private String goodsName;
    private String skuCode;
    private String skuNo;
    private String skuName;
    private BigDecimal goodsNum;
    private String memberCode;
    private String memberName;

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

    public Integer getSendgoodsGoodsId() {
        return sendgoodsGoodsId;
    }

    public void setSendgoodsGoodsId(Integer sendgoodsGoodsId) {
        this.sendgoodsGoodsId = sendgoodsGoodsId;
    }

    public String getSendgoodsGoodsCode() {
        return sendgoodsGoodsCode;
    }

    public void setSendgoodsGoodsCode(String sendgoodsGoodsCode) {
        this.sendgoodsGoodsCode = sendgoodsGoodsCode;
    }

    public String getSendgoodsCode() {
        return sendgoodsCode;
    }

    public void setSendgoodsCode(String sendgoodsCode) {
        this.sendgoodsCode = sendgoodsCode;
    }

    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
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
