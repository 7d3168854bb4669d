/*
 * Serves JSON endpoints under /web/dis/dgoods that create, read, update and delete channel
 * goods-publishing settings (dgoods records) and their scope-list entries, with storage left to
 * the injected services. Many endpoints come in sale, store, direct-sales and service variants
 * that differ only in where the tenant code comes from. They all pass through a few private
 * helpers: fetchDgoodsByChannel, saveDgoodsMain, saveDgoodsScoListMain and queryDgoScoLisMain,
 * plus the public makeDgoodsConfRel and makeQueryDgoodsConfRel. Scope-list saves resolve each
 * entry's channel with makeSpoc and copy the dgoods code and member fields from that channel's
 * dgoods record. The main batch save skips duplicates and holds a cache-backed lock under one
 * fixed key for the whole batch. Export endpoints feed the inherited export helpers, and
 * makeExcelData and coverOrderStateStr shape the exported rows.
 */
package cn.com.qj.bff.controller.dis;

import cn.com.qj.bff.controller.promotion.ExcelExportTemplate;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsReDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsScopelistDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsScopelistReDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsuplistFileReDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsuplistReDomain;
import cn.com.qj.bff.domain.um.UmGroupListReDomain;
import cn.com.qj.bff.service.dis.DisChannelService;
import cn.com.qj.bff.service.dis.DisDgoodsService;
import cn.com.qj.bff.service.dis.DisDgoodsuplistService;
import cn.com.qj.bff.service.um.UmGroupService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.core.JsonReBean;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ImageUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <pre>
 * 功能说明：渠道定义
 * </pre>
 */
@Controller
@RequestMapping(value = "/web/dis/dgoods", name = "渠道定义")
public class DgoodsCon extends SpringmvnNewController {

    /**
     * Prefix for every log tag in this controller; each logger call appends the method name to it,
     * so log lines can be grouped by endpoint.
     */
    private static String CODE = "dis.dgoods.con";

    /**
     * Main store for dgoods records and their scope-list entries; most endpoints end in a call to
     * this service.
     */
    @Autowired
    private DisDgoodsService disDgoodsService;

    /**
     * Used to find the channel that belongs to a member and to resolve a channel by name in
     * makeSpoc.
     */
    @Autowired
    private DisChannelService disChannelService;

    /**
     * Saves and reads the up-list and up-list file records kept beside a dgoods setting in the
     * conf-rel endpoints.
     */
    @Autowired
    private DisDgoodsuplistService disDgoodsuplistService;

    /**
     * Supplies a group's member list for group publishing in saveDgoodsScopeListGroup.
     */
    @Autowired
    private UmGroupService umGroupService;

    /**
     * Gives the base controller the context name it asks for.
     */
    @Override
    protected String getContext() {
        return "dgoods";
    }

    /**
     * 根据渠道获取渠道定义信息
     *
     * @param request
     * @param channelCode
     * @return
     */
    @RequestMapping(value = "getDgoodsByChannelId.json", name = "根据渠道获取渠道定义信息")
    @ResponseBody
    public DisDgoodsReDomain getDgoodsByChannelId(HttpServletRequest request, String channelCode) {
        // A blank channel code ends the call with a null body rather than an error bean, so
        // callers must treat an empty response as "not found or bad input".
        if (StringUtils.isBlank(channelCode)) {
            logger.error(CODE + ".getDgoodsByChannelId", "param is null");
            return null;
        }
        // The tenant comes from the current request or session, and the result is the first dgoods
        // record stored for that channel, or null.
        return fetchDgoodsByChannel(getTenantCode(request), channelCode);
    }

    /**
     * 根据销售渠道获取渠道定义信息
     *
     * @param request
     * @param channelCode
     * @return
     */
    @RequestMapping(value = "getDgoodsByChannelIdSale.json", name = "根据销售渠道获取渠道定义信息")
    @ResponseBody
    public DisDgoodsReDomain getDgoodsByChannelIdSale(HttpServletRequest request, String channelCode) {
        // Same checks and lookup as getDgoodsByChannelId; the log tag also reuses that method's
        // name.
        if (StringUtils.isBlank(channelCode)) {
            logger.error(CODE + ".getDgoodsByChannelId", "param is null");
            return null;
        }
        // Delegates to the shared lookup with the session tenant.
        return fetchDgoodsByChannel(getTenantCode(request), channelCode);
    }

    /**
     * 根据门店渠道获取渠道定义信息
     *
     * @param request
     * @param channelCode
     * @return
     */
    @RequestMapping(value = "getDgoodsByChannelIdStore.json", name = "根据门店渠道获取渠道定义信息")
    @ResponseBody
    public DisDgoodsReDomain getDgoodsByChannelIdStore(HttpServletRequest request, String channelCode) {
        // Identical guard to the other channel lookups; the store variant adds no filter of its
        // own.
        if (StringUtils.isBlank(channelCode)) {
            logger.error(CODE + ".getDgoodsByChannelId", "param is null");
            return null;
        }
        // Same shared lookup; the result does not depend on the store or sale path taken.
        return fetchDgoodsByChannel(getTenantCode(request), channelCode);
    }

    /**
     * 根据会员所属渠道获取渠道商品范围定义明细
     */
    @RequestMapping(value = "queryDgoScolisByCodeFromRepRel.json", name = "获取渠道商品范围定义明细-平台代发")
    @ResponseBody
    public List<DisDgoodsScopelistReDomain> queryDgoScolisByCodeFromRepRel(HttpServletRequest request) {
        // Member and tenant are read straight from request parameters, not from the session as
        // queryDgoScolisByCode does, so the caller chooses the tenant.
        String memberCode = request.getParameter("memberCode");
        String tenantCode = request.getParameter("tenantCode");
        // Both values are required; if either is blank the call returns null before any service
        // call.
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(CODE + ".queryDgoScolisByCode", "参数缺失");
            return null;
        }
        // Step one of a three-step chain, member to channel to dgoods to scope list. The key name
        // "memberCcode" is passed exactly as written.
        SupQueryResult<DisChannelReDomain> supQueryResult = disChannelService.queryChannelPage(getQueryMapParam("memberCcode,tenantCode", memberCode, tenantCode));
        // A null result or an empty page returns null, so "no channel" and "bad input" both look
        // the same to the caller.
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            logger.error(CODE + ".queryDgoScolisByCode", "无渠道");
            return null;
        }
        // If a member has several channels, only the first one returned is used.
        DisChannelReDomain disChannelReDomain = supQueryResult.getList().get(0);
        // Step two looks up the dgoods setting for that channel within the same tenant.
        SupQueryResult<DisDgoodsReDomain> supQueryResult1 = disDgoodsService.queryDgoodsPage(getQueryMapParam("channelCode,tenantCode", disChannelReDomain.getChannelCode(), tenantCode));
        if (null == supQueryResult1 || ListUtil.isEmpty(supQueryResult1.getList())) {
            logger.error(CODE + ".queryDgoScolisByCode", "无商品发布设置");
            return null;
        }
        // Again only the first dgoods record is used; its dgoodsCode keys the scope-list query.
        DisDgoodsReDomain disDgoodsReDomain = supQueryResult1.getList().get(0);
        // Step three fetches the scope entries for that dgoods code.
        SupQueryResult<DisDgoodsScopelistReDomain> supQueryResult2 = disDgoodsService.queryDgoodsScopelistPage(getQueryMapParam("dgoodsCode,tenantCode", disDgoodsReDomain.getDgoodsCode(), tenantCode));
        if (null == supQueryResult2 || ListUtil.isEmpty(supQueryResult2.getList())) {
            logger.error(CODE + ".queryDgoScolisByCode", "渠道商品范围未定义");
            return null;
        }
        // Returns the whole first page the service gives back, not a filtered subset.
        return supQueryResult2.getList();
    }

    /**
     * 根据当前商户所属渠道获取渠道商品范围定义明细
     */
    @RequestMapping(value = "queryDgoScolisByCode.json", name = "获取渠道商品范围定义明细-运营中台发布")
    @ResponseBody
    public List<DisDgoodsScopelistReDomain> queryDgoScolisByCode(HttpServletRequest request) {
        // The logged-in merchant code stands in for the member code, so this variant can only read
        // the caller's own channel.
        String memberCode = getMerchantCode(request);
        String tenantCode = getTenantCode(request);
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(CODE + ".queryDgoScolisByCode", "参数缺失");
            return null;
        }
        // Same three-step chain as queryDgoScolisByCodeFromRepRel, with the session tenant.
        SupQueryResult<DisChannelReDomain> supQueryResult = disChannelService.queryChannelPage(getQueryMapParam("memberCcode,tenantCode", memberCode, tenantCode));
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            logger.error(CODE + ".queryDgoScolisByCode", "无渠道");
            return null;
        }
        // Only the first matching channel is used.
        DisChannelReDomain disChannelReDomain = supQueryResult.getList().get(0);
        SupQueryResult<DisDgoodsReDomain> supQueryResult1 = disDgoodsService.queryDgoodsPage(getQueryMapParam("channelCode,tenantCode", disChannelReDomain.getChannelCode(), tenantCode));
        if (null == supQueryResult1 || ListUtil.isEmpty(supQueryResult1.getList())) {
            logger.error(CODE + ".queryDgoScolisByCode", "无商品发布设置");
            return null;
        }
        // Only the first dgoods record of that channel is used.
        DisDgoodsReDomain disDgoodsReDomain = supQueryResult1.getList().get(0);
        SupQueryResult<DisDgoodsScopelistReDomain> supQueryResult2 = disDgoodsService.queryDgoodsScopelistPage(getQueryMapParam("dgoodsCode,tenantCode", disDgoodsReDomain.getDgoodsCode(), tenantCode));
        if (null == supQueryResult2 || ListUtil.isEmpty(supQueryResult2.getList())) {
            logger.error(CODE + ".queryDgoScolisByCode", "渠道商品范围未定义");
            return null;
        }
        // Empty or missing scope lists return null at the step above, never an empty list.
        return supQueryResult2.getList();
    }

    /**
     * 根据渠道获取渠道定义信息
     * 技术中台使用
     *
     * @param request
     * @param channelCode
     * @return
     */
    @RequestMapping(value = "getDgoodsByChaIdBySer.json", name = "根据渠道获取渠道定义信息 - 技术中台")
    @ResponseBody
    public DisDgoodsReDomain getDgoodsByChaIdBySer(HttpServletRequest request, String channelCode) {
        if (StringUtils.isBlank(channelCode)) {
            logger.error(CODE + ".getDgoodsByChaIdBySer", "param is null");
            return null;
        }
        // A tenantCode request parameter overrides the session tenant. Only a missing parameter
        // (null) falls back, so an empty tenantCode parameter is passed on as an empty string.
        String tenantCode = request.getParameter("tenantCode") == null ? getTenantCode(request) : request.getParameter("tenantCode");

        return fetchDgoodsByChannel(tenantCode, channelCode);
    }

    /**
     * 直销使用
     *
     * @param request
     * @param channelCode
     * @return
     */
    @RequestMapping(value = "getByChannelIdFromZx.json", name = "根据渠道获取渠道定义信息-直销")
    @ResponseBody
    public DisDgoodsReDomain getDgoodsByChannelIdFromZx(HttpServletRequest request, String channelCode) {
        // Direct-sales variant with the same guard; the log tag names the generic method.
        if (StringUtils.isBlank(channelCode)) {
            logger.error(CODE + ".getDgoodsByChannelId", "param is null");
            return null;
        }

        // Uses the session tenant, unlike getDgoodsByChaIdBySer.
        return fetchDgoodsByChannel(getTenantCode(request), channelCode);
    }

    /**
     * 直销使用 - 技术中台使用
     *
     * @param channelCode 渠道编码
     * @return
     */
    @RequestMapping(value = "getByChaIdFromZxBySer.json", name = "根据渠道获取渠道定义信息-直销 - 技术中台")
    @ResponseBody
    public DisDgoodsReDomain getByChaIdFromZxBySer(HttpServletRequest request, String channelCode) {
        // Service-side direct-sales variant; despite the BySer suffix it takes no tenant override.
        if (StringUtils.isBlank(channelCode)) {
            logger.error(CODE + ".getByChaIdFromZxBySer", "param is null");
            return null;
        }
        // Session tenant only.
        return fetchDgoodsByChannel(getTenantCode(request), channelCode);
    }

    /**
     * 根据渠道编码查询渠道定义
     *
     * @param tenantCode
     * @param channelCode
     * @return
     */
    private DisDgoodsReDomain fetchDgoodsByChannel(String tenantCode, String channelCode) {
        // Repeats the caller's blank check so that any direct call from inside this class is also
        // covered.
        if (StringUtils.isBlank(channelCode)) {
            logger.error(CODE + ".fetchDgoodsByChannel", "param is null");
            return null;
        }
        // The tenant is put into the map as given, so a null tenant goes into the query unchanged.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelCode", channelCode);
        // The query is keyed only by tenant and channel; no state or sort filter is added here.
        SupQueryResult<DisDgoodsReDomain> supQueryResult1 = disDgoodsService.queryDgoodsPage(map);
        // Returns the first row when the page has any rows; otherwise returns null.
        if (null != supQueryResult1 && null != supQueryResult1.getList() && supQueryResult1.getList().size() > 0) {
            return supQueryResult1.getList().get(0);
        }
        return null;
    }

    /**
     * 新增渠道定义
     *
     * @param request
     * @param disDgoodsDomain
     * @return
     */
    @RequestMapping(value = "saveDgoods.json", name = "增加渠道定义")
    @ResponseBody
    public HtmlJsonReBean saveDgoods(HttpServletRequest request, DisDgoodsDomain disDgoodsDomain) {
        // A null body gives an error bean with the message "null" instead of a null response.
        if (null == disDgoodsDomain) {
            logger.error(CODE + ".saveDgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The session tenant is used for new records; see saveDgoodsMain for the create and update
        // split.
        return saveDgoodsMain(getTenantCode(request), disDgoodsDomain);
    }

    /**
     * 新增销售渠道定义
     *
     * @param request
     * @param disDgoodsDomain
     * @return
     */
    @RequestMapping(value = "saveDgoodsSale.json", name = "增加销售渠道定义")
    @ResponseBody
    public HtmlJsonReBean saveDgoodsSale(HttpServletRequest request, DisDgoodsDomain disDgoodsDomain) {
        // Sale variant with the same guard as saveDgoods.
        if (null == disDgoodsDomain) {
            logger.error(CODE + ".saveDgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveDgoodsMain(getTenantCode(request), disDgoodsDomain);
    }

    /**
     * 新增门店渠道定义
     *
     * @param request
     * @param disDgoodsDomain
     * @return
     */
    @RequestMapping(value = "saveDgoodsStore.json", name = "增加门店渠道定义")
    @ResponseBody
    public HtmlJsonReBean saveDgoodsStore(HttpServletRequest request, DisDgoodsDomain disDgoodsDomain) {
        // Store variant with the same guard as saveDgoods.
        if (null == disDgoodsDomain) {
            logger.error(CODE + ".saveDgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveDgoodsMain(getTenantCode(request), disDgoodsDomain);
    }

    /**
     * 新增 渠道定义
     * 技术中台使用
     *
     * @param request
     * @param disDgoodsDomain
     * @return
     */
    @RequestMapping(value = "saveDgoodsBySer.json", name = "增加渠道定义 - 技术中台")
    @ResponseBody
    public HtmlJsonReBean saveDgoodsBySer(HttpServletRequest request, DisDgoodsDomain disDgoodsDomain) {
        if (null == disDgoodsDomain) {
            logger.error(CODE + ".saveDgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A tenantCode inside the posted body wins; only a null one falls back to the session
        // tenant.
        String tenantCode = disDgoodsDomain.getTenantCode() == null ? getTenantCode(request) : disDgoodsDomain.getTenantCode();
        return saveDgoodsMain(tenantCode, disDgoodsDomain);
    }

    /**
     * 直销 -  新增渠道定义
     *
     * @param request
     * @param disDgoodsDomain
     * @return
     */
    @RequestMapping(value = "saveDgoodsFromZx.json", name = "增加渠道定义")
    @ResponseBody
    public HtmlJsonReBean saveDgoodsFromZx(HttpServletRequest request, DisDgoodsDomain disDgoodsDomain) {
        // Direct-sales variant; it behaves like saveDgoods.
        if (null == disDgoodsDomain) {
            logger.error(CODE + ".saveDgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveDgoodsMain(getTenantCode(request), disDgoodsDomain);
    }

    /**
     * 直销 -  新增渠道定义
     * 技术中台使用
     *
     * @param request
     * @param disDgoodsDomain
     * @return
     */
    @RequestMapping(value = "saveDgoodsFromZxBySer.json", name = "增加渠道定义 - 直销 - 技术中台")
    @ResponseBody
    public HtmlJsonReBean saveDgoodsFromZxBySer(HttpServletRequest request, DisDgoodsDomain disDgoodsDomain) {
        // Service-side direct-sales variant; unlike saveDgoodsBySer it always uses the session
        // tenant.
        if (null == disDgoodsDomain) {
            logger.error(CODE + ".saveDgoodsFromZxBySer", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveDgoodsMain(getTenantCode(request), disDgoodsDomain);
    }

    /**
     * 新增渠道定义
     *
     * @param tenantCode
     * @param disDgoodsDomain
     * @return
     */
    private HtmlJsonReBean saveDgoodsMain(String tenantCode, DisDgoodsDomain disDgoodsDomain) {
        // Acts as an upsert. A present dgoodsId updates the stored record, and an absent one
        // creates a new record tied to the channel named by channelId.
        if (null == disDgoodsDomain) {
            logger.error(CODE + ".saveDgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // For a non-null Integer, String.valueOf is never blank, so any present id sends the call
        // down the update path.
        if (null != disDgoodsDomain.getDgoodsId() && StringUtils.isNotBlank(String.valueOf(disDgoodsDomain.getDgoodsId()))) {
            // The record is loaded first so that a stale or unknown id fails with "DisDgoods为空"
            // instead of updating nothing.
            DisDgoodsReDomain dgoods = disDgoodsService.getDgoods(disDgoodsDomain.getDgoodsId());
            if (null == dgoods) {
                logger.error(CODE + ".saveDgoods.dgoodsId=", disDgoodsDomain.getDgoodsId());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "DisDgoods为空");
            }

            // The channel code is taken from the stored record, overriding whatever channelCode
            // the request sent, so an update keeps the original channel link.
            disDgoodsDomain.setChannelCode(dgoods.getChannelCode());

            // The service's result bean is returned as is.
            return disDgoodsService.updateDgoods(disDgoodsDomain);

        } else {
            // Create path: the channel is loaded by id, and the dgoods fields below are copied
            // from it.
            DisChannelReDomain disChannelReDomain = disChannelService.getChannel(disDgoodsDomain.getChannelId());
            // 重复性校验
            SupQueryResult<DisDgoodsReDomain> supQueryResult = disDgoodsService.queryDgoodsPage(getQueryMapParam("channelCode,tenantCode", disChannelReDomain.getChannelCode(), disChannelReDomain.getTenantCode()));
            // One dgoods record per channel: if any exists, the save is refused with a message
            // that the operation already succeeded, which covers repeated clicks.
            if (null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())) {
                logger.error(CODE + ".saveDgoods", "param is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作已成功， 请勿频繁点击！");
            }
            // Channel code, sort and member identity are copied from the channel so the new record
            // matches it even if the client sent other values.
            disDgoodsDomain.setChannelCode(disChannelReDomain.getChannelCode());
            disDgoodsDomain.setChannelSort(disChannelReDomain.getChannelSort());
            disDgoodsDomain.setMemberCode(disChannelReDomain.getMemberCode());
            disDgoodsDomain.setMemberName(disChannelReDomain.getMemberName());
            disDgoodsDomain.setMemberMcode(disChannelReDomain.getMemberMcode());
            disDgoodsDomain.setMemberMname(disChannelReDomain.getMemberMname());
            // The tenant comes from the argument, which can differ from the channel's tenant used
            // in the duplicate check above.
            disDgoodsDomain.setTenantCode(tenantCode);
            return disDgoodsService.saveDgoods(disDgoodsDomain);
        }
    }

    /**
     * 新增商品发布设置及商品范围设置
     *
     * @param paramStr 参数字符串组
     * @return
     */
    @RequestMapping(value = "saveDgoodsConfRel.json", name = "增加渠道范围定义-(图片,价格,显示信息)")
    @ResponseBody
    public HtmlJsonReBean saveDgoodsConfRel(HttpServletRequest request, String paramStr) {
        // Shares its logic with saveDgoodsConfRelStr and saveDgoodsConfRelToDistributor.
        return makeDgoodsConfRel(request, paramStr);
    }

    /**
     * Takes one JSON dgoods object carrying three lists: scope entries, up-list rows and up-list
     * files. It marks the channel's stored dgoods record as synced, fills in each scope entry, and
     * then saves the three lists in batches.
     */
    public HtmlJsonReBean makeDgoodsConfRel(HttpServletRequest request, String paramStr) {
        // Only null is rejected here; an empty or malformed string fails at the parse below.
        if (null == paramStr) {
            logger.error(CODE + ".saveDgoodsConfRel.", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A parse failure gives a null object, which is reported as "转换失败" together with the raw
        // input in the log.
        DisDgoodsDomain disDgoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, DisDgoodsDomain.class);
        if (null == disDgoodsDomain) {
            logger.error(CODE + ".saveDgoodsConfRel.", "转换失败！" + paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "转换失败");
        }
        List<DisDgoodsScopelistDomain> disDgoodsScopelistDomains = disDgoodsDomain.getDisDgoodsScopelistDomainList();
        Map<String, Object> map = new HashMap<>();
        // The target dgoods record is found by the channelCode in the body plus the session
        // tenant; any dgoodsCode in the body is not used for this.
        map.put("channelCode", disDgoodsDomain.getChannelCode());
        map.put("tenantCode", getTenantCode(request));
        SupQueryResult<DisDgoodsReDomain> supQueryResult = disDgoodsService.queryDgoodsPage(map);

        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            logger.error(CODE + ".saveDgoodsConfRel.", "无此对应数据！" + paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无此对应数据");
        }
        // The first matching record is the one that gets updated, and it supplies the code and
        // member fields.
        DisDgoodsReDomain disDgoodsReDomain = supQueryResult.getList().get(0);

        // The sync flag "1" is written and stored before the list checks below, so the record
        // stays marked even when the call then fails as incomplete.
        disDgoodsReDomain.setDgoodsSync("1");
        disDgoodsService.updateDgoods(disDgoodsReDomain);

        if (null != disDgoodsScopelistDomains) {
            // Each scope entry has its channel resolved by name if needed, is tied to the found
            // dgoods code and tenant, and takes the member fields from that record.
            for (DisDgoodsScopelistDomain domain : disDgoodsScopelistDomains) {
                makeSpoc(domain);
                domain.setDgoodsCode(disDgoodsReDomain.getDgoodsCode());
                domain.setTenantCode(getTenantCode(request));
                domain.setMemberCode(disDgoodsReDomain.getMemberCode());
                domain.setMemberName(disDgoodsReDomain.getMemberName());
                domain.setMemberMcode(disDgoodsReDomain.getMemberMcode());
                domain.setMemberMname(disDgoodsReDomain.getMemberMname());
            }
        }
        // A non-null scope list is needed, plus non-empty up-list and up-list file lists. An empty
        // scope list passes this check, but a missing one does not.
        if (null == disDgoodsScopelistDomains || ListUtil.isEmpty(disDgoodsDomain.getDisDgoodsuplistDomainList()) || ListUtil.isEmpty(disDgoodsDomain.getDisDgoodsuplistFileDomainList())) {
            logger.error(CODE + ".saveDgoodsConfRel.", "参数不完整！" + paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数不完整");

        }

        // The three batch saves run in this order. The response is the scope-list batch result;
        // the two up-list saves do not change what is returned.
        disDgoodsuplistService.saveDgoodsuplistBatch(disDgoodsDomain.getDisDgoodsuplistDomainList());
        disDgoodsuplistService.saveDgoodsuplistFileBatch(disDgoodsDomain.getDisDgoodsuplistFileDomainList());
        return disDgoodsService.saveDgoodsScopelistBatch(disDgoodsScopelistDomains);
    }

    /**
     * 根据渠道跟销售规格查询 渠道范围定义-(图片,价格,显示信息)
     *
     * @param request
     * @param channelCode
     * @param skuNo
     * @return
     */
    @RequestMapping(value = "queryDgoodsConfRel.json", name = "查询渠道范围定义-(图片,价格,显示信息)")
    @ResponseBody
    public DisDgoodsReDomain queryDgoodsConfRel(HttpServletRequest request, String channelCode, String skuNo) {

        // Delegates to the shared reader, which is also used by the two distributor query
        // endpoints.
        return makeQueryDgoodsConfRel(request, channelCode, skuNo);
    }


    /**
     * Returns the channel's dgoods record for one sku, with up-list rows, up-list files and scope
     * entries attached where any exist. A blank channel or sku, or no dgoods record, gives null.
     */
    public DisDgoodsReDomain makeQueryDgoodsConfRel(HttpServletRequest request, String channelCode, String skuNo) {
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(skuNo)) {
            logger.error(CODE + ".queryDgoodsConfRel", "必要参数缺失！");
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        // The sku is part of the dgoods query, so a channel record is only found when the service
        // matches it against skuNo too.
        map.put("tenantCode", getTenantCode(request));
        map.put("channelCode", channelCode);
        map.put("skuNo", skuNo);
        SupQueryResult<DisDgoodsReDomain> supQueryResult = disDgoodsService.queryDgoodsPage(map);
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            logger.error(CODE + ".queryDgoodsConfRel", "未获取到值！");
            return null;
        }
        // Only the first row is used; the null check guards a list that holds a null element.
        DisDgoodsReDomain disDgoodsReDomain = supQueryResult.getList().get(0);
        if (null == disDgoodsReDomain) {
            logger.error(CODE + ".queryDgoodsConfRel", "商品设置为空！");
            return null;
        }
        // The same map (tenant, channel, sku) filters the up-list rows and then the up-list files.
        SupQueryResult<DisDgoodsuplistReDomain> supDgoodssupList = disDgoodsuplistService.queryDgoodsuplistPage(map);
        if (null != supDgoodssupList && ListUtil.isNotEmpty(supDgoodssupList.getList())) {
            // Lists are attached only when non-empty, so an absent list keeps whatever default the
            // returned object has.
            disDgoodsReDomain.setDisDgoodsuplistReDomains(supDgoodssupList.getList());
        }
        SupQueryResult<DisDgoodsuplistFileReDomain> sqr = disDgoodsuplistService.queryDgoodsuplistFilePage(map);
        if (null != sqr && ListUtil.isNotEmpty(sqr.getList())) {
            disDgoodsReDomain.setDisDgoodsuplistFileReDomains(sqr.getList());
        }
        // The map is widened before the scope query. For channel C1 and sku S9 the filter becomes
        // tenant, C1, S9, the found dgoodsCode, type "skuNo" and value "S9", which selects the
        // scope entries for that one sku.
        map.put("dgoodsCode", disDgoodsReDomain.getDgoodsCode());
        map.put("dgoodsScopelistType", "skuNo");
        map.put("dgoodsScopelistValue", skuNo);
        SupQueryResult<DisDgoodsScopelistReDomain> supQueryResult1 = disDgoodsService.queryDgoodsScopelistPage(map);
        if (null != supQueryResult1 && ListUtil.isNotEmpty(supQueryResult1.getList())) {
            // Attached only when the scope query returns rows.
            disDgoodsReDomain.setDisDgoodsScopelistReDomains(supQueryResult1.getList());
        }
        return disDgoodsReDomain;
    }


    /**
     * 新增商品范围设置
     *
     * @param paramStr 参数字符串组
     * @return
     */
    @RequestMapping(value = "saveDgoodsScopeList.json", name = "增加渠道商品范围定义明细")
    @ResponseBody
    public HtmlJsonReBean saveDgoodsScopeList(HttpServletRequest request, String paramStr) {
        // Only null is rejected here; parsing and validation happen in saveDgoodsScoListMain.
        if (null == paramStr) {
            logger.error(CODE + ".save MschannelConfig", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Session tenant; the shared method takes the lock and removes duplicates.
        return saveDgoodsScoListMain(getTenantCode(request), paramStr);
    }

    /**
     * 新增商品范围设置所属分组
     *
     * @param paramStr 参数字符串组
     * @return
     */
    @RequestMapping(value = "saveDgoodsScopeListGroup.json", name = "增加渠道商品范围定义明细")
    @ResponseBody
    public HtmlJsonReBean saveDgoodsScopeListGroup(HttpServletRequest request, String paramStr, String groupCode) {
        // Both the entry JSON and a non-blank group code are required.
        if (null == paramStr || StringUtils.isBlank(groupCode)) {
            logger.error(CODE + ".save MschannelConfig", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap<>();
        // Group members are looked up in the session tenant.
        map.put("tenantCode", getTenantCode(request));
        map.put("groupCode", groupCode);
        // 获取分组下的成员列表
        SupQueryResult<UmGroupListReDomain> umGroupListReDomainSupQueryResult = umGroupService.queryGroupListPage(map);
        // A group with no members gives an error bean with message "null" and saves nothing.
        if (ListUtil.isEmpty(umGroupListReDomainSupQueryResult.getList())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 渠道商品范围定义明细列表
        List<DisDgoodsScopelistDomain> list = JsonUtil.buildNormalBinder().getJsonToList(paramStr, DisDgoodsScopelistDomain.class);
        if (ListUtil.isEmpty(list)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // For each member the same entry objects are pointed at that member's channel and saved as
        // one batch. Two members and three entries give two batch saves of three entries each.
        for (UmGroupListReDomain umGroupListReDomain : umGroupListReDomainSupQueryResult.getList()) {
            for (DisDgoodsScopelistDomain disDgoodsScopelistDomain : list) {
                // The member's scode and sname become the channel code and channel name of every
                // entry.
                disDgoodsScopelistDomain.setChannelCode(umGroupListReDomain.getMemberScode());
                disDgoodsScopelistDomain.setChannelName(umGroupListReDomain.getMemberSname());
                // Clearing the dgoods code makes saveDgoodsScoListGroup look up the dgoods of the
                // new channel instead of reusing the previous member's code.
                disDgoodsScopelistDomain.setDgoodsCode(null);
            }
            HtmlJsonReBean groupReBean = saveDgoodsScoListGroup(list, getTenantCode(request));
            // Stops at the first failed member; the batches already saved for earlier members stay
            // saved.
            if (!groupReBean.isSuccess()) {
                return groupReBean;
            }
        }

        // A default bean is returned once every member's batch has saved.
        return new HtmlJsonReBean();
    }

    /**
     * 分组商品发布
     *
     * @param list
     * @param tenantCode
     */
    private HtmlJsonReBean saveDgoodsScoListGroup(List<DisDgoodsScopelistDomain> list, String tenantCode) {
        // 渠道商品设置缓存容器（减少无效查询）
        Map<String, DisDgoodsReDomain> dmap = new HashMap<>();
        // Holds the last dgoods lookup so the cache in dmap can be filled after a miss.
        SupQueryResult<DisDgoodsReDomain> supQueryResult = null;
        DisDgoodsReDomain disDgoodsReDomain = null;
        // Same fill-in steps as saveDgoodsScoListMain, but with no lock, no duplicate check and no
        // rejected channel code.
        for (DisDgoodsScopelistDomain domain : list) {
            // 补充渠道信息
            makeSpoc(domain);
            // 补充渠道商品信息
            disDgoodsReDomain = dmap.get(domain.getChannelCode());
            // Cache hit: an entry without a code takes the dgoods code already found for its
            // channel.
            if (StringUtils.isBlank(domain.getDgoodsCode()) && null != disDgoodsReDomain) {
                domain.setDgoodsCode(disDgoodsReDomain.getDgoodsCode());
            } else if (StringUtils.isBlank(domain.getDgoodsCode()) && null == dmap.get(domain.getChannelCode())) {
                // Cache miss: the dgoods record is looked up with the entry's own tenantCode from
                // the JSON, not the tenantCode argument.
                supQueryResult = disDgoodsService.queryDgoodsPage(getQueryMapParam("channelCode,tenantCode", domain.getChannelCode(), domain.getTenantCode()));
                // No dgoods record for the channel ends the whole batch with an error bean and an
                // empty message.
                if (ListUtil.isEmpty(supQueryResult.getList())) {
                    logger.error(CODE + ".saveDgoodsScoListGroup", "param is null" + "channelCode" + domain.getChannelCode() + "tenantCode" + domain.getTenantCode());
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
                }
                disDgoodsReDomain = supQueryResult.getList().get(0);
                // Cached by channel code, so later entries for the same channel skip the query.
                dmap.put(domain.getChannelCode(), disDgoodsReDomain);
            }
            // Dgoods code and member fields are copied from the channel's dgoods record; the
            // tenant is set from the argument.
            domain.setDgoodsCode(disDgoodsReDomain.getDgoodsCode());
            domain.setTenantCode(tenantCode);
            domain.setMemberCode(disDgoodsReDomain.getMemberCode());
            domain.setMemberName(disDgoodsReDomain.getMemberName());
            domain.setMemberMcode(disDgoodsReDomain.getMemberMcode());
            domain.setMemberMname(disDgoodsReDomain.getMemberMname());
        }
        // All entries are saved in one batch.
        return disDgoodsService.saveDgoodsScopelistBatch(list);
    }

    /**
     * 新增商品范围设置 --- 销售渠道
     *
     * @param paramStr 参数字符串组
     * @return
     */
    @RequestMapping(value = "saveDgoodsScopeListSale.json", name = "增加销售渠道商品范围定义明细")
    @ResponseBody
    public HtmlJsonReBean saveDgoodsScopeListSale(HttpServletRequest request, String paramStr) {
        // Sale variant; the behaviour is the same as saveDgoodsScopeList.
        if (null == paramStr) {
            logger.error(CODE + ".save MschannelConfig", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveDgoodsScoListMain(getTenantCode(request), paramStr);
    }

    /**
     * 新增商品范围设置 --- 门店渠道
     *
     * @param paramStr 参数字符串组
     * @return
     */
    @RequestMapping(value = "saveDgoodsScopeListStore.json", name = "增加门店渠道商品范围定义明细")
    @ResponseBody
    public HtmlJsonReBean saveDgoodsScopeListStore(HttpServletRequest request, String paramStr) {
        // Store variant; the behaviour is the same as saveDgoodsScopeList.
        if (null == paramStr) {
            logger.error(CODE + ".save MschannelConfig", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveDgoodsScoListMain(getTenantCode(request), paramStr);
    }

    /**
     * 新增商品范围设置 - 技术中台使用
     *
     * @param paramStr 参数字符串组
     * @return
     */
    @RequestMapping(value = "saveDgoodsScopeListBySer.json", name = "增加渠道商品范围定义明细 - 技术中台")
    @ResponseBody
    public HtmlJsonReBean saveDgoodsScopeListBySer(HttpServletRequest request, String paramStr) {
        if (null == paramStr) {
            logger.error(CODE + ".save saveDgoodsScopeListBySer", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A tenantCode parameter overrides the session tenant; only a missing parameter falls
        // back.
        String tenantCode = request.getParameter("tenantCode") == null ? getTenantCode(request) : request.getParameter("tenantCode");
        return saveDgoodsScoListMain(tenantCode, paramStr);
    }

    /**
     * 新增商品范围设置 --- 直销
     *
     * @param paramStr 参数字符串组
     * @return
     */
    @RequestMapping(value = "saveDgoScoListFromZx.json", name = "增加渠道商品范围定义明细-直销")
    @ResponseBody
    public HtmlJsonReBean saveDgoScoListFromZx(HttpServletRequest request, String paramStr) {
        // Direct-sales variant using the session tenant.
        if (null == paramStr) {
            logger.error(CODE + ".save MschannelConfig", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveDgoodsScoListMain(getTenantCode(request), paramStr);
    }

    /**
     * 新增商品范围设置 -- 直销 - 技术中台
     *
     * @param paramStr 参数字符串组
     * @return
     */
    @RequestMapping(value = "saveDgoScoListFromZxBySer.json", name = "增加渠道商品范围定义明细-直销-技术中台")
    @ResponseBody
    public HtmlJsonReBean saveDgoScoListFromZxBySer(HttpServletRequest request, String paramStr) {
        // Service-side direct-sales variant; it takes no tenant override.
        if (null == paramStr) {
            logger.error(CODE + ".save saveDgoScoListFromZxBySer", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveDgoodsScoListMain(getTenantCode(request), paramStr);
    }

    /**
     * Fills in the channel of a scope entry that has only a channel name. Entries that are null,
     * already have a channel code, or have no name are left untouched.
     */
    private void makeSpoc(DisDgoodsScopelistDomain disDgoodsScopelistDomain) {
        if (null == disDgoodsScopelistDomain) {
            return;
        }
        if (StringUtils.isNotBlank(disDgoodsScopelistDomain.getChannelCode())) {
            return;
        }
        if (StringUtils.isBlank(disDgoodsScopelistDomain.getChannelName())) {
            return;
        }

        // Looks up channels with channelSort "2" and the given name in the entry's tenant. If
        // several match, the first one supplies code, sort and type.
        SupQueryResult<DisChannelReDomain> qclist = disChannelService.queryChannelPage(getQueryMapParam("channelSort,channelName,tenantCode", "2", disDgoodsScopelistDomain.getChannelName(), disDgoodsScopelistDomain.getTenantCode()));
        // No match leaves the channel code blank; the caller's dgoods lookup then runs with a
        // blank channel.
        if (null != qclist && !ListUtil.isEmpty(qclist.getList())) {
            disDgoodsScopelistDomain.setChannelCode(qclist.getList().get(0).getChannelCode());
            disDgoodsScopelistDomain.setChannelSort(qclist.getList().get(0).getChannelSort());
            disDgoodsScopelistDomain.setChannelType(qclist.getList().get(0).getChannelType());
        }
    }

    /**
     * Batch-saves scope entries for the tenant under a lock. It fills in channel, dgoods and
     * member data, skips entries already stored or already seen in this batch, and reports how
     * many were skipped.
     */
    private HtmlJsonReBean saveDgoodsScoListMain(String tenantCode, String paramStr) {
        // Repeats the callers' null check so the method also guards direct calls.
        if (null == paramStr) {
            logger.error(CODE + ".save MschannelConfig", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 获取锁
        boolean lock = getLock("api-sendSaveDgoodsUpdate.json", 60, 0);
        // After getLock gives up, nothing is parsed or saved.
        if (!lock){
            return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "获取锁失败");
        }
        // Default success bean, returned when every entry was new or when nothing was left to
        // save.
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        // The finally block deletes the lock key on every exit from this try, including the early
        // error returns inside the loop. The lock is taken before the try, so a failed acquire
        // never deletes it.
        try{
            // Unparseable or empty JSON gives an error bean with message "null".
            List<DisDgoodsScopelistDomain> list = JsonUtil.buildNormalBinder().getJsonToList(paramStr, DisDgoodsScopelistDomain.class);
            if (ListUtil.isEmpty(list)) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }
            // 渠道商品设置缓存容器（减少无效查询）
            Map<String, DisDgoodsReDomain> dmap = new HashMap<>();
            // 本批次已处理的范围明细（验重）
            Map<String, String> scopelistMap = new HashMap<>();
            // Holds the dgoods record for the current entry, from the cache or from a fresh query.
            SupQueryResult<DisDgoodsReDomain> supQueryResult = null;
            DisDgoodsReDomain disDgoodsReDomain = null;
            // 验重查询参数
            Map<String, Object> map = new HashMap<>();
            // The map starts with only the tenant; the duplicate-check keys below are overwritten
            // for each entry.
            map.put("tenantCode", tenantCode);
            List<DisDgoodsScopelistDomain> savelist = new ArrayList<>();
            // Counts entries skipped as duplicates, whether already stored or repeated in this
            // batch.
            int error = 0;
            for (DisDgoodsScopelistDomain domain : list) {
                // 补充渠道信息
                makeSpoc(domain);
                // Entries resolving to this one channel code abort the whole batch before any
                // save, even if earlier entries were valid.
                if ("BESTPAY-MALL".equals(domain.getChannelCode())) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "主渠道无法添加商品范围");
                }
                // 补充渠道商品信息
                disDgoodsReDomain = dmap.get(domain.getChannelCode());
                // If the entry has no code and its channel is cached, it takes the cached code.
                if (StringUtils.isBlank(domain.getDgoodsCode()) && null != disDgoodsReDomain) {
                    domain.setDgoodsCode(disDgoodsReDomain.getDgoodsCode());
                } else if (null == dmap.get(domain.getChannelCode())) {
                    // Uses the tenantCode argument, while the log line below prints the entry's
                    // own tenant.
                    supQueryResult = disDgoodsService.queryDgoodsPage(getQueryMapParam("channelCode,tenantCode", domain.getChannelCode(), tenantCode));
                    if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
                        logger.error(CODE + ".saveDgoodsScoListMain", "param is null" + "channelCode" + domain.getChannelCode() + "tenantCode" + domain.getTenantCode());
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
                    }
                    disDgoodsReDomain = supQueryResult.getList().get(0);
                    // Guards a first row that is null.
                    if (null == disDgoodsReDomain) {
                        logger.error(CODE + ".saveDgoodsScoListMain", tenantCode + "=:=" + JsonUtil.buildNormalBinder().toJson(domain));
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无发布设置数据");
                    }
                    // The record is cached per channel so each channel is queried once per batch.
                    dmap.put(domain.getChannelCode(), disDgoodsReDomain);
                }
                // The dgoods code always comes from the channel's record, and the tenant and
                // member fields are forced to match it.
                domain.setDgoodsCode(disDgoodsReDomain.getDgoodsCode());
                domain.setTenantCode(tenantCode);
                domain.setMemberCode(disDgoodsReDomain.getMemberCode());
                domain.setMemberName(disDgoodsReDomain.getMemberName());
                domain.setMemberMcode(disDgoodsReDomain.getMemberMcode());
                domain.setMemberMname(disDgoodsReDomain.getMemberMname());
                // 验重
                map.put("dgoodsCode", domain.getDgoodsCode());
                map.put("dgoodsScopelistValue", domain.getDgoodsScopelistValue());
                map.put("dgoodsScopelistType", domain.getDgoodsScopelistType());
                map.put("channelType",domain.getChannelType());
                SupQueryResult<DisDgoodsScopelistReDomain> queryResult = disDgoodsService.queryDgoodsScopelistPage(map);
                // In-batch key is the three strings joined. Code "D1", type "skuNo" and value "S9"
                // give "D1skuNoS9"; the stored value is the scope value.
                String s = scopelistMap.get(domain.getDgoodsCode() + domain.getDgoodsScopelistType() + domain.getDgoodsScopelistValue());
                // Either a stored match or an earlier entry with the same key counts the entry as
                // a duplicate and leaves it out of the save list.
                if ((null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) || StringUtils.isNotBlank(s)) {
                    error++;
                    continue;
                } else {
                    scopelistMap.put(domain.getDgoodsCode() + domain.getDgoodsScopelistType() + domain.getDgoodsScopelistValue(), domain.getDgoodsScopelistValue());
                }
                savelist.add(domain);
            }
            // The save is skipped when every entry was a duplicate, so the default success bean
            // stays in place.
            if (ListUtil.isNotEmpty(savelist)) {
                htmlJsonReBean = disDgoodsService.saveDgoodsScopelistBatch(savelist);
            }
            // A failed batch save is returned as is, ahead of the duplicate summary.
            if (!htmlJsonReBean.isSuccess()) {
                return htmlJsonReBean;
            }
            // Any duplicate turns the reply into an error code even though the new entries were
            // saved. Five entries with two duplicates give "共计5个，其中2个已存在，无需重复添加。" and three saved
            // rows.
            if (error > 0) {
                return new HtmlJsonReBean(JsonReBean.ERRORCODE, "共计" + list.size() + "个，其中" + error + "个已存在，无需重复添加。");
            }
        }finally {
            // 释放锁
            SupDisUtil.del("api-sendSaveDgoodsUpdate.json");
        }
        // Reached only when every entry was new, or when the save list was empty.
        return htmlJsonReBean;
    }
    // 获取锁
    private boolean getLock(String key,int expries,int i){
        // Each call checks once and recurses with i+1 after a one-second sleep. Checks run for i
        // from 0 to 30, so a held lock is waited on for about 31 seconds before this returns
        // false.
        if(i > 30){
            logger.error("获取锁失败");
            return  false;
        }
        // A non-blank cached value under the key means another call holds the lock.
        String remot = SupDisUtil.getRemot(key);
        if (StringUtils.isNotBlank(remot)){
            // 等待一秒再次去获取
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // An interrupt during the wait is rethrown unchecked. It propagates out of
                // saveDgoodsScoListMain before its try block, so no lock is deleted.
                throw new RuntimeException(e);
            }
            return getLock(key,expries,i+1);
        }

        // 如果是空的就进行缓存记录
        SupDisUtil.set(key,"true",expries);
        return true;
    }

    /**
     * 获取渠道商品范围定义明细
     *
     * @param dgoodsCode
     * @return
     */
    @RequestMapping(value = "queryByDgoodsCode.json", name = "获取渠道商品范围定义明细")
    @ResponseBody
    public List<DisDgoodsScopelistReDomain> queryDgoodsScopelistByDgoCode(HttpServletRequest request, String dgoodsCode) {
        // A blank code gives a null body; the query itself is in queryDgoScoLisMain.
        if (StringUtils.isBlank(dgoodsCode)) {
            logger.error(CODE + ".queryByDgoodsCode", "param is null");
            return null;
        }
        // Session tenant.
        return queryDgoScoLisMain(getTenantCode(request), dgoodsCode);
    }

    /**
     * 获取渠道商品范围定义明细
     * 技术中台使用
     *
     * @param dgoodsCode
     * @return
     */
    @RequestMapping(value = "queryByDgoodsCodeBySer.json", name = "获取渠道商品范围定义明细 - 技术中台")
    @ResponseBody
    public List<DisDgoodsScopelistReDomain> queryByDgoodsCodeBySer(HttpServletRequest request, String dgoodsCode) {
        if (StringUtils.isBlank(dgoodsCode)) {
            logger.error(CODE + ".queryByDgoodsCodeBySer", "param is null");
            return null;
        }
        // A tenantCode parameter overrides the session tenant; only a missing parameter falls
        // back.
        String tenantCode = request.getParameter("tenantCode") == null ? getTenantCode(request) : request.getParameter("tenantCode");

        return queryDgoScoLisMain(tenantCode, dgoodsCode);
    }

    /**
     * 获取渠道商品范围定义明细 -- 直销
     *
     * @param request
     * @param dgoodsCode
     * @return
     */
    @RequestMapping(value = "queryByDgCodeFromZx.json", name = "获取渠道商品范围定义明细-直销")
    @ResponseBody
    public List<DisDgoodsScopelistReDomain> queryDgoScolisByDgCodeFromZx(HttpServletRequest request, String dgoodsCode) {
        // Direct-sales variant with the same guard and session tenant.
        if (StringUtils.isBlank(dgoodsCode)) {
            logger.error(CODE + ".queryDgoodsScopelistByDgoCode", "param is null");
            return null;
        }

        return queryDgoScoLisMain(getTenantCode(request), dgoodsCode);
    }

    /**
     * 获取渠道商品范围定义明细 -- 销售
     *
     * @param request
     * @param dgoodsCode
     * @return
     */
    @RequestMapping(value = "queryByDgCodeFromSale.json", name = "获取渠道商品范围定义明细-销售")
    @ResponseBody
    public List<DisDgoodsScopelistReDomain> queryByDgCodeFromSale(HttpServletRequest request, String dgoodsCode) {
        // Sale variant, identical to queryDgoodsScopelistByDgoCode.
        if (StringUtils.isBlank(dgoodsCode)) {
            logger.error(CODE + ".queryDgoodsScopelistByDgoCode", "param is null");
            return null;
        }

        return queryDgoScoLisMain(getTenantCode(request), dgoodsCode);
    }

    /**
     * 获取渠道商品范围定义明细 -- 门店
     *
     * @param request
     * @param dgoodsCode
     * @return
     */
    @RequestMapping(value = "queryByDgCodeFromStore.json", name = "获取渠道商品范围定义明细-门店")
    @ResponseBody
    public List<DisDgoodsScopelistReDomain> queryByDgCodeFromStore(HttpServletRequest request, String dgoodsCode) {
        // Store variant, identical to queryDgoodsScopelistByDgoCode.
        if (StringUtils.isBlank(dgoodsCode)) {
            logger.error(CODE + ".queryDgoodsScopelistByDgoCode", "param is null");
            return null;
        }

        return queryDgoScoLisMain(getTenantCode(request), dgoodsCode);
    }

    /**
     * 获取渠道商品范围定义明细 -- 直销 - 技术中台使用
     *
     * @param request
     * @param dgoodsCode
     * @return
     */
    @RequestMapping(value = "queryByDgCodeFromZxBySer.json", name = "获取渠道商品范围定义明细-直销 - 技术中台")
    @ResponseBody
    public List<DisDgoodsScopelistReDomain> queryByDgCodeFromZxBySer(HttpServletRequest request, String dgoodsCode) {
        // Service-side direct-sales variant; it takes no tenant override.
        if (StringUtils.isBlank(dgoodsCode)) {
            logger.error(CODE + ".queryByDgCodeFromZxBySer", "param is null");
            return null;
        }

        return queryDgoScoLisMain(getTenantCode(request), dgoodsCode);
    }

    /**
     * Returns the page of scope entries for a dgoods code in a tenant, or null, never an empty
     * list, when there are none.
     */
    private List<DisDgoodsScopelistReDomain> queryDgoScoLisMain(String tenantCode, String dgoodsCode){
        if (StringUtils.isBlank(dgoodsCode)) {
            logger.error(CODE + ".queryDgoodsScopelistByDgoCode", "param is null");
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dgoodsCode", dgoodsCode);
        map.put("tenantCode", tenantCode);
        SupQueryResult<DisDgoodsScopelistReDomain> supQueryResult1 = disDgoodsService.queryDgoodsScopelistPage(map);
        if (null != supQueryResult1 && null != supQueryResult1.getList() && supQueryResult1.getList().size() > 0) {
            return supQueryResult1.getList();
        }
        return null;
    }

    /**
     * 获取渠道定义
     *
     * @param dgoodsId
     * @return
     */
    @RequestMapping(value = "getDgoods.json", name = "获取渠道定义信息")
    @ResponseBody
    public DisDgoodsReDomain getDgoods(Integer dgoodsId) {
        // A missing id gives null without calling the service.
        if (StringUtils.isBlank(dgoodsId)) {
            logger.error(CODE + ".getDgoods", "param is null");
            return null;
        }
        // Looked up by id alone; no tenant is applied on this path.
        return disDgoodsService.getDgoods(dgoodsId);
    }

    /**
     * 更新渠道定义
     *
     * @param disDgoodsDomain
     * @return
     */
    @RequestMapping(value = "updateDgoods.json", name = "更新渠道定义")
    @ResponseBody
    public HtmlJsonReBean updateDgoods(HttpServletRequest request, DisDgoodsDomain disDgoodsDomain) {
        if (null == disDgoodsDomain) {
            logger.error(CODE + ".updateDgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant is always forced to the session tenant, overriding any value in the body.
        disDgoodsDomain.setTenantCode(getTenantCode(request));
        return disDgoodsService.updateDgoods(disDgoodsDomain);
    }

    /**
     * 删除渠道定义
     *
     * @param dgoodsId
     * @return
     */
    @RequestMapping(value = "deleteDgoods.json", name = "删除渠道定义")
    @ResponseBody
    public HtmlJsonReBean deleteDgoods(Integer dgoodsId) {
        // A missing id gives an error bean; the delete is by id only.
        if (StringUtils.isBlank(dgoodsId)) {
            logger.error(CODE + ".deleteDgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return disDgoodsService.deleteDgoods(dgoodsId);
    }

    /**
     * 查询渠道定义分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryDgoodsPage.json", name = "查询渠道定义分页列表")
    @ResponseBody
    public SupQueryResult<DisDgoodsReDomain> queryDgoodsPage(HttpServletRequest request) {
        // Request parameters are collected into a map, and order and fuzzy flags are added before
        // the page query.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return disDgoodsService.queryDgoodsPage(param);
    }

    /**
     * 更新渠道定义状态
     *
     * @param dgoodsId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateDgoodsState.json", name = "更新渠道定义状态")
    @ResponseBody
    public HtmlJsonReBean updateDgoodsState(String dgoodsId, Integer dataState, Integer oldDataState) {
        // The id arrives as a string; a non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        if (StringUtils.isBlank(dgoodsId)) {
            logger.error(CODE + ".updateDgoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return disDgoodsService.updateDgoodsState(Integer.valueOf(dgoodsId), dataState, oldDataState);
    }

    /**
     * 更新渠道商品范围定义明细状态
     *
     * @param dgoodsScopelistCode
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateDgoodsScopelistState.json", name = "更新渠道商品范围定义明细状态")
    @ResponseBody
    public HtmlJsonReBean updateDgoodsScopelistState(HttpServletRequest request, String dgoodsScopelistCode, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(dgoodsScopelistCode)) {
            logger.error(CODE + ".updateDgoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The state change is applied by scope code within the session tenant.
        return disDgoodsService.updateDgoodsScopelistStateByCode(getTenantCode(request), dgoodsScopelistCode, dataState, oldDataState);
    }

    @RequestMapping(value = "deleteDgoodsScopelistByScopeCode.json", name = "删除渠道定义")
    @ResponseBody
    public HtmlJsonReBean deleteDgoodsScopelistByScopeCode(HttpServletRequest request, String dgoodsScopeCode) {
        if (StringUtils.isBlank(dgoodsScopeCode)) {
            logger.error(CODE + ".deleteDgoodsScopelistByScopeCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The delete is by scope code within the session tenant.
        return disDgoodsService.deleteDgoodsScopelistByScopeCode(getTenantCode(request), dgoodsScopeCode);
    }

    /**
     * 获取渠道定义详情信息
     *
     * @param dgoodsScopelistId
     * @return
     */
    @RequestMapping(value = "getDgoodsScopelist.json", name = "获取渠道定义详情信息")
    @ResponseBody
    public DisDgoodsScopelistReDomain getDgoodsScopelist(Integer dgoodsScopelistId) {
        // Looked up by id alone, with no tenant.
        if (StringUtils.isBlank(dgoodsScopelistId)) {
            logger.error(CODE + ".getDgoods", "param is null");
            return null;
        }
        return disDgoodsService.getDgoodsScopelist(dgoodsScopelistId);
    }

    /**
     * 获取渠道定义详情信息
     *
     * @param dgoodsScopelistCode
     * @return
     */
    @RequestMapping(value = "getDgoodsScopelistByCode.json", name = "获取渠道定义详情信息")
    @ResponseBody
    public DisDgoodsScopelistReDomain getDgoodsScopelistByCode(HttpServletRequest request, String dgoodsScopelistCode) {
        // Looked up by code within the session tenant.
        if (StringUtils.isBlank(dgoodsScopelistCode)) {
            logger.error(CODE + ".getDgoods", "param is null");
            return null;
        }
        return disDgoodsService.getDgoodsScopelistByCode(getTenantCode(request), dgoodsScopelistCode);
    }

    /**
     * 更新渠道定义详情
     *
     * @param disDgoodsScopelistDomain
     * @return
     */
    @RequestMapping(value = "updateDgoodsScopelist.json", name = "更新渠道定义详情")
    @ResponseBody
    public HtmlJsonReBean updateDgoodsScopelist(HttpServletRequest request, DisDgoodsScopelistDomain disDgoodsScopelistDomain) {
        if (null == disDgoodsScopelistDomain) {
            logger.error(CODE + ".updateDgoodsScopelist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        // The session tenant is set before any update path runs.
        disDgoodsScopelistDomain.setTenantCode(getTenantCode(request));
        if (StringUtils.isNotBlank(disDgoodsScopelistDomain.getDgoodsScopelistIds())) {
            // A comma-separated id list updates each id with the same field values. For "3,7", ids
            // 3 and then 7 are updated, and the result for 7 is returned.
            if (disDgoodsScopelistDomain.getDgoodsScopelistIds().contains(",")) {
                List<String> idList = Arrays.asList(disDgoodsScopelistDomain.getDgoodsScopelistIds().split(","));
                if (ListUtil.isNotEmpty(idList)) {
                    for (String id : idList) {
                        // The same object is reused; only its id changes between calls, and each
                        // id must be numeric or Integer.valueOf throws.
                        disDgoodsScopelistDomain.setDgoodsScopelistId(Integer.valueOf(id));
                        htmlJsonReBean = disDgoodsService.updateDgoodsScopelistC(disDgoodsScopelistDomain);
                    }
                }
            } else {
                // A single id without a comma takes the same per-id update.
                disDgoodsScopelistDomain.setDgoodsScopelistId(Integer.valueOf(disDgoodsScopelistDomain.getDgoodsScopelistIds()));
                htmlJsonReBean = disDgoodsService.updateDgoodsScopelistC(disDgoodsScopelistDomain);
            }
        } else {
            // With no id list, the body's own id drives a plain update.
            htmlJsonReBean = disDgoodsService.updateDgoodsScopelist(disDgoodsScopelistDomain);
        }
        return htmlJsonReBean;
    }

    @RequestMapping(value = "deleteDgoodsScopelist.json", name = "删除渠道定义详情")
    @ResponseBody
    public HtmlJsonReBean deleteDgoodsScopelist(Integer dgoodsScopelistId) {
        // A missing id gives an error bean.
        if (StringUtils.isBlank(dgoodsScopelistId)) {
            logger.error(CODE + ".deleteDgoodsScopelist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return disDgoodsService.deleteDgoodsScopelist(dgoodsScopelistId);
    }

    @RequestMapping(value = "deleteBatchDgoodsScopelist.json", name = "删除渠道定义详情")
    @ResponseBody
    public HtmlJsonReBean deleteBatchDgoodsScopelist(String dgoodsScopelistIdList) {
        // A blank list gives an error bean; otherwise every listed id is deleted.
        if (StringUtils.isBlank(dgoodsScopelistIdList)) {
            logger.error(CODE + ".dgoodsScopelistIdList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean = null;
        List<Integer> dpriceConfIdList = getDpriceConfIdList(dgoodsScopelistIdList);
        // Deletes run one at a time; for "4,5" ids 4 and then 5 are deleted, and the reply is the
        // result for 5.
        for (Integer dgoodsScopelistId : dpriceConfIdList) {
            htmlJsonReBean = disDgoodsService.deleteDgoodsScopelist(dgoodsScopelistId);
        }
        return htmlJsonReBean;
    }

    /**
     * Splits on commas and parses each part. A part with spaces or a non-digit, such as " 5",
     * makes parseInt throw NumberFormatException.
     */
    protected List<Integer> getDpriceConfIdList(String goodsIdStr) {
        String[] idStr = goodsIdStr.split(",");
        List<Integer> getDpriceConfIdList = new ArrayList<Integer>();
        for (String id : idStr) {
            getDpriceConfIdList.add(Integer.parseInt(id));
        }
        return getDpriceConfIdList;
    }

    /**
     * 查询渠道定义详情分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryDgoodsScopelistPage.json", name = "查询渠道详情定义详情分页列表")
    @ResponseBody
    public SupQueryResult<DisDgoodsScopelistReDomain> queryDgoodsScopelistPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // An absent exportFlag counts as "false". Boolean.valueOf gives true only for "true" in
        // any letter case.
        String exportFlag = null == param.get("exportFlag") ? "false" : (String) param.get("exportFlag");
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            // Export needs a logged-in user; the user code is passed on with the export request.
            UserSession userSession = getUserSession(request);
            String userCode = userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<>();
            // Column headings come from the shared export template, and the file is named
            // "渠道商品信息".
            infoMap.put("headMap", ExcelExportTemplate.covertChannelCodeExcelParam());
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", "渠道商品信息");
            try {
                // Export runs through the inherited helper with this API router; rows pass back
                // through makeExcelData. Export requests always return a null body, and failures
                // are logged.
                exportComExcel(request, param, infoMap, "dis.dgoods.queryDgoodsScopelistPage", null);
                return null;
            } catch (Exception e) {
                logger.error(CODE + ".queryDgoodsScopelistPage.json", "导出异常！", e);
                return null;
            }
        }
        // Without export, the page query runs with the same map.
        return disDgoodsService.queryDgoodsScopelistPage(param);

    }

    /**
     * 图片导出压缩包
     */
    @RequestMapping(value = "queryExportImageZip.json", name = "压缩图片")
    @ResponseBody
    public HtmlJsonReBean queryExportImageZip(HttpServletRequest request) {
        // Member and tenant are taken from the request parameter map.
        Map<String, Object> param = assemMapParam(request);
        String memberCode = (String) param.get("memberCode");
        String tenantCode = (String) param.get("tenantCode");

        // Page size 100 and zero-based page index; page 2 reads offset 200.
        Integer ps = 100;
        Integer pn = 0;

        Map<String, Object> map = new HashMap<>();
        // Maps each sku id to the images of its product row.
        Map<Object, List<String>> imgMap = new HashMap<>();
        //批量图片
        List<String> imageList = null;
        while (true) {
        map.put("limit", ps);
        map.put("offset", pn * ps);
        // The service returns a JSON string; an empty one ends the loop.
        String str = disDgoodsService.queryExportImageZip(map, memberCode, tenantCode);
        if (!StringUtils.isEmpty(str)) {
            List<Map<String, Object>> mapList = JsonUtil.buildNormalBinder().getJsonToListByMap(str, Object.class);
            for (Map<String, Object> m : mapList) {
                // Each row carries a JSON list of skus and a comma-separated "picture" string of
                // image URLs.
                String skus = (String) m.get("skus");
                List<Map<String, String>> maps = JsonUtil.buildNonDefaultBinder().getJsonToListByMap(skus, String.class);
                for (Map<String, String> stringObjectMap : maps) {
                    // The pictures belong to the row, not the sku, so every sku of a row downloads
                    // and stores the same images. Two skus and three URLs give six downloads and
                    // three images per sku.
                    imageList = new ArrayList<>();
                    String sku_id = stringObjectMap.get("sku_id");
                    //获取多个图片并转成字符串数据
                    String picture = (String) m.get("picture");
                    if (StringUtils.isNotBlank(picture)) {
                        String[] split = picture.split(",");
                        for (int i = 0; i < split.length; i++) {
                            byte[] imageFromNetByUrl = ImageUtils.getImageFromNetByUrl(split[i]);
                            // ISO-8859-1 maps each byte to one char, so encoding the string back
                            // with the same charset gives the original bytes.
                            imageList.add(new String(imageFromNetByUrl, StandardCharsets.ISO_8859_1));
                        }
                    }
                    // A sku id that appears again later replaces its earlier image list.
                    imgMap.put(sku_id, imageList);
                }
            }
            pn++;
            // A short page ends paging. With 250 rows the pages hold 100, 100 and 50, and the loop
            // stops after the third; a full page always leads to one more request.
            if (mapList.size() < ps) {
                break;
            }
        } else {
            break;
        }
        }
        // Tells the zip export the file type and name.
        Map<String, Object> fileMap = new HashMap<>();
        fileMap.put("fileType", ".zip");
        fileMap.put("fileName", "图片压缩");

        try {
            // Logs the image map, the request parameters and the file settings as JSON before the
            // zip is built.
            logger.info(CODE + ".queryExportImageZip==========", JsonUtil.buildNormalBinder().toJson(imgMap) + "=:=" + JsonUtil.buildNormalBinder().toJson(param) + "=:=" + JsonUtil.buildNormalBinder().toJson(fileMap));
            // The inherited helper builds and delivers the zip; any exception becomes an "error"
            // bean.
            exportFileZip(request, imgMap, param, fileMap);
        } catch (Exception e) {
            logger.error(CODE + ".exportFileZip", e);
            return new HtmlJsonReBean("error");
        }
        return new HtmlJsonReBean("success");
    }

    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {

        // Called back by the inherited export with a JSON page result; the untyped list is
        // serialized again to get typed scope entries.
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        List<DisDgoodsScopelistReDomain> disDgoodsScopelistReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), DisDgoodsScopelistReDomain.class);
        // An empty page yields null rather than an empty row list.
        if (ListUtil.isEmpty(disDgoodsScopelistReDomainList)) {
            return null;
        }
        List<Map<String, Object>> mapList = new ArrayList<>();

        for (DisDgoodsScopelistReDomain dis : disDgoodsScopelistReDomainList) {
            // Each entry becomes a field-name map, so the export can pick columns by name.
            Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(dis), String.class, Object.class);

            // coverOrderStateStr changes and returns the same map, so putAll only writes back
            // entries already present.
            Map<String, Object> stringObjectMap = coverOrderStateStr(objectToMap);
            objectToMap.putAll(stringObjectMap);
            mapList.add(objectToMap);
        }
        return mapList;
    }

    /**
     * Replaces the numeric dataState with a label: -1 gives "停用" and 0 gives "启用".
     */
    protected Map<String, Object> coverOrderStateStr(Map<String, Object> map) {

        // A missing state becomes 8888, which matches no case. Missing gives "未知:null", 2 gives
        // "未知:2", and a non-numeric value makes Integer.valueOf throw.
        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
        switch (dataState) {

            case -1:
                map.put("dataState", "停用");
                break;

            case 0:
                map.put("dataState", "启用");
                break;

            default:
                map.put("dataState", "未知:" + map.get("dataState"));
                break;
        }
        return map;
    }

    @RequestMapping(value = "queryDgoodLoadCache.json", name = "查询渠道详情定义详情分页列表")
    @ResponseBody
    public HtmlJsonReBean queryDgoodLoadCache() {
        // Delegates cache loading to the service and returns its result unchanged.
        return disDgoodsService.queryDgoodLoadCache();
    }

    @RequestMapping(value = "saveDgoodsConfRelStr.json", name = "增加渠道范围定义-(平台端图片,价格,显示信息)")
    @ResponseBody
    public HtmlJsonReBean saveDgoodsConfRelStr(HttpServletRequest request, String paramStr) {
        // Platform-side alias; it runs the same logic as saveDgoodsConfRel.
        return makeDgoodsConfRel(request, paramStr);
    }

    @RequestMapping(value = "saveDgoodsConfRelToDistributor.json", name = "增加渠道范围定义-(分销商端图片,价格,显示信息)")
    @ResponseBody
    public HtmlJsonReBean saveDgoodsConfRelToDistributor(HttpServletRequest request, String paramStr) {
        // Distributor-side alias; it runs the same logic as saveDgoodsConfRel.
        return makeDgoodsConfRel(request, paramStr);
    }

    /**
     * 根据渠道跟销售规格查询 渠道范围定义-(分销商端图片,价格,显示信息)
     *
     * @param request
     * @param channelCode 渠道编码
     * @param skuNo       销售规格
     * @return
     */
    @RequestMapping(value = "queryDgoodsConfRelToDistributor.json", name = "查询渠道范围定义-(分销商端图片,价格,显示信息)")
    @ResponseBody
    public DisDgoodsReDomain queryDgoodsConfRelToDistributor(HttpServletRequest request, String channelCode, String skuNo) {
        // Distributor variant; it returns exactly what queryDgoodsConfRel returns.
        return makeQueryDgoodsConfRel(request, channelCode, skuNo);
    }


    /**
     * 根据渠道跟销售规格查询 渠道范围定义-(平台端图片,价格,显示信息)
     *
     * @param request
     * @param channelCode 渠道编码
     * @param skuNo       销售规格
     * @return
     */
    @RequestMapping(value = "queryDgoodsConfRelToDistributorStr.json", name = "查询渠道范围定义-(平台端图片,价格,显示信息)")
    @ResponseBody
    public DisDgoodsReDomain queryDgoodsConfRelToDistributorStr(HttpServletRequest request, String channelCode, String skuNo) {
        // Platform variant; it shares the same reader with no extra filter.
        return makeQueryDgoodsConfRel(request, channelCode, skuNo);
    }

}
