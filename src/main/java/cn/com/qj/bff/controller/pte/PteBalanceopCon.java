/*
 * Exposes JSON endpoints under /web/pte/balanceop to create, read, update, delete, page and change
 * the state of settlement orders, passing each call straight to PteBalanceopService. Save and
 * update require a bound domain and a user session, then stamp the tenant code from the request
 * onto the record. The page query adds ordering and fuzzy-match flags and always sends the
 * data-state list 1,2,3,4,5 with its parameters.
 */
package cn.com.qj.bff.controller.pte;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pte.PteBalanceopDomain;
import cn.com.qj.bff.domain.pte.PteBalanceopReDomain;
import cn.com.qj.bff.service.pte.PteBalanceopService;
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
 * 结算订单
 */
@Controller
@RequestMapping(value = "/web/pte/balanceop", name = "结算订单")
public class PteBalanceopCon extends SpringmvcController {

	/**
	 * Log key prefix; handler names are appended, for example pte.balanceop.con.updateBalanceop.
	 */
	private static String CODE = "pte.balanceop.con";

    @Autowired
    private PteBalanceopService pteBalanceopService;

	@Override
    protected String getContext() {
        // Context name returned to the overridden SpringmvcController hook.
        return "balanceop";
    }

	/**
	 * 增加结算订单
	 */
	@RequestMapping(value = "saveBalanceop.json", name = "增加结算订单")
	@ResponseBody
	public HtmlJsonReBean saveBalanceop(HttpServletRequest request, PteBalanceopDomain pteBalanceopDomain) {
		if (null == pteBalanceopDomain) {
            this.logger.error(CODE + ".saveBalanceop", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// The session only gates the call; its contents are not used.
		UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveBalanceop", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        // Replaces any tenant code sent by the client with the one resolved from the request
        // before the save.
        pteBalanceopDomain.setTenantCode(getTenantCode(request));
		return this.pteBalanceopService.saveBalanceop(pteBalanceopDomain);
	}

	/**
	 * 获取结算订单信息
	 */
	@RequestMapping(value = "getBalanceop.json", name = "获取结算订单信息")
	@ResponseBody
	public PteBalanceopReDomain getBalanceop(Integer pteBalanceopId) {
		// Returns null rather than an error bean when the id fails the blank check.
		if (StringUtils.isBlank(pteBalanceopId)) {
            this.logger.error(CODE + ".getBalanceop", "param is null");
            return null;
		}
		return this.pteBalanceopService.getBalanceop(pteBalanceopId);
	}

	/**
	 * 更新结算订单
	 */
	@RequestMapping(value = "updateBalanceop.json", name = "更新结算订单")
	@ResponseBody
	public HtmlJsonReBean updateBalanceop(HttpServletRequest request, PteBalanceopDomain pteBalanceopDomain) {
		if (null == pteBalanceopDomain) {
            this.logger.error(CODE + ".updateBalanceop", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Same gate as in save: the update proceeds only when a user session exists.
		UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateBalanceop", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        // Tenant code is taken from the request, so whatever the client bound for it is discarded.
        pteBalanceopDomain.setTenantCode(getTenantCode(request));
		return this.pteBalanceopService.updateBalanceop(pteBalanceopDomain);
	}

	/**
	 * 删除结算订单
	 */
	@RequestMapping(value = "deleteBalanceop.json", name = "删除结算订单")
	@ResponseBody
	public HtmlJsonReBean deleteBalanceop(Integer pteBalanceopId) {
		// The delete runs only after the id passes the blank check.
		if (StringUtils.isBlank(pteBalanceopId)) {
            this.logger.error(CODE + ".deleteBalanceop", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
		return this.pteBalanceopService.deleteBalanceop(pteBalanceopId);
	}

	/**
	 * 查询结算订单分页列表
	 */
	@RequestMapping(value = "queryBalanceopPage.json", name = "查询结算订单分页列表")
	@ResponseBody
	public SupQueryResult<PteBalanceopReDomain> queryBalanceopPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		// The ordering and fuzzy-match flags are set only when assemMapParam returned a map.
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Every page request carries dataStateStr as the comma-separated list 1,2,3,4,5 alongside
		// the request's own parameters.
		param.put("dataStateStr", "1,2,3,4,5");
		return this.pteBalanceopService.queryBalanceopPage(param);
	}
	/**
	 * 更新结算订单状态
	 */
	@RequestMapping(value = "updateBalanceopState.json", name = "更新结算订单状态")
	@ResponseBody
	public HtmlJsonReBean updateBalanceopState(String pteBalanceopId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(pteBalanceopId)) {
			this.logger.error(CODE + ".updateBalanceopState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Integer.valueOf parses the string id, so "7" becomes 7 and a non-numeric id throws
		// NumberFormatException; both state values pass through unchecked with null as the last
		// argument.
		return this.pteBalanceopService.updateBalanceopState(Integer.valueOf(pteBalanceopId), dataState, oldDataState, null);
	}
}
