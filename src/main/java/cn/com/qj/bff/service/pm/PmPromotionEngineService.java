/*
 * Forwards promotion-engine requests to a remote promotion service. Each method packs its
 * arguments into a PostParamMap named by a dotted route, passes it to the inherited
 * htmlIBaseService, and returns that call's result unchanged. No state is kept between calls, so
 * the methods can be called in any order. The cart, coupon and SKU checks read back typed results.
 * The two order callbacks and savePromotionUser return the generic HtmlJsonReBean reply.
 */
package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.pm.OrderCallBackBean;
import cn.com.qj.bff.domain.pm.PmCheckBean;
import cn.com.qj.bff.domain.pm.PmContractGoodsDomain;
import cn.com.qj.bff.domain.pm.PmInfoBean;
import cn.com.qj.bff.domain.pm.PmPromotionInDomain;
import cn.com.qj.bff.domain.pm.PmUserBean;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.domain.pm.SkuBean;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * PmPromotionService extends this Spring repository bean and replaces both single-SKU queries with
 * its own routes. On a subclass instance, those two calls never reach the pm.pmPromotionEngine
 * routes.
 */
@Repository
public class PmPromotionEngineService extends SupperFacade{


	/**
	 * 加入商品 判断订单是否达到送赠品规则
	 * @param ocShoppingDomainList
	 * @return
	 */
	public List<OcShoppingDomain> checkPromotionForShoppingList(List<OcShoppingDomain> ocShoppingDomainList,PmCheckBean pmCheckBean) {
		// The list and the check bean are stored under the fixed keys ocShoppingDomainList and
		// pmCheckBean. The key strings, not the Java parameter names, are what goes into the map,
		// so renaming a parameter leaves the request unchanged.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.pmPromotionEngine.checkPromotionForShoppingList");
		pmap.putParamToJson("ocShoppingDomainList", ocShoppingDomainList);
		pmap.putParamToJson("pmCheckBean", pmCheckBean);
        return htmlIBaseService.getForList(pmap, OcShoppingDomain.class);
	}


	/**
	 * 订单回调更新用户劵
	 * @return
	 */
	public HtmlJsonReBean updateUserCouponByOrderCallBack(List<OrderCallBackBean> orderCallBackBeanList) {
		// This route sits under pm.PmUserCoupon rather than pm.pmPromotionEngine. The whole
		// callback list goes out in one request, and one HtmlJsonReBean comes back for all of it.
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.PmUserCoupon.updateUserCouponByOrderCallBack");
		pmap.putParamToJson("orderCallBackBeanList",orderCallBackBeanList);
		return htmlIBaseService.sendMesReBean(pmap);
    }


	/**
	 * 添加商品 判断是否用优惠券，用哪个优惠券
	 * @param pmContractGoodsDomainList
	 * @param ocContractSettlDomainList
	 * @return
	 */
	public PmInfoBean checkPm(List<PmContractGoodsDomain> pmContractGoodsDomainList,
							  List<OcContractSettlDomain> ocContractSettlDomainList,
							  PmCheckBean pmCheckBean) {
		// All three inputs travel in one request. The reply is read as a PmInfoBean and cast, so
		// the caller gets a single object rather than a list.
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.pmPromotionEngine.checkPm");
		pmap.putParamToJson("pmContractGoodsDomainList",pmContractGoodsDomainList);
		pmap.putParamToJson("ocContractSettlDomainList",ocContractSettlDomainList);
		pmap.putParamToJson("pmCheckBean",pmCheckBean);
		return (PmInfoBean) htmlIBaseService.senReObject(pmap, PmInfoBean.class);

	}

	/**
	 * 判断商品是否能用用户劵
	 * @param pmContractGoodsDomainList
	 * @return
	 */
	public List<PmUserCouponReDomain> queryUserCon(List<PmContractGoodsDomain> pmContractGoodsDomainList, PmCheckBean pmCheckBean){
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.pmPromotionEngine.queryUserCon");
		pmap.putParamToJson("pmContractGoodsDomainList",pmContractGoodsDomainList);
		pmap.putParamToJson("pmCheckBean",pmCheckBean);
		return htmlIBaseService.getForList(pmap, PmUserCouponReDomain.class);
	}
	
	
	/**
	 * 根据(单一)sku查询优惠活动
	 * @param skuBean
	 * @return
	 */
	public List<PmPromotionInDomain> queryPromotionPmBySku(SkuBean skuBean){
		// On a PmPromotionService instance this method is overridden, and the same call goes to
		// pm.PmPromotion.queryPromotionPmBySku instead.
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.pmPromotionEngine.queryPromotionPmBySku");
		pmap.putParamToJson("skuBean",skuBean);
		return htmlIBaseService.getForList(pmap, PmPromotionInDomain.class);
	}
	
	/**
	 * 根据(单一)sku查询优惠券
	 * @param skuBean
	 * @return
	 */
	public List<PmPromotionInDomain> queryPromotionConBySku(SkuBean skuBean){
		// This has the same shape and result type as queryPromotionPmBySku; only the route
		// differs. PmPromotionService overrides it as well.
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.pmPromotionEngine.queryPromotionConBySku");
		pmap.putParamToJson("skuBean",skuBean);
		return htmlIBaseService.getForList(pmap, PmPromotionInDomain.class);
	}






	/**
	 * 添加用户
	 * @return
	 */
	public HtmlJsonReBean savePromotionUser(PmUserBean pmUserBean) {
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.pmPromotionEngine.savePromotionUser");
		pmap.putParamToJson("pmUserBean",pmUserBean);
		return htmlIBaseService.sendMesReBean(pmap);
    }






	/**
	 * 使用优惠活动回调
	 * @return
	 */
	public HtmlJsonReBean updateUserPmByOrderCallBack(List<OrderCallBackBean> orderCallBackBeanList) {
		// It shares the pm.PmUserCoupon prefix and the orderCallBackBeanList key with
		// updateUserCouponByOrderCallBack, so the route name alone decides which update runs.
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.PmUserCoupon.updateUserPmByOrderCallBack");
		pmap.putParamToJson("orderCallBackBeanList",orderCallBackBeanList);
		return htmlIBaseService.sendMesReBean(pmap);
    }





}
