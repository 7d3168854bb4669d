package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmPromotionDisDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionMemDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionSupDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.pm.PmUserCouponsendService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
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

@Controller
@RequestMapping(value = {"/web/pm/promotion"}, name = "营销服务")
public class PromotionCon extends SpringmvnNewController {

    private static String CODE = "pm.promotion.con";

    @Autowired
    private PmPromotionService pmPromotionService;
    @Autowired
    private PmUserCouponsendService pmUserCouponsendService;

    /**
     * 查询满减活动营销服务分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = {"queryPromotionFullDecrementPageByBus.json"}, name = "查询满减活动营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionFullDecrementPageByBus(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getUserSession(request).getUserPcode());
            param.put("pbCode", "B002");//营销方式满减
            param.put("order", true);
            param.put("fuzzy", true);
            if (null != param.get("list")) {
                param.remove("list");
            }
            param.put("avgFlag", "1");//加入均摊标识
        }

        return pmPromotionService.queryPromotionPage(param);
    }

    /**
     * 查询满减活动营销服务分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = {"queryPromotionFullDecrementPageByBusList.json"}, name = "查询满减活动营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionFullDecrementPageByBusList(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getUserSession(request).getUserPcode());
            param.put("pbCode", "B002");//营销方式满减
            param.put("order", true);
            param.put("fuzzy", true);
            if (null != param.get("list")) {
                param.remove("list");
            }
            param.put("avgFlag", "1");//加入均摊标识
        }

        return pmPromotionService.queryPromotionPage(param);
    }

    /*商城营销-满减活动列表*/
    @RequestMapping(value = {"queryPromotionFullDecrementPageByBusListForList.json"}, name = "商城营销-满减活动列表")
    public SupQueryResult<PmPromotionReDomain> queryPromotionFullDecrementPageByBusListForList(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getUserSession(request).getUserPcode());
            param.put("pbCode", "B002");//营销方式满减
            param.put("order", true);
            param.put("fuzzy", true);
            if (null != param.get("list")) {
                param.remove("list");
            }
            param.put("avgFlag", "1");//加入均摊标识
        }

        return pmPromotionService.queryPromotionPage(param);
    }

    /*商城营销-满减活动查询*/
    @RequestMapping(value = {"queryPromotionFullDecrementPageByBusListForSearch.json"}, name = "商城营销-查询")
    public SupQueryResult<PmPromotionReDomain> queryPromotionFullDecrementPageByBusListForSearch(HttpServletRequest request ) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getUserSession(request).getUserPcode());
            param.put("pbCode", "B002");//营销方式满减
            param.put("order", true);
            param.put("fuzzy", true);
            if (null != param.get("list")) {
                param.remove("list");
            }
            param.put("avgFlag", "1");//加入均摊标识
        }

        return pmPromotionService.queryPromotionPage(param);
    }
/*商城营销-满减活动终止*/
    @RequestMapping(value = {"queryPromotionFullDecrementPageByBusListForStop.json"}, name = "商城营销-终止")
    public SupQueryResult<PmPromotionReDomain> queryPromotionFullDecrementPageByBusListForStop(HttpServletRequest request ) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getUserSession(request).getUserPcode());
            param.put("pbCode", "B002");//营销方式满减
            param.put("order", true);
            param.put("fuzzy", true);
            if (null != param.get("list")) {
                param.remove("list");
            }
            param.put("avgFlag", "1");//加入均摊标识
        }

        return pmPromotionService.queryPromotionPage(param);
    }
    /**
     * 查询 营销服务信息对象
     *
     * @param promotionId
     * @return
     */
    @RequestMapping(value = {"getPromotionFullDecrementByBus.json"}, name = "获取满减活动营销服务信息")
    @ResponseBody
    public PmPromotionReDomain getPromotionFullDecrementByBus(Integer promotionId) {
        return getPromotionplus(promotionId);
    }

    /**
     * 满减营销服务终止
     *
     * @param request 请求对象
     * @param promotionId ID
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = {"updatePromotionFullDecrementStateStopByBus.json"}, name = "满减营销服务终止")
    @ResponseBody
    public HtmlJsonReBean updatePromotionFullDecrementStateStopByBus(HttpServletRequest request, String promotionId) {
        UserSession userSession = getUserSession(request);
        return promotionStateStop(userSession, promotionId);
    }
    /**
     * 满减营销服务终止
     *
     * @param request 请求对象
     * @param promotionId ID
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = {"updatePromotionFullDecrementStateStopByBusEnd.json"}, name = "满减营销服务终止")
    @ResponseBody
    public HtmlJsonReBean updatePromotionFullDecrementStateStopByBusEnd(HttpServletRequest request, String promotionId) {
        if (StringUtils.isBlank(promotionId)) {
            this.logger.error(CODE + ".getPromotion", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            this.logger.error(CODE + ".updatePromotionFullDecrementStateStopByBusEnd ", "userSession is null ");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        return promotionStateStop(userSession, promotionId);
    }

    /**
     * 增加满赠活动营销服务
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = {"savePromotionFullGiftByBus.json"}, name = "增加满赠活动营销服务")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullGiftByBus(HttpServletRequest request, String paramStr) {
        return savePromotionGoodsClass(request, paramStr, null, null);
    }

    /**
     * 更新满赠活动营销服务
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = {"updatePromotionFullGiftByBus.json"}, name = "更新满赠活动营销服务")
    @ResponseBody
    public HtmlJsonReBean updatePromotionFullGiftByBus(HttpServletRequest request, String paramStr) {
        return updatePromotionPlus(request, paramStr);
    }

    /**
     * 查询满赠活动营销服务分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = {"queryPromotionFullGiftPageByBus.json"}, name = "查询满赠活动营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionFullGiftPageByBus(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getUserSession(request).getUserPcode());
            param.put("pbCode", "0001");//根据类型过滤
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return pmPromotionService.queryPromotionPage(param);
    }

    /**
     * 查询营销服务分页列表
     *
     * @param request
     * @param param
     * @return
     */
    private SupQueryResult<PmPromotionReDomain> queryPromotionPageByBus(HttpServletRequest request, Map<String, Object> param) {
        String exportFlag = (null == param  || null == param.get("exportFlag")) ? "false": (String) param.get("exportFlag");
        String excelTemplate = (null == param  || null == param.get("excelTemplate")) ? "": (String) param.get("excelTemplate");
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            UserSession userSession = getUserSession(request);
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<>();
            if("promotionDiscount".equals(excelTemplate)){
                infoMap.put("headMap", ExcelExportTemplate.covertPromotionDiscountExcelParam());
            }else if ("promotionPreference".equals(excelTemplate)){
                infoMap.put("headMap", ExcelExportTemplate.covertPromotionPreferenceExcelParam());
            }else if ("promotionEnvelope".equals(excelTemplate)){
                infoMap.put("headMap", ExcelExportTemplate.covertPromotionEnvelopeExcelParam());
            }
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", null == param.get("fileName") ? "营销导出" : (String) param.get("fileName"));
            this.logger.info(CODE + ".promotionPage.1111", param + "=:=" + infoMap);
            try {
                exportComExcel(request, param, infoMap, "pm.PmPromotion.queryPromotionPage",excelTemplate);
            } catch (Exception e) {
                this.logger.error(CODE + ".promotionPage.exportExcel", "导出异常！", e);
            }
            return null;
        }
        SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQueryResult = pmPromotionService.queryPromotionPage(param);
        String gmvFlag = (null == param  || null == param.get("gmvFlag")) ? "false": (String) param.get("gmvFlag");
        Boolean gmvFlagB = Boolean.valueOf(gmvFlag);
        if(gmvFlagB){
            if(null != pmPromotionReDomainSupQueryResult && ListUtil.isNotEmpty(pmPromotionReDomainSupQueryResult.getList())){
                for(PmPromotionReDomain pmPromotionReDomain:pmPromotionReDomainSupQueryResult.getList()){
                    //优惠券查询领取未领取条数
                    String promotionCode = pmPromotionReDomain.getPromotionCode();
                    String tenantCode = pmPromotionReDomain.getTenantCode();
                    Map<String, Object> parMap = new HashMap<>();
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
        }
        return pmPromotionReDomainSupQueryResult;
    }

    /**
     * 营销保存
     *
     * @param request
     * @param paramStr
     * @param memberCode
     * @return
     */
    protected HtmlJsonReBean savePromotionSeckill(HttpServletRequest request, String paramStr, String channelCode, String memberCode,String pbCode) {
        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".savePromotionPlus", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".savePromotionPlus", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PmPromotionDomain promotionDomain = (PmPromotionDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);
        if (null == promotionDomain) {
            this.logger.error(CODE + ".savePromotionPlus", "promotionDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");

        }
        //传入pbCode 决定营销类型
        promotionDomain.setPbCode(pbCode);

        String saveMemberCode = userSession.getUserPcode(); //供应商编码
        String saveMemberName = userSession.getMerberCompname(); //供应商名称
        if (StringUtils.isNotBlank(channelCode)) {//分销指定id
            List<PmPromotionDisDomain> pmPromotionDisLists = promotionDomain.getPmPromotionDisList();
            if (null == pmPromotionDisLists) {
                pmPromotionDisLists = new ArrayList<>();
                promotionDomain.setPmPromotionDisList(pmPromotionDisLists);
            }
            PmPromotionDisDomain pmPromotionDisDomain = new PmPromotionDisDomain();
            pmPromotionDisDomain.setMemberCode(saveMemberCode);
            pmPromotionDisDomain.setMemberName(saveMemberName);
            pmPromotionDisLists.add(pmPromotionDisDomain);
        }

        if (StringUtils.isNotBlank(memberCode)) {//供应商指定id
            List<PmPromotionSupDomain> pmPromotionSupDomains = promotionDomain.getPmPromotionSupList();
            if (null == pmPromotionSupDomains) {
                pmPromotionSupDomains = new ArrayList<>();
                promotionDomain.setPmPromotionSupList(pmPromotionSupDomains);
            }
            PmPromotionSupDomain pmPromotionSupDomain = new PmPromotionSupDomain();
            //加入到指定供应商列表
            pmPromotionSupDomain.setPpsupMemcode(saveMemberCode);
            pmPromotionSupDomain.setPpsupName(saveMemberName);
            pmPromotionSupDomains.add(pmPromotionSupDomain);
        }
        promotionDomain.setAppmanageIcode(getProappCode(request));
        promotionDomain.setTenantCode(getTenantCode(request));
        promotionDomain.setMemberCode(saveMemberCode);
        promotionDomain.setMemberName(saveMemberName);  //供应商赋值
        //保存时清空主键和编码
        promotionDomain.setPromotionId(null);
        promotionDomain.setPromotionCode(null);
        promotionDomain.setGoodsClass(BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        promotionDomain.setChannelCode(BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        promotionDomain.setChannelName(getChannelName(promotionDomain.getChannelCode(), request));
        List<PmPromotionRangelistDomain> pmPromotionRangeList = promotionDomain.getPmPromotionRangeList();
        if (ListUtil.isNotEmpty(pmPromotionRangeList)) {
            promotionDomain.setCouponOnceNums(pmPromotionRangeList.get(0).getDiscountAmount());
        }
        return pmPromotionService.savePromotion(promotionDomain);
    }

    /**
     * 团购活动保存逻辑
     *
     * @param request
     * @param paramStr
     * @param channelCode
     * @param memberCode
     * @return
     */
    private HtmlJsonReBean savePromotionGroupBuy(HttpServletRequest request, String paramStr, String channelCode, String memberCode) {
        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".savePromotion", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".savePromotion", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PmPromotionDomain promotionDomain = (PmPromotionDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);
        if (StringUtils.isNotBlank(channelCode)) {//分销指定id
            List<PmPromotionDisDomain> pmPromotionDisLists = new ArrayList<>();
            PmPromotionDisDomain pmPromotionDisDomain = new PmPromotionDisDomain();
            pmPromotionDisDomain.setChannelCode(getChannelByMem(userSession.getUserPcode(), request));
            pmPromotionDisDomain.setChannelName(userSession.getUserName());
            pmPromotionDisDomain.setMemberCode(userSession.getUserPcode());
            pmPromotionDisDomain.setMemberName(userSession.getUserName());
            pmPromotionDisLists.add(pmPromotionDisDomain);
            promotionDomain.setPmPromotionDisList(pmPromotionDisLists);
        }
        if (StringUtils.isNotBlank(memberCode)) {//供应商指定id
            List<PmPromotionMemDomain> pmPromotionMemlists = new ArrayList<>();
            PmPromotionMemDomain pmPromotionMemDomain = new PmPromotionMemDomain();
            pmPromotionMemDomain.setMemberCode(userSession.getUserPcode());
            pmPromotionMemDomain.setMemberName(userSession.getUserName());
            pmPromotionMemlists.add(pmPromotionMemDomain);
            promotionDomain.setPmPromotionMemList(pmPromotionMemlists);
        }
        promotionDomain.setTenantCode(getTenantCode(request));
        promotionDomain.setMemberCode(userSession.getUserPcode());
        promotionDomain.setMemberName(userSession.getMerberCompname());  //供应商赋值
        promotionDomain.setAppmanageIcode(getProappCode(request));
        promotionDomain.setGoodsClass(BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        promotionDomain.setChannelCode(BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        promotionDomain.setChannelName(getChannelName(promotionDomain.getChannelCode(), request));
        List<PmPromotionRangelistDomain> pmPromotionRangeList = promotionDomain.getPmPromotionRangeList();
        if (ListUtil.isNotEmpty(pmPromotionRangeList)) {
            promotionDomain.setCouponOnceNums(pmPromotionRangeList.get(0).getDiscountAmount());
        }
        // 团购判断是否为限时折扣 如果限时折扣则promotiontype为1
        if("0008".equals(promotionDomain.getPbCode())&&1==promotionDomain.getPromotionOkconf().intValue()){
            promotionDomain.setPromotionType("1");
        }
        return pmPromotionService.savePromotion(promotionDomain);
    }

    /**
     * 查询 营销服务信息对象
     *
     * @param promotionId
     * @return
     */
    @RequestMapping(value = {"getPromotionFullGiftByBus.json"}, name = "获取满赠活动营销服务信息")
    @ResponseBody
    public PmPromotionReDomain getPromotionFullGiftByBus(Integer promotionId) {
        return getPromotionplus(promotionId);
    }


    /**
     * 满赠营销服务终止
     *
     * @param request 请求对象
     * @param promotionId ID
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = {"updatePromotionFullGiftStateStopByBus.json"}, name = "满赠营销服务终止")
    @ResponseBody
    public HtmlJsonReBean updatePromotionFullGiftStateStopByBus(HttpServletRequest request, String promotionId) {
        UserSession userSession = getUserSession(request);
        return promotionStateStop(userSession, promotionId);
    }


    /**
     * 增加满折活动营销服务
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = {"savePromotionFullFoldingByBus.json"}, name = "增加满折活动营销服务")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullFoldingByBus(HttpServletRequest request, String paramStr) {
        return savePromotionGoodsClass(request, paramStr, null, null);
    }

    /**
     * 增加满折活动营销服务
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = {"savePromotionFullFoldingByBusData.json"}, name = "增加满折活动营销服务")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullFoldingByBusData(HttpServletRequest request, String paramStr) {
        return savePromotionGoodsClass(request, paramStr, null, null);
    }

    /**
     * 更新满折活动营销服务
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = {"updatePromotionFullFoldingByBus.json"}, name = "更新满折活动营销服务")
    @ResponseBody
    public HtmlJsonReBean updatePromotionFullFoldingByBus(HttpServletRequest request, String paramStr) {
        return updatePromotionPlus(request, paramStr);
    }

    /**
     * 查询满折活动营销服务分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = {"queryPromotionFullFoldingPageByBus.json"}, name = "查询满折活动营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionFullFoldingPageByBus(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getUserSession(request).getUserPcode());
            param.put("pbCode", "B006");//营销方式满折
            param.put("order", true);
            param.put("fuzzy", true);
            if (null != param.get("list")) {
                param.remove("list");
            }
            param.put("avgFlag", "1");//加入均摊标识
        }

        return pmPromotionService.queryPromotionPage(param);
    }
    @RequestMapping(value = {"queryPromotionFullFoldingPageByBusList.json"}, name = "查询满折活动营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionFullFoldingPageByBusList(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getUserSession(request).getUserPcode());
            param.put("pbCode", "B006");//营销方式满折
            param.put("order", true);
            param.put("fuzzy", true);
            if (null != param.get("list")) {
                param.remove("list");
            }
            param.put("avgFlag", "1");//加入均摊标识
        }

        return pmPromotionService.queryPromotionPage(param);
    }

    /**
     * 查询 营销服务信息对象
     *
     * @param promotionId
     * @return
     */
    @RequestMapping(value = {"getPromotionFullFoldingByBus.json"}, name = "获取满折活动营销服务信息")
    @ResponseBody
    public PmPromotionReDomain getPromotionFullFoldingByBus(Integer promotionId) {
        return getPromotionplus(promotionId);
    }

}
