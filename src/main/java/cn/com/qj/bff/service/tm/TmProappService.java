package cn.com.qj.bff.service.tm;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.tm.TmProappEnvReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class TmProappService extends SupperFacade {

    public SupQueryResult<TmProappEnvReDomain> queryProappEnvPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tm.proapp.queryProappEnvPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, TmProappEnvReDomain.class);
    }
}
