package cn.com.qj.bff.service.sh;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.sh.ShShsettlReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class ShShsettlService extends SupperFacade {

    public SupQueryResult<ShShsettlReDomain> queryShsettlPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sh.shsettl.queryShsettlPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, ShShsettlReDomain.class);
    }
}
