package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class RsSpecOptionDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String channelCode;
    private String channelName;
    private String goodsClass;
    private String memberCode;
    private String memberName;
    private String specCode;
    private String specGroupCode;
    private Integer specOptionId;
    private String specOptionName;
    private String tenantCode;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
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

    public String getSpecCode() {
        return specCode;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public String getSpecGroupCode() {
        return specGroupCode;
    }

    public void setSpecGroupCode(String specGroupCode) {
        this.specGroupCode = specGroupCode;
    }

    public Integer getSpecOptionId() {
        return specOptionId;
    }

    public void setSpecOptionId(Integer specOptionId) {
        this.specOptionId = specOptionId;
    }

    public String getSpecOptionName() {
        return specOptionName;
    }

    public void setSpecOptionName(String specOptionName) {
        this.specOptionName = specOptionName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    private String specOptionCode;
    private String specOptionNum;

    public String getSpecOptionCode() {
        return specOptionCode;
    }

    public void setSpecOptionCode(String specOptionCode) {
        this.specOptionCode = specOptionCode;
    }

    public String getSpecOptionNum() {
        return specOptionNum;
    }

    public void setSpecOptionNum(String specOptionNum) {
        this.specOptionNum = specOptionNum;
    }
}
