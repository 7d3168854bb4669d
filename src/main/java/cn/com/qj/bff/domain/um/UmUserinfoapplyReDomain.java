package cn.com.qj.bff.domain.um;

public class UmUserinfoapplyReDomain extends UmUserinfoapplyDomain {

    private static final long serialVersionUID = 1L;

    private Integer dataState;
    private String memo;

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
