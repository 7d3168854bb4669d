package cn.com.qj.bff.service.rs;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsGoodsFileReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsRelReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class RsGoodsOtherService extends SupperFacade {

    public SupQueryResult<RsGoodsRelReDomain> queryGoodsRelPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsOther.queryGoodsRelPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsGoodsRelReDomain.class);
    }

    public SupQueryResult<RsGoodsFileReDomain> queryGoodsFilePage(Map<String, Object> fileMap) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsOther.queryGoodsFilePage");
        pmap.putParamToJson("fileMap", fileMap);
        return htmlIBaseService.sendReSupObject(pmap, RsGoodsFileReDomain.class);
    }
}
