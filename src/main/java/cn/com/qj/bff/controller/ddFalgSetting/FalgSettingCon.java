/*
 * Exposes JSON endpoints under /web/dd/falgSetting for creating, reading, updating, listing and
 * changing the state of flag-setting records. Each handler fills in tenant, type, scope, channel
 * or member fields from the request or the user session, then delegates to DdFalgSettingService.
 * Several handlers pin the query to fixed codes such as "dateTime", "paydate" or "orderMenuBar",
 * so one record store serves several configuration screens. The save-or-update handlers choose
 * between insert and update either by whether an id was posted or by whether a matching record
 * already exists for the tenant. No state is kept between requests apart from the injected
 * services.
 */
package cn.com.qj.bff.controller.ddFalgSetting;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dd.DdFalgSettingDomain;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import cn.com.qj.bff.common.enumc.MemQua;
import cn.com.qj.bff.service.dd.DdFalgSettingService;
import cn.com.qj.bff.service.dis.DisChannelService;
import cn.com.qj.bff.springmvc.SpringmvcController;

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
 * 系统变量服务
 * */
@Controller
@RequestMapping(value = "/web/dd/falgSetting", name = "系统变量服务")
public class FalgSettingCon extends SpringmvcController {
    /**
     * Prefix for every log tag written by this controller; each handler appends its own method
     * name, though some handlers reuse another handler's suffix.
     */
    private static String CODE = "dd.falgSetting.con";

    /**
     * Used only by updateFalgSettingByPaydate, to look up the channel code of a non-retailer user.
     */
    @Autowired
    private DisChannelService disChannelService;

    /**
     * Supplies the context name "falgSetting" to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "falgSetting";
    }

    /**
     * Backing service for every endpoint here; all reads, writes and cache loads go through it.
     */
    @Autowired
    private DdFalgSettingService ddFalgSettingService;

    /**
     * 增加系统变量服务
     */
    @RequestMapping(value = "saveFalgSetting.json", name = "增加系统变量服务")
    @ResponseBody
    public HtmlJsonReBean saveFalgSetting(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
        // The domain object is bound from request parameters; a null binding is answered with an
        // error bean rather than reaching the service.
        if (null == ddFalgSettingDomain) {
            logger.error(CODE + ".saveFalgSetting", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code is always taken from the request context, overwriting any tenantCode the
        // client posted, so the record is stored under the caller's tenant.
        ddFalgSettingDomain.setTenantCode(getTenantCode(request));
        return ddFalgSettingService.saveFalgSetting(ddFalgSettingDomain);
    }

    /**
     * 获取系统变量服务信息
     */
    @RequestMapping(value = "getFalgSetting.json", name = "获取系统变量服务信息")
    @ResponseBody
    public DdFalgSettingReDomain getFalgSetting(String flagSettingId) {
        // A blank id returns null instead of an error bean, unlike the write handlers in this
        // controller.
        if (StringUtils.isBlank(flagSettingId)) {
            logger.error(CODE + ".getFalgSetting", "param is null");
            return null;
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric id such as "12a", and
        // this handler does not catch it.
        return ddFalgSettingService.getFalgSetting(Integer.valueOf(flagSettingId));
    }

    /**
     * 更新系统变量服务
     */
    @RequestMapping(value = "updateFalgSetting.json", name = "更新系统变量服务")
    @ResponseBody
    public HtmlJsonReBean updateFalgSetting(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
        // Same guard and tenant override as saveFalgSetting; the id of the record to update must
        // come in the posted domain.
        if (null == ddFalgSettingDomain) {
            logger.error(CODE + ".updateFalgSetting", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        ddFalgSettingDomain.setTenantCode(getTenantCode(request));
        return ddFalgSettingService.updateFalgSetting(ddFalgSettingDomain);
    }

    /**
     * 查询系统变量服务分页列表
     */
    @RequestMapping(value = "queryFalgSettingPageByOc.json", name = "查询系统变量服务分页列表")
    @ResponseBody
    public SupQueryResult<DdFalgSettingReDomain> queryFalgSettingPageByOc(HttpServletRequest request) {
        // Builds the filter map from request parameters, asks for ordered results, and turns fuzzy
        // matching off so filters match exactly.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", false);
        }
        // These puts overwrite any type or scope the client sent, so this endpoint can only list
        // records whose type and scope are both "oc".
        param.put("flagSettingType", "oc");
        param.put("flagSettingScope", "oc");
        return ddFalgSettingService.queryFalgSettingPage(param);
    }

    /**
     * 删除系统变量服务
     */
    @RequestMapping(value = "deleteFalgSetting.json", name = "删除系统变量服务")
    @ResponseBody
    public HtmlJsonReBean deleteFalgSetting(String flagSettingId) {
        // Blank ids are rejected with an error bean; a non-numeric id fails in Integer.valueOf as
        // in getFalgSetting.
        if (StringUtils.isBlank(flagSettingId)) {
            logger.error(CODE + ".deleteFalgSetting", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ddFalgSettingService.deleteFalgSetting(Integer.valueOf(flagSettingId));
    }

    /**
     * 查询系统变量服务分页列表
     */
    @RequestMapping(value = "queryFalgSettingPage.json", name = "查询系统变量服务分页列表")
    @ResponseBody
    public SupQueryResult<DdFalgSettingReDomain> queryFalgSettingPage(HttpServletRequest request) {
        // Unlike queryFalgSettingPageByOc, this builds the map with makeMapParam, turns fuzzy
        // matching on and forces no type or scope, so it lists across all types.
        Map<String, Object> param = makeMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ddFalgSettingService.queryFalgSettingPage(param);
    }


    /**
     * 更新系统变量服务状态
     */
    @RequestMapping(value = "updateFalgSettingState.json", name = "更新系统变量服务状态")
    @ResponseBody
    public HtmlJsonReBean updateFalgSettingState(String flagSettingId, Integer dataState, Integer oldDataState) {
        // Only the id is checked; dataState and oldDataState are boxed Integers and reach the
        // service as given, null included.
        if (StringUtils.isBlank(flagSettingId)) {
            logger.error(CODE + ".updateFalgSettingState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ddFalgSettingService.updateFalgSettingState(Integer.valueOf(flagSettingId), dataState, oldDataState);
    }

    /**
     * Asks the service to load the flag settings into its cache and returns the service's result
     * bean.
     */
    @ResponseBody
    @RequestMapping(value = "queryDDFalgLoadCache.json",
            name = "DDFalg加载CACHE")
    public HtmlJsonReBean queryDDFalgLoadCache() {
        // Calls the same service method as queryOrderNodeCache, so both endpoints behave
        // identically.
        return ddFalgSettingService.queryFalgSettingCache();
    }

    @ResponseBody
    @RequestMapping(value = "queryOrderNodeCache.json",
            name = "DDFalg加载CACHE(订单节点)")
    public HtmlJsonReBean queryOrderNodeCache() {
        return ddFalgSettingService.queryFalgSettingCache();
    }

    /**
     * 查询系统变量服务分页列表
     */
    @RequestMapping(value = "queryFalgSettingPageForAt.json", name = "查询系统变量服务分页列表")
    @ResponseBody
    public SupQueryResult<DdFalgSettingReDomain> queryFalgSettingPageForAt(HttpServletRequest request) {

        // The request parameters are then narrowed by forcing both code and type to "dateTime",
        // overriding any values the client sent.
        Map<String, Object> param = assemMapParam(request);

        param.put("flagSettingCode", "dateTime");
        param.put("flagSettingType", "dateTime");

        return ddFalgSettingService.queryFalgSettingPage(param);
    }

    /**
     * 增加/修改系统变量服务
     */
    @RequestMapping(value = "updateFalgSettingForAt.json", name = "增加/修改系统变量服务")
    @ResponseBody
    public HtmlJsonReBean saveFalgSettingForAt(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
        // Keeps at most one "dateTime" record per tenant: it updates the existing one if found,
        // otherwise it inserts a new one.
        if (null == ddFalgSettingDomain) {
            logger.error(CODE + ".saveFalgSetting", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // A fresh map holding only code, type and tenant, so other request parameters cannot
        // narrow this existence check.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("flagSettingCode", "dateTime");
        params.put("flagSettingType", "dateTime");
        params.put("tenantCode", getTenantCode(request));

        // The result of getList() is used directly, so this relies on the service returning a
        // non-null result with a non-null list.
        List<DdFalgSettingReDomain> list = ddFalgSettingService.queryFalgSettingPage(params).getList();

        int size = list.size();

        // Example: a tenant with no "dateTime" record yet gets size 0 and takes the insert branch;
        // a second call for that tenant finds one row and updates it.
        if (size == 0) {

            ddFalgSettingDomain.setFlagSettingCode("dateTime");
            ddFalgSettingDomain.setFlagSettingType("dateTime");
            // flagSettingPro2 is set to "1" only on insert; the update branch leaves whatever the
            // client posted.
            ddFalgSettingDomain.setFlagSettingPro2("1");

            // A blank posted value defaults to "1" on both the insert and update paths.
            if (StringUtils.isBlank(ddFalgSettingDomain.getFlagSettingInfo())) {
                ddFalgSettingDomain.setFlagSettingInfo("1");
            }
            ddFalgSettingDomain.setTenantCode(getTenantCode(request));
            return ddFalgSettingService.saveFalgSetting(ddFalgSettingDomain);
        } else {
            // If several rows match, only the first returned row's id is used, so the update
            // targets that one record.
            DdFalgSettingReDomain ddFalgSettingReDomain = list.get(0);
            ddFalgSettingDomain.setFlagSettingId(ddFalgSettingReDomain.getFlagSettingId());

            // Logs the stored record as JSON before it is overwritten, which keeps the previous
            // value in the log.
            logger.info(CODE + "saveFalgSettingForAt.json:" + "DdFalgSettingReDomain=", JsonUtil.buildNormalBinder().toJson(ddFalgSettingReDomain));
            ddFalgSettingDomain.setFlagSettingCode("dateTime");
            ddFalgSettingDomain.setFlagSettingType("dateTime");

            if (StringUtils.isBlank(ddFalgSettingDomain.getFlagSettingInfo())) {
                ddFalgSettingDomain.setFlagSettingInfo("1");
            }
            // The tenant is set again here because the posted domain may carry another tenant; the
            // lookup used the request tenant.
            ddFalgSettingDomain.setTenantCode(getTenantCode(request));
            return ddFalgSettingService.updateFalgSetting(ddFalgSettingDomain);

        }

    }

    /**
     * 查询订单时效性
     */

    @RequestMapping(value = "getFalgSettingForPaydate.json", name = "查询订单时效性")
    @ResponseBody
    public DdFalgSettingReDomain queryFalgSettingForPaydate(HttpServletRequest request) {
        // Returns the first active "paydate" record in scope "oc" that matches the request
        // filters, or null when none exists.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("flagSettingCode", "paydate");
        param.put("flagSettingScope", "oc");
        // Adds DATA_STATE 0 to the filter, so only records in that data state are returned.
        param.put("DATA_STATE", 0);
        SupQueryResult<DdFalgSettingReDomain> ddFalgSettingReDomainSupQueryResult = ddFalgSettingService.queryFalgSettingPage(param);
        // Only the first row is returned; any further matches are dropped.
        if (null != ddFalgSettingReDomainSupQueryResult && !ListUtil.isEmpty(ddFalgSettingReDomainSupQueryResult.getList())) {
            return ddFalgSettingReDomainSupQueryResult.getList().get(0);
        }
        return null;
    }

    /**
     * 增加系统变量服务（订单时效性）
     */
    @RequestMapping(value = "saveFalgSettingByPaydate.json", name = "增加系统变量服务（订单时效性）")
    @ResponseBody
    public HtmlJsonReBean saveFalgSettingByPaydate(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
        // Inserts an order-timing setting stamped with the caller's current channel, tenant and
        // member identity, with scope forced to "oc".
        if (null == ddFalgSettingDomain) {
            logger.error(CODE + ".saveFalgSetting", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The session is dereferenced without a null check, so this handler needs a logged-in
        // user.
        UserSession userSession = getUserSession(request);
        ddFalgSettingDomain.setChannelCode(getNowChannel(request));
        ddFalgSettingDomain.setTenantCode(getTenantCode(request));
        ddFalgSettingDomain.setFlagSettingScope("oc");
        // The member code comes from the session user's pcode and the member name from the
        // session's company name, not from the posted form.
        ddFalgSettingDomain.setMemberMcode(userSession.getUserPcode());
        ddFalgSettingDomain.setMemberMname(userSession.getMerberCompname());

        return ddFalgSettingService.saveFalgSetting(ddFalgSettingDomain);
    }

    /**
     * 更新系统变量服务（订单时效性）
     */
    @RequestMapping(value = "updateFalgSettingByPaydate.json", name = "更新系统变量服务（订单时效性）")
    @ResponseBody
    public HtmlJsonReBean updateFalgSettingByPaydate(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
        // Updates the order-timing setting; the channel code depends on whether the session user
        // holds the retailer quality.
        if (null == ddFalgSettingDomain) {
            logger.error(CODE + ".updateFalgSetting", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        // The posted channel is always discarded first, so retailers are saved with a null channel
        // and only non-retailers get a looked-up one.
        ddFalgSettingDomain.setChannelCode(null);

        //同步经销商编码
        if (!userSession.getUserinfoQuality().contains(MemQua.RETAILER.getCode())) {
            // The lookup uses the session user's pcode as both memberCode and memberMcode within
            // the request tenant.
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", getTenantCode(request));
            map.put("memberCode", userSession.getUserPcode());
            map.put("memberMcode", userSession.getUserPcode());
            String channelCode = disChannelService.queryChannelCode(map);
            // Logs the resolved channel code under the updateFalgSetting tag; the message text is
            // fixed and does not describe a failure.
            logger.info(CODE + ".updateFalgSetting", "param is null" + channelCode);
            ddFalgSettingDomain.setChannelCode(channelCode);
        }
        // Tenant and member fields are overwritten from the request and session, as in
        // saveFalgSettingByPaydate.
        ddFalgSettingDomain.setTenantCode(getTenantCode(request));
        ddFalgSettingDomain.setMemberMcode(userSession.getUserPcode());
        ddFalgSettingDomain.setMemberMname(userSession.getMerberCompname());
        HtmlJsonReBean htmlJsonReBean = ddFalgSettingService.updateFalgSetting(ddFalgSettingDomain);

        return htmlJsonReBean;
    }

    /**
     * Returns the first record in data state 0 owned by the session user's member code, or null;
     * unlike getFalgSettingForPaydate it adds no code or scope filter.
     */
    @RequestMapping(value = "getFalgSettingByPaydate.json", name = "查询订单时效性")
    @ResponseBody
    public DdFalgSettingReDomain getFalgSettingByPaydate(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        UserSession userSession = getUserSession(request);
        param.put("memberMcode", userSession.getUserPcode());
        param.put("DATA_STATE", 0);
        SupQueryResult<DdFalgSettingReDomain> ddFalgSettingReDomainSupQueryResult = ddFalgSettingService.queryFalgSettingPage(param);
        if (null != ddFalgSettingReDomainSupQueryResult && !ListUtil.isEmpty(ddFalgSettingReDomainSupQueryResult.getList())) {
            return ddFalgSettingReDomainSupQueryResult.getList().get(0);
        }
        return null;
    }

    /**
     * Builds the order menu tab list from "orderMenuBar" records, falling back to built-in tabs
     * when none are found.
     */
    @RequestMapping(value = "queryOrderMenuBar.json", name = "获取订单菜单栏")
    @ResponseBody
    public HtmlJsonReBean queryOrderMenuBar(HttpServletRequest request) {
        // Code and type are forced to "orderMenuBar"; the tenant filter, if any, comes from
        // assemMapParam.
        Map<String, Object> param = assemMapParam(request);
        param.put("flagSettingCode", "orderMenuBar");
        param.put("flagSettingType", "orderMenuBar");
        SupQueryResult<DdFalgSettingReDomain> queryResult = ddFalgSettingService.queryFalgSettingPage(param);
        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
            // When the caller's filter finds nothing, the same query is repeated with a fixed
            // tenant code so shared records can serve as defaults.
            param.put("tenantCode", "00000000");
            queryResult = ddFalgSettingService.queryFalgSettingPage(param);
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        // This first map is used only by the else branch below; the loop replaces it with a new
        // map for each row.
        Map<String, Object> map = new HashMap<String, Object>();
        if (null != queryResult && !ListUtil.isEmpty(queryResult.getList())) {
            // Each record becomes one tab: flagSettingInfo is the title and flagSettingPro the
            // dataState, in the order the service returns them.
            for (DdFalgSettingReDomain ddFalgSettingReDomain : queryResult.getList()) {
                map = new HashMap<String, Object>();
                map.put("title", ddFalgSettingReDomain.getFlagSettingInfo());
                map.put("dataState", ddFalgSettingReDomain.getFlagSettingPro());
                list.add(map);
            }
        } else {
            // Built-in tabs: All with an empty dataState, then awaiting payment 1, awaiting
            // shipment 2, shipped 3, completed 4 and cancelled -1.
            map.put("title", "全部");
            map.put("dataState", "");
            list.add(map);
            map = new HashMap<String, Object>();
            map.put("title", "待付款");
            map.put("dataState", 1);
            list.add(map);
            map = new HashMap<String, Object>();
            map.put("title", "待发货");
            map.put("dataState", 2);
            list.add(map);
            map = new HashMap<String, Object>();
            map.put("title", "已发货");
            map.put("dataState", 3);
            list.add(map);
            map = new HashMap<String, Object>();
            map.put("title", "已完成");
            map.put("dataState", 4);
            list.add(map);
            map = new HashMap<String, Object>();
            map.put("title", "已取消");
            map.put("dataState", -1);
            list.add(map);
        }
        // The list is wrapped in a success bean; it is never empty, because the fallback always
        // supplies six entries.
        return new HtmlJsonReBean(list);
    }

    /**
     * Insert-or-update keyed on the posted id, with a non-blank flagSettingInfo required in both
     * cases.
     */
    @RequestMapping(value = "saveUpdateFalgSetting.json", name = "新增或者更新订单配置")
    @ResponseBody
    public HtmlJsonReBean saveUpdateFalgSetting(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
        // Both a missing domain and a blank flagSettingInfo are rejected, and the posted object is
        // logged as JSON.
        if (null == ddFalgSettingDomain || StringUtils.isBlank(ddFalgSettingDomain.getFlagSettingInfo())) {
            logger.error(CODE + ".saveUpdateFalgSetting", JsonUtil.buildNormalBinder().toJson(ddFalgSettingDomain));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        // No id means a new record: tenant, type and scope are set here and every other field is
        // saved as posted.
        if (null == ddFalgSettingDomain.getFlagSettingId()) {
            ddFalgSettingDomain.setTenantCode(getTenantCode(request));
            ddFalgSettingDomain.setFlagSettingType("oc");
            ddFalgSettingDomain.setFlagSettingScope("oc");
            return ddFalgSettingService.saveFalgSetting(ddFalgSettingDomain);
        }
        // With an id, the stored record is loaded first so that the update starts from the stored
        // values and not the posted ones.
        DdFalgSettingReDomain ddFalgSettingReDomain = ddFalgSettingService.getFalgSetting(ddFalgSettingDomain.getFlagSettingId());
        if (null == ddFalgSettingReDomain) {
            logger.error(CODE + ".saveUpdateFalgSetting", ddFalgSettingDomain.getFlagSettingId());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "找不到配置——" + ddFalgSettingDomain.getFlagSettingId());
        }
        // Only flagSettingInfo is copied from the request; every other posted field, tenant
        // included, is ignored on update.
        ddFalgSettingReDomain.setFlagSettingInfo(ddFalgSettingDomain.getFlagSettingInfo());
        return ddFalgSettingService.updateFalgSetting(ddFalgSettingReDomain);
    }

    /**
     * Same insert-or-update flow as saveUpdateFalgSetting, including the "oc" type and scope on
     * insert; it differs only in endpoint.
     */
    @RequestMapping(value = "saveUpdateOrderNodeSetting.json", name = "新增或者更新订单配置(订单节点)")
    @ResponseBody
    public HtmlJsonReBean saveUpdateOrderNodeSetting(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
        if (null == ddFalgSettingDomain || StringUtils.isBlank(ddFalgSettingDomain.getFlagSettingInfo())) {
            logger.error(CODE + ".saveUpdateFalgSetting", JsonUtil.buildNormalBinder().toJson(ddFalgSettingDomain));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        if (null == ddFalgSettingDomain.getFlagSettingId()) {
            ddFalgSettingDomain.setTenantCode(getTenantCode(request));
            ddFalgSettingDomain.setFlagSettingType("oc");
            ddFalgSettingDomain.setFlagSettingScope("oc");
            return ddFalgSettingService.saveFalgSetting(ddFalgSettingDomain);
        }
        // Example: posting id 5 with info "7" loads record 5, replaces only its info with "7" and
        // saves it; an unknown id returns the not-found error.
        DdFalgSettingReDomain ddFalgSettingReDomain = ddFalgSettingService.getFalgSetting(ddFalgSettingDomain.getFlagSettingId());
        if (null == ddFalgSettingReDomain) {
            logger.error(CODE + ".saveUpdateFalgSetting", ddFalgSettingDomain.getFlagSettingId());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "找不到配置——" + ddFalgSettingDomain.getFlagSettingId());
        }
        ddFalgSettingReDomain.setFlagSettingInfo(ddFalgSettingDomain.getFlagSettingInfo());
        return ddFalgSettingService.updateFalgSetting(ddFalgSettingReDomain);
    }

    /**
     * Same flow again, for the setting saved after receipt; log tags reuse the
     * saveUpdateFalgSetting suffix.
     */
    @RequestMapping(value = "saveUpdateOrderNodeSettingForRecieve.json", name = "订单节点周期设置-收货后保存")
    @ResponseBody
    public HtmlJsonReBean saveUpdateOrderNodeSettingForRecieve(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
        if (null == ddFalgSettingDomain || StringUtils.isBlank(ddFalgSettingDomain.getFlagSettingInfo())) {
            logger.error(CODE + ".saveUpdateFalgSetting", JsonUtil.buildNormalBinder().toJson(ddFalgSettingDomain));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        if (null == ddFalgSettingDomain.getFlagSettingId()) {
            ddFalgSettingDomain.setTenantCode(getTenantCode(request));
            ddFalgSettingDomain.setFlagSettingType("oc");
            ddFalgSettingDomain.setFlagSettingScope("oc");
            return ddFalgSettingService.saveFalgSetting(ddFalgSettingDomain);
        }
        DdFalgSettingReDomain ddFalgSettingReDomain = ddFalgSettingService.getFalgSetting(ddFalgSettingDomain.getFlagSettingId());
        if (null == ddFalgSettingReDomain) {
            logger.error(CODE + ".saveUpdateFalgSetting", ddFalgSettingDomain.getFlagSettingId());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "找不到配置——" + ddFalgSettingDomain.getFlagSettingId());
        }
        // As in the other variants, only the posted info reaches the stored record on update.
        ddFalgSettingReDomain.setFlagSettingInfo(ddFalgSettingDomain.getFlagSettingInfo());
        return ddFalgSettingService.updateFalgSetting(ddFalgSettingReDomain);
    }

    /**
     * Same flow again, for the setting saved after shipment; an insert is still typed and scoped
     * "oc", with nothing else distinguishing it.
     */
    @RequestMapping(value = "saveUpdateOrderNodeSettingForSend.json", name = "订单节点周期设置-发货后保存")
    @ResponseBody
    public HtmlJsonReBean saveUpdateOrderNodeSettingForSend(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
        if (null == ddFalgSettingDomain || StringUtils.isBlank(ddFalgSettingDomain.getFlagSettingInfo())) {
            logger.error(CODE + ".saveUpdateFalgSetting", JsonUtil.buildNormalBinder().toJson(ddFalgSettingDomain));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        if (null == ddFalgSettingDomain.getFlagSettingId()) {
            ddFalgSettingDomain.setTenantCode(getTenantCode(request));
            ddFalgSettingDomain.setFlagSettingType("oc");
            ddFalgSettingDomain.setFlagSettingScope("oc");
            return ddFalgSettingService.saveFalgSetting(ddFalgSettingDomain);
        }
        DdFalgSettingReDomain ddFalgSettingReDomain = ddFalgSettingService.getFalgSetting(ddFalgSettingDomain.getFlagSettingId());
        if (null == ddFalgSettingReDomain) {
            logger.error(CODE + ".saveUpdateFalgSetting", ddFalgSettingDomain.getFlagSettingId());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "找不到配置——" + ddFalgSettingDomain.getFlagSettingId());
        }
        ddFalgSettingReDomain.setFlagSettingInfo(ddFalgSettingDomain.getFlagSettingInfo());
        // The update is sent using the loaded record, so fields the client omitted keep their
        // stored values.
        return ddFalgSettingService.updateFalgSetting(ddFalgSettingReDomain);
    }

}
