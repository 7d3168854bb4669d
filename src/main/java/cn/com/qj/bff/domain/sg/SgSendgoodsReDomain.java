package cn.com.qj.bff.domain.sg;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class SgSendgoodsReDomain extends SgSendgoodsDomain {

    private static final long serialVersionUID = 1L;

    private BigDecimal contractMoney;
    private String memberBname;
    private List<SgContractproDomain> ocContractproDomainList;
    private String pricesetCurrency;
    private String sendgoodsRemark;
    private List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainList;
    private Date gmtCreate;
    private Date gmtModified;
    private String memo;

    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public List<SgContractproDomain> getOcContractproDomainList() {
        return ocContractproDomainList;
    }

    public void setOcContractproDomainList(List<SgContractproDomain> ocContractproDomainList) {
        this.ocContractproDomainList = ocContractproDomainList;
    }

    public String getPricesetCurrency() {
        return pricesetCurrency;
    }

    public void setPricesetCurrency(String pricesetCurrency) {
        this.pricesetCurrency = pricesetCurrency;
    }

    public String getSendgoodsRemark() {
        return sendgoodsRemark;
    }

    public void setSendgoodsRemark(String sendgoodsRemark) {
        this.sendgoodsRemark = sendgoodsRemark;
    }

    public List<SgSendgoodsGoodsReDomain> getSgSendgoodsGoodsReDomainList() {
        return sgSendgoodsGoodsReDomainList;
    }

    public void setSgSendgoodsGoodsReDomainList(List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainList) {
        this.sgSendgoodsGoodsReDomainList = sgSendgoodsGoodsReDomainList;
    }

    private Integer dataState;

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
