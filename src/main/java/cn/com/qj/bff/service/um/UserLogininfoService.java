package cn.com.qj.bff.service.um;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmUserlogininfoDomainBean;

@Repository
public class UserLogininfoService extends SupperFacade {

    public HtmlJsonReBean saveUserlogininfo(UmUserlogininfoDomainBean umUserlogininfoDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("user.logininfo.saveUserlogininfo");
        pmap.putParamToJson("umUserlogininfoDomainBean", umUserlogininfoDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
