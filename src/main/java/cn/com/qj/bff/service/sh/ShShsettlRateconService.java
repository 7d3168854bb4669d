package cn.com.qj.bff.service.sh;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.sh.ShShsettlRateconDomain;
import java.util.List;

@Repository
public class ShShsettlRateconService extends SupperFacade {

    public HtmlJsonReBean saveShsettlRateconBatch(List<ShShsettlRateconDomain> shShsettlRateconDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sh.shsettlRatecon.saveShsettlRateconBatch");
        pmap.putParamToJson("shShsettlRateconDomainList", shShsettlRateconDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
