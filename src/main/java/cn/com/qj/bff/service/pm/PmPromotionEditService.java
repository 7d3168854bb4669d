package cn.com.qj.bff.service.pm;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmPromotionEditDomain;
import cn.com.qj.bff.domain.pm.PmPromotionEditReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class PmPromotionEditService extends SupperFacade {

    public SupQueryResult<PmPromotionEditReDomain> queryPromotionEditPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionEdit.queryPromotionEditPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, PmPromotionEditReDomain.class);
    }

    public HtmlJsonReBean savePromotionEdit(PmPromotionEditDomain pmPromotionEditDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionEdit.savePromotionEdit");
        pmap.putParamToJson("pmPromotionEditDomain", pmPromotionEditDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public PmPromotionEditReDomain getPromotionEdit(Integer promotionEditId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionEdit.getPromotionEdit");
        pmap.putParam("promotionEditId", promotionEditId);
        return htmlIBaseService.senReObject(pmap, PmPromotionEditReDomain.class);
    }

    public HtmlJsonReBean updatePromotionEdit(PmPromotionEditDomain pmPromotionEditDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionEdit.updatePromotionEdit");
        pmap.putParamToJson("pmPromotionEditDomain", pmPromotionEditDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deletePromotionEdit(Integer promotionEditId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionEdit.deletePromotionEdit");
        pmap.putParam("promotionEditId", promotionEditId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updatePromotionEditState(Integer promotionEditId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionEdit.updatePromotionEditState");
        pmap.putParam("promotionEditId", promotionEditId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updatePromotionEditStateByCode(String tenantCode, String promotionEditCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionEdit.updatePromotionEditStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("promotionEditCode", promotionEditCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
