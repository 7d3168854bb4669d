/*
 * Serves the JSON endpoints under /web/rs/specGroup for product specification groups, the
 * specifications inside a group, and a lookup of a group's specs and options through a class tree
 * code. Write handlers validate the bound domain object, check the session and compare the stored
 * record's member code with the user's, run duplicate-name or in-use queries, and then hand the
 * change to RsSpecService. List handlers build a parameter map from the request, sometimes add
 * channel and goods-class filters for the QUA_BUS type, and pass through querySpecMain or
 * listSpecGroupMain, which add order and fuzzy flags. Channel details for new records come from
 * the SupDisUtil cache, keyed by member code and tenant. Apart from the injected services and the
 * log prefix, the controller keeps no state between requests.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.domain.id.DisChannelDomain;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;
import cn.com.qj.bff.domain.rs.RsSpecDomain;
import cn.com.qj.bff.domain.rs.RsSpecGroupDomain;
import cn.com.qj.bff.domain.rs.RsSpecGroupReDomain;
import cn.com.qj.bff.domain.rs.RsSpecOptionDomain;
import cn.com.qj.bff.domain.rs.RsSpecOptionReDomain;
import cn.com.qj.bff.domain.rs.RsSpecReDomain;
import cn.com.qj.bff.domain.rs.RsSpecValueReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.rs.RsClasstreeService;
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
 * Inherits getUserSession, getTenantCode, assemMapParam, makeDefPage and logger from
 * SpringmvcController, because every handler calls them on this without declaring them here.
 */
@Controller
@RequestMapping(value = "/web/rs/specGroup", name = "商品规格")
public class RsSpecGroupCon extends SpringmvcController {

    /**
     * Prefix for log keys; each error log appends "." and the method name, as in
     * "rs.spec.con.saveSpec".
     */
    private static String CODE = "rs.spec.con";

    /**
     * Used for groups, specs and spec options alike: lookups, paged queries, saves, updates and
     * deletes.
     */
    @Autowired
    private RsSpecService rsSpecService;
    /**
     * Used only by fetchSpecByClasstreeCode, to turn a class tree code into its pntreeCode.
     */
    @Autowired
    private RsClasstreeService rsClasstreeService;
    /**
     * Used only by updateSpec and deleteSpec, to see whether any spec value still refers to a spec
     * code.
     */
    @Autowired
    protected RsSpecValueService rsSpecValueService;

    /**
     * Gives the base controller the context name "spec".
     */
    @Override
    protected String getContext() {
        return "spec";
    }

    /**
     * 添加商品规格
     *
     * @param rsSpecDomain
     * @return
     */
    @RequestMapping(value = "saveSpec.json", name = "增加商品规格")
    @ResponseBody
    public HtmlJsonReBean saveSpec(HttpServletRequest request, RsSpecDomain rsSpecDomain) {
        // The checks run in a fixed order (null object, blank name, blank group code, "/" in the
        // name), and the first one that fails returns an ERRORCODE bean with its message, so later
        // checks and lookups are skipped.
        if (null == rsSpecDomain) {
            this.logger.error(CODE + ".saveSpec", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (StringUtils.isBlank(rsSpecDomain.getSpecName())) {
            this.logger.error(CODE + ".saveSpec", "specName is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "规格名称不能为空");
        }
        if (StringUtils.isBlank(rsSpecDomain.getSpecGroupCode())) {
            this.logger.error(CODE + ".saveSpec", "specName is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "规格组信息不能为空");
        }
        if (rsSpecDomain.getSpecName().contains("/")) {
            this.logger.error(CODE + ".saveSpec", "specName is error");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "规格名称不能包含 / ");
        }
        // The session is read here but used only when the member fields are filled in, after every
        // validation query has passed.
        UserSession userSession = this.getUserSession(request);
        // The group is looked up by code and tenant; a code unknown for this tenant stops the save
        // before any duplicate check.
        RsSpecGroupReDomain rsSpecGroupReDomain = this.getSpecGroupByCode(rsSpecDomain.getSpecGroupCode(), this.getTenantCode(request));
        if (null == rsSpecGroupReDomain) {
            this.logger.error(CODE + ".saveSpec", "rsSpecGroupReDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "规格组信息不存在");
        }
        // The comparison uses String.equals, so it is exact and case-sensitive: group "颜色" rejects
        // spec "颜色", but "Color" under group "color" passes.
        if (rsSpecGroupReDomain.getSpecGroupName().equals(rsSpecDomain.getSpecName())) {
            this.logger.error(CODE + ".saveSpec", "rsSpecGroupReDomain = specName");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "规格信息名称不能与规格组信息重复");
        }
        //规格信息名称不能重复
        Map<String, Object> param = new HashMap<>();
        param.put("specName", rsSpecDomain.getSpecName());
        param.put("specGroupCode", rsSpecDomain.getSpecGroupCode());
        param.put("tenantCode", this.getTenantCode(request));
        // querySpecMain writes order=true and fuzzy=true into this same map, so those flags are
        // still in it when the map is reused for the option query below.
        SupQueryResult<RsSpecReDomain> rsSpecReDomainSupQueryResult = this.querySpecMain(param);
        // A new spec has no record of its own to exclude, so any hit at all counts as a duplicate;
        // updateSpec filters its own id out through hasOtherSpec instead.
        if (null != rsSpecReDomainSupQueryResult && ListUtil.isNotEmpty(rsSpecReDomainSupQueryResult.getList())) {
            this.logger.error(CODE + ".saveSpec", "rsSpecReDomainSupQueryResult is not null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "同一规格组下规格信息名称不能重复");
        }
        //规格信息名称不能与规格选项名称重复
        param.remove("specName");
        param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        param.put("specOptionName", rsSpecDomain.getSpecName());
        SupQueryResult<RsSpecOptionReDomain> rsSpecOptionReDomainSupQueryResult = this.querySpecOptMain(param);
        if (null != rsSpecOptionReDomainSupQueryResult && ListUtil.isNotEmpty(rsSpecOptionReDomainSupQueryResult.getList())) {
            this.logger.error(CODE + ".saveSpec", "rsSpecOptionReDomainSupQueryResult is not null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "同一规格组下规格信息名称不能与规格选项信息名称重复");
        }
        // The member code must be set before makeChannelSpec runs, because makeChannelSpec reads
        // it and returns without changes when it is blank.
        rsSpecDomain.setTenantCode(this.getTenantCode(request));
        rsSpecDomain.setMemberName(userSession.getMerberCompname());
        rsSpecDomain.setMemberCode(userSession.getUserPcode());
        this.makeChannelSpec(request, rsSpecDomain);
        // Whatever the service returns, success or error bean, goes straight back to the caller.
        return this.rsSpecService.saveSpec(rsSpecDomain);
    }

    /**
     * 获取商品规格信息
     *
     * @param specId
     * @return
     */
    @RequestMapping(value = "getSpec.json", name = "获取商品规格信息")
    @ResponseBody
    public RsSpecReDomain getSpec(String specId) {
        // A blank id returns null instead of an error bean; a non-numeric id makes Integer.valueOf
        // throw NumberFormatException.
        if (StringUtils.isBlank(specId)) {
            this.logger.error(CODE + ".getSpec", "param is null");
            return null;
        }
        return this.rsSpecService.getSpec(Integer.valueOf(specId));
    }

    /**
     * 编辑商品规格
     *
     * @param rsSpecDomain
     * @return
     */
    @RequestMapping(value = "updateSpec.json", name = "编辑商品规格")
    @ResponseBody
    public HtmlJsonReBean updateSpec(HttpServletRequest request, RsSpecDomain rsSpecDomain) {
        // Unlike saveSpec, an id is required, because the stored record is loaded by it for the
        // ownership check and the in-use check.
        if (null == rsSpecDomain || null == rsSpecDomain.getSpecId()) {
            this.logger.error(CODE + ".updateSpec", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        // A missing session or one without a user pcode is reported as an expired login.
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户信息过期，请重新登陆");
        }
        rsSpecDomain.setTenantCode(this.getTenantCode(request));
        // Ownership compares the stored spec's memberCode with the session's user pcode, not any
        // member code sent in the request, so users can only edit specs they created.
        RsSpecReDomain spec = this.rsSpecService.getSpec(rsSpecDomain.getSpecId());
        if (null == spec || !userSession.getUserPcode().equals(spec.getMemberCode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据为空或者无权限");
        }
        // These name and group checks repeat saveSpec's, but their log keys still say ".saveSpec".
        if (StringUtils.isBlank(rsSpecDomain.getSpecName())) {
            this.logger.error(CODE + ".saveSpec", "specName is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "规格名称不能为空");
        }
        if (StringUtils.isBlank(rsSpecDomain.getSpecGroupCode())) {
            this.logger.error(CODE + ".saveSpec", "specName is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "规格组信息不能为空");
        }
        if (rsSpecDomain.getSpecName().contains("/")) {
            this.logger.error(CODE + ".saveSpec", "specName is error");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "规格名称不能包含 / ");
        }

        RsSpecGroupReDomain rsSpecGroupReDomain = this.getSpecGroupByCode(rsSpecDomain.getSpecGroupCode(), this.getTenantCode(request));
        if (null == rsSpecGroupReDomain) {
            this.logger.error(CODE + ".saveSpec", "rsSpecGroupReDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "规格组信息不存在");
        }
        if (rsSpecGroupReDomain.getSpecGroupName().equals(rsSpecDomain.getSpecName())) {
            this.logger.error(CODE + ".saveSpec", "rsSpecGroupReDomain = specName");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "规格信息名称不能与规格组信息重复");
        }
        //规格信息名称不能重复
        Map<String, Object> param = new HashMap<>();
        param.put("specName", rsSpecDomain.getSpecName());
        param.put("specGroupCode", rsSpecDomain.getSpecGroupCode());
        param.put("tenantCode", this.getTenantCode(request));
        // Unlike saveSpec, a hit is a duplicate only when hasOtherSpec finds a result with a
        // different id. If the result holds only spec 7 while spec 7 is edited, the edit passes;
        // if it holds specs 7 and 9, it is rejected.
        SupQueryResult<RsSpecReDomain> rsSpecReDomainSupQueryResult = this.querySpecMain(param);
        if (null != rsSpecReDomainSupQueryResult && ListUtil.isNotEmpty(rsSpecReDomainSupQueryResult.getList())
                && this.hasOtherSpec(rsSpecReDomainSupQueryResult.getList(), rsSpecDomain.getSpecId())) {
            this.logger.error(CODE + ".saveSpec", "rsSpecReDomainSupQueryResult is not null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "同一规格组下规格信息名称不能重复");
        }
        //规格信息名称不能与规格选项名称重复
        param.remove("specName");
        param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        param.put("specOptionName", rsSpecDomain.getSpecName());
        SupQueryResult<RsSpecOptionReDomain> rsSpecOptionReDomainSupQueryResult = this.querySpecOptMain(param);
        if (null != rsSpecOptionReDomainSupQueryResult && ListUtil.isNotEmpty(rsSpecOptionReDomainSupQueryResult.getList())) {
            this.logger.error(CODE + ".saveSpec", "rsSpecOptionReDomainSupQueryResult is not null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "同一规格组下规格信息名称不能与规格选项信息名称重复");
        }
        // The in-use check keys on the stored spec's code and tenant, not the request's values,
        // and asks for page 1 with 1 row because only whether a value exists matters.
        Map<String, Object> pram = new HashMap<>();
        pram.put("specCode", spec.getSpecCode());
        pram.put("tenantCode", spec.getTenantCode());
        pram.put("page", 1);
        pram.put("rows", 1);
        this.makeDefPage(pram);
        SupQueryResult<RsSpecValueReDomain> valueReDomainSupQueryResult = this.rsSpecValueService.querySpecValuePage(pram);
        // The in-use check runs after every name check, so a spec that is both misnamed and in use
        // reports the name error first.
        if (ListUtil.isNotEmpty(valueReDomainSupQueryResult.getList())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "此规格已被使用,无法删除或更改");
        }
        // The domain goes to the service with tenantCode from the request; member and channel
        // fields are not filled in here, unlike saveSpec.
        return this.rsSpecService.updateSpec(rsSpecDomain);
    }

    /**
     * 删除商品规格
     *
     * @param specId
     * @return
     */
    @RequestMapping(value = "deleteSpec.json", name = "删除商品规格")
    @ResponseBody
    public HtmlJsonReBean deleteSpec(HttpServletRequest request, String specId) {
        // Deletion needs the spec id as text; it is parsed with Integer.valueOf both for the
        // lookup and for the final delete.
        if (StringUtils.isBlank(specId)) {
            this.logger.error(CODE + ".deleteSpec", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户信息过期，请重新登陆");
        }
        // The stored spec is dereferenced right away to read its code, before the blank-code and
        // ownership checks.
        RsSpecReDomain specReDomain = this.rsSpecService.getSpec(Integer.valueOf(specId));
        String specCode = specReDomain.getSpecCode();
        if (StringUtils.isBlank(specCode)) {
            this.logger.error(CODE + ".deleteSpec", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Only the creator, matched by user pcode against the stored memberCode, may delete.
        if (!userSession.getUserPcode().equals(specReDomain.getMemberCode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据无权限");
        }
        // Two blocking checks run in order: first any spec value that uses this spec code, then
        // any option that belongs to it. Each returns its own message.
        Map<String, Object> pram = new HashMap<>();
        pram.put("specCode", specReDomain.getSpecCode());
        pram.put("tenantCode", specReDomain.getTenantCode());
        pram.put("page", 1);
        pram.put("rows", 1);
        this.makeDefPage(pram);
        SupQueryResult<RsSpecValueReDomain> valueReDomainSupQueryResult = this.rsSpecValueService.querySpecValuePage(pram);
        if (ListUtil.isNotEmpty(valueReDomainSupQueryResult.getList())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "此规格已被使用,无法删除或更改");
        }
        // A fresh map with the same keys is built for the option query instead of reusing the
        // first one.
        pram = new HashMap<>();
        pram.put("specCode", specReDomain.getSpecCode());
        pram.put("tenantCode", specReDomain.getTenantCode());
        pram.put("page", 1);
        pram.put("rows", 1);
        this.makeDefPage(pram);
        SupQueryResult<RsSpecOptionReDomain> rsSpecOptionReDomainSupQueryResult = this.rsSpecService.querySpecOptionPage(pram);
        if (ListUtil.isNotEmpty(rsSpecOptionReDomainSupQueryResult.getList())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "此规格下有关联的规格值，无法删除");
        }
        // The spec is removed only after both checks have come back empty.
        return this.rsSpecService.deleteSpec(Integer.valueOf(specId));
    }

    /**
     * 商品规格列表
     *
     * @return
     */
    @RequestMapping(value = "querySpecPage.json", name = "商品规格列表(分页)")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecPage(HttpServletRequest request) {
        // Without a logged-in user this list returns null rather than an error bean.
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            return null;
        }
        // assemMapParam builds the query map from the request; if it yields null, the channel
        // filters are skipped and null goes to querySpecMain, which passes it on unchanged.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            // Limits the list to the channel and goods class that BaseInterUtil resolves for the
            // QUA_BUS type from this request.
            param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
            param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        }
        return this.querySpecMain(param);
    }


    /**
     * 商品规格列表
     *
     * @return
     */
    @RequestMapping(value = "querySpecPageForEdit.json", name = "商品规格-二级点编辑")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecPageForEdit(HttpServletRequest request) {
        // Same session check, channel filter and query as querySpecPage; only the route differs.
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            return null;
        }
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
            param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        }
        return this.querySpecMain(param);
    }

    /**
     * 商品规格列表(点击一级规格组)
     *
     * @return
     */
    @RequestMapping(value = "querySpecPageForList.json", name = "商品规格-点击一级规格组")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecPageForList(HttpServletRequest request) {
        // Same body as querySpecPage, mapped to the route used when a top-level group is clicked.
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            return null;
        }
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
            param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        }
        return this.querySpecMain(param);
    }


    /**
     * 商品规格-卡券列表
     *
     * @return
     */
    @RequestMapping(value = "querySpecFromKq.json", name = "商品规格列表-卡券")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecFromKq(HttpServletRequest request) {
        // Unlike querySpecPage, there is no session check and no channel or goods-class filter;
        // only the request's own parameters plus the order and fuzzy flags reach the service.
        Map<String, Object> param = this.assemMapParam(request);
        return this.querySpecMain(param);
    }

    /**
     * 商品规格-福点发布->选择规格
     *
     * @return
     */
    @RequestMapping(value = "querySpecFromFdRel.json", name = "商品规格列表(分页)-福点发布")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecFromFdRel(HttpServletRequest request) {
        // Same unfiltered path as querySpecFromKq, for the route used when choosing specs during
        // this type of publishing.
        Map<String, Object> param = this.assemMapParam(request);
        return this.querySpecMain(param);
    }

    /**
     * 商品规格-虚拟发布->选择规格
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySpecFromXnRel.json", name = "商品规格列表(分页)-虚拟发布")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecFromXnRel(HttpServletRequest request) {
        // Same unfiltered path, for the route used during virtual-goods publishing.
        Map<String, Object> param = this.assemMapParam(request);
        return this.querySpecMain(param);
    }

    /**
     * 商品规格-虚拟编辑->选择规格
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySpecFromXnEdit.json", name = "商品规格列表(分页)-虚拟编辑")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecFromXnEdit(HttpServletRequest request) {
        // Same unfiltered path, for the route used when editing virtual goods.
        Map<String, Object> param = this.assemMapParam(request);
        return this.querySpecMain(param);
    }

    /**
     * 商品规格-福点编辑->选择规格
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySpecFromFdEdit.json", name = "商品规格列表(分页)-福点编辑")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecFromFdEdit(HttpServletRequest request) {
        // Same unfiltered path, for the route used during this type of editing.
        Map<String, Object> param = this.assemMapParam(request);
        return this.querySpecMain(param);
    }

    /**
     * 商品规格-套餐->选择规格
     *
     * @return
     */
    @RequestMapping(value = "querySpecFromTc.json", name = "商品规格列表(分页)-套餐")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecFromTc(HttpServletRequest request) {
        // Same unfiltered path, for the package route.
        Map<String, Object> param = this.assemMapParam(request);
        return this.querySpecMain(param);
    }

    /**
     * 商品规格-套餐编辑->选择规格
     *
     * @return
     */
    @RequestMapping(value = "querySpecFromTcEdit.json", name = "商品规格列表(分页)-套餐编辑")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecFromTcEdit(HttpServletRequest request) {
        // Same unfiltered path, for the package-edit route.
        Map<String, Object> param = this.assemMapParam(request);
        return this.querySpecMain(param);
    }

    /**
     * 商品规格-供应商编辑->选择规格
     *
     * @return
     */
    @RequestMapping(value = "querySpecFromGysEdit.json", name = "商品规格列表(分页)-供应商编辑")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecFromGysEdit(HttpServletRequest request) {
        // Same unfiltered path, for the supplier-edit route.
        Map<String, Object> param = this.assemMapParam(request);
        return this.querySpecMain(param);
    }

    /**
     * 商品规格-平台代发->选择规格
     *
     * @return
     */
    @RequestMapping(value = "querySpecFromRepRel.json", name = "商品规格列表(分页)-平台代发")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecFromRepRel(HttpServletRequest request) {
        // Same unfiltered path, for the platform-dispatch route.
        Map<String, Object> param = this.assemMapParam(request);
        return this.querySpecMain(param);
    }

    /**
     * Shared by all spec list endpoints and by the duplicate checks. It changes the caller's map
     * in place, setting order and fuzzy to true, and passes a null map through without adding
     * either flag.
     */
    private SupQueryResult<RsSpecReDomain> querySpecMain(Map<String, Object> param) {
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return this.rsSpecService.querySpecPage(param);
    }

    /**
     * Unlike querySpecMain, this adds no order or fuzzy flag itself; whatever flags are already in
     * the map are passed on.
     */
    private SupQueryResult<RsSpecOptionReDomain> querySpecOptMain(Map<String, Object> param) {
        return this.rsSpecService.querySpecOptionPage(param);
    }

    /**
     * Returns true at the first entry whose id differs from specId, so it is false only when every
     * entry is the spec being edited or the list is empty. An entry with a null id counts as a
     * different spec, and updateSpec has already checked that specId is not null.
     */
    private boolean hasOtherSpec(List<RsSpecReDomain> list, Integer specId) {
        for (RsSpecReDomain specReDomain : list) {
            if (!specId.equals(specReDomain.getSpecId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The same test as hasOtherSpec, for groups; editSepcGroup passes the stored group's id, not
     * the request's.
     */
    private boolean hasOtherSpecGroup(List<RsSpecGroupReDomain> list, Integer specGroupId) {
        for (RsSpecGroupReDomain specGroupReDomain : list) {
            if (!specGroupId.equals(specGroupReDomain.getSpecGroupId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a code-plus-tenant map for the service lookup; saveSpec and updateSpec treat a null
     * result as "group does not exist".
     */
    public RsSpecGroupReDomain getSpecGroupByCode(String specGroupCode, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("specGroupCode", specGroupCode);
        map.put("tenantCode", tenantCode);
        return this.rsSpecService.getSpecGroupByCode(map);
    }

    /**
     * 添加商品规格组
     *
     * @param rsSpecGroupDomain
     * @return
     */
    @RequestMapping(value = "saveSpecGroup.json", name = "增加商品规格组")
    @ResponseBody
    public HtmlJsonReBean saveSpecGroup(HttpServletRequest request, RsSpecGroupDomain rsSpecGroupDomain) {
        // Group creation checks only for a null object, a blank name and a "/" in the name before
        // the duplicate query.
        if (null == rsSpecGroupDomain) {
            this.logger.error(CODE + ".saveSpecGroup", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (StringUtils.isBlank(rsSpecGroupDomain.getSpecGroupName())) {
            this.logger.error(CODE + ".saveSpecGroup", "getSpecGroupName is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "规格组名称不能为空");
        }
        if (rsSpecGroupDomain.getSpecGroupName().contains("/")) {
            this.logger.error(CODE + ".saveSpecGroup", "specGroupName is error");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "规格组名称不能包含 / ");
        }
        rsSpecGroupDomain.setTenantCode(this.getTenantCode(request));
        // The session is used without a null check when the member code and name are set below.
        UserSession userSession = this.getUserSession(request);
        // The duplicate check scopes the name by channel, goods class and tenant; it calls
        // querySpecGroupPage directly, so no order or fuzzy flags are added.
        Map<String, Object> param = new HashMap<>();
        param.put("specGroupName", rsSpecGroupDomain.getSpecGroupName());
        param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        param.put("tenantCode", this.getTenantCode(request));
        SupQueryResult<RsSpecGroupReDomain> rsSpecGroupReDomainSupQueryResult = this.rsSpecService.querySpecGroupPage(param);
        // Any matching group blocks creation; there is no own record to exclude yet.
        if (null != rsSpecGroupReDomainSupQueryResult && ListUtil.isNotEmpty(rsSpecGroupReDomainSupQueryResult.getList())) {
            this.logger.error(CODE + ".saveSpec", "rsSpecGroupReDomainSupQueryResult is not null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "规格组信息名称不能重复");
        }
        // Member code must be set before makeChannel, which returns early when it is blank.
        rsSpecGroupDomain.setMemberCode(userSession.getUserPcode());
        rsSpecGroupDomain.setMemberName(userSession.getMerberCompname());
        // goodsClass is set from the request first; makeChannel replaces it with the cached
        // channel's goodsClass when a channel is found, so the request value is kept only when the
        // cache has no channel.
        rsSpecGroupDomain.setGoodsClass(BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        this.makeChannel(request, rsSpecGroupDomain);
        return this.rsSpecService.saveSpecGroup(rsSpecGroupDomain);
    }

    /**
     * 从缓存里取出渠道的信息
     *
     * @param rsSpecGroupDomain
     */
    private void makeChannel(HttpServletRequest request, RsSpecGroupDomain rsSpecGroupDomain) {
        // Leaves the domain unchanged when either argument is null, when the member code is blank,
        // or when neither cache entry exists.
        if (null == rsSpecGroupDomain || null == request) {
            return;
        }
        String memberCode = rsSpecGroupDomain.getMemberCode();
        if (StringUtils.isBlank(memberCode)) {
            return;
        }
        String tenantCode = this.getTenantCode(request);
        //先按类型0取渠道，取不到再按类型2取
        DisChannelDomain disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-0-" + tenantCode, DisChannelDomain.class);
        if (null == disChannel) {
            disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-2-" + tenantCode, DisChannelDomain.class);
            if (null == disChannel) {
                return;
            }
        }
        // Overwrites channel code, channel name and goods class together, all from the same cached
        // channel.
        rsSpecGroupDomain.setChannelCode(disChannel.getChannelCode());
        rsSpecGroupDomain.setChannelName(disChannel.getChannelName());
        rsSpecGroupDomain.setGoodsClass(disChannel.getGoodsClass());
    }

    /**
     * 从缓存里取出渠道的信息
     *
     * @param rsSpecDomain
     */
    private void makeChannelSpec(HttpServletRequest request, RsSpecDomain rsSpecDomain) {
        // Works the same way as makeChannel, but fills in an RsSpecDomain; saveSpec calls it after
        // setting the member code.
        if (null == rsSpecDomain || null == request) {
            return;
        }
        String memberCode = rsSpecDomain.getMemberCode();
        if (StringUtils.isBlank(memberCode)) {
            return;
        }
        String tenantCode = this.getTenantCode(request);
        //先按类型0取渠道，取不到再按类型2取
        DisChannelDomain disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-0-" + tenantCode, DisChannelDomain.class);
        if (null == disChannel) {
            disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-2-" + tenantCode, DisChannelDomain.class);
            if (null == disChannel) {
                return;
            }
        }
        rsSpecDomain.setChannelCode(disChannel.getChannelCode());
        rsSpecDomain.setChannelName(disChannel.getChannelName());
        rsSpecDomain.setGoodsClass(disChannel.getGoodsClass());
    }

    /**
     * 获取商品规格组信息
     *
     * @param specGroupId
     * @return
     */
    @RequestMapping(value = "getSepcGroup.json", name = "获取商品规格组信息")
    @ResponseBody
    public RsSpecGroupDomain getSepcGroup(String specGroupId) {
        // Like getSpec, a blank id returns null and the id must parse as an integer.
        if (StringUtils.isBlank(specGroupId)) {
            this.logger.error(CODE + ".getSepcGroup", "param is null");
            return null;
        }
        return this.rsSpecService.getSpecGroup(Integer.valueOf(specGroupId));
    }

    /**
     * 编辑商品规格组
     *
     * @param rsSpecGroupDomain
     * @return
     */
    @RequestMapping(value = "editSepcGroup.json", name = "编辑商品规格组")
    @ResponseBody
    public HtmlJsonReBean editSepcGroup(HttpServletRequest request, RsSpecGroupDomain rsSpecGroupDomain) {
        // The name from the request is not checked for blank or "/" here, unlike saveSpecGroup;
        // only the object itself must be non-null.
        if (null == rsSpecGroupDomain) {
            this.logger.error(CODE + ".editSepcGroup", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户信息过期，请重新登陆");
        }
        // The stored group is loaded by the request's id, and ownership compares its memberCode
        // with the session's user pcode.
        RsSpecGroupReDomain specGroup = this.rsSpecService.getSpecGroup(rsSpecGroupDomain.getSpecGroupId());
        if (null == specGroup || !userSession.getUserPcode().equals(specGroup.getMemberCode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据为空或无权限");
        }
        rsSpecGroupDomain.setTenantCode(this.getTenantCode(request));
        // A blank or whitespace-only pntreeCode from the form is passed to the service as null
        // instead of as the blank string.
        if (StringUtils.isBlank(rsSpecGroupDomain.getPntreeCode())) {
            rsSpecGroupDomain.setPntreeCode(null);
        }
        // The duplicate query uses the new name from the request, scoped by the request's channel,
        // goods class and tenant.
        Map<String, Object> param = new HashMap<>();
        param.put("specGroupName", rsSpecGroupDomain.getSpecGroupName());
        param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        param.put("tenantCode", this.getTenantCode(request));
        SupQueryResult<RsSpecGroupReDomain> rsSpecGroupReDomainSupQueryResult = this.rsSpecService.querySpecGroupPage(param);
        // hasOtherSpecGroup uses the stored group's id, so keeping a group's current name passes,
        // while taking another group's name is rejected.
        if (null != rsSpecGroupReDomainSupQueryResult && ListUtil.isNotEmpty(rsSpecGroupReDomainSupQueryResult.getList())
                && this.hasOtherSpecGroup(rsSpecGroupReDomainSupQueryResult.getList(), specGroup.getSpecGroupId())) {
            this.logger.error(CODE + ".saveSpec", "rsSpecGroupReDomainSupQueryResult is not null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "规格组信息名称不能重复");
        }
        return this.rsSpecService.updateSpecGroup(rsSpecGroupDomain);
    }

    /**
     * 删除商品规格组
     *
     * @param specGroupId
     * @return
     */
    @RequestMapping(value = "deleteSpecGroup.json", name = "删除商品规格组")
    @ResponseBody
    public HtmlJsonReBean deleteSpecGroup(HttpServletRequest request, String specGroupId) {
        // Deleting a group follows the same pattern as deleteSpec: parse the id, check the
        // session, load the stored record, check ownership, then test whether it is in use.
        if (StringUtils.isBlank(specGroupId)) {
            this.logger.error(CODE + ".deleteSpecGroup", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户信息过期，请重新登陆");
        }
        RsSpecGroupReDomain specGroup = this.rsSpecService.getSpecGroup(Integer.valueOf(specGroupId));
        String specGroupCode = specGroup.getSpecGroupCode();
        if (StringUtils.isBlank(specGroupCode)) {
            this.logger.error(CODE + ".deleteSpecGroup", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (!userSession.getUserPcode().equals(specGroup.getMemberCode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据无权限");
        }
        // One row is enough: the query only has to show whether any spec still belongs to this
        // group code in the current tenant.
        Map<String, Object> param = new HashMap<>();
        param.put("specGroupCode", specGroupCode);
        param.put("tenantCode", this.getTenantCode(request));
        param.put("rows", 1);
        param.put("page", 1);
        this.makeDefPage(param);
        // querySpecPage is called directly, so this existence query carries no order or fuzzy
        // flags.
        SupQueryResult<RsSpecReDomain> specReDomainSupQueryResult = this.rsSpecService.querySpecPage(param);
        // Deletion requires both a blank pntreeCode and no specs in the group; otherwise it
        // returns "in use". A group with pntreeCode "P01" is refused even when it has no specs.
        if (!StringUtils.isNotBlank(specGroup.getPntreeCode())
                && (null == specReDomainSupQueryResult.getList() || specReDomainSupQueryResult.getList().size() <= 0)) {
            return this.rsSpecService.deleteSpecGroup(Integer.valueOf(specGroupId));
        }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格使用中");
    }


    /**
     * 商品规格组列表
     *
     * @return
     */
    @RequestMapping(value = "listSpecGroupQuery.json", name = "检索规格组列表")
    @ResponseBody
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroupQuery(HttpServletRequest request) {
        // Group list with a session check and the QUA_BUS channel and goods-class filters, sent
        // through listSpecGroupMain.
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            return null;
        }
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
            param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        }
        return this.listSpecGroupMain(param);
    }

    /**
     * 商品规格组列表（进入页面）
     *
     * @return
     */
    @RequestMapping(value = "listSpecGroupQueryForDetail.json", name = "商品规格-进入页面")
    @ResponseBody
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroupQueryForDetail(HttpServletRequest request) {
        // Applies the channel filters like listSpecGroupQuery but skips the session check.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
            param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        }
        return this.listSpecGroupMain(param);
    }


    /**
     * 商品规格组列表
     *
     * @return
     */
    @RequestMapping(value = "listSpecGroupQueryForEdit.json", name = "商品规格-一级点编辑")
    @ResponseBody
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroupQueryForEdit(HttpServletRequest request) {
        // Same body as listSpecGroupQuery, mapped to the route for editing a top-level group.
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            return null;
        }
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
            param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        }
        return this.listSpecGroupMain(param);
    }

    /**
     * 商品规格组列表-卡券
     *
     * @return
     */
    @RequestMapping(value = "listSpecGroupQueryFromKq.json", name = "检索规格组列表-卡券")
    @ResponseBody
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroupQueryFromKq(HttpServletRequest request) {
        // No session check and no channel filter: only the request's parameters plus order and
        // fuzzy reach the service.
        Map<String, Object> param = this.assemMapParam(request);
        return this.listSpecGroupMain(param);
    }

    /**
     * 检索规格组列表-福点发布
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroupFromFdRel.json", name = "检索规格组列表-福点发布")
    @ResponseBody
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroupFromFdRel(HttpServletRequest request) {
        // Same unfiltered path as listSpecGroupQueryFromKq, for the route used during this type of
        // publishing.
        Map<String, Object> param = this.assemMapParam(request);
        return this.listSpecGroupMain(param);
    }

    /**
     * 检索规格组列表-虚拟发布
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroupFromXnRel.json", name = "检索规格组列表-虚拟发布")
    @ResponseBody
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroupFromXnRel(HttpServletRequest request) {
        // Same unfiltered path, for the virtual-publish route.
        Map<String, Object> param = this.assemMapParam(request);
        return this.listSpecGroupMain(param);
    }

    /**
     * 检索规格组列表-虚拟编辑
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroupFromXnEdit.json", name = "检索规格组列表-虚拟编辑")
    @ResponseBody
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroupFromXnEdit(HttpServletRequest request) {
        // Same unfiltered path, for the virtual-edit route.
        Map<String, Object> param = this.assemMapParam(request);
        return this.listSpecGroupMain(param);
    }

    /**
     * 检索规格组列表-福点编辑
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroupFromFdEdit.json", name = "检索规格组列表-福点编辑")
    @ResponseBody
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroupFromFdEdit(HttpServletRequest request) {
        // Same unfiltered path, for the route used during this type of editing.
        Map<String, Object> param = this.assemMapParam(request);
        return this.listSpecGroupMain(param);
    }

    /**
     * 检索规格组列表-套餐
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroupFromTc.json", name = "检索规格组列表-套餐")
    @ResponseBody
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroupFromTc(HttpServletRequest request) {
        // Same unfiltered path, for the package route.
        Map<String, Object> param = this.assemMapParam(request);
        return this.listSpecGroupMain(param);
    }

    /**
     * 检索规格组列表-套餐编辑
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroupFromTcEdit.json", name = "检索规格组列表-套餐编辑")
    @ResponseBody
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroupFromTcEdit(HttpServletRequest request) {
        // Same unfiltered path, for the package-edit route.
        Map<String, Object> param = this.assemMapParam(request);
        return this.listSpecGroupMain(param);
    }

    /**
     * 检索规格组列表-供应商
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroFromGysEdit.json", name = "检索规格组列表-供应商编辑")
    @ResponseBody
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroFromGysEdit(HttpServletRequest request) {
        // Same unfiltered path, for the supplier-edit route.
        Map<String, Object> param = this.assemMapParam(request);
        return this.listSpecGroupMain(param);
    }

    /**
     * 检索规格组列表-平台代发
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroFromRepRel.json", name = "检索规格组列表-平台代发")
    @ResponseBody
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroFromRepRel(HttpServletRequest request) {
        // Same unfiltered path, for the platform-dispatch route.
        Map<String, Object> param = this.assemMapParam(request);
        return this.listSpecGroupMain(param);
    }


    /**
     * The group counterpart of querySpecMain: it sets order and fuzzy to true in the caller's map,
     * and a null map is passed on as is.
     */
    private SupQueryResult<RsSpecGroupReDomain> listSpecGroupMain(Map<String, Object> param) {
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return this.rsSpecService.querySpecGroupPage(param);
    }

    /**
     * 商品规格组列表（商品类型）
     *
     * @return
     */
    @RequestMapping(value = "listSpecGroupQueryFromPntree.json", name = "检索规格组列表 - 商品类型")
    @ResponseBody
    public List<RsSpecGroupReDomain> listSpecGroupQueryFromPntree(HttpServletRequest request, String specGroupCode) {
        // Builds its own map from tenant, channel and goods class, so paging or search parameters
        // in the request are ignored, and order and fuzzy are not set.
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            return null;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", this.getTenantCode(request));
        param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        SupQueryResult<RsSpecGroupReDomain> supQueryResult = this.rsSpecService.querySpecGroupPage(param);
        // A null or empty service result returns null, not an empty list; a non-empty result that
        // the filter reduces to nothing returns an empty list.
        if (null != supQueryResult && null != supQueryResult.getList() && supQueryResult.getList().size() > 0) {
            List<RsSpecGroupReDomain> resultList = new ArrayList<>();
            for (RsSpecGroupReDomain rsSpecGroupReDomain : supQueryResult.getList()) {
                // Keeps groups not linked to any product type (null or "" pntreeCode) plus the
                // group whose code equals specGroupCode, so the group currently chosen stays in
                // the list. A whitespace-only pntreeCode counts as linked, and a null
                // specGroupCode matches no group.
                if (null == rsSpecGroupReDomain.getPntreeCode() || "".equals(rsSpecGroupReDomain.getPntreeCode())
                        || rsSpecGroupReDomain.getSpecGroupCode().equals(specGroupCode)) {
                    resultList.add(rsSpecGroupReDomain);
                }
            }
            return resultList;
        }
        return null;
    }

    /**
     * 商品规格组列表（商品类型-点击新增）
     *
     * @return
     */
    @RequestMapping(value = "listSpecGroupQueryFromPntreeForAdd.json", name = "商品类型-点击新增")
    @ResponseBody
    public List<RsSpecGroupReDomain> listSpecGroupQueryFromPntreeForAdd(HttpServletRequest request, String specGroupCode) {
        // Same query and filter as listSpecGroupQueryFromPntree, but without the session check.
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", this.getTenantCode(request));
        param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        SupQueryResult<RsSpecGroupReDomain> supQueryResult = this.rsSpecService.querySpecGroupPage(param);
        if (null != supQueryResult && null != supQueryResult.getList() && supQueryResult.getList().size() > 0) {
            List<RsSpecGroupReDomain> resultList = new ArrayList<>();
            for (RsSpecGroupReDomain rsSpecGroupReDomain : supQueryResult.getList()) {
                if (null == rsSpecGroupReDomain.getPntreeCode() || "".equals(rsSpecGroupReDomain.getPntreeCode())
                        || rsSpecGroupReDomain.getSpecGroupCode().equals(specGroupCode)) {
                    resultList.add(rsSpecGroupReDomain);
                }
            }
            return resultList;
        }
        return null;
    }


    /**
     * 商品规格组列表（商品类型-点击编辑）
     *
     * @return
     */
    @RequestMapping(value = "listSpecGroupQueryFromPntreeForEdit.json", name = "商品类型-点击编辑")
    @ResponseBody
    public List<RsSpecGroupReDomain> listSpecGroupQueryFromPntreeForEdit(HttpServletRequest request, String specGroupCode) {
        // Same session check, query and filter as listSpecGroupQueryFromPntree, under the route
        // used for editing.
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            return null;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", this.getTenantCode(request));
        param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        SupQueryResult<RsSpecGroupReDomain> supQueryResult = this.rsSpecService.querySpecGroupPage(param);
        if (null != supQueryResult && null != supQueryResult.getList() && supQueryResult.getList().size() > 0) {
            List<RsSpecGroupReDomain> resultList = new ArrayList<>();
            for (RsSpecGroupReDomain rsSpecGroupReDomain : supQueryResult.getList()) {
                if (null == rsSpecGroupReDomain.getPntreeCode() || "".equals(rsSpecGroupReDomain.getPntreeCode())
                        || rsSpecGroupReDomain.getSpecGroupCode().equals(specGroupCode)) {
                    resultList.add(rsSpecGroupReDomain);
                }
            }
            return resultList;
        }
        return null;
    }

    /**
     * 检索规格组列表 - 已经关联商品类型的规格
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySpeGroRelFromPntree.json", name = "检索规格组列表 - 已经关联商品类型的规格")
    @ResponseBody
    public List<RsSpecGroupReDomain> querySpeGroTraFromPntree(HttpServletRequest request) {
        // The reverse filter of the FromPntree endpoints: only groups with a non-empty pntreeCode,
        // that is groups already linked to a product type, are returned, and there is no session
        // check.
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", this.getTenantCode(request));
        param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        SupQueryResult<RsSpecGroupReDomain> supQueryResult = this.rsSpecService.querySpecGroupPage(param);
        if (null != supQueryResult && null != supQueryResult.getList() && supQueryResult.getList().size() > 0) {
            List<RsSpecGroupReDomain> resultList = new ArrayList<>();
            for (RsSpecGroupReDomain rsSpecGroupReDomain : supQueryResult.getList()) {
                // Whitespace-only codes pass this test, because only null and the exact empty
                // string are excluded.
                if (null != rsSpecGroupReDomain.getPntreeCode() && !"".equals(rsSpecGroupReDomain.getPntreeCode())) {
                    resultList.add(rsSpecGroupReDomain);
                }
            }
            return resultList;
        }
        return null;
    }

    /**
     * 检索规格组列表 - 点击编辑点保存
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySpeGroRelFromPntreeForEditSave.json", name = "商品类型-编辑点保存")
    @ResponseBody
    public List<RsSpecGroupReDomain> querySpeGroRelFromPntreeForEditSave(HttpServletRequest request) {
        // Same query and linked-only filter as querySpeGroTraFromPntree, under the route for
        // saving after an edit.
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", this.getTenantCode(request));
        param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        SupQueryResult<RsSpecGroupReDomain> supQueryResult = this.rsSpecService.querySpecGroupPage(param);
        if (null != supQueryResult && null != supQueryResult.getList() && supQueryResult.getList().size() > 0) {
            List<RsSpecGroupReDomain> resultList = new ArrayList<>();
            for (RsSpecGroupReDomain rsSpecGroupReDomain : supQueryResult.getList()) {
                if (null != rsSpecGroupReDomain.getPntreeCode() && !"".equals(rsSpecGroupReDomain.getPntreeCode())) {
                    resultList.add(rsSpecGroupReDomain);
                }
            }
            return resultList;
        }
        return null;
    }

    /**
     * 检索规格组列表 - 进入页面
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySpeGroRelFromPntreeForList.json", name = "商品类型-进入页面")
    @ResponseBody
    public List<RsSpecGroupReDomain> querySpeGroRelFromPntreeForList(HttpServletRequest request) {
        // Same linked-only list, under the route used when the product-type page opens.
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", this.getTenantCode(request));
        param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        SupQueryResult<RsSpecGroupReDomain> supQueryResult = this.rsSpecService.querySpecGroupPage(param);
        if (null != supQueryResult && null != supQueryResult.getList() && supQueryResult.getList().size() > 0) {
            List<RsSpecGroupReDomain> resultList = new ArrayList<>();
            for (RsSpecGroupReDomain rsSpecGroupReDomain : supQueryResult.getList()) {
                if (null != rsSpecGroupReDomain.getPntreeCode() && !"".equals(rsSpecGroupReDomain.getPntreeCode())) {
                    resultList.add(rsSpecGroupReDomain);
                }
            }
            return resultList;
        }
        return null;
    }

    /**
     * 检索规格组列表 - 点击新增保存
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySpeGroRelFromPntreeForSave.json", name = "商品类型-新增保存")
    @ResponseBody
    public List<RsSpecGroupReDomain> querySpeGroRelFromPntreeForSave(HttpServletRequest request) {
        // Same linked-only list, under the route for saving a new item.
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", this.getTenantCode(request));
        param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        SupQueryResult<RsSpecGroupReDomain> supQueryResult = this.rsSpecService.querySpecGroupPage(param);
        if (null != supQueryResult && null != supQueryResult.getList() && supQueryResult.getList().size() > 0) {
            List<RsSpecGroupReDomain> resultList = new ArrayList<>();
            for (RsSpecGroupReDomain rsSpecGroupReDomain : supQueryResult.getList()) {
                if (null != rsSpecGroupReDomain.getPntreeCode() && !"".equals(rsSpecGroupReDomain.getPntreeCode())) {
                    resultList.add(rsSpecGroupReDomain);
                }
            }
            return resultList;
        }
        return null;
    }

    /**
     * 根据分类code 和 tenantCode 查询规格和规格值返回规格信息
     */
    @RequestMapping(value = "querySpecByClasstreeCodeFromConsumer.json", name = "根据分类code查询规格信息-C端")
    @ResponseBody
    public HtmlJsonReBean querySpecByClasstreeCodeFromConsumer(HttpServletRequest request, String classtreeCode) {
        // Both class-tree routes share fetchSpecByClasstreeCode; this one is the consumer-side
        // route.
        return this.fetchSpecByClasstreeCode(request, classtreeCode);
    }

    /**
     * 根据分类code 和 tenantCode 查询规格和规格值返回规格信息
     */
    @RequestMapping(value = "querySpecByClasstreeCode.json", name = "根据分类code查询规格信息")
    @ResponseBody
    public HtmlJsonReBean querySpecByClasstreeCode(HttpServletRequest request, String classtreeCode) {
        // Same lookup as the consumer route, under its own mapping.
        return this.fetchSpecByClasstreeCode(request, classtreeCode);
    }

    /**
     * Resolves class tree code to pntreeCode, pntreeCode to spec groups, the first group to its
     * specs, and each spec to its options, then returns the group list with the first group's spec
     * list filled in.
     */
    public HtmlJsonReBean fetchSpecByClasstreeCode(HttpServletRequest request, String classtreeCode) {
        // A blank code, an unknown class tree or no linked groups all produce a default
        // HtmlJsonReBean rather than an ERRORCODE bean.
        if (StringUtils.isBlank(classtreeCode)) {
            this.logger.error(CODE + ".querySpecByClasstreeCode", "param is null");
            return new HtmlJsonReBean();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("classtreeCode", classtreeCode);
        map.put("tenantCode", this.getTenantCode(request));
        RsClasstreeReDomain rsClasstreeReDomain = this.rsClasstreeService.getClasstreeByCode(map);
        if (null == rsClasstreeReDomain) {
            return new HtmlJsonReBean();
        }

        // The class tree's pntreeCode is the link to spec groups; groups are found by it within
        // the current tenant.
        Map<String, Object> pntreeParam = new HashMap<>();
        pntreeParam.put("pntreeCode", rsClasstreeReDomain.getPntreeCode());
        pntreeParam.put("tenantCode", this.getTenantCode(request));
        List<RsSpecGroupReDomain> rsSpecGroupReDomains = this.rsSpecService.getSpecGroupByPntree(pntreeParam);
        if (null != rsSpecGroupReDomains && rsSpecGroupReDomains.size() > 0) {
            Map<String, Object> specParam = new HashMap<>();
            // Only the group at index 0 is expanded; any further groups are still returned in the
            // list but without a spec list set here.
            specParam.put("specGroupCode", rsSpecGroupReDomains.get(0).getSpecGroupCode());
            specParam.put("tenantCode", this.getTenantCode(request));
            // querySpecPage is called directly, so no order or fuzzy flags are added and no paging
            // keys are set in specParam.
            SupQueryResult<RsSpecReDomain> rsSpecReDomainSupQueryResult = this.rsSpecService.querySpecPage(specParam);
            List<RsSpecDomain> specDomainList = new ArrayList<>();
            List<RsSpecOptionDomain> specOptionDomains = new ArrayList<>();
            // Iterating as RsSpecDomain compiles because RsSpecReDomain is assignable to it, so
            // each element is the same object the service returned.
            for (RsSpecDomain specDomain : rsSpecReDomainSupQueryResult.getList()) {
                Map<String, Object> specOtParam = new HashMap<>();
                specOtParam.put("specCode", specDomain.getSpecCode());
                specOtParam.put("tenantCode", this.getTenantCode(request));
                SupQueryResult<RsSpecOptionReDomain> specOptionReDomainSupQueryResult = this.rsSpecService.querySpecOptionPage(specOtParam);

                // A spec is kept only when its option query returns a non-null result whose
                // getRows is non-empty; specs without options are left out of the group's spec
                // list.
                if (null != specOptionReDomainSupQueryResult && null != specOptionReDomainSupQueryResult.getRows() && !specOptionReDomainSupQueryResult.getRows().isEmpty()) {
                    // Each kept spec gets a new list from transformation, so no two specs share
                    // the same option list.
                    specOptionDomains = this.transformation(specOptionReDomainSupQueryResult.getList());
                    specDomain.setSpecOptionList(specOptionDomains);
                    specDomainList.add(specDomain);
                }
            }

            // Attaches the collected specs to the first group, which is the same object inside the
            // list that is returned.
            rsSpecGroupReDomains.get(0).setSpecList(specDomainList);
            return new HtmlJsonReBean(rsSpecGroupReDomains);
        }
        return new HtmlJsonReBean();
    }

    /**
     * Copies the option objects into a new list typed by the parent class; the elements are the
     * same objects, only the list's element type changes.
     */
    public List<RsSpecOptionDomain> transformation(List<RsSpecOptionReDomain> list) {
        List<RsSpecOptionDomain> result = new ArrayList<>();
        for (RsSpecOptionDomain specOptionDomain : list) {
            result.add(specOptionDomain);
        }
        return result;
    }
}
