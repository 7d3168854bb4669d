package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class PmPromotionMemDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String memberCode;
    private String memberName;
    private String ppmemMemcode;

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getPpmemMemcode() {
        return ppmemMemcode;
    }

    public void setPpmemMemcode(String ppmemMemcode) {
        this.ppmemMemcode = ppmemMemcode;
    }
}
