package cn.com.qj.bff.domain.dis;

public class DisChannelReDomain extends DisChannelDomain {

    private static final long serialVersionUID = 1L;
}
