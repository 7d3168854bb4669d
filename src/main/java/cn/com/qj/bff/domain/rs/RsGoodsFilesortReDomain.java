package cn.com.qj.bff.domain.rs;

import java.util.List;

public class RsGoodsFilesortReDomain extends RsGoodsFilesortDomain {

    private static final long serialVersionUID = 1L;

    private Integer goodsFileMinnum;
    private String goodsFileSort;
    private String goodsFilesortName;
    private String pntreeCode;
    private List<RsGoodsFileReDomain> rsGoodsFileReDomainList;

    public Integer getGoodsFileMinnum() {
        return goodsFileMinnum;
    }

    public void setGoodsFileMinnum(Integer goodsFileMinnum) {
        this.goodsFileMinnum = goodsFileMinnum;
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

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public List<RsGoodsFileReDomain> getRsGoodsFileReDomainList() {
        return rsGoodsFileReDomainList;
    }

    public void setRsGoodsFileReDomainList(List<RsGoodsFileReDomain> rsGoodsFileReDomainList) {
        this.rsGoodsFileReDomainList = rsGoodsFileReDomainList;
    }
}
