/*
 * Holds one row of usage statistics in one place: the settlement bill and its order, member, buyer
 * and supplier codes and names, settlement type and balance kind, payment mode, payable and paid
 * amounts, related number and note, tenant, promotion name, audit fields, and final and discount
 * totals. It extends BaseDomain and is a plain bean. Each getter returns exactly what its setter
 * stored, and nothing is derived between fields; for example, the paid amount is never checked
 * against the payable amount.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 使用统计表
 */
public class PmOcUsageStatistics extends BaseDomain implements Serializable {
    @ColumnName("单据号")
    private String contractSettlBillcode;
    @ColumnName("订单单据号")
    private String contractBillcode;
    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("会员名称")
    private String memberName;
    @ColumnName("买家代码")
    private String memberBcode;
    @ColumnName("买家名称")
    private String memberBname;
    @ColumnName("供应商代码")
    private String memberCcode;
    @ColumnName("供应商名称")
    private String memberCname;
    /**
     * Settlement type is free text; the label lists goods payment, deposit and handling fee as
     * kinds, but no value is checked here.
     */
    @ColumnName("货款定金手续费")
    private String contractSettlType;
    /**
     * Balance kind is also free text; the label names cash, payment, points and coupon, with
     * nothing enforcing one of these.
     */
    @ColumnName("现金、支付、积分、优惠卷")
    private String contractSettlBlance;
    /**
     * Payment mode is a String; the label pairs on-site with online and off-site with offline, yet
     * the field accepts any text.
     */
    @ColumnName("付款方式：场内、场外，即线上、线下")
    private String contractPmode;
    /**
     * Payable and paid amounts are separate BigDecimal values; nothing here computes one from the
     * other or fixes their scale, so either may be null.
     */
    @ColumnName("应付金额")
    private BigDecimal contractSettlGmoney;
    @ColumnName("实付金额")
    private BigDecimal contractSettlPmoney;
    @ColumnName("相关单号")
    private String contractSettlOpno;
    @ColumnName("相关说明")
    private String contractSettlOpemo;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("营销活动名字")
    private String promotionName;
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    @ColumnName("状态")
    private Integer dataState;
    /**
     * Final tax-inclusive sales amount and total discount amount are stored independently; no
     * total is derived from the settlement amounts above.
     */
    @ColumnName("最终销售含税金额")
    private BigDecimal contractMoney;
    @ColumnName("总优惠金额")
    private BigDecimal contractPmoney;

    private String userinfoOcode;

    public String getUserinfoOcode() {
        return userinfoOcode;
    }

    public void setUserinfoOcode(String userinfoOcode) {
        this.userinfoOcode = userinfoOcode;
    }

    /**
     * Accessors return the stored reference unchanged, so a value never set stays null.
     */
    public BigDecimal getContractPmoney() {
        return contractPmoney;
    }

    public void setContractPmoney(BigDecimal contractPmoney) {
        this.contractPmoney = contractPmoney;
    }

    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
    }

    public String getContractSettlBillcode() {
        return contractSettlBillcode;
    }

    public void setContractSettlBillcode(String contractSettlBillcode) {
        this.contractSettlBillcode = contractSettlBillcode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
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

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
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

    public String getContractSettlType() {
        return contractSettlType;
    }

    public void setContractSettlType(String contractSettlType) {
        this.contractSettlType = contractSettlType;
    }

    public String getContractSettlBlance() {
        return contractSettlBlance;
    }

    public void setContractSettlBlance(String contractSettlBlance) {
        this.contractSettlBlance = contractSettlBlance;
    }

    public String getContractPmode() {
        return contractPmode;
    }

    public void setContractPmode(String contractPmode) {
        this.contractPmode = contractPmode;
    }

    public BigDecimal getContractSettlGmoney() {
        return contractSettlGmoney;
    }

    public void setContractSettlGmoney(BigDecimal contractSettlGmoney) {
        this.contractSettlGmoney = contractSettlGmoney;
    }

    public BigDecimal getContractSettlPmoney() {
        return contractSettlPmoney;
    }

    public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
        this.contractSettlPmoney = contractSettlPmoney;
    }

    public String getContractSettlOpno() {
        return contractSettlOpno;
    }

    public void setContractSettlOpno(String contractSettlOpno) {
        this.contractSettlOpno = contractSettlOpno;
    }

    public String getContractSettlOpemo() {
        return contractSettlOpemo;
    }

    public void setContractSettlOpemo(String contractSettlOpemo) {
        this.contractSettlOpemo = contractSettlOpemo;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    /**
     * Audit timestamps are mutable Date objects stored by reference; a caller that changes the
     * Date after setting it changes the stored value too.
     */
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

    /**
     * State is an Integer that may be null; this class defines no allowed values for it.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
