package cn.com.qj.bff.service.pm;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmUserCouponsendReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class PmUserCouponsendService extends SupperFacade {

    public SupQueryResult<PmUserCouponsendReDomain> queryuserCouponsendPage(Map<String, Object> parMap) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.userCouponsend.queryUserCouponsendPage");
        pmap.putParamToJson("parMap", parMap);
        return htmlIBaseService.sendReSupObject(pmap, PmUserCouponsendReDomain.class);
    }
}
