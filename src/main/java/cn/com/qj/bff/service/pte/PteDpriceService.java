package cn.com.qj.bff.service.pte;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pte.PteDpriceDomain;
import cn.com.qj.bff.domain.pte.PteDpriceReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class PteDpriceService extends SupperFacade {

    public HtmlJsonReBean saveDprice(PteDpriceDomain pteDpriceDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.dprice.saveDprice");
        pmap.putParamToJson("pteDpriceDomain", pteDpriceDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public PteDpriceReDomain getDprice(Integer dpriceId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.dprice.getDprice");
        pmap.putParam("dpriceId", dpriceId);
        return htmlIBaseService.senReObject(pmap, PteDpriceReDomain.class);
    }

    public SupQueryResult<PteDpriceReDomain> queryDpricePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.dprice.queryDpricePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, PteDpriceReDomain.class);
    }

    public HtmlJsonReBean updateDprice(PteDpriceDomain pteDpriceDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.dprice.updateDprice");
        pmap.putParamToJson("pteDpriceDomain", pteDpriceDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public PteDpriceReDomain getDpriceByDpriceType(String dpriceType) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.dprice.getDpriceByDpriceType");
        pmap.putParam("dpriceType", dpriceType);
        return htmlIBaseService.senReObject(pmap, PteDpriceReDomain.class);
    }

    public HtmlJsonReBean deleteDprice(Integer dpriceId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.dprice.deleteDprice");
        pmap.putParam("dpriceId", dpriceId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateDpriceState(Integer dpriceId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.dprice.updateDpriceState");
        pmap.putParam("dpriceId", dpriceId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateDpriceStateByDpriceType(String dpriceType, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.dprice.updateDpriceStateByDpriceType");
        pmap.putParam("dpriceType", dpriceType);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
