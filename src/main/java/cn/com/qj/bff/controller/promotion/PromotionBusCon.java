/*
 * Serves the operations-side promotion HTTP endpoints under /web/pm/promotionbus, each a thin
 * wrapper that forwards its inputs to a helper inherited from PromotionSupCon and returns that
 * helper's result as the response body. Most endpoints come in save/list pairs that hard-code the
 * same four-digit promotion type literal, which goes to savePromotionPlus on the save side and
 * promotionPage on the list side, along with a scope constant such as TYPE_BUS, TYPE_USER or
 * TYPE_PLAT. Endpoints that change a promotion's state first resolve a UserSession from the
 * request and pass it to the inherited routine. The class declares no instance fields, so any
 * state it relies on lives in the superclass.
 */
package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.tm.TmProappEnvReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 运营营销服务 接口服务
 */
 
@Controller
@RequestMapping(value = "/web/pm/promotionbus", name = "运营营销服务")
public class PromotionBusCon extends PromotionSupCon {

    /**
     * Static and not final, so an assignment anywhere changes the value seen through every
     * instance of this controller.
     */
    protected static String CODE = "pm.promotionbus.con";
    
    /**
     * The returned text matches the last segment of the class-level path /web/pm/promotionbus.
     */
    @Override
    protected String getContext(){
    	return "promotionbus";
    }
    
    /**
     * Only promotionId is forwarded. Because the type is Integer, Spring binds a missing parameter
     * as null rather than failing.
     */
    @RequestMapping(value = "getPromotion.json", name = "获取营销服务信息(通用)")
    @ResponseBody
    public PmPromotionReDomain getPromotion(HttpServletRequest request,Integer promotionId) {
    	return getPromotionplus(promotionId);
    }
    /**
     * The request object is forwarded along with the code, unlike getPromotion, which looks up by
     * id alone.
     */
    @RequestMapping(value = "getPromotionByCode.json", name = "获取营销服务信息(通用)")
    @ResponseBody
    public PmPromotionReDomain getPromotionByCode(HttpServletRequest request,String promotionCode) {
    	return getPromotionByCodePro(request, promotionCode);
    }
    /**
     * Maps to its own URL but forwards exactly the same arguments to getPromotionByCodePro as
     * getPromotionByCode, so both endpoints return the same result for the same code.
     */
    @RequestMapping(value = "getPromotionByCodeData.json", name = "获取营销服务信息(通用)")
    @ResponseBody
    public PmPromotionReDomain getPromotionByCodeData(HttpServletRequest request,String promotionCode) {
    	return getPromotionByCodePro(request, promotionCode);
    }
    /**
     * The raw paramStr text is passed on as received, together with the fixed TYPE_BUS scope.
     */
    @RequestMapping(value = "updatePromotion.json", name = "更新营销(通用)")
    @ResponseBody
    public HtmlJsonReBean updatePromotion(HttpServletRequest request,String paramStr) {
    	return updatePromotionPlus(request, paramStr, TYPE_BUS);
    }
    
    /**
     * No request parameter is taken, so unlike the state endpoints below no UserSession is
     * resolved. The id stays a String here, whereas getPromotion takes an Integer id.
     */
    @RequestMapping(value = "deletePromotion.json", name = "删除营销(通用)")
    @ResponseBody
    public HtmlJsonReBean deletePromotion(String promotionId) {
    	return deletePromotionPlus(promotionId);
    }
    
    /**
     * dataState and oldDataState are wrapper Integers, so either one arrives as null when its
     * request parameter is omitted. Both are passed on unchanged.
     */
    @RequestMapping(value = "updatePromotionState.json", name = "更新营销服务状态")
    @ResponseBody
    public HtmlJsonReBean updatePromotionState(
    		HttpServletRequest request,
    		String promotionId,
    		Integer dataState,
    		Integer oldDataState
    ) { 
    	// The session must be looked up before delegation because updatePromotionStatePro takes a
    	// UserSession, not the request.
    	UserSession  userSession = getUserSession(request);
    	return updatePromotionStatePro(userSession , promotionId, dataState, oldDataState);
    	
    	
    }
    
    /**
     * Stop and start share one shape: resolve the session, then forward it with the id. They
     * differ only in the helper called, promotionStateStop here and promotionStateStart below.
     */
    @RequestMapping(value = "updatePromotionStateStop.json", name = "营销服务终止")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateStop(
    		HttpServletRequest request,
    		String promotionId
    ) { 
    	UserSession  userSession = getUserSession(request);
    	return promotionStateStop(userSession , promotionId);
    }
    
    @RequestMapping(value = "updatePromotionStateStart.json", name = "营销服务开始")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateStart(
    		HttpServletRequest request,
    		String promotionId
    ) { 
    	UserSession  userSession = getUserSession(request);
    	return promotionStateStart(userSession , promotionId);
    }

    
    /**
     * Each save endpoint fixes its type code as a literal. The third argument is null here, while
     * ten other save endpoints pass the literal "channelCode" in that slot.
     */
    @RequestMapping(value = "savePromotionFullSub.json", name = "增加满减活动")
	@ResponseBody
    public HtmlJsonReBean savePromotionFullSub(HttpServletRequest request,String paramStr){
		// Example: a POST to savePromotionFullSub.json with paramStr reaches savePromotionPlus as
		// (request, paramStr, null, null, "0002", TYPE_BUS).
		return savePromotionPlus(request,paramStr,null,null,"0002", TYPE_BUS);
	}
	
	/**
	 * Listing counterpart of savePromotionFullSub, sharing the literal "0002". Changing one code
	 * without the other breaks the pairing between save and list.
	 */
	@RequestMapping(value = "queryPromotionPageFullSub.json", name = "查询满减活动分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFullSub(HttpServletRequest request) {
		// The second, third, fourth and last arguments are null in this group of list calls. Only
		// the code and the TYPE_BUS scope vary.
		return promotionPage(request,"0002",null,null,null,TYPE_BUS, null);
    }


    /**
     * From here through savePromotionCode, the save endpoints pass "channelCode" as the third
     * argument. Each is paired with a list endpoint that uses the same code.
     */
    @RequestMapping(value = "savePromotionFullGift.json", name = "增加满赠活动")
	@ResponseBody
    public HtmlJsonReBean savePromotionFullGift(HttpServletRequest request,String paramStr){
		return savePromotionPlus(request,paramStr,"channelCode",null,"0001", TYPE_BUS);
	}
	
	@RequestMapping(value = "queryPromotionPageFullGift.json", name = "查询满赠活动分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFullGift(HttpServletRequest request) {
		return promotionPage(request,"0001",null,null,null,TYPE_BUS, null);
    }

    @RequestMapping(value = "savePromotionFullDiscount.json", name = "增加满折活动")
	@ResponseBody
    public HtmlJsonReBean savePromotionFullDiscount(HttpServletRequest request,String paramStr){
		return savePromotionPlus(request,paramStr,"channelCode",null,"0006", TYPE_BUS);
	}
	
	@RequestMapping(value = "queryPromotionPageFullDiscount.json", name = "查询满折活动分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFulldiscount(HttpServletRequest request) {
		return promotionPage(request,"0006",null,null,null,TYPE_BUS, null);
    }


	/**
	 * The "0004", "0005" and "0003" codes used by this and the next two save endpoints are the
	 * same literals later passed to queryUsercouponPagePlus for the coupon-claim listings.
	 */
	@RequestMapping(value = "savePromotionFullSubRoll.json", name = "增加满减卷")
	@ResponseBody
    public HtmlJsonReBean savePromotionFullSubRoll(HttpServletRequest request,String paramStr){
		return savePromotionPlus(request,paramStr,"channelCode",null,"0004", TYPE_BUS);
	}
	
	@RequestMapping(value = "queryPromotionPageFullSubRoll.json", name = "查询满减卷分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFullSubRoll(HttpServletRequest request) {
		return promotionPage(request,"0004",null,null,null,TYPE_BUS, null);
    }
	
	@RequestMapping(value = "savePromotionDiscount.json", name = "增加折扣卷")
	@ResponseBody
    public HtmlJsonReBean savePromotionDiscount(HttpServletRequest request,String paramStr){
		return savePromotionPlus(request,paramStr,"channelCode",null,"0005", TYPE_BUS);
	}
	
	@RequestMapping(value = "queryPromotionPageDiscount.json", name = "查询折扣卷分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageDiscount(HttpServletRequest request) {
		return promotionPage(request,"0005",null,null,null,TYPE_BUS, null);
    }
	
	@RequestMapping(value = "savePromotionCasheQuivalent.json", name = "增加代金营卷")
	@ResponseBody
    public HtmlJsonReBean savePromotionCasheQuivalent(HttpServletRequest request,String paramStr){
		return savePromotionPlus(request,paramStr,"channelCode",null,"0003", TYPE_BUS);
	}
	
	@RequestMapping(value = "queryPromotionPageCasheQuivalent.json", name = "查询代金卷分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageCasheQuivalent(HttpServletRequest request) {
		return promotionPage(request,"0003",null,null,null,TYPE_BUS, null);
    }
	
	/**
	 * The group-buying pair uses "0008", and the seckill pair below uses "0007".
	 */
	@RequestMapping(value = "queryPromotionPageGroup.json", name = "查询团购服务分页列表")
	@ResponseBody
	public SupQueryResult<PmPromotionReDomain> queryPromotionPageGroup(HttpServletRequest request) {
		return promotionPage(request,"0008",null,null,null, TYPE_BUS, null);
	}


	@RequestMapping(value = "savePromotionGroup.json", name = "增加团购")
	@ResponseBody
	public HtmlJsonReBean savePromotionGroup(HttpServletRequest request,String paramStr){
		return savePromotionPlus(request,paramStr,"channelCode",null,"0008", TYPE_BUS);
	}

	@RequestMapping(value = "queryPromotionPageSeckill.json", name = "查询秒杀服务分页列表")
	@ResponseBody
	public SupQueryResult<PmPromotionReDomain> queryPromotionPageSeckill(HttpServletRequest request) {
		return promotionPage(request,"0007",null,null,null, TYPE_BUS, null);
	}



	@RequestMapping(value = "savePromotionSeckill.json", name = "增加秒杀")
	@ResponseBody
	public HtmlJsonReBean savePromotionSeckill(HttpServletRequest request,String paramStr){
		return savePromotionPlus(request,paramStr,"channelCode",null,"0007", TYPE_BUS);
	}

	/**
	 * Both assemble listings use "0011" and differ only in the second argument, "0" here and "1"
	 * in queryPromotionPageAssembles. These are the only list calls with a non-null value in that
	 * position.
	 */
	@RequestMapping(value = "queryPromotionPageAssemble.json", name = "查询拼团母服务分页列表")
	@ResponseBody
	public SupQueryResult<PmPromotionReDomain> queryPromotionPageAssemble(HttpServletRequest request) {
		return promotionPage(request,"0011","0",null,null, TYPE_BUS, null);
	}

	
	@RequestMapping(value = "queryPromotionPageAssembles.json", name = "查询拼团子服务分页列表")
	@ResponseBody
	public SupQueryResult<PmPromotionReDomain> queryPromotionPageAssembles(HttpServletRequest request) {
		return promotionPage(request,"0011","1",null,null, TYPE_BUS, null);
	}

	/**
	 * One save endpoint serves both assemble listings. Whatever separates the "0" and "1" sets is
	 * not chosen here.
	 */
	@RequestMapping(value = "savePromotionAssembles.json", name = "增加拼团")
	@ResponseBody
	public HtmlJsonReBean savePromotionAssembles(HttpServletRequest request,String paramStr){
		return savePromotionPlus(request,paramStr,"channelCode",null,"0011", TYPE_BUS);
	}

	@RequestMapping(value = "queryPromotionPageFree.json", name = "查询包邮服务分页列表")
	@ResponseBody
	public SupQueryResult<PmPromotionReDomain> queryPromotionPageFree(HttpServletRequest request) {
		return promotionPage(request,"0009",null,null,null, TYPE_BUS, null);
	}



	@RequestMapping(value = "savePromotionFree.json", name = "增加包邮")
	@ResponseBody
	public HtmlJsonReBean savePromotionFree(HttpServletRequest request,String paramStr){
		return savePromotionPlus(request,paramStr,"channelCode",null,"0009", TYPE_BUS);
	}
	
	
	@RequestMapping(value = "queryPromotionPageCode.json", name = "查询优惠码服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageCode(HttpServletRequest request) {
		return promotionPage(request,"0010",null,null,null, TYPE_BUS, null);
    }
	
	@RequestMapping(value = "savePromotionCode.json", name = "增加优惠码")
	@ResponseBody
    public HtmlJsonReBean savePromotionCode(HttpServletRequest request,String paramStr){
		return savePromotionPlus(request,paramStr,"channelCode",null,"0010", TYPE_BUS);
	}
	
	
	
	/**
	 * The three SKU listings call querySkuMotherPage identically except for the scope constant
	 * (TYPE_PLAT, TYPE_BUS, TYPE_USER), so one SKU query serves all three callers.
	 */
	@RequestMapping(value = "querySkuPageeForPlat.json", name = "商品SKU列表(分页)(平台)(公用)")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuPageForPlat(HttpServletRequest request){
		return querySkuMotherPage(request, TYPE_PLAT,null);
	}
	
	@RequestMapping(value = "querySkuPageForBus.json", name = "商品SKU列表(分页)(运营)(公用)")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuPageForBus(HttpServletRequest request){
		return querySkuMotherPage(request, TYPE_BUS,null);
	}
	
	@RequestMapping(value = "querySkuPageForUser.json", name = "商品SKU列表(分页)(用户)(公用)")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuPageForUser(HttpServletRequest request){
		return querySkuMotherPage(request, TYPE_USER,null);
	}
	
	/**
	 * From this endpoint on, list calls pass 0 instead of null as the fifth argument, and their
	 * save partners pass null instead of "channelCode" as the third.
	 */
	@RequestMapping(value = "queryPromotionPageInfos.json", name = "查询买N赠X服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageInfos(HttpServletRequest request) {
		return promotionPage(request,"0012",null,null,0, TYPE_BUS, null);
    }
	
    @RequestMapping(value = "savePromotionInfos.json", name = "增加买N赠X")
	@ResponseBody
    public HtmlJsonReBean savePromotionInfos(HttpServletRequest request,String paramStr){
		return savePromotionPlus(request,paramStr,null,null,"0012", TYPE_BUS);
	}
    
    /**
     * Uses "0015", a different literal from the "0007" used by queryPromotionPageSeckill, so the
     * two seckill-named endpoint pairs are not interchangeable.
     */
    @RequestMapping(value = "queryPromotionJSeckill.json", name = "查询秒杀分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionJSeckill(HttpServletRequest request) {
		return promotionPage(request,"0015",null,null,0, TYPE_BUS, null);
    }
	
    @RequestMapping(value = "savePromotionJSeckill.json", name = "增加秒杀")
	@ResponseBody
    public HtmlJsonReBean savePromotionJSeckill(HttpServletRequest request,String paramStr){
		return savePromotionPlus(request,paramStr,null,null,"0015", TYPE_BUS);
	}
    
    /**
     * X-for-Y uses "0014" and N-items-Y-off uses "0013"; each save endpoint must keep the same
     * literal as its list endpoint.
     */
    @RequestMapping(value = "queryPromotionOpenActivityXy.json", name = "查询X元Y件服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionOpenActivityXy(HttpServletRequest request) {
		return promotionPage(request,"0014",null,null,0, TYPE_BUS, null);
    }
	
    @RequestMapping(value = "savePromotionOpenActivityXy.json", name = "增加X元Y件")
	@ResponseBody
    public HtmlJsonReBean savePromotionOpenActivityXy(HttpServletRequest request,String paramStr){
		return savePromotionPlus(request,paramStr,null,null,"0014", TYPE_BUS);
	}
    
    @RequestMapping(value = "queryPromotionNpartsYfold.json", name = "查询N件Y折/元服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionNpartsYfold(HttpServletRequest request) {
		return promotionPage(request,"0013",null,null,0, TYPE_BUS, null);
    }
	
    @RequestMapping(value = "savePromotionOpenNpartsYfold.json", name = "增加N件Y折/元")
	@ResponseBody
    public HtmlJsonReBean savePromotionOpenNpartsYfold(HttpServletRequest request,String paramStr){
		return savePromotionPlus(request,paramStr,null,null,"0013", TYPE_BUS);
	}
    
    /**
     * The call below resolves to the inherited three-argument overload by argument count, not to
     * this one-argument method, so it does not recurse.
     */
    @RequestMapping(value = "queryProappEnvPageForBus.json", name = "查询当前租户产品分页列表(运营)(公用)")
    @ResponseBody
    public SupQueryResult<TmProappEnvReDomain> queryProappEnvPageUser(HttpServletRequest request) {
    	return queryProappEnvPageUser(request,TYPE_BUS,null);
    }
    
    /**
     * Coupon-claim listings go through queryUsercouponPagePlus rather than promotionPage. Example:
     * "0004" here matches savePromotionFullSubRoll, "0005" the discount coupon and "0003" the cash
     * coupon.
     */
    @RequestMapping(value = "queryUsercouponPage.json", name = "查询满减优惠券领用分页列表")
    @ResponseBody
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponPage(HttpServletRequest request) {
		return queryUsercouponPagePlus(request,"0004", TYPE_BUS , null);
    }
    @RequestMapping(value = "queryUsercouponPageDiscount.json", name = "查询折扣优惠券领用分页列表")
    @ResponseBody
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponPageDiscount(HttpServletRequest request) {
		return queryUsercouponPagePlus(request,"0005", TYPE_BUS , null);
    }
    @RequestMapping(value = "queryUsercouponPageCasheQuivalent.json", name = "查询代金优惠券领用分页列表")
    @ResponseBody
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponPageCasheQuivalent(HttpServletRequest request) {
		return queryUsercouponPagePlus(request,"0003", TYPE_BUS , null);
    }
    
    
    /**
     * The only endpoint routed through getpromotionPageForStore. It supplies no type code, passes
     * the integer 1, and uses TYPE_PLAT instead of TYPE_BUS.
     */
    @RequestMapping(value = "queryPromotionPage.json", name = "查询平台查询所有门店营销分页列表")
	@ResponseBody
	public SupQueryResult<PmPromotionReDomain> queryPromotionPage(HttpServletRequest request) {
    	return getpromotionPageForStore(request, null, null, null, 1, TYPE_PLAT);
	}
    
    /**
     * Forwards only the request and the raw paramStr. No type code or scope constant is supplied,
     * so updatePromotionRangelist works from those two values alone.
     */
    @RequestMapping(value = "updateDelPromotionRangelist.json", name = "修改营销范围")
	@ResponseBody
    public HtmlJsonReBean updateDelPromotionRangelist(HttpServletRequest request,String paramStr){
		return updatePromotionRangelist(request,paramStr);
	}
    
    /**
     * The registration, order and birthday pairs use codes "0017", "0018" and "0019", with
     * TYPE_USER on both the save and the list side.
     */
    @RequestMapping(value = "saveCourtesyOfRegistration.json", name = "增加注册有礼活动")
	@ResponseBody
    public HtmlJsonReBean saveCourtesyOfRegistration(HttpServletRequest request,String paramStr){
		return savePromotionPlus(request,paramStr,null,null,"0017", TYPE_USER);
	}
    
    @RequestMapping(value = "queryCourtesyOfRegistrationPage.json", name = "查询注册有礼活动分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryCourtesyOfRegistrationPage(HttpServletRequest request) {
		return promotionPage(request,"0017",null,null,0, TYPE_USER, null);
    }
    
    @RequestMapping(value = "saveOrderCourtesy.json", name = "增加下单有礼活动")
	@ResponseBody
    public HtmlJsonReBean saveOrderCourtesy(HttpServletRequest request,String paramStr){
		return savePromotionPlus(request,paramStr,null,null,"0018", TYPE_USER);
	}
    
    @RequestMapping(value = "queryOrderCourtesyPage.json", name = "查询下单有礼分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryOrderCourtesyPage(HttpServletRequest request) {
		return promotionPage(request,"0018",null,null,0, TYPE_USER, null);
    }
    
    @RequestMapping(value = "saveBirthdayCourtesy.json", name = "增加生日有礼活动")
	@ResponseBody
    public HtmlJsonReBean saveBirthdayCourtesy(HttpServletRequest request,String paramStr){
		return savePromotionPlus(request,paramStr,null,null,"0019", TYPE_USER);
	}
    
    @RequestMapping(value = "queryBirthdayCourtesyPage.json", name = "查询生日有礼分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryBirthdayCourtesyPage(HttpServletRequest request) {
		return promotionPage(request,"0019",null,null,0, TYPE_USER, null);
    }
    
    /**
     * The red-envelope pair shares code "0021" between its save and list endpoints.
     */
    @RequestMapping(value = "saveRedEnvelopesCourtesy.json", name = "新增红包有礼活动")
	@ResponseBody
    public HtmlJsonReBean saveRedEnvelopesCourtesy(HttpServletRequest request,String paramStr){
		return savePromotionPlus(request,paramStr,null,null,"0021", TYPE_BUS);
	}
    
    @RequestMapping(value = "queryRedEnvelopesCourtesy.json", name = "查询红包有礼分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryRedEnvelopesCourtesy(HttpServletRequest request) {
		return promotionPage(request,"0021",null,null,0, TYPE_USER, null);
    }
    
    
    /**
     * Passes null where the other coupon-claim listings pass a type code. What a null code selects
     * is decided inside queryUsercouponPagePlus.
     */
    @RequestMapping(value = "queryUsercouponAllPage.json", name = "查询卷领用分页列表")
    @ResponseBody
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponAllPage(HttpServletRequest request) {
		return queryUsercouponPagePlus(request,null, TYPE_BUS , null);
    }
    
    /**
     * The bargain-price pair shares "0022" and uses TYPE_BUS on both sides, following the later
     * pattern of 0 on the list side and null on the save side.
     */
    @RequestMapping(value = "queryPromotionBargainPrice.json", name = "查询特价分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionBargainPrice(HttpServletRequest request) {
		return promotionPage(request,"0022",null,null,0, TYPE_BUS, null);
    }
	
    @RequestMapping(value = "savePromotionBargainPrice.json", name = "增加特价")
	@ResponseBody
    public HtmlJsonReBean savePromotionBargainPrice(HttpServletRequest request,String paramStr){
		return savePromotionPlus(request,paramStr,null,null,"0022", TYPE_BUS);
	}
}
