package cn.com.qj.bff.service.rs;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsGoodsClassconfDomain;
import java.util.List;
import cn.com.qj.bff.domain.rs.RsGoodsClassconfReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class RsGoodsClassconfService extends SupperFacade {

    public HtmlJsonReBean deleteByGoodsClassCode(String tenantCode, String goodsClassCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsClassconf.deleteByGoodsClassCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("goodsClassCode", goodsClassCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveGoodsClassconfBatch(List<RsGoodsClassconfDomain> rsGoodsClassconfDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsClassconf.saveGoodsClassconfBatch");
        pmap.putParamToJson("rsGoodsClassconfDomainList", rsGoodsClassconfDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<RsGoodsClassconfReDomain> queryGoodsClassconfPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsClassconf.queryGoodsClassconfPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsGoodsClassconfReDomain.class);
    }
}
