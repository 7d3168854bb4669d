package cn.com.qj.bff.domain.dis;

import java.util.Date;
import java.util.List;

public class DisDgoodsReDomain extends DisDgoodsDomain {

    private static final long serialVersionUID = 1L;

    private Integer dataState;
    private String dgoodsSync;
    private List<DisDgoodsScopelistReDomain> disDgoodsScopelistReDomains;
    private List<DisDgoodsuplistFileReDomain> disDgoodsuplistFileReDomains;
    private List<DisDgoodsuplistReDomain> disDgoodsuplistReDomains;
    private Date gmtCreate;
    private Date gmtModified;
    private String memo;

    public String getDgoodsSync() {
        return dgoodsSync;
    }

    public void setDgoodsSync(String dgoodsSync) {
        this.dgoodsSync = dgoodsSync;
    }

    public List<DisDgoodsScopelistReDomain> getDisDgoodsScopelistReDomains() {
        return disDgoodsScopelistReDomains;
    }

    public void setDisDgoodsScopelistReDomains(List<DisDgoodsScopelistReDomain> disDgoodsScopelistReDomains) {
        this.disDgoodsScopelistReDomains = disDgoodsScopelistReDomains;
    }

    public List<DisDgoodsuplistFileReDomain> getDisDgoodsuplistFileReDomains() {
        return disDgoodsuplistFileReDomains;
    }

    public void setDisDgoodsuplistFileReDomains(List<DisDgoodsuplistFileReDomain> disDgoodsuplistFileReDomains) {
        this.disDgoodsuplistFileReDomains = disDgoodsuplistFileReDomains;
    }

    public List<DisDgoodsuplistReDomain> getDisDgoodsuplistReDomains() {
        return disDgoodsuplistReDomains;
    }

    public void setDisDgoodsuplistReDomains(List<DisDgoodsuplistReDomain> disDgoodsuplistReDomains) {
        this.disDgoodsuplistReDomains = disDgoodsuplistReDomains;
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
