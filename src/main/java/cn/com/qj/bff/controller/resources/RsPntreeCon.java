/*
 * Serves JSON endpoints for product-type records, scoped by the tenant and user session taken from
 * each request. Saving rejects a name already held by the tenant's listed types, then stamps
 * tenant and channel before handing the record to RsPntreeService. Updating and deleting first run
 * a one-row goods query on the stored type's code and refuse if any goods use it; a delete then
 * also drops brand relations and detaches a spec group. Paged listings add order and fuzzy flags
 * to the request parameters and, unless noRelatFlag is sent, pass the page through
 * queryPntreeByParam, which writes each type's spec group code onto it. fetchPntreePageByParam
 * hides types already bound to a template, except one named code the caller wants kept.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.domain.id.DisChannelDomain;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ge.GeGextempReDomain;
import cn.com.qj.bff.domain.rs.RsBrandRelationReDomain;
import cn.com.qj.bff.domain.rs.RsPntreeDomain;
import cn.com.qj.bff.domain.rs.RsPntreeReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSpecGroupReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.ge.GeGextempService;
import cn.com.qj.bff.service.rs.RsBrandRelationService;
import cn.com.qj.bff.service.rs.RsPntreeService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSpecService;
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
 * 商品类型接口实现类
 *
 */
@Controller
@RequestMapping(value = "/web/rs/pntree", name = "商品类型f")
public class RsPntreeCon extends SpringmvcController{
	
	/**
	 * Gives the inherited SpringmvcController the fixed context name pntree.
	 */
	@Override
	protected String getContext() {
		return "pntree";
	}
	/**
	 * Prefix for error-log keys; each method appends its own name, so savePntree logs under
	 * rs.pntree.con.savePntree.
	 */
	private static String CODE = "rs.pntree.con";
	
    /**
     * Spring injects these service beans, and every endpoint hands its persistence and queries to
     * them.
     */
    @Autowired
    private RsPntreeService rsPntreeService;

    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;
    
    @Autowired
    private GeGextempService geGextempService;
    @Autowired
    private RsBrandRelationService rsBrandRelationService;
    @Autowired
    private RsSpecService rsSpecService;
    /**
     * 增加商品类型
     * @param rsPntreeDomain
     * @return
     */
    @RequestMapping(value = "savePntree.json", name = "增加商品类型")
    @ResponseBody
    public HtmlJsonReBean savePntree(HttpServletRequest request, RsPntreeDomain rsPntreeDomain) {
        // A missing domain object ends the call at once with an error bean, before any session or
        // service access.
        if (null == rsPntreeDomain) {
            logger.error(CODE + ".savePntree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
		// Writes need a session whose user pcode is not blank. makeChannel depends on this check,
		// because it reads the pcode without its own null test.
		if (null != userSession && StringUtils.isNotBlank(userSession.getUserPcode())) {

            // Duplicate-name check: the tenant's types come from queryPntreePage with only
            // tenantCode set, and their names are gathered. Saving "Shoes" when a listed type is
            // already called "Shoes" returns the duplicate-name error.
            List<String> checklist = new ArrayList<>();
            Map<String, Object> param = new HashMap<>();
            param.put("tenantCode", getTenantCode(request));
            SupQueryResult<RsPntreeReDomain> result = rsPntreeService.queryPntreePage(param);
            List<RsPntreeReDomain> list = result.getList();
            for (RsPntreeReDomain rsPntreeReDomain : list) {
                checklist.add(rsPntreeReDomain.getPntreeName());
            }
            if (checklist.contains(rsPntreeDomain.getPntreeName())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品类型名称重复");
            }
			// The tenant code from the request replaces any client value. Channel fields are
			// filled only after it is set, because makeChannel also works per tenant.
			rsPntreeDomain.setTenantCode(getTenantCode(request));
			makeChannel(request, rsPntreeDomain);
            return  rsPntreeService.savePntree(rsPntreeDomain);
        } else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
    }
    /**
     * 商品分类保存增加频道信息
     * 
     * @param request
     * @param rsPntreeDomain
     */
    private void makeChannel(HttpServletRequest request, RsPntreeDomain rsPntreeDomain) {
    	// Leaves the domain unchanged when there is nothing to fill or no member code can be
    	// found.
    	if (null == rsPntreeDomain || null == request) {
    		return;
    	}
    	UserSession userSession = getUserSession(request);
    	String memberCode = userSession.getUserPcode();
    	if (StringUtils.isBlank(memberCode)) {
    		return;
    	}
    	String tenantCode = getTenantCode(request);
    	// The channel is read from the DisChannel-memberCode cache map under
    	// memberCode-0-tenantCode, so member M1 in tenant T1 gives key M1-0-T1.
    	DisChannelDomain disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-0" + "-" + tenantCode, DisChannelDomain.class);
    	if (null == disChannel) {
    		// If the -0- key has no entry, the -2- key is tried next (M1-2-T1). If both miss, the
    		// type is saved with no channel code or name.
    		disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-2" + "-" + tenantCode, DisChannelDomain.class);
    		if (null == disChannel) {
    			return;
			}
		}
		rsPntreeDomain.setChannelCode(disChannel.getChannelCode());
    	rsPntreeDomain.setChannelName(disChannel.getChannelName());
	}

	/**
     * 获取商品类型信息
     * @param pntreeId
     * @return
     */
    @RequestMapping(value = "getPntree.json", name = "获取商品类型信息")
    @ResponseBody
    public RsPntreeReDomain getPntree(String pntreeId){
        // A blank id returns null rather than an error bean. A non-numeric id makes
        // Integer.valueOf throw NumberFormatException.
        if (StringUtils.isBlank(pntreeId)) {
            logger.error(CODE + ".getPntree", "param is null");
            return null;
        }
        return  rsPntreeService.getPntree(Integer.valueOf(pntreeId));
    }

    /**
     * 编辑商品类型
     * @param rsPntreeDomain
     * @return
     */
    @RequestMapping(value = "updatePntree.json", name = "编辑商品类型")
    @ResponseBody
    public HtmlJsonReBean updatePntree(HttpServletRequest request, RsPntreeDomain rsPntreeDomain) {
        if (null == rsPntreeDomain) {
            logger.error(CODE + ".updatePntree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
		if (null != userSession && StringUtils.isNotBlank(userSession.getUserPcode())) {

            // The stored record is loaded by id, so the in-use check uses the saved tenant and
            // pntreeCode, not the values in the request.
            RsPntreeReDomain rsPntreeReDomain=rsPntreeService.getPntree(rsPntreeDomain.getPntreeId());
            //查询是否存在使用类型的商品
            Map<String,Object> param=new HashMap<>();
            param.put("tenantCode",rsPntreeReDomain.getTenantCode());
            param.put("pntreeCode",rsPntreeReDomain.getPntreeCode());
            // One row on page 1 is enough, because the code only asks whether any goods refer to
            // this type.
            param.put("page",1);
            param.put("rows",1);
            makeDefPage(param);
            SupQueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainSupQueryResult=rsResourceGoodsService.queryResourceGoodsPage(param);
            // If even one goods record uses the type, the edit is refused and nothing is written.
            if (ListUtil.isNotEmpty(rsResourceGoodsReDomainSupQueryResult.getList())){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品类型使用中，无法删除或修改");
            }else {
				// As in save, the request's tenant code overwrites the incoming record's tenant
				// before the update.
				rsPntreeDomain.setTenantCode(getTenantCode(request));
                return  rsPntreeService.updatePntree(rsPntreeDomain);
            }

        } else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
    }

    /**
     * 删除商品类型
     * @return
     */
    @RequestMapping(value = "deletePntree.json", name = "删除商品类型")
    @ResponseBody
    public HtmlJsonReBean deletePntree(HttpServletRequest request, String pntreeId) {
        // A blank id fails before the session check. A non-numeric id later makes Integer.valueOf
        // throw NumberFormatException.
        if (StringUtils.isBlank(pntreeId)) {
            logger.error(CODE + ".deletePntree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
		if (null != userSession && StringUtils.isNotBlank(userSession.getUserPcode())) {
			String tenantCode = getTenantCode(request);
			// The stored record supplies pntreeCode. A record with a blank code is refused,
			// because every later step is keyed on that code.
			RsPntreeReDomain pntreeReDomain = rsPntreeService.getPntree(Integer.valueOf(pntreeId));
			String pntreeCode = pntreeReDomain.getPntreeCode();
			if (StringUtils.isBlank(pntreeCode)) {
				logger.error(CODE + ".deletePntree", "param is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
			}
			//查询是否存在使用类型的商品
			Map<String, Object> param = new HashMap<>();
			param.put("pntreeCode",pntreeCode);
			param.put("tenantCode", tenantCode);
			param.put("validFlag", true);
			param.put("page", 1);
			param.put("rows", 1);
			makeDefPage(param);
			SupQueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainList= rsResourceGoodsService.queryResourceGoodsPage(param);
			// A null or empty list counts as unused; any row counts as in use.
			if (null != rsResourceGoodsReDomainList.getList() && rsResourceGoodsReDomainList.getList().size() > 0) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品类型使用中");
			} else {
			    //删除类型
                HtmlJsonReBean htmlJsonReBean = rsPntreeService.deletePntree(Integer.valueOf(pntreeId));
                //删除关联
                rsBrandRelationService.queryBrandRelationPage(param);
                // Every brand relation for the deleted code is removed by code, whatever the page
                // query above returned.
                rsBrandRelationService.deleteBrandRelationByPntree(pntreeCode);
                //删除规格组关联
                SupQueryResult<RsSpecGroupReDomain> supQueryResult1 = rsSpecService.querySpecGroupPage(param);
                if (null != supQueryResult1 && ListUtil.isNotEmpty(supQueryResult1.getList())) {
                    RsSpecGroupReDomain rsSpecGroupReDomain = supQueryResult1.getList().get(0);
                    rsSpecGroupReDomain.setPntreeCode("");
                    rsSpecService.updateSpecGroup(rsSpecGroupReDomain);
                }
                return htmlJsonReBean;
            }

        } else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession null");
        }
    }

    /**
     * 商品类型列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryPntreeTree.json", name = "商品类型列表")
    @ResponseBody
    public List<RsPntreeReDomain> queryPntreeTree(HttpServletRequest request) {
        // assemMapParam builds the filter map from the request. The flags are added only when it
        // is not null, and a null map is still passed to the service.
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
            return rsPntreeService.queryPntreeTree(param);
    }
    /**商品类型列表-获取频道**/
    @RequestMapping(value = "queryPntreeTreeFromMsc.json", name = "商品类型列表-频道列表")
    @ResponseBody
    public List<RsPntreeReDomain> queryPntreeTreeFromMsc(HttpServletRequest request) {
        // This uses only the tenant code and order, with no request filters and no fuzzy flag.
        Map<String, Object> param=new HashMap<>();
        param.put("order", true);
        param.put("tenantCode", getTenantCode(request));
        return rsPntreeService.queryPntreeTree(param);
    }
    /**商品类型列表-获取礼包**/
    @RequestMapping(value = "queryPntreeTreeFromGift.json", name = "商品类型列表-礼包分类")
    @ResponseBody
    public List<RsPntreeReDomain> queryPntreeTreeFromGift(HttpServletRequest request) {
        // This builds the same tenant-only, ordered query as queryPntreeTreeFromMsc.
        Map<String, Object> param=new HashMap<>();
        param.put("order", true);
        param.put("tenantCode", getTenantCode(request));
        return rsPntreeService.queryPntreeTree(param);
    }
    /**商品类型列表-卡券**/
    @RequestMapping(value = "queryPntreePageCard.json", name = "商品类型列表(分页)-卡券")
    @ResponseBody
    public SupQueryResult<RsPntreeReDomain> queryPntreePageCard(HttpServletRequest request) {
        // Request filters plus order and fuzzy go through queryPntreeByParam, so spec group codes
        // are attached. No channel code is added here, unlike queryPntreepageMethod.
        Map<String, Object> param=assemMapParam(request);
        if(null != param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return this.queryPntreeByParam(param, getTenantCode(request));
    }

    /**
     * 商品类型列表分页
     * @param request
     * @return
     */
    @RequestMapping(value = "queryPntreePage.json", name = "商品类型列表(分页)")
    @ResponseBody
    public SupQueryResult<RsPntreeReDomain> queryPntreePage(HttpServletRequest request) {
        // All five paged endpoints share queryPntreepageMethod and give identical results for
        // identical requests.
        return queryPntreepageMethod(request);
    }
    /** 商品类型 — 新增保存 **/
    @RequestMapping(value = "queryPntreePageForAdd.json", name = "商品类型—新增保存")
    @ResponseBody
    public SupQueryResult<RsPntreeReDomain> queryPntreePageForAdd(HttpServletRequest request) {
        return queryPntreepageMethod(request);
    }
    /** 商品类型 — 删除**/
    @RequestMapping(value = "queryPntreePageForDelete.json", name = "商品类型—删除")
    @ResponseBody
    public SupQueryResult<RsPntreeReDomain> queryPntreePageForDelete(HttpServletRequest request) {
        return queryPntreepageMethod(request);
    }
    /** 商品类型 — 编辑点保存 **/
    @RequestMapping(value = "queryPntreePageForEdit.json", name = "商品类型—编辑点保存")
    @ResponseBody
    public SupQueryResult<RsPntreeReDomain> queryPntreePageForEdit(HttpServletRequest request) {
        return queryPntreepageMethod(request);
    }
    /** 商品类型列表（分页） **/
    @RequestMapping(value = "queryPntreePageShopType.json", name = "商品类型列表(分页)")
    @ResponseBody
    public SupQueryResult<RsPntreeReDomain> queryPntreePageShopType(HttpServletRequest request) {
        return queryPntreepageMethod(request);
    }
    /**
     * Builds the request filter map and restricts it to the channel that BaseInterUtil resolves
     * for type QUA_BUS.
     */
    public SupQueryResult<RsPntreeReDomain> queryPntreepageMethod(HttpServletRequest request) {
        Map<String,Object> param=assemMapParam(request);
        if(null != param){
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("channelCode", BaseInterUtil.getChannelCodeByType(request,BaseInterUtil.QUA_BUS));
            // When noRelatFlag is present, the plain service page comes back with no spec group
            // enrichment, and it may be an empty page rather than null.
            if (null != param.get("noRelatFlag")){
                return   rsPntreeService.queryPntreePage(param);
            }
        }
        // Otherwise the page is enriched. The tenant code is passed separately because the spec
        // group lookup builds a fresh map.
        return this.queryPntreeByParam(param, getTenantCode(request));
    }
    /**
     * Returns null, not an empty result, when the type query returns nothing. Otherwise it returns
     * the same page with spec group codes set on matching types.
     */
    public SupQueryResult<RsPntreeReDomain> queryPntreeByParam(Map<String,Object> param, String tenantCode){
        //查询所有商品类型
        SupQueryResult<RsPntreeReDomain> supQueryResult = rsPntreeService.queryPntreePage(param);
        if(null == supQueryResult || null == supQueryResult.getList() || supQueryResult.getList().size() <= 0){
            return null;
        }
        Map<String,Object> map =new HashMap<>();
        map.put("tenantCode", tenantCode);
        //查询关联商品类型规格
        List<RsPntreeReDomain> reList = new ArrayList<>();
        // Joins the page's type codes with commas and drops the trailing comma, so codes A and B
        // give A,B, and then A,B. The joined string goes to the spec group query as a single
        // pntreeCode value.
        StringBuilder pntreeCodeStr = new StringBuilder();
        for (RsPntreeReDomain rsPntreeReDomain:supQueryResult.getList()) {
            pntreeCodeStr.append(rsPntreeReDomain.getPntreeCode()).append(",");
        }
        if (StringUtils.isNotBlank(pntreeCodeStr.toString())) {
            pntreeCodeStr.deleteCharAt(pntreeCodeStr.length() - 1);
        }
        map.put("pntreeCode", pntreeCodeStr.toString());
        //获取规格组
        Map<String, String> specGroupMap = getSpecGroupCode(map);
        if (null == specGroupMap) {
            return null;
        }
        //规格组
        for (RsPntreeReDomain rsPntreeReDomain:supQueryResult.getList()){
            // Types with no spec group keep whatever specGroupCodeStr they had. Every type stays
            // in reList, in its original order.
            if(specGroupMap.containsKey(rsPntreeReDomain.getPntreeCode())){
                rsPntreeReDomain.setSpecGroupCodeStr(specGroupMap.get(rsPntreeReDomain.getPntreeCode()));
            }
            reList.add(rsPntreeReDomain);
        }
        // list and rows are both set to the same enriched list, so both views of the result match.
        supQueryResult.setList(reList);
        supQueryResult.setRows(reList);
        return supQueryResult;

    }


    /**
     * 根据品类code查询关联品牌的code
     * @param map
     * @return
     */
    private Map<String,String> getRelBrandCode(Map<String, Object> map) {
        // Groups brand codes by pntreeCode. Each new code is placed before those already stored,
        // so relations (P1,B1) then (P1,B2) give P1 -> "B2,B1". An empty map is returned when no
        // relations come back.
        Map<String,String> reMap = new HashMap<>();
        SupQueryResult<RsBrandRelationReDomain> supQueryResult1 = rsBrandRelationService.queryBrandRelationPage(map);
        if (null != supQueryResult1 && null != supQueryResult1.getList() && supQueryResult1.getList().size() > 0) {
            for (RsBrandRelationReDomain rsBrandRelationReDomain:
                 supQueryResult1.getList()) {
                StringBuilder brandCode = new StringBuilder(rsBrandRelationReDomain.getBrandCode());
                if (reMap.containsKey(rsBrandRelationReDomain.getPntreeCode())) {
                    brandCode.append(",");
                    brandCode.append(reMap.get(rsBrandRelationReDomain.getPntreeCode()));
                }
                reMap.put(rsBrandRelationReDomain.getPntreeCode(), brandCode.toString());
            }
            return reMap;
        }
        return reMap;
    }
    /**
     * 根据品类code查询规格组的code
     * @param map
     *
     * */
    private Map<String,String> getSpecGroupCode(Map<String, Object> map) {
        // Maps each pntreeCode to one specGroupCode. If several groups share a type code, the last
        // one listed wins. With no rows the map is empty, never null.
        Map<String,String> reMap=new HashMap<>();
        SupQueryResult<RsSpecGroupReDomain> supQueryResult1 = rsSpecService.querySpecGroupPage(map);
        if (null != supQueryResult1 && null !=supQueryResult1.getList() && supQueryResult1.getList().size() > 0) {
            for (RsSpecGroupReDomain rsSpecGroupReDomain : supQueryResult1.getList()) {
                reMap.put(rsSpecGroupReDomain.getPntreeCode(), rsSpecGroupReDomain.getSpecGroupCode());
            }
            return reMap;
        }
        return reMap;
    }

    /**
     * 获取商品类型子类列表
     * @param request
     * @return
     */
    @RequestMapping(value = "getChildByPntree.json", name = "获取类型子类列表")
    @ResponseBody
    public List<RsPntreeReDomain> getChildByPntree(HttpServletRequest request) {
        // This uses the same request map and order/fuzzy flags as queryPntreeTree, but calls the
        // service's child-type query.
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsPntreeService.getChildByPntree(param);
    }

    /**
     * 编辑商品类型状态
     * @param pntreeId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updatePntreeState.json", name = "编辑商品类型状态")
    @ResponseBody
    public HtmlJsonReBean updatePntreeState(String pntreeId, Integer dataState, Integer oldDataState) {
        // Only the id is checked here. dataState and oldDataState go to the service unchanged,
        // even when they are null.
        if (StringUtils.isBlank(pntreeId)) {
            logger.error(CODE + ".updatePntreeState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return  rsPntreeService.updatePntreeState(Integer.valueOf(pntreeId), dataState, oldDataState);
    }
    /**
     * 根据租户CODE查询商品类型，去掉已关联模板的类型
     * @param tenantCode
     * @return
     */
    @RequestMapping(value = "queryPntreePageByTenantCode.json", name = "根据租户CODE查询商品类型")
    @ResponseBody
    public List<RsPntreeReDomain> queryPntreePageByTenantCode(String tenantCode) {

        // The empty code makes the keep-exception match only a type whose code is itself an empty
        // string. Every type bound to a template is therefore dropped.
        return fetchPntreePageByParam(tenantCode, "");
    }

    /**
     * 根据租户CODE查询商品类型，去掉已关联模板的类型，保留指定的类型
     * @param tenantCode
     * @param pntreeCode
     * @return
     */
    @RequestMapping(value = "queryPntreePageByTCodeAndPCode.json", name = "根据租户CODE查询商品类型-过滤已经关联的类型")
    @ResponseBody
    public List<RsPntreeReDomain> queryPntreePageByTCodeAndPCode(String tenantCode, String pntreeCode) {

        return fetchPntreePageByParam(tenantCode, pntreeCode);
    }

    /**
     * A blank tenant returns null. The type tree and the template page are both queried with a map
     * that holds only tenantCode.
     */
    public List<RsPntreeReDomain> fetchPntreePageByParam(String tenantCode, String pntreeCode){
        if(StringUtils.isBlank(tenantCode)){
            logger.error(CODE + ".fetchPntreePageByParam", "param is null");
            return null;
        }
        List<RsPntreeReDomain> resultList = new ArrayList<>();
        Map<String,Object> param=new HashMap<>();

        param.put("tenantCode",tenantCode);
        List<RsPntreeReDomain> pntreeReDomains=rsPntreeService.queryPntreeTree(param);
        //排除关联的类型
        SupQueryResult<GeGextempReDomain> geGextempReDomainSupQueryResult=geGextempService.queryGextempPage(param);
        if(null != geGextempReDomainSupQueryResult && null != geGextempReDomainSupQueryResult.getList()
                && geGextempReDomainSupQueryResult.getList().size() > 0){

            // transformation turns the template list into a lookup keyed by pntreeCode.
            Map<String, Object> beanMap = transformation(geGextempReDomainSupQueryResult.getList());
            for (RsPntreeReDomain rsPntreeReDomain:pntreeReDomains){
                // A type is kept if no template is bound to its code, or if its code equals
                // pntreeCode. For types A, B and C with a template on B, passing B returns A, B
                // and C, while passing an empty code returns A and C.
                if(!rsPntreeReDomain.getPntreeCode().equals(beanMap.get(rsPntreeReDomain.getPntreeCode())) || rsPntreeReDomain.getPntreeCode().equals(pntreeCode)) {
                    resultList.add(rsPntreeReDomain);
                }
            }
            return resultList;
        }else{
            // With no templates for the tenant, the whole tree is returned without filtering.
            return pntreeReDomains;
        }
    }
    /**
     * Returns the tenant's full type tree with no template filtering and no order flag. A blank
     * tenant gives null.
     */
    @RequestMapping(value = "queryPntreePageByTenantCodePicType.json", name = "根据租户CODE查询商品类型-商品图片分类页")
    @ResponseBody
    public List<RsPntreeReDomain> queryPntreePageByTenantCodePicType(String tenantCode) {
        if(StringUtils.isBlank(tenantCode)){
            logger.error(CODE + ".queryPntreePageByTenantCodePicType", "param is null");
            return null;
        }
        Map<String,Object> param=new HashMap<>();
        param.put("tenantCode",tenantCode);
        return rsPntreeService.queryPntreeTree(param);
    }
    @RequestMapping(value = "checkPntreeName.json", name = "检查类型名称")
    @ResponseBody
    public RsPntreeReDomain checkPntreeName(HttpServletRequest request, String pntreeCode){
        // The lookup uses the request tenant and the given code; the name parameter plays no part.
        // A blank code returns null.
        if(StringUtils.isBlank(pntreeCode)){
            logger.error(CODE + ".checkPntreeName", "param is null");
            return null;
        }
        return  rsPntreeService.getPntreeByCode(getQueryMapParam("tenantCode,pntreeCode",getTenantCode(request),pntreeCode));
    }
    /**
     * Each map key equals its value, so the map works as a set of template-bound type codes, and
     * duplicate codes collapse to one entry.
     */
    public Map<String, Object> transformation(List<GeGextempReDomain> geGextempReDomains) {
        Map<String, Object> map = new HashMap<>();
        for (GeGextempReDomain geGextempReDomain : geGextempReDomains) {
            map.put(geGextempReDomain.getPntreeCode(), geGextempReDomain.getPntreeCode());
        }
        return map;
    }



    /**
     * 商品类型列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryPntreeTreeAttribute.json", name = "商品类型列表")
    @ResponseBody
    public List<RsPntreeReDomain> queryPntreeTreeAttribute(HttpServletRequest request) {
        // Same query as queryPntreeTree: request filters plus order and fuzzy flags, passed to the
        // tree query.
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsPntreeService.queryPntreeTree(param);
    }
}
