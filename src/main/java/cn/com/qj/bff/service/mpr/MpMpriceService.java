package cn.com.qj.bff.service.mpr;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import java.util.List;
import java.util.Map;

@Repository
public class MpMpriceService extends SupperFacade {

    public List<Map<String, Object>> makeMemPriceStr(String param, UserSession userSession, String channelCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mp.mprice.makeMemPriceStr");
        pmap.putParam("param", param);
        pmap.putParamToJson("userSession", userSession);
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("tenantCode", tenantCode);
        return (List) htmlIBaseService.getForList(pmap, Map.class);
    }

    public List<Map<String, Object>> makeMemPrice(List<Map<String, Object>> sourcelist, UserSession userSession, String channelCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mp.mprice.makeMemPrice");
        pmap.putParamToJson("sourcelist", sourcelist);
        pmap.putParamToJson("userSession", userSession);
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("tenantCode", tenantCode);
        return (List) htmlIBaseService.getForList(pmap, Map.class);
    }
}
