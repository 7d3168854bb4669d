/*
 * Spring MVC controller exposing JSON endpoints under /web/pm/promotionTargetlist that check
 * request input and hand target-list records of a promotion to PmPromotionTargetlistService. Write
 * endpoints put the tenant code from the request onto each domain object before saving or
 * updating. Query endpoints build a parameter map with assemMapParam, add the order and fuzzy
 * flags, and call queryPromotionTargetlistPage. The by-code string query can instead run the
 * inherited exportComExcel. The overridden makeExcelData turns a JSON page result into rows for
 * the UserTrackReport and UserMessTrackReport templates.
 */
package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmPromotionTargetlistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionTargetlistReDomain;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.pm.PmPromotionTargetlistService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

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

/**
 * 营销对象列表服务 服务控制层<br/>
 * 
 */
@Controller
@RequestMapping(value = "/web/pm/promotionTargetlist",name = "营销对象列表服务")
public class PromotionTargetlistCon extends SpringmvnNewController {
    /**
     * Prefix for the log keys, such as "pm.promotionTargetlist.con.savePromotionTargetlist".
     */
    private static String CODE = "pm.promotionTargetlist.con";

	@Autowired
	private PmPromotionTargetlistService pmPromotionTargetlistService;
	@Autowired
	private PmPromotionService pmPromotionService;
	/**
	 * Supplies the context name that the base controller requests.
	 */
	@Override
	protected String getContext() {
		return "promotionTargetlist";
	}
	
    /**
     * 增加营销对象列表服务
     * 
     * @param promotionTargetlistDomain
     * @return
     */
    @RequestMapping(value = "savePromotionTargetlist.json", name = "增加营销对象列表服务")
    @ResponseBody
    public HtmlJsonReBean savePromotionTargetlist(HttpServletRequest request,PmPromotionTargetlistDomain promotionTargetlistDomain) {
    	// A missing domain gets an ERRORCODE bean with the message "null" instead of an exception.
    	if (null == promotionTargetlistDomain) {
    		logger.error(CODE + ".savePromotionTargetlist", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	// The tenant is always taken from the request, so any tenantCode the client sent is
    	// overwritten.
    	promotionTargetlistDomain.setTenantCode(getTenantCode(request));
        return pmPromotionTargetlistService.savePromotionTargetlist(promotionTargetlistDomain);
    }

    /**
     * 获取营销对象列表服务信息
     * 
     * @param pptlId
     * @return
     */
    @RequestMapping(value = "getPromotionTargetlist.json", name = "获取营销对象列表服务信息")
    @ResponseBody
    public PmPromotionTargetlistReDomain getPromotionTargetlist(Integer pptlId) {
    	// Unlike the write endpoints, a missing id returns null rather than an error bean.
    	if (StringUtils.isBlank(pptlId)) {
    		logger.error(CODE + ".getPromotionTargetlist", "param is null");
    		return null;
    	}
        return pmPromotionTargetlistService.getPromotionTargetlist(pptlId);
    }

    /**
     * 更新营销对象列表服务
     * 
     * @param promotionTargetlistDomain
     * @return
     */
    @RequestMapping(value = "updatePromotionTargetlist.json", name = "更新营销对象列表服务")
    @ResponseBody
    public HtmlJsonReBean updatePromotionTargetlist(HttpServletRequest request,PmPromotionTargetlistDomain promotionTargetlistDomain) {
    	if (null == promotionTargetlistDomain) {
    		logger.error(CODE + ".updatePromotionTargetlist", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	// As in save, the request's tenant replaces whatever the client posted.
    	promotionTargetlistDomain.setTenantCode(getTenantCode(request));
        return pmPromotionTargetlistService.updatePromotionTargetlist(promotionTargetlistDomain);
    }

    /**
     * 删除营销对象列表服务
     * 
     * @param pptlId
     * @return
     */
    @RequestMapping(value = "deletePromotionTargetlist.json", name = "删除营销对象列表服务")
    @ResponseBody
    public HtmlJsonReBean deletePromotionTargetlist(Integer pptlId) {
    	// Removes one record by its numeric id; the batch variant further down takes a
    	// comma-separated string.
    	if (StringUtils.isBlank(pptlId)) {
    		logger.error(CODE + ".deletePromotionTargetlist", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
        return pmPromotionTargetlistService.deletePromotionTargetlist(pptlId);
    }

    /**
     * 查询营销对象列表服务分页列表
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryPromotionTargetlistPage.json", name = "查询营销对象列表服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionTargetlistReDomain> queryPromotionTargetlistPage(HttpServletRequest request) {
        // The flags are added only when the map exists; otherwise the service receives null.
        Map<String,Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order",true);
			param.put("fuzzy",true);
		}
        return pmPromotionTargetlistService.queryPromotionTargetlistPage(param);
    }

    /**
     * 更新营销对象列表服务状态
     * 
     * @param pptlId,dataState,oldDataState
     * @return
     */
    @RequestMapping(value = "updatePromotionTargetlistState.json", name = "更新营销对象列表服务状态")
    @ResponseBody
    public HtmlJsonReBean updatePromotionTargetlistState(String pptlId,Integer dataState,Integer oldDataState) {
    	// The id arrives as text and is converted at the call below, so a non-numeric value such
    	// as "abc" throws NumberFormatException; dataState and oldDataState are passed on
    	// unchecked.
    	if (StringUtils.isBlank(pptlId)) {
    		logger.error(CODE + ".updatePromotionTargetlistState", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
        return pmPromotionTargetlistService.updatePromotionTargetlistState(Integer.valueOf(pptlId), dataState, oldDataState);
    }

    /**
     * 根据营销编号查询营销对象列表服务分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryPromotionTargetlistPageByCode.json", name = "根据营销编号查询营销对象列表服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionTargetlistReDomain> queryPromotionTargetlistPageByCode(HttpServletRequest request) {
        // Same body as queryPromotionTargetlistPage; a promotionCode filter applies only if it is
        // among the request parameters.
        Map<String,Object> param = assemMapParam(request);
        if(null!=param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        return pmPromotionTargetlistService.queryPromotionTargetlistPage(param);
    }

    /**
     * 根据营销编号查询营销对象列表服务分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryMarketingObjectlistPagebyCode.json", name = "根据Code查询营销对象列表服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionTargetlistReDomain> queryMarketingObjectlistPagebyCode(HttpServletRequest request,String promotionCode) {
        // A blank code returns null before any query is made.
        if (StringUtils.isBlank(promotionCode)) {
            logger.error(CODE + ".queryPromotionRangelistPagebyCode", "param is null");
            return null;
        }
        Map<String,Object> param = assemMapParam(request);
        // The explicit promotionCode argument replaces any promotionCode key that assemMapParam
        // read from the request.
        param.put("promotionCode",promotionCode);
        if(null!=param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        return pmPromotionTargetlistService.queryPromotionTargetlistPage(param);
    }

    /**
     * 增加营销对象列表服务
     *
     * @param promotionTargetlistDomainStr
     * @return
     */
    @RequestMapping(value = "saveMarketObjectlist.json", name = "增加营销对象列表服务")
    @ResponseBody
    public HtmlJsonReBean saveMarketObjectlist(HttpServletRequest request,String promotionTargetlistDomainStr) {
        if (StringUtils.isBlank(promotionTargetlistDomainStr)) {
            logger.error(CODE + ".saveMarketObjectlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The body is a JSON array; for example "[{...},{...}]" becomes two domain objects. An
        // empty array or an unparseable string leads to the error bean below.
        List<PmPromotionTargetlistDomain> promotionTargetlistDomainList = JsonUtil.buildNonDefaultBinder().getJsonToList(promotionTargetlistDomainStr, PmPromotionTargetlistDomain.class);
        if(ListUtil.isEmpty(promotionTargetlistDomainList)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "promotionTargetlistDomainList is null");
        }
        for(PmPromotionTargetlistDomain pmPromotionTargetlistDomain: promotionTargetlistDomainList){
            // Every item gets the caller's tenant, whatever each JSON object carried.
            pmPromotionTargetlistDomain.setTenantCode(getTenantCode(request));
        }
        // All items go to the service in one batch call rather than one call per item.
        return pmPromotionTargetlistService.savePromotionTargetlistBatch(promotionTargetlistDomainList);
    }

    /**
     * 按逗号分隔的ID逐个删除，返回最后一次删除的结果
     *
     * @param pptlIdStr
     * @return
     */
    @RequestMapping(value = "deletePromotionTargetlistBatch.json", name = "批量刪除营销对象列表服务")
    @ResponseBody
    public HtmlJsonReBean deletePromotionTargetlist(String pptlIdStr) {
        // Only null is rejected. An empty string splits into one empty element, and
        // Integer.parseInt then throws NumberFormatException.
        if (null == pptlIdStr) {
            logger.error(CODE + ".deletePromotionTargetlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Pieces are not trimmed, so "3, 7" fails on " 7". A string of only commas, such as ",",
        // splits into zero elements, and the empty bean created next is returned.
        String[] strings =pptlIdStr.split(",");
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        for (String s : strings) {
            // For "3,7", record 3 is deleted and then record 7. Only record 7's result survives,
            // so a failure on 3 goes unreported.
            htmlJsonReBean = pmPromotionTargetlistService.deletePromotionTargetlist(Integer.parseInt(s));
        }
        return htmlJsonReBean;
    }


    /**
     * 根据营销编号查询营销对象列表服务分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryMarketingObjectlistPagebyCodeStr.json", name = "根据Code查询营销对象列表服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionTargetlistReDomain> queryMarketingObjectlistPagebyCodeStr(HttpServletRequest request,String promotionCode) {
        // This variant sets only the fuzzy flag, not order, and it needs a logged-in session.
        if (StringUtils.isBlank(promotionCode)) {
            logger.error(CODE + ".queryPromotionRangelistPagebyCode", "param is null");
            return null;
        }
        Map<String,Object> param = assemMapParam(request);
        if(null!=param){
            param.put("fuzzy",true);
        }
        param.put("promotionCode",promotionCode);
        UserSession userSession = getUserSession(request);
        // Without a session, neither an export nor a query is run.
        if (null == userSession) {
            return null;
        }
        // Absent values default to no export and an empty template name. Boolean.valueOf is true
        // only for "true" in any letter case, so "TRUE" exports and "1" queries.
        String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
        String excelTemplate = null != param && null != param.get("excelTemplate") ? (String) param.get("excelTemplate") : "";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String,Object> infoMap = new HashMap<String, Object>();
            // The template name selects the file name and the header mapping. Any other name
            // leaves both unset, so infoMap carries only userCode.
            if("UserTrackReport".equals(excelTemplate)){
                infoMap.put("fileName", "UserTrackReport");
                infoMap.put("headMap",ExcelExportTemplate.covertUserTrackReportExcelParam());
            }
            if("UserMessTrackReport".equals(excelTemplate)){
                infoMap.put("fileName", "UserMessTrackReport");
                infoMap.put("headMap",ExcelExportTemplate.covertUserMessTrackReportExcelParam());
            }
            infoMap.put("userCode", userCode);
            logger.info(CODE+".queryMarketingObjectlistPagebyCodeStr.1111",param+"=:="+infoMap);
            try {
                // The route names the service query the export uses. Its template names match the
                // ones makeExcelData handles.
                exportComExcel(request, param, infoMap,"pm.PmPromotionTargetlist.queryPromotionTargetlistPage",excelTemplate);
            } catch (Exception e) {
                logger.error(CODE + ".queryMarketingObjectlistPagebyCodeStr.exportExcel", "导出异常！", e);
                return null;
            }
            // On the export path the client receives null whether the export succeeded or failed;
            // failures show only in the log.
            return null;
        }else {
            // Without the export flag this behaves as an ordinary page query, filtered by
            // promotionCode.
            return pmPromotionTargetlistService.queryPromotionTargetlistPage(param);
        }
    }

    /**
     * Builds spreadsheet rows from a serialized SupQueryResult. An empty or missing list yields
     * null. A template other than the two report names yields an empty list, because no rows are
     * added.
     */
    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        // The raw SupQueryResult carries no element type, so its list is written back to JSON and
        // read again as PmPromotionTargetlistReDomain objects.
        List<PmPromotionTargetlistReDomain> pmPromotionTargetlistReDomainList = JsonUtil.buildNormalBinder().getJsonToList(
                JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), PmPromotionTargetlistReDomain.class);
        if(ListUtil.isEmpty(pmPromotionTargetlistReDomainList)){
            return null;
        }
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        if("UserTrackReport".equals(excelTemplate) || "UserMessTrackReport".equals(excelTemplate)){
            for (PmPromotionTargetlistReDomain pm:pmPromotionTargetlistReDomainList){
                // Each record becomes a name-to-value map through JSON, so the columns can be
                // rewritten by field name without changing the domain object.
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(pm), String.class, Object.class);
                String pptlType = pm.getPptlType();
                // For a store target, the province column shows "/" and the type reads 指定门店
                // (designated store). For a province target, the name moves into provinceName,
                // pptlName becomes "/", and the type reads 指定地区 (designated region). Other types
                // keep their raw values.
                if ("userinfoCode".equals(pptlType)){
                    objectToMap.put("provinceName","/");
                    objectToMap.put("pptlType","指定门店");
                }else if ("provinceCode".equals(pptlType)){
                    objectToMap.put("provinceName",pm.getPptlName());
                    objectToMap.put("pptlName","/");
                    objectToMap.put("pptlType","指定地区");
                }
                // Only a pprlTerm of exactly "=" reads 参加 (participates). Any other value,
                // including null, reads 不参加 (does not participate).
                objectToMap.put("pprlTerm", ("=".equals(pm.getPprlTerm())?"参加":"不参加"));
                mapList.add(objectToMap);
            }
        }
        return mapList;
    }


}
