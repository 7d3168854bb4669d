package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class PmPromotionSupDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String ppsupMemcode;
    private String ppsupName;

    public String getPpsupMemcode() {
        return ppsupMemcode;
    }

    public void setPpsupMemcode(String ppsupMemcode) {
        this.ppsupMemcode = ppsupMemcode;
    }

    public String getPpsupName() {
        return ppsupName;
    }

    public void setPpsupName(String ppsupName) {
        this.ppsupName = ppsupName;
    }
}
