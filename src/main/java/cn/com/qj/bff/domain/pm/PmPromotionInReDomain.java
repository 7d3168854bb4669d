package cn.com.qj.bff.domain.pm;

public class PmPromotionInReDomain extends PmPromotionInDomain {

    private static final long serialVersionUID = 1L;
}
