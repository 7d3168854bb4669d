package cn.com.qj.bff.service.pm;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmPromotionProDomain;
import cn.com.qj.bff.domain.pm.PmPromotionProReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class PmPromotionProService extends SupperFacade {

    public HtmlJsonReBean savePromotionPro(PmPromotionProDomain pmPromotionProDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionPro.savePromotionPro");
        pmap.putParamToJson("pmPromotionProDomain", pmPromotionProDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public PmPromotionProReDomain getPromotionPro(Integer promotionProId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionPro.getPromotionPro");
        pmap.putParam("promotionProId", promotionProId);
        return htmlIBaseService.senReObject(pmap, PmPromotionProReDomain.class);
    }

    public HtmlJsonReBean updatePromotionPro(PmPromotionProDomain pmPromotionProDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionPro.updatePromotionPro");
        pmap.putParamToJson("pmPromotionProDomain", pmPromotionProDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deletePromotionPro(Integer promotionProId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionPro.deletePromotionPro");
        pmap.putParam("promotionProId", promotionProId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<PmPromotionProReDomain> queryPromotionProPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionPro.queryPromotionProPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, PmPromotionProReDomain.class);
    }

    public HtmlJsonReBean updatePromotionProState(Integer promotionProId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionPro.updatePromotionProState");
        pmap.putParam("promotionProId", promotionProId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
