package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgReportData extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer failOrder;
    private Integer shelveOrder;

    public Integer getFailOrder() {
        return failOrder;
    }

    public void setFailOrder(Integer failOrder) {
        this.failOrder = failOrder;
    }

    public Integer getShelveOrder() {
        return shelveOrder;
    }

    public void setShelveOrder(Integer shelveOrder) {
        this.shelveOrder = shelveOrder;
    }
}
