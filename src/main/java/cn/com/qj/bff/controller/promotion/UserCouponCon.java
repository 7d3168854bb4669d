/*
 * Spring MVC controller under /web/pm/usercoupon for user coupons: claiming one, reading,
 * updating, deleting, paged queries, per-state counts and Excel export. Most query endpoints build
 * a parameter map from the request with assemMapParam, add or remove fixed filters, and pass it to
 * PmUserCouponService.queryUserCouponPage. The counting endpoints mutate one map between
 * successive calls, so the order of those steps sets which filter each count sees. Claiming first
 * checks a cached promotion record before calling savePromotionUser. Export requests go through
 * queryUsercouponPagePlusStr to the inherited exportComExcel, and the overridden makeExcelData and
 * covertMapWtite turn JSON query results into rows for the "UserCoupon" template.
 */
package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import cn.com.qj.bff.domain.pm.PmCheckBean;
import cn.com.qj.bff.domain.pm.PmPromotionInDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.PmUserBean;
import cn.com.qj.bff.domain.pm.PmUserCouponDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.domain.pm.UserBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.dd.DdFalgSettingService;
import cn.com.qj.bff.service.pm.PmPromotionCouponService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.pm.PmUserCouponService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.DateUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 描述：< 满减营销用户优惠券>营销用户优惠券 Controller
 */
@Controller
@RequestMapping(value = "/web/pm/usercoupon", name = "营销用户优惠券服务")
public class UserCouponCon extends SpringmvnNewController {

    /**
     * Prefix for every log key written by this controller, so entries read as
     * "pm.usercoupon.con.<method>".
     */
    private static String CODE = "pm.usercoupon.con";

	@Autowired
	private PmUserCouponService pmUserCouponService;

	@Autowired
	private PmPromotionService pmPromotionService;

	@Autowired
	private PmPromotionCouponService pmPromotionCouponService;
	@Autowired
	private UserService userService;

	@Autowired
	private DdFalgSettingService ddFalgSettingService;

	/**
	 * Getter method for property <tt>context</tt>.
	 *
	 * @return property value of context
	 */
	@Override
	protected String getContext() {
		return "usercoupon";
	}

    /**
     * 增加营销用户优惠券
     *
     * @param request
     * @param pmUserCouponDomain
     * @return
     */
    @RequestMapping(value = "saveUsercoupon.json", name = "增加营销用户优惠券服务")
    @ResponseBody
    public HtmlJsonReBean saveUsercoupon(HttpServletRequest request, PmUserCouponDomain pmUserCouponDomain) {

		// The bound domain is checked before the session, so an absent parameter gives "参数不能为空"
		// even for a user who is not logged in.
		if (null == pmUserCouponDomain) {
			logger.error(CODE + ".saveUsercoupon", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数不能为空");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".saveUsercoupon.userSession", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请登录");
		}
		String tenantCode = getTenantCode(request);
		//校验优惠券是否超领
		
		String cacheKey = pmUserCouponDomain.getPromotionCode() + "-" + tenantCode;
		// The promotion is read from the "pm-promotion" distributed cache map under the key
		// "<promotionCode>-<tenantCode>", e.g. "P001-T01"; if nothing is cached, both limit checks
		// below are skipped and the claim goes straight to the service.
		PmPromotionInDomain pmPromotionInDomain = SupDisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
		logger.error(CODE + ".saveUsercoupon.pmPromotionInDomain", JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
		//总领取数量
		if (null != pmPromotionInDomain && pmPromotionInDomain.getPromotionFrequency().intValue() == 0 && pmPromotionInDomain.getCouponOnceNums().intValue() < pmPromotionInDomain.getCouponOnceNumd().intValue()) {
			logger.error(CODE + ".saveUsercoupon.couponOnceNumd", "已领完");

            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "已领完");
		}
		// With a nonzero promotionFrequency, the claim is refused once couponOnceNumd reaches it;
		// e.g. frequency 3 and numd 3 is refused, numd 2 passes.
		if (null != pmPromotionInDomain && pmPromotionInDomain.getPromotionFrequency().intValue() != 0 && pmPromotionInDomain.getCouponOnceNumd().intValue() >= pmPromotionInDomain.getPromotionFrequency().intValue()) {
			logger.error(CODE + ".saveUsercoupon.couponOnceNumd", "已领完");

            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "已领完");
		}
        
		// Each call claims exactly one coupon (num 1) with no amount; only the promotion code is
		// taken from the bound domain, and tenant, channel, app and member all come from the
		// request and session.
		PmUserBean pmUserBean = new PmUserBean();
		pmUserBean.setAmonut(null);
		pmUserBean.setNum(1);
		pmUserBean.setPromotionCode(pmUserCouponDomain.getPromotionCode());
		pmUserBean.setTenantCode(getTenantCode(request));
		// The check bean carries the channel, app code, tenant and a UserBean built from the
		// session, which the service receives inside the PmUserBean.
		pmUserBean.setPmCheckBean(getPmCheckBean(getPmChannel(request), getProappCode(request), getTenantCode(request), userSession));


		logger.error("savePromotionUser.param", JsonUtil.buildNormalBinder().toJson(pmUserBean));
        return pmUserCouponService.savePromotionUser(pmUserBean);
    }

	/**
	 * Builds the promotion check context from the channel, app and tenant; when the session is
	 * null it returns the bean without a UserBean, otherwise the member code comes from the
	 * session's userPcode and the app and tenant are copied from the bean itself.
	 */
	public PmCheckBean getPmCheckBean(String channelCode, String proappCode, String tenantCode, UserSession userSession) {
		PmCheckBean pmCheckBean = new PmCheckBean();
		pmCheckBean.setChannelCode(channelCode);
		pmCheckBean.setProappCode(proappCode);
		pmCheckBean.setTenantCode(tenantCode);
		if (null == userSession) {
			return pmCheckBean;
		}
		UserBean userBean = new UserBean();
		pmCheckBean.setUserBean(userBean);
		userBean.setMemberCode(userSession.getUserPcode());
		userBean.setMemberName(userSession.getMerberCompname());
		userBean.setProappCode(pmCheckBean.getProappCode());
		userBean.setTenantCode(pmCheckBean.getTenantCode());
		userBean.setUserName(userSession.getUserName());
		return pmCheckBean;
	}

    /**
     * 获取满减营销用户优惠券服务信息
     *
     * @param userCouponId
     * @return
     */
    @RequestMapping(value = "getUsercoupon.json", name = "获取满减营销用户优惠券服务信息")
    @ResponseBody
    public PmUserCouponReDomain getUsercoupon(Integer userCouponId) {
        // The full-reduction, discount and cash variants all share getUsercouponPlus, so they
        // return the same record for the same id whatever the coupon type.
        return getUsercouponPlus(userCouponId);
    }

    /**
     * 获取折扣营销用户优惠券服务信息
     *
     * @param userCouponId
     * @return
     */
    @RequestMapping(value = "getUsercouponDiscount.json", name = "获取折扣营销用户优惠券服务信息")
    @ResponseBody
    public PmUserCouponReDomain getUsercouponDiscount(Integer userCouponId) {
        return getUsercouponPlus(userCouponId);
    }

    /**
     * 获取代金营销用户优惠券服务信息
     *
     * @param userCouponId
     * @return
     */
    @RequestMapping(value = "getUsercouponCasheQuivalent.json", name = "获取代金营销用户优惠券服务信息")
    @ResponseBody
    public PmUserCouponReDomain getUsercouponCasheQuivalent(Integer userCouponId) {
        return getUsercouponPlus(userCouponId);
    }

    /**
     * 获取代金营销用户优惠券服务信息
     *
     * @param userCouponId
     * @return
     */
    @RequestMapping(value = "getUsercouponCasheQuivalentInfo.json", name = "获取代金营销用户优惠券服务信息")
    @ResponseBody
    public PmUserCouponReDomain getUsercouponCasheQuivalentInfo(HttpServletRequest request, Integer userCouponId) {
		// A logged-in session with a non-blank userPcode is required; otherwise null is returned
		// and the session is logged.
		UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE+".userSession is null ",JsonUtil.buildNormalBinder().toJson(userSession));
			return null;
		}
		PmUserCouponReDomain pmUserCouponDomain = getUsercouponPlus(userCouponId);
		// Ownership check: a found coupon is returned only if its memberBcode equals the caller's
		// userPcode; a missing coupon is already null and passes through as null.
		if (null != pmUserCouponDomain && !userSession.getUserPcode().equals(pmUserCouponDomain.getMemberBcode())) {
			logger.error(CODE + ".getUsercouponCasheQuivalentInfo", "memberBcode not match");
			return null;
		}
        return pmUserCouponDomain;
    }

    /**
     * Shared lookup behind every single-coupon getter: returns null without a service call when
     * StringUtils.isBlank judges the id blank, and also when the service finds no record, logging
     * each case.
     */
    private PmUserCouponReDomain getUsercouponPlus(Integer userCouponId) {
        if (StringUtils.isBlank(userCouponId)) {
			logger.error(CODE + ".getUsercoupon", "param is null");
			return null;
		}
        PmUserCouponReDomain pmUserCouponReDomain = pmUserCouponService.getUserCoupon(userCouponId);
		if (null == pmUserCouponReDomain) {
            logger.error(CODE + ".getUsercoupon", "用户优惠券 is null");
			return null;
		}
		return pmUserCouponReDomain;
	}

    /**
     * 更新营销用户优惠券服务
     *
     * @param request
     * @param pmUserCouponDomain
     * @return
     */
    @RequestMapping(value = "updateUsercoupon.json", name = "更新营销用户优惠券服务")
    @ResponseBody
    public HtmlJsonReBean updateUsercoupon(HttpServletRequest request, PmUserCouponDomain pmUserCouponDomain) {
        if (null == pmUserCouponDomain) {
			logger.error(CODE + ".updateUsercoupon", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant code always comes from the request and overwrites any value bound from the
		// form before the update is sent.
		pmUserCouponDomain.setTenantCode(getTenantCode(request));
        return pmUserCouponService.updateUserCoupon(pmUserCouponDomain);
    }

    /**
     * 删除营销用户优惠券服务
     *
     * @param userCouponId
     * @return
     */
    @RequestMapping(value = "deleteUsercoupon.json", name = "删除营销用户优惠券服务")
    @ResponseBody
    public HtmlJsonReBean deleteUsercoupon(Integer userCouponId) {
        // The id is passed straight to the service; no session or ownership check happens here.
        if (StringUtils.isBlank(userCouponId)) {
			logger.error(CODE + ".deleteUsercoupon", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
        return pmUserCouponService.deleteUserCoupon(userCouponId);
    }


    /**
     * 查询用户优惠券领用分页列表
     *
     * @param request
     */
    @RequestMapping(value = "queryUsercouponPageForC.json", name = "查询用户优惠券领用分页列表")
    @ResponseBody
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponPageForC(HttpServletRequest request, Integer dataState) {
        Map<String, Object> param = assemMapParam(request);
		// The member filter comes from the session and overwrites any memberBcode sent by the
		// client, so a user only pages through their own coupons.
		param.put("memberBcode", getUserSession(request).getUserPcode());
		// A negative dataState drops the state filter so all states are returned; e.g.
		// dataState=-1 lists unused, used and expired together, while 0 keeps whatever dataState
		// assemMapParam put in the map.
		if (null != dataState && dataState < 0) {
			param.remove("dataState");
		}
		// Any channelCode or goodsClass sent by the client is removed, so this list is not
		// narrowed by channel or goods class.
		param.remove("channelCode");
		param.remove("goodsClass");
        logger.info(CODE + ".queryUsercouponPageForC.map", param);
        return pmUserCouponService.queryUserCouponPage(param);
    }

    /**
     * 中台查询用户优惠券领用分页列表
     *
     * @param request
     */
    @RequestMapping(value = "queryUsercouponPageForPlat.json", name = "中台查询用户优惠券领用分页列表")
    @ResponseBody
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponPageForPlat(HttpServletRequest request, Integer dataState, String memberBcode) {
        Map<String, Object> param = assemMapParam(request);
		// Unlike the consumer-side list, the channel is forced from the request, and the member is
		// whatever memberBcode the caller passes, null included.
		param.put("channelCode", getPmChannel(request));
		param.put("memberBcode", memberBcode);
		if (null != dataState && dataState < 0) {
			param.remove("dataState");
		}
        return pmUserCouponService.queryUserCouponPage(param);
    }


    @RequestMapping(value = "queryUsercouponNember.json", name = "查询用户优惠券领用分页列表")
    @ResponseBody
    public PmBean queryUsercouponNember(HttpServletRequest request) {
        // Returns three totals in a map (notused, alreadyused, expired) by running the same page
        // query three times; only getTotal of each result is used.
        Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
		}
        PmBean pmBean = new PmBean();
        Map<String, Object> paramap = new HashMap<>();
		param.put("memberBcode", getUserSession(request).getUserPcode());
		param.put("channelCode", getPmChannel(request));
		// Member, channel and the coupon types "0003,0004,0005,0009,0010" are fixed for all three
		// counts before dataState is varied.
		param.put("pbCode", "0003,0004,0005,0009,0010");
		param.put("dataState", 0);
		logger.error("queryUserCouponPage.param", JsonUtil.buildNormalBinder().toJson(param));
        paramap.put("notused", pmUserCouponService.queryUserCouponPage(param).getTotal());
        // The same map is reused, so each put of dataState replaces the previous filter; the order
        // 0, then 1, then the expired filter is what assigns each total to its key.
        param.put("dataState", 1);
        paramap.put("alreadyused", pmUserCouponService.queryUserCouponPage(param).getTotal());
		// For the expired count, dataState is removed and dataStateStr "2,-1" is set instead, so
		// this total covers two states, unlike the single-state counts before it.
		param.remove("dataState");
		param.put("dataStateStr", "2,-1");
        paramap.put("expired", pmUserCouponService.queryUserCouponPage(param).getTotal());
        pmBean.setDataMap(paramap);
        return pmBean;
    }

    @RequestMapping(value = "queryUsercouponRedNember.json", name = "查询用户红包领用分页列表")
    @ResponseBody
    public PmBean queryUsercouponRedNember(HttpServletRequest request) {
        // Same three-total shape as queryUsercouponNember, but for type "0021" only, and the
        // expired count uses dataState 2 alone.
        Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
		}

        PmBean pmBean = new PmBean();
        Map<String, Object> paramap = new HashMap<>();

		// The channel is replaced with the request's channel only when the client sent a
		// channelCode; otherwise no channel filter is added.
		if (null != param.get("channelCode")) {
			param.put("channelCode", getPmChannel(request));
		}
		param.remove("goodsClass");
        // The map is logged before the member, type and state filters are added, so the log shows
        // only the client-side parameters.
        logger.error(CODE+".queryUsercouponRedNember.param",JsonUtil.buildNormalBinder().toJson(param));
		param.put("memberBcode", getUserSession(request).getUserPcode());
		//优惠卷类型，0021：红包
		param.put("pbCode", "0021");
		param.put("dataState", 0);
		paramap.put("notused", pmUserCouponService.queryUserCouponPage(param).getTotal());
        param.put("dataState", 1);
        paramap.put("alreadyused", pmUserCouponService.queryUserCouponPage(param).getTotal());
        param.put("dataState", 2);
        paramap.put("expired", pmUserCouponService.queryUserCouponPage(param).getTotal());
        pmBean.setDataMap(paramap);
        return pmBean;
    }
	/**
	 * 查询满减优惠券领用分页列表
	 * @param request
	 */
	@RequestMapping(value = "queryUsercouponPage.json", name = "查询满减优惠券领用分页列表")
	@ResponseBody
	public SupQueryResult<PmUserCouponReDomain> queryUsercouponPage(HttpServletRequest request) {
		// Full-reduction and discount lists share queryUsercouponPagePlus and differ only in their
		// endpoint.
		SupQueryResult<PmUserCouponReDomain> pmUserCouponReDomains = queryUsercouponPagePlus(request);
		return pmUserCouponReDomains;
	}
	/**
	 * 查询折扣优惠券领用分页列表
	 *
	 * @param request
	 */
	@RequestMapping(value = "queryUsercouponPageDiscount.json", name = "查询折扣优惠券领用分页列表")
	@ResponseBody
	public SupQueryResult<PmUserCouponReDomain> queryUsercouponPageDiscount(HttpServletRequest request) {
		return queryUsercouponPagePlus(request);
	}

	/**
	 * 查询代金优惠券领用分页列表
	 *
	 * @param request
	 */

	@RequestMapping(value = "queryUsercouponPageCasheQuivalent.json", name = "查询代金优惠券领用分页列表")
	@ResponseBody
	public SupQueryResult<PmUserCouponReDomain> queryUsercouponPageCasheQuivalent(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Passes a null file name, so an export without the "UserCoupon" template gets whatever
		// name exportComExcel gives a null fileName.
		return queryUsercouponPagePlusStr(request, null, param);
	}

	/**
	 * 查询代金优惠券领用分页列表
	 *
	 * @param request
	 */

	@RequestMapping(value = "queryUsercouponPageCasheQuivalentList.json", name = "查询代金优惠券领用分页列表")
	@ResponseBody
	public SupQueryResult<PmUserCouponReDomain> queryUsercouponPageCasheQuivalentList(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		// A logged-in session with a non-blank userPcode is required before the query runs.
		if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
			logger.error(CODE+".userSession is null ",JsonUtil.buildNormalBinder().toJson(userSession));
			return null;
		}
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			// Any pbCode the client sends is replaced with "0003,B0003"; if none is sent, no type
			// filter is added.
			if(Objects.nonNull(param.get("pbCode"))){
				param.put("pbCode","0003,B0003");
			}
			// Sorts newest first by coupon id, e.g. id 120 is listed before id 95.
			param.put("orderStr","USERCOUPON_ID DESC");
		}
		return queryUsercouponPagePlusStr(request, null, param);
	}

	/**
	 * Either exports or queries: when exportFlag is "true" (Boolean.valueOf ignores case) it hands
	 * the map to exportComExcel and returns null on success and on failure alike; otherwise it
	 * returns the normal page result.
	 */
	protected SupQueryResult<PmUserCouponReDomain> queryUsercouponPagePlusStr(HttpServletRequest request,String fileName,Map<String, Object> param) {
		String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
		String excelTemplate= null != param && null != param.get("excelTemplate") ? (String) param.get("excelTemplate") : "";
		Boolean flag = Boolean.valueOf(exportFlag);
		if (flag) {
			UserSession userSession = getUserSession(request);
			String userCode = null == userSession ? "" : userSession.getUserCode();
			Map<String, Object> infoMap = new HashMap<>();
			// Only the "UserCoupon" template gets a column header map from ExcelExportTemplate and
			// the fixed file name "couponStatistics"; other templates keep the fileName argument.
			if("UserCoupon".equals(excelTemplate)){
				infoMap.put("headMap", ExcelExportTemplate.covertreExcelParam());
				fileName = "couponStatistics" ;
			}
			infoMap.put("userCode", userCode);
			infoMap.put("fileName", fileName);
			try {
				// The API router names the same service query the non-export path uses, and the
				// template name is passed on so makeExcelData can pick the row format.
				exportComExcel(request, param, infoMap, "pm.PmUserCoupon.queryUserCouponPage",excelTemplate);
			} catch (Exception e) {
				logger.error(CODE + ".queryUsercouponPagePlusStr.exportExcel", "导出异常！", e);
				return null;
			}
			return null;
		} else {
			return pmUserCouponService.queryUserCouponPage(param);
		}
	}

	/**
	 * Only the "UserCoupon" template produces rows; any other template yields an empty list, and a
	 * result with no coupons yields null.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected List<Map<String, Object>> makeExcelData(String json, String apiRouter,String excelTemplate) {
		List<Map<String,Object>> mapList = new ArrayList<>();
		if("UserCoupon".equals(excelTemplate)){
			SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json,SupQueryResult.class);
			// The generic list inside SupQueryResult is serialized and parsed again to get typed
			// PmUserCouponReDomain objects.
			List<PmUserCouponReDomain> pmPromotionReDomains =JsonUtil.buildNormalBinder().getJsonToList( JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),PmUserCouponReDomain.class);
			if(ListUtil.isEmpty(pmPromotionReDomains)) return null;
			for(PmUserCouponReDomain oc :pmPromotionReDomains){
				// Each row costs one promotion lookup by tenant and promotion code, which supplies
				// the receive window columns.
				PmPromotionReDomain promotionByCode = pmPromotionService.getPromotionByCode(oc.getTenantCode(), oc.getPromotionCode());
				Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
				// dataState is stored as a String because covertMapWtite parses it with a String
				// cast before mapping it to a label.
				objectToMap.put("dataState",oc.getDataState().toString());
				Map<String, Object> objectDetailToMap = covertMapWtite(objectToMap);
				// When the promotion is not found, the row simply has no receiveStart or
				// receiveEnd columns.
				if(null != promotionByCode){
					objectDetailToMap.put("receiveStart", DateUtil.getDateString(promotionByCode.getReceiveStart(),"yyyy-MM-dd HH:mm:ss"));
					objectDetailToMap.put("receiveEnd", DateUtil.getDateString(promotionByCode.getReceiveEnd(),"yyyy-MM-dd HH:mm:ss"));
				}
				mapList.add(objectDetailToMap);
			}
		}
		return mapList;
	}

	/**
	 * Replaces the numeric dataState in the given map with a label and returns the same map; a
	 * missing value counts as 0, e.g. "1" becomes "已使用", null becomes "未使用" and "5" becomes
	 * "未知状态:5".
	 */
	protected Map<String,Object> covertMapWtite(Map<String,Object> map){
		Integer dataState = null == map.get("dataState")?0:Integer.valueOf((String)map.get("dataState"));
		switch (dataState){
			case 0:
				map.put("dataState","未使用");
				break;
			case 1:
				map.put("dataState","已使用");
				break;
			case 2:
				map.put("dataState","已过期");
				break;
			default: map.put("dataState","未知状态:"+map.get("dataState"));
				break;
		}
		return map;
	}

	/**
	 * Shared by the full-reduction and discount lists: adds only the order and fuzzy flags, with
	 * no member or channel filter of its own.
	 */
	private SupQueryResult<PmUserCouponReDomain> queryUsercouponPagePlus(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}

		return pmUserCouponService.queryUserCouponPage(param);
	}

	/**
	 * 更新优惠券状态
	 * @param userCouponId  优惠券id
	 * @param dataState   需要修改的状态
	 * @param oldDataState   原状态
	 * @return
	 */
	@RequestMapping(value = "updateUsercouponState.json", name = "更新营销用户优惠券服务状态")
	@ResponseBody
	public HtmlJsonReBean updateUsercouponState(String userCouponId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(userCouponId)) {
			logger.error(CODE + ".updateUsercouponState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The id arrives as a String and is parsed here, so a non-numeric id throws
		// NumberFormatException rather than returning an error bean.
		return pmUserCouponService.updateUserCouponState(Integer.valueOf(userCouponId), dataState, oldDataState);
	}
	@RequestMapping(value = "queryUsercouponByUser.json", name = "查询代金优惠券领用分页列表")
	@ResponseBody
	public SupQueryResult<PmUserCouponReDomain> queryUsercouponByUser(HttpServletRequest request) {
		// The map is built with assemMapBuyParam instead of assemMapParam, then gets the same
		// order and fuzzy flags as the other lists.
		Map<String, Object> param = assemMapBuyParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return pmUserCouponService.queryUserCouponPage(param);
	}

	@RequestMapping(value = "queryUsercouponForUser.json", name = "查询代金优惠券领用分页列表")
	@ResponseBody
	public SupQueryResult<PmUserCouponReDomain> queryUsercouponForUser(HttpServletRequest request,String userinfoCode) {
		// A blank userinfoCode returns null without a query; otherwise that code becomes the
		// member filter and the types are fixed to "B0003,0003".
		if (StringUtils.isBlank(userinfoCode)) {
			return null;
		}
		Map<String, Object> param = assemMapParam(request);
		param.put("memberBcode", userinfoCode);
		param.put("pbCode", "B0003,0003");
		if (null != param) {
			param.put("order", true);
		}
		return pmUserCouponService.queryUserCouponPage(param);
	}

	@RequestMapping(value = "getUsercouponForSub.json", name = "运营端获取满减营销用户优惠券服务信息")
	@ResponseBody
	public PmUserCouponReDomain getUsercouponForSub(Integer userCouponId) {
		return getUsercouponPlus(userCouponId);
	}

	@RequestMapping(value = "queryUsercouponUser.json", name = "查询用户优惠分页列表")
	@ResponseBody
	public SupQueryResult<PmUserCouponReDomain> queryUsercouponUser(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return pmUserCouponService.queryUserCouponPage(param);
	}


	/**
	 * Takes the coupon as a JSON string rather than bound fields; it is parsed before the session
	 * check, and the tenant from the request replaces any tenant in the JSON.
	 */
	@RequestMapping(value = "saveForwardUserCoupon.json", name = "增加营销用户优惠券转发服务")
	@ResponseBody
	public HtmlJsonReBean saveForwardUserCoupon(HttpServletRequest request, String pmUserCouponDomainStr) {

		if (StringUtils.isBlank(pmUserCouponDomainStr)) {
			logger.error(CODE + ".saveForwardUserCoupon", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数不能为空");
		}
		PmUserCouponDomain pmUserCouponDomain  = JsonUtil.buildNormalBinder().getJsonToObject(pmUserCouponDomainStr,PmUserCouponDomain.class);
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".saveForwardUserCoupon", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请登录");
		}
		String tenantCode = getTenantCode(request);
		pmUserCouponDomain.setTenantCode(tenantCode);
		return pmUserCouponService.saveForwardUserCoupon(pmUserCouponDomain);
	}

	@RequestMapping(value = "queryUsercouponByUserRule.json", name = "查询代金优惠券领用分页列表")
	@ResponseBody
	public SupQueryResult<PmUserCouponReDomain> queryUsercouponByUserRule(HttpServletRequest request) {
		Map<String, Object> param = assemMapBuyParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// After the page query, each coupon is enriched in place, so the returned result is the
		// same object the service gave back.
		SupQueryResult<PmUserCouponReDomain> ocRefundReDomainSupQueryResult = pmUserCouponService.queryUserCouponPage(param);
		List<PmUserCouponReDomain> crmsURechargeReDomains = ocRefundReDomainSupQueryResult.getList();
		for (PmUserCouponReDomain oc : crmsURechargeReDomains) {
			// Looks up the coupon owner by memberBcode and uses only the first user found; coupons
			// whose owner is not found are left unchanged.
			SupQueryResult<UmUserinfoReDomainBean> umUser = userService.queryUserinfoPage(getQueryMapParam("userinfoCode", oc.getMemberBcode()));
			if(null != umUser && ListUtil.isNotEmpty(umUser.getList())) {
				UmUserinfoReDomainBean umUserinfoReDomainBean = umUser.getList().get(0);
				// For owners whose qualityQtypeCode is "1", the first "exchangerate" flag setting
				// is loaded and its flagSettingPro is copied into the coupon's ppdCode; this
				// settings query runs once per matching coupon.
				if ("1".equals(umUserinfoReDomainBean.getQualityQtypeCode())) {
					Map ddmap = new HashMap();
					ddmap.put("flagSettingCode",	"exchangerate");
					SupQueryResult<DdFalgSettingReDomain> ddFalgSettingReDomainSupQueryResult = ddFalgSettingService.queryFalgSettingPage(ddmap);
					DdFalgSettingReDomain ddFalgSettingReDomain = ddFalgSettingReDomainSupQueryResult.getList().get(0);
					logger.error(ddFalgSettingReDomain.toString() + "111222");
					oc.setPpdCode(ddFalgSettingReDomain.getFlagSettingPro());
				}
			}
		}
		return ocRefundReDomainSupQueryResult;
	}

	@RequestMapping(value = "queryUsercouponPageByOrgin.json", name = "查询渠道推送卷列表")
	@ResponseBody
	public SupQueryResult<PmUserCouponReDomain> queryUsercouponPageByOrgin(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		// The channel is replaced with the request's channel only when the client sent one, and
		// promotionOrgin is always forced to 1.
		if (null != param.get("channelCode")) {
			param.put("channelCode", getPmChannel(request));
		}
		param.put("promotionOrgin", 1);
		return pmUserCouponService.queryUserCouponPage(param);
	}
}
