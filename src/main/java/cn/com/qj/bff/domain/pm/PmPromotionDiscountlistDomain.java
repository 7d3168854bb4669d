package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class PmPromotionDiscountlistDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String goodsCode;
    private String ppdlOpurl3;

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getPpdlOpurl3() {
        return ppdlOpurl3;
    }

    public void setPpdlOpurl3(String ppdlOpurl3) {
        this.ppdlOpurl3 = ppdlOpurl3;
    }

    private String ppdlOpname;
    private String ppdlOpurl;
    private String skuNo;
    private String skuShowno;

    public String getPpdlOpname() {
        return ppdlOpname;
    }

    public void setPpdlOpname(String ppdlOpname) {
        this.ppdlOpname = ppdlOpname;
    }

    public String getPpdlOpurl() {
        return ppdlOpurl;
    }

    public void setPpdlOpurl(String ppdlOpurl) {
        this.ppdlOpurl = ppdlOpurl;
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
