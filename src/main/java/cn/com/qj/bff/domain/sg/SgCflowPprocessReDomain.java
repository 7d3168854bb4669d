package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgCflowPprocessReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String cflowPprocessCode;

    public String getCflowPprocessCode() {
        return cflowPprocessCode;
    }

    public void setCflowPprocessCode(String cflowPprocessCode) {
        this.cflowPprocessCode = cflowPprocessCode;
    }
}
