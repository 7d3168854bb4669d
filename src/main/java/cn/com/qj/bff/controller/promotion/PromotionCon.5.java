package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.pm.PmOcUsageStatistics;
import cn.com.qj.bff.domain.pm.PmPromotionDisDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionMemDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponsendReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.pm.PmUserCouponsendService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.map.HashedMap;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 营销业务服务
 */
@Controller
@RequestMapping(value = "/web/pm/promotion" , name = "营销服务")
public class PromotionCon extends SpringmvnNewController {

    private static String CODE = "pm.promotion.con";

    @Autowired
    private PmPromotionService pmPromotionService;

    @Autowired
    private RsSkuService rsSkuService;

    @Autowired
    private OcContractService ocContractService;

    @Autowired
    private PmUserCouponsendService pmUserCouponsendService;

    public static final Integer ORGIN_0=0;

    @RequestMapping(value = "queryPmOcUsageStatistics.json", name = "订单营销使用统计")
    @ResponseBody
    public SupQueryResult<PmOcUsageStatistics> queryPmOcUsageStatistics(HttpServletRequest request,String contractSettlOpno) {

        SupQueryResult<PmOcUsageStatistics> pmOcUsageStatisticsSupQueryResult = new SupQueryResult<>();
        Map<String, Object> paramMap = this.assemMapParam(request);
        if (null != paramMap) {
            paramMap.put("fuzzy", true);
        }

        String tenantCode = this.getTenantCode(request);

        String promotionCode = "";
        promotionCode = (String) paramMap.get("contractSettlOpno");
        if (StringUtils.isBlank(promotionCode)) {
            promotionCode = (String) paramMap.get("contractSettlOpemo");
        }
        if (StringUtils.isBlank(promotionCode)) {
            logger.error(CODE + ".promotionCode.param is null");
            return pmOcUsageStatisticsSupQueryResult;
        }


        //导出Excel基础参数
        String exportFlag = null != paramMap && null != paramMap.get("exportFlag") ? (String) paramMap.get("exportFlag") : "false";
        String excelTemplate = null != paramMap && null != paramMap.get("excelTemplate") ? (String) paramMap.get("excelTemplate") : "pmOcUsageStatistics";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            paramMap.put("promotionCode", promotionCode);
            paramMap.put("tenantCode", tenantCode);

            UserSession userSession = this.getUserSession(request);
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("userCode", userCode);
            if ("pmOcUsageStatistics".equals(excelTemplate)) {
                infoMap.put("fileName", "pmOcUsageStatistics");
                infoMap.put("headMap", ExcelExportTemplate.covertPmOcUsageStatisticsExcelParam());
            } else if ("pmOcUsageStatisticsMjMz".equals(excelTemplate)) {
                infoMap.put("fileName", "pmOcUsageStatisticsMjMz");
                infoMap.put("headMap", ExcelExportTemplate.covertPmOcUsageStatisticsMjMzExcelParam());
            }

            logger.info(CODE + ".exportPmOcUsageStatistics.1111", paramMap + "=:=" + infoMap);
            try {
                this.exportComExcel(request, paramMap, infoMap, "pm.PmPromotion.queryPromotionPage", excelTemplate);
            } catch (Exception e) {
                logger.error(CODE + ".exportPmOcUsageStatistics.exportExcel", "导出异常！", e);
            }
            return null;
        }

        PmPromotionReDomain promotionByCode = pmPromotionService.getPromotionByCode(tenantCode, promotionCode);

        if (null == promotionByCode) {
            logger.error(CODE + ".getPromotionByCode.null：" + tenantCode + "===" + promotionByCode);
            return pmOcUsageStatisticsSupQueryResult;
        }

        //pbCode 为 0004 时按 contractSettlOpemo 查询
        if (promotionByCode.getPbCode().equals("0004")) {
            paramMap.remove("contractSettlOpno");
            paramMap.put("contractSettlOpemo", contractSettlOpno);
        }

        SupQueryResult<OcContractSettlDomain> ocContractSettlDomainSupQueryResult = ocContractService.queryContractSettlPage(paramMap);

        if (null == ocContractSettlDomainSupQueryResult || ListUtil.isEmpty(ocContractSettlDomainSupQueryResult.getList())) {
            logger.error(CODE + ".ocContractSettlDomainSupQueryResult.null：" + JsonUtil.buildNonDefaultBinder().toJson(paramMap));
            return pmOcUsageStatisticsSupQueryResult;
        }

        List<PmOcUsageStatistics> pmOcUsageStatisticsList = new ArrayList<>();
        for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainSupQueryResult.getList()) {

            Map<String, Object> getContractMap = this.getQueryMapParam("contractBillcode,tenantCode", ocContractSettlDomain.getContractBillcode(), tenantCode);

            OcContractReDomain contractByCode = ocContractService.getContractByCode(getContractMap);
            BigDecimal DataBmoney = BigDecimal.ZERO;
            for (OcContractGoodsDomain ocContractGoodsDomain : contractByCode.getGoodsList()) {
                Map<String, Object> map = new HashMap<>();
                map.put("skuCode", ocContractGoodsDomain.getSkuCode());
                map.put("tenantCode", ocContractGoodsDomain.getTenantCode());
                RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(map);
                if (null == skuByCode) {
                    continue;
                }
                DataBmoney = DataBmoney.add(skuByCode.getPricesetNprice().multiply(ocContractGoodsDomain.getGoodsNum()));
            }


            PmOcUsageStatistics pmOcUsageStatistics = new PmOcUsageStatistics();
            try {
                BeanUtils.copyAllPropertys(pmOcUsageStatistics, ocContractSettlDomain);
            } catch (Exception e) {
                e.printStackTrace();
            }

            pmOcUsageStatistics.setPromotionName(promotionByCode.getPromotionName());

            pmOcUsageStatistics.setContractMoney(contractByCode.getContractMoney());
            pmOcUsageStatistics.setContractPmoney(DataBmoney.subtract(contractByCode.getContractMoney()));
            pmOcUsageStatistics.setGmtCreate(contractByCode.getGmtCreate());
            pmOcUsageStatistics.setUserinfoOcode(contractByCode.getMschannelCode());

            pmOcUsageStatisticsList.add(pmOcUsageStatistics);
        }

        try {
            BeanUtils.copyAllPropertys(pmOcUsageStatisticsSupQueryResult, ocContractSettlDomainSupQueryResult);
        } catch (Exception e) {
            e.printStackTrace();
        }

        pmOcUsageStatisticsSupQueryResult.setList(pmOcUsageStatisticsList);
        pmOcUsageStatisticsSupQueryResult.setRows(pmOcUsageStatisticsList);

        return pmOcUsageStatisticsSupQueryResult;


    }

    /*
     *
     *活动待审核数量
    - 属性	必填	 类型	是否参数	说明
    flag	是	String	是	true为营销待审核数量，否则为优惠券发放待审核数量
     */

    @RequestMapping(value = "activitiesReviewed.json", name = "活动待审核数量")
    @ResponseBody
    public SupQueryResult activitiesReviewed(HttpServletRequest request) {
        Map<String, Object> map = this.assemMapParam(request);
        String flag = (String) map.get("flag");
        if ("true".equals(flag)) {
            SupQueryResult<PmPromotionReDomain> queryPromotionAllPageSupQueryResults = queryPromotionAllPages(request);
            SupQueryResult supQueryResult = new SupQueryResult();
            supQueryResult.setTotal(queryPromotionAllPageSupQueryResults.getList().size());
            return supQueryResult;
        } else {
            SupQueryResult<PmUserCouponsendReDomain> pmPromotionReDomainSupQueryResults = queryUserCouponsendPageByOrgin(request);
            SupQueryResult supQueryResult = new SupQueryResult();
            supQueryResult.setTotal(pmPromotionReDomainSupQueryResults.getList().size());
            return supQueryResult;
        }
    }

    public SupQueryResult<PmPromotionReDomain> queryPromotionAllPages(HttpServletRequest request) {
        return promotionPages(request, null, null, null, ORGIN_0);
    }


    private SupQueryResult<PmPromotionReDomain> promotionPages(HttpServletRequest request, String pbCode, String promotionType, String promotionPcode, Integer promotionOrgin) {
        Map<String, Object> param = this.assemMapMemberParam(request);
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updatePromotion", "userSession is null");
            return null;
        }

        if (null != param) {
            param.put("memberCode", userSession.getUserPcode());
            param.put("order", true);
            param.put("fuzzy", true);
            if (StringUtils.isNotBlank(pbCode)) {
                param.put("pbCode", pbCode);
            }

            if (StringUtils.isNotBlank(promotionType)) {
                param.put("promotionType", promotionType);
            }
            if (StringUtils.isNotBlank(promotionPcode)) {
                param.put("promotionPcode", promotionPcode);
            }

            if (null != promotionOrgin) {
                param.put("promotionOrgin", promotionOrgin);
            }
            logger.error(CODE + ".promotionPage.PARAM IS", param);
        }

        return pmPromotionService.queryPromotionPage(param);
    }

    public SupQueryResult<PmUserCouponsendReDomain> queryUserCouponsendPageByOrgin(HttpServletRequest request) {

        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        param.put("excelTemplate", "active");
        String fileName = "促销活动核销";
        param.put("promotionOrgin", 1);

        return pmUserCouponsendService.queryuserCouponsendPage(param);

    }
    @RequestMapping(value = "getPromotionByGroupCode.json", name = "获取指定团长的折扣卷")
    @ResponseBody
    public PmPromotionReDomain getPromotionByGroupCode(HttpServletRequest request,String groupCode) {
        if (StringUtils.isBlank(groupCode)) {
            return null;
        }
        Map<String, Object> parMap = new HashedMap();
        parMap.put("tenantCode", this.getTenantCode(request));
        parMap.put("dataState", 1);
        parMap.put("pbCode", "0005");
        parMap.put("activationMode", 0);
        SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQueryResult = pmPromotionService.queryPromotionPage(parMap);

        if (null != pmPromotionReDomainSupQueryResult && !ListUtil.isEmpty(pmPromotionReDomainSupQueryResult.getList())) {
            for (PmPromotionReDomain pmPromotionReDomain : pmPromotionReDomainSupQueryResult.getList()) {
                if (0 == pmPromotionReDomain.getPromotionMem()) {
                    return pmPromotionReDomain;
                }

                for (PmPromotionMemDomain pmPromotionMemDomain : pmPromotionReDomain.getPmPromotionMemList()) {
                    if (groupCode.equals(pmPromotionMemDomain.getPpmemMemcode())) {
                        return pmPromotionReDomain;
                    }
                }

            }
        } else {
            logger.error(CODE + ".savePromotionMem.pmPromotionReDomainSupQueryResult.null", parMap);
            return null;
        }
        return null;
    }



    @RequestMapping(value = "savePromotionStr.json", name = "增加满减活动营销服务")
    @ResponseBody
    public HtmlJsonReBean savePromotionStr(HttpServletRequest request, String paramStr) {
        return savePromotionPlusStr(request, paramStr, null, null);
    }

    private HtmlJsonReBean savePromotionPlusStr(HttpServletRequest request, String paramStr, String channelCode, String memberCode) {

        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".savePromotionStr", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".savePromotionStr", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        PmPromotionDomain promotionDomain = this.makeRangeList(request, paramStr);
        if (null == promotionDomain) {
            logger.error(CODE + ".savePromotionPlusStr.promotionDomain", "promotionDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "增加活动数据为空");
        }

        if (StringUtils.isNotBlank(channelCode)) {

            List<PmPromotionDisDomain> pmPromotionDisLists = new ArrayList<>();
            PmPromotionDisDomain pmPromotionDisDomain = new PmPromotionDisDomain();
            pmPromotionDisDomain.setChannelCode(this.getChannelByMem(userSession.getUserPcode(), request));
            pmPromotionDisDomain.setChannelName(userSession.getUserName());
            pmPromotionDisDomain.setMemberCode(userSession.getUserPcode());
            pmPromotionDisDomain.setMemberName(userSession.getUserName());
            pmPromotionDisLists.add(pmPromotionDisDomain);
            promotionDomain.setPmPromotionDisList(pmPromotionDisLists);

        }

        if (StringUtils.isNotBlank(memberCode)) {
            List<PmPromotionMemDomain> pmPromotionMemlists = new ArrayList<>();
            PmPromotionMemDomain pmPromotionMemDomain = new PmPromotionMemDomain();
            pmPromotionMemDomain.setMemberCode(userSession.getUserPcode());
            pmPromotionMemDomain.setMemberName(userSession.getUserName());
            pmPromotionMemlists.add(pmPromotionMemDomain);
            promotionDomain.setPmPromotionMemList(pmPromotionMemlists);
        }


        promotionDomain.setTenantCode(getTenantCode(request));
        promotionDomain.setMemberCode(userSession.getUserPcode());
        promotionDomain.setMemberName(userSession.getMerberCompname());
        promotionDomain.setAppmanageIcode(getProappCode(request));

        return pmPromotionService.savePromotion(promotionDomain);
    }

    @RequestMapping(value = "updatePromotionStr.json", name = "更新满减活动营销服务")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStr(HttpServletRequest request, String paramStr) {
        return updatePromotionPlusStr(request, paramStr);
    }

    private HtmlJsonReBean updatePromotionPlusStr(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updatePromotion", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updatePromotion", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        PmPromotionDomain promotionDomain = this.makeRangeList(request, paramStr);
        if (null == promotionDomain) {
            logger.error(CODE + ".updatePromotionPlusStr.promotionDomain", "promotionDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改数据为空");
        }
        if (null == promotionDomain.getPromotionId()) {
            logger.error(CODE + ".updatePromotion.PromotionId", "promotionId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }
        promotionDomain.setTenantCode(getTenantCode(request));
        promotionDomain.setMemberCode(userSession.getUserPcode());
        promotionDomain.setMemberName(userSession.getUserName());
        PmPromotionReDomain pmPromotionReDomain = pmPromotionService.getPromotion(promotionDomain.getPromotionId());
        if (null == pmPromotionReDomain || pmPromotionReDomain.getDataState() == 1 || pmPromotionReDomain.getDataState() == 2 || pmPromotionReDomain.getDataState() == 3) {
            logger.error(CODE + ".updatePromotion", " datastate canot update");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "营销活动已经开始或结束了，不能修改");
        }

        HtmlJsonReBean htmlJsonReBean = pmPromotionService.updatePromotion(promotionDomain);
        if (!"success".equals(htmlJsonReBean.getSysRecode())) {
            logger.error(CODE + ".updatePromotion", "htmlJsonReBean.getSysRecode() is error");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改失败");
        }

        PmPromotionReDomain pmPromotionReDo = pmPromotionService.getPromotion(promotionDomain.getPromotionId());
        return pmPromotionService.updatePromotionState(userSession, promotionDomain.getPromotionId(), 0, pmPromotionReDo.getDataState(), null);

    }
}
