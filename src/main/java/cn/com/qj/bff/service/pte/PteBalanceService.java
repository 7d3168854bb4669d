package cn.com.qj.bff.service.pte;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pte.PteBalanceDomain;
import cn.com.qj.bff.domain.pte.PteBalanceReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class PteBalanceService extends SupperFacade {

    public HtmlJsonReBean saveBalance(PteBalanceDomain pteBalanceDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.balance.saveBalance");
        pmap.putParamToJson("pteBalanceDomain", pteBalanceDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public PteBalanceReDomain getBalance(Integer pteBalanceId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.balance.getBalance");
        pmap.putParam("pteBalanceId", pteBalanceId);
        return htmlIBaseService.senReObject(pmap, PteBalanceReDomain.class);
    }

    public HtmlJsonReBean updateBalance(PteBalanceDomain pteBalanceDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.balance.updateBalance");
        pmap.putParamToJson("pteBalanceDomain", pteBalanceDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteBalance(Integer pteBalanceId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.balance.deleteBalance");
        pmap.putParam("pteBalanceId", pteBalanceId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<PteBalanceReDomain> queryBalancePage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.balance.queryBalancePage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, PteBalanceReDomain.class);
    }

    public HtmlJsonReBean updateBalanceState(Integer pteBalanceId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.balance.updateBalanceState");
        pmap.putParam("pteBalanceId", pteBalanceId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
