package cn.com.qj.bff.service.os;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class OsOAuthLoginService extends SupperFacade {

    public UserSession validateLoginMap(String userPhone, String passwd, String browType, String proappCode, String tginfoCode, String tenantCode, String param2) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oAuthLogin.validateLoginMap");
        pmap.putParam("userPhone", userPhone);
        pmap.putParam("passwd", passwd);
        pmap.putParam("browType", browType);
        pmap.putParam("proappCode", proappCode);
        pmap.putParam("tginfoCode", tginfoCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("param2", param2);
        return htmlIBaseService.senReObject(pmap, UserSession.class);
    }

    public UserSession validateLogin(String userPhone, String browType, String proappCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oAuthLogin.validateLogin");
        pmap.putParam("userPhone", userPhone);
        pmap.putParam("browType", browType);
        pmap.putParam("proappCode", proappCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, UserSession.class);
    }
}
