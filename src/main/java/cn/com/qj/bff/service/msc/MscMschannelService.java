package cn.com.qj.bff.service.msc;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.msc.MscMschannelReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class MscMschannelService extends SupperFacade {

    public SupQueryResult<MscMschannelReDomain> queryMschannelPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("msc.mschannel.queryMschannelPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, MscMschannelReDomain.class);
    }
}
