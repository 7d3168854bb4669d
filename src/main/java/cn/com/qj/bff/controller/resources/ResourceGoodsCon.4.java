package cn.com.qj.bff.controller.resources;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsRelReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.rs.RsClasstreeService;
import cn.com.qj.bff.service.rs.RsGoodsOtherService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/rs/resourceGoods", name = "商品")
public class ResourceGoodsCon extends SpringmvcController {
    private static String CODE = "rs.resourceGoods.con";

    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;

    @Autowired
    private RsGoodsOtherService goodsOtherService;

    @Autowired
    private RsSkuService rsSkuService;

    @Autowired
    private RsClasstreeService rsClasstreeService;

    //平台端查询商品列表
    @RequestMapping(value = "queryResGoodsAtPageByMemCodeForPlat.json", name = "商品分页列表-根据平台查询")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsAtPageByMemCodeForPlat(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null!=  param){
            param.put("order",true);
            param.put("orderStr","GOODS_ID DESC");
            param.put("fuzzy",true);
        }
        param.put("validFlag",true);
        param.put("goodsOrigin","19");
        String ginfoCode = (String)param.get("ginfoCode");
        if ("Deal".equals(ginfoCode)) {
            param.put("goodsOrdnumMin",0);
        }

        if ("0".equals(ginfoCode)) {//特殊处理下
            param.remove("ginfoCode");
            param.put("ginfoFlag",true);
        }
        String classCodeAll = (String)param.get("classtreeCode");
        if (StringUtils.isNotBlank(classCodeAll)) {
            List<RsClasstreeReDomain> rsClasstreeList = rsClasstreeService.queryClasstreeByParent(classCodeAll,null,getTenantCode(request));
            String classtreeCode = makeRsClasstreeListToStr(rsClasstreeList);
            if (StringUtils.isBlank(classtreeCode)) {
                //若无子类别
                classtreeCode = classCodeAll;
            }
            logger.error(CODE+"queryResGoodsAtPageByMemCodeForPlat.json===",classtreeCode);
            param.put("classtreeCode",classtreeCode);
        }
        logger.error(CODE+".queryResGoodsAtPageByMemCodeForPlat.json.param", JsonUtil.buildNormalBinder().toJson(param));
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    private String makeRsClasstreeListToStr (List<RsClasstreeReDomain> rsClasstreeList) {
        if (ListUtil.isEmpty(rsClasstreeList)) {
            return null;
        }
        String codeStr = "";
        String nextcodeStr = "";
        for (RsClasstreeReDomain rsClasstreeReDomain : rsClasstreeList) {
            if (StringUtils.isNotBlank(codeStr)) {
                codeStr = codeStr +",";
            }
            if (ListUtil.isNotEmpty(rsClasstreeReDomain.getChildList())) {
                nextcodeStr = makeRsClasstreeListToStr(rsClasstreeReDomain.getChildList());
                if (StringUtils.isNotBlank(nextcodeStr)) {
                    codeStr = codeStr + nextcodeStr;
                }
            } else {
                codeStr = codeStr+rsClasstreeReDomain.getClasstreeCode();
            }
        }

        return codeStr;
    }



    //商家端查询商品列表
    private SupQueryResult<RsResourceGoodsReDomain> queryResGoodsPageByMemCodeForAtCom(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null!=  param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        param.put("memberCcode",getMerchantCode(request));
        param.put("validFlag",true);
        param.put("goodsOrigin","19");
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }



    //查询商品列表
    @RequestMapping(value = "queryResGoodsPageByMzCode.json", name = "商品分页列表-母子")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsPageByMzCode(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null!=  param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        param.put("validFlag",true);
        param.put("goodsPro","3");
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    //查询商品列表
    @RequestMapping(value = "queryResGoodsFromQy.json", name = "查询商品分页列表-权益")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromQy(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null!=  param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    //查询商品列表
    @RequestMapping(value = "queryResGoodsFromYy.json", name = "查询商品分页列表-运营端频道管理")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryResGoodsFromYy(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null!=  param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        SupQueryResult<RsResourceGoodsReDomain> supQueryResult =rsResourceGoodsService.queryResourceGoodsPage(param);
        if(null != supQueryResult && null != supQueryResult.getList() && supQueryResult.getList().size() > 0){
            Map<String,Object> map = new HashMap<>();
            map.put("tenantCode",getTenantCode(request));
            List<RsSkuReDomain> rsSkuReDomains = new ArrayList<>();
            for(RsResourceGoodsReDomain rsResourceGoodsReDomain : supQueryResult.getList()){
                map.put("goodsCode",rsResourceGoodsReDomain.getGoodsCode());
                SupQueryResult<RsSkuReDomain> supQueryResult1 =rsSkuService.querySkuPage(map);
                if(null != supQueryResult1 && null != supQueryResult1.getList() && supQueryResult1.getList().size() > 0){
                    rsSkuReDomains.addAll(supQueryResult1.getList());
                }
            }
            SupQueryResult<RsSkuReDomain> reDomainSupQueryResult = new SupQueryResult<>();
            reDomainSupQueryResult.setList(rsSkuReDomains);
            reDomainSupQueryResult.setRows(rsSkuReDomains);
            reDomainSupQueryResult.setTotal(rsSkuReDomains.size());
            return reDomainSupQueryResult;
        }
        return null;
    }

    @RequestMapping(value = "updateResourceGoodsState.json", name = "更新商品状态")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsState(String goodsId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(goodsId)) {
            logger.error(CODE+".updateResourceGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendUpdateGoodsStateById(Integer.valueOf(goodsId), dataState, oldDataState);
    }

    @RequestMapping(value = "updateAuditResourcePass.json", name = "商品上架(审核后)")
    @ResponseBody
    public HtmlJsonReBean updateAuditResourcePass(String goodsIdStr) {
        return updateAuditResourcePassMain(goodsIdStr);

    }

    @RequestMapping(value = "updateAuditResPassForNotAudit.json", name = "商品上架(审核后)-待审核商品页")
    @ResponseBody
    public HtmlJsonReBean updateAuditResPassForNotAudit(String goodsIdStr) {
        return updateAuditResourcePassMain(goodsIdStr);

    }

    private HtmlJsonReBean updateAuditResourcePassMain(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE+".updateAuditResourcePass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return rsResourceGoodsService.sendUpdateAuditResourcePass(getGoodsIdList(goodsIdStr));
    }

    @RequestMapping(value = "updateAuditResourceNoPass.json", name = "商品上架(审核不通过)")
    @ResponseBody
    public HtmlJsonReBean updateAuditResourceNoPass(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE+".updateAuditResourceNoPass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return rsResourceGoodsService.sendUpdateAuditResourceNoPass(getGoodsIdList(goodsIdStr));
    }

    //判断商品是否被关联
    @RequestMapping(value = "checkGoodsRel.json", name = "检查是否存在关联商品")
    @ResponseBody
    public HtmlJsonReBean checkGoodsRel(HttpServletRequest request, String goodsCodeStr) {
        if (StringUtils.isBlank(goodsCodeStr)) {
            logger.error(CODE+".checkGoodsRel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        List<String> goodsCodeList = getGoodsCodeList(goodsCodeStr);
        for (String goodsCode : goodsCodeList) {
            Map<String,Object> map = new HashMap<>();
            map.put("goodsRelGcode",goodsCode);
            map.put("tenantCode",getTenantCode(request));
            SupQueryResult<RsGoodsRelReDomain> goodsRelReDomainSupQueryResult = goodsOtherService.queryGoodsRelPage(map);
            if(null != goodsRelReDomainSupQueryResult && goodsRelReDomainSupQueryResult.getList().size() > 0) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"商品已被关联， 确认删除？");
            }
        }
        return new HtmlJsonReBean();
    }

    private List<String> getGoodsCodeList(String goodsCodeStr) {
        String[] codeStr = goodsCodeStr.split(",");
        List<String> goodsCodeList =new ArrayList<>();
        for (String code : codeStr) {
            goodsCodeList.add(code);
        }
        return goodsCodeList;
    }

    @RequestMapping(value = "updateCannelResourceList.json", name = "商品下架")
    @ResponseBody
    public HtmlJsonReBean updateCannelResourceList(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    //平台下架
    @RequestMapping(value = "updateCannelResourcePaas.json", name = "商品下架--平台")
    @ResponseBody
    public HtmlJsonReBean updateCannelResourcePaas(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResourcePaasForStore.json", name = "商品下架--平台查看门店")
    @ResponseBody
    public HtmlJsonReBean updateCannelResourcePaasForStore(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResourcePaasForSStore.json", name = "商品下架--平台门店第三方")
    @ResponseBody
    public HtmlJsonReBean updateCannelResourcePaasForSStore(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResourceForStore.json", name = "商品下架--门店")
    @ResponseBody
    public HtmlJsonReBean updateCannelResourceForStore(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResourceForSStore.json", name = "商品下架--门店查看第三方")
    @ResponseBody
    public HtmlJsonReBean updateCannelResourceForSStore(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResListForSup.json", name = "商品下架-供应商商品列表")
    @ResponseBody
    public HtmlJsonReBean updateCannelResListForSup(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResListFromXn.json", name = "商品下架-虚拟")
    @ResponseBody
    public HtmlJsonReBean updateCannelResListFromXn(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResListFromTc.json", name = "商品下架-套餐")
    @ResponseBody
    public HtmlJsonReBean updateCannelResListFromTc(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResListFromFd.json", name = "商品下架-福点")
    @ResponseBody
    public HtmlJsonReBean updateCannelResListFromFd(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updatePlatformResourceList.json", name = "平台商品下架")
    @ResponseBody
    public HtmlJsonReBean updatePlatformResourceList(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResListFromSjPag.json", name = "商品下架-上架商品列表")
    @ResponseBody
    public HtmlJsonReBean updateCannelResListFromSj(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResListForMem.json", name = "商品下架-商家商品页")
    @ResponseBody
    public HtmlJsonReBean updateCannelResListForMem(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    private HtmlJsonReBean cannelGoodsUnified(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE+".cannelGoodsUnified", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return rsResourceGoodsService.sendUpdateSoldOutGoods(getGoodsIdList(goodsIdStr));
    }


    @RequestMapping(value = "updateAhResource.json", name = "商品审核")
    @ResponseBody
    public HtmlJsonReBean updateAhResource(String goodsIdStr) {

        return updateAhResourceMain(goodsIdStr);
    }

    @RequestMapping(value = "updateAhResourceForSup.json", name = "商品审核-供应商")
    @ResponseBody
    public HtmlJsonReBean updateAhResourceForSup(String goodsIdStr) {

        return updateAhResourceMain(goodsIdStr);
    }

    private HtmlJsonReBean updateAhResourceMain(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE+".updateAhResourceMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean =null;
        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
        htmlJsonReBean = rsResourceGoodsService.sendUpdateAuditResource(goodsIdList);
        return htmlJsonReBean;
    }

    @RequestMapping(value = "updateAuditOrCannel.json", name = "挂牌上架or下架")
    @ResponseBody
    public HtmlJsonReBean updateAuditOrCannel(String goodsIdStr, String flag) {
        return updateAuditOrCannels(goodsIdStr,flag);
    }
    @RequestMapping(value = "updateAuditOrCannelOl.json", name = "挂牌上架or下架")
    @ResponseBody
    public HtmlJsonReBean updateAuditOrCannelOl(String goodsIdStr, String flag) {
        return updateAuditOrCannels(goodsIdStr,flag);
    }

    @RequestMapping(value = "updateAuditOrCannelPass.json", name = "挂牌上架or下架--平台")
    @ResponseBody
    public HtmlJsonReBean updateAuditOrCannelPass(String goodsIdStr, String flag) {
        return updateAuditOrCannels(goodsIdStr,flag);
    }

    @RequestMapping(value = "updateAuditOrCannelPassStore.json", name = "挂牌上架or下架--平台门店")
    @ResponseBody
    public HtmlJsonReBean updateAuditOrCannelPassStore(String goodsIdStr, String flag) {
        return updateAuditOrCannels(goodsIdStr,flag);
    }

    @RequestMapping(value = "updateAuditOrCannelPassSStore.json", name = "挂牌上架or下架--平台门店第三方")
    @ResponseBody
    public HtmlJsonReBean updateAuditOrCannelPassSStore(String goodsIdStr, String flag) {
        return updateAuditOrCannels(goodsIdStr,flag);
    }

    @RequestMapping(value = "updateAuditOrCannelStore.json", name = "挂牌上架or下架--门店")
    @ResponseBody
    public HtmlJsonReBean updateAuditOrCannelStore(String goodsIdStr, String flag) {
        return updateAuditOrCannels(goodsIdStr,flag);
    }

    @RequestMapping(value = "updateAuditOrCannelSStore.json", name = "挂牌上架or下架--门店第三方")
    @ResponseBody
    public HtmlJsonReBean updateAuditOrCannelSStore(String goodsIdStr, String flag) {
        return updateAuditOrCannels(goodsIdStr,flag);
    }

    private HtmlJsonReBean updateAuditOrCannels(String goodsIdStr, String flag) {
        if (StringUtils.isBlank(goodsIdStr) || StringUtils.isBlank(flag)) {
            logger.error(CODE+".updateAhAndAuditResPassUnified", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if ("1".equals(flag)) {
            return rsResourceGoodsService.sendUpdateShelveGoods(getGoodsIdList(goodsIdStr));
        } else if ("0".equals(flag)) {
            return rsResourceGoodsService.sendUpdateSoldOutGoods(getGoodsIdList(goodsIdStr));
        } else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数异常");
        }
    }

    @RequestMapping(value = "updateAhAndAuditResourcePass.json", name = "商品上架(免审核)")
    @ResponseBody
    public HtmlJsonReBean updateAhAndAuditResourcePass(String goodsIdStr) {
        return rsResourceGoodsService.sendUpdateShelveGoods(getGoodsIdList(goodsIdStr));
    }


}
