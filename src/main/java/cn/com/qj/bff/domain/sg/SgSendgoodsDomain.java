package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SgSendgoodsDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String contractBillcode;
    private BigDecimal goodsMoney;
    private String goodsSupplierCode;
    private String goodsSupplierName;
    private String memberCode;
    private String memberName;
    private String sendgoodsCode;
    private Integer sendgoodsId;
    private List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList;
    private String tenantCode;

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public BigDecimal getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(BigDecimal goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public String getGoodsSupplierCode() {
        return goodsSupplierCode;
    }

    public void setGoodsSupplierCode(String goodsSupplierCode) {
        this.goodsSupplierCode = goodsSupplierCode;
    }

    public String getGoodsSupplierName() {
        return goodsSupplierName;
    }

    public void setGoodsSupplierName(String goodsSupplierName) {
        this.goodsSupplierName = goodsSupplierName;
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

    public String getSendgoodsCode() {
        return sendgoodsCode;
    }

    public void setSendgoodsCode(String sendgoodsCode) {
        this.sendgoodsCode = sendgoodsCode;
    }

    public Integer getSendgoodsId() {
        return sendgoodsId;
    }

    public void setSendgoodsId(Integer sendgoodsId) {
        this.sendgoodsId = sendgoodsId;
    }

    public List<SgSendgoodsGoodsDomain> getSgSendgoodsGoodsDomainList() {
        return sgSendgoodsGoodsDomainList;
    }

    public void setSgSendgoodsGoodsDomainList(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
        this.sgSendgoodsGoodsDomainList = sgSendgoodsGoodsDomainList;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    private String goodsWeight;
    private List<Object> sgSendgoodsSettlDomainList;
    private String warehouseName;

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public List<Object> getSgSendgoodsSettlDomainList() {
        return sgSendgoodsSettlDomainList;
    }

    public void setSgSendgoodsSettlDomainList(List<Object> sgSendgoodsSettlDomainList) {
        this.sgSendgoodsSettlDomainList = sgSendgoodsSettlDomainList;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
