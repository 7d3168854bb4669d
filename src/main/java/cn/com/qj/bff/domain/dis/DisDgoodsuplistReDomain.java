package cn.com.qj.bff.domain.dis;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DisDgoodsuplistReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String channelCode;
    private String skuNo;
    private Integer dgoodsuplistId;
    private String dgoodsuplistCode;
    private String dgoodsCode;
    private String channelName;
    private String goodsCode;
    private String goodsName;
    private String skuCode;
    private String skuName;
    private String dgoodsuplistName;
    private String dgoodsuplistRemark;
    private String dgoodsuplistPicurl;
    private BigDecimal pricesetNprice;
    private BigDecimal pricesetMakeprice;
    private String memberCode;
    private String memberName;
    private String tenantCode;
    private Date gmtCreate;
    private Date gmtModified;
    private String memo;
    private Integer dataState;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public Integer getDgoodsuplistId() {
        return dgoodsuplistId;
    }

    public void setDgoodsuplistId(Integer dgoodsuplistId) {
        this.dgoodsuplistId = dgoodsuplistId;
    }

    public String getDgoodsuplistCode() {
        return dgoodsuplistCode;
    }

    public void setDgoodsuplistCode(String dgoodsuplistCode) {
        this.dgoodsuplistCode = dgoodsuplistCode;
    }

    public String getDgoodsCode() {
        return dgoodsCode;
    }

    public void setDgoodsCode(String dgoodsCode) {
        this.dgoodsCode = dgoodsCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getDgoodsuplistName() {
        return dgoodsuplistName;
    }

    public void setDgoodsuplistName(String dgoodsuplistName) {
        this.dgoodsuplistName = dgoodsuplistName;
    }

    public String getDgoodsuplistRemark() {
        return dgoodsuplistRemark;
    }

    public void setDgoodsuplistRemark(String dgoodsuplistRemark) {
        this.dgoodsuplistRemark = dgoodsuplistRemark;
    }

    public String getDgoodsuplistPicurl() {
        return dgoodsuplistPicurl;
    }

    public void setDgoodsuplistPicurl(String dgoodsuplistPicurl) {
        this.dgoodsuplistPicurl = dgoodsuplistPicurl;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getPricesetMakeprice() {
        return pricesetMakeprice;
    }

    public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
        this.pricesetMakeprice = pricesetMakeprice;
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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
