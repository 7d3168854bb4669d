package cn.com.qj.bff.domain.fm;

public class FmMfileReDomain extends FmMfileDomain {

    private static final long serialVersionUID = 1L;

    private String menuCode;
    private String mfileOpcode;
    private String mfileQcon;
    private String mfileUrl;
    private String mfileUrlname;
    private String mfileUrlpath;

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
