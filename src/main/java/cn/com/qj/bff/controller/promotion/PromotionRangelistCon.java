/*
 * Serves JSON endpoints under /web/pm/promotionRangelist for promotion range-list records: single
 * create, read, update and delete, state changes, batch saves, batch deletes and paged queries by
 * promotion code. Write handlers stamp the tenant code from the request, then delegate to the
 * range-list service, and some also call the promotion service afterwards. The three by-code query
 * handlers share one flow: build a parameter map from the request, require a user session, then
 * either call the inherited exportComExcel when exportFlag parses as true, or run the paged query
 * and attach each row's savg records. makeExcelData and its helper turn range rows into
 * spreadsheet rows for the same three template names those handlers recognise.
 */
package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmPromotionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionSavgReDomain;
import cn.com.qj.bff.service.pm.PmPromotionRangelistService;
import cn.com.qj.bff.service.pm.PmPromotionSavgService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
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

/**
 * 营销范围列表service控制层
 * 
 */
@Controller
@RequestMapping(value = "/web/pm/promotionRangelist", name = "营销范围列表服务")
public class PromotionRangelistCon extends SpringmvnNewController {

	/**
	 * Prefix for every log key in this class; each logger call appends the handler name, e.g.
	 * "pm.promotionRangelist.con.savePromotionRangelist".
	 */
	private static String CODE = "pm.promotionRangelist.con";

	/**
	 * Main store for range-list rows; every handler here reads or writes through it.
	 */
	@Autowired
	private PmPromotionRangelistService pmPromotionRangelistService;

	/**
	 * Queried once per range row to attach or expand savg records, both in the by-code queries and
	 * in the Excel helper.
	 */
	@Autowired
	private PmPromotionSavgService pmPromotionSavgService;

	/**
	 * Resolves promotions and sends promotion updates after the batch save and after the soft
	 * delete.
	 */
	@Autowired
	private PmPromotionService pmPromotionService;

	/**
	 * Supplies the inherited controller with this controller's fixed context name.
	 */
	@Override
	protected String getContext() {
		return "promotionRangelist";
	}

	/**
	 * 增加营销范围列表
	 * 
	 * @param request
	 * @param promotionRangelistDomain
	 * @return
	 */
	@RequestMapping(value = "savePromotionRangelist.json", name = "增加营销范围列表服务")
	@ResponseBody
	public HtmlJsonReBean savePromotionRangelist(HttpServletRequest request, PmPromotionRangelistDomain promotionRangelistDomain) {
		// Spring binds the request fields into the domain; a null domain gets an error bean with
		// the text "null" instead of an exception.
		if (null == promotionRangelistDomain) {
			logger.error(CODE + ".savePromotionRangelist", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant code always comes from the request, overwriting any tenantCode the client
		// bound into the domain.
		promotionRangelistDomain.setTenantCode(this.getTenantCode(request));
		return pmPromotionRangelistService.savePromotionRangelist(promotionRangelistDomain);
	}

	/**
	 * 获取营销范围列表服务信息
	 * 
	 * @param pprlId
	 * @return
	 */
	@RequestMapping(value = "getPromotionRangelist.json", name = "获取营销范围列表服务信息")
	@ResponseBody
	public PmPromotionRangelistReDomain getPromotionRangelist(Integer pprlId) {
		// A missing id yields a null body rather than an error bean, unlike the write endpoints.
		if (StringUtils.isBlank(pprlId)) {
			logger.error(CODE + ".getPromotionRangelist", "param is null");
			return null;
		}
		return pmPromotionRangelistService.getPromotionRangelist(pprlId);
	}

	/**
	 * 更新营销范围列表服务
	 * 
	 * @param request
	 * @param promotionRangelistDomain
	 * @return
	 */
	@RequestMapping(value = "updatePromotionRangelist.json", name = "更新营销范围列表服务")
	@ResponseBody
	public HtmlJsonReBean updatePromotionRangelist(HttpServletRequest request, PmPromotionRangelistDomain promotionRangelistDomain) {
		if (null == promotionRangelistDomain) {
			logger.error(CODE + ".updatePromotionRangelist", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Same tenant overwrite as on save, so an update is always issued under the caller's
		// tenant.
		promotionRangelistDomain.setTenantCode(this.getTenantCode(request));
		return pmPromotionRangelistService.updatePromotionRangelist(promotionRangelistDomain);
	}

	/**
	 * 删除营销范围列表服务
	 * 
	 * @param pprlId
	 * @return
	 */
	@RequestMapping(value = "deletePromotionRangelist.json", name = "删除营销范围列表服务")
	@ResponseBody
	public HtmlJsonReBean deletePromotionRangelist(Integer pprlId) {
		// Without an id the service is never called and an error bean is returned.
		if (StringUtils.isBlank(pprlId)) {
			logger.error(CODE + ".deletePromotionRangelist", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return pmPromotionRangelistService.deletePromotionRangelist(pprlId);
	}

	/**
	 * 查询营销范围列表服务分页列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryPromotionRangelistPage.json", name = "查询营销范围列表服务分页列表")
	@ResponseBody
	public SupQueryResult<PmPromotionRangelistReDomain> queryPromotionRangelistPage(HttpServletRequest request) {
		// assemMapParam builds the filter map from request parameters; the order and fuzzy flags
		// are added only when that map is not null, and a null map is still passed on.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return pmPromotionRangelistService.queryPromotionRangelistPage(param);
	}

	/**
	 * 更新营销范围列表服务状态
	 * 
	 * @param pprlId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping(value = "updatePromotionRangelistState.json", name = "更新营销范围列表服务状态")
	@ResponseBody
	public HtmlJsonReBean updatePromotionRangelistState(String pprlId, Integer dataState, Integer oldDataState) {
		// The id arrives as text and is converted only after the blank check; a non-numeric id
		// throws NumberFormatException from Integer.valueOf.
		if (StringUtils.isBlank(pprlId)) {
			logger.error(CODE + ".updatePromotionRangelistState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return pmPromotionRangelistService.updatePromotionRangelistState(Integer.valueOf(pprlId), dataState, oldDataState);
	}

	/**
	 * 
	 * 营销对象列表批量新增
	 * 
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "savePromotionRangelistBatch.json", name = "营销对象列表批量新增")
	@ResponseBody
	public HtmlJsonReBean savePromotionRangelistBatch(HttpServletRequest request, String paramStr) {
		// paramStr is the JSON of a whole promotion whose range list carries the rows to save; a
		// null parse result ends the call with an error bean.
		PmPromotionDomain promotionDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);

		if (null == promotionDomain) {
			logger.error(CODE + ".savePromotionPlus", "promotionDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		// Each row inherits promotion code, app code, member name and member code from the parent
		// promotion plus the request tenant, so the client only sends range-specific fields per
		// row.
		List<PmPromotionRangelistDomain> pmPromotionRangelistDomainList = promotionDomain.getPmPromotionRangeList();

		for (PmPromotionRangelistDomain promotionRangelistDomain : pmPromotionRangelistDomainList) {

			promotionRangelistDomain.setPromotionCode(promotionDomain.getPromotionCode());
			promotionRangelistDomain.setAppmanageIcode(promotionDomain.getAppmanageIcode());
			promotionRangelistDomain.setTenantCode(this.getTenantCode(request));
			promotionRangelistDomain.setMemberName(promotionDomain.getMemberName());
			promotionRangelistDomain.setMemberCode(promotionDomain.getMemberCode());

		}
		// The rows are saved first and the promotion is then sent by id; the caller receives the
		// send result, and the batch save's own return value is not used.
		pmPromotionRangelistService.savePromotionRangelistBatch(pmPromotionRangelistDomainList);
		return pmPromotionService.sendPromotionById(promotionDomain.getPromotionId());

	}

	/**
	 * 更新营销对象列表服务状态为已删除
	 * 
	 * @param pprlId
	 * @return
	 */
	@RequestMapping(value = "deletePromotionTargetlistState.json", name = "更新营销对象列表服务状态为已删除")
	@ResponseBody
	public HtmlJsonReBean deletePromotionTargetlistState(String pprlId) {
		// Soft delete: the row is read before its state changes so its tenant and promotion code
		// can locate the parent promotion.
		if (StringUtils.isBlank(pprlId)) {
			logger.error(CODE + ".deletePromotionTargetlistState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PmPromotionRangelistReDomain promotionRangelist = pmPromotionRangelistService.getPromotionRangelist(Integer.valueOf(pprlId));
		PmPromotionReDomain promotionByPnCode = pmPromotionService.getPromotionByPnCode(promotionRangelist.getTenantCode(), promotionRangelist.getPromotionCode());
		// Requests the move from dataState 0 to -1, the state this endpoint's mapping calls
		// deleted; the promotion is then sent with sendPromotionDeleteGoods and that result is
		// returned.
		pmPromotionRangelistService.updatePromotionRangelistState(Integer.valueOf(pprlId), -1, 0);
		return pmPromotionService.sendPromotionDeleteGoods(promotionByPnCode.getPromotionId());
	}

	/**
	 * 根据Code查询 营销范围
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryPromotionRangelistPagebyCode.json", name = "根据Code查询营销范围列表服务分页列表")
	@ResponseBody
	public SupQueryResult<PmPromotionRangelistReDomain> queryPromotionRangelistPagebyCode(HttpServletRequest request, String promotionCode) {
		// A blank promotion code returns a null body before any map is built.
		if (StringUtils.isBlank(promotionCode)) {
			logger.error(CODE + ".queryPromotionRangelistPagebyCode", "param is null");
			return null;
		}
		// The path's promotion code overwrites any same-named request parameter, and fuzzy
		// matching is switched on for the service.
		Map<String, Object> param = assemMapParam(request);
		param.put("promotionCode", promotionCode);
		param.put("fuzzy", true);
		// exportExcel处理 参考 SpringmvnNewController.exportExcel
		UserSession userSession = getUserSession(request);
		// No session means a null body, before either the export or the query runs.
		if (null == userSession) {
			return null;
		}
		// Both flags come from the request map; exportFlag defaults to "false" and Boolean.valueOf
		// ignores case, so "TRUE" exports while "yes" or an absent value runs the normal query.
		String exportFlag = (null != param && null != param.get("exportFlag")) ? (String) param.get("exportFlag") : "false";
		String excelTemplate = (null != param && null != param.get("excelTemplate")) ? (String) param.get("excelTemplate") : "";
		Boolean flag = Boolean.valueOf(exportFlag);
		if (flag) {
			String userCode = null == userSession ? "" : userSession.getUserCode();

			Map<String, Object> infoMap = new HashMap<>();
			// 明细查询 导出excel
			if ("RangeListTrackReportMJCX".equals(excelTemplate)) {
				infoMap.put("fileName", "RangeListTrackReportMJCX");
				infoMap.put("headMap", ExcelExportTemplate.covertRangeListTrackReportExcelParam());
			}
			if ("RangeListTrackReportTJCX".equals(excelTemplate)) {
				infoMap.put("fileName", "RangeListTrackReportTJCX");
				infoMap.put("headMap", ExcelExportTemplate.covertRangeListTrackReportTJCXExcelParam());
			}
			if ("RangeListTrackReportYS".equals(excelTemplate)) {
				infoMap.put("fileName", "RangeListTrackReportYS");
				infoMap.put("headMap", ExcelExportTemplate.covertRangeListTrackReportYSExcelParam());
			}

			infoMap.put("userCode", userCode);
			// Logs the query map and export settings together, separated by "=:=".
			logger.info(CODE + ".queryPromotionRangelistPagebyCode.1111", param + "=:=" + infoMap);
			try {
				// The export is given the router name of the paged range-list query plus the
				// template name; makeExcelData below handles the same three template names.
				exportComExcel(request, param, infoMap, "pm.PmPromotionRangelist.queryPromotionRangelistPage", excelTemplate);
			} catch (Exception e) {
				// A failed export is logged and returns null, the same body a successful export
				// produces.
				logger.error(CODE + ".queryPromotionRangelistPagebyCode.exportExcel", "导出异常！", e);
				return null;
			}
		} else {
			// Normal path: one paged query, then one savg query per returned row, matched by
			// promotion code, skuNo set to the row's rangeCode and tenant; a page of 20 rows makes
			// 20 extra service calls.
			SupQueryResult<PmPromotionRangelistReDomain> pmPromotionRangelistResult = pmPromotionRangelistService.queryPromotionRangelistPage(param);
			if (pmPromotionRangelistResult != null && ListUtil.isNotEmpty(pmPromotionRangelistResult.getList())) {
				for (PmPromotionRangelistReDomain rangList : pmPromotionRangelistResult.getList()) {
					Map<String, Object> savgMap = new HashMap<>();
					savgMap.put("promotionCode", rangList.getPromotionCode());
					savgMap.put("skuNo", rangList.getRangeCode());
					savgMap.put("tenantCode", rangList.getTenantCode());
					SupQueryResult<PmPromotionSavgReDomain> promotionSavgPage = pmPromotionSavgService.queryPromotionSavgPage(savgMap);
					// The savg list is attached to the row object, so it is serialised inside the
					// returned page.
					rangList.setPmPromotionSavgReDomainList(promotionSavgPage.getList());
				}
			}
			return pmPromotionRangelistResult;
		}
		// Reached only after a successful export, so the export path always answers with a null
		// body.
		return null;
	}

	/**
	 * 根据Code查询 营销范围
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryPromotionRangelistPagebyCodeInfo.json", name = "根据Code查询营销范围列表服务分页列表")
	@ResponseBody
	public SupQueryResult<PmPromotionRangelistReDomain> queryPromotionRangelistPagebyCodeInfo(HttpServletRequest request, String promotionCode) {
		// Shares every step of queryPromotionRangelistPagebyCode, including its log keys, so
		// changes to that flow usually belong in both handlers and in the Bus variant.
		if (StringUtils.isBlank(promotionCode)) {
			logger.error(CODE + ".queryPromotionRangelistPagebyCode", "param is null");
			return null;
		}
		Map<String, Object> param = assemMapParam(request);
		param.put("promotionCode", promotionCode);
		param.put("fuzzy", true);
		// exportExcel处理 参考 SpringmvnNewController.exportExcel
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			return null;
		}
		String exportFlag = (null != param && null != param.get("exportFlag")) ? (String) param.get("exportFlag") : "false";
		String excelTemplate = (null != param && null != param.get("excelTemplate")) ? (String) param.get("excelTemplate") : "";
		Boolean flag = Boolean.valueOf(exportFlag);
		if (flag) {
			String userCode = null == userSession ? "" : userSession.getUserCode();

			Map<String, Object> infoMap = new HashMap<>();
			// 明细查询 导出excel
			if ("RangeListTrackReportMJCX".equals(excelTemplate)) {
				infoMap.put("fileName", "RangeListTrackReportMJCX");
				infoMap.put("headMap", ExcelExportTemplate.covertRangeListTrackReportExcelParam());
			}
			if ("RangeListTrackReportTJCX".equals(excelTemplate)) {
				infoMap.put("fileName", "RangeListTrackReportTJCX");
				infoMap.put("headMap", ExcelExportTemplate.covertRangeListTrackReportTJCXExcelParam());
			}
			if ("RangeListTrackReportYS".equals(excelTemplate)) {
				infoMap.put("fileName", "RangeListTrackReportYS");
				infoMap.put("headMap", ExcelExportTemplate.covertRangeListTrackReportYSExcelParam());
			}

			infoMap.put("userCode", userCode);
			logger.info(CODE + ".queryPromotionRangelistPagebyCode.1111", param + "=:=" + infoMap);
			try {
				exportComExcel(request, param, infoMap, "pm.PmPromotionRangelist.queryPromotionRangelistPage", excelTemplate);
			} catch (Exception e) {
				logger.error(CODE + ".queryPromotionRangelistPagebyCode.exportExcel", "导出异常！", e);
				return null;
			}
		} else {
			// Like the first by-code handler, one savg lookup runs per range row, keyed by skuNo
			// equal to the row's rangeCode.
			SupQueryResult<PmPromotionRangelistReDomain> pmPromotionRangelistResult = pmPromotionRangelistService.queryPromotionRangelistPage(param);
			if (pmPromotionRangelistResult != null && ListUtil.isNotEmpty(pmPromotionRangelistResult.getList())) {
				for (PmPromotionRangelistReDomain rangList : pmPromotionRangelistResult.getList()) {
					Map<String, Object> savgMap = new HashMap<>();
					savgMap.put("promotionCode", rangList.getPromotionCode());
					savgMap.put("skuNo", rangList.getRangeCode());
					savgMap.put("tenantCode", rangList.getTenantCode());
					SupQueryResult<PmPromotionSavgReDomain> promotionSavgPage = pmPromotionSavgService.queryPromotionSavgPage(savgMap);
					rangList.setPmPromotionSavgReDomainList(promotionSavgPage.getList());
				}
			}
			return pmPromotionRangelistResult;
		}
		// As in the first by-code handler, only the export path reaches this null.
		return null;
	}

	/**
	 * 根据Code查询 营销范围
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryPromotionRangelistPagebyCodeBus.json", name = "根据Code查询营销范围列表服务分页列表")
	@ResponseBody
	public SupQueryResult<PmPromotionRangelistReDomain> queryPromotionRangelistPagebyCodeBus(HttpServletRequest request, String promotionCode) {
		// Bus variant of the by-code query: the same flow, gated by the session's member.
		if (StringUtils.isBlank(promotionCode)) {
			logger.error(CODE + ".queryPromotionRangelistPagebyCode", "param is null");
			return null;
		}
		Map<String, Object> param = assemMapParam(request);
		param.put("promotionCode", promotionCode);
		param.put("fuzzy", true);
		// exportExcel处理 参考 SpringmvnNewController.exportExcel
		UserSession userSession = getUserSession(request);
		// Besides a session, the user must carry a non-blank userPcode, which is used as the
		// member code below.
		if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
			return null;
		}
		// The anonymous HashMap subclass fills its entries in an instance initializer;
		// promotionCode and userSession are captured, so they must stay effectively final.
		SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQueryResult = pmPromotionService.queryPromotionPage(new HashMap<String, Object>() {
			{
				put("promotionCode", promotionCode);
				put("memberCode", userSession.getUserPcode());
			}
		});

		// When no promotion has both this code and the session's userPcode as memberCode, an empty
		// result is returned and no range rows are read or exported.
		if (EmptyUtil.isEmpty(pmPromotionReDomainSupQueryResult) || ListUtil.isEmpty(pmPromotionReDomainSupQueryResult.getList())) {
			return new SupQueryResult<PmPromotionRangelistReDomain>();
		}

		String exportFlag = (null != param && null != param.get("exportFlag")) ? (String) param.get("exportFlag") : "false";
		String excelTemplate = (null != param && null != param.get("excelTemplate")) ? (String) param.get("excelTemplate") : "";
		Boolean flag = Boolean.valueOf(exportFlag);
		if (flag) {
			String userCode = null == userSession ? "" : userSession.getUserCode();

			Map<String, Object> infoMap = new HashMap<>();
			// 明细查询 导出excel
			if ("RangeListTrackReportMJCX".equals(excelTemplate)) {
				infoMap.put("fileName", "RangeListTrackReportMJCX");
				infoMap.put("headMap", ExcelExportTemplate.covertRangeListTrackReportExcelParam());
			}
			if ("RangeListTrackReportTJCX".equals(excelTemplate)) {
				infoMap.put("fileName", "RangeListTrackReportTJCX");
				infoMap.put("headMap", ExcelExportTemplate.covertRangeListTrackReportTJCXExcelParam());
			}
			if ("RangeListTrackReportYS".equals(excelTemplate)) {
				infoMap.put("fileName", "RangeListTrackReportYS");
				infoMap.put("headMap", ExcelExportTemplate.covertRangeListTrackReportYSExcelParam());
			}

			infoMap.put("userCode", userCode);
			logger.info(CODE + ".queryPromotionRangelistPagebyCode.1111", param + "=:=" + infoMap);
			try {
				exportComExcel(request, param, infoMap, "pm.PmPromotionRangelist.queryPromotionRangelistPage", excelTemplate);
			} catch (Exception e) {
				logger.error(CODE + ".queryPromotionRangelistPagebyCode.exportExcel", "导出异常！", e);
				return null;
			}
		} else {
			SupQueryResult<PmPromotionRangelistReDomain> pmPromotionRangelistResult = pmPromotionRangelistService.queryPromotionRangelistPage(param);
			if (pmPromotionRangelistResult != null && ListUtil.isNotEmpty(pmPromotionRangelistResult.getList())) {
				for (PmPromotionRangelistReDomain rangList : pmPromotionRangelistResult.getList()) {
					Map<String, Object> savgMap = new HashMap<>();
					savgMap.put("promotionCode", rangList.getPromotionCode());
					savgMap.put("skuNo", rangList.getRangeCode());
					savgMap.put("tenantCode", rangList.getTenantCode());
					SupQueryResult<PmPromotionSavgReDomain> promotionSavgPage = pmPromotionSavgService.queryPromotionSavgPage(savgMap);
					rangList.setPmPromotionSavgReDomainList(promotionSavgPage.getList());
				}
			}
			return pmPromotionRangelistResult;
		}
		return null;
	}

	/**
	 * 增加商品对象列表服务
	 * 
	 * @param request
	 * @param pmPromotionRangelistDomainListStr
	 * @return
	 */
	@RequestMapping(value = "saveGoodsObjectlist.json", name = "增加商品对象列表服务")
	@ResponseBody
	public HtmlJsonReBean saveGoodsObjectlist(HttpServletRequest request, String pmPromotionRangelistDomainListStr) {
		// The body is a JSON array of range rows; a blank string is rejected with the literal code
		// "error" rather than ERRORCODE.
		if (StringUtils.isBlank(pmPromotionRangelistDomainListStr)) {
			logger.error(CODE + ".saveGoodsObjectlist.praram", "pmPromotionRangelistDomainListStr is null");
			return new HtmlJsonReBean("error", "pmPromotionRangelistDomainListStr is null");
		}
		// A parse that yields no rows ends the call with an error bean before anything is saved.
		List<PmPromotionRangelistDomain> pmPromotionRangelistDomainList = JsonUtil.buildNonDefaultBinder().getJsonToList(pmPromotionRangelistDomainListStr, PmPromotionRangelistDomain.class);
		if (ListUtil.isEmpty(pmPromotionRangelistDomainList)) {
			logger.error(CODE + ".saveGoodsObjectlist.praram==", "promotionTargetlistDomainStr is null!");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "pmPromotionRangelistDomainList is null!");
		}

		// 设置tenantCode
		for (PmPromotionRangelistDomain pmPromotionRangelistDomain : pmPromotionRangelistDomainList) {
			// Every row is written under the request's tenant, whatever the JSON carried.
			pmPromotionRangelistDomain.setTenantCode(getTenantCode(request));
		}
		// Unlike savePromotionRangelistBatch, no promotion send follows this save; the caller gets
		// the save result directly.
		return pmPromotionRangelistService.savePromotionRangelistBatch(pmPromotionRangelistDomainList);
	}

	/**
	 * 批量删除商品对象列表服务
	 *
	 * @param pptlIdStr
	 * @return
	 */
	@RequestMapping(value = "deleteGoodsTargetlistBatch.json", name = "批量刪除商品对象列表服务")
	@ResponseBody
	public HtmlJsonReBean deleteGoodsTargetlistBatch(String pptlIdStr) {
		// Only null is rejected here; an empty string passes this check.
		if (null == pptlIdStr) {
			logger.error(CODE + ".deleteGoodsTargetlistBatch", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Ids are comma-separated and deleted one at a time in order, e.g. "12,15" deletes 12 and
		// then 15; an empty token or one with spaces, such as " 15", makes parseInt throw
		// NumberFormatException.
		String[] strings = pptlIdStr.split(",");
		HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
		for (String string : strings) {
			// Each call overwrites the previous result, so the caller sees only the last delete's
			// outcome.
			htmlJsonReBean = pmPromotionRangelistService.deletePromotionRangelist(Integer.parseInt(string));
		}
		return htmlJsonReBean;
	}

	/**
	 * 查询品牌货分类的营销范围
	 * 
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "queryPmBybrandOrGoodsclass.json", name = "查询品牌货分类的营销范围")
	@ResponseBody
	public SupQueryResult queryPmBybrandOrGoodsclass(HttpServletRequest request, String paramStr) {
		if (null == paramStr) {
			logger.error(CODE + ".queryPmBybrandOrGoodsclass", "paramStr is null");
			return null;
		}
		// paramStr is a JSON object of filters; the tenant from the request overwrites any
		// tenantCode it holds.
		Map<String, Object> jsonToMap = JsonUtil.buildNonNullBinder().getJsonToMap(paramStr, String.class, Object.class);
		jsonToMap.put("tenantCode", this.getTenantCode(request));
		List<PmPromotionRangelistReDomain> list = pmPromotionRangelistService.queryPromotionRangelistPage(jsonToMap).getList();
		// No matching range rows gives a null body, not an empty result.
		if (ListUtil.isEmpty(list)) {
			logger.error(CODE + ".queryPmBybrandOrGoodsclass", "promotionCode is null");
			return null;
		}
		List resultList = new ArrayList();
		// For each range row, the promotions with its promotion code are fetched through the
		// range-list service and appended; two rows sharing code P1 add P1's promotions twice.
		for (PmPromotionRangelistReDomain pmPromotionRangelistReDomain : list) {
			Map map = new HashMap();
			map.put("promotionCode", pmPromotionRangelistReDomain.getPromotionCode());
			List pmList = pmPromotionRangelistService.queryPromotionPage(map).getList();
			resultList.addAll(pmList);
		}
		// Only the list is set on the result; the other fields keep their default values.
		SupQueryResult supQueryResult = new SupQueryResult();
		supQueryResult.setList(resultList);
		return supQueryResult;
	}

	/**
	 * Rebuilds typed range rows from the JSON page by serialising its list and parsing it back; an
	 * empty list yields null, and a template other than the three report names yields an empty
	 * list.
	 */
	@Override
	protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
		SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
		List<PmPromotionRangelistReDomain> pmPromotionRangelistReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), PmPromotionRangelistReDomain.class);
		if (ListUtil.isEmpty(pmPromotionRangelistReDomainList)) {
			return null;
		}
		List<Map<String, Object>> mapList = new ArrayList<>();
		if ("RangeListTrackReportMJCX".equals(excelTemplate) || "RangeListTrackReportTJCX".equals(excelTemplate) || "RangeListTrackReportYS".equals(excelTemplate)) {
			logger.error("RangeListTrackReportMJCX====", JsonUtil.buildNormalBinder().toJson(pmPromotionRangelistReDomainList));
			for (PmPromotionRangelistReDomain pm : pmPromotionRangelistReDomainList) {
				// Each row is turned into a map through JSON, then pprlTerm is replaced by a
				// label: "=" gives 参与 and any other value, null included, gives 不参与.
				Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(pm), String.class, Object.class);
				objectToMap.put("pprlTerm", "不参与");
				if ("=".equals(pm.getPprlTerm())) {
					objectToMap.put("pprlTerm", "参与");
				}
				// One range row may expand to several export rows, one per savg record.
				List<Map<String, Object>> ObjectMap = coverRangeListTrackReportMJCXExport(objectToMap, pm);
				mapList.addAll(ObjectMap);
			}
			logger.error("RangeListTrackReportMJCX=mapList===", JsonUtil.buildNormalBinder().toJson(mapList));
		}
		return mapList;
	}

	/**
	 * Savg records are looked up by promotion code, pprlCode and tenant, unlike the skuNo key used
	 * by the query handlers; with none found, the range row's map is returned as the single export
	 * row.
	 */
	private List<Map<String, Object>> coverRangeListTrackReportMJCXExport(Map<String, Object> map, PmPromotionRangelistReDomain pm) {
		List<Map<String, Object>> mapList = new ArrayList<>();
		Map<String, Object> savgMap = new HashMap<>();
		savgMap.put("promotionCode", pm.getPromotionCode());
		savgMap.put("pprlCode", pm.getPprlCode());
		savgMap.put("tenantCode", pm.getTenantCode());
		SupQueryResult<PmPromotionSavgReDomain> promotionSavgPage = pmPromotionSavgService.queryPromotionSavgPage(savgMap);
		if (promotionSavgPage != null && ListUtil.isNotEmpty(promotionSavgPage.getList())) {
			for (PmPromotionSavgReDomain savgReDomain : promotionSavgPage.getList()) {
				Map<String, Object> savgmap = new HashMap<>();
				// Type "0" is labelled 供应商 and anything else 部门; rate type "0" labels the row 按比例
				// and shows promotionSavgRa, any other value labels it 按金额 and shows
				// promotionSavgAmount.
				savgmap.put("promotionSavgOtype", "0".equals(savgReDomain.getPromotionSavgOtype()) ? "供应商" : "部门");
				savgmap.put("promotionSavgOtypeName", savgReDomain.getMemberBname());
				savgmap.put("promotionSavgRtype", "0".equals(savgReDomain.getPromotionSavgRtype()) ? "按比例" : "按金额");
				savgmap.put("promotionSavgRtypeName", "0".equals(savgReDomain.getPromotionSavgRtype()) ? savgReDomain.getPromotionSavgRa() : savgReDomain.getPromotionSavgAmount());
				// The range fields are copied last, so on a shared key the range row's value
				// replaces the savg value; a row with two savg records becomes two export rows
				// with the same range columns.
				savgmap.putAll(map);
				mapList.add(savgmap);
			}
		} else {
			mapList.add(map);
		}
		return mapList;
	}
}
