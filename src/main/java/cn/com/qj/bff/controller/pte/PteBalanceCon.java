/*
 * Exposes JSON endpoints under /web/pte/balance to create, read, update, delete, page and change
 * the state of settlement settings, passing each call to PteBalanceService. Save and update first
 * check the bound domain and the user session, then stamp the tenant code taken from the request
 * onto the record. updateBalanceTime is a read-modify-write: it loads the stored record through
 * getBalance, changes only its balance time and sends it back through updateBalance.
 */
package cn.com.qj.bff.controller.pte;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pte.PteBalanceDomain;
import cn.com.qj.bff.domain.pte.PteBalanceReDomain;
import cn.com.qj.bff.service.pte.PteBalanceService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 结算设置
 */
@Controller
@RequestMapping(value = "/web/pte/balance", name = "结算设置")
public class PteBalanceCon extends SpringmvcController {

	/**
	 * Prefix for log keys; each handler appends its own name, giving for example
	 * pte.balance.con.saveBalance.
	 */
	private static String CODE = "pte.balance.con";

    @Autowired
    private PteBalanceService pteBalanceService;

	@Override
    protected String getContext() {
        // Context name returned to the SpringmvcController hook this method overrides.
        return "balance";
    }

	/**
	 * 增加结算设置
	 */
	@RequestMapping(value = "saveBalance.json", name = "增加结算设置")
	@ResponseBody
	public HtmlJsonReBean saveBalance(HttpServletRequest request, PteBalanceDomain pteBalanceDomain) {
		// Failures are returned as an HtmlJsonReBean carrying ERRORCODE and a short message rather
		// than thrown, so the caller always gets a JSON reply.
		if (null == pteBalanceDomain) {
            this.logger.error(CODE + ".saveBalance", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The session only acts as a login gate; nothing is read from it, and the tenant comes
		// from the request instead.
		UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveBalance", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        // Overwrites any tenant code bound from request parameters, so the record is saved under
        // the tenant resolved for this request.
        pteBalanceDomain.setTenantCode(getTenantCode(request));
		return this.pteBalanceService.saveBalance(pteBalanceDomain);
	}

	/**
	 * 获取结算设置信息
	 */
	@RequestMapping(value = "getBalance.json", name = "获取结算设置信息")
	@ResponseBody
	public PteBalanceReDomain getBalance(Integer pteBalanceId) {
		// When the id fails the blank check this returns null rather than an error bean, so the
		// response carries no error code.
		if (StringUtils.isBlank(pteBalanceId)) {
            this.logger.error(CODE + ".getBalance", "param is null");
            return null;
		}
		return this.pteBalanceService.getBalance(pteBalanceId);
	}

	/**
	 * 更新结算设置
	 */
	@RequestMapping(value = "updateBalance.json", name = "更新结算设置")
	@ResponseBody
	public HtmlJsonReBean updateBalance(HttpServletRequest request, PteBalanceDomain pteBalanceDomain) {
		if (null == pteBalanceDomain) {
			this.logger.error(CODE + ".updateBalance", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".updateBalance", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
		}
		pteBalanceDomain.setTenantCode(getTenantCode(request));
		return this.pteBalanceService.updateBalance(pteBalanceDomain);
	}
	@RequestMapping(value = "updateBalanceTime.json", name = "更新结算周期设置")
	@ResponseBody
	public HtmlJsonReBean updateBalanceTime(HttpServletRequest request,Integer pteBalanceId,String balanceTime) {
		// Both the id and a non-blank balance time are required; if either is missing, the handler
		// returns the generic null error before any lookup.
		if (null == pteBalanceId || StringUtils.isBlank(balanceTime))  {
			this.logger.error(CODE + ".updateBalanceTime", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".updateBalanceTime", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
		}
		// Loading the stored record first keeps every other field at its saved value, so only the
		// balance time changes; the loaded PteBalanceReDomain is accepted where updateBalance
		// expects a PteBalanceDomain.
		PteBalanceReDomain balanceReDomain=this.pteBalanceService.getBalance(pteBalanceId);
		// An id with no stored record returns an error whose message says the update failed
		// because the data does not exist.
		if(balanceReDomain==null){
			logger.error(CODE + ".updateBalanceTime", "balanceReDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "更新失败 , 数据不存在");
		}
		balanceReDomain.setBalanceTime(balanceTime);
		balanceReDomain.setTenantCode(getTenantCode(request));
		return this.pteBalanceService.updateBalance(balanceReDomain);
	}
	/**
	 * 删除结算设置
	 */
	@RequestMapping(value = "deleteBalance.json", name = "删除结算设置")
	@ResponseBody
	public HtmlJsonReBean deleteBalance(Integer pteBalanceId) {
		// The id must pass the blank check before the service delete is called.
		if (StringUtils.isBlank(pteBalanceId)) {
            this.logger.error(CODE + ".deleteBalance", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
		return this.pteBalanceService.deleteBalance(pteBalanceId);
	}

	/**
	 * 查询结算设置分页列表
	 */
	@RequestMapping(value = "queryBalancePage.json", name = "查询结算设置分页列表")
	@ResponseBody
	public SupQueryResult<PteBalanceReDomain> queryBalancePage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			// The order and fuzzy flags are added only when assemMapParam returns a map; a null
			// map is passed to the service as is.
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return this.pteBalanceService.queryBalancePage(param);
	}
	/**
	 * 更新结算设置状态
	 */
	@RequestMapping(value = "updateBalanceState.json", name = "更新结算设置状态")
	@ResponseBody
	public HtmlJsonReBean updateBalanceState(String pteBalanceId, Integer dataState, Integer oldDataState) {
		// The id arrives as a string and Integer.valueOf parses it below, so "12" becomes 12 and a
		// non-numeric value throws NumberFormatException; dataState and oldDataState are forwarded
		// unchecked, with null as the last argument.
		if (StringUtils.isBlank(pteBalanceId)) {
			this.logger.error(CODE + ".updateBalanceState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.pteBalanceService.updateBalanceState(Integer.valueOf(pteBalanceId), dataState, oldDataState, null);
	}
}
