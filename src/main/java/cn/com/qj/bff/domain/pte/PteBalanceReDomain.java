package cn.com.qj.bff.domain.pte;

public class PteBalanceReDomain extends PteBalanceDomain {

    private static final long serialVersionUID = 1L;
}
