package cn.com.qj.bff.domain.pm;

public class PmPromotionSavgReDomain extends PmPromotionSavgDomain {

    private static final long serialVersionUID = 1L;
}
