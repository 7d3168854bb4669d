package cn.com.qj.bff.domain.um;

import java.util.Date;
public class UmUserinfoQuaReDomain extends UmUserinfoQuaDomain {

    private static final long serialVersionUID = 1L;

    private Integer userinfoQuaId;
    private Date gmtCreate;
    private Date gmtModified;
    private String memo;
    private Integer dataState;

    public Integer getUserinfoQuaId() {
        return userinfoQuaId;
    }

    public void setUserinfoQuaId(Integer userinfoQuaId) {
        this.userinfoQuaId = userinfoQuaId;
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

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
