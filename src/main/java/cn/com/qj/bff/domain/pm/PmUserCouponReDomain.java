package cn.com.qj.bff.domain.pm;

import java.util.Date;

public class PmUserCouponReDomain extends PmUserCouponDomain {

    private static final long serialVersionUID = 1L;

    private Integer dataState;
    private Date gmtCreate;
    private Date gmtModified;
    private String memo;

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
