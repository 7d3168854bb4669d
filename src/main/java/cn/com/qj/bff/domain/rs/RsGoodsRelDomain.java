package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsGoodsRelDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String goodsCode;
    private String goodsRelCode;
    private String goodsRelGcode;
    private Integer goodsRelId;
    private String goodsRelNumunit;
    private RsResourceGoodsReDomain rsResourceGoods;

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsRelCode() {
        return goodsRelCode;
    }

    public void setGoodsRelCode(String goodsRelCode) {
        this.goodsRelCode = goodsRelCode;
    }

    public String getGoodsRelGcode() {
        return goodsRelGcode;
    }

    public void setGoodsRelGcode(String goodsRelGcode) {
        this.goodsRelGcode = goodsRelGcode;
    }

    public Integer getGoodsRelId() {
        return goodsRelId;
    }

    public void setGoodsRelId(Integer goodsRelId) {
        this.goodsRelId = goodsRelId;
    }

    public String getGoodsRelNumunit() {
        return goodsRelNumunit;
    }

    public void setGoodsRelNumunit(String goodsRelNumunit) {
        this.goodsRelNumunit = goodsRelNumunit;
    }

    public RsResourceGoodsReDomain getRsResourceGoods() {
        return rsResourceGoods;
    }

    public void setRsResourceGoods(RsResourceGoodsReDomain rsResourceGoods) {
        this.rsResourceGoods = rsResourceGoods;
    }

    private String dataPic;
    private String skuCode;
    private String skuName;
    private String skuNo;
    private String skuShowno;

    public String getDataPic() {
        return dataPic;
    }

    public void setDataPic(String dataPic) {
        this.dataPic = dataPic;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getSkuShowno() {
        return skuShowno;
    }

    public void setSkuShowno(String skuShowno) {
        this.skuShowno = skuShowno;
    }
}
