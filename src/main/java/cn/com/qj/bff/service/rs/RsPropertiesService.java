package cn.com.qj.bff.service.rs;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsPropertiesDomain;
import cn.com.qj.bff.domain.rs.RsPropertiesOptionDomain;
import cn.com.qj.bff.domain.rs.RsPropertiesOptionReDomain;
import cn.com.qj.bff.domain.rs.RsPropertiesReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class RsPropertiesService extends SupperFacade {

    public HtmlJsonReBean saveProperties(RsPropertiesDomain rsPropertiesDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.properties.saveProperties");
        pmap.putParamToJson("rsPropertiesDomain", rsPropertiesDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public RsPropertiesReDomain getProperties(Integer propertiesId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.properties.getProperties");
        pmap.putParam("propertiesId", propertiesId);
        return htmlIBaseService.senReObject(pmap, RsPropertiesReDomain.class);
    }

    public HtmlJsonReBean updateProperties(RsPropertiesDomain rsPropertiesDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.properties.updateProperties");
        pmap.putParamToJson("rsPropertiesDomain", rsPropertiesDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<RsPropertiesOptionReDomain> queryPropertiesOptionPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.propertiesOption.queryPropertiesOptionPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, RsPropertiesOptionReDomain.class);
    }

    public HtmlJsonReBean deleteProperties(Integer PropertiesId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.properties.deleteProperties");
        pmap.putParam("propertiesId", PropertiesId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<RsPropertiesReDomain> queryPropertiesPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.properties.queryPropertiesPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, RsPropertiesReDomain.class);
    }

    public HtmlJsonReBean savePropertiesOption(RsPropertiesOptionDomain rsPropertiesOptionDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.propertiesOption.savePropertiesOption");
        pmap.putParamToJson("rsPropertiesOptionDomain", rsPropertiesOptionDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public RsPropertiesOptionReDomain getPropertiesOption(Integer rsPropertiesOptionId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.propertiesOption.getPropertiesOption");
        pmap.putParam("propertiesOptionId", rsPropertiesOptionId);
        return htmlIBaseService.senReObject(pmap, RsPropertiesOptionReDomain.class);
    }

    public HtmlJsonReBean updatePropertiesOption(RsPropertiesOptionDomain rsPropertiesOptionDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.propertiesOption.updatePropertiesOption");
        pmap.putParamToJson("rsPropertiesOptionDomain", rsPropertiesOptionDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public RsPropertiesReDomain getPropertiesByCode(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.properties.getPropertiesByCode");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.senReObject(pmap, RsPropertiesReDomain.class);
    }

    public HtmlJsonReBean deletePropertiesOption(Integer rsPropertiesOptionId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.propertiesOption.deletePropertiesOption");
        pmap.putParam("propertiesOptionId", rsPropertiesOptionId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updatePropertiesOptionState(Integer rsPropertiesOptionId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.propertiesOption.updatePropertiesOptionState");
        pmap.putParam("propertiesOptionId", rsPropertiesOptionId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
