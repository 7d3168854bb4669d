package cn.com.qj.bff.service.rd;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import java.util.Map;

@Repository
public class RdRandomListService extends SupperFacade {

    public Map<String, Object> executeRandomValidity(String businessType, String userPhone, String code, String proappCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rd.randomList.executeRandomValidity");
        pmap.putParam("businessType", businessType);
        pmap.putParam("userPhone", userPhone);
        pmap.putParam("code", code);
        pmap.putParam("proappCode", proappCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, Map.class);
    }

    public Map<String, Object> createRandom(String businessType, String userPhone, String proappCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rd.randomList.createRandom");
        pmap.putParam("businessType", businessType);
        pmap.putParam("userPhone", userPhone);
        pmap.putParam("proappCode", proappCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, Map.class);
    }
}
