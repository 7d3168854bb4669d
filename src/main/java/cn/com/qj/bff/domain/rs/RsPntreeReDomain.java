package cn.com.qj.bff.domain.rs;

public class RsPntreeReDomain extends RsPntreeDomain {

    private static final long serialVersionUID = 1L;

    private String pntreeCode;
    private String pntreeType;

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public String getPntreeType() {
        return pntreeType;
    }

    public void setPntreeType(String pntreeType) {
        this.pntreeType = pntreeType;
    }

    private String specGroupCodeStr;

    public String getSpecGroupCodeStr() {
        return specGroupCodeStr;
    }

    public void setSpecGroupCodeStr(String specGroupCodeStr) {
        this.specGroupCodeStr = specGroupCodeStr;
    }
}
