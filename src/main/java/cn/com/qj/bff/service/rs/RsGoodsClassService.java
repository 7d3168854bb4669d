package cn.com.qj.bff.service.rs;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsGoodsClassDomain;
import cn.com.qj.bff.domain.rs.RsGoodsClassReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;

@Repository
public class RsGoodsClassService extends SupperFacade {

    public List<String> getGoodsClassAllByPcode(String goodsClassCode, String goodsClassType, String channelCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsClass.getGoodsClassAllByPcode");
        pmap.putParam("goodsClassCode", goodsClassCode);
        pmap.putParam("goodsClassType", goodsClassType);
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.getForList(pmap, String.class);
    }

    public SupQueryResult<RsGoodsClassReDomain> queryGoodsClassPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsClass.queryGoodsClassPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, RsGoodsClassReDomain.class);
    }

    public RsGoodsClassReDomain getGoodsClassByCode(Map<String, Object> classMap) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsClass.getGoodsClassByCode");
        pmap.putParamToJson("classMap", classMap);
        return htmlIBaseService.senReObject(pmap, RsGoodsClassReDomain.class);
    }

    public HtmlJsonReBean saveGoodsClass(RsGoodsClassDomain goodsClassDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsClass.saveGoodsClass");
        pmap.putParamToJson("goodsClassDomain", goodsClassDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public RsGoodsClassReDomain getGoodsClass(Integer goodsClassId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsClass.getGoodsClass");
        pmap.putParam("goodsClassId", goodsClassId);
        return htmlIBaseService.senReObject(pmap, RsGoodsClassReDomain.class);
    }

    public List<String> getGoodsClass(String goodsClassParentcode, String goodsClassType, String channelCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsClass.getGoodsClass");
        pmap.putParam("goodsClassParentcode", goodsClassParentcode);
        pmap.putParam("goodsClassType", goodsClassType);
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.getForList(pmap, String.class);
    }

    public HtmlJsonReBean updateGoodsClass(RsGoodsClassDomain goodsClassDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsClass.updateGoodsClass");
        pmap.putParamToJson("goodsClassDomain", goodsClassDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteGoodsClass(Integer goodsClassId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsClass.deleteGoodsClass");
        pmap.putParam("goodsClassId", goodsClassId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendupdateOrder(List<RsGoodsClassDomain> rsGoodsClassDomains) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsClass.sendupdateOrder");
        pmap.putParamToJson("rsGoodsClassDomains", rsGoodsClassDomains);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateGoodsClassState(Integer goodsClassId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsClass.updateGoodsClassState");
        pmap.putParam("goodsClassId", goodsClassId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateStateList(String tenantCode, Integer dataState, Integer oldDataState, String goodsClassType) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsClass.updateStateList");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParam("goodsClassType", goodsClassType);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
