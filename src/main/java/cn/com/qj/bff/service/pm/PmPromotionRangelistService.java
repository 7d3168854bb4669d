package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;

@Repository
public class PmPromotionRangelistService extends SupperFacade {

    public HtmlJsonReBean savePromotionRangelist(PmPromotionRangelistDomain promotionRangelistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmPromotionRangelist.savePromotionRangelist");
        pmap.putParamToJson("promotionRangelistDomain", promotionRangelistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public PmPromotionRangelistReDomain getPromotionRangelist(Integer pprlId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmPromotionRangelist.getPromotionRangelist");
        pmap.putParam("pprlId", pprlId);
        return htmlIBaseService.senReObject(pmap, PmPromotionRangelistReDomain.class);
    }

    public HtmlJsonReBean updatePromotionRangelist(PmPromotionRangelistDomain promotionRangelistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmPromotionRangelist.updatePromotionRangelist");
        pmap.putParamToJson("promotionRangelistDomain", promotionRangelistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deletePromotionRangelist(Integer pprlId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmPromotionRangelist.deletePromotionRangelist");
        pmap.putParam("pprlId", pprlId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<PmPromotionRangelistReDomain> queryPromotionRangelistPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmPromotionRangelist.queryPromotionRangelistPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, PmPromotionRangelistReDomain.class);
    }

    public HtmlJsonReBean updatePromotionRangelistState(Integer pprlId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmPromotionRangelist.updatePromotionRangelistState");
        pmap.putParam("pprlId", pprlId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean savePromotionRangelistBatch(List<PmPromotionRangelistDomain> pmPromotionRangelistDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmPromotionRangelist.savePromotionRangelistBatch");
        pmap.putParamToJson("pmPromotionRangelistDomainList", pmPromotionRangelistDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<PmPromotionReDomain> queryPromotionPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmPromotion.queryPromotionPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, PmPromotionReDomain.class);
    }
}
