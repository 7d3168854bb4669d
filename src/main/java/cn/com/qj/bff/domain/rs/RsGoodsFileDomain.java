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

    private String goodsFileUrl;
    private String goodsFileName;
    private String goodsFileSort;
    private String goodsFilesortName;

    public String getGoodsFileUrl() {
        return goodsFileUrl;
    }

    public void setGoodsFileUrl(String goodsFileUrl) {
        this.goodsFileUrl = goodsFileUrl;
    }

    public String getGoodsFileName() {
        return goodsFileName;
    }

    public void setGoodsFileName(String goodsFileName) {
        this.goodsFileName = goodsFileName;
    }

    public String getGoodsFileSort() {
        return goodsFileSort;
    }

    public void setGoodsFileSort(String goodsFileSort) {
        this.goodsFileSort = goodsFileSort;
    }

    public String getGoodsFilesortName() {
        return goodsFilesortName;
    }

    public void setGoodsFilesortName(String goodsFilesortName) {
        this.goodsFilesortName = goodsFilesortName;
    }
}
