package cn.com.qj.bff.service.pte;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pte.PteBalanceopDomain;
import cn.com.qj.bff.domain.pte.PteBalanceopReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class PteBalanceopService extends SupperFacade {

    public HtmlJsonReBean saveBalanceop(PteBalanceopDomain pteBalanceopDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.balanceop.saveBalanceop");
        pmap.putParamToJson("pteBalanceopDomain", pteBalanceopDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public PteBalanceopReDomain getBalanceop(Integer pteBalanceopId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.balanceop.getBalanceop");
        pmap.putParam("pteBalanceopId", pteBalanceopId);
        return htmlIBaseService.senReObject(pmap, PteBalanceopReDomain.class);
    }

    public HtmlJsonReBean updateBalanceop(PteBalanceopDomain pteBalanceopDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.balanceop.updateBalanceop");
        pmap.putParamToJson("pteBalanceopDomain", pteBalanceopDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteBalanceop(Integer pteBalanceopId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.balanceop.deleteBalanceop");
        pmap.putParam("pteBalanceopId", pteBalanceopId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<PteBalanceopReDomain> queryBalanceopPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.balanceop.queryBalanceopPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, PteBalanceopReDomain.class);
    }

    public HtmlJsonReBean updateBalanceopState(Integer pteBalanceopId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.balanceop.updateBalanceopState");
        pmap.putParam("pteBalanceopId", pteBalanceopId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
