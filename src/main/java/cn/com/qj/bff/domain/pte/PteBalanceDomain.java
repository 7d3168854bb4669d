package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class PteBalanceDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer pteBalanceId;
    private String balanceTime;
    private String tenantCode;

    public Integer getPteBalanceId() {
        return pteBalanceId;
    }

    public void setPteBalanceId(Integer pteBalanceId) {
        this.pteBalanceId = pteBalanceId;
    }

    public String getBalanceTime() {
        return balanceTime;
    }

    public void setBalanceTime(String balanceTime) {
        this.balanceTime = balanceTime;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
