package cn.com.qj.bff.service.da;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.da.DaOrderLogReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class DaOrderLogService extends SupperFacade {

    public SupQueryResult<DaOrderLogReDomain> queryOrderLogPage(Map queryMap) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("da.orderLog.queryOrderLogPage");
        pmap.putParamToJson("queryMap", queryMap);
        return htmlIBaseService.sendReSupObject(pmap, DaOrderLogReDomain.class);
    }

    public HtmlJsonReBean updateOrderLogStateByCode(String tenantCode, String logCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("da.orderLog.updateOrderLogStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("logCode", logCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
