package cn.com.qj.bff.service.pm;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmUserSendDomain;
import cn.com.qj.bff.domain.pm.PmUserSendReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class PmUserSendService extends SupperFacade {

    public PmUserSendReDomain getuserSend(Integer pmUserSendId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.userSend.getUserSend");
        pmap.putParam("userSendId", pmUserSendId);
        return htmlIBaseService.senReObject(pmap, PmUserSendReDomain.class);
    }

    public HtmlJsonReBean updateuserSend(PmUserSendDomain pmUserSendDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.userSend.updateUserSend");
        pmap.putParamToJson("pmUserSendDomain", pmUserSendDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteuserSend(Integer pmUserSendId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.userSend.deleteUserSend");
        pmap.putParam("userSendId", pmUserSendId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<PmUserSendReDomain> queryuserSendPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.userSend.queryUserSendPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, PmUserSendReDomain.class);
    }

    public HtmlJsonReBean updateuserSendState(Integer pmUserSendId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.userSend.updateUserSendState");
        pmap.putParam("userSendId", pmUserSendId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveuserSend(PmUserSendDomain pmUserSendDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.userSend.saveUserSend");
        pmap.putParamToJson("pmUserSendDomain", pmUserSendDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
