package cn.com.qj.bff.domain.fm;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class FmMfileDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String menuCode;
    private String mfileOpcode;
    private String mfileQcon;
    private String mfileUrl;
    private String mfileUrlname;
    private String mfileUrlpath;
    private Integer mfileId;
    private String mfileCode;
    private String mfileName;
    private String tenantCode;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getMfileId() {
        return mfileId;
    }

    public void setMfileId(Integer mfileId) {
        this.mfileId = mfileId;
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

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getMfileOpcode() {
        return mfileOpcode;
    }

    public void setMfileOpcode(String mfileOpcode) {
        this.mfileOpcode = mfileOpcode;
    }

    public String getMfileQcon() {
        return mfileQcon;
    }

    public void setMfileQcon(String mfileQcon) {
        this.mfileQcon = mfileQcon;
    }

    public String getMfileUrl() {
        return mfileUrl;
    }

    public void setMfileUrl(String mfileUrl) {
        this.mfileUrl = mfileUrl;
    }

    public String getMfileUrlname() {
        return mfileUrlname;
    }

    public void setMfileUrlname(String mfileUrlname) {
        this.mfileUrlname = mfileUrlname;
    }

    public String getMfileUrlpath() {
        return mfileUrlpath;
    }

    public void setMfileUrlpath(String mfileUrlpath) {
        this.mfileUrlpath = mfileUrlpath;
    }
}
