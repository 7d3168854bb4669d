package cn.com.qj.bff.domain.pm;

public class PmPromotionRangelistReDomain extends PmPromotionRangelistDomain {

    private static final long serialVersionUID = 1L;
}
