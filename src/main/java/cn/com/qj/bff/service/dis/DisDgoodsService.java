package cn.com.qj.bff.service.dis;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dis.DisDgoodsDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsReDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsScopelistDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsScopelistReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;

@Repository
public class DisDgoodsService extends SupperFacade {

    public SupQueryResult<DisDgoodsReDomain> queryDgoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.dgoods.queryDgoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisDgoodsReDomain.class);
    }

    public HtmlJsonReBean updateDgoods(DisDgoodsDomain disDgoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.dgoods.updateDgoods");
        pmap.putParamToJson("disDgoodsDomain", disDgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveDgoods(DisDgoodsDomain disDgoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.dgoods.saveDgoods");
        pmap.putParamToJson("disDgoodsDomain", disDgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveDgoodsScopelistBatch(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomains) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.dgoods.saveDgoodsScopelistBatch");
        pmap.putParamToJson("disDgoodsScopelistDomains", disDgoodsScopelistDomains);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<DisDgoodsScopelistReDomain> queryDgoodsScopelistPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.dgoods.queryDgoodsScopelistPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisDgoodsScopelistReDomain.class);
    }

    public DisDgoodsReDomain getDgoods(Integer dgoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.dgoods.getDgoods");
        pmap.putParam("dgoodsId", dgoodsId);
        return htmlIBaseService.senReObject(pmap, DisDgoodsReDomain.class);
    }

    public HtmlJsonReBean deleteDgoods(Integer dgoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.dgoods.deleteDgoods");
        pmap.putParam("dgoodsId", dgoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateDgoodsState(Integer dgoodsId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.dgoods.updateDgoodsState");
        pmap.putParam("dgoodsId", dgoodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateDgoodsScopelistStateByCode(String tenantCode, String dgoodsScopelistCode, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.dgoods.updateDgoodsScopelistStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("dgoodsScopelistCode", dgoodsScopelistCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteDgoodsScopelistByScopeCode(String tenantCode, String dgoodsScopeCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.dgoods.deleteDgoodsScopelistByScopeCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("dgoodsScopelistCode", dgoodsScopeCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public DisDgoodsScopelistReDomain getDgoodsScopelist(Integer dgoodsScopelistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.dgoods.getDgoodsScopelist");
        pmap.putParam("dgoodsScopelistId", dgoodsScopelistId);
        return htmlIBaseService.senReObject(pmap, DisDgoodsScopelistReDomain.class);
    }

    public DisDgoodsScopelistReDomain getDgoodsScopelistByCode(String tenantCode, String dgoodsScopelistCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.dgoods.getDgoodsScopelistByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("dgoodsScopelistCode", dgoodsScopelistCode);
        return htmlIBaseService.senReObject(pmap, DisDgoodsScopelistReDomain.class);
    }

    public HtmlJsonReBean updateDgoodsScopelistC(DisDgoodsScopelistDomain disDgoodsScopelistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.dgoods.updateDgoodsScopelistC");
        pmap.putParamToJson("disDgoodsScopelistDomain", disDgoodsScopelistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateDgoodsScopelist(DisDgoodsScopelistDomain disDgoodsScopelistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.dgoods.updateDgoodsScopelist");
        pmap.putParamToJson("disDgoodsScopelistDomain", disDgoodsScopelistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteDgoodsScopelist(Integer dgoodsScopelistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.dgoods.deleteDgoodsScopelist");
        pmap.putParam("dgoodsScopelistId", dgoodsScopelistId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public String queryExportImageZip(Map<String, Object> map, String memberCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.dgoods.queryExportImageZip");
        pmap.putParamToJson("map", map);
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, String.class);
    }

    public HtmlJsonReBean queryDgoodLoadCache() {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.dgoods.queryDgoodLoadCache");
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
