package cn.com.qj.bff.domain.sg;

public class SgSendgoodsGoodsReDomain extends SgSendgoodsGoodsDomain {

    private static final long serialVersionUID = 1L;
}
