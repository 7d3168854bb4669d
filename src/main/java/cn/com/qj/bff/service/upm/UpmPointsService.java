package cn.com.qj.bff.service.upm;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.upm.UpmPointsReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class UpmPointsService extends SupperFacade {

    public SupQueryResult<UpmPointsReDomain> queryPointsPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("upm.points.queryPointsPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, UpmPointsReDomain.class);
    }

    public HtmlJsonReBean savePointsInitialization(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("upm.points.savePointsInitialization");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
