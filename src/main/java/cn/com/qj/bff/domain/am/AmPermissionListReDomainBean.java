package cn.com.qj.bff.domain.am;

public class AmPermissionListReDomainBean extends AmPermissionListDomainBean {

    private static final long serialVersionUID = 1L;
}
