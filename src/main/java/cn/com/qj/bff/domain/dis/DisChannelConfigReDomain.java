package cn.com.qj.bff.domain.dis;

public class DisChannelConfigReDomain extends DisChannelConfigDomain {

    private static final long serialVersionUID = 1L;
}
