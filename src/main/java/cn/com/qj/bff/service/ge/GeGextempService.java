package cn.com.qj.bff.service.ge;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ge.GeGextempReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class GeGextempService extends SupperFacade {

    public SupQueryResult<GeGextempReDomain> queryGextempPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ge.gextemp.queryGextempPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, GeGextempReDomain.class);
    }
}
