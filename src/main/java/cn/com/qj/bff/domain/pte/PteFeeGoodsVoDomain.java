package cn.com.qj.bff.domain.pte;

import java.util.Date;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PteFeeGoodsVoDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal contractPmgoodsPmoney;
    private List<Object> contractSettlBlance = new ArrayList<Object>();
    private BigDecimal contractSettlPmoney;
    private List<Object> contractSettlType = new ArrayList<Object>();
    private BigDecimal pricesetNprice;

    public BigDecimal getContractPmgoodsPmoney() {
        return contractPmgoodsPmoney;
    }

    public void setContractPmgoodsPmoney(BigDecimal contractPmgoodsPmoney) {
        this.contractPmgoodsPmoney = contractPmgoodsPmoney;
    }

    public List<Object> getContractSettlBlance() {
        return contractSettlBlance;
    }

    public void setContractSettlBlance(List<Object> contractSettlBlance) {
        this.contractSettlBlance = contractSettlBlance;
    }

    public BigDecimal getContractSettlPmoney() {
        return contractSettlPmoney;
    }

    public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
        this.contractSettlPmoney = contractSettlPmoney;
    }

    public List<Object> getContractSettlType() {
        return contractSettlType;
    }

    public void setContractSettlType(List<Object> contractSettlType) {
        this.contractSettlType = contractSettlType;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    private String contractBbillcode;
    private String contractBillcode;
    private String contractGoodsCode;
    private String contractInmoney;
    private String faccountName;
    private String fchannelCode;
    private String feeGoodsCode;
    private Date gmtCreate;
    private String goodsName;
    private String goodsOrdnum;
    private String goodsReceiptPhone;
    private String goodsRemark;
    private String goodsShowname;
    private String memberCcode;
    private String memberCname;
    private String memberOrderNo;
    private Date orderGmtCreate;
    private BigDecimal refundMoney;
    private String skuCode;

    public String getContractBbillcode() {
        return contractBbillcode;
    }

    public void setContractBbillcode(String contractBbillcode) {
        this.contractBbillcode = contractBbillcode;
    }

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

    public String getContractInmoney() {
        return contractInmoney;
    }

    public void setContractInmoney(String contractInmoney) {
        this.contractInmoney = contractInmoney;
    }

    public String getFaccountName() {
        return faccountName;
    }

    public void setFaccountName(String faccountName) {
        this.faccountName = faccountName;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getFeeGoodsCode() {
        return feeGoodsCode;
    }

    public void setFeeGoodsCode(String feeGoodsCode) {
        this.feeGoodsCode = feeGoodsCode;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsOrdnum() {
        return goodsOrdnum;
    }

    public void setGoodsOrdnum(String goodsOrdnum) {
        this.goodsOrdnum = goodsOrdnum;
    }

    public String getGoodsReceiptPhone() {
        return goodsReceiptPhone;
    }

    public void setGoodsReceiptPhone(String goodsReceiptPhone) {
        this.goodsReceiptPhone = goodsReceiptPhone;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }

    public String getGoodsShowname() {
        return goodsShowname;
    }

    public void setGoodsShowname(String goodsShowname) {
        this.goodsShowname = goodsShowname;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getMemberOrderNo() {
        return memberOrderNo;
    }

    public void setMemberOrderNo(String memberOrderNo) {
        this.memberOrderNo = memberOrderNo;
    }

    public Date getOrderGmtCreate() {
        return orderGmtCreate;
    }

    public void setOrderGmtCreate(Date orderGmtCreate) {
        this.orderGmtCreate = orderGmtCreate;
    }

    public BigDecimal getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(BigDecimal refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }
}
