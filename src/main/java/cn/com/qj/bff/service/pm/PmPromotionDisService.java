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

    public HtmlJsonReBean updatePromotionDisStateByCode(String param, String ppdisCode, Integer param2, Integer param3, String param4) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionDis.updatePromotionDisStateByCode");
        pmap.putParam("param", param);
        pmap.putParam("ppdisCode", ppdisCode);
        pmap.putParam("param2", param2);
        pmap.putParam("param3", param3);
        pmap.putParam("param4", param4);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
