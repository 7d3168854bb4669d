package cn.com.qj.bff.domain.rs;

import java.util.List;

public class RsResourceGoodsRtagReDomain extends RsResourceGoodsReDomain {

    private static final long serialVersionUID = 1L;

    private List<RsGoodsRtagReDomain> rsGoodsRtagReDomains;
    private String rtag;

    public List<RsGoodsRtagReDomain> getRsGoodsRtagReDomains() {
        return rsGoodsRtagReDomains;
    }

    public void setRsGoodsRtagReDomains(List<RsGoodsRtagReDomain> rsGoodsRtagReDomains) {
        this.rsGoodsRtagReDomains = rsGoodsRtagReDomains;
    }

    public String getRtag() {
        return rtag;
    }

    public void setRtag(String rtag) {
        this.rtag = rtag;
    }
}
