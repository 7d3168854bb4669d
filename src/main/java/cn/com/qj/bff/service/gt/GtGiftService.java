package cn.com.qj.bff.service.gt;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.gt.GtGiftReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class GtGiftService extends SupperFacade {

    public SupQueryResult<GtGiftReDomain> queryGiftPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("gt.gift.queryGiftPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, GtGiftReDomain.class);
    }
}
