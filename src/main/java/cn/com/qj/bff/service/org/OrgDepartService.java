package cn.com.qj.bff.service.org;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.org.OrgDepartempReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class OrgDepartService extends SupperFacade {

    public SupQueryResult<OrgDepartempReDomain> queryDepartempPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("org.depart.queryDepartempPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, OrgDepartempReDomain.class);
    }
}
