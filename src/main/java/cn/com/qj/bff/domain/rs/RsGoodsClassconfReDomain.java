package cn.com.qj.bff.domain.rs;

public class RsGoodsClassconfReDomain extends RsGoodsClassconfDomain {

    private static final long serialVersionUID = 1L;
}
