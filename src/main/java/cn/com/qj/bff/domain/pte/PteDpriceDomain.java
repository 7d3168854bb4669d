package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class PteDpriceDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer dpriceId;
    private String memberCode;
    private String memberMcode;
    private String memberMname;
    private String memberName;
    private String tenantCode;

    public Integer getDpriceId() {
        return dpriceId;
    }

    public void setDpriceId(Integer dpriceId) {
        this.dpriceId = dpriceId;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
