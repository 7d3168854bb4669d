package cn.com.qj.bff.service.ct;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ct.CtCustrelReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class CtCustrelService extends SupperFacade {

    public SupQueryResult<CtCustrelReDomain> queryCustrelPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.queryCustrelPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, CtCustrelReDomain.class);
    }
}
