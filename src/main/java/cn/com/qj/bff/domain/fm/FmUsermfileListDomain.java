package cn.com.qj.bff.domain.fm;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class FmUsermfileListDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer usermfileListId;
    private String usermfileCode;
    private String tenantCode;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getUsermfileListId() {
        return usermfileListId;
    }

    public void setUsermfileListId(Integer usermfileListId) {
        this.usermfileListId = usermfileListId;
    }

    public String getUsermfileCode() {
        return usermfileCode;
    }

    public void setUsermfileCode(String usermfileCode) {
        this.usermfileCode = usermfileCode;
    }
}
