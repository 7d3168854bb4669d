package cn.com.qj.bff.service.rs;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsGoodsRtagDomain;
import java.util.List;

@Repository
public class RsGoodsRtagService extends SupperFacade {

    public HtmlJsonReBean stockGetNewStockById(String tenantCode, String skuNums, String area) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsRtag.stockGetNewStockById");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("skuNums", skuNums);
        pmap.putParam("area", area);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveGoodsRtagBatch(List<RsGoodsRtagDomain> rsGoodsRtagDomains) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsRtag.saveGoodsRtagBatch");
        pmap.putParamToJson("rsGoodsRtagDomains", rsGoodsRtagDomains);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
