/*
 * Serves JSON endpoints under /web/rs/rsGoodsClass that create, change, reorder, delete and list
 * goods virtual classes, along with their conf rows and goods links, by delegating to the injected
 * services. Most write endpoints first reject a null payload or a missing session. They then stamp
 * the session member, the request tenant and a channel onto the domain before calling
 * RsGoodsClassService; the channel usually comes from makeChannel's cache lookup. The Ass variants
 * also keep one hidden child class of type 2 per comma-separated classtree code: created after the
 * parent, rebuilt on update, and removed after the parent on delete. Every list-returning tree
 * endpoint builds its query through getClasstreeLastMain or getClasstreeLastMainChannelCodeEmpty,
 * whose shared handler loads a flat list, picks roots with parent code -1, links descendants with
 * recursive getChild and optionally prunes classes without usable children.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.domain.id.DisChannelDomain;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsGoodsClassDomain;
import cn.com.qj.bff.domain.rs.RsGoodsClassReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsClassconfDomain;
import cn.com.qj.bff.domain.rs.RsGoodsClassconfReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsRtagReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsShopDomain;
import cn.com.qj.bff.domain.rs.RsGoodsShopReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsRtagReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.dis.DisChannelService;
import cn.com.qj.bff.service.rs.RsGoodsClassService;
import cn.com.qj.bff.service.rs.RsGoodsClassconfService;
import cn.com.qj.bff.service.rs.RsGoodsShopService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.esb.core.ApiException;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Endpoints return an HtmlJsonReBean status, a domain object, a SupQueryResult page or a tree
 * list. Several of them return null rather than an error bean when an input or session check
 * fails, so callers must handle both shapes.
 */
@Controller
@RequestMapping(value = "/web/rs/rsGoodsClass", name = "商品虚拟分类")
public class RsGoodsClassCon extends SpringmvcController {

    /**
     * Prefix for log keys; most logger calls append a method name to it, though some endpoints
     * reuse the key of a sibling method.
     */
    private static final String CODE = "rs.rsGoodsClass.con";
  
    /**
     * Main backend for class rows: save, update, delete, state change, paged query, and lookup by
     * id or by code.
     */
    @Autowired
    private RsGoodsClassService rsGoodsClassService;
    
    /**
     * Holds the goods-to-class link rows: deleteGoodsClass checks them before deleting a class,
     * and the two link endpoints batch-save them.
     */
    @Autowired
    private RsGoodsShopService rsGoodsShopService;

    /**
     * Reads, deletes and batch-saves conf rows, which are addressed by goods class code plus
     * tenant code.
     */
    @Autowired
    private RsGoodsClassconfService rsGoodsClassconfService;
    
    /**
     * Lists goods with their tag strings for one class, and inserts class-tree links for each row
     * of the Excel import.
     */
    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;
    
    /**
     * Only queryTreeByPointsForBus uses it, to resolve a channel code from the request's member
     * parameters.
     */
    @Autowired
    private DisChannelService disChannelService;
    
    /**
     * Context name this controller reports to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "rsGoodsClass";
    }

    /**
     * 增加商品虚拟分类
     * 
     * @param request
     * @param goodsClassDomain
     * @return
     */
    @RequestMapping(value = "saveRsGoodsClass.json", name = "增加商品虚拟分类")
    @ResponseBody
    public HtmlJsonReBean saveRsGoodsClass(HttpServletRequest request, RsGoodsClassDomain goodsClassDomain) {
        // Session values overwrite any member and tenant fields bound from the request, so the
        // stored member and tenant come from the login and request context, not from the form.
        // goodsClassType stays whatever the request sent.
        if (null == goodsClassDomain) {
            logger.error(CODE+".saveRsGoodsClass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE+".saveRsGoodsClass", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        goodsClassDomain.setMemberCode(userSession.getUserPcode());
        goodsClassDomain.setMemberName(userSession.getUserName());
        goodsClassDomain.setTenantCode(getTenantCode(request));
        
        // makeChannel has to run after setMemberCode, because it keys its lookup on the domain's
        // member code and assigns no channel when that code is blank.
        makeChannel(goodsClassDomain, request);
        
        return rsGoodsClassService.saveGoodsClass(goodsClassDomain);
    }
    
    /**
     * 增加商品虚拟分类(运营端)
     * @param request
     * @param goodsClassDomain
     * @return
     */
    @RequestMapping(value = "saveRsGoodsClassByBus.json", name = "增加商品虚拟分类(运营端)")
    @ResponseBody
    public HtmlJsonReBean saveRsGoodsClassByBus(HttpServletRequest request, RsGoodsClassDomain goodsClassDomain) {
        // Same flow as saveRsGoodsClass, except that the class type is forced to 0 regardless of
        // what the request sent.
        if (null == goodsClassDomain) {
            logger.error(CODE+".saveRsGoodsClass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE+".saveRsGoodsClass", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        goodsClassDomain.setMemberCode(userSession.getUserPcode());
        goodsClassDomain.setMemberName(userSession.getUserName());
        goodsClassDomain.setTenantCode(getTenantCode(request));
        goodsClassDomain.setGoodsClassType("0");
        makeChannel(goodsClassDomain, request);
        
        return rsGoodsClassService.saveGoodsClass(goodsClassDomain);
    }
    
    /**
     * 增加店铺商品虚拟分类(运营端)
     * @param request
     * @param goodsClassDomain
     * @return
     */
    @RequestMapping(value = "saveShopRsGoodsClassByBus.json", name = "增加店铺商品虚拟分类(运营端)")
    @ResponseBody
    public HtmlJsonReBean saveShopRsGoodsClassByBus(HttpServletRequest request, RsGoodsClassDomain goodsClassDomain) {
        // Shop variant of the operations-side save: forces class type 4 but still takes the
        // channel from makeChannel. The merchant-side shop save takes it from BaseInterUtil
        // instead.
        if (null == goodsClassDomain) {
            logger.error(CODE+".saveRsGoodsClass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE+".saveRsGoodsClass", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        goodsClassDomain.setMemberCode(userSession.getUserPcode());
        goodsClassDomain.setMemberName(userSession.getUserName());
        goodsClassDomain.setTenantCode(getTenantCode(request));
        goodsClassDomain.setGoodsClassType("4");
        makeChannel(goodsClassDomain, request);
        
        return rsGoodsClassService.saveGoodsClass(goodsClassDomain);
    }
    
    /**
     * 增加商品前台分类(可关联多个后台分类)
     * @param request
     * @return
     */
    @RequestMapping(value = "saveGoodsClassAss.json", name = "样例商城增加商品前台分类可关联多个后台分类")
    @ResponseBody
    public HtmlJsonReBean saveGoodsClassAss(HttpServletRequest request, RsGoodsClassDomain goodsClassDomain){
        // Two-phase save: the parent class is saved without its classtree codes, then one hidden
        // child is saved per code. A failing child save returns that child's result immediately,
        // and the parent and earlier children stay saved.
        if (null == goodsClassDomain) {
            logger.error(CODE+".saveRsGoodsClass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        // The comma-separated classtree list is taken out and cleared, so the parent row is stored
        // with no classtree code; the list only drives the child rows.
        String classtreeCode = goodsClassDomain.getClasstreeCode();
        goodsClassDomain.setClasstreeCode(null);
        
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE+".saveRsGoodsClass", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        String userPcode = userSession.getUserPcode();
        String userName = userSession.getUserName();
        goodsClassDomain.setMemberCode(userPcode);
        goodsClassDomain.setMemberName(userName);
        goodsClassDomain.setTenantCode(getTenantCode(request));
        makeChannel(goodsClassDomain, request);
        
        HtmlJsonReBean htmlJsonReBean = rsGoodsClassService.saveGoodsClass(goodsClassDomain);
        
        // Children are created only when codes were given and the parent save reports success.
        if (StringUtils.isNotBlank(classtreeCode) && null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
            // The save result's data object is read as the new class number. It is used with
            // tenant, member and the submitted class code as parent-code filter to reload the
            // saved parent, because only the reloaded row carries the goodsClassCode the children
            // need.
            String goodsClassNo = (String)htmlJsonReBean.getDataObj();
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("goodsClassNo", goodsClassNo);
            param.put("tenantCode", tenantCode);
            param.put("memberCode", userPcode);
            param.put("goodsClassParentcode", goodsClassDomain.getGoodsClassCode());
            RsGoodsClassReDomain goodsClassByCode = rsGoodsClassService.getGoodsClassByCode(param);
            // Without the reloaded parent there is no code to hang children on, so the request
            // fails even though the parent was already saved.
            if (null == goodsClassByCode){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "找不到关联的前台分类");
            }
            RsGoodsClassDomain  goodsClass =  null;
            // String.split keeps inner empty pieces and drops trailing ones: "A,,B" gives three
            // codes with an empty middle one, while "A,B," gives two.
            String[] classtreeCodes = classtreeCode.split(",");
            for (String classtree : classtreeCodes) {
                // Each child is hidden (hide 1), typed 2 and parented on the reloaded code; for
                // "A,B" two such rows are saved. updateGoodsClassAss and deleteGoodsClassAss find
                // children by type 2 plus parent code, so these values must stay in step with
                // them.
                goodsClass =  new RsGoodsClassDomain();
                goodsClass.setGoodsClassHide("1");
                goodsClass.setGoodsClassType("2");
                goodsClass.setTenantCode(tenantCode);
                goodsClass.setMemberCode(userPcode);
                goodsClass.setMemberName(userName);
                goodsClass.setClasstreeCode(classtree);
                goodsClass.setGoodsClassParentcode(goodsClassByCode.getGoodsClassCode());
                HtmlJsonReBean htmlJsonReBean1 = rsGoodsClassService.saveGoodsClass(goodsClass);
                if (null == htmlJsonReBean1 || !htmlJsonReBean1.isSuccess()) {
                    return htmlJsonReBean1;
                }
            }
        }

        return htmlJsonReBean;
    }
    
    /**
     * Checks that a sort number is free among the merchant's classes of one type in the B2B
     * channel. goodsClassCode is removed from the query map so it does not narrow the query, and
     * it is used afterwards to let the class being edited keep its own number.
     */
    @RequestMapping(value = "checkGoodsClassOrder.json", name = "积分栏目分类排序")
    @ResponseBody
    public HtmlJsonReBean checkGoodsClassOrder(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return     new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登陆！");
        }
        String goodsClassOrder = null ==  param.get("goodsClassOrder")?null: (String)param.get("goodsClassOrder");
        // A blank order number is rejected before any query runs.
        if (StringUtils.isBlank(goodsClassOrder)) {
            return     new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数缺失！");
        }
        // Type defaults to 1 when the request omits it.
        String goodsClassType = null == param.get("goodsClassType")? "1":(String)param.get("goodsClassType");
        String goodsClassCode = (String)param.remove("goodsClassCode");
        param.put("memberCode",  getMerchantCode(request));
        param.put("goodsClassType",  goodsClassType);
        // The channel is resolved for B2B and the current merchant; every other request parameter,
        // including goodsClassOrder, stays in the map as a query filter.
        param.put("channelCode",  getChannelByMemRe("B2B", getMerchantCode(request),request).getChannelCode());
        
        SupQueryResult<RsGoodsClassReDomain> supQueryResult = rsGoodsClassService.queryGoodsClassPage(param);
        logger.error(CODE+".checkGoodsClassOrder.sup1", param);
        // No match yields a success bean. Matches with no goodsClassCode mean a new class would
        // collide. Otherwise every match must be the class itself. Example: order 3 held only by
        // code A passes when checking with code A, but fails if B also holds it.
        if(null!=supQueryResult&&!ListUtil.isEmpty(supQueryResult.getList())){
            if (ListUtil.isNotEmpty(supQueryResult.getList()) && StringUtils.isEmpty(goodsClassCode)) {
                logger.error(CODE+".checkGoodsClassOrder.", param+"=:="+goodsClassCode);
                return     new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "排序号已存在！");
            }else{
                for (RsGoodsClassReDomain rsGoodsClassReDomain : supQueryResult.getList()) {
                    if (!goodsClassCode.equals(rsGoodsClassReDomain.getGoodsClassCode())) {
                        logger.error(CODE+".checkGoodsClassOrder.1.", param+"=:="+goodsClassCode);
                        return     new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "排序号已存在！");
                    }
                }
            }
            
        }else{
            return  new HtmlJsonReBean("success");
        }
       
       // Reached only when every match is the class being edited.
       return new HtmlJsonReBean();
    }
    
    /**
     * 增加商品虚拟分类积分
     * 
     * @param request
     * @param goodsClassDomainStr
     * @return
     */
    @RequestMapping(value = "saveRsGoodsClassIntegral.json", name = "增加商品虚拟分类积分")
    @ResponseBody
    public HtmlJsonReBean saveRsGoodsClassIntegral(HttpServletRequest request, String goodsClassDomainStr) {
        // Saves a points class from a JSON string. The channel comes from the session member via
        // getChannelByMem and its name from getChannelName, and the type is forced to 1. Unlike
        // the other saves, this one sets no member name and does not use makeChannel.
        if (StringUtils.isEmpty(goodsClassDomainStr)) {
            logger.error(CODE+".saveRsGoodsClassIntegral", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);   
        
        UserSession userSession = getUserSession(request);
        RsGoodsClassDomain goodsClassDomain = (RsGoodsClassDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject( goodsClassDomainStr, RsGoodsClassDomain.class);
      
        goodsClassDomain.setChannelCode(getChannelByMem(userSession.getUserPcode(), request));         
        goodsClassDomain.setChannelName(getChannelName(goodsClassDomain.getChannelCode(), request));        
        goodsClassDomain.setTenantCode(tenantCode);
        goodsClassDomain.setGoodsClassType("1");
        goodsClassDomain.setMemberCode(userSession.getUserPcode());

        return rsGoodsClassService.saveGoodsClass(goodsClassDomain);

    }
    
    /**
     * 当前登录人存在商家账号的话， 归为商家的分类
     */
    private void makeChannel(RsGoodsClassDomain goodsClassDomain, HttpServletRequest request) {
        // Without a domain or request nothing happens, and the domain keeps whatever channel it
        // was bound with.
        if (null == goodsClassDomain || null == request) {
           return;
        }
        // The member parameter map is read only for its goodsClass value.
        Map<String, Object> param = assemMapMemberParam(request);
        
        
        // The domain's member code, not the session's, keys the lookup, so callers must set it
        // first if the session member should drive it.
        String memberCode = goodsClassDomain.getMemberCode();
        if (StringUtils.isBlank(memberCode)) {
            return;
        }
        String tenantCode = getTenantCode(request);
        String goodsClass = (String)param.get("goodsClass");
        DisChannelDomain disChannel = null;
        // Lookup order: first, when the request names a goodsClass, the GoodsClasscode-tenantCode
        // map under memberCode-goodsClass-6-tenantCode; then the DisChannel-memberCode map under
        // memberCode-0-tenantCode, then memberCode-2-tenantCode. Example: member M1, tenant T1 and
        // no goodsClass tries M1-0-T1 and then M1-2-T1; the first hit wins.
        if (StringUtils.isNotBlank(goodsClass)) {
            disChannel = SupDisUtil.getMapJson("GoodsClasscode-tenantCode", memberCode+"-"+goodsClass+"-6-"+ tenantCode, DisChannelDomain.class);
        }
        if(null == disChannel) {
            disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode+"-0-" + tenantCode, DisChannelDomain.class);
            if(null == disChannel) {
                disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode+"-2-" + tenantCode, DisChannelDomain.class);
            }
        }
       
        // If no map holds a channel, the channel fields bound from the request are left as they
        // are.
        if (null == disChannel) {
            return ;
        }
        
        goodsClassDomain.setChannelCode(disChannel.getChannelCode());
        goodsClassDomain.setChannelName(disChannel.getChannelName());
    }

    /**
     * 获取商品虚拟分类信息
     * 
     * @param goodsClassId
     * @return
     */
    @RequestMapping(value = "getRsGoodsClass.json", name = "获取商品虚拟分类信息")
    @ResponseBody
    public RsGoodsClassDomain getRsGoodsClass(HttpServletRequest request, String goodsClassId) {
        // Returns null, not an error bean, for a blank id or a session without a member code. A
        // non-numeric id makes Integer.valueOf throw NumberFormatException, which is not caught
        // here.
        if (StringUtils.isBlank(goodsClassId)) {
            logger.error(CODE+".getRsGoodsClass", "param is null");
            return null;
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE+".userSession is null ", JsonUtil.buildNormalBinder().toJson(userSession));
            return null;

        }
        return rsGoodsClassService.getGoodsClass(Integer.valueOf(goodsClassId));
    }
    
    /**
     * 获取商品虚拟分类信息
     * 
     * @param goodsClassId
     * @return
     */
    @RequestMapping(value = "getRsGoodsClassIntegral.json", name = "获取商品虚拟分类信息")
    @ResponseBody
    public RsGoodsClassDomain getRsGoodsClassIntegral(String goodsClassId) {
        // Has no session check. After loading the class by id, a second query for rows whose
        // parent code is this class's code in the same tenant sets hasChild, which is true when at
        // least one row comes back.
        if (StringUtils.isBlank(goodsClassId)) {
            logger.error(CODE+".getRsGoodsClass", "param is null");
            return null;
        }
        RsGoodsClassDomain rsGoodsClassDomain = rsGoodsClassService.getGoodsClass(Integer.valueOf(goodsClassId));
        Map<String,Object> param = new HashMap<String,Object>();
        param.put("goodsClassParentcode", rsGoodsClassDomain.getGoodsClassCode());
        param.put("tenantCode", rsGoodsClassDomain.getTenantCode());
        SupQueryResult<RsGoodsClassReDomain> result = rsGoodsClassService.queryGoodsClassPage(param);
        List<RsGoodsClassReDomain> list = result.getList();
        rsGoodsClassDomain.setHasChild(null == list || list.isEmpty()?false:true);
        return rsGoodsClassDomain;
    }

    /**
     * 更新商品虚拟分类
     * 
     * @param request
     * @param goodsClassDomain
     * @return
     */
    @RequestMapping(value = "updateRsGoodsClass.json", name = "更新商品虚拟分类")
    @ResponseBody
    public HtmlJsonReBean updateRsGoodsClass(HttpServletRequest request, RsGoodsClassDomain goodsClassDomain) {
        // makeChannel runs before the session member is stamped, so the channel lookup uses the
        // member code submitted with the form. A blank one leaves the submitted channel fields in
        // place.
        if (null == goodsClassDomain) {
            logger.error(CODE+".updateRsGoodsClass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE+".updateRsGoodsClass", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        makeChannel(goodsClassDomain, request);
        
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("goodsClassName", goodsClassDomain.getGoodsClassName());
        param.put("memberCode", getTeananMemberCode(request));
        param.put("tenantCode", getTenantCode(request));
       
        // Member, name and tenant are overwritten after the channel lookup, so the stored member
        // is the session user's even when a different code drove the lookup.
        goodsClassDomain.setMemberCode(userSession.getUserPcode());
        goodsClassDomain.setMemberName(userSession.getUserName());
        goodsClassDomain.setTenantCode(getTenantCode(request));
        return rsGoodsClassService.updateGoodsClass(goodsClassDomain);
    }
    
    /**
     * 更新商品虚拟分类(运营端)
     * @param request
     * @param goodsClassDomain
     * @return
     */
    @RequestMapping(value = "updateRsGoodsClassByBus.json", name = "更新商品虚拟分类(运营端)")
    @ResponseBody
    public HtmlJsonReBean updateRsGoodsClassByBus(HttpServletRequest request, RsGoodsClassDomain goodsClassDomain) {
        // Same order as updateRsGoodsClass: the channel is resolved from the submitted member
        // code, then the session member and request tenant are stamped.
        if (null == goodsClassDomain) {
            logger.error(CODE+".updateRsGoodsClass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE+".updateRsGoodsClass", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        makeChannel(goodsClassDomain, request);
       
        goodsClassDomain.setMemberCode(userSession.getUserPcode());
        goodsClassDomain.setMemberName(userSession.getUserName());
        goodsClassDomain.setTenantCode(getTenantCode(request));
        return rsGoodsClassService.updateGoodsClass(goodsClassDomain);
    }
    
    /**
     * 更新店铺商品虚拟分类(运营端)
     * @param request
     * @param goodsClassDomain
     * @return
     */
    @RequestMapping(value = "updateShopRsGoodsClassByBus.json", name = "更新店铺商品虚拟分类(运营端)")
    @ResponseBody
    public HtmlJsonReBean updateShopRsGoodsClassByBus(HttpServletRequest request, RsGoodsClassDomain goodsClassDomain) {
        // Identical to the operations-side update. No class type is forced, so the type stays as
        // submitted.
        if (null == goodsClassDomain) {
            logger.error(CODE+".updateRsGoodsClass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE+".updateRsGoodsClass", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        makeChannel(goodsClassDomain, request);
        
        goodsClassDomain.setMemberCode(userSession.getUserPcode());
        goodsClassDomain.setMemberName(userSession.getUserName());
        goodsClassDomain.setTenantCode(getTenantCode(request));
        return rsGoodsClassService.updateGoodsClass(goodsClassDomain);
    }

    /**
     * 更新虚拟分类及其关联的虚拟类型
     * @param request
     * @return
     */
    @RequestMapping(value = "updateGoodsClassAss.json", name = "更新商品虚拟分类关联多个后台分类")
    @ResponseBody
    public HtmlJsonReBean updateGoodsClassAss(HttpServletRequest request,RsGoodsClassDomain goodsClassDomain){
        // The class id is required because the stored row, not the submission, supplies the parent
        // code used to find and rebuild the hidden type-2 children.
        if (null == goodsClassDomain || null == goodsClassDomain.getGoodsClassId() ) {
            logger.error(CODE+".updateRsGoodsClass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE+".updateRsGoodsClass", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登陆异常");
        }
        // The stored row is read before any change; its goodsClassCode is the parent code of the
        // existing children.
        RsGoodsClassReDomain goodsClass = rsGoodsClassService.getGoodsClass(
            Integer.valueOf(goodsClassDomain.getGoodsClassId()));
        String tenantCode = getTenantCode(request);
        String userPcode = userSession.getUserPcode();
        String userName = userSession.getUserName();
        makeChannel(goodsClassDomain, request);

        goodsClassDomain.setMemberCode(userPcode);
        goodsClassDomain.setMemberName(userName);
        goodsClassDomain.setTenantCode(tenantCode);
        
        // The three filters select exactly the hidden children this class owns: type 2, the tenant
        // and the parent code.
        Map<String, Object> param = new HashMap<String, Object>(3);
        param.put("goodsClassType", "2");
        param.put("tenantCode", goodsClassDomain.getTenantCode());
        param.put("goodsClassParentcode", goodsClass.getGoodsClassCode());
        // 删除所有子节点
        SupQueryResult<RsGoodsClassReDomain> goodsClassPage = rsGoodsClassService.queryGoodsClassPage(param);
        // Existing children are deleted one by one before the new ones are saved, so a successful
        // call replaces the old child set with the submitted list, and a blank list leaves none.
        if (null != goodsClassPage && ListUtil.isNotEmpty(goodsClassPage.getList())) {
            for (RsGoodsClassReDomain rsGoodsClassReDomain : goodsClassPage.getList()) {
                rsGoodsClassService.deleteGoodsClass(rsGoodsClassReDomain.getGoodsClassId());
            }
        }
        
        RsGoodsClassDomain  goodsNewClass = null;
        // New children have the same shape as in saveGoodsClassAss: hidden, type 2, member from
        // the session. A failing save returns at once, after the old children are already gone and
        // before the parent itself is updated.
        if (StringUtils.isNotBlank(goodsClassDomain.getClasstreeCode())) {
            String[] classtreeCodes =goodsClassDomain.getClasstreeCode().split(",");
            for (String classtree : classtreeCodes) {
                goodsNewClass =  new RsGoodsClassDomain();
                goodsNewClass.setGoodsClassHide("1");
                goodsNewClass.setGoodsClassType("2");
                goodsNewClass.setTenantCode(tenantCode);
                goodsNewClass.setMemberCode(userPcode);
                goodsNewClass.setMemberName(userName);
                goodsNewClass.setClasstreeCode(classtree);
                goodsNewClass.setGoodsClassParentcode(goodsClass.getGoodsClassCode());
                HtmlJsonReBean htmlJsonReBean = rsGoodsClassService.saveGoodsClass(goodsNewClass);
                if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                    return htmlJsonReBean;
                }
            }
        }
        // Cleared so the parent row is updated without the classtree list, which only fed the
        // children.
        goodsClassDomain.setClasstreeCode(null);
        return   rsGoodsClassService.updateGoodsClass(goodsClassDomain);
    }
    
    /**
     * 更新商品前台分类排序
     * 
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "updateOrder.json", name = "更新商品虚拟分类排序")
    @ResponseBody
    public HtmlJsonReBean updateOrder(HttpServletRequest request, String paramStr) {
        // paramStr is a JSON array of classes carrying new order values; the whole list goes to
        // sendupdateOrder in one call.
        if (StringUtils.isBlank(paramStr)) {
            logger.error(CODE+".updateOrder", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE+".updateOrder", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        
        List<RsGoodsClassDomain> rsGoodsClassDomains = JsonUtil.buildNonDefaultBinder().getJsonToList(paramStr, RsGoodsClassDomain.class);
        if (ListUtil.isEmpty(rsGoodsClassDomains)) {
            logger.error(CODE+".updateOrder", "rsGoodsClassDomains is null"+paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数转换异常！");
        }
        // Only the first element's tenant is examined. If it is empty or differs from the request
        // tenant, every element gets the request tenant; if it matches, each element keeps the
        // tenant it was sent with. Example: tenants [T1, T2] under request tenant T1 are sent
        // unchanged.
        String tenantCode = null == rsGoodsClassDomains.get(0)? null:rsGoodsClassDomains.get(0).getTenantCode();
        if (StringUtils.isEmpty(tenantCode) || !tenantCode.equals(getTenantCode(request))) {           
            String tenantCodeParm = getTenantCode(request);
            for (RsGoodsClassDomain goodsClassDomain : rsGoodsClassDomains) {
                goodsClassDomain.setTenantCode(tenantCodeParm);
            }
        }
        
        return rsGoodsClassService.sendupdateOrder(rsGoodsClassDomains);
    }
    
    /**
     * 更新商品前台分类排序(运营端)
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "updateGoodsClassOrderByBus.json", name = "更新商品虚拟分类排序(运营端)")
    @ResponseBody
    public HtmlJsonReBean updateGoodsClassOrderByBus(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            logger.error(CODE+".updateOrder", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE+".updateOrder", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        
        List<RsGoodsClassDomain> rsGoodsClassDomains = JsonUtil.buildNonDefaultBinder().getJsonToList(paramStr, RsGoodsClassDomain.class);
        if (ListUtil.isEmpty(rsGoodsClassDomains)) {
            logger.error(CODE+".updateOrder", "rsGoodsClassDomains is null"+paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数转换异常！");
        }
        // Looser than updateOrder: the request tenant is applied to all elements only when the
        // first element has none, and a first element carrying any tenant leaves the whole list as
        // sent.
        String tenantCode = null == rsGoodsClassDomains.get(0)? null:rsGoodsClassDomains.get(0).getTenantCode();
        if (StringUtils.isEmpty(tenantCode)) {           
            String tenantCodeParm = getTenantCode(request);
            for (RsGoodsClassDomain goodsClassDomain : rsGoodsClassDomains) {
                goodsClassDomain.setTenantCode(tenantCodeParm);
            }
        }
        
        return rsGoodsClassService.sendupdateOrder(rsGoodsClassDomains);
    }
    
    /**
     * 更新店铺商品前台分类排序(运营端)
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "updateShopGoodsClassOrderByBus.json", name = "更新店铺商品虚拟分类排序(运营端)")
    @ResponseBody
    public HtmlJsonReBean updateShopGoodsClassOrderByBus(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            logger.error(CODE+".updateOrder", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE+".updateOrder", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        
        List<RsGoodsClassDomain> rsGoodsClassDomains = JsonUtil.buildNonDefaultBinder().getJsonToList(paramStr, RsGoodsClassDomain.class);
        if (ListUtil.isEmpty(rsGoodsClassDomains)) {
            logger.error(CODE+".updateOrder", "rsGoodsClassDomains is null"+paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数转换异常！");
        }
        // Same rule as the operations-side order update: the tenant is filled in only when the
        // first element lacks one.
        String tenantCode = null == rsGoodsClassDomains.get(0)? null:rsGoodsClassDomains.get(0).getTenantCode();
        if (StringUtils.isEmpty(tenantCode)) {           
            String tenantCodeParm = getTenantCode(request);
            for (RsGoodsClassDomain goodsClassDomain : rsGoodsClassDomains) {
                goodsClassDomain.setTenantCode(tenantCodeParm);
            }
        }
        
        return rsGoodsClassService.sendupdateOrder(rsGoodsClassDomains);
    }
    
    /**
     * 更新商品虚拟分类-积分
     * 
     * @param request
     * @param goodsClassDomain
     * @return
     */
    @RequestMapping(value = "updateRsGoodsClassByP.json", name = "更新商品虚拟分类")
    @ResponseBody
    public HtmlJsonReBean updateRsGoodsClassByP(HttpServletRequest request, RsGoodsClassDomain goodsClassDomain) {
        // Updates only a class owned by the session user. The id is required, and the stored row
        // must exist with a memberCode equal to the session member code, otherwise the update is
        // refused.
        if (null == goodsClassDomain) {
            logger.error(CODE+".updateRsGoodsClassByP", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode()) || null == goodsClassDomain.getGoodsClassId()) {
            logger.error(CODE+".updateRsGoodsClassByP", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RsGoodsClassReDomain goodsClass = rsGoodsClassService.getGoodsClass(goodsClassDomain.getGoodsClassId());
        if (null == goodsClass || !Objects.equals(userSession.getUserPcode(), goodsClass.getMemberCode())) {
            logger.error(CODE+".updateRsGoodsClassByP", "goodsClass is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "查询无此分类");
        }
        goodsClassDomain.setMemberCode(userSession.getUserPcode());
        // The tenant is taken from the stored row, not the request, so the update stays within the
        // class's own tenant.
        goodsClassDomain.setTenantCode(goodsClass.getTenantCode());
        return rsGoodsClassService.updateGoodsClass(goodsClassDomain);
    }
    
    /**
     * 更新商品虚拟分类-积分
     * 
     * @param request
     * @param goodsClassDomain
     * @return
     */
    @RequestMapping(value = "updateRsGoodsClassByPIntegral.json", name = "更新商品虚拟分类")
    @ResponseBody
    public HtmlJsonReBean updateRsGoodsClassByPIntegral(HttpServletRequest request, RsGoodsClassDomain goodsClassDomain) {
        // Adds only a repeated null check in front of the owner-checked update.
        if (null == goodsClassDomain) {
            logger.error(CODE+".updateRsGoodsClassByP", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return updateRsGoodsClassByP(request, goodsClassDomain);
    }

    /**
     * 删除商品虚拟分类
     * 
     * @param goodsClassId
     * @return
     */
    @RequestMapping(value = "deleteRsGoodsClass.json", name = "删除商品虚拟分类")
    @ResponseBody
    public HtmlJsonReBean deleteRsGoodsClass(String goodsClassId) {
        // Deletes by id without session, ownership or goods-link checks, unlike deleteGoodsClass
        // and deleteRsGoodsClassByMerchant.
        if (StringUtils.isBlank(goodsClassId)) {
            logger.error(CODE+".deleteRsGoodsClass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsGoodsClassService.deleteGoodsClass(Integer.valueOf(goodsClassId));
    }
    
    
    /**
     * 删除商品虚拟分类(运营端
     *
     * @param goodsClassId  虚拟分类id
     * @return
     */
    @RequestMapping(value = "deleteRsGoodsClassByBus.json", name = "删除商品虚拟分类(运营端")
    @ResponseBody
    public HtmlJsonReBean deleteRsGoodsClassByBus(HttpServletRequest request, String goodsClassId) {
        if (StringUtils.isBlank(goodsClassId)) {
            logger.error(CODE+".deleteRsGoodsClass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
    
        // A missing session or blank member code returns null instead of an error bean.
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE+".userSession is null ", JsonUtil.buildNormalBinder().toJson(userSession));
            return null;
        }
    
        //查询要删除分类信息
        SupQueryResult<RsGoodsClassReDomain> rsGoodsClassResult = rsGoodsClassService.queryGoodsClassPage(new HashMap<String, Object>() {
            {
                put("goodsClassId", goodsClassId);
                put("memberCode", userSession.getUserPcode());
            }
        });
        
        // The id-plus-member query built above acts as an ownership check: a class that exists but
        // belongs to another member comes back empty and is refused.
        if (Objects.isNull(rsGoodsClassResult) || ListUtil.isEmpty(rsGoodsClassResult.getList())) {
            logger.error(CODE+".deleteRsGoodsClass.rsGoodsClassResult", "result is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "查询无此分类");
        }
    
        return rsGoodsClassService.deleteGoodsClass(Integer.valueOf(goodsClassId));
    }
    
    /**
     * 删除店铺商品虚拟分类(运营端)
     *
     * @param goodsClassId  虚拟分类id
     * @return
     */
    @RequestMapping(value = "deleteShopRsGoodsClassByBus.json", name = "删除店铺商品虚拟分类(运营端)")
    @ResponseBody
    public HtmlJsonReBean deleteShopRsGoodsClassByBus(String goodsClassId) {
        // Operations-side shop delete: only the id is checked, with no session or ownership test.
        if (StringUtils.isBlank(goodsClassId)) {
            logger.error(CODE+".deleteRsGoodsClass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsGoodsClassService.deleteGoodsClass(Integer.valueOf(goodsClassId));
    }
    
    /**
     * 删除商品虚拟分类及关联类型
     * @param goodsClassId
     * @return
     */
    @RequestMapping(value = "deleteGoodsClassAss.json", name = "删除商品虚拟分类及关联类型")
    @ResponseBody
    public HtmlJsonReBean deleteGoodsClassAss(String goodsClassId){
        // The class is loaded before it is deleted because its tenant and code are needed
        // afterwards to find the hidden type-2 children; after deletion the id lookup could no
        // longer supply them.
        if (StringUtils.isBlank(goodsClassId)) {
            logger.error(CODE+".deleteGoodsClassAss", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RsGoodsClassReDomain goodsClass = rsGoodsClassService.getGoodsClass(Integer.valueOf(goodsClassId));
        HtmlJsonReBean htmlJsonReBean = rsGoodsClassService.deleteGoodsClass(Integer.valueOf(goodsClassId));
        // When the parent delete fails, no children are touched.
        if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
            return new HtmlJsonReBean("删除失败");
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("goodsClassType", "2");
        param.put("tenantCode", goodsClass.getTenantCode());
        param.put("goodsClassParentcode", goodsClass.getGoodsClassCode());
        // 删除所有子节点
        SupQueryResult<RsGoodsClassReDomain> goodsClassPage = rsGoodsClassService.queryGoodsClassPage(param);
        // Child deletes run only after the parent delete succeeded, and their results are not
        // consulted; the parent's own result is returned.
        if (null != goodsClassPage && ListUtil.isNotEmpty(goodsClassPage.getList())) {
            for (RsGoodsClassReDomain rsGoodsClassReDomain : goodsClassPage.getList()) {
                rsGoodsClassService.deleteGoodsClass(rsGoodsClassReDomain.getGoodsClassId());
            }
        }
        return htmlJsonReBean;
    }
    
    /**
     * 删除商品虚拟分类
     * @param goodsClassId
     * @return
     */
    @RequestMapping(value = "deleteGoodsClass.json", name = "删除商品虚拟分类")
    @ResponseBody
    public HtmlJsonReBean deleteGoodsClass(HttpServletRequest request,String goodsClassId) {
        // Guarded delete: the class must exist, have a code and a tenant, and belong to the
        // request tenant, and no goods-shop link may point at its code.
        if (StringUtils.isBlank(goodsClassId)) {
            logger.error(CODE+".deleteRsGoodsClass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RsGoodsClassReDomain goodsClass = rsGoodsClassService.getGoodsClass(Integer.valueOf(goodsClassId));
        String tenantCode = getTenantCode(request);
        if (null == goodsClass || StringUtils.isBlank(goodsClass.getGoodsClassCode()) || StringUtils.isBlank(goodsClass.getTenantCode()) || !tenantCode.equals(goodsClass.getTenantCode())) {
            logger.error(CODE+".deleteRsGoodsClass.goodsClass", goodsClassId);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,  "数据错误");
        }
        // Links are looked up by tenant and class code. A null page counts as a data error, and a
        // non-empty one blocks the delete.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("goodsClassCode", goodsClass.getGoodsClassCode());
        
        SupQueryResult<RsGoodsShopReDomain> result = rsGoodsShopService.queryGoodsShopPage(map);
        if (null == result) {
            logger.error(CODE+".deleteRsGoodsClass.result", map.toString());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误"); 
        }

        if ( ListUtil.isNotEmpty( result.getList())) {
            logger.error(CODE+".deleteRsGoodsClass.goodsClass", goodsClassId);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该分类已关联商品，不能删除");
        }
        
        return rsGoodsClassService.deleteGoodsClass(Integer.valueOf(goodsClassId));
    }
    
    /**
     * 关联商品分类(运营端)
     * @param request
     * @param params
     * @return
     */
    @RequestMapping(value = "saveGoodsShopByBus.json", name = "关联商品分类")
    @ResponseBody
    public HtmlJsonReBean saveGoodsShopByBus(HttpServletRequest request, String params) {
        // params is a JSON array of goods-to-class links. Every element needs both goodsClassCode
        // and goodsCode; the first element missing either stops the request before the batch save,
        // so nothing from that request is saved.
        if (StringUtils.isBlank(params)) {
            logger.error(CODE+".saveGoodsShopByBus", "参数为空");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        String tenantCode = getTenantCode(request);
        List<RsGoodsShopDomain> rsGoodsShopDomains = JsonUtil.buildNormalBinder().getJsonToList(params, RsGoodsShopDomain.class);
        for (RsGoodsShopDomain rsGoodsShopDomain : rsGoodsShopDomains) {
            if (StringUtils.isBlank(rsGoodsShopDomain.getGoodsClassCode()) || StringUtils.isBlank(rsGoodsShopDomain.getGoodsCode())) {
                logger.error(CODE+".saveGoodsShopByBus 参数为空1", rsGoodsShopDomain.getGoodsClassCode()+"="+rsGoodsShopDomain.getGoodsCode());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空1");
            }
            // The tenant comes from the request and replaces whatever each element carried.
            rsGoodsShopDomain.setTenantCode(tenantCode);
        }
        return rsGoodsShopService.saveGoodsShopBatch(rsGoodsShopDomains);
    }
    
    /**
     * 虚拟分类删除
     * 
     * @param goodsClassId
     * @return
     */
    @RequestMapping(value = "deleteRsGoodsClassIntegral.json", name = "删除商品虚拟分类")
    @ResponseBody
    public HtmlJsonReBean deleteRsGoodsClassIntegral(String goodsClassId) {
        // Same unguarded delete by id as deleteRsGoodsClass.
        if (StringUtils.isBlank(goodsClassId)) {
            logger.error(CODE+".deleteRsGoodsClass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsGoodsClassService.deleteGoodsClass(Integer.valueOf(goodsClassId));
    }

    /**
     * 查询商品虚拟分类分页列表
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryRsGoodsClassPage.json", name = "查询商品虚拟分类分页列表")
    @ResponseBody
    public SupQueryResult<RsGoodsClassReDomain> queryRsGoodsClassPage(HttpServletRequest request) {
        // Returns a paged list straight from the service, with fuzzy matching and ascending class
        // order, filtered by the request's member parameters.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param){
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("orderStr", "GOODS_CLASS_ORDER ASC");
        }
  
        // goodsClass comes from the plain request map. The channel is the one BaseInterUtil
        // resolves for the QUA_BUS type, and it replaces any channelCode in the request.
        String goodsClass = (String)assemMapParam(request).get("goodsClass");
        String channelCode = BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS);
        param.put("channelCode", channelCode);
        // A request that names a goodsClass but has no resolvable channel gets null instead of a
        // list.
        if (StringUtils.isNotBlank(goodsClass) && StringUtils.isBlank(channelCode)) {
            logger.error("rs.rsGoodsClass.con.queryBrandMain.goodsClass");
            return null;
        }
        return rsGoodsClassService.queryGoodsClassPage(param);
    }
    
    
    /**
     * Full, unpruned tree of type-0 classes for the current merchant and the QUA_BUS channel; a
     * row is included when either its channel or its member matches.
     */
    @RequestMapping(value = "queryRsGoodsClassPageList.json", name = "查询商品虚拟分类分页列表-树形")
    @ResponseBody
    public List<RsGoodsClassReDomain> queryRsGoodsClassPageList(HttpServletRequest request) {

        String goodsClass = (String)assemMapParam(request).get("goodsClass");
        String channelCode = BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS);

        return getClasstreeLastMain(getTenantCode(request), getMerchantCode(request), "0", true, channelCode, request , null);
    }
    
    /**
     * 前台分类运营端-加载
     */
    @RequestMapping(value = "queryRsGoodsClassPageByBus.json", name = "查询商品虚拟分类分页列表-树形(运营端)")
    @ResponseBody
    public List<RsGoodsClassReDomain> queryRsGoodsClassPageByBus(HttpServletRequest request) {
        // goodsLastFlag acts by presence only: any value, even "false", switches the tree to
        // pruned mode, and omitting it returns the full tree.
        String channelCode = BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS);
        boolean flag = true;
        Map<String, Object> param = assemMapParam(request);
        Object goodsLastFlag = param.get("goodsLastFlag");
        if(null != goodsLastFlag) {
            flag = false;
        }
        return getClasstreeLastMain(getTenantCode(request), getMerchantCode(request), "0", flag, channelCode, request, null);
    }
    
    /**
     * 前台分类运营端-删除
     */
    @RequestMapping(value = "queryRsGoodsClassPageByBusForDelete.json", name = "前台分类-删除")
    @ResponseBody
    public List<RsGoodsClassReDomain> queryRsGoodsClassPageByBusForDelete(HttpServletRequest request) {
        // Same tree and flag rule as queryRsGoodsClassPageByBus; only the mapping path and name
        // differ.
        String channelCode = BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS);
        boolean flag = true;
        Map<String, Object> param = assemMapParam(request);
        Object goodsLastFlag = param.get("goodsLastFlag");
        if(null != goodsLastFlag) {
            flag = false;
        }
        return getClasstreeLastMain(getTenantCode(request), getMerchantCode(request), "0", flag, channelCode, request, null);
    }
    
    /**
     * 前台分类运营端-进入页面
     */
    @RequestMapping(value = "queryRsGoodsClassPageByBusForDetail.json", name = "前台分类-进入页面")
    @ResponseBody
    public List<RsGoodsClassReDomain> queryRsGoodsClassPageByBusForDetail(HttpServletRequest request) {
        // Same tree and goodsLastFlag rule as the operations-side loader.
        String channelCode = BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS);
        boolean flag = true;
        Map<String, Object> param = assemMapParam(request);
        Object goodsLastFlag = param.get("goodsLastFlag");
        if(null != goodsLastFlag) {
            flag = false;
        }
        return getClasstreeLastMain(getTenantCode(request), getMerchantCode(request), "0", flag, channelCode, request, null);
    }
    
    /**
     * 前台分类运营端-编辑点保存
     */
    @RequestMapping(value = "queryRsGoodsClassPageByBusForEdit.json", name = "前台分类-编辑点保存")
    @ResponseBody
    public List<RsGoodsClassReDomain> queryRsGoodsClassPageByBusForEdit(HttpServletRequest request) {
        // Same tree and goodsLastFlag rule as the operations-side loader.
        String channelCode = BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS);
        boolean flag = true;
        Map<String, Object> param = assemMapParam(request);
        Object goodsLastFlag = param.get("goodsLastFlag");
        if(null != goodsLastFlag) {
            flag = false;
        }
        return getClasstreeLastMain(getTenantCode(request), getMerchantCode(request), "0", flag, channelCode, request, null);
    }
    
    /**
     * 前台分类运营端-新增保存
     */
    @RequestMapping(value = "queryRsGoodsClassPageByBusForSave.json", name = "前台分类-新增保存")
    @ResponseBody
    public List<RsGoodsClassReDomain> queryRsGoodsClassPageByBusForSave(HttpServletRequest request) {
        // Same tree and goodsLastFlag rule as the operations-side loader.
        String channelCode = BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS);
        boolean flag = true;
        Map<String, Object> param = assemMapParam(request);
        Object goodsLastFlag = param.get("goodsLastFlag");
        if(null != goodsLastFlag) {
            flag = false;
        }
        return getClasstreeLastMain(getTenantCode(request), getMerchantCode(request), "0", flag, channelCode, request, null);
    }
    
    /**
     * 查询店铺商品虚拟分类分页列表-树形
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryShopRsGoodsClassPageByBus.json", name = "查询店铺商品虚拟分类分页列表-树形(运营端)")
    @ResponseBody
    public List<RsGoodsClassReDomain> queryShopRsGoodsClassPageByBus(HttpServletRequest request) {

        // Shop tree: same presence rule for goodsLastFlag, but it lists type-4 classes.
        String channelCode = BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS);
        boolean flag = true;
        Map<String, Object> param = assemMapParam(request);
        Object goodsLastFlag = param.get("goodsLastFlag");
        if(null != goodsLastFlag) {
            flag = false;
        }
        return getClasstreeLastMain(getTenantCode(request), getMerchantCode(request), "4", flag, channelCode, request, null);
    }
    
    
    /**
     * Distributor tree built through the ChannelCodeEmpty variant, so when the member has no
     * channel the query also asks for rows without one. flag defaults to true, but Boolean.valueOf
     * yields true only for "true" in any letter case, so any other text gives the pruned tree.
     * Type defaults to 0.
     */
    @RequestMapping(value = "queryRsGoodsClassForRetList.json", name = "查询商品虚拟分类分页列表-树形-分销商")
    @ResponseBody
    public List<RsGoodsClassReDomain> queryRsGoodsClassForRetList(HttpServletRequest request) {
      Map<String, Object> param = assemMapMemberParam(request);
      String channelCode = getChannelByMem(getMerchantCode(request),request);
      param.put("channelCode", channelCode);
      logger.info(CODE+".queryRsGoodsClassForRetList.", param.get("flag")+"=:="+param.get("goodsClassType"));
      boolean showFlag=null == param.get("flag")? true:Boolean.valueOf((String)param.get("flag"));
      String goodsClassType = null == param.get("goodsClassType")? "0":(String)param.get("goodsClassType");
      return   getClasstreeLastMainChannelCodeEmpty(getTenantCode(request), getMerchantCode(request), goodsClassType, showFlag, channelCode,request, null);
  }
    
    /**
     * Full tree of type-10 classes for the merchant's channel; the check for a goodsClass without
     * a channel returns null first.
     */
    @RequestMapping(value = "queryRsGoodsClassForRetListWrite.json", name = "查询商品虚拟分类分页列表-树形-分销商")
    @ResponseBody
    public List<RsGoodsClassReDomain> queryRsGoodsClassForRetListWrite(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        String goodsClass = (String)assemMapParam(request).get("goodsClass");
        String channelCode = getChannelByMem(getMerchantCode(request),request);
        param.put("channelCode", channelCode);
        if (StringUtils.isNotBlank(goodsClass) && StringUtils.isBlank(channelCode)) {
            logger.error("rs.rsGoodsClass.con.queryBrandMain.goodsClass");
            return null;
        }
        return   getClasstreeLastMain(getTenantCode(request), getMerchantCode(request), "10", true, channelCode,request, null);
    }
    
    /**
     * No type filter: a full tree of every type visible through the merchant's channel or merchant
     * code.
     */
    @RequestMapping(value = "queryRsGoodsClassPageListForGoods.json", name = "查询商品虚拟分类分页列表-中台商品")
    @ResponseBody
    public List<RsGoodsClassReDomain> queryRsGoodsClassPageListForGoods(HttpServletRequest request) {
        String goodsClass = (String)assemMapParam(request).get("goodsClass");
        String channelCode = getChannelByMem(getMerchantCode(request),request);;
        if (StringUtils.isNotBlank(goodsClass) && StringUtils.isBlank(channelCode)) {
            logger.error("rs.rsGoodsClass.con.queryBrandMain.goodsClass");
            return null;
        }
        return getClasstreeLastMain(getTenantCode(request), getMerchantCode(request), null, true, channelCode, request, null);
    }

    /**
     * 商品虚拟分类状态更新
     * 
     * @param goodsClassId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateRsGoodsClassState.json", name = "更新商品虚拟分类状态")
    @ResponseBody
    public HtmlJsonReBean updateRsGoodsClassState(String goodsClassId, Integer dataState, Integer oldDataState) {
        // dataState and oldDataState are passed through unchecked, so null integers reach the
        // service as null.
        if (StringUtils.isBlank(goodsClassId)) {
            logger.error(CODE+".updateRsGoodsClassState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsGoodsClassService.updateGoodsClassState(Integer.valueOf(goodsClassId), dataState, oldDataState);
    }
    
    
    /**
     * 查询积分虚拟分类，过滤掉无实体分类
     * @param request
     * @return
     */
    @RequestMapping(value = "queryTreeByPointsForPlat.json", name = "查询积分虚拟分类-过滤无实体分类")
    @ResponseBody
    public List<RsGoodsClassReDomain> queryTreeByPointsForPlat(HttpServletRequest request){
        // Pruned type-1 tree with neither member nor channel, so getClasstreeLastMain falls back
        // to getTeananMemberCode, and rows match by that member or by having a blank channel.
        return getClasstreeLastMain(getTenantCode(request), null, "1", false, null, request, null);
    }
    
    /**
     * 查询积分虚拟分类，过滤掉无实体分类
     * @param request
     * @return
     */
    @RequestMapping(value = "queryTreeByPointsForBus.json", name = "查询积分虚拟分类-过滤无实体分类")
    @ResponseBody
    public List<RsGoodsClassReDomain> queryTreeByPointsForBus(HttpServletRequest request){
        // The channel comes from disChannelService over the member parameters. If it is blank,
        // rows still match by merchant code.
        Map<String, Object> param = assemMapMemberParam(request);
        String channelCode = disChannelService.queryChannelCode(param);
        return getClasstreeLastMain(getTenantCode(request), getMerchantCode(request), "1", false, channelCode, request, null);
    }
    
    /**
     * 查询积分虚拟分类，过滤掉无实体分类
     * @param request
     * @return
     */
    @RequestMapping(value = "queryTreeByPointsForBusStr.json", name = "查询积分虚拟分类-过滤无实体分类")
    @ResponseBody
    public List<RsGoodsClassReDomain> queryTreeByPointsForBusStr(HttpServletRequest request){
        // Like the platform points tree but scoped to the current merchant. With no channel given,
        // rows with a blank channel also match.
        return getClasstreeLastMain(getTenantCode(request), getMerchantCode(request), "1", false, null, request, null);
    }
    

    /**
     * 查询商品虚拟分类，过滤掉无实体分类
     * @param request
     * @return
     */
    @RequestMapping(value = "queryGoodsClassTree.json", name = "查询商品虚拟分类-过滤无实体分类的")
    @ResponseBody
    public List<RsGoodsClassReDomain> queryGoodsClassTree( HttpServletRequest request){
        // Both goodsClass and the channel come from BaseInterUtil for QUA_BUS here, not from the
        // request map. memberCode is null, so a blank channel makes the tree fall back to the
        // tenant member.
        String goodsClass = BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS);
        String channelCode = BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS);
        if (StringUtils.isNotBlank(goodsClass) && StringUtils.isBlank(channelCode)) {
            logger.error("rs.rsGoodsClass.con.queryBrandMain.goodsClass");
            return null;
        }
        return getClasstreeLastMain(getTenantCode(request), null, null, false, channelCode, request, null);
    }
    
    /**
     * 查询商品虚拟分类，过滤掉无实体分类的-发布商品页面
     * @param request
     * @return
     */
    @RequestMapping(value = "queryGoodsClassTreeForegoods.json", name = "查询商品虚拟分类-发布商品页面")
    @ResponseBody
    public List<RsGoodsClassReDomain> queryGoodsClassTreeForegoods( HttpServletRequest request){
        // Publish-goods tree: pruned, any type, with the channel from getChannelByMem for the
        // merchant.
        String goodsClass = (String)assemMapParam(request).get("goodsClass");
        String channelCode = getChannelByMem(getMerchantCode(request),request);;
        if (StringUtils.isNotBlank(goodsClass) && StringUtils.isBlank(channelCode)) {
            logger.error("rs.rsGoodsClass.con.queryBrandMain.goodsClass");
            return null;
        }
        return getClasstreeLastMain(getTenantCode(request), null, null, false, channelCode, request, null);
    }
    
    /**
     * 查询商品虚拟分类，过滤掉无实体分类的
     * @param request
     * @return
     */
    @RequestMapping(value = "queryGoodsClassTreeForerelease.json", name = "查询商品虚拟分类-release")
    @ResponseBody
    public List<RsGoodsClassReDomain> queryGoodsClassTreeForerelease( HttpServletRequest request){
        // Like the publish-goods tree, but it passes getTeananMemberCode explicitly, so rows owned
        // by the tenant member match even when a channel is present.
        String goodsClass = (String)assemMapParam(request).get("goodsClass");
        String channelCode = getChannelByMem(getMerchantCode(request),request);;
        if (StringUtils.isNotBlank(goodsClass) && StringUtils.isBlank(channelCode)) {
            logger.error("rs.rsGoodsClass.con.queryBrandMain.goodsClass");
            return null;
        }
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), null, false, channelCode, request, null);
    }
    
    /**
     * 查询商品虚拟分类，过滤掉无实体分类
     * @param request
     * @return
     */
    @RequestMapping(value = "queryGoodsClassTreeForBus.json", name = "查询商品虚拟分类")
    @ResponseBody
    public List<RsGoodsClassReDomain> queryGoodsClassTreeForBus( HttpServletRequest request){
        // Same pruned any-type tree as queryGoodsClassTreeForegoods, scoped only by the merchant's
        // channel.
        assemMapParam(request);
        String goodsClass = (String)assemMapParam(request).get("goodsClass");
        String channelCode = getChannelByMem(getMerchantCode(request),request);;
        if (StringUtils.isNotBlank(goodsClass) && StringUtils.isBlank(channelCode)) {
            logger.error("rs.rsGoodsClass.con.queryBrandMain.goodsClass");
            return null;
        }
        return getClasstreeLastMain(getTenantCode(request), null, null, false, channelCode, request, null);
    }
    
    /**
     * The channel comes from getNowChannel; the result is a pruned type-0 tree with no member
     * scope unless the channel is blank.
     */
    @RequestMapping(value = "queryGoodsClassTreeForBusStr.json", name = "查询商品虚拟分类")
    @ResponseBody
    public List<RsGoodsClassReDomain> queryGoodsClassTreeForBusStr( HttpServletRequest request){
        String channelCode = getNowChannel(request);
        return getClasstreeLastMain(getTenantCode(request), null, "0", false, channelCode, request , null);
    }
    
    /**
     * Picks the channel and type from the user's quality string. If it contains QUA_BUS, the
     * QUA_MERCHANT channel and type 4 are used; otherwise the QUA_BUS channel and type 0. A
     * missing session, blank quality or missing channel throws ApiException instead of returning
     * null.
     */
    @RequestMapping(value = "queryGoodsClassTreeForeMem.json", name ="查询商品虚拟分类-商家")
    @ResponseBody
    public List<RsGoodsClassReDomain> queryGoodsClassTreeForeMem( HttpServletRequest request){
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            throw new ApiException("用户未登录");
        }
        String channelCode  = "";
        String goodsClassType = "";
        if (StringUtils.isBlank(userSession.getUserinfoQuality())) {
            throw new ApiException("用户资质异常");
        }
        if (userSession.getUserinfoQuality().contains(BaseInterUtil.QUA_BUS)) {
            channelCode = BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_MERCHANT);
            goodsClassType = "4";
           
        } else {
            channelCode = BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS);
            goodsClassType = "0";
        }
        if (StringUtils.isBlank(channelCode)) {
            throw new ApiException("渠道为空");
        }
        return getClasstreeLastMain(getTenantCode(request), userSession.getUserPcode(), goodsClassType, false, channelCode, request, null);
    }
    
    
    @RequestMapping(value = "queryGoodsClassTreeForeUser.json", name = "查询商品虚拟分类-自营/用户")
    @ResponseBody
    public List<RsGoodsClassReDomain> queryGoodsClassTreeForeUser( HttpServletRequest request){
        // Rows match the session member's code or the merchant's channel; a blank member code
        // returns null.
        UserSession userSession = getUserSession(request);
        String memberCode = userSession.getUserPcode();
        if (StringUtils.isBlank(memberCode)) {
            logger.error("rs.rsGoodsClass.con.queryClasstreeFormMem", "menberCode为空！");
            return null;
        }
        String goodsClass = (String)assemMapParam(request).get("goodsClass");
        String channelCode = getChannelByMem(getMerchantCode(request),request);
        if (StringUtils.isNotBlank(goodsClass) && StringUtils.isBlank(channelCode)) {
            logger.error("rs.rsGoodsClass.con.queryBrandMain.goodsClass");
            return null;
        }
        return getClasstreeLastMain(getTenantCode(request), memberCode, null, false, channelCode,request, null);
    }
    
    /**
     * Merchant-side copy of saveGoodsShopByBus, with the same all-or-nothing validation and tenant
     * stamping.
     */
    @RequestMapping(value = "saveGoodsShopByMerchant.json", name = "关联商品分类(商家端)")
    @ResponseBody
    public HtmlJsonReBean saveGoodsShopByMerchant(HttpServletRequest request, String params) {
        if (StringUtils.isBlank(params)) {
            logger.error(CODE+".saveGoodsShopByBus", "参数为空");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        String tenantCode = getTenantCode(request);
        List<RsGoodsShopDomain> rsGoodsShopDomains = JsonUtil.buildNormalBinder().getJsonToList(params, RsGoodsShopDomain.class);
        for (RsGoodsShopDomain rsGoodsShopDomain : rsGoodsShopDomains) {
            if (StringUtils.isBlank(rsGoodsShopDomain.getGoodsClassCode()) || StringUtils.isBlank(rsGoodsShopDomain.getGoodsCode())) {
                logger.error(CODE+".saveGoodsShopByBus 参数为空1", rsGoodsShopDomain.getGoodsClassCode()+"="+rsGoodsShopDomain.getGoodsCode());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空1");
            }
            rsGoodsShopDomain.setTenantCode(tenantCode);
        }
        return rsGoodsShopService.saveGoodsShopBatch(rsGoodsShopDomains);
    }
    
    @RequestMapping(value = "queryGoodsClassTreeForMz.json", name = "查询商品虚拟分类-商品分类/平台")
    @ResponseBody
    public List<RsGoodsClassReDomain> queryGoodsClassTreeForMz( HttpServletRequest request){
        // Scoped by the tenant member code instead of the session user; a blank one returns null.
        String memberCode = getTeananMemberCode(request);
        if (StringUtils.isBlank(memberCode)) {
            logger.error("rs.rsGoodsClass.con.queryClasstreeFormMem", "menberCode为空！");
            return null;
        }
        String goodsClass = (String)assemMapParam(request).get("goodsClass");
        String channelCode = getChannelByMem(getMerchantCode(request),request);
        if (StringUtils.isNotBlank(goodsClass) && StringUtils.isBlank(channelCode)) {
            logger.error("rs.rsGoodsClass.con.queryBrandMain.goodsClass");
            return null;
        }
        return getClasstreeLastMain(getTenantCode(request), memberCode, null, false, channelCode,request, null);
    }
    
    @RequestMapping(value = "queryGoodsClassTreeForeBusiness.json", name = "查询商品虚拟分类-商家商品")
    @ResponseBody
    public List<RsGoodsClassReDomain> queryGoodsClassTreeForeBusiness( HttpServletRequest request){
        // Same scope as queryGoodsClassTreeForeUser: the session member or the merchant channel,
        // as a pruned tree of any type.
        UserSession userSession = getUserSession(request);
        String memberCode = userSession.getUserPcode();
        if (StringUtils.isBlank(memberCode)) {
            logger.error("rs.rsGoodsClass.con.queryClasstreeFormMem", "menberCode为空！");
            return null;
        }
        String goodsClass = (String)assemMapParam(request).get("goodsClass");
        String channelCode = getChannelByMem(getMerchantCode(request),request);
        if (StringUtils.isNotBlank(goodsClass) && StringUtils.isBlank(channelCode)) {
            logger.error("rs.rsGoodsClass.con.queryBrandMain.goodsClass");
            return null;
        }
        return getClasstreeLastMain(getTenantCode(request), memberCode, null, false, channelCode,request, null);
    }
    
    /**
     * Passes goodsClassHide 0 as a query filter; the Ass endpoints write their children with hide
     * 1. The tree is full, not pruned.
     */
    @RequestMapping(value = "queryGoodsClassListNew.json", name = "查询商品虚拟分类分页列表-虚拟分类页")
    @ResponseBody
    public List<RsGoodsClassReDomain> queryGoodsClassListNew(HttpServletRequest request) {
        String goodsClass = (String)assemMapParam(request).get("goodsClass");
        String channelCode = getChannelByMem(getMerchantCode(request),request);;
        if (StringUtils.isNotBlank(goodsClass) && StringUtils.isBlank(channelCode)) {
            logger.error("rs.rsGoodsClass.con.queryBrandMain.goodsClass");
            return null;
        }
        return getClasstreeLastMain(getTenantCode(request), null, null, true, channelCode,request, "0");
    }
    
    /**
     * Same full tree as queryGoodsClassListNew but with no hide filter.
     */
    @RequestMapping(value = "queryGoodsClassListNewNoLogin.json", name = "查询商品虚拟分类分页列表-虚拟分类页")
    @ResponseBody
    public List<RsGoodsClassReDomain> queryGoodsClassListNewNoLogin(HttpServletRequest request) {
        String goodsClass = (String)assemMapParam(request).get("goodsClass");
        String channelCode = getChannelByMem(getMerchantCode(request),request);;
        if (StringUtils.isNotBlank(goodsClass) && StringUtils.isBlank(channelCode)) {
            logger.error("rs.rsGoodsClass.con.queryBrandMain.goodsClass");
            return null;
        }
        return getClasstreeLastMain(getTenantCode(request), null, null, true, channelCode,request, null);
    }
    
    @RequestMapping(value = "checkGoodsClassName.json", name = "虚拟分类名检查-虚拟分类页")
    @ResponseBody
    public HtmlJsonReBean checkGoodsClassName(HttpServletRequest request,String goodsClassName,String goodsClassCode){
        // A name must be unique within the tenant, except for the class being edited. With
        // goodsClassCode given, any match with a different code fails and same-code matches set
        // flag; without it, any match fails. Example: a name held by A passes when checked with
        // code A and fails when checked with no code.
        if (StringUtils.isBlank(goodsClassName)) {
            logger.error(CODE+".checkGoodsClassName", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        SupQueryResult<RsGoodsClassReDomain> supQueryResult = rsGoodsClassService.queryGoodsClassPage(getQueryMapParam("goodsClassName,tenantCode", goodsClassName,getTenantCode(request)));
        if(null!=supQueryResult&&!ListUtil.isEmpty(supQueryResult.getList())){
            boolean flag = false;
            if (StringUtils.isNotBlank(goodsClassCode)) {
                for (RsGoodsClassReDomain rsGoodsClassReDomain : supQueryResult.getList()) {
                    if (!goodsClassCode.equals(rsGoodsClassReDomain.getGoodsClassCode())) {
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "虚拟分类名称已存在！请重新输入");
                    }else{             
                        flag = true;
                    }
                }           
            }
            if (!flag) {
                if (null!=supQueryResult&&ListUtil.isNotEmpty(supQueryResult.getList())) {
                    logger.error("rs.rsGoodsClass.con.checkGoodsClassName"," exist rtagName");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "虚拟分类名称已存在！请重新输入" );
                }
            }
        }   
        return new HtmlJsonReBean();
    }
    
    @RequestMapping(value = "saveGoodsClassNew.json", name = "增加商品虚拟分类-虚拟分类页")
    @ResponseBody
    public HtmlJsonReBean saveGoodsClassNew(HttpServletRequest request, String paramStr){
        // Only a null paramStr is rejected here; other input reaches the parser, and a null parse
        // result is reported as a conversion error.
        if (null == paramStr) {
            logger.error(CODE+".saveGoodsClassNew", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RsGoodsClassDomain goodsClassDomain = (RsGoodsClassDomain)JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, RsGoodsClassDomain.class);
        if (null == goodsClassDomain) {
            logger.error(CODE+".saveGoodsClassNew", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数转换异常");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE+".saveGoodsClassNew", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        goodsClassDomain.setMemberCode(userSession.getUserPcode());
        goodsClassDomain.setMemberName(userSession.getUserName());
        goodsClassDomain.setTenantCode(getTenantCode(request));
        // The conf rows parsed from the JSON are moved into the list property that goes along with
        // the save.
        goodsClassDomain.setRsGoodsClassconfDomainList(goodsClassDomain.getRsGoodsClassconfDomains());

        makeChannel(goodsClassDomain, request);
        
        HtmlJsonReBean htmlJsonReBean = rsGoodsClassService.saveGoodsClass(goodsClassDomain);
       
        return htmlJsonReBean;
    }
    
    /**
     * 修改商品虚拟分类-虚拟分类页
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "updateGoodsClassNew.json", name = "修改商品虚拟分类-虚拟分类页")
    @ResponseBody
    public HtmlJsonReBean updateGoodsClassNew(HttpServletRequest request, String paramStr) {
        if (null == paramStr) {
            logger.error(CODE+".updateGoodsClassNew", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RsGoodsClassDomain goodsClassDomain = (RsGoodsClassDomain)JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, RsGoodsClassDomain.class);
        if (null == goodsClassDomain) {
            logger.error(CODE+".updateGoodsClassNew", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数转换异常");
        }

        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE+".updateGoodsClassNew", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        goodsClassDomain.setMemberCode(userSession.getUserPcode());
        goodsClassDomain.setMemberName(userSession.getUserName());
        goodsClassDomain.setTenantCode(getTenantCode(request));
        makeChannel(goodsClassDomain, request);
        
        // Conf rows are replaced only after a successful update, and only when some were sent: all
        // confs of this class code in the tenant are deleted, then the sent ones are stamped and
        // batch-saved. An empty or missing list leaves the existing confs untouched.
        HtmlJsonReBean htmlJsonReBean = rsGoodsClassService.updateGoodsClass(goodsClassDomain);
        if (htmlJsonReBean.getSysRecode().equals("success") && ListUtil.isNotEmpty(goodsClassDomain.getRsGoodsClassconfDomains())) {
            rsGoodsClassconfService.deleteByGoodsClassCode( getTenantCode(request) , goodsClassDomain.getGoodsClassCode());
            List<RsGoodsClassconfDomain> rsGoodsClassconfDomainList = goodsClassDomain.getRsGoodsClassconfDomains();
            for (RsGoodsClassconfDomain rsGoodsClassconfDomain : rsGoodsClassconfDomainList) {
                rsGoodsClassconfDomain.setTenantCode( getTenantCode(request));
                rsGoodsClassconfDomain.setGoodsClassCode(goodsClassDomain.getGoodsClassCode());
                rsGoodsClassconfDomain.setMemberCode(userSession.getUserPcode());
                // The conf member name takes the company name from the session, whereas the class
                // row takes the user name.
                rsGoodsClassconfDomain.setMemberName(userSession.getMerberCompname());
            }
            rsGoodsClassconfService.saveGoodsClassconfBatch(rsGoodsClassconfDomainList);
        }
        // Only the update's result is returned; the batch-save outcome is not merged into it.
        return   htmlJsonReBean;
    }
    
    @RequestMapping(value = "queryResourceGoods.json", name = "查看商品-虚拟分类页")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsRtagReDomain> queryResourceGoods(HttpServletRequest request, String goodsClassCode) {
        // Goods are listed only when the class has at least one conf row in this tenant; otherwise
        // null is returned.
        if (StringUtils.isBlank(goodsClassCode)) {
            logger.error(CODE+".queryResourceGoods", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        SupQueryResult<RsGoodsClassconfReDomain> rsGoodsClassconfQueryResult = rsGoodsClassconfService.queryGoodsClassconfPage(getQueryMapParam("goodsClassCode,tenantCode", goodsClassCode, tenantCode));
        if(null != rsGoodsClassconfQueryResult && !ListUtil.isEmpty(rsGoodsClassconfQueryResult.getList())){
            SupQueryResult<RsResourceGoodsRtagReDomain> resGoodsRtagSup = rsResourceGoodsService.queryResourcesGoodsRtagByGoodsClass(goodsClassCode, tenantCode);
            if (null != resGoodsRtagSup && ListUtil.isNotEmpty(resGoodsRtagSup.getList())) {
                for (RsResourceGoodsRtagReDomain rsResourceGoodsRtagReDomain : resGoodsRtagSup.getList()) {
                    String str = rsResourceGoodsRtagReDomain.getRtag();
                    if (StringUtils.isBlank(str)) {
                        continue;
                    }
                    // Wrapping the tag text in brackets lets a value of one or several
                    // comma-separated JSON objects parse as a list. Blank or unparsable tags leave
                    // that goods row without a tag list.
                    str = "["+str+"]";
                    List<RsGoodsRtagReDomain> rsGoodsRtagReDomainList = JsonUtil.buildNonDefaultBinder().getJsonToList(str, RsGoodsRtagReDomain.class);
                    if (ListUtil.isEmpty(rsGoodsRtagReDomainList)) {
                        logger.error(CODE+".queryResourceGoods", "标签对象转换失败！");
                        continue;
                    }
                    
                    rsResourceGoodsRtagReDomain.setRsGoodsRtagReDomains(rsGoodsRtagReDomainList);
                }
            }
              
            return  resGoodsRtagSup;
        }else{
            logger.error(CODE+".queryResourceGoods", "无数据");
            return null;
        }
      
        
    }
    
    @RequestMapping(value = "goodsClassRel.json", name = "虚拟分类发布")
    @ResponseBody
    public HtmlJsonReBean goodsClassRel(HttpServletRequest request){
        // Calls updateStateList for the whole request tenant with the fixed arguments shown; no id
        // or session is involved.
        return rsGoodsClassService.updateStateList(getTenantCode(request), 1, 0, "0");
    }
    
    @RequestMapping(value = "deleteGoodsClassNew.json", name = "删除商品虚拟分类-虚拟分类页")
    @ResponseBody
    public HtmlJsonReBean deleteGoodsClassNew(String goodsClassId){
        // Unguarded delete by id, like deleteRsGoodsClass.
        if (StringUtils.isBlank(goodsClassId)) {
            logger.error(CODE+".deleteGoodsClassNew", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
       
        return  rsGoodsClassService.deleteGoodsClass(Integer.valueOf(goodsClassId));
    }
    /**
     * 获取商品虚拟分类-虚拟分类页
     * @param goodsClassId
     * @return
     */
    @RequestMapping(value = "getRsGoodsClassNew.json", name = "获取商品虚拟分类信息-虚拟分类页")
    @ResponseBody
    public RsGoodsClassReDomain getRsGoodsClassNew(String goodsClassId) {
        // Loads the class and attaches the conf rows found by its class code and tenant. A missing
        // class returns null, and having no conf rows leaves the list unset.
        if (StringUtils.isBlank(goodsClassId)) {
            logger.error(CODE+".getRsGoodsClassNew", "param is null");
            return null;
        }
        RsGoodsClassReDomain rsGoodsClassReDomain = rsGoodsClassService.getGoodsClass(Integer.valueOf(goodsClassId));
        if (null == rsGoodsClassReDomain) {
            logger.error(CODE+".getRsGoodsClassNew", "参数ID未在数据库中找到记录！");
            return null;
        }
        SupQueryResult<RsGoodsClassconfReDomain> resultGoodsClassconf = rsGoodsClassconfService.queryGoodsClassconfPage(getQueryMapParam("goodsClassCode,tenantCode", rsGoodsClassReDomain.getGoodsClassCode(), rsGoodsClassReDomain.getTenantCode()));          
        if (null != resultGoodsClassconf && ListUtil.isNotEmpty(resultGoodsClassconf.getList())) {
            // The conf rows are copied into a list typed by RsGoodsClassconfDomain because that is
            // the element type the setter takes.
            List<RsGoodsClassconfDomain> rsGoodsClassconfDomains = new ArrayList<RsGoodsClassconfDomain>();
            for (RsGoodsClassconfDomain rsGoodsClassconfDomain : resultGoodsClassconf.getList()) {
                rsGoodsClassconfDomains.add(rsGoodsClassconfDomain);
            }
            rsGoodsClassReDomain.setRsGoodsClassconfDomains(rsGoodsClassconfDomains);
        }
        
        return rsGoodsClassReDomain;
    }
    
    /**
     * Recursively builds the subtree under one class code from a flat list: direct children are
     * rows whose parent code equals id, and each child gets its own children the same way. No
     * children yields null rather than an empty list. Every call scans the whole list, so n rows
     * cost about n squared comparisons, and parent codes must not form a cycle.
     */
    public List<RsGoodsClassReDomain> getChild(String id,List<RsGoodsClassReDomain> all){
        List<RsGoodsClassReDomain> childList = new ArrayList<RsGoodsClassReDomain>();
        for (RsGoodsClassReDomain rsClasstreeReDomain : all) {
            if(rsClasstreeReDomain.getGoodsClassParentcode().equals(id)){
                childList.add(rsClasstreeReDomain);
            }
        }
        for (RsGoodsClassReDomain rsClasstreeReDomain : childList) {
            rsClasstreeReDomain.setChildList(getChild(rsClasstreeReDomain.getGoodsClassCode(), all));
        }
        if(childList.size()==0){
            return null;
        }
        
        return childList;
    }
    
    /**
     * Turns an endpoint's scope into a query map and a match rule for the handler. With neither
     * channel nor member, the tenant member code is used. Blank channel and member become empty
     * strings so the handler can compare them with equals, and only non-blank values, type and
     * hide enter the query.
     */
    private List<RsGoodsClassReDomain> getClasstreeLastMain(String tenantCode,String memberCode, String goodsClassType, boolean flag, String channelCode,HttpServletRequest request, String goodsClassHide){

        if(StringUtils.isBlank(channelCode) && StringUtils.isBlank(memberCode)){
            memberCode = getTeananMemberCode(request);
        }
        Map<String, Object> param = new HashMap<String,Object>();
        param.put("tenantCode", tenantCode);
        param.put("order", true);
        // Ordering by class order ascending, then by newest modification, fixes the row order
        // getChild sees among siblings.
        param.put("orderStr", "GOODS_CLASS_ORDER ASC,GMT_MODIFIED DESC");
        if (StringUtils.isNotBlank(channelCode)) {
            param.put("channelCode", channelCode);
        }else{
            channelCode = "";
        }
        if (StringUtils.isNotBlank(memberCode)) {
            param.put("memberCode", memberCode);
        }else{
            memberCode = "";
        }
        if(StringUtils.isNotBlank(goodsClassType)){
            param.put("goodsClassType", goodsClassType);
        }
        if(StringUtils.isNotBlank(goodsClassHide)){
            param.put("goodsClassHide", goodsClassHide);
        }
        return getClassTreeLastMainHandler(param,memberCode,channelCode,flag);
    }
    
    /**
     * Same as getClasstreeLastMain, plus channelCodeEmpty set to true in the query when no channel
     * is known.
     */
    private List<RsGoodsClassReDomain> getClasstreeLastMainChannelCodeEmpty(String tenantCode,String memberCode, String goodsClassType, boolean flag, String channelCode,HttpServletRequest request, String goodsClassHide){

        if(StringUtils.isBlank(channelCode) && StringUtils.isBlank(memberCode)){
            memberCode = getTeananMemberCode(request);
        }
        Map<String, Object> param = new HashMap<String,Object>();
        param.put("tenantCode", tenantCode);
        param.put("order", true);
        param.put("orderStr", "GOODS_CLASS_ORDER ASC,GMT_MODIFIED DESC");
        if (StringUtils.isNotBlank(channelCode)) {
            param.put("channelCode", channelCode);
        }else{
            channelCode = "";
        }
        if (StringUtils.isNotBlank(memberCode)) {
            param.put("memberCode", memberCode);
        }else{
            memberCode = "";
        }
        if(StringUtils.isNotBlank(goodsClassType)){
            param.put("goodsClassType", goodsClassType);
        }
        if(StringUtils.isNotBlank(goodsClassHide)){
            param.put("goodsClassHide", goodsClassHide);
        }
        if(StringUtils.isBlank(channelCode)){
            param.put("channelCodeEmpty", true);
        }
        return getClassTreeLastMainHandler(param,memberCode,channelCode,flag);
    }

    private List<RsGoodsClassReDomain> getClassTreeLastMainHandler(Map<String,Object> param,String memberCode,String channelCode,boolean flag){
        List<RsGoodsClassReDomain> reDomainList = new ArrayList<RsGoodsClassReDomain>();
        logger.error(CODE+".getClasstreeLastMain.param", param.toString());
        try {
            SupQueryResult<RsGoodsClassReDomain> reDomainSupQueryResult = rsGoodsClassService.queryGoodsClassPage(param);
            if(null==reDomainSupQueryResult || null==reDomainSupQueryResult.getList() || reDomainSupQueryResult.getList().size()<=0){
                logger.error(CODE+".getClasstreeLastMain.reDomainSupQueryResult", param.toString());
                return reDomainList;
            }
            List<RsGoodsClassReDomain> all = reDomainSupQueryResult.getList();
            List<RsGoodsClassReDomain> rootClass = new ArrayList<RsGoodsClassReDomain>();
            List<RsGoodsClassReDomain> chirdlist = new ArrayList<RsGoodsClassReDomain>();
            for (RsGoodsClassReDomain rsClasstreeReDomain : all) {
                // Blank member and channel codes on rows become empty strings, so a blank caller
                // value matches rows that also have none.
                if(StringUtils.isBlank(rsClasstreeReDomain.getMemberCode())){
                    rsClasstreeReDomain.setMemberCode("");
                }
                if(StringUtils.isBlank(rsClasstreeReDomain.getChannelCode())){
                    rsClasstreeReDomain.setChannelCode("");
                }
                // A row is kept when its channel equals the caller's channel or its member equals
                // the caller's member; kept rows with parent code -1 become roots. Example: caller
                // channel C1 with an empty member keeps a root on C1, and also keeps any row with
                // no member, because an empty string equals an empty string.
                if ("-1".equals(rsClasstreeReDomain.getGoodsClassParentcode()) && (channelCode.equals(rsClasstreeReDomain.getChannelCode()) || memberCode.equals(rsClasstreeReDomain.getMemberCode()))) {
                    rootClass.add(rsClasstreeReDomain);
                }else if(channelCode.equals(rsClasstreeReDomain.getChannelCode()) || memberCode.equals(rsClasstreeReDomain.getMemberCode())){
                    chirdlist.add(rsClasstreeReDomain);
                }
            }
            // Once the rows are split, chirdlist holds only matching non-root rows, so a child
            // whose parent was filtered out is never attached.
            all = null;
            for (RsGoodsClassReDomain rsGoodsClassReDomain : rootClass) {
                List<RsGoodsClassReDomain> childList = getChild(rsGoodsClassReDomain.getGoodsClassCode(), chirdlist);
                // With flag true, each root gets its full subtree and all roots are returned.
                if(flag){
                    rsGoodsClassReDomain.setChildList(childList); 
                }else{
                    // 只保留有子节点或末级标记为0的分类
                    if(ListUtil.isNotEmpty(childList)){
                        // Pruning looks only at the roots' direct children: a child survives if it
                        // has children of its own or its goodsClassLast is 0, while deeper levels
                        // stay as getChild built them.
                        List<RsGoodsClassReDomain> childList2 = new ArrayList<RsGoodsClassReDomain>();
                        for (RsGoodsClassReDomain rsClasstreeReDomain2 : childList) {
                            if (ListUtil.isNotEmpty( rsClasstreeReDomain2.getChildList()) || rsClasstreeReDomain2.getGoodsClassLast().equals("0") ) {
                                childList2.add(rsClasstreeReDomain2);
                                rsGoodsClassReDomain.setChildList(childList2);
                            }
                        }
                    }
                    // A root is returned when it has children or is itself marked last 0. Example:
                    // root A (last 1) with children B (last 0) and C (last 1, childless) keeps
                    // [B]. With only C, no list is set here and A is dropped unless it is last 0
                    // or came from the query with children.
                    if(ListUtil.isNotEmpty(rsGoodsClassReDomain.getChildList()) || rsGoodsClassReDomain.getGoodsClassLast().equals("0")){
                        reDomainList.add(rsGoodsClassReDomain);
                    }
                }
                
            }
            // The returned list is sorted by the domain's own compareTo.
            if(flag){
                Collections.sort(rootClass);
                return rootClass;
            }else{
                Collections.sort(reDomainList);
                return reDomainList;
            }
        } catch (Exception e) {
            // Any exception while querying or building yields an empty list rather than an error
            // bean.
            logger.error(CODE+".getClassTreeLastMainHandler.ex", e);
            return new ArrayList<RsGoodsClassReDomain>();
        }
    }

    @RequestMapping(value = "excelImportRsGoodsClassBatch.json", name = "excel批量导入前后台分类关联")
    @ResponseBody
    public HtmlJsonReBean excelImportRsGoodsClassBatch( HttpServletRequest request, String paramJsonList) {
        // paramJsonList is a JSON array of row maps. Each row gets tenantCode and userinfoCode
        // from the request and session and goes to insertEntityAndVirtualClasstree on its own.
        if(StringUtils.isEmpty(paramJsonList)){
            logger.error(CODE+".excelImportRsGoodsClassBatch", "paramJsonList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE+".excelImportRsGoodsClassBatch", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        String userPcode = userSession.getUserPcode();
        
        List<Map<String, Object>> paramMaps = JsonUtil.buildNonDefaultBinder().getJsonToListByMap(paramJsonList, Object.class);
        List<Map<String, Object>> errorList = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < paramMaps.size(); i++) {
            Map<String, Object> map = paramMaps.get(i);
            map.put("tenantCode", tenantCode);
            map.put("userinfoCode", userPcode);
            logger.info(CODE+".excelImportRsGoodsClassBatch.param", map);
            String result = rsResourceGoodsService.insertEntityAndVirtualClasstree(map);    
            // A blank result marks the row as failed. Processing continues with the next row, and
            // the failed maps are returned in the bean so the caller can see which rows did not
            // import.
            if(StringUtils.isBlank(result)){
                logger.error(CODE+".excelImportRsGoodsClassBatch.insertEntityAndVirtualClasstree.result", "");
                errorList.add(map);
            }
            
        }
        logger.info(CODE+".excelImportRsGoodsClassBatch.end", "=========同步结束！失败的有:"+ errorList);
        return new HtmlJsonReBean(errorList);
    }

    /**
     * Builds a one-row error record keyed goodsCode, barCode, goodsName and errorMsg, holding the
     * values exactly as passed.
     */
    public Map<String, Object> errorExcelGoods(String goodsCode, String barCode, String goodsName, String errorMsg) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsCode", goodsCode);
        map.put("barCode", barCode);
        map.put("goodsName", goodsName);
        map.put("errorMsg", errorMsg);
        return map;
    }
    
    
    /**
     * 增加店铺商品虚拟分类(商家端)
     * @param request
     * @param goodsClassDomain
     * @return
     */
    @RequestMapping(value = "saveRsShopGoodsClassByMerchant.json", name = "增加店铺商品虚拟分类(商家端)")
    @ResponseBody
    public HtmlJsonReBean saveRsShopGoodsClassByMerchant(HttpServletRequest request, RsGoodsClassDomain goodsClassDomain) {
        // Merchant-side shop save: the type is forced to 4, and the channel is taken from
        // BaseInterUtil for QUA_BUS, with its name from getChannelName, instead of coming from
        // makeChannel.
        if (null == goodsClassDomain) {
            logger.error(CODE+".saveRsGoodsClass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE+".saveRsGoodsClass", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
    
        goodsClassDomain.setMemberCode(userSession.getUserPcode());
        goodsClassDomain.setMemberName(userSession.getUserName());
        goodsClassDomain.setTenantCode(getTenantCode(request));
        goodsClassDomain.setGoodsClassType("4");
        String channelCode = BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS);
        String channelName = getChannelName(channelCode, request);
        goodsClassDomain.setChannelCode(channelCode);
        goodsClassDomain.setChannelName(channelName);
    
        return rsGoodsClassService.saveGoodsClass(goodsClassDomain);
    }
    
    /**
     * 更新店铺商品虚拟分类(商家端)
     * @param request
     * @param goodsClassDomain
     * @return
     */
    @RequestMapping(value = "updateShopRsGoodsClassByMerchant.json", name = "更新店铺商品虚拟分类(商家端)")
    @ResponseBody
    public HtmlJsonReBean updateShopRsGoodsClassByMerchant(HttpServletRequest request, RsGoodsClassDomain goodsClassDomain) {
        // Owner-checked update: the id is required, and the stored row must belong to the session
        // member before anything is written.
        if (null == goodsClassDomain) {
            logger.error(CODE+".updateRsGoodsClass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数异常");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE+".updateRsGoodsClass", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户异常");
        }
        if(null == goodsClassDomain.getGoodsClassId()){
            logger.error(CODE+".updateRsGoodsClass", "getGoodsClassId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数异常1");
        }
       
        String channelCode = BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS);
        String channelName = getChannelName(channelCode, request);
        goodsClassDomain.setChannelCode(channelCode);
        goodsClassDomain.setChannelName(channelName);
        
        goodsClassDomain.setMemberCode(userSession.getUserPcode());
        goodsClassDomain.setMemberName(userSession.getUserName());
        goodsClassDomain.setTenantCode(getTenantCode(request));
        // Because the stored row is loaded separately, the ownership test uses its stored
        // memberCode rather than the value just stamped onto the submission.
        RsGoodsClassReDomain goodsClass = rsGoodsClassService.getGoodsClass(goodsClassDomain.getGoodsClassId());
        if(null == goodsClass || !Objects.equals(userSession.getUserPcode(), goodsClass.getMemberCode())){
            logger.error(CODE+".updateRsGoodsClass", "goodsClass is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数异常2");
        }
        try {
            // BeanUtils.copyAllPropertysNotNull combines the stored row with the submitted domain,
            // and the stored object is what goes to updateGoodsClass. A copy failure stops the
            // request with a conversion error.
            BeanUtils.copyAllPropertysNotNull(goodsClass, goodsClassDomain);
        } catch (Exception e) {
            logger.error(CODE+".updateRsGoodsClass");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "属性转换异常");
        }
        return rsGoodsClassService.updateGoodsClass(goodsClass);
    }
    
    /**
     * 删除商品虚拟分类(商家端
     *
     * @param goodsClassId  虚拟分类id
     * @return
     */
    @RequestMapping(value = "deleteRsGoodsClassByMerchant.json", name = "删除商品虚拟分类(商家端")
    @ResponseBody
    public HtmlJsonReBean deleteRsGoodsClassByMerchant(HttpServletRequest request, String goodsClassId) {
        // Owner-checked delete: a blank session member, or a class owned by another member, is
        // refused before the delete.
        if (StringUtils.isBlank(goodsClassId)) {
            logger.error(CODE+".deleteRsGoodsClass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE+".deleteRsGoodsClass", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RsGoodsClassReDomain goodsClass = rsGoodsClassService.getGoodsClass(Integer.valueOf(goodsClassId));
        if (null == goodsClass || !Objects.equals(userSession.getUserPcode(), goodsClass.getMemberCode())) {
            logger.error(CODE+".deleteRsGoodsClass.goodsClass", goodsClassId);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "查询无此分类");
        }
        return rsGoodsClassService.deleteGoodsClass(Integer.valueOf(goodsClassId));
    }
    
    @RequestMapping(value = "queryShopRsGoodsClassPageByMerchant.json", name = "查询店铺商品虚拟分类分页列表-树形(商家端)")
    @ResponseBody
    public List<RsGoodsClassReDomain> queryShopRsGoodsClassPageByMerchant(HttpServletRequest request) {
    
        // Merchant-side shop tree: type 4, scoped by the merchant code and the QUA_BUS channel,
        // and pruned when goodsLastFlag is present.
        String channelCode = BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS);
        boolean flag = true;
        Map<String, Object> param = assemMapParam(request);
        Object goodsLastFlag = param.get("goodsLastFlag");
        if(null != goodsLastFlag) {
            flag = false;
        }
        return getClasstreeLastMain(getTenantCode(request), getMerchantCode(request), "4", flag, channelCode, request, null);
    }
}
