package cn.com.qj.bff.service.rs;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsGoodsFilesortDomain;
import cn.com.qj.bff.domain.rs.RsGoodsFilesortReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class RsGoodsFilesortService extends SupperFacade {

    public SupQueryResult<RsGoodsFilesortReDomain> queryGoodsFilesortPage(Map<String, Object> filesortPama) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsFilesort.queryGoodsFilesortPage");
        pmap.putParamToJson("filesortPama", filesortPama);
        return htmlIBaseService.sendReSupObject(pmap, RsGoodsFilesortReDomain.class);
    }

    public HtmlJsonReBean saveGoodsFilesort(RsGoodsFilesortDomain goodsFilesortDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsFilesort.saveGoodsFilesort");
        pmap.putParamToJson("goodsFilesortDomain", goodsFilesortDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public RsGoodsFilesortReDomain getGoodsFilesort(Integer goodsFilesortId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsFilesort.getGoodsFilesort");
        pmap.putParam("goodsFilesortId", goodsFilesortId);
        return htmlIBaseService.senReObject(pmap, RsGoodsFilesortReDomain.class);
    }

    public HtmlJsonReBean updateGoodsFilesort(RsGoodsFilesortDomain goodsFilesortDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsFilesort.updateGoodsFilesort");
        pmap.putParamToJson("goodsFilesortDomain", goodsFilesortDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteGoodsFilesort(Integer goodsFilesortId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsFilesort.deleteGoodsFilesort");
        pmap.putParam("goodsFilesortId", goodsFilesortId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateGoodsFilesortState(Integer goodsFilesortId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsFilesort.updateGoodsFilesortState");
        pmap.putParam("goodsFilesortId", goodsFilesortId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
