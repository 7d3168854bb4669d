package cn.com.qj.bff.service.sh;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.sh.ShShsettlUserReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class ShShsettlUserService extends SupperFacade {

    public SupQueryResult<ShShsettlUserReDomain> queryShsettlUserPage(Map<String, Object> uinfoMap) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sh.shsettlUser.queryShsettlUserPage");
        pmap.putParamToJson("uinfoMap", uinfoMap);
        return htmlIBaseService.sendReSupObject(pmap, ShShsettlUserReDomain.class);
    }
}
