package cn.com.qj.bff.domain.pm;

public class PmUserCouponReDomain extends PmUserCouponDomain {

    private static final long serialVersionUID = 1L;

    private Integer dataState;
    private String usercouponCode;

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getUsercouponCode() {
        return usercouponCode;
    }

    public void setUsercouponCode(String usercouponCode) {
        this.usercouponCode = usercouponCode;
    }

    private String ppdCode;

    public String getPpdCode() {
        return ppdCode;
    }

    public void setPpdCode(String ppdCode) {
        this.ppdCode = ppdCode;
    }
}
