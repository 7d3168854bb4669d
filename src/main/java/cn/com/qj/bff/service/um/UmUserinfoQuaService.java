package cn.com.qj.bff.service.um;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmUserinfoQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class UmUserinfoQuaService extends SupperFacade {

    public HtmlJsonReBean saveUserinfoQua(UmUserinfoQuaDomain userinfoQuaDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.userinfoQua.saveUserinfoQua");
        pmap.putParamToJson("userinfoQuaDomain", userinfoQuaDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<UmUserinfoQuaReDomain> queryUserinfoQuaPage(Map<String, Object> userinfoQuaParam) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.userinfoQua.queryUserinfoQuaPage");
        pmap.putParamToJson("userinfoQuaParam", userinfoQuaParam);
        return htmlIBaseService.sendReSupObject(pmap, UmUserinfoQuaReDomain.class);
    }

    public HtmlJsonReBean deleteUserinfoQua(Integer userinfoQuaId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.userinfoQua.deleteUserinfoQua");
        pmap.putParam("userinfoQuaId", userinfoQuaId);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
