package cn.com.qj.bff.domain.pte;

public class PteDpriceConfReDomain extends PteDpriceConfDomain {

    private static final long serialVersionUID = 1L;
}
