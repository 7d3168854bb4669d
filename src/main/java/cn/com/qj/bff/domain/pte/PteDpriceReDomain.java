package cn.com.qj.bff.domain.pte;

public class PteDpriceReDomain extends PteDpriceDomain {

    private static final long serialVersionUID = 1L;
}
