package cn.com.qj.bff.domain.um;

public class UmAddressReDomain extends UmAddressDomain {

    private static final long serialVersionUID = 1L;
}
