package cn.com.qj.bff.service.rs;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsGoodsShopDomain;
import cn.com.qj.bff.domain.rs.RsGoodsShopReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;

@Repository
public class RsGoodsShopService extends SupperFacade {

    public SupQueryResult<RsGoodsShopReDomain> queryGoodsShopPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsShop.queryGoodsShopPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, RsGoodsShopReDomain.class);
    }

    public HtmlJsonReBean saveGoodsShopBatch(List<RsGoodsShopDomain> rsGoodsShopDomains) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsShop.saveGoodsShopBatch");
        pmap.putParamToJson("rsGoodsShopDomains", rsGoodsShopDomains);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
