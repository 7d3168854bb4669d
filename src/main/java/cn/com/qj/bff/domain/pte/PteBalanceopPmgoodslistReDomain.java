package cn.com.qj.bff.domain.pte;

import java.math.BigDecimal;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class PteBalanceopPmgoodslistReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal contractPmgoodsPmoney;
    private BigDecimal contractSettlBlance;
    private String contractSettlType;

    public BigDecimal getContractPmgoodsPmoney() {
        return contractPmgoodsPmoney;
    }

    public void setContractPmgoodsPmoney(BigDecimal contractPmgoodsPmoney) {
        this.contractPmgoodsPmoney = contractPmgoodsPmoney;
    }

    public BigDecimal getContractSettlBlance() {
        return contractSettlBlance;
    }

    public void setContractSettlBlance(BigDecimal contractSettlBlance) {
        this.contractSettlBlance = contractSettlBlance;
    }

    public String getContractSettlType() {
        return contractSettlType;
    }

    public void setContractSettlType(String contractSettlType) {
        this.contractSettlType = contractSettlType;
    }
}
