package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ct.CtCustrelReDomain;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;
import cn.com.qj.bff.domain.org.OrgDepartempReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDisReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDiscountDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDiscountlistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionTargetlistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionTargetlistReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.dis.DisChannelService;
import cn.com.qj.bff.service.org.OrgDepartService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.pm.PmPromotionDisService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.pm.PmPromotionTargetlistService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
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

/**
 * 营销活动 Controller
 * 
 */
@Controller
@RequestMapping(value = "/web/pm/promotion", name = "营销服务")
public class PromotionCon extends SpringmvnNewController {

	private static String CODE = "pm.promotion.con";
	
	@Autowired
	private PmPromotionService pmPromotionService;

	@Autowired
	private RsSkuService rsSkuService;

	@Autowired
	private PmPromotionDisService pmPromotionDisService;

	@Autowired
	private OrgEmployeeService orgEmployeeService;

	@Autowired
	private OrgDepartService orgDepartService;

	@Autowired
	private DisChannelService disChannelService;

	@Autowired
	private UserService userService;

	@Autowired
	private PmPromotionTargetlistService pmPromotionTargetlistService;
	
	public PmPromotionDomain makeRangeList(HttpServletRequest request, String paramStr) {
		PmPromotionDomain promotionDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);
		if(null==promotionDomain){
			return null;
		}
		UserSession userSession = getUserSession(request);
		
		promotionDomain.setClasstreeShopcode(userSession.getUserCode());

		List<PmPromotionRangelistDomain> pmPromotionRangelistDomains = promotionDomain.getPmPromotionRangeList();
		List<PmPromotionDiscountDomain> pmPromotionDiscountList = promotionDomain.getPmPromotionDiscountList();
		if (ListUtil.isNotEmpty(pmPromotionDiscountList) && ListUtil.isNotEmpty(pmPromotionDiscountList.get(0).getPmPromotionDiscountlistList())) {
			Map<String, Object> para = new HashMap<>();
			para.put("tenantCode", getTenantCode(request));
			List<PmPromotionDiscountlistDomain> Discountlist = new ArrayList<PmPromotionDiscountlistDomain>();
			List<PmPromotionDiscountlistDomain> removeDiscountlist = new ArrayList<PmPromotionDiscountlistDomain>();
			for (PmPromotionDiscountlistDomain pmDiscountlistDomain : pmPromotionDiscountList.get(0).getPmPromotionDiscountlistList()) {
				para.put("goodsCode", pmDiscountlistDomain.getGoodsCode());
				para.put("spuCode", pmDiscountlistDomain.getPpdlOpurl3());
				SupQueryResult<RsSkuReDomain> skuPage = rsSkuService.querySkuPage(para);
				pmDiscountlistDomain.setPpdlOpurl3(null);
				if (null != skuPage && ListUtil.isNotEmpty(skuPage.getList())) {
					for (RsSkuReDomain skuReDomain : skuPage.getList()) {
						PmPromotionDiscountlistDomain promotionDiscountlistDomain = new PmPromotionDiscountlistDomain();
						if (StringUtils.isNotBlank(skuReDomain.getSkuCode())) {
							try {
								BeanUtils.copyAllPropertys(promotionDiscountlistDomain, pmDiscountlistDomain);
								BeanUtils.copyAllPropertys(promotionDiscountlistDomain,skuReDomain);
							} catch (Exception e) {
								e.printStackTrace();
							}
							promotionDiscountlistDomain.setPpdlOpurl(skuReDomain.getDataPic());
							promotionDiscountlistDomain.setPpdlOpname(skuReDomain.getSkuName());
							promotionDiscountlistDomain.setSkuNo(skuReDomain.getSkuNo());
							promotionDiscountlistDomain.setSkuShowno(skuReDomain.getSkuShowno());
							promotionDiscountlistDomain.setGoodsCode(skuReDomain.getGoodsCode());
							Discountlist.add(promotionDiscountlistDomain);
						}
					}
				}
				removeDiscountlist.add(pmDiscountlistDomain);
			}
			promotionDomain.getPmPromotionDiscountList().get(0).getPmPromotionDiscountlistList().removeAll(removeDiscountlist);
			promotionDomain.getPmPromotionDiscountList().get(0).setPmPromotionDiscountlistList(Discountlist);

		}
		if (ListUtil.isNotEmpty(pmPromotionRangelistDomains)) {
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("tenantCode", getTenantCode(request));
			List<PmPromotionRangelistDomain> rengelist = new ArrayList<PmPromotionRangelistDomain>();
			List<PmPromotionRangelistDomain> removeRengelist = new ArrayList<PmPromotionRangelistDomain>();
			for (PmPromotionRangelistDomain pmProRangelist : pmPromotionRangelistDomains) {
				param.put("goodsCode", pmProRangelist.getGoodsCode());
				param.put("spuCode", pmProRangelist.getPprlOpurl3());
				SupQueryResult<RsSkuReDomain> skuPage = rsSkuService.querySkuPage(param);
				pmProRangelist.setPprlOpurl3(null);
				if (null != skuPage && ListUtil.isNotEmpty(skuPage.getList())) {
					for (RsSkuReDomain skuReDomain : skuPage.getList()) {
						PmPromotionRangelistDomain pmProRangelistDomain = new PmPromotionRangelistDomain();
						if (StringUtils.isNotBlank(skuReDomain.getSkuCode())) {
							try {
								BeanUtils.copyAllPropertys(pmProRangelistDomain, pmProRangelist);
								BeanUtils.copyAllPropertys(pmProRangelistDomain, skuReDomain);
							} catch (Exception e) {
								e.printStackTrace();
							}
							
							pmProRangelistDomain.setPprlOpurl(skuReDomain.getDataPic());
							pmProRangelistDomain.setPprlOpname(skuReDomain.getSkuName());
							pmProRangelistDomain.setSkuCode(skuReDomain.getSkuCode());
							pmProRangelistDomain.setSkuNo(skuReDomain.getSkuNo());
							pmProRangelistDomain.setSkuShowno(skuReDomain.getSkuShowno());
							rengelist.add(pmProRangelistDomain);
						}
					}

				}
				removeRengelist.add(pmProRangelist);

			}
			logger.info("removeRengelist:"+JsonUtil.buildNonEmptyBinder().jsonObject(removeRengelist));
			logger.info("rengelist:"+JsonUtil.buildNonEmptyBinder().jsonObject(rengelist));
			promotionDomain.getPmPromotionRangeList().removeAll(removeRengelist);
			promotionDomain.setPmPromotionRangeList(rengelist);
			logger.info("promotionDomain:"+JsonUtil.buildNonEmptyBinder().toJson(promotionDomain));
		}

		return promotionDomain;
	}
	
	/**
	 * 保存满赠营销服务
	 */
	@RequestMapping(value = "savePromotionFullGiftToStr.json", name = "增加满赠营销服务")
	@ResponseBody
	public HtmlJsonReBean savePromotionFullGiftToStr(HttpServletRequest request, String paramStr) {
		return savePromotionPlusStr(request,paramStr,null,null);
	}
	

	/**
	 * 更新满赠活动营销服务
	 */
	@RequestMapping(value = "updatePromotionFullGiftToStr.json", name = "更新满赠活动营销服务")
	@ResponseBody
	public HtmlJsonReBean updatePromotionFullGiftToStr(HttpServletRequest request, String paramStr) {
		return updatePromotionPlusStr(request,paramStr);
	}
	
	
	/**
	 * 保存代金营销服务
	 */
	@RequestMapping(value = "savePromotionCasheQuivalentToStr.json", name = "增加代金营销服务")
	@ResponseBody
	public HtmlJsonReBean savePromotionCasheQuivalentToStr(HttpServletRequest request, String paramStr) {
		return savePromotionPlusStr(request,paramStr,null,null);
	}
	

	/**
	 * 更新营销渠道服务状态
	 */
	@RequestMapping(value = "updatePromotionDisState.json", name = "更新营销渠道服务状态")
	@ResponseBody
	public HtmlJsonReBean updatePromotionDisState(HttpServletRequest request, String promotionCode, String pmTargetListStr) {
		if (StringUtils.isBlank(promotionCode) && StringUtils.isBlank(pmTargetListStr)) {
			logger.error(CODE + ".updatePromotionDisState","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<PmPromotionTargetlistDomain> promotionTargetlistDoList = JsonUtil.buildNormalBinder().getJsonToList(pmTargetListStr,
				PmPromotionTargetlistDomain.class);

		if (ListUtil.isEmpty(promotionTargetlistDoList)) {
			logger.error(CODE + ".updatePromotionDisState","promotionTargetlistDoList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("tenantCode", getTenantCode(request));
		
		param.put("promotionCode", promotionCode);
		param.put("userCode", userSession.getUserCode());

		// 判断是否用户是否参与
		for (PmPromotionTargetlistDomain pmPromotionTar : promotionTargetlistDoList) {
			param.put("targetCode", pmPromotionTar.getTargetCode());
			pmPromotionTar.setUserCode(userSession.getUserCode());

			SupQueryResult<PmPromotionTargetlistReDomain> pmTargetList = pmPromotionTargetlistService.queryPromotionTargetlistPage(param);

			if (null != pmTargetList && ListUtil.isNotEmpty(pmTargetList.getList())) {
				logger.error(CODE + ".updatePromotionDisState","该用户已参与");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该用户已参与");
			}
		}

		param.remove("targetCode");
		param.remove("userCode");

		// 添加客户
		HtmlJsonReBean htmlJsonReBean = pmPromotionTargetlistService.savePromotionTargetlistBatch(promotionTargetlistDoList);
		if (!"success".equals(htmlJsonReBean.getSysRecode())) {
			logger.error(CODE + ".updatePromotionDisState","添加客户失败");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加客户失败");
		}

		// 根据promotionCode获取营销渠道服务
		SupQueryResult<PmPromotionDisReDomain> pmPromotionDisReDoma = pmPromotionDisService.queryPromotionDisPage(param);
		if (null == pmPromotionDisReDoma || ListUtil.isEmpty(pmPromotionDisReDoma.getList())) {
			logger.error(CODE + ".updatePromotionDisState","pmPromotionDisReDoma");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参与渠道为空");
		}
		// 根据用户获取渠道
		SupQueryResult<DisChannelReDomain> disChannelReDomainSupQueryResult = getDisChannelList(request);

		if (null == disChannelReDomainSupQueryResult || ListUtil.isEmpty(disChannelReDomainSupQueryResult.getList())) {
			logger.error(CODE + ".updatePromotionDisState","disChannelReDomainSupQueryResult");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参与渠道为空");
		}
		StringBuilder builder = new StringBuilder();
		for (DisChannelReDomain disChannelReDomain : disChannelReDomainSupQueryResult.getList()) {
			builder.append(disChannelReDomain.getChannelCode() + ",");
		}

		param.put("channelCode", builder);
		param.put("promotionCode", promotionCode);
		SupQueryResult<PmPromotionDisReDomain> pmPromotionDisReDomainSupQueryResult = pmPromotionDisService.queryPromotionDisPage(param);

		if (null == pmPromotionDisReDomainSupQueryResult || ListUtil.isEmpty(pmPromotionDisReDomainSupQueryResult.getList())) {
			logger.error(CODE + ".updatePromotionDisState","pmPromotionDisReDomainSupQueryResult");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "营销渠道为空");
		}

		for (PmPromotionDisReDomain pmPromotionDisReDomainSup : pmPromotionDisReDomainSupQueryResult.getList()) {
			pmPromotionDisService.updatePromotionDisStateByCode(getTenantCode(request), pmPromotionDisReDomainSup.getPpdisCode(), 1, 0, null);
		}

		return new HtmlJsonReBean();

	}



	/**
	 * 查询满减满赠营销服务分页列表
	 */
	@RequestMapping(value = "queryPromotionPageFullReductionToStr.json", name = "查询满减满赠营销服务分页列表")
	@ResponseBody
	public SupQueryResult<PmPromotionReDomain> queryPromotionPageFullReductionToStr(HttpServletRequest request) {
		Map<String, Object> para = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".updatePromotion","userSession is null");
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("tenantCode", getTenantCode(request));

		SupQueryResult<DisChannelReDomain> disChannelReDomainSupQueryResult = getDisChannelList(request);
		if (null == disChannelReDomainSupQueryResult || ListUtil.isEmpty(disChannelReDomainSupQueryResult.getList())) {
			logger.error(CODE + ".queryPromotionPageFullReductionToStr","disChannelReDomainSupQueryResult is null");
			return null;
		}

		List<String> disList = new ArrayList<String>();

		for (DisChannelReDomain disChannelReDomain : disChannelReDomainSupQueryResult.getList()) {

			param.put("channelCode", disChannelReDomain.getChannelCode());
			param.put("memberCode", disChannelReDomain.getMemberCode());

			SupQueryResult<PmPromotionReDomain> pmPromotionDisReDomainSupQueryResult = pmPromotionService.queryPromotionPage(param);
			if (null != pmPromotionDisReDomainSupQueryResult && ListUtil.isNotEmpty(pmPromotionDisReDomainSupQueryResult.getList())) {

				for (PmPromotionReDomain dis : pmPromotionDisReDomainSupQueryResult.getList()) {
					disList.add(dis.getPromotionCode());
				}
			}
		}
		param.remove("channelCode");
		logger.info("disChannelReDomainSupQueryResult:"+JsonUtil.buildNormalBinder().toJson(disList));
		if (ListUtil.isEmpty(disList)) {
			logger.error(CODE + ".queryPromotionPageFullReductionToStr","disList is null");
			return null;
		}

		List<String> stringPmProCodes = new ArrayList<String>();
		for (String pmProCode : disList) {
			if (!stringPmProCodes.contains(pmProCode)) {
				stringPmProCodes.add(pmProCode);
			}
		}
		if (ListUtil.isEmpty(stringPmProCodes)) {
			logger.error(CODE + ".queryPromotionPageFullReductionToStr","stringPmProCodes is null");
			return null;
		}

		logger.info("stringPmProCode:"+JsonUtil.buildNormalBinder().toJson(stringPmProCodes));
		StringBuilder builder = new StringBuilder();
		for (String pmProCodes : stringPmProCodes) {
			builder.append(pmProCodes + ",");
		}

		para.put("promotionCode", builder);

		StringBuilder builder2 = new StringBuilder();
		builder2.append("0002,");
		builder2.append("0001,");
		para.put("pbCode", builder2);
		StringBuilder builder11 = new StringBuilder();
		builder11.append("1,");
		builder11.append("2,");
		builder11.append("4,");
		para.put("dataStateStr", builder11);
		para.put("promotionOrgin", "1");
		logger.info(JsonUtil.buildNonEmptyBinder().toJson(para));
		SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQu = pmPromotionService.queryPromotionPageToDataStates(para);
		
		logger.info(JsonUtil.buildNonEmptyBinder().toJson(pmPromotionReDomainSupQu));
		if (null == pmPromotionReDomainSupQu || ListUtil.isEmpty(pmPromotionReDomainSupQu.getList())) {
			logger.error(CODE + ".queryPromotionPageFullReductionToStr","pmPromotionReDomainSupQu is null");
			return null;
		}

		
		for(PmPromotionReDomain promotionReDomain:pmPromotionReDomainSupQu.getList()){
			
			SupQueryResult<CtCustrelReDomain> ctCustrelEmpReDomainSupQu=getCtCustrel(request, promotionReDomain.getPromotionCode());
			
			
			logger.info("ctCustrelEmpReDomainSupQu"+JsonUtil.buildNormalBinder().toJson(ctCustrelEmpReDomainSupQu));

			
			if(null!=ctCustrelEmpReDomainSupQu&&ListUtil.isNotEmpty(ctCustrelEmpReDomainSupQu.getList())){
				promotionReDomain.setDataState(10);
			}

		}
		
		return pmPromotionReDomainSupQu;

	}
	
	
	public SupQueryResult<DisChannelReDomain>  getDisChannelList(HttpServletRequest request){
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("tenantCode", getTenantCode(request));
		
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".updatePromotion","userSession is null");
			return null;
		}
		param.put("userCode", userSession.getUserCode());

		SupQueryResult<OrgEmployeeReDomain> domainSupQueryResult = orgEmployeeService.queryEmployeePage(param);
		if (null == domainSupQueryResult || ListUtil.isEmpty(domainSupQueryResult.getList())) {
			logger.error(CODE + ".queryPromotionPageFullReductionToStr","domainSupQueryResult is null");
			return null;
		}

		param.remove("userCode");

		param.put("employeeCode", domainSupQueryResult.getList().get(0).getEmployeeCode());

		SupQueryResult<OrgDepartempReDomain> departempReDomainSupQueryResult = orgDepartService.queryDepartempPage(param);

		if (null == departempReDomainSupQueryResult || ListUtil.isEmpty(departempReDomainSupQueryResult.getList())) {
			logger.error(CODE + ".queryPromotionPageFullReductionToStr","departempReDomainSupQueryResult is null");
			return null;
		}
		param.remove("employeeCode");

		param.put("userinfoQuality", "depart");
		StringBuilder build = new StringBuilder();
		for (OrgDepartempReDomain orgDepartempReDomain : departempReDomainSupQueryResult.getList()) {
			build.append(orgDepartempReDomain.getDepartCode() + ",");
		}
		param.put("departCode", build);
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(param);
		logger.info("umUserinfoReDomainBeanSupQueryResult:"+JsonUtil.buildNormalBinder().toJson(umUserinfoReDomainBeanSupQueryResult.getList()));
		if (null == umUserinfoReDomainBeanSupQueryResult || ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
			logger.error(CODE + ".queryPromotionPageFullReductionToStr","umUserinfoReDomainBeanSupQueryResult is null");
			return null;
		}

		param.remove("departCode");
		param.remove("userinfoQuality");
		build.delete(0, build.length());
		for (UmUserinfoReDomainBean userinfoDomain : umUserinfoReDomainBeanSupQueryResult.getList()) {
			build.append(userinfoDomain.getUserinfoCode() + ",");
		}
		build.append(userSession.getUserPcode() + ",");
		param.put("memberCode", build);
		SupQueryResult<DisChannelReDomain> disChannelReDomainSupQueryResult = disChannelService.queryChannelPage(param);
		logger.info("disChannelReDomainSupQueryResult:"+JsonUtil.buildNormalBinder().toJson(disChannelReDomainSupQueryResult.getList()));

		if (null == disChannelReDomainSupQueryResult || ListUtil.isEmpty(disChannelReDomainSupQueryResult.getList())) {
			logger.error(CODE + ".queryPromotionPageFullReductionToStr","disChannelReDomainSupQueryResult is null");
			return null;
		}

		return disChannelReDomainSupQueryResult;
	
		
	}
	
}
