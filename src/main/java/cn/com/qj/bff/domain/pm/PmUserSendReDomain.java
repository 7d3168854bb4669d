package cn.com.qj.bff.domain.pm;

public class PmUserSendReDomain extends PmUserSendDomain {

    private static final long serialVersionUID = 1L;

    private Integer dataState;
    private String userSendCode;

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getUserSendCode() {
        return userSendCode;
    }

    public void setUserSendCode(String userSendCode) {
        this.userSendCode = userSendCode;
    }
}
