package cn.com.qj.bff.domain.rs;

import java.util.Date;
import java.util.List;

public class RsResourceGoodsReDomain extends RsResourceGoodsDomain {

    private static final long serialVersionUID = 1L;

    private String brandCode;
    private String classtreeFullName;
    private Integer dataState;
    private String ginfoCode;
    private Date gmtModified;
    private String goodsSpec1;
    private Integer isCardUser;
    private Integer isShow;
    private String mschannelCode;
    private List<RsGoodsWhDomain> rsGoodsWhDomainList;
    private List<RsSkuReDomain> skuList;

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getClasstreeFullName() {
        return classtreeFullName;
    }

    public void setClasstreeFullName(String classtreeFullName) {
        this.classtreeFullName = classtreeFullName;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getGinfoCode() {
        return ginfoCode;
    }

    public void setGinfoCode(String ginfoCode) {
        this.ginfoCode = ginfoCode;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getGoodsSpec1() {
        return goodsSpec1;
    }

    public void setGoodsSpec1(String goodsSpec1) {
        this.goodsSpec1 = goodsSpec1;
    }

    public Integer getIsCardUser() {
        return isCardUser;
    }

    public void setIsCardUser(Integer isCardUser) {
        this.isCardUser = isCardUser;
    }

    public Integer getIsShow() {
        return isShow;
    }

    public void setIsShow(Integer isShow) {
        this.isShow = isShow;
    }

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }

    public List<RsGoodsWhDomain> getRsGoodsWhDomainList() {
        return rsGoodsWhDomainList;
    }

    public void setRsGoodsWhDomainList(List<RsGoodsWhDomain> rsGoodsWhDomainList) {
        this.rsGoodsWhDomainList = rsGoodsWhDomainList;
    }

    public List<RsSkuReDomain> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<RsSkuReDomain> skuList) {
        this.skuList = skuList;
    }

    private Date gmtCreate;
    private String memo;

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
