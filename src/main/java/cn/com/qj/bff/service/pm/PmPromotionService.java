/*
 * Adds promotion-activity management to the inherited engine facade: saving, editing, state
 * changes, deletion, lookups, paging, counting, and cart and coupon checks. Each method is one
 * route-named request through htmlIBaseService. Save, batch save, update, the two state changes,
 * the range-list edit, enable/cancel and delete by id use pm.channelsendBase routes. Every other
 * method here uses a pm.PmPromotion route. The two single-SKU engine queries are overridden so
 * that they use pm.PmPromotion as well. updatePromotionState is the only method that takes data
 * from a UserSession, using it to fill in the reviewer.
 */
package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.pm.PmCheckBean;
import cn.com.qj.bff.domain.pm.PmContractGoodsDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionInDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.domain.pm.SkuBean;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Because this class extends PmPromotionEngineService, an instance also carries every engine
 * method. queryPromotionPmBySku and queryPromotionConBySku still resolve to the overrides here
 * when called through a PmPromotionEngineService reference.
 */
@Repository
public class PmPromotionService extends PmPromotionEngineService{
    /**
     * 新增优惠活动服务
     * @param pmPromotionDomain 促销活动
     */
	public HtmlJsonReBean savePromotion(PmPromotionDomain pmPromotionDomain){
		 // The promotion is sent whole under pmPromotionDomain. updatePromotion,
		 // updatePromotionRangelist and updatePromotionStr use the same key, so only the route
		 // separates these four writes.
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.channelsendBase.sendSavePromotion");
			pmap.putParamToJson("pmPromotionDomain", pmPromotionDomain);
		    return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 商品添加购物车判断是否赠送
	 * @param ocShoppingDomainList
	 * @return
	 */
	public List<OcShoppingDomain> checkPromotionForShoppingGoods(List<OcShoppingDomain> ocShoppingDomainList,
																								PmCheckBean pmCheckBean) {
		// This sends the same two keys as the engine's checkPromotionForShoppingList and reads
		// back the same list type, but goes to the pm.PmPromotion route.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmPromotion.checkPromotionForShoppingGoods");
		pmap.putParamToJson("ocShoppingDomainList", ocShoppingDomainList);
        pmap.putParamToJson("pmCheckBean", pmCheckBean);
        return htmlIBaseService.getForList(pmap, OcShoppingDomain.class);

	}

	public List<OcShoppingDomain> checkPromotionForShopping(OcShoppingDomain ocShoppingDomain,
																									PmCheckBean pmCheckBean) {
		// This is the single-item variant: one OcShoppingDomain goes out under ocShoppingDomain,
		// yet the reply is still read as a list of OcShoppingDomain.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmPromotion.checkPromotionForShopping");
		pmap.putParamToJson("ocShoppingDomain", ocShoppingDomain);
        pmap.putParamToJson("pmCheckBean", pmCheckBean);
		return htmlIBaseService.getForList(pmap, OcShoppingDomain.class);
	}

	/**
     * 批量新增优惠活动服务
     * @param pmPromotionDomainList 促销活动
     */
	public HtmlJsonReBean savePromotionBatch(List<PmPromotionDomain> pmPromotionDomainList){
		 // The whole list is one request, answered by a single HtmlJsonReBean rather than one
		 // reply per promotion.
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.channelsendBase.sendSavePromotionBatch");
			pmap.putParamToJson("pmPromotionDomainList", pmPromotionDomainList);
		    return htmlIBaseService.sendMesReBean(pmap);
	}
	
    /**
     * 修改优惠活动状态服务
     * @param userSession 当前用户，作为审核人
     * @param promotionId 促销活动序列
     * @param dataState 数据状态
     * @param oldDataState 原数据状态
     * @param promotionAuremark 审核备注
     */
	public HtmlJsonReBean updatePromotionState(UserSession userSession,Integer promotionId,Integer dataState,Integer oldDataState,String promotionAuremark){
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.channelsendBase.sendUpdatePromotionState");
			pmap.putParam("promotionId", promotionId);
			pmap.putParam("dataState", dataState);
			pmap.putParam("oldDataState", oldDataState);
			pmap.putParam("promotionAuremark", promotionAuremark);
			// The reviewer code and name come from the session, not from the caller's arguments. A
			// null userSession therefore throws NullPointerException at this line, before any
			// request is sent.
			pmap.putParam("promotionAucode", userSession.getUserCode());
			pmap.putParam("promotionAuname", userSession.getUserName());
		    return htmlIBaseService.sendMesReBean(pmap);
	}
	
    /**
     * 根据编码修改优惠活动状态服务
     * @param promotionCode 促销活动编码
     * @param dataState 数据状态
     * @param oldDataState 原数据状态
     */
	public HtmlJsonReBean updatePromotionStateByCode(String tenantCode,String promotionCode,Integer dataState,Integer oldDataState){
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.channelsendBase.sendUpdatePromotionStateByCode");
			// This by-code state change attaches no reviewer and no remark, unlike
			// updatePromotionState. It sends only the tenant, the code and the state pair.
			pmap.putParam("tenantCode", tenantCode);
			pmap.putParam("promotionCode", promotionCode);
			pmap.putParam("dataState", dataState);
			pmap.putParam("oldDataState", oldDataState);
		    return htmlIBaseService.sendMesReBean(pmap);
	}
	
    /**
     * 更新优惠活动服务
     * @param pmPromotionDomain 促销活动
     */
	public HtmlJsonReBean updatePromotion(PmPromotionDomain pmPromotionDomain){
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.channelsendBase.sendUpdatePromotion");
			pmap.putParamToJson("pmPromotionDomain", pmPromotionDomain);
		    return htmlIBaseService.sendMesReBean(pmap);
	}
	
    /**
     * 删除优惠活动服务
     * @param promotionId 促销活动序列
     */
	public HtmlJsonReBean deletePromotion(Integer promotionId){
		 // This route is pm.channelsendBase.deletePromotion, without the send prefix that the
		 // other channelsendBase routes carry. deletePromotionByCode goes through pm.PmPromotion
		 // instead.
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.channelsendBase.deletePromotion");
			pmap.putParam("promotionId", promotionId);
		    return htmlIBaseService.sendMesReBean(pmap);
	}
	
    /**
     * 分页查询优惠活动
     * @param map 查询参数
     */
	public SupQueryResult<PmPromotionReDomain> queryPromotionPage(Map<String,Object> map){
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.PmPromotion.queryPromotionPage");
			pmap.putParamToJson("map", map);
		   // The result comes back as a SupQueryResult page of PmPromotionReDomain. All filters
		   // ride inside the single map key.
		   return htmlIBaseService.sendReSupObject(pmap, PmPromotionReDomain.class);
	}
	
    /**
     * 根据优惠活动编码获取信息
     * @param promotionCode 促销活动编码
     */
	public PmPromotionReDomain getPromotionByCode(String tenantCode,String promotionCode){
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.PmPromotion.getPromotionByCode");
			pmap.putParam("tenantCode", tenantCode);
			pmap.putParam("promotionCode", promotionCode);
		    return (PmPromotionReDomain) htmlIBaseService.senReObject(pmap, PmPromotionReDomain.class);
	}
	
    /**
     * 根据优惠活动编码删除优惠活动
     * @param promotionCode 促销活动编码
     */
	public HtmlJsonReBean deletePromotionByCode(String tenantCode,String promotionCode){
		 // This deletes by tenant and code through pm.PmPromotion, whereas deletePromotion deletes
		 // by id through channelsendBase.
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.PmPromotion.deletePromotionByCode");
			pmap.putParam("tenantCode", tenantCode);
			pmap.putParam("promotionCode", promotionCode);
		    return htmlIBaseService.sendMesReBean(pmap);
	}
	
    /**
     * 加载优惠活动状态
     */
	public HtmlJsonReBean loadPromotionState(){
		 // Only the route is sent, with no parameters, and the generic HtmlJsonReBean reply is
		 // returned as is.
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.PmPromotion.loadPromotionState");
		    return htmlIBaseService.sendMesReBean(pmap);
	}
	
    /**
     * 获取指定活动可参与的商品
     * @param map 业务参数
     */
	public Map<String,Object> getPromotionGoods(Map<String,Object> map){
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.PmPromotion.getPromotionGoods");
			pmap.putParamToJson("map", map);
		    // The reply is requested as a raw Map and cast unchecked to Map<String,Object>. Entry
		    // types are not checked here, so a value of an unexpected type fails only where it is
		    // read.
		    return (Map<String,Object>) htmlIBaseService.senReObject(pmap, Map.class);
	}

	/**
	 * 根据(单一)sku查询优惠活动
	 * @param skuBean
	 * @return
	 */
	@Override
	public List<PmPromotionInDomain> queryPromotionPmBySku(SkuBean skuBean){
		// This overrides the engine version only to switch the route to
		// pm.PmPromotion.queryPromotionPmBySku. The skuBean key and the result type stay the same.
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.PmPromotion.queryPromotionPmBySku");
		pmap.putParamToJson("skuBean",skuBean);
		return htmlIBaseService.getForList(pmap, PmPromotionInDomain.class);
	}
	
	/**
	 * 根据(单一)sku查询赠送活动
	 * @param skuBean
	 * @return
	 */
	public List<PmPromotionInDomain> queryPromotionSoBySku(SkuBean skuBean){
		// This is a third single-SKU lookup with the same key and result type. It has no
		// counterpart in PmPromotionEngineService.
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.PmPromotion.queryPromotionSoBySku");
		pmap.putParamToJson("skuBean",skuBean);
		return htmlIBaseService.getForList(pmap, PmPromotionInDomain.class);
	}
	
	/**
	 * 根据(单一)sku查询优惠券
	 * @param skuBean
	 * @return
	 */
	@Override
	public List<PmPromotionInDomain> queryPromotionConBySku(SkuBean skuBean){
		// Like queryPromotionPmBySku above, this override changes only the route, here to
		// pm.PmPromotion.queryPromotionConBySku.
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.PmPromotion.queryPromotionConBySku");
		pmap.putParamToJson("skuBean",skuBean);
		return htmlIBaseService.getForList(pmap, PmPromotionInDomain.class);
	}
	
	/**
     * 根据主键获取优惠活动信息
     * @param promotionId 优惠活动ID
     */
	public PmPromotionReDomain getPromotion(Integer promotionId){
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.PmPromotion.getPromotion");
			pmap.putParam("promotionId", promotionId);
		    return (PmPromotionReDomain) htmlIBaseService.senReObject(pmap, PmPromotionReDomain.class);
	}
	
    /**
     * 根据主键获取砍价优惠活动信息
     * @param promotionId 优惠活动ID
     */
	public PmPromotionReDomain getPromotionCutDown(Integer promotionId){
		 // The parameter and result type match getPromotion; the two methods differ only in route.
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.PmPromotion.getPromotionCutDown");
			pmap.putParam("promotionId", promotionId);
		    return (PmPromotionReDomain) htmlIBaseService.senReObject(pmap, PmPromotionReDomain.class);
	}
	
    /**
     * 活动基本规则校验
     * @param pmPromotionInDomain 活动对象
     * @param pmCheckBean 回传数据对象
     */
	public boolean checkBasePm(PmPromotionInDomain pmPromotionInDomain,PmCheckBean pmCheckBean){
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.PmPromotion.checkBasePm");
			pmap.putParamToJson("pmPromotionInDomain", pmPromotionInDomain);
			pmap.putParamToJson("pmCheckBean", pmCheckBean);
		    // The reply is cast to Boolean and auto-unboxed to boolean, so a null reply would
		    // throw NullPointerException rather than yield false.
		    return (Boolean) htmlIBaseService.senReObject(pmap, Boolean.class);
	}
	
    /**
     * 修改优惠活动已发送优惠信息服务
     * @param tenantCode 租户代码
     * @param promotionCode 促销活动代码
     * @param num 促销活动发送数量
     */
	public HtmlJsonReBean updateSendNum(String tenantCode,String promotionCode,int num){
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.PmPromotion.updateSendNum");
			pmap.putParam("tenantCode", tenantCode);
			pmap.putParam("promotionCode", promotionCode);
			// num is a primitive int but goes through putParamToJson, unlike the two codes beside
			// it, which go through putParam.
			pmap.putParamToJson("num", num);
		    return htmlIBaseService.sendMesReBean(pmap);
	}
	
    /**
     * 根据组合优惠券及商品组优惠券信息进行推荐
     * @param pmContractGoodsDomainList 商品组优惠信息
     * @param pmUserCouponList 优惠劵使用次数信息
     * @param pmCheckBean 回参数据封装
     */
	public List<PmUserCouponReDomain> checkUserPm(List<PmContractGoodsDomain> pmContractGoodsDomainList,List<PmUserCouponDomain> pmUserCouponList,PmCheckBean pmCheckBean){
		 // Goods groups, coupon usage records and the check bean go out together in one request.
		 // The recommendations come back as a list of PmUserCouponReDomain.
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.PmPromotion.checkUserPm");
			pmap.putParamToJson("pmContractGoodsDomainList", pmContractGoodsDomainList);
			pmap.putParamToJson("pmUserCouponList", pmUserCouponList);
			pmap.putParamToJson("pmCheckBean", pmCheckBean);
		    return htmlIBaseService.getForList(pmap, PmUserCouponReDomain.class);
	}
	
    /**
     * 根据优惠活动主键发送优惠活动参与商品
     * @param promotionId 促销活动序列
     */
	public HtmlJsonReBean sendPromotionById(Integer promotionId){
		 // The route is pm.PmPromotion.sendPromotionGoods, whose name does not match the method
		 // name. Only promotionId is sent, the same single parameter sendPromotionDeleteGoods
		 // uses.
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.PmPromotion.sendPromotionGoods");
			pmap.putParam("promotionId", promotionId);
		    return htmlIBaseService.sendMesReBean(pmap);
	}
	
    /**
     * 删除优惠活动商品
     * @param promotionId 促销活动序列
     */
	public HtmlJsonReBean sendPromotionDeleteGoods(Integer promotionId){
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.PmPromotion.sendPromotionDeleteGoods");
			pmap.putParam("promotionId", promotionId);
		    return htmlIBaseService.sendMesReBean(pmap);
	}
	
    /**
     * 根据编码获取优惠活动信息
     * @param promotionCode 促销活动编码
     */
	public PmPromotionReDomain getPromotionByPnCode(String tenantCode,String promotionCode){
		 // This sends the same route, keys and values as getPromotionByCode, only added in the
		 // other order, so both methods ask for the same record.
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.PmPromotion.getPromotionByCode");
			pmap.putParam("promotionCode", promotionCode);
			pmap.putParam("tenantCode", tenantCode);
		    return (PmPromotionReDomain) htmlIBaseService.senReObject(pmap, PmPromotionReDomain.class);
	}
	
    /**
     * 修改优惠范围名单
     * @param pmPromotionDomain 促销活动
     */
	public HtmlJsonReBean updatePromotionRangelist(PmPromotionDomain pmPromotionDomain){
		 // This is a channelsendBase write that reuses the pmPromotionDomain key. The whole
		 // promotion object is sent even though only the range list is meant to change.
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.channelsendBase.sendUpdatePromotionRangelist");
			pmap.putParamToJson("pmPromotionDomain", pmPromotionDomain);
		    return htmlIBaseService.sendMesReBean(pmap);
	}

    
    /**
     * 刷新优惠活动数据
     */
	public HtmlJsonReBean loadPromotionIn(){
		 // Only the route is sent, with no parameters, the same as loadPromotionState.
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.PmPromotion.loadPromotionIn");
		    return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
     * 按数据状态分页查询优惠活动
     */
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageToDataStates(Map<String,Object> map){
        // This has the same shape and result type as queryPromotionPage; only the route differs.
        PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.PmPromotion.queryPromotionPageToDataStates");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, PmPromotionReDomain.class);
    }

	/**
	 * 取消/启用优惠活动
	 *
	 * @param pmPromotionDomain 促销活动
	 */
	public HtmlJsonReBean updatePromotionStr(PmPromotionDomain pmPromotionDomain){
		// The local variable is named differently, but the steps match the other channelsendBase
		// writes: one promotion object under pmPromotionDomain.
		PostParamMap<String,Object> postParamMap = new PostParamMap<String,Object>("pm.channelsendBase.sendUpdatePromotionStr");
		postParamMap.putParamToJson("pmPromotionDomain", pmPromotionDomain);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * 根据商品编码查询符合优惠活动的数量
	 *
	 * @param param
	 */
	public HtmlJsonReBean countPromotionByRangeCode(Map<String,Object> param){
        // The Java parameter param is sent under the key map. The result is the generic
        // HtmlJsonReBean, not a typed number, so the count has to be read out of that reply.
        PostParamMap<String,Object> postParamMap = new PostParamMap<String,Object>("pm.PmPromotion.countPromotionByRangeCode");
        postParamMap.putParamToJson("map", param);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * 根据商品编码查询符合优惠活动的数量
	 *
	 * @param param
	 */
	public HtmlJsonReBean countPromotionByRangeCodeNew(Map<String,Object> param){
		// This is identical to countPromotionByRangeCode apart from its route.
		PostParamMap<String,Object> postParamMap = new PostParamMap<String,Object>("pm.PmPromotion.countPromotionByRangeCodeNew");
		postParamMap.putParamToJson("map", param);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/***
	 *
	 * 相关营销活动查询
	 * @param param
	 * @return
	 */
	public SupQueryResult<PmPromotionReDomain> queryRelationPromotionPage(Map<String,Object> param){
		// The result comes back as a SupQueryResult page of PmPromotionReDomain, built from the
		// single map key, like the other page queries.
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.PmPromotion.queryRelationPromotionPage");
		pmap.putParamToJson("map", param);
		return htmlIBaseService.sendReSupObject(pmap, PmPromotionReDomain.class);

	}



	/**
	 * 更新显示状态
	 *
	 * @param promotionId
	 * @param dataState
	 * @param oldDataState
	 */
	public HtmlJsonReBean updatePromotionShowState(Integer promotionId, Integer dataState, Integer oldDataState) {

		// Only the id and the state pair are sent, with no reviewer or remark. The route is under
		// pm.PmPromotion, whereas the main state changes use channelsendBase.
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.PmPromotion.updatePromotionShowState");
		pmap.putParam("promotionId", promotionId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);


		return htmlIBaseService.sendMesReBean(pmap);
	}
    
}
