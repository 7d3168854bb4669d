package cn.com.qj.bff.service.oc;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class OcContractService extends SupperFacade {

    public OcContractReDomain getContractByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.getContractByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, OcContractReDomain.class);
    }

    public SupQueryResult<OcContractReDomain> queryContractPageReDomain(Map<String, Object> mapOc) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.queryContractPageReDomain");
        pmap.putParamToJson("mapOc", mapOc);
        return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
    }

    public OcContractReDomain getContractModelByCodes(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.getContractModelByCodes");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, OcContractReDomain.class);
    }

    public SupQueryResult<OcContractReDomain> queryMakeContractPageReDomain(Map<String, Object> ocMap) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.queryMakeContractPageReDomain");
        pmap.putParamToJson("ocMap", ocMap);
        return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
    }

    public SupQueryResult<OcContractSettlDomain> queryContractSettlPage(Map<String, Object> paramMap) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.queryContractSettlPage");
        pmap.putParamToJson("paramMap", paramMap);
        return htmlIBaseService.sendReSupObject(pmap, OcContractSettlDomain.class);
    }

    public SupQueryResult<OcContractReDomain> queryContractPage(Map<String, Object> getContractMap) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.queryContractPage");
        pmap.putParamToJson("getContractMap", getContractMap);
        return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
    }
}
