package cn.com.qj.bff.domain.pm;

public class PmPromotionDisReDomain extends PmPromotionDisDomain {

    private static final long serialVersionUID = 1L;

    private String ppdisCode;

    public String getPpdisCode() {
        return ppdisCode;
    }

    public void setPpdisCode(String ppdisCode) {
        this.ppdisCode = ppdisCode;
    }
}
