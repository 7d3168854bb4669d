package cn.com.qj.bff.service.rs;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsSpecValueReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class RsSpecValueService extends SupperFacade {

    public SupQueryResult<RsSpecValueReDomain> querySpecValuePage(Map<String, Object> pram) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.specValue.querySpecValuePage");
        pmap.putParamToJson("pram", pram);
        return htmlIBaseService.sendReSupObject(pmap, RsSpecValueReDomain.class);
    }
}
