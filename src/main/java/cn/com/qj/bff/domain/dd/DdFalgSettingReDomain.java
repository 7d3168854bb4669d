package cn.com.qj.bff.domain.dd;

public class DdFalgSettingReDomain extends DdFalgSettingDomain {

    private static final long serialVersionUID = 1L;
}
