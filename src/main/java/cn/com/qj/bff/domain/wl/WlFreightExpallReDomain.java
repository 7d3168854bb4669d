package cn.com.qj.bff.domain.wl;

public class WlFreightExpallReDomain extends WlFreightExpallDomain {

    private static final long serialVersionUID = 1L;
}
