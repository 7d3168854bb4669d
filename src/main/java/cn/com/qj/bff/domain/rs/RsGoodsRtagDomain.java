package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsGoodsRtagDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String memberCode;
    private String memberName;
    private String tenantCode;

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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    private String goodsCode;
    private String goodsName;
    private String rtagBack;
    private String rtagCode;
    private String rtagFont;
    private String rtagName;

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getRtagBack() {
        return rtagBack;
    }

    public void setRtagBack(String rtagBack) {
        this.rtagBack = rtagBack;
    }

    public String getRtagCode() {
        return rtagCode;
    }

    public void setRtagCode(String rtagCode) {
        this.rtagCode = rtagCode;
    }

    public String getRtagFont() {
        return rtagFont;
    }

    public void setRtagFont(String rtagFont) {
        this.rtagFont = rtagFont;
    }

    public String getRtagName() {
        return rtagName;
    }

    public void setRtagName(String rtagName) {
        this.rtagName = rtagName;
    }
}
