package cn.com.qj.bff.service.um;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.CmsTginfoDomain;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;
import cn.com.qj.bff.domain.um.UmUserDomainBean;

@Repository
public class UserService extends SupperFacade {

    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("user.userinfo.queryUserinfoPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, UmUserinfoReDomainBean.class);
    }

    public UmUserinfoReDomainBean getUserinfoByCode(String userinfoCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("user.userinfo.getUserinfoByCode");
        pmap.putParam("userinfoCode", userinfoCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
    }

    public SupQueryResult<UmUserReDomainBean> queryUserPage(Map<String, Object> paramStr) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("user.user.queryUserPage");
        pmap.putParamToJson("paramStr", paramStr);
        return htmlIBaseService.sendReSupObject(pmap, UmUserReDomainBean.class);
    }

    public UmUserReDomainBean getUserByUserPhone(String userPhone, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("user.user.getUserByUserPhone");
        pmap.putParam("userPhone", userPhone);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, UmUserReDomainBean.class);
    }

    public HtmlJsonReBean saveUserUnionidAndOpenid(UmUserDomainBean umUserReDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("user.user.saveUserUnionidAndOpenid");
        pmap.putParamToJson("umUserReDomainBean", umUserReDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public List<UmUserinfoQuaReDomain> queryUserinfoQuaList(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.userinfoQua.queryUserinfoQuaList");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, UmUserinfoQuaReDomain.class);
    }

    public UmUserReDomainBean getUserByNameOrPhone(Map<String, Object> paramMap) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("user.user.getUserByNameOrPhone");
        pmap.putParamToJson("paramMap", paramMap);
        return htmlIBaseService.senReObject(pmap, UmUserReDomainBean.class);
    }

    public SupQueryResult<UmUserinfoapplyReDomain> queryUserinfoapplyPage(Map<String, Object> map1) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("user.userinfoapply.queryUserinfoapplyPage");
        pmap.putParamToJson("map1", map1);
        return htmlIBaseService.sendReSupObject(pmap, UmUserinfoapplyReDomain.class);
    }

    public HtmlJsonReBean saveTginfoBatch(List<CmsTginfoDomain> cmsTginfoList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("user.user.saveTginfoBatch");
        pmap.putParamToJson("cmsTginfoList", cmsTginfoList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateUserPwsswd(String userId, String userPwsswd) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("user.user.updateUserPwsswd");
        pmap.putParam("userId", userId);
        pmap.putParam("userPwsswd", userPwsswd);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public UmUserinfoReDomainBean getUserInfoByUserinfoCode(String userinfoCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("user.userinfo.getUserInfoByUserinfoCode");
        pmap.putParam("userinfoCode", userinfoCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
    }

    public HtmlJsonReBean sendOpenUserinfo(UmUserDomainBean umUserDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("user.user.sendOpenUserinfo");
        pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateUser(UmUserDomainBean umUserDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("user.user.updateUser");
        pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public List<UmUserinfoReDomainBean> queryUserinfoList(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("user.userinfo.queryUserinfoList");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, UmUserinfoReDomainBean.class);
    }
}
