package cn.com.qj.bff.service.tm;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.tm.TmTenantReDomain;
import java.util.Map;

@Repository
public class TmTenantService extends SupperFacade {

    public TmTenantReDomain getTenantByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tm.tenant.getTenantByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, TmTenantReDomain.class);
    }
}
