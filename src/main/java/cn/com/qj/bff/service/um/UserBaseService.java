package cn.com.qj.bff.service.um;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmUserRegBean;
import java.util.Map;
import cn.com.qj.bff.domain.um.UmUserDomainBean;

@Repository
public class UserBaseService extends SupperFacade {

    public HtmlJsonReBean saveUmuser(UmUserRegBean umUserRegBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("user.user.saveUmuser");
        pmap.putParamToJson("umUserRegBean", umUserRegBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveUmuserForSc(UmUserRegBean umUserRegBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("user.user.saveUmuserForSc");
        pmap.putParamToJson("umUserRegBean", umUserRegBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public Map<String, Object> checkExecuteRandomValidity(String businessType, String userPhone, String code, String proappCode, String tenantCode, Boolean param2) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("user.base.checkExecuteRandomValidity");
        pmap.putParam("businessType", businessType);
        pmap.putParam("userPhone", userPhone);
        pmap.putParam("code", code);
        pmap.putParam("proappCode", proappCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("param2", param2);
        return htmlIBaseService.senReObject(pmap, Map.class);
    }

    public HtmlJsonReBean checkUserinfoCompname(String tenantCode, String userinfoCompname) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("user.base.checkUserinfoCompname");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("userinfoCompname", userinfoCompname);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean checkUserPhone(String tenantCode, String userPhone) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("user.base.checkUserPhone");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("userPhone", userPhone);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendUserBigData(UmUserDomainBean umUserDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("user.base.sendUserBigData");
        pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
