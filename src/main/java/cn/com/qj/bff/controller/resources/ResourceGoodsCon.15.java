package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmPromotionInDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistDomain;
import cn.com.qj.bff.domain.pm.SkuBean;
import cn.com.qj.bff.domain.rs.RsGoodsClassReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsRelDomain;
import cn.com.qj.bff.domain.rs.RsGoodsWhDomain;
import cn.com.qj.bff.domain.rs.RsPropertiesValueDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.wh.WhWarehouseReDomain;
import cn.com.qj.bff.service.rs.RsGoodsClassService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.wh.WhWarehouseService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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
    private RsSkuService rsSkuService;

    @Autowired
    private RsGoodsClassService rsGoodsClassService;

    @Autowired
    private WhWarehouseService whWarehouseService;

    @RequestMapping(value = "queryResourceGoodsPagePaltNew.json", name = "查询商品分页列表-海德堡")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPagePaltNew(HttpServletRequest request) {
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        if(null!=param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        return queryResourceGoods(param);


    }

    @RequestMapping(value = "queryGoodsPaltForCms.json", name = "查询商品分页列表-编辑器")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryGoodsPaltForCms(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return queryResourceGoods(param);

    }


    @RequestMapping(value = "queryResourceGoodsPageForGoods.json", name = "查询商品分页列表-中台商品")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageForGoods(HttpServletRequest request) {
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        param.put("goodsOrigin","0");
        return queryResourceGoods(param);


    }

    private SupQueryResult<RsResourceGoodsReDomain> queryResourceGoods(Map<String, Object> param) {
        String exportFuzzy = null != param && null != param.get("exportFuzzy") ? (String) param.get("exportFuzzy") : "false";
        boolean flagStr = Boolean.valueOf(exportFuzzy);
        if(null!=param) {
            param.put("order", true);
            if(flagStr) param.put("fuzzy", true);
            param.put("validFlag",true);
        }
        logger.error("param", JsonUtil.buildNormalBinder().toJson(param));
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }
    @RequestMapping(value = "updateGinfoCodeEnable.json", name = "批量释放包裹")
    @ResponseBody
    public HtmlJsonReBean updateGinfoCodeEnable(HttpServletRequest request, String goodsStr) {

        if (null == goodsStr) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"goodsStr is null");
        }
        rsResourceGoodsService.updateGinfoCodeEnable(goodsStr,getTenantCode(request));
        return new HtmlJsonReBean();
    }


    @RequestMapping(value = "excelImportRsGoodsBatch.json", name = "excel批量导入商品")
    @ResponseBody
    public HtmlJsonReBean excelImportRsGoodsBatch(HttpServletRequest request, String paramJsonList) {

        if (StringUtils.isEmpty(paramJsonList)) {
            logger.error(CODE+".excelImportRsGoodsBatch", "paramJsonList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".excelImportRsGoodsBatch", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        String userPcode = userSession.getUserPcode();

        Map<String,String> classMap=new HashMap<>();
        List<Map<String, Object>> paramMaps = JsonUtil.buildNonDefaultBinder().getJsonToListByMap(paramJsonList, Object.class);
        List<Map<String, Object>> errorList = new ArrayList<>();
        long startTime = System.currentTimeMillis();
        String lastClassName = "";
        for (int i = 0; i < paramMaps.size(); i++) {
            Map<String, Object> map = paramMaps.get(i);
            String goodsClassName = null==map.get("goodsClassName")?"":String.valueOf(map.get("goodsClassName"));
            if(StringUtils.isNotBlank(goodsClassName)){
                String[] split = goodsClassName.split(">");
                lastClassName = split[split.length-1];
            }

            String goodsClassCode="";
            if(StringUtils.isNotBlank(goodsClassName)) {
                goodsClassCode = getClassMap(tenantCode, userPcode, goodsClassName,classMap);
                map.put("goodsClass", goodsClassCode+"-"+lastClassName);
            }
            else{
                map.put("goodsClass", "");
            }

            map.put("tenantCode", tenantCode);//用户租户
            String result = rsResourceGoodsService.saveGoods(map);
            if(StringUtils.isBlank(result)){
                logger.error(CODE+".excelImportRsGoodsBatch.saveGoods.result","result is null");
                errorList.add(errorExcelGoods("系统异常！！！"+map));
            }
            else{
                Map<String, Object> jsonResult = JsonUtil.buildNonEmptyBinder().getJsonToMap(result, String.class, Object.class);
                if (!"success".equals(String.valueOf(jsonResult.get("result")))) {
                    String msg = String.valueOf(jsonResult.get("msg"));
                    Map<String, Object> resultMap = JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class, Object.class);
                    errorList.add(resultMap);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        String resp = JsonUtil.buildNonEmptyBinder().toJson(errorList);
        logger.error(CODE+".excelImportRsGoodsBatch.end", "+++同步"+paramMaps.size()+"条商品数据结束+++当前同步时间:"+(endTime-startTime)+",失败的条数："+errorList.size()+"=====详细错误:"+resp);
        return new HtmlJsonReBean(errorList);
    }

    private String getClassMap(String tenantCode, String memberCode,String goodsClassName,Map<String, String> classMap){
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(memberCode)||StringUtils.isBlank(goodsClassName)||null==classMap){
            return null;
        }
        String goodsClassCode = classMap.get(memberCode+"-"+goodsClassName);
        if(StringUtils.isNotBlank(goodsClassCode)){
            return goodsClassCode;
        }
        Map<String, Object> map=new HashMap<>();
        map.put("memberCode",memberCode);
        map.put("tenantCode",tenantCode);
        SupQueryResult<RsGoodsClassReDomain> qclass = rsGoodsClassService.queryGoodsClassPage(map);
        if(null==qclass || ListUtil.isEmpty(qclass.getList())){
            return null;
        }
        Map<String,String> classallMap=new HashMap<>();
        for(RsGoodsClassReDomain rsGoodsClassReDomain:qclass.getList()){
            classallMap.put(rsGoodsClassReDomain.getGoodsClassCode(),rsGoodsClassReDomain.getGoodsClassName()+"-"+rsGoodsClassReDomain.getGoodsClassParentcode());
        }
        String parantName=null;
        for(RsGoodsClassReDomain rsGoodsClassReDomain:qclass.getList()){
            parantName="";
            if(StringUtils.isNotBlank(rsGoodsClassReDomain.getGoodsClassParentcode()) && !"-1".equals(rsGoodsClassReDomain.getGoodsClassParentcode())){
                parantName=getParantName(rsGoodsClassReDomain.getGoodsClassParentcode(),classallMap);
            }
            classMap.put(memberCode+"-"+parantName+rsGoodsClassReDomain.getGoodsClassName(),rsGoodsClassReDomain.getGoodsClassCode());
        }
        goodsClassCode = classMap.get(memberCode + "-" + goodsClassName);
        return goodsClassCode;
    }
    private String getParantName(String parantCode,Map<String, String> classallMap){
        if(StringUtils.isBlank(parantCode) || "-1".equals(parantCode) || null==classallMap){
            return "";
        }
        String parantNameStr = classallMap.get(parantCode);
        if(StringUtils.isBlank(parantNameStr)){
            return "";
        }
        String[] pStr = parantNameStr.split("-");
        if(null==pStr || pStr.length!=2){
            return pStr[0]+">";
        }
        String parantName1=pStr[0]+">";
        String parantName2 = getParantName(pStr[1],classallMap);

        return parantName2+parantName1;
    }
    public Map<String, Object> errorExcelGoods(String errorMsg) {
        Map<String, Object> map = new HashMap<>();
        map.put("errorMsg",errorMsg);
        return map;
    }

    @RequestMapping(value = "queryResGoodsPageByMemCodeForPcAt.json", name = "竞价pc首页商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsPageByMemCodeForPcAt(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if(null!=param){
            param.put("order",true);
            param.put("fuzzy",true);
            param.put("tenantCode",getTenantCode(request));
        }
        param.put("validFlag",true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);

    }

    @RequestMapping(value = "getResourceGoodsInfo.json", name = "获取商品详细信息")
    @ResponseBody
    public RsResourceGoodsReDomain getResourceGoodsInfo(HttpServletRequest request,String goodsCode) {
        return fetchResGoodsByCode(request,goodsCode);

    }

    @RequestMapping(value = "getResourceGoodsInfoBySkuCode.json", name = "获取商品详细信息")
    @ResponseBody
    public RsResourceGoodsReDomain getResourceGoodsInfoBySkuCode(HttpServletRequest request,String skuCode) {
        if(StringUtils.isBlank(skuCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("skuCode",skuCode);//查询显示的商品
        map.put("tenantCode",getTenantCode(request));

        RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(map);
        if(null==skuByCode){
            logger.error(CODE+".getResourceGoodsInfoBySkuCode.skuByCode","param is null");
            return null;
        }
        RsResourceGoodsReDomain rsResourceGoodsReDomain = fetchResGoodsByCodeDate(request, skuByCode.getGoodsCode());
        if (null != rsResourceGoodsReDomain) {
            rsResourceGoodsReDomain.setIsCardUser(0);
            UserSession userSession = getUserSession(request);
            if (null != userSession) {
                if (StringUtils.isBlank(userSession.getUserPhone())) {
                    rsResourceGoodsReDomain.setIsCardUser(1);
                }
            }
        }
        return rsResourceGoodsReDomain;

    }

    @RequestMapping(value = "getResourceGoodsInfoByChannelSkuCode.json", name = "获取商品详细信息(过滤渠道)")
    @ResponseBody
    public RsResourceGoodsReDomain getResourceGoodsInfoByChannelSkuCode(HttpServletRequest request,String skuCode) {
        if(StringUtils.isBlank(skuCode)){
            return null;
        }
        Map<String, Object> map = getMemberCodeQueryMapParams(request);
        map.put("skuCode",skuCode);//查询显示的商品
        map.put("channelCode",getProappChannel(request));//查询需要匹配的渠道

        RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(map);
        if(null==skuByCode){
            return null;
        }
        return fetchResGoodsByCode(request,skuByCode.getGoodsCode());

    }

    @RequestMapping(value = "getResourceGoodsInfoBySkuNo.json", name = "获取商品详细信息(过滤渠道)")
    @ResponseBody
    public RsResourceGoodsReDomain getResourceGoodsInfoBySkuNo(HttpServletRequest request,String skuNo) {

        if(StringUtils.isBlank(skuNo)){
            logger.error(CODE+".getResourceGoodsInfoBySkuNo.","skuNo is null");
            return null;
        }
        Map<String, Object> map = getPageQueryMapParams(request);
        String channelCode = null==map.get("channelCode")?null :(String) map.get("channelCode");
        if(StringUtils.isBlank(channelCode)){
            channelCode = getNowChannel(request);//查询需要匹配的渠道
        }
        map.put("skuNo",skuNo);//查询的sku
        map.put("memberCcode",getMemberCcode(request));
        map.put("channelCode",channelCode);
        boolean flag = false;
        logger.error("map is ------>",map.toString());

        SupQueryResult<RsSkuReDomain> rsSkuReDomainSupQueryResult = rsSkuService.querySkuPage(map);

        if(null==rsSkuReDomainSupQueryResult || ListUtil.isEmpty(rsSkuReDomainSupQueryResult.getList())){
            return null;
        }else{
            String goodsType =  null==map.get("goodsType")?null :(String) map.get("goodsType");
            String goodsCode="";
            Map<String,String> equMap=new HashMap<>();
            for(RsSkuReDomain rsSkuReDomain:rsSkuReDomainSupQueryResult.getList()){
                equMap.put(rsSkuReDomain.getGoodsType(),rsSkuReDomain.getGoodsCode());
            }
            //未指定类型时优先取类型26，其次取00
            if(StringUtils.isBlank(goodsType)){
                goodsCode = equMap.get("00");
                if(equMap.containsKey("26")){
                    goodsCode = equMap.get("26");
                }
            }
            else{
                if(equMap.containsKey(goodsType)){
                    goodsCode=equMap.get(goodsType);
                }
            }

            RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
            UserSession userSession = getUserSession(request);
            if(userSession==null) rsResourceGoodsReDomain = fetchResGoodsByCode(request,goodsCode);
            else rsResourceGoodsReDomain = fetchResGoodsByCodeDate(request,goodsCode);
            if(null==rsResourceGoodsReDomain){
                return null;
            }

            Integer isShow=1;
            if(flag) isShow=0;

            rsResourceGoodsReDomain.setIsShow(isShow);//是否show

            //根据营销活动修改价格
            SkuBean skuBean = new SkuBean();
            skuBean.setSkuNo(skuNo);
            skuBean.setClasstreeCode(rsResourceGoodsReDomain.getClasstreeCode());
            skuBean.setBrandCode(rsResourceGoodsReDomain.getBrandCode());
            skuBean.setPntreeCode(rsResourceGoodsReDomain.getPntreeCode());
            skuBean.setMemberCode(rsResourceGoodsReDomain.getMemberCode());
            makeSkuBean(request,skuBean);
            List<PmPromotionInDomain> pmPromotionInDomains = queryPromotionListByGoodsCode(skuBean);
            if(ListUtil.isNotEmpty(pmPromotionInDomains) && pmPromotionInDomains.get(0).getPbCode().equals("0022") ){
                String cacheKey=pmPromotionInDomains.get(0).getPromotionCode()+"-"+getTenantCode(request);
                List<PmPromotionRangelistDomain> pmPromotionTargetlistList = SupDisUtil.getMapListJson("pm-promotion_rangelist", cacheKey, PmPromotionRangelistDomain.class);
                if(ListUtil.isNotEmpty(pmPromotionTargetlistList)){
                    for(PmPromotionRangelistDomain pmPromotionRangelistDomain : pmPromotionTargetlistList){
                        if(pmPromotionRangelistDomain.getRangeCode().equals(skuNo)){
                            rsResourceGoodsReDomain.setPricesetNprice(pmPromotionRangelistDomain.getDiscountAmount1());
                            ((RsSkuDomain) rsResourceGoodsReDomain.getRsSkuDomainList().get(0)).setPricesetNprice(pmPromotionRangelistDomain.getDiscountAmount1());
                        }
                    }
                }
            }

            List<RsPropertiesValueDomain> rsPropertiesValueDomainList = rsResourceGoodsReDomain.getRsPropertiesValueDomainList();
            logger.error("------------------------------>");
            Collections.sort(rsPropertiesValueDomainList, new Comparator<RsPropertiesValueDomain>() {
                @Override
                public int compare(RsPropertiesValueDomain o1, RsPropertiesValueDomain o2) {
                    if (null != o1.getPropertiesValueType() && null != o2.getPropertiesValueType())
                        return -o1.getPropertiesValueType().compareTo(o2.getPropertiesValueType());
                    return -1;
                }
            });
            rsResourceGoodsReDomain.setRsPropertiesValueDomainList(rsPropertiesValueDomainList);

            return rsResourceGoodsReDomain;
        }


    }





    private RsResourceGoodsReDomain fetchResGoodsByCode(HttpServletRequest request,String goodsCode) {
        if (StringUtils.isBlank(goodsCode)) {
            logger.error(CODE + ".getResGoodsFromGysEdit", "param is null");
            return null;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("goodsCode", goodsCode);
        maps.put("tenantCode", getTenantCode(request));
        RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsService.getResourceGoodsByCode(maps);
        if(null==rsResourceGoodsReDomain){
            return null;
        }
        if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsRelDomainList())) {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
            List<RsGoodsRelDomain> relDomainList = new ArrayList<>();
            for (RsGoodsRelDomain rsGoodsRelDomain : rsResourceGoodsReDomain.getRsGoodsRelDomainList()) {
                map.put("goodsCode", rsGoodsRelDomain.getGoodsRelGcode());
                RsResourceGoodsReDomain relGoods = rsResourceGoodsService.getResourceGoodsByCode(map);
                rsGoodsRelDomain.setRsResourceGoods(relGoods);
                relDomainList.add(rsGoodsRelDomain);
            }
            rsResourceGoodsReDomain.setRsGoodsRelDomainList(relDomainList);
        }
        if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsWhDomainList())) {
            for (RsGoodsWhDomain rsGoodsWhDomain : rsResourceGoodsReDomain.getRsGoodsWhDomainList()) {
                String warehouseCode = rsGoodsWhDomain.getWarehouseCode();
                String tenantCode = rsGoodsWhDomain.getTenantCode();
                Map<String, Object> map = new HashMap<>();
                map.put("warehouseCode", warehouseCode);
                map.put("tenantCode", tenantCode);
                WhWarehouseReDomain warehouseByCode = whWarehouseService.getWarehouseByCode(map);
                if (null != warehouseByCode) {
                    rsGoodsWhDomain.setWarehouseUrl(warehouseByCode.getWarehouseUrl());
                }
            }
        }
        return rsResourceGoodsReDomain;
    }


}
