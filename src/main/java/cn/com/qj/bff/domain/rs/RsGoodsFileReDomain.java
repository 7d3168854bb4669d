package cn.com.qj.bff.domain.rs;

public class RsGoodsFileReDomain extends RsGoodsFileDomain {

    private static final long serialVersionUID = 1L;
}
