package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.domain.id.DisChannelDomain;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.cd.CdCardpReDomain;
import cn.com.qj.bff.domain.gt.GtGiftReDomain;
import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.tm.TmTenantReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.cd.CdCardpService;
import cn.com.qj.bff.service.dis.DisChannelService;
import cn.com.qj.bff.service.gt.GtGiftService;
import cn.com.qj.bff.service.rs.RsClasstreeService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.tm.TmTenantService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 * 商品分类或商品类别 前端控制器
 * </p>
 */

@Controller
@RequestMapping(value = "/web/rs/classtree", name = "商品分类")
public class RsClassTreeCon extends SpringmvcController {
    /**
     * Prefix for logger keys, joined with a method name, e.g. CODE + ".saveClasstree" gives
     * "rs.classtree.con.saveClasstree".
     */
    private static final String CODE = "rs.classtree.con";

    /**
     * Default classtreeType filter for most tree and list endpoints, and the fallback type in
     * queryClasstreeGoodsClassForRetList when the request carries no classtreeType.
     */
    public static final String CLADDTREETYPE = "0";
    /**
     * Forced onto the domain by saveClasstreeGift and updateClasstreeGift, whatever the client
     * sent, and used as the type filter of queryClasstreePageGift.
     */
    public static final String CLADDTREETYPE_GIFT = "6";
    /**
     * Forced onto the domain by the small-kind save and update endpoints, and used as the type
     * filter of queryClasstreePageSmallKind.
     */
    public static final String CLADDTREETYPE_SMALLKIND = "7";
    /**
     * Type filter for the card trees; saveClasstreeFromCard writes the literal "4", which has the
     * same value, so cards it saves show up in these trees.
     */
    public static final String CLADDTREETYPE_CARD = "4";
    //京东图书分类id
    private static final String CLADDTREETYPE_JD_BOOK="5";
    /**
     * Holds the same value "5" as CLADDTREETYPE_JD_BOOK, so queryClasstreeByJd and
     * queryClasstreeByJdBook send the same type filter, and so do their paged versions.
     */
    private static final String CLADDTREETYPE_JD ="5" ;

    @Override
    protected String getContext() {
        return "classtree";
    }

    @Autowired
    private RsClasstreeService rsClasstreeService;

    @Autowired
    private CdCardpService cdCardpService;

    @Autowired
    private TmTenantService tmTenantService;

    @Autowired
    private GtGiftService gtGiftService;

    @Autowired
    private UserService userService;

    @Autowired
    private DisChannelService disChannelService;

    @Autowired
    private RsSkuService rsSkuService;

    @Autowired
    private UmUserinfoQuaService umUserinfoQuaService;

    /**
     * Used only by fetchUpdateNotCheck, to find goods that still point at a class code before the
     * class may be changed.
     */
    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;

    /**
     * 增加商品分类-全类型
     *
     * @param request
     * @param rsClasstreeReDomain
     * @return
     */
    @RequestMapping(value = "saveClasstreeAllType.json", name = "增加商品分类-全类型")
    @ResponseBody
    public HtmlJsonReBean saveClasstreeAllType(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        // Saves with whatever classtreeType the client sent; no type is forced on this path.
        return fetchSave(request, rsClasstreeReDomain);
    }

    /**
     * 增加商品分类-卡券
     *
     * @param request
     * @param rsClasstreeReDomain
     * @return
     */
    @RequestMapping(value = "saveClasstreeCard.json", name = "增加商品分类-卡券")
    @ResponseBody
    public HtmlJsonReBean saveClasstreeCard(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        // Takes the same path as saveClasstreeAllType; the card type is not set here, so the
        // client has to send classtreeType itself.
        return fetchSave(request, rsClasstreeReDomain);
    }

    /**
     * 增加商品分类
     *
     * @param request
     * @param rsClasstreeReDomain
     * @return
     */
    @RequestMapping(value = "saveClasstree.json", name = "增加商品分类")
    @ResponseBody
    public HtmlJsonReBean saveClasstree(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        return fetchSave(request, rsClasstreeReDomain);
    }

    /**
     * 增加商品分类
     * 不校验重复名称
     *
     * @param request
     * @param rsClasstreeReDomain
     * @return
     */
    @RequestMapping(value = "saveClasstreeNotCheck.json", name = "增加商品分类(不校验重复名)")
    @ResponseBody
    public HtmlJsonReBean saveClasstreeCheck(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        // Skips the duplicate-name check and the level calculation that fetchSave does; it only
        // stamps owner, tenant and channel.
        return fetchSaveNotCheck(request, rsClasstreeReDomain);
    }

    /**
     * 增加商品分类（赠品）
     *
     * @param request
     * @param rsClasstreeReDomain
     * @return
     */
    @RequestMapping(value = "saveClasstreeGift.json", name = "增加商品分类（赠品）")
    @ResponseBody
    public HtmlJsonReBean saveClasstreeGift(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        // The null check has to come before setClasstreeType, because fetchSave's own null check
        // runs only after the type has been written.
        if (null == rsClasstreeReDomain) {
            logger.error(CODE + ".saveClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Overwrites any classtreeType the client sent with the gift type "6".
        rsClasstreeReDomain.setClasstreeType(CLADDTREETYPE_GIFT);
        return fetchSave(request, rsClasstreeReDomain);
    }

    /**
     * 增加商品分类（小样）
     *
     * @param request
     * @param rsClasstreeReDomain
     * @return
     */
    @RequestMapping(value = "saveClasstreeSmallKind.json", name = "增加商品分类（小样）")
    @ResponseBody
    public HtmlJsonReBean saveClasstreeSmallKind(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        if (null == rsClasstreeReDomain) {
            logger.error(CODE + ".saveClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Overwrites the submitted type with "7" before the shared save path runs.
        rsClasstreeReDomain.setClasstreeType(CLADDTREETYPE_SMALLKIND);
        return fetchSave(request, rsClasstreeReDomain);
    }

    /**
     * Shared insert path: it validates the input, fills in the owner, tenant and channel, works
     * out the class level from the parent, rejects a duplicate name, then saves. It returns an
     * ERRORCODE bean on any failed check; otherwise it returns the service's save result.
     */
    public HtmlJsonReBean fetchSave(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        if (null == rsClasstreeReDomain) {
            logger.error(CODE + ".saveClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A save needs a logged-in user even on the platform branch, because without a session the
        // request stops here with an error.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveClasstree", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // Platform users save under the tenant's member code with the fixed name "平台"; everyone
        // else saves under their own user pcode and user name.
        if (checkMemquaPlat(request)) {
            rsClasstreeReDomain.setMemberCode(getTeananMemberCode(request));
            rsClasstreeReDomain.setMemberName("平台");
        } else {
            rsClasstreeReDomain.setMemberCode(userSession.getUserPcode());
            rsClasstreeReDomain.setMemberName(userSession.getUserName());
        }
        // The tenant always comes from the request context; any tenantCode the client sent is
        // overwritten.
        rsClasstreeReDomain.setTenantCode(getTenantCode(request));

        //渠道
        makeChannel(rsClasstreeReDomain, request);

        // A parent code of "-1" marks a root, which gets level "1" in appmanageIcode. This must
        // run after tenantCode is set, because the parent lookup below filters on it.
        if ("-1".equals(rsClasstreeReDomain.getClasstreeParentcode())) {
            rsClasstreeReDomain.setAppmanageIcode("1");
        }else {
            // The parent is looked up by its code within the same tenant only; no member filter is
            // applied.
            Map<String,Object> param = new HashMap<>();
            param.put("classtreeCode",rsClasstreeReDomain.getClasstreeParentcode());
            param.put("tenantCode",rsClasstreeReDomain.getTenantCode());

            SupQueryResult<RsClasstreeReDomain> rsClasstreeReDomainParent = rsClasstreeService.queryClasstreePage(param);
            // If the parent is not found, or its level is blank, appmanageIcode stays as the
            // client submitted it.
            if (rsClasstreeReDomainParent != null && ListUtil.isNotEmpty(rsClasstreeReDomainParent.getList())){
                String classLevel = rsClasstreeReDomainParent.getList().get(0).getAppmanageIcode();
                if (StringUtils.isNotBlank(classLevel)){
                    // The child level is the parent level plus one, e.g. a parent with "2" gives
                    // "3". A level that is not numeric makes Integer.valueOf throw
                    // NumberFormatException.
                    Integer level = Integer.valueOf(classLevel)+1;
                    rsClasstreeReDomain.setAppmanageIcode(level+"");
                }
            }
        }

        // Names are unique per tenant and member; the same name under a different member code does
        // not collide here.
        Map<String, Object> param = new HashMap<>();
        param.put("classtreeName", rsClasstreeReDomain.getClasstreeName());
        param.put("tenantCode", rsClasstreeReDomain.getTenantCode());
        param.put("memberCode", rsClasstreeReDomain.getMemberCode());

        SupQueryResult<RsClasstreeReDomain> rsClasstreeReDomainSupQueryResult = rsClasstreeService.queryClasstreePage(param);

        // Any returned row blocks the insert, because a new record has no id that could be told
        // apart from the match.
        if (null != rsClasstreeReDomainSupQueryResult.getRows() && rsClasstreeReDomainSupQueryResult.getRows().size() > 0) {
            logger.error(CODE + ".saveClasstree", "商品分类名称已被使用，请重新填写");

            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类名称已被使用，请重新填写");
        }

        // The service result is returned to the client unchanged.
        return rsClasstreeService.saveClasstree(rsClasstreeReDomain);
    }

    /**
     * Insert path without duplicate-name checking or level calculation; it still needs a session
     * and stamps owner, tenant and channel before calling saveClasstreeNotCheck.
     */
    public HtmlJsonReBean fetchSaveNotCheck(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        if (null == rsClasstreeReDomain) {
            logger.error(CODE + ".saveClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveClasstree", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // Same owner rule as fetchSave: platform users get the tenant member code and "平台", others
        // their own pcode and name.
        if (checkMemquaPlat(request)) {
            rsClasstreeReDomain.setMemberCode(getTeananMemberCode(request));
            rsClasstreeReDomain.setMemberName("平台");
        } else {
            rsClasstreeReDomain.setMemberCode(userSession.getUserPcode());
            rsClasstreeReDomain.setMemberName(userSession.getUserName());
        }

        // The tenant code has to be set before makeChannel, which keys its lookup on the member
        // code and the request tenant.
        rsClasstreeReDomain.setTenantCode(getTenantCode(request));

        //渠道
        makeChannel(rsClasstreeReDomain, request);

        // Hands off to the service's non-checking save; no name lookup happens in this controller.
        return rsClasstreeService.saveClasstreeNotCheck(rsClasstreeReDomain);
    }

    /**
     * Copies channelCode and channelName onto the domain from a cached DisChannel entry for the
     * domain's member. When nothing is found, the domain's channel fields are left as they were,
     * so whatever the client sent stays in place.
     */
    private void makeChannel(RsClasstreeReDomain rsClasstreeReDomain, HttpServletRequest request) {
        // A null domain or request is ignored silently, so callers get no error from this step.
        if (null == rsClasstreeReDomain || null == request) {
            return;
        }
        // Reads the member code that the caller has already set, so it must run after the owner
        // stamping.
        String memberCode = rsClasstreeReDomain.getMemberCode();
        if (StringUtils.isBlank(memberCode)) {
            return;
        }
        String tenantCode = getTenantCode(request);
        // Cache keys have the form member-0-tenant, e.g. member "M1" and tenant "T1" give
        // "M1-0-T1" under the map "DisChannel-memberCode".
        DisChannelDomain disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-0-" + tenantCode, DisChannelDomain.class);
        if (null == disChannel) {
            // Falls back to the "-2-" key, e.g. "M1-2-T1", only when the "-0-" key gives nothing;
            // the "-0-" entry wins when both exist.
            disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-2-" + tenantCode, DisChannelDomain.class);
            if (null == disChannel) {
                return;
            }
        }
        // Both channel fields come from the same cached object, so code and name always match each
        // other.
        rsClasstreeReDomain.setChannelCode(disChannel.getChannelCode());
        rsClasstreeReDomain.setChannelName(disChannel.getChannelName());
    }

    /**
     * 获取商品分类信息
     *
     * @param classtreeId
     * @return
     */
    @RequestMapping(value = "getClasstree.json", name = "获取商品分类信息")
    @ResponseBody
    public RsClasstreeReDomain getClasstree(String classtreeId) {
        // A blank id returns null rather than an error bean, so callers of this endpoint have to
        // handle an empty body.
        if (StringUtils.isBlank(classtreeId)) {
            logger.error(CODE + ".getClasstree", "param is null");
            return null;
        }
        // A non-numeric id makes Integer.valueOf throw NumberFormatException before the service is
        // called.
        return rsClasstreeService.getClasstree(Integer.valueOf(classtreeId));
    }

    /**
     * 编辑商品分类-全类型
     *
     * @param request
     * @param rsClasstreeReDomain
     * @return
     */
    @RequestMapping(value = "updateClasstreeAllType.json", name = "编辑商品分类-全类型")
    @ResponseBody
    public HtmlJsonReBean updateClasstreeAllType(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        return fetchUpdate(request, rsClasstreeReDomain);
    }

    /**
     * 编辑商品分类-卡券
     *
     * @param request
     * @param rsClasstreeReDomain
     * @return
     */
    @RequestMapping(value = "updateClasstreeCard.json", name = "编辑商品分类-卡券")
    @ResponseBody
    public HtmlJsonReBean updateClasstreeCard(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        return fetchUpdate(request, rsClasstreeReDomain);
    }

    /**
     * 编辑商品分类
     *
     * @param request
     * @param rsClasstreeReDomain
     * @return
     */
    @RequestMapping(value = "updateClasstree.json", name = "编辑商品分类")
    @ResponseBody
    public HtmlJsonReBean updateClasstree(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        return fetchUpdate(request, rsClasstreeReDomain);
    }

    /**
     * 编辑商品分类（赠品）
     *
     * @param request
     * @param rsClasstreeReDomain
     * @return
     */
    @RequestMapping(value = "updateClasstreeGift.json", name = "编辑商品分类（赠品）")
    @ResponseBody
    public HtmlJsonReBean updateClasstreeGift(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        if (null == rsClasstreeReDomain) {
            logger.error(CODE + ".saveClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        rsClasstreeReDomain.setClasstreeType(CLADDTREETYPE_GIFT);
        return fetchUpdate(request, rsClasstreeReDomain);
    }


    /**
     * 编辑商品分类（小样）
     *
     * @param request
     * @param rsClasstreeReDomain
     * @return
     */
    @RequestMapping(value = "updateClasstreeSmallKind.json", name = "编辑商品分类(小样)")
    @ResponseBody
    public HtmlJsonReBean updateClasstreeSmallKind(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        if (null == rsClasstreeReDomain) {
            logger.error(CODE + ".saveClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        rsClasstreeReDomain.setClasstreeType(CLADDTREETYPE_SMALLKIND);
        return fetchUpdate(request, rsClasstreeReDomain);
    }

    /**
     * Shared update path: it stamps owner and tenant, then rejects the update only if another
     * record with a different id already uses the name. Unlike fetchSave it neither recalculates
     * the level nor calls makeChannel, so the submitted level and channel fields pass through as
     * sent.
     */
    public HtmlJsonReBean fetchUpdate(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        if (null == rsClasstreeReDomain) {
            logger.error(CODE + ".updateClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateClasstree", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // The owner is replaced on every update, so an edit made by a different user moves the
        // record to that user's member code.
        if (checkMemquaPlat(request)) {
            rsClasstreeReDomain.setMemberCode(getTeananMemberCode(request));
            rsClasstreeReDomain.setMemberName("平台");
        } else {
            rsClasstreeReDomain.setMemberCode(userSession.getUserPcode());
            rsClasstreeReDomain.setMemberName(userSession.getUserName());
        }
        rsClasstreeReDomain.setTenantCode(this.getTenantCode(request));

        //判断名称是否重复
        Map<String, Object> param = new HashMap<>();
        // The duplicate check uses the same tenant and member scope as on insert.
        param.put("classtreeName", rsClasstreeReDomain.getClasstreeName());
        param.put("tenantCode", rsClasstreeReDomain.getTenantCode());
        param.put("memberCode", rsClasstreeReDomain.getMemberCode());

        SupQueryResult<RsClasstreeReDomain> rsClasstreeReDomainSupQueryResult = rsClasstreeService.queryClasstreePage(param);

        // The match may be the record being edited, so rows are checked one by one instead of
        // failing on any hit.
        if (null != rsClasstreeReDomainSupQueryResult.getRows() && rsClasstreeReDomainSupQueryResult.getRows().size() > 0) {
            for (RsClasstreeReDomain rsClasstree : rsClasstreeReDomainSupQueryResult.getList()) {
                // The submitted classtreeId is compared with equals and so must not be null
                // whenever a name match exists. Renaming record 10 to its own current name passes;
                // a match with id 12 fails.
                if (!rsClasstreeReDomain.getClasstreeId().equals(rsClasstree.getClasstreeId())) {
                    logger.error(CODE + ".saveClasstree", "商品分类名称已被使用，请重新填写");

                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类名称已被使用，请重新填写");
                }
            }
        }
        // Reached when there is no match, or when the record being edited is the only match.
        return rsClasstreeService.updateClasstree(rsClasstreeReDomain);
    }

    /**
     * 编辑商品分类
     *
     * @param request
     * @param rsClasstreeReDomain
     * @return
     */
    @RequestMapping(value = "updateClasstreeNotCheck.json", name = "编辑商品分类")
    @ResponseBody
    public HtmlJsonReBean updateClasstreeNotCheck(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        // Despite the name, this path still checks whether goods use the class and refuses the
        // update if they do; only the name check is left out.
        return fetchUpdateNotCheck(request, rsClasstreeReDomain);
    }

    /**
     * Update path that skips the name check but blocks any change to a class that goods already
     * point to. The session must have a non-blank pcode, and classtreeId is required because the
     * stored record is loaded by it.
     */
    public HtmlJsonReBean fetchUpdateNotCheck(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        if (null == rsClasstreeReDomain) {
            logger.error(CODE + ".updateClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        // Unlike fetchUpdate, a session with a blank pcode is also rejected here.
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        // The id is checked before any owner stamping, so a missing id fails without changing the
        // domain.
        if (null == rsClasstreeReDomain.getClasstreeId()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }

        if (checkMemquaPlat(request)) {
            rsClasstreeReDomain.setMemberCode(getTeananMemberCode(request));
            rsClasstreeReDomain.setMemberName("平台");
        } else {
            rsClasstreeReDomain.setMemberCode(userSession.getUserPcode());
            rsClasstreeReDomain.setMemberName(userSession.getUserName());
        }

        rsClasstreeReDomain.setTenantCode(this.getTenantCode(request));

        // The stored record is loaded so that the goods check uses the code and tenant in the
        // database, not values the client may have changed.
        RsClasstreeReDomain classtree = rsClasstreeService.getClasstree(rsClasstreeReDomain.getClasstreeId());
        if (null == classtree) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "分类不存在");
        }

        // Goods are looked up by the stored class code within the stored record's tenant.
        Map<String, Object> pram = new HashMap<>();
        pram.put("classtreeCode", classtree.getClasstreeCode());
        pram.put("tenantCode", classtree.getTenantCode());
        // One row on page one is enough, since the code only asks whether any goods exist.
        pram.put("rows", 1);
        pram.put("page", 1);
        this.makeDefPage(pram);
        SupQueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainSupQueryResult = rsResourceGoodsService.queryResourceGoodsPage(pram);

        // Any goods row blocks the update with the message used for both deletion and change.
        if (ListUtil.isNotEmpty(rsResourceGoodsReDomainSupQueryResult.getList())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "分类已被使用，无法删除或修改");
        }

        // The submitted domain, with the owner and tenant filled in here, is what gets written,
        // not the loaded record.
        return rsClasstreeService.updateClasstree(rsClasstreeReDomain);
    }

    /**
     * 删除商品分类-全类型
     *
     * @param classtreeId
     * @return
     */
    @RequestMapping(value = "deleteClasstreeAllType.json", name = "删除商品分类-全类型")
    @ResponseBody
    public HtmlJsonReBean deleteClasstreeAllType(String classtreeId) {
        // Deletes by id without any usage check; a non-numeric id throws NumberFormatException in
        // Integer.valueOf.
        if (StringUtils.isBlank(classtreeId)) {
            logger.error(CODE + ".deleteClasstreeAllType", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return rsClasstreeService.deleteClasstree(Integer.valueOf(classtreeId));
    }

    /**
     * 删除商品分类-卡券
     *
     * @param classtreeId
     * @return
     */
    @RequestMapping(value = "deleteClasstreeCard.json", name = "删除商品分类-卡券")
    @ResponseBody
    public HtmlJsonReBean deleteClasstreeCard(String classtreeId) {
        if (StringUtils.isBlank(classtreeId)) {
            logger.error(CODE + ".deleteClasstreeCard", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // Same unchecked delete as deleteClasstreeAllType, with a different log key.
        return rsClasstreeService.deleteClasstree(Integer.valueOf(classtreeId));
    }

    /**
     * 删除商品分类
     *
     * @param classtreeId
     * @return
     */
    @RequestMapping(value = "deleteClasstree.json", name = "删除商品分类")
    @ResponseBody
    public HtmlJsonReBean deleteClasstree(HttpServletRequest request, String classtreeId) {
        // This delete endpoint is the only one that checks SKUs and merchant qualifications before
        // deleting.
        if (StringUtils.isBlank(classtreeId)) {
            logger.error(CODE + ".deleteClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Needs a session with a non-blank pcode, although the pcode is not used further in this
        // method.
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }

        // The tenant for both usage checks comes from the request context, not from the stored
        // class.
        String tenantCode = this.getTenantCode(request);
        //判断商品分类是否存在商品
        RsClasstreeReDomain rsClasstreeReDomain = rsClasstreeService.getClasstree(Integer.valueOf(classtreeId));
        // When no record exists for the id, both usage checks are skipped and the delete is still
        // attempted.
        if (rsClasstreeReDomain != null) {
            Map<String, Object> param = new HashMap<>();
            // One row on page one is enough to find out whether any SKU uses the class.
            param.put("page", 1);
            param.put("rows", 1);
            param.put("classtreeCode", rsClasstreeReDomain.getClasstreeCode());
            param.put("tenantCode", tenantCode);
            this.makeDefPage(param);
            logger.debug(CODE + ".deleteClasstree query sku", param);
            // SKUs are matched on classtreeCode and tenant; any hit refuses the delete.
            SupQueryResult<RsSkuReDomain> skuQueryResult = rsSkuService.querySkuPage(param);
            if (skuQueryResult != null && ListUtil.isNotEmpty(skuQueryResult.getList())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "分类下存在商品,不可删除");
            }

            //判断商品分类是否存在牵扯商户数据
            Map<String, Object> userinfoQuaParam = new HashMap<>();
            // Merchant qualification rows are matched on userinfoQuaVaule equal to the class code,
            // so a class named in any merchant's qualification cannot be deleted.
            userinfoQuaParam.put("tenantCode", tenantCode);
            userinfoQuaParam.put("userinfoQuaVaule", rsClasstreeReDomain.getClasstreeCode());
            userinfoQuaParam.put("page", 1);
            userinfoQuaParam.put("rows", 1);
            this.makeDefPage(userinfoQuaParam);
            logger.debug(CODE + ".deleteClasstree query classtree", param);
            SupQueryResult<UmUserinfoQuaReDomain> reDomainSupQueryResult = umUserinfoQuaService.queryUserinfoQuaPage(userinfoQuaParam);
            if (reDomainSupQueryResult != null && ListUtil.isNotEmpty(reDomainSupQueryResult.getList())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "分类下存在商户,不可删除");
            }
        }
        // Reached only when both checks find nothing, or when the id did not load a record.
        return rsClasstreeService.deleteClasstree(Integer.valueOf(classtreeId));
    }

    /**
     * 删除商品分类(赠品)
     *
     * @param classtreeId
     * @return
     */
    @RequestMapping(value = "deleteClasstreeGift.json", name = "删除商品分类（赠品）")
    @ResponseBody
    public HtmlJsonReBean deleteClasstreeGift(String classtreeId) {
        // Deletes without usage checks; gifts that use the class are checked only by
        // deleteClasstreeFromGift.
        if (StringUtils.isBlank(classtreeId)) {
            logger.error(CODE + ".deleteClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return rsClasstreeService.deleteClasstree(Integer.valueOf(classtreeId));
    }


    /**
     * 删除商品分类(小样)
     *
     * @param classtreeId
     * @return
     */
    @RequestMapping(value = "deleteClasstreeSmallKind.json", name = "删除商品分类（小样）")
    @ResponseBody
    public HtmlJsonReBean deleteClasstreeSmallKind(String classtreeId) {
        // Same unchecked delete, for the small-kind classes.
        if (StringUtils.isBlank(classtreeId)) {
            logger.error(CODE + ".deleteClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return rsClasstreeService.deleteClasstree(Integer.valueOf(classtreeId));
    }


    /**
     * 京东图书商品分类-查询
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeByJdBook.json", name = "京东图书商品分类-查询")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeByJdBook(HttpServletRequest request) {
        // flag false gives the pruned root list for type "5", with no member filter; the channel
        // falls back to the request's QUA_BUS channel.
        return getClasstreeLastMain(getTenantCode(request),null,CLADDTREETYPE_JD_BOOK,false,null,request);
    }

    /**
     * 京东优选商品分类-查询
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeByJd.json", name = "京东优选商品分类-查询")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeByJd(HttpServletRequest request) {
        // Sends the same type value as queryClasstreeByJdBook, so both return the same tree for
        // the same request.
        return getClasstreeLastMain(getTenantCode(request),null,CLADDTREETYPE_JD,false,null,request);
    }
    /**
     * 京东图书商品分类列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreePageByJdBook.json", name = "京东图书商品分类列表")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageByJdBook(HttpServletRequest request) {
        // flag true returns every root with its full child tree for type "5", nothing pruned.
        return getClasstreeLastMain(getTenantCode(request),null,CLADDTREETYPE_JD_BOOK,true,null,request);
    }

    /**
     * 京东优选商品分类列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreePageByJd.json", name = "京东优选商品分类列表")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageByJd(HttpServletRequest request) {
        // Full tree for type "5", like queryClasstreePageByJdBook.
        return getClasstreeLastMain(getTenantCode(request),null,CLADDTREETYPE_JD,true,null,request);
    }


    /**
     * 平台商品分类列表-全类型
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeAllType.json", name = "平台商品分类列表-全类型")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeAllType(HttpServletRequest request) {
        // Restricts to the tenant's member code with no type filter and returns full trees of
        // every type.
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), null, true,null,request);
    }


    /**
     * 平台商品分类列表(分页)
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreePage.json", name = "平台商品分类列表(分页)")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePage(HttpServletRequest request) {
        // Full tree of type "0" for the whole tenant, regardless of member.
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, true,null,request);
    }

    /**
     * 前台分类-点击新增
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreePageForDeskAdd.json", name = "前台分类-点击新增")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageForDeskAdd(HttpServletRequest request) {
        // Same arguments as queryClasstreePage; only the mapping name differs.
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, true,null,request);
    }

    /**
     * 后台分类-新增
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreePageForBackAdd.json", name = "后台分类-新增")
    @ResponseBody()
    public List<RsClasstreeReDomain> queryClasstreePageForBackAdd(HttpServletRequest request) {
        // Same full tree of type "0" as queryClasstreePage.
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, true,null,request);
    }

    /**
     * 后台分类-删除
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreePageForDelete.json", name = "后台分类-删除")
    @ResponseBody()
    public List<RsClasstreeReDomain> queryClasstreePageForDelete(HttpServletRequest request) {
        // Same full tree of type "0" as queryClasstreePage.
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, true,null,request);
    }

    /**
     * 后台分类-进入页面
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreePageForDetail.json", name = "后台分类-进入页面")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageForDetail(HttpServletRequest request) {
        // Same full tree of type "0" as queryClasstreePage.
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, true,null,request);
    }

    /**
     * 后台分类-编辑
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreePageForEdit.json", name = "后台分类-编辑")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageForEdit(HttpServletRequest request) {
        // Same full tree of type "0" as queryClasstreePage.
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, true,null,request);
    }

    /**
     * 平台商品分类列表(分页)-赠品
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreePageGift.json", name = "平台商品分类列表-赠品")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageGift(HttpServletRequest request) {
        // Full gift-type tree limited to the tenant's member code.
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), CLADDTREETYPE_GIFT, true,null,request);
    }

    /**
     * 平台商品分类列表(分页)-小样
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreePageSmallKind.json", name = "平台商品分类列表-小样")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageSmallKind(HttpServletRequest request) {
        // Full small-kind tree limited to the tenant's member code.
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), CLADDTREETYPE_SMALLKIND, true,null,request);
    }

    /**
     * 平台商品分类列表(分页)--竞价
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreePageForAt.json", name = "平台商品分类列表(分页)--竞价")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageForAt(HttpServletRequest request,String classtreeType) {
        // The type comes straight from the request; a blank value leaves out the type filter, so
        // every type is returned.
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), classtreeType, true,null,request);
    }


    /**
     * 平台商品分类列表(分页)
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreePageBycode.json", name = "平台商品分类列表(分页)")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageBycode(HttpServletRequest request,String classtreeType) {
        // Same behaviour as queryClasstreePageForAt, with the type taken from the request.
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), classtreeType, true,null,request);
    }

    /**
     * 平台商品分类列表(分页)-卡券
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeCard.json", name = "平台商品分类列表(分页)-卡券")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeCard(HttpServletRequest request) {
        // Full card-type tree for the whole tenant, without a member filter.
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE_CARD, true,null,request);
    }

    /**
     * 平台商品分类列表(分页)-分销
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeSh.json", name = "平台商品分类列表(分页)-分销")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeSh(HttpServletRequest request) {
        // No member or type filter, so full trees of every class type in the tenant and channel.
        return getClasstreeLastMain(getTenantCode(request), null, null, true,null,request);
    }



    /**
     * 商品分类-税率
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeByInv.json", name = "商品分类-税率")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeByInv(HttpServletRequest request) {
        // Same unfiltered full tree as queryClasstreeSh.
        return getClasstreeLastMain(getTenantCode(request), null, null, true,null,request);
    }

    /**
     * 平台商品分类列表-商家商品列表页
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeForMem.json", name = "平台商品分类-商家商品列表页")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeForMem(HttpServletRequest request) {
        // flag false prunes second-level nodes that neither have children nor carry classtreeLast
        // "0".
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, false,null,request);
    }


    /**
     * 平台商品分类列表-h5商城
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeFromSc.json", name = "平台商品分类列表-h5商城")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClasstreeFromSc(HttpServletRequest request) {
        // Returns the flat paged service result, not a tree; order and fuzzy are added only when a
        // parameter map was built.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        return rsClasstreeService.queryClasstreePage(param);
    }

    /**
     * 关联分类
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeListForPlat.json", name = "关联分类")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClasstreeListForPlat(HttpServletRequest request) {
        // The merchant code and QUA_BUS channel overwrite any memberCode or channelCode the
        // request carried.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);

            param.put("memberCode", getMerchantCode(request));
            param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        }

        return rsClasstreeService.queryClasstreePage(param);
    }

    /**
     * 前台分类-点击新增
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeListForPlatForAdd.json", name = "前台分类-点击新增")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClasstreeListForPlatForAdd(HttpServletRequest request) {
        // Same parameters as queryClasstreeListForPlat.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);

            param.put("memberCode", getMerchantCode(request));
            param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        }

        return rsClasstreeService.queryClasstreePage(param);
    }

    /**
     * 前台分类—编辑
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeListForPlatForEdit.json", name = "前台分类—编辑")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClasstreeListForPlatForEdit(HttpServletRequest request) {
        // Same parameters as queryClasstreeListForPlat.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);

            param.put("memberCode", getMerchantCode(request));
            param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        }

        return rsClasstreeService.queryClasstreePage(param);
    }

    /**
     * 关联分类
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeListForUser.json", name = "关联分类")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClasstreeListForUser(HttpServletRequest request) {
        // The session is read before the null check on param and dereferenced when param exists,
        // so this endpoint needs a logged-in user.
        Map<String, Object> param = assemMapMemberParam(request);
        UserSession userSession = getUserSession(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);

            param.put("memberCode", userSession.getUserPcode());
        }

        return rsClasstreeService.queryClasstreePage(param);
    }

    /**
     * Pruned tree of type "0" without a member filter.
     */
    @RequestMapping(value = "queryClasstreeFromFdRel.json", name = "平台商品分类列表(分页)-福点发布")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromFdRel(HttpServletRequest request) {
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, false,null,request);
    }

    /**
     * Same pruned tree of type "0" as queryClasstreeFromFdRel.
     */
    @RequestMapping(value = "queryClasstreeFromXnRel.json", name = "平台商品分类列表(分页)-虚拟发布")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromXnRel(HttpServletRequest request) {
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, false,null,request);
    }

    /**
     * 平台商品分类列表(分页)--虚拟编辑
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClatreeFromXnEdit.json", name = "平台商品分类列表(分页)-虚拟编辑")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClatreeFromXnEdit(HttpServletRequest request) {
        // Flat paged query limited to the tenant's member code, which overrides any memberCode in
        // the request.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getTeananMemberCode(request));
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsClasstreeService.queryClasstreePage(param);
    }


    /**
     * 平台商品分类列表(分页)--福点编辑
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClatreeFromFdEdit.json", name = "平台商品分类列表(分页)-福点编辑")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClatreeFromFdEdit(HttpServletRequest request) {
        // Same flat member-scoped query as queryClatreeFromXnEdit.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getTeananMemberCode(request));
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsClasstreeService.queryClasstreePage(param);
    }


    /**
     * 平台商品分类列表(分页)--虚拟
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeFromXn.json", name = "平台商品分类列表(分页)-虚拟")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClasstreeFromXn(HttpServletRequest request) {
        // Same flat member-scoped query as queryClatreeFromXnEdit.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getTeananMemberCode(request));
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsClasstreeService.queryClasstreePage(param);
    }

    /**
     * 平台商品分类列表(分页)--福点
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeFromFd.json", name = "平台商品分类列表(分页)-福点")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClasstreeFromFd(HttpServletRequest request) {
        // Same flat member-scoped query as queryClatreeFromXnEdit.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getTeananMemberCode(request));
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsClasstreeService.queryClasstreePage(param);
    }

    /**
     * 平台商品分类列表(分页)--套餐编辑
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeFromTcEdit.json", name = "平台商品分类列表(分页)-套餐编辑")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromTcEdit(HttpServletRequest request) {
        // Pruned tree of type "0" limited to the tenant's member code.
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), CLADDTREETYPE, false,null,request);
    }

    /**
     * 平台商品分类树
     *
     * @param request
     * @return
     */

    @RequestMapping(value = "queryClasstree.json", name = "平台商品分类树")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstree(HttpServletRequest request) {
        // The channel comes from the channel service for the member parameters; only a null result
        // falls back to getNowChannel. A non-null code, even a blank one, is passed on, and
        // getClasstreeLastMain then replaces a blank code with the QUA_BUS channel.
        Map<String, Object> param = assemMapMemberParam(request);
        String code = disChannelService.queryChannelCode(param);
        String channelCode = null==code?getNowChannel(request):code;
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, false,channelCode,request);
    }
   
    /**
     * Uses the simpler builder: no channel, no parent-code or name filter from the request, no
     * fuzzy flag, and only direct children of each root.
     */
    @RequestMapping(value = "queryClasstreeStr.json", name = "平台商品二级分类树")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeStr(HttpServletRequest request) {
        return getClasstreeLastMainStr(getTenantCode(request), null, CLADDTREETYPE, false);
    }

    /**
     * 平台商品分类树-发布商品
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeFormGoods.json", name = "平台商品分类树-发布商品")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFormGoods(HttpServletRequest request) {
        // Pruned tree of type "0" for the whole tenant.
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, false,null,request);
    }

    /**
     * 平台商品分类树 - 卡券
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeFromKq.json", name = "平台商品分类树 - 卡券")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromKq(HttpServletRequest request) {
        // Pruned card-type tree limited to the tenant's member code.
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), CLADDTREETYPE_CARD, false,null,request);
    }


    /**
     * Pruned tree of type "0" without a member filter.
     */
    @RequestMapping(value = "queryClatreeFromFdRel.json", name = "平台商品分类树-福点发布")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClatreeFromFdRel(HttpServletRequest request) {
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, false,null,request);
    }

    /**
     * Same pruned tree of type "0" as queryClatreeFromFdRel.
     */
    @RequestMapping(value = "queryClatreeFromXnRel.json", name = "平台商品分类树-虚拟发布")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClatreeFromXnRel(HttpServletRequest request) {
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, false,null,request);
    }

    /**
     * Same pruned tree of type "0" as queryClatreeFromFdRel.
     */
    @RequestMapping(value = "queryClatreeFromRepRel.json", name = "平台商品分类树-平台代发")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClatreeFromRepRel(HttpServletRequest request) {
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, false,null,request);
    }

    /**
     * The session is dereferenced with no null check, so this needs a logged-in user; the tree is
     * limited to the user's pcode.
     */
    @RequestMapping(value = "queryBusinessClasstree.json", name = "商家商品分类树")
    @ResponseBody
    public List<RsClasstreeReDomain> queryBusinessClasstree(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        String memberCode = userSession.getUserPcode();
        return getClasstreeLastMain(getTenantCode(request), memberCode, CLADDTREETYPE, false,null,request);
    }

    /**
     * Pruned tree of type "0" without a member filter.
     */
    @RequestMapping(value = "queryClasstreeFromTc.json", name = "平台商品分类树-套餐")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromTc(HttpServletRequest request) {
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, false,null,request);
    }

    /**
     * Pruned tree of type "0" limited to the tenant's member code.
     */
    @RequestMapping(value = "queryClasstreeFromPtFd.json", name = "平台商品分类树-平台福点")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromPtFd(HttpServletRequest request) {
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), CLADDTREETYPE, false,null,request);
    }

    /**
     * Same arguments as queryClasstreeFromPtFd.
     */
    @RequestMapping(value = "queryClasstreeFromPtFdForQuery.json", name = "前台分类-查看关联商品")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromPtFdForQuery(HttpServletRequest request) {
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), CLADDTREETYPE, false,null,request);
    }

    /**
     * Same user-scoped pruned tree as queryBusinessClasstree.
     */
    @RequestMapping(value = "queryBusClatreeFromTc.json", name = "商家商品分类树-套餐")
    @ResponseBody
    public List<RsClasstreeReDomain> queryBusClatreeFromTc(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        String memberCode = userSession.getUserPcode();
        return getClasstreeLastMain(getTenantCode(request), memberCode, CLADDTREETYPE, false,null,request);
    }

    /**
     * 商家商品分类列表(分页)
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryBusinessPage.json", name = "商家商品分类列表(分页)")
    @ResponseBody
    public List<RsClasstreeReDomain> queryBusinessPage(HttpServletRequest request) {
        // Although its mapping name says merchant, it passes no member code and so returns the
        // tenant-wide full tree of type "0".
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, true,null,request);
    }

    /**
     * 平台商品分类列表(分页)-查询机构商品
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreePageByPlant.json", name = "平台商品分类列表(分页)")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClasstreePageByPlant(HttpServletRequest request) {
        // Returns classes owned by the tenant's operating user, found through the tenant service,
        // as a flat paged result.
        Map<String, Object> param = assemMapParam(request);
        String tenantCode = getTenantCode(request);
        // A blank tenant returns null before any lookup.
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // A missing request map is replaced so that the member code can still be added.
        if (null == param) {
            param = new HashMap<>();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        TmTenantReDomain tmTenantReDomain = tmTenantService.getTenantByCode(map);
        // Without a tenant record or with a blank operating user the endpoint returns null, so it
        // never queries without a member filter.
        if (null != tmTenantReDomain && !StringUtils.isBlank(tmTenantReDomain.getTenantOpuser())) {
            param.put("memberCode", tmTenantReDomain.getTenantOpuser());
            if (null != param) {
                param.put("order", true);
                param.put("fuzzy", true);
            }
            return rsClasstreeService.queryClasstreePage(param);
        } else {
            return null;
        }

    }

    /**
     * 编辑商品分类状态
     *
     * @param classtreeId
     * @param dataState
     * @return
     */
    @RequestMapping(value = "updateClasstreeState.json", name = "编辑商品分类状态")
    @ResponseBody
    public HtmlJsonReBean updatePntreeState(String classtreeId, Integer dataState, Integer oldDataState) {
        // dataState and oldDataState go to the service unchanged; only the id is validated here,
        // and a non-numeric id throws NumberFormatException.
        if (StringUtils.isBlank(classtreeId)) {
            logger.error(CODE + ".updateClasstreeState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsClasstreeService.updateClasstreeState(Integer.valueOf(classtreeId), dataState, oldDataState);
    }

    /**
     * 商品分类列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeList.json", name = "商品分类列表")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClasstreeList(HttpServletRequest request) {
        // Wraps the unfiltered full tree, roots only at top level, in a SupQueryResult; with an
        // empty tree neither rows nor list is set.
        SupQueryResult<RsClasstreeReDomain> supQueryResult = new SupQueryResult();
        List<RsClasstreeReDomain> reList = getClasstreeLastMain(getTenantCode(request), null, null, true,null,request);
        if (ListUtil.isNotEmpty(reList)) {
            supQueryResult.setRows(reList);
            supQueryResult.setList(reList);
        }
        return supQueryResult;
    }

    @RequestMapping(value = "queryClasstreeByClasstreeType.json", name = "根据类型查询商品分类")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeByClasstreeType(HttpServletRequest request, String classtreeType) {
        // The type is required here; a blank value returns null instead of every type.
        if (StringUtils.isBlank(classtreeType)) {
            logger.error(CODE + ".queryClasstreeByClasstreeType", "param is null");
            return null;
        }
        return getClasstreeLastMain(getTenantCode(request), null, classtreeType, true,null,request);
    }




    @RequestMapping(value = "queryClasstreePageFromGift.json", name = "礼包分类")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageFromGift(HttpServletRequest request) {
        // Gift-package classes use the literal type "3" on both this query and
        // saveClasstreeFromGift.
        String classtreeType = "3";
        UserSession userSession = getUserSession(request);
        // The session is dereferenced without a null check; the tree is limited to the user's
        // pcode.
        return getClasstreeLastMain(getTenantCode(request), userSession.getUserPcode(), classtreeType, true,null,request);
    }

    /**
     * 增加礼包分类
     *
     * @param request
     * @param rsClasstreeReDomain
     * @return
     */
    @RequestMapping(value = "saveClasstreeFromGift.json", name = "增加礼包分类")
    @ResponseBody
    public HtmlJsonReBean saveClasstreeFromGift(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        // The domain must not be null, because the type is set before fetchSave's null check runs.
        rsClasstreeReDomain.setClasstreeType("3");
        return fetchSave(request, rsClasstreeReDomain);
    }

    /**
     * 编辑礼包分类
     *
     * @param request
     * @param rsClasstreeReDomain
     * @return
     */
    @RequestMapping(value = "updateClasstreeFromGift.json", name = "编辑礼包分类")
    @ResponseBody
    public HtmlJsonReBean updateClasstreeFromGift(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        // Keeps the submitted type; only the owner and tenant are changed, on the fetchUpdate
        // path.
        return fetchUpdate(request, rsClasstreeReDomain);
    }

    /**
     * 删除礼包分类
     *
     * @param classtreeId
     * @return
     */
    @RequestMapping(value = "deleteClasstreeFromGift.json", name = "删除礼包分类")
    @ResponseBody
    public HtmlJsonReBean deleteClasstreeFromGift(String classtreeId) {
        // Unlike the plain deletes, an id that loads no record is reported as an error instead of
        // being passed to delete.
        if (StringUtils.isBlank(classtreeId)) {
            logger.error(CODE + ".deleteClasstreeFromGift", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RsClasstreeReDomain rsClasstreeReDomain = rsClasstreeService.getClasstree(Integer.parseInt(classtreeId));
        if (null == rsClasstreeReDomain) {
            logger.error(CODE + ".deleteClasstreeFromGift", "无数据");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Gifts are matched by the stored class code and stored tenant.
        Map<String, Object> param = new HashMap<>();
        param.put("classtreeCode", rsClasstreeReDomain.getClasstreeCode());
        param.put("tenantCode", rsClasstreeReDomain.getTenantCode());

        SupQueryResult<GtGiftReDomain> supQueryResult = gtGiftService.queryGiftPage(param);
        // Any gift on the returned page blocks the delete, which is logged at info level as a
        // business refusal.
        if (null != supQueryResult && null != supQueryResult.getList() && supQueryResult.getList().size() > 0) {
            logger.info(CODE + ".deleteClasstreeFromGift", "礼包分类使用中");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "礼包分类使用中");
        }
        return rsClasstreeService.deleteClasstree(Integer.valueOf(classtreeId));
    }

    @RequestMapping(value = "queryClasstreePageFromCard.json", name = "查询储值卡分类")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageFromCard(HttpServletRequest request) {
        // The tree is filtered with CLADDTREETYPE_CARD, which equals "4", and limited to the
        // session user's pcode.
        String classtreeType = "4";
        UserSession userSession = getUserSession(request);
        return getClasstreeLastMain(getTenantCode(request), userSession.getUserPcode(), CLADDTREETYPE_CARD, true,null,request);
    }

    /**
     * 增加储值卡分类
     *
     * @param request
     * @param rsClasstreeReDomain
     * @return
     */
    @RequestMapping(value = "saveClasstreeFromCard.json", name = "增加储值卡分类")
    @ResponseBody
    public HtmlJsonReBean saveClasstreeFromCard(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        // The domain must be non-null, since the type "4" is set before the shared null check.
        rsClasstreeReDomain.setClasstreeType("4");
        return fetchSave(request, rsClasstreeReDomain);
    }

    @RequestMapping(value = "deleteClasstreeFromCard.json", name = "删除储值卡分类")
    @ResponseBody
    public HtmlJsonReBean deleteClasstreeFromCard(String classtreeId) {
        // A blank id returns an error bean; a non-numeric id throws NumberFormatException from
        // parseInt.
        if (StringUtils.isBlank(classtreeId)) {
            logger.error(CODE + ".deleteClasstreeFromCard", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RsClasstreeReDomain rsClasstreeReDomain = rsClasstreeService.getClasstree(Integer.parseInt(classtreeId));
        if (null == rsClasstreeReDomain) {
            logger.error(CODE + ".deleteClasstreeFromCard", "无数据");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Cards are matched by the stored class code and tenant, with cardpOptype "3" added to the
        // filter.
        Map<String, Object> param = new HashMap<>();
        param.put("classtreeCode", rsClasstreeReDomain.getClasstreeCode());
        param.put("tenantCode", rsClasstreeReDomain.getTenantCode());
        param.put("cardpOptype", "3");

        SupQueryResult<CdCardpReDomain> cdCardpReDomainList = cdCardpService.queryCardpPage(param);
        // Any matching card blocks the delete.
        if (null != cdCardpReDomainList && null != cdCardpReDomainList.getList() && cdCardpReDomainList.getList().size() > 0) {
            logger.info(CODE + ".deleteClasstreeFromCard", "储值卡分类使用中");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "储值卡分类使用中");
        }
        return rsClasstreeService.deleteClasstree(Integer.valueOf(classtreeId));
    }

    /**
     * 所有分类树-频道列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeFromMsc.json", name = "所有分类树-频道列表")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromMsc(HttpServletRequest request) {
        // No member or type filter and pruned output; used for every class type in the tenant.
        return getClasstreeLastMain(getTenantCode(request), null, null, false,null,request);
    }

    /**
     * 所有分类树-渠道供应商
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeFromDisGys.json", name = "所有分类树-渠道供应商")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromDisGys(HttpServletRequest request) {
        // Same unfiltered pruned tree as queryClasstreeFromMsc.
        return getClasstreeLastMain(getTenantCode(request), null, null, false,null,request);
    }


    /**
     * 所有分类树-渠道供应商
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClaFromDisGysBySer.json", name = "所有分类树-渠道供应商 - 技术中台")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClaFromDisGysBySer(HttpServletRequest request) {
        // The tenant comes from the tenantCode request parameter instead of the session context,
        // so a caller can choose the tenant.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null == param) {
            param = new HashMap<>();
        }
        String tenantCode = null == param.get("tenantCode") ? null : String.valueOf(param.get("tenantCode"));
        // A missing or blank tenantCode parameter returns null without querying.
        if (null == tenantCode || StringUtils.isBlank(tenantCode)) {
            logger.error(CODE + ".queryBrandFromDisGysBySer", "param is null");
            return null;
        }
        // The channel still falls back to the request's QUA_BUS channel inside the builder.
        return getClasstreeLastMain(tenantCode, null, null, false,null,request);
    }

    /**
     * 所有分类树-渠道直销
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeFromDisZx.json", name = "所有分类树-渠道直销")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromDisZx(HttpServletRequest request) {
        // Same unfiltered pruned tree as queryClasstreeFromMsc.
        return getClasstreeLastMain(getTenantCode(request), null, null, false,null,request);
    }

    /**
     * 所有分类树-销售渠道
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeFromDisSale.json", name = "所有分类树-销售渠道")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromDisSale(HttpServletRequest request) {
        // Same unfiltered pruned tree as queryClasstreeFromMsc.
        return getClasstreeLastMain(getTenantCode(request), null, null, false,null,request);
    }

    @RequestMapping(value = "queryClasstreeFromDisStore.json", name = "所有分类树-门店渠道")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromDisStore(HttpServletRequest request) {
        // Full tree of type "0" limited to the tenant's member code.
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), CLADDTREETYPE, true,null,request);
    }

    /**
     * 所有分类树-渠道直销
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClaFromDisZxBySer.json", name = "所有分类树-渠道直销 - 技术中台")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClaFromDisZxBySer(HttpServletRequest request) {
        // Same tenant-from-parameter handling as queryClaFromDisGysBySer.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null == param) {
            param = new HashMap<>();
        }
        String tenantCode = null == param.get("tenantCode") ? null : String.valueOf(param.get("tenantCode"));
        if (null == tenantCode || StringUtils.isBlank(tenantCode)) {
            logger.error(CODE + ".queryBrandFromDisGysBySer", "param is null");
            return null;
        }
        return getClasstreeLastMain(tenantCode, null, null, false,null,request);
    }

    /**
     * 所有分类树-渠道直销
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeFromDisZxForCm.json", name = "所有分类树-渠道直销")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromDisZxForCm(HttpServletRequest request) {
        // Same unfiltered pruned tree as queryClasstreeFromMsc.
        return getClasstreeLastMain(getTenantCode(request), null, null, false,null,request);
    }


    /**
     * 所有分类树-权益
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeFromQy.json", name = "所有分类树-权益")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromQy(HttpServletRequest request) {
        // Same unfiltered pruned tree as queryClasstreeFromMsc.
        return getClasstreeLastMain(getTenantCode(request), null, null, false,null,request);
    }

    /**
     * 所有分类树-母子商品
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeFromRs.json", name = "所有分类树-母子商品")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromRs(HttpServletRequest request) {
        // Same unfiltered pruned tree as queryClasstreeFromMsc.
        return getClasstreeLastMain(getTenantCode(request), null, null, false,null,request);
    }

    /**
     * Same unfiltered pruned tree as queryClasstreeFromMsc.
     */
    @RequestMapping(value = "queryClasstreeFromQyForPlat.json", name = "所有分类树-权益给平台")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromQyForPlat(HttpServletRequest request) {
        return getClasstreeLastMain(getTenantCode(request), null, null, false,null,request);
    }

    /**
     * 所有分类树-营销
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreePromotion.json", name = "所有分类树-营销")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePromotion(HttpServletRequest request) {
        // Same unfiltered pruned tree as queryClasstreeFromMsc.
        return getClasstreeLastMain(getTenantCode(request), null, null, false,null,request);
    }

    /**
     * Recursively gathers every row whose parent code equals id and sets each child's own subtree
     * into its childList. For rows A(-1), B(parent A), C(parent B), getChild("A") gives [B], with
     * B.childList [C] and C.childList null. Returns null instead of an empty list when nothing
     * matches.
     */
    public List<RsClasstreeReDomain> getChild(String id, List<RsClasstreeReDomain> all) {
        List<RsClasstreeReDomain> childList = new ArrayList<RsClasstreeReDomain>();
        for (RsClasstreeReDomain rsClasstreeReDomain : all) {
            // Every row must have a non-null parent code, since equals is called on it; parent
            // links must also form a tree, or the recursion never ends.
            if (rsClasstreeReDomain.getClasstreeParentcode().equals(id)) {
                childList.add(rsClasstreeReDomain);
            }
        }
        // Children are collected first and expanded afterwards, so each level scans the full list
        // once per node.
        for (RsClasstreeReDomain rsClasstreeReDomain : childList) {
            rsClasstreeReDomain.setChildList(getChild(rsClasstreeReDomain.getClasstreeCode(), all));
        }
        if (childList.size() == 0) {
            return null;
        }
        return childList;
    }

    /**
     * Builds the classification tree for one tenant. memberCode, classtreeType and channelCode are
     * optional filters. flag true returns every root with its full subtree; flag false returns
     * only roots that keep children or carry classtreeLast "0". Returns null when the query finds
     * nothing.
     */
    private List<RsClasstreeReDomain> getClasstreeLastMain(String tenantCode, String memberCode,
    		String classtreeType, boolean flag,String channelCode,HttpServletRequest request) {
        // Collects the roots kept in the pruned (flag false) mode; it is not used when flag is
        // true.
        List<RsClasstreeReDomain> reDomainList = new ArrayList<>();

        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", tenantCode);
        param.put("order", true);
        // Fuzzy matching is always on here, which may affect how the name and code filters below
        // are matched by the service.
        param.put("fuzzy", true);
        // An explicit channel wins; otherwise the request's QUA_BUS channel is used, and a blank
        // result leaves out the channel filter.
        channelCode = StringUtils.isNotBlank(channelCode) ? channelCode : BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS);
        if (StringUtils.isNotBlank(memberCode)) {
            param.put("memberCode", memberCode);
        }
        if (StringUtils.isNotBlank(classtreeType)) {
            param.put("classtreeType", classtreeType);
        }
        if (StringUtils.isNotBlank(channelCode)){
            param.put("channelCode", channelCode);
        }

        // The optional parent-code request parameter narrows the query; then only rows whose
        // parent is "-1" become roots, so a parent filter other than "-1" returns no roots.
        String classtreeParentcode = request.getParameter("classtreeParentcode");
        if (StringUtils.isNotBlank(classtreeParentcode)){
            param.put("classtreeParentcode",classtreeParentcode);
        }

        // The optional name request parameter narrows the flat list; children whose parent row was
        // filtered out drop out of the tree.
        String classtreeName = request.getParameter("classtreeName");
        if (StringUtils.isNotBlank(classtreeName)){
            param.put("classtreeName",classtreeName);
        }

        // A single query loads the whole flat list; the tree is built in memory from these
        // objects.
        SupQueryResult<RsClasstreeReDomain> reDomainSupQueryResult = rsClasstreeService.queryClasstreePage(param);
        if (null == reDomainSupQueryResult || null == reDomainSupQueryResult.getList() || reDomainSupQueryResult.getList().size() <= 0) {
            return null;
        }
        // Domain objects from the service result are changed in place by setChildList below.
        List<RsClasstreeReDomain> all = reDomainSupQueryResult.getList();
        List<RsClasstreeReDomain> rootClass = new ArrayList<RsClasstreeReDomain>();
        // Roots are the rows with parent code "-1"; their order follows the service result.
        for (RsClasstreeReDomain rsClasstreeReDomain : all) {
            if (rsClasstreeReDomain.getClasstreeParentcode().equals("-1")) {
                rootClass.add(rsClasstreeReDomain);
            }
        }
        for (RsClasstreeReDomain rsClasstreeReDomain : rootClass) {
            // getChild fills every descendant's childList but not the root's own, which is set
            // below.
            List<RsClasstreeReDomain> childList = getChild(rsClasstreeReDomain.getClasstreeCode(), all);
            // In full mode each root's childList is replaced by the computed subtree, or by null
            // when it has none.
            if (flag) {
                rsClasstreeReDomain.setChildList(childList);
            } else {
            	
            	// In pruned mode, when a root has no children, its childList is not touched and
            	// keeps whatever the loaded object held.
            	if (ListUtil.isNotEmpty(childList)){//三级或大于三级分类处理，返回二级分类
            		
            		List<RsClasstreeReDomain> childList1=new ArrayList<>();
    				for (RsClasstreeReDomain rsClasstreeReDomain1 : childList) {
    					
    					// A second-level node stays if it has its own children or its
    					// classtreeLast is "0"; grandchildren stay attached under kept nodes, so
    					// deeper levels are still returned.
    					if (ListUtil.isNotEmpty(rsClasstreeReDomain1.getChildList())||"0".equals(rsClasstreeReDomain1.getClasstreeLast())) {
    		                childList1.add(rsClasstreeReDomain1);
    		                // Sets the same list object on every add, so the root ends up with all
    		                // kept children; if none are kept the root's childList is left as
    		                // loaded.
    		                rsClasstreeReDomain.setChildList(childList1);
    					}
    					
    				}
    				
    			}
            				
            	// A root is returned in pruned mode only when it has children left or carries
            	// classtreeLast "0".
            	if (ListUtil.isNotEmpty(rsClasstreeReDomain.getChildList())||"0".equals(rsClasstreeReDomain.getClasstreeLast())) {
                    reDomainList.add(rsClasstreeReDomain);
                }
            }
        }

        // Full mode returns every root, including roots without children.
        if (flag) {
      	  return rootClass;
        }
        return reDomainList;
        
    }
    
    /**
     * Simpler tree builder used by queryClasstreeStr: no channel, fuzzy, parent-code or name
     * filter, and roots hold only their direct children. With flag false, roots without any direct
     * child are dropped.
     */
    private List<RsClasstreeReDomain> getClasstreeLastMainStr(String tenantCode, String memberCode,
            String classtreeType, boolean flag) {
		        List<RsClasstreeReDomain> reDomainList = new ArrayList<>();
		
		        Map<String, Object> param = new HashMap<>();
		        param.put("tenantCode", tenantCode);
		        // fuzzy is not set here, unlike in getClasstreeLastMain.
		        param.put("order", true);
		
		        if (StringUtils.isNotBlank(memberCode)) {
		            param.put("memberCode", memberCode);
		        }
		        if (StringUtils.isNotBlank(classtreeType)) {
		            param.put("classtreeType", classtreeType);
		        }
		
		        SupQueryResult<RsClasstreeReDomain> reDomainSupQueryResult = rsClasstreeService.queryClasstreePage(param);
		        if (null == reDomainSupQueryResult || null == reDomainSupQueryResult.getList() || reDomainSupQueryResult.getList().size() <= 0) {
		            return null;
		        }
		        // As in getClasstreeLastMain, root objects from the service result are changed in
		        // place.
		        List<RsClasstreeReDomain> all = reDomainSupQueryResult.getList();
		        List<RsClasstreeReDomain> rootClass = new ArrayList<RsClasstreeReDomain>();
		        for (RsClasstreeReDomain rsClasstreeReDomain : all) {
		            if (rsClasstreeReDomain.getClasstreeParentcode().equals("-1")) {
		                rootClass.add(rsClasstreeReDomain);
		            }
		        }
		        for (RsClasstreeReDomain rsClasstreeReDomain : rootClass) {
		            // getChildStr goes one level deep and does not set grandchildren.
		            List<RsClasstreeReDomain> childList = getChildStr(rsClasstreeReDomain.getClasstreeCode(), all);
		            if (flag) {
		                rsClasstreeReDomain.setChildList(childList);
		            } else {
		            	
		            	// A root without children is neither given a list nor added to the pruned
		            	// result.
		            	if (null != childList){//只返回二级分类
		            		
		            		List<RsClasstreeReDomain> childList1=new ArrayList<>();
		    				// Every direct child is kept; there is no classtreeLast check here.
		    				for (RsClasstreeReDomain rsClasstreeReDomain1 : childList) {
		    		                childList1.add(rsClasstreeReDomain1);
		    		                rsClasstreeReDomain.setChildList(childList1);
		    				}
		            				
		            		if (ListUtil.isNotEmpty(rsClasstreeReDomain.getChildList())) {
		                        reDomainList.add(rsClasstreeReDomain);
		                    }
		    			}
		            }
		        }
		
      // Full mode returns all roots, each holding only its direct children or null.
      if (flag) {
    	  return rootClass;
      }
      return reDomainList;
      
    }
    
    /**
     * Returns the rows whose parent code equals id, one level only, or null when none match;
     * parent codes must be non-null.
     */
    public List<RsClasstreeReDomain> getChildStr(String id, List<RsClasstreeReDomain> all) {
        List<RsClasstreeReDomain> childList = new ArrayList<RsClasstreeReDomain>();
        for (RsClasstreeReDomain rsClasstreeReDomain : all) {
            if (rsClasstreeReDomain.getClasstreeParentcode().equals(id)) {
                childList.add(rsClasstreeReDomain);
            }
        }
        if (childList.size() == 0) {
            return null;
        }
        return childList;
    }

    /**
     * 平台商品分类列表(分页)--UCC
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClaTreFirstFromUcc.json", name = "平台商品分类列表(一级)-UCC")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClaTreFirstFromUcc(HttpServletRequest request) {
        // Flat query for top-level classes: parent code "-1" and classtreeLast "1", limited to the
        // tenant's member code.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getTeananMemberCode(request));
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("classtreeParentcode","-1");
            param.put("classtreeLast","1");
        }
        return rsClasstreeService.queryClasstreePage(param);
    }

    /**
     * 平台商品分类列表(一级-三级)-UCC
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClaTreLastFromUcc.json", name = "平台商品分类(末级)-UCC")
    @ResponseBody
    public Map<String, Object> queryClaTreLastFromUcc(HttpServletRequest request, String classTreeCodeStr) {
        // For each comma-separated code, returns the grandchildren of that class, i.e. the
        // children of its children, keyed by the code.
        Map<String, Object> rMap = new HashMap<>();
        List<RsClasstreeReDomain> reDomainList = null;

        // classTreeCodeStr must not be null, since getDate calls split on it.
        List<String> classList = getDate(classTreeCodeStr);

        //查询参数
        Map<String, Object> map1 = new HashMap<>();
        // One parameter map is reused for every lookup, so keys are removed and re-put to switch
        // between code and parent-code searches.
        map1.put("tenantCode", getTenantCode(request));

        RsClasstreeReDomain rsClasstreeReDomain;
        SupQueryResult<RsClasstreeReDomain> supQueryResult2;
        for (String code : classList) {
            reDomainList = new ArrayList<>();
            // Clears the parent filter left from the previous code so that getClasstreeByCode
            // matches on code and tenant only.
            map1.remove("classtreeParentcode");
            map1.put("classtreeCode", code);
            rsClasstreeReDomain = rsClasstreeService.getClasstreeByCode(map1);
            // Codes that do not resolve are skipped and get no entry in the result map.
            if (null == rsClasstreeReDomain) {
                continue;
            }
            // The code filter has to be removed, or the child query would also require
            // classtreeCode to equal the parent's code.
            map1.remove("classtreeCode");
            map1.put("classtreeParentcode", rsClasstreeReDomain.getClasstreeCode());

            SupQueryResult<RsClasstreeReDomain> supQueryResult1 = rsClasstreeService.queryClasstreePage(map1);
            if (null != supQueryResult1 && null != supQueryResult1.getList() && supQueryResult1.getList().size() > 0) {
                Iterator<RsClasstreeReDomain> it1 = supQueryResult1.getList().iterator();
                // Each child's code becomes the parent filter in turn; e.g. A with children A1 and
                // A2, where A1 has [x] and A2 has [y, z], gives A → [x, y, z].
                while (it1.hasNext()) {
                    map1.put("classtreeParentcode",it1.next().getClasstreeCode());
                    supQueryResult2 = rsClasstreeService.queryClasstreePage(map1);
                    if (null != supQueryResult2 && null != supQueryResult2.getList() && supQueryResult2.getList().size() > 0){
                        reDomainList.addAll(supQueryResult2.getList());
                    }
                }
                // A code gets an entry whenever it has children, even if none of them has
                // children, in which case its list is empty.
                rMap.put(code, reDomainList);
            }
        }
        return rMap;
    }

    /**
     * 平台商品分类列表-虚拟分类页
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeByGoodsClass.json", name = "平台商品分类列表-虚拟分类页")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeByGoodsClass(HttpServletRequest request) {
        // Pruned tree of every type limited to the tenant's member code.
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), null, false,null,request);
    }

    /**
     * 检查分类名称是否存在
     */
    @RequestMapping(value = "checkClasstreeName.json", name = "检查分类名称是否存在")
    @ResponseBody
    public RsClasstreeReDomain checkClasstreeName(HttpServletRequest request, String classtreeName) {
        // A blank name returns null; otherwise the service checks the name within the request
        // tenant only, with no member scope.
        if (StringUtils.isBlank(classtreeName)) {
            logger.error(CODE + ".checkClasstreeName", "参数为空！");
            return null;
        }
        return rsClasstreeService.checkClasstreeName(classtreeName, getTenantCode(request));
    }

    /**
     * Splits on commas with no trimming; "a,,b" gives ["a", "", "b"], and String.split drops
     * trailing empty strings.
     */
    private List<String> getDate(String skuCodeStr) {
        String[] codeStr = skuCodeStr.split(",");
        List<String> rList = new ArrayList<>();
        for (String code : codeStr) {
            rList.add(code);
        }
        return rList;
    }

    /**
     * 增加商品分类(用户)
     *
     * @param request
     * @param rsClasstreeReDomain
     * @return
     */
    @RequestMapping(value = "saveClasstreeForUser.json", name = "增加商品分类(用户)")
    @ResponseBody
    public HtmlJsonReBean saveClasstreeForUser(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        // flag true: the owner is filled in from the session or the platform before the name
        // check.
        return fetchSavePlus(request, rsClasstreeReDomain, true);
    }

    /**
     * 增加商品分类（平台）
     *
     * @param request
     * @param rsClasstreeReDomain
     * @return
     */
    @RequestMapping(value = "saveClasstreeForPlat.json", name = "增加商品分类(平台)")
    @ResponseBody
    public HtmlJsonReBean saveClasstreeForPlat(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        // flag false: the submitted memberCode and memberName are kept, and only the tenant and
        // channel are filled in.
        return fetchSavePlus(request, rsClasstreeReDomain, false);
    }

    /**
     * 删除商品分类(用户)
     *
     * @param classtreeId
     * @return
     */
    @RequestMapping(value = "deleteClasstreeForUser.json", name = "删除商品分类(用户)")
    @ResponseBody
    public HtmlJsonReBean deleteClasstreeForUser(String classtreeId) {
        // Deletes without any usage check; a non-numeric id throws NumberFormatException.
        if (StringUtils.isBlank(classtreeId)) {
            logger.error(CODE + ".deleteClasstreeForUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return rsClasstreeService.deleteClasstree(Integer.valueOf(classtreeId));
    }

    /**
     * 删除商品分类(平台)
     *
     * @param classtreeId
     * @return
     */
    @RequestMapping(value = "deleteClasstreeForPlat.json", name = "删除商品分类(平台)")
    @ResponseBody
    public HtmlJsonReBean deleteClasstreeForPlat(String classtreeId) {
        // Deletes without any usage check, like deleteClasstreeForUser.
        if (StringUtils.isBlank(classtreeId)) {
            logger.error(CODE + ".deleteClasstreeForPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return rsClasstreeService.deleteClasstree(Integer.valueOf(classtreeId));
    }

    /**
     * 编辑商品分类（用户）
     *
     * @param request
     * @param rsClasstreeReDomain
     * @return
     */
    @RequestMapping(value = "updateClasstreeForUse.json", name = "编辑商品分类(用户)")
    @ResponseBody
    public HtmlJsonReBean updateClasstreeForUse(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        // The owner is filled in from the session or the platform; the name check excludes the
        // record's own id.
        return fetchUpdatePlus(request, rsClasstreeReDomain, true);
    }

    /**
     * 编辑商品分类（平台）
     *
     * @param request
     * @param rsClasstreeReDomain
     * @return
     */
    @RequestMapping(value = "updateClasstreeForPlat.json", name = "编辑商品分类(平台)")
    @ResponseBody
    public HtmlJsonReBean updateClasstreeForPlat(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        // Keeps the submitted owner; the name check is scoped to that submitted member code.
        return fetchUpdatePlus(request, rsClasstreeReDomain, false);
    }

    /**
     * 查询商品分类列表(分页-用户)
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreePageFromMem.json", name = "商家查询商品分类列表(分页)")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageFromMem(HttpServletRequest request) {
        // Starts as an empty string, so if no user info is found the builder sees a blank member
        // code and leaves out the member filter.
        String memberCode = "";
        UserSession userSession = getUserSession(request);
        // The session is dereferenced without a null check; the user record is looked up by pcode
        // within the request tenant.
        UmUserinfoReDomainBean userinfo = userService.getUserinfoByCode(userSession.getUserPcode(), getTenantCode(request));
        if (null != userinfo) {
            memberCode = userinfo.getUserinfoParentCode();
            // A user that exists but has no parent code returns null instead of a tenant-wide
            // tree.
            if (StringUtils.isBlank(memberCode)) {
                logger.error(CODE + ".queryClasstreeFormMem", "menberCode为空！");
                return null;
            }
        }
        // Full tree of type "0" for the user's parent member.
        return getClasstreeLastMain(getTenantCode(request), memberCode, CLADDTREETYPE, true,null,request);
    }

    /**
     * 查询商品分类列表(分页-用户、自营)
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreePageFromUser.json", name = "查询商品分类列表(分页-用户)")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageFromUser(HttpServletRequest request) {
        String memberCode = "";
        // Platform users see the tenant member's classes; others see classes under their own
        // pcode.
        if (checkMemquaPlat(request)) {
            memberCode = getTeananMemberCode(request);
        } else {
            UserSession userSession = getUserSession(request);
            memberCode = userSession.getUserPcode();
        }

        // Full tree of type "0" for the member chosen above.
        return getClasstreeLastMain(getTenantCode(request), memberCode, CLADDTREETYPE, true,null,request);
    }

    /**
     * 查询商品分类列表(分页-平台)
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreePageForPlat.json", name = "商品分类列表(分页-平台)")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageForPlat(HttpServletRequest request) {
        // Full tree of type "0" for the whole tenant, with no member filter.
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, true,null,request);
    }

    /**
     * 商品分类树(平台)
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeForPlat.json", name = "商品分类树(平台)")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeForPlat(HttpServletRequest request) {
        // Pruned tree of type "0" limited to the tenant's member code.
        String memberCode = getTeananMemberCode(request);
        return getClasstreeLastMain(getTenantCode(request), memberCode, CLADDTREETYPE, false,null,request);
    }

    /**
     * 商品分类树（自营/用户）
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeForUser.json", name = "商品分类树（自营/用户）")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeForUser(HttpServletRequest request) {
        // The session is used without a null check; a blank pcode returns null so the tree is
        // never built without a member filter.
        UserSession userSession = getUserSession(request);
        String memberCode = userSession.getUserPcode();
        if (StringUtils.isBlank(memberCode)) {
            logger.error(CODE + ".queryClasstreeFormMem", "menberCode为空！");
            return null;
        }
        return getClasstreeLastMain(getTenantCode(request), memberCode, CLADDTREETYPE, false,null, request);
    }


    /**
     * 商品分类树（竞价）
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeForAt.json", name = "商品分类树（竞价）")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeForAt(HttpServletRequest request) {
        // Pruned tree of type "0" for the whole tenant.
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, false,null,request);
    }


    /**
     * 商品分类树（母子）
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeForMz.json", name = "商品分类树（母子）")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeForMz(HttpServletRequest request) {
        // Same session and blank-pcode handling as queryClasstreeForUser.
        UserSession userSession = getUserSession(request);
        String memberCode = userSession.getUserPcode();
        if (StringUtils.isBlank(memberCode)) {
            logger.error(CODE + ".queryClasstreeFormMem", "menberCode为空！");
            return null;
        }
        return getClasstreeLastMain(getTenantCode(request), memberCode, CLADDTREETYPE, false,null,request);
    }

    /**
     * 商品分类树（商家）
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeFormMem.json", name = "商品分类树（商家）")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFormMem(HttpServletRequest request) {
        // Same parent-member lookup as queryClasstreePageFromMem, but returns the pruned tree; a
        // missing user record leaves out the member filter.
        String memberCode = "";
        UserSession userSession = getUserSession(request);
        UmUserinfoReDomainBean userinfo = userService.getUserinfoByCode(userSession.getUserPcode(), getTenantCode(request));
        if (null != userinfo) {
            memberCode = userinfo.getUserinfoParentCode();
            if (StringUtils.isBlank(memberCode)) {
                logger.error(CODE + ".queryClasstreeFormMem", "menberCode为空！");
                return null;
            }
        }
        return getClasstreeLastMain(getTenantCode(request), memberCode, CLADDTREETYPE, false,null,request);
    }

    /**
     * Insert path shared by the user and platform endpoints; fetchEdit runs the checks and a
     * non-null bean from it is returned as the error. It does not calculate a level from the
     * parent.
     */
    public HtmlJsonReBean fetchSavePlus(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain, Boolean flag) {
        if (null == rsClasstreeReDomain || null == request) {
            logger.error(CODE + ".saveClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // put true makes any name match a failure, since a new record has no id to exclude.
        HtmlJsonReBean htmlJsonReBean = fetchEdit(request, rsClasstreeReDomain, flag, true);
        if (null != htmlJsonReBean) {
            return htmlJsonReBean;
        }

        return rsClasstreeService.saveClasstree(rsClasstreeReDomain);
    }

    /**
     * Update path; fetchEdit with put false lets the name match only the record's own id.
     */
    public HtmlJsonReBean fetchUpdatePlus(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain, Boolean flag) {
        if (null == rsClasstreeReDomain || null == request) {
            logger.error(CODE + ".fetchUpdatePlus", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        HtmlJsonReBean htmlJsonReBean = fetchEdit(request, rsClasstreeReDomain, flag, false);
        if (null != htmlJsonReBean) {
            return htmlJsonReBean;
        }
        return rsClasstreeService.updateClasstree(rsClasstreeReDomain);
    }

    /**
     * Fills in the owner when flag is true, always sets the tenant and channel, then checks the
     * name. Returns an error bean on failure and null when the caller may go on to save or update.
     */
    public HtmlJsonReBean fetchEdit(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain, Boolean flag, boolean put) {
        if (null == rsClasstreeReDomain) {
            logger.error(CODE + ".updateClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        //设置memberCode
        if (flag) {
            UserSession userSession = getUserSession(request);
            if (null == userSession) {
                logger.error(CODE + ".updateClasstree", "userSession is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }
            // Same owner rule as fetchSave, applied only when flag is true.
            if (checkMemquaPlat(request)) {
                rsClasstreeReDomain.setMemberCode(getTeananMemberCode(request));
                rsClasstreeReDomain.setMemberName("平台");
            } else {
                rsClasstreeReDomain.setMemberCode(userSession.getUserPcode());
                rsClasstreeReDomain.setMemberName(userSession.getUserName());
            }
        }
        // The tenant is set before makeChannel and before the name check, which both depend on it.
        rsClasstreeReDomain.setTenantCode(this.getTenantCode(request));

        // 设置渠道
        makeChannel(rsClasstreeReDomain, request);
        //判断名称是否重复
        Map<String, Object> param = new HashMap<>();
        param.put("classtreeName", rsClasstreeReDomain.getClasstreeName());
        param.put("tenantCode", rsClasstreeReDomain.getTenantCode());
        // With flag false the submitted memberCode sets the name-check scope, so a client can pick
        // which member's names are checked.
        param.put("memberCode", rsClasstreeReDomain.getMemberCode());

        SupQueryResult<RsClasstreeReDomain> rsClasstreeReDomainSupQueryResult = rsClasstreeService.queryClasstreePage(param);

        if (null != rsClasstreeReDomainSupQueryResult.getRows() && rsClasstreeReDomainSupQueryResult.getRows().size() > 0) {
            // For inserts any match is a duplicate.
            if (put) {
                logger.info(CODE + ".saveClasstree", "商品分类名称已被使用，请重新填写");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类名称已被使用，请重新填写");
            }

            for (RsClasstreeReDomain rsClasstree : rsClasstreeReDomainSupQueryResult.getList()) {
                // For updates the submitted classtreeId must be non-null whenever a match exists;
                // a match with another id is a duplicate.
                if (!rsClasstreeReDomain.getClasstreeId().equals(rsClasstree.getClasstreeId())) {
                    logger.info(CODE + ".saveClasstree", "商品分类名称已被使用，请重新填写");

                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类名称已被使用，请重新填写");
                }
            }
        }

        // Null means every check passed; callers treat only a non-null bean as an error.
        return null;
    }

    /**
     * 根据分类编码查询分类
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "getpntreeCode.json", name = "查询pntreeCode")
    @ResponseBody
    public RsClasstreeReDomain getpntreeCode(HttpServletRequest request, String classTreeCode) {
        // classtreeCode from the method argument overwrites any classtreeCode in the request map
        // before the lookup.
        Map<String, Object> param = assemMapParam(request);
        param.put("classtreeCode", classTreeCode);
        return rsClasstreeService.getClasstreeByCode(param);
    }

    /**
     * 根据末级分类查询总分类
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "getClasstreeCodeName.json", name = "根据末级分类查询总分类")
    @ResponseBody
    public HtmlJsonReBean getClasstreeCodeName(HttpServletRequest request, String classtreeCode) {
        // A blank code returns null instead of an error bean.
        if (StringUtils.isBlank(classtreeCode)) {
            logger.error(CODE + ".getClasstreeFullName", "参数为空！");
            return null;
        }

        // The service builds the full name for the code within the request tenant; the name is
        // wrapped as the bean's data.
        String classtreeFullName = rsClasstreeService.getClasstreeFullName(classtreeCode, getTenantCode(request));
        return new HtmlJsonReBean(classtreeFullName);
    }

    /**
     * 竞价增加商品分类
     *
     * @param request
     * @param rsClasstreeReDomain
     * @return
     */
    @RequestMapping(value = "saveClasstreeForAt.json", name = "竞价增加商品分类")
    @ResponseBody
    public HtmlJsonReBean saveClasstreeForAt(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        // Bidding insert: like fetchSave, but non-platform owners come from the session's userinfo
        // parent code and name instead of the user's own pcode, and no level is calculated.
        if (null == rsClasstreeReDomain) {
            logger.error(CODE + ".saveClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveClasstree", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        if (checkMemquaPlat(request)) {
            rsClasstreeReDomain.setMemberCode(getTeananMemberCode(request));
            rsClasstreeReDomain.setMemberName("平台");
        } else {
            // Classes saved through this endpoint belong to the user's parent member, so they fall
            // under the same name-check scope as that member's other classes.
            rsClasstreeReDomain.setMemberCode(userSession.getUserinfoParentCode());
            rsClasstreeReDomain.setMemberName(userSession.getUserinfoParentName());
        }
        rsClasstreeReDomain.setTenantCode(getTenantCode(request));

        //渠道
        makeChannel(rsClasstreeReDomain, request);

        Map<String, Object> param = new HashMap<>();
        param.put("classtreeName", rsClasstreeReDomain.getClasstreeName());
        param.put("tenantCode", rsClasstreeReDomain.getTenantCode());
        param.put("memberCode", rsClasstreeReDomain.getMemberCode());

        // The name check runs after the owner is filled in, so it is scoped to the parent member.
        SupQueryResult<RsClasstreeReDomain> rsClasstreeReDomainSupQueryResult = rsClasstreeService.queryClasstreePage(param);

        // Any match refuses the insert, as in fetchSave.
        if (null != rsClasstreeReDomainSupQueryResult.getRows() && rsClasstreeReDomainSupQueryResult.getRows().size() > 0) {
            logger.error(CODE + ".saveClasstree", "商品分类名称已被使用，请重新填写");

            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类名称已被使用，请重新填写");
        }


        return rsClasstreeService.saveClasstree(rsClasstreeReDomain);
    }

    /**
     * 竞价编辑商品分类
     *
     * @param request
     * @param rsClasstreeReDomain
     * @return
     */
    @RequestMapping(value = "updateClasstreeForAt.json", name = "竞价编辑商品分类")
    @ResponseBody
    public HtmlJsonReBean updateClasstreeForAt(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        // Reuses fetchUpdate, which fills in the owner from the user's own pcode, not the parent
        // code used by saveClasstreeForAt.
        return fetchUpdate(request, rsClasstreeReDomain);
    }

    /**
     * 平台商品分类列表(分页)
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreePageStr.json", name = "平台商品分类列表(分页)")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageStr(HttpServletRequest request) {
        // Full tree of type "0" limited to the tenant's member code.
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), CLADDTREETYPE, true,null,request);
    }


    /**
     * 后台用分类接口
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryClasstreeGoodsClassForRetList.json", name = "查询商品虚拟分类分页列表-树形-后台")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeGoodsClassForRetList(HttpServletRequest request) {
        // assemMapMemberParam must give a map here, since param.get is called on it without a null
        // check.
        Map<String, Object> param = assemMapMemberParam(request);
        // The channel comes from the merchant's member code; only a null result falls back to
        // getNowChannel.
        String code = getChannelByMem(getMerchantCode(request), request);
        String channelCode = null==code?getNowChannel(request):code;
        // classtreeType defaults to "0" and must be a String when present, because it is cast
        // directly.
        String classtreeType = null == param.get("classtreeType") ? "0" : (String) param.get("classtreeType");
        // Only a flag value of "true", in any letter case, turns on full-tree mode; anything else,
        // or no value, gives the pruned tree.
        boolean showFlag = null == param.get("flag") ? false : Boolean.valueOf((String) param.get("flag"));
        logger.info(CODE + ".queryClasstreeGoodsClassForRetList.",channelCode+"=:==:="+param);
        // The merchant code limits the tree to that member's classes, using the channel and type
        // chosen above.
        return getClasstreeLastMain(getTenantCode(request), getMerchantCode(request),classtreeType , showFlag,channelCode,request);
    }
}
