/*
 * Spring MVC controller serving JSON endpoints under /web/pte/dpriceConf that create,
 * batch-create, update, batch-update, change the state of, fetch, delete and page-query detail
 * rows of a product profit-share setting, handing all persistence to PteDpriceConfService.
 * Handlers that write a domain object first check the user session from the SpringmvcController
 * base class, then overwrite its tenant code with the request's tenant before calling the service.
 * Batch handlers parse a JSON array string into PteDpriceConfDomain objects and reject any row
 * whose dpriceConfPro is "0" and whose dpriceConfPrice exceeds 100. Batch creation also queries
 * each row against stored rows and returns the matches instead of inserting them.
 */
package cn.com.qj.bff.controller.pte;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pte.PteDpriceConfDomain;
import cn.com.qj.bff.domain.pte.PteDpriceConfReDomain;
import cn.com.qj.bff.service.pte.PteDpriceConfService;
import cn.com.qj.bff.service.pte.PteDpriceService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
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
 * 商品分润设置配置明细Controller
 */
@Controller
@RequestMapping(value = "/web/pte/dpriceConf", name = "商品分润设置配置明细")
public class PteDpriceConfCon extends SpringmvcController {
    /**
     * Prefix for the log keys written by every handler, such as
     * "pte.dpriceConf.con.saveDpriceConf".
     */
    private static String CODE = "pte.dpriceConf.con";
    @Autowired
    private PteDpriceService pteDpriceService;
    @Autowired
    private PteDpriceConfService pteDpriceConfService;

    @Override
    protected String getContext() {
        // Context name this controller reports to the SpringmvcController base class.
        return "dpriceConf";
    }


    /**
     * 增加商品分润设置配置明细
     *
     * @param pteDpriceConfDomain
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "saveDpriceConf.json", name = "增加商品分润设置配置明细")
    @ResponseBody
    public HtmlJsonReBean saveDpriceConf(HttpServletRequest request, PteDpriceConfDomain pteDpriceConfDomain) {
        logger.error("------增加商品抽佣设置------pteDpriceConfDomain内容："+ JsonUtil.buildNormalBinder().toJson(pteDpriceConfDomain));
        if (null == pteDpriceConfDomain) {
            logger.error(CODE + ".saveDpriceConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveDpriceConf", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        // The tenant always comes from the request, replacing any tenantCode bound from the
        // submitted form fields.
        pteDpriceConfDomain.setTenantCode(getTenantCode(request));
        return pteDpriceConfService.saveDpriceConf(pteDpriceConfDomain);
    }

    /**
     * 批量新增商品分润设置配置明细
     *
     * @param paramStr
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "saveDpriceConfBatch.json", name = "批量新增商品分润设置配置明细")
    @ResponseBody
    public HtmlJsonReBean saveDpriceConfBatch(HttpServletRequest request, String paramStr) {
        logger.error("------批量新增商品分润设置配置明细------paramStr内容："+ JsonUtil.buildNormalBinder().toJson(paramStr));
        if (StringUtils.isBlank(paramStr)) {
            logger.error(CODE + ".saveDpriceConfBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        // The batch path demands a non-blank userPcode, which is stricter than the single save,
        // where any non-null session passes.
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".userSession is null ", JsonUtil.buildNormalBinder().toJson(userSession));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        // paramStr must be a JSON array of PteDpriceConfDomain objects, for example
        // [{"dpriceCode":"A","dpriceConfPro":"0","dpriceConfPrice":20}].
        List<PteDpriceConfDomain> dpriceConfList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, PteDpriceConfDomain.class);

        if (ListUtil.isEmpty(dpriceConfList)) {
            logger.error(CODE + ".list", "list is null====>paramMap is" + paramStr);
            // An empty parsed list returns null rather than an error bean, so the client gets no
            // HtmlJsonReBean at all.
            return null;
        }
        String tenantCode = getTenantCode(request);

        List<PteDpriceConfDomain> insetList = new ArrayList<PteDpriceConfDomain>();
        List<PteDpriceConfDomain> errorList = new ArrayList<PteDpriceConfDomain>();
        // One map is reused for every row; each iteration overwrites the same five keys, so each
        // lookup sees only the current row's values.
        Map<String, Object> param = new HashMap<String, Object>();
        for (PteDpriceConfDomain dpriceConf : dpriceConfList) {
            // A dpriceConfPro of "0" marks dpriceConfPrice as a percentage. For 100.5,
            // compareTo(100) returns 1 and the whole batch is rejected; for 100 it returns 0 and
            // the row passes. The check runs inside the loop, so a bad row returns before the
            // saveDpriceConfBatch call and nothing in the batch is saved.
            if ("0".equals(dpriceConf.getDpriceConfPro())){
                BigDecimal dpriceConfPrice = dpriceConf.getDpriceConfPrice();
                if (null != dpriceConfPrice){
                    int compareTo = dpriceConfPrice.compareTo(new BigDecimal(100));
                    if (compareTo == 1){
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "最大百分比不能超过100");
                    }
                }
            }

            // The owner is stamped from the session, so any userCode in the JSON is discarded.
            dpriceConf.setUserCode(userSession.getUserCode());
            dpriceConf.setTenantCode(tenantCode);

            param.put("tenantCode",tenantCode);
            param.put("dpriceCode",dpriceConf.getDpriceCode());
            param.put("dpriceConfType",dpriceConf.getDpriceConfType());
            param.put("dpriceConfTerm",dpriceConf.getDpriceConfTerm());
            param.put("dpriceConfValue",dpriceConf.getDpriceConfValue());
            // The duplicate check matches an existing row with the same tenant, dpriceCode,
            // dpriceConfType, dpriceConfTerm and dpriceConfValue.
            SupQueryResult<PteDpriceConfReDomain> pteDpriceConfReDomainSupQueryResult = pteDpriceConfService.queryDpriceConfPage(param);

            // A row that matches any stored row goes to errorList and is not inserted; the rest go
            // to insetList.
            if (ListUtil.isNotEmpty(pteDpriceConfReDomainSupQueryResult.getList())){
                errorList.add(dpriceConf);
            } else {
                insetList.add(dpriceConf);
            }
        }
        // The service is called even when every row was a duplicate and insetList is empty.
        HtmlJsonReBean htmlJsonReBean = pteDpriceConfService.saveDpriceConfBatch(insetList);
        // dataObj is cleared first so that a non-null dataObj in the response means exactly the
        // rows skipped as duplicates.
        htmlJsonReBean.setDataObj(null);

        if (ListUtil.isNotEmpty(errorList)){
            htmlJsonReBean.setDataObj(errorList);
        }

        return htmlJsonReBean;
    }


    /**
     * 批量修改商品分润设置
     *
     * @param paramStr
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateDpriceConfBatch.json", name = "批量修改商品分润设置")
    @ResponseBody
    public HtmlJsonReBean updateDpriceConfBatch(HttpServletRequest request, String paramStr) {
        logger.error("------批量修改商品分润设置------paramStr内容："+JsonUtil.buildNormalBinder().toJson(paramStr));
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".userSession is null ", JsonUtil.buildNormalBinder().toJson(userSession));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        if (StringUtils.isBlank(paramStr)) {
            logger.error(CODE + ".updateDpriceConfBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
        // The same JSON array format as the batch save, but here each element must also carry
        // dpriceConfId to identify the row to change.
        List<PteDpriceConfDomain> pteDpriceConfDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, PteDpriceConfDomain.class);
        if (ListUtil.isEmpty(pteDpriceConfDomainList)) {
            logger.error(CODE + ".updateDpriceConfBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
        String tenantCode = getTenantCode(request);

        // 校验参数
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();

        // The first pass validates every row before any update, so a bad percentage or a missing
        // dpriceCode or dpriceConfId in any row aborts the batch with nothing written.
        for (PteDpriceConfDomain pteDpriceConfDomain : pteDpriceConfDomainList){
            if ("0".equals(pteDpriceConfDomain.getDpriceConfPro())){
                BigDecimal dpriceConfPrice = pteDpriceConfDomain.getDpriceConfPrice();
                if (null != dpriceConfPrice){
                    int compareTo = dpriceConfPrice.compareTo(new BigDecimal(100));
                    if (compareTo == 1){
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "最大百分比不能超过100");
                    }
                }
            }
            if (StringUtils.isBlank(pteDpriceConfDomain.getDpriceCode())){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"dpriceCode is null");
            }
            if (StringUtils.isBlank(pteDpriceConfDomain.getDpriceConfId())){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"dpriceConfId is null");
            }
        }


        // Rows are updated one at a time. The loop stops at the first failing update and returns
        // that result, and rows already updated by earlier iterations stay changed.
        for (PteDpriceConfDomain pteDpriceConfDomain : pteDpriceConfDomainList){
            if (StringUtils.isBlank(pteDpriceConfDomain.getDpriceCode())){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"dpriceCode is null");
            }
            if (StringUtils.isBlank(pteDpriceConfDomain.getDpriceConfId())){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"dpriceConfId is null");
            }
            pteDpriceConfDomain.setTenantCode(tenantCode);

            htmlJsonReBean = pteDpriceConfService.updateDpriceConf(pteDpriceConfDomain);
            logger.error("------批量修改商品分润设置------htmlJsonReBean内容："+JsonUtil.buildNormalBinder().toJson(htmlJsonReBean));
            if (!htmlJsonReBean.isSuccess()){
                return htmlJsonReBean;
            }
        }

        // The list is non-empty here, so this is the service result from the last row, which
        // succeeded.
        return htmlJsonReBean;
    }


    /**
     * 批量更新商品分润设置配置明细状态
     *
     * @param dpriceConfIdStr
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateDpriceConfStateBatch.json", name = "批量更新商品分润设置配置明细状态")
    @ResponseBody
    public HtmlJsonReBean updateDpriceConfStateBatch(HttpServletRequest request, String dpriceConfIdStr, Integer dataState,Integer oldDataState) {
        UserSession userSession = getUserSession(request);
        // This path checks userCode rather than userPcode, unlike the other batch handlers.
        if (null == userSession || StringUtils.isBlank(userSession.getUserCode())) {
            logger.error(CODE + ".userSession is null ", JsonUtil.buildNormalBinder().toJson(userSession));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        if (StringUtils.isBlank(dpriceConfIdStr)) {
            logger.error(CODE + ".updateDpriceConfStateBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        // The ids are comma-separated, so "3,7" updates id 3 and then id 7. Each piece goes
        // through Integer.valueOf, so a value such as "3, 7" with a space throws
        // NumberFormatException.
        String[] split = dpriceConfIdStr.split(",");

        for (String dpriceConfId : split){
            // Each id moves from oldDataState to dataState; the loop stops at the first failure,
            // and earlier ids keep their new state.
            htmlJsonReBean = pteDpriceConfService.updateDpriceConfState(Integer.valueOf(dpriceConfId), dataState,oldDataState, null);
            if (!htmlJsonReBean.isSuccess()){
                return htmlJsonReBean;
            }
        }

        return htmlJsonReBean;
    }


    /**
     * 获取商品分润设置配置明细信息
     *
     * @param dpriceConfId
     * @return PteDpriceConfReDomain
     */
    @RequestMapping(value = "getDpriceConf.json", name = "获取商品分润设置配置明细信息")
    @ResponseBody
    public PteDpriceConfReDomain getDpriceConf(Integer dpriceConfId) {
        // A missing id returns a null body without calling the service.
        if (StringUtils.isBlank(dpriceConfId)) {
            logger.error(CODE + ".getDpriceConf", "param is null");
            return null;
        }
        return pteDpriceConfService.getDpriceConf(dpriceConfId);
    }

    /**
     * 更新商品分润设置配置明细
     *
     * @param pteDpriceConfDomain
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateDpriceConf.json", name = "更新商品分润设置配置明细")
    @ResponseBody
    public HtmlJsonReBean updateDpriceConf(HttpServletRequest request, PteDpriceConfDomain pteDpriceConfDomain) {
        if (null == pteDpriceConfDomain) {
            logger.error(CODE + ".updateDpriceConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateDpriceConf", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }

        pteDpriceConfDomain.setTenantCode(getTenantCode(request));
        // The service result is returned unchanged; the controller itself does not check that
        // dpriceConfId is set.
        return pteDpriceConfService.updateDpriceConf(pteDpriceConfDomain);
    }

    /**
     * 删除商品分润设置配置明细
     *
     * @param dpriceConfId
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "deleteDpriceConf.json", name = "删除商品分润设置配置明细")
    @ResponseBody
    public HtmlJsonReBean deleteDpriceConf(Integer dpriceConfId) {
        // A missing id yields an error bean; otherwise the service deletes by that id and its
        // result is returned as is.
        if (StringUtils.isBlank(dpriceConfId)) {
            logger.error(CODE + ".deleteDpriceConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pteDpriceConfService.deleteDpriceConf(dpriceConfId);
    }

    /**
     * 查询商品分润设置配置明细分页列表
     *
     * @param request
     * @return SupQueryResult<PteDpriceConfReDomain>
     */
    @RequestMapping(value = "queryDpriceConfPage.json", name = "查询商品分润设置配置明细分页列表")
    @ResponseBody
    public SupQueryResult<PteDpriceConfReDomain> queryDpriceConfPage(HttpServletRequest request) {
        // Request parameters are collected into a map by the base class; the service uses this map
        // as its query filter.
        Map<String, Object> param = assemMapParam(request);

        logger.error("------商品抽佣设置明细列表-------param内容："+ JsonUtil.buildNormalBinder().toJson(param));

        if (null != param) {
            // Adds the "order" and "fuzzy" flags to the query map for the service; client values
            // for these keys are overwritten.
            param.put("order", true);
            param.put("fuzzy", true);
        }

        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".userSession is null ", JsonUtil.buildNormalBinder().toJson(userSession));
            return null;
        }
        // Without a dpriceCode parameter the handler returns null, so this endpoint only lists
        // rows of one profit-share setting and never the whole tenant.
        if (!param.containsKey("dpriceCode")){
            return null;
        }
        logger.error(CODE + "queryDpriceConfPage =====分佣规则查询=====", param);
        SupQueryResult<PteDpriceConfReDomain> page = pteDpriceConfService.queryDpriceConfPage(param);
        logger.error("------商品抽佣设置明细列表-------page内容："+JsonUtil.buildNormalBinder().toJson(page));
        return page;
    }

    /**
     * 订单抽佣设置-新增商家
     *
     * @param request
     * @return SupQueryResult<PteDpriceConfReDomain>
     */
    @RequestMapping(value = "queryDpriceConfPageForBus.json", name = "订单抽佣设置-新增商家")
    @ResponseBody
    public SupQueryResult<PteDpriceConfReDomain> queryDpriceConfPageForBus(HttpServletRequest request) {
        // Same filter, session rule and dpriceCode requirement as queryDpriceConfPage, exposed
        // under a separate mapping.
        Map<String, Object> param = assemMapParam(request);
        logger.error("------商品抽佣设置明细列表-------param内容："+ JsonUtil.buildNormalBinder().toJson(param));

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".userSession is null ", JsonUtil.buildNormalBinder().toJson(userSession));
            return null;
        }
        if (!param.containsKey("dpriceCode")){
            return null;
        }
        logger.error(CODE + "queryDpriceConfPage =====分佣规则查询=====", param);
        SupQueryResult<PteDpriceConfReDomain> page = pteDpriceConfService.queryDpriceConfPage(param);
        logger.error("------商品抽佣设置明细列表-------page内容："+JsonUtil.buildNormalBinder().toJson(page));
        return page;
    }

    /**
     * 查询商品分润设置配置明细分页列表
     *
     * @param request
     * @return SupQueryResult<PteDpriceConfReDomain>
     */
    @RequestMapping(value = "queryOrderCommissionPage.json", name = "查询商品分佣设置配置明细分页列表")
    @ResponseBody
    public SupQueryResult<PteDpriceConfReDomain> queryOrderCommissionPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        logger.error("------商品抽佣设置明细列表-------param内容："+ JsonUtil.buildNormalBinder().toJson(param));

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        UserSession userSession = getUserSession(request);
        // Only a non-null session is needed here, with no userPcode or dpriceCode check, so this
        // query can span every dpriceCode the filter allows.
        if (null == userSession) {
            logger.error(CODE + ".queryDpriceConfPage", "userSession is null");
            return null;
        }
        logger.error(CODE + "queryDpriceConfPage =====分佣规则查询=====", param);
        SupQueryResult<PteDpriceConfReDomain> page = pteDpriceConfService.queryDpriceConfPage(param);
        logger.error("------商品抽佣设置明细列表-------page内容："+JsonUtil.buildNormalBinder().toJson(page));
        return page;
    }

    /**
     * 更新商品分润设置配置明细状态
     *
     * @param dpriceConfId
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateDpriceConfState.json", name = "更新商品分润设置配置明细状态")
    @ResponseBody
    public HtmlJsonReBean updateDpriceConfState(String dpriceConfId, Integer dataState,Integer oldDataState) {
        // The id arrives as a String and is parsed with Integer.valueOf, so a non-numeric value
        // throws NumberFormatException instead of returning an error bean.
        if (StringUtils.isBlank(dpriceConfId)) {
            logger.error(CODE + ".updateDpriceConfState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pteDpriceConfService.updateDpriceConfState(Integer.valueOf(dpriceConfId), dataState,oldDataState, null);
    }
}
