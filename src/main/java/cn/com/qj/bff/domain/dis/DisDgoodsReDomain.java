package cn.com.qj.bff.domain.dis;

import java.util.List;

public class DisDgoodsReDomain extends DisDgoodsDomain {

    private static final long serialVersionUID = 1L;

    private Integer dataState;
    private String dgoodsSync;
    private List<DisDgoodsScopelistReDomain> disDgoodsScopelistReDomains;
    private List<DisDgoodsuplistFileReDomain> disDgoodsuplistFileReDomains;
    private List<DisDgoodsuplistReDomain> disDgoodsuplistReDomains;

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
}
