package cn.com.qj.bff.domain.oc;

public class OcContractproReDomain extends OcContractproDomain {

    private static final long serialVersionUID = 1L;
}
