package cn.com.qj.bff.service.sc;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.sc.ScShopdeReDomain;
import cn.com.qj.bff.domain.sc.ScShopdeauDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class ScShopdeService extends SupperFacade {

    public HtmlJsonReBean saveShopdeau(ScShopdeauDomain scShopdeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sc.shopde.saveShopdeau");
        pmap.putParamToJson("scShopdeDomain", scShopdeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<ScShopdeReDomain> queryShopdePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sc.shopde.queryShopdePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, ScShopdeReDomain.class);
    }
}
