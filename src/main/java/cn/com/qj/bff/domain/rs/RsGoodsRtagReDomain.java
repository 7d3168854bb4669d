package cn.com.qj.bff.domain.rs;

public class RsGoodsRtagReDomain extends RsGoodsRtagDomain {

    private static final long serialVersionUID = 1L;
}
