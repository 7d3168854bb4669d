package cn.com.qj.bff.service.pm;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmPromotionTargetlistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionTargetlistReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;

@Repository
public class PmPromotionTargetlistService extends SupperFacade {

    public HtmlJsonReBean savePromotionTargetlist(PmPromotionTargetlistDomain promotionTargetlistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmPromotionTargetlist.savePromotionTargetlist");
        pmap.putParamToJson("promotionTargetlistDomain", promotionTargetlistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public PmPromotionTargetlistReDomain getPromotionTargetlist(Integer pptlId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmPromotionTargetlist.getPromotionTargetlist");
        pmap.putParam("pptlId", pptlId);
        return htmlIBaseService.senReObject(pmap, PmPromotionTargetlistReDomain.class);
    }

    public HtmlJsonReBean updatePromotionTargetlist(PmPromotionTargetlistDomain promotionTargetlistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmPromotionTargetlist.updatePromotionTargetlist");
        pmap.putParamToJson("promotionTargetlistDomain", promotionTargetlistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deletePromotionTargetlist(Integer pptlId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmPromotionTargetlist.deletePromotionTargetlist");
        pmap.putParam("pptlId", pptlId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<PmPromotionTargetlistReDomain> queryPromotionTargetlistPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmPromotionTargetlist.queryPromotionTargetlistPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, PmPromotionTargetlistReDomain.class);
    }

    public HtmlJsonReBean updatePromotionTargetlistState(Integer pptlId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmPromotionTargetlist.updatePromotionTargetlistState");
        pmap.putParam("pptlId", pptlId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean savePromotionTargetlistBatch(List<PmPromotionTargetlistDomain> promotionTargetlistDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmPromotionTargetlist.savePromotionTargetlistBatch");
        pmap.putParamToJson("promotionTargetlistDomainList", promotionTargetlistDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
