package cn.com.qj.bff.domain.cm;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CmChannelClearDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String businessOrderno;
    private String opuserCode;
    private String paymentOrderMemo;
    private Integer channelClearId;
    private String dicClearCode;
    private BigDecimal orderAmount;
    private String memberCode;
    private String tenantCode;
    private String channelClearSeqno;
    private Date channelAcceptDate;
    private String fchannelCode;
    private String fchannelName;
    private String orderBankseq;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getChannelClearId() {
        return channelClearId;
    }

    public void setChannelClearId(Integer channelClearId) {
        this.channelClearId = channelClearId;
    }

    public String getDicClearCode() {
        return dicClearCode;
    }

    public void setDicClearCode(String dicClearCode) {
        this.dicClearCode = dicClearCode;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    public String getOpuserCode() {
        return opuserCode;
    }

    public void setOpuserCode(String opuserCode) {
        this.opuserCode = opuserCode;
    }

    public String getPaymentOrderMemo() {
        return paymentOrderMemo;
    }

    public void setPaymentOrderMemo(String paymentOrderMemo) {
        this.paymentOrderMemo = paymentOrderMemo;
    }

    public String getChannelClearSeqno() {
        return channelClearSeqno;
    }

    public void setChannelClearSeqno(String channelClearSeqno) {
        this.channelClearSeqno = channelClearSeqno;
    }

    public Date getChannelAcceptDate() {
        return channelAcceptDate;
    }

    public void setChannelAcceptDate(Date channelAcceptDate) {
        this.channelAcceptDate = channelAcceptDate;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getFchannelName() {
        return fchannelName;
    }

    public void setFchannelName(String fchannelName) {
        this.fchannelName = fchannelName;
    }

    public String getOrderBankseq() {
        return orderBankseq;
    }

    public void setOrderBankseq(String orderBankseq) {
        this.orderBankseq = orderBankseq;
    }
}
