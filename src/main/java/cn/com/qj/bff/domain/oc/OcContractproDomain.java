package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class OcContractproDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer contractproId;
    private String contractproCode;
    private String contractBillcode;
    private String contractproKey;
    private String contractproValue;
    private String contractproValue1;
    private String memberCode;
    private String tenantCode;

    public Integer getContractproId() {
        return contractproId;
    }

    public void setContractproId(Integer contractproId) {
        this.contractproId = contractproId;
    }

    public String getContractproCode() {
        return contractproCode;
    }

    public void setContractproCode(String contractproCode) {
        this.contractproCode = contractproCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getContractproKey() {
        return contractproKey;
    }

    public void setContractproKey(String contractproKey) {
        this.contractproKey = contractproKey;
    }

    public String getContractproValue() {
        return contractproValue;
    }

    public void setContractproValue(String contractproValue) {
        this.contractproValue = contractproValue;
    }

    public String getContractproValue1() {
        return contractproValue1;
    }

    public void setContractproValue1(String contractproValue1) {
        this.contractproValue1 = contractproValue1;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
