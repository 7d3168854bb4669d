/*
 * Carries one external account linked to a main account, together with its list of outer subset
 * accounts. Most String setters trim their input and keep null as null, so stored codes never
 * carry leading or trailing spaces. fundType and merchantName are the two String fields whose
 * setters store the value untouched. Amounts, portions and prices are BigDecimal, dates are
 * java.util.Date, and the data state is an Integer code. Unlike the other beans in this package,
 * it has no base class and no @ColumnName labels, and it is not Serializable.
 */
package cn.com.qj.bff.domain.pte;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 类描述：主账户关联外部账户数据实体
 */

public class VdFaccountInfo {

    /*
     * 外部账号（主体代码）
     */
    private String faccountOuterNo;

    /*
     * 外部账户名称：如张三的支付宝
     */
    private String faccountOuterName;

    /*
     * 商户号（客户在一个平台下，若有多个账户需要资金流管理则使用次字段对资金流进行分类）
     */
    private String merchantCode;

    /*
     * 商户名称
     */
    private String merchantName;

    /*
     * 对应会计科目代码（默认1599）与钱包类型一一对应
     */
    private String faccountTitileCode;

    /*
     * 币种编码（CNY,USD,EUR,GBP,HKD,JPY）
     */
    private String currencyCode;

    /*
     * 当前余额方向默认1:借2:贷
     */
    private String currencyDirection;

    /*
     * 属性账号(1:体现，2:返现，3:赠送，4:膨胀)
     */
    private String faccountAttribute;

    /*
     * 账户类型(1:支付宝，2:微信，3:通联)
     */
    private String faccountType;

    /*
     * 账户级别(1:活期，2:活期待损益，3:定期，4:定期待损益)
     */
    private String faccountLevel;

    /*
     * 1:借2:贷
     */
    private String faccountDirection;

    /*
     * 金额
     */
    private BigDecimal faccountAmount;

    /*
     * 份额
     */
    private BigDecimal faccountPortion;

    /*
     * 每份额单价
     */
    private BigDecimal faccountPrice;

    /*
     * 关联基金或近期先进先出属性：loan借款，release发放，paycost还款，repay偿还
     */
    private String faccountReqno;

    /*
     * 租户ID
     */
    private String tenantCode;

    /**
     * Creation and modification times go through setters with no logic of their own. The Date
     * reference passed in is the one held, so a caller that later mutates its Date also changes
     * this record.
     */
    private Date gmtCreate;

    private Date gmtModified;

    /*
     * 备注
     */
    private String memo;

    /*
     * 数据状态(0：无效，1：有效)
     */
    private Integer dataState;

    /*
     * 类型 01主，02平台钱包，03现金钱包，04营销钱包，05收单钱包， 06 授信钱包
     */
    private String fundType;

    /**
     * Returns the wallet-type code exactly as set, because its setter, unlike most in this class,
     * does not trim.
     */
    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }


   /**
    * Each entry describes one outer subset account. The list may be null, and the getter returns
    * the same list instance the setter stored, so an edit made through either one is seen by both.
    */
   private List<VdFaccountOuterSubsetDomain> subsetList;

    public String getFaccountOuterNo() {
        return faccountOuterNo;
    }

    /**
     * Trims before storing, so " ACC01 " is stored as "ACC01" and later equality checks against
     * trimmed codes succeed.
     */
    public void setFaccountOuterNo(String faccountOuterNo) {
        this.faccountOuterNo = faccountOuterNo == null ? null : faccountOuterNo.trim();
    }

    public String getFaccountOuterName() {
        return faccountOuterName;
    }

    public void setFaccountOuterName(String faccountOuterName) {
        this.faccountOuterName = faccountOuterName == null ? null : faccountOuterName.trim();
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode == null ? null : merchantCode.trim();
    }

    public String getFaccountTitileCode() {
        return faccountTitileCode;
    }

    public void setFaccountTitileCode(String faccountTitileCode) {
        this.faccountTitileCode = faccountTitileCode == null ? null : faccountTitileCode.trim();
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode == null ? null : currencyCode.trim();
    }

    public String getCurrencyDirection() {
        return currencyDirection;
    }

    public void setCurrencyDirection(String currencyDirection) {
        this.currencyDirection = currencyDirection == null ? null : currencyDirection.trim();
    }

    public String getFaccountAttribute() {
        return faccountAttribute;
    }

    public void setFaccountAttribute(String faccountAttribute) {
        this.faccountAttribute = faccountAttribute == null ? null : faccountAttribute.trim();
    }

    public String getFaccountType() {
        return faccountType;
    }

    public void setFaccountType(String faccountType) {
        this.faccountType = faccountType == null ? null : faccountType.trim();
    }

    public String getFaccountLevel() {
        return faccountLevel;
    }

    public void setFaccountLevel(String faccountLevel) {
        this.faccountLevel = faccountLevel == null ? null : faccountLevel.trim();
    }

    public String getFaccountDirection() {
        return faccountDirection;
    }

    public void setFaccountDirection(String faccountDirection) {
        this.faccountDirection = faccountDirection == null ? null : faccountDirection.trim();
    }

    public BigDecimal getFaccountAmount() {
        return faccountAmount;
    }

    /**
     * BigDecimal values are stored as given, with no scale or rounding applied. Amount, portion
     * and price are independent fields, and nothing here derives one from the others.
     */
    public void setFaccountAmount(BigDecimal faccountAmount) {
        this.faccountAmount = faccountAmount;
    }

    public BigDecimal getFaccountPortion() {
        return faccountPortion;
    }

    public void setFaccountPortion(BigDecimal faccountPortion) {
        this.faccountPortion = faccountPortion;
    }

    public BigDecimal getFaccountPrice() {
        return faccountPrice;
    }

    public void setFaccountPrice(BigDecimal faccountPrice) {
        this.faccountPrice = faccountPrice;
    }

    public String getFaccountReqno() {
        return faccountReqno;
    }

    public void setFaccountReqno(String faccountReqno) {
        this.faccountReqno = faccountReqno == null ? null : faccountReqno.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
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
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * Stored as an Integer, so an unset state reads back as null rather than 0.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getMerchantName() {
        return merchantName;
    }

    /**
     * Stores the name without trimming, so surrounding spaces survive, unlike merchantCode.
     */
    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public List<VdFaccountOuterSubsetDomain> getSubsetList() {
        return subsetList;
    }

    /**
     * Stores the caller's list itself, so items the caller adds later also appear in this record.
     */
    public void setSubsetList(List<VdFaccountOuterSubsetDomain> subsetList) {
        this.subsetList = subsetList;
    }
}
