package cn.com.qj.bff.controller.resources;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.ExcelExportTemplate;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import cn.com.qj.bff.springmvc.bean.CmsTginfo;
import cn.com.qj.bff.springmvc.bean.TmProappEnv;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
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
@RequestMapping(value = "/web/rs/resourceGoods" , name="商品")
public class ResourceGoodsCon extends SpringmvcController {
    private static String CODE = "rs.resourceGoods.con";
    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;
    @Autowired
    private RsSkuService rsSkuService;

    private static String TYPE_PLAT = "plat";

    @RequestMapping(value = "updateResourceGoodsStatePt.json" , name="更新商品状态-平台")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStatePt(HttpServletRequest request,String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

    @RequestMapping(value = "updateResourceGoodsStatePtDsh.json" , name="更新商品状态-平台-待审核")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStatePtDsh(HttpServletRequest request,String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

    @RequestMapping(value = "updateResGoodsStateForPla.json" , name="更新商品状态-平台商品页")
    @ResponseBody
    public HtmlJsonReBean updateResGoodsStateForPla(HttpServletRequest request,String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

    @RequestMapping(value = "updateResourceGoodsStatePtDsj.json" , name="更新商品状态-平台-待上架")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStatePtDsj(String goodsIdStr, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateResourceGoodsStatePtDsj", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (goodsIdStr.contains(",")){
            List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);

            HtmlJsonReBean htmlJsonReBean = null;
            for (Integer goodsId: goodsIdList){
                 htmlJsonReBean = fetchUpdate(String.valueOf(goodsId), dataState, oldDataState);
                if (null == htmlJsonReBean || htmlJsonReBean.getSysRecode().equals("error")){
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
                }
            }
            return htmlJsonReBean;
        }else {
            return fetchUpdate(goodsIdStr, dataState, oldDataState);
        }
    }

    @RequestMapping(value = "updateResourceGoodsStatePtYsj.json" , name="更新商品状态-平台-已上架")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStatePtYsj(String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

    @RequestMapping(value = "updateResourceGoodsStatePtTy.json" , name="更新商品状态-平台-停用")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStatePtTy(String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

    @RequestMapping(value = "updateResourceGoodsStatePtTyQy.json" , name="更新商品状态-平台-停用-启用")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStatePtTyQy(String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

    @RequestMapping(value = "updateResGoodsStateNotOnShelf.json" , name="更新商品状态-待上架商品页")
    @ResponseBody
    public HtmlJsonReBean updateResGoodsStateNotOnShelf(String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

    @RequestMapping(value = "updateResGoodsStateNotOnShelfTy.json" , name="更新商品状态-待上架商品页-停用")
    @ResponseBody
    public HtmlJsonReBean updateResGoodsStateNotOnShelfTy(String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

    public HtmlJsonReBean fetchUpdate(String goodsId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(goodsId)) {
            logger.error(CODE + ".updateResourceGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendUpdateGoodsStateById(Integer.valueOf(goodsId),dataState, oldDataState);
    }

    @RequestMapping(value = "saveResourceGoodsTc.json",name = "增加套餐商品--平台")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsTc(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsTc", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsTc", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr, goodsRemark, "tc",TYPE_PLAT);
    }

    @RequestMapping(value = "saveResourceGoodsMz.json",name = "增加套餐商品--平台")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsMz(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsTc", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsTc", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr, goodsRemark, "mz",TYPE_PLAT);
    }

    @RequestMapping(value = "saveResourceGoodsForAt.json",name = "增加竞价资源")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsPaasAt(HttpServletRequest request, String paramStr, String goodsRemark,String type) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsTc", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsTc", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr, goodsRemark, "at",type);
    }

    @RequestMapping(value = "saveResGoodsFromFd.json",name = "增加套餐商品-福点--平台")
    @ResponseBody
    public HtmlJsonReBean saveResGoodsFromFd(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResGoodsFromFd", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResGoodsFromFd", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr, goodsRemark, "fd",TYPE_PLAT);
    }

    @RequestMapping(value = "queryResGoodsByDis.json" , name = "根据站点和租户code查询商品sku-福点")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryResGoodsByDis(HttpServletRequest request, String tginfoCode) {
        return querySKu(request, tginfoCode);
    }

    //根据站点缓存或应用环境缓存查询当前租户下的渠道code
    private String getChannelCode(String tginfoCode,String tenantCode) {
        String channelCode = "";
        String proappCode = "";
        if (StringUtils.isNotBlank(tginfoCode)) {
           CmsTginfo tginfo = (CmsTginfo) SupDisUtil.getMapJson("cms_tginfo_cache", tginfoCode + "-" + tenantCode, CmsTginfo.class);
            if (null != tginfo) {
                channelCode = tginfo.getChannelCode();
                proappCode = tginfo.getProappCode();
            }
        }
        if (StringUtils.isBlank(channelCode) && StringUtils.isNotBlank(proappCode)) {
            TmProappEnv tmProappEnv = (TmProappEnv) SupDisUtil.getMapJson("TmProappEnv-tenant-ProappCode", tenantCode + "-" + proappCode, TmProappEnv.class);
            if (null != tmProappEnv) {
                channelCode = tmProappEnv.getChannelCode();
            }
        }
        return channelCode;
    }

    private SupQueryResult<RsSkuReDomain> querySKu(HttpServletRequest request, String tginfoCode) {
        Map<String, Object> param = assemMapParam(request);// 组装ma参数
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        String tenantCode = getTenantCode(request);
        String channelCode = getChannelCode(tginfoCode, tenantCode);
        if (StringUtils.isNotBlank(channelCode)) {
            param.put("channelCode", channelCode);
        }
        SupQueryResult<RsSkuReDomain> resGoodsSkuReDomainSupQueryResult = rsSkuService.querySkuPage(param);
        return resGoodsSkuReDomainSupQueryResult;
    }

    @RequestMapping(value = "queryResGoodsByDisForBus.json" , name = "根据站点和租户code查询商品sku-福点")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryResGoodsByDisForBus(HttpServletRequest request, String tginfoCode) {
        return querySKu(request, tginfoCode);
    }

    @RequestMapping(value = "queryResGoodsForBusByDis.json" , name = "根据站点和租户code查询商品sku-用于商家")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryResGoodsForBusByDis(HttpServletRequest request, String tginfoCode) {
        return querySKu(request, tginfoCode);
    }

    @RequestMapping(value = "querySimpSku.json", name = "根据站点和租户code查询商品sku-用于商家")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> querySimpSku(HttpServletRequest request, String tginfoCode) {
        Map<String, Object> param =assemMapMemberParam(request);// 组装ma参数
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("dataState", 2);
        SupQueryResult<RsSkuReDomain> skuSubQueryResult = rsSkuService.querySkuOnePage(param);
        return skuSubQueryResult;
    }

    @RequestMapping(value = "querySimpSkuForPm.json", name = "根据站点和租户code查询商品sku-用于营销")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryPmSku(HttpServletRequest request, String tginfoCode) {
        Map<String, Object> param =assemMapParam(request);// 组装ma参数
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        String tenantCode = getTenantCode(request);
        String channelCode = getChannelCode(tginfoCode, tenantCode);
        if (StringUtils.isNotBlank(channelCode)) {
            param.put("channelCode", channelCode);
        }
        logger.error("====",param.toString());
        SupQueryResult<RsSkuReDomain> skuSubQueryResult = rsSkuService.querySkuOnePage(param);
        return skuSubQueryResult;
    }

    @RequestMapping(value = "saveResGoodsFromXn.json",name = "增加套餐商品-虚拟--平台")
    @ResponseBody
    public HtmlJsonReBean saveResGoodsFromXn(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResGoodsFromXn", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResGoodsFromXn", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr, goodsRemark, "xn",TYPE_PLAT);
    }

    //查询福点商品分页列表，可选导出Excel
    @RequestMapping(value = "queryResGoodsFromPtFd.json", name="查询商品分页列表-平台福点")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromPtFd(HttpServletRequest request) {
        long startTime = System.currentTimeMillis();
        Map<String, Object> param = assemMapParam(request);// 组装ma参数
        logger.info(CODE + ".queryResGoodsFromPtFd.1-耗时",System.currentTimeMillis() - startTime);
        // 福点获取渠道code
        param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        logger.info(CODE + ".queryResGoodsFromPtFd.2-耗时",System.currentTimeMillis() - startTime);
        if (param.get("skuNo") != null) {
            Map<String, Object> skuMap = new HashMap<>();
            skuMap.put("skuNo", param.get("skuNo"));
            if (param.get("goodsType") != null && param.get("goodsType").toString().equals("59")) {
                skuMap.put("goodsType", "59");
            } else {
                skuMap.put("goodsType", "00");
            }
            skuMap.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
            skuMap.put("tenantCode", getTenantCode(request));

            logger.info(CODE + ".queryResGoodsFromPtFd.3-耗时",System.currentTimeMillis() - startTime);
            SupQueryResult<RsSkuReDomain> skuQueryResult = rsSkuService.querySkuPage(skuMap);
            logger.info(CODE + ".queryResGoodsFromPtFd.4-耗时",System.currentTimeMillis() - startTime);
            if (skuQueryResult != null && ListUtil.isNotEmpty(skuQueryResult.getList())) {
                param.put("goodsCode", skuQueryResult.getList().get(0).getGoodsCode());
            } else {
                logger.error(CODE + ".queryResGoodsFromPtFd query sku is null", skuMap);
            }
        }
        if (param.get("goodsType") != null && param.get("goodsType").toString().equals("59")) {
            param.remove("channelCode");
        }
        Map<String, Object> infoMap = new HashMap<>();
        String exportFuzzy = null == param || null ==param.get("exportFuzzy") ? "false" : (String) param.get("exportFuzzy");
        Boolean addFlag = Boolean.valueOf(exportFuzzy);

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
            logger.error(CODE + ".queryResGoodsFromPtFd query params", param);

        logger.info(CODE + ".queryResGoodsFromPtFd.5-耗时",System.currentTimeMillis() - startTime);
        SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsService.queryResourceGoodsPage(param);
        logger.info(CODE + ".queryResGoodsFromPtFd.6-耗时",System.currentTimeMillis() - startTime);
        if (ListUtil.isNotEmpty(supQueryResult.getList())) {
            String fileName = "goodsList";
            List<SupQueryResult<RsResourceGoodsReDomain>> resultList = new ArrayList<>();
            List<Map<String, Object>> jsonToList = null;
            //是否导出	false 不导出 true 导出
            String exportFlag = null == param || null == param.get("exportFlag") ? "false" : (String) param.get("exportFlag");
            Boolean flag = Boolean.valueOf(exportFlag);
            if (flag) {
                String userCode = null == param.get("userCode") ? null : (String) param.get("userCode");
                if (StringUtils.isBlank(userCode)) {
                    UserSession userSession = getUserSession(request);
                    userCode = userSession.getUserCode();
                }
                infoMap.put("userCode", userCode);
                infoMap.put("fileName", fileName);
                infoMap.put("headMap", ExcelExportTemplate.covertResGoodsOutExcelParam());
                logger.info(CODE + ".queryResGoodsFromPtFd.7-耗时",System.currentTimeMillis() - startTime);
                try {
                    resultList.add(supQueryResult);
                    String str = JsonUtil.buildNormalBinder().toJson(supQueryResult.getList());
                    jsonToList = JsonUtil.buildNormalBinder().getJsonToListByMap(str, Object.class);
                    exportExcel(request, param, infoMap, jsonToList);

                    logger.info(CODE + ".queryResGoodsFromPtFd.8-耗时",System.currentTimeMillis() - startTime);
                } catch (Exception e) {
                    logger.error(CODE + ".excelExportGoods.exportExcel", "导出异常！", e);
                    supQueryResult = new SupQueryResult<RsResourceGoodsReDomain>();
                    supQueryResult.setTotal(Long.parseLong("-1"));
                }
            }
        }
        return supQueryResult;
    }

}
