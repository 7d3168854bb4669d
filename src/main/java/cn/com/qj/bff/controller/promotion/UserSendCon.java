/*
 * Serves JSON endpoints for manual coupon send orders: read, update, delete, paged query, state
 * changes, creation, approval or refusal, recovery of unused coupons, and per-promotion
 * statistics. Most endpoints check one parameter, take the tenant code from the request and hand
 * off to the send-order or user-coupon service. Creation looks up the promotion by code, fills the
 * order from it and from the session, and saves it. When the resolved review flag is false, it
 * then re-reads the saved order and issues coupons to each recipient at once. Approval does the
 * same issuing for a pending order and then marks it approved. Both paths send every single coupon
 * through saveUsercoupon, which checks the session and the cached promotion quota and builds the
 * request for savePromotionUser.
 */
package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmCheckBean;
import cn.com.qj.bff.domain.pm.PmPromotionInDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.PmUserBean;
import cn.com.qj.bff.domain.pm.PmUserCouponDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.domain.pm.PmUserSendDomain;
import cn.com.qj.bff.domain.pm.PmUserSendReDomain;
import cn.com.qj.bff.domain.pm.PmUserSendlistDomain;
import cn.com.qj.bff.domain.pm.UserBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.pm.PmUserCouponService;
import cn.com.qj.bff.service.pm.PmUserSendService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 用户优惠券手工发送
 */
@Controller
@RequestMapping(value = "/web/pm/userSend", name = "用户优惠券手工发送")
public class UserSendCon  extends SpringmvcController {
    /**
     * Prefix for the log keys written by each endpoint.
     */
    private static String CODE = "pm.userSend.con";

    @Autowired
    private PmUserSendService pmUserSendService;
    @Autowired
    PmUserCouponService pmUserCouponService;
    @Autowired
    PmPromotionService pmPromotionService;
    
    @Autowired
    UserService userService;

    @Override
    protected String getContext() {
        return "userSend";
    }

    /**
     * 获取 用户优惠券手工发送
     */
    @RequestMapping(value = "getUserSend.json", name = "获取用户优惠券手工发送信息")
    @ResponseBody
    public PmUserSendReDomain getUserSend(Integer pmUserSendId) {
        // A missing id returns a null response body instead of an error bean.
        if (StringUtils.isBlank(pmUserSendId)) {
            logger.error(CODE + ".getUserSend", "param is null");
            return null;
        }
        return pmUserSendService.getuserSend(pmUserSendId);
    }

    /**
     * 更新 用户优惠券手工发送
     */
    @RequestMapping(value = "updateUserSend.json", name = "更新用户优惠券手工发送")
    @ResponseBody
    public HtmlJsonReBean updateUserSend(HttpServletRequest request, PmUserSendDomain pmUserSendDomain) {
        if (null == pmUserSendDomain) {
            logger.error(CODE + ".updateUserSend", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //数据租户
        pmUserSendDomain.setTenantCode(getTenantCode(request));
        // The tenant code was overwritten from the request just above, so any tenantCode sent by
        // the client does not reach the update.
        return pmUserSendService.updateuserSend(pmUserSendDomain);
    }

    /**
     * 删除 用户优惠券手工发送
     */
    @RequestMapping(value = "deleteUserSend.json", name = "删除用户优惠券手工发送")
    @ResponseBody
    public HtmlJsonReBean deleteUserSend(Integer pmUserSendId) {
        if (StringUtils.isBlank(pmUserSendId)) {
            logger.error(CODE + ".deleteUserSend", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pmUserSendService.deleteuserSend(pmUserSendId);
    }

    /**
     * 查询用户优惠券手工发送分页列表
     */
    @RequestMapping(value = "queryUserSendPage.json", name = "查询用户优惠券手工发送分页列表")
    @ResponseBody
    public SupQueryResult<PmUserSendReDomain> queryUserSendPage(HttpServletRequest request) {
        // The query map is built from the request; if it is null it is passed to the service
        // unchanged, without the extra keys below.
        Map<String, Object> param = assemMapMemberParam(request);
        //未指定开始时间时只查未结束的
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // Only when both begin-time bounds are absent is the end-time lower bound added, as
            // today's date in yyyy-MM-dd form; sending either discBegintimeQstart or
            // discBegintimeQend turns this default off.
            if (!param.containsKey("discBegintimeQend") && !param.containsKey("discBegintimeQstart")) {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                param.put("discEndtimeQstart", df.format(new Date()));
            }
        }
        return pmUserSendService.queryuserSendPage(param);
    }

    /**
     * 更新 用户优惠券手工发送状态
     */
    @RequestMapping(value = "updateUserSendState.json", name = "更新用户优惠券手工发送状态")
    @ResponseBody
    public HtmlJsonReBean updateUserSendState(String pmUserSendId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(pmUserSendId)) {
            logger.error(CODE + ".updateUserSendState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id arrives as text, so non-numeric input throws NumberFormatException here; the null
        // map means no extra fields go with the state change.
        return pmUserSendService.updateuserSendState(Integer.valueOf(pmUserSendId), dataState, oldDataState,null);
    }

    /**
     * 增加用户优惠券手工发送
     */
    @RequestMapping(value = "saveUserSend.json", name = "增加用户优惠券手工发送")
    @ResponseBody
    public HtmlJsonReBean saveUserSend(HttpServletRequest request, String pmUserSendDomainStr) {
    		Map<String,Object> param = assemMapParam(request);
    		// The request's flag is only the starting value and defaults to "false"; a cached
    		// setting found below replaces it.
    		String flag = null != param && null != param.get("flag")?(String) param.get("flag"):"false";
        //先根据租户编码查
        String newFlag=getflag(getTenantCode(request),"flag","flag");
        if (StringUtils.isBlank(newFlag)) {
        		newFlag=getflag("00000000","CouponFlag","CouponFlag");
        }
        if (StringUtils.isNotBlank(newFlag)) {
     			flag = newFlag;
     		}
        // Boolean.valueOf yields true only for "true" in any case, so any other resolved text
        // means no review and coupons are issued right after saving.
        Boolean flagStr = Boolean.valueOf(flag);
        if (StringUtils.isBlank(pmUserSendDomainStr)) {
            logger.error(CODE + ".saveUserSend", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        logger.error(CODE + ".saveUserSend.flagStr", flagStr);
        // The order, including its recipient list, is sent as one JSON string and bound into the
        // domain object.
        PmUserSendDomain pmUserSendDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(pmUserSendDomainStr, PmUserSendDomain.class);
        if (null == pmUserSendDomain){
            logger.error(CODE + ".saveUserSend", "pmUserSendDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "pmUserSendDomain is nuFVll");
        }
        UserSession userSession = getUserSession(request);
        //获取活动对象
        PmPromotionReDomain promotionByCode = pmPromotionService.getPromotionByCode(getTenantCode(request),pmUserSendDomain.getPromotionCode());
        if (null == promotionByCode){
            logger.error(CODE + ".saveUserSend", "promotionByCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "promotionByCode is nuFVll");
        }
        pmUserSendDomain.setUserSendOrgin(String.valueOf(promotionByCode.getPromotionOrgin()));
        // Both ppdCode and pbCode are filled from the promotion's pbCode.
        pmUserSendDomain.setPpdCode(promotionByCode.getPbCode());
        pmUserSendDomain.setPbCode(promotionByCode.getPbCode());
        // The creating member is the logged-in session user, not a value from the JSON.
        pmUserSendDomain.setMemberCode(userSession.getUserPcode());
        pmUserSendDomain.setMemberName(userSession.getUserName());
        pmUserSendDomain.setTenantCode(getTenantCode(request));
        pmUserSendDomain.setPromotionName(promotionByCode.getPromotionName());
        // On success the service's dataObj is used below as the new order's userSendCode.
        HtmlJsonReBean htmlJsonReBean = pmUserSendService.saveuserSend(pmUserSendDomain);
        // 没有审核的情况 新增 后自动审核
        if (!flagStr && null != htmlJsonReBean && htmlJsonReBean.isSuccess() && null != htmlJsonReBean.getDataObj()){
            Map<String, Object> map = new HashMap<>();
            map.put("userSendCode",htmlJsonReBean.getDataObj());
            map.put("tenantCode",getTenantCode(request));
            // The order is read back by its code and tenant so the stored recipient list is used;
            // only the first row is taken.
            SupQueryResult<PmUserSendReDomain> pmUserSendReDomainSupQueryResult = pmUserSendService.queryuserSendPage(map);
            logger.error(CODE + ".saveUserSend", JsonUtil.buildNormalBinder().toJson(pmUserSendReDomainSupQueryResult));
            if (ListUtil.isNotEmpty(pmUserSendReDomainSupQueryResult.getList())){
                PmUserSendReDomain pmUserSendReDomain = pmUserSendReDomainSupQueryResult.getList().get(0);
                //赠送优惠券
                for (PmUserSendlistDomain pmUserSendlistDomain: pmUserSendReDomain.getPmUserSendlistList()) {
                		Integer couponOnceNumso=null;
                		if(null!=pmUserSendlistDomain.getUserSendOcode2()) {
                			couponOnceNumso = Integer.parseInt(pmUserSendlistDomain.getUserSendOcode2());
                		}else {
                			couponOnceNumso=pmUserSendReDomain.getCouponOnceNumso();
                		}
                        logger.info(CODE + ".couponOnceNumso",JsonUtil.buildNormalBinder().toJson(couponOnceNumso));
                        for (int i = 0; i < couponOnceNumso; i++) {
                            PmUserCouponDomain pmUserCouponDomain = new PmUserCouponDomain();
                            pmUserCouponDomain.setPromotionCode(pmUserSendReDomain.getPromotionCode());
                            pmUserCouponDomain.setTenantCode(pmUserSendReDomain.getTenantCode());
                            pmUserCouponDomain.setMemberBcode(pmUserSendlistDomain.getMemberBcode());
                            pmUserCouponDomain.setMemberBname(pmUserSendlistDomain.getMemberBname());
                            pmUserCouponDomain.setChannelCode(pmUserSendReDomain.getChannelCode());
                            pmUserCouponDomain.setChannelName(pmUserSendReDomain.getChannelName());
                            pmUserCouponDomain.setUserName(pmUserSendlistDomain.getUserName());
                            //优惠金额
                            if (null != pmUserSendlistDomain.getUserSendNum()){
                                pmUserCouponDomain.setDiscAmount(pmUserSendlistDomain.getUserSendNum());
                            }
                            if (null != pmUserSendlistDomain.getUserSendOcode()){
                                pmUserCouponDomain.setDiscStart(new BigDecimal(pmUserSendlistDomain.getUserSendOcode()));
                            }
                            if (null != pmUserSendlistDomain.getUserSendOcode1()){
                                pmUserCouponDomain.setDiscEnd(new BigDecimal(pmUserSendlistDomain.getUserSendOcode1()));
                            }
                            //发送单编码
                            pmUserCouponDomain.setPromotionActcode(pmUserSendReDomain.getUserSendCode());
                            // The first failed coupon ends the request with its error; the saved
                            // order and any coupons already issued are not undone by this method.
                            HtmlJsonReBean couponReBean = saveUsercoupon(request,pmUserCouponDomain);
                            if (null != couponReBean && !couponReBean.isSuccess()) {
                                return couponReBean;
                            }
                        }
                }
            }
        }

        // A failed save is returned as is; otherwise a new default bean is returned, without the
        // new order code.
        if (null != htmlJsonReBean && !htmlJsonReBean.isSuccess()) {
            return htmlJsonReBean;
        }
        return new HtmlJsonReBean();
    }
    
    /**
     * Reads a setting from the distributed cache map "DdFalgSetting-key" under "tenant-type-code",
     * e.g. tenant T with "flag","flag" gives key "T-flag-flag". Returns null when any part is
     * blank.
     */
    public static String getflag(String tenantCode, String flagSettingType, String flagSettingCode) {
    		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) ||StringUtils.isBlank(flagSettingCode) ) {
    			return null;
    		}
    		String key = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
    		return SupDisUtil.getMap("DdFalgSetting-key",key);
    }

    /**
     * 回收用户优惠券手工发送
     */
    @RequestMapping(value = "updateUserSendRecovery.json", name = "回收用户优惠券手工发送")
    @ResponseBody
    public HtmlJsonReBean updateUserSendRecovery(HttpServletRequest request,String promotionCode) {
        // Marks every coupon of the promotion in the caller's tenant that the query returns in
        // state 0 as state 2, passing 0 as the expected old state. Each update result is ignored
        // and success is always returned once the code is given.
        if (StringUtils.isBlank(promotionCode)) {
            logger.error(CODE + ".updateUserSendRecovery", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //在活动编码下 的未使用的优惠券都回收
        Map<String, Object> map = new HashMap<>();
        map.put("promotionCode",promotionCode);
        map.put("tenantCode", getTenantCode(request));
        map.put("dataState", 0);
        SupQueryResult<PmUserCouponReDomain> pmUserCouponReDomainSupQueryResult = pmUserCouponService.queryUserCouponPage(map);
        if (ListUtil.isNotEmpty(pmUserCouponReDomainSupQueryResult.getList())){
            for (PmUserCouponReDomain pmUserCouponReDomain: pmUserCouponReDomainSupQueryResult.getList()) {
                pmUserCouponService.updateUserCouponStateByCode(pmUserCouponReDomain.getTenantCode(),pmUserCouponReDomain.getUsercouponCode(), 2, 0);
            }
        }
        return new HtmlJsonReBean();
    }

    /**
     * 优惠券统计手工发送的张数
     */
    @RequestMapping(value = "couponStatistics.json", name = "优惠券统计手工发送的张数")
    @ResponseBody
    public HtmlJsonReBean couponStatistics(HttpServletRequest request,String promotionCode) {
        // Reports two numbers for a promotion: "distribution" is the sum of userSendNum over its
        // send orders, and "recovery" is the count of its coupons still in state 0, the set
        // updateUserSendRecovery would reclaim. Both start as the text "0".
        if (StringUtils.isBlank(promotionCode)) {
            logger.error(CODE + ".couponStatistics", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //总共派发的 优惠券总数
        BigDecimal userSendNum = BigDecimal.ZERO;
        Map<String, Object> mapstr = new HashMap<>();
        mapstr.put("distribution","0");
        mapstr.put("recovery","0");
        Map<String, Object> map = new HashMap<>();
        map.put("promotionCode",promotionCode);
        map.put("tenantCode", getTenantCode(request));
        SupQueryResult<PmUserSendReDomain> pmUserSendReDomainSupQueryResult = pmUserSendService.queryuserSendPage(map);
        if (ListUtil.isNotEmpty(pmUserSendReDomainSupQueryResult.getList())){
            for (PmUserSendReDomain pmUserSendReDomain: pmUserSendReDomainSupQueryResult.getList()) {
                if (null != pmUserSendReDomain.getUserSendNum()){
                    // Orders with a null userSendNum are skipped. Example: 10, null and 5 give 15.
                    userSendNum = userSendNum.add(pmUserSendReDomain.getUserSendNum());
                }
            }
            //派发的优惠券多少
            mapstr.put("distribution",userSendNum);
        }
        // The same map is reused, so the coupon query filters by promotion, tenant and state 0.
        map.put("dataState", 0);
        SupQueryResult<PmUserCouponReDomain> pmUserCouponReDomainSupQueryResult = pmUserCouponService.queryUserCouponPage(map);
        if (null != pmUserCouponReDomainSupQueryResult){
            // The query's total is reported here, not the size of its list.
            mapstr.put("recovery",pmUserCouponReDomainSupQueryResult.getTotal());
        }
        return new HtmlJsonReBean(mapstr);
    }


    /**
     * 更新 用户优惠券手工发送状态
     * 同意
     */
    @RequestMapping(value = "updateUserSendStateApproved.json", name = "更新用户优惠券手工发送状态(审核通过)")
    @ResponseBody
    public HtmlJsonReBean updateUserSendStateApproved(HttpServletRequest request,String pmUserSendId) {
        if (StringUtils.isBlank(pmUserSendId)) {
            logger.error(CODE + ".updateUserSendState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //判断重复操作（查与设一并进行）
        synchronized (this) {
            String redisKey = SupDisUtil.getRemot(pmUserSendId);
            if (StringUtils.isNotBlank(redisKey)){
                return new HtmlJsonReBean("error", "请勿重复操作");
            }
            if(StringUtils.isEmpty(redisKey)){
                SupDisUtil.set(pmUserSendId,pmUserSendId,5);
            }
        }
        PmUserSendReDomain pmUserSendReDomain = pmUserSendService.getuserSend(Integer.valueOf(pmUserSendId));
        // Only orders still in state 0 are issued and approved; a missing order or any other state
        // yields the "数据有误" error.
        if (null != pmUserSendReDomain && 0 == pmUserSendReDomain.getDataState().intValue()){
            //赠送优惠券
            Integer couponOnceNumso = pmUserSendReDomain.getCouponOnceNumso();
            //循环发放
            for (PmUserSendlistDomain pmUserSendlistDomain1: pmUserSendReDomain.getPmUserSendlistList()){
                // Unlike the auto-issue path in saveUserSend, every recipient gets the order-level
                // couponOnceNumso. No per-recipient amount or date range is copied, and
                // memberName, not memberBname, fills the coupon's member name.
                for (int i = 0; i < couponOnceNumso; i++) {
                    PmUserCouponDomain pmUserCouponDomain = new PmUserCouponDomain();
                    pmUserCouponDomain.setPromotionCode(pmUserSendReDomain.getPromotionCode());
                    pmUserCouponDomain.setTenantCode(pmUserSendReDomain.getTenantCode());
                    pmUserCouponDomain.setMemberBcode(pmUserSendlistDomain1.getMemberBcode());
                    pmUserCouponDomain.setMemberBname(pmUserSendlistDomain1.getMemberName());
                    pmUserCouponDomain.setChannelCode(pmUserSendReDomain.getChannelCode());
                    pmUserCouponDomain.setChannelName(pmUserSendReDomain.getChannelName());
                    HtmlJsonReBean couponReBean = saveUsercoupon(request, pmUserCouponDomain);
                    if (null != couponReBean && !couponReBean.isSuccess()) {
                        return couponReBean;
                    }
                }
            }
            // The order moves from state 0 to 1 only after every coupon was issued. An earlier
            // failure returns and leaves it at 0, so it can be approved again once the cache entry
            // expires.
            return pmUserSendService.updateuserSendState(Integer.valueOf(pmUserSendId), 1, 0,null);
        }
        logger.error(CODE + ".updateUserSendState", "param is null");
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据有误");
    }

    /**
     * 增加优惠券
     */
    private HtmlJsonReBean saveUsercoupon(HttpServletRequest request,PmUserCouponDomain pmUserCouponDomain) {
        if (null == pmUserCouponDomain) {
            logger.error(CODE + ".saveUsercoupon", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数不能为空");
        }
        UserSession userSession = getUserSession(request);

        // Coupons can only be issued within a logged-in session, though the recipient comes from
        // the coupon object.
        if (null == userSession) {
            logger.error(CODE + ".saveUsercoupon.userSession", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请登录");
        }


        //校验 该会员 领取到优惠券的数
        String tenantCode = getTenantCode(request);
        // Cache key is "promotionCode-tenantCode", using the request's tenant.
        String cacheKey = pmUserCouponDomain.getPromotionCode() + "-" + tenantCode;
        //查询缓存中的活动
        PmPromotionInDomain  pmPromotionInDomain =SupDisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        // When the promotion is cached, issuing is refused if couponOnceNums is below
        // couponOnceNumd, e.g. 5 against 8. With no cached entry this check is skipped.
        if (null != pmPromotionInDomain && pmPromotionInDomain.getCouponOnceNums().intValue() < pmPromotionInDomain.getCouponOnceNumd().intValue() ) {
            logger.error(CODE + ".saveUsercoupon.couponOnceNumd", "已领完");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "已领完");
        }
        //校验 用户优惠券 参数
        PmUserBean pmUserBean = new PmUserBean();
        pmUserBean.setAmonut(null);
        // Each call asks for one coupon with no amount, so callers loop to issue several.
        pmUserBean.setNum(1);
        pmUserBean.setPromotionCode(pmUserCouponDomain.getPromotionCode());
        pmUserBean.setTenantCode(getTenantCode(request));
        //校验活动 参数
        PmCheckBean pmCheckBean = new PmCheckBean();
        pmCheckBean.setChannelCode(pmUserCouponDomain.getChannelCode());
        pmCheckBean.setTenantCode(tenantCode);
        UserBean userBean = new UserBean();
        userBean.setMemberCode(pmUserCouponDomain.getMemberBcode());
        userBean.setMemberName(pmUserCouponDomain.getMemberBname());
        // The recipient's tenant comes from the coupon object, while the check beans above use the
        // request's tenant.
        userBean.setTenantCode(pmUserCouponDomain.getTenantCode());
        userBean.setUserName(pmUserCouponDomain.getUserName());
        // Amount and range values are copied only when set, so unset ones are left to the service.
        if (null != pmUserCouponDomain.getDiscAmount()){
            pmUserBean.setDiscAmount(pmUserCouponDomain.getDiscAmount());
        }
        if (null != pmUserCouponDomain.getDiscStart()){
            pmUserBean.setDiscStart(pmUserCouponDomain.getDiscStart());
        }
        if (null != pmUserCouponDomain.getDiscEnd()){
            pmUserBean.setDiscEnd(pmUserCouponDomain.getDiscEnd());
        }
        pmCheckBean.setUserBean(userBean);
        Map<String, Object> userMap = new HashMap<>();
        //查询 用户对象
        UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(pmUserCouponDomain.getMemberBcode(),getTenantCode(request));
        if (null != userinfoByCode){
            String jsonUserSession = JsonUtil.buildNonDefaultBinder().toJson(userinfoByCode);
            userMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonUserSession, String.class, Object.class);
        }
        userBean.setUserMap(userMap);
        pmUserBean.setPmCheckBean(pmCheckBean);
        logger.error(CODE + ".saveUsercoupon.pmUserBean", JsonUtil.buildNormalBinder().toJson(pmUserBean));
        return pmUserCouponService.savePromotionUser(pmUserBean);
    }

    /**
     * 更新 用户优惠券手工发送状态
     * 拒绝
     */
    @RequestMapping(value = "updateUserSendStateRefuse.json", name = "更新用户优惠券手工发送状态(审核拒绝)")
    @ResponseBody
    public HtmlJsonReBean updateUserSendStateRefuse(HttpServletRequest request,String pmUserSendId,String memo) {
        if (StringUtils.isBlank(pmUserSendId)) {
            logger.error(CODE + ".updateUserSendState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        Map<String, Object> map = new HashMap<>();
        map.put("memo",memo);

        // Refusal moves the order from state 0 to 2 and passes the memo, which may be null, in the
        // extra-field map.
        return pmUserSendService.updateuserSendState(Integer.valueOf(pmUserSendId), 2, 0, map);
    }

}
