package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ct.CtCustrelReDomain;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDisReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionInDomain;
import cn.com.qj.bff.domain.pm.PmPromotionInReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionTargetlistReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.ct.CtCustrelService;
import cn.com.qj.bff.service.dis.DisChannelService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.pm.PmPromotionDisService;
import cn.com.qj.bff.service.pm.PmPromotionInService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.pm.PmPromotionTargetlistService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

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
@RequestMapping(value = "/web/pm/promotion", name = "营销服务")
public class PromotionCon extends SpringmvnNewController {
    private static String CODE = "pm.promotion.con";

    @Autowired
    private PmPromotionService pmPromotionService;

    @Autowired
    private PmPromotionInService pmPromotionInService;

    @Autowired
    private OcContractService ocContractService;

    @Autowired
    private PmPromotionDisService pmPromotionDisService;

    @Autowired
    private OrgEmployeeService orgEmployeeService;

    @Autowired
    private DisChannelService disChannelService;

    @Autowired
    private UserService userService;

    @Autowired
    private CtCustrelService ctCustrelService;

    @Autowired
    private PmPromotionTargetlistService pmPromotionTargetlistService;

    /***
     * 查看活动使用总次数；渠道以及渠道下用户使用次数
     * @param request
     * @param promotionCode
     * @return
     */
    @RequestMapping(value = "getPmPromotionCounts.json", name = "查看客户使用活动次数")
    @ResponseBody
    public PmPromotionReDomain getPmPromotionCounts(HttpServletRequest request, String promotionCode) {
        if (StringUtils.isBlank(promotionCode)) {
            logger.error(CODE + ".getPmPromotionCounts", "promotionCode is null");
            return  null;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", this.getTenantCode(request));
        param.put("promotionCode", promotionCode);
        SupQueryResult<PmPromotionDisReDomain> supQueryResult = pmPromotionDisService.queryPromotionDisPage(param);
        if (ListUtil.isEmpty(supQueryResult.getList())) {
            logger.error(CODE + ".getPmPromotionCounts", "supQueryResult is null");
            return  null;
        }
        param.remove("promotionCode");
        StringBuilder stringBuilder = new StringBuilder();
        for (PmPromotionDisReDomain promotionDisReDomain : supQueryResult.getList()) {
            stringBuilder.append(promotionDisReDomain.getChannelCode() + ",");
        }
        param.put("channelCode", stringBuilder);
        SupQueryResult<DisChannelReDomain> disChannelReDomainSupQueryResult = disChannelService.queryChannelPage(param);
        if (ListUtil.isEmpty(disChannelReDomainSupQueryResult.getList())) {
            logger.error(CODE + ".getPmPromotionCounts", "disChannelReDomainSupQueryResult is null");
            return  null;
        }
        stringBuilder.delete(0, stringBuilder.length());
        param.remove("channelCode");
        for (DisChannelReDomain disChannelReDomain : disChannelReDomainSupQueryResult.getList()) {
            stringBuilder.append(disChannelReDomain.getMemberCode()+",");
        }
        param.put("departCode", stringBuilder);
        stringBuilder.delete(0,stringBuilder.length());
        stringBuilder.append("buy,");
        stringBuilder.append("dealer,");
        param.put("userinfoQuality", stringBuilder);
        SupQueryResult<UmUserinfoReDomainBean> userinfoPage = userService.queryUserinfoPage(param);
        Long oneUserCount = Long.valueOf(userinfoPage.getTotal());
        //查询总使用次数
        Map<String, Object> par = new HashMap<>();
        par.put("tenantCode", this.getTenantCode(request));
        par.put("contractSettlOpno", promotionCode);
        SupQueryResult<OcContractSettlDomain> ocContractSettlDomainSupQueryResult = ocContractService.queryContractSettlPage(par);
        Integer userPromotionCount = 0;
        List<String> list = new ArrayList<>();
        if (ListUtil.isNotEmpty(ocContractSettlDomainSupQueryResult.getList())) {
            for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainSupQueryResult.getList()) {
                list.add(ocContractSettlDomain.getMemberBcode());
            }
            //去重
            List<String> stringPmProCodes = new ArrayList<>();
            for (String pmProCode : list) {
                if (!stringPmProCodes.contains(pmProCode)) {
                    stringPmProCodes.add(pmProCode);
                }
            }
            userPromotionCount = stringPmProCodes.size();
        }
        return null;
    }

    /***
     * 检查特价商品是否在参与
     * 返回在该时间段内已参与营销活动的商品
     * @param request
     * @return
     */
    @RequestMapping(value = "cheakPromotionBargainPriceSku.json", name = "检查特价商品是否在参与")
    @ResponseBody
    public List<String> cheakPromotionBargainPriceSku(HttpServletRequest request, String startTime, String endTime, String skuListStr){
        if (StringUtils.isBlank(startTime) || StringUtils.isBlank(endTime) || StringUtils.isBlank(skuListStr)) {
            logger.error(CODE+".cheakPromotionBargainPriceSku.null", startTime+endTime+skuListStr);
            return null;
        }
        List<String> skuList = JsonUtil.buildNonDefaultBinder().getJsonToList(skuListStr, String.class);
        if(ListUtil.isEmpty(skuList)) {
            logger.error(CODE+".cheakPromotionBargainPriceSku.skuList.null", skuListStr);
            return null;
        }
        List<String> notSkuList = new ArrayList<>();
        for(String skuNo:skuList) {
            //按开始时间和结束时间分别统计该商品已参与的活动
            Map<String, Object> param = new HashMap<>();
            param.put("memberCode", this.getUserSession(request).getUserPcode());
            String pbCode = "0022,0007,0024";
            param.put("pbCode", pbCode);
            param.put("dataStateStr", "0,1,4");
            param.put("promotionBegintimeQstart", startTime);
            param.put("promotionBegintimeQend", endTime);
            param.put("tenantCode", this.getTenantCode(request));
            param.put("colValue5", skuNo);
            logger.error(CODE + ".cheakPromotionBargainPriceSku.param1", param.toString());
            HtmlJsonReBean htmlJsonReBean = pmPromotionService.countPromotionByRangeCode(param);
            String s = htmlJsonReBean.getDataObj().toString();
            param.remove("promotionBegintimeQstart");
            param.remove("promotionBegintimeQend");
            param.put("promotionEndtimeQstart", startTime);
            param.put("promotionEndtimeQend", endTime);
            logger.error(CODE + ".cheakPromotionBargainPriceSku.param2", param.toString());
            HtmlJsonReBean htmlJsonReBean1 = pmPromotionService.countPromotionByRangeCode(param);
            String s1 = htmlJsonReBean1.getDataObj().toString();
            logger.error(CODE+".cheakPromotionBargainPriceSku.result", s+"===result=="+s1);
            if (s.equals("0") && s1.equals("0")) {
                continue;
            }
            notSkuList.add(skuNo);
        }
        return notSkuList;
    }

    /***
     * 检查特价商品是否在参与 新版
     * 返回在该时间段内已参与营销活动的商品
     * @param request
     * @return
     */
    @RequestMapping(value = "cheakPromotionBargainPriceSkuNew.json", name = "检查特价商品是否在参与")
    @ResponseBody
    public List<String> cheakPromotionBargainPriceSkuNew(HttpServletRequest request, String startTime, String endTime, String skuListStr){
        if (StringUtils.isBlank(startTime) || StringUtils.isBlank(endTime) || StringUtils.isBlank(skuListStr)) {
            logger.error(CODE+".cheakPromotionBargainPriceSkuNew.null", startTime+endTime+skuListStr);
            return null;

        }
        Map<String, Object> param = assemMapParam(request);
        List<String> skuList = JsonUtil.buildNonDefaultBinder().getJsonToList(skuListStr, String.class);
        if(ListUtil.isEmpty(skuList)) {
            logger.error(CODE+".cheakPromotionBargainPriceSkuNew.skuList.null", skuListStr);
            return null;
        }
        List<String> notSkuList = new ArrayList<>();
        for(String skuNo:skuList) {
            //按开始时间和结束时间分别统计该商品已参与的活动
            param.put("dataStateStr", "0,1,4");
            param.put("promotionBegintimeQstart", startTime);
            param.put("promotionBegintimeQend", endTime);
            param.put("tenantCode", this.getTenantCode(request));
            param.put("colValue5", skuNo);
            logger.error(CODE + ".cheakPromotionBargainPriceSkuNew.param1", param.toString());
            HtmlJsonReBean htmlJsonReBean = pmPromotionService.countPromotionByRangeCodeNew(param);
            String s = htmlJsonReBean.getDataObj().toString();
            param.remove("promotionBegintimeQstart");
            param.remove("promotionBegintimeQend");
            param.put("promotionEndtimeQstart", startTime);
            param.put("promotionEndtimeQend", endTime);
            logger.error(CODE + ".cheakPromotionBargainPriceSkuNew.param2", param.toString());
            HtmlJsonReBean htmlJsonReBean1 = pmPromotionService.countPromotionByRangeCodeNew(param);
            String s1 = htmlJsonReBean1.getDataObj().toString();
            logger.error(CODE+".cheakPromotionBargainPriceSkuNew.result", s+"===result=="+s1);
            if (s.equals("0") && s1.equals("0")) {
                continue;
            }
            notSkuList.add(skuNo);
        }
        return notSkuList;
    }

    /***
     * 营销活动创建后添加客户
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "savePromotionTarget.json", name = "营销活动创建后添加客户")
    @ResponseBody
    public HtmlJsonReBean savePromotionTarget(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            logger.error(CODE + ".savePromotionTarget", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数为空");
        }
        PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, PmPromotionDomain.class);
        if (null == pmPromotionDomain) {
            logger.error(CODE + ".savePromotionTarget", "pmPromotionDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数为空");
        }
        pmPromotionDomain.setTenantCode(this.getTenantCode(request));
        return pmPromotionService.updatePromotionStr(pmPromotionDomain);
    }

    /**
     * 客户服务查询客户服务分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCustrelPageByUserCode.json", name = "客户关系查询客户服务分页列表")
    @ResponseBody
    public SupQueryResult<CtCustrelReDomain> queryCustrelPageByUserCode(HttpServletRequest request, String promotionCode) {
        return getCtCustrel(request, promotionCode);
    }

    /***
     * 获取当前员工关联且未加入该活动的客户信息
     * @param request
     * @param promotionCode
     * @return
     */
    public SupQueryResult<CtCustrelReDomain> getCtCustrel(HttpServletRequest request, String promotionCode) {
        Map<String, Object> param = assemMapParam(request);

        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".queryCustrelPageByUserCode", "userSession is null");
            return null;
        }
        if (StringUtils.isBlank(userSession.getUserCode())) {
            logger.error(CODE + ".queryCustrelPageByUserCode", "userCode is null");
            return null;
        }
        if (null != param) {
            param.put("order", true);
        }
        param.put("userCode", userSession.getUserCode());
        SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQueryResult = orgEmployeeService.queryEmployeePage(param);
        if (null == orgEmployeeReDomainSupQueryResult || ListUtil.isEmpty(orgEmployeeReDomainSupQueryResult.getList())) {
            logger.error(CODE + ".queryCustrelPageByUserCode", "orgEmployeeReDomainSupQueryResult is null");
            return null;
        }
        param.remove("userCode");
        param.put("employeeCode", orgEmployeeReDomainSupQueryResult.getList().get(0).getEmployeeCode());
        SupQueryResult<CtCustrelReDomain> ctCustrelEmpReDomainSupQueryResult = ctCustrelService.queryCustrelPage(param);
        if (null == ctCustrelEmpReDomainSupQueryResult || ListUtil.isEmpty(ctCustrelEmpReDomainSupQueryResult.getList())) {
            logger.error(CODE + ".queryCustrelPageByUserCode", "orgEmployeeReDomainSupQueryResult is null");
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", this.getTenantCode(request));
        map.put("promotionCode", promotionCode);
        SupQueryResult<PmPromotionTargetlistReDomain> pmPromotionTargetlistReDom = pmPromotionTargetlistService.queryPromotionTargetlistPage(map);
        if (null == pmPromotionTargetlistReDom || ListUtil.isEmpty(pmPromotionTargetlistReDom.getList())) {
            return ctCustrelEmpReDomainSupQueryResult;
        }
        List<CtCustrelReDomain> list = new ArrayList<>();
        for (CtCustrelReDomain ctCustrelEmpReDomain : ctCustrelEmpReDomainSupQueryResult.getList()) {
            for (PmPromotionTargetlistReDomain pmPromotionTargetlistReDomain : pmPromotionTargetlistReDom.getList()) {
                if (pmPromotionTargetlistReDomain.getTargetCode().equals(ctCustrelEmpReDomain.getCustrelEmail())) {
                    list.add(ctCustrelEmpReDomain);
                    break;
                }
            }
        }
        logger.info("list" + JsonUtil.buildNormalBinder().toJson(list));
        if (ListUtil.isNotEmpty(list)) {
            ctCustrelEmpReDomainSupQueryResult.getList().removeAll(list);
        }
        return ctCustrelEmpReDomainSupQueryResult;
    }

    /***
     * 代金营销服务终止
     * @param request
     * @param promotionId
     * @return
     */
    @RequestMapping(value = "updatePromotionStateStopCasheQuivalentStr.json", name = "代金营销服务终止")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateStopCasheQuivalentStr(HttpServletRequest request, String promotionId) {
        UserSession userSession = getUserSession(request);
        return promotionStateStop(userSession, promotionId);
    }

    /***
     * 营销活动列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryPromotionPageByAll.json", name = "营销列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageByAll(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        param.put("promotionOrgin", "0");
        return pmPromotionService.queryPromotionPage(param);
    }

    /***
     * 营销活动统计列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryPromotionPageByOrgin.json", name = "营销统计列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageByOrgin(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("promotionOrgin", 0);
        String fileName = "分销商活动明细列表";
        param.put("excelTemplate", "reActivedetail");
        String detail = null==param.get("detail")?null:(String)param.get("detail");
        if(StringUtils.isNotBlank(detail) && "true".equals(detail)){
            param.put("excelTemplate", "reActive");
            fileName = "分销商活动列表";
        }
        return queryContract(request,fileName,param);
    }

    /***
     * 营销活动列表(父级推送)
     * @param request
     * @return
     */
    @RequestMapping(value = "queryPromotionPageByOrginAll.json", name = "营销列表(父级推送)")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageByOrginAll(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("promotionOrgin", "1");
        return pmPromotionService.queryPromotionPage(param);
    }

    /***
     * 修改卷不可见
     * @param request
     * @param promotionId
     * @return
     */
    @RequestMapping(value = "updatePromotionActivationMode.json", name = "修改卷不可见")
    @ResponseBody
    public HtmlJsonReBean updatePromotionActivationMode(HttpServletRequest request, String promotionId) {
        if (StringUtils.isBlank(promotionId)) {
            return new HtmlJsonReBean("error", "promotionId is null");
        }
        PmPromotionReDomain promotion = pmPromotionService.getPromotion(Integer.valueOf(promotionId));
        if (null == promotion) {
            return new HtmlJsonReBean("error", "promotion is null");
        }
        if (!(1 == promotion.getDataState())) {
            return new HtmlJsonReBean("error", "活动未开始");
        }
        promotion.setActivationMode(0);
        HtmlJsonReBean htmlJsonReBean = pmPromotionService.updatePromotion(promotion);
        Map<String, Object> map = new HashMap<>();
        map.put("promotionCode",promotion.getPromotionCode());
        map.put("tenantCode",promotion.getTenantCode());
        SupQueryResult<PmPromotionInReDomain> pmPromotionInReDomainSupQueryResult = pmPromotionInService.queryPromotionInPage(map);
        if (null != pmPromotionInReDomainSupQueryResult && ListUtil.isNotEmpty(pmPromotionInReDomainSupQueryResult.getList())) {
            PmPromotionInReDomain pmPromotionInReDomain = pmPromotionInReDomainSupQueryResult.getList().get(0);
            pmPromotionInReDomain.setActivationMode(0);
            pmPromotionInService.updatePromotionIn(pmPromotionInReDomain);
        }
        String cacheKey = promotion.getPromotionCode() + "-" + this.getTenantCode(request);
        PmPromotionInDomain newPmPromotionInDomain = SupDisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        if (null == newPmPromotionInDomain){
            return new HtmlJsonReBean("error", "newPmPromotionInDomain is null");
        }
        newPmPromotionInDomain.setActivationMode(0);
        logger.error(CODE+".updatePromotionActivationMode.newPmPromotionInDomain.json", JsonUtil.buildNonDefaultBinder().toJson(newPmPromotionInDomain));
        SupDisUtil.setMapVer("pm-promotion", cacheKey, JsonUtil.buildNormalBinder().toJson(newPmPromotionInDomain));
        return htmlJsonReBean;
    }

    /***
     * 修改红包已使用
     * @param request
     * @param promotionId
     * @return
     */
    @RequestMapping(value = "updatePromotionRedUsed.json", name = "修改红包已使用")
    @ResponseBody
    public HtmlJsonReBean updatePromotionRedUsed(HttpServletRequest request, String promotionId) {
        if (StringUtils.isBlank(promotionId)) {
            return new HtmlJsonReBean("error", "promotionId is null");
        }
        PmPromotionReDomain promotion = pmPromotionService.getPromotion(Integer.valueOf(promotionId));
        if (null == promotion) {
            return new HtmlJsonReBean("error", "promotion is null");
        }
        promotion.setSendtype(7);
        HtmlJsonReBean htmlJsonReBean = pmPromotionService.updatePromotion(promotion);
        return htmlJsonReBean;
    }



    /**
     * 查询营销活动(支持导出excel)
     */
    protected SupQueryResult<PmPromotionReDomain> queryContract(HttpServletRequest request,String fileName,Map<String,Object> param) {
        String exportFlag = (null != param && null != param.get("exportFlag"))?(String)param.get("exportFlag"):"false";
        String excelTemplate = (null != param && null != param.get("excelTemplate"))?(String)param.get("excelTemplate"):"";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            UserSession userSession = this.getUserSession(request);
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<>();
            if ("reActivedetail".equals(excelTemplate)){
                infoMap.put("headMap", ExcelExportTemplate.covertreActiveDetailedExcelParam());
            }else if ("reActive".equals(excelTemplate)){
                infoMap.put("headMap", ExcelExportTemplate.covertreActiveExcelParam());
            }
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            logger.info(CODE+".queryContract.1111",param+"=:="+infoMap);
            try {
                this.exportComExcel(request, param, infoMap, "pm.PmPromotion.queryPromotionPage", excelTemplate);
            } catch (Exception e) {
                logger.error(CODE + ".queryContract.exportExcel", "导出异常！", e);
            }
            return null;
        } else {
            return pmPromotionService.queryPromotionPage(param);
        }
    }

}
