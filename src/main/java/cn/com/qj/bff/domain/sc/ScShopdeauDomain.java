package cn.com.qj.bff.domain.sc;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class ScShopdeauDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String memberCode;
    private String shopdeCompanyurl;
    private String shopdeExchangeurl;
    private String shopdeName;
    private String tenantCode;

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getShopdeCompanyurl() {
        return shopdeCompanyurl;
    }

    public void setShopdeCompanyurl(String shopdeCompanyurl) {
        this.shopdeCompanyurl = shopdeCompanyurl;
    }

    public String getShopdeExchangeurl() {
        return shopdeExchangeurl;
    }

    public void setShopdeExchangeurl(String shopdeExchangeurl) {
        this.shopdeExchangeurl = shopdeExchangeurl;
    }

    public String getShopdeName() {
        return shopdeName;
    }

    public void setShopdeName(String shopdeName) {
        this.shopdeName = shopdeName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    private String memberName;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
