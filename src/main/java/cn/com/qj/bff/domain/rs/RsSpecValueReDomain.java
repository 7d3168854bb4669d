package cn.com.qj.bff.domain.rs;

public class RsSpecValueReDomain extends RsSpecValueDomain {

    private static final long serialVersionUID = 1L;
}
