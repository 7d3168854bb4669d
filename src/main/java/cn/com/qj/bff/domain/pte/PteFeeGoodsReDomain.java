package cn.com.qj.bff.domain.pte;

public class PteFeeGoodsReDomain extends PteFeeGoodsDomain {

    private static final long serialVersionUID = 1L;
}
