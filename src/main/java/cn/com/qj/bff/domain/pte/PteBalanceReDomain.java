package cn.com.qj.bff.domain.pte;

public class PteBalanceReDomain extends PteBalanceDomain {

    private static final long serialVersionUID = 1L;

    private String balanceTime;

    public String getBalanceTime() {
        return balanceTime;
    }

    public void setBalanceTime(String balanceTime) {
        this.balanceTime = balanceTime;
    }
}
