/*
 * Serves the JSON endpoints for promotion audit records: create, fetch, update, delete, state
 * changes and several paged queries. Record work goes to PmPromotionEditService, and detail-line
 * lookups go to PmPromotionEditlistService. Tenant and user come from the request session rather
 * than from the client. The two merchant queries work in two passes: they collect the codes of
 * records whose detail lines match promotionEditlistPro, query again with those codes, and then
 * reduce JSON-valued detail values to a single code.
 */
package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmPromotionEditDomain;
import cn.com.qj.bff.domain.pm.PmPromotionEditReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionEditlistReDomain;
import cn.com.qj.bff.service.pm.PmPromotionEditService;
import cn.com.qj.bff.service.pm.PmPromotionEditlistService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Arrays;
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
 * 营销审核信息接口<br>
 * 营销审核信息接口 
 *
 */
@Controller
@RequestMapping(value = "/web/pm/promotionEdit", name = "营销审核")
public class PromotionEditCon extends SpringmvcController{
	/**
	 * Prefix for the logger keys in this controller, for example
	 * "pm.promotionEdit.con.savePromotionEdit".
	 */
	private static final String CODE = "pm.promotionEdit.con";

	@Autowired
	private PmPromotionEditService pmPromotionEditService;

	@Autowired
	private PmPromotionEditlistService pmPromotionEditListService;


	@Override
	protected String getContext() {
		// Context name that this controller hands to the SpringmvcController base.
		return "promotionEdit";
	}

	/**
	 * 保存营销审核信息 信息
	 * 
	 * @param pmPromotionEditDomainStr
	 * @return
	 */
	@RequestMapping(value = "savePromotionEdit.json", name = "增加营销审核")
	@ResponseBody
	public HtmlJsonReBean savePromotionEdit(HttpServletRequest request, String pmPromotionEditDomainStr) {
		// A blank body is rejected before any JSON parsing or service call.
		if (StringUtils.isBlank(pmPromotionEditDomainStr)) {
			logger.error(CODE + ".savePromotionEdit", "pmPromotionEditDomainStr is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "pmPromotionEditDomainStr is null");
		}
		// Parses with the non-empty binder; a body that yields no object leads to the null branch
		// below.
		PmPromotionEditDomain pmPromotionEditDomain = (PmPromotionEditDomain) JsonUtil.buildNonEmptyBinder().getJsonToObject(pmPromotionEditDomainStr, PmPromotionEditDomain.class);
		if (null == pmPromotionEditDomain) {
			logger.error(CODE + ".savePromotionEdit.pmPromotionEditDomain.null", pmPromotionEditDomainStr);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "pmPromotionEditDomain is null");
		}
		// Looks for a record of this tenant with dataState 0 and the same promotionCode; page 1
		// with 1 row is enough because only whether one exists matters.
		Map<String,Object> param = new HashMap<>();
		param.put("tenantCode",getTenantCode(request));
		param.put("dataState",0);
		param.put("promotionCode",pmPromotionEditDomain.getPromotionCode());
		param.put("page", 1);
		param.put("rows", 1);
		this.makeDefPage(param);
		SupQueryResult<PmPromotionEditReDomain> pmPromotionEditReDomainSupQueryResult = pmPromotionEditService.queryPromotionEditPage(param);
		// Any hit blocks the save, so a promotion has at most one record with dataState 0 created
		// through this endpoint.
		if (ListUtil.isNotEmpty(pmPromotionEditReDomainSupQueryResult.getList())){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "存在待审核记录,无法新增");
		}
		// Submitter and tenant are taken from the session and overwrite whatever the client sent
		// in the JSON.
		pmPromotionEditDomain.setUserCode(this.getUserSession(request).getUserCode());
		pmPromotionEditDomain.setUserName(this.getUserSession(request).getUserName());
		pmPromotionEditDomain.setTenantCode(this.getTenantCode(request));
		return pmPromotionEditService.savePromotionEdit(pmPromotionEditDomain);
	}

	/**
	 * 根据ID获取营销审核信息
	 * @param promotionEditId
	 * @return
	 */
	@RequestMapping(value = "getPromotionEdit.json", name = "获取营销审核信息")
	@ResponseBody
	public PmPromotionEditReDomain getPromotionEdit(Integer promotionEditId){
		// A missing id returns null to the caller instead of an error bean.
		if (StringUtils.isBlank(promotionEditId)) {
			logger.error(CODE + ".getPromotionEdit", "param is null");
			return null;
		}
		return pmPromotionEditService.getPromotionEdit(promotionEditId);
	}

	/**
	 * 修改营销审核
	 * @param request
	 * @param pmPromotionEditDomain
	 * @return
	 */
	@RequestMapping(value = "updatePromotionEdit.json", name = "更新营销审核")
	@ResponseBody
	public HtmlJsonReBean updatePromotionEdit(HttpServletRequest request, PmPromotionEditDomain pmPromotionEditDomain) {
		// Spring binds the request parameters into the domain object.
		if (null == pmPromotionEditDomain) {
			logger.error(CODE + ".updatePromotionEdit", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant is forced to the session tenant, so a client cannot update under another
		// tenant code.
		pmPromotionEditDomain.setTenantCode(this.getTenantCode(request));
		return pmPromotionEditService.updatePromotionEdit(pmPromotionEditDomain);
	}

	/**
	 * 根据营销审核ID删除一条营销审核信息
	 * @param promotionEditId
	 * @return
	 */
	@RequestMapping(value = "deletePromotionEdit.json", name = "删除营销审核")
	@ResponseBody
	public HtmlJsonReBean deletePromotionEdit(Integer promotionEditId) {
		// A missing id gets an error bean back and no delete is attempted.
		if (StringUtils.isBlank(promotionEditId)) {
			logger.error(CODE + ".deletePromotionEdit", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return pmPromotionEditService.deletePromotionEdit(promotionEditId);
	}

	/**
	 * 营销审核信息查询分页列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryPromotionEditPage.json", name = "查询营销审核分页列表")
	@ResponseBody
	public SupQueryResult<PmPromotionEditReDomain> queryMerchantPromotionEditPage(HttpServletRequest request) {
		// Only callers whose session carries a userPcode may query; it becomes the memberCode
		// filter below.
		UserSession userSession = getUserSession(request);
		if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())){
			logger.error(CODE + ".userSession is null ",JsonUtil.buildNormalBinder().toJson(userSession));
			return new SupQueryResult<>();
		}
		// The request parameters are assembled into a map; order and fuzzy switch on sorting and
		// fuzzy matching in the service query.
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Restricts the results to the caller's member code.
		param.put("memberCode",userSession.getUserPcode());
		//按审核明细属性筛选时，在全部记录中查找，不只当前页
		Map<String, Object> allParam = new HashMap<>(param);
		allParam.keySet().removeAll(Arrays.asList("page", "rows", "startRow"));
		SupQueryResult<PmPromotionEditReDomain> result = pmPromotionEditService.queryPromotionEditPage(null == param.get("promotionEditlistPro") ? param : allParam);
		StringBuilder stringBuilder = new StringBuilder();
		HashMap<String,String> paramMap = new HashMap<>();
		if (ListUtil.isNotEmpty(result.getList())){
			// For each record, looks up its detail lines that match promotionEditlistPro; a record
			// with any match gets those lines attached and its code recorded once, with paramMap
			// guarding against duplicates.
			result.getList().forEach(x ->{
				if (null != param.get("promotionEditlistPro")){
					HashMap<String,Object> param1 = new HashMap<>();
					param1.put("tenantCode", this.getTenantCode(request));
					param1.put("promotionEditlistPro", param.get("promotionEditlistPro"));
					param1.put("promotionEditCode",x.getPromotionEditCode());
					SupQueryResult<PmPromotionEditlistReDomain> pmPromotionEditlistReDomainSupQueryResult = pmPromotionEditListService.queryPromotionEditlistPage(param1);
					if (ListUtil.isNotEmpty(pmPromotionEditlistReDomainSupQueryResult.getList())){
						x.setPromotionEditlistList(pmPromotionEditlistReDomainSupQueryResult.getList());
						if (null == paramMap.get(x.getPromotionEditCode())){
							stringBuilder.append(x.getPromotionEditCode()).append(",");
							paramMap.put(x.getPromotionEditCode(),x.getPromotionEditCode());
						}
					}
				}
			});
		}
		// Only when filtering by detail attribute: the trailing comma is trimmed, so codes E1 and
		// E2 give "E1,E2". If nothing matched, an empty result is returned at once.
		if (null != param.get("promotionEditlistPro")){
			if (StringUtils.isNotBlank(stringBuilder.toString())){
				stringBuilder.deleteCharAt(stringBuilder.length() - 1);
			}else {
				return new SupQueryResult<>();
			}
			// The second query is limited to the matched codes and uses param, so normal paging
			// applies to it.
			param.put("promotionEditCode",stringBuilder.toString());
		}
		// Without promotionEditlistPro, this simply repeats the first query with the same paged
		// param.
		result = pmPromotionEditService.queryPromotionEditPage(param);
		if (ListUtil.isNotEmpty(result.getList())){
			result.getList().forEach(x ->{
				if (ListUtil.isNotEmpty(x.getPromotionEditlistList())){
					x.getPromotionEditlistList().forEach(p ->{
						// Detail values that start with "{" are read as a JSON map. skuNo wins
						// over targetCode, so {"skuNo":"S1","targetCode":"T1"} becomes "S1". If
						// neither key is present, the value is left as it was.
						if (StringUtils.isNotBlank(p.getPromotionEditlistNvalue()) && p.getPromotionEditlistNvalue().startsWith("{")){
							JsonUtil.buildNonEmptyBinder();
							Map<String, java.lang.String> jsonToMap = JsonUtil.getJsonToMap(p.getPromotionEditlistNvalue());
							if (MapUtil.isNotEmpty(jsonToMap)){
								if (null != jsonToMap.get("skuNo")){
									p.setPromotionEditlistNvalue(jsonToMap.get("skuNo"));
								}else if (null != jsonToMap.get("targetCode")){
									p.setPromotionEditlistNvalue(jsonToMap.get("targetCode"));
								}
							}
						}
					});
				}
			});
		}
		return result;
	}

	/**
	 * 营销审核信息查询分页列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryMerchantPromotionEditPageBus.json", name = "查询营销审核分页列表")
	@ResponseBody
	public SupQueryResult<PmPromotionEditReDomain> queryMerchantPromotionEditPageBus(HttpServletRequest request) {
		// Same two-pass query as queryMerchantPromotionEditPage, but with no session check and no
		// memberCode filter.
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// The first pass always uses the paged param, so only records on the requested page are
		// checked against promotionEditlistPro.
		SupQueryResult<PmPromotionEditReDomain> result = pmPromotionEditService.queryPromotionEditPage(param);
		StringBuilder stringBuilder = new StringBuilder();
		HashMap<String,String> paramMap = new HashMap<>();
		if (ListUtil.isNotEmpty(result.getList())){
			result.getList().forEach(x ->{
				if (null != param.get("promotionEditlistPro")){
					HashMap<String,Object> param1 = new HashMap<>();
					param1.put("tenantCode", this.getTenantCode(request));
					param1.put("promotionEditlistPro", param.get("promotionEditlistPro"));
					param1.put("promotionEditCode",x.getPromotionEditCode());
					SupQueryResult<PmPromotionEditlistReDomain> pmPromotionEditlistReDomainSupQueryResult = pmPromotionEditListService.queryPromotionEditlistPage(param1);
					if (ListUtil.isNotEmpty(pmPromotionEditlistReDomainSupQueryResult.getList())){
						x.setPromotionEditlistList(pmPromotionEditlistReDomainSupQueryResult.getList());
						if (null == paramMap.get(x.getPromotionEditCode())){
							stringBuilder.append(x.getPromotionEditCode()).append(",");
							paramMap.put(x.getPromotionEditCode(),x.getPromotionEditCode());
						}
					}
				}
			});
		}
		// When the filter is set and nothing matched, an empty result is returned; otherwise the
		// comma list is trimmed.
		if (null != param.get("promotionEditlistPro")){
			if (StringUtils.isNotBlank(stringBuilder.toString())){
				stringBuilder.deleteCharAt(stringBuilder.length() - 1);
			}else {
				return new SupQueryResult<>();
			}
		}
		// The code list is put into param even when there is no filter, in which case
		// promotionEditCode is the empty string.
		param.put("promotionEditCode",stringBuilder.toString());
		result = pmPromotionEditService.queryPromotionEditPage(param);
		if (ListUtil.isNotEmpty(result.getList())){
			result.getList().forEach(x ->{
				if (ListUtil.isNotEmpty(x.getPromotionEditlistList())){
					x.getPromotionEditlistList().forEach(p ->{
						// Only targetCode is extracted here; JSON values without it are left
						// unchanged.
						if (StringUtils.isNotBlank(p.getPromotionEditlistNvalue()) && p.getPromotionEditlistNvalue().startsWith("{")){
							JsonUtil.buildNonEmptyBinder();
							Map<String, java.lang.String> jsonToMap = JsonUtil.getJsonToMap(p.getPromotionEditlistNvalue());
							if (MapUtil.isNotEmpty(jsonToMap)){
								if (null != jsonToMap.get("targetCode")){
									p.setPromotionEditlistNvalue(jsonToMap.get("targetCode"));
								}
							}
						}
					});
				}
			});
		}
		return result;
	}


	/**
	 * 营销审核信息状态修改
	 * @param promotionEditId
	 * @return
	 */
	@RequestMapping(value = "updatePromotionEditState.json", name = "更新营销审核状态")
	@ResponseBody
	public HtmlJsonReBean updatePromotionEditState(String promotionEditId, Integer dataState,Integer oldDataState) {
		// The id arrives as a string; Integer.valueOf throws NumberFormatException for non-numeric
		// input. No extra map is passed to the service.
		if (StringUtils.isBlank(promotionEditId)) {
			logger.error(CODE + ".updatePromotionEditState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return pmPromotionEditService.updatePromotionEditState(Integer.valueOf(promotionEditId), dataState,oldDataState, null);
	}

	/**
	 * 营销审核信息审核通过
	 * @param promotionEditCode
	 * @return
	 */
	@RequestMapping(value = "updatePromotionEditStateApproved.json", name = "更新营销审核状态（审核通过）")
	@ResponseBody
	public HtmlJsonReBean updatePromotionEditStateApproved(HttpServletRequest request,String promotionEditCode,String memo) {
		// Approval records the reviewer's code and name from the session together with the memo.
		if (StringUtils.isBlank(promotionEditCode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"promotionEditCode is null");
		}
		UserSession userSession = this.getUserSession(request);
		if (null == userSession){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"userSession is null");
		}
		Map<String,Object> map = new HashedMap();
		map.put("memo",memo);
		map.put("promotionEditAcode",userSession.getUserCode());
		map.put("promotionEditAname",userSession.getUserName());
		// Passes states 1 and 0; the refuse and resubmit endpoints pass (2, 0) and (0, 2) to the
		// same service method.
		return pmPromotionEditService.updatePromotionEditStateByCode(this.getTenantCode(request), promotionEditCode, 1,0, map);
	}

	/**
	 * 营销审核信息审核拒绝
	 * @param promotionEditCode
	 * @return
	 */
	@RequestMapping(value = "updatePromotionEditStateRefuse.json", name = "更新营销审核状态（审核拒绝）")
	@ResponseBody
	public HtmlJsonReBean updatePromotionEditStateRefuse(HttpServletRequest request,String promotionEditCode,String memo) {
		if (StringUtils.isBlank(promotionEditCode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"promotionEditCode is null");
		}
		UserSession userSession = this.getUserSession(request);
		if (null == userSession){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"userSession is null");
		}
		Map<String,Object> map = new HashedMap();
		map.put("memo",memo);
		map.put("promotionEditAcode",userSession.getUserCode());
		map.put("promotionEditAname",userSession.getUserName());
		// Same as approval except for state 2, with the memo carrying the refusal note.
		return pmPromotionEditService.updatePromotionEditStateByCode(this.getTenantCode(request), promotionEditCode, 2,0, map);
	}

	/**
	 * 营销审核信息重新提交审核
	 * @param promotionEditCode
	 * @return
	 */
	@RequestMapping(value = "updatePromotionEditStateReSubmit.json", name = "更新营销审核状态（重新提交审核）")
	@ResponseBody
	public HtmlJsonReBean updatePromotionEditStateReSubmit(HttpServletRequest request,String promotionEditCode,String memo) {
		// Resubmission does not read the session, so no reviewer fields are written, only the
		// memo.
		if (StringUtils.isBlank(promotionEditCode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"promotionEditCode is null");
		}
		Map<String,Object> map = new HashedMap();
		map.put("memo",memo);
		// Passes states 0 and 2, which moves the record from the refused state used above back to
		// the state that approval and refusal start from.
		return pmPromotionEditService.updatePromotionEditStateByCode(this.getTenantCode(request), promotionEditCode, 0,2, map);
	}

	/**
	 * 营销审核信息查询分页列表（当前登陆者）
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryPromotionEditPageByCode.json", name = "查询营销审核分页列表(当前登陆者)")
	@ResponseBody
	public SupQueryResult<PmPromotionEditReDomain> queryPromotionEditPageByCode(HttpServletRequest request) {
		// Lists the records submitted by the current user.
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			// Filtering by reviewer name limits the states to 1 and 2, the two states written by
			// approval and refusal.
			if (null != param.get("promotionEditAname")){
				param.put("dataStateStr","1,2");
			}
		}
		// The userCode filter comes from the session, not from the request.
		param.put("userCode", this.getUserSession(request).getUserCode());
		SupQueryResult<PmPromotionEditReDomain> queryResult = pmPromotionEditService.queryPromotionEditPage(param);
		if(queryResult != null && !ListUtil.isEmpty(queryResult.getList())) {
			List<PmPromotionEditReDomain> list = queryResult.getList();
			for(PmPromotionEditReDomain pmPromotionEditReDomain : list) {
				// Records still in state 0 have their modified time, reviewer name and memo
				// cleared before they are returned.
				if(pmPromotionEditReDomain.getDataState().equals(0)) {
					pmPromotionEditReDomain.setGmtModified(null);
					pmPromotionEditReDomain.setPromotionEditAname("");
					pmPromotionEditReDomain.setMemo("");
				}
				// Approved records (state 1) have their memo cleared, so a memo is shown only for
				// the other states.
				if(pmPromotionEditReDomain.getDataState().equals(1)) {
					pmPromotionEditReDomain.setMemo("");
				}
			}
			queryResult.setList(list);
			return queryResult;
		}
		return queryResult;
	}
}
