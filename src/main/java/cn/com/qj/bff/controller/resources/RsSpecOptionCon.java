/*
 * Serves JSON endpoints for spec options: create, read, update, delete, state change, paged lists
 * and lookups by category tree code. Storage goes through RsSpecService, and RsSpecValueService is
 * used to check whether an option is in use. Write endpoints check the request first. Most then
 * load the stored option and require its memberCode to equal the session user code before running
 * name-uniqueness checks against specs and options of the same spec group. List endpoints build a
 * parameter map from the request, sometimes adding channelCode and goodsClass from BaseInterUtil.
 * getInfo and makeMap turn a category tree code into the first matching group's specs, each
 * carrying its own options grouped by specCode.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.domain.id.DisChannelDomain;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsSpecGroupReDomain;
import cn.com.qj.bff.domain.rs.RsSpecOptionDomain;
import cn.com.qj.bff.domain.rs.RsSpecOptionReDomain;
import cn.com.qj.bff.domain.rs.RsSpecReDomain;
import cn.com.qj.bff.domain.rs.RsSpecValueReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.rs.RsSpecService;
import cn.com.qj.bff.service.rs.RsSpecValueService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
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
 * Mapped under /web/rs/specOption; every handler writes its return value as the response body,
 * either the service's own result or an HtmlJsonReBean holding ERRORCODE and a message when a
 * check fails.
 */
@Controller
@RequestMapping(value = "/web/rs/specOption", name = "商品规格选项")
public class RsSpecOptionCon extends SpringmvcController {
    /**
     * Prefix for log keys; each handler appends its own suffix, e.g.
     * rs.specOption.con.saveSpecOption.
     */
    private static String CODE = "rs.specOption.con";

    /**
     * Service behind every read and write of spec groups, specs and spec options in this
     * controller.
     */
    @Autowired
    private RsSpecService rsSpecService;
    /**
     * Used only to look for a spec value that already carries an option's name before that option
     * is changed or deleted.
     */
    @Autowired
    private RsSpecValueService rsSpecValueService;

    /**
     * Context name handed to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "specOption";
    }


    /**
     * Creates an option after a fixed order of checks, each returning an ERRORCODE bean on
     * failure. Tenant, member and channel are filled in. The name and group code must be
     * non-blank, the name may not contain a slash and the group must exist. The name may not equal
     * the group name, match a spec name in the group, or repeat an option name in the group.
     */
    @RequestMapping(value = "saveSpecOption.json", name = "增加商品规格选项")
    @ResponseBody
    public HtmlJsonReBean saveSpecOption(HttpServletRequest request, RsSpecOptionDomain specOptionDomain) {
        if (null == specOptionDomain) {
            logger.error(CODE + ".saveSpecOption", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Tenant and member fields are set before makeChannel runs, because makeChannel reads the
        // memberCode set here and returns early when it is blank.
        specOptionDomain.setTenantCode(getTenantCode(request));
        UserSession userSession = getUserSession(request);
        specOptionDomain.setMemberCode(userSession.getUserPcode());
        specOptionDomain.setMemberName(userSession.getMerberCompname());
        //获取所属渠道
        makeChannel(request, specOptionDomain);

        // The blank-name check comes before the slash test and the equals comparisons below, so
        // getSpecOptionName is non-null from here on.
        if (StringUtils.isBlank(specOptionDomain.getSpecOptionName())) {
            logger.error(CODE + ".saveSpec", "specName is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "规格选项名称不能为空");
        }
        //规格组信息
        if (StringUtils.isBlank(specOptionDomain.getSpecGroupCode())) {
            logger.error(CODE + ".saveSpec", "specName is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "规格组信息不能为空");
        }
        // Any slash anywhere rejects the name, e.g. "S/M" fails here while "S-M" goes on to the
        // group checks.
        if (specOptionDomain.getSpecOptionName().contains("/")) {
            logger.error(CODE + ".saveSpec", "specName is error");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "规格选项名称不能包含 / ");
        }
        //规格组信息
        RsSpecGroupReDomain rsSpecGroupReDomain = this.getSpecGroupByCode(specOptionDomain.getSpecGroupCode(), getTenantCode(request));
        // Null means the service found no group for this code within the request's tenant.
        if (null == rsSpecGroupReDomain) {
            logger.error(CODE + ".saveSpec", "rsSpecGroupReDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "规格组信息不存在");
        }
        //规格组名称与规格选项信息相同
        if (rsSpecGroupReDomain.getSpecGroupName().equals(specOptionDomain.getSpecOptionName())) {
            logger.error(CODE + ".saveSpec", "rsSpecGroupReDomain = specName");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "规格选项信息名称不能与规格组信息重复");
        }
        // One map feeds both uniqueness queries; the second query reuses it after taking out
        // specName.
        Map<String, Object> param = new HashMap<>();
        param.put("specName", specOptionDomain.getSpecOptionName());
        param.put("specGroupCode", specOptionDomain.getSpecGroupCode());
        param.put("tenantCode", getTenantCode(request));
        //查询同一规格组下规格信息名称不能重复
        SupQueryResult<RsSpecReDomain> rsSpecReDomainSupQueryResult = querySpecMain(param);
        // Any spec in the same group and tenant returned for this name blocks the save;
        // querySpecMain writes order and fuzzy into this same map before querying.
        if (null != rsSpecReDomainSupQueryResult && ListUtil.isNotEmpty(rsSpecReDomainSupQueryResult.getList())) {
            logger.error(CODE + ".saveSpec", "rsSpecReDomainSupQueryResult is not null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "同一规格组下规格信息名称不能与规格选项信息名称重复");
        }
        // Only specName is removed, so the map keeps specGroupCode, tenantCode and the order and
        // fuzzy entries querySpecMain put in, then gains channel, goodsClass and specOptionName.
        param.remove("specName");
        // channelCode and goodsClass here come from BaseInterUtil for QUA_BUS, separately from the
        // channel fields makeChannel stored on the domain.
        param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        param.put("specOptionName", specOptionDomain.getSpecOptionName());
        //查询同一规格组下规格选项信息名称不能重复
        SupQueryResult<RsSpecOptionReDomain> rsSpecOptionReDomainSupQueryResult = querySpecOptMainNotFuzzy(param);
        // A non-empty list means an option with this name already exists for the group under these
        // filters, so nothing is saved.
        if (null != rsSpecOptionReDomainSupQueryResult && ListUtil.isNotEmpty(rsSpecOptionReDomainSupQueryResult.getList())) {
            logger.error(CODE + ".saveSpec", "rsSpecOptionReDomainSupQueryResult is not null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "同一规格组下规格选项信息名称不能重复");
        }
        // Reached only when every check passed; the service's bean is returned unchanged.
        return rsSpecService.saveSpecOption(specOptionDomain);
    }

    /**
     * Copies channelCode, channelName and goodsClass onto the domain from the
     * DisChannel-memberCode cache, keyed by memberCode, a type segment and tenantCode. For
     * example, member M1 in tenant T1 is looked up first as "M1-0-T1", then as "M1-2-T1". The
     * domain is left untouched when the domain or request is null, when memberCode is blank, or
     * when neither key is found.
     */
    private void makeChannel(HttpServletRequest request, RsSpecOptionDomain specOptionDomain) {
        //判断规格所属渠道
        if (null == specOptionDomain || null == request) {
            return;
        }
        String memberCode = specOptionDomain.getMemberCode();
        if (StringUtils.isBlank(memberCode)) {
            return;
        }
        String tenantCode = getTenantCode(request);
        DisChannelDomain disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-0-" + tenantCode, DisChannelDomain.class);
        // The -0- key wins when both exist; the -2- key is tried only when the first lookup
        // returns null.
        if (null == disChannel) {
            disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-2-" + tenantCode, DisChannelDomain.class);
            if (null == disChannel) {
                return;
            }
        }
        specOptionDomain.setChannelCode(disChannel.getChannelCode());
        specOptionDomain.setChannelName(disChannel.getChannelName());
        specOptionDomain.setGoodsClass(disChannel.getGoodsClass());
    }

    /**
     * Returns the stored option for a numeric id, or null for a blank id; a non-numeric id makes
     * Integer.valueOf throw NumberFormatException. No session or ownership check is made on this
     * path.
     */
    @RequestMapping(value = "getSpecOption.json", name = "获取商品规格选项信息")
    @ResponseBody
    public RsSpecOptionReDomain getSpecOption(String specOptionId) {
        if (StringUtils.isBlank(specOptionId)) {
            logger.error(CODE + ".getSpecOption", "param is null");
            return null;
        }
        return rsSpecService.getSpecOption(Integer.valueOf(specOptionId));
    }

    /**
     * Updates an option owned by the caller. It requires a session user code, then group code,
     * spec code, name and id, then loads the stored option by id and compares its memberCode with
     * the user code. A missing record and a record owned by someone else get the same
     * no-data-or-no-permission reply.
     */
    @RequestMapping(value = "updateSpecOption.json", name = "更新商品规格选项")
    @ResponseBody
    public HtmlJsonReBean updateSpecOption(HttpServletRequest request, RsSpecOptionDomain specOptionDomain) {
        if (null == specOptionDomain) {
            logger.error(CODE + ".updateSpecOption", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        // Checked before the ownership test, which calls getUserPcode on this session.
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        // The tenant is set on the domain before the service update, so the update carries the
        // request's tenant regardless of what the client sent.
        specOptionDomain.setTenantCode(getTenantCode(request));
        if (StringUtils.isBlank(specOptionDomain.getSpecGroupCode())
                || StringUtils.isBlank(specOptionDomain.getSpecCode())
                || StringUtils.isBlank(specOptionDomain.getSpecOptionName())
                || null == specOptionDomain.getSpecOptionId()) {
            logger.error(CODE + ".saveSpecOption", "specGroupCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数不全");
        }
        //判断此数据是不是属于自己的
        RsSpecOptionReDomain specOption = rsSpecService.getSpecOption(specOptionDomain.getSpecOptionId());
        if (null != specOption && StringUtils.equals(specOption.getMemberCode(), userSession.getUserPcode())) {
            // getQueryMapParam pairs the comma-separated keys with the following values in order:
            // tenantCode, specGroupCode and specOptionName, an exact-name search within the group.
            SupQueryResult<RsSpecOptionReDomain> result = rsSpecService.querySpecOptionPage(getQueryMapParam("tenantCode,specGroupCode,specOptionName",
                    getTenantCode(request), specOptionDomain.getSpecGroupCode(), specOptionDomain.getSpecOptionName()));
            // A hit is refused only when it belongs to a different spec. For example, setting an
            // option of spec S1 to "Red" fails if spec S2 in the same group already has "Red". It
            // passes if only S1's options use that name, which includes the record being edited.
            if (null != request && ListUtil.isNotEmpty(result.getList())) {
                for (RsSpecOptionReDomain rsSpecOptionReDomain : result.getList()) {
                    if (!specOptionDomain.getSpecCode().equals(rsSpecOptionReDomain.getSpecCode())) {
                        logger.error(CODE + ".saveSpecOption", "规格值名称重复 is null");
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "此规格组中， 规格选项 【 " + specOptionDomain.getSpecOptionName() + " 】已存在");
                    }
                }
            }
            return rsSpecService.updateSpecOption(specOptionDomain);
        }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据不存在或无权限");
    }


    /**
     * Runs the same checks in the same order as updateSpecOption and ends in the same service
     * update; only the request mapping differs.
     */
    @RequestMapping(value = "updateSpecOptionForEdit.json", name = "商品规格-编辑规格组")
    @ResponseBody
    public HtmlJsonReBean updateSpecOptionForEdit(HttpServletRequest request, RsSpecOptionDomain specOptionDomain) {
        if (null == specOptionDomain) {
            logger.error(CODE + ".updateSpecOption", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        // As in updateSpecOption, a missing session or blank user code stops the request before
        // any lookup.
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        specOptionDomain.setTenantCode(getTenantCode(request));
        if (StringUtils.isBlank(specOptionDomain.getSpecGroupCode())
                || StringUtils.isBlank(specOptionDomain.getSpecCode())
                || StringUtils.isBlank(specOptionDomain.getSpecOptionName())
                || null == specOptionDomain.getSpecOptionId()) {
            logger.error(CODE + ".saveSpecOption", "specGroupCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数不全");
        }
        //判断此数据是不是属于自己的
        RsSpecOptionReDomain specOption = rsSpecService.getSpecOption(specOptionDomain.getSpecOptionId());
        if (null != specOption && StringUtils.equals(specOption.getMemberCode(), userSession.getUserPcode())) {
            // Same duplicate rule as updateSpecOption: only a same-name option under another
            // specCode in the group blocks the update.
            SupQueryResult<RsSpecOptionReDomain> result = rsSpecService.querySpecOptionPage(getQueryMapParam("tenantCode,specGroupCode,specOptionName",
                    getTenantCode(request), specOptionDomain.getSpecGroupCode(), specOptionDomain.getSpecOptionName()));
            if (null != request && ListUtil.isNotEmpty(result.getList())) {
                for (RsSpecOptionReDomain rsSpecOptionReDomain : result.getList()) {
                    if (!specOptionDomain.getSpecCode().equals(rsSpecOptionReDomain.getSpecCode())) {
                        logger.error(CODE + ".saveSpecOption", "规格值名称重复 is null");
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "此规格组中， 规格选项 【 " + specOptionDomain.getSpecOptionName() + " 】已存在");
                    }
                }
            }
            return rsSpecService.updateSpecOption(specOptionDomain);
        }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据不存在或无权限");
    }


    /**
     * Update path with the most checks. After the session, spec-code and id checks and the
     * ownership test, it repeats saveSpecOption's name and group rules. It then refuses the change
     * if a spec value still uses the option's current name. Last it applies updateSpecOption's
     * cross-spec duplicate test before updating.
     */
    @RequestMapping(value = "updateSpecOptionForEditSave.json", name = "商品规格-三级编辑点保存")
    @ResponseBody
    public HtmlJsonReBean updateSpecOptionForEditSave(HttpServletRequest request, RsSpecOptionDomain specOptionDomain) {
        if (null == specOptionDomain) {
            logger.error(CODE + ".updateSpecOption", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        specOptionDomain.setTenantCode(getTenantCode(request));
        // Only spec code and id are required up front; name and group are validated after
        // ownership, so a missing or foreign record gets the permission reply even when the name
        // is blank.
        if (StringUtils.isBlank(specOptionDomain.getSpecCode()) || null == specOptionDomain.getSpecOptionId()) {
            logger.error(CODE + ".saveSpecOption", "specGroupCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数不全");
        }
        //判断此数据是不是属于自己的
        RsSpecOptionReDomain specOption = rsSpecService.getSpecOption(specOptionDomain.getSpecOptionId());
        if (null != specOption && StringUtils.equals(specOption.getMemberCode(), userSession.getUserPcode())) {
            // From here the checks match saveSpecOption in the same order, so a new name fails
            // here for the same reasons it would fail on create.
            if (StringUtils.isBlank(specOptionDomain.getSpecOptionName())) {
                logger.error(CODE + ".saveSpec", "specName is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "规格选项名称不能为空");
            }
            //规格组信息
            if (StringUtils.isBlank(specOptionDomain.getSpecGroupCode())) {
                logger.error(CODE + ".saveSpec", "specName is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "规格组信息不能为空");
            }
            if (specOptionDomain.getSpecOptionName().contains("/")) {
                logger.error(CODE + ".saveSpec", "specName is error");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "规格选项名称不能包含 / ");
            }
            //规格组信息
            RsSpecGroupReDomain rsSpecGroupReDomain = this.getSpecGroupByCode(specOptionDomain.getSpecGroupCode(), getTenantCode(request));
            if (null == rsSpecGroupReDomain) {
                logger.error(CODE + ".saveSpec", "rsSpecGroupReDomain is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "规格组信息不存在");
            }
            //规格组名称与规格选项信息相同
            if (rsSpecGroupReDomain.getSpecGroupName().equals(specOptionDomain.getSpecOptionName())) {
                logger.error(CODE + ".saveSpec", "rsSpecGroupReDomain = specName");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "规格选项信息名称不能与规格组信息重复");
            }
            Map<String, Object> param = new HashMap<>();
            param.put("specName", specOptionDomain.getSpecOptionName());
            param.put("specGroupCode", specOptionDomain.getSpecGroupCode());
            param.put("tenantCode", getTenantCode(request));
            //查询同一规格组下规格信息名称不能重复
            SupQueryResult<RsSpecReDomain> rsSpecReDomainSupQueryResult = querySpecMain(param);
            // Any spec in the group carrying the new option name stops the update, as on create.
            if (null != rsSpecReDomainSupQueryResult && ListUtil.isNotEmpty(rsSpecReDomainSupQueryResult.getList())) {
                logger.error(CODE + ".saveSpec", "rsSpecReDomainSupQueryResult is not null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "同一规格组下规格信息名称不能与规格选项信息名称重复");
            }
            // As in saveSpecOption, the reused map still holds order and fuzzy from querySpecMain
            // when it goes to the option-name query.
            param.remove("specName");
            param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
            param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
            param.put("specOptionName", specOptionDomain.getSpecOptionName());
            //查询同一规格组下规格选项信息名称不能重复
            SupQueryResult<RsSpecOptionReDomain> rsSpecOptionReDomainSupQueryResult = querySpecOptMainNotFuzzy(param);
            // A non-empty list for the new name under the group, channel and goodsClass filters
            // rejects the change before the in-use check runs.
            if (null != rsSpecOptionReDomainSupQueryResult && ListUtil.isNotEmpty(rsSpecOptionReDomainSupQueryResult.getList())) {
                logger.error(CODE + ".saveSpec", "rsSpecOptionReDomainSupQueryResult is not null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "同一规格组下规格选项信息名称不能重复");
            }
            // The in-use query keys on the stored option, not the submitted one: a spec value
            // whose specValueValue equals the current stored name under the same spec and tenant
            // blocks the change.
            Map<String, Object> pram = new HashMap<>();
            pram.put("specValueValue", specOption.getSpecOptionName());
            pram.put("specCode", specOption.getSpecCode());
            pram.put("tenantCode", specOption.getTenantCode());
            // Page 1 with 1 row asks for at most one match, enough to learn whether any spec value
            // uses the name; makeDefPage is applied to the map before the query.
            pram.put("page", 1);
            pram.put("rows", 1);
            makeDefPage(pram);
            SupQueryResult<RsSpecValueReDomain> valueReDomainSupQueryResult = rsSpecValueService.querySpecValuePage(pram);
            // Runs after the name rules, so an invalid new name is reported before the in-use
            // message.
            if (ListUtil.isNotEmpty(valueReDomainSupQueryResult.getList())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "此规格选项已被使用,无法删除或更改");
            }
            // Same cross-spec duplicate rule as updateSpecOption, applied as the final check
            // before the update.
            SupQueryResult<RsSpecOptionReDomain> result = rsSpecService.querySpecOptionPage(getQueryMapParam("tenantCode,specGroupCode,specOptionName",
                    getTenantCode(request), specOptionDomain.getSpecGroupCode(), specOptionDomain.getSpecOptionName()));
            if (null != request && ListUtil.isNotEmpty(result.getList())) {
                for (RsSpecOptionReDomain rsSpecOptionReDomain : result.getList()) {
                    if (!specOptionDomain.getSpecCode().equals(rsSpecOptionReDomain.getSpecCode())) {
                        logger.error(CODE + ".saveSpecOption", "规格值名称重复 is null");
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "此规格组中， 规格选项 【 " + specOptionDomain.getSpecOptionName() + " 】已存在");
                    }
                }
            }
            return rsSpecService.updateSpecOption(specOptionDomain);
        }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据不存在或无权限");
    }

    /**
     * Deletes an option by numeric id once the caller owns it and no spec value under the same
     * spec and tenant carries its name. The in-use lookup is the same one-row query as in
     * updateSpecOptionForEditSave.
     */
    @RequestMapping(value = "deleteSpecOption.json", name = "删除商品规格选项")
    @ResponseBody
    public HtmlJsonReBean deleteSpecOption(HttpServletRequest request, String specOptionId) {
        // Blank ids are rejected before parsing; a non-blank, non-numeric id still makes
        // Integer.valueOf throw.
        if (StringUtils.isBlank(specOptionId)) {
            logger.error(CODE + ".deleteSpecOption", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户信息过期，请重新登陆");
        } else {
            RsSpecOptionReDomain specOptionReDomain = rsSpecService.getSpecOption(Integer.valueOf(specOptionId));
            // A null record and a foreign owner share one reply, so the caller cannot tell them
            // apart.
            if (null == specOptionReDomain || !userSession.getUserPcode().equals(specOptionReDomain.getMemberCode())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据为空或者无权限");
            }
            Map<String, Object> pram = new HashMap<>();
            pram.put("specValueValue", specOptionReDomain.getSpecOptionName());
            pram.put("specCode", specOptionReDomain.getSpecCode());
            pram.put("tenantCode", specOptionReDomain.getTenantCode());
            pram.put("page", 1);
            pram.put("rows", 1);
            makeDefPage(pram);
            SupQueryResult<RsSpecValueReDomain> valueReDomainSupQueryResult = rsSpecValueService.querySpecValuePage(pram);
            // Any returned spec value means the option's name is in use under its spec, and the
            // delete is refused.
            if (ListUtil.isNotEmpty(valueReDomainSupQueryResult.getList())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "此规格选项已被使用,无法删除或更改");
            }
        }


        // Reached only after the else branch passed both the ownership and in-use checks; the id
        // string is parsed again for the delete.
        return rsSpecService.deleteSpecOption(Integer.valueOf(specOptionId));
    }

    /**
     * Lists only the caller's own options. Request parameters are gathered by assemMapParam,
     * channelCode and goodsClass are added, and memberCode is set to the session user code. The
     * query then runs through querySpecOptMain with order and fuzzy set.
     */
    @RequestMapping(value = "querySpecOptionPage.json", name = "查询商品规格选项分页列表")
    @ResponseBody
    public SupQueryResult<RsSpecOptionReDomain> querySpecOptionPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
            param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            // Without a session user code an empty SupQueryResult is returned rather than null,
            // and no query is made.
            return new SupQueryResult<>();
        } else {
            // This memberCode filter is what keeps the list to the caller's own options; the
            // client-supplied parameters cannot widen it because it is set after assemMapParam.
            param.put("memberCode", userSession.getUserPcode());
        }

        return querySpecOptMain(param);
    }
    /**
     * Unlike querySpecOptionPage, this endpoint and the list endpoints after it add no channel,
     * goodsClass or memberCode filter. They pass the request map straight to querySpecOptMain, so
     * the request parameters decide every filter except order and fuzzy.
     */
    @RequestMapping(value = "querySpecOptionFromKq.json", name = "查询商品规格选项分页列表-卡券")
    @ResponseBody
    public SupQueryResult<RsSpecOptionReDomain> querySpecOptionFromKq(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return querySpecOptMain(param);
    }
    @RequestMapping(value = "querySpecOptFromFdRel.json", name = "查询商品规格选项分页列表-福点发布")
    @ResponseBody
    public SupQueryResult<RsSpecOptionReDomain> querySpecOptFromFdRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return querySpecOptMain(param);
    }

    @RequestMapping(value = "querySpecOptFromXnRel.json", name = "查询商品规格选项分页列表-虚拟发布")
    @ResponseBody
    public SupQueryResult<RsSpecOptionReDomain> querySpecOptFromXnRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return querySpecOptMain(param);
    }
    @RequestMapping(value = "querySpecOptFromXnEdit.json", name = "查询商品规格选项分页列表-虚拟编辑")
    @ResponseBody
    public SupQueryResult<RsSpecOptionReDomain> querySpecOptFromXnEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return querySpecOptMain(param);
    }

    @RequestMapping(value = "querySpecOptFromFdEdit.json", name = "查询商品规格选项分页列表-福点编辑")
    @ResponseBody
    public SupQueryResult<RsSpecOptionReDomain> querySpecOptFromFdEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return querySpecOptMain(param);
    }

    @RequestMapping(value = "querySpecOptionFromTc.json", name = "查询商品规格选项分页列表-套餐")
    @ResponseBody
    public SupQueryResult<RsSpecOptionReDomain> querySpecOptionFromTc(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return querySpecOptMain(param);
    }
    @RequestMapping(value = "querySpecOptFromTcEdit.json", name = "查询商品规格选项分页列表-套餐编辑")
    @ResponseBody
    public SupQueryResult<RsSpecOptionReDomain> querySpecOptFromTcEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return querySpecOptMain(param);
    }
    /**
     * Same pass-through query as the other list endpoints above, with order and fuzzy added.
     */
    @RequestMapping(value = "querySpeOptFromGysEdit.json", name = "查询商品规格选项分页列表-供应商编辑")
    @ResponseBody
    public SupQueryResult<RsSpecOptionReDomain> querySpeOptFromGysEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return querySpecOptMain(param);
    }

    @RequestMapping(value = "querySpecOptFromRepRel.json", name = "查询商品规格选项分页列表-平台代发")
    @ResponseBody
    public SupQueryResult<RsSpecOptionReDomain> querySpecOptFromRepRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return querySpecOptMain(param);
    }


    /**
     * Writes order=true and fuzzy=true into the given map, changing the caller's map in place,
     * then queries options; a null map goes to the service without those entries.
     */
    private SupQueryResult<RsSpecOptionReDomain> querySpecOptMain(Map<String, Object> param) {
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsSpecService.querySpecOptionPage(param);

    }

    /**
     * Spec counterpart of querySpecOptMain, adding the same order and fuzzy entries in place
     * before querying specs.
     */
    private SupQueryResult<RsSpecReDomain> querySpecMain(Map<String, Object> param) {
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsSpecService.querySpecPage(param);

    }

    /**
     * Passes the map on without adding order or fuzzy; entries already in the map, such as those
     * left by querySpecMain in the save paths, still reach the service.
     */
    private SupQueryResult<RsSpecOptionReDomain> querySpecOptMainNotFuzzy(Map<String, Object> param) {
        return rsSpecService.querySpecOptionPage(param);

    }

    /**
     * Looks up one group by code within a tenant; saveSpecOption and updateSpecOptionForEditSave
     * treat a null result as a missing group.
     */
    public RsSpecGroupReDomain getSpecGroupByCode(String specGroupCode, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("specGroupCode", specGroupCode);
        map.put("tenantCode", tenantCode);
        return rsSpecService.getSpecGroupByCode(map);
    }

    /**
     * Changes an owned option's state. After the blank-id, session and ownership checks, dataState
     * and oldDataState go to the service exactly as received, with no check of their values here.
     */
    @RequestMapping(value = "updateSpecOptionState.json", name = "更新商品规格选项状态")
    @ResponseBody
    public HtmlJsonReBean updateSpecOptionState(HttpServletRequest request, String specOptionId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(specOptionId)) {
            logger.error(CODE + ".updateSpecOptionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户信息过期，请重新登陆");
        }
        RsSpecOptionReDomain specOptionReDomain = rsSpecService.getSpecOption(Integer.valueOf(specOptionId));
        if (null == specOptionReDomain || !userSession.getUserPcode().equals(specOptionReDomain.getMemberCode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据为空或者无权限");
        }
        return rsSpecService.updateSpecOptionState(Integer.valueOf(specOptionId), dataState, oldDataState);
    }

    /**
     * Walks from a tree code to options in three queries that narrow one shared map. It takes the
     * first group for tenant and pntreeCode, then the first spec in that group, then that spec's
     * options. If the code maps to groups G1 and G2, only G1 and its first spec are used. A blank
     * code or an empty group or spec result gives null.
     */
    @RequestMapping(value = "fetchSpeOptByPntCode.json", name = "根据类型code查询规格值")
    @ResponseBody
    public SupQueryResult<RsSpecOptionReDomain> fetchSpecOptionByPntreeCode(HttpServletRequest request, String pntreeCode) {
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(CODE + ".fetchSpecOptionByPntreeCode", "param is null");
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", getTenantCode(request));
        map.put("pntreeCode", pntreeCode);
        SupQueryResult<RsSpecGroupReDomain> supQueryResult = rsSpecService.querySpecGroupPage(map);
        if (null != supQueryResult && null != supQueryResult.getList() && supQueryResult.getList().size() > 0) {
            RsSpecGroupReDomain specGroupReDomain = supQueryResult.getList().get(0);
            // pntreeCode is swapped for specGroupCode, so the spec query filters by tenant and
            // group only.
            map.remove("pntreeCode");
            map.put("specGroupCode", specGroupReDomain.getSpecGroupCode());
            SupQueryResult<RsSpecReDomain> supQueryResult1 = rsSpecService.querySpecPage(map);
            if (null != supQueryResult1 && null != supQueryResult1.getList() && supQueryResult1.getList().size() > 0) {
                RsSpecReDomain specReDomain = supQueryResult1.getList().get(0);
                // specGroupCode is swapped for specCode, so the option query filters by tenant and
                // that single spec.
                map.remove("specGroupCode");
                map.put("specCode", specReDomain.getSpecCode());
                SupQueryResult<RsSpecOptionReDomain> supQueryResult2 = rsSpecService.querySpecOptionPage(map);
                return supQueryResult2;
            }
            return null;
        }
        return null;
    }

    /**
     * 发布商品，根据pntreeCode查询规格信息
     *
     * @param request
     * @param pntreeCode
     * @return
     */
    @RequestMapping(value = "fetchSpeOptByPntCodeNomRel.json", name = "根据类型code查询规格信息-发布商品")
    @ResponseBody
    public List<RsSpecReDomain> fetchSpeOptByPntCodeNomRel(HttpServletRequest request, String pntreeCode) {
        // A blank code returns null without querying; otherwise getInfo builds the list for the
        // request's tenant.
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(CODE + ".fetchSpeOptByPntCodeNomRel", "param is null");
            return null;
        }
        return getInfo(request, getTenantCode(request), pntreeCode);
    }
    @RequestMapping(value = "fetchSpeOptByPntCodeNomRelForGoods.json", name = "根据类型code查询规格信息-发布商品")
    @ResponseBody
    public List<RsSpecReDomain> fetchSpeOptByPntCodeNomRelForGoods(HttpServletRequest request, String pntreeCode) {
        // Same behavior as fetchSpeOptByPntCodeNomRel under a second mapping: null for a blank
        // code, otherwise getInfo.
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(CODE + ".fetchSpeOptByPntCodeNomRel", "param is null");
            return null;
        }
        return getInfo(request, getTenantCode(request), pntreeCode);
    }

    /**
     * 发布竞价资源，根据pntreeCode查询规格信息
     *
     * @param request
     * @param pntreeCode
     * @return
     */
    @RequestMapping(value = "fetchSpeOptByPntCodeNomRelForAt.json", name = "根据类型code查询规格信息-发布竞价资源")
    @ResponseBody
    public List<RsSpecReDomain> fetchSpeOptByPntCodeNomRelForAt(HttpServletRequest request, String pntreeCode) {
        // Each fetch endpoint from here on differs only in mapping and log key; all return null
        // for a blank code and otherwise delegate to getInfo.
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(CODE + ".fetchSpeOptByPntCodeNomRel", "param is null");
            return null;
        }
        return getInfo(request, getTenantCode(request), pntreeCode);
    }


    /**
     * 平台代供应商发布，根据pntreeCode查询规格信息
     *
     * @param request
     * @param pntreeCode
     * @return
     */
    @RequestMapping(value = "fetchSpeOptByPntCodeRepRel.json", name = "根据类型code查询规格信息-平台代供应商发布")
    @ResponseBody
    public List<RsSpecReDomain> fetchSpeOptByPntCodePlaRel(HttpServletRequest request, String pntreeCode) {
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(CODE + ".fetchSpeOptByPntCodePlaRel", "param is null");
            return null;
        }
        return getInfo(request, getTenantCode(request), pntreeCode);
    }

    /**
     * 根据分类code查询规格信息-套餐商品
     *
     * @param request
     * @param pntreeCode
     * @return
     */
    @RequestMapping(value = "fetchSpeOptByPntCodeFromTc.json", name = "根据类型code查询规格信息-套餐商品")
    @ResponseBody
    public List<RsSpecReDomain> fetchSpeOptByPntCodeFromTc(HttpServletRequest request, String pntreeCode) {
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(CODE + ".fetchSpeOptByPntCodeFromTc", "param is null");
            return null;
        }
        return getInfo(request, getTenantCode(request), pntreeCode);
    }

    /**
     * 根据分类code查询规格信息-虚拟商品
     *
     * @param request
     * @param pntreeCode
     * @return
     */
    @RequestMapping(value = "fetchSpeOptByPntCodeFromXn.json", name = "根据类型code查询规格信息-虚拟商品")
    @ResponseBody
    public List<RsSpecReDomain> fetchSpeOptByPntCodeFromXn(HttpServletRequest request, String pntreeCode) {
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(CODE + ".fetchSpeOptByPntCodeFromXn", "param is null");
            return null;
        }
        return getInfo(request, getTenantCode(request), pntreeCode);
    }

    /**
     * 根据分类code查询规格信息-福点商品
     *
     * @param request
     * @param pntreeCode
     * @return
     */
    @RequestMapping(value = "fetchSpeOptByPntCodeFromFd.json", name = "根据类型code查询规格信息-福点商品")
    @ResponseBody
    public List<RsSpecReDomain> fetchSpeOptByPntCodeFromFd(HttpServletRequest request, String pntreeCode) {
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(CODE + ".fetchSpeOptByPntCodeFromFd", "param is null");
            return null;
        }
        return getInfo(request, getTenantCode(request), pntreeCode);
    }

    /**
     * 根据分类code查询规格信息-供应商商品
     *
     * @param request
     * @param pntreeCode
     * @return
     */
    @RequestMapping(value = "fetchSpeOptByPntCodeFromGys.json", name = "根据类型code查询规格信息-供应商商品")
    @ResponseBody
    public List<RsSpecReDomain> fetchSpeOptByPntCodeFromGys(HttpServletRequest request, String pntreeCode) {
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(CODE + ".fetchSpeOptByPntCodeFromGys", "param is null");
            return null;
        }
        return getInfo(request, getTenantCode(request), pntreeCode);
    }

    /**
     * 根据分类code查询规格信息-卡券
     *
     * @param request
     * @param pntreeCode
     * @return
     */
    @RequestMapping(value = "fetchSpeOptByPntCodeFromKq.json", name = "根据类型code查询规格信息-卡券")
    @ResponseBody
    public List<RsSpecReDomain> fetchSpeOptByPntCodeFromKq(HttpServletRequest request, String pntreeCode) {
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(CODE + ".fetchSpeOptByPntCodeFromKq", "param is null");
            return null;
        }
        return getInfo(request, getTenantCode(request), pntreeCode);
    }

    /**
     * Builds the spec list for a tree code. It finds the first group matching channel, tenant,
     * tree code and goodsClass, then loads that group's specs. Next it loads every option of the
     * group with the same map and attaches to each spec the options sharing its specCode. Null is
     * returned when no group or no spec is found.
     */
    public List<RsSpecReDomain> getInfo(HttpServletRequest request, String tenantCode, String pntreeCode){
        String channelCode = BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelCode", channelCode);
        map.put("tenantCode", tenantCode);
        map.put("pntreeCode", pntreeCode);
        map.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        logger.error(CODE + ".getInfo =====规格查询=====", map);
        SupQueryResult<RsSpecGroupReDomain> supQueryResult = rsSpecService.querySpecGroupPage(map);
        // Only the first group in the result is used when several match the tree code and filters.
        if (null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())) {
            RsSpecGroupReDomain specGroupReDomain = supQueryResult.getList().get(0);
            //查询规格列表，补充规格选项
            map.remove("pntreeCode");
            // Removing pntreeCode and adding specGroupCode keeps channelCode, tenantCode and
            // goodsClass, so the spec query and the option query below share those filters.
            map.put("specGroupCode", specGroupReDomain.getSpecGroupCode());
            SupQueryResult<RsSpecReDomain> supQueryResult1 = rsSpecService.querySpecPage(map);
            if (null != supQueryResult1 && !ListUtil.isEmpty(supQueryResult1.getList())) {
                //查询规格组下的规格选项
                SupQueryResult<RsSpecOptionReDomain> supQueryResult2 = rsSpecService.querySpecOptionPage(map);
                // When the group has no options, setSpecOptionList is never called and the specs
                // are returned as the service built them.
                if (null != supQueryResult2 && ListUtil.isNotEmpty(supQueryResult2.getList())) {
                    //转map
                    Map<String, Object> specMap = makeMap(supQueryResult2.getList());
                    if (null == specMap) {
                        logger.error(CODE + ".fetchSpeOptByPntCodeNomRel.specMap", "list数据转map出错");
                        return null;
                    }
                    // For example, options A1 and A2 with specCode A and B1 with specCode B give
                    // spec A the list [A1, A2] and spec B [B1]; a spec C with no options is left
                    // as it was.
                    for (RsSpecReDomain rsSpecReDomain : supQueryResult1.getList()) {
                        if (specMap.containsKey(rsSpecReDomain.getSpecCode())) {
                            rsSpecReDomain.setSpecOptionList((List<RsSpecOptionReDomain>) specMap.get(rsSpecReDomain.getSpecCode()));
                        } else {
                            continue;
                        }
                    }
                }
                // The returned list holds the same spec objects just updated in the loop, not
                // copies.
                return supQueryResult1.getList();
            }
            return null;
        }
        return null;
    }
    /**
     * list数据按specCode分组转map
     *
     * @param list
     * @return
     */
    public Map<String, Object> makeMap(List<RsSpecOptionReDomain> list) {
        // Groups options by specCode in one pass, keeping list order within each group; an empty
        // list gives an empty map. Values are typed Object, so callers cast them back to
        // List<RsSpecOptionReDomain>, as getInfo does.
        Map<String, Object> specMap = new HashMap<String, Object>();
        List<RsSpecOptionReDomain> rsSpecOptionReDomains = null;
        for (RsSpecOptionReDomain rsSpecOptionReDomain : list) {
            // The first option with a new specCode starts a fresh list stored under that key;
            // HashMap also accepts a null specCode, so options lacking one are grouped together
            // under null.
            if (!specMap.containsKey(rsSpecOptionReDomain.getSpecCode())) {
                rsSpecOptionReDomains = new ArrayList<RsSpecOptionReDomain>();
                rsSpecOptionReDomains.add(rsSpecOptionReDomain);
                specMap.put(rsSpecOptionReDomain.getSpecCode(), rsSpecOptionReDomains);
            } else {
                // Later options with a known specCode are appended to the list already stored in
                // the map, not to the rsSpecOptionReDomains variable, which may point at another
                // key's list.
                List<RsSpecOptionReDomain> specList = (List<RsSpecOptionReDomain>) specMap.get(rsSpecOptionReDomain.getSpecCode());
                specList.add(rsSpecOptionReDomain);
            }
        }
        return specMap;
    }
}
