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
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.pm.PmPromotionConditionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDiscountDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import cn.com.qj.bff.domain.pm.PmCheckBean;
import cn.com.qj.bff.domain.pm.PmPromotionInDomain;
import cn.com.qj.bff.domain.pm.SkuBean;
import cn.com.qj.bff.domain.pm.UserBean;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import java.util.Arrays;
import cn.com.qj.bff.domain.es.AccurateQueryDomain;
import cn.com.qj.bff.domain.es.ReturnBean;
import cn.com.qj.bff.domain.es.SearchDomain;
import cn.com.qj.bff.domain.es.SortDomain;
import cn.com.qj.bff.domain.pm.PromotionConstants;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupPageTools;
import java.net.URLDecoder;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.pm.PmOcUsageStatistics;
import cn.com.qj.bff.domain.pm.PmUserCouponsendReDomain;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import org.apache.commons.collections.map.HashedMap;
import cn.com.qj.bff.domain.ct.CtCustrelReDomain;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;
import cn.com.qj.bff.domain.org.OrgDepartempReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDisReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDiscountlistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionTargetlistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionTargetlistReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.pm.PmPromotionInReDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import com.yqbsoft.laser.service.tool.util.DateUtil;
import java.util.UUID;
import cn.com.qj.bff.domain.pm.PmPromotionSupDomain;

/**
 * Extends SpringmvnNewController, which supplies getUserSession, getTenantCode, getProappCode,
 * assemMapParam, assemMapMemberParam, exportComExcel, getQueryMapParam and logger as used
 * throughout; getContext and makeExcelData override its hooks so exports built by exportComExcel
 * come back here to be turned into rows.
 */
@Controller
@RequestMapping(value = "/web/pm/promotion", name = "营销服务")
public class PromotionCon extends SpringmvnNewController {

    /**
     * Prefix for every log key written by this controller, and also the namespace of the cache
     * keys that getSetsupDisUtil reads and writes, so changing it makes earlier stored values
     * unreachable.
     */
    private static String CODE = "pm.promotion.con";

    /**
     * Main promotion service: create, update, delete, state changes, paging, lookups by id or
     * code, SKU-based promotion queries and reloading of active promotions.
     */
    @Autowired
    private PmPromotionService pmPromotionService;

    /**
     * SKU lookups: makeRangeList expands goods into SKU rows with it, querySkuByPromotionRange
     * lists SKUs, and queryPmOcUsageStatistics reads list prices from it.
     */
    @Autowired
    private RsSkuService rsSkuService;

    /**
     * Search engine used only by getPromotionGoods to list products eligible for a cached
     * promotion.
     */
    @Autowired
    private SearchengineService searchengineService;

    /**
     * Promotion-in records; used only by updatePromotionActivationMode to keep the first matching
     * row in step with the promotion.
     */
    @Autowired
    private PmPromotionInService pmPromotionInService;

    /**
     * Settlement and contract lookups behind the usage statistics, order amount and Excel row
     * builders.
     */
    @Autowired
    private OcContractService ocContractService;

    /**
     * Promotion-to-channel rows read by updatePromotionDisState and getPmPromotionCounts, and
     * switched to state 1 by the former.
     */
    @Autowired
    private PmPromotionDisService pmPromotionDisService;

    /**
     * Employee lookup by user code; the first step of both getDisChannelList and getCtCustrel.
     */
    @Autowired
    private OrgEmployeeService orgEmployeeService;

    /**
     * Department-employee links; turns the current employee into department codes in
     * getDisChannelList.
     */
    @Autowired
    private OrgDepartService orgDepartService;

    /**
     * Channel paging by tenant and member or channel codes, used in getDisChannelList and
     * getPmPromotionCounts.
     */
    @Autowired
    private DisChannelService disChannelService;

    /**
     * User-info paging by department and quality, used in getDisChannelList and
     * getPmPromotionCounts.
     */
    @Autowired
    private UserService userService;

    /**
     * Customer relations of an employee, filtered in getCtCustrel against the promotion's target
     * list.
     */
    @Autowired
    private CtCustrelService ctCustrelService;

    /**
     * Promotion target rows: checked for duplicates and batch-saved in updatePromotionDisState,
     * and subtracted from customers in getCtCustrel.
     */
    @Autowired
    private PmPromotionTargetlistService pmPromotionTargetlistService;

    /**
     * Coupon-send records; counted for the woTotal and notWoTotal columns, for the pending-review
     * total and for getSecondKillNum.
     */
    @Autowired
    private PmUserCouponsendService pmUserCouponsendService;

    /**
     * Issued user coupons; counted against promotionFrequency in checkSecondKillNum and checkPm.
     */
    @Autowired
    private PmUserCouponService pmUserCouponService;

    /**
     * Context name handed back to the superclass hook.
     */
    @Override
    protected String getContext() {
        return "promotion";
    }


    /**
     * Approves a promotion: after checking it exists and comparing its end time with now, asks the
     * service for target state 4 from expected state 0, which coverOrderStatePg labels not started
     * and unreviewed. The memo parameter is not forwarded.
     */
    @RequestMapping(value = "updatePromotionStateAudit.json", name = "审核满减营销服务通过")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateAudit(HttpServletRequest request, String promotionId, String memo) {
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".updatePromotionStateAudit", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        UserSession userSession = getUserSession(request);

        // Integer.valueOf throws NumberFormatException on a non-numeric id; the blank check above
        // only rules out empty input.
        PmPromotionReDomain promotion = pmPromotionService.getPromotion(Integer.valueOf(promotionId));
        if (null == promotion) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "promotion is null");
        }

        Date nowDate = new Date();
        // When comparing the end time against now gives zero or more, the request is answered with
        // the ended message and the stored state is left as it is.
        if (DateUtils.compareDate(promotion.getPromotionEndtime(), nowDate) >= 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "活动已结束");
        }

        return pmPromotionService.updatePromotionState(userSession, Integer.valueOf(promotionId), 4, 0, null);
    }


    /**
     * Rejects a promotion by asking for target state 5 from expected state 0 and passing the
     * remark through; unlike approval there is no existence or end-time check here, so the service
     * alone decides.
     */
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


    /**
     * Rejects every id in a comma-separated list with the same remark. The result of each update
     * is discarded, so the response is a plain success bean whatever the per-id outcomes were.
     */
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


    /**
     * Approves every id in a comma-separated list. Ids with no promotion are skipped silently; ids
     * whose end time fails the check are skipped and their promotion codes collected. Example:
     * "3,7" where 7 has ended moves 3 to state 4 and returns a bean whose data is the list holding
     * only the code of 7.
     */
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

            // The current time is read again for each id, so a long batch compares each promotion
            // against the moment it is reached.
            Date nowDate = new Date();
            if (DateUtils.compareDate(promotion.getPromotionEndtime(), nowDate) >= 0) {
                list.add(promotion.getPromotionCode());
                continue;
            }

            pmPromotionService.updatePromotionState(userSession, id, 4, 0, null);
        }

        return new HtmlJsonReBean(list);
    }


    /**
     * Splits a comma-separated id string into integers in their given order. Example: "12,15,"
     * becomes [12, 15], because String.split drops trailing empty strings; "12,,15" throws
     * NumberFormatException on the empty middle entry, and duplicate ids are kept.
     */
    private static List<Integer> getPromotionIds(String promotionId) {
        String[] idStr = promotionId.split(",");


        List<Integer> promotionIdList = new ArrayList<>();
        for (String id:idStr) {
            promotionIdList.add(Integer.parseInt(id));
        }
        return promotionIdList;
    }


    /**
     * Creates a promotion with neither channel nor member rows added; the same path serves
     * savePromotionFullGift, savePromotionFullDiscount, savePromotionDiscount,
     * savePromotionCasheQuivalent and savePromotionFullGiftStr.
     */
    @RequestMapping(value = "savePromotion.json", name = "增加满减活动营销服务")
    @ResponseBody
    public HtmlJsonReBean savePromotion(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null,null);
    }

    /**
     * Same call as savePromotion; the payload alone decides the promotion kind.
     */
    @RequestMapping(value = "savePromotionFullGift.json", name = "增加满赠营销服务")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullGift(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null,null);
    }

    /**
     * The only create alias that routes to savePromotionPlusB, which also derives couponOnceNums
     * from the first range and applies the 0008 promotionType rule.
     */
    @RequestMapping(value = "savePromotionFullReduction.json", name = "增加满减营销服务")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullReduction(HttpServletRequest request, String paramStr) {
        return savePromotionPlusB(request, paramStr, null,null);
    }

    /**
     * Same call as savePromotion.
     */
    @RequestMapping(value = "savePromotionFullDiscount.json", name = "增加满折营销服务")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullDiscount(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null,null);
    }

    /**
     * Same call as savePromotion.
     */
    @RequestMapping(value = "savePromotionDiscount.json", name = "增加折扣营销服务")
    @ResponseBody
    public HtmlJsonReBean savePromotionDiscount(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null,null);
    }

    /**
     * Same call as savePromotion.
     */
    @RequestMapping(value = "savePromotionCasheQuivalent.json", name = "增加代金营销服务")
    @ResponseBody
    public HtmlJsonReBean savePromotionCasheQuivalent(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null,null);
    }

    /**
     * The literal "channelCode" is only a non-blank flag: savePromotionPlus then builds one
     * channel row from the session, not from this string.
     */
    @RequestMapping(value = "savePromotionYunying.json", name = "运营增加营销服务")
    @ResponseBody
    public HtmlJsonReBean savePromotionYunying(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, "channelCode",null);
    }

    /**
     * The literal "memberCode" is only a non-blank flag that makes savePromotionPlus attach one
     * member row built from the session.
     */
    @RequestMapping(value = "savePromotionMem.json", name = "商家增加营销服务")
    @ResponseBody
    public HtmlJsonReBean savePromotionMem(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null,"memberCode");
    }


    /**
     * Parses the JSON payload, optionally replaces the channel and member lists with single rows
     * built from the session, overwrites tenant, member and app codes, and saves. A blank payload
     * or missing session yields an error bean; any exception raised along the way is printed and
     * the endpoint returns a null body.
     */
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

            // If the binder yields null, the setters below throw and the catch turns that into a
            // null response rather than an error bean.
            PmPromotionDomain promotionDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);

            // When flagged, the payload's channel list is discarded and replaced with one row: the
            // channel resolved by getChannelByMem from the user's Pcode, with the user name as
            // both channel and member name.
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

            // When flagged, the payload's member list is replaced by one row carrying the user's
            // Pcode and user name.
            if (StringUtils.isNotBlank(memberCode)) {
                List<PmPromotionMemDomain> pmPromotionMemlists  = new ArrayList<>();
                PmPromotionMemDomain pmPromotionMemDomain= new PmPromotionMemDomain ();
                pmPromotionMemDomain.setMemberCode(userSession.getUserPcode());
                pmPromotionMemDomain.setMemberName(userSession.getUserName());
                pmPromotionMemlists.add(pmPromotionMemDomain);
                promotionDomain.setPmPromotionMemList(pmPromotionMemlists);
            }

            // These overwrites must stay after parsing; member code becomes the user's Pcode and
            // member name the company name from the session, not the user name used in the rows
            // above.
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

    /**
     * Variant of savePromotionPlus for the ...ByBus endpoints that also forces pbCode when one is
     * given and derives goods class, channel code and channel name from the request through
     * BaseInterUtil with QUA_BUS. Exceptions are printed and give a null body.
     */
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
            // Writes the whole parsed payload to the log at error level as a trace of what was
            // received.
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

            // A blank pbCode keeps whatever the payload carried; callers pass "B0003" to force it.
            if(StringUtils.isNotBlank(pbCode)){
                promotionDomain.setPbCode(pbCode);
            }

            promotionDomain.setTenantCode(getTenantCode(request));
            promotionDomain.setMemberCode(userSession.getUserPcode());
            promotionDomain.setMemberName(userSession.getMerberCompname());
            promotionDomain.setAppmanageIcode(getProappCode(request));
            // Channel name is looked up from the channel code set on the next line, so these three
            // setters must run in this order.
            promotionDomain.setGoodsClass (BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
            promotionDomain.setChannelCode(BaseInterUtil.getChannelCodeByType(request,BaseInterUtil.QUA_BUS));
            promotionDomain.setChannelName(getChannelName(promotionDomain.getChannelCode(),request));
            return pmPromotionService.savePromotion(promotionDomain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as the five-argument overload except that pbCode is never touched, so the payload's
     * value is kept.
     */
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


    /**
     * Same stamping as savePromotionPlus but without a try block, so exceptions reach the
     * framework instead of turning into a null body; adds the coupon count and promotionType rules
     * below.
     */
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
        // With no ranges the payload's own couponOnceNums is kept.
        if (ListUtil.isNotEmpty(pmPromotionRangeList)) {
            promotionDomain.setCouponOnceNums(pmPromotionRangeList.get(0).getDiscountAmount());
        }

        // Only pbCode "0008" with promotionOkconf equal to 1 gets promotionType "1"; every other
        // combination keeps the payload's type.
        if ("0008".equals(promotionDomain.getPbCode()) && 1 == promotionDomain.getPromotionOkconf()) {
            promotionDomain.setPromotionType("1");
        }

        return pmPromotionService.savePromotion(promotionDomain);
    }

    /**
     * Validates a parsed payload and returns false at the first broken rule, logging which one; a
     * null field skips its own rule. Rules: promotionFrequency and couponOnceNums not negative,
     * condAmount not negative, and for discount rows of discType 3 a non-negative discAmount, a
     * positive discStart, and discStart strictly above discAmount. Only copyPromotionPlus calls
     * it.
     */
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
                // BigDecimal.compareTo returns exactly -1, 0 or 1, so this demands discStart
                // strictly greater than discAmount. Example: start 100, amount 20 gives 1 and
                // passes; start 20, amount 20 gives 0 and fails.
                if (1 != pmPromotionDisDomain.getDiscStart().compareTo(pmPromotionDisDomain.getDiscAmount())) {
                    logger.error(CODE + ".checkPromotionDomain.discStart", "开始区间小于优惠区间" + pmPromotionDisDomain.getDiscStart() + "+" + pmPromotionDisDomain.getDiscAmount());
                    return false;
                }

            }
        }
        // Condition rows are checked whatever the discount type; only a negative condAmount fails.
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

    /**
     * Requires a session with a non-blank user Pcode, otherwise returns a null body; then reads
     * the promotion by id through getPromotionplus.
     */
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

    /**
     * No session check: anyone reaching this mapping gets the promotion by id.
     * getPromotionForModify, getPromotionForView, getPromotionMallForDetail and the typed getters
     * below share the same call.
     */
    @RequestMapping(value = "getPromotionCouponForDetail.json", name = "优惠券列表-查看》商品信息")
    @ResponseBody
    public PmPromotionReDomain getPromotionCouponForDetail(Integer promotionId) {
        return getPromotionplus(promotionId);
    }

    /**
     * Same id-only read as getPromotionCouponForDetail.
     */
    @RequestMapping(value = "getPromotionForModify.json", name = "优惠券列表-查看》修改记录")
    @ResponseBody
    public PmPromotionReDomain getPromotionForModify(Integer promotionId) {
        return getPromotionplus(promotionId);
    }

    /**
     * Same id-only read as getPromotionCouponForDetail.
     */
    @RequestMapping(value = "getPromotionForView.json", name = "商城营销-查看》商品信息")
    @ResponseBody
    public PmPromotionReDomain getPromotionForView(Integer promotionId) {
        return getPromotionplus(promotionId);
    }

    /**
     * Same id-only read as getPromotionCouponForDetail.
     */
    @RequestMapping(value = "getPromotionMallForDetail.json", name = "商城营销-查询》商品信息")
    @ResponseBody
    public PmPromotionReDomain getPromotionMallForDetail(Integer promotionId) {
        return getPromotionplus(promotionId);
    }

    /**
     * Session-checked read, identical in effect to getPromotion.
     */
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

    /**
     * Session-checked read, identical in effect to getPromotion.
     */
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

    /**
     * Session-checked read, identical in effect to getPromotion.
     */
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

    /**
     * Id-only read with no session check.
     */
    @RequestMapping(value = "getPromotionFullGift.json", name = "获取满赠活动营销服务信息")
    @ResponseBody
    public PmPromotionReDomain getPromotionFullGift(Integer promotionId) {
        return getPromotionplus(promotionId);
    }

    /**
     * Id-only read with no session check.
     */
    @RequestMapping(value = "getPromotionFullReduction.json", name = "获取满减活动营销服务信息")
    @ResponseBody
    public PmPromotionReDomain getPromotionFullReduction(Integer promotionId) {
        return getPromotionplus(promotionId);
    }

    /**
     * Id-only read with no session check.
     */
    @RequestMapping(value = "getPromotionFullReduct.json", name = "获取满减活动营销服务信息接口2")
    @ResponseBody
    public PmPromotionReDomain getPromotionFullReduct(Integer promotionId) {
        return getPromotionplus(promotionId);
    }

    /**
     * Id-only read with no session check.
     */
    @RequestMapping(value = "getPromotionFullDiscount.json", name = "获取满减活动营销服务信息")
    @ResponseBody
    public PmPromotionReDomain getPromotionFullDiscount(Integer promotionId) {
        return getPromotionplus(promotionId);
    }

    /**
     * Id-only read with no session check.
     */
    @RequestMapping(value = "getPromotionDiscount.json", name = "获取折扣营销服务信息")
    @ResponseBody
    public PmPromotionReDomain getPromotionDiscount(Integer promotionId) {
        return getPromotionplus(promotionId);
    }

    /**
     * Id-only read with no session check.
     */
    @RequestMapping(value = "getPromotionCasheQuivalent.json", name = "获取代金营销服务信息")
    @ResponseBody
    public PmPromotionReDomain getPromotionCasheQuivalent(Integer promotionId) {
        return getPromotionplus(promotionId);
    }

    /**
     * Id-only read with no session check.
     */
    @RequestMapping(value = "getPromotionCasheQuival.json", name = "获取代金营销服务信息接口2")
    @ResponseBody
    public PmPromotionReDomain getPromotionCasheQuival(Integer promotionId) {
        return getPromotionplus(promotionId);
    }

    /**
     * Looks a promotion up by code within the request's tenant; getSecondKillNum and
     * checkSecondKillNum reuse it to read limits.
     */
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

    /**
     * A null id returns null before the service call; otherwise the record comes from
     * getPromotionCutDown.
     */
    private PmPromotionReDomain getPromotionplus(Integer promotionId) {
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".getPromotion", "param is null");
            return null;
        }
        return pmPromotionService.getPromotionCutDown(promotionId);
    }

    /**
     * Same lookup as the id-only overload: the result comes from getPromotionCutDown by id.
     */
    private PmPromotionReDomain getPromotionplus(String memberCode, Integer promotionId) {
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".getPromotion", "param is null");
            return null;
        }
        return pmPromotionService.getPromotionCutDown(promotionId);
    }

    /**
     * Sums dataBmoney over the contracts tied to a promotion's settlements. Settlements are
     * matched on contractSettlOpno, or on contractSettlOpemo when pbCode is "0004" or "0005".
     * Example: two settlements whose contracts carry 30 and 45 give 75; a null promotion or no
     * settlements give zero.
     */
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
            // Builds the contract query from the settlement's bill code and the promotion's
            // tenant.
            Map<String, Object> getContractMap = getQueryMapParam("contractBillcode,tenantCode", ocContractSettlDomain.getContractBillcode(), pmPromotionReDomain.getTenantCode());
            // Only contracts in states 2, 3 or 4 are counted.
            getContractMap.put("dataStateStr", "2,3,4");
            SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryContractPage(getContractMap);
            // Only the first contract found per settlement is added; a bill code that appears in
            // two settlements is added twice.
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

    /**
     * Same call as updatePromotion.
     */
    @RequestMapping(value = "updatePromotionFullDiscount.json", name = "更新满折营销服务")
    @ResponseBody
    public HtmlJsonReBean updatePromotionFullDiscount(HttpServletRequest request, String paramStr) {
        return updatePromotionPlus(request, paramStr);

    }

    /**
     * Same call as updatePromotion.
     */
    @RequestMapping(value = "updatePromotionFullGift.json", name = "更新满赠活动营销服务")
    @ResponseBody
    public HtmlJsonReBean updatePromotionFullGift(HttpServletRequest request, String paramStr) {
        return updatePromotionPlus(request, paramStr);

    }

    /**
     * Same call as updatePromotion.
     */
    @RequestMapping(value = "updatePromotionFullReduction.json", name = "更新满减折营销服务")
    @ResponseBody
    public HtmlJsonReBean updatePromotionFullReduction(HttpServletRequest request, String paramStr) {
        return updatePromotionPlus(request, paramStr);

    }

    /**
     * Same call as updatePromotion.
     */
    @RequestMapping(value = "updatePromotionDiscount.json", name = "更新折扣营销服务")
    @ResponseBody
    public HtmlJsonReBean updatePromotionDiscount(HttpServletRequest request, String paramStr) {
        return updatePromotionPlus(request, paramStr);

    }

    /**
     * Same call as updatePromotion.
     */
    @RequestMapping(value = "updatePromotionCasheQuivalent.json", name = "更新代金营销服务")
    @ResponseBody
    public HtmlJsonReBean updatePromotionCasheQuivalent(HttpServletRequest request, String paramStr) {
        return updatePromotionPlus(request, paramStr);
    }

    /**
     * Edits a promotion from a JSON payload that must carry promotionId. Only the tenant is
     * stamped here; member fields in the payload go to the service as sent. The stored record, not
     * the payload, decides whether the edit is allowed.
     */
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
        // A missing id gives an error bean with an empty message.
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
            // Tenant and code are taken from the stored record; the result of this state change
            // replaces the update's result in the response.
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

    /**
     * Same call as deletePromotion.
     */
    @RequestMapping(value = "deletePromotionFullGift.json", name = "删除满赠营销服务")
    @ResponseBody
    public HtmlJsonReBean deletePromotionFullGift(String promotionId) {
        return deletePromotionPlus(promotionId);

    }

    /**
     * Same call as deletePromotion.
     */
    @RequestMapping(value = "deletePromotionFullDiscount.json", name = "删除满折营销服务")
    @ResponseBody
    public HtmlJsonReBean deletePromotionFullDiscount(String promotionId) {
        return deletePromotionPlus(promotionId);

    }

    /**
     * Deletes ids in order and stops at the first one that is missing or in state 1, 2 or 3.
     * Deletions already done stay done. Example: "4,9,12" with 9 running deletes 4, returns the
     * error, and leaves 12 untouched.
     */
    private HtmlJsonReBean deletePromotionPlus(String promotionId) {
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".deletePromotion", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String[] pidStrArray = promotionId.split(",");
        for (String pidStr : pidStrArray) {
            // Each id is parsed twice, once for the lookup and once for the delete; a non-numeric
            // entry throws NumberFormatException before anything is deleted for that entry.
            PmPromotionReDomain promotion = pmPromotionService.getPromotion(Integer.parseInt(pidStr));
            if (null == promotion || promotion.getDataState() == 1 || promotion.getDataState() == 2 || promotion.getDataState() == 3) {
                logger.error(CODE + ".updatePromotion", " datastate canot update");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "营销活动已经开始或结束了，不能修改");
            }
            pmPromotionService.deletePromotion(Integer.parseInt(pidStr));
        }
        return new HtmlJsonReBean();

    }

    /**
     * Values for the promotionOrgin filter passed to promotionPage: typed lists use ORGIN_0,
     * queryPromotionChannelPage ORGIN_1 and queryPromotionCenterPage ORGIN_2; queryPromotioPage
     * passes none and so does not filter on origin.
     */
    public static final Integer ORGIN_0 = 0;
    public static final Integer ORGIN_1 = 1;
    public static final Integer ORGIN_2 = 2;


    /**
     * 查询当前用户发布所有活动营销服务分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryPromotionAllPage.json", name = "查询当前用户发布所有活动营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionAllPage(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }
        Map<String, Object> param = assemMapMemberParam(request);
        String saveMemberCode = "";
        saveMemberCode = userSession.getUserPcode();
        if (null != param) {
            param.put("order", true);
            if (StringUtils.isNotBlank(saveMemberCode)) {
                param.put("memberCode", saveMemberCode);
            }
            param.put("promotionOrgin","0");
        }

        // Boolean.valueOf treats only "true", in any case, as true, so a missing or other value
        // means list mode.
        String exportFlag = null != param && null != param.get("exportFlag")? (String) param.get("exportFlag") : "false";

        String excelTemplate = null != param && null != param.get("excelTemplate")? (String) param.get("excelTemplate") : "";

        Boolean flag  =  Boolean.valueOf(exportFlag);

        if(flag){
            String userCode = null == userSession ? "" : userSession.getUserCode();
            //组装导出相关的参数
            Map<String, Object> infoMap = new HashMap<String, Object>();
            // The template picks the column header map; an unrecognized template leaves headMap
            // unset and the export runs without one.
            if("promotionDiscount".equals(excelTemplate)){
                infoMap.put("headMap", ExcelExportTemplate.covertPromotionDiscountExcelParam());
            }else if("promotionPreference".equals(excelTemplate)){
                infoMap.put("headMap", ExcelExportTemplate.covertPromotionPreferenceExcelParam());
            }else if("promotionEnvelope".equals(excelTemplate)){
                infoMap.put("headMap", ExcelExportTemplate.covertPromotionEnvelopeExcelParam());
            }

            infoMap.put("userCode", userCode);
            // The file name defaults when the request gave none.
            infoMap.put("fileName", null == param.get("fileName")? "营销导出": (String) param.get("fileName"));

            logger.info(CODE + ".promotionPage.1111", param+"=:="+ infoMap);
            try {
                //导出excel
                exportComExcel(request, param, infoMap, "pm.PmPromotion.queryPromotionPage", excelTemplate);
                return null;
            } catch (Exception e) {
                logger.error(CODE + ".promotionPage.exportExcel", "导出异常！", e);
                return null;
            }
        }else {
            SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQueryResult = pmPromotionService.queryPromotionPage(param);

            String gmvFlag = null != param && null != param.get("gmvFlag")? (String) param.get("gmvFlag") : "false";
            Boolean gmvFlagB =  Boolean.valueOf(gmvFlag);

            // Each row costs two extra service calls, so a 20-row page with gmvFlag makes 40 more.
            // The one-row paging values ask only for a total, not for the records.
            if(gmvFlagB && null != pmPromotionReDomainSupQueryResult && ListUtil.isNotEmpty(pmPromotionReDomainSupQueryResult.getList())){
                for (PmPromotionReDomain pmPromotionReDomain:pmPromotionReDomainSupQueryResult.getList()) {
                    String promotionCode = pmPromotionReDomain.getPromotionCode();
                    String tenantCode = pmPromotionReDomain.getTenantCode();
                    Map<String,Object> parMap = new HashMap<>();
                    parMap.put("promotionCode",promotionCode);
                    parMap.put("tenantCode",tenantCode);
                    parMap.put("dataState",1);
                    parMap.put("endRow",1);
                    parMap.put("page",1);
                    parMap.put("startRow",0);
                    parMap.put("rows",1);
                    parMap.put("pageSize",1);
                    // woTotal counts send records in dataState 1, notWoTotal those in dataState 0;
                    // the same map is reused with only dataState changed.
                    pmPromotionReDomain.setWoTotal(pmUserCouponsendService.queryuserCouponsendPage(parMap).getTotal());
                    parMap.put("dataState",0);
                    pmPromotionReDomain.setNotWoTotal(pmUserCouponsendService.queryuserCouponsendPage(parMap).getTotal());
                }
            }

            return pmPromotionReDomainSupQueryResult;
        }
    }

    /**
     * Channel-push list: no pbCode, origin ORGIN_1.
     */
    @RequestMapping(value = "queryPromotionChannelPage.json", name = "查询所有渠道推送活动营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionChannelPage(HttpServletRequest request) {
        return promotionPage(request, null, null, null, ORGIN_1);
    }

    /**
     * Center list: no pbCode, origin ORGIN_2.
     */
    @RequestMapping(value = "queryPromotionCenterPage.json", name = "查询所有中间活动营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionCenterPage(HttpServletRequest request) {
        return promotionPage(request, null, null, null, ORGIN_2);
    }

    /**
     * No pbCode and no origin, so only the request's own filters and the member scope apply.
     */
    @RequestMapping(value = "queryPromotioPage.json", name = "查询所有活动营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotioPage(HttpServletRequest request) {
        return promotionPage(request, null, null, null, null);
    }

    /**
     * Passes the request's parameters straight through with ordering and fuzzy matching switched
     * on; there is no session scoping here.
     */
    @RequestMapping(value = "queryPromotioByCodePage.json", name = "根据营销COde营销列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotioByCodePage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return pmPromotionService.queryPromotionPage(param);
    }

    /**
     * Each typed list passes its own pbCode with ORGIN_0: "0002" here, "0006" full discount,
     * "0003" cash voucher, "0001" full gift, "0004" full reduction coupon, "0005" discount.
     * queryPromotionPageFreeShipping passes no pbCode, so it filters by origin only.
     */
    @RequestMapping(value = "queryPromotionPage.json", name = "查询满减活动营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPage(HttpServletRequest request) {
        return promotionPage(request, "0002", null, null, ORGIN_0);
    }

    /**
     * Lists pbCode "0006" with ORGIN_0.
     */
    @RequestMapping(value = "queryPromotionPageFullDiscount.json", name = "查询满折营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFulldiscount(HttpServletRequest request) {
        return promotionPage(request, "0006", null, null, ORGIN_0);
    }

    /**
     * Lists pbCode "0003" with ORGIN_0.
     */
    @RequestMapping(value = "queryPromotionPageCasheQuivalent.json", name = "查询代金营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageCasheQuivalent(HttpServletRequest request) {
        return promotionPage(request, "0003", null, null, ORGIN_0);
    }

    /**
     * Lists pbCode "0001" with ORGIN_0.
     */
    @RequestMapping(value = "queryPromotionPageFullGift.json", name = "查询满赠营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFullGift(HttpServletRequest request) {
        return promotionPage(request, "0001", null, null, ORGIN_0);
    }

    /**
     * Lists pbCode "0004" with ORGIN_0.
     */
    @RequestMapping(value = "queryPromotionPageFullReduction.json", name = "查询满减卷营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFullReduction(HttpServletRequest request) {
        return promotionPage(request, "0004", null, null, ORGIN_0);
    }

    /**
     * Lists pbCode "0005" with ORGIN_0.
     */
    @RequestMapping(value = "queryPromotionPageDiscount.json", name = "查询折扣营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageDiscount(HttpServletRequest request) {
        return promotionPage(request, "0005", null, null, ORGIN_0);
    }

    /**
     * No pbCode is sent, so this returns every ORGIN_0 promotion the caller may see.
     */
    @RequestMapping(value = "queryPromotionPageFreeShipping.json", name = "查询包邮营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFreeShipping(HttpServletRequest request) {
        return promotionPage(request, null, null, null, ORGIN_0);
    }

    /**
     * 查询营销服务分页列表
     *
     * @param request
     * @return
     */
    private SupQueryResult<PmPromotionReDomain> promotionPage(HttpServletRequest request, String pbCode, String promotionType, String promotionPcode, Integer promotionOrgin) {

        Map<String, Object> param = null;
        if (checkMemquaPlat(request)) {

            param = assemMapParam(request);
        } else {
            param = assemMapMemberParam(request);
            UserSession userSession = getUserSession(request);
            // A request parameter named "type" suppresses the memberCode filter even for
            // non-platform users.
            if(null != userSession && param.get("type")==null){
                param.put("memberCode", userSession.getUserPcode());
            }
            if (null == userSession) {
                logger.error(CODE + ".updatePromotion", "userSession is null");
                return null;
            }
        }
        if (null != param) {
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

        }
        return pmPromotionService.queryPromotionPage(param);
    }

    /**
     * 更新营销服务状态
     *
     * @param request
     * @param promotionId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updatePromotionState.json", name = "更新营销服务状态")
    @ResponseBody
    public HtmlJsonReBean updatePromotionState(HttpServletRequest request, String promotionId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".updatePromotionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        return pmPromotionService.updatePromotionState(userSession, Integer.valueOf(promotionId), dataState, oldDataState, null);
    }

    /**
     * 满减营销服务终止
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "updatePromotionStateStop.json", name = "满减营销服务终止")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateStop(HttpServletRequest request, String promotionId) {
        UserSession userSession = getUserSession(request);
        return promotionStateStop(userSession, promotionId);
    }

    /**
     * 折扣营销服务终止
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "updatePromotionStateStopDiscount.json", name = "折扣营销服务终止")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateStopDiscount(HttpServletRequest request, String promotionId) {
        UserSession userSession = getUserSession(request);
        return promotionStateStop(userSession, promotionId);
    }

    /**
     * 折扣营销服务终止
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "updatePromotionStateStopDiscountion.json", name = "折扣营销服务终止")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateStopDiscountion(HttpServletRequest request, String promotionId) {
        UserSession userSession = getUserSession(request);
        return promotionStateStop(userSession, promotionId);
    }

    /**
     * 代金营销服务终止
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "updatePromotionStateStopCasheQuivalent.json", name = "代金营销服务终止")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateStopCasheQuivalent(HttpServletRequest request, String promotionId) {
        UserSession userSession = getUserSession(request);
        return promotionStateStop(userSession, promotionId);
    }

    /**
     * 代金营销服务终止
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "updatePromotionStateStopCasheQuivalentCopy.json", name = "代金营销服务终止")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateStopCasheQuivalentCopy(HttpServletRequest request, String promotionId) {
        UserSession userSession = getUserSession(request);
        return promotionStateStop(userSession, promotionId);
    }
    
    /**
     * Asks for target state 3 from expected state 1, the labels for stopped and running.
     */
    private HtmlJsonReBean promotionStateStop(UserSession userSession, String promotionId) {

        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".updatePromotionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return pmPromotionService.updatePromotionState(userSession, Integer.valueOf(promotionId), 3, 1, null);
    }

    /**
     * 满减营销服务开始
     *
     * @param request
     * @param promotionId
     * @return
     */
    @RequestMapping(value = "updatePromotionStateStart.json", name = "满减营销服务开始")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateStart(HttpServletRequest request, String promotionId) {

        UserSession userSession = getUserSession(request);
        return promotionStateStart(userSession, promotionId);
    }

    /**
     * 折扣营销服务开始
     *
     * @param request
     * @param promotionId
     * @return
     */
    @RequestMapping(value = "updatePromotionStateStartDiscount.json", name = "折扣营销服务开始")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateStartDiscount(HttpServletRequest request, String promotionId) {

        UserSession userSession = getUserSession(request);
        return promotionStateStart(userSession, promotionId);
    }

    /**
     * 代金营销服务开始
     *
     * @param request
     * @param promotionId
     * @return
     */
    @RequestMapping(value = "updatePromotionStateStartCasheQuivalent.json", name = "代金营销服务开始")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateStartCasheQuivalent(HttpServletRequest request, String promotionId) {

        UserSession userSession = getUserSession(request);
        return promotionStateStart(userSession, promotionId);
    }

    /**
     * The reverse of promotionStateStop: target state 1 from expected state 3.
     */
    private HtmlJsonReBean promotionStateStart(UserSession userSession, String promotionId) {

        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".updatePromotionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return pmPromotionService.updatePromotionState(userSession, Integer.valueOf(promotionId), 1, 3, null);
    }


    /**
     * 获取营销活动信息列表
     *
     * @param request
     * @param skuBean
     * @return
     */
    @RequestMapping(value = "queryPromotionListByGoodsCode.json", name = "获取营销活动信息列表")
    @ResponseBody
    public List<PmPromotionInDomain> queryPromotionListByGoodsCode(HttpServletRequest request,
            SkuBean skuBean) {
        skuBean = makeSkuBean(request, skuBean);
        if (null == skuBean) {
            return null;
        }
        List<PmPromotionInDomain> oldPmPromotionInDomains = pmPromotionService.queryPromotionPmBySku(skuBean);

        List<PmPromotionInDomain> pmPromotionInDomains =new ArrayList<>();
       
        return oldPmPromotionInDomains;
    }
    
    
    
  //获取特价信息
    @RequestMapping(value = "queryPromotionSoBySku.json", name = "获取特价营销活动信息列表")
    @ResponseBody
    public List<PmPromotionInDomain> queryPromotionSoBySku(HttpServletRequest request,
            SkuBean skuBean) {
        skuBean = makeSkuBean(request, skuBean);
        if (null == skuBean) {
            return null;
        }
        List<PmPromotionInDomain> oldPmPromotionInDomains = pmPromotionService.queryPromotionSoBySku(skuBean);
        return oldPmPromotionInDomains;
    }
    
    
    /**
     * Completes a SkuBean bound from the request: tenant and memberCcode, plus a PmCheckBean with
     * channel, app and tenant. When a session exists it also attaches a UserBean with the
     * session's identity fields. The bean is changed in place and returned.
     */
    private SkuBean makeSkuBean(HttpServletRequest request, SkuBean skuBean) {

        if (null == skuBean) {
            logger.error(CODE + ".queryPromotionListByGoodsCode.param", "param is null");
            return null;
        }
        skuBean.setTenantCode(getTenantCode(request));
        skuBean.setMemberCcode(getMemberCcode(request));
        PmCheckBean pmCheckBean = new PmCheckBean();
        pmCheckBean.setChannelCode(getPmChannel(request));
        pmCheckBean.setProappCode(getProappCode(request));
        pmCheckBean.setTenantCode(skuBean.getTenantCode());
        UserSession userSession = getUserSession(request);
        if (null != userSession) {
            UserBean userBean = new UserBean();
            userBean.setMemberCode(userSession.getUserPcode());
            userBean.setMemberName(userSession.getMerberCompname());
            userBean.setProappCode(userSession.getProappCode());
            userBean.setTenantCode(userSession.getTenantCode());
            userBean.setUserCode(userSession.getUserCode());
            userBean.setUserName(userSession.getUserName());
            Map<String,Object> userMap =new HashMap<>();
            // Serializes the session and reads it back as a map, so the service receives session
            // properties as plain keys beside the typed UserBean fields.
            String jsonUserSession = JsonUtil.buildNonDefaultBinder().toJson(userSession);
            userMap=JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonUserSession,String.class, Object.class);
            userBean.setUserMap(userMap);
            pmCheckBean.setUserBean(userBean);
        }
        skuBean.setPmCheckBean(pmCheckBean);
        return skuBean;
    }


    /**
     * 获取优惠券列表(可以不用传skuCode和登录)
     *
     * @param request
     * @param skuBean
     * @return
     */
    @RequestMapping(value = "queryCouponListBySkuCode.json", name = "获取优惠券列表(可以不用传skuCode和登录)")
    @ResponseBody
    public List<PmPromotionInDomain> queryCouponListBySkuCode(HttpServletRequest request,
                                                               SkuBean skuBean) {
        skuBean = makeSkuBean(request, skuBean);
        if (null == skuBean) {
            return null;
        }
        List<PmPromotionInDomain> oldPmPromotionInDomains = pmPromotionService.queryPromotionConBySku(skuBean);
        List<PmPromotionInDomain> pmPromotionInDomains =new ArrayList<>();
        if(ListUtil.isNotEmpty(oldPmPromotionInDomains)){
            for(PmPromotionInDomain pmPromotionInDomain:oldPmPromotionInDomains){
                // Cache key is the promotion code and the request's tenant joined by a dash, the
                // same shape used by getPmPromotionInfo, getPromotionGoods and
                // updatePromotionActivationMode.
                String cacheKey = pmPromotionInDomain.getPromotionCode() + "-" + getTenantCode(request);
                PmPromotionInDomain newPmPromotionInDomain =(PmPromotionInDomain) SupDisUtil.getMapJson("pm-promotion",cacheKey,PmPromotionInDomain.class);
                if(null != newPmPromotionInDomain && 1 ==newPmPromotionInDomain.getActivationMode()){
                    UserSession userSession = getUserSession(request);
                    if (null != userSession) {
                        if(!checkPm(pmPromotionInDomain,userSession.getUserPcode())){
                            pmPromotionInDomain.setAvailabledate(-1);
                        }else{
                            pmPromotionInDomain.setAvailabledate(0);

                        }
                    }

                    if(null!=newPmPromotionInDomain){
                        pmPromotionInDomain.setCouponOnceNumd(newPmPromotionInDomain.getCouponOnceNumd());
                    }
                    pmPromotionInDomains.add(pmPromotionInDomain);
                }
            }
        }

        return pmPromotionInDomains;
    }

    /**
     * Drops the first and last character and splits on "|". Example: "|a|b|" becomes "a|b" and
     * then [a, b]; a blank input gives null. The returned list comes from Arrays.asList, so it
     * cannot grow or shrink.
     */
    private List<String> getStr(String str){
        if (StringUtils.isBlank(str)) {
            return null;
        }
        str = str.substring(1, str.length() - 1);
        List<String> strsToList1 = Arrays.asList(str.split("\\|"));
        return strsToList1;
    }

    /**
     * 获取营销信息
     * @param request
     * @param promotionCode
     * @return
     */
    @RequestMapping(value = "getPmPromotionInfo.json", name = "获取营销信息")
    @ResponseBody
    public PmPromotionInDomain getPmPromotionInfo(HttpServletRequest request,String promotionCode) {

        if (StringUtils.isBlank(promotionCode)) {
            logger.error(CODE + ".getPmPromotionInfo", "param is null");
            return null;
        }
        String tenantCode=getTenantCode(request);
        String cacheKey = promotionCode + "-" + tenantCode;
        PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain)SupDisUtil.getMapJson("pm-promotion",cacheKey,PmPromotionInDomain.class);
        return pmPromotionInDomain;
    }

    /**
     * Builds a search-engine query for the products a cached promotion applies to, adding
     * exact-match filters for member, member range, goods range, channel and goods type, then maps
     * the hits into a paged result. Returns null when the code is blank, the promotion is not
     * cached or the app code fails the promotionTer check.
     */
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
        // When promotionTer is 1, the request's app code must appear wrapped in pipes inside
        // promotionTerstr. Example: "|app1|app2|" admits app2 but not app, since "|app|" does not
        // occur.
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
        // The search text is URL-decoded as UTF-8; if decoding fails the error is logged and the
        // raw text is used.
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
        // A single search text is matched against SKU name, goods name, brand name and goods
        // property; with none the bool map is empty.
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
        // Page and rows fall back to 1 and 10 when missing, and the same numbers are reused below
        // for the page tools.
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
        // Price bounds are parsed with Double.valueOf; a non-numeric value throws
        // NumberFormatException.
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
        // Sorting applies only when sortField is given; order then defaults to "desc".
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

        // A null search response gives an empty result object rather than null, so callers can
        // tell it apart from the early returns above.
        if (null==returnBean) {
            logger.error(CODE+".promotionCode.searchDomain", JsonUtil.buildNormalBinder().toJson(searchDomain));
            return queryResult;
        }
        queryResult.setList(returnBean.getSourcelist());
        // Page tools take the engine's hit count with the requested page and size; total is the
        // same count.
        SupPageTools supPageTools=new SupPageTools();
        supPageTools.setRecordCount(returnBean.getCount());
        supPageTools.setPageSize(rows1);
        supPageTools.setPageNo(page1);
        queryResult.setPageTools(supPageTools);
        queryResult.setTotal(returnBean.getCount());

        return queryResult;
    }

    /**
     * Forces dataState 1 and promotionInType "1", which coverOrderStatePg labels running and
     * coupon, overriding any request values with those names.
     */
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

    /**
     * Lists the SKUs in a cached promotion's range. Tenant comes from a request parameter, not
     * from getTenantCode. rangeCode is split on commas: range type 5 matches SKU codes, any other
     * type matches goods codes. Example: "A,B" with type 5 sends skuCodeStr [A, B].
     */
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

    /**
     * Asks the service to reload active promotions; this is the reload that fills the
     * "pm-promotion" entries other endpoints read.
     */
    @RequestMapping(value = "/loadPromotionIn.json", name = "生效活动加载缓存")
    @ResponseBody
    public HtmlJsonReBean loadPromotionIn () {
        return pmPromotionService.loadPromotionIn();
    }

    /**
     * Same comma-separated delete as deletePromotion.
     */
    @RequestMapping(value = "/deletePromotionStr.json", name = "删除满减活动营销服务")
    @ResponseBody
    public HtmlJsonReBean deletePromotionStr(String promotionId) {
        return deletePromotionPlus(promotionId);
    }

    /**
     * Same create path as savePromotion.
     */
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

    /**
     * Builds one statistics row per settlement that used a promotion, or starts an export when
     * exportFlag is "true". Each row copies the settlement, adds the promotion name and the
     * contract's money, date and channel, and sets contractPmoney to the list-price total minus
     * the contract money.
     */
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
        // The promotion code comes from contractSettlOpno, falling back to contractSettlOpemo;
        // with neither the empty result is returned.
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
        // The export defaults to the pmOcUsageStatistics template; the export job runs the
        // promotion query, and makeExcelData then expands each promotion into settlement rows
        // through coverPmOcUsageStatistics or coverPmOcUsageStatisticsMjMz.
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
            // List-price total of the contract: each line adds its SKU's pricesetNprice times its
            // goodsNum, and lines whose SKU is not found are skipped. Example: 2 × 50 plus 1 × 30
            // gives 130; with contract money 110 the row's contractPmoney is 20.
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
                // A copy failure is printed and the row is still added, possibly with fields
                // missing.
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
            // Paging values come from the settlement result; list and rows are then replaced with
            // the built rows.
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
            supQueryResult.setTotal(null == queryPromotionAllPageSupQueryResults ? 0 : queryPromotionAllPageSupQueryResults.getTotal());
            return supQueryResult;
        } else {
            SupQueryResult<PmUserCouponsendReDomain> pmPromotionReDomainSupQueryResults = queryUserCouponsendPageByOrgin(request);
            SupQueryResult supQueryResult = new SupQueryResult();
            supQueryResult.setTotal(null == pmPromotionReDomainSupQueryResults ? 0 : pmPromotionReDomainSupQueryResults.getTotal());
            return supQueryResult;
        }
    }

    /**
     * Not mapped to a URL; used by activitiesReviewed.
     */
    public SupQueryResult<PmPromotionReDomain> queryPromotionAllPages(HttpServletRequest request) {
        return promotionPages(request, null, null, null, ORGIN_0);
    }


    /**
     * Like promotionPage but always member-scoped, with no platform branch; a missing session
     * gives null, and the built parameters are logged at error level.
     */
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

    /**
     * Sets excelTemplate "active" and promotionOrgin 1 on the request parameters before querying
     * coupon-send records.
     */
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
    /**
     * Finds the tenant's running pbCode "0005" promotion with activationMode 0 that applies to the
     * given group code. In service order, the first promotion with promotionMem 0 wins, or the
     * first whose member rows include the group code as ppmemMemcode. Example: [P1 limited to X,
     * P2 open to all] with group Y returns P2.
     */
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



    /**
     * Creates through savePromotionPlusStr, which expands goods rows into SKU rows first.
     */
    @RequestMapping(value = "savePromotionStr.json", name = "增加满减活动营销服务")
    @ResponseBody
    public HtmlJsonReBean savePromotionStr(HttpServletRequest request, String paramStr) {
        return savePromotionPlusStr(request, paramStr, null, null);
    }

    /**
     * Same stamping as savePromotionPlus, but the payload passes through makeRangeList, so
     * goods-level discount and range rows become per-SKU rows and classtreeShopcode is set. There
     * is no try block; a null result from makeRangeList gives an error bean.
     */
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

    /**
     * Edits through updatePromotionPlusStr.
     */
    @RequestMapping(value = "updatePromotionStr.json", name = "更新满减活动营销服务")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStr(HttpServletRequest request, String paramStr) {
        return updatePromotionPlusStr(request, paramStr);
    }

    /**
     * Expands SKUs like the create path and stamps tenant, member code and, unlike the create
     * path, the user name as member name. Edits are refused in states 1, 2 and 3. After the
     * service reports "success" the promotion is reloaded and moved to state 0 from whatever state
     * it now has.
     */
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
        // The expected state passed is the one just read, so every successful edit sends the
        // promotion back to state 0 for review, whatever its earlier state.
        return pmPromotionService.updatePromotionState(userSession, promotionDomain.getPromotionId(), 0, pmPromotionReDo.getDataState(), null);

    }
	
	/**
	 * Parses a promotion and replaces its goods-level rows with one row per SKU. Only the first
	 * discount's discount list is expanded; the range list is expanded in full. Each goods row
	 * queries SKUs by goods code with ppdlOpurl3 or pprlOpurl3 as spuCode, and rows whose query
	 * finds no SKU with a code vanish. Example: one row for goods G with three SKUs becomes three
	 * rows.
	 */
	public PmPromotionDomain makeRangeList(HttpServletRequest request, String paramStr) {
		PmPromotionDomain promotionDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);
		if(null==promotionDomain){
			return null;
		}
		UserSession userSession = getUserSession(request);
		
		// Sets classtreeShopcode from the session's user code.
		promotionDomain.setClasstreeShopcode(userSession.getUserCode());

		List<PmPromotionRangelistDomain> pmPromotionRangelistDomains = promotionDomain.getPmPromotionRangeList();
		List<PmPromotionDiscountDomain> pmPromotionDiscountList = promotionDomain.getPmPromotionDiscountList();
		if (ListUtil.isNotEmpty(pmPromotionDiscountList) && ListUtil.isNotEmpty(pmPromotionDiscountList.get(0).getPmPromotionDiscountlistList())) {
			// One map is reused for every row; goodsCode and spuCode are overwritten each time, so
			// no filter carries over between rows.
			Map<String, Object> para = new HashMap<>();
			para.put("tenantCode", getTenantCode(request));
			List<PmPromotionDiscountlistDomain> Discountlist = new ArrayList<PmPromotionDiscountlistDomain>();
			List<PmPromotionDiscountlistDomain> removeDiscountlist = new ArrayList<PmPromotionDiscountlistDomain>();
			for (PmPromotionDiscountlistDomain pmDiscountlistDomain : pmPromotionDiscountList.get(0).getPmPromotionDiscountlistList()) {
				para.put("goodsCode", pmDiscountlistDomain.getGoodsCode());
				para.put("spuCode", pmDiscountlistDomain.getPpdlOpurl3());
				SupQueryResult<RsSkuReDomain> skuPage = rsSkuService.querySkuPage(para);
				// The spu code is read into the query first and only then cleared on the source
				// row, so the copies below do not carry it.
				pmDiscountlistDomain.setPpdlOpurl3(null);
				if (null != skuPage && ListUtil.isNotEmpty(skuPage.getList())) {
					for (RsSkuReDomain skuReDomain : skuPage.getList()) {
						PmPromotionDiscountlistDomain promotionDiscountlistDomain = new PmPromotionDiscountlistDomain();
						if (StringUtils.isNotBlank(skuReDomain.getSkuCode())) {
							try {
								BeanUtils.copyAllPropertys(promotionDiscountlistDomain, pmDiscountlistDomain);
								BeanUtils.copyAllPropertys(promotionDiscountlistDomain,skuReDomain);
							} catch (Exception e) {
								e.printStackTrace();
							}
							// These setters run after the two copies, so picture, name, SKU
							// numbers and goods code always come from the SKU.
							promotionDiscountlistDomain.setPpdlOpurl(skuReDomain.getDataPic());
							promotionDiscountlistDomain.setPpdlOpname(skuReDomain.getSkuName());
							promotionDiscountlistDomain.setSkuNo(skuReDomain.getSkuNo());
							promotionDiscountlistDomain.setSkuShowno(skuReDomain.getSkuShowno());
							promotionDiscountlistDomain.setGoodsCode(skuReDomain.getGoodsCode());
							Discountlist.add(promotionDiscountlistDomain);
						}
					}
				}
				// Every original row is queued for removal, found or not, so the old list is
				// emptied before the new list is set.
				removeDiscountlist.add(pmDiscountlistDomain);
			}
			promotionDomain.getPmPromotionDiscountList().get(0).getPmPromotionDiscountlistList().removeAll(removeDiscountlist);
			promotionDomain.getPmPromotionDiscountList().get(0).setPmPromotionDiscountlistList(Discountlist);

		}
		if (ListUtil.isNotEmpty(pmPromotionRangelistDomains)) {
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("tenantCode", getTenantCode(request));
			List<PmPromotionRangelistDomain> rengelist = new ArrayList<PmPromotionRangelistDomain>();
			List<PmPromotionRangelistDomain> removeRengelist = new ArrayList<PmPromotionRangelistDomain>();
			for (PmPromotionRangelistDomain pmProRangelist : pmPromotionRangelistDomains) {
				param.put("goodsCode", pmProRangelist.getGoodsCode());
				param.put("spuCode", pmProRangelist.getPprlOpurl3());
				SupQueryResult<RsSkuReDomain> skuPage = rsSkuService.querySkuPage(param);
				// Same clearing as for discount rows: pprlOpurl3 is used as the query's spuCode
				// and then removed from the row.
				pmProRangelist.setPprlOpurl3(null);
				if (null != skuPage && ListUtil.isNotEmpty(skuPage.getList())) {
					for (RsSkuReDomain skuReDomain : skuPage.getList()) {
						PmPromotionRangelistDomain pmProRangelistDomain = new PmPromotionRangelistDomain();
						if (StringUtils.isNotBlank(skuReDomain.getSkuCode())) {
							try {
								BeanUtils.copyAllPropertys(pmProRangelistDomain, pmProRangelist);
								BeanUtils.copyAllPropertys(pmProRangelistDomain, skuReDomain);
							} catch (Exception e) {
								e.printStackTrace();
							}
							
							pmProRangelistDomain.setPprlOpurl(skuReDomain.getDataPic());
							pmProRangelistDomain.setPprlOpname(skuReDomain.getSkuName());
							// The range variant also sets skuCode explicitly, which the discount
							// variant does not.
							pmProRangelistDomain.setSkuCode(skuReDomain.getSkuCode());
							pmProRangelistDomain.setSkuNo(skuReDomain.getSkuNo());
							pmProRangelistDomain.setSkuShowno(skuReDomain.getSkuShowno());
							rengelist.add(pmProRangelistDomain);
						}
					}

				}
				removeRengelist.add(pmProRangelist);

			}
			logger.info("removeRengelist:"+JsonUtil.buildNonEmptyBinder().jsonObject(removeRengelist));
			logger.info("rengelist:"+JsonUtil.buildNonEmptyBinder().jsonObject(rengelist));
			promotionDomain.getPmPromotionRangeList().removeAll(removeRengelist);
			promotionDomain.setPmPromotionRangeList(rengelist);
			logger.info("promotionDomain:"+JsonUtil.buildNonEmptyBinder().toJson(promotionDomain));
		}

		return promotionDomain;
	}
	
	/**
	 * 保存满赠营销服务
	 */
	@RequestMapping(value = "savePromotionFullGiftToStr.json", name = "增加满赠营销服务")
	@ResponseBody
	public HtmlJsonReBean savePromotionFullGiftToStr(HttpServletRequest request, String paramStr) {
		return savePromotionPlusStr(request,paramStr,null,null);
	}
	

	/**
	 * 更新满赠活动营销服务
	 */
	@RequestMapping(value = "updatePromotionFullGiftToStr.json", name = "更新满赠活动营销服务")
	@ResponseBody
	public HtmlJsonReBean updatePromotionFullGiftToStr(HttpServletRequest request, String paramStr) {
		return updatePromotionPlusStr(request,paramStr);
	}
	
	
	/**
	 * 保存代金营销服务
	 */
	@RequestMapping(value = "savePromotionCasheQuivalentToStr.json", name = "增加代金营销服务")
	@ResponseBody
	public HtmlJsonReBean savePromotionCasheQuivalentToStr(HttpServletRequest request, String paramStr) {
		return savePromotionPlusStr(request,paramStr,null,null);
	}
	

	/**
	 * 更新营销渠道服务状态
	 */
	@RequestMapping(value = "updatePromotionDisState.json", name = "更新营销渠道服务状态")
	@ResponseBody
	public HtmlJsonReBean updatePromotionDisState(HttpServletRequest request, String promotionCode, String pmTargetListStr) {
		if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(pmTargetListStr)) {
			logger.error(CODE + ".updatePromotionDisState","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<PmPromotionTargetlistDomain> promotionTargetlistDoList = JsonUtil.buildNormalBinder().getJsonToList(pmTargetListStr,
				PmPromotionTargetlistDomain.class);

		if (ListUtil.isEmpty(promotionTargetlistDoList)) {
			logger.error(CODE + ".updatePromotionDisState","promotionTargetlistDoList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("tenantCode", getTenantCode(request));
		
		param.put("promotionCode", promotionCode);
		param.put("userCode", userSession.getUserCode());

		// 判断是否用户是否参与
		for (PmPromotionTargetlistDomain pmPromotionTar : promotionTargetlistDoList) {
			param.put("targetCode", pmPromotionTar.getTargetCode());
			pmPromotionTar.setUserCode(userSession.getUserCode());

			SupQueryResult<PmPromotionTargetlistReDomain> pmTargetList = pmPromotionTargetlistService.queryPromotionTargetlistPage(param);

			if (null != pmTargetList && ListUtil.isNotEmpty(pmTargetList.getList())) {
				logger.error(CODE + ".updatePromotionDisState","该用户已参与");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该用户已参与");
			}
		}

		// Target and user keys are dropped so the channel query below filters on tenant and
		// promotion code only.
		param.remove("targetCode");
		param.remove("userCode");

		// 添加客户
		HtmlJsonReBean htmlJsonReBean = pmPromotionTargetlistService.savePromotionTargetlistBatch(promotionTargetlistDoList);
		if (!"success".equals(htmlJsonReBean.getSysRecode())) {
			logger.error(CODE + ".updatePromotionDisState","添加客户失败");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加客户失败");
		}

		// 根据promotionCode获取营销渠道服务
		SupQueryResult<PmPromotionDisReDomain> pmPromotionDisReDoma = pmPromotionDisService.queryPromotionDisPage(param);
		if (null == pmPromotionDisReDoma || ListUtil.isEmpty(pmPromotionDisReDoma.getList())) {
			logger.error(CODE + ".updatePromotionDisState","pmPromotionDisReDoma");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参与渠道为空");
		}
		// 根据用户获取渠道
		SupQueryResult<DisChannelReDomain> disChannelReDomainSupQueryResult = getDisChannelList(request);

		if (null == disChannelReDomainSupQueryResult || ListUtil.isEmpty(disChannelReDomainSupQueryResult.getList())) {
			logger.error(CODE + ".updatePromotionDisState","disChannelReDomainSupQueryResult");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参与渠道为空");
		}
		// Channel codes are joined with a trailing comma, e.g. "C1,C2,", and passed as one filter
		// value.
		StringBuilder builder = new StringBuilder();
		for (DisChannelReDomain disChannelReDomain : disChannelReDomainSupQueryResult.getList()) {
			builder.append(disChannelReDomain.getChannelCode() + ",");
		}

		param.put("channelCode", builder);
		param.put("promotionCode", promotionCode);
		SupQueryResult<PmPromotionDisReDomain> pmPromotionDisReDomainSupQueryResult = pmPromotionDisService.queryPromotionDisPage(param);

		if (null == pmPromotionDisReDomainSupQueryResult || ListUtil.isEmpty(pmPromotionDisReDomainSupQueryResult.getList())) {
			logger.error(CODE + ".updatePromotionDisState","pmPromotionDisReDomainSupQueryResult");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "营销渠道为空");
		}

		// Each update asks for state 1 from expected state 0; the per-row results are discarded.
		for (PmPromotionDisReDomain pmPromotionDisReDomainSup : pmPromotionDisReDomainSupQueryResult.getList()) {
			pmPromotionDisService.updatePromotionDisStateByCode(getTenantCode(request), pmPromotionDisReDomainSup.getPpdisCode(), 1, 0, null);
		}

		return new HtmlJsonReBean();

	}



	/**
	 * 查询满减满赠营销服务分页列表
	 */
	@RequestMapping(value = "queryPromotionPageFullReductionToStr.json", name = "查询满减满赠营销服务分页列表")
	@ResponseBody
	public SupQueryResult<PmPromotionReDomain> queryPromotionPageFullReductionToStr(HttpServletRequest request) {
		Map<String, Object> para = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".updatePromotion","userSession is null");
			return null;
		}
		// A separate map holds the per-channel query so the request parameters in para stay apart
		// for the final query.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("tenantCode", getTenantCode(request));

		SupQueryResult<DisChannelReDomain> disChannelReDomainSupQueryResult = getDisChannelList(request);
		if (null == disChannelReDomainSupQueryResult || ListUtil.isEmpty(disChannelReDomainSupQueryResult.getList())) {
			logger.error(CODE + ".queryPromotionPageFullReductionToStr","disChannelReDomainSupQueryResult is null");
			return null;
		}

		List<String> disList = new ArrayList<String>();

		for (DisChannelReDomain disChannelReDomain : disChannelReDomainSupQueryResult.getList()) {

			param.put("channelCode", disChannelReDomain.getChannelCode());
			param.put("memberCode", disChannelReDomain.getMemberCode());

			SupQueryResult<PmPromotionReDomain> pmPromotionDisReDomainSupQueryResult = pmPromotionService.queryPromotionPage(param);
			if (null != pmPromotionDisReDomainSupQueryResult && ListUtil.isNotEmpty(pmPromotionDisReDomainSupQueryResult.getList())) {

				for (PmPromotionReDomain dis : pmPromotionDisReDomainSupQueryResult.getList()) {
					disList.add(dis.getPromotionCode());
				}
			}
		}
		param.remove("channelCode");
		logger.info("disChannelReDomainSupQueryResult:"+JsonUtil.buildNormalBinder().toJson(disList));
		if (ListUtil.isEmpty(disList)) {
			logger.error(CODE + ".queryPromotionPageFullReductionToStr","disList is null");
			return null;
		}

		// Keeps the first occurrence of each code in order. Example: [P1, P2, P1] becomes [P1,
		// P2].
		List<String> stringPmProCodes = new ArrayList<String>();
		for (String pmProCode : disList) {
			if (!stringPmProCodes.contains(pmProCode)) {
				stringPmProCodes.add(pmProCode);
			}
		}
		if (ListUtil.isEmpty(stringPmProCodes)) {
			logger.error(CODE + ".queryPromotionPageFullReductionToStr","stringPmProCodes is null");
			return null;
		}

		logger.info("stringPmProCode:"+JsonUtil.buildNormalBinder().toJson(stringPmProCodes));
		StringBuilder builder = new StringBuilder();
		for (String pmProCodes : stringPmProCodes) {
			builder.append(pmProCodes + ",");
		}

		para.put("promotionCode", builder);

		StringBuilder builder2 = new StringBuilder();
		builder2.append("0002,");
		builder2.append("0001,");
		// Multi-value filters are sent as comma-joined strings with a trailing comma, the same
		// shape used for channel codes above.
		para.put("pbCode", builder2);
		StringBuilder builder11 = new StringBuilder();
		builder11.append("1,");
		builder11.append("2,");
		builder11.append("4,");
		para.put("dataStateStr", builder11);
		para.put("promotionOrgin", "1");
		logger.info(JsonUtil.buildNonEmptyBinder().toJson(para));
		SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQu = pmPromotionService.queryPromotionPageToDataStates(para);
		
		logger.info(JsonUtil.buildNonEmptyBinder().toJson(pmPromotionReDomainSupQu));
		if (null == pmPromotionReDomainSupQu || ListUtil.isEmpty(pmPromotionReDomainSupQu.getList())) {
			logger.error(CODE + ".queryPromotionPageFullReductionToStr","pmPromotionReDomainSupQu is null");
			return null;
		}

		
		for(PmPromotionReDomain promotionReDomain:pmPromotionReDomainSupQu.getList()){
			
			SupQueryResult<CtCustrelReDomain> ctCustrelEmpReDomainSupQu=getCtCustrel(request, promotionReDomain.getPromotionCode());
			
			
			logger.info("ctCustrelEmpReDomainSupQu"+JsonUtil.buildNormalBinder().toJson(ctCustrelEmpReDomainSupQu));

			
			if(null!=ctCustrelEmpReDomainSupQu&&ListUtil.isNotEmpty(ctCustrelEmpReDomainSupQu.getList())){
				// 10 is not one of the states coverOrderStatePg names, so it marks these rows only
				// in this response; nothing is saved.
				promotionReDomain.setDataState(10);
			}

		}
		
		return pmPromotionReDomainSupQu;

	}
	
	
	/**
	 * Resolves the channels the current user can act for: user to first employee, employee to
	 * departments, departments to user infos of quality "depart", then channels whose member code
	 * is one of those user infos or the user's own Pcode. Any empty step returns null.
	 */
	public SupQueryResult<DisChannelReDomain>  getDisChannelList(HttpServletRequest request){
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("tenantCode", getTenantCode(request));
		
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".updatePromotion","userSession is null");
			return null;
		}
		param.put("userCode", userSession.getUserCode());

		SupQueryResult<OrgEmployeeReDomain> domainSupQueryResult = orgEmployeeService.queryEmployeePage(param);
		if (null == domainSupQueryResult || ListUtil.isEmpty(domainSupQueryResult.getList())) {
			logger.error(CODE + ".queryPromotionPageFullReductionToStr","domainSupQueryResult is null");
			return null;
		}

		// Each step's key is removed before the next is added, so only tenant plus the current
		// step's filter reach each service.
		param.remove("userCode");

		param.put("employeeCode", domainSupQueryResult.getList().get(0).getEmployeeCode());

		SupQueryResult<OrgDepartempReDomain> departempReDomainSupQueryResult = orgDepartService.queryDepartempPage(param);

		if (null == departempReDomainSupQueryResult || ListUtil.isEmpty(departempReDomainSupQueryResult.getList())) {
			logger.error(CODE + ".queryPromotionPageFullReductionToStr","departempReDomainSupQueryResult is null");
			return null;
		}
		param.remove("employeeCode");

		param.put("userinfoQuality", "depart");
		StringBuilder build = new StringBuilder();
		for (OrgDepartempReDomain orgDepartempReDomain : departempReDomainSupQueryResult.getList()) {
			build.append(orgDepartempReDomain.getDepartCode() + ",");
		}
		param.put("departCode", build);
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(param);
		logger.info("umUserinfoReDomainBeanSupQueryResult:"+JsonUtil.buildNormalBinder().toJson(umUserinfoReDomainBeanSupQueryResult.getList()));
		if (null == umUserinfoReDomainBeanSupQueryResult || ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
			logger.error(CODE + ".queryPromotionPageFullReductionToStr","umUserinfoReDomainBeanSupQueryResult is null");
			return null;
		}

		param.remove("departCode");
		param.remove("userinfoQuality");
		// The builder is emptied and reused for the member codes; the user's own Pcode is appended
		// last, e.g. "U1,U2,P9,".
		build.delete(0, build.length());
		for (UmUserinfoReDomainBean userinfoDomain : umUserinfoReDomainBeanSupQueryResult.getList()) {
			build.append(userinfoDomain.getUserinfoCode() + ",");
		}
		build.append(userSession.getUserPcode() + ",");
		param.put("memberCode", build);
		SupQueryResult<DisChannelReDomain> disChannelReDomainSupQueryResult = disChannelService.queryChannelPage(param);
		logger.info("disChannelReDomainSupQueryResult:"+JsonUtil.buildNormalBinder().toJson(disChannelReDomainSupQueryResult.getList()));

		if (null == disChannelReDomainSupQueryResult || ListUtil.isEmpty(disChannelReDomainSupQueryResult.getList())) {
			logger.error(CODE + ".queryPromotionPageFullReductionToStr","disChannelReDomainSupQueryResult is null");
			return null;
		}

		return disChannelReDomainSupQueryResult;
	
		
	}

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
        // Channel member codes are used as departCode values with qualities "buy" and "dealer".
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
            // Scoped to the logged-in member; colValue5 carries the SKU number into the count
            // query.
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
            // The count comes back as the bean's data object and is compared as text; only the
            // string "0" means none.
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
            param.remove("promotionEndtimeQstart");
            param.remove("promotionEndtimeQend");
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
        // Request parameters travel with the employee query, so filters the caller sends also
        // reach orgEmployeeService.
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
            // Removal changes the service's own result list in place, which is then returned with
            // its original paging totals.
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
        // The modified object is written back under the same key, so readers of the cache see
        // activationMode 0 without a reload.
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


	/**
	 * Builds export rows from the JSON page result. reActive templates give one row per discount
	 * with its discName, and only the first of a promotion's rows also carries the promotion's
	 * fields; promotions without discounts give one row. Usage templates give one row per
	 * settlement. An empty page returns null and an unknown template an empty list.
	 */
	@Override
	protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
		SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
		// The list is serialized again and read back to turn the generic page's elements into
		// PmPromotionReDomain objects.
		List<PmPromotionReDomain> pmPromotionReDomains=JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),PmPromotionReDomain.class);
		if (ListUtil.isEmpty(pmPromotionReDomains)) {
			return null;
		}
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		if ("reActivedetail".equals(excelTemplate)||"reActive".equals(excelTemplate)) {
			for (PmPromotionReDomain oc : pmPromotionReDomains){
				List<PmPromotionDiscountDomain> pmPromotionDiscountList = oc.getPmPromotionDiscountList();
				boolean flag =false;
				if (ListUtil.isNotEmpty(pmPromotionDiscountList)) {
					for (PmPromotionDiscountDomain pmPromotionDiscountDomain : pmPromotionDiscountList) {
						Map<String, Object> objectDetailToMap = covertMapWtite(pmPromotionDiscountDomain);
						// The flag resets for each promotion, so a promotion with three discounts
						// gives three rows and only the first carries the promotion columns.
						if (!flag){
							Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
							Map<String, Object> stringObjectMap = coverOrderStatePg(objectToMap);
							objectDetailToMap.putAll(stringObjectMap);
							flag = true;
						}
						mapList.add(objectDetailToMap);
					}
				}else{
					Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
					Map<String, Object> stringObjectMap = coverOrderStatePg(objectToMap);
					mapList.add(stringObjectMap);
				}
			}
		} else if ("pmOcUsageStatistics".equals(excelTemplate)){
			for (PmPromotionReDomain oc : pmPromotionReDomains) {
				Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
				List<Map<String, Object>> stringObjectMap = coverPmOcUsageStatistics(objectToMap, oc);
				if (null != stringObjectMap) {
					mapList.addAll(stringObjectMap);
				}
			}
		}else if ("pmOcUsageStatisticsMjMz".equals(excelTemplate)){
			for (PmPromotionReDomain oc : pmPromotionReDomains) {
				Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
				List<Map<String, Object>> stringObjectMap = coverPmOcUsageStatisticsMjMz(objectToMap, oc);
				if (null != stringObjectMap) {
					mapList.addAll(stringObjectMap);
				}
			}
		}
		return mapList;
	}

	/**
	 * Turns one promotion into rows of bill code, contract creation time, buyer name and the
	 * settlement's pmoney. pbCode "0004" is matched on contractSettlOpemo instead of
	 * contractSettlOpno. No settlements gives null, which makeExcelData skips.
	 */
	protected List<Map<String, Object>> coverPmOcUsageStatistics(Map<String, Object> map,PmPromotionReDomain oc){
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("contractSettlOpno",oc.getPromotionCode());
		if (oc.getPbCode().equals("0004")){
			paramMap.remove("contractSettlOpno");
			paramMap.put("contractSettlOpemo",oc.getPromotionCode());
		}
		SupQueryResult<OcContractSettlDomain> ocContractSettlDomainSupQueryResult = ocContractService.queryContractSettlPage(paramMap);
		if (null==ocContractSettlDomainSupQueryResult||ListUtil.isEmpty(ocContractSettlDomainSupQueryResult.getList())){
			return null;
		}
		for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainSupQueryResult.getList()){
			Map<String, Object> settlMap=new HashMap<>();
			Map<String, Object> getContractMap=getQueryMapParam("contractBillcode,tenantCode",ocContractSettlDomain.getContractBillcode(),oc.getTenantCode());
			OcContractReDomain contractByCode = ocContractService.getContractByCode(getContractMap);
			settlMap.put("contractBillcode", ocContractSettlDomain.getContractBillcode());
			settlMap.put("gmtCreate",DateUtil.parseDateTime(contractByCode.getGmtCreate()));
			settlMap.put("memberBname", ocContractSettlDomain.getMemberBname());
			settlMap.put("contractSettlPmoney", ocContractSettlDomain.getContractSettlPmoney());
			mapList.add(settlMap);
		}
		return mapList;
	}


	/**
	 * Same settlement lookup as coverPmOcUsageStatistics, with different columns: settlement code,
	 * promotion name, buyer, the contract's channel as member code, time, a fixed used-state text
	 * and bill code.
	 */
	protected List<Map<String, Object>> coverPmOcUsageStatisticsMjMz(Map<String, Object> map,PmPromotionReDomain oc){
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("contractSettlOpno",oc.getPromotionCode());
		if (oc.getPbCode().equals("0004")){
			paramMap.remove("contractSettlOpno");
			paramMap.put("contractSettlOpemo",oc.getPromotionCode());
		}
		SupQueryResult<OcContractSettlDomain> ocContractSettlDomainSupQueryResult = ocContractService.queryContractSettlPage(paramMap);
		if (null==ocContractSettlDomainSupQueryResult||ListUtil.isEmpty(ocContractSettlDomainSupQueryResult.getList())){
			return null;
		}
		for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainSupQueryResult.getList()){
			Map<String, Object> settlMap=new HashMap<>();
			Map<String, Object> getContractMap=getQueryMapParam("contractBillcode,tenantCode",ocContractSettlDomain.getContractBillcode(),oc.getTenantCode());
			OcContractReDomain contractByCode = ocContractService.getContractByCode(getContractMap);
			settlMap.put("contractSettlOpno", ocContractSettlDomain.getContractSettlOpno());
			settlMap.put("promotionName", oc.getPromotionName());
			settlMap.put("memberBname", ocContractSettlDomain.getMemberBname());
			settlMap.put("memberCode", contractByCode.getMschannelCode());
			settlMap.put("gmtCreate",DateUtil.parseDateTime(contractByCode.getGmtCreate()));
			settlMap.put("dataState1", "已使用");
			settlMap.put("contractBillcode", ocContractSettlDomain.getContractBillcode());

			mapList.add(settlMap);
		}
		return mapList;
	}

	/**
	 * Detail rows carry only the discount's name; promotion columns are merged into the first row
	 * by makeExcelData.
	 */
	protected Map<String, Object> covertMapWtite(PmPromotionDiscountDomain pmPromotionDiscountDomain){
		Map<String, Object> orderMaps=new HashMap<>();

		orderMaps.put("discName", pmPromotionDiscountDomain.getDiscName());

		return orderMaps;
	}

	/**
	 * Replaces numeric codes with display text in place. A missing dataState becomes 8888
	 * internally and is printed as unknown followed by the original value, which is null.
	 * promotionInType 0, 1 and 3 are translated; any other value is left as it was.
	 */
	protected Map<String, Object> coverOrderStatePg(Map<String, Object> map){
		Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
		switch (dataState) {
			case 0:
				map.put("dataState", "未审核");
				break;
			case 1:
				map.put("dataState", "进行中");
				break;
			case 2:
				map.put("dataState", "已结束");
				break;
			case 3:
				map.put("dataState", "已终止");
				break;
			case 4:
				map.put("dataState", "未开始");
				break;
			case 5:
				map.put("dataState", "审核失败");
				break;
			case -1:
				map.put("dataState", "已取消");
				break;
			default:
				map.put("dataState", "未知状态:" + map.get("dataState"));
				break;
		}
		Integer promotionInType = null == map.get("promotionInType") ? 8888 : Integer.valueOf(map.get("promotionInType").toString());
		switch (promotionInType) {
			case 0:
				map.put("promotionInType", "活动");
				break;
			case 1:
				map.put("promotionInType", "优惠券");
				break;
			case 3:
				map.put("promotionInType", "红包");
				break;
		}
		return map;
	}


	/**
	 * 查询秒杀剩余数量
	 *
	 * @param request
	 * @param promotionCode
	 * @return
	 */
	@RequestMapping(value = "getSecondKillNum.json", name = "查询营秒杀的剩余数量")
	@ResponseBody
	public Map<String, Object> getSecondKillNum(HttpServletRequest request, String promotionCode) {
		if (StringUtils.isBlank(promotionCode)) {
			return null;
		}
		Map<String, Object> param = new HashMap<>();
		param.put("memberBcode", getUserSession(request).getUserPcode());
		param.put("promotionCode", promotionCode);
		param.put("tenantCode", getTenantCode(request));
		param.put("dataStateEnd",-1);

		SupQueryResult<PmUserCouponsendReDomain> pmUserCouponsendReDomainSupQueryResult = pmUserCouponsendService.queryuserCouponsendPage(param);
		long total = pmUserCouponsendReDomainSupQueryResult.getTotal();

		PmPromotionReDomain promotionByCode = getPromotionByCode(request, promotionCode);

		Map<String, Object> reParam = new HashMap<>();
		reParam.put("ParticipatedNum", total);
		if (null != promotionByCode) {
			Integer promotionFrequency = promotionByCode.getPromotionFrequency();
			Integer couponOnceNums = promotionByCode.getCouponOnceNums();
			Integer couponOnceNumd = promotionByCode.getCouponOnceNumd();
			Integer SinglePartake = 0;
			if (ListUtil.isNotEmpty(promotionByCode.getPmPromotionRangeList())){
				SinglePartake = promotionByCode.getPmPromotionRangeList().get(0).getCouponOnceNums();
			}
			reParam.put("promotionFrequency", promotionFrequency);
			reParam.put("couponOnceNums", couponOnceNums);
			reParam.put("couponOnceNumd", couponOnceNumd);
			reParam.put("SinglePartake", SinglePartake);
		}

		return reParam;
	}


	/**
	 * 检查营销数量
	 *
	 * @param request
	 * @param promotionCode
	 * @param num
	 * @return
	 */
	@RequestMapping(value = "checkSecondKillNum.json", name = "检查营销数量")
	@ResponseBody
	public HtmlJsonReBean checkSecondKillNum(HttpServletRequest request, String promotionCode, String num) {
		if (StringUtils.isBlank(promotionCode)||StringUtils.isBlank(num)) {
			return null;
		}
		Map<String, Object> param = new HashMap<>();
		param.put("memberBcode", getUserSession(request).getUserPcode());
		param.put("promotionCode", promotionCode);
		param.put("tenantCode", getTenantCode(request));
		param.put("dataStateEnd",-1);

		// Counts issued user coupons, not the coupon-send records getSecondKillNum counts.
		SupQueryResult<PmUserCouponReDomain> pmUserCouponReDomainSupQueryResult = pmUserCouponService.queryUserCouponPage(param);
		long total = pmUserCouponReDomainSupQueryResult.getTotal();

		PmPromotionReDomain promotionByCode = getPromotionByCode(request, promotionCode);

		// A missing promotion returns a bean with code "success" and the ended message, not an
		// error code.
		if (null==promotionByCode){
			return new HtmlJsonReBean("success","营销已结束");
		}

		Map<String, Object> reParam = new HashMap<>();
		reParam.put("ParticipatedNum", total);
		Integer promotionFrequency = promotionByCode.getPromotionFrequency();
		Integer couponOnceNums = promotionByCode.getCouponOnceNums();
		Integer couponOnceNumd = promotionByCode.getCouponOnceNumd();

		if (promotionByCode.getPbCode().equals("0008") && couponOnceNumd.compareTo(couponOnceNums) >= 0){
			return new HtmlJsonReBean("error","已达团购活动限购次数");
		}
		// The first range row is read with no emptiness check, unlike in getSecondKillNum.
		Integer SinglePartake = promotionByCode.getPmPromotionRangeList().get(0).getCouponOnceNums();
		Integer integer = Integer.valueOf(num);
		if (0!=SinglePartake&&integer>SinglePartake){
			return new HtmlJsonReBean("error","超过单场最大购买数量,最大购买数量为:"+SinglePartake);
		}

		if (0!=promotionFrequency){
			int total1 = (int) total;
			Integer i = promotionFrequency-total1;
			if (integer > i){
				return new HtmlJsonReBean("error","已超过单人限制购买数量,单人限制次数为:"+promotionFrequency);
			}
		}
		return new HtmlJsonReBean("success","");
	}


	/**
	 * True unless the promotion sets a non-zero promotionFrequency and the member already holds at
	 * least that many coupons (dataStateEnd -1). Example: frequency 2 and two coupons give false;
	 * frequency null or 0 always gives true.
	 */
	private boolean checkPm(PmPromotionInDomain pmPromotionInDomain,String memberBcode){
		//查询用户限制次数
		Integer promotionFrequency = pmPromotionInDomain.getPromotionFrequency();
		if (null != promotionFrequency && 0 != promotionFrequency) {
			Map<String, Object> param1 = new HashMap<>();
			param1.put("memberBcode", memberBcode);
			param1.put("promotionCode", pmPromotionInDomain.getPromotionCode());
			param1.put("tenantCode", pmPromotionInDomain.getTenantCode());
			param1.put("dataStateEnd", -1);

			SupQueryResult<PmUserCouponReDomain> pmUserCouponReDomainSupQueryResult = pmUserCouponService.queryUserCouponPage(param1);

			if (null != pmUserCouponReDomainSupQueryResult && ListUtil.isNotEmpty(pmUserCouponReDomainSupQueryResult.getList())) {
				if (pmUserCouponReDomainSupQueryResult.getTotal()>=promotionFrequency){
					logger.error(CODE + ".checkPm.promotionFrequency.null", pmPromotionInDomain.getPromotionCode()+"已到领取上限"+memberBcode);
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * 获取缓存值
	 *
	 * @param request
	 * @param key
	 * @param value
	 * @return
	 */
	@RequestMapping(value = "getSetsupDisUtil.json", name = "获取缓存值")
	@ResponseBody
	public String getSetsupDisUtil(HttpServletRequest request, String key,String value) {
		if (StringUtils.isBlank(key)&&StringUtils.isBlank(value)) {
			return null;
		}
		//只读写本接口存入的缓存值
		if (StringUtils.isNotBlank(key)){
			return SupDisUtil.getRemot(CODE + ".getSetsupDisUtil-" + key);
		}
		String replace = UUID.randomUUID().toString().replace("-", "");
		SupDisUtil.set(CODE + ".getSetsupDisUtil-" + replace,value);
		return replace;
	}


	/**
	 * 获取满减活动营销服务信息
	 *
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "copyPromotion.json", name = "获取满减活动营销服务信息")
	@ResponseBody
	public HtmlJsonReBean copyPromotion(HttpServletRequest request, String paramStr) {
		return copyPromotionPlus(request, paramStr, null, null);
	}

	/**
	 * The only save path that runs checkPromotionDomain first; any rule failure gives an error
	 * bean without saving. Then the usual session stamping applies.
	 */
	private HtmlJsonReBean copyPromotionPlus(HttpServletRequest request, String paramStr, String channelCode,
			String memberCode) {
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".savePromotion", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".savePromotion", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		PmPromotionDomain promotionDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr,
				PmPromotionDomain.class);

		if (!checkPromotionDomain(promotionDomain)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据异常");
		}

		if (StringUtils.isNotBlank(channelCode)) {
			List<PmPromotionDisDomain> pmPromotionDisLists = new ArrayList<PmPromotionDisDomain>();
			PmPromotionDisDomain pmPromotionDisDomain = new PmPromotionDisDomain();
			// 获取渠道
			pmPromotionDisDomain.setChannelCode(getChannelByMem(userSession.getUserPcode(), request));
			pmPromotionDisDomain.setChannelName(userSession.getUserName());
			pmPromotionDisDomain.setMemberCode(userSession.getUserPcode());
			pmPromotionDisDomain.setMemberName(userSession.getUserName());
			pmPromotionDisLists.add(pmPromotionDisDomain);
			promotionDomain.setPmPromotionDisList(pmPromotionDisLists);
		}

		if (StringUtils.isNotBlank(memberCode)) {
			List<PmPromotionMemDomain> pmPromotionMemlists = new ArrayList<PmPromotionMemDomain>();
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

		// Id and code are cleared so the service saves a new promotion rather than updating the
		// source.
		promotionDomain.setPromotionId(null);
		promotionDomain.setPromotionCode(null);
		return pmPromotionService.savePromotion(promotionDomain);
	}

	/**
	 * 增加满减活动营销服务
	 *
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "savePromotionFullDecrementByBus.json", name = "增加满减活动营销服务")
	@ResponseBody
	public HtmlJsonReBean savePromotionFullDecrementByBus(HttpServletRequest request, String paramStr) {
		return savePromotionGoodsClass(request, paramStr, null, null);
	}
	
	/**
	 * 增加满减活动营销服务
	 *
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "savePromotionFullDecrementByBusInsert.json", name = "增加满减活动营销服务")
	@ResponseBody
	public HtmlJsonReBean savePromotionFullDecrementByBusInsert(HttpServletRequest request, String paramStr) {
		return savePromotionGoodsClass(request, paramStr, null, null);
	}

	/**
	 * 更新满减活动营销服务
	 *
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "updatePromotionFullDecrementByBus.json", name = "更新满减活动营销服务")
	@ResponseBody
	public HtmlJsonReBean updatePromotionFullDecrementByBus(HttpServletRequest request, String paramStr) {
		return updatePromotionPlus(request, paramStr);
	}

	/**
	 * 更新满减活动营销服务
	 *
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "updatePromotionFullDecrementByBusyyd.json", name = "更新满减活动营销服务")
	@ResponseBody
	public HtmlJsonReBean updatePromotionFullDecrementByBusyyd(HttpServletRequest request, String paramStr) {
		return updatePromotionPlus(request, paramStr);
	}

	/**
	 * 更新满减活动营销服务
	 *
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "updatePromotionFullDecrementByBusInfo.json", name = "更新满减活动营销服务")
	@ResponseBody
	public HtmlJsonReBean updatePromotionFullDecrementByBusInfo(HttpServletRequest request, String paramStr) {
		return updatePromotionPlus(request, paramStr);
	}

    /**
     * 查询满减活动营销服务分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = {"queryPromotionFullDecrementPageByBus.json"}, name = "查询满减活动营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionFullDecrementPageByBus(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getUserSession(request).getUserPcode());
            param.put("pbCode", "B002");//营销方式满减
            param.put("order", true);
            param.put("fuzzy", true);
            if (null != param.get("list")) {
                param.remove("list");
            }
            param.put("avgFlag", "1");//加入均摊标识
        }

        return pmPromotionService.queryPromotionPage(param);
    }

    /**
     * 查询满减活动营销服务分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = {"queryPromotionFullDecrementPageByBusList.json"}, name = "查询满减活动营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionFullDecrementPageByBusList(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getUserSession(request).getUserPcode());
            param.put("pbCode", "B002");//营销方式满减
            param.put("order", true);
            param.put("fuzzy", true);
            if (null != param.get("list")) {
                param.remove("list");
            }
            param.put("avgFlag", "1");//加入均摊标识
        }

        return pmPromotionService.queryPromotionPage(param);
    }

    /*商城营销-满减活动列表*/
    @RequestMapping(value = {"queryPromotionFullDecrementPageByBusListForList.json"}, name = "商城营销-满减活动列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionFullDecrementPageByBusListForList(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getUserSession(request).getUserPcode());
            param.put("pbCode", "B002");//营销方式满减
            param.put("order", true);
            param.put("fuzzy", true);
            if (null != param.get("list")) {
                param.remove("list");
            }
            param.put("avgFlag", "1");//加入均摊标识
        }

        return pmPromotionService.queryPromotionPage(param);
    }

    /*商城营销-满减活动查询*/
    @RequestMapping(value = {"queryPromotionFullDecrementPageByBusListForSearch.json"}, name = "商城营销-查询")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionFullDecrementPageByBusListForSearch(HttpServletRequest request ) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getUserSession(request).getUserPcode());
            param.put("pbCode", "B002");//营销方式满减
            param.put("order", true);
            param.put("fuzzy", true);
            if (null != param.get("list")) {
                param.remove("list");
            }
            param.put("avgFlag", "1");//加入均摊标识
        }

        return pmPromotionService.queryPromotionPage(param);
    }
/*商城营销-满减活动终止*/
    @RequestMapping(value = {"queryPromotionFullDecrementPageByBusListForStop.json"}, name = "商城营销-终止")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionFullDecrementPageByBusListForStop(HttpServletRequest request ) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getUserSession(request).getUserPcode());
            param.put("pbCode", "B002");//营销方式满减
            param.put("order", true);
            param.put("fuzzy", true);
            if (null != param.get("list")) {
                param.remove("list");
            }
            param.put("avgFlag", "1");//加入均摊标识
        }

        return pmPromotionService.queryPromotionPage(param);
    }
    /**
     * 查询 营销服务信息对象
     *
     * @param promotionId
     * @return
     */
    @RequestMapping(value = {"getPromotionFullDecrementByBus.json"}, name = "获取满减活动营销服务信息")
    @ResponseBody
    public PmPromotionReDomain getPromotionFullDecrementByBus(Integer promotionId) {
        return getPromotionplus(promotionId);
    }

    /**
     * 满减营销服务终止
     *
     * @param request 请求对象
     * @param promotionId ID
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = {"updatePromotionFullDecrementStateStopByBus.json"}, name = "满减营销服务终止")
    @ResponseBody
    public HtmlJsonReBean updatePromotionFullDecrementStateStopByBus(HttpServletRequest request, String promotionId) {
        UserSession userSession = getUserSession(request);
        return promotionStateStop(userSession, promotionId);
    }
    /**
     * 满减营销服务终止
     *
     * @param request 请求对象
     * @param promotionId ID
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = {"updatePromotionFullDecrementStateStopByBusEnd.json"}, name = "满减营销服务终止")
    @ResponseBody
    public HtmlJsonReBean updatePromotionFullDecrementStateStopByBusEnd(HttpServletRequest request, String promotionId) {
        if (StringUtils.isBlank(promotionId)) {
            this.logger.error(CODE + ".getPromotion", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            this.logger.error(CODE + ".updatePromotionFullDecrementStateStopByBusEnd ", "userSession is null ");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        return promotionStateStop(userSession, promotionId);
    }

    /**
     * 增加满赠活动营销服务
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = {"savePromotionFullGiftByBus.json"}, name = "增加满赠活动营销服务")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullGiftByBus(HttpServletRequest request, String paramStr) {
        return savePromotionGoodsClass(request, paramStr, null, null);
    }

    /**
     * 更新满赠活动营销服务
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = {"updatePromotionFullGiftByBus.json"}, name = "更新满赠活动营销服务")
    @ResponseBody
    public HtmlJsonReBean updatePromotionFullGiftByBus(HttpServletRequest request, String paramStr) {
        return updatePromotionPlus(request, paramStr);
    }

    /**
     * 查询满赠活动营销服务分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = {"queryPromotionFullGiftPageByBus.json"}, name = "查询满赠活动营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionFullGiftPageByBus(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getUserSession(request).getUserPcode());
            param.put("pbCode", "0001");//根据类型过滤
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return pmPromotionService.queryPromotionPage(param);
    }

    /**
     * 查询营销服务分页列表
     *
     * @param request
     * @param param
     * @return
     */
    private SupQueryResult<PmPromotionReDomain> queryPromotionPageByBus(HttpServletRequest request, Map<String, Object> param) {
        String exportFlag = (null == param  || null == param.get("exportFlag")) ? "false": (String) param.get("exportFlag");
        String excelTemplate = (null == param  || null == param.get("excelTemplate")) ? "": (String) param.get("excelTemplate");
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            UserSession userSession = getUserSession(request);
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<>();
            if("promotionDiscount".equals(excelTemplate)){
                infoMap.put("headMap", ExcelExportTemplate.covertPromotionDiscountExcelParam());
            }else if ("promotionPreference".equals(excelTemplate)){
                infoMap.put("headMap", ExcelExportTemplate.covertPromotionPreferenceExcelParam());
            }else if ("promotionEnvelope".equals(excelTemplate)){
                infoMap.put("headMap", ExcelExportTemplate.covertPromotionEnvelopeExcelParam());
            }
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", null == param.get("fileName") ? "营销导出" : (String) param.get("fileName"));
            this.logger.info(CODE + ".promotionPage.1111", param + "=:=" + infoMap);
            try {
                exportComExcel(request, param, infoMap, "pm.PmPromotion.queryPromotionPage",excelTemplate);
            } catch (Exception e) {
                this.logger.error(CODE + ".promotionPage.exportExcel", "导出异常！", e);
            }
            return null;
        }
        SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQueryResult = pmPromotionService.queryPromotionPage(param);
        String gmvFlag = (null == param  || null == param.get("gmvFlag")) ? "false": (String) param.get("gmvFlag");
        Boolean gmvFlagB = Boolean.valueOf(gmvFlag);
        if(gmvFlagB){
            if(null != pmPromotionReDomainSupQueryResult && ListUtil.isNotEmpty(pmPromotionReDomainSupQueryResult.getList())){
                for(PmPromotionReDomain pmPromotionReDomain:pmPromotionReDomainSupQueryResult.getList()){
                    //优惠券查询领取未领取条数
                    String promotionCode = pmPromotionReDomain.getPromotionCode();
                    String tenantCode = pmPromotionReDomain.getTenantCode();
                    Map<String, Object> parMap = new HashMap<>();
                    parMap.put("promotionCode",promotionCode);
                    parMap.put("tenantCode",tenantCode);
                    parMap.put("dataState",1);
                    parMap.put("endRow",1);
                    parMap.put("page",1);
                    parMap.put("startRow",0);
                    parMap.put("rows",1);
                    parMap.put("pageSize",1);
                    pmPromotionReDomain.setWoTotal(pmUserCouponsendService.queryuserCouponsendPage(parMap).getTotal());
                    parMap.put("dataState",0);
                    pmPromotionReDomain.setNotWoTotal(pmUserCouponsendService.queryuserCouponsendPage(parMap).getTotal());
                }
            }
        }
        return pmPromotionReDomainSupQueryResult;
    }

    /**
     * 营销保存
     *
     * @param request
     * @param paramStr
     * @param memberCode
     * @return
     */
    protected HtmlJsonReBean savePromotionSeckill(HttpServletRequest request, String paramStr, String channelCode, String memberCode,String pbCode) {
        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".savePromotionPlus", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".savePromotionPlus", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PmPromotionDomain promotionDomain = (PmPromotionDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);
        if (null == promotionDomain) {
            this.logger.error(CODE + ".savePromotionPlus", "promotionDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");

        }
        //传入pbCode 决定营销类型
        promotionDomain.setPbCode(pbCode);

        String saveMemberCode = userSession.getUserPcode(); //供应商编码
        String saveMemberName = userSession.getMerberCompname(); //供应商名称
        if (StringUtils.isNotBlank(channelCode)) {//分销指定id
            List<PmPromotionDisDomain> pmPromotionDisLists = promotionDomain.getPmPromotionDisList();
            if (null == pmPromotionDisLists) {
                pmPromotionDisLists = new ArrayList<>();
                promotionDomain.setPmPromotionDisList(pmPromotionDisLists);
            }
            PmPromotionDisDomain pmPromotionDisDomain = new PmPromotionDisDomain();
            pmPromotionDisDomain.setMemberCode(saveMemberCode);
            pmPromotionDisDomain.setMemberName(saveMemberName);
            pmPromotionDisLists.add(pmPromotionDisDomain);
        }

        if (StringUtils.isNotBlank(memberCode)) {//供应商指定id
            List<PmPromotionSupDomain> pmPromotionSupDomains = promotionDomain.getPmPromotionSupList();
            if (null == pmPromotionSupDomains) {
                pmPromotionSupDomains = new ArrayList<>();
                promotionDomain.setPmPromotionSupList(pmPromotionSupDomains);
            }
            PmPromotionSupDomain pmPromotionSupDomain = new PmPromotionSupDomain();
            //加入到指定供应商列表
            pmPromotionSupDomain.setPpsupMemcode(saveMemberCode);
            pmPromotionSupDomain.setPpsupName(saveMemberName);
            pmPromotionSupDomains.add(pmPromotionSupDomain);
        }
        promotionDomain.setAppmanageIcode(getProappCode(request));
        promotionDomain.setTenantCode(getTenantCode(request));
        promotionDomain.setMemberCode(saveMemberCode);
        promotionDomain.setMemberName(saveMemberName);  //供应商赋值
        //保存时清空主键和编码
        promotionDomain.setPromotionId(null);
        promotionDomain.setPromotionCode(null);
        promotionDomain.setGoodsClass(BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        promotionDomain.setChannelCode(BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        promotionDomain.setChannelName(getChannelName(promotionDomain.getChannelCode(), request));
        List<PmPromotionRangelistDomain> pmPromotionRangeList = promotionDomain.getPmPromotionRangeList();
        if (ListUtil.isNotEmpty(pmPromotionRangeList)) {
            promotionDomain.setCouponOnceNums(pmPromotionRangeList.get(0).getDiscountAmount());
        }
        return pmPromotionService.savePromotion(promotionDomain);
    }

    /**
     * 团购活动保存逻辑
     *
     * @param request
     * @param paramStr
     * @param channelCode
     * @param memberCode
     * @return
     */
    private HtmlJsonReBean savePromotionGroupBuy(HttpServletRequest request, String paramStr, String channelCode, String memberCode) {
        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".savePromotion", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".savePromotion", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PmPromotionDomain promotionDomain = (PmPromotionDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);
        if (StringUtils.isNotBlank(channelCode)) {//分销指定id
            List<PmPromotionDisDomain> pmPromotionDisLists = new ArrayList<>();
            PmPromotionDisDomain pmPromotionDisDomain = new PmPromotionDisDomain();
            pmPromotionDisDomain.setChannelCode(getChannelByMem(userSession.getUserPcode(), request));
            pmPromotionDisDomain.setChannelName(userSession.getUserName());
            pmPromotionDisDomain.setMemberCode(userSession.getUserPcode());
            pmPromotionDisDomain.setMemberName(userSession.getUserName());
            pmPromotionDisLists.add(pmPromotionDisDomain);
            promotionDomain.setPmPromotionDisList(pmPromotionDisLists);
        }
        if (StringUtils.isNotBlank(memberCode)) {//供应商指定id
            List<PmPromotionMemDomain> pmPromotionMemlists = new ArrayList<>();
            PmPromotionMemDomain pmPromotionMemDomain = new PmPromotionMemDomain();
            pmPromotionMemDomain.setMemberCode(userSession.getUserPcode());
            pmPromotionMemDomain.setMemberName(userSession.getUserName());
            pmPromotionMemlists.add(pmPromotionMemDomain);
            promotionDomain.setPmPromotionMemList(pmPromotionMemlists);
        }
        promotionDomain.setTenantCode(getTenantCode(request));
        promotionDomain.setMemberCode(userSession.getUserPcode());
        promotionDomain.setMemberName(userSession.getMerberCompname());  //供应商赋值
        promotionDomain.setAppmanageIcode(getProappCode(request));
        promotionDomain.setGoodsClass(BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        promotionDomain.setChannelCode(BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        promotionDomain.setChannelName(getChannelName(promotionDomain.getChannelCode(), request));
        List<PmPromotionRangelistDomain> pmPromotionRangeList = promotionDomain.getPmPromotionRangeList();
        if (ListUtil.isNotEmpty(pmPromotionRangeList)) {
            promotionDomain.setCouponOnceNums(pmPromotionRangeList.get(0).getDiscountAmount());
        }
        // 团购判断是否为限时折扣 如果限时折扣则promotiontype为1
        if("0008".equals(promotionDomain.getPbCode())&&1==promotionDomain.getPromotionOkconf().intValue()){
            promotionDomain.setPromotionType("1");
        }
        return pmPromotionService.savePromotion(promotionDomain);
    }

    /**
     * 查询 营销服务信息对象
     *
     * @param promotionId
     * @return
     */
    @RequestMapping(value = {"getPromotionFullGiftByBus.json"}, name = "获取满赠活动营销服务信息")
    @ResponseBody
    public PmPromotionReDomain getPromotionFullGiftByBus(Integer promotionId) {
        return getPromotionplus(promotionId);
    }


    /**
     * 满赠营销服务终止
     *
     * @param request 请求对象
     * @param promotionId ID
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = {"updatePromotionFullGiftStateStopByBus.json"}, name = "满赠营销服务终止")
    @ResponseBody
    public HtmlJsonReBean updatePromotionFullGiftStateStopByBus(HttpServletRequest request, String promotionId) {
        UserSession userSession = getUserSession(request);
        return promotionStateStop(userSession, promotionId);
    }


    /**
     * 增加满折活动营销服务
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = {"savePromotionFullFoldingByBus.json"}, name = "增加满折活动营销服务")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullFoldingByBus(HttpServletRequest request, String paramStr) {
        return savePromotionGoodsClass(request, paramStr, null, null);
    }

    /**
     * 增加满折活动营销服务
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = {"savePromotionFullFoldingByBusData.json"}, name = "增加满折活动营销服务")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullFoldingByBusData(HttpServletRequest request, String paramStr) {
        return savePromotionGoodsClass(request, paramStr, null, null);
    }

    /**
     * 更新满折活动营销服务
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = {"updatePromotionFullFoldingByBus.json"}, name = "更新满折活动营销服务")
    @ResponseBody
    public HtmlJsonReBean updatePromotionFullFoldingByBus(HttpServletRequest request, String paramStr) {
        return updatePromotionPlus(request, paramStr);
    }

    /**
     * 查询满折活动营销服务分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = {"queryPromotionFullFoldingPageByBus.json"}, name = "查询满折活动营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionFullFoldingPageByBus(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getUserSession(request).getUserPcode());
            param.put("pbCode", "B006");//营销方式满折
            param.put("order", true);
            param.put("fuzzy", true);
            if (null != param.get("list")) {
                param.remove("list");
            }
            param.put("avgFlag", "1");//加入均摊标识
        }

        return pmPromotionService.queryPromotionPage(param);
    }
    /**
     * Same query as queryPromotionFullFoldingPageByBus.
     */
    @RequestMapping(value = {"queryPromotionFullFoldingPageByBusList.json"}, name = "查询满折活动营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionFullFoldingPageByBusList(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getUserSession(request).getUserPcode());
            param.put("pbCode", "B006");//营销方式满折
            param.put("order", true);
            param.put("fuzzy", true);
            if (null != param.get("list")) {
                param.remove("list");
            }
            param.put("avgFlag", "1");//加入均摊标识
        }

        return pmPromotionService.queryPromotionPage(param);
    }

    /**
     * 查询 营销服务信息对象
     *
     * @param promotionId
     * @return
     */
    @RequestMapping(value = {"getPromotionFullFoldingByBus.json"}, name = "获取满折活动营销服务信息")
    @ResponseBody
    public PmPromotionReDomain getPromotionFullFoldingByBus(Integer promotionId) {
        return getPromotionplus(promotionId);
    }

	/**
	 * Same stop transition as updatePromotionStateStop.
	 */
	@ResponseBody
	@RequestMapping(value = "updatePromotionFullFoldingStateStopByBus.json", name = "满折营销服务终止")
	public HtmlJsonReBean updatePromotionFullFoldingStateStopByBus(HttpServletRequest request, String promotionId) {
		UserSession userSession = getUserSession(request);
		return promotionStateStop(userSession, promotionId);
	}

	/**
	 * Same stop transition as updatePromotionStateStop.
	 */
	@ResponseBody
	@RequestMapping(value = "updatePromotionFullFoldingStateStopByBusData.json", name = "满折营销服务终止")
	public HtmlJsonReBean updatePromotionFullFoldingStateStopByBusData(HttpServletRequest request, String promotionId) {
		UserSession userSession = getUserSession(request);
		return promotionStateStop(userSession, promotionId);
	}
	
	/**
	 * pbCode "B0003" is forced on the payload before saving.
	 */
	@ResponseBody
	@RequestMapping(value = "savePromotionFullVoucherByBus.json", name = "增加代金券活动营销服务")
	public HtmlJsonReBean savePromotionFullVoucherByBus(HttpServletRequest request, String paramStr) {
	    return savePromotionGoodsClass(request, paramStr, null, null, "B0003");
	}
	
	
    /**
     * Same call as savePromotionFullVoucherByBus.
     */
    @ResponseBody
    @RequestMapping(value = "savePromotionFullVoucherByBusData.json", name = "增加代金券活动营销服务")
    public HtmlJsonReBean savePromotionFullVoucherByBusData(HttpServletRequest request, String paramStr) {
        return savePromotionGoodsClass(request, paramStr, null, null, "B0003");
    }

	/**
	 * Same edit path as updatePromotion.
	 */
	@ResponseBody
	@RequestMapping(value = "updatePromotionFullVoucherByBus.json", name = "更新代金券活动营销服务")
	public HtmlJsonReBean updatePromotionFullVoucherByBus(HttpServletRequest request, String paramStr) {
		return updatePromotionPlus(request, paramStr);
	}

	/**
	 * Member-scoped list of pbCode "B0003" with "list" removed and avgFlag "1".
	 */
	@ResponseBody
	@RequestMapping(value = "queryPromotionFullVoucherPageByBus.json", name = "查询代金券活动营销服务分页列表")
	public SupQueryResult<PmPromotionReDomain> queryPromotionFullVoucherPageByBus(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("memberCode", getUserSession(request).getUserPcode());
			param.put("pbCode", "B0003");
			param.put("order", true);// 倒序
			param.put("fuzzy", true);// 模糊查询
			if (null != param.get("list"))
				param.remove("list");
			param.put("avgFlag", "1");
		}
		return pmPromotionService.queryPromotionPage(param);
	}

    /**
     * Same query as queryPromotionFullVoucherPageByBus.
     */
    @ResponseBody
    @RequestMapping(value = "queryPromotionFullVoucherPageByBusList.json", name = "查询代金券活动营销服务分页列表")
    public SupQueryResult<PmPromotionReDomain> queryPromotionFullVoucherPageByBusList(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getUserSession(request).getUserPcode());
            param.put("pbCode", "B0003");
            param.put("order", true);// 倒序
            param.put("fuzzy", true);// 模糊查询
            if (null != param.get("list"))
                param.remove("list");
            param.put("avgFlag", "1");
        }
        return pmPromotionService.queryPromotionPage(param);
    }
	
	/**
	 * Id-only read with no session check.
	 */
	@ResponseBody
	@RequestMapping(value = "getPromotionFullVoucherByBus.json", name = "获取代金券活动营销服务信息")
	public PmPromotionReDomain getPromotionFullVoucherByBus(Integer promotionId) {
		return getPromotionplus(promotionId);
	}
	
    /**
     * Session-checked read, identical in effect to getPromotion.
     */
    @ResponseBody
    @RequestMapping(value = "getPromotionFullVoucherByBusInfo.json", name = "获取代金券活动营销服务信息")
    public PmPromotionReDomain getPromotionFullVoucherByBusInfo(HttpServletRequest request,Integer promotionId) {
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".getPromotionFullVoucherByBusInfo", " userSession is null ");
            return null;
        }
        return getPromotionplus(userSession.getUserPcode(), promotionId);
    }

	/**
	 * Same stop transition as updatePromotionStateStop.
	 */
	@ResponseBody
	@RequestMapping(value = "updatePromotionFullVoucherStateStopByBus.json", name = "代金券营销服务终止")
	public HtmlJsonReBean updatePromotionFullVoucherStateStopByBus(HttpServletRequest request, String promotionId) {
		UserSession userSession = getUserSession(request);
        return promotionStateStop(userSession, promotionId);
	}
	
    /**
     * Same stop transition as updatePromotionStateStop.
     */
    @ResponseBody
    @RequestMapping(value = "updatePromotionFullVoucherStateStopByBusData.json", name = "代金券营销服务终止")
    public HtmlJsonReBean updatePromotionFullVoucherStateStopByBusData(HttpServletRequest request, String promotionId) {
        UserSession userSession = getUserSession(request);
        return promotionStateStop(userSession, promotionId);
    }
	
	/**
	 * Saves through savePromotionSeckill with pbCode "0007" and neither flag set, so no channel or
	 * supplier rows are appended.
	 */
	@ResponseBody
	@RequestMapping(value = "savePromotionSeckillByBus.json", name = "增加秒杀营销")
	public HtmlJsonReBean savePromotionSeckillByBus(HttpServletRequest request, String paramStr) {
	    return savePromotionSeckill(request, paramStr, null, null, "0007");
	}

	/**
	 * Member-scoped list of pbCode "0007" with "list" removed and avgFlag "1".
	 */
	@ResponseBody
	@RequestMapping(value = "queryPromotionSeckillPageByBus.json", name = "查询秒杀活动营销服务分页列表")
	public SupQueryResult<PmPromotionReDomain> queryPromotionSeckillPageByBus(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("memberCode", getUserSession(request).getUserPcode());
			param.put("pbCode", "0007");
			param.put("order", true);// 倒序
			param.put("fuzzy", true);// 模糊查询
			if (null != param.get("list"))
				param.remove("list");
			param.put("avgFlag", "1");
		}
		return pmPromotionService.queryPromotionPage(param);
	}
	
	/**
	 * Id-only read with no session check.
	 */
	@ResponseBody
	@RequestMapping(value = "getPromotionSeckillByBus.json", name = "获取秒杀活动营销服务信息")
	public PmPromotionReDomain getPromotionSeckillByBus(Integer promotionId) {
		return getPromotionplus(promotionId);
	}

	/**
	 * Same stop transition as updatePromotionStateStop.
	 */
	@ResponseBody
	@RequestMapping(value = "updatePromotionSeckillStateStopByBus.json", name = "秒杀营销服务终止")
	public HtmlJsonReBean updatePromotionSeckillStateStopByBus(HttpServletRequest request, String promotionId) {
		UserSession userSession = getUserSession(request);
        return promotionStateStop(userSession, promotionId);
	}

	/**
	 * Saves through savePromotionGroupBuy with neither flag set.
	 */
	@ResponseBody
	@RequestMapping(value = "savePromotionGroupBuyByBusData.json", name = "增加团购营销")
	public HtmlJsonReBean savePromotionGroupBuyByBusData(HttpServletRequest request, String paramStr) {
	    return savePromotionGroupBuy(request, paramStr, null, null);
	}
    /**
     * Same call as savePromotionGroupBuyByBusData.
     */
    @ResponseBody
    @RequestMapping(value = "savePromotionGroupBuyByBus.json", name = "增加团购营销")
    public HtmlJsonReBean savePromotionGroupBuyByBus(HttpServletRequest request, String paramStr) {
        return savePromotionGroupBuy(request, paramStr, null, null);
    }
	/**
	 * Member-scoped list of pbCode "0008" with "list" removed and avgFlag "1".
	 */
	@ResponseBody
	@RequestMapping(value = "queryPromotionGroupBuyPageByBus.json", name = "查询团购活动营销服务分页列表")
	public SupQueryResult<PmPromotionReDomain> queryPromotionGroupBuyPageByBus(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("memberCode", getUserSession(request).getUserPcode());
			param.put("pbCode", "0008");
			param.put("order", true);// 倒序
			param.put("fuzzy", true);// 模糊查询
			if (null != param.get("list"))
				param.remove("list");
			param.put("avgFlag", "1");
		}
		return pmPromotionService.queryPromotionPage(param);
	}
    /**
     * Same query as queryPromotionGroupBuyPageByBus.
     */
    @ResponseBody
    @RequestMapping(value = "queryPromotionGroupBuyPageByBusList.json", name = "查询团购活动营销服务分页列表")
    public SupQueryResult<PmPromotionReDomain> queryPromotionGroupBuyPageByBusList(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getUserSession(request).getUserPcode());
            param.put("pbCode", "0008");
            param.put("order", true);// 倒序
            param.put("fuzzy", true);// 模糊查询
            if (null != param.get("list"))
                param.remove("list");
            param.put("avgFlag", "1");
        }
        return pmPromotionService.queryPromotionPage(param);
    }
	/**
	 * Id-only read with no session check.
	 */
	@ResponseBody
	@RequestMapping(value = "getPromotionGroupBuyByBus.json", name = "获取团购活动营销服务信息")
	public PmPromotionReDomain getPromotionGroupBuyByBus(Integer promotionId) {
		return getPromotionplus(promotionId);
	}
	
	/**
	 * Session-checked read, identical in effect to getPromotion.
	 */
	@ResponseBody
	@RequestMapping(value = "getPromotionGroupBuyByBusInfo.json", name = "获取团购活动营销服务信息")
	public PmPromotionReDomain getPromotionGroupBuyByBusInfo(HttpServletRequest request,Integer promotionId) {
	    UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".getPromotionGroupBuyByBusInfo", "userSession is null");
            return null;
        }
        return getPromotionplus(userSession.getUserPcode(), promotionId);
	}

	/**
	 * Same stop transition as updatePromotionStateStop.
	 */
	@ResponseBody
	@RequestMapping(value = "updatePromotionGroupBuyStateStopByBus.json", name = "团购营销服务终止")
	public HtmlJsonReBean updatePromotionGroupBuyStateStopByBus(HttpServletRequest request, String promotionId) {
	    UserSession userSession = getUserSession(request);
        return promotionStateStop(userSession, promotionId);
	}
	
	/**
	 * No member filter is added, so this lists whatever the request's own parameters allow, with
	 * the same export and gmvFlag handling.
	 */
	@ResponseBody
	@RequestMapping(value = "queryPromotionAllPageByBus.json", name = "查询所有用户营销活动")
	public SupQueryResult<PmPromotionReDomain> queryPromotionAllPageByBus(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		param.put("order", true);// 倒序
		param.put("fuzzy", true);// 模糊查询
		return queryPromotionPageByBus(request, param);
	}

	/**
	 * Adds the session's member code when logged in; without a session the query runs unscoped.
	 */
	@ResponseBody
	@RequestMapping(value = "queryPromotionMemPageByBus.json", name = "查询用户营销活动")
	public SupQueryResult<PmPromotionReDomain> queryPromotionMemPageByBus(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		if (null != userSession) {
            param.put("memberCode", userSession.getUserPcode());
        }
		param.put("order", true);// 倒序
		param.put("fuzzy", true);// 模糊查询
		return queryPromotionPageByBus(request, param);
	}
	
	   /**
	    * Same query as queryPromotionMemPageByBus.
	    */
	   @ResponseBody
	   @RequestMapping(value = "queryPromotionMemPageByBusList.json", name = "查询用户营销活动")
	   public SupQueryResult<PmPromotionReDomain> queryPromotionMemPageByBusList(HttpServletRequest request) {
	        Map<String, Object> param = assemMapParam(request);
	        UserSession userSession = getUserSession(request);
	        if (null != userSession) {
	            param.put("memberCode", userSession.getUserPcode());
	        }
	        param.put("order", true);// 倒序
	        param.put("fuzzy", true);// 模糊查询
	        return queryPromotionPageByBus(request, param);
	    }

	/**
	 * The strictest approval: needs a session with a Pcode, an existing promotion whose stored
	 * state is exactly 0, and an end time that passes the check before asking for state 4 from 0.
	 */
	@ResponseBody
	@RequestMapping(value = "updatePromotionStateAuditByBus.json", name = "审核营销服务通过")
	public HtmlJsonReBean updatePromotionStateAuditByBus(HttpServletRequest request, String promotionId, String memo) {
		if (StringUtils.isBlank(promotionId)) {
			logger.error(CODE + ".updatePromotionStateAuditByBus", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
		}
		
		UserSession userSession = getUserSession(request);
		if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
			logger.error(CODE + ".updatePromotionStateAuditByBus", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户不存在");
		}
		PmPromotionReDomain promotion = pmPromotionService.getPromotion(Integer.valueOf(promotionId));
		if (null == promotion)
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "营销活动不存在");
		
		// A null or non-zero state is rejected, and the message includes the stored value.
		if ( null == promotion.getDataState() || promotion.getDataState().intValue() != 0)
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "营销活动状态错误" + promotion.getDataState());
		
		Date nowDate = new Date();
		if (DateUtils.compareDate(promotion.getPromotionEndtime(), nowDate) >= 0) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "营销活动已结束");
		}
		return pmPromotionService.updatePromotionState(userSession, Integer.valueOf(promotionId),
		        4, 0, null);
	}
	
    /**
     * Checks existence and end time like updatePromotionStateAudit, but not the session or the
     * stored state.
     */
    @ResponseBody
    @RequestMapping(value = "updatePromotionStateAuditByBusDataInfo.json", name = "审核营销服务通过")
    public HtmlJsonReBean updatePromotionStateAuditByBusDataInfo(HttpServletRequest request, String promotionId, String memo) {
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".updatePromotionStateAuditByBus", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PmPromotionReDomain promotion = pmPromotionService.getPromotion(Integer.valueOf(promotionId));
        if (null == promotion)
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "promotion is null");
        Date nowDate = new Date();
        if (DateUtils.compareDate(promotion.getPromotionEndtime(), nowDate) >= 0)
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "活动已结束");
        UserSession userSession = getUserSession(request);
        return pmPromotionService.updatePromotionState(userSession, Integer.valueOf(promotionId),
                4, 0, null);
    }

    /**
     * Rejects with a remark, target 5 from expected 0, after logging the id, the reviewer's user
     * name and code, and the remark at info level.
     */
    @ResponseBody
    @RequestMapping(value = "updatePromotionStateNoAuditByBus.json", name = "审核营销服务拒绝")
    public HtmlJsonReBean updatePromotionStateNoAuditByBus(HttpServletRequest request, String promotionId,
                                                           String promotionAuremark) {
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".updatePromotionStateNoAudit", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        
        logger.info("----------------------------------------------------------------------------");
        logger.info("promotionId："+ promotionId);
        logger.info("\u5ba1\u6838\u8425\u9500\u670d\u52a1\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014>\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300buserName\uff1a"+ userSession.getUserName() + "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014>>>>>>>>>>userCode\uff1a"+userSession.getUserCode());
        logger.info("promotionAuremark："+ promotionAuremark);
        logger.info("----------------------------------------------------------------------------");
        
        return pmPromotionService.updatePromotionState(userSession, Integer.valueOf(promotionId),
                5, 0, promotionAuremark);
    }
	
    /**
     * Same rejection and logging as updatePromotionStateNoAuditByBus under a separate mapping.
     */
    @ResponseBody
    @RequestMapping(value = "updatePromotionStateNoAuditByBusyyd.json", name = "审核营销服务拒绝-运营端")
    public HtmlJsonReBean updatePromotionStateNoAuditByBusyyd(HttpServletRequest request, String promotionId,
                                                           String promotionAuremark) {
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".updatePromotionStateNoAudit", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        
        logger.info("----------------------------------------------------------------------------");
        logger.info("promotionId："+ promotionId);
        logger.info("\u5ba1\u6838\u8425\u9500\u670d\u52a1\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014>\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300buserName\uff1a"+ userSession.getUserName() + "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014>>>>>>>>>>userCode\uff1a"+userSession.getUserCode());
        logger.info("promotionAuremark："+ promotionAuremark);
        logger.info("----------------------------------------------------------------------------");
        
        return pmPromotionService.updatePromotionState(userSession, Integer.valueOf(promotionId),
                5, 0, promotionAuremark);
    }



}
