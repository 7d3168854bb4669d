package cn.com.qj.bff.domain.rs;

public class RsPropertiesReDomain extends RsPropertiesDomain {

    private static final long serialVersionUID = 1L;

    private String propertiesCode;

    public String getPropertiesCode() {
        return propertiesCode;
    }

    public void setPropertiesCode(String propertiesCode) {
        this.propertiesCode = propertiesCode;
    }
}
