/*
 * Serves the JSON endpoints for product property options: save, get, update, state change, delete
 * and several paged list queries, each handing the actual work to RsPropertiesService. Update,
 * state change and delete first find the caller's channel from the session user code and tenant
 * through the SupDisUtil cache. They then walk option to property (propertiesCode) to pntree
 * (pntreeCode) and act only when that pntree's channel code equals the caller's channel code.
 * Delete also refuses when goods exist under that pntree. Every list endpoint goes through
 * queryProOptionMain, and only queryRsPropertiesOptionPageList applies the channel check.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.domain.id.DisChannelDomain;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.rs.RsPntreeReDomain;
import cn.com.qj.bff.domain.rs.RsPropertiesOptionDomain;
import cn.com.qj.bff.domain.rs.RsPropertiesOptionReDomain;
import cn.com.qj.bff.domain.rs.RsPropertiesReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.service.rs.RsPntreeService;
import cn.com.qj.bff.service.rs.RsPropertiesService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 商品属性选项信息
 *
 */
@Controller
@RequestMapping(value= "/web/rs/rsPropertiesOption" ,name="商品属性选项")
public class RsPropertiesOptionCon extends SpringmvcController {
    /**
     * Prefix for logger keys, so an error logged by save appears under
     * "rs.rsPropertiesOption.con.saveRsPropertiesOption".
     */
    private static String CODE = "rs.rsPropertiesOption.con";

    /**
     * Supplies the context string that the SpringmvcController base class asks subclasses for.
     */
    @Override
    protected String getContext() {
        return "rsPropertiesOption";
	}

	/**
	 * The pntree service maps a pntreeCode to the channel that owns it, which is the basis of
	 * every permission check here.
	 */
	@Autowired
    private RsPntreeService rsPntreeService;
	@Autowired
    private RsPropertiesService rsPropertiesService;

	/**
	 * Used only by delete, to find out whether any goods still sit under the option's pntree.
	 */
	@Autowired
    private RsResourceGoodsService rsResourceGoodsService;

    /**
     * 增加商品属性选项信息
     *
     * @param rsPropertiesOptionDomain
     * @return
     */
    @RequestMapping(value="saveRsPropertiesOption.json", name="增加商品属性选项")
    @ResponseBody
    public HtmlJsonReBean saveRsPropertiesOption(HttpServletRequest request, RsPropertiesOptionDomain rsPropertiesOptionDomain) {
        // A null domain yields an error bean with message "null" and the service is never called.
        if (null == rsPropertiesOptionDomain) {
            this.logger.error(CODE + ".saveRsPropertiesOption", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code always comes from the request and overwrites any value the client bound,
        // so the option is saved under the caller's tenant. Unlike update, save makes no channel
        // permission check.
        rsPropertiesOptionDomain.setTenantCode(getTenantCode(request));
        return this.rsPropertiesService.savePropertiesOption(rsPropertiesOptionDomain);
    }

    /**
     * 获取商品属性选项信息
     *
     * @param rsPropertiesOptionId
     * @return
     */
    @RequestMapping(value="getRsPropertiesOption.json", name="获取商品属性选项信息")
    @ResponseBody
    public RsPropertiesOptionReDomain getRsPropertiesOption(String rsPropertiesOptionId) {
        // A blank id gives a null response body rather than an error bean.
        if (StringUtils.isBlank(rsPropertiesOptionId)) {
            this.logger.error(CODE + ".getRsPropertiesOption", "param is null");
            return null;
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric id, and nothing here
        // catches it.
        return this.rsPropertiesService.getPropertiesOption(Integer.valueOf(rsPropertiesOptionId));
    }

    /**
     * 更新商品属性选项信息
     *
     * @param rsPropertiesOptionDomain
     * @return
     */
    @RequestMapping(value="updateRsPropertiesOption.json", name="更新商品属性选项")
    @ResponseBody
    public HtmlJsonReBean updateRsPropertiesOption(HttpServletRequest request, RsPropertiesOptionDomain rsPropertiesOptionDomain) {
        if (null == rsPropertiesOptionDomain) {
            this.logger.error(CODE + ".updateRsPropertiesOption", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id comes from the bound domain. If it is null, the helper skips the lookup and
        // refuses with "null".
        HtmlJsonReBean refused = checkPropertiesOptionRight(request, rsPropertiesOptionDomain.getPropertiesOptionId(), ".updateRsPropertiesOption");
        // Any non-null result is a refusal and is returned unchanged. Only null means the caller's
        // channel owns the option.
        if (null != refused) {
            return refused;
        }
        // The tenant is set only after the permission check has passed.
        rsPropertiesOptionDomain.setTenantCode(getTenantCode(request));
        return this.rsPropertiesService.updatePropertiesOption(rsPropertiesOptionDomain);
    }

    /**
     * 删除商品属性选项信息
     *
     * @param rsPropertiesOptionId
     * @return
     */
    @RequestMapping(value="deleteRsPropertiesOption.json", name="删除商品属性选项")
    @ResponseBody
    public HtmlJsonReBean deleteRsPropertiesOption(HttpServletRequest request, String rsPropertiesOptionId) {
        if (StringUtils.isBlank(rsPropertiesOptionId)) {
            this.logger.error(CODE + ".deleteRsPropertiesOption", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Repeats the channel resolution in checkPropertiesOptionRight. The code first tries the
        // key "<userPcode>-0-<tenant>" and then "<userPcode>-2-<tenant>", so user U1 in tenant T1
        // is looked up as "U1-0-T1" and then "U1-2-T1".
        final UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode()) ) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        String tenantCode = getTenantCode(request);
        DisChannelDomain disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", userSession.getUserPcode() + "-"+0+"-" + tenantCode, DisChannelDomain.class);
        if(null==disChannel){
            disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", userSession.getUserPcode() + "-"+2+"-" + tenantCode, DisChannelDomain.class);
            if(null==disChannel){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "渠道错误l");
            }
        }
        // The id is parsed again here and at the delete call, and a non-numeric id throws at this
        // point. A missing option falls through to the blank propertiesCode check.
        RsPropertiesOptionReDomain propertiesOptionReDomain = rsPropertiesService.getPropertiesOption(Integer.valueOf(rsPropertiesOptionId));
        String propertiesCode = null == propertiesOptionReDomain ? null : propertiesOptionReDomain.getPropertiesCode();
        if (StringUtils.isBlank(propertiesCode)) {
            this.logger.error(CODE + ".deleteRsPropertiesOption", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String,Object> param = new HashMap<String,Object>();
        param.put("propertiesCode",propertiesCode);
        param.put("tenantCode",getTenantCode(request));
        // The property is looked up by propertiesCode together with the caller's tenant, and its
        // pntreeCode identifies which channel owns it.
        RsPropertiesReDomain propertiesReDomain = rsPropertiesService.getPropertiesByCode(param);
        String pntreeCode = null == propertiesReDomain ? null : propertiesReDomain.getPntreeCode();
        if (StringUtils.isBlank(pntreeCode)) {
            this.logger.error(CODE + ".deleteRsPropertiesOption", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // This anonymous HashMap carries only pntreeCode, with no tenant, the same as the lookup
        // in the helper.
        RsPntreeReDomain pntreeReDomain = rsPntreeService.getPntreeByCode(new HashMap<String, Object>() {
            {
                put("pntreeCode", propertiesReDomain.getPntreeCode());
            }
        });
        // Deletion goes ahead only when the pntree exists and its channel code equals the
        // caller's. If either condition fails, the else branch returns the combined "empty or no
        // permission" error.
        if(null!=pntreeReDomain && StringUtils.equals(pntreeReDomain.getChannelCode(), disChannel.getChannelCode())){
            Map<String,Object> paramByPnTreeCode = new HashMap<String, Object>();
            paramByPnTreeCode.put("pntreeCode",pntreeCode);
            paramByPnTreeCode.put("tenantCode",getTenantCode(request));
            // Goods are queried by the same pntreeCode and tenant to tell whether the property is
            // still in use.
            SupQueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainSupQueryResult = rsResourceGoodsService.queryResourceGoodsPage(paramByPnTreeCode);
            // Any goods row in the returned list blocks deletion with "in use". A null or empty
            // list lets the delete go ahead.
            if(null != rsResourceGoodsReDomainSupQueryResult.getList() && rsResourceGoodsReDomainSupQueryResult.getList().size() > 0){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品属性使用中");
            }
            return this.rsPropertiesService.deletePropertiesOption(Integer.valueOf(rsPropertiesOptionId));
        }else{
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据为空或无权限");
        }
    }

    /**
     * 查询商品属性选项分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value="queryRsPropertiesOptionPage.json", name="查询商品属性选项分页列表")
    @ResponseBody
    public SupQueryResult<RsPropertiesOptionReDomain> queryRsPropertiesOptionPage(HttpServletRequest request) {
        // Every request parameter goes to the query unchanged. This endpoint has no session or
        // channel check.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        return queryProOptionMain(param);
    }

    /**
     * 查询商品属性选项分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value="queryRsPropertiesOptionPageList.json", name="查询商品属性选项分页列表")
    @ResponseBody
    public SupQueryResult<RsPropertiesOptionReDomain> queryRsPropertiesOptionPageList(HttpServletRequest request) {
        // Each refusal in this method returns null rather than an error bean, so the client cannot
        // tell a missing session from a wrong channel or a missing property.
        final UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode()) ) {
            return null;
        }
        String tenantCode = getTenantCode(request);
        DisChannelDomain disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", userSession.getUserPcode() + "-"+0+"-" + tenantCode, DisChannelDomain.class);
        if(null==disChannel){
            disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", userSession.getUserPcode() + "-"+2+"-" + tenantCode, DisChannelDomain.class);
            if(null==disChannel){
                return null;
            }
        }
        final Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        // propertiesCode is required because it is the only path from the listed options to an
        // owning pntree.
        if(!param.containsKey("propertiesCode")){
            return null;
        }
        // This lookup passes only propertiesCode, whereas the helper also passes tenantCode.
        RsPropertiesReDomain propertiesByCode = rsPropertiesService.getPropertiesByCode(new HashMap<String, Object>() {
            {
                put("propertiesCode", param.get("propertiesCode"));
            }
        });
        // A property without a pntreeCode cannot be matched to a channel, so the request is
        // refused.
        if (null == propertiesByCode || StringUtils.isBlank(propertiesByCode.getPntreeCode())) {
            return null;
        }
        RsPntreeReDomain pntreeByCode = rsPntreeService.getPntreeByCode(new HashMap<String, Object>() {
            {
                put("pntreeCode", String.valueOf(propertiesByCode.getPntreeCode()));
            }
        });
        // On a match, the full original parameter map, propertiesCode included, is passed to the
        // shared query.
        if (null != pntreeByCode && StringUtils.equals(pntreeByCode.getChannelCode(), disChannel.getChannelCode())) {
            return queryProOptionMain(param);
        }
        return null;
    }

    /**
     * 查询商品属性选项分页列表-竞价
     *
     * @param request
     * @return
     */
    @RequestMapping(value="queryRsPropertiesOptionPageForAt.json", name="查询商品属性选项分页列表-竞价")
    @ResponseBody
    public SupQueryResult<RsPropertiesOptionReDomain> queryRsPropertiesOptionPageForAt(HttpServletRequest request) {
        // Identical to queryRsPropertiesOptionPage. It differs only in its URL and mapping name,
        // and it makes no channel check.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        return queryProOptionMain(param);
    }

    /**
     * 查询商品属性选项分页列表-福点发布
     *
     * @param request
     * @return
     */
    @RequestMapping(value="queryRsProOptFromFdRel.json", name="查询商品属性选项分页列表-福点发布")
    @ResponseBody
    public SupQueryResult<RsPropertiesOptionReDomain> queryRsProOptFromFdRel(HttpServletRequest request) {
        // Same pass-through query as the other variants.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        return queryProOptionMain(param);
    }

    /**
     * 查询商品属性选项分页列表-虚拟发布
     *
     * @param request
     * @return
     */
    @RequestMapping(value="queryRsProOptFromXnRel.json", name="查询商品属性选项分页列表-虚拟发布")
    @ResponseBody
    public SupQueryResult<RsPropertiesOptionReDomain> queryRsProOptFromXnRel(HttpServletRequest request) {
        // Same pass-through query. Only the mapping name tells this variant apart.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        return queryProOptionMain(param);
    }

    /**
     * 查询商品属性选项分页列表-虚拟编辑
     *
     * @param request
     * @return
     */
    @RequestMapping(value="queryRsPropOptFromXnEdit.json", name="查询商品属性选项分页列表-虚拟编辑")
    @ResponseBody
    public SupQueryResult<RsPropertiesOptionReDomain> queryRsPropOptFromXnEdit(HttpServletRequest request) {
        // Same pass-through query.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        return queryProOptionMain(param);
    }

    /**
     * 查询商品属性选项分页列表-福点编辑
     *
     * @param request
     * @return
     */
    @RequestMapping(value="queryRsPropOptFromFdEdit.json", name="查询商品属性选项分页列表-福点编辑")
    @ResponseBody
    public SupQueryResult<RsPropertiesOptionReDomain> queryRsPropOptFromFdEdit(HttpServletRequest request) {
        // Same pass-through query.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        return queryProOptionMain(param);
    }

    /**
     * 查询商品属性选项分页列表-套餐编辑
     *
     * @param request
     * @return
     */
    @RequestMapping(value="queryProOptionFromTcEdit.json", name="查询商品属性选项分页列表-套餐编辑")
    @ResponseBody
    public SupQueryResult<RsPropertiesOptionReDomain> queryProOptionFromTcEdit(HttpServletRequest request) {
        // Same pass-through query.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        return queryProOptionMain(param);
    }

    /**
     * 查询商品属性选项分页列表-供应商编辑
     *
     * @param request
     * @return
     */
    @RequestMapping(value="queryProOptFromGysEdit.json", name="查询商品属性选项分页列表-供应商编辑")
    @ResponseBody
    public SupQueryResult<RsPropertiesOptionReDomain> queryProOptFromGysEdit(HttpServletRequest request) {
        // Same pass-through query.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        return queryProOptionMain(param);
    }

    /**
     * 查询商品属性选项分页列表-平台代发
     *
     * @param request
     * @return
     */
    @RequestMapping(value="queryRsProOptFromRepRel.json", name="查询商品属性选项分页列表-平台代发")
    @ResponseBody
    public SupQueryResult<RsPropertiesOptionReDomain> queryRsProOptFromRepRel(HttpServletRequest request) {
        // Same pass-through query, with no session or channel check.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        return queryProOptionMain(param);
    }

    /**
     * Every list endpoint goes through this method, which forces ordering and fuzzy matching on
     * before calling the service.
     */
    private SupQueryResult<RsPropertiesOptionReDomain> queryProOptionMain(Map<String, Object> param){
        if(null != param){
            // Boolean true overwrites any "order" or "fuzzy" value the client sent. A null map
            // skips this step and goes to the service as null.
            param.put("order", true);
            param.put("fuzzy",  true);
        }
        return this.rsPropertiesService.queryPropertiesOptionPage(param);
    }

    /**
     * 更新商品属性选项状态
     *
     * @param rsPropertiesOptionId
     * @return
     */
    @RequestMapping(value="updateRsPropertiesOptionState.json", name="更新商品属性选项状态")
    @ResponseBody
    public HtmlJsonReBean updateRsPropertiesOptionState(HttpServletRequest request, String rsPropertiesOptionId, Integer dataState, Integer oldDataState) {
        // dataState and oldDataState are neither required nor validated. They may arrive as null
        // and are passed through as they came.
        if (StringUtils.isBlank(rsPropertiesOptionId)) {
            this.logger.error(CODE + ".updateRsPropertiesOptionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Integer.valueOf throws on a non-numeric id before the permission check runs.
        HtmlJsonReBean refused = checkPropertiesOptionRight(request, Integer.valueOf(rsPropertiesOptionId), ".updateRsPropertiesOptionState");
        if (null != refused) {
            return refused;
        }
        // The id is parsed a second time. Both state values go to the service unchanged.
        return this.rsPropertiesService.updatePropertiesOptionState(Integer.valueOf(rsPropertiesOptionId), dataState, oldDataState);
    }

    /**
     * 登录用户的渠道须拥有选项所属属性的商品类型；有权限时返回 null
     */
    private HtmlJsonReBean checkPropertiesOptionRight(HttpServletRequest request, Integer propertiesOptionId, String method) {
        // Returns null when the caller may act on the option and an error bean otherwise. Callers
        // must return any non-null result at once. The session must hold a non-blank user code.
        final UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode()) ) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        String tenantCode = getTenantCode(request);
        // Same two-step channel key lookup as in delete: the "-0-" key first, then the "-2-" key.
        // If both miss, the result is the "channel error" message.
        DisChannelDomain disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", userSession.getUserPcode() + "-"+0+"-" + tenantCode, DisChannelDomain.class);
        if(null==disChannel){
            disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", userSession.getUserPcode() + "-"+2+"-" + tenantCode, DisChannelDomain.class);
            if(null==disChannel){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "渠道错误l");
            }
        }
        // A null id skips the service call, so it is refused below as a blank propertiesCode.
        RsPropertiesOptionReDomain propertiesOptionReDomain = null == propertiesOptionId ? null : rsPropertiesService.getPropertiesOption(propertiesOptionId);
        String propertiesCode = null == propertiesOptionReDomain ? null : propertiesOptionReDomain.getPropertiesCode();
        if (StringUtils.isBlank(propertiesCode)) {
            // The log key is CODE plus the caller's method suffix, for example
            // "rs.rsPropertiesOption.con.updateRsPropertiesOptionState".
            this.logger.error(CODE + method, "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String,Object> param = new HashMap<String,Object>();
        param.put("propertiesCode",propertiesCode);
        // The locally resolved tenant is reused here instead of being read from the request again.
        param.put("tenantCode",tenantCode);
        RsPropertiesReDomain propertiesReDomain = rsPropertiesService.getPropertiesByCode(param);
        String pntreeCode = null == propertiesReDomain ? null : propertiesReDomain.getPntreeCode();
        if (StringUtils.isBlank(pntreeCode)) {
            this.logger.error(CODE + method, "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The pntree is looked up by code alone, with no tenant in the map.
        Map<String,Object> pntreeParam = new HashMap<String,Object>();
        pntreeParam.put("pntreeCode",pntreeCode);
        RsPntreeReDomain pntreeReDomain = rsPntreeService.getPntreeByCode(pntreeParam);
        // A missing pntree and a channel mismatch both return the same "empty or no permission"
        // error, so the two cases cannot be told apart.
        if(null==pntreeReDomain || !StringUtils.equals(pntreeReDomain.getChannelCode(), disChannel.getChannelCode())){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据为空或无权限");
        }
        // Reaching this line means the option's pntree belongs to the caller's channel.
        return null;
    }
}
