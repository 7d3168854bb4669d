package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PteFeeGoodsDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer feeGoodsId;
    private String tenantCode;

    public Integer getFeeGoodsId() {
        return feeGoodsId;
    }

    public void setFeeGoodsId(Integer feeGoodsId) {
        this.feeGoodsId = feeGoodsId;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    private String contractBillcode;
    private String contractGoodsCode;
    private String feeGoodsCode;
    private Date gmtCreate;
    private String goodsName;
    private String goodsOrdnum;
    private String goodsRemark;
    private String goodsShowname;
    private String memberCcode;
    private String memberCname;
    private BigDecimal pricesetNprice;
    private String skuCode;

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

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }
}
