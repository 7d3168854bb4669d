package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsGoodsFileDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String goodsCode;
    private String goodsFileCode;
    private Integer goodsFileId;
    private String skuCode;

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsFileCode() {
        return goodsFileCode;
    }

    public void setGoodsFileCode(String goodsFileCode) {
        this.goodsFileCode = goodsFileCode;
    }

    public Integer getGoodsFileId() {
        return goodsFileId;
    }

    public void setGoodsFileId(Integer goodsFileId) {
        this.goodsFileId = goodsFileId;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }
}
