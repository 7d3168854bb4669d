package cn.com.qj.bff.service.rs;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.EditSkuDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsRtagReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;
import cn.com.qj.bff.core.auth.UserSession;

@Repository
public class RsResourceGoodsService extends SupperFacade {

    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.queryResourceGoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsResourceGoodsReDomain.class);
    }

    public HtmlJsonReBean initializeErpProduct(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.initializeErpProduct");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendSavePassResourceGoodsBatch(List<RsResourceGoodsDomain> rsResourceGoodsDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.saveResourceGoodsBatch");
        pmap.putParamToJson("rsResourceGoodsDomainList", rsResourceGoodsDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendSaveResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.saveResourceGoods");
        pmap.putParamToJson("rsResourceGoodsDomain", rsResourceGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public RsResourceGoodsReDomain getResourceGoods(Integer goodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.getResourceGoods");
        pmap.putParam("goodsId", goodsId);
        return htmlIBaseService.senReObject(pmap, RsResourceGoodsReDomain.class);
    }

    public RsResourceGoodsReDomain getResourceGoodsByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.getResourceGoodsByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, RsResourceGoodsReDomain.class);
    }

    public HtmlJsonReBean sendUpdateResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.updateResourceGoods");
        pmap.putParamToJson("rsResourceGoodsDomain", rsResourceGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendDeleteGoodsById(Integer goodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.deleteGoodsById");
        pmap.putParam("goodsId", goodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendUpdateGoodsStateById(Integer goodsId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.updateGoodsStateById");
        pmap.putParam("goodsId", goodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendUpdateAuditResourcePass(List<Integer> integerList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendUpdateAuditResourcePass");
        pmap.putParamToJson("integerList", integerList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendUpdateAuditResourceNoPass(List<Integer> integerList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendUpdateAuditResourceNoPass");
        pmap.putParamToJson("integerList", integerList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendUpdateSoldOutGoods(List<Integer> integerList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendUpdateSoldOutGoods");
        pmap.putParamToJson("integerList", integerList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendUpdateAuditResource(List<Integer> goodsIdList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendUpdateAuditResource");
        pmap.putParamToJson("goodsIdList", goodsIdList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendUpdateShelveGoods(List<Integer> integerList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendUpdateShelveGoods");
        pmap.putParamToJson("integerList", integerList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateSku(RsSkuReDomain rsSkuReDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.updateSku");
        pmap.putParamToJson("rsSkuReDomain", rsSkuReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendUpdateSoldOutSku(Integer skuIds) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendUpdateSoldOutSku");
        pmap.putParam("skuIds", skuIds);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendUpdateShelveSku(Integer skuIds) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendUpdateShelveSku");
        pmap.putParam("skuIds", skuIds);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<RsResourceGoodsRtagReDomain> queryResourcesGoodsRtagPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.queryResourcesGoodsRtagPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, RsResourceGoodsRtagReDomain.class);
    }

    public HtmlJsonReBean sendSaveResourceGoodsBatch(List<RsResourceGoodsDomain> inserResourceGoodsLists) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.saveResourceGoodsBatch");
        pmap.putParamToJson("inserResourceGoodsLists", inserResourceGoodsLists);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean getGoodsNo() {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.getGoodsNo");
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendUpdateSkuEdit(EditSkuDomain editSkuDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendUpdateSkuEdit");
        pmap.putParamToJson("editSkuDomain", editSkuDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendDeleteResourceGoodsList(List<Integer> goodsIdList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendDeleteResourceGoodsList");
        pmap.putParamToJson("goodsIdList", goodsIdList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendUpdateGoodsStateByIdForMemo(Integer goodsId, Integer dataState, Integer oldDataState, Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendUpdateGoodsStateByIdForMemo");
        pmap.putParam("goodsId", goodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendUpdateSkuStateById(Integer goodsId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendUpdateSkuStateById");
        pmap.putParam("goodsId", goodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendDeleteSkuBySkuId(Integer skuId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendDeleteSkuBySkuId");
        pmap.putParam("skuId", skuId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateGinfoCodeEnable(String goodsStr, String param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.updateGinfoCodeEnable");
        pmap.putParam("goodsStr", goodsStr);
        pmap.putParam("param", param);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public String saveGoods(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.saveGoods");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, String.class);
    }

    public HtmlJsonReBean resetauditSendGoods(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.resetauditSendGoods");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean auditSendGoods(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.auditSendGoods");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean getgoodswarehouse(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.getgoodswarehouse");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveGoodsList(List<RsResourceGoodsDomain> goodsList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.saveGoodsList");
        pmap.putParamToJson("goodsList", goodsList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<RsResourceGoodsReDomain> queryRsCount(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.queryRsCount");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, RsResourceGoodsReDomain.class);
    }

    public RsResourceGoodsReDomain queryErpBaseResourceGoods(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.queryErpBaseResourceGoods");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.senReObject(pmap, RsResourceGoodsReDomain.class);
    }

    public RsResourceGoodsReDomain queryErpBaseResourceGoodsByBOM(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.queryErpBaseResourceGoodsByBOM");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.senReObject(pmap, RsResourceGoodsReDomain.class);
    }

    public HtmlJsonReBean saveGoodsInfo(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.saveGoodsInfo");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public RsResourceGoodsReDomain getResourceGoodsByCodeStr(String goodsCode, String param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.getResourceGoodsByCodeStr");
        pmap.putParam("goodsCode", goodsCode);
        pmap.putParam("param", param);
        return htmlIBaseService.senReObject(pmap, RsResourceGoodsReDomain.class);
    }

    public HtmlJsonReBean updateResourceGoods(RsResourceGoodsReDomain resourceGoodsReDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.updateResourceGoods");
        pmap.putParamToJson("resourceGoodsReDomain", resourceGoodsReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveResourceGoodsByAudit(RsResourceGoodsDomain resourceGoodsDomainNew) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.saveResourceGoodsByAudit");
        pmap.putParamToJson("resourceGoodsDomainNew", resourceGoodsDomainNew);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<RsResourceGoodsRtagReDomain> queryResourcesGoodsRtagByGoodsClass(String goodsClassCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.queryResourcesGoodsRtagByGoodsClass");
        pmap.putParam("goodsClassCode", goodsClassCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendReSupObject(pmap, RsResourceGoodsRtagReDomain.class);
    }

    public String insertEntityAndVirtualClasstree(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.insertEntityAndVirtualClasstree");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, String.class);
    }

    public RsResourceGoodsReDomain getRsGoodMemPriceReBean(RsResourceGoodsReDomain rsResourceGoodsReDomain, UserSession userSession, String channelCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.getRsGoodMemPriceReBean");
        pmap.putParamToJson("rsResourceGoodsReDomain", rsResourceGoodsReDomain);
        pmap.putParamToJson("userSession", userSession);
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, RsResourceGoodsReDomain.class);
    }

    public HtmlJsonReBean deleteGoodsById(Integer goodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.deleteGoodsById");
        pmap.putParam("goodsId", goodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
