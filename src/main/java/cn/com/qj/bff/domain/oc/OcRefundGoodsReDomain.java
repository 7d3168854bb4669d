package cn.com.qj.bff.domain.oc;

public class OcRefundGoodsReDomain extends OcRefundGoodsDomain {

    private static final long serialVersionUID = 1L;
}
