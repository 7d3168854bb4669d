package cn.com.qj.bff.domain.am;

public class AmPermissionReDomainBean extends AmPermissionDomainBean {

    private static final long serialVersionUID = 1L;
}
