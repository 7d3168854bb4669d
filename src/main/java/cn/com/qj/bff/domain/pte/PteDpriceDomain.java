package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PteDpriceDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer dpriceId;
    private String memberCode;
    private String memberMcode;
    private String memberMname;
    private String memberName;
    private String tenantCode;

    public Integer getDpriceId() {
        return dpriceId;
    }

    public void setDpriceId(Integer dpriceId) {
        this.dpriceId = dpriceId;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    private String channelCode;
    private Date dpriceEydate;
    private BigDecimal dpricePrice;
    private String dpricePro;
    private Date dpriceSydate;
    private String dpriceType;
    private String userCode;
    private String userName;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Date getDpriceEydate() {
        return dpriceEydate;
    }

    public void setDpriceEydate(Date dpriceEydate) {
        this.dpriceEydate = dpriceEydate;
    }

    public BigDecimal getDpricePrice() {
        return dpricePrice;
    }

    public void setDpricePrice(BigDecimal dpricePrice) {
        this.dpricePrice = dpricePrice;
    }

    public String getDpricePro() {
        return dpricePro;
    }

    public void setDpricePro(String dpricePro) {
        this.dpricePro = dpricePro;
    }

    public Date getDpriceSydate() {
        return dpriceSydate;
    }

    public void setDpriceSydate(Date dpriceSydate) {
        this.dpriceSydate = dpriceSydate;
    }

    public String getDpriceType() {
        return dpriceType;
    }

    public void setDpriceType(String dpriceType) {
        this.dpriceType = dpriceType;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String channelName;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
