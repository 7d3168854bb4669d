/*
 * Serves the brand (商品品牌) endpoints under /web/rs/brand for creating, reading, editing, deleting,
 * enabling and disabling brands, and for many list views, with all lookups and storage going
 * through RsBrandService. Writes fill owner, tenant and goods class fields from the UserSession
 * and the request before saving. updateBrand and deleteBrand first probe RsResourceGoodsService
 * with the brand code, and deleteBrand also probes RsBrandRelationService; either refuses with an
 * in-use error when any row comes back. Most list endpoints build a parameter map with the
 * inherited assemMapParam, may add channel, goods class or member keys, and pass it to
 * queryBrandMain, which turns on ordering and fuzzy matching and applies the brandName request
 * parameter. The two BySer endpoints instead start from the raw parameter map and derive the
 * channel from the merchant.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.domain.id.DisChannelDomain;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.rs.RsBrandDomain;
import cn.com.qj.bff.domain.rs.RsBrandReDomain;
import cn.com.qj.bff.domain.rs.RsBrandRelationReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.dis.DisChannelService;
import cn.com.qj.bff.service.rs.RsBrandRelationService;
import cn.com.qj.bff.service.rs.RsBrandService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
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
@RequestMapping(value = "/web/rs/brand", name = "商品品牌")
public class RsBrandCon extends SpringmvcController {
    @Override
    protected String getContext() {
        return "brand";
    }

    /**
     * Prefix for logger keys, and each method appends its own name; for example CODE +
     * ".saveBrand" gives "rs.brand.con.saveBrand".
     */
    private static String CODE = "rs.brand.con";
    @Autowired
    private RsBrandService rsBrandService;
    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;

    @Autowired
    private RsBrandRelationService rsBrandRelationService;


    @Autowired
    private DisChannelService disChannelService;


    /**
     * Type tags handed to the private saveBrand; the platform and user create endpoints pass
     * TYPE_PLAT and TYPE_USER, and the plain create endpoint passes null.
     */
    protected static String TYPE_PLAT = "plat";
    protected static String TYPE_BUS = "bus";
    protected static String TYPE_USER = "user";


    /**
     * Plain create endpoint: the same stamping, duplicate check and channel lookup as the Plat and
     * User variants, with a null type.
     */
    @RequestMapping(value = "saveBrand.json", name = "增加商品品牌")
    @ResponseBody
    public HtmlJsonReBean saveBrand(HttpServletRequest request, RsBrandDomain rsBrandDomain) {

        return this.saveBrand(request,rsBrandDomain,null);
    }
    /**
     * Platform variant of the create endpoint, sharing the private saveBrand path.
     */
    @RequestMapping(value = "saveBrandForPlat.json", name = "增加商品品牌(平台)")
    @ResponseBody
    public HtmlJsonReBean saveBrandForPlat(HttpServletRequest request, RsBrandDomain rsBrandDomain) {
        return this.saveBrand(request,rsBrandDomain,TYPE_PLAT);
    }
    @RequestMapping(value = "saveBrandForUser.json", name = "增加商品品牌(用户)")
    @ResponseBody
    public HtmlJsonReBean saveBrandForUser(HttpServletRequest request, RsBrandDomain rsBrandDomain) {
        return this.saveBrand(request,rsBrandDomain,TYPE_USER);
    }

    /**
     * Shared create path, whose order matters: owner fields are stamped first, then a
     * duplicate-name query runs, then makeChannel reads the member code set here, and only then is
     * the brand saved. A hit on the duplicate query returns 商品品牌重复 (duplicate brand) and nothing
     * is saved.
     */
    private HtmlJsonReBean saveBrand(HttpServletRequest request, RsBrandDomain rsBrandDomain,String type) {
        if (null == rsBrandDomain) {
            logger.error(CODE + ".saveBrand", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        // The member pair and the Mcode/Mname pair both take the same session values, the user's
        // pcode and company name, and these replace whatever the client sent in the body.
        rsBrandDomain.setMemberCode(userSession.getUserPcode());
        rsBrandDomain.setMemberName(userSession.getMerberCompname());
        rsBrandDomain.setMemberMcode(userSession.getUserPcode());
        rsBrandDomain.setMemberMname(userSession.getMerberCompname());
        // Goods class and tenant come from the request, not the client body; the duplicate query
        // below uses the same QUA_BUS lookup, so it searches within the class the brand will be
        // stored under.
        rsBrandDomain.setGoodsClass(BaseInterUtil.getGoodsClassByType(request,BaseInterUtil.QUA_BUS));
        rsBrandDomain.setTenantCode(getTenantCode(request));
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", rsBrandDomain.getTenantCode());
        param.put("brandName", rsBrandDomain.getBrandName());
        // The duplicate scope is tenant, brand name, the request's QUA_BUS channel code and goods
        // class.
        param.put("channelCode",BaseInterUtil.getChannelCodeByType(request,BaseInterUtil.QUA_BUS));
        param.put("goodsClass",BaseInterUtil.getGoodsClassByType(request,BaseInterUtil.QUA_BUS));
        SupQueryResult<RsBrandReDomain> result = rsBrandService.queryBrandPage(param);
        // Any returned row counts as a duplicate; a null result or an empty list lets the save go
        // on.
        if(null != result && ListUtil.isNotEmpty(result.getList())){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品品牌重复");
        }
        // Runs after the duplicate check, so the channel written onto the brand comes from the
        // member lookup, not from the request channel that the check used.
        makeChannel(rsBrandDomain,request);
        return rsBrandService.saveBrand(rsBrandDomain);
    }

    /**
     * Copies the code and name of the member's channel onto the brand, found through the inherited
     * getChannelByMemRe with the member code. On a null argument, a blank member code or no
     * channel found, it returns quietly, and the brand keeps whatever channel fields it already
     * had.
     */
    private void makeChannel(RsBrandDomain rsBrandDomain,HttpServletRequest request){
        if(null == rsBrandDomain || null == request){return;}
        String memberCode = rsBrandDomain.getMemberCode();
        if(StringUtils.isBlank(memberCode)){return;}
        DisChannelDomain disChannel = getChannelByMemRe(memberCode,request);
        if(null == disChannel){return;}
        rsBrandDomain.setChannelCode(disChannel.getChannelCode());
        rsBrandDomain.setChannelName(disChannel.getChannelName());
        return;
    }






    /**
     * 获取商品品牌信息
     */
    @RequestMapping(value = "getBrand.json", name = "获取商品品牌信息")
    @ResponseBody
    public RsBrandDomain getBrand(String brandId) {
        // A blank id yields a null body rather than an error bean; a non-numeric id makes
        // Integer.valueOf throw NumberFormatException.
        if (StringUtils.isBlank(brandId)) {
            logger.error(CODE + ".getBrand", "param is null");
            return null;
        }
        // The service's brand is returned as the response body unchanged.
        return rsBrandService.getBrand(Integer.valueOf(brandId));
    }

    /**
     * 编辑商品品牌
     */
    @RequestMapping(value = "updateBrand.json", name = "编辑商品品牌")
    @ResponseBody
    public HtmlJsonReBean updateBrand(HttpServletRequest request, RsBrandDomain rsBrandDomain) {
        // Checks run in order: body present, session present with a non-blank user pcode, brand id
        // present. Each failure returns an ERRORCODE bean without touching the store.
        if (null == rsBrandDomain) {
            logger.error(CODE + ".updateBrand", "param is null");

            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        // The serialized session is written to the error log so the failing session content can be
        // seen.
        if(null == userSession || StringUtils.isBlank(userSession.getUserPcode())){
            logger.error(CODE + ".userSession is null ", JsonUtil.buildNormalBinder().toJson(userSession));

            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        if (null == rsBrandDomain.getBrandId()) {
            logger.error(CODE + ".updateBrand", "getBrandId is null");

            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The stored brand supplies the code and tenant for the usage probe, so the check follows
        // the saved record even if the client changed those fields in the body.
        RsBrandReDomain brand = rsBrandService.getBrand(rsBrandDomain.getBrandId());
        // The tenant on the update is forced to the request tenant, whatever the body carried.
        rsBrandDomain.setTenantCode(getTenantCode(request));
        Map<String, Object> param = new HashMap<>();
        param.put("brandCode", brand.getBrandCode());
        param.put("tenantCode", brand.getTenantCode());
        // Page 1 with one row is enough, because the code only tests whether any goods row exists.
        param.put("page",1);
        param.put("rows", 1);
        makeDefPage(param);
        SupQueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainList = rsResourceGoodsService.queryResourceGoodsPage(param);

        // A brand referenced by any resource goods row cannot be edited through this endpoint; the
        // response is 商品品牌使用中 (brand in use).
        if (null != rsResourceGoodsReDomainList.getList() && rsResourceGoodsReDomainList.getList().size() > 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品品牌使用中");
        }
        // Reached only when no goods row uses the brand; the body's fields go to the service
        // together with the forced tenant.
        return rsBrandService.updateBrand(rsBrandDomain);
    }


    /**
     * 删除商品品牌
     */
    @RequestMapping(value = "deleteBrand.json", name = "删除商品品牌")
    @ResponseBody
    public HtmlJsonReBean deleteBrand(HttpServletRequest request,String brandId) {
        // Delete guard: the id must be present, the stored brand must have a code, and both the
        // resource goods query and the brand relation query must come back empty before
        // deleteBrand runs.
        if (StringUtils.isBlank(brandId)) {
            logger.error(CODE + ".deleteBrand", "param is null");

            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Goods and relation rows are matched on the brand code, not the id, so the brand is
        // loaded first, and a blank code aborts the delete.
        RsBrandReDomain brandReDomain = rsBrandService.getBrand(Integer.valueOf(brandId));
        String brandCode = brandReDomain.getBrandCode();
        if(StringUtils.isBlank(brandCode)){
            logger.error(CODE + ".deleteBrand", "param is null");

            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> param = new HashMap<>();
        param.put("brandCode", brandCode);
        // Unlike updateBrand, the tenant here is taken from the request rather than from the
        // stored brand.
        param.put("tenantCode", getTenantCode(request));
        param.put("page", 1);
        param.put("rows", 1);
        makeDefPage(param);
        SupQueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainSupQueryResult = rsResourceGoodsService.queryResourceGoodsPage(param);
        if(ListUtil.isNotEmpty(rsResourceGoodsReDomainSupQueryResult.getList())){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品品牌使用中");
        }

        // Reuses the same map, so relations are filtered by the same brand code, tenant and
        // one-row page as the goods probe.
        SupQueryResult<RsBrandRelationReDomain> brandRelationReDomainSupQueryResult = rsBrandRelationService.queryBrandRelationPage(param);
        if(ListUtil.isNotEmpty(brandRelationReDomainSupQueryResult.getList())){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品品牌使用中");

        }

        // Deletes by the numeric id parsed again from the request string.
        return rsBrandService.deleteBrand(Integer.valueOf(brandId));
    }



    /**
     * 查询商品品牌列表(分页)
     */
    @RequestMapping(value = "queryBrandPageForDis.json", name = "分销商用户品牌")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandPageForDis(HttpServletRequest request) {
        // Adds the session user's pcode as memberCode before the shared query; queryBrandMain
        // keeps this key and only adds ordering, fuzzy matching and brandName.
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        param.put("memberCode", userSession.getUserPcode());

        return queryBrandMain(param, request);
    }

    /**
     * 查询商品品牌列表(分页)
     */
    @RequestMapping(value = "queryBrandPage.json", name = "商品品牌列表(分页)")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandPage(HttpServletRequest request) {
        // Shares queryBrandPageCom with the three ByBus endpoints below, so all four apply the
        // same channel and goods class keys.
        return queryBrandPageCom(request);
    }


    /**
     * 查询商品品牌列表(分页)
     */
    @RequestMapping(value = "queryBrandPageByBus.json", name = "商品品牌列表(分页)")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandPageByBus(HttpServletRequest request) {

        return queryBrandPageCom(request);
    }

    /**
     * 查询商品品牌列表(分页)
     */
    @RequestMapping(value = "queryBrandPageByBusGoods.json", name = "商品品牌列表(分页)")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandPageByBusGoods(HttpServletRequest request) {

        return queryBrandPageCom(request);
    }

    /**
     * 查询商品品牌列表(分页)
     */
    @RequestMapping(value = "queryBrandPageByBusOrderGoods.json", name = "订单商品列表商品品牌下拉框")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandPageByBusOrderGoods(HttpServletRequest request) {

        return queryBrandPageCom(request);
    }

    /**
     * When assemMapParam returns a map, adds the request's channel code and goods class, both
     * looked up with the QUA_BUS qualifier, then hands off to queryBrandMain.
     */
    private SupQueryResult<RsBrandReDomain> queryBrandPageCom(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
            param.put("channelCode",BaseInterUtil.getChannelCodeByType(request,BaseInterUtil.QUA_BUS));
            param.put("goodsClass",BaseInterUtil.getGoodsClassByType(request,BaseInterUtil.QUA_BUS));
        }
        return queryBrandMain(param, request);
    }

    /**
     * 查询商品品牌列表(分页)
     */
    @RequestMapping(value = "queryBrandPageByUser.json", name = "商品品牌列表(分页)")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandPageByUser(HttpServletRequest request) {

       // Adds the same channel and goods class keys as queryBrandPageCom, written inline.
       Map<String, Object> param = assemMapParam(request);
        param.put("channelCode",BaseInterUtil.getChannelCodeByType(request,BaseInterUtil.QUA_BUS));
        param.put("goodsClass",BaseInterUtil.getGoodsClassByType(request,BaseInterUtil.QUA_BUS));
        return queryBrandMain(param, request);
    }

    /**
     * 查询商品品牌列表(分页)
     */
    @RequestMapping(value = "queryBrandPageForCms.json", name = "商品品牌列表(分页)")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandPageForCms(HttpServletRequest request) {
        // Passes the assembled map straight to queryBrandMain with no extra keys; the endpoints
        // from here down to queryBrandFromGoodsClass differ only in their mapping.
        Map<String, Object> param = assemMapParam(request);

        return queryBrandMain(param, request);
    }

    @RequestMapping(value = "queryBrandPageForSh.json", name = "商品品牌列表(分页)-分销")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandPageForSh(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        return queryBrandMain(param, request);
    }

    @RequestMapping(value = "queryBrandFromFdRel.json", name = "商品品牌列表(分页)-福点发布")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandFromFdRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        return  queryBrandMain(param, request);
    }

    @RequestMapping(value = "queryBrandFromXnRel.json", name = "商品品牌列表(分页)-虚拟发布")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandFromXnRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        return  queryBrandMain(param, request);
    }

    @RequestMapping(value = "queryBrandFromFdEdit.json", name = "商品品牌列表(分页)-福点编辑")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandFromFdEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        return  queryBrandMain(param, request);
    }

    @RequestMapping(value = "queryBrandFromXnEdit.json", name = "商品品牌列表(分页)-虚拟编辑")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandFromXnEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        return  queryBrandMain(param, request);
    }

    @RequestMapping(value = "queryBrandFromTcEdit.json", name = "商品品牌列表(分页)-套餐编辑")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandFromTcEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        return  queryBrandMain(param, request);
    }

    @RequestMapping(value = "queryBrandFromGysEdit.json", name = "商品品牌列表(分页)-供应商编辑")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandFromGysEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        return  queryBrandMain(param, request);
    }

    /**
     * 查询商品品牌列表(分页)
     */
    @RequestMapping(value = "queryBrandPageFromC.json", name = "商品品牌列表(分页)- C端")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandPageFromC(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return queryBrandMain(param, request);
    }

    /**
     * 查询商品品牌列表(分页)
     */
    @RequestMapping(value = "queryBrandFromGoodsClass.json", name = "商品品牌列表- 虚拟分类页")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandFromGoodsClass(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return queryBrandMain(param, request);
    }


    /**
     * Common query tail. With a map present, it sets order and fuzzy to true, and a non-blank
     * brandName request parameter overwrites any brandName already in the map; for example,
     * ?brandName=abc reaches the service as brandName=abc with fuzzy=true.
     */
    private SupQueryResult<RsBrandReDomain> queryBrandMain(Map<String, Object> param,HttpServletRequest request) {

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        String goodsClass = (String) assemMapParam(request).get("goodsClass");

        String brandName = request.getParameter("brandName");

        if (StringUtils.isNotBlank(brandName)) {
            param.put("brandName", brandName);
        }

        return rsBrandService.queryBrandPage(param);
    }

    /**
     * Like queryBrandMain, but scopes the query by the tenant member code from
     * getTeananMemberCode. The key is written before the blank check, and a blank code logs and
     * returns null without querying; the brandName request parameter is not applied here.
     */
    private SupQueryResult<RsBrandReDomain> queryBrandMainByMemberCode(Map<String, Object> param,HttpServletRequest request){
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        String memberCode = this.getTeananMemberCode(request);
        param.put("memberCode",memberCode);
        if(StringUtils.isBlank(memberCode)){
            logger.error(CODE + ".queryBrandMain.goodsClass");
            return null;
        }
        return rsBrandService.queryBrandPage(param);
    }




    /**
     * 编辑商品品牌状态
     */
    @RequestMapping(value = "updateBrandState.json", name = "编辑商品品牌状态")
    @ResponseBody
    public HtmlJsonReBean updateBrandState(String brandId, Integer dataState, Integer oldDataState) {
        // Passes the target state and the expected prior state through unchanged; only a blank id
        // is rejected here.
        if (StringUtils.isBlank(brandId)) {
            logger.error(CODE + ".updateBrandState", "param is null");

            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsBrandService.updateBrandState(Integer.valueOf(brandId), dataState, oldDataState);
    }

    @RequestMapping(value = "queryBrandFromMsc.json", name = "商品品牌列表-频道列表")
    @ResponseBody
    public List<RsBrandReDomain> queryBrandFromMsc(HttpServletRequest request) {
        // Unwraps the page into its bare list, and a null page becomes a null response; the other
        // list endpoints built from these same three lines behave the same way.
        Map<String, Object> param = assemMapParam(request);
        SupQueryResult<RsBrandReDomain> qlist = queryBrandMain(param, request);
        if(null == qlist){return null;}
        return qlist.getList();
    }

    @RequestMapping(value = "queryBrandFromDisGys.json", name = "商品品牌列表-渠道供应商")
    @ResponseBody
    public List<RsBrandReDomain> queryBrandFromDisGys(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        SupQueryResult<RsBrandReDomain> qlist = queryBrandMain(param, request);
        if(null == qlist){return null;}
        return qlist.getList();
    }

    @RequestMapping(value = "queryBrandFromDisGysBySer.json", name = "商品品牌列表-渠道供应商 - 技术中台")
    @ResponseBody
    public List<RsBrandReDomain> queryBrandFromDisGysBySer(HttpServletRequest request) {
        // Starts from the raw request parameters via HtmlUtil.tranMap instead of assemMapParam, so
        // keys such as tenantCode must arrive as request parameters; an empty map is used when
        // tranMap returns null.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if(null == param){
            param = new HashMap<String, Object>();
        }
        // goodsClass is read from assemMapParam only to decide whether a channel is required: with
        // a goods class but no channel for the merchant, the call returns null without querying.
        String goodsClass = (String) assemMapParam(request).get("goodsClass");
        String channelCode = getChannelByMem(getMerchantCode(request),request);
        param.put("channelCode",channelCode);
        if (StringUtils.isNotBlank(goodsClass) && StringUtils.isBlank(channelCode)) {
            logger.error(CODE + ".queryBrandMain.goodsClass");
            return null;
        }
        // A blank tenantCode parameter returns null before the service is called.
        String tenantCode = String.valueOf(param.get("tenantCode"));
        if( null == tenantCode || StringUtils.isBlank(tenantCode) ){
            logger.error(CODE + ".queryBrandFromDisGysBySer", "param is null");
            return null;
        }
        // Only ordering is requested; unlike queryBrandMain, no fuzzy flag is set.
        param.put("order",true);
        SupQueryResult<RsBrandReDomain> supQueryResult = rsBrandService.queryBrandPage(param);
        // A null page or a null list is logged and returned as null, while an empty list is
        // returned as is.
        if(null != supQueryResult && null != supQueryResult.getList()){
            return supQueryResult.getList();
        }else{
            logger.error(CODE + ".queryBrandFromDisGysBySer", "result is null");
            return null;
        }
    }

    @RequestMapping(value = "queryBrandFromDisZx.json", name = "商品品牌列表-渠道直销")
    @ResponseBody
    public List<RsBrandReDomain> queryBrandFromDisZx(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        SupQueryResult<RsBrandReDomain> qlist = queryBrandMain(param, request);
        if(null == qlist){return null;}
        return qlist.getList();
    }

    @RequestMapping(value = "queryBrandFromDisSale.json", name = "商品品牌列表-销售渠道")
    @ResponseBody
    public List<RsBrandReDomain> queryBrandFromDisSale(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        SupQueryResult<RsBrandReDomain> qlist = queryBrandMain(param, request);
        if(null == qlist){return null;}
        return qlist.getList();
    }

    @RequestMapping(value = "queryBrandFromDisStore.json", name = "商品品牌列表-门店渠道")
    @ResponseBody
    public List<RsBrandReDomain> queryBrandFromDisStore(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        SupQueryResult<RsBrandReDomain> qlist = queryBrandMain(param, request);
        if(null == qlist){return null;}
        return qlist.getList();
    }

    @RequestMapping(value = "queryBraFromDisZxBySer.json", name = "商品品牌列表-渠道直销 - 技术中台")
    @ResponseBody
    public List<RsBrandReDomain> queryBraFromDisZxBySer(HttpServletRequest request) {
        // Follows the same steps as queryBrandFromDisGysBySer, including its log keys: raw
        // parameters, a merchant channel required when a goods class is present, a non-blank
        // tenant, then an ordered query.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if(null == param){
            param = new HashMap<String, Object>();
        }
        String goodsClass = (String) assemMapParam(request).get("goodsClass");
        String channelCode = getChannelByMem(getMerchantCode(request),request);
        param.put("channelCode",channelCode);
        if (StringUtils.isNotBlank(goodsClass) && StringUtils.isBlank(channelCode)) {
            logger.error(CODE + ".queryBrandMain.goodsClass");
            return null;
        }
        String tenantCode = String.valueOf(param.get("tenantCode"));
        if( null == tenantCode || StringUtils.isBlank(tenantCode) ){
            logger.error(CODE + ".queryBrandFromDisGysBySer", "param is null");
            return null;
        }
        param.put("order",true);
        SupQueryResult<RsBrandReDomain> supQueryResult = rsBrandService.queryBrandPage(param);
        if(null != supQueryResult && null != supQueryResult.getList()){
            return supQueryResult.getList();
        }else{
            logger.error(CODE + ".queryBrandFromDisGysBySer", "result is null");
            return null;
        }
    }






    @RequestMapping(value = "queryBrandFromQy.json", name = "商品品牌列表-权益")
    @ResponseBody
    public List<RsBrandReDomain> queryBrandFromQy(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        SupQueryResult<RsBrandReDomain> qlist = queryBrandMain(param, request);
        if(null == qlist){return null;}
        return qlist.getList();
    }

    @RequestMapping(value = "queryBrandFromRs.json", name = "商品品牌列表-母子商品")
    @ResponseBody
    public List<RsBrandReDomain> queryBrandFromRs(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        SupQueryResult<RsBrandReDomain> qlist = queryBrandMain(param, request);
        if(null == qlist){return null;}
        return qlist.getList();
    }

    @RequestMapping(value = "queryBrandFromQyForPlat.json", name = "商品品牌列表-权益给平台")
    @ResponseBody
    public List<RsBrandReDomain> queryBrandFromQyForPlat(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        SupQueryResult<RsBrandReDomain> qlist = queryBrandMain(param, request);
        if(null == qlist){return null;}
        return qlist.getList();
    }

    @RequestMapping(value = "queryBrandFromTc.json", name = "商品品牌列表-套餐商品")
    @ResponseBody
    public List<RsBrandReDomain> queryBrandFromTc(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        SupQueryResult<RsBrandReDomain> qlist = queryBrandMain(param, request);
        if(null == qlist){return null;}
        return qlist.getList();
    }

    /**
     * 检查商品名称
     */
    @RequestMapping(value = "checkBrandName.json", name = "检查商品名称")
    @ResponseBody
    public RsBrandReDomain checkBrandName(HttpServletRequest request,String brandName){
        // A blank name returns null; otherwise the name lookup is scoped to the request's tenant
        // code, and the service's brand is returned directly.
        if(StringUtils.isBlank(brandName)){
            logger.error(CODE+".checkBrandName","参数为空");
            return null;
        }
        RsBrandReDomain qrsBrandReDomain = rsBrandService.getBrandByName(brandName,this.getTenantCode(request));
        return qrsBrandReDomain;
    }


    /**
     * List-returning overload. The channel comes from the merchant via getChannelByMem, a goods
     * class without a channel returns null, and makeDefPage is applied before the query; no fuzzy
     * flag or brandName override is set, and a null page or list also returns null.
     */
    private List<RsBrandReDomain> queryBrandMain(HttpServletRequest request){
        Map<String,Object> param = this.assemMapParam(request);
        param.put("order",true);
        String goodsClass = (String) assemMapParam(request).get("goodsClass");
        String channelCode = getChannelByMem(getMerchantCode(request),request);
        param.put("channelCode",channelCode);
        if (StringUtils.isNotBlank(goodsClass) && StringUtils.isBlank(channelCode)) {
            logger.error(CODE + ".queryBrandMain.goodsClass");
            return null;
        }
        this.makeDefPage(param);
        SupQueryResult<RsBrandReDomain> supQueryResult = rsBrandService.queryBrandPage(param);
        if(null != supQueryResult && null != supQueryResult.getList()){
            return supQueryResult.getList();
        }else{
            return null;
        }
    }

    /**
     * 查询商品品牌列表(分页)
     */
    @RequestMapping(value = "queryBrandPageForC.json", name = "商品品牌列表(分页-C端)")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandPageForC(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        return queryBrandMain(param, request);
    }

    /**
     * 查询商品品牌列表(分页)
     */
    @RequestMapping(value = "queryBrandPageByMem.json", name = "商品品牌列表")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandPageByMem(HttpServletRequest request) {
        // Builds its map with assemMapMemberParam rather than assemMapParam, then uses the common
        // queryBrandMain; queryBrandPageForRet below does the same.
        Map<String, Object> param = assemMapMemberParam(request);
        return queryBrandMain(param, request);
    }

    @RequestMapping(value = "queryBrandPageForRet.json", name = "商品品牌列表-分销商")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandPageForRet(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return queryBrandMain(param, request);
    }

    @RequestMapping(value = "brandStateStop.json", name = "编辑商品品牌状态-停用")
    @ResponseBody
    public HtmlJsonReBean brandStateStop(String brandId, Integer dataState, Integer oldDataState) {
        // The dataState and oldDataState arguments are not passed on; this endpoint always
        // requests state -1 from an expected state of 0.
        if (StringUtils.isBlank(brandId)) {
            logger.error(CODE + ".updateBrandState", "param is null");

            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsBrandService.updateBrandState(Integer.valueOf(brandId), -1, 0);
    }

    @RequestMapping(value = "brandStateStart.json", name = "编辑商品品牌状态-启用")
    @ResponseBody
    public HtmlJsonReBean brandStateStart(String brandId) {
        if (StringUtils.isBlank(brandId)) {
            logger.error(CODE + ".updateBrandState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Sends the fixed pair opposite to brandStateStop, target 0 from expected -1;
        // brandStateStartEdit below sends the identical call.
        return rsBrandService.updateBrandState(Integer.valueOf(brandId), 0, -1);
    }
    @RequestMapping(value = "brandStateStartEdit.json", name = "编辑商品品牌状态-启用接口2")
    @ResponseBody
    public HtmlJsonReBean brandStateStartEdit(String brandId) {
        if (StringUtils.isBlank(brandId)) {
            logger.error(CODE + ".updateBrandState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsBrandService.updateBrandState(Integer.valueOf(brandId), 0, -1);
    }

    /**
     * 查询商品品牌列表(分页)
     */
    @RequestMapping(value = "queryBrandPageByDisRetail.json", name = "商品品牌列表-分销商渠道")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandPageByDisRetail(HttpServletRequest request) {

        // Uses a member-scoped map plus queryBrandMainByMemberCode, so a blank tenant member code
        // yields a null response instead of a page.
        Map<String, Object> param = assemMapMemberParam(request);
        return queryBrandMainByMemberCode(param, request);
    }
}
