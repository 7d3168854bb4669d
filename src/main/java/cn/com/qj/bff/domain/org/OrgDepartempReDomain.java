package cn.com.qj.bff.domain.org;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class OrgDepartempReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String departCode;

    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }
}
