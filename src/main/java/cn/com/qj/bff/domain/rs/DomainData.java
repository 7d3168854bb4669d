package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 批量导入商品的一行（表头为各字段的 ColumnName）
 */
public class DomainData extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("商品名称")
    private String goodsName;

    @ColumnName("商品编号")
    private String goodsNo;

    @ColumnName("货品编号")
    private String skuNo;

    @ColumnName("商品分类")
    private String classtreeName;

    @ColumnName("类型代码")
    private String pntreeCode;

    @ColumnName("品牌")
    private String brandName;

    @ColumnName("规格")
    private String goodsSpec;

    @ColumnName("销售价")
    private BigDecimal pricesetNprice;

    @ColumnName("成本价")
    private BigDecimal pricesetBaseprice;

    @ColumnName("市场价")
    private BigDecimal pricesetMakeprice;

    @ColumnName("库存")
    private BigDecimal goodsNum;

    @ColumnName("重量")
    private BigDecimal goodsSupplyweight;

    @ColumnName("运费模板")
    private String freightTemName;

    @ColumnName("仓库")
    private String warehouseName;

    @ColumnName("供应商代码")
    private String memberCcode;

    @ColumnName("供应商")
    private String memberCname;

    @ColumnName("商品来源")
    private String goodsOrigin;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getClasstreeName() {
        return classtreeName;
    }

    public void setClasstreeName(String classtreeName) {
        this.classtreeName = classtreeName;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getPricesetBaseprice() {
        return pricesetBaseprice;
    }

    public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
        this.pricesetBaseprice = pricesetBaseprice;
    }

    public BigDecimal getPricesetMakeprice() {
        return pricesetMakeprice;
    }

    public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
        this.pricesetMakeprice = pricesetMakeprice;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsSupplyweight() {
        return goodsSupplyweight;
    }

    public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
        this.goodsSupplyweight = goodsSupplyweight;
    }

    public String getFreightTemName() {
        return freightTemName;
    }

    public void setFreightTemName(String freightTemName) {
        this.freightTemName = freightTemName;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getGoodsOrigin() {
        return goodsOrigin;
    }

    public void setGoodsOrigin(String goodsOrigin) {
        this.goodsOrigin = goodsOrigin;
    }
}
