package cn.com.qj.bff.domain.rs;

public class RsSpecOptionReDomain extends RsSpecOptionDomain {

    private static final long serialVersionUID = 1L;
}
