package cn.com.qj.bff.domain.pte;

public class PteBalanceopReDomain extends PteBalanceopDomain {

    private static final long serialVersionUID = 1L;
}
