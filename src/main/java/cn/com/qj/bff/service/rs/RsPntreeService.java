package cn.com.qj.bff.service.rs;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsPntreeDomain;
import cn.com.qj.bff.domain.rs.RsPntreeReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;

@Repository
public class RsPntreeService extends SupperFacade {

    public RsPntreeReDomain getPntreeByCode(Map<String, Object> mapP) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.pntree.getPntreeByCode");
        pmap.putParamToJson("mapP", mapP);
        return htmlIBaseService.senReObject(pmap, RsPntreeReDomain.class);
    }

    public SupQueryResult<RsPntreeReDomain> queryPntreePage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.pntree.queryPntreePage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, RsPntreeReDomain.class);
    }

    public HtmlJsonReBean savePntree(RsPntreeDomain rsPntreeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.pntree.savePntree");
        pmap.putParamToJson("rsPntreeDomain", rsPntreeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public RsPntreeReDomain getPntree(Integer pntreeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.pntree.getPntree");
        pmap.putParam("pntreeId", pntreeId);
        return htmlIBaseService.senReObject(pmap, RsPntreeReDomain.class);
    }

    public HtmlJsonReBean updatePntree(RsPntreeDomain rsPntreeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.pntree.updatePntree");
        pmap.putParamToJson("rsPntreeDomain", rsPntreeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deletePntree(Integer pntreeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.pntree.deletePntree");
        pmap.putParam("pntreeId", pntreeId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public List<RsPntreeReDomain> queryPntreeTree(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.pntree.queryPntreeTree");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.getForList(pmap, RsPntreeReDomain.class);
    }

    public List<RsPntreeReDomain> getChildByPntree(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.pntree.getChildByPntree");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.getForList(pmap, RsPntreeReDomain.class);
    }

    public HtmlJsonReBean updatePntreeState(Integer pntreeId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.pntree.updatePntreeState");
        pmap.putParam("pntreeId", pntreeId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
