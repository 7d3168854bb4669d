package cn.com.qj.bff.service.cd;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cd.CdCardpReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class CdCardpService extends SupperFacade {

    public SupQueryResult<CdCardpReDomain> queryCardpPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cd.cardp.queryCardpPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, CdCardpReDomain.class);
    }
}
