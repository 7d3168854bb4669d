package cn.com.qj.bff.service.pm;

import java.util.HashMap;
import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmPromotionEditlistReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

@Repository
public class PmPromotionEditlistService extends SupperFacade {

    public SupQueryResult<PmPromotionEditlistReDomain> queryPromotionEditlistPage(HashMap<String, Object> param1) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionEditlist.queryPromotionEditlistPage");
        pmap.putParamToJson("param1", param1);
        return htmlIBaseService.sendReSupObject(pmap, PmPromotionEditlistReDomain.class);
    }
}
