package cn.com.qj.bff.service.pm;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmPromotionDisReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class PmPromotionDisService extends SupperFacade {

    public SupQueryResult<PmPromotionDisReDomain> queryPromotionDisPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionDis.queryPromotionDisPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, PmPromotionDisReDomain.class);
    }

    public HtmlJsonReBean updatePromotionDisStateByCode(String tenantCode, String ppdisCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionDis.updatePromotionDisStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("ppdisCode", ppdisCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
