package cn.com.qj.bff.domain.wl;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class WlFreightExpDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer freightExpId;
    private String freightExpCode;
    private String freightExpName;
    private Boolean freightExpDefault;
    private List<WlFreightExpallDomain> freightExpallList;
    private String memberCode;
    private String memberName;
    private String tenantCode;

    public Integer getFreightExpId() {
        return freightExpId;
    }

    public void setFreightExpId(Integer freightExpId) {
        this.freightExpId = freightExpId;
    }

    public String getFreightExpCode() {
        return freightExpCode;
    }

    public void setFreightExpCode(String freightExpCode) {
        this.freightExpCode = freightExpCode;
    }

    public String getFreightExpName() {
        return freightExpName;
    }

    public void setFreightExpName(String freightExpName) {
        this.freightExpName = freightExpName;
    }

    public Boolean getFreightExpDefault() {
        return freightExpDefault;
    }

    public void setFreightExpDefault(Boolean freightExpDefault) {
        this.freightExpDefault = freightExpDefault;
    }

    public List<WlFreightExpallDomain> getFreightExpallList() {
        return freightExpallList;
    }

    public void setFreightExpallList(List<WlFreightExpallDomain> freightExpallList) {
        this.freightExpallList = freightExpallList;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
