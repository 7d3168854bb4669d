package cn.com.qj.bff.domain.um;

public class UmUserinfoQuaReDomain extends UmUserinfoQuaDomain {

    private static final long serialVersionUID = 1L;

    private Integer userinfoQuaId;

    public Integer getUserinfoQuaId() {
        return userinfoQuaId;
    }

    public void setUserinfoQuaId(Integer userinfoQuaId) {
        this.userinfoQuaId = userinfoQuaId;
    }
}
