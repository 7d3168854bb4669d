package cn.com.qj.bff.service.sg;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.sg.SgSendgoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogDomain;

@Repository
public class SgOcContractBaseService extends SupperFacade {

    public HtmlJsonReBean sendSaveSplitSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.ocContractBase.sendSaveSplitSendgoods");
        pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendSendgoodsGoods(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.ocContractBase.sendSendgoodsGoods");
        pmap.putParamToJson("sgSendgoodsLogDomain", sgSendgoodsLogDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
