/*
 * Exposes the platform-side promotion HTTP endpoints. Almost all of them forward to helpers
 * inherited from PromotionSupCon with a fixed promotion type code and the TYPE_PLAT marker
 * (TYPE_BUS for one pair), so each save endpoint and its matching list endpoint agree on the code.
 * State-change endpoints first pull the UserSession from the request and hand it to the inherited
 * helper. Two paths do their own work: savePromotionAssembleSh builds and batch-saves settlement
 * rate records from the promotion's range list before saving the promotion, and
 * queryPromotionPageForC rebuilds each listed promotion's SKU list with promotion quantities and
 * prices. The injected settlement, rate and SKU services are used only by those two paths.
 */
package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.domain.id.DisChannelDomain;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmPromotionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.sh.ShShsettlRateconDomain;
import cn.com.qj.bff.domain.sh.ShShsettlReDomain;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.sh.ShShsettlRateconService;
import cn.com.qj.bff.service.sh.ShShsettlService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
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
 * Every URL below is relative to /web/pm/promotionplat; the name attributes are mapping labels
 * only and play no part in routing.
 */
@Controller
@RequestMapping(value = "/web/pm/promotionplat",name = "运营营销服务")
public class PromotionPlatCon extends PromotionSupCon{
    /**
     * Prefix for the error keys logged by savePromotionAssembleSh, giving keys such as
     * "pm.promotionplat.con.savePromotionAssembleSh.paramStr.null".
     */
    protected static String CODE = "pm.promotionplat.con";

    /**
     * Used in savePromotionAssembleSh to find the tenant's settlement setup, whose code the new
     * rate records point at.
     */
    @Autowired
    private ShShsettlService shShsettlService;

    /**
     * Receives the batch of per-SKU rate records that makeShShsettlRatecon builds.
     */
    @Autowired
    private ShShsettlRateconService shShsettlRateconService;

    /**
     * Queried once per promotion range entry in getPmPromotionReDomainList to fetch the SKU that
     * the C-side list overlays with promotion values.
     */
    @Autowired
    private RsSkuService rsSkuServiceRepository;

    @Override
    protected String getContext(){
        // Fixed context value for the base controller's hook; it matches the last segment of this
        // controller's URL prefix.
        return "promotionplat";
    }




    @RequestMapping(value = "getPromotion.json", name = "获取营销服务信息(通用)")
    @ResponseBody
    public PmPromotionReDomain getPromotion(HttpServletRequest request , Integer promotionId) {
        // Looks up by numeric id through the inherited getPromotionplus. The by-code endpoint
        // below uses a different helper, which also receives the request.
        return getPromotionplus(promotionId);
    }

    @RequestMapping(value = "getPromotionByCode.json", name = "获取营销服务信息(通用)")
    @ResponseBody
    public PmPromotionReDomain getPromotionByCode(HttpServletRequest request , String promotionCode) {
        // Only the code string and the request are forwarded; no session is read here.
        return getPromotionByCodePro(request,promotionCode);
    }
    /**
     * 修改营销服务信息(通用)
     */
    @RequestMapping(value = "updatePromotion.json", name = "更新营销(通用)")
    @ResponseBody
    public HtmlJsonReBean updatePromotion(HttpServletRequest request, String paramStr)   {
        // Passes TYPE_PLAT so the inherited update runs as a platform-side change.
        // updatePromotionStr further down makes the same call through the ...Str helper.
        return updatePromotionPlus( request,paramStr, TYPE_PLAT);
    }

    /**
     * 删除营销服务信息
     */
    @RequestMapping(value = "deletePromotion.json", name = "删除营销(通用)")
    @ResponseBody
    public HtmlJsonReBean deletePromotion(String promotionId)   {
        // Unlike the other write endpoints, this one takes no request, so no session or tenant is
        // read here; the id string goes straight to the inherited delete.
        return deletePromotionPlus(promotionId);
    }

    /**
     * 更新营销状态(通用)
     */
    @RequestMapping(value = "updatePromotionState.json", name = "更新营销服务状态")
    @ResponseBody
    public HtmlJsonReBean updatePromotionState(HttpServletRequest request,String promotionId,Integer dataState, Integer oldDataState)    {
        // The session is resolved here and passed down, so the inherited state helper gets the
        // current user without the request. The target state and the expected old state are
        // forwarded unchanged.
        UserSession userSession=getUserSession(request);
        return updatePromotionStatePro(userSession,promotionId,dataState,oldDataState);
    }

    @RequestMapping(value = "updatePromotionStateStop.json", name = "营销服务终止")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateStop(HttpServletRequest request,String promotionId)    {
        // Stop and start take only the promotion id, so the resulting state is chosen by the
        // inherited helper, not by the caller.
        UserSession userSession=getUserSession(request);
        return promotionStateStop(userSession,promotionId);
    }

    @RequestMapping(value = "updatePromotionStateStart.json", name = "营销服务开始")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateStart(HttpServletRequest request,String promotionId)    {
        UserSession userSession=getUserSession(request);
        return promotionStateStart(userSession,promotionId);
    }



    /**
     * Save and list endpoints come in pairs that pass the same type code to savePromotionPlus and
     * promotionPage, here "0002". This lets a record saved by one be returned by the other. A new
     * pair must keep the code identical on both sides, along with the two nulls and the 0 used by
     * every pair.
     */
    @RequestMapping(value = "savePromotionFullSub.json", name = "增加满减活动")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullSub(HttpServletRequest request,String paramStr) {
        return savePromotionPlus(request,paramStr, null, null, "0002", TYPE_PLAT);
    }
    @RequestMapping(value = "queryPromotionPageFullSub.json", name = "查询满减活动分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFullSub(HttpServletRequest request){
        return  promotionPage(request,  "0002", null, null, 0,TYPE_PLAT, null);
    }
    @RequestMapping(value = "savePromotionFullGift.json", name = "增加满赠活动")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullGift(HttpServletRequest request,String paramStr) {
        return savePromotionPlus(request,paramStr, null, null, "0001", TYPE_PLAT);
    }
    @RequestMapping(value = "queryPromotionPageFullGift.json", name = "查询满赠活动分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFullGift(HttpServletRequest request){
        return  promotionPage(request, "0001", null, null, 0, TYPE_PLAT, null);
    }

    @RequestMapping(value = "savePromotionFullDiscount.json", name = "增加满折活动")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullDiscount(HttpServletRequest request,String paramStr) {
        return savePromotionPlus(request,paramStr, null, null, "0006", TYPE_PLAT);
    }
    @RequestMapping(value = "queryPromotionPageFullDiscount.json", name = "查询满折活动分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFulldiscount(HttpServletRequest request){
        // The method name spells "Fulldiscount" while the URL says "FullDiscount". Clients call
        // the URL, so renaming the method alone changes nothing for them.
        return  promotionPage(request, "0006", null, null, 0, TYPE_PLAT, null);
    }

    @RequestMapping(value = "savePromotionFullSubRoll.json", name = "增加满减卷")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullSubRoll(HttpServletRequest request,String paramStr) {
        return savePromotionPlus(request,paramStr, null, null, "0004", TYPE_PLAT);
    }
    @RequestMapping(value = "queryPromotionPageFullSubRoll.json", name = "查询满减卷分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFullSubRoll(HttpServletRequest request){
        return  promotionPage(request, "0004", null, null, 0, TYPE_PLAT, null);
    }

    @RequestMapping(value = "savePromotionDiscount.json", name = "增加折扣卷")
    @ResponseBody
    public HtmlJsonReBean savePromotionDiscount(HttpServletRequest request,String paramStr) {
        return savePromotionPlus(request,paramStr, null, null, "0005", TYPE_PLAT);
    }
    @RequestMapping(value = "queryPromotionPageDiscount.json", name = "查询折扣卷分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageDiscount(HttpServletRequest request){
        return  promotionPage(request, "0005", null, null, 0, TYPE_PLAT, null);
    }

    @RequestMapping(value = "savePromotionCasheQuivalent.json", name = "增加代金营卷")
    @ResponseBody
    public HtmlJsonReBean savePromotionCasheQuivalent(HttpServletRequest request,String paramStr) {
        return savePromotionPlus(request,paramStr, null, null, "0003", TYPE_PLAT);
    }
    @RequestMapping(value = "queryPromotionPageCasheQuivalent.json", name = "查询代金卷分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageCasheQuivalent(HttpServletRequest request){
        return  promotionPage(request, "0003", null, null, 0, TYPE_PLAT, null);
    }
    /**
     * In this pair and several below, the list endpoint comes before the save endpoint. The code,
     * "0008" here, is still the same on both.
     */
    @RequestMapping(value = "queryPromotionPageGroup.json", name = "查询团购服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageGroup(HttpServletRequest request){
        return  promotionPage(request, "0008", null, null, 0,TYPE_PLAT, null);
    }
    @RequestMapping(value = "savePromotionGroup.json", name = "增加团购")
    @ResponseBody
    public HtmlJsonReBean savePromotionGroup(HttpServletRequest request,String paramStr) {
        return savePromotionPlus(request,paramStr, null, null, "0008", TYPE_PLAT);
    }

    /**
     * Two separate seckill families exist: "0007" here, and "0015" under the
     * queryPromotionJSeckill and savePromotionJSeckill URLs. Keep each save paired with its own
     * list code.
     */
    @RequestMapping(value = "queryPromotionPageSeckill.json", name = "查询秒杀服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageSeckill(HttpServletRequest request){
        return  promotionPage(request, "0007", null, null, 0,TYPE_PLAT, null);
    }
    @RequestMapping(value = "savePromotionSeckill.json", name = "增加秒杀")
    @ResponseBody
    public HtmlJsonReBean savePromotionSeckill(HttpServletRequest request,String paramStr) {
        return savePromotionPlus(request,paramStr, null, null, "0007", TYPE_PLAT);
    }
    @RequestMapping(value = "queryPromotionPageInfos.json", name = "查询买N赠X服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageInfos(HttpServletRequest request){
        return  promotionPage(request, "0012", null, null, 0,TYPE_PLAT, null);
    }
    @RequestMapping(value = "savePromotionInfos.json", name = "增加买N赠X")
    @ResponseBody
    public HtmlJsonReBean savePromotionInfos(HttpServletRequest request,String paramStr) {
        return savePromotionPlus(request,paramStr, null, null, "0012", TYPE_PLAT);
    }

    @RequestMapping(value = "queryPromotionJSeckill.json", name = "查询秒杀分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionJSeckill(HttpServletRequest request){
        return  promotionPage(request, "0015", null, null, 0,TYPE_PLAT, null);
    }
    @RequestMapping(value = "savePromotionJSeckill.json", name = "增加秒杀")
    @ResponseBody
    public HtmlJsonReBean savePromotionJSeckill(HttpServletRequest request,String paramStr) {
        return savePromotionPlus(request,paramStr, null, null, "0015", TYPE_PLAT);
    }

    @RequestMapping(value = "queryPromotionOpenActivityXy.json", name = "查询X元Y件服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionOpenActivityXy(HttpServletRequest request){
        return  promotionPage(request, "0014", null, null, 0,TYPE_PLAT, null);
    }
    @RequestMapping(value = "savePromotionOpenActivityXy.json", name = "增加X元Y件")
    @ResponseBody
    public HtmlJsonReBean savePromotionOpenActivityXy(HttpServletRequest request,String paramStr) {
        return savePromotionPlus(request,paramStr, null, null, "0014", TYPE_PLAT);
    }

    @RequestMapping(value = "queryPromotionNpartsYfold.json", name = "查询N件Y折/元服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionNpartsYfold(HttpServletRequest request){
        return  promotionPage(request, "0013", null, null, 0,TYPE_PLAT, null);
    }
    @RequestMapping(value = "savePromotionOpenNpartsYfold.json", name = "增加N件Y折/元")
    @ResponseBody
    public HtmlJsonReBean savePromotionOpenNpartsYfold(HttpServletRequest request,String paramStr) {
        return savePromotionPlus(request,paramStr, null, null, "0013", TYPE_PLAT);
    }

    @RequestMapping(value = "queryPromotionPageAssemble.json", name = "查询拼团母服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageAssemble(HttpServletRequest request){
        // Both assemble list endpoints share code "0011" and differ only in the third argument:
        // "0" for the parent list and "1" for the child list, as the endpoint names state.
        // savePromotionAssembles and savePromotionAssembleSh both save under "0011".
        return  promotionPage(request, "0011", "0", null, 0,TYPE_PLAT, null);
    }
    @RequestMapping(value = "queryPromotionPageAssembles.json", name = "查询拼团子服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageAssembles(HttpServletRequest request){
        return  promotionPage(request, "0011", "1", null, 0,TYPE_PLAT, null);
    }
    @RequestMapping(value = "savePromotionAssembles.json", name = "增加拼团")
    @ResponseBody
    public HtmlJsonReBean savePromotionAssembles(HttpServletRequest request,String paramStr) {
        return savePromotionPlus(request,paramStr, null, null, "0011", TYPE_PLAT);
    }
    @RequestMapping(value = "queryPromotionPageFree.json", name = "查询包邮服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFree(HttpServletRequest request){
        return  promotionPage(request, "0009", null, null, 0,TYPE_PLAT, null);
    }
    @RequestMapping(value = "savePromotionFree.json", name = "增加包邮")
    @ResponseBody
    public HtmlJsonReBean savePromotionFree(HttpServletRequest request,String paramStr) {
        return savePromotionPlus(request,paramStr, null, null, "0009", TYPE_PLAT);
    }
    @RequestMapping(value = "queryPromotionPageCode.json", name = "查询优惠码服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageCode(HttpServletRequest request){
        return  promotionPage(request, "0010", null, null, 0,TYPE_PLAT, null);
    }
    @RequestMapping(value = "savePromotionCode.json", name = "增加优惠码")
    @ResponseBody
    public HtmlJsonReBean savePromotionCode(HttpServletRequest request,String paramStr) {
        return savePromotionPlus(request,paramStr, null, null, "0010", TYPE_PLAT);
    }

    @RequestMapping(value = "sendPromotionById.json", name = "营销商品重推")
    @ResponseBody
    public HtmlJsonReBean sendPromotionById(Integer promotionId) {
        // Both re-push endpoints take only the promotion id and delegate to inherited senders; the
        // second pushes the removal of goods, as its label says.
        return sendPromotion(promotionId);
    }

    @RequestMapping(value = "sendPromotionDeleteGsById.json", name = "营销删除商品推送")
    @ResponseBody
    public HtmlJsonReBean sendPromotionDeleteGsById(Integer promotionId) {
        return sendPromotionDeleteGoods(promotionId);
    }


    /**
     * 用户优惠卷领用分页列表
     */
    @RequestMapping(value = "queryUsercouponPage.json", name = "查询满减优惠券领用分页列表")
    @ResponseBody
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponPage(HttpServletRequest request) {
        // Coupon-claim lists reuse the type codes of the matching coupon save endpoints: "0004"
        // here, then "0005" and "0003" below.
        return queryUsercouponPagePlus(request, "0004", TYPE_PLAT, null);
    }

    @RequestMapping(value = "queryUsercouponPageDiscount.json", name = "查询折扣优惠券领用分页列表")
    @ResponseBody
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponPageDiscount(HttpServletRequest request) {
        return queryUsercouponPagePlus(request, "0005", TYPE_PLAT, null);
    }

    @RequestMapping(value = "queryUsercouponPageCasheQuivalent.json", name = "查询代金优惠券领用分页列表")
    @ResponseBody
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponPageCasheQuivalent(HttpServletRequest request) {
        return queryUsercouponPagePlus(request, "0003", TYPE_PLAT, null);
    }

    /**
     * 营销服务终止,删除
     */
    @RequestMapping(value = "promotionStateStop.json", name = "营销服务停止")
    @ResponseBody
    public HtmlJsonReBean promotionStateStop(HttpServletRequest request, String promotionId, Integer oldDataState)  {
        UserSession userSession=getUserSession(request);
        // Differs from updatePromotionStateStop by also forwarding the caller's expected old
        // state, and it routes to a helper that both stops and deletes.
        return promotionStateStopAndDelete(userSession,promotionId,oldDataState);
    }
    /**
     * 营销服务分页列表
     *
     * @return SupQueryResult
     */
    @RequestMapping(value = "queryPromotionPage.json", name = "查询平台查询所有门店营销分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPage(HttpServletRequest request) {
        // Goes through getpromotionPageForStore and passes no type code, unlike the per-type list
        // endpoints around it.
        return getpromotionPageForStore(request, null, null, null, 0,TYPE_PLAT);
    }

    /**
     * 修改营销范围
     */
    @RequestMapping(value = "updateDelPromotionRangelist.json", name = "修改营销范围")
    @ResponseBody
    public HtmlJsonReBean updateDelPromotionRangelist(HttpServletRequest request,String paramStr) {
        // Forwards the raw JSON string to the inherited range update; no parsing or validation
        // happens here.
        return updatePromotionRangelist(request, paramStr);
    }

    @RequestMapping(value = "saveCourtesyOfRegistration.json", name = "增加注册有礼活动")
    @ResponseBody
    public HtmlJsonReBean saveCourtesyOfRegistration(HttpServletRequest request,String paramStr) {
        // The courtesy activities follow the same pairing rule. Codes "0017", "0018", "0019" and
        // "0021" are each passed identically to their save and their list endpoint.
        return savePromotionPlus(request, paramStr, null, null, "0017", TYPE_PLAT);
    }
    @RequestMapping(value = "queryCourtesyOfRegistrationPage.json", name = "查询注册有礼活动分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryCourtesyOfRegistrationPage(HttpServletRequest request){
        return  promotionPage(request, "0017", null, null, 0,TYPE_PLAT, null);
    }

    @RequestMapping(value = "saveOrderCourtesy.json", name = "增加下单有礼活动")
    @ResponseBody
    public HtmlJsonReBean saveOrderCourtesy(HttpServletRequest request,String paramStr) {
        return savePromotionPlus(request, paramStr, null, null, "0018", TYPE_PLAT);
    }
    @RequestMapping(value = "queryOrderCourtesyPage.json", name = "查询下单有礼分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryOrderCourtesyPage(HttpServletRequest request){
        return  promotionPage(request, "0018", null, null, 0, TYPE_PLAT, null);
    }

    @RequestMapping(value = "saveBirthdayCourtesy.json", name = "增加生日有礼活动")
    @ResponseBody
    public HtmlJsonReBean saveBirthdayCourtesy(HttpServletRequest request,String paramStr) {
        return savePromotionPlus(request, paramStr, null, null, "0019", TYPE_PLAT);
    }
    @RequestMapping(value = "queryBirthdayCourtesyPage.json", name = "查询生日有礼分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryBirthdayCourtesyPage(HttpServletRequest request){
        return  promotionPage(request, "0019", null, null, 0,TYPE_PLAT, null);
    }

    @RequestMapping(value = "saveRedEnvelopesCourtesy.json", name = "新增红包有礼活动")
    @ResponseBody
    public HtmlJsonReBean saveRedEnvelopesCourtesy(HttpServletRequest request,String paramStr) {
        return savePromotionPlus(request, paramStr, null, null, "0021", TYPE_PLAT);
    }

    @RequestMapping(value = "queryRedEnvelopesCourtesy.json", name = "查询红包有礼分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryRedEnvelopesCourtesy(HttpServletRequest request){
        return  promotionPage(request, "0021", null, null, 0,TYPE_PLAT, null);
    }

    /**
     * 用户优惠卷领用分页列表
     */
    @RequestMapping(value = "queryUsercouponAllPage.json", name = "查询卷领用分页列表")
    @ResponseBody
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponAllPage(HttpServletRequest request) {
        // Passes null in the type position, unlike the three coupon lists above, which each pin
        // one code.
        return queryUsercouponPagePlus(request, null, TYPE_PLAT, null);
    }



    @RequestMapping(value = "queryPromotionBargainPrice.json", name = "查询特价分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionBargainPrice(HttpServletRequest request){
        // The only pair here that passes TYPE_BUS instead of TYPE_PLAT, on both the list and the
        // save side, under code "0022".
        return  promotionPage(request, "0022", null, null, 0,TYPE_BUS, null);
    }
    @RequestMapping(value = "savePromotionBargainPrice.json", name = "增加特价")
    @ResponseBody
    public HtmlJsonReBean savePromotionBargainPrice(HttpServletRequest request,String paramStr) {
        return savePromotionPlus(request,paramStr, null, null, "0022", TYPE_BUS);
    }

    @RequestMapping(value = "savePromotionAssembleSh.json", name = "增加拼团(设置分销比例)")
    @ResponseBody
    public HtmlJsonReBean savePromotionAssembleSh(HttpServletRequest request,String paramStr) {
        // A blank body ends the request before any lookup, so no rate records are written.
        if (StringUtils.isBlank(paramStr)){
            logger.error(CODE + ".savePromotionAssembleSh.paramStr.null", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "paramStr is null");
        }
        // The parsed object is used only to build rate records. savePromotionPlus below still
        // receives the original paramStr, so the tenant code set on promotionDomain here does not
        // reach the promotion save through this object.
        PmPromotionDomain promotionDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);
        if (null == promotionDomain){
            logger.error(CODE + ".savePromotionAssembleSh.promotionDomain.null", "promotionDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "promotionDomain is null");
        }
        // makeShShsettlRatecon copies each record's tenant from promotionDomain, so this must run
        // before that call.
        promotionDomain.setTenantCode(getTenantCode(request));
        List<ShShsettlRateconDomain> shShsettlRateconDomainList = new ArrayList<>();
        Map<String ,Object> param = new HashMap<String, Object>();
        param.put("tenantCode",getTenantCode(request));
        // Limits the settlement lookup to the tenant's setups of type "2".
        param.put("shsettlType","2");
        SupQueryResult<ShShsettlReDomain> shShsettlReDomainSupQueryResult = shShsettlService.queryShsettlPage(param);
        if( null != shShsettlReDomainSupQueryResult && !ListUtil.isEmpty(shShsettlReDomainSupQueryResult.getList())){
            // Only the first row of the page is used; if several setups match, the others get no
            // rate records.
            String shsettlCode = shShsettlReDomainSupQueryResult.getList().get(0).getShsettlCode();
            makeShShsettlRatecon(shShsettlRateconDomainList,promotionDomain,shsettlCode);
            // The batch save runs before the promotion save, and the response returned is the
            // promotion save's; the batch result is not part of it.
            shShsettlRateconService.saveShsettlRateconBatch(shShsettlRateconDomainList);
            return savePromotionPlus(request,paramStr, null, null, "0011", TYPE_PLAT);
        }else{
            // Without a matching setup, neither rate records nor the promotion are saved, and the
            // caller gets the error message.
            logger.error(CODE + ".savePromotionAssembleSh.ShsettlList", "ShsettlList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "分销设置不存在");
        }

    }

    /**
     * Appends one rate record per range entry of the promotion to the caller's list and returns
     * nothing; a null promotion leaves the list untouched. Each record ties the range's SKU code
     * to the settlement code with the rate taken from discountAmount4. For example, a range with
     * rangeCode "S1" and discountAmount4 0.05 yields a "skuNo" record with opcode and opremark
     * "S1" and rate 0.05.
     */
    void makeShShsettlRatecon(List<ShShsettlRateconDomain> shShsettlRateconDomainList,PmPromotionDomain promotionDomain ,String shsettlCode){
        if (null == promotionDomain){
            return;
        }
        for (PmPromotionRangelistDomain pmPromotionRangelistDomain : promotionDomain.getPmPromotionRangeList()){
            ShShsettlRateconDomain shShsettlRateconDomain = new ShShsettlRateconDomain();
            shShsettlRateconDomain.setShsettlCode(shsettlCode);
            // The type "skuNo" and sort "group" are the same for every record, while opcode and
            // opremark both carry the range code.
            shShsettlRateconDomain.setShsettlRateconType("skuNo");
            shShsettlRateconDomain.setShsettlRate(pmPromotionRangelistDomain.getDiscountAmount4());
            shShsettlRateconDomain.setShsettlRateconOpcode(pmPromotionRangelistDomain.getRangeCode());
            shShsettlRateconDomain.setShsettlRateconOpname(pmPromotionRangelistDomain.getPprlOpname());
            shShsettlRateconDomain.setShsettlRateconOpurl(pmPromotionRangelistDomain.getPprlOpurl());
            shShsettlRateconDomain.setShsettlRateconOpremark(pmPromotionRangelistDomain.getRangeCode());
            shShsettlRateconDomain.setShsettlRateconSort("group");
            shShsettlRateconDomain.setTenantCode(promotionDomain.getTenantCode());
            shShsettlRateconDomainList.add(shShsettlRateconDomain);
        }
    }

    @RequestMapping(value = "savePromotionFullSubStr.json", name = "增加满减活动")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullSubStr(HttpServletRequest request,String paramStr) {
        // The ...Str save endpoints reuse the codes of their plain counterparts ("0002", "0001",
        // "0003", "0021") but go through savePromotionPlusStr instead.
        return savePromotionPlusStr(request,paramStr, null, null, "0002", TYPE_PLAT);
    }

    @RequestMapping(value = "savePromotionFullGiftStr.json", name = "增加满赠活动")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullGiftStr(HttpServletRequest request,String paramStr) {
        return savePromotionPlusStr(request,paramStr, null, null, "0001", TYPE_PLAT);
    }

    @RequestMapping(value = "savePromotionCasheQuivalentStr.json", name = "增加代金营卷")
    @ResponseBody
    public HtmlJsonReBean savePromotionCasheQuivalentStr(HttpServletRequest request,String paramStr) {
        return savePromotionPlusStr(request,paramStr, null, null, "0003", TYPE_PLAT);
    }

    @RequestMapping(value = "updatePromotionStr.json", name = "更新营销(通用)")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStr(HttpServletRequest request, String paramStr)   {
        return updatePromotionPlusStr( request,paramStr, TYPE_PLAT);
    }

    @RequestMapping(value = "saveRedEnvelopesCourtesyStr.json", name = "增加红包有礼活动")
    @ResponseBody
    public HtmlJsonReBean saveRedEnvelopesCourtesyStr(HttpServletRequest request,String paramStr) {
        return savePromotionPlusStr(request, paramStr, null, null, "0021", TYPE_PLAT);
    }

    @RequestMapping(value = "queryPromotionPageFullGiftStr.json", name = "查询满赠活动分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFullGiftStr(HttpServletRequest request){
        // Same arguments as queryPromotionPageFullGift, exposed under a second URL.
        return  promotionPage(request, "0001", null, null, 0, TYPE_PLAT, null);
    }
    @RequestMapping(value = "queryRedEnvelopesCourtesyPageStr.json", name = "查询红包有礼分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryRedEnvelopesCourtesyPageStr(HttpServletRequest request){
        // This extra map passes a file name and a template key into promotionPage.
        // queryRedEnvelopesCourtesy lists the same code with null in that position.
        Map<String, Object> map = new HashMap<>();
        map.put("fileName","红包订单列表");
        map.put("excelTemplate","promotionEnvelope");
        return  promotionPage(request, "0021", null, null, 0,TYPE_PLAT, map);
    }

    @RequestMapping(value = "queryPromotionPageForC.json", name = "C端查询秒杀或拼团服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageForC(HttpServletRequest request){
        // pbCode is read from the map assembled from the request, while the page query below gets
        // null for its type and filter arguments, so the two read the request independently.
        Map<String,Object> param =assemMapParam(request);
        // Calls the inherited seven-argument overload, passing the request on, so this method's
        // own name is reused for the base query.
        SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQueryResult = queryPromotionPageForC(request,  null, null, null, 0, null, null);
        logger.error("queryPromotionPageForC.param===" + param.get("pbCode") + "=====",param.toString()+ "============结果" + JsonUtil.buildNormalBinder().toJson(pmPromotionReDomainSupQueryResult));
        // Only pages requested with pbCode "0002", "0022" or "0024" get their SKU lists rebuilt,
        // and both branches make the same call. Any other code, for example "0011", returns the
        // page exactly as queried.
        if ("0002".equals(param.get("pbCode"))){
            getPmPromotionReDomainList(request, pmPromotionReDomainSupQueryResult);
        }else if ("0022".equals(param.get("pbCode")) || "0024".equals(param.get("pbCode"))){
            logger.error("queryPromotionPageForC.map========+++++++++++");
            getPmPromotionReDomainList(request, pmPromotionReDomainSupQueryResult);
        }

        return pmPromotionReDomainSupQueryResult;
    }

    /**
     * For each promotion on the page, replaces its rsSkuReDomainList with the SKUs of its range
     * entries. Each SKU is looked up in the member's channel and overlaid with the range's
     * quantity and price. The result is modified in place and nothing is returned.
     */
    private void getPmPromotionReDomainList(HttpServletRequest request, SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQueryResult) {
        String channelCode = null;
        RsSkuReDomain rsSkuDomain = null;
        UserSession userSession = getUserSession(request);
        // The channel comes from the session user's pcode. If none is found, channelCode stays
        // null and is still put into the SKU query map.
        DisChannelDomain disChannel = getChannelByMemRe(userSession.getUserPcode(), request);
        if (null != disChannel){
            channelCode = disChannel.getChannelCode();
        }
        // An empty page list leaves every promotion untouched.
        if (ListUtil.isNotEmpty(pmPromotionReDomainSupQueryResult.getList())){
            for (PmPromotionReDomain pmPromotionReDomain : pmPromotionReDomainSupQueryResult.getList()){
                // A fresh list is made per promotion and assigned even when the promotion has no
                // ranges, so such a promotion ends with an empty SKU list instead of its previous
                // value.
                List<RsSkuReDomain> rsSkuReDomainList = new ArrayList<>();
                List<PmPromotionRangelistDomain> pmPromotionRangeList = pmPromotionReDomain.getPmPromotionRangeList();
                if (ListUtil.isNotEmpty(pmPromotionRangeList)) {
                    // One map per promotion; only skuNo changes between range entries, so all
                    // lookups of that promotion share tenant and channel.
                    Map<String, Object> map = new HashMap<>();
                    map.put("tenantCode",pmPromotionReDomain.getTenantCode());
                    map.put("channelCode", channelCode);
                    for (PmPromotionRangelistDomain pmPromotionRangelistDomain : pmPromotionRangeList){
                        // a SKU not found for this range must not reuse the previous one
                        rsSkuDomain = null;
                        map.put("skuNo", pmPromotionRangelistDomain.getRangeCode());
                        logger.error("queryPromotionPageForC.map========" ,map.toString());
                        SupQueryResult<RsSkuReDomain> skuOnePage = rsSkuServiceRepository.querySkuOnePage(map);
                        logger.error("queryPromotionPageForC.map========" , JsonUtil.buildNonDefaultBinder().toJson(skuOnePage));
                        // Only the first SKU of the page is taken. A range with no match adds
                        // nothing, so the SKU list can be shorter than the range list.
                        if (skuOnePage != null && ListUtil.isNotEmpty(skuOnePage.getList())){
                            rsSkuDomain = skuOnePage.getList().get(0);
                        }
                        if (null != rsSkuDomain){
                            // The range's discountAmount is truncated to an int and written to
                            // five quantity fields; for example, 3.7 gives 3 in each and 0.4 gives
                            // 0.
                            rsSkuDomain.setGoodsNum(new BigDecimal(pmPromotionRangelistDomain.getDiscountAmount().intValue()));
                            // A truncated amount of zero also sets the SKU's saleChannel to "9".
                            if (pmPromotionRangelistDomain.getDiscountAmount().intValue() == 0){
                                rsSkuDomain.setSaleChannel("9");
                            }
                            rsSkuDomain.setGoodsWeight(new BigDecimal(pmPromotionRangelistDomain.getDiscountAmount().intValue()));
                            rsSkuDomain.setGoodsSupplynum(new BigDecimal(pmPromotionRangelistDomain.getDiscountAmount().intValue()));
                            rsSkuDomain.setGoodsAhnum(new BigDecimal(pmPromotionRangelistDomain.getDiscountAmount().intValue()));
                            rsSkuDomain.setGoodsSupplyweight(new BigDecimal(pmPromotionRangelistDomain.getDiscountAmount().intValue()));
                            // Order matters: the SKU's current price is first copied to
                            // pricesetMakeprice, then pricesetNprice is replaced by the range's
                            // discountAmount1. For example, a SKU at 100 with discountAmount1 80
                            // ends with makeprice 100 and nprice 80; swapping the two lines would
                            // put 80 in both.
                            rsSkuDomain.setPricesetMakeprice(rsSkuDomain.getPricesetNprice());
                            rsSkuDomain.setPricesetNprice(pmPromotionRangelistDomain.getDiscountAmount1());
                            rsSkuReDomainList.add(rsSkuDomain);
                        }
                    }
                }
                // Runs for every promotion on the page, including those whose range list is empty.
                pmPromotionReDomain.setRsSkuReDomainList(rsSkuReDomainList);
            }
        }


    }
}
