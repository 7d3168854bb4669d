package cn.com.qj.bff.domain.rs;

public class RsBrandReDomain extends RsBrandDomain {

    private static final long serialVersionUID = 1L;

    private String brandCode;

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }
}
