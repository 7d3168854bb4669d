package cn.com.qj.bff.domain.sg;

public class SgSendgoodsDatabakReDomain extends SgSendgoodsDatabakDomain {

    private static final long serialVersionUID = 1L;
}
