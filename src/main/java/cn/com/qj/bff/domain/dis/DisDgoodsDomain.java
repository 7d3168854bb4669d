package cn.com.qj.bff.domain.dis;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class DisDgoodsDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String channelCode;
    private Integer channelId;
    private String channelSort;
    private String dgoodsCode;
    private Integer dgoodsId;
    private List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList;
    private List<Object> disDgoodsuplistDomainList;
    private List<Object> disDgoodsuplistFileDomainList;
    private String memberCode;
    private String memberMcode;
    private String memberMname;
    private String memberName;
    private String tenantCode;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public String getChannelSort() {
        return channelSort;
    }

    public void setChannelSort(String channelSort) {
        this.channelSort = channelSort;
    }

    public String getDgoodsCode() {
        return dgoodsCode;
    }

    public void setDgoodsCode(String dgoodsCode) {
        this.dgoodsCode = dgoodsCode;
    }

    public Integer getDgoodsId() {
        return dgoodsId;
    }

    public void setDgoodsId(Integer dgoodsId) {
        this.dgoodsId = dgoodsId;
    }

    public List<DisDgoodsScopelistDomain> getDisDgoodsScopelistDomainList() {
        return disDgoodsScopelistDomainList;
    }

    public void setDisDgoodsScopelistDomainList(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList) {
        this.disDgoodsScopelistDomainList = disDgoodsScopelistDomainList;
    }

    public List<Object> getDisDgoodsuplistDomainList() {
        return disDgoodsuplistDomainList;
    }

    public void setDisDgoodsuplistDomainList(List<Object> disDgoodsuplistDomainList) {
        this.disDgoodsuplistDomainList = disDgoodsuplistDomainList;
    }

    public List<Object> getDisDgoodsuplistFileDomainList() {
        return disDgoodsuplistFileDomainList;
    }

    public void setDisDgoodsuplistFileDomainList(List<Object> disDgoodsuplistFileDomainList) {
        this.disDgoodsuplistFileDomainList = disDgoodsuplistFileDomainList;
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
}
