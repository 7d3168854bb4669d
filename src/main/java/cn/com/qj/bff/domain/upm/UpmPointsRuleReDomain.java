package cn.com.qj.bff.domain.upm;

public class UpmPointsRuleReDomain extends UpmPointsRuleDomain {

    private static final long serialVersionUID = 1L;
}
