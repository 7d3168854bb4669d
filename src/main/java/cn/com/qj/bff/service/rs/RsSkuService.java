package cn.com.qj.bff.service.rs;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class RsSkuService extends SupperFacade {

    public SupQueryResult<RsSkuReDomain> querySkuOnePage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.querySkuOnePage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, RsSkuReDomain.class);
    }

    public SupQueryResult<RsSkuReDomain> querySkuPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.querySkuPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsSkuReDomain.class);
    }

    public RsSkuReDomain getSkuByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.getSkuByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
    }

    public HtmlJsonReBean updateSku(RsSkuReDomain skuByCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.updateSku");
        pmap.putParamToJson("skuByCode", skuByCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<RsSkuReDomain> querySkuSensitPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.querySkuSensitPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, RsSkuReDomain.class);
    }
}
