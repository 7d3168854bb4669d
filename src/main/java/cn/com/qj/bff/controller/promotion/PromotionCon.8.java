package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDisDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDiscountDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionInDomain;
import cn.com.qj.bff.domain.pm.PmPromotionMemDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponsendReDomain;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.pm.PmUserCouponService;
import cn.com.qj.bff.service.pm.PmUserCouponsendService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.DateUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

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
	private OcContractService ocContractService;

	@Autowired
	private PmUserCouponsendService pmUserCouponsendService;

	@Autowired
	private PmUserCouponService pmUserCouponService;


	@Override
	protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
		SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
		List<PmPromotionReDomain> pmPromotionReDomains=JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),PmPromotionReDomain.class);
		if (ListUtil.isEmpty(pmPromotionReDomains)) {
			return null;
		}
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		if ("reActivedetail".equals(excelTemplate)||"reActive".equals(excelTemplate)) {
			for (PmPromotionReDomain oc : pmPromotionReDomains){
				List<PmPromotionDiscountDomain> pmPromotionDiscountList = oc.getPmPromotionDiscountList();
				boolean flag =false;
				if (ListUtil.isNotEmpty(pmPromotionDiscountList)) {
					for (PmPromotionDiscountDomain pmPromotionDiscountDomain : pmPromotionDiscountList) {
						Map<String, Object> objectDetailToMap = covertMapWtite(pmPromotionDiscountDomain);
						if (!flag){
							Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
							Map<String, Object> stringObjectMap = coverOrderStatePg(objectToMap);
							objectDetailToMap.putAll(stringObjectMap);
							flag = true;
						}
						mapList.add(objectDetailToMap);
					}
				}else{
					Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
					Map<String, Object> stringObjectMap = coverOrderStatePg(objectToMap);
					mapList.add(stringObjectMap);
				}
			}
		} else if ("pmOcUsageStatistics".equals(excelTemplate)){
			for (PmPromotionReDomain oc : pmPromotionReDomains) {
				Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
				List<Map<String, Object>> stringObjectMap = coverPmOcUsageStatistics(objectToMap, oc);
				if (null != stringObjectMap) {
					mapList.addAll(stringObjectMap);
				}
			}
		}else if ("pmOcUsageStatisticsMjMz".equals(excelTemplate)){
			for (PmPromotionReDomain oc : pmPromotionReDomains) {
				Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
				List<Map<String, Object>> stringObjectMap = coverPmOcUsageStatisticsMjMz(objectToMap, oc);
				if (null != stringObjectMap) {
					mapList.addAll(stringObjectMap);
				}
			}
		}
		return mapList;
	}

	protected List<Map<String, Object>> coverPmOcUsageStatistics(Map<String, Object> map,PmPromotionReDomain oc){
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("contractSettlOpno",oc.getPromotionCode());
		if (oc.getPbCode().equals("0004")){
			paramMap.remove("contractSettlOpno");
			paramMap.put("contractSettlOpemo",oc.getPromotionCode());
		}
		SupQueryResult<OcContractSettlDomain> ocContractSettlDomainSupQueryResult = ocContractService.queryContractSettlPage(paramMap);
		if (null==ocContractSettlDomainSupQueryResult||ListUtil.isEmpty(ocContractSettlDomainSupQueryResult.getList())){
			return null;
		}
		for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainSupQueryResult.getList()){
			Map<String, Object> settlMap=new HashMap<>();
			Map<String, Object> getContractMap=getQueryMapParam("contractBillcode,tenantCode",ocContractSettlDomain.getContractBillcode(),oc.getTenantCode());
			OcContractReDomain contractByCode = ocContractService.getContractByCode(getContractMap);
			settlMap.put("contractBillcode", ocContractSettlDomain.getContractBillcode());
			settlMap.put("gmtCreate",DateUtil.parseDateTime(contractByCode.getGmtCreate()));
			settlMap.put("memberBname", ocContractSettlDomain.getMemberBname());
			settlMap.put("contractSettlPmoney", ocContractSettlDomain.getContractSettlPmoney());
			mapList.add(settlMap);
		}
		return mapList;
	}


	protected List<Map<String, Object>> coverPmOcUsageStatisticsMjMz(Map<String, Object> map,PmPromotionReDomain oc){
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("contractSettlOpno",oc.getPromotionCode());
		if (oc.getPbCode().equals("0004")){
			paramMap.remove("contractSettlOpno");
			paramMap.put("contractSettlOpemo",oc.getPromotionCode());
		}
		SupQueryResult<OcContractSettlDomain> ocContractSettlDomainSupQueryResult = ocContractService.queryContractSettlPage(paramMap);
		if (null==ocContractSettlDomainSupQueryResult||ListUtil.isEmpty(ocContractSettlDomainSupQueryResult.getList())){
			return null;
		}
		for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainSupQueryResult.getList()){
			Map<String, Object> settlMap=new HashMap<>();
			Map<String, Object> getContractMap=getQueryMapParam("contractBillcode,tenantCode",ocContractSettlDomain.getContractBillcode(),oc.getTenantCode());
			OcContractReDomain contractByCode = ocContractService.getContractByCode(getContractMap);
			settlMap.put("contractSettlOpno", ocContractSettlDomain.getContractSettlOpno());
			settlMap.put("promotionName", oc.getPromotionName());
			settlMap.put("memberBname", ocContractSettlDomain.getMemberBname());
			settlMap.put("memberCode", contractByCode.getMschannelCode());
			settlMap.put("gmtCreate",DateUtil.parseDateTime(contractByCode.getGmtCreate()));
			settlMap.put("dataState1", "已使用");
			settlMap.put("contractBillcode", ocContractSettlDomain.getContractBillcode());

			mapList.add(settlMap);
		}
		return mapList;
	}

	protected Map<String, Object> covertMapWtite(PmPromotionDiscountDomain pmPromotionDiscountDomain){
		Map<String, Object> orderMaps=new HashMap<>();

		orderMaps.put("discName", pmPromotionDiscountDomain.getDiscName());

		return orderMaps;
	}

	protected Map<String, Object> coverOrderStatePg(Map<String, Object> map){
		Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
		switch (dataState) {
			case 0:
				map.put("dataState", "未审核");
				break;
			case 1:
				map.put("dataState", "进行中");
				break;
			case 2:
				map.put("dataState", "已结束");
				break;
			case 3:
				map.put("dataState", "已终止");
				break;
			case 4:
				map.put("dataState", "未开始");
				break;
			case 5:
				map.put("dataState", "审核失败");
				break;
			case -1:
				map.put("dataState", "已取消");
				break;
			default:
				map.put("dataState", "未知状态:" + map.get("dataState"));
				break;
		}
		Integer promotionInType = null == map.get("promotionInType") ? 8888 : Integer.valueOf(map.get("promotionInType").toString());
		switch (promotionInType) {
			case 0:
				map.put("promotionInType", "活动");
				break;
			case 1:
				map.put("promotionInType", "优惠券");
				break;
			case 3:
				map.put("promotionInType", "红包");
				break;
		}
		return map;
	}


	/**
	 * 查询秒杀剩余数量
	 *
	 * @param request
	 * @param promotionCode
	 * @return
	 */
	@RequestMapping(value = "getSecondKillNum.json", name = "查询营秒杀的剩余数量")
	@ResponseBody
	public Map<String, Object> getSecondKillNum(HttpServletRequest request, String promotionCode) {
		if (StringUtils.isBlank(promotionCode)) {
			return null;
		}
		Map<String, Object> param = new HashMap<>();
		param.put("memberBcode", getUserSession(request).getUserPcode());
		param.put("promotionCode", promotionCode);
		param.put("tenantCode", getTenantCode(request));
		param.put("dataStateEnd",-1);

		SupQueryResult<PmUserCouponsendReDomain> pmUserCouponsendReDomainSupQueryResult = pmUserCouponsendService.queryuserCouponsendPage(param);
		long total = pmUserCouponsendReDomainSupQueryResult.getTotal();

		PmPromotionReDomain promotionByCode = getPromotionByCode(request, promotionCode);

		Map<String, Object> reParam = new HashMap<>();
		reParam.put("ParticipatedNum", total);
		if (null != promotionByCode) {
			Integer promotionFrequency = promotionByCode.getPromotionFrequency();
			Integer couponOnceNums = promotionByCode.getCouponOnceNums();
			Integer couponOnceNumd = promotionByCode.getCouponOnceNumd();
			Integer SinglePartake = 0;
			if (ListUtil.isNotEmpty(promotionByCode.getPmPromotionRangeList())){
				SinglePartake = promotionByCode.getPmPromotionRangeList().get(0).getCouponOnceNums();
			}
			reParam.put("promotionFrequency", promotionFrequency);
			reParam.put("couponOnceNums", couponOnceNums);
			reParam.put("couponOnceNumd", couponOnceNumd);
			reParam.put("SinglePartake", SinglePartake);
		}

		return reParam;
	}


	/**
	 * 检查营销数量
	 *
	 * @param request
	 * @param promotionCode
	 * @param num
	 * @return
	 */
	@RequestMapping(value = "checkSecondKillNum.json", name = "检查营销数量")
	@ResponseBody
	public HtmlJsonReBean checkSecondKillNum(HttpServletRequest request, String promotionCode, String num) {
		if (StringUtils.isBlank(promotionCode)||StringUtils.isBlank(num)) {
			return null;
		}
		Map<String, Object> param = new HashMap<>();
		param.put("memberBcode", getUserSession(request).getUserPcode());
		param.put("promotionCode", promotionCode);
		param.put("tenantCode", getTenantCode(request));
		param.put("dataStateEnd",-1);

		SupQueryResult<PmUserCouponReDomain> pmUserCouponReDomainSupQueryResult = pmUserCouponService.queryUserCouponPage(param);
		long total = pmUserCouponReDomainSupQueryResult.getTotal();

		PmPromotionReDomain promotionByCode = getPromotionByCode(request, promotionCode);

		if (null==promotionByCode){
			return new HtmlJsonReBean("success","营销已结束");
		}

		Map<String, Object> reParam = new HashMap<>();
		reParam.put("ParticipatedNum", total);
		Integer promotionFrequency = promotionByCode.getPromotionFrequency();
		Integer couponOnceNums = promotionByCode.getCouponOnceNums();
		Integer couponOnceNumd = promotionByCode.getCouponOnceNumd();

		if (promotionByCode.getPbCode().equals("0008") && couponOnceNumd.compareTo(couponOnceNums) >= 0){
			return new HtmlJsonReBean("error","已达团购活动限购次数");
		}
		Integer SinglePartake = promotionByCode.getPmPromotionRangeList().get(0).getCouponOnceNums();
		Integer integer = Integer.valueOf(num);
		if (0!=SinglePartake&&integer>SinglePartake){
			return new HtmlJsonReBean("error","超过单场最大购买数量,最大购买数量为:"+SinglePartake);
		}

		if (0!=promotionFrequency){
			int total1 = (int) total;
			Integer i = promotionFrequency-total1;
			if (integer > i){
				return new HtmlJsonReBean("error","已超过单人限制购买数量,单人限制次数为:"+promotionFrequency);
			}
		}
		return new HtmlJsonReBean("success","");
	}


	private boolean checkPm(PmPromotionInDomain pmPromotionInDomain,String memberBcode){
		//查询用户限制次数
		Integer promotionFrequency = pmPromotionInDomain.getPromotionFrequency();
		if (null != promotionFrequency && 0 != promotionFrequency) {
			Map<String, Object> param1 = new HashMap<>();
			param1.put("memberBcode", memberBcode);
			param1.put("promotionCode", pmPromotionInDomain.getPromotionCode());
			param1.put("tenantCode", pmPromotionInDomain.getTenantCode());
			param1.put("dataStateEnd", -1);

			SupQueryResult<PmUserCouponReDomain> pmUserCouponReDomainSupQueryResult = pmUserCouponService.queryUserCouponPage(param1);

			if (null != pmUserCouponReDomainSupQueryResult && ListUtil.isNotEmpty(pmUserCouponReDomainSupQueryResult.getList())) {
				if (pmUserCouponReDomainSupQueryResult.getTotal()>=promotionFrequency){
					logger.error(CODE + ".checkPm.promotionFrequency.null", pmPromotionInDomain.getPromotionCode()+"已到领取上限"+memberBcode);
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * 获取缓存值
	 *
	 * @param request
	 * @param key
	 * @param value
	 * @return
	 */
	@RequestMapping(value = "getSetsupDisUtil.json", name = "获取缓存值")
	@ResponseBody
	public String getSetsupDisUtil(HttpServletRequest request, String key,String value) {
		if (StringUtils.isBlank(key)&&StringUtils.isBlank(value)) {
			return null;
		}
		if (StringUtils.isNotBlank(key)){
			return SupDisUtil.getRemot(key);
		}
		String replace = UUID.randomUUID().toString().replace("-", "");
		SupDisUtil.set(replace,value);
		return replace;
	}


	/**
	 * 获取满减活动营销服务信息
	 *
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "copyPromotion.json", name = "获取满减活动营销服务信息")
	@ResponseBody
	public HtmlJsonReBean copyPromotion(HttpServletRequest request, String paramStr) {
		return copyPromotionPlus(request, paramStr, null, null);
	}

	private HtmlJsonReBean copyPromotionPlus(HttpServletRequest request, String paramStr, String channelCode,
			String memberCode) {
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".savePromotion", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".savePromotion", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		PmPromotionDomain promotionDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr,
				PmPromotionDomain.class);

		if (!checkPromotionDomain(promotionDomain)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据异常");
		}

		if (StringUtils.isNotBlank(channelCode)) {
			List<PmPromotionDisDomain> pmPromotionDisLists = new ArrayList<PmPromotionDisDomain>();
			PmPromotionDisDomain pmPromotionDisDomain = new PmPromotionDisDomain();
			// 获取渠道
			pmPromotionDisDomain.setChannelCode(getChannelByMem(userSession.getUserPcode(), request));
			pmPromotionDisDomain.setChannelName(userSession.getUserName());
			pmPromotionDisDomain.setMemberCode(userSession.getUserPcode());
			pmPromotionDisDomain.setMemberName(userSession.getUserName());
			pmPromotionDisLists.add(pmPromotionDisDomain);
			promotionDomain.setPmPromotionDisList(pmPromotionDisLists);
		}

		if (StringUtils.isNotBlank(memberCode)) {
			List<PmPromotionMemDomain> pmPromotionMemlists = new ArrayList<PmPromotionMemDomain>();
			PmPromotionMemDomain pmPromotionMemDomain = new PmPromotionMemDomain();
			pmPromotionMemDomain.setMemberCode(userSession.getUserPcode());
			pmPromotionMemDomain.setMemberName(userSession.getUserName());
			pmPromotionMemlists.add(pmPromotionMemDomain);
			promotionDomain.setPmPromotionMemList(pmPromotionMemlists);
		}
		promotionDomain.setTenantCode(getTenantCode(request));
		promotionDomain.setMemberCode(userSession.getUserPcode());
		promotionDomain.setMemberName(userSession.getMerberCompname());
		promotionDomain.setAppmanageIcode(getProappCode(request));

		promotionDomain.setPromotionId(null);
		promotionDomain.setPromotionCode(null);
		return pmPromotionService.savePromotion(promotionDomain);
	}

	/**
	 * 增加满减活动营销服务
	 *
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "savePromotionFullDecrementByBus.json", name = "增加满减活动营销服务")
	@ResponseBody
	public HtmlJsonReBean savePromotionFullDecrementByBus(HttpServletRequest request, String paramStr) {
		return savePromotionGoodsClass(request, paramStr, null, null);
	}
	
	/**
	 * 增加满减活动营销服务
	 *
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "savePromotionFullDecrementByBusInsert.json", name = "增加满减活动营销服务")
	@ResponseBody
	public HtmlJsonReBean savePromotionFullDecrementByBusInsert(HttpServletRequest request, String paramStr) {
		return savePromotionGoodsClass(request, paramStr, null, null);
	}

	/**
	 * 更新满减活动营销服务
	 *
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "updatePromotionFullDecrementByBus.json", name = "更新满减活动营销服务")
	@ResponseBody
	public HtmlJsonReBean updatePromotionFullDecrementByBus(HttpServletRequest request, String paramStr) {
		return updatePromotionPlus(request, paramStr);
	}

	/**
	 * 更新满减活动营销服务
	 *
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "updatePromotionFullDecrementByBusyyd.json", name = "更新满减活动营销服务")
	@ResponseBody
	public HtmlJsonReBean updatePromotionFullDecrementByBusyyd(HttpServletRequest request, String paramStr) {
		return updatePromotionPlus(request, paramStr);
	}

	/**
	 * 更新满减活动营销服务
	 *
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "updatePromotionFullDecrementByBusInfo.json", name = "更新满减活动营销服务")
	@ResponseBody
	public HtmlJsonReBean updatePromotionFullDecrementByBusInfo(HttpServletRequest request, String paramStr) {
		return updatePromotionPlus(request, paramStr);
	}

	
}
