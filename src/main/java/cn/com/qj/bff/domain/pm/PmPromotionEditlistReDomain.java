package cn.com.qj.bff.domain.pm;

import java.util.Date;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class PmPromotionEditlistReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String promotionEditlistNvalue;

    public String getPromotionEditlistNvalue() {
        return promotionEditlistNvalue;
    }

    public void setPromotionEditlistNvalue(String promotionEditlistNvalue) {
        this.promotionEditlistNvalue = promotionEditlistNvalue;
    }

    private Date gmtCreate;
    private Date gmtModified;
    private String memo;
    private Integer dataState;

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
