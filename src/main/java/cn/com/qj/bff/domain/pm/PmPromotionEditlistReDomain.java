package cn.com.qj.bff.domain.pm;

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
}
