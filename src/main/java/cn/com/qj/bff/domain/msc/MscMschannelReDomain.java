package cn.com.qj.bff.domain.msc;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class MscMschannelReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mschannelCode;

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }
}
