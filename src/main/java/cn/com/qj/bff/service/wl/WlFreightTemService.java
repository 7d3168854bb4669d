package cn.com.qj.bff.service.wl;

import java.util.HashMap;
import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.wl.WlFreightExpDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpReDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpallDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpallReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;

@Repository
public class WlFreightTemService extends SupperFacade {

    public HtmlJsonReBean saveFreightExp(WlFreightExpDomain wlFreightExpDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.freightExp.saveFreightExp");
        pmap.putParamToJson("wlFreightExpDomain", wlFreightExpDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public WlFreightExpReDomain getFreightExp(Integer freightExpId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.freightExp.getFreightExp");
        pmap.putParam("freightExpId", freightExpId);
        return htmlIBaseService.senReObject(pmap, WlFreightExpReDomain.class);
    }

    public HtmlJsonReBean saveFreightExpall(WlFreightExpallDomain wlFreightExpallDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.freightExpall.saveFreightExpall");
        pmap.putParamToJson("wlFreightExpallDomain", wlFreightExpallDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateFreightExpall(WlFreightExpallDomain wlFreightExpallDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.freightExpall.updateFreightExpall");
        pmap.putParamToJson("wlFreightExpallDomain", wlFreightExpallDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateFreightExp(WlFreightExpDomain wlFreightExpDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.freightExp.updateFreightExp");
        pmap.putParamToJson("wlFreightExpDomain", wlFreightExpDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateFreightExpState(Integer freightExpId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.freightExp.updateFreightExpState");
        pmap.putParam("freightExpId", freightExpId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<WlFreightExpReDomain> queryFreightExpPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.freightExp.queryFreightExpPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, WlFreightExpReDomain.class);
    }

    public WlFreightExpallReDomain getFreightExpall(Integer freightExpallId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.freightExpall.getFreightExpall");
        pmap.putParam("freightExpallId", freightExpallId);
        return htmlIBaseService.senReObject(pmap, WlFreightExpallReDomain.class);
    }

    public WlFreightExpReDomain getFreightExpByCode(HashMap<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.freightExp.getFreightExpByCode");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.senReObject(pmap, WlFreightExpReDomain.class);
    }

    public HtmlJsonReBean deleteFreightExpall(Integer freightExpallId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.freightExpall.deleteFreightExpall");
        pmap.putParam("freightExpallId", freightExpallId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<WlFreightExpallReDomain> queryFreightExpallPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.freightExpall.queryFreightExpallPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, WlFreightExpallReDomain.class);
    }

    public HtmlJsonReBean updateFreightExpallState(Integer freightExpallId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.freightExpall.updateFreightExpallState");
        pmap.putParam("freightExpallId", freightExpallId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public List<WlFreightExpReDomain> getFreightExpByMemberCode(String memberCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.freightExp.getFreightExpByMemberCode");
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.getForList(pmap, WlFreightExpReDomain.class);
    }
}
