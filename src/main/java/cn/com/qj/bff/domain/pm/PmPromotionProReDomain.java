package cn.com.qj.bff.domain.pm;

public class PmPromotionProReDomain extends PmPromotionProDomain {

    private static final long serialVersionUID = 1L;
}
