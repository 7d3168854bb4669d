/*
 * Spring MVC controller that exposes JSON endpoints for creating, reading, updating,
 * state-changing and listing freight expense templates and their sub-entries (the "expall" rows),
 * delegating all persistence to WlFreightTemService. Each endpoint first rejects blank or
 * unparsable input with an error bean or a null body, then stamps member and tenant fields taken
 * from the session or request before calling the service. Template deletion first asks
 * RsResourceGoodsService whether any goods reference the template's code and refuses if so. The
 * many list endpoints build their query map the same way and funnel through queryFreightExpMain,
 * which adds ordering and fuzzy matching. setDefault clears the default flag on templates found by
 * a query before marking the submitted template as default.
 */
package cn.com.qj.bff.controller.express;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpReDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpallDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpallReDomain;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.wl.WlFreightTemService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/wl/freightExp", name = "物流费用模板服务")
public class FreightExpCon extends SpringmvcController {
    /**
     * Prefix for log keys; each method appends its own name, e.g. "wl.freightExp.con" +
     * ".saveFreightExp".
     */
    private static String CODE = "wl.freightExp.con";

    @Override
    protected String getContext() {
        // Context name this controller reports to the SpringmvcController base class.
        return "freightExp";
    }

    @Autowired
    private UserService userService;

    @Autowired
    private WlFreightTemService wlFreightTemService;
    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;

    /**
     * wl_freight_exp保存物流费用模板服务
     *
     * @param request
     * @param paramStr 物流费用模板JSON
     */
    @RequestMapping(value = "saveFreightExp.json", name = "增加物流费用模板服务")
    @ResponseBody
    public HtmlJsonReBean saveFreightExp(HttpServletRequest request, String paramStr) {

        // The template arrives as a JSON string rather than bound form fields; a null result from
        // the binder is rejected below with an error bean whose message is "null".
        WlFreightExpDomain wlFreightExpDomain = (WlFreightExpDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, WlFreightExpDomain.class);
        if (null == wlFreightExpDomain) {
            this.logger.error(CODE + ".saveFreightExp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Member code and name are taken from the session and overwrite any values sent in the
        // JSON, so the saved template belongs to the logged-in user's member code.
        String memberCode = getUserSession(request).getUserPcode();
        String memberName = getUserSession(request).getUserName();
        wlFreightExpDomain.setMemberCode(memberCode);
        wlFreightExpDomain.setMemberName(memberName);
        // Tenant code likewise comes from the request, not from the client payload.
        wlFreightExpDomain.setTenantCode(getTenantCode(request));
        return wlFreightTemService.saveFreightExp(wlFreightExpDomain);
    }

    /**
     * 获取物流费用模板服务信息
     *
     * @param freightExpId 费用模板服务ID
     */
    @RequestMapping(value = "getFreightExp.json", name = "获取物流费用模板服务信息")
    @ResponseBody
    public WlFreightExpReDomain getFreightExp(String freightExpId) {
        // A blank id yields a null response body rather than an error bean; a non-numeric id makes
        // Integer.valueOf throw NumberFormatException.
        if (StringUtils.isBlank(freightExpId)) {
            this.logger.error(CODE + ".getFreightExp", "param is null");
            return null;
        }
        return this.wlFreightTemService.getFreightExp(Integer.valueOf(freightExpId));
    }

    /**
     * 修改物流费用模板服务
     *
     * @param request
     * @param paramStr 物流费用模板JSON
     */
    @RequestMapping(value = "updateFreightExp.json", name = "更新物流费用模板服务")
    @ResponseBody
    public HtmlJsonReBean updateFreightExp(HttpServletRequest request, String paramStr) {

        // Same JSON parsing and null check as saveFreightExp, but member fields are not re-stamped
        // from the session on update.
        WlFreightExpDomain wlFreightExpDomain = (WlFreightExpDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, WlFreightExpDomain.class);
        if (null == wlFreightExpDomain) {
            this.logger.error(CODE + ".updateFreightExp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Sub-entries are written before the template itself. An entry whose freightExpCode is
        // empty is treated as new: it inherits the parent's code and the request tenant and is
        // saved; an entry that already has a code is updated as sent. The results of these
        // per-entry calls are discarded; only the result of updateFreightExp is returned.
        if (wlFreightExpDomain.getFreightExpallList() != null) {
            List<WlFreightExpallDomain> freightExpallList = wlFreightExpDomain.getFreightExpallList();
            for (WlFreightExpallDomain wlFreightExpallDomain : freightExpallList) {
                // Example: an entry with freightExpCode "" under a parent whose code is set is
                // saved under that parent code; an entry already carrying that code goes to
                // updateFreightExpall unchanged, without its tenant code being set here.
                if (StringUtils.isEmpty(wlFreightExpallDomain.getFreightExpCode())) {
                    wlFreightExpallDomain.setFreightExpCode(wlFreightExpDomain.getFreightExpCode());
                    wlFreightExpallDomain.setTenantCode(getTenantCode(request));
                    this.wlFreightTemService.saveFreightExpall(wlFreightExpallDomain);
                } else {
                    this.wlFreightTemService.updateFreightExpall(wlFreightExpallDomain);
                }
            }
        }
        return this.wlFreightTemService.updateFreightExp(wlFreightExpDomain);
    }

    /**
     * 删除物流费用模板服务（模板被商品使用时不可删除）
     *
     * @param request
     * @param freightExpId      费用模板服务ID
     */
    @RequestMapping(value = "deleteFreightExp.json", name = "删除物流费用模板服务")
    @ResponseBody
    public HtmlJsonReBean deleteFreightExp(HttpServletRequest request, String freightExpId) {
        if (StringUtils.isBlank(freightExpId)) {
            this.logger.error(CODE + ".deleteFreightExp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The template is loaded only to learn its code, because goods reference templates by code
        // rather than by id.
        WlFreightExpReDomain wl = wlFreightTemService.getFreightExp(Integer.valueOf(freightExpId));
        if (null != wl) {
            Map<String, Object> map = new HashMap<>();
            // A page of one row starting at row 0 is enough to tell whether any goods in this
            // tenant use the code.
            map.put("startRow", 0);
            map.put("rows", 1);
            map.put("freightTemCode", wl.getFreightExpCode());
            map.put("tenantCode", getTenantCode(request));
            SupQueryResult<RsResourceGoodsReDomain> sup = rsResourceGoodsService.queryResourceGoodsPage(map);
            // Any returned goods row blocks deletion with the "template in use" message; if the
            // template itself is not found, the usage check is skipped and the state update still
            // runs.
            if (null != sup && ListUtil.isNotEmpty(sup.getList())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "物流模板正在使用中");
            }
        }
        // Deletion is a state change rather than a row removal: the service is asked to move
        // dataState to 1 with 0 given as the old state.
        return this.wlFreightTemService.updateFreightExpState(Integer.valueOf(freightExpId), 1, 0);
    }

    /**
     * 查询物流费用模板服务分页列表
     *
     * @param request
     */
    @RequestMapping(value = "queryFreightExpPage.json", name = "查询物流费用模板服务分页列表")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreightExpPage(HttpServletRequest request) {
        // This list requires a session with a non-blank user pcode; otherwise the session is
        // logged as JSON and the response body is null.
        UserSession userSession = getUserSession(request);
        if (null != userSession && !StringUtils.isBlank(userSession.getUserPcode())) {
            // The query map is built by the base-class helper from the request, then finished by
            // queryFreightExpMain.
            Map<String, Object> param = assemMapMemberParam(request);
            return this.queryFreightExpMain(param);
        }
        this.logger.error(CODE + ".userSession is null ", JsonUtil.buildNormalBinder().toJson(userSession));
        return null;
    }

    @RequestMapping(value = "queryFreightExpPageForProductListBus.json", name = "平台商品列表-查看详情")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreightExpPageForProductListBus(HttpServletRequest request) {
        // Unlike queryFreightExpPage, this variant and the ones below it perform no session check;
        // they differ from each other only in URL and mapping name and share the same query path.
        Map<String, Object> param = assemMapMemberParam(request);
        return this.queryFreightExpMain(param);
    }

    /**
     * 查询待审核商品信息-查看
     * @param request
     */
    @RequestMapping(value = "queryFreightExpPageForAwaitingReview.json", name = "待审核商品列表-查看")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreightExpPageForAwaitingReview(HttpServletRequest request) {
        // Same session guard as queryFreightExpPage: no session or a blank user pcode logs the
        // session and returns null.
        UserSession userSession = getUserSession(request);
        if (null != userSession && !StringUtils.isBlank(userSession.getUserPcode())) {
            Map<String, Object> param = assemMapMemberParam(request);
            return this.queryFreightExpMain(param);
        }
        this.logger.error(CODE + ".userSession is null ", JsonUtil.buildNormalBinder().toJson(userSession));
        return null;
    }

    /**
     * 查询物流费用模板服务分页列表-福点发布
     *
     * @param request
     */
    @RequestMapping(value = "queryFreExpFromFdRel.json", name = "查询物流费用模板服务分页列表-福点发布")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreExpFromFdRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return this.queryFreightExpMain(param);
    }

    /**
     * 查询物流费用模板服务分页列表-福点编辑
     *
     * @param request
     */
    @RequestMapping(value = "queryFreExpFromFdEdit.json", name = "查询物流费用模板服务分页列表-福点编辑")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreExpFromFdEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return this.queryFreightExpMain(param);
    }

    /**
     * 查询物流费用模板服务分页列表-虚拟发布
     *
     * @param request
     */
    @RequestMapping(value = "queryFreExpFromXnRel.json", name = "查询物流费用模板服务分页列表-虚拟发布")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreExpFromXnRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return this.queryFreightExpMain(param);
    }

    /**
     * 查询物流费用模板服务分页列表-虚拟编辑
     *
     * @param request
     */
    @RequestMapping(value = "queryFreExpFromXnEdit.json", name = "查询物流费用模板服务分页列表-虚拟编辑")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreExpFromXnEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return this.queryFreightExpMain(param);
    }

    /**
     * 查询物流分页列表-套餐商品
     *
     * @param request
     */
    @RequestMapping(value = "queryFreightExpFromTc.json", name = "查询物流费用模板服务-套餐商品")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreightExpFromTc(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return this.queryFreightExpMain(param);
    }

    /**
     * 查询物流分页列表-母子商品
     *
     * @param request
     */
    @RequestMapping(value = "queryFreightExpFromMz.json", name = "查询物流费用模板服务-母子商品")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreightExpFromMz(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return this.queryFreightExpMain(param);
    }
    /**
     * 查询物流费用模板服务分页列表-套餐编辑
     *
     * @param request
     */
    @RequestMapping(value = "queryFreightExpFromTcEdit.json", name = "查询物流费用模板服务分页列表-套餐编辑")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreightExpFromTcEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return this.queryFreightExpMain(param);
    }

    /**
     * 查询物流费用模板服务-供应商编辑
     *
     * @param request
     */
    @RequestMapping(value = "queryFreExpFromGysEdit.json", name = "查询物流费用模板服务分页列表-供应商编辑")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreExpFromGysEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return this.queryFreightExpMain(param);
    }

    /**
     * 查询物流费用模板服务分页列表-平台代发
     * @param request
     */
    @RequestMapping(value = "queryFreExpFromRepRel.json", name = "查询物流费用模板服务分页列表-平台代发")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreExpFromRepRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return this.queryFreightExpMain(param);
    }

    /**
     * 查询物流费用模板服务分页列表-平台代发（无渠道）
     * @param request
     */
    @RequestMapping(value = "queryFreExpFroRepRelNoDis.json", name = "查询物流费用模板服务分页列表-平台代发（无渠道）")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreExpFroRepRelNoDis(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return this.queryFreightExpMain(param);
    }

    /**
     * 查询物流费用模板服务分页列表-平台代发编辑页（无渠道）
     * @param request
     */
    @RequestMapping(value = "queryFreExpFroRepRelEditNoDis.json", name = "查询物流费用模板服务分页列表-平台代发编辑页（无渠道）")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreExpFroRepRelEditNoDis(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return this.queryFreightExpMain(param);
    }

    /**
     * Shared tail of every template list endpoint. It sorts by FREIGHT_EXP_DEFAULT descending so
     * the default template comes first, and turns on ordering and fuzzy matching. A null map is
     * passed to the service unchanged, without these keys.
     */
    private SupQueryResult<WlFreightExpReDomain> queryFreightExpMain(Map<String, Object> param){
        if (null != param) {
            param.put("orderStr", "FREIGHT_EXP_DEFAULT desc");
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return this.wlFreightTemService.queryFreightExpPage(param);
    }

    /**
     * 修改物流费用模板服务状态
     *
     * @param freightExpId      费用模板服务ID
     * @param dataState         信息状态
     * @param oldDataState      信息原状态
     */
    @RequestMapping(value = "updateFreightExpState.json", name = "更新物流费用模板服务状态")
    @ResponseBody
    public HtmlJsonReBean updateFreightExpState(String freightExpId, Integer dataState, Integer oldDataState) {
        // dataState and oldDataState are forwarded unchanged and may be null if the request omits
        // them; only the id is validated here.
        if (StringUtils.isBlank(freightExpId)) {
            this.logger.error(CODE + ".updateFreightExpState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.wlFreightTemService.updateFreightExpState(Integer.valueOf(freightExpId), dataState, oldDataState);
    }

    /**
     * wl_freight_exp_all保存物流费用模板服务服务
     *
     * @param request
     * @param wlFreightExpallDomain
     */
    @RequestMapping(value = "saveFreightExpall.json", name = "增加物流费用模板服务")
    @ResponseBody
    public HtmlJsonReBean saveFreightExpall(HttpServletRequest request, WlFreightExpallDomain wlFreightExpallDomain) {

        // Here the sub-entry is bound by Spring from request parameters rather than parsed from
        // JSON; the tenant code is overwritten from the request before saving.
        if (null == wlFreightExpallDomain) {
            this.logger.error(CODE + ".saveFreightExpall", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        wlFreightExpallDomain.setTenantCode(getTenantCode(request));
        return this.wlFreightTemService.saveFreightExpall(wlFreightExpallDomain);
    }

    /**
     * 获取物流费用模板服务信息
     *
     * @param freightExpallId
     */
    @RequestMapping(value = "getFreightExpall.json", name = "获取物流费用模板服务信息")
    @ResponseBody
    public WlFreightExpallReDomain getFreightExpall(String freightExpallId) {
        // Blank id returns a null body; a non-numeric id throws from Integer.valueOf.
        if (StringUtils.isBlank(freightExpallId)) {
            this.logger.error(CODE + ".getFreightExpall", "param is null");
            return null;
        }
        return this.wlFreightTemService.getFreightExpall(Integer.valueOf(freightExpallId));
    }

    @RequestMapping(value = "getFreightExpByCode.json", name = "获取物流费用模板服务信息")
    @ResponseBody
    public WlFreightExpReDomain getFreightExpByCode(HttpServletRequest request,String freightExpCode) {
        if (StringUtils.isBlank(freightExpCode)) {
            this.logger.error(CODE + ".getFreightExpByCode", "param is null");
            return null;
        }
        // The code lookup is scoped to the request's tenant, so the same code in another tenant is
        // not matched.
        HashMap<String, Object> param = new HashMap<>();
        param.put("tenantCode", getTenantCode(request));
        param.put("freightExpCode", freightExpCode);
        return this.wlFreightTemService.getFreightExpByCode(param);
    }
    /**
     * 修改物流费用模板服务模块数据
     *
     * @param request
     * @param wlFreightExpallDomain
     */
    @RequestMapping(value = "updateFreightExpall.json", name = "更新物流费用模板服务")
    @ResponseBody
    public HtmlJsonReBean updateFreightExpall(HttpServletRequest request, WlFreightExpallDomain wlFreightExpallDomain) {

        if (null == wlFreightExpallDomain) {
            this.logger.error(CODE + ".updateFreightExpall", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Unlike existing entries updated inside updateFreightExp, this endpoint sets the tenant
        // code before updating.
        wlFreightExpallDomain.setTenantCode(getTenantCode(request));
        return this.wlFreightTemService.updateFreightExpall(wlFreightExpallDomain);
    }

    /**
     * 删除物流费用模板服务模块数据
     *
     * @param freightExpallId    模块数据ID
     */
    @RequestMapping(value = "deleteFreightExpall.json", name = "删除物流费用模板服务")
    @ResponseBody
    public HtmlJsonReBean deleteFreightExpall(String freightExpallId) {
        // Unlike deleteFreightExp, this calls the service's delete directly with no usage check.
        if (StringUtils.isBlank(freightExpallId)) {
            this.logger.error(CODE + ".deleteFreightExpall", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.wlFreightTemService.deleteFreightExpall(Integer.valueOf(freightExpallId));
    }

    /**
     * 查询物流费用模板服务分页列表
     *
     * @param request
     */
    @RequestMapping(value = "queryFreightExpallPage.json", name = "查询物流费用模板服务分页列表")
    @ResponseBody
    public SupQueryResult<WlFreightExpallReDomain> queryFreightExpallPage(HttpServletRequest request) {
        // Raw request parameters are converted into the query map; no orderStr is added, so
        // ordering is left to the service when order is true.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return this.wlFreightTemService.queryFreightExpallPage(param);
    }

    /**
     * 修改物流费用模板服务状态
     *
     * @param freightExpallId   费用模板服务ID
     * @param dataState         信息状态
     * @param oldDataState      信息原状态
     */
    @RequestMapping(value = "updateFreightExpallState.json", name = "更新物流费用模板服务状态")
    @ResponseBody
    public HtmlJsonReBean updateFreightExpallState(String freightExpallId, Integer dataState, Integer oldDataState) {
        // Mirrors updateFreightExpState for sub-entries: the id is validated and both state values
        // are forwarded as given.
        if (StringUtils.isBlank(freightExpallId)) {
            this.logger.error(CODE + ".updateFreightExpallState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.wlFreightTemService.updateFreightExpallState(Integer.valueOf(freightExpallId), dataState, oldDataState);
    }

    @RequestMapping(value = "getFreightExpByMemberCode.json", name = "根据商家获取物流模板")
    @ResponseBody
    public List<WlFreightExpReDomain> getFreightExpByMemberCode(HttpServletRequest request) {
        // Templates are listed for the session's member code within the request tenant; a blank
        // member code returns a null body.
        String memberCode = getUserSession(request).getUserPcode();
        if (StringUtils.isBlank(memberCode)) {
            this.logger.error(CODE + ".getFreightExpByMemberCode", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        return this.wlFreightTemService.getFreightExpByMemberCode(memberCode, tenantCode);
    }

    //默认模板设置
    @RequestMapping(value = "setDefault.json", name = "设置默认")
    @ResponseBody
    public HtmlJsonReBean setDefault(HttpServletRequest request,String paramStr) {
        // Both the cleared templates and the new default are written through updateFreightExp, so
        // the submitted JSON must identify an existing template.
        WlFreightExpDomain wlFreightExpDomain = (WlFreightExpDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, WlFreightExpDomain.class);
        if (null == wlFreightExpDomain) {
            this.logger.error(CODE + ".setDefault", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The sub-entry list is dropped so that setting the flag sends no sub-entries along with
        // the update.
        wlFreightExpDomain.setFreightExpallList(null);
        // The lookup uses assemMapParam rather than the member variant, and only templates in the
        // page that this query returns have their flag cleared.
        Map<String, Object> param = assemMapParam(request);
        SupQueryResult<WlFreightExpReDomain> wlFreightExpReDomainSupQueryResult = wlFreightTemService.queryFreightExpPage(param);
        List<WlFreightExpReDomain> list = wlFreightExpReDomainSupQueryResult.getList();
        for (WlFreightExpReDomain wlFreightExpReDomain : list) {
            // Boolean.TRUE.equals treats a null flag as not default, so only templates explicitly
            // marked true are rewritten, each with its sub-entry list removed.
            if (Boolean.TRUE.equals(wlFreightExpReDomain.getFreightExpDefault())) {
                wlFreightExpReDomain.setFreightExpDefault(false);
                wlFreightExpReDomain.setFreightExpallList(null);
                wlFreightTemService.updateFreightExp(wlFreightExpReDomain);
            }
        }
        // The new default is set only after the old ones are cleared, so the submitted template is
        // not cleared by the loop even if it appears in the queried page.
        wlFreightExpDomain.setFreightExpDefault(true);
        return wlFreightTemService.updateFreightExp(wlFreightExpDomain);
    }


}
