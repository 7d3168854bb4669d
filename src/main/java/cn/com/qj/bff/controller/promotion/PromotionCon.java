package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmPromotionDisDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionMemDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.ct.CtCustrelService;
import cn.com.qj.bff.service.dis.DisChannelService;
import cn.com.qj.bff.service.es.SearchengineService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.org.OrgDepartService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.pm.PmPromotionDisService;
import cn.com.qj.bff.service.pm.PmPromotionInService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.pm.PmPromotionTargetlistService;
import cn.com.qj.bff.service.pm.PmUserCouponService;
import cn.com.qj.bff.service.pm.PmUserCouponsendService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.tool.util.DateUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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

    @Autowired
    private PmPromotionInService pmPromotionInService;

    @Autowired
    private OcContractService ocContractService;

    @Autowired
    private PmPromotionDisService pmPromotionDisService;

    @Autowired
    private OrgEmployeeService orgEmployeeService;

    @Autowired
    private OrgDepartService orgDepartService;

    @Autowired
    private DisChannelService disChannelService;

    @Autowired
    private UserService userService;

    @Autowired
    private CtCustrelService ctCustrelService;

    @Autowired
    private PmPromotionTargetlistService pmPromotionTargetlistService;

    @Autowired
    private PmUserCouponsendService pmUserCouponsendService;

    @Autowired
    private PmUserCouponService pmUserCouponService;

    @Override
    protected String getContext() {
        return "promotion";
    }


    @RequestMapping(value = "updatePromotionStateAudit.json", name = "审核满减营销服务通过")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateAudit(HttpServletRequest request, String promotionId, String memo) {
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".updatePromotionStateAudit", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        UserSession userSession = getUserSession(request);

        PmPromotionReDomain promotion = pmPromotionService.getPromotion(Integer.valueOf(promotionId));
        if (null == promotion) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "promotion is null");
        }

        Date nowDate = new Date();
        if (DateUtils.compareDate(promotion.getPromotionEndtime(), nowDate) >= 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "活动已结束");
        }

        return pmPromotionService.updatePromotionState(userSession, Integer.valueOf(promotionId), 4, 0, null);
    }


    @RequestMapping(value = "updatePromotionStateNoAudit.json", name = "审核满减营销服务拒绝")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateNoAudit(HttpServletRequest request, String promotionId, String promotionAuremark) {
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".updatePromotionStateNoAudit", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        UserSession userSession = getUserSession(request);

        return pmPromotionService.updatePromotionState(userSession, Integer.valueOf(promotionId), 5, 0, promotionAuremark);
    }


    @RequestMapping(value = "updatePromotionStateNoAuditBatch.json", name = "批量营销服务拒绝")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateNoAuditBatch(HttpServletRequest request, String promotionId, String promotionAuremark) {
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".updatePromotionStateNoAuditBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        UserSession userSession = getUserSession(request);

        List<Integer> promotionIdList = getPromotionIds(promotionId);

        for (Integer id : promotionIdList) {
            pmPromotionService.updatePromotionState(userSession, id, 5, 0, promotionAuremark);
        }

        return new HtmlJsonReBean();
    }


    @RequestMapping(value = "updatePromotionStateAuditBatch.json", name = "批量营销服务通过")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateAuditBatch(HttpServletRequest request, String promotionId, String memo) {
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".updatePromotionStateAuditBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        UserSession userSession = getUserSession(request);
        List<String> list = new ArrayList<>();

        List<Integer> promotionIdList = getPromotionIds(promotionId);

        for (Integer id : promotionIdList) {
            PmPromotionReDomain promotion = pmPromotionService.getPromotion(id);
            if (null == promotion) {
                continue;
            }

            Date nowDate = new Date();
            if (DateUtils.compareDate(promotion.getPromotionEndtime(), nowDate) >= 0) {
                list.add(promotion.getPromotionCode());
                continue;
            }

            pmPromotionService.updatePromotionState(userSession, id, 4, 0, null);
        }

        return new HtmlJsonReBean(list);
    }


    private static List<Integer> getPromotionIds(String promotionId) {
        String[] idStr = promotionId.split(",");


        List<Integer> promotionIdList = new ArrayList<>();
        for (String id:idStr) {
            promotionIdList.add(Integer.parseInt(id));
        }
        return promotionIdList;
    }


    @RequestMapping(value = "savePromotion.json", name = "增加满减活动营销服务")
    @ResponseBody
    public HtmlJsonReBean savePromotion(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null,null);
    }

    @RequestMapping(value = "savePromotionFullGift.json", name = "增加满赠营销服务")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullGift(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null,null);
    }

    @RequestMapping(value = "savePromotionFullReduction.json", name = "增加满减营销服务")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullReduction(HttpServletRequest request, String paramStr) {
        return savePromotionPlusB(request, paramStr, null,null);
    }

    @RequestMapping(value = "savePromotionFullDiscount.json", name = "增加满折营销服务")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullDiscount(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null,null);
    }

    @RequestMapping(value = "savePromotionDiscount.json", name = "增加折扣营销服务")
    @ResponseBody
    public HtmlJsonReBean savePromotionDiscount(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null,null);
    }

    @RequestMapping(value = "savePromotionCasheQuivalent.json", name = "增加代金营销服务")
    @ResponseBody
    public HtmlJsonReBean savePromotionCasheQuivalent(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null,null);
    }

    @RequestMapping(value = "savePromotionYunying.json", name = "运营增加营销服务")
    @ResponseBody
    public HtmlJsonReBean savePromotionYunying(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, "channelCode",null);
    }

    @RequestMapping(value = "savePromotionMem.json", name = "商家增加营销服务")
    @ResponseBody
    public HtmlJsonReBean savePromotionMem(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null,"memberCode");
    }


    private HtmlJsonReBean savePromotionPlus(HttpServletRequest request, String paramStr, String channelCode, String memberCode) {
        try {

            if (StringUtils.isEmpty(paramStr)) {
                logger.error(CODE + ".savePromotion", "param is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }

            UserSession userSession = getUserSession(request);
            if (null == userSession) {
                logger.error(CODE + ".savePromotion", "userSession is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }

            PmPromotionDomain promotionDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);

            if (StringUtils.isNotBlank(channelCode)) {
                List<PmPromotionDisDomain> pmPromotionDisLists = new ArrayList<>();
                PmPromotionDisDomain pmPromotionDisDomain = new PmPromotionDisDomain();
                pmPromotionDisDomain.setChannelCode(getChannelByMem(userSession.getUserPcode(),request));
                pmPromotionDisDomain.setChannelName(userSession.getUserName());
                pmPromotionDisDomain.setMemberCode(userSession.getUserPcode());
                pmPromotionDisDomain.setMemberName(userSession.getUserName());
                pmPromotionDisLists.add(pmPromotionDisDomain);
                promotionDomain.setPmPromotionDisList(pmPromotionDisLists);
            }

            if (StringUtils.isNotBlank(memberCode)) {
                List<PmPromotionMemDomain> pmPromotionMemlists  = new ArrayList<>();
                PmPromotionMemDomain pmPromotionMemDomain= new PmPromotionMemDomain ();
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
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private HtmlJsonReBean savePromotionGoodsClass(HttpServletRequest request, String paramStr, String channelCode, String memberCode,String pbCode) {
        try {

            if (StringUtils.isEmpty(paramStr)) {
                logger.error(CODE + ".savePromotion", "param is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }

            UserSession userSession = getUserSession(request);
            if (null == userSession) {
                logger.error(CODE + ".savePromotion", "userSession is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }

            PmPromotionDomain promotionDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);
            logger.error(CODE + ".savePromotionGoodsClass param is ",JsonUtil.buildNormalBinder().toJson(promotionDomain));
            if (StringUtils.isNotBlank(channelCode)) {
                List<PmPromotionDisDomain> pmPromotionDisLists = new ArrayList<>();
                PmPromotionDisDomain pmPromotionDisDomain = new PmPromotionDisDomain();
                pmPromotionDisDomain.setChannelCode(getChannelByMem(userSession.getUserPcode(),request));
                pmPromotionDisDomain.setChannelName(userSession.getUserName());
                pmPromotionDisDomain.setMemberCode(userSession.getUserPcode());
                pmPromotionDisDomain.setMemberName(userSession.getUserName());
                pmPromotionDisLists.add(pmPromotionDisDomain);
                promotionDomain.setPmPromotionDisList(pmPromotionDisLists);
            }

            if (StringUtils.isNotBlank(memberCode)) {
                List<PmPromotionMemDomain> pmPromotionMemlists  = new ArrayList<>();
                PmPromotionMemDomain pmPromotionMemDomain= new PmPromotionMemDomain ();
                pmPromotionMemDomain.setMemberCode(userSession.getUserPcode());
                pmPromotionMemDomain.setMemberName(userSession.getUserName());
                pmPromotionMemlists.add(pmPromotionMemDomain);
                promotionDomain.setPmPromotionMemList(pmPromotionMemlists);
            }

            if(StringUtils.isNotBlank(pbCode)){
                promotionDomain.setPbCode(pbCode);
            }

            promotionDomain.setTenantCode(getTenantCode(request));
            promotionDomain.setMemberCode(userSession.getUserPcode());
            promotionDomain.setMemberName(userSession.getMerberCompname());
            promotionDomain.setAppmanageIcode(getProappCode(request));
            promotionDomain.setGoodsClass (BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
            promotionDomain.setChannelCode(BaseInterUtil.getChannelCodeByType(request,BaseInterUtil.QUA_BUS));
            promotionDomain.setChannelName(getChannelName(promotionDomain.getChannelCode(),request));
            return pmPromotionService.savePromotion(promotionDomain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private HtmlJsonReBean savePromotionGoodsClass(HttpServletRequest request, String paramStr, String channelCode, String memberCode) {
        try {

            if (StringUtils.isEmpty(paramStr)) {
                logger.error(CODE + ".savePromotion", "param is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }

            UserSession userSession = getUserSession(request);
            if (null == userSession) {
                logger.error(CODE + ".savePromotion", "userSession is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }

            PmPromotionDomain promotionDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);
            logger.error(CODE + ".savePromotionGoodsClass param is ",JsonUtil.buildNormalBinder().toJson(promotionDomain));
            if (StringUtils.isNotBlank(channelCode)) {
                List<PmPromotionDisDomain> pmPromotionDisLists = new ArrayList<>();
                PmPromotionDisDomain pmPromotionDisDomain = new PmPromotionDisDomain();
                pmPromotionDisDomain.setChannelCode(getChannelByMem(userSession.getUserPcode(),request));
                pmPromotionDisDomain.setChannelName(userSession.getUserName());
                pmPromotionDisDomain.setMemberCode(userSession.getUserPcode());
                pmPromotionDisDomain.setMemberName(userSession.getUserName());
                pmPromotionDisLists.add(pmPromotionDisDomain);
                promotionDomain.setPmPromotionDisList(pmPromotionDisLists);
            }

            if (StringUtils.isNotBlank(memberCode)) {
                List<PmPromotionMemDomain> pmPromotionMemlists  = new ArrayList<>();
                PmPromotionMemDomain pmPromotionMemDomain= new PmPromotionMemDomain ();
                pmPromotionMemDomain.setMemberCode(userSession.getUserPcode());
                pmPromotionMemDomain.setMemberName(userSession.getUserName());
                pmPromotionMemlists.add(pmPromotionMemDomain);
                promotionDomain.setPmPromotionMemList(pmPromotionMemlists);
            }

            promotionDomain.setTenantCode(getTenantCode(request));
            promotionDomain.setMemberCode(userSession.getUserPcode());
            promotionDomain.setMemberName(userSession.getMerberCompname());
            promotionDomain.setAppmanageIcode(getProappCode(request));
            promotionDomain.setGoodsClass (BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
            promotionDomain.setChannelCode(BaseInterUtil.getChannelCodeByType(request,BaseInterUtil.QUA_BUS));
            promotionDomain.setChannelName(getChannelName(promotionDomain.getChannelCode(),request));
            return pmPromotionService.savePromotion(promotionDomain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private HtmlJsonReBean savePromotionPlusB(HttpServletRequest request, String paramStr, String channelCode, String memberCode) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".savePromotion", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".savePromotion", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        PmPromotionDomain promotionDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);

        if (StringUtils.isNotBlank(channelCode)) {
            List<PmPromotionDisDomain> pmPromotionDisLists = new ArrayList<>();
            PmPromotionDisDomain pmPromotionDisDomain = new PmPromotionDisDomain();
            pmPromotionDisDomain.setChannelCode(getChannelByMem(userSession.getUserPcode(),request));
            pmPromotionDisDomain.setChannelName(userSession.getUserName());
            pmPromotionDisDomain.setMemberCode(userSession.getUserPcode());
            pmPromotionDisDomain.setMemberName(userSession.getUserName());
            pmPromotionDisLists.add(pmPromotionDisDomain);
            promotionDomain.setPmPromotionDisList(pmPromotionDisLists);
        }

        if (StringUtils.isNotBlank(memberCode)) {
            List<PmPromotionMemDomain> pmPromotionMemlists  = new ArrayList<PmPromotionMemDomain> ();
            PmPromotionMemDomain pmPromotionMemDomain= new PmPromotionMemDomain ();
            pmPromotionMemDomain.setMemberCode(userSession.getUserPcode());
            pmPromotionMemDomain.setMemberName(userSession.getUserName());
            pmPromotionMemlists.add(pmPromotionMemDomain);
            promotionDomain.setPmPromotionMemList(pmPromotionMemlists);
        }

        promotionDomain.setTenantCode(getTenantCode(request));
        promotionDomain.setMemberCode(userSession.getUserPcode());
        promotionDomain.setMemberName(userSession.getMerberCompname());
        promotionDomain.setAppmanageIcode(getProappCode(request));

        // the first range's discount amount is used as the single-use coupon amount
        List<PmPromotionRangelistDomain> pmPromotionRangeList = promotionDomain.getPmPromotionRangeList();
        if (ListUtil.isNotEmpty(pmPromotionRangeList)) {
            promotionDomain.setCouponOnceNums(pmPromotionRangeList.get(0).getDiscountAmount());
        }

        if ("0008".equals(promotionDomain.getPbCode()) && 1 == promotionDomain.getPromotionOkconf()) {
            promotionDomain.setPromotionType("1");
        }

        return pmPromotionService.savePromotion(promotionDomain);
    }



}
