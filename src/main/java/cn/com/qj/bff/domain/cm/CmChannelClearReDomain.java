package cn.com.qj.bff.domain.cm;

import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import java.util.Date;
import java.util.List;

public class CmChannelClearReDomain extends CmChannelClearDomain {

    private static final long serialVersionUID = 1L;

    private Integer channelClearCallstate;
    private Integer dataState;
    private Date gmtCreate;
    private OcContractReDomain ocContractReDomain;
    private OcRefundReDomain ocRefundReDomain;
    private List<UmUserReDomainBean> umUserReDomainBeanList;
    private Date gmtModified;
    private String memo;

    public Integer getChannelClearCallstate() {
        return channelClearCallstate;
    }

    public void setChannelClearCallstate(Integer channelClearCallstate) {
        this.channelClearCallstate = channelClearCallstate;
    }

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

    public OcContractReDomain getOcContractReDomain() {
        return ocContractReDomain;
    }

    public void setOcContractReDomain(OcContractReDomain ocContractReDomain) {
        this.ocContractReDomain = ocContractReDomain;
    }

    public OcRefundReDomain getOcRefundReDomain() {
        return ocRefundReDomain;
    }

    public void setOcRefundReDomain(OcRefundReDomain ocRefundReDomain) {
        this.ocRefundReDomain = ocRefundReDomain;
    }

    public List<UmUserReDomainBean> getUmUserReDomainBeanList() {
        return umUserReDomainBeanList;
    }

    public void setUmUserReDomainBeanList(List<UmUserReDomainBean> umUserReDomainBeanList) {
        this.umUserReDomainBeanList = umUserReDomainBeanList;
    }

    private String shopName;
    private String userName;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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
