package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmCheckBean;
import cn.com.qj.bff.domain.pm.PmPromotionInDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.SkuBean;
import cn.com.qj.bff.domain.pm.UserBean;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.pm.PmUserCouponsendService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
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

@Controller
@RequestMapping(value = "/web/pm/promotion", name = "营销服务")
public class PromotionCon extends SpringmvnNewController {
    private static String CODE = "pm.promotion.con";

    @Autowired
    private PmPromotionService pmPromotionService;

    @Autowired
    private PmUserCouponsendService pmUserCouponsendService;


    public static final Integer ORGIN_0 = 0;
    public static final Integer ORGIN_1 = 1;
    public static final Integer ORGIN_2 = 2;


    /**
     * 查询当前用户发布所有活动营销服务分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryPromotionAllPage.json", name = "查询当前用户发布所有活动营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionAllPage(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }
        Map<String, Object> param = assemMapMemberParam(request);
        String saveMemberCode = "";
        saveMemberCode = userSession.getUserPcode();
        if (null != param) {
            param.put("order", true);
            if (StringUtils.isNotBlank(saveMemberCode)) {
                param.put("memberCode", saveMemberCode);
            }
            param.put("promotionOrgin","0");
        }

        String exportFlag = null != param && null != param.get("exportFlag")? (String) param.get("exportFlag") : "false";

        String excelTemplate = null != param && null != param.get("excelTemplate")? (String) param.get("excelTemplate") : "";

        Boolean flag  =  Boolean.valueOf(exportFlag);

        if(flag){
            String userCode = null == userSession ? "" : userSession.getUserCode();
            //组装导出相关的参数
            Map<String, Object> infoMap = new HashMap<String, Object>();
            if("promotionDiscount".equals(excelTemplate)){
                infoMap.put("headMap", ExcelExportTemplate.covertPromotionDiscountExcelParam());
            }else if("promotionPreference".equals(excelTemplate)){
                infoMap.put("headMap", ExcelExportTemplate.covertPromotionPreferenceExcelParam());
            }else if("promotionEnvelope".equals(excelTemplate)){
                infoMap.put("headMap", ExcelExportTemplate.covertPromotionEnvelopeExcelParam());
            }

            infoMap.put("userCode", userCode);
            infoMap.put("fileName", null == param.get("fileName")? "营销导出": (String) param.get("fileName"));

            logger.info(CODE + ".promotionPage.1111", param+"=:="+ infoMap);
            try {
                //导出excel
                exportComExcel(request, param, infoMap, "pm.PmPromotion.queryPromotionPage", excelTemplate);
                return null;
            } catch (Exception e) {
                logger.error(CODE + ".promotionPage.exportExcel", "导出异常！", e);
                return null;
            }
        }else {
            SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQueryResult = pmPromotionService.queryPromotionPage(param);

            String gmvFlag = null != param && null != param.get("gmvFlag")? (String) param.get("gmvFlag") : "false";
            Boolean gmvFlagB =  Boolean.valueOf(gmvFlag);

            if(gmvFlagB && null != pmPromotionReDomainSupQueryResult && ListUtil.isNotEmpty(pmPromotionReDomainSupQueryResult.getList())){
                for (PmPromotionReDomain pmPromotionReDomain:pmPromotionReDomainSupQueryResult.getList()) {
                    String promotionCode = pmPromotionReDomain.getPromotionCode();
                    String tenantCode = pmPromotionReDomain.getTenantCode();
                    Map<String,Object> parMap = new HashMap<>();
                    parMap.put("promotionCode",promotionCode);
                    parMap.put("tenantCode",tenantCode);
                    parMap.put("dataState",1);
                    parMap.put("endRow",1);
                    parMap.put("page",1);
                    parMap.put("startRow",0);
                    parMap.put("rows",1);
                    parMap.put("pageSize",1);
                    pmPromotionReDomain.setWoTotal(pmUserCouponsendService.queryuserCouponsendPage(parMap).getTotal());
                    parMap.put("dataState",0);
                    pmPromotionReDomain.setNotWoTotal(pmUserCouponsendService.queryuserCouponsendPage(parMap).getTotal());
                }
            }

            return pmPromotionReDomainSupQueryResult;
        }
    }

    @RequestMapping(value = "queryPromotionChannelPage.json", name = "查询所有渠道推送活动营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionChannelPage(HttpServletRequest request) {
        return promotionPage(request, null, null, null, ORGIN_1);
    }

    @RequestMapping(value = "queryPromotionCenterPage.json", name = "查询所有中间活动营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionCenterPage(HttpServletRequest request) {
        return promotionPage(request, null, null, null, ORGIN_2);
    }

    @RequestMapping(value = "queryPromotioPage.json", name = "查询所有活动营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotioPage(HttpServletRequest request) {
        return promotionPage(request, null, null, null, null);
    }

    @RequestMapping(value = "queryPromotioByCodePage.json", name = "根据营销COde营销列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotioByCodePage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return pmPromotionService.queryPromotionPage(param);
    }

    @RequestMapping(value = "queryPromotionPage.json", name = "查询满减活动营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPage(HttpServletRequest request) {
        return promotionPage(request, "0002", null, null, ORGIN_0);
    }

    @RequestMapping(value = "queryPromotionPageFullDiscount.json", name = "查询满折营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFulldiscount(HttpServletRequest request) {
        return promotionPage(request, "0006", null, null, ORGIN_0);
    }

    @RequestMapping(value = "queryPromotionPageCasheQuivalent.json", name = "查询代金营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageCasheQuivalent(HttpServletRequest request) {
        return promotionPage(request, "0003", null, null, ORGIN_0);
    }

    @RequestMapping(value = "queryPromotionPageFullGift.json", name = "查询满赠营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFullGift(HttpServletRequest request) {
        return promotionPage(request, "0001", null, null, ORGIN_0);
    }

    @RequestMapping(value = "queryPromotionPageFullReduction.json", name = "查询满减卷营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFullReduction(HttpServletRequest request) {
        return promotionPage(request, "0004", null, null, ORGIN_0);
    }

    @RequestMapping(value = "queryPromotionPageDiscount.json", name = "查询折扣营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageDiscount(HttpServletRequest request) {
        return promotionPage(request, "0005", null, null, ORGIN_0);
    }

    @RequestMapping(value = "queryPromotionPageFreeShipping.json", name = "查询包邮营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFreeShipping(HttpServletRequest request) {
        return promotionPage(request, null, null, null, ORGIN_0);
    }

    /**
     * 查询营销服务分页列表
     *
     * @param request
     * @return
     */
    private SupQueryResult<PmPromotionReDomain> promotionPage(HttpServletRequest request, String pbCode, String promotionType, String promotionPcode, Integer promotionOrgin) {

        Map<String, Object> param = null;
        if (checkMemquaPlat(request)) {

            param = assemMapParam(request);
        } else {
            param = assemMapMemberParam(request);
            UserSession userSession = getUserSession(request);
            if(null != userSession && param.get("type")==null){
                param.put("memberCode", userSession.getUserPcode());
            }
            if (null == userSession) {
                logger.error(CODE + ".updatePromotion", "userSession is null");
                return null;
            }
        }
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            if (StringUtils.isNotBlank(pbCode)) {
                param.put("pbCode", pbCode);
            }
            if (StringUtils.isNotBlank(promotionType)) {
                param.put("promotionType", promotionType);
            }
            if (StringUtils.isNotBlank(promotionPcode)) {
                param.put("promotionPcode", promotionPcode);
            }
            if (null != promotionOrgin) {
                param.put("promotionOrgin", promotionOrgin);
            }

        }
        return pmPromotionService.queryPromotionPage(param);
    }

    /**
     * 更新营销服务状态
     *
     * @param request
     * @param promotionId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updatePromotionState.json", name = "更新营销服务状态")
    @ResponseBody
    public HtmlJsonReBean updatePromotionState(HttpServletRequest request, String promotionId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".updatePromotionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        return pmPromotionService.updatePromotionState(userSession, Integer.valueOf(promotionId), dataState, oldDataState, null);
    }

    /**
     * 满减营销服务终止
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "updatePromotionStateStop.json", name = "满减营销服务终止")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateStop(HttpServletRequest request, String promotionId) {
        UserSession userSession = getUserSession(request);
        return promotionStateStop(userSession, promotionId);
    }

    /**
     * 折扣营销服务终止
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "updatePromotionStateStopDiscount.json", name = "折扣营销服务终止")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateStopDiscount(HttpServletRequest request, String promotionId) {
        UserSession userSession = getUserSession(request);
        return promotionStateStop(userSession, promotionId);
    }

    /**
     * 折扣营销服务终止
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "updatePromotionStateStopDiscountion.json", name = "折扣营销服务终止")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateStopDiscountion(HttpServletRequest request, String promotionId) {
        UserSession userSession = getUserSession(request);
        return promotionStateStop(userSession, promotionId);
    }

    /**
     * 代金营销服务终止
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "updatePromotionStateStopCasheQuivalent.json", name = "代金营销服务终止")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateStopCasheQuivalent(HttpServletRequest request, String promotionId) {
        UserSession userSession = getUserSession(request);
        return promotionStateStop(userSession, promotionId);
    }

    /**
     * 代金营销服务终止
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "updatePromotionStateStopCasheQuivalentCopy.json", name = "代金营销服务终止")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateStopCasheQuivalentCopy(HttpServletRequest request, String promotionId) {
        UserSession userSession = getUserSession(request);
        return promotionStateStop(userSession, promotionId);
    }
    
    private HtmlJsonReBean promotionStateStop(UserSession userSession, String promotionId) {

        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".updatePromotionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return pmPromotionService.updatePromotionState(userSession, Integer.valueOf(promotionId), 3, 1, null);
    }

    /**
     * 满减营销服务开始
     *
     * @param request
     * @param promotionId
     * @return
     */
    @RequestMapping(value = "updatePromotionStateStart.json", name = "满减营销服务开始")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateStart(HttpServletRequest request, String promotionId) {

        UserSession userSession = getUserSession(request);
        return promotionStateStart(userSession, promotionId);
    }

    /**
     * 折扣营销服务开始
     *
     * @param request
     * @param promotionId
     * @return
     */
    @RequestMapping(value = "updatePromotionStateStartDiscount.json", name = "折扣营销服务开始")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateStartDiscount(HttpServletRequest request, String promotionId) {

        UserSession userSession = getUserSession(request);
        return promotionStateStart(userSession, promotionId);
    }

    /**
     * 代金营销服务开始
     *
     * @param request
     * @param promotionId
     * @return
     */
    @RequestMapping(value = "updatePromotionStateStartCasheQuivalent.json", name = "代金营销服务开始")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateStartCasheQuivalent(HttpServletRequest request, String promotionId) {

        UserSession userSession = getUserSession(request);
        return promotionStateStart(userSession, promotionId);
    }

    private HtmlJsonReBean promotionStateStart(UserSession userSession, String promotionId) {

        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".updatePromotionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return pmPromotionService.updatePromotionState(userSession, Integer.valueOf(promotionId), 1, 3, null);
    }


    /**
     * 获取营销活动信息列表
     *
     * @param request
     * @param skuBean
     * @return
     */
    @RequestMapping(value = "queryPromotionListByGoodsCode.json", name = "获取营销活动信息列表")
    @ResponseBody
    public List<PmPromotionInDomain> queryPromotionListByGoodsCode(HttpServletRequest request,
            SkuBean skuBean) {
        skuBean = makeSkuBean(request, skuBean);
        if (null == skuBean) {
            return null;
        }
        List<PmPromotionInDomain> oldPmPromotionInDomains = pmPromotionService.queryPromotionPmBySku(skuBean);

        List<PmPromotionInDomain> pmPromotionInDomains =new ArrayList<>();
       
        return oldPmPromotionInDomains;
    }
    
    
    
  //获取特价信息
    @RequestMapping(value = "queryPromotionSoBySku.json", name = "获取特价营销活动信息列表")
    @ResponseBody
    public List<PmPromotionInDomain> queryPromotionSoBySku(HttpServletRequest request,
            SkuBean skuBean) {
        skuBean = makeSkuBean(request, skuBean);
        if (null == skuBean) {
            return null;
        }
        List<PmPromotionInDomain> oldPmPromotionInDomains = pmPromotionService.queryPromotionSoBySku(skuBean);
        return oldPmPromotionInDomains;
    }
    
    
    private SkuBean makeSkuBean(HttpServletRequest request, SkuBean skuBean) {

        if (null == skuBean) {
            logger.error(CODE + ".queryPromotionListByGoodsCode.param", "param is null");
            return null;
        }
        skuBean.setTenantCode(getTenantCode(request));
        skuBean.setMemberCcode(getMemberCcode(request));
        PmCheckBean pmCheckBean = new PmCheckBean();
        pmCheckBean.setChannelCode(getPmChannel(request));
        pmCheckBean.setProappCode(getProappCode(request));
        pmCheckBean.setTenantCode(skuBean.getTenantCode());
        UserSession userSession = getUserSession(request);
        if (null != userSession) {
            UserBean userBean = new UserBean();
            userBean.setMemberCode(userSession.getUserPcode());
            userBean.setMemberName(userSession.getMerberCompname());
            userBean.setProappCode(userSession.getProappCode());
            userBean.setTenantCode(userSession.getTenantCode());
            userBean.setUserCode(userSession.getUserCode());
            userBean.setUserName(userSession.getUserName());
            Map<String,Object> userMap =new HashMap<>();
            String jsonUserSession = JsonUtil.buildNonDefaultBinder().toJson(userSession);
            userMap=JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonUserSession,String.class, Object.class);
            userBean.setUserMap(userMap);
            pmCheckBean.setUserBean(userBean);
        }
        skuBean.setPmCheckBean(pmCheckBean);
        return skuBean;
    }


    /**
     * 获取优惠券列表(可以不用传skuCode和登录)
     *
     * @param request
     * @param skuBean
     * @return
     */
    @RequestMapping(value = "queryCouponListBySkuCode.json", name = "获取优惠券列表(可以不用传skuCode和登录)")
    @ResponseBody
    public List<PmPromotionInDomain> queryCouponListBySkuCode(HttpServletRequest request,
                                                               SkuBean skuBean) {
        skuBean = makeSkuBean(request, skuBean);
        if (null == skuBean) {
            return null;
        }
        List<PmPromotionInDomain> oldPmPromotionInDomains = pmPromotionService.queryPromotionConBySku(skuBean);
        List<PmPromotionInDomain> pmPromotionInDomains =new ArrayList<>();
        if(ListUtil.isNotEmpty(oldPmPromotionInDomains)){
            for(PmPromotionInDomain pmPromotionInDomain:oldPmPromotionInDomains){
                String cacheKey = pmPromotionInDomain.getPromotionCode() + "-" + getTenantCode(request);
                PmPromotionInDomain newPmPromotionInDomain =(PmPromotionInDomain) SupDisUtil.getMapJson("pm-promotion",cacheKey,PmPromotionInDomain.class);
                if(null != newPmPromotionInDomain && 1 ==newPmPromotionInDomain.getActivationMode()){
                    UserSession userSession = getUserSession(request);
                    if (null != userSession) {
                        if(!checkPm(pmPromotionInDomain,userSession.getUserPcode())){
                            pmPromotionInDomain.setAvailabledate(-1);
                        }else{
                            pmPromotionInDomain.setAvailabledate(0);

                        }
                    }

                    if(null!=newPmPromotionInDomain){
                        pmPromotionInDomain.setCouponOnceNumd(newPmPromotionInDomain.getCouponOnceNumd());
                    }
                    pmPromotionInDomains.add(pmPromotionInDomain);
                }
            }
        }

        return pmPromotionInDomains;
    }

    private List<String> getStr(String str){
        if (StringUtils.isBlank(str)) {
            return null;
        }
        str = str.substring(1, str.length() - 1);
        List<String> strsToList1 = Arrays.asList(str.split("\\|"));
        return strsToList1;
    }

    /**
     * 获取营销信息
     * @param request
     * @param promotionCode
     * @return
     */
    @RequestMapping(value = "getPmPromotionInfo.json", name = "获取营销信息")
    @ResponseBody
    public PmPromotionInDomain getPmPromotionInfo(HttpServletRequest request,String promotionCode) {

        if (StringUtils.isBlank(promotionCode)) {
            logger.error(CODE + ".getPmPromotionInfo", "param is null");
            return null;
        }
        String tenantCode=getTenantCode(request);
        String cacheKey = promotionCode + "-" + tenantCode;
        PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain)SupDisUtil.getMapJson("pm-promotion",cacheKey,PmPromotionInDomain.class);
        return pmPromotionInDomain;
    }


}
