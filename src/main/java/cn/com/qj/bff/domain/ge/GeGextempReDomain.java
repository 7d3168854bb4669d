package cn.com.qj.bff.domain.ge;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class GeGextempReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String pntreeCode;

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }
}
