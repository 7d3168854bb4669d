/*
 * Backs promotion management screens: it turns request data and the user session into promotion
 * queries, saves, updates, state changes and Excel exports, and sends them to the promotion,
 * coupon, SKU, range-list, cost-sharing and contract services. Many methods first resolve an
 * owning or filtering member code. That code comes from the type string ("plat", "bus", "user",
 * "store") or, when the type is blank, from checkMemquaPlat. Save and update parse JSON into
 * PmPromotionDomain, can expand goods into one row per SKU through makeRangeList, validate with
 * checkPromotionDomain, then stamp tenant, app and member fields before calling the service. For
 * exports, promotionPage picks a header map for each template and calls exportComExcel; the
 * overridden makeExcelData then flattens the returned JSON into rows through the cover helpers,
 * some of which run further service queries per row.
 */
package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionConditionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDisDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDiscountDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDiscountlistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionSavgReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionSupDomain;
import cn.com.qj.bff.domain.pm.PmPromotionTargetlistDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.tm.TmProappEnvReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.pm.PmPromotionRangelistService;
import cn.com.qj.bff.service.pm.PmPromotionSavgService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.pm.PmUserCouponService;
import cn.com.qj.bff.service.pm.PmUserCouponsendService;
import cn.com.qj.bff.service.rs.RsGoodsClassService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.tm.TmProappService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.DateUtil;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;

public class PromotionSupCon extends SpringmvnNewController {

	/**
	 * Prefix for every logger key written by this controller, so log lines can be grouped by
	 * method.
	 */
	private static final String CODE = "pm.promotionsup.con";
	@Autowired
	private PmPromotionService pmPromotionService;
	@Autowired
	private RsGoodsClassService rsGoodsClassService;
	@Autowired
	private RsSkuService rsSkuService;
	@Autowired
	private TmProappService tmProappService;
	@Autowired
	private PmUserCouponService pmUserCouponService;
	@Autowired
	private UserService userService;
	@Autowired
	PmUserCouponsendService pmUserCouponsendService;
	@Autowired
	private PmPromotionRangelistService pmPromotionRangelistService;
	@Autowired
	protected OcContractService ocContractService;
	@Autowired
	protected PmPromotionSavgService pmPromotionSavgService;

	@Override
	protected String getContext() {
		return "promotionsup";
	}

	/**
	 * Ignores the request and delegates to getPromotionplus, so a null id gives null rather than
	 * an error bean.
	 */
	protected PmPromotionReDomain getPromotionPro(HttpServletRequest request, Integer promotionId) {
		return getPromotionplus(promotionId);
	}

	/**
	 * Returns null in three cases: a blank code, no session, or a session whose userPcode is
	 * blank. The session only gates the call; the lookup itself is scoped by the request's tenant
	 * code and the promotion code, not by the session member.
	 */
	protected PmPromotionReDomain getPromotionByCodePro(HttpServletRequest request, String promotionCode) {
		if (StringUtils.isBlank(promotionCode)) {
			logger.error(CODE + ".getPromotionByCode", "param is null");
			return null;
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
			logger.error(CODE + ".userSession is null ", JsonUtil.buildNormalBinder().toJson(userSession));
			return null;
		}
		return pmPromotionService.getPromotionByCode(getTenantCode(request), promotionCode);
	}

	/**
	 * Passes the requested new state and the expected old state through, with null as the last
	 * argument. A non-numeric id throws NumberFormatException from Integer.valueOf instead of
	 * returning an error bean.
	 */
	protected HtmlJsonReBean updatePromotionStatePro(UserSession userSession, String promotionId, Integer dataState,
			Integer oldDataState) {
		if (StringUtils.isBlank(promotionId)) {
			logger.error(CODE + ".updatePromotionState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return pmPromotionService.updatePromotionState(userSession, Integer.valueOf(promotionId), dataState,
				oldDataState, null);
	}

	/**
	 * Takes a comma-separated id list and deletes each id in order. It stops at the first id that
	 * is missing or whose dataState is not 0, and returns an error saying the promotion has
	 * already started or ended. Ids earlier in the list stay deleted: for "5,7" with 5 at state 0
	 * and 7 at state 1, promotion 5 is removed and then the error is returned.
	 */
	protected HtmlJsonReBean deletePromotionPlus(String promotionId) {
		if (StringUtils.isBlank(promotionId)) {
			logger.error(CODE + ".deletePromotion", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Each piece goes through Integer.parseInt, so a blank piece such as the one between the
		// commas in "5,,7" throws NumberFormatException.
		String[] pidStrArray = promotionId.split(",");

		for (String pidStr : pidStrArray) {
			PmPromotionReDomain promotion = pmPromotionService.getPromotion(Integer.parseInt(pidStr));
			if (null == promotion || promotion.getDataState().intValue() != 0) {
				logger.error(CODE + ".updatePromotion", " datastate canot update");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "营销活动已经开始或结束了，不能修改");
			}
			pmPromotionService.deletePromotion(Integer.parseInt(pidStr));

		}
		return new HtmlJsonReBean();

	}

	/**
	 * Moves a promotion from state 3 to state 1. In the export labels below, 3 reads as terminated
	 * and 1 as in progress.
	 */
	protected HtmlJsonReBean promotionStateStart(UserSession userSession, String promotionId) {
		if (StringUtils.isBlank(promotionId)) {
			logger.error(CODE + ".updatePromotionState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return pmPromotionService.updatePromotionState(userSession, Integer.valueOf(promotionId),
				1, 3, null);
	}

	/**
	 * The reverse of promotionStateStart: moves state 1 to state 3, and the service is told to
	 * expect 1 as the current state.
	 */
	protected HtmlJsonReBean promotionStateStop(UserSession userSession, String promotionId) {
		if (StringUtils.isBlank(promotionId)) {
			logger.error(CODE + ".updatePromotionState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return pmPromotionService.updatePromotionState(userSession, Integer.valueOf(promotionId),
				3, 1, null);
	}

	/**
	 * Unscoped paging: there is no session or member filter. It sets the order and fuzzy flags and
	 * adds only the non-blank filters. If assemMapParam yields null, null is passed straight to
	 * the service.
	 */
	protected SupQueryResult<PmPromotionReDomain> promotionPageAll(HttpServletRequest request, String pbCode,
			String promotionType, String promotionPcode) {
		Map<String, Object> param = assemMapParam(request);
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
		}
		return pmPromotionService.queryPromotionPage(param);
	}

	/**
	 * Main listing entry. It resolves a member filter from the type, adds the optional filters,
	 * then merges the caller's map. If exportFlag is "true" it produces an Excel export and
	 * returns null. Otherwise it returns the page, adding used and unused coupon-send totals to
	 * each row when gmvFlag is "true". It returns null when there is no session.
	 */
	protected SupQueryResult<PmPromotionReDomain> promotionPage(HttpServletRequest request, String pbCode,
			String promotionType, String promotionPcode, Integer promotionOrgin, String type,
			Map<String, Object> map) {

		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			return null;
		}
		// Starts from the member-scoped parameter map. The memberCode resolved below overwrites
		// the one in that map whenever saveMemberCode is non-blank.
		Map<String, Object> param = assemMapMemberParam(request);
		String saveMemberCode = "";
		// With no type given, platform users filter by the tenant's member code and everyone else
		// by their own userPcode.
		if (StringUtils.isBlank(type)) {
			if (checkMemquaPlat(request)) {
				saveMemberCode = getTeananMemberCode(request);
			}
			else {
				saveMemberCode = userSession.getUserPcode();
			}

		}
		else {
			if (TYPE_PLAT.equals(type)) {
				saveMemberCode = getTeananMemberCode(request);
			}
			else {
				if (TYPE_BUS.equals(type)) {
					saveMemberCode = userSession.getUserPcode();
				}
				else {
					if (TYPE_USER.equals(type)) {
						saveMemberCode = userSession.getUserPcode();
					}
					else {
						// "store" filters on memberCcode rather than memberCode. saveMemberCode
						// stays blank, so no memberCode is added from the session.
						if (TYPE_STORE.equals(type)) {
							param.put("memberCcode", userSession.getUserPcode());
						}

					}
				}
			}
		}
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			if (StringUtils.isNotBlank(saveMemberCode)) {
				param.put("memberCode", saveMemberCode);
			}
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
			// Only pbCode "0024" asks the service for a DEPART_SHORTNAME ascending sort through
			// orderStr.
			if ("0024".equals(pbCode)) {
				param.put("orderStr", "DEPART_SHORTNAME ASC");
			}
		}

		// Strips any memberCode already in the map for store queries, so only memberCcode
		// restricts them. This runs before the caller's map is merged, so a memberCode supplied in
		// map is still applied.
		if (TYPE_STORE.equals(type)) {
			param.remove("memberCode");
		}

		// The caller's map is merged last and overrides any key set above, including order, fuzzy
		// and memberCode.
		if (MapUtil.isNotEmpty(map)) {
			param.putAll(map);
		}

		// exportFlag is read as a String and parsed with Boolean.valueOf, so only "true" in any
		// letter case starts an export. A missing flag defaults to "false".
		String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
		String excelTemplate = null != param && null != param.get("excelTemplate") ? (String) param.get("excelTemplate") : "";
		Boolean flag = Boolean.valueOf(exportFlag);
		if (flag) {
			String userCode = null == userSession ? "" : userSession.getUserCode();
			Map<String, Object> infoMap = new HashMap<>();
			// Uses the request's fileName when given, otherwise a fixed export title. Several
			// templates below overwrite it with their own template name.
			infoMap.put("fileName", null == param.get("fileName") ? "营销导出" : param.get("fileName"));
			//优惠券
			if ("promotionDiscount".equals(excelTemplate)) {
				infoMap.put("headMap", ExcelExportTemplate.covertPromotionDiscountExcelParam());
			}
			else {
				if ("promotionPreference".equals(excelTemplate)) {
					infoMap.put("headMap", ExcelExportTemplate.covertPromotionPreferenceExcelParam());
				}
				else {
					if ("promotionEnvelope".equals(excelTemplate)) {
						infoMap.put("headMap", ExcelExportTemplate.covertPromotionEnvelopeExcelParam());
					}
					else {
						//满减券
						if ("promotionPageFullSubRoll".equals(excelTemplate)) {
							// This template does not go through exportComExcel. It runs the query
							// here, converts rows with coverPromotionDomain, writes them under the
							// "couponList" sheet name with exportExcelByData, and returns null.
							SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQueryResult = pmPromotionService.queryPromotionPage(param);
							List<Map<String, Object>> infofList = new ArrayList<>();
							if (null != pmPromotionReDomainSupQueryResult && ListUtil.isNotEmpty(pmPromotionReDomainSupQueryResult.getList())) {
								infofList = coverPromotionDomain(pmPromotionReDomainSupQueryResult.getList());
							}
							logger.info("pm.promotionsup.con.promotionPage.exportExcel.pmPromotionReDomainSupQueryResult", JsonUtil.buildNormalBinder().toJson(infofList));
							exportExcelByData(request, "couponList", "promotionPageFullSubRoll", infofList);
							logger.info("pm.promotionsup.con.promotionPage.exportExcel.promotionPageFullSubRoll", "导出成功！");
							return null;
						}
						else {
							//商品跟踪报表
							if ("GoodsTrackReport".equals(excelTemplate)) {
								infoMap.put("fileName", "GoodsTrackReport");
								infoMap.put("headMap", ExcelExportTemplate.covertGoodsTrackReportExcelParam());
							}
							else {
								//订单跟踪报表
								if ("OrderTrackReport".equals(excelTemplate)) {
									infoMap.put("fileName", "OrderTrackReport");
									infoMap.put("headMap", ExcelExportTemplate.covertOrderTrackReportExcelParam());
								}
								else {
									//特价券 导出
									if ("PromotionBargainPriceExport".equals(excelTemplate)) {
										infoMap.put("fileName", "PromotionBargainPriceExport");
										infoMap.put("headMap", ExcelExportTemplate.covertPromotionBargainPriceExportExcelParam());
									}
									else {
										//用户跟踪报表
										if ("UserTrackReport".equals(excelTemplate)) {
											infoMap.put("fileName", "UserTrackReport");
											infoMap.put("headMap", ExcelExportTemplate.covertUserTrackReportExcelParam());
										}
										else {
											//用户领取明细跟踪报表层级展示
											if ("UserDetailTrackReport".equals(excelTemplate)) {
												// Puts "list" into the query parameters before
												// exporting, the same key queryPromotionPageForC
												// sets.
												param.put("list", "list");
												infoMap.put("fileName", "UserDetailTrackReport");
												infoMap.put("headMap", ExcelExportTemplate.covertUserDetailTrackReportExcelParam());
											}else {
												//特价导出
												if ("PromotionBargainPriceExportMJCX".equals(excelTemplate)) {
													param.put("list", "list");
													infoMap.put("fileName", "PromotionBargainPriceExport");
													infoMap.put("headMap", ExcelExportTemplate.covertPromotionBargainPriceMJCXExportExcelParam());
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// A template that matches no branch still reaches exportComExcel, with the default
			// file name and no headMap.
			infoMap.put("userCode", userCode);
			logger.info(CODE + ".promotionPage.1111", param + "=:=" + infoMap);
			try {
				// The export is handed the service router name and the template. The same template
				// later comes back into makeExcelData to choose the row conversion. Both success
				// and failure return null, the same value as a missing session.
				exportComExcel(request, param, infoMap, "pm.PmPromotion.queryPromotionPage", excelTemplate);
				return null;
			} catch (Exception e) {
				logger.error(CODE + ".promotionPage.exportExcel", "导出异常！", e);
				return null;
			}
		}
		logger.info(CODE + ".queryPromotionPage" + ".param", param.toString());
		SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQueryResult = pmPromotionService.queryPromotionPage(param);
		// gmvFlag is read the same way as exportFlag. When it is on, every promotion on the page
		// costs two extra count queries.
		String gmvFlag = null != param && null != param.get("gmvFlag") ? (String) param.get("gmvFlag") : "false";
		Boolean gmvFlagB = Boolean.valueOf(gmvFlag);
		if (gmvFlagB && null != pmPromotionReDomainSupQueryResult && ListUtil.isNotEmpty(pmPromotionReDomainSupQueryResult.getList())) {
			for (PmPromotionReDomain pmPromotionReDomain : pmPromotionReDomainSupQueryResult.getList()) {
				String promotionCode = pmPromotionReDomain.getPromotionCode();
				String tenantCode = pmPromotionReDomain.getTenantCode();
				Map<String, Object> parMap = new HashMap<>();
				parMap.put("promotionCode", promotionCode);
				parMap.put("tenantCode", tenantCode);
				//已核销
				parMap.put("dataState", 1);
				// The paging fields ask for a single row because only getTotal() of the result is
				// read. parMap is reused for the second query with only dataState changed.
				parMap.put("endRow", 1);
				parMap.put("page", 1);
				parMap.put("startRow", 0);
				parMap.put("rows", 1);
				parMap.put("pageSize", 1);
				pmPromotionReDomain.setWoTotal(pmUserCouponsendService.queryuserCouponsendPage(parMap).getTotal());
				//未核销
				parMap.put("dataState", 0);
				pmPromotionReDomain.setNotWoTotal(pmUserCouponsendService.queryuserCouponsendPage(parMap).getTotal());
			}
		}
		return pmPromotionReDomainSupQueryResult;
	}

	/**
	 * Requires a session but filters by nothing from it. Only the optional pbCode, promotionType,
	 * promotionPcode and promotionOrgin values narrow the tenant-level query from assemMapParam.
	 */
	protected SupQueryResult<PmPromotionReDomain> getpromotionPageForStore(HttpServletRequest request, String pbCode,
			String promotionType, String promotionPcode, Integer promotionOrgin, String type) {

		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			return null;
		}
		Map<String, Object> param = assemMapParam(request);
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
	 * Returns null for a null id. Otherwise it returns whatever the service gives back, which may
	 * also be null.
	 */
	protected PmPromotionReDomain getPromotionplus(Integer promotionId) {
		if (StringUtils.isBlank(promotionId)) {
			logger.error(CODE + ".getPromotion", "param is null");
			return null;
		}
		PmPromotionReDomain pmPromotionReDomain = pmPromotionService.getPromotion(promotionId);
		return pmPromotionReDomain;
	}

	/**
	 * Parses the JSON body, requires promotionId, and stamps the tenant and the resolved member
	 * code and name. If the stored promotion is in state 4, it first moves it back to state 0,
	 * then saves the update.
	 */
	protected HtmlJsonReBean updatePromotionPlus(HttpServletRequest request, String paramStr, String type) {
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".updatePromotion", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".updatePromotion", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PmPromotionDomain promotionDomain = (PmPromotionDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);
		if (null == promotionDomain.getPromotionId()) {
			logger.error(CODE + ".updatePromotion.PromotionId", "promotionId is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
		}
		promotionDomain.setTenantCode(getTenantCode(request));
		String saveMemberCode = "";
		String saveMemberName = "";
		// Member resolution matches savePromotionPlus, except for "bus": there the parent userinfo
		// code and name win when present, while the channel is still derived from the user's own
		// pcode.
		if (StringUtils.isBlank(type)) {
			if (checkMemquaPlat(request)) {
				saveMemberCode = getTeananMemberCode(request);
				saveMemberName = "平台";
			}
			else {
				saveMemberCode = userSession.getUserPcode();
				saveMemberName = userSession.getMerberCompname();
			}
		}
		else {
			if (TYPE_PLAT.equals(type)) {
				saveMemberCode = getTeananMemberCode(request);
				saveMemberName = "平台";
			}
			else {
				if (TYPE_BUS.equals(type)) {
					if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
						saveMemberCode = userSession.getUserinfoParentCode();
						saveMemberName = userSession.getUserinfoParentName();
					}
					else {
						saveMemberCode = userSession.getUserPcode();
						saveMemberName = userSession.getMerberCompname();
					}
					promotionDomain.setChannelCode(getChannelByMem(userSession.getUserPcode(), request));
					promotionDomain.setChannelName(getChannelName(promotionDomain.getChannelCode(), request));
				}
				else {
					if (TYPE_USER.equals(type)) {
						saveMemberCode = userSession.getUserPcode();
						saveMemberName = userSession.getMerberCompname();
					}
				}
			}
		}
		promotionDomain.setMemberCode(saveMemberCode);
		promotionDomain.setMemberName(saveMemberName);

		PmPromotionReDomain pmPromotionReDomain = pmPromotionService.getPromotion(promotionDomain.getPromotionId());
		// The state reset runs before updatePromotion, so a state-4 promotion is saved as state 0.
		// Other states are updated without any state change.
		if (null != pmPromotionReDomain && 4 == pmPromotionReDomain.getDataState().intValue()) {

			pmPromotionService.updatePromotionState(userSession, pmPromotionReDomain.getPromotionId(),
					0, 4, null);
		}

		return pmPromotionService.updatePromotion(promotionDomain);
	}

	/**
	 * Creates a promotion from JSON. The request pbCode is applied first because
	 * checkPromotionDomain's discount and condition rules depend on it. The method then resolves
	 * the owning member, channel and goods class, optionally appends a distribution row and a
	 * supplier row, and saves.
	 */
	protected HtmlJsonReBean savePromotionPlus(HttpServletRequest request, String paramStr, String channelCode,
			String memberCode, String pbCode, String type) {
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".savePromotionPlus", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".savePromotionPlus", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PmPromotionDomain promotionDomain = (PmPromotionDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);
		if (null == promotionDomain) {
			logger.error(CODE + ".savePromotionPlus", "promotionDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Set before validation: the discount and condition checks in checkPromotionDomain only
		// run for pbCode "0002" or "0004".
		promotionDomain.setPbCode(pbCode);

		if (!checkPromotionDomain(promotionDomain)) {
			logger.error(CODE + ".savePromotionPlus.checkPromotionDomain.error");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数异常");
		}
		String saveMemberCode = "";
		String saveMemberName = "";
		if (StringUtils.isBlank(type)) {
			if (checkMemquaPlat(request)) {
				saveMemberCode = getTeananMemberCode(request);
				saveMemberName = "平台";
				// This "plat" goods class is overwritten later whenever the JSON already carried a
				// channelCode, because the channel block below derives goodsClass from the
				// channel.
				promotionDomain.setGoodsClass("plat");
			}
			else {
				saveMemberCode = userSession.getUserPcode();
				saveMemberName = userSession.getMerberCompname();
				promotionDomain.setChannelCode(getChannelByMem(saveMemberCode, request));
			}
		}
		else {
			if (TYPE_PLAT.equals(type)) {
				saveMemberCode = getTeananMemberCode(request);
				saveMemberName = "平台";
				promotionDomain.setGoodsClass("plat");
			}
			else {
				if (TYPE_BUS.equals(type)) {
					saveMemberCode = userSession.getUserPcode();
					saveMemberName = userSession.getMerberCompname();
					promotionDomain.setChannelCode(getChannelByMem(saveMemberCode, request));
				}
				else {
					if (TYPE_USER.equals(type)) {
						saveMemberCode = userSession.getUserPcode();
						saveMemberName = userSession.getMerberCompname();
						promotionDomain.setChannelCode(getChannelByMem(saveMemberCode, request));
						// For "user", a non-blank tenant flag under type "check" and code "check"
						// clears the channel. With no channel, goodsClass falls back to "plat"
						// below.
						String check = "";
						check = getCheck(userSession.getTenantCode(), "check", "check");
						if (StringUtils.isNotBlank(check)) {
							promotionDomain.setChannelCode(null);
						}

					}
				}
			}

		}
		// Goods class follows the channel when there is one, otherwise "plat". Example: a bus user
		// whose member maps to a channel gets that channel's goods class and name.
		if (StringUtils.isNotBlank(promotionDomain.getChannelCode())) {
			promotionDomain.setChannelName(getChannelName(promotionDomain.getChannelCode(), request));
			promotionDomain.setGoodsClass(getGoodsClassByMem(promotionDomain.getChannelCode(), request));
		}
		else {
			promotionDomain.setGoodsClass("plat");

		}
		// channelCode is only a switch here. The appended distribution row carries the resolved
		// member code and name, not the passed channel code. The memberCode check below works the
		// same way for the supplier list.
		if (StringUtils.isNotBlank(channelCode)) {

			List<PmPromotionDisDomain> pmPromotionDisLists = promotionDomain.getPmPromotionDisList();
			if (null == pmPromotionDisLists) {
				pmPromotionDisLists = new ArrayList<PmPromotionDisDomain>();
				promotionDomain.setPmPromotionDisList(pmPromotionDisLists);
			}
			PmPromotionDisDomain pmPromotionDisDomain = new PmPromotionDisDomain();
			pmPromotionDisDomain.setMemberCode(saveMemberCode);
			pmPromotionDisDomain.setMemberName(saveMemberName);
			pmPromotionDisLists.add(pmPromotionDisDomain);
		}
		if (StringUtils.isNotBlank(memberCode)) {
			List<PmPromotionSupDomain> pmPromotionSupDomains = promotionDomain.getPmPromotionSupList();
			if (null == pmPromotionSupDomains) {
				pmPromotionSupDomains = new ArrayList<PmPromotionSupDomain>();
				promotionDomain.setPmPromotionSupList(pmPromotionSupDomains);
			}
			PmPromotionSupDomain pmPromotionSupDomain = new PmPromotionSupDomain();
			pmPromotionSupDomain.setPpsupMemcode(saveMemberCode);
			pmPromotionSupDomain.setPpsupName(saveMemberName);
			pmPromotionSupDomains.add(pmPromotionSupDomain);
		}

		promotionDomain.setAppmanageIcode(getProappCode(request));
		promotionDomain.setTenantCode(getTenantCode(request));
		promotionDomain.setMemberCode(saveMemberCode);
		promotionDomain.setMemberName(saveMemberName);
		// Id and code are cleared so the service always creates a new promotion, even when the
		// JSON came from an existing one.
		promotionDomain.setPromotionId(null);
		promotionDomain.setPromotionCode(null);
		// The first range row's discountAmount, when present and above zero as an int, becomes
		// couponOnceNums. A later row's amount is never considered. This runs after
		// checkPromotionDomain, so the copied value is not itself validated.
		List<PmPromotionRangelistDomain> pmPromotionRangeList = promotionDomain.getPmPromotionRangeList();
		if (ListUtil.isNotEmpty(pmPromotionRangeList)) {
			if (!EmptyUtil.isEmpty(pmPromotionRangeList.get(0).getDiscountAmount())) {
				if (pmPromotionRangeList.get(0).getDiscountAmount().intValue() > 0) {
					promotionDomain.setCouponOnceNums(pmPromotionRangeList.get(0).getDiscountAmount());
				}
			}
			
		}
		return pmPromotionService.savePromotion(promotionDomain);
	}

	/**
	 * Type selectors compared with equals() against the caller's type string. A blank or unmatched
	 * type falls through to the defaults in each method.
	 */
	protected static String TYPE_PLAT = "plat";
	protected static String TYPE_BUS = "bus";
	protected static String TYPE_USER = "user";
	protected static String TYPE_STORE = "store";

	/**
	 * Builds a SKU query scoped by type. With a blank type and an explicit userMemberCode, that
	 * member is used directly. With a blank type and no member, platform users get platform params
	 * and others member params. An unmatched non-blank type leaves param null.
	 */
	protected SupQueryResult<RsSkuReDomain> querySkuMotherPage(HttpServletRequest request, String type,
			String userMemberCode) {
		Map<String, Object> param = null;

		// This map survives the next block: with userMemberCode non-blank the second condition is
		// false, and the blank type matches none of the TYPE_* branches.
		if (StringUtils.isBlank(type) && StringUtils.isNotBlank(userMemberCode)) {
			param = assemMapParam(request);
			if (null != param) {
				param.put("memberCode", userMemberCode);
			}
		}
		if (StringUtils.isBlank(type) && StringUtils.isBlank(userMemberCode)) {
			if (checkMemquaPlat(request)) {
				param = getPlatMemberCodeQueryMapParams(request);
			}
			else {
				param = getMemberCodeQueryMapParams(request);
			}
		}
		else {
			if (TYPE_PLAT.equals(type)) {
				param = getPlatMemberCodeQueryMapParams(request);
			}
			else {
				if (TYPE_BUS.equals(type)) {
					param = getMemberCodeQueryMapParams(request);
				}
				else {
					if (TYPE_USER.equals(type)) {
						param = getMemberCodeQueryMapParams(request);
					}
				}
			}
		}
		// A goodsClassParentcode is expanded into its class codes, joined by commas into
		// classtreeCode. Example: ["A","B"] becomes "A,B". An empty expansion returns null instead
		// of an empty page.
		if (null != param && null != param.get("goodsClassParentcode")
				&& StringUtils.isNotBlank(param.get("goodsClassParentcode").toString())) {
			List<String> classList = rsGoodsClassService.getGoodsClass((String) param.get("goodsClassParentcode"),
					(String) param.get("goodsClassType"), getPmChannel(request), getTenantCode(request));
			if (!ListUtil.isNotEmpty(classList)) {
				return null;
			}
			String classtreeCode = "";
			for (String string : classList) {
				if (StringUtils.isNotBlank(classtreeCode)) {
					classtreeCode = classtreeCode + ",";
				}
				classtreeCode = classtreeCode + string;
			}
			param.put("classtreeCode", classtreeCode);
		}
		return querySkuMain(param);
	}

	/**
	 * Adds the order and fuzzy flags when a map exists. A null map is still passed on to
	 * querySkuOnePage.
	 */
	protected SupQueryResult<RsSkuReDomain> querySkuMain(Map<String, Object> param) {
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return rsSkuService.querySkuOnePage(param);
	}

	/**
	 * "bus" filters app environments by tginfoCode, the session's userPcode. When the type is
	 * blank but userMemberCode is given, no branch assigns param, so null goes to the service.
	 */
	public SupQueryResult<TmProappEnvReDomain> queryProappEnvPageUser(HttpServletRequest request, String type,
			String userMemberCode) {
		Map<String, Object> param = null;
		if (StringUtils.isBlank(type) && StringUtils.isBlank(userMemberCode)) {
			if (checkMemquaPlat(request)) {
				param = getPlatMemberCodeQueryMapParams(request);
			}
			else {
				param = getMemberCodeQueryMapParams(request);
			}
		}
		else {
			if (TYPE_PLAT.equals(type)) {
				param = getPlatMemberCodeQueryMapParams(request);
			}
			else {
				if (TYPE_BUS.equals(type)) {
					UserSession userSession = getUserSession(request);
					param = assemMapParam(request);
					param.put("tginfoCode", userSession.getUserPcode());
				}
				else {
					if (TYPE_USER.equals(type)) {
						param = getMemberCodeQueryMapParams(request);
					}
				}
			}
		}
		return tmProappService.queryProappEnvPage(param);
	}

	/**
	 * Returns null, not an error bean, for a null id or a promotion that does not exist. The
	 * lookup makes sure the service only sends existing promotions.
	 */
	public HtmlJsonReBean sendPromotion(Integer promotionId) {
		if (StringUtils.isBlank(promotionId)) {
			logger.error(CODE + ".getPromotion", "param is null");
			return null;
		}
		PmPromotionReDomain pmPromotionReDomain = pmPromotionService.getPromotion(promotionId);
		if (null == pmPromotionReDomain) {
			return null;
		}
		return pmPromotionService.sendPromotionById(promotionId);
		
	}

	/**
	 * Same guards as sendPromotion before asking the service to send the goods-removal for the
	 * promotion.
	 */
	public HtmlJsonReBean sendPromotionDeleteGoods(Integer promotionId) {
		if (StringUtils.isBlank(promotionId)) {
			logger.error(CODE + ".getPromotion", "param is null");
			return null;
		}
		PmPromotionReDomain pmPromotionReDomain = pmPromotionService.getPromotion(promotionId);
		if (null == pmPromotionReDomain) {
			return null;
		}
		return pmPromotionService.sendPromotionDeleteGoods(promotionId);
		
	}
	/**
	 * Coupon paging scoped by type. The assemMapBuyParam default survives only for a non-blank,
	 * unmatched type. "plat" drops any member filter. "bus" filters by the channel of the session
	 * member. A blank type with userMemberCode filters by that member.
	 */
	public SupQueryResult<PmUserCouponReDomain> queryUsercouponPagePlus( HttpServletRequest request , String pbCode,
			String type, String userMemberCode ) {
		Map<String, Object> param=assemMapBuyParam(request);

		if (StringUtils.isBlank(type) && StringUtils.isNotBlank(userMemberCode)) {
			
			param = assemMapParam(request);
			if (null != param) {
				param.put("memberCode", userMemberCode);
			}
		}
		if (StringUtils.isBlank(type) && StringUtils.isBlank(userMemberCode)) {
			if (checkMemquaPlat(request)) {
				param = getPlatMemberCodeQueryMapParams(request);
			}
			else {
				param = getMemberCodeQueryMapParams(request);
			}
		}
		else {
			if (TYPE_PLAT.equals(type)) {
				param=assemMapParam(request);
			}
			else {
				if (TYPE_BUS.equals(type)) {
					param=assemMapParam(request);
					UserSession userSession = getUserSession(request);
					param.put("channelCode", getChannelByMem(userSession.getUserPcode(), request));
				}
				else {
					if (TYPE_USER.equals(type)) {
						param = getMemberCodeQueryMapParams(request);
					}
				}
			}
		}
		// Order, fuzzy and pbCode are added to whichever map was chosen. A null map is passed
		// through.
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			if (StringUtils.isNotBlank(pbCode)) {
				param.put("pbCode", pbCode);
			}
		} 

		return pmUserCouponService.queryUserCouponPage(param);
	}
	/**
	 * Sets the state to -1, which the export helpers label as cancelled, checked against the
	 * caller's expected old state.
	 */
	public HtmlJsonReBean promotionStateStopAndDelete(UserSession userSession, String promotionId, Integer oldDataState) {
		if (StringUtils.isBlank(promotionId)) {
			logger.error(CODE + ".updatePromotionState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return pmPromotionService.updatePromotionState(userSession, Integer.valueOf(promotionId),
				-1, oldDataState, null);
	}
	/**
	 * No session check. The parsed domain goes to the service as is, and only a JSON that parses
	 * to null is rejected.
	 */
	public HtmlJsonReBean updatePromotionRangelist(HttpServletRequest request, String paramStr) {
		PmPromotionDomain promotionDomain = (PmPromotionDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);
		if (null == promotionDomain) {
			logger.error(CODE + ".savePromotionPlus", "promotionDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		return pmPromotionService.updatePromotionRangelist(promotionDomain);
	}
	
	/**
	 * Prints the dataState value read back from a map after a PmPromotionReDomain goes through the
	 * normal JSON binder and back.
	 */
	public static void main1(String[] args) {
		PmPromotionReDomain oc =new PmPromotionReDomain();
		oc.setDataState(0);
		Map<String, Object> objectToMap = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(oc),
				String.class, Object.class);
		System.out.println(objectToMap.get("dataState"));
	}
	
	/**
	 * Called by the export machinery with the JSON of a query page. It rebinds the list as
	 * PmPromotionReDomain, returns null when that list is empty, and otherwise builds rows
	 * according to the template. Unmatched templates return an empty list.
	 */
	@Override
	protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
		SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder()
				.getJsonToObject(json, SupQueryResult.class);
		List<PmPromotionReDomain> pmPromotionReDomainList = JsonUtil.buildNormalBinder().getJsonToList(
				JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), PmPromotionReDomain.class);
		if (ListUtil.isEmpty(pmPromotionReDomainList)) {
			return null;
		}
		List<Map<String, Object>> mapList = new ArrayList<>();
		// For the discount and preference templates, each promotion produces one row per discount.
		// Only the first row carries the promotion columns; later rows hold only discName.
		// Example: 3 discounts give 3 rows, and only the first is fully filled. A promotion with
		// no discounts gives one promotion-only row.
		if ("promotionDiscount".equals(excelTemplate)) {
			//优惠券导出
			for (PmPromotionReDomain oc : pmPromotionReDomainList) {
				List<PmPromotionDiscountDomain> pmPromotionDiscountList = oc.getPmPromotionDiscountList();
				boolean flag = false;
				if (ListUtil.isNotEmpty(pmPromotionDiscountList)) {
					for (PmPromotionDiscountDomain pmPromotionDiscountDomain : pmPromotionDiscountList) {
						Map<String, Object> objectDetailToMap = covertMapWtite(pmPromotionDiscountDomain);
						if (!flag) {
							Map<String, Object> objectToMap = JsonUtil.buildNormalBinder()
									.getJsonToMap(JsonUtil.buildNormalBinder().toJson(oc), String.class, Object.class);
							Map<String, Object> stringObjectMap = coverPromotionDiscountState(objectToMap);
							objectDetailToMap.putAll(stringObjectMap);
							flag = true;
						}

						mapList.add(objectDetailToMap);
					}
				}
				else {
					Map<String, Object> objectToMap = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(oc),
							String.class, Object.class);
					Map<String, Object> stringObjectMap = coverPromotionDiscountState(objectToMap);
					mapList.add(stringObjectMap);
				}
			}
		}
		else {
			//优惠导出
			if ("promotionPreference".equals(excelTemplate)) {
				for (PmPromotionReDomain oc : pmPromotionReDomainList) {
					List<PmPromotionDiscountDomain> pmPromotionDiscountList = oc.getPmPromotionDiscountList();
					boolean flag = false;
					if (ListUtil.isNotEmpty(pmPromotionDiscountList)) {
						for (PmPromotionDiscountDomain pmPromotionDiscountDomain : pmPromotionDiscountList) {
							Map<String, Object> objectDetailToMap = covertMapWtite(pmPromotionDiscountDomain);
							if (!flag) {
								Map<String, Object> objectToMap = JsonUtil.buildNormalBinder()
										.getJsonToMap(JsonUtil.buildNormalBinder().toJson(oc), String.class, Object.class);
								Map<String, Object> stringObjectMap = coverPromotionDiscountState(objectToMap);
								objectDetailToMap.putAll(stringObjectMap);
								flag = true;
							}

							mapList.add(objectDetailToMap);
						}
					}
					else {
						Map<String, Object> objectToMap = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(oc),
								String.class, Object.class);
						Map<String, Object> stringObjectMap = coverPromotionDiscountState(objectToMap);
						mapList.add(stringObjectMap);
					}
				}
			}
			else {
				if ("promotionEnvelope".equals(excelTemplate)) {
					for (PmPromotionReDomain oc : pmPromotionReDomainList) {
						Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),
								String.class, Object.class);
						Map<String, Object> stringObjectMap = coverPromotionDiscountState(objectToMap);
						mapList.add(stringObjectMap);
					}
				}
				else if ("promotionPageFullSubRoll".equals(excelTemplate)) {
					for (PmPromotionReDomain oc : pmPromotionReDomainList) {
						logger.error("promotionPageFullSubRoll导出====", JsonUtil.buildNormalBinder().toJson(oc));
						Map<String, Object> objectToMap = JsonUtil.buildNormalBinder()
								.getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
						Map<String, Object> stringObjectMap = coverPromotionPageFullSubRoll(objectToMap, oc);
						mapList.add(stringObjectMap);
					}
				}
				else if("PromotionBargainPriceExportMJCX".equals(excelTemplate)){
					for (PmPromotionReDomain oc : pmPromotionReDomainList) {
						logger.error("PromotionBargainPriceExportMJCX====", JsonUtil.buildNormalBinder().toJson(oc));
						Map<String, Object> objectToMap = JsonUtil.buildNormalBinder()
								.getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
						Map<String, Object> stringObjectMap = coverPromotionPageFullSubRollMJCX(objectToMap, oc);
						mapList.add(stringObjectMap);
					}
				}
				else {
					//商品追踪报表
					if ("GoodsTrackReport".equals(excelTemplate)) {
						for (PmPromotionReDomain oc : pmPromotionReDomainList) {
							logger.error("GoodsTrackReport====", JsonUtil.buildNormalBinder().toJson(oc));
							Map<String, Object> objectToMap = JsonUtil.buildNormalBinder()
									.getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
							List<Map<String, Object>> stringObjectMap = coverGoodsTrackReport(objectToMap, oc);
							mapList.addAll(stringObjectMap);
						}
					}
					else {
						//订单追踪报表
						if ("OrderTrackReport".equals(excelTemplate)) {
							for (PmPromotionReDomain oc : pmPromotionReDomainList) {
								logger.error("OrderTrackReport====", JsonUtil.buildNormalBinder().toJson(oc));
								Map<String, Object> objectToMap = JsonUtil.buildNormalBinder()
										.getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
								List<Map<String, Object>> stringObjectMap = coverOrderTrackReport(objectToMap, oc);
								mapList.addAll(stringObjectMap);
							}
						}
						else {
							//特价券活动导出
							if ("PromotionBargainPriceExport".equals(excelTemplate)) {
								for (PmPromotionReDomain oc : pmPromotionReDomainList) {
									logger.error("PromotionBargainPriceExport====", JsonUtil.buildNormalBinder().toJson(oc));
									Map<String, Object> objectToMap = JsonUtil.buildNormalBinder()
											.getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
									Map<String, Object> stringObjectMap = coverPromotionBargainPriceExport(objectToMap, oc);
									mapList.add(stringObjectMap);
								}
							}
							else {
								if ("UserTrackReport".equals(excelTemplate)) {
									//用户领取未下单报表统计
									for (PmPromotionReDomain oc : pmPromotionReDomainList) {
										logger.error("UserTrackReport====", JsonUtil.buildNormalBinder().toJson(oc));
										Map<String, Object> objectToMap = JsonUtil.buildNormalBinder()
												.getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
										// Builds the same rows as OrderTrackReport. Only the
										// header map chosen in promotionPage differs.
										List<Map<String, Object>> stringObjectMap = coverOrderTrackReport(objectToMap, oc);
										mapList.addAll(stringObjectMap);
									}
								}
								else {
									//用户领取明细层级展示
									if ("UserDetailTrackReport".equals(excelTemplate)) {
										for (PmPromotionReDomain oc : pmPromotionReDomainList) {
											logger.error("UserDetailTrackReport====", JsonUtil.buildNormalBinder().toJson(oc));
											Map<String, Object> objectToMap = JsonUtil.buildNormalBinder()
													.getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
											List<Map<String, Object>> stringObjectMap = coverExportStore(objectToMap,oc);
											mapList.addAll(stringObjectMap);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return mapList;
	}

	/**
	 * Detail row for one discount; only discName is carried.
	 */
	protected Map<String, Object> covertMapWtite(PmPromotionDiscountDomain pmPromotionDiscountDomain) {
		Map<String, Object> orderMaps = new HashMap<>();
		orderMaps.put("discName", pmPromotionDiscountDomain.getDiscName());
		return orderMaps;
	}

	/**
	 * Mutates and returns the given map. It falls back contractDepositdate to gmtModified and sets
	 * contractValidate to gmtCreate. It joins the begin and end times with no separator into
	 * lTime, and the receive window into YTime. A missing begin time makes the text start with
	 * "null".
	 */
	protected Map<String, Object> coverPromotionDiscountState(Map<String, Object> map) {
		if (null == map.get("contractDepositdate")) {
			map.put("contractDepositdate", map.get("gmtModified"));
		}
		map.put("contractValidate", map.get("gmtCreate"));

		String lTime = map.get("promotionBegintime") + (String) map.get("promotionEndtime");
		String YTime = map.get("receiveStart") + (String) map.get("receiveEnd");

		map.put("lTime", lTime);
		map.put("YTime", YTime);
		// A missing dataState becomes 8888, which lands in default and is labelled "未知状态:null".
		// Unlike the other mappers there is no case 6, so 6 is also labelled unknown.
		Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
		switch (dataState) {
		case -2:
		case -1:
			map.put("dataState", "已取消");
			break;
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
		default:
			map.put("dataState", "未知状态:" + map.get("dataState"));
		}
		return map;
	}

	/**
	 * Flattens promotions to maps for the direct full-reduction export. It relabels sendtype and
	 * dataState, joins the receive window with "~", and shows couponOnceOdate either as minutes or
	 * as the promotion period.
	 */
	protected List<Map<String, Object>> coverPromotionDomain(List<PmPromotionReDomain> pmPromotionReDomainList) {
		List<Map<String, Object>> jsonToList = new ArrayList<>();
		if (ListUtil.isNotEmpty(pmPromotionReDomainList)) {
			jsonToList = JsonUtil.buildNonDefaultBinder()
					.getJsonToListByMap(JsonUtil.getNotDefJsonUtil().toJson(pmPromotionReDomainList), Object.class);
		}
		List<Map<String, Object>> infofList = new ArrayList<>();
		if (ListUtil.isNotEmpty(jsonToList)) {
			infofList = jsonToList.stream().map(e -> {
				// A missing sendtype defaults to the plain-coupon label. Codes 6, 4 and 8 are
				// relabelled, and any other code, such as "0", is exported as the raw string.
				String sendtype = String.valueOf(e.getOrDefault("sendtype", "普通券"));
				if ("6".equals(sendtype)) {
					sendtype = "满赠券";
				}
				else if ("4".equals(sendtype)) {
					sendtype = "定向券";
				}
				else if ("8".equals(sendtype)) {
					sendtype = "派送券";
				}
				e.put("sendtype", sendtype);
				// A missing state defaults to the not-reviewed label. Both 3 and 6 read as
				// terminated, and unlisted codes stay as raw strings.
				String dataState = String.valueOf(e.getOrDefault("dataState", "未审核"));
				if ("0".equals(dataState)) {
					dataState = "未审核";
				}
				else if ("4".equals(dataState)) {
					dataState = "未开始";
				}
				else if ("1".equals(dataState)) {
					dataState = "进行中";
				}
				else if ("2".equals(dataState)) {
					dataState = "已结束";
				}
				else if ("-1".equals(dataState)) {
					dataState = "已取消";
				}
				else if ("-2".equals(dataState)) {
					dataState = "已取消";
				}
				else if ("3".equals(dataState)) {
					dataState = "已终止";
				}
				else if ("5".equals(dataState)) {
					dataState = "审核拒绝";
				}
				else if ("6".equals(dataState)) {
					dataState = "已终止";
				}
				e.put("dataState", dataState);
				String receiveStart = (String) e.getOrDefault("receiveStart", "");
				String receiveEnd = (String) e.getOrDefault("receiveEnd", "");
				if (null != receiveStart && null != receiveEnd) {
					e.put("receiveStart", receiveStart + "~" + receiveEnd);
				}
				// Parsed with Integer.valueOf, so a non-integer value throws. Example: 30 becomes
				// "30分钟" (30 minutes). A value of 0 or less is replaced by "begin~end" of the
				// promotion.
				Integer couponOnceOdate = Integer.valueOf(String.valueOf(e.getOrDefault("couponOnceOdate", "0")));
				if (couponOnceOdate > 0) {
					e.put("couponOnceOdate", couponOnceOdate + "分钟");
				}
				else {
					String promotionBegintime = (String) e.getOrDefault("promotionBegintime", "");
					String promotionEndtime = (String) e.getOrDefault("promotionEndtime", "");
					if (null != receiveStart && null != receiveEnd) {
						e.put("couponOnceOdate", promotionBegintime + "~" + promotionEndtime);
					}
				}
				return e;
			}).collect(Collectors.toList());
		}
		return infofList;
	}

	/**
	 * Builds one row for the full-reduction template. receiveStart, receiveEnd, promotionBegintime
	 * and promotionEndtime must be in the map; a missing one throws NullPointerException at
	 * toString(). Receive times are reformatted as yyyy-MM-dd HH:mm:ss and joined with "至".
	 */
	protected Map<String, Object> coverPromotionPageFullSubRoll(Map<String, Object> map, PmPromotionReDomain oc) {
		String receiveStart = DateUtil.getDateString(map.get("receiveStart").toString(), "yyyy-MM-dd HH:mm:ss");
		logger.error("receiveStart===============" + JsonUtil.buildNormalBinder().toJson(receiveStart));
		String receiveEnd = DateUtil.getDateString(map.get("receiveEnd").toString(), "yyyy-MM-dd HH:mm:ss");
		logger.error("receiveEnd===============" + JsonUtil.buildNormalBinder().toJson(receiveEnd));
		map.put("receiveStartReceiveEnd", receiveStart + "至" + receiveEnd);
		String promotionBegintime = map.get("promotionBegintime").toString();
		String promotionEndtime = map.get("promotionEndtime").toString();
		map.put("promotionBegintimePromotionEndtime", promotionBegintime + "至" + promotionEndtime);
		// Null or 0 means no limit. Example: frequency 2 and coupon count 0 give
		// "每个id限领张数:2,发放总张数不限张数".
		String promotionFrequency = oc.getPromotionFrequency() == null || oc.getPromotionFrequency() == 0 ? "不限张数"
				: oc.getPromotionFrequency().toString();
		String couponOnceNums = oc.getCouponOnceNums() == null || oc.getCouponOnceNums() == 0 ? "不限张数"
				: oc.getCouponOnceNums().toString();
		map.put("promotionFrequencyCouponOnceNums", "每个id限领张数:" + promotionFrequency + ",发放总张数" + couponOnceNums);

		List<PmPromotionDiscountDomain> pmPromotionDiscountList = oc.getPmPromotionDiscountList();
		if (ListUtil.isNotEmpty(pmPromotionDiscountList)) {
			String discount = "";
			// Discount names are concatenated with no separator, so "A" and "B" export as "AB".
			for (PmPromotionDiscountDomain discountDomain : pmPromotionDiscountList) {
				discount = discount + discountDomain.getDiscName();
			}
			map.put("discName", discount);
		}

		// The state is taken from the domain, overriding the map's value. A null state becomes
		// 8888 and is labelled unknown.
		map.put("dataState", oc.getDataState());
		Integer dataState = null == (map.get("dataState")) ? 8888 : Integer.valueOf(map.get("dataState").toString());

		if (dataState == null) {
			dataState = oc.getDataState();
		}

		switch (dataState) {
		case -1:
		case -2:
			map.put("dataState", "已取消");
			break;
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
		case 6:
			map.put("dataState", "已终止");
			break;
		default:
			map.put("dataState", "未知状态:" + map.get("dataState"));
		}

		// Send types here map 0, 3, 4 and 6. This differs from coverPromotionDomain, which maps 4,
		// 6 and 8.
		map.put("sendtype", oc.getSendtype());
		Integer sendtype = null == (map.get("sendtype")) ? 8888 : Integer.valueOf(map.get("sendtype").toString());

		if (sendtype == null) {
			sendtype = oc.getSendtype();
		}

		switch (sendtype) {
		case 0:
			map.put("sendtype", "普通券");
			break;
		case 3:
			map.put("sendtype", "派送券");
			break;
		case 4:
			map.put("sendtype", "定向券");
			break;
		case 6:
			map.put("sendtype", "满赠券");
			break;
		default:
			map.put("sendtype", "未知类型:" + map.get("sendtype"));
		}

		return map;
	}

	/**
	 * Row for the PromotionBargainPriceExportMJCX template: limits go into separate columns, with
	 * null or 0 shown as unlimited. Discount names are concatenated, and the constraint comes from
	 * the first condition only. rangListSize counts range items, and dataState is read straight
	 * from the domain.
	 */
	protected Map<String, Object> coverPromotionPageFullSubRollMJCX(Map<String, Object> map, PmPromotionReDomain oc) {
		logger.error("满减导出=====map"+map,"满减导出=====PmPromotionReDomain"+JsonUtil.buildNonDefaultBinder().toJson(oc));
		String promotionFrequency = oc.getPromotionFrequency() == null || oc.getPromotionFrequency() == 0 ? "不限张数"
				: oc.getPromotionFrequency().toString();
		String couponOnceNums = oc.getCouponOnceNums() == null || oc.getCouponOnceNums() == 0 ? "不限张数"
				: oc.getCouponOnceNums().toString();
		map.put("couponOnceNums", couponOnceNums);
		map.put("promotionFrequency", promotionFrequency);
		List<PmPromotionDiscountDomain> pmPromotionDiscountList = oc.getPmPromotionDiscountList();
		if (ListUtil.isNotEmpty(pmPromotionDiscountList)) {
			String discount = "";
			for (PmPromotionDiscountDomain discountDomain : pmPromotionDiscountList) {
				discount = discount + discountDomain.getDiscName();
			}
			map.put("discName", discount);
		}
		
		List<PmPromotionConditionDomain> pmPromotionConditionList = oc.getPmPromotionConditionList();
		if (ListUtil.isNotEmpty(pmPromotionConditionList)) {
			PmPromotionConditionDomain conditionDomain=pmPromotionConditionList.get(0); 
			// A condConstraint of 0 is labelled by amount (按金额); any other value is labelled by
			// piece count (按件数).
			map.put("condConstraint",0 == conditionDomain.getCondConstraint() ? "按金额"
					: "按件数");
		}
		
		map.put("rangListSize",ListUtil.isNotEmpty(oc.getPmPromotionRangeList()) ? oc.getPmPromotionRangeList().size() : 0);
		Integer dataState = null == (oc.getDataState()) ? 8888 :  oc.getDataState();

		switch (dataState) {
		case -1:
		case -2:
			map.put("dataState", "已取消");
			break;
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
		case 6:
			map.put("dataState", "已终止");
			break;
		default:
			map.put("dataState", "未知状态:" + oc.getDataState());
		}
		return map;
	}
	
	/**
	 * Bargain-price row: receiveStart and receiveEnd are rewritten as their string forms and must
	 * be present. It adds the range-item count and relabels dataState, with 6 read as terminated.
	 */
	protected Map<String, Object> coverPromotionBargainPriceExport(Map<String, Object> map, PmPromotionReDomain oc) {
		String receiveStart = map.get("receiveStart").toString();
		String receiveEnd = map.get("receiveEnd").toString();
		map.put("receiveStart",receiveStart);
		map.put("receiveEnd",receiveEnd);
		map.put("rangListSize",ListUtil.isNotEmpty(oc.getPmPromotionRangeList()) ? oc.getPmPromotionRangeList().size() : 0);
		Integer dataState = null == (map.get("dataState")) ? 8888 : Integer.valueOf(map.get("dataState").toString());
		switch (dataState) {
		case -2:
		case -1:
			map.put("dataState", "已取消");
			break;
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
		case 6:
			map.put("dataState", "已终止");
			break;
		default:
			map.put("dataState", "未知状态:" + map.get("dataState"));
		}
		return map;
	}
	
	/**
	 * Goods tracking rows. Each range item of the promotion gets SKU barcode, price and
	 * class-level columns, then one row per cost-sharing record. A range item without records
	 * becomes one row, and a promotion with no range items becomes one plain promotion row. Every
	 * range item costs two extra service queries.
	 */
	protected List<Map<String, Object>> coverGoodsTrackReport(Map<String, Object> map, PmPromotionReDomain pm) {
		List<Map<String, Object>> mapList = new ArrayList<>();
		Map<String, Object> rangMap = new HashMap<>();
		rangMap.put("promotionCode", pm.getPromotionCode());
		rangMap.put("tenantCode", pm.getTenantCode());
		SupQueryResult<PmPromotionRangelistReDomain> rangelistPage = pmPromotionRangelistService.queryPromotionRangelistPage(rangMap);
		if(rangelistPage!=null && ListUtil.isNotEmpty(rangelistPage.getList())) {
			rangelistPage.getList().forEach(rangelist->{
				Map<String, Object> rangeMaps = new HashMap<>();
				rangeMaps.putAll(map);
				rangeMaps.put("pprlOpname", rangelist.getPprlOpname());
				rangeMaps.put("skuNo", rangelist.getSkuNo());
				rangeMaps.put("discountAmount1", rangelist.getDiscountAmount1());
				rangeMaps.put("discountAmount3", rangelist.getDiscountAmount3());
				Map<String,Object> skuMap = new HashMap<>();
				skuMap.put("skuNo", rangelist.getSkuNo());
				skuMap.put("goodsClass", "plat");
				skuMap.put("tenantCode", pm.getTenantCode());
				// The SKU is looked up by skuNo under goods class "plat", and only the first match
				// is used.
				SupQueryResult<RsSkuReDomain> skuOnePage = rsSkuService.querySkuOnePage(skuMap);
				if(skuOnePage!=null && ListUtil.isNotEmpty(skuOnePage.getList())) {
					RsSkuReDomain rsSkuReDomain = skuOnePage.getList().get(0);
					rangeMaps.put("skuBarcode", rsSkuReDomain.getSkuBarcode());
					rangeMaps.put("pricesetAsprice", rsSkuReDomain.getPricesetAsprice());
					String classtreeName = rsSkuReDomain.getClasstreeName();
					// Splits the class path on "/" into up to four columns. Example: "A/B/C" gives
					// classtreeName A, classtreeName1 B and classtreeName2 C. A path without "/"
					// puts the whole name in both classtreeName and classtreeName1.
					if(StringUtils.isNotBlank(classtreeName) && classtreeName.contains("/")) {
						String[] classtree = classtreeName.split("/");
						for(int i=0 ;i < classtree.length;i++) {
							if(i==0) {
								rangeMaps.put("classtreeName", classtree[i]);
							}
							if(i==1) {
								rangeMaps.put("classtreeName1", classtree[i]);
							}
							if(i==2) {
								rangeMaps.put("classtreeName2", classtree[i]);
							}
							if(i==3) {
								rangeMaps.put("classtreeName3", classtree[i]);
							}
						}
					}else {
						rangeMaps.put("classtreeName", classtreeName);
						rangeMaps.put("classtreeName1", classtreeName);
					}
				}
				Map<String,Object> pmPromotionSavgMap = new HashMap<>();
				pmPromotionSavgMap.put("pprlCode", rangelist.getPprlCode());
				pmPromotionSavgMap.put("promotionCode", rangelist.getPromotionCode());
				pmPromotionSavgMap.put("tenantCode", rangelist.getTenantCode());
				SupQueryResult<PmPromotionSavgReDomain> pmPromotionSavgReDomainSupQueryResult = pmPromotionSavgService.queryPromotionSavgPage(pmPromotionSavgMap);
				if(ListUtil.isNotEmpty(pmPromotionSavgReDomainSupQueryResult.getList())) {
					for(PmPromotionSavgReDomain pmPromotionSavgReDomain : pmPromotionSavgReDomainSupQueryResult.getList()) {
						Map<String,Object> sagMap = new HashMap<>();
						sagMap.putAll(rangeMaps);
						// Owner type "0" is labelled supplier (供应商) and any other non-blank value
						// department (部门). Rule type "0" exports the ratio promotionSavgRa; other
						// values export the fixed promotionSavgAmount.
						if(StringUtils.isNotBlank(pmPromotionSavgReDomain.getPromotionSavgOtype())) {
							if(pmPromotionSavgReDomain.getPromotionSavgOtype().equals("0")) {
								sagMap.put("UndertakerCode", "供应商");
							}else {
								sagMap.put("UndertakerCode", "部门");
							}
						}
						if(StringUtils.isNotBlank(pmPromotionSavgReDomain.getMemberBname())) {
							sagMap.put("UndertakerName", pmPromotionSavgReDomain.getMemberBname());
						}
						if(StringUtils.isNotBlank(pmPromotionSavgReDomain.getPromotionSavgRtype())) {
							if(pmPromotionSavgReDomain.getPromotionSavgRtype().equals("0")) {
								sagMap.put("promotionMolingType", "比例");
								if(null != pmPromotionSavgReDomain.getPromotionSavgRa()) {
									sagMap.put("promotionPamtMoney", pmPromotionSavgReDomain.getPromotionSavgRa());
								}
							}else {
								sagMap.put("promotionMolingType", "金额");
								if(null != pmPromotionSavgReDomain.getPromotionSavgAmount()) {
									sagMap.put("promotionPamtMoney", pmPromotionSavgReDomain.getPromotionSavgAmount());
								}
							}
						}
						mapList.add(sagMap);
					}
				}else {
					mapList.add(rangeMaps);
				}
			});
		}else {
			mapList.add(map);
		}
		return mapList;
	}


	/**
	 * One row per target whose pptlType is userinfoCode, provinceCode or cityCode; targets of any
	 * other type add no row. A promotion with no targets yields one plain promotion row. User
	 * targets also look up the user's scope as areaName.
	 */
	protected List<Map<String, Object>> coverExportStore(Map<String, Object> map, PmPromotionReDomain pm) {
		List<Map<String, Object>> mapList = new ArrayList<>();
		if(ListUtil.isNotEmpty(pm.getPmPromotionTargetList())) {
			for(PmPromotionTargetlistDomain pmPromotionTargetlistDomain : pm.getPmPromotionTargetList()) {
				Map<String, Object> rangeMaps = new HashMap<>();
				rangeMaps.putAll(map);
				if("userinfoCode".equals(pmPromotionTargetlistDomain.getPptlType())) {
					rangeMaps.put("userCode", pmPromotionTargetlistDomain.getUserCode());
					rangeMaps.put("pptlName", pmPromotionTargetlistDomain.getPptlName());
					UmUserinfoReDomainBean userinfoReDomainBean = userService.getUserInfoByUserinfoCode(pmPromotionTargetlistDomain.getTargetCode(),pm.getTenantCode());
					if(null != userinfoReDomainBean) {
						rangeMaps.put("areaName", userinfoReDomainBean.getUserinfoScope());
					}
					mapList.add(rangeMaps);
				}
				if("provinceCode".equals(pmPromotionTargetlistDomain.getPptlType())) {
					rangeMaps.put("provinceCode", pmPromotionTargetlistDomain.getPptlName());
					mapList.add(rangeMaps);
				}
				if("cityCode".equals(pmPromotionTargetlistDomain.getPptlType())) {
					rangeMaps.put("cityCode", pmPromotionTargetlistDomain.getPptlName());
					mapList.add(rangeMaps);
				}
			}
		}else {
			mapList.add(map);
		}
		
		return mapList;
	}

	/**
	 * Order tracking rows. It finds contracts of type "80" whose goodsSupplierCode is the
	 * promotion code, tallies the quantities of their child contracts by state, then emits one row
	 * per goods line, or per range item and cost-sharing record. A promotion with no matching
	 * contracts adds no rows at all.
	 */
	protected List<Map<String, Object>> coverOrderTrackReport(Map<String, Object> map, PmPromotionReDomain pm) {
		List<Map<String, Object>> mapList = new ArrayList<>();
		Map<String,Object> ocMap = new HashMap<>();
		ocMap.put("goodsSupplierCode", pm.getPromotionCode());
		ocMap.put("contractType", "80");
		ocMap.put("childFlag", true);
		ocMap.put("tenantCode", pm.getTenantCode());
		SupQueryResult<OcContractReDomain> contractDomain = ocContractService.queryMakeContractPageReDomain(ocMap);
		logger.error("pm.promotionsup.concoverOrderTrackReport======",JsonUtil.buildNormalBinder().toJson(ocMap));
		if(contractDomain!=null && ListUtil.isNotEmpty(contractDomain.getList())) {
			contractDomain.getList().forEach(contract->{
				logger.error("coverOrderTrackReport======",JsonUtil.buildNormalBinder().toJson(contract));
				Map<String,Object> ocMaps = new HashMap<>();
				ocMaps.putAll(map);
				BigDecimal goodsNumSumBefore = BigDecimal.ZERO;
				BigDecimal goodsSendNumSumNo = BigDecimal.ZERO;
				BigDecimal goodsSendNumSum = BigDecimal.ZERO;
				BigDecimal goodsNumSumNo = BigDecimal.ZERO;
				// ocMap is reused for the child query. The type switches to "85,86,67" and
				// contractBbillcode points at the current parent, so each iteration overwrites the
				// previous parent's filter.
				ocMap.put("contractType", "85,86,67");
				ocMap.put("contractBbillcode", contract.getContractBillcode());
				ocMap.remove("contractBillcode");
				SupQueryResult<OcContractReDomain> ocContractResult = ocContractService.queryContractPageReDomain(ocMap);
				logger.error("预售转正式订单====",JsonUtil.buildNonDefaultBinder().toJson(ocContractResult));
				if(ocContractResult!=null && ListUtil.isNotEmpty(ocContractResult.getList())) {
					for(OcContractReDomain contractReDomain : ocContractResult.getList()) {
						// States 1 and -1 add to goodsNumSumBefore and state 2 adds to
						// goodsSendNumSumNo, both from goodsCamount. States 3 and 4 add
						// contractGoodsSendnum to goodsSendNumSum.
						if(contractReDomain.getDataState()==1 || contractReDomain.getDataState().compareTo(1)==0 
								|| contractReDomain.getDataState().compareTo(-1)==0|| contractReDomain.getDataState().compareTo(-1)==0) {
							if(ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
								for(OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
									goodsNumSumBefore = goodsNumSumBefore.add(contractGoodsDomain.getGoodsCamount());
								}
							}
							logger.error("已批待付款数量===="+contractReDomain.getDataState(),goodsNumSumBefore+"====");
						}
						if(contractReDomain.getDataState()==2 || contractReDomain.getDataState().compareTo(2)==0) {
							if(ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
								for(OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
									goodsSendNumSumNo = goodsSendNumSumNo.add(contractGoodsDomain.getGoodsCamount());
								}
							}
							logger.error("已批待发货数量===="+contractReDomain.getDataState(),goodsSendNumSumNo+"====");
						}
						if(contractReDomain.getDataState()==3 || contractReDomain.getDataState()==4 
								|| contractReDomain.getDataState().compareTo(3)==0 || contractReDomain.getDataState().compareTo(4)==0) {
							if(ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
								for(OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
									goodsSendNumSum = goodsSendNumSum.add(contractGoodsDomain.getContractGoodsSendnum());
								}
							}
							logger.error("已发数量===="+contractReDomain.getDataState(),goodsSendNumSum+"====");
						}
					}
				}
				// The remainder is the parent's dataBnum minus the three sums. Example: dataBnum
				// 100, state-1 children 20, state-2 children 30 and sent 10 give goodsNumSumNo 40.
				goodsNumSumNo=goodsNumSumNo.add(contract.getDataBnum().subtract(goodsNumSumBefore).subtract(goodsSendNumSumNo).subtract(goodsSendNumSum));
				ocMaps.put("goodsNumSumBefore", goodsNumSumBefore);
				ocMaps.put("goodsSendNumSumNo", goodsSendNumSumNo);
				ocMaps.put("goodsSendNumSum", goodsSendNumSum);
				ocMaps.put("goodsNumSumNo", goodsNumSumNo);
				ocMaps.put("contractBillcode", contract.getContractBillcode());
				ocMaps.put("userName", contract.getMschannelCode());
				ocMaps.put("areaName", contract.getAreaName());
				ocMaps.put("memberName", contract.getMemberBname());
				// Each goods line of the parent contract becomes a row. When range items match the
				// line's skuNo, they multiply it further: each one writes pprlOpcode onto the
				// shared goods map before its rows are copied.
				contract.getGoodsList().forEach(goods->{
					Map<String,Object> goodsMaps = new HashMap<>();
					goodsMaps.putAll(ocMaps);
					goodsMaps.put("goodsName", goods.getGoodsName());
					goodsMaps.put("skuNo", goods.getSkuNo());
					goodsMaps.put("skuBarcode", goods.getSkuBarcode());
					goodsMaps.put("skuName", goods.getSkuName());
					goodsMaps.put("contractGoodsPrice", goods.getContractGoodsPrice());
					goodsMaps.put("contractGoodsMoney", goods.getContractGoodsMoney());
					goodsMaps.put("goodsCamount", goods.getGoodsCamount());
					goodsMaps.put("goodsSupplynum", goods.getGoodsSupplynum());
					goodsMaps.put("brandName", goods.getBrandName());
					goodsMaps.put("pntreeName", goods.getPntreeName());
					Map<String,Object> rangMap = new HashMap<>();
					rangMap.put("promotionCode", pm.getPromotionCode());
					rangMap.put("skuNo", goods.getSkuNo());
					rangMap.put("tenantCode", pm.getTenantCode());
					SupQueryResult<PmPromotionRangelistReDomain> rangelistPage = pmPromotionRangelistService.queryPromotionRangelistPage(rangMap);
					if(null != rangelistPage && ListUtil.isNotEmpty(rangelistPage.getList())) {
						for(PmPromotionRangelistReDomain pmPromotionRangelistReDomain : rangelistPage.getList()) {
							goodsMaps.put("pprlOpcode", pmPromotionRangelistReDomain.getPprlOpcode());
							Map<String,Object> savgMap = new HashMap<>();
							savgMap.put("promotionCode", pmPromotionRangelistReDomain.getPromotionCode());
							savgMap.put("pprlCode", pmPromotionRangelistReDomain.getPprlCode());
							savgMap.put("tenantCode", pmPromotionRangelistReDomain.getTenantCode());
							SupQueryResult<PmPromotionSavgReDomain> pmPromotionSavgReDomainSupQueryResult = pmPromotionSavgService.queryPromotionSavgPage(savgMap);
							if(ListUtil.isNotEmpty(pmPromotionSavgReDomainSupQueryResult.getList())) {
								for(PmPromotionSavgReDomain pmPromotionSavgReDomain : pmPromotionSavgReDomainSupQueryResult.getList()) {
									Map<String,Object> sagMap = new HashMap<>();
									sagMap.putAll(goodsMaps);
									if(StringUtils.isNotBlank(pmPromotionSavgReDomain.getPromotionSavgOtype())) {
										if(pmPromotionSavgReDomain.getPromotionSavgOtype().equals("0")) {
											sagMap.put("UndertakerCode", "供应商");
										}else {
											sagMap.put("UndertakerCode", "部门");
										}
									}
									if(StringUtils.isNotBlank(pmPromotionSavgReDomain.getMemberBname())) {
										sagMap.put("UndertakerName", pmPromotionSavgReDomain.getMemberBname());
									}
									if(StringUtils.isNotBlank(pmPromotionSavgReDomain.getPromotionSavgRtype())) {
										if(pmPromotionSavgReDomain.getPromotionSavgRtype().equals("0")) {
											sagMap.put("promotionMolingType", "比例");
											if(null != pmPromotionSavgReDomain.getPromotionSavgRa()) {
												sagMap.put("promotionPamtMoney", pmPromotionSavgReDomain.getPromotionSavgRa());
											}
										}else {
											sagMap.put("promotionMolingType", "金额");
											if(null != pmPromotionSavgReDomain.getPromotionSavgAmount()) {
												sagMap.put("promotionPamtMoney", pmPromotionSavgReDomain.getPromotionSavgAmount());
											}
										}
									}
									mapList.add(sagMap);
								}
							}else {
								mapList.add(goodsMaps);
							}
						}
					}else {
						mapList.add(goodsMaps);
					}
				});
			});
		}
		return mapList;
	}
	
	/**
	 * Create path for inputs that list goods rather than SKUs. makeRangeList expands goods into
	 * SKU rows before the member, channel and goods-class stamping used by savePromotionPlus. This
	 * path does not call checkPromotionDomain, keep id and code from being reused, or copy
	 * couponOnceNums.
	 */
	protected HtmlJsonReBean savePromotionPlusStr(HttpServletRequest request, String paramStr, String channelCode,
			String memberCode, String pbCode, String type) {
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".savePromotionPlus", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".savePromotionPlus", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PmPromotionDomain promotionDomain = makeRangeList(request,paramStr);
		if (null == promotionDomain) {
			logger.error(CODE + ".savePromotionPlus", "promotionDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// pbCode is applied after makeRangeList, so the "0001" discount expansion there depends on
		// the pbCode inside the JSON, not on this parameter.
		promotionDomain.setPbCode(pbCode);
		
		String saveMemberCode = "";
		String saveMemberName = "";
		if (StringUtils.isBlank(type)) {
			if (checkMemquaPlat(request)) {
				saveMemberCode = getTeananMemberCode(request);
				saveMemberName = "平台";
			}
			else {
				saveMemberCode = userSession.getUserPcode();
				saveMemberName = userSession.getMerberCompname();
				promotionDomain.setChannelCode(getChannelByMem(saveMemberCode, request));
			}
		}
		else {
			if (TYPE_PLAT.equals(type)) {
				saveMemberCode = getTeananMemberCode(request);
				saveMemberName = "平台";
			}
			else {
				if (TYPE_BUS.equals(type)) {
					if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
						saveMemberCode = userSession.getUserinfoParentCode();
						saveMemberName = userSession.getUserinfoParentName();
					}
					else {
						saveMemberCode = userSession.getUserPcode();
						saveMemberName = userSession.getMerberCompname();
					}
					promotionDomain.setChannelCode(getChannelByMem(saveMemberCode, request));
				}
				else {
					if (TYPE_USER.equals(type)) {
						saveMemberCode = userSession.getUserPcode();
						saveMemberName = userSession.getMerberCompname();
						promotionDomain.setChannelCode(getChannelByMem(saveMemberCode, request));
					}
				}
			}

		}
		if (StringUtils.isNotBlank(promotionDomain.getChannelCode())) {
			promotionDomain.setChannelName(getChannelName(promotionDomain.getChannelCode(), request));
			promotionDomain.setGoodsClass(getGoodsClassByMem(promotionDomain.getChannelCode(), request));
		}
		else {
			promotionDomain.setGoodsClass("plat");

		}
		if (StringUtils.isNotBlank(channelCode)) {

			List<PmPromotionDisDomain> pmPromotionDisLists = promotionDomain.getPmPromotionDisList();
			if (null == pmPromotionDisLists) {
				pmPromotionDisLists = new ArrayList<PmPromotionDisDomain>();
				promotionDomain.setPmPromotionDisList(pmPromotionDisLists);
			}
			PmPromotionDisDomain pmPromotionDisDomain = new PmPromotionDisDomain();
			// The distribution row's channel comes from the session user's own pcode, while its
			// name is looked up from the promotion's channel code.
			pmPromotionDisDomain.setChannelCode(getChannelByMem(userSession.getUserPcode(), request));
			if (StringUtils.isNotBlank(pmPromotionDisDomain.getChannelCode())) {
				pmPromotionDisDomain.setChannelName(getChannelName(promotionDomain.getChannelCode(), request));
			}
			pmPromotionDisDomain.setMemberCode(saveMemberCode);
			pmPromotionDisDomain.setMemberName(saveMemberName);
			pmPromotionDisLists.add(pmPromotionDisDomain);
		}
		if (StringUtils.isNotBlank(memberCode)) {
			List<PmPromotionSupDomain> pmPromotionSupDomains = promotionDomain.getPmPromotionSupList();
			if (null == pmPromotionSupDomains) {
				pmPromotionSupDomains = new ArrayList<PmPromotionSupDomain>();
				promotionDomain.setPmPromotionSupList(pmPromotionSupDomains);
			}
			PmPromotionSupDomain pmPromotionSupDomain = new PmPromotionSupDomain();
			pmPromotionSupDomain.setPpsupMemcode(saveMemberCode);
			pmPromotionSupDomain.setPpsupName(saveMemberName);
			pmPromotionSupDomains.add(pmPromotionSupDomain);
		}

		promotionDomain.setAppmanageIcode(getProappCode(request));
		promotionDomain.setTenantCode(getTenantCode(request));
		promotionDomain.setMemberCode(saveMemberCode);
		promotionDomain.setMemberName(saveMemberName);
		
		return pmPromotionService.savePromotion(promotionDomain);
	}
	
	/**
	 * Parses the JSON and stamps classtreeShopcode with the session user code, so a session must
	 * exist. It then replaces goods-level rows with one row per SKU. Discount-list rows are
	 * expanded only when the JSON pbCode is "0001"; range rows are always expanded. Returns null
	 * only when the JSON does not parse.
	 */
	public PmPromotionDomain makeRangeList(HttpServletRequest request,String paramStr) {
		PmPromotionDomain promotionDomain = (PmPromotionDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);
        if(null == promotionDomain) {
        	return null;
        }
		UserSession userSession = getUserSession(request);
		promotionDomain.setClasstreeShopcode(userSession.getUserCode());
		List<PmPromotionRangelistDomain> pmPromotionRangelistDomains = promotionDomain.getPmPromotionRangeList();
		List<PmPromotionDiscountDomain> pmPromotionDiscountList = promotionDomain.getPmPromotionDiscountList();
		if (ListUtil.isNotEmpty(pmPromotionDiscountList)&&ListUtil.isNotEmpty(pmPromotionDiscountList.get(0).getPmPromotionDiscountlistList())&&"0001".equals(promotionDomain.getPbCode())) {
			Map<String, Object> para = new HashMap<>();
			para.put("tenantCode", getTenantCode(request));
			List<PmPromotionDiscountlistDomain> Discountlist = new ArrayList<>();
			List<PmPromotionDiscountlistDomain> removeDiscountlist = new ArrayList<>();
			// Each entry's ppdlOpurl3 is used as the spuCode filter and then cleared. Every SKU
			// with a non-blank skuCode gives a copy of the entry overlaid with the SKU's
			// properties. Example: two goods with 3 SKUs and 0 SKUs become 3 rows, and the second
			// goods disappears.
			for (PmPromotionDiscountlistDomain pmDiscountlistDomain : pmPromotionDiscountList.get(0).getPmPromotionDiscountlistList()) {
				para.put("goodsCode", pmDiscountlistDomain.getGoodsCode());
				para.put("spuCode", pmDiscountlistDomain.getPpdlOpurl3());
				SupQueryResult<RsSkuReDomain> skuPage = rsSkuService.querySkuPage(para);
				pmDiscountlistDomain.setPpdlOpurl3(null);
				if (null != skuPage) {
					if (ListUtil.isNotEmpty(skuPage.getList())) {

						for (RsSkuReDomain skuReDomain : skuPage.getList()) {
							PmPromotionDiscountlistDomain promotionDiscountlistDomain = new PmPromotionDiscountlistDomain();
							if (StringUtils.isNotBlank(skuReDomain.getSkuCode())) {
								// A failed property copy only prints the stack trace; the row is
								// still added with the fields set after it.
								try {
									BeanUtils.copyAllPropertys(promotionDiscountlistDomain, pmDiscountlistDomain);
									BeanUtils.copyAllPropertys(promotionDiscountlistDomain, skuReDomain);
								} catch (Exception e) {
									e.printStackTrace();
								}
								promotionDiscountlistDomain.setPpdlOpurl(skuReDomain.getDataPic());
								promotionDiscountlistDomain.setPpdlOpname(skuReDomain.getSkuName());
								promotionDiscountlistDomain.setSkuNo(skuReDomain.getSkuNo());
								promotionDiscountlistDomain.setSkuShowno(skuReDomain.getSkuShowno());
								promotionDiscountlistDomain.setGoodsCode(skuReDomain.getGoodsCode());
								Discountlist.add(promotionDiscountlistDomain);
							}
						}
					}
				}
				removeDiscountlist.add(pmDiscountlistDomain);
			}
			// The removeAll is followed by setting the new list, so the result holds only the
			// expanded SKU rows.
			promotionDomain.getPmPromotionDiscountList().get(0).getPmPromotionDiscountlistList().removeAll(removeDiscountlist);
			promotionDomain.getPmPromotionDiscountList().get(0).setPmPromotionDiscountlistList(Discountlist);
		}
		if (ListUtil.isNotEmpty(pmPromotionRangelistDomains)) {
			Map<String, Object> param = new HashMap<>();
			param.put("tenantCode", getTenantCode(request));
			List<PmPromotionRangelistDomain> rengelist = new ArrayList<>();
			List<PmPromotionRangelistDomain> removeRengelist = new ArrayList<>();
			for (PmPromotionRangelistDomain pmProRangelist : pmPromotionRangelistDomains) {
				param.put("goodsCode", pmProRangelist.getGoodsCode());
				// Same expansion for range rows: pprlOpurl3 carries the spu code into the SKU
				// query and is cleared. Copying the SKU after the entry lets SKU values win where
				// property names overlap.
				param.put("spuCode", pmProRangelist.getPprlOpurl3());
				SupQueryResult<RsSkuReDomain> skuPage = rsSkuService.querySkuPage(param);
				pmProRangelist.setPprlOpurl3(null);
				if (null != skuPage) {
					if (ListUtil.isNotEmpty(skuPage.getList())) {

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
								pmProRangelistDomain.setSkuCode(skuReDomain.getSkuCode());
								pmProRangelistDomain.setSkuNo(skuReDomain.getSkuNo());
								pmProRangelistDomain.setSkuShowno(skuReDomain.getSkuShowno());
								rengelist.add(pmProRangelistDomain);
							}
						}
					}
				}
				removeRengelist.add(pmProRangelist);
			}
			logger.info("removeRengelist:" + JsonUtil.buildNonEmptyBinder().jsonObject(removeRengelist));
			logger.info("rengelist:" + JsonUtil.buildNonEmptyBinder().jsonObject(rengelist));
			promotionDomain.getPmPromotionRangeList().removeAll(removeRengelist);
			promotionDomain.setPmPromotionRangeList(rengelist);
			logger.info("promotionDomain:" + JsonUtil.buildNonEmptyBinder().toJson(promotionDomain));
		}
		return promotionDomain;
	}
	
	/**
	 * Update path with SKU expansion. Only a stored promotion in state 5, labelled review failed
	 * in exports, can be changed. After a successful update the state is reset to 0; any other
	 * state gets the "already started or ended" error.
	 */
	protected HtmlJsonReBean updatePromotionPlusStr(HttpServletRequest request, String paramStr, String type) {
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".updatePromotion", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".updatePromotion", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PmPromotionDomain promotionDomain = makeRangeList(request,paramStr);
		if (null == promotionDomain) {
			logger.error(CODE + ".updatePromotionPlusStr.promotionDomain", "promotionDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改数据为空");
		}
		// Validation runs after makeRangeList, so the pbCode-dependent rules use the pbCode from
		// the JSON.
		if (!checkPromotionDomain(promotionDomain)) {
			logger.error(CODE + ".updatePromotionPlus.checkPromotionDomain.error");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数异常");
		}
		if (null == promotionDomain.getPromotionId()) {
			logger.error(CODE + ".updatePromotion.PromotionId", "promotionId is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
		}
		promotionDomain.setTenantCode(getTenantCode(request));
		String saveMemberCode = "";
		String saveMemberName = "";
		if (StringUtils.isBlank(type)) {
			if (checkMemquaPlat(request)) {
				saveMemberCode = getTeananMemberCode(request);
				saveMemberName = "平台";
			}
			else {
				saveMemberCode = userSession.getUserPcode();
				saveMemberName = userSession.getMerberCompname();
			}
		}
		else {
			if (TYPE_PLAT.equals(type)) {
				saveMemberCode = getTeananMemberCode(request);
				saveMemberName = "平台";
			}
			else {
				if (TYPE_BUS.equals(type)) {
					if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
						saveMemberCode = userSession.getUserinfoParentCode();
						saveMemberName = userSession.getUserinfoParentName();
					}
					else {
						saveMemberCode = userSession.getUserPcode();
						saveMemberName = userSession.getMerberCompname();
					}
					promotionDomain.setChannelCode(getChannelByMem(userSession.getUserPcode(), request));
					promotionDomain.setChannelName(getChannelName(promotionDomain.getChannelCode(), request));
				}
				else {
					if (TYPE_USER.equals(type)) {
						saveMemberCode = userSession.getUserPcode();
						saveMemberName = userSession.getMerberCompname();
					}
				}
			}
		}
		promotionDomain.setMemberCode(saveMemberCode);
		promotionDomain.setMemberName(saveMemberName);

		PmPromotionReDomain pmPromotionReDomain = pmPromotionService.getPromotion(promotionDomain.getPromotionId());
		if (null != pmPromotionReDomain && pmPromotionReDomain.getDataState().intValue() == 5) {
			HtmlJsonReBean htmlJsonReBean = pmPromotionService.updatePromotion(promotionDomain);
			// Any sysRecode other than "success" stops the method before the state change.
			if (!"success".equals(htmlJsonReBean.getSysRecode())) {
				logger.error(CODE + ".updatePromotion", "htmlJsonReBean.getSysRecode() is error");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改失败");
			}
			// Re-read after the update so the state change is checked against the state stored
			// now, not the 5 seen before the update.
			PmPromotionReDomain pmPromotionReDo = pmPromotionService.getPromotion(promotionDomain.getPromotionId());
			return pmPromotionService.updatePromotionState(userSession, promotionDomain.getPromotionId(),
					0, pmPromotionReDo.getDataState(), null);
		}else {
			logger.error(CODE + ".updatePromotion", " datastate canot update");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "营销活动已经开始或结束了，不能修改");
		}
		
	}
	
	/**
	 * Rejects negative promotionFrequency or couponOnceNums, and null values pass. For pbCode
	 * "0002" and "0004" it also requires non-negative discAmount, discStart and condAmount, and a
	 * discEnd of at least -1. Example: a discEnd of -1 passes and -2 fails.
	 */
	Boolean checkPromotionDomain(PmPromotionDomain promotionDomain) {
		if (null != promotionDomain.getPromotionFrequency() && 0 > promotionDomain.getPromotionFrequency()) {
			logger.error(CODE + ".checkPromotionDomain.promotionFrequency",
					"参与次数异常" + promotionDomain.getPromotionFrequency());
			return false;
		}
		if (null != promotionDomain.getCouponOnceNums() && 0 > promotionDomain.getCouponOnceNums()) {
			logger.error(CODE + ".checkPromotionDomain.promotionFrequency",
					"优惠券单次总张数" + promotionDomain.getCouponOnceNums());
			return false;
		}
		if ("0002".equals(promotionDomain.getPbCode()) || "0004".equals(promotionDomain.getPbCode())) {
			List<PmPromotionDiscountDomain> pmPromotionDisList = promotionDomain.getPmPromotionDiscountList();
			if (ListUtil.isNotEmpty(pmPromotionDisList)) {
				for (PmPromotionDiscountDomain pmPromotionDisDomain : pmPromotionDisList) {
					if (null != pmPromotionDisDomain.getDiscAmount()
							&& 0 > pmPromotionDisDomain.getDiscAmount().compareTo(BigDecimal.ZERO)) {
						logger.error(CODE + ".checkPromotionDomain.discAmount",
								"优惠数目异常" + pmPromotionDisDomain.getDiscAmount());
						return false;
					}
					if (null != pmPromotionDisDomain.getDiscStart()
							&& 0 > pmPromotionDisDomain.getDiscStart().compareTo(BigDecimal.ZERO)) {
						logger.error(CODE + ".checkPromotionDomain.discStart",
								"优惠开始区间异常" + pmPromotionDisDomain.getDiscStart());
						return false;
					}
					if (null != pmPromotionDisDomain.getDiscEnd()
							&& 0 > pmPromotionDisDomain.getDiscEnd().compareTo(new BigDecimal(-1))) {
						logger.error(CODE + ".checkPromotionDomain.discStart",
								"优惠结束区间" + pmPromotionDisDomain.getDiscEnd());
						return false;
					}
				}
			}
			if (ListUtil.isNotEmpty(promotionDomain.getPmPromotionConditionList())) {
				for (PmPromotionConditionDomain pmPromotionConditionDomain : promotionDomain
						.getPmPromotionConditionList()) {
					if (null != pmPromotionConditionDomain.getCondAmount()
							&& 0 > pmPromotionConditionDomain.getCondAmount().compareTo(BigDecimal.ZERO)) {
						logger.error(CODE + ".checkPromotionDomain.condAmount",
								"条件数目异常" + pmPromotionConditionDomain.getCondAmount());
						return false;
					}
				}
			}
		}

		return true;
	}

	/**
	 * Unlike promotionPage, this query needs no session, does not set fuzzy, and always puts
	 * "list" into the parameters.
	 */
	protected SupQueryResult<PmPromotionReDomain> queryPromotionPageForC(HttpServletRequest request, String pbCode,
			String promotionType, String promotionPcode, Integer promotionOrgin, String type,
			Map<String, Object> map) {

		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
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
			param.put("list", "list");
		}
		SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQueryResult = pmPromotionService.queryPromotionPage(param);
		return pmPromotionReDomainSupQueryResult;
	}

	/**
	 * Changes the show state through the service with the given new and expected old values; there
	 * is no session check.
	 */
	protected HtmlJsonReBean updatePromotionShowStateCon(String promotionId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(promotionId)) {
			logger.error(CODE + ".updatePromotionShowState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return pmPromotionService.updatePromotionShowState(Integer.valueOf(promotionId), dataState, oldDataState);
	}

	/**
	 * Returns null if any part is blank. Otherwise it reads field "tenant-type-code" from the
	 * "DdFalgSetting-key" cache map. Example: "T1", "check" and "check" read field
	 * "T1-check-check".
	 */
	public static String getCheck(String tenantCode, String flagSettingType, String flagSettingCode) {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType)
				|| StringUtils.isBlank(flagSettingCode)) {
			return null;
		}
		String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key", field);
	}

}
