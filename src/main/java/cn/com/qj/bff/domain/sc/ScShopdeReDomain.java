package cn.com.qj.bff.domain.sc;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class ScShopdeReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String shopdeName;

    public String getShopdeName() {
        return shopdeName;
    }

    public void setShopdeName(String shopdeName) {
        this.shopdeName = shopdeName;
    }
}
