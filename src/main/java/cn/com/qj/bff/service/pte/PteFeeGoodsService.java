package cn.com.qj.bff.service.pte;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pte.PteFeeGoodsDomain;
import cn.com.qj.bff.domain.pte.PteFeeGoodsReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class PteFeeGoodsService extends SupperFacade {

    public HtmlJsonReBean saveFeeGoods(PteFeeGoodsDomain pteFeeGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.feeGoods.saveFeeGoods");
        pmap.putParamToJson("pteFeeGoodsDomain", pteFeeGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public PteFeeGoodsReDomain getFeeGoods(Integer feeGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.feeGoods.getFeeGoods");
        pmap.putParam("feeGoodsId", feeGoodsId);
        return htmlIBaseService.senReObject(pmap, PteFeeGoodsReDomain.class);
    }

    public HtmlJsonReBean updateFeeGoods(PteFeeGoodsDomain pteFeeGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.feeGoods.updateFeeGoods");
        pmap.putParamToJson("pteFeeGoodsDomain", pteFeeGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteFeeGoods(Integer feeGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.feeGoods.deleteFeeGoods");
        pmap.putParam("feeGoodsId", feeGoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<PteFeeGoodsReDomain> queryFeeGoodsPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.feeGoods.queryFeeGoodsPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, PteFeeGoodsReDomain.class);
    }

    public HtmlJsonReBean updateFeeGoodsState(Integer feeGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.feeGoods.updateFeeGoodsState");
        pmap.putParam("feeGoodsId", feeGoodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
