package cn.com.qj.bff.domain.rs;

public class RsGoodsRelReDomain extends RsGoodsRelDomain {

    private static final long serialVersionUID = 1L;
}
