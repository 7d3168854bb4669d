package cn.com.qj.bff.domain.rs;

import java.util.List;

public class RsGoodsFilesortReDomain extends RsGoodsFilesortDomain {

    private static final long serialVersionUID = 1L;

    private List<RsGoodsFileReDomain> rsGoodsFileReDomainList;

    public List<RsGoodsFileReDomain> getRsGoodsFileReDomainList() {
        return rsGoodsFileReDomainList;
    }

    public void setRsGoodsFileReDomainList(List<RsGoodsFileReDomain> rsGoodsFileReDomainList) {
        this.rsGoodsFileReDomainList = rsGoodsFileReDomainList;
    }
}
