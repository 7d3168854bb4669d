/*
 * Carries one qualification record for a user: its codes, the owning user's code and company name,
 * a key, three value slots, five URL slots, timestamps, level and state. Every String setter trims
 * leading and trailing whitespace and keeps null as null, while the Date and Integer setters store
 * their argument unchanged. Getters return whatever the setters stored, so reads always see
 * trimmed strings. The class does not implement Serializable and has no validation or defaults.
 */
package cn.com.qj.bff.domain.pte;

import java.util.Date;

public class UmUserinfoQua {
    private Integer userinfoQuaId;

    private String userinfoQuaCode;

    private String userinfoCode;

    private String userinfoCompname;

    private String qualityCode;

    private String userinfoQuaKey;

    /**
     * The three value fields keep the spelling "Vaule" in their names, and their accessors use the
     * same spelling, so renaming a field means changing its accessors too.
     */
    private String userinfoQuaVaule;

    private String userinfoQuaVaule1;

    private String userinfoQuaVaule2;

    /**
     * Five URL slots with no stated relation to the three value slots; nothing in this class fixes
     * how many are filled.
     */
    private String userinfoQuaUrl;

    private String userinfoQuaUrl1;

    private String userinfoQuaUrl2;

    private String userinfoQuaUrl3;

    private String userinfoQuaUrl4;

    /**
     * Neither timestamp is set automatically; both stay null until a caller sets them, and both
     * are mutable Date objects that are shared, not copied.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private Integer userinfoQuaLevel;

    private String memo;

    private Integer dataState;

    private String appmanageIcode;

    private String tenantCode;

    public Integer getUserinfoQuaId() {
        return userinfoQuaId;
    }

    public void setUserinfoQuaId(Integer userinfoQuaId) {
        this.userinfoQuaId = userinfoQuaId;
    }

    public String getUserinfoQuaCode() {
        return userinfoQuaCode;
    }

    /**
     * Trimming example: " A01 " is stored as "A01", and "A 01" keeps its inner space. A string of
     * only spaces becomes the empty string, not null, so a null check alone will not catch a blank
     * code.
     */
    public void setUserinfoQuaCode(String userinfoQuaCode) {
        this.userinfoQuaCode = userinfoQuaCode == null ? null : userinfoQuaCode.trim();
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode == null ? null : userinfoCode.trim();
    }

    public String getUserinfoCompname() {
        return userinfoCompname;
    }

    public void setUserinfoCompname(String userinfoCompname) {
        this.userinfoCompname = userinfoCompname == null ? null : userinfoCompname.trim();
    }

    public String getQualityCode() {
        return qualityCode;
    }

    public void setQualityCode(String qualityCode) {
        this.qualityCode = qualityCode == null ? null : qualityCode.trim();
    }

    public String getUserinfoQuaKey() {
        return userinfoQuaKey;
    }

    public void setUserinfoQuaKey(String userinfoQuaKey) {
        this.userinfoQuaKey = userinfoQuaKey == null ? null : userinfoQuaKey.trim();
    }

    public String getUserinfoQuaVaule() {
        return userinfoQuaVaule;
    }

    public void setUserinfoQuaVaule(String userinfoQuaVaule) {
        this.userinfoQuaVaule = userinfoQuaVaule == null ? null : userinfoQuaVaule.trim();
    }

    public String getUserinfoQuaVaule1() {
        return userinfoQuaVaule1;
    }

    public void setUserinfoQuaVaule1(String userinfoQuaVaule1) {
        this.userinfoQuaVaule1 = userinfoQuaVaule1 == null ? null : userinfoQuaVaule1.trim();
    }

    public String getUserinfoQuaVaule2() {
        return userinfoQuaVaule2;
    }

    public void setUserinfoQuaVaule2(String userinfoQuaVaule2) {
        this.userinfoQuaVaule2 = userinfoQuaVaule2 == null ? null : userinfoQuaVaule2.trim();
    }

    public String getUserinfoQuaUrl() {
        return userinfoQuaUrl;
    }

    public void setUserinfoQuaUrl(String userinfoQuaUrl) {
        this.userinfoQuaUrl = userinfoQuaUrl == null ? null : userinfoQuaUrl.trim();
    }

    public String getUserinfoQuaUrl1() {
        return userinfoQuaUrl1;
    }

    public void setUserinfoQuaUrl1(String userinfoQuaUrl1) {
        this.userinfoQuaUrl1 = userinfoQuaUrl1 == null ? null : userinfoQuaUrl1.trim();
    }

    public String getUserinfoQuaUrl2() {
        return userinfoQuaUrl2;
    }

    public void setUserinfoQuaUrl2(String userinfoQuaUrl2) {
        this.userinfoQuaUrl2 = userinfoQuaUrl2 == null ? null : userinfoQuaUrl2.trim();
    }

    public String getUserinfoQuaUrl3() {
        return userinfoQuaUrl3;
    }

    public void setUserinfoQuaUrl3(String userinfoQuaUrl3) {
        this.userinfoQuaUrl3 = userinfoQuaUrl3 == null ? null : userinfoQuaUrl3.trim();
    }

    public String getUserinfoQuaUrl4() {
        return userinfoQuaUrl4;
    }

    public void setUserinfoQuaUrl4(String userinfoQuaUrl4) {
        this.userinfoQuaUrl4 = userinfoQuaUrl4 == null ? null : userinfoQuaUrl4.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Stores the caller's Date reference without copying, so later changes to that object also
     * show up here.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public Integer getUserinfoQuaLevel() {
        return userinfoQuaLevel;
    }

    /**
     * Integer fields are not normalized: null and any number, negative ones included, are stored
     * as given.
     */
    public void setUserinfoQuaLevel(Integer userinfoQuaLevel) {
        this.userinfoQuaLevel = userinfoQuaLevel;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // The memo is trimmed like every other String field, so leading indentation or trailing
        // newlines that a caller adds are lost.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * Same trimming rule as the other String setters; a whitespace-only tenant code becomes empty
     * rather than null.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
