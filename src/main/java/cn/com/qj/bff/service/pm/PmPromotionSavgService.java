/*
 * Sends create, read, update, delete and paged-query calls for member-level discount records, all
 * under the pm.pmpromotionsavg route prefix. A record is addressed either by its numeric
 * promotionSavgId or by the pair tenantCode plus PromotionSavgCode. The get, state-update and
 * delete calls each come in a by-id and a by-code form. Whole domain objects, lists and free-form
 * maps go in through putParamToJson, while ids, codes and states go in through putParam. Nothing
 * is cached; each call is one independent request through the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmPromotionSavgDomain;
import cn.com.qj.bff.domain.pm.PmPromotionSavgReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class PmPromotionSavgService extends SupperFacade{
	
    /**
     * 根据主键查询会员等级折扣服务
     * @param promotionSavgId 会员等级ID
     */
	public PmPromotionSavgReDomain getPromotionSavg(Integer promotionSavgId){
		 // The id is added as a plain parameter. The reply is read as a PmPromotionSavgReDomain
		 // and cast, so the caller gets one record object.
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.pmpromotionsavg.getPromotionSavg");
			pmap.putParam("promotionSavgId", promotionSavgId);
		    return (PmPromotionSavgReDomain) htmlIBaseService.senReObject(pmap, PmPromotionSavgReDomain.class);
	}
	
    /**
     * 修改会员等级折扣状态服务
     * @param promotionSavgId 会员等级ID
     * @param dataState 数据状态
     * @param oldDataState 原数据状态
     * @param map 参数集合
     */
	public HtmlJsonReBean updatePromotionSavgState(Integer promotionSavgId,Integer dataState,Integer oldDataState,Map<String,Object> map ){
		 // The new state and the previous state go side by side under the keys dataState and
		 // oldDataState. The extra map is serialized whole under the key map.
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.pmpromotionsavg.updatePromotionSavgState");
			pmap.putParam("promotionSavgId", promotionSavgId);
			pmap.putParam("dataState", dataState);
			pmap.putParam("oldDataState", oldDataState);
			pmap.putParamToJson("map", map);
		    return htmlIBaseService.sendMesReBean(pmap);
	}
	
    /**
     * 根据编码查询会员等级折扣服务
     * @param tenantCode 租户代码
     * @param PromotionSavgCode 会员等级编码
     */
	public PmPromotionSavgReDomain getPromotionSavgByCode(String tenantCode,String PromotionSavgCode){
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.pmpromotionsavg.getPromotionSavgByCode");
			pmap.putParam("tenantCode", tenantCode);
			// The key is spelled PromotionSavgCode with a capital P. The same spelling is used by
			// deletePromotionSavgByCode and updatePromotionSavgStateByCode, so any change to it
			// must be made in all three methods.
			pmap.putParam("PromotionSavgCode", PromotionSavgCode);
		    return (PmPromotionSavgReDomain) htmlIBaseService.senReObject(pmap, PmPromotionSavgReDomain.class);
	}
	
    /**
     * 批量新增会员等级折扣服务
     * @param pmPromotionSavgDomainList 会员等级折扣
     */
	public HtmlJsonReBean savePromotionSavgBatch(List<PmPromotionSavgDomain> pmPromotionSavgDomainList){
		 // The entire list goes out in one request, and the caller gets one HtmlJsonReBean for the
		 // whole batch, not one per item.
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.pmpromotionsavg.savePromotionSavgBatch");
			pmap.putParamToJson("pmPromotionSavgDomainList", pmPromotionSavgDomainList);
		    return htmlIBaseService.sendMesReBean(pmap);
	}
	
    /**
     * 根据编码删除会员等级折扣服务
     * @param tenantCode 租户代码
     * @param PromotionSavgCode 会员等级编码
     */
	public HtmlJsonReBean deletePromotionSavgByCode(String tenantCode,String PromotionSavgCode){
		 // This is addressed by code, not id, and uses the same tenantCode and PromotionSavgCode
		 // keys as getPromotionSavgByCode.
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.pmpromotionsavg.deletePromotionSavgByCode");
			pmap.putParam("tenantCode", tenantCode);
			pmap.putParam("PromotionSavgCode", PromotionSavgCode);
		    return htmlIBaseService.sendMesReBean(pmap);
	}
	
    /**
     * 新增会员等级折扣服务
     * @param pmPromotionSavgDomain 会员等级折扣
     */
	public HtmlJsonReBean savePromotionSavg(PmPromotionSavgDomain pmPromotionSavgDomain){
		 // savePromotionSavg and updatePromotionSavg send the same key, pmPromotionSavgDomain, so
		 // only the route tells a create from an update.
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.pmpromotionsavg.savePromotionSavg");
			pmap.putParamToJson("pmPromotionSavgDomain", pmPromotionSavgDomain);
		    return htmlIBaseService.sendMesReBean(pmap);
	}
	
    /**
     * 根据编码修改会员等级折扣状态服务
     * @param tenantCode 租户代码
     * @param PromotionSavgCode 会员等级编码
     * @param dataState 数据状态
     * @param oldDataState 原数据状态
     * @param map 参数集合
     */
	public HtmlJsonReBean updatePromotionSavgStateByCode(String tenantCode,String PromotionSavgCode,Integer dataState,Integer oldDataState,Map<String,Object> map ){
		 // This combines the by-code address with the same dataState, oldDataState and map keys
		 // that updatePromotionSavgState sends with an id.
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.pmpromotionsavg.updatePromotionSavgStateByCode");
			pmap.putParam("tenantCode", tenantCode);
			pmap.putParam("PromotionSavgCode", PromotionSavgCode);
			pmap.putParam("dataState", dataState);
			pmap.putParam("oldDataState", oldDataState);
			pmap.putParamToJson("map", map);
		    return htmlIBaseService.sendMesReBean(pmap);
	}
	
    /**
     * 更新会员等级折扣服务
     * @param pmPromotionSavgDomain 会员等级折扣
     */
	public HtmlJsonReBean updatePromotionSavg(PmPromotionSavgDomain pmPromotionSavgDomain){
		 // Same key as savePromotionSavg; only the route marks this call as an update.
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.pmpromotionsavg.updatePromotionSavg");
			pmap.putParamToJson("pmPromotionSavgDomain", pmPromotionSavgDomain);
		    return htmlIBaseService.sendMesReBean(pmap);
	}
	
    /**
     * 删除会员等级折扣服务
     * @param promotionSavgId 会员等级ID
     */
	public HtmlJsonReBean deletePromotionSavg(Integer promotionSavgId){
		 // This is the by-id counterpart of deletePromotionSavgByCode and sends only
		 // promotionSavgId.
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.pmpromotionsavg.deletePromotionSavg");
			pmap.putParam("promotionSavgId", promotionSavgId);
		    return htmlIBaseService.sendMesReBean(pmap);
	}
	
    /**
     * 分页查询会员等级折扣
     * @param map 查询参数
     */
	public SupQueryResult<PmPromotionSavgReDomain> queryPromotionSavgPage(Map<String,Object> map){
		 PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pm.pmpromotionsavg.queryPromotionSavgPage");
			pmap.putParamToJson("map", map);
		   // Unlike the single-record reads, this call uses sendReSupObject, so the result is a
		   // SupQueryResult page of PmPromotionSavgReDomain. All query values travel inside the
		   // one map under the key map.
		   return htmlIBaseService.sendReSupObject(pmap, PmPromotionSavgReDomain.class);
	}
    
}
