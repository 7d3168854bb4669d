package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgContractproDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String contractproKey;
    private String contractproValue;
    private String contractproValue1;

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
}
