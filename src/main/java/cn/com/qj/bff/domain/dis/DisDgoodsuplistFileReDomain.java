package cn.com.qj.bff.domain.dis;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class DisDgoodsuplistFileReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String channelCode;
    private String skuNo;
    private Integer dgoodsuplistFileId;
    private String dgoodsuplistFileCode;
    private String dgoodsCode;
    private String goodsCode;
    private String skuCode;
    private String dgoodsuplistFileName;
    private String dgoodsuplistFileUrl;
    private String dgoodsuplistFileType;
    private Integer dgoodsuplistFileSort;
    private String memberCode;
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

    public Integer getDgoodsuplistFileId() {
        return dgoodsuplistFileId;
    }

    public void setDgoodsuplistFileId(Integer dgoodsuplistFileId) {
        this.dgoodsuplistFileId = dgoodsuplistFileId;
    }

    public String getDgoodsuplistFileCode() {
        return dgoodsuplistFileCode;
    }

    public void setDgoodsuplistFileCode(String dgoodsuplistFileCode) {
        this.dgoodsuplistFileCode = dgoodsuplistFileCode;
    }

    public String getDgoodsCode() {
        return dgoodsCode;
    }

    public void setDgoodsCode(String dgoodsCode) {
        this.dgoodsCode = dgoodsCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getDgoodsuplistFileName() {
        return dgoodsuplistFileName;
    }

    public void setDgoodsuplistFileName(String dgoodsuplistFileName) {
        this.dgoodsuplistFileName = dgoodsuplistFileName;
    }

    public String getDgoodsuplistFileUrl() {
        return dgoodsuplistFileUrl;
    }

    public void setDgoodsuplistFileUrl(String dgoodsuplistFileUrl) {
        this.dgoodsuplistFileUrl = dgoodsuplistFileUrl;
    }

    public String getDgoodsuplistFileType() {
        return dgoodsuplistFileType;
    }

    public void setDgoodsuplistFileType(String dgoodsuplistFileType) {
        this.dgoodsuplistFileType = dgoodsuplistFileType;
    }

    public Integer getDgoodsuplistFileSort() {
        return dgoodsuplistFileSort;
    }

    public void setDgoodsuplistFileSort(Integer dgoodsuplistFileSort) {
        this.dgoodsuplistFileSort = dgoodsuplistFileSort;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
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
