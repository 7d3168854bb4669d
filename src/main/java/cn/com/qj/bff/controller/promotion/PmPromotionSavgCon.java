/*
 * Provides JSON endpoints under /web/pm/PmPromotionSavg to add, get, update, delete, page and set
 * the state of PmPromotionSavg records, each delegating to PmPromotionSavgService. Add and update
 * set the tenant code from the request on the bound domain before the service call. Reads, deletes
 * and state changes hand the id over directly. Guard failures log with the CODE prefix and return
 * an ERRORCODE bean with "null", except the single read, which returns null.
 */
package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmPromotionSavgDomain;
import cn.com.qj.bff.domain.pm.PmPromotionSavgReDomain;
import cn.com.qj.bff.service.pm.PmPromotionSavgService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value="/web/pm/PmPromotionSavg", name="API")
public class PmPromotionSavgCon extends SpringmvcController {
	/**
	 * Log tag prefix; error logs read e.g. "pm.PmPromotionSavg.con.deletePmPromotionSavg".
	 */
	private static String CODE = "pm.PmPromotionSavg.con";

	@Autowired
	private PmPromotionSavgService pmPromotionSavgService;

    /**
     * Context name supplied to the SpringmvcController base, matching the mapping path's casing.
     */
    @Override
    protected String getContext() {
    		return "PmPromotionSavg";
    }


	@RequestMapping(value = "savePmPromotionSavg.json", name = "增加")
	@ResponseBody
    public HtmlJsonReBean savePmPromotionSavg(HttpServletRequest request, PmPromotionSavgDomain pmPromotionSavgDomain) {
		if (null == pmPromotionSavgDomain) {
    		this.logger.error(CODE+".savePmPromotionSavg", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
		// Replaces any client-sent tenant code with the one resolved from the request, so the new
		// record belongs to the caller's tenant.
		pmPromotionSavgDomain.setTenantCode(getTenantCode(request));
		return pmPromotionSavgService.savePromotionSavg(pmPromotionSavgDomain);
    }

	@RequestMapping(value = "getPmPromotionSavg.json", name = "获取API信息")
	@ResponseBody
	public PmPromotionSavgReDomain getPmPromotionSavg(Integer promotionSavgId) {
		// An id that StringUtils.isBlank reports as blank ends the call with a null body, so the
		// client gets no error code here.
		if (StringUtils.isBlank(promotionSavgId)) {
    		this.logger.error(CODE+".getPmPromotionSavg", "param is null");
    		return null;
		}
		return pmPromotionSavgService.getPromotionSavg(promotionSavgId);
	}

	@RequestMapping(value = "updatePmPromotionSavg.json", name = "更新API")
	@ResponseBody
    public HtmlJsonReBean updatePmPromotionSavg(HttpServletRequest request,PmPromotionSavgDomain pmPromotionSavgDomain) {
		if (null == pmPromotionSavgDomain) {
    		this.logger.error(CODE+".updatePmPromotionSavg", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
		// Tenant code is reset from the request on update as well, so the form cannot choose it.
		pmPromotionSavgDomain.setTenantCode(getTenantCode(request));
		return pmPromotionSavgService.updatePromotionSavg(pmPromotionSavgDomain);
    }

	@RequestMapping(value = "deletePmPromotionSavg.json", name = "删除API")
	@ResponseBody
    public HtmlJsonReBean deletePmPromotionSavg(Integer promotionSavgId) {
		if (StringUtils.isBlank(promotionSavgId)) {
    		this.logger.error(CODE+".deletePmPromotionSavg", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
		return pmPromotionSavgService.deletePromotionSavg(promotionSavgId);
    }

	@RequestMapping(value = "queryPmPromotionSavgPage.json", name = "查询API分页列表")
	@ResponseBody
	public SupQueryResult<PmPromotionSavgReDomain> queryPmPromotionSavgPage(HttpServletRequest request) {
		// When the parameter map exists, sorting ("order") and fuzzy matching ("fuzzy") flags are
		// switched on before paging; a null map still goes to the service.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
           param.put("order", true);
           param.put("fuzzy", true);
        }
		return pmPromotionSavgService.queryPromotionSavgPage(param);
	}


	@RequestMapping(value = "updatePmPromotionSavgState.json", name = "更新API状态")
	@ResponseBody
    public HtmlJsonReBean updatePmPromotionSavgState(String promotionSavgId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(promotionSavgId)) {
    		this.logger.error(CODE+".updatePmPromotionSavgState", "param is null");
	    	return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
		return pmPromotionSavgService.updatePromotionSavgState(Integer.valueOf(promotionSavgId), dataState,oldDataState,null);
    }

}
