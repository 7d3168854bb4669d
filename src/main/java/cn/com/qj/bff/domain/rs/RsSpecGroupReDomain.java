package cn.com.qj.bff.domain.rs;

import java.util.List;

public class RsSpecGroupReDomain extends RsSpecGroupDomain {

    private static final long serialVersionUID = 1L;

    private String specGroupCode;
    private List<RsSpecDomain> specList;

    public String getSpecGroupCode() {
        return specGroupCode;
    }

    public void setSpecGroupCode(String specGroupCode) {
        this.specGroupCode = specGroupCode;
    }

    public List<RsSpecDomain> getSpecList() {
        return specList;
    }

    public void setSpecList(List<RsSpecDomain> specList) {
        this.specList = specList;
    }
}
