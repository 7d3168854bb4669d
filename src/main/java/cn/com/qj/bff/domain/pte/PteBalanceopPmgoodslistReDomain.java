package cn.com.qj.bff.domain.pte;

import java.math.BigDecimal;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class PteBalanceopPmgoodslistReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal contractPmgoodsPmoney;
    private List<Object> contractSettlBlance;
    private List<Object> contractSettlType;

    public BigDecimal getContractPmgoodsPmoney() {
        return contractPmgoodsPmoney;
    }

    public void setContractPmgoodsPmoney(BigDecimal contractPmgoodsPmoney) {
        this.contractPmgoodsPmoney = contractPmgoodsPmoney;
    }

    public List<Object> getContractSettlBlance() {
        return contractSettlBlance;
    }

    public void setContractSettlBlance(List<Object> contractSettlBlance) {
        this.contractSettlBlance = contractSettlBlance;
    }

    public List<Object> getContractSettlType() {
        return contractSettlType;
    }

    public void setContractSettlType(List<Object> contractSettlType) {
        this.contractSettlType = contractSettlType;
    }
}
