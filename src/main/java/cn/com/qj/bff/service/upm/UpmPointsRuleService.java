package cn.com.qj.bff.service.upm;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.upm.UpmPointsRuleDomain;
import cn.com.qj.bff.domain.upm.UpmPointsRuleReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class UpmPointsRuleService extends SupperFacade {

    public HtmlJsonReBean savePointsRule(UpmPointsRuleDomain upmpointsruleDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("upm.pointsRule.savePointsRule");
        pmap.putParamToJson("upmpointsruleDomain", upmpointsruleDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updatePointsRule(UpmPointsRuleDomain upmpointsruleDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("upm.pointsRule.updatePointsRule");
        pmap.putParamToJson("upmpointsruleDomain", upmpointsruleDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public UpmPointsRuleReDomain getPointsRule(Integer pointsRuleId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("upm.pointsRule.getPointsRule");
        pmap.putParam("pointsRuleId", pointsRuleId);
        return htmlIBaseService.senReObject(pmap, UpmPointsRuleReDomain.class);
    }

    public UpmPointsRuleReDomain getPointsRuleByCode(String tenantCode, String pointsRuleCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("upm.pointsRule.getPointsRuleByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("pointsRuleCode", pointsRuleCode);
        return htmlIBaseService.senReObject(pmap, UpmPointsRuleReDomain.class);
    }

    public HtmlJsonReBean deletePointsRule(Integer pointsRuleId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("upm.pointsRule.deletePointsRule");
        pmap.putParam("pointsRuleId", pointsRuleId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<UpmPointsRuleReDomain> queryPointsRulePage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("upm.pointsRule.queryPointsRulePage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, UpmPointsRuleReDomain.class);
    }

    public HtmlJsonReBean updatePointsRuleState(Integer pointsRuleId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("upm.pointsRule.updatePointsRuleState");
        pmap.putParam("pointsRuleId", pointsRuleId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean queryPointsRuleCache() {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("upm.pointsRule.queryPointsRuleCache");
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
