package cn.com.qj.bff.domain.ct;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class CtCustrelReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String custrelEmail;

    public String getCustrelEmail() {
        return custrelEmail;
    }

    public void setCustrelEmail(String custrelEmail) {
        this.custrelEmail = custrelEmail;
    }
}
