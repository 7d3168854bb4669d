package cn.com.qj.bff.domain.pm;

public class PmPromotionTargetlistReDomain extends PmPromotionTargetlistDomain {

    private static final long serialVersionUID = 1L;

    private String pprlTerm;

    public String getPprlTerm() {
        return pprlTerm;
    }

    public void setPprlTerm(String pprlTerm) {
        this.pprlTerm = pprlTerm;
    }
}
