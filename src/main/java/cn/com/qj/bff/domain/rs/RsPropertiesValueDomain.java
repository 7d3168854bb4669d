package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class RsPropertiesValueDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String goodsCode;
    private String propertiesValueCode;
    private Integer propertiesValueId;
    private BigDecimal propertiesValueType;
    private String spuCode;

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getPropertiesValueCode() {
        return propertiesValueCode;
    }

    public void setPropertiesValueCode(String propertiesValueCode) {
        this.propertiesValueCode = propertiesValueCode;
    }

    public Integer getPropertiesValueId() {
        return propertiesValueId;
    }

    public void setPropertiesValueId(Integer propertiesValueId) {
        this.propertiesValueId = propertiesValueId;
    }

    public BigDecimal getPropertiesValueType() {
        return propertiesValueType;
    }

    public void setPropertiesValueType(BigDecimal propertiesValueType) {
        this.propertiesValueType = propertiesValueType;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }
}
