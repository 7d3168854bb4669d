package cn.com.qj.bff.service.pm;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmPromotionInReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class PmPromotionInService extends SupperFacade {

    public SupQueryResult<PmPromotionInReDomain> queryPromotionInPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionIn.queryPromotionInPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, PmPromotionInReDomain.class);
    }

    public HtmlJsonReBean updatePromotionIn(PmPromotionInReDomain pmPromotionInReDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionIn.updatePromotionIn");
        pmap.putParamToJson("pmPromotionInReDomain", pmPromotionInReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
