package cn.com.qj.bff.domain.wl;

public class WlFreightExpReDomain extends WlFreightExpDomain {

    private static final long serialVersionUID = 1L;
}
