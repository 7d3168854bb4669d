package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class OcContractSettlDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String contractBillcode;
    private String contractSettlOpno;
    private String contractSettlPmoney;
    private String memberBcode;
    private String memberBname;

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getContractSettlOpno() {
        return contractSettlOpno;
    }

    public void setContractSettlOpno(String contractSettlOpno) {
        this.contractSettlOpno = contractSettlOpno;
    }

    public String getContractSettlPmoney() {
        return contractSettlPmoney;
    }

    public void setContractSettlPmoney(String contractSettlPmoney) {
        this.contractSettlPmoney = contractSettlPmoney;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }
}
