package cn.com.qj.bff.service.dd;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dd.DdFalgSettingDomain;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class DdFalgSettingService extends SupperFacade {

    public SupQueryResult<DdFalgSettingReDomain> queryFalgSettingPage(Map<String, Object> ddmap) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dd.falgSetting.queryFalgSettingPage");
        pmap.putParamToJson("ddmap", ddmap);
        return htmlIBaseService.sendReSupObject(pmap, DdFalgSettingReDomain.class);
    }

    public HtmlJsonReBean saveFalgSetting(DdFalgSettingDomain ddFalgSettingDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dd.falgSetting.saveFalgSetting");
        pmap.putParamToJson("ddFalgSettingDomain", ddFalgSettingDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public DdFalgSettingReDomain getFalgSetting(Integer flagSettingId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dd.falgSetting.getFalgSetting");
        pmap.putParam("flagSettingId", flagSettingId);
        return htmlIBaseService.senReObject(pmap, DdFalgSettingReDomain.class);
    }

    public HtmlJsonReBean updateFalgSetting(DdFalgSettingDomain ddFalgSettingDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dd.falgSetting.updateFalgSetting");
        pmap.putParamToJson("ddFalgSettingDomain", ddFalgSettingDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteFalgSetting(Integer flagSettingId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dd.falgSetting.deleteFalgSetting");
        pmap.putParam("flagSettingId", flagSettingId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateFalgSettingState(Integer flagSettingId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dd.falgSetting.updateFalgSettingState");
        pmap.putParam("flagSettingId", flagSettingId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean queryFalgSettingCache() {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dd.falgSetting.queryFalgSettingCache");
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
