package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.es.AccurateQueryDomain;
import cn.com.qj.bff.domain.es.ReturnBean;
import cn.com.qj.bff.domain.es.SearchDomain;
import cn.com.qj.bff.domain.es.SortDomain;
import cn.com.qj.bff.domain.pm.PmPromotionInDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.PromotionConstants;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.es.SearchengineService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupPageTools;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/pm/promotion", name = "营销服务")
public class PromotionCon extends SpringmvnNewController {

    private static String CODE = "pm.promotion.con";

    @Autowired
    private PmPromotionService pmPromotionService;

    @Autowired
    private RsSkuService rsSkuService;

    @Autowired
    private SearchengineService searchengineService;
	
    public static final Integer ORGIN_0 = 0 ;

    @RequestMapping(value = "/getPromotionGoods.json", name = "获取参与营销的商品列表")
    @ResponseBody
    public SupQueryResult<Map<String, Object>> getPromotionGoods(HttpServletRequest request,String promotionCode) {
        if (StringUtils.isBlank(promotionCode)) {
            logger.error(CODE+".getPromotionGoods", "param is null");
            return null;
        }

        Map<String, Object> map= assemMapParam(request);

        String tenantCode = getTenantCode(request);
        String cacheKey = promotionCode + "-" + tenantCode;
        PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) SupDisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        if (null == pmPromotionInDomain) {
            logger.error(CODE+".promotionCode.pmPromotionInDomain", cacheKey);
            return null;
        }
        List<AccurateQueryDomain> accurateQueryList = new ArrayList<>();
        String proappCode = getProappCode(request);
        if (null != pmPromotionInDomain.getPromotionTer() && pmPromotionInDomain.getPromotionTer()==1) {
            String promotionTerstr = pmPromotionInDomain.getPromotionTerstr();
            if(StringUtils.isBlank(promotionTerstr)){
                logger.error(CODE+".promotionCode.promotionTerstr", "param is null");
                return null;
            }
            if(promotionTerstr.indexOf("|"+proappCode+"|")<0){
                logger.error(CODE+".promotionCode.proappCode",  proappCode + ":" + promotionTerstr);
                return null;
            }
        }
        String searchParam= (String) map.get("searchParam");
        if(StringUtils.isNotBlank(searchParam)){
            try {
                searchParam=URLDecoder.decode(searchParam,"UTF-8");
            }catch (Exception e){
                logger.error(CODE+".find.searchParam",e);
            }
        }
        //支持会员关联
        String memberCcode = getMemberCcode(request);
        if (StringUtils.isNotBlank(memberCcode)) {
            AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
            accurateQueryDomain.setAccurateField("memberCcode.keyword");
            accurateQueryDomain.setAccurateFieldValue(memberCcode);
            accurateQueryList.add(accurateQueryDomain);
        }
        //支持设置会员范围
        if (null != pmPromotionInDomain.getPromotionMem() && pmPromotionInDomain.getPromotionMem()==1) {
            String str = pmPromotionInDomain.getPpmemMemcode();
            List<String> strList = getStr(str);
            if(ListUtil.isNotEmpty(strList)) {
                AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
                accurateQueryDomain.setAccurateField("memberCode.keyword");
                accurateQueryDomain.setAccurateFieldValues(strList);
                accurateQueryList.add(accurateQueryDomain);
            }
        }
        //支持设置商品品牌类目
        if (null != pmPromotionInDomain.getRangeType() && pmPromotionInDomain.getRangeType().intValue() != PromotionConstants.RANGE_TYPE_0.intValue()) {
            String codeName ="";
            String str = pmPromotionInDomain.getRangeCode();
            if(StringUtils.isNotBlank(str)) {
                Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(str, String.class, Object.class);
                str=String.valueOf(jsonToMap.get("0-="));
            }
            List<String> strList = getStr(str);
            if (pmPromotionInDomain.getRangeType().intValue() != PromotionConstants.RANGE_TYPE_1.intValue()) {
                if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_2.intValue()) {
                    codeName="pntreeCode";
                }else if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_3.intValue()){
                    codeName="brandCode";
                }else if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_4.intValue()){
                    codeName="classtreeCode";
                }else if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_5.intValue()){
                    codeName="skuNo";
                }
            }
            if (ListUtil.isNotEmpty(strList)) {
                AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
                accurateQueryDomain.setAccurateField(codeName);
                accurateQueryDomain.setAccurateFieldValues(strList);
                accurateQueryList.add(accurateQueryDomain);
            }
        }
        //支持设置渠道
        String channelCode= (String)map.get("channelCode");
        logger.info(CODE+".getPromotionGoods.channelCodeVaule",channelCode);
        if (StringUtils.isNotBlank(channelCode)) {
            logger.info(CODE+".getPromotionGoods.channelCodeVaule.2",channelCode);
            AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
            accurateQueryDomain.setAccurateField("channelCode.keyword");
            accurateQueryDomain.setAccurateFieldValue(channelCode);
            accurateQueryList.add(accurateQueryDomain);

        }
        SearchDomain searchDomain = new SearchDomain();
        Map<String, Object> smap = new HashMap<>();
        if (StringUtils.isNotBlank(searchParam)) {
            smap.put("skuName", searchParam);
            smap.put("goodsName", searchParam);
            smap.put("brandName", searchParam);
            smap.put("goodsProperty", searchParam);
        }
        searchDomain.setBoolMap(smap);
        //查询skuname,goodsname,brandname,goodsproperty
        searchDomain.setBoolMap(smap);
        //商品类型：sku=商品；goods=服务；默认sku
         searchDomain.setBizType("sku");
        if(StringUtils.isNotBlank((String)map.get("bizType"))){
            if(map.get("bizType").equals("goods")){
                searchDomain.setBizType("goods");
            }
        }
        searchDomain.setTenantCode(getTenantCode(request));
        Map<String, Object> pageMap = new HashMap<>();
        Integer page = (Integer) map.get("page");
        Integer rows = (Integer) map.get("rows");
        int page1 = StringUtils.isBlank(page)? 1:page;
        int rows1 = StringUtils.isBlank(rows)? 10:rows;
        pageMap.put("page", page1);
        pageMap.put("rows", rows1);
        searchDomain.setPageMap(pageMap);
        searchDomain.setAccurateQueryList(accurateQueryList);

        //00为商品类型，01为服务类型
        //00，01 查询所有类型
        String goodsType="00";
        if (StringUtils.isNotBlank(goodsType)) {
            String[] gtyps =goodsType.split(",");
               List<String> gtypslist= Arrays.asList(gtyps);
            AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
            accurateQueryDomain.setAccurateField("goodsType.keyword");
            accurateQueryDomain.setAccurateFieldValues(gtypslist);
            accurateQueryList.add(accurateQueryDomain);
        }

        searchDomain.setAccurateQueryList(accurateQueryList);
        if (null != map.get("minPrice")) {
            if (StringUtils.isNotBlank((String) map.get("minPrice"))) {
                searchDomain.setMinPrice(Double.valueOf((String) map.get("minPrice")));
            }
        }
        if (null != map.get("maxPrice")) {
            if (StringUtils.isNotBlank((String) map.get("maxPrice"))) {
                    searchDomain.setMaxPrice(Double.valueOf((String) map.get("maxPrice")));
            }
        }
        String sortField=(String) map.get("sortField");
        String order=(String) map.get("order");
        if(StringUtils.isNotBlank(sortField)){
            SortDomain sortDomain= new SortDomain();
            sortDomain.setSortField(sortField);
            if(StringUtils.isBlank(order)){
                order="desc";
            }
            sortDomain.setOrder(order);
            searchDomain.setSortDomain(sortDomain);
        }
        SupQueryResult<Map<String, Object>> queryResult = new SupQueryResult<>();

        ReturnBean returnBean= searchengineService.find(searchDomain);

        if (null==returnBean) {
            logger.error(CODE+".promotionCode.searchDomain", JsonUtil.buildNormalBinder().toJson(searchDomain));
            return queryResult;
        }
        queryResult.setList(returnBean.getSourcelist());
        SupPageTools supPageTools=new SupPageTools();
        supPageTools.setRecordCount(returnBean.getCount());
        supPageTools.setPageSize(rows1);
        supPageTools.setPageNo(page1);
        queryResult.setPageTools(supPageTools);
        queryResult.setTotal(returnBean.getCount());

        return queryResult;
    }

    @RequestMapping(value = "/queryCouponList.json", name = "获取所有优惠券")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryCouponList(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("dataState", 1);
            param.put("promotionInType", "1");
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return pmPromotionService.queryPromotionPage(param);
    }

    @RequestMapping(value = "/querySkuByPromotionRange.json", name = "查询优惠券对应的商品")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> querySkuByPromotionRange(String tenantCode,String promotionCode,String orderStr){
        if(StringUtils.isBlank(tenantCode)){
            logger.error(CODE+".querySkuByPromotionRange", "tenantCode is null");
            return null;
        }
        if(StringUtils.isBlank(promotionCode)){
            logger.error(CODE+".querySkuByPromotionRange", "promotionCode is null");
            return null;
        }

        PmPromotionInDomain pmPromotionIn = (PmPromotionInDomain) SupDisUtil.getMapJson("pm-promotion", promotionCode+"-"+tenantCode, PmPromotionInDomain.class);
        if(null == pmPromotionIn){
            logger.error(CODE+"querySkuByPromotionRange.pmPromotionIn", promotionCode+"-"+tenantCode);
            return null;
        }
        if(StringUtils.isBlank(pmPromotionIn.getRangeCode())){
            logger.error(CODE+"querySkuByPromotionRange.rangeCode", promotionCode+"-"+tenantCode);
            return null;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("fuzzy",false);
        map.put("order",true);
        map.put("orderStr",orderStr);
        String[] codeStr = pmPromotionIn.getRangeCode().split("\\,");
        if(5 == pmPromotionIn.getRangeType()){//sku
            map.put("skuCodeStr",Arrays.asList(codeStr));
        }else{//goods
            map.put("goodsCodeStr",Arrays.asList(codeStr));
        }
        SupQueryResult<RsSkuReDomain> rsSkuReDomainSupQueryResult = rsSkuService.querySkuPage(map);
        if(null == rsSkuReDomainSupQueryResult){
            logger.error(CODE+"querySkuByPromotionRange.RsSkuReDomain", map);
            return null;
        }
        return rsSkuReDomainSupQueryResult;
    }

    /**
     * 获取团购活动的营销服务分页列表
     */
    @RequestMapping(value = "queryPromotionPageGroupBuying.json", name = "查询团购服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageGroupBuying(HttpServletRequest request) {
        return promotionPage(request,"0008",null,null,ORGIN_0);
    }

    /**
     * 获取秒杀活动的营销服务分页列表
     */
    @RequestMapping(value = "queryPromotionPageSeckill.json", name = "查询秒杀服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageSeckill(HttpServletRequest request) {
        return promotionPage(request,"0007",null,null,ORGIN_0);
    }

    /**
     * 获取拼团母的营销服务分页列表
     */
    @RequestMapping(value = "queryPromotionPageAssemble.json", name = "查询拼团母服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageAssemble(HttpServletRequest request) {
        return promotionPage(request,"0011","0",null,ORGIN_0);
    }

    /**
     * 获取拼团子的营销服务分页列表
     */
    @RequestMapping(value = "queryPromotionPageAssembles.json", name = "查询拼团子服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageAssembles(HttpServletRequest request) {
        return promotionPage(request,"0011","1",null,ORGIN_0);
    }

    /**
     * 获取满减活动营销服务信息
     */
    @RequestMapping(value = "getPromotions.json", name = "获取满减活动营销服务信息")
    @ResponseBody
    public PmPromotionReDomain getPromotions(Integer promotionId) {
        return getPromotionplus(promotionId);
    }
    /**
     * 获取拼团子的营销服务分页列表-pc端
     */
    @RequestMapping(value = "queryPromotionPageAssembleForPc.json", name = "查询拼团子服务分页列表-pc")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageAssembleForPc(HttpServletRequest request, String promotionPcode) {
        if (StringUtils.isBlank(promotionPcode)) {
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("pbCode", "0011");
            param.put("promotionType", "1");
            param.put("promotionPcode", promotionPcode);

        }
        return pmPromotionService.queryPromotionPage(param);
    }

    @RequestMapping(value = "/loadPromotionIn.json", name = "生效活动加载缓存")
    @ResponseBody
    public HtmlJsonReBean loadPromotionIn () {
        return pmPromotionService.loadPromotionIn();
    }

    @RequestMapping(value = "/deletePromotionStr.json", name = "删除满减活动营销服务")
    @ResponseBody
    public HtmlJsonReBean deletePromotionStr(String promotionId) {
        return deletePromotionPlus(promotionId);
    }

    @RequestMapping(value = "/savePromotionFullGiftStr.json", name = "增加满赠营销服务")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullGiftStr(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr,
                null,null);
    }

    /**
     * 查询所有可参与营销
     */
    @RequestMapping(value = "/queryPromotionPageForRet.json", name = "查询所有可参与营销")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageForRet(HttpServletRequest request) {
        String channelCode = getPmChannel(request);
        String dataState = "0";
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("dataState", dataState);
            param.put("channelCode", channelCode);
        }
        return pmPromotionService.queryPromotionPage(param);
    }

    /**
     * 分销商参加活动
     */
    @RequestMapping(value = "/updateCommitState.json", name = "分销商参加活动")
    @ResponseBody
    public HtmlJsonReBean updateCommitState(HttpServletRequest request,String promotionId) {
        if(StringUtils.isBlank(promotionId)) {
            logger.error(CODE+".updatePromotionStateAudit","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        UserSession userSession = getUserSession(request);
        return pmPromotionService.updatePromotionState(userSession,Integer.valueOf(promotionId),4,0,null);
    }
    /**
     * 分销商拒绝活动
     */
    @RequestMapping(value = "/updateRefuseState.json", name = "分销商拒绝活动")
    @ResponseBody
    public HtmlJsonReBean updateRefuseState(HttpServletRequest request,String promotionId) {
        if(StringUtils.isBlank(promotionId)) {
            logger.error(CODE+".updateRefuseState","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        UserSession userSession = getUserSession(request);
        return pmPromotionService.updatePromotionState(userSession,Integer.valueOf(promotionId),-1,0,null);
    }

}
