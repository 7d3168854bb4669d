package cn.com.qj.bff.domain.rs;

public class RsPropertiesOptionReDomain extends RsPropertiesOptionDomain {

    private static final long serialVersionUID = 1L;
}
