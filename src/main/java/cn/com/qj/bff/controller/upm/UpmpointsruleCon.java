/*
 * Spring MVC controller exposing JSON endpoints that create, read, update, delete, page and switch
 * on or off points rules, nearly all by delegating to UpmPointsRuleService. Before a call goes
 * through, handlers overwrite tenant code from the request and member codes from the session user,
 * so client-sent values for those fields are replaced. Bad input yields an HtmlJsonReBean with
 * ERRORCODE and message "null", or a plain null for lookups. For a "plat" user with no rule id,
 * updateUpmpointsruleState first sets up the member's points account through UpmPointsService and
 * then picks the contract-sending rule to enable.
 */
package cn.com.qj.bff.controller.upm;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.upm.UpmPointsReDomain;
import cn.com.qj.bff.domain.upm.UpmPointsRuleDomain;
import cn.com.qj.bff.domain.upm.UpmPointsRuleReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.upm.UpmPointsRuleService;
import cn.com.qj.bff.service.upm.UpmPointsService;
import cn.com.qj.bff.service.upm.UpmUpointsService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/upm/upmpointsrule", name = "积分规则设置服务")
public class UpmpointsruleCon extends SpringmvcController {
    /**
     * Prefix for the logger's error keys; each handler appends its own method name.
     */
    private static String CODE = "upm.upmpointsrule.con";

    @Autowired
    private UpmPointsRuleService upmPointsRuleService;

    @Autowired
    private UpmUpointsService upmUpointsService;

    /**
     * Used only by updateUpmpointsruleState, to look up and, when absent, initialise a member's
     * points account.
     */
    @Autowired
    private UpmPointsService upmPointsService;

    @Override
    protected String getContext() {
        return "upmpointsrule";
    }


    @RequestMapping(value = "saveUpmpointsrule.json", name = "增加积分规则设置服务")
    @ResponseBody
    public HtmlJsonReBean saveUpmpointsrule(HttpServletRequest request, UpmPointsRuleDomain upmpointsruleDomain) {
        if (null == upmpointsruleDomain) {
            this.logger.error(this.CODE + ".saveUpmpointsrule", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A session is required here because memberCode cannot be filled without it.
        UserSession userSession = getUserSession(request);
        if(null == userSession){
            this.logger.error(this.CODE + ".saveUpmpointsrule", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        upmpointsruleDomain.setTenantCode(getTenantCode(request));
        upmpointsruleDomain.setMemberCode(userSession.getUserPcode());
        upmpointsruleDomain.setUpointsType("0");
        return upmPointsRuleService.savePointsRule(upmpointsruleDomain);
    }
    @RequestMapping(value = "addorupdateUpmpointsrule.json", name = "积分规则设置新增或修改")
    @ResponseBody
    public HtmlJsonReBean addorupdateUpmpointsrule(HttpServletRequest request, UpmPointsRuleDomain upmpointsruleDomain) {
        if (null == upmpointsruleDomain) {
            this.logger.error(this.CODE + ".saveUpmpointsrule", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (null == upmpointsruleDomain.getPointsRuleRatio()){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "积分不能为空");
        }
        // Unlike saveUpmpointsrule, this creation path also stamps the request channel code and
        // its resolved name.
        if(null == upmpointsruleDomain.getPointsRuleId()){
            UserSession userSession = getUserSession(request);
            if(null == userSession){
                this.logger.error(this.CODE + ".saveUpmpointsrule", "userSession is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }
            upmpointsruleDomain.setTenantCode(getTenantCode(request));
            upmpointsruleDomain.setMemberCode(userSession.getUserPcode());
            upmpointsruleDomain.setUpointsType("0");
            upmpointsruleDomain.setChannelCode(getChannelCode(request));
            upmpointsruleDomain.setChannelName(getChannelName(upmpointsruleDomain.getChannelCode(), request));
            return upmPointsRuleService.savePointsRule(upmpointsruleDomain);
        }

        // Loads the stored rule and copies its API, memberMcode, upointsType and levelUserqua onto
        // the request, so an update cannot change them; no session is checked on this path.
        UpmPointsRuleReDomain pointsRuleReDomain = upmPointsRuleService.getPointsRule(upmpointsruleDomain.getPointsRuleId());
        upmpointsruleDomain.setPointsRuleApi(pointsRuleReDomain.getPointsRuleApi());
        upmpointsruleDomain.setTenantCode(getTenantCode(request));
        upmpointsruleDomain.setMemberMcode(pointsRuleReDomain.getMemberMcode());
        upmpointsruleDomain.setUpointsType(pointsRuleReDomain.getUpointsType());
        upmpointsruleDomain.setLevelUserqua(pointsRuleReDomain.getLevelUserqua());

        return upmPointsRuleService.updatePointsRule(upmpointsruleDomain);
    }

    @RequestMapping(value = "getUpmpointsrule.json", name = "获取积分规则设置服务信息")
    @ResponseBody
    public UpmPointsRuleReDomain getUpmpointsrule(Integer pointsRuleId) {
        if (StringUtils.isBlank(pointsRuleId)) {
            this.logger.error(this.CODE + ".getUpmpointsrule", "param is null");
            return null;
        }
        return upmPointsRuleService.getPointsRule(pointsRuleId);
    }

    @RequestMapping(value = "getPointsrule.json", name = "根据CODE查询积分规则设置服务信息")
    @ResponseBody
    public UpmPointsRuleReDomain getPointsrule(HttpServletRequest request, String pointsRuleCode) {
        if (StringUtils.isBlank(pointsRuleCode)) {
            this.logger.error(this.CODE + ".getPointsrule", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        return upmPointsRuleService.getPointsRuleByCode(tenantCode,pointsRuleCode);
    }

    @RequestMapping(value = "updateUpmpointsrule.json", name = "更新积分规则设置服务")
    @ResponseBody
    public HtmlJsonReBean updateUpmpointsrule(HttpServletRequest request,UpmPointsRuleDomain upmpointsruleDomain) {
        if (null == upmpointsruleDomain) {
            this.logger.error(this.CODE + ".updateUpmpointsrule", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        upmpointsruleDomain.setTenantCode(getTenantCode(request));
        return upmPointsRuleService.updatePointsRule(upmpointsruleDomain);
    }

    @RequestMapping(value = "deleteUpmpointsrule.json", name = "删除积分规则设置服务")
    @ResponseBody
    public HtmlJsonReBean deleteUpmpointsrule(Integer pointsRuleId) {
        if (StringUtils.isBlank(pointsRuleId)) {
            this.logger.error(this.CODE + ".deleteUpmpointsrule", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return upmPointsRuleService.deletePointsRule(pointsRuleId);
    }

    @RequestMapping(value = "queryUpmpointsruleTPage.json", name = "查询积分规则设置服务分页列表版本2")
    @ResponseBody
    public UpmPointsRuleReDomain queryUpmpointsruleTPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            UserSession userSession = getUserSession(request);
            logger.info(HtmlJsonReBean.ERRORCODE, "-------查询积分规则设置服务分页列表版本2------" + userSession.getUserPcode());
            // Restricts the page to rules owned by the session user, whatever memberMcode the
            // client passed.
            param.put("memberMcode", userSession.getUserPcode());
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<UpmPointsRuleReDomain> upmPointsRuleSupQueryResult = upmPointsRuleService.queryPointsRulePage(param);
        if(ListUtil.isEmpty(upmPointsRuleSupQueryResult.getList())){
            return null;
        }
        return upmPointsRuleSupQueryResult.getList().get(0);
    }

    @RequestMapping(value = "queryUpmpointsrulePage.json", name = "查询积分规则设置服务分页列表")
    @ResponseBody
    public SupQueryResult<UpmPointsRuleReDomain> queryUpmpointsrulePage(HttpServletRequest request) {
        // order and fuzzy are only added when assemMapParam produced a map; the service sees them
        // as query options.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Lets BaseInterUtil add request-derived entries to the query map before paging.
        BaseInterUtil.setMapRequest(param, request);
        return upmPointsRuleService.queryPointsRulePage(param);
    }

    @RequestMapping(value = "updateUpmpointsruleState.json", name = "更新积分规则设置服务状态")
    @ResponseBody
    public HtmlJsonReBean updateUpmpointsruleState(HttpServletRequest request, String pointsRuleId) {

        UserSession userSession = getUserSession(request);
        if (StringUtils.isBlank(pointsRuleId)){

            // platform users without an id fall back to the contract-sending rule
            if(userSession.getUserinfoQuality().equals("plat")){
                // One map serves three calls: the points lookup, the optional initialisation and
                // the rule query.
                Map<String,Object> param = new HashMap<>();
                param.put("tenantCode",getTenantCode(request));
                param.put("memberMcode",userSession.getUserPcode());
                SupQueryResult<UpmPointsReDomain> upmPointsReDomainSupQueryResult = upmPointsService.queryPointsPage(param);
                // memberMname is added only after the points lookup, so just the initialisation
                // and the rule query receive it.
                param.put("memberMname",userSession.getUserPcode());
                // A member with no points record gets one created before any of its rules are
                // searched.
                if(ListUtil.isEmpty(upmPointsReDomainSupQueryResult.getList())){
                    this.logger.error(this.CODE + ".saveUpmupointsop", param);
                    upmPointsService.savePointsInitialization(param);
                }

                SupQueryResult<UpmPointsRuleReDomain> upmPointsRuleReDomainSupQueryResult = upmPointsRuleService.queryPointsRulePage(param);
                if (ListUtil.isNotEmpty(upmPointsRuleReDomainSupQueryResult.getList())){
                    for(UpmPointsRuleReDomain upmPointsRuleReDomain :upmPointsRuleReDomainSupQueryResult.getList()){
                        // The test asks whether the fixed API string contains the rule's API, not
                        // the reverse, so a rule whose API is "oc.contractEngine" also matches;
                        // the first match in list order wins because of the break.
                        if ("oc.contractEngine.sendContractNext".contains(upmPointsRuleReDomain.getPointsRuleApi())){
                            pointsRuleId = String.valueOf(upmPointsRuleReDomain.getPointsRuleId());
                            break;
                        }
                    }
                }
            }

            // Reached by non-plat users sent without an id and by plat users for whom no rule
            // matched.
            if (StringUtils.isBlank(pointsRuleId)){
                this.logger.error(this.CODE + ".updateUpmpointsruleState", "param is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }

        }
        // A non-numeric id makes Integer.valueOf throw NumberFormatException instead of producing
        // an error bean.
        return upmPointsRuleService.updatePointsRuleState(Integer.valueOf(pointsRuleId), 1, 0);
    }

    @RequestMapping(value = "stoppedUpmpointsruleState.json", name = "停用规则")
    @ResponseBody
    public HtmlJsonReBean stoppedUpmpointsruleState(String pointsRuleId) {
        // Only a blank id is checked; a non-numeric one fails in Integer.valueOf below.
        if (StringUtils.isBlank(pointsRuleId)) {
            this.logger.error(this.CODE + ".stoppedUpmpointsruleState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return upmPointsRuleService.updatePointsRuleState(Integer.valueOf(pointsRuleId), 0, 1);
    }



    /********************************************************************************************************
     ********************************************积分规则设置***********************************************
     ********************************************************************************************************/


    @RequestMapping(value = "queryPointsRuleCache.json", name = "积分规则设置")
    @ResponseBody
    public  HtmlJsonReBean queryPointsRuleCache(){
        // Takes no parameters and returns the service's bean as is, with no tenant or session
        // scoping.
        return upmPointsRuleService.queryPointsRuleCache();
    }


    @RequestMapping(value = "saveUpmpointsruleStr.json", name = "增加积分规则设置服务")
    @ResponseBody
    public HtmlJsonReBean saveUpmpointsruleStr(HttpServletRequest request, String upmpointsruleDomainStr) {
        if (StringUtils.isBlank(upmpointsruleDomainStr)) {
            this.logger.error(this.CODE + ".saveUpmpointsruleStr", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A body that parses to nothing is rejected below just as a blank string is.
        UpmPointsRuleDomain upmPointsRuleDomain = JsonUtil.buildNormalBinder().getJsonToObject(upmpointsruleDomainStr,UpmPointsRuleDomain.class);
        if(null == upmPointsRuleDomain){
            this.logger.error(this.CODE + ".saveUpmpointsruleStr", "upmPointsRuleDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if(null == userSession){
            this.logger.error(this.CODE + ".saveUpmpointsruleStr", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        upmPointsRuleDomain.setTenantCode(getTenantCode(request));
        upmPointsRuleDomain.setMemberCode(userSession.getUserPcode());
        // Only this save path also records the session user's name as memberMname.
        upmPointsRuleDomain.setMemberMname(userSession.getUserName());
        upmPointsRuleDomain.setUpointsType("0");
        return upmPointsRuleService.savePointsRule(upmPointsRuleDomain);
    }


    @RequestMapping(value = "queryUpmpointsrulePageStr.json", name = "查询积分规则设置服务分页列表")
    @ResponseBody
    public SupQueryResult<UpmPointsRuleReDomain> queryUpmpointsrulePageStr(HttpServletRequest request) {
        // Unlike queryUpmpointsrulePage, this page is scoped to the session member, the request
        // tenant and upointsType "0", the same values the save handlers write.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        UserSession userSession = getUserSession(request);
        // Written after the null check on param, so this line assumes assemMapParam returned a map
        // and the request has a session.
        param.put("memberMcode",userSession.getUserPcode());
        param.put("tenantCode",getTenantCode(request));
        param.put("upointsType","0");
        return upmPointsRuleService.queryPointsRulePage(param);
    }


}
