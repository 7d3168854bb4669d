package cn.com.qj.bff.service.rs;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsSpecDomain;
import cn.com.qj.bff.domain.rs.RsSpecGroupDomain;
import cn.com.qj.bff.domain.rs.RsSpecGroupReDomain;
import cn.com.qj.bff.domain.rs.RsSpecOptionDomain;
import cn.com.qj.bff.domain.rs.RsSpecOptionReDomain;
import cn.com.qj.bff.domain.rs.RsSpecReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;

@Repository
public class RsSpecService extends SupperFacade {

    public RsSpecOptionReDomain checkSpecName(String pntreeCode, String specOptionName, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.specOption.getSpecOptionByName");
        pmap.putParam("pntreeCode", pntreeCode);
        pmap.putParam("specOptionName", specOptionName);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, RsSpecOptionReDomain.class);
    }

    public HtmlJsonReBean saveSpecOption(RsSpecOptionDomain specOptionDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.specOption.saveSpecOption");
        pmap.putParamToJson("specOptionDomain", specOptionDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public RsSpecOptionReDomain getSpecOption(Integer specOptionId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.specOption.getSpecOption");
        pmap.putParam("specOptionId", specOptionId);
        return htmlIBaseService.senReObject(pmap, RsSpecOptionReDomain.class);
    }

    public HtmlJsonReBean updateSpecOption(RsSpecOptionDomain specOptionDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.specOption.updateSpecOption");
        pmap.putParamToJson("specOptionDomain", specOptionDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteSpecOption(Integer specOptionId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.specOption.deleteSpecOption");
        pmap.putParam("specOptionId", specOptionId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<RsSpecOptionReDomain> querySpecOptionPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.specOption.querySpecOptionPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, RsSpecOptionReDomain.class);
    }

    public SupQueryResult<RsSpecReDomain> querySpecPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spec.querySpecPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, RsSpecReDomain.class);
    }

    public RsSpecGroupReDomain getSpecGroupByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.specGroup.getSpecGroupByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, RsSpecGroupReDomain.class);
    }

    public HtmlJsonReBean updateSpecOptionState(Integer specOptionId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.specOption.updateSpecOptionState");
        pmap.putParam("specOptionId", specOptionId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<RsSpecGroupReDomain> querySpecGroupPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.specGroup.querySpecGroupPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsSpecGroupReDomain.class);
    }

    public HtmlJsonReBean updateSpecGroup(RsSpecGroupDomain rsSpecGroupDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.specGroup.updateSpecGroup");
        pmap.putParamToJson("rsSpecGroupDomain", rsSpecGroupDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveSpec(RsSpecDomain rsSpecDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spec.saveSpec");
        pmap.putParamToJson("rsSpecDomain", rsSpecDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public RsSpecReDomain getSpec(Integer specId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spec.getSpec");
        pmap.putParam("specId", specId);
        return htmlIBaseService.senReObject(pmap, RsSpecReDomain.class);
    }

    public HtmlJsonReBean updateSpec(RsSpecDomain rsSpecDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spec.updateSpec");
        pmap.putParamToJson("rsSpecDomain", rsSpecDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteSpec(Integer specId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spec.deleteSpec");
        pmap.putParam("specId", specId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveSpecGroup(RsSpecGroupDomain rsSpecGroupDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.specGroup.saveSpecGroup");
        pmap.putParamToJson("rsSpecGroupDomain", rsSpecGroupDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public RsSpecGroupReDomain getSpecGroup(Integer specGroupId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.specGroup.getSpecGroup");
        pmap.putParam("specGroupId", specGroupId);
        return htmlIBaseService.senReObject(pmap, RsSpecGroupReDomain.class);
    }

    public HtmlJsonReBean deleteSpecGroup(Integer specGroupId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.specGroup.deleteSpecGroup");
        pmap.putParam("specGroupId", specGroupId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public List<RsSpecGroupReDomain> getSpecGroupByPntree(Map<String, Object> pntreeParam) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.specGroup.getSpecGroupByPntree");
        pmap.putParamToJson("pntreeParam", pntreeParam);
        return htmlIBaseService.getForList(pmap, RsSpecGroupReDomain.class);
    }
}
