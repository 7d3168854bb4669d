/*
 * Carries a promotion edit request. It holds identifiers linking it to the promotion and base
 * record, type and origin codes, a coupon batch, and three start and end time pairs. It also holds
 * channel, store, seller, app and tenant codes, the submitting operator, the reviewer's code, name
 * and reason, and a list of edit lines. It extends BaseDomain and is a plain bean: no field is
 * checked or derived from another, so any rule such as begin time before end time must be kept by
 * callers.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 营销Domain
 */
public class PmPromotionEditDomain extends BaseDomain implements Serializable {
    /**
     * Key is an Integer, so it is null on a new instance until a caller sets it.
     */
    @ColumnName("主键")
    private Integer promotionEditId;

    /**
     * promotionEditCode and promotionCode carry the same label but are distinct fields; the label
     * alone does not tell them apart, so go by the field name when mapping values.
     */
    @ColumnName("营销编号")
    private String promotionEditCode;

    @ColumnName("营销基本编号")
    private String pbCode;

    @ColumnName("营销编号")
    private String promotionCode;

    @ColumnName("营销活动名字")
    private String promotionName;

    /**
     * Promotion type is a String holding 0 for main or 1 for sub, per the label, while the origin
     * below is an Integer.
     */
    @ColumnName("0主1子")
    private String promotionType;

    /**
     * Origin codes: 0 self-published, 1 pushed by a channel, 2 intermediate data; other Integers
     * are not rejected here.
     */
    @ColumnName("0自己发布1.渠道推送2.中间数据")
    private Integer promotionOrgin;

    @ColumnName("三方营销编号")
    private String promotionOcode;

    @ColumnName("营销名字")
    private String pbName;

    /**
     * Reason given by the submitter, distinct from promotionEditAmsg, which holds the reviewer's
     * reason.
     */
    @ColumnName("申请理由")
    private String promotionEditMsg;

    /**
     * Coupon batch is free text; no format is applied.
     */
    @ColumnName("优惠券批次")
    private String couponBatch;

    /**
     * Display, active and receive windows are three independent pairs of Dates; none is checked
     * against another, so an end before its start is stored as given.
     */
    @ColumnName("显示开始时间")
    private Date promotionShowstime;

    @ColumnName("显示结束时间")
    private Date promotionShowetime;

    @ColumnName("开始时间")
    private Date promotionBegintime;

    @ColumnName("结束时间")
    private Date promotionEndtime;

    /**
     * Dates are stored by reference, so changing a Date after passing it in changes the stored
     * window too.
     */
    @ColumnName("领取开始时间")
    private Date receiveStart;

    @ColumnName("领取结束时间")
    private Date receiveEnd;

    /**
     * Next-level business state as an Integer; this class defines no allowed values for it.
     */
    @ColumnName("下级业务状态")
    private Integer dataOpnextbillstate;

    @ColumnName("渠道代码")
    private String channelDiscode;

    @ColumnName("渠道名称")
    private String channelName;

    /**
     * Store code and name sit beside seller code and name; the two pairs are set independently,
     * and nothing keeps them consistent.
     */
    @ColumnName("门店CODE")
    private String memberCcode;

    @ColumnName("门店名称")
    private String memberCname;

    @ColumnName("卖家CODE")
    private String memberCode;

    @ColumnName("卖家名称")
    private String memberName;

    /**
     * App and tenant codes are plain Strings set independently of the seller fields, with no
     * default.
     */
    @ColumnName("APPCODE")
    private String appmanageIcode;

    @ColumnName("租户CODE")
    private String tenantCode;

    /**
     * Operator fields record who submitted the edit, while the three promotionEditA fields hold
     * the reviewer's code, name and reason.
     */
    @ColumnName("操作员代码")
    private String userCode;

    @ColumnName("操作员名称")
    private String userName;

    @ColumnName("审核代码")
    private String promotionEditAcode;

    @ColumnName("审核员名称")
    private String promotionEditAname;

    @ColumnName("审核理由")
    private String promotionEditAmsg;

    /**
     * Edit lines, package-visible rather than private; the setter stores the caller's list as is,
     * and the field is null until set, so check it before iterating.
     */
    List<PmPromotionEditlistReDomain> promotionEditlistList;

    /**
     * Returns the same list object that was set, not a copy, so changes made through it affect
     * this instance.
     */
    public List<PmPromotionEditlistReDomain> getPromotionEditlistList() {
        return promotionEditlistList;
    }

    public void setPromotionEditlistList(List<PmPromotionEditlistReDomain> promotionEditlistList) {
        this.promotionEditlistList = promotionEditlistList;
    }

    public Integer getPromotionEditId() {
        return promotionEditId;
    }

    public void setPromotionEditId(Integer promotionEditId) {
        this.promotionEditId = promotionEditId;
    }

    public String getPromotionEditCode() {
        return promotionEditCode;
    }

    public void setPromotionEditCode(String promotionEditCode) {
        this.promotionEditCode = promotionEditCode;
    }

    public String getPbCode() {
        return pbCode;
    }

    public void setPbCode(String pbCode) {
        this.pbCode = pbCode;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public Integer getPromotionOrgin() {
        return promotionOrgin;
    }

    public void setPromotionOrgin(Integer promotionOrgin) {
        this.promotionOrgin = promotionOrgin;
    }

    public String getPromotionOcode() {
        return promotionOcode;
    }

    public void setPromotionOcode(String promotionOcode) {
        this.promotionOcode = promotionOcode;
    }

    public String getPbName() {
        return pbName;
    }

    public void setPbName(String pbName) {
        this.pbName = pbName;
    }

    public String getPromotionEditMsg() {
        return promotionEditMsg;
    }

    public void setPromotionEditMsg(String promotionEditMsg) {
        this.promotionEditMsg = promotionEditMsg;
    }

    public String getCouponBatch() {
        return couponBatch;
    }

    public void setCouponBatch(String couponBatch) {
        this.couponBatch = couponBatch;
    }

    public Date getPromotionShowstime() {
        return promotionShowstime;
    }

    public void setPromotionShowstime(Date promotionShowstime) {
        this.promotionShowstime = promotionShowstime;
    }

    public Date getPromotionShowetime() {
        return promotionShowetime;
    }

    public void setPromotionShowetime(Date promotionShowetime) {
        this.promotionShowetime = promotionShowetime;
    }

    public Date getPromotionBegintime() {
        return promotionBegintime;
    }

    public void setPromotionBegintime(Date promotionBegintime) {
        this.promotionBegintime = promotionBegintime;
    }

    public Date getPromotionEndtime() {
        return promotionEndtime;
    }

    public void setPromotionEndtime(Date promotionEndtime) {
        this.promotionEndtime = promotionEndtime;
    }

    public Date getReceiveStart() {
        return receiveStart;
    }

    public void setReceiveStart(Date receiveStart) {
        this.receiveStart = receiveStart;
    }

    public Date getReceiveEnd() {
        return receiveEnd;
    }

    public void setReceiveEnd(Date receiveEnd) {
        this.receiveEnd = receiveEnd;
    }

    public Integer getDataOpnextbillstate() {
        return dataOpnextbillstate;
    }

    public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
        this.dataOpnextbillstate = dataOpnextbillstate;
    }

    public String getChannelDiscode() {
        return channelDiscode;
    }

    public void setChannelDiscode(String channelDiscode) {
        this.channelDiscode = channelDiscode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPromotionEditAcode() {
        return promotionEditAcode;
    }

    public void setPromotionEditAcode(String promotionEditAcode) {
        this.promotionEditAcode = promotionEditAcode;
    }

    public String getPromotionEditAname() {
        return promotionEditAname;
    }

    public void setPromotionEditAname(String promotionEditAname) {
        this.promotionEditAname = promotionEditAname;
    }

    public String getPromotionEditAmsg() {
        return promotionEditAmsg;
    }

    public void setPromotionEditAmsg(String promotionEditAmsg) {
        this.promotionEditAmsg = promotionEditAmsg;
    }
}
