package cn.com.qj.bff.service.rs;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;

@Repository
public class RsClasstreeService extends SupperFacade {

    public List<RsClasstreeReDomain> queryClasstreeByParent(String classCodeAll, String param, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.classtree.queryClasstreeByParent");
        pmap.putParam("classCodeAll", classCodeAll);
        pmap.putParam("param", param);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.getForList(pmap, RsClasstreeReDomain.class);
    }

    public RsClasstreeReDomain checkClasstreeName(String classtreeName, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.classtree.checkClasstreeName");
        pmap.putParam("classtreeName", classtreeName);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, RsClasstreeReDomain.class);
    }

    public SupQueryResult<RsClasstreeReDomain> queryClasstreePage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.classtree.queryClasstreePage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, RsClasstreeReDomain.class);
    }

    public RsClasstreeReDomain getClasstreeByCode(Map<String, Object> classMap) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.classtree.getClasstreeByCode");
        pmap.putParamToJson("classMap", classMap);
        return htmlIBaseService.senReObject(pmap, RsClasstreeReDomain.class);
    }

    public HtmlJsonReBean saveClasstree(RsClasstreeReDomain rsClasstreeReDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.classtree.saveClasstree");
        pmap.putParamToJson("rsClasstreeReDomain", rsClasstreeReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveClasstreeNotCheck(RsClasstreeReDomain rsClasstreeReDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.classtree.saveClasstreeNotCheck");
        pmap.putParamToJson("rsClasstreeReDomain", rsClasstreeReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public RsClasstreeReDomain getClasstree(Integer classtreeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.classtree.getClasstree");
        pmap.putParam("classtreeId", classtreeId);
        return htmlIBaseService.senReObject(pmap, RsClasstreeReDomain.class);
    }

    public HtmlJsonReBean updateClasstree(RsClasstreeReDomain rsClasstreeReDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.classtree.updateClasstree");
        pmap.putParamToJson("rsClasstreeReDomain", rsClasstreeReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteClasstree(Integer classtreeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.classtree.deleteClasstree");
        pmap.putParam("classtreeId", classtreeId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateClasstreeState(Integer classtreeId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.classtree.updateClasstreeState");
        pmap.putParam("classtreeId", classtreeId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public String getClasstreeFullName(String classtreeCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.classtree.getClasstreeFullName");
        pmap.putParam("classtreeCode", classtreeCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, String.class);
    }
}
