package cn.com.qj.bff.domain.fm;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class FmUsermfileDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String usermfileCode;
    private Integer usermfileId;
    private String menuCode;
    private String memberCode;
    private String mfileCode;
    private String mfileName;
    private String tenantCode;
    private String userCode;
    private Date usermfileCreate;
    private String usermfileWhere;

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMfileCode() {
        return mfileCode;
    }

    public void setMfileCode(String mfileCode) {
        this.mfileCode = mfileCode;
    }

    public String getMfileName() {
        return mfileName;
    }

    public void setMfileName(String mfileName) {
        this.mfileName = mfileName;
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

    public Date getUsermfileCreate() {
        return usermfileCreate;
    }

    public void setUsermfileCreate(Date usermfileCreate) {
        this.usermfileCreate = usermfileCreate;
    }

    public String getUsermfileWhere() {
        return usermfileWhere;
    }

    public void setUsermfileWhere(String usermfileWhere) {
        this.usermfileWhere = usermfileWhere;
    }

    private String usermfileUrl;
    private String usermfileUrlname;
    private String usermfileUrlpath;

    public String getUsermfileUrl() {
        return usermfileUrl;
    }

    public void setUsermfileUrl(String usermfileUrl) {
        this.usermfileUrl = usermfileUrl;
    }

    public String getUsermfileUrlname() {
        return usermfileUrlname;
    }

    public void setUsermfileUrlname(String usermfileUrlname) {
        this.usermfileUrlname = usermfileUrlname;
    }

    public String getUsermfileUrlpath() {
        return usermfileUrlpath;
    }

    public void setUsermfileUrlpath(String usermfileUrlpath) {
        this.usermfileUrlpath = usermfileUrlpath;
    }

    public Integer getUsermfileId() {
        return usermfileId;
    }

    public void setUsermfileId(Integer usermfileId) {
        this.usermfileId = usermfileId;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getUsermfileCode() {
        return usermfileCode;
    }

    public void setUsermfileCode(String usermfileCode) {
        this.usermfileCode = usermfileCode;
    }
}
