package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.pm.PmPromotionConditionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDiscountDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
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
    private OcContractService ocContractService;

    Boolean checkPromotionDomain(PmPromotionDomain promotionDomain) {
        if (null != promotionDomain.getPromotionFrequency() && 0 > promotionDomain.getPromotionFrequency()) {
            logger.error(CODE + ".checkPromotionDomain.promotionFrequency", "参与次数异常" + promotionDomain.getPromotionFrequency());
            return false;
        }

        if (null != promotionDomain.getCouponOnceNums() && 0 > promotionDomain.getCouponOnceNums()) {
            logger.error(CODE + ".checkPromotionDomain.promotionFrequency", "优惠券单次总张数" + promotionDomain.getCouponOnceNums());
            return false;
        }

        List<PmPromotionDiscountDomain> pmPromotionDisList = promotionDomain.getPmPromotionDiscountList();
        if (ListUtil.isNotEmpty(pmPromotionDisList)) {
            for (PmPromotionDiscountDomain pmPromotionDisDomain : pmPromotionDisList) {
                // only discount type 3 is validated here
                if (3 != pmPromotionDisDomain.getDiscType()) {
                    continue;
                }
                if (null != pmPromotionDisDomain.getDiscAmount() && 0 > pmPromotionDisDomain.getDiscAmount().compareTo(BigDecimal.ZERO)) {
                    logger.error(CODE + ".checkPromotionDomain.discAmount", "优惠数目异常" + pmPromotionDisDomain.getDiscAmount());
                    return false;
                }
                if (null != pmPromotionDisDomain.getDiscStart() && 0 >= pmPromotionDisDomain.getDiscStart().compareTo(BigDecimal.ZERO)) {
                    logger.error(CODE + ".checkPromotionDomain.discStart", "优惠开始区间异常" + pmPromotionDisDomain.getDiscStart());
                    return false;
                }
                if (null != pmPromotionDisDomain.getDiscEnd() && 0 >= pmPromotionDisDomain.getDiscStart().compareTo(new BigDecimal(-1))) {
                    logger.error(CODE + ".checkPromotionDomain.discStart", "优惠结束区间" + pmPromotionDisDomain.getDiscEnd());
                    return false;
                }
                if (1 != pmPromotionDisDomain.getDiscStart().compareTo(pmPromotionDisDomain.getDiscAmount())) {
                    logger.error(CODE + ".checkPromotionDomain.discStart", "开始区间小于优惠区间" + pmPromotionDisDomain.getDiscStart() + "+" + pmPromotionDisDomain.getDiscAmount());
                    return false;
                }

            }
        }
        if (ListUtil.isNotEmpty(promotionDomain.getPmPromotionConditionList())) {
            for (PmPromotionConditionDomain pmPromotionConditionDomain : promotionDomain.getPmPromotionConditionList()) {
                if (null != pmPromotionConditionDomain.getCondAmount() && 0 > pmPromotionConditionDomain.getCondAmount().compareTo(BigDecimal.ZERO)) {
                    logger.error(CODE + ".checkPromotionDomain.condAmount", "条件数目异常" + pmPromotionConditionDomain.getCondAmount());
                    return false;
                }

            }
        }
        return true;
    }

    @RequestMapping(value = "getPromotion.json", name = "获取满减活动营销服务信息")
    @ResponseBody
    public PmPromotionReDomain getPromotion(HttpServletRequest request,
                                            Integer promotionId) {
        UserSession userSession = getUserSession(request);
        if (null == userSession
                || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".getPromotion ", "userSession is null ");
            return null;
        }

        return getPromotionplus(userSession.getUserPcode(), promotionId);
    }

    @RequestMapping(value = "getPromotionCouponForDetail.json", name = "优惠券列表-查看》商品信息")
    @ResponseBody
    public PmPromotionReDomain getPromotionCouponForDetail(Integer promotionId) {
        return getPromotionplus(promotionId);
    }

    @RequestMapping(value = "getPromotionForModify.json", name = "优惠券列表-查看》修改记录")
    @ResponseBody
    public PmPromotionReDomain getPromotionForModify(Integer promotionId) {
        return getPromotionplus(promotionId);
    }

    @RequestMapping(value = "getPromotionForView.json", name = "商城营销-查看》商品信息")
    @ResponseBody
    public PmPromotionReDomain getPromotionForView(Integer promotionId) {
        return getPromotionplus(promotionId);
    }

    @RequestMapping(value = "getPromotionMallForDetail.json", name = "商城营销-查询》商品信息")
    @ResponseBody
    public PmPromotionReDomain getPromotionMallForDetail(Integer promotionId) {
        return getPromotionplus(promotionId);
    }

    @RequestMapping(value = "getPromotionBusInfo.json", name = "获取满减活动营销服务信息")
    @ResponseBody
    public PmPromotionReDomain getPromotionBusInfo(HttpServletRequest request,
                                                   Integer promotionId) {
        UserSession userSession = getUserSession(request);
        if (null == userSession
                || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".getPromotionBusInfo ", "userSession is null ");
            return null;
        }

        return getPromotionplus(userSession.getUserPcode(), promotionId);
    }

    @RequestMapping(value = "getPromotionBus.json", name = "获取满减活动营销服务信息")
    @ResponseBody
    public PmPromotionReDomain getPromotionBus(HttpServletRequest request,
                                               Integer promotionId) {
        UserSession userSession = getUserSession(request);
        if (null == userSession
                || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".getPromotionBus ", "userSession is null ");
            return null;
        }
        return getPromotionplus(userSession.getUserPcode(), promotionId);
    }

    @RequestMapping(value = "getPromotionInfo.json", name = "获取满减活动营销服务信息")
    @ResponseBody
    public PmPromotionReDomain getPromotionInfo(HttpServletRequest request,
                                                Integer promotionId) {
        UserSession userSession = getUserSession(request);
        if (null == userSession
                || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".getPromotionInfo ", "userSession is null ");
            return null;
        }
        return getPromotionplus(userSession.getUserPcode(), promotionId);
    }

    @RequestMapping(value = "getPromotionFullGift.json", name = "获取满赠活动营销服务信息")
    @ResponseBody
    public PmPromotionReDomain getPromotionFullGift(Integer promotionId) {
        return getPromotionplus(promotionId);
    }

    @RequestMapping(value = "getPromotionFullReduction.json", name = "获取满减活动营销服务信息")
    @ResponseBody
    public PmPromotionReDomain getPromotionFullReduction(Integer promotionId) {
        return getPromotionplus(promotionId);
    }

    @RequestMapping(value = "getPromotionFullReduct.json", name = "获取满减活动营销服务信息接口2")
    @ResponseBody
    public PmPromotionReDomain getPromotionFullReduct(Integer promotionId) {
        return getPromotionplus(promotionId);
    }

    @RequestMapping(value = "getPromotionFullDiscount.json", name = "获取满减活动营销服务信息")
    @ResponseBody
    public PmPromotionReDomain getPromotionFullDiscount(Integer promotionId) {
        return getPromotionplus(promotionId);
    }

    @RequestMapping(value = "getPromotionDiscount.json", name = "获取折扣营销服务信息")
    @ResponseBody
    public PmPromotionReDomain getPromotionDiscount(Integer promotionId) {
        return getPromotionplus(promotionId);
    }

    @RequestMapping(value = "getPromotionCasheQuivalent.json", name = "获取代金营销服务信息")
    @ResponseBody
    public PmPromotionReDomain getPromotionCasheQuivalent(Integer promotionId) {
        return getPromotionplus(promotionId);
    }

    @RequestMapping(value = "getPromotionCasheQuival.json", name = "获取代金营销服务信息接口2")
    @ResponseBody
    public PmPromotionReDomain getPromotionCasheQuival(Integer promotionId) {
        return getPromotionplus(promotionId);
    }

    @RequestMapping(value = "getPromotionByCode.json", name = "获取营销服务信息")
    @ResponseBody
    public PmPromotionReDomain getPromotionByCode(HttpServletRequest request,
                                                  String promotionCode) {
        if (StringUtils.isBlank(promotionCode)) {
            logger.error(CODE + ".getPromotionByCode", "param is null");
            return null;
        }
        return pmPromotionService.getPromotionByCode(getTenantCode(request), promotionCode);
    }

    private PmPromotionReDomain getPromotionplus(Integer promotionId) {
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".getPromotion", "param is null");
            return null;
        }
        return pmPromotionService.getPromotionCutDown(promotionId);
    }

    private PmPromotionReDomain getPromotionplus(String memberCode, Integer promotionId) {
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".getPromotion", "param is null");
            return null;
        }
        return pmPromotionService.getPromotionCutDown(promotionId);
    }

    private BigDecimal getPromotionOrderAmount(PmPromotionReDomain pmPromotionReDomain) {
        if (null == pmPromotionReDomain) {
            logger.error(CODE + ".getPromotionOrderAmount.null");
            return BigDecimal.ZERO;
        }
        Map<String, Object> paramMap = new HashMap<>();
        String promotionCode = pmPromotionReDomain.getPromotionCode();
        paramMap.put("contractSettlOpno", promotionCode);
        if (pmPromotionReDomain.getPbCode().equals("0004") || pmPromotionReDomain.getPbCode().equals("0005")) {
            paramMap.remove("contractSettlOpno");
            paramMap.put("contractSettlOpemo", promotionCode);
        }
        SupQueryResult<OcContractSettlDomain> ocContractSettlDomainSupQueryResult = ocContractService.queryContractSettlPage(paramMap);
        if (null == ocContractSettlDomainSupQueryResult || ListUtil.isEmpty(ocContractSettlDomainSupQueryResult.getList())) {
            logger.error(CODE + ".getPromotionOrderAmount.null：" + JsonUtil.buildNonDefaultBinder().toJson(paramMap));
            return BigDecimal.ZERO;
        }
        BigDecimal money = BigDecimal.ZERO;
        for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainSupQueryResult.getList()) {
            Map<String, Object> getContractMap = getQueryMapParam("contractBillcode,tenantCode", ocContractSettlDomain.getContractBillcode(), pmPromotionReDomain.getTenantCode());
            getContractMap.put("dataStateStr", "2,3,4");
            SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryContractPage(getContractMap);
            if (ListUtil.isNotEmpty(ocContractReDomainSupQueryResult.getList())) {
                money = money.add(ocContractReDomainSupQueryResult.getList().get(0).getDataBmoney());
            }
        }
        return money;
    }

    /**
     * 更新满减活动营销服务
     */
    @RequestMapping(value = "updatePromotion.json", name = "更新满减活动营销服务")
    @ResponseBody
    public HtmlJsonReBean updatePromotion(HttpServletRequest request, String paramStr) {
        return updatePromotionPlus(request, paramStr);

    }

    @RequestMapping(value = "updatePromotionFullDiscount.json", name = "更新满折营销服务")
    @ResponseBody
    public HtmlJsonReBean updatePromotionFullDiscount(HttpServletRequest request, String paramStr) {
        return updatePromotionPlus(request, paramStr);

    }

    @RequestMapping(value = "updatePromotionFullGift.json", name = "更新满赠活动营销服务")
    @ResponseBody
    public HtmlJsonReBean updatePromotionFullGift(HttpServletRequest request, String paramStr) {
        return updatePromotionPlus(request, paramStr);

    }

    @RequestMapping(value = "updatePromotionFullReduction.json", name = "更新满减折营销服务")
    @ResponseBody
    public HtmlJsonReBean updatePromotionFullReduction(HttpServletRequest request, String paramStr) {
        return updatePromotionPlus(request, paramStr);

    }

    @RequestMapping(value = "updatePromotionDiscount.json", name = "更新折扣营销服务")
    @ResponseBody
    public HtmlJsonReBean updatePromotionDiscount(HttpServletRequest request, String paramStr) {
        return updatePromotionPlus(request, paramStr);

    }

    @RequestMapping(value = "updatePromotionCasheQuivalent.json", name = "更新代金营销服务")
    @ResponseBody
    public HtmlJsonReBean updatePromotionCasheQuivalent(HttpServletRequest request, String paramStr) {
        return updatePromotionPlus(request, paramStr);
    }

    private HtmlJsonReBean updatePromotionPlus(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updatePromotion", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updatePromotion", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PmPromotionDomain promotionDomain = (PmPromotionDomain) JsonUtil.buildNonDefaultBinder()
                .getJsonToObject(paramStr, PmPromotionDomain.class);
        if (null == promotionDomain.getPromotionId()) {
            logger.error(CODE + ".updatePromotion.PromotionId", "promotionId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }
        promotionDomain.setTenantCode(getTenantCode(request));
        PmPromotionReDomain pmPromotionReDomain = pmPromotionService.getPromotion(promotionDomain.getPromotionId());
        // states 1, 2 and 3 may not be changed
        if (null == pmPromotionReDomain || pmPromotionReDomain.getDataState() == 1 || pmPromotionReDomain.getDataState() == 2 || pmPromotionReDomain.getDataState() == 3) {
            logger.error(CODE + ".updatePromotion", " datastate canot update");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "营销活动已经开始或结束了，不能修改");
        }
        HtmlJsonReBean htmlJsonReBean = pmPromotionService.updatePromotion(promotionDomain);
        // a promotion in state 5 goes back to state 0 after a successful update
        if (null != htmlJsonReBean && htmlJsonReBean.isSuccess() && 5 == pmPromotionReDomain.getDataState().intValue()) {
            htmlJsonReBean = pmPromotionService.updatePromotionStateByCode(pmPromotionReDomain.getTenantCode(), pmPromotionReDomain.getPromotionCode(), 0, 5);
        }
        return htmlJsonReBean;
    }

    /**
     * 删除满减活动营销服务
     */
    @RequestMapping(value = "deletePromotion.json", name = "删除满减活动营销服务")
    @ResponseBody
    public HtmlJsonReBean deletePromotion(String promotionId) {
        return deletePromotionPlus(promotionId);

    }

    @RequestMapping(value = "deletePromotionFullGift.json", name = "删除满赠营销服务")
    @ResponseBody
    public HtmlJsonReBean deletePromotionFullGift(String promotionId) {
        return deletePromotionPlus(promotionId);

    }

    @RequestMapping(value = "deletePromotionFullDiscount.json", name = "删除满折营销服务")
    @ResponseBody
    public HtmlJsonReBean deletePromotionFullDiscount(String promotionId) {
        return deletePromotionPlus(promotionId);

    }

    private HtmlJsonReBean deletePromotionPlus(String promotionId) {
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".deletePromotion", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String[] pidStrArray = promotionId.split(",");
        for (String pidStr : pidStrArray) {
            PmPromotionReDomain promotion = pmPromotionService.getPromotion(Integer.parseInt(pidStr));
            if (null == promotion || promotion.getDataState() == 1 || promotion.getDataState() == 2 || promotion.getDataState() == 3) {
                logger.error(CODE + ".updatePromotion", " datastate canot update");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "营销活动已经开始或结束了，不能修改");
            }
            pmPromotionService.deletePromotion(Integer.parseInt(pidStr));
        }
        return new HtmlJsonReBean();

    }

    public static final Integer ORGIN_0 = 0;
    public static final Integer ORGIN_1 = 1;
    public static final Integer ORGIN_2 = 2;

}
