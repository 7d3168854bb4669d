/*
 * Spring MVC controller that serves JSON endpoints to create, read, edit, delete and page through
 * goods properties, passing the real work to RsPropertiesService. Before saving, updating or
 * deleting, some endpoints resolve the current user session and then a channel record from the
 * SupDisUtil cache, trying a key with 0 and then a key with 2. The two ownership-checked deletes
 * and queryPropertiesPageThree also require that the property's pntree node has the same channel
 * code as that channel. Each delete first checks whether the property is in use: it is refused
 * when options exist for the property code or when resource goods exist under its pntree code.
 * Every list endpoint builds its filter with assemMapParam and sends it through queryProMain,
 * which adds ordering and fuzzy-match flags before the service call.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.domain.id.DisChannelDomain;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsPntreeReDomain;
import cn.com.qj.bff.domain.rs.RsPropertiesDomain;
import cn.com.qj.bff.domain.rs.RsPropertiesOptionReDomain;
import cn.com.qj.bff.domain.rs.RsPropertiesReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.service.rs.RsPntreeService;
import cn.com.qj.bff.service.rs.RsPropertiesService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Each handler path below is resolved under the class prefix, so saveProp.json is served at
 * /web/rs/prop/saveProp.json. getUserSession, getTenantCode, assemMapParam and logger are not
 * declared here, so they come from the SpringmvcController hierarchy.
 */
@Controller
@RequestMapping(value = "/web/rs/prop", name = "商品属性")
public class RsPropertiesCon extends SpringmvcController {
    /**
     * Handles property save, load, update and delete, the option lookup used by the in-use check,
     * and paged listing.
     */
    @Autowired
    private RsPropertiesService rsPropertiesService;
    /**
     * Used only by the delete endpoints, to find out whether any resource goods exist under a
     * property's pntree code.
     */
    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;
    /**
     * Loads the pntree node whose channel code is compared with the user's channel in the
     * ownership-checked endpoints.
     */
    @Autowired
    private RsPntreeService rsPntreeService;
    /**
     * Overrides the superclass hook with the fixed context name "prop".
     */
    @Override
    protected String getContext() {
        return "prop";
    }

    /**
     * Prefix for log keys, so saveProp logs under "rs.prop.con.saveProp".
     */
    private static String CODE = "rs.prop.con";

    /**
     * The checks run in this order, and the first failure returns an error bean: the domain must
     * be non-null, the session must carry a non-blank user pcode, a channel must resolve, and
     * pntreeCode must be non-blank. Only after all four pass does the call reach fetchSave.
     */
    @RequestMapping(value = "saveProp.json", name = "增加商品属性")
    @ResponseBody
    public HtmlJsonReBean saveProp(HttpServletRequest request, RsPropertiesDomain rsPropertiesDomain) {
        if (null == rsPropertiesDomain) {
            logger.error(CODE + ".saveProp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".userSession is null " ,JsonUtil.buildNormalBinder().toJson(userSession));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        String tenantCode = getTenantCode(request);
        // The cache key joins user pcode, a number and the tenant. For example, pcode "U1" and
        // tenant "T1" give "U1-0-T1" first and "U1-2-T1" as the fallback.
        DisChannelDomain dis0 = SupDisUtil.getMapJson("DisChannel-memberCode", userSession.getUserPcode() + "-" + 0 + "-" + tenantCode,
                DisChannelDomain.class);
        // The channel found here is only tested for presence. Its fields are not used later in
        // this method.
        if (null == dis0) {
            dis0 = SupDisUtil.getMapJson("DisChannel-memberCode", userSession.getUserPcode() + "-" + 2 + "-" + tenantCode,
                    DisChannelDomain.class);
            if (null == dis0) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该用户无绑定渠道");
            }
        }
        // This check runs after the channel lookup, so a user without a channel gets the channel
        // error even when pntreeCode is also blank.
        if (StringUtils.isBlank(rsPropertiesDomain.getPntreeCode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
        return fetchSave(request, rsPropertiesDomain);
    }
    /**
     * Unlike saveProp, this skips the session, channel and pntreeCode checks and goes straight to
     * fetchSave.
     */
    @RequestMapping(value = "savePropParam.json", name = "增加商品参数")
    @ResponseBody
    public HtmlJsonReBean savePropParam(HttpServletRequest request, RsPropertiesDomain rsPropertiesDomain) {

        return fetchSave(request, rsPropertiesDomain);
    }
    /**
     * Shared save path for saveProp, savePropParam and savePropAttribute. Its own null check
     * covers the two callers that do not test the domain first.
     */
    public HtmlJsonReBean fetchSave(HttpServletRequest request, RsPropertiesDomain rsPropertiesDomain) {
        if (null == rsPropertiesDomain) {
            logger.error(CODE + ".saveProp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code from the request replaces any tenantCode bound from client parameters,
        // so the client cannot choose the tenant of a new property.
        rsPropertiesDomain.setTenantCode(getTenantCode(request));
        return rsPropertiesService.saveProperties(rsPropertiesDomain);
    }

    /**
     * Returns null when no id is given. Otherwise it returns the service result, which the same
     * getProperties call elsewhere assigns to RsPropertiesReDomain, so that type must be
     * assignable to RsPropertiesDomain.
     */
    @RequestMapping(value = "getProp.json", name = "获取商品属性信息")
    @ResponseBody
    public RsPropertiesDomain getProp(String propertiesId) {

        if (StringUtils.isBlank(propertiesId)) {
            logger.error(CODE + ".getProp", "param is null");
            return null;
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric id such as "12a".
        return rsPropertiesService.getProperties(Integer.valueOf(propertiesId));
    }

    /**
     * Needs only a non-null domain, then stamps the request's tenant code and updates.
     */
    @RequestMapping(value = "updateProperties.json", name = "编辑商品属性")
    @ResponseBody
    public HtmlJsonReBean updateProperties(HttpServletRequest request, RsPropertiesDomain rsPropertiesDomain) {
        if (null == rsPropertiesDomain) {
            logger.error(CODE + ".updateProperties", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        rsPropertiesDomain.setTenantCode(getTenantCode(request));
        return rsPropertiesService.updateProperties(rsPropertiesDomain);
    }
    /**
     * Same update as updateProperties, plus two extra requirements: a session with a non-blank
     * user pcode, and a non-blank pntreeCode. It does no channel lookup.
     */
    @RequestMapping(value = "updatePropertiesInfo.json", name = "编辑商品属性")
    @ResponseBody
    public HtmlJsonReBean updatePropertiesInfo(HttpServletRequest request, RsPropertiesDomain rsPropertiesDomain) {
        if (null == rsPropertiesDomain) {
            logger.error(CODE + ".updateProperties", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".userSession is null " ,JsonUtil.buildNormalBinder().toJson(userSession));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        getTenantCode(request);
        if (StringUtils.isBlank(rsPropertiesDomain.getPntreeCode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
        // The tenant is stamped only after every check has passed.
        rsPropertiesDomain.setTenantCode(getTenantCode(request));
        return rsPropertiesService.updateProperties(rsPropertiesDomain);
    }
    /**
     * Same body as updateProperties; only the mapping path differs.
     */
    @RequestMapping(value = "updatePropertiesGoodInfo.json", name = "编辑商品属性")
    @ResponseBody
    public HtmlJsonReBean updatePropertiesGoodInfo(HttpServletRequest request, RsPropertiesDomain rsPropertiesDomain) {
        if (null == rsPropertiesDomain) {
            logger.error(CODE + ".updateProperties", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        rsPropertiesDomain.setTenantCode(getTenantCode(request));
        return rsPropertiesService.updateProperties(rsPropertiesDomain);
    }

    /**
     * Deletes by numeric id without any session or channel check. The row is loaded first because
     * the in-use check needs its propertiesCode and pntreeCode, and deletion is refused when
     * either of them is blank.
     */
    @RequestMapping(value = "deleteProperties.json", name = "删除商品属性")
    @ResponseBody
    public HtmlJsonReBean deleteProperties(HttpServletRequest request, String PropertiesId) {

        if (StringUtils.isBlank(PropertiesId)) {
            logger.error(CODE + ".deleteProperties", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RsPropertiesReDomain propertiesDomain = rsPropertiesService.getProperties(Integer.valueOf(PropertiesId));
        String code = propertiesDomain.getPropertiesCode();
        String pntreeCode = propertiesDomain.getPntreeCode();
        if (StringUtils.isBlank(code) || StringUtils.isBlank(pntreeCode)) {
            logger.error(CODE + ".deleteProperties", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // First in-use query: the property's options, matched by property code within the
        // request's tenant.
        Map<String, Object> param = new HashMap<>();
        param.put("propertiesCode", code);
        param.put("tenantCode", getTenantCode(request));
        SupQueryResult<RsPropertiesOptionReDomain> propertiesOptionReDomainSupQueryResult = rsPropertiesService.queryPropertiesOptionPage(param);
        logger.info(CODE + ".deleteProperties.propertiesOptionReDomainSupQueryResult", JsonUtil.buildNonDefaultBinder().toJson(propertiesOptionReDomainSupQueryResult));

        // Second in-use query: resource goods under the same pntree code in the tenant. Any goods
        // under that node block the delete, whether or not they use this property.
        Map<String, Object> paramByPnTreeCode = new HashMap<>();
        paramByPnTreeCode.put("pntreeCode", pntreeCode);
        paramByPnTreeCode.put("tenantCode", getTenantCode(request));
        SupQueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainSupQueryResult = rsResourceGoodsService.queryResourceGoodsPage(paramByPnTreeCode);
        logger.info(CODE + ".deleteProperties.rsResourceGoodsReDomainSupQueryResult", JsonUtil.buildNonDefaultBinder().toJson(rsResourceGoodsReDomainSupQueryResult));
        // A null list counts as empty. For example, zero options and one goods row makes the
        // second test true, so the method returns the in-use error. Only when both lists are null
        // or empty does it delete.
        if ((null != propertiesOptionReDomainSupQueryResult.getList() && propertiesOptionReDomainSupQueryResult.getList().size() > 0) || (null != rsResourceGoodsReDomainSupQueryResult.getList() && rsResourceGoodsReDomainSupQueryResult.getList().size() > 0)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品属性使用中");
        }
        // The id is parsed again here, and the service's result bean is returned unchanged.
        return rsPropertiesService.deleteProperties(Integer.valueOf(PropertiesId));
    }
    /**
     * Ownership-checked delete. It needs a session, a resolvable channel, and a pntree node whose
     * channel code equals the user's channel code before it runs the same in-use check as
     * deleteProperties. A missing session returns null rather than an error bean.
     */
    @RequestMapping(value = "deletePropertiesGoodsBus.json", name = "删除商品属性")
    @ResponseBody
    public HtmlJsonReBean deletePropertiesGoodsBus(HttpServletRequest request, String PropertiesId) {

        if (StringUtils.isBlank(PropertiesId)) {
            logger.error(CODE + ".deleteProperties", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".userSession is null " ,JsonUtil.buildNormalBinder().toJson(userSession));
            return null;
        }
        String tenantCode = getTenantCode(request);
        // Same two-step cache lookup as saveProp. Here the result is also used later, for the
        // channel-code comparison.
        DisChannelDomain dis0 = SupDisUtil.getMapJson("DisChannel-memberCode", userSession.getUserPcode() + "-" + 0 + "-" + tenantCode,
                DisChannelDomain.class);
        if (null == dis0) {
            dis0 = SupDisUtil.getMapJson("DisChannel-memberCode", userSession.getUserPcode() + "-" + 2 + "-" + tenantCode,
                    DisChannelDomain.class);
            if (null == dis0) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "渠道错误l");
            }
        }

        RsPropertiesReDomain propertiesDomain = rsPropertiesService.getProperties(Integer.valueOf(PropertiesId));
        String code = propertiesDomain.getPropertiesCode();
        String pntreeCode = propertiesDomain.getPntreeCode();
        if (StringUtils.isBlank(code) || StringUtils.isBlank(pntreeCode)) {
            logger.error(CODE + ".deleteProperties", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The double-brace initializer creates an anonymous HashMap subclass holding the single
        // pntreeCode key. pntreeCode is captured from the enclosing method, which requires it to
        // be effectively final.
        RsPntreeReDomain pntreeByCode = rsPntreeService.getPntreeByCode(new HashMap<String, Object>() {
            {
                put("pntreeCode", pntreeCode);
            }
        });
        // A missing pntree node or a channel-code mismatch falls to the else branch and returns
        // the no-data-or-no-permission error, without querying for usage.
        if (null != pntreeByCode && StringUtils.equals(pntreeByCode.getChannelCode(), dis0.getChannelCode() )
        ) {
            Map<String, Object> param = new HashMap<>();
            param.put("propertiesCode", code);
            param.put("tenantCode", getTenantCode(request));
            SupQueryResult<RsPropertiesOptionReDomain> propertiesOptionReDomainSupQueryResult = rsPropertiesService.queryPropertiesOptionPage(param);
            logger.info(CODE + ".deleteProperties.propertiesOptionReDomainSupQueryResult", JsonUtil.buildNonDefaultBinder().toJson(propertiesOptionReDomainSupQueryResult));

            Map<String, Object> paramByPnTreeCode = new HashMap<>();
            paramByPnTreeCode.put("pntreeCode", pntreeCode);
            paramByPnTreeCode.put("tenantCode", getTenantCode(request));
            SupQueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainSupQueryResult = rsResourceGoodsService.queryResourceGoodsPage(paramByPnTreeCode);
            logger.info(CODE + ".deleteProperties.rsResourceGoodsReDomainSupQueryResult", JsonUtil.buildNonDefaultBinder().toJson(rsResourceGoodsReDomainSupQueryResult));
            if ((null != propertiesOptionReDomainSupQueryResult.getList() && propertiesOptionReDomainSupQueryResult.getList().size() > 0) || (null != rsResourceGoodsReDomainSupQueryResult.getList() && rsResourceGoodsReDomainSupQueryResult.getList().size() > 0)) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品属性使用中");
            }
            return rsPropertiesService.deleteProperties(Integer.valueOf(PropertiesId));
        }else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据为空或无权限");
        }
    }
    /**
     * Same rules as deletePropertiesGoodsBus. The ownership test is written as an early-return
     * guard instead of an if/else.
     */
    @RequestMapping(value = "deletePropertiesBus.json", name = "删除商品属性")
    @ResponseBody
    public HtmlJsonReBean deletePropertiesBus(HttpServletRequest request, String PropertiesId) {

        if (StringUtils.isBlank(PropertiesId)) {
            logger.error(CODE + ".deleteProperties", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".userSession is null " ,JsonUtil.buildNormalBinder().toJson(userSession));
            return null;
        }
        String tenantCode = getTenantCode(request);
        DisChannelDomain dis0 = SupDisUtil.getMapJson("DisChannel-memberCode", userSession.getUserPcode() + "-" + 0 + "-" + tenantCode,
                DisChannelDomain.class);
        if (null == dis0) {
            dis0 = SupDisUtil.getMapJson("DisChannel-memberCode", userSession.getUserPcode() + "-" + 2 + "-" + tenantCode,
                    DisChannelDomain.class);
            if (null == dis0) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "渠道错误l");
            }
        }

        RsPropertiesReDomain propertiesDomain = rsPropertiesService.getProperties(Integer.valueOf(PropertiesId));
        String code = propertiesDomain.getPropertiesCode();
        String pntreeCode = propertiesDomain.getPntreeCode();
        if (StringUtils.isBlank(code) || StringUtils.isBlank(pntreeCode)) {
            logger.error(CODE + ".deleteProperties", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RsPntreeReDomain pntreeByCode = rsPntreeService.getPntreeByCode(new HashMap<String, Object>() {
            {
                put("pntreeCode", pntreeCode);
            }
        });
        // Rejects the delete when the node is missing or owned by another channel. The in-use
        // queries below run only for the owner.
        if (null == pntreeByCode || !StringUtils.equals(pntreeByCode.getChannelCode(), dis0.getChannelCode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据为空或无权限");
        }
        Map<String, Object> param = new HashMap<>();
        param.put("propertiesCode", code);
        param.put("tenantCode", getTenantCode(request));
        SupQueryResult<RsPropertiesOptionReDomain> propertiesOptionReDomainSupQueryResult = rsPropertiesService.queryPropertiesOptionPage(param);
        logger.info(CODE + ".deleteProperties.propertiesOptionReDomainSupQueryResult", JsonUtil.buildNonDefaultBinder().toJson(propertiesOptionReDomainSupQueryResult));

        Map<String, Object> paramByPnTreeCode = new HashMap<>();
        paramByPnTreeCode.put("pntreeCode", pntreeCode);
        paramByPnTreeCode.put("tenantCode", getTenantCode(request));
        SupQueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainSupQueryResult = rsResourceGoodsService.queryResourceGoodsPage(paramByPnTreeCode);
        logger.info(CODE + ".deleteProperties.rsResourceGoodsReDomainSupQueryResult", JsonUtil.buildNonDefaultBinder().toJson(rsResourceGoodsReDomainSupQueryResult));
        // Same in-use decision as in deleteProperties: a non-empty option list or a non-empty
        // goods list blocks deletion.
        if ((null != propertiesOptionReDomainSupQueryResult.getList() && propertiesOptionReDomainSupQueryResult.getList().size() > 0) || (null != rsResourceGoodsReDomainSupQueryResult.getList() && rsResourceGoodsReDomainSupQueryResult.getList().size() > 0)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品属性使用中");
        }
        return rsPropertiesService.deleteProperties(Integer.valueOf(PropertiesId));
    }
    /**
     * Unrestricted listing: the request's parameters become the filter, and no session or channel
     * is required.
     */
    @RequestMapping(value = "queryPropertiesPage.json", name = "商品属性列表(分页)")
    @ResponseBody
    public SupQueryResult<RsPropertiesReDomain> queryPropertiesPage(HttpServletRequest request){

        Map<String, Object> param = assemMapParam(request);
        return queryProMain(param);
    }
    /**
     * Returns null when any of these fail: the session check, the channel lookup, or the presence
     * of a pntreeCode key in the assembled parameters. The resolved channel is only tested for
     * presence; it does not filter the results.
     */
    @RequestMapping(value = "queryPropertiesPageList.json", name = "商品属性列表(分页)")
    @ResponseBody
    public SupQueryResult<RsPropertiesReDomain> queryPropertiesPageList(HttpServletRequest request){
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".userSession is null " ,JsonUtil.buildNormalBinder().toJson(userSession));
            return null;
        }
        String tenantCode = getTenantCode(request);
        DisChannelDomain dis0 = SupDisUtil.getMapJson("DisChannel-memberCode", userSession.getUserPcode() + "-" + 0 + "-" + tenantCode,
                DisChannelDomain.class);
        if (null == dis0) {
            dis0 = SupDisUtil.getMapJson("DisChannel-memberCode", userSession.getUserPcode() + "-" + 2 + "-" + tenantCode,
                    DisChannelDomain.class);
            if (null == dis0) {
                return null;
            }
        }
        Map<String, Object> param = assemMapParam(request);
        // containsKey tests only that the key is present, not what value it holds.
        if (!param.containsKey("pntreeCode")){
            return null;
        }
        return queryProMain(param);
    }
    /**
     * The body is identical to queryPropertiesPage; only the mapping path and name differ.
     */
    @RequestMapping(value = "queryPropertiesPageForGoods.json", name = "商品属性列表(分页)-发布商品")
    @ResponseBody
    public SupQueryResult<RsPropertiesReDomain> queryPropertiesPageForGoods(HttpServletRequest request){

        Map<String, Object> param = assemMapParam(request);
        return queryProMain(param);
    }
    /**
     * Same unrestricted listing through queryProMain.
     */
    @RequestMapping(value = "queryPropertiesPageForAt.json", name = "竞价资源属性列表(分页)")
    @ResponseBody
    public SupQueryResult<RsPropertiesReDomain> queryPropertiesPageForAt(HttpServletRequest request){

        Map<String, Object> param = assemMapParam(request);
        return queryProMain(param);
    }
    /**
     * Same unrestricted listing through queryProMain.
     */
    @RequestMapping(value = "queryProFromFdRel.json", name = "商品属性列表(分页)-福点发布")
    @ResponseBody
    public SupQueryResult<RsPropertiesReDomain> queryProFromFdRel(HttpServletRequest request){

        Map<String, Object> param = assemMapParam(request);
        return queryProMain(param);
    }
    /**
     * Same unrestricted listing through queryProMain.
     */
    @RequestMapping(value = "queryProFromXnRel.json", name = "商品属性列表(分页)-虚拟发布")
    @ResponseBody
    public SupQueryResult<RsPropertiesReDomain> queryProFromXnRel(HttpServletRequest request){

        Map<String, Object> param = assemMapParam(request);
        return queryProMain(param);
    }
    /**
     * Same unrestricted listing through queryProMain.
     */
    @RequestMapping(value = "queryProFromXnEdit.json", name = "商品属性列表(分页)-虚拟编辑")
    @ResponseBody
    public SupQueryResult<RsPropertiesReDomain> queryProFromXnEdit(HttpServletRequest request){

        Map<String, Object> param = assemMapParam(request);
        return queryProMain(param);
    }
    /**
     * Same unrestricted listing through queryProMain.
     */
    @RequestMapping(value = "queryProFromFdEdit.json", name = "商品属性列表(分页)-福点编辑")
    @ResponseBody
    public SupQueryResult<RsPropertiesReDomain> queryProFromFdEdit(HttpServletRequest request){

        Map<String, Object> param = assemMapParam(request);
        return queryProMain(param);
    }
    /**
     * Same unrestricted listing through queryProMain.
     */
    @RequestMapping(value = "queryPropertiesFromTc.json", name = "商品属性列表(分页)-套餐")
    @ResponseBody
    public SupQueryResult<RsPropertiesReDomain> queryPropertiesFromTc(HttpServletRequest request){

        Map<String, Object> param = assemMapParam(request);
        return queryProMain(param);
    }
    /**
     * Same unrestricted listing through queryProMain.
     */
    @RequestMapping(value = "queryPropertiesFromTcEdit.json", name = "商品属性列表(分页)-套餐编辑")
    @ResponseBody
    public SupQueryResult<RsPropertiesReDomain> queryPropertiesFromTcEdit(HttpServletRequest request){

        Map<String, Object> param = assemMapParam(request);
        return queryProMain(param);
    }
    /**
     * Same unrestricted listing through queryProMain.
     */
    @RequestMapping(value = "queryPropFromGysEdit.json", name = "商品属性列表(分页)-供应商编辑")
    @ResponseBody
    public SupQueryResult<RsPropertiesReDomain> queryPropFromGysEdit(HttpServletRequest request){

        Map<String, Object> param = assemMapParam(request);
        return queryProMain(param);
    }
    /**
     * Same unrestricted listing through queryProMain.
     */
    @RequestMapping(value = "queryProFromRepRel.json", name = "商品属性列表(分页)-平台代发")
    @ResponseBody
    public SupQueryResult<RsPropertiesReDomain> queryProFromRepRel(HttpServletRequest request){

        Map<String, Object> param = assemMapParam(request);
        return queryProMain(param);
    }
    /**
     * Applies the checks of queryPropertiesPageList and adds the pntree ownership test used by the
     * deletes. Every failure returns null rather than an error result.
     */
    @RequestMapping(value = "queryPropertiesPageThree.json", name = "商品属性列表(分页)")
    @ResponseBody
    public SupQueryResult<RsPropertiesReDomain> queryPropertiesPageThree(HttpServletRequest request){
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".userSession is null " ,JsonUtil.buildNormalBinder().toJson(userSession));
            return null;
        }
        String tenantCode = getTenantCode(request);
        DisChannelDomain dis0 = SupDisUtil.getMapJson("DisChannel-memberCode", userSession.getUserPcode() + "-" + 0 + "-" + tenantCode,
                DisChannelDomain.class);
        if (null == dis0) {
            dis0 = SupDisUtil.getMapJson("DisChannel-memberCode", userSession.getUserPcode() + "-" + 2 + "-" + tenantCode,
                    DisChannelDomain.class);
            if (null == dis0) {
                return null;
            }
        }
        Map<String, Object> param = assemMapParam(request);
        if (!param.containsKey("pntreeCode")){
            return null;
        }
        RsPntreeReDomain pntreeByCode = rsPntreeService.getPntreeByCode(new HashMap<String, Object>() {
            {
                // String.valueOf turns the parameter value into text. A pntreeCode key mapped to
                // null would become the text "null" here.
                put("pntreeCode", String.valueOf(param.get("pntreeCode")));
            }
        });
        // Lists only when the requested pntree node exists and its channel code equals the user's
        // channel code.
        if (null != pntreeByCode && StringUtils.equals(pntreeByCode.getChannelCode(), dis0.getChannelCode() )
        ) {
            return  queryProMain(param);
        }else {
            return null;
        }

    }
    /**
     * Mutates the caller's map in place by adding order=true and fuzzy=true before the paged
     * query. A null map is passed to the service without the flags.
     */
    private SupQueryResult<RsPropertiesReDomain> queryProMain(Map<String, Object> param) {
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsPropertiesService.queryPropertiesPage(param);
    }

    /**
     * Same path as savePropParam: straight to fetchSave, with no session, channel or pntreeCode
     * checks.
     */
    @RequestMapping(value = "savePropAttribute.json", name = "增加商品属性")
    @ResponseBody
    public HtmlJsonReBean savePropAttribute(HttpServletRequest request, RsPropertiesDomain rsPropertiesDomain) {

        return fetchSave(request, rsPropertiesDomain);
    }
}
