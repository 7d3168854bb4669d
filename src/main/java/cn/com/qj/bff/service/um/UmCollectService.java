/*
 * Sends collect-record operations to a remote service by packing each method's arguments into a
 * PostParamMap keyed by an operation code and handing it to the inherited htmlIBaseService. The
 * class holds no state of its own beyond that service. Domain objects, lists and maps are
 * serialized with putParamToJson, while ids and codes go in as plain parameters with putParam.
 * Write operations return the reply bean from sendMesReBean, single lookups are converted to
 * UmCollectReDomain by senReObject, and paged queries come back as a SupQueryResult from
 * sendReSupObject.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmCollectDomain;
import cn.com.qj.bff.domain.um.UmCollectReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoDataReDomin;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Spring's component scanning registers this class as a bean, so callers get it by injection
 * instead of constructing it.
 */
@Repository
public class UmCollectService extends SupperFacade {

	public HtmlJsonReBean saveCollectBatch(List<UmCollectDomain> umCollectDomainList) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.collect.saveCollectBatch");
		// The whole list is serialized to JSON under one key, so the batch travels as a single
		// request.
		pmap.putParamToJson("umCollectDomainList", umCollectDomainList);
		return this.htmlIBaseService.sendMesReBean(pmap);

	}

	public HtmlJsonReBean updateCollectState(Integer collectId, Integer dataState, Integer oldDataState) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.collect.updateCollectState");
		pmap.putParam("collectId", collectId);
		pmap.putParam("dataState", dataState);
		// The previous state is sent alongside the new one, so callers must supply both values.
		pmap.putParam("oldDataState", oldDataState);
		return this.htmlIBaseService.sendMesReBean(pmap);

	}

	/**
	 * Selects the record by tenant and collect code instead of by numeric id, with the same pair
	 * of new and previous states.
	 */
	public HtmlJsonReBean updateCollectStateByCode(String tenantCode, String collectCode, Integer dataState, Integer oldDataState) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.collect.updateCollectStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("collectCode", collectCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return this.htmlIBaseService.sendMesReBean(pmap);

	}

	public HtmlJsonReBean deleteCollect(Integer collectId) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.collect.deleteCollect");
		pmap.putParam("collectId", collectId);
		return this.htmlIBaseService.sendMesReBean(pmap);

	}

	public UmCollectReDomain getCollect(Integer collectId) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.collect.getCollect");
		pmap.putParam("collectId", collectId);
		// The cast depends on senReObject having built an instance of the class passed to it.
		return (UmCollectReDomain) this.htmlIBaseService.senReObject(pmap, UmCollectReDomain.class);

	}

	public HtmlJsonReBean updateCollect(UmCollectDomain umCollectDomain) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.collect.updateCollect");
		pmap.putParamToJson("umCollectDomain", umCollectDomain);
		return this.htmlIBaseService.sendMesReBean(pmap);

	}

	// 通过opCode更新收藏
	public HtmlJsonReBean updateCollectByOpCode(Map<String, Object> map) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.collect.updateCollectByOpCode");
		// The map is serialized whole under the key "map", so its keys reach the remote operation
		// unchanged.
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendMesReBean(pmap);

	}

	// 通过opCode更新收藏状态
	public HtmlJsonReBean updateCollectDataStateByOpCode(Map<String, Object> map) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.collect.updateCollectDataStateByOpCode");
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendMesReBean(pmap);

	}

	public HtmlJsonReBean saveCollect(UmCollectDomain umCollectDomain) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.collect.saveCollect");
		pmap.putParamToJson("umCollectDomain", umCollectDomain);
		return this.htmlIBaseService.sendMesReBean(pmap);

	}

	public SupQueryResult<UmCollectReDomain> queryCollectPage(Map<String, Object> map) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.collect.queryCollectPage");
		pmap.putParamToJson("map", map);
		// The class argument sets the element type of the returned page.
		return this.htmlIBaseService.sendReSupObject(pmap, UmCollectReDomain.class);

	}

	public UmCollectReDomain getCollectByCode(String tenantCode, String collectCode) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.collect.getCollectByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("collectCode", collectCode);
		// A record is found by the pair of tenant code and collect code, the same pair that
		// deleteCollectByCode and updateCollectStateByCode use.
		return (UmCollectReDomain) this.htmlIBaseService.senReObject(pmap, UmCollectReDomain.class);

	}

	public HtmlJsonReBean deleteCollectByCode(String tenantCode, String collectCode) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.collect.deleteCollectByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("collectCode", collectCode);
		return this.htmlIBaseService.sendMesReBean(pmap);

	}

	// 分页查询收藏类型数据
	public SupQueryResult<UmUserinfoDataReDomin> queryCollectTypeBigDataPage(Map<String, Object> map) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.collect.queryCollectTypeBigDataPage");
		pmap.putParamToJson("map", map);
		// Unlike queryCollectPage, this page holds UmUserinfoDataReDomin elements rather than
		// collect records.
		return this.htmlIBaseService.sendReSupObject(pmap, UmUserinfoDataReDomin.class);

	}
	
	public HtmlJsonReBean updatecollectOpcontBycollectOpcode(String collectOpcode,String collectOpcont,String tenantCode) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.collect.updatecollectOpcontBycollectOpcode");
		// Each string is sent as a separate plain parameter and is not wrapped in JSON.
		pmap.putParam("collectOpcode", collectOpcode);
		pmap.putParam("collectOpcont", collectOpcont);
		pmap.putParam("tenantCode", tenantCode);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

}
