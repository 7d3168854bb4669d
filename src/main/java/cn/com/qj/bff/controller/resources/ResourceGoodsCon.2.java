package cn.com.qj.bff.controller.resources;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsGoodsRelDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.alibaba.nacos.api.config.annotation.NacosValue;
import com.yqbsoft.laser.service.esb.core.cache.dis.DisUtil;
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
 * 资源商品 - 控制器<br>
 * 商品的查询、更新、删除接口<br>
 */
@Controller
@RequestMapping(value = "/web/rs/resourceGoods", name = "商品")
public class ResourceGoodsCon extends SpringmvcController {
	
	/**
	 * 用法示例: <br>
	 * logger.error(CODE + ".testTemDemo.demo", "testTemDemo");
	 */
	private static String CODE = "rs.resourceGoods.con";
	
    //渠道code
	@NacosValue(value = "${channel.code:BESTPAY-MALL}", autoRefreshed = true)
    private String channelCode;
	
	//服务接口声明
	@Autowired
	private RsResourceGoodsService rsResourceGoodsService;
	
	
	/**
	 * 按商品ID获取商品，并带出其关联商品
	 * @param goodsId
	 * @return
	 */
	private RsResourceGoodsReDomain fetchResGoods(String goodsId) {
		if(StringUtils.isBlank(goodsId)){
			logger.error(CODE + ".getResGoodsFromGysEdit", "param is null");
			return null;
		}
		RsResourceGoodsReDomain rsResourceGoodsReDomain =rsResourceGoodsService.getResourceGoods(Integer.valueOf(goodsId));
		if(null != rsResourceGoodsReDomain && ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsRelDomainList())){
			Map<String, Object> map = new HashMap<>();
			map.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
			List<RsGoodsRelDomain> relDomainList = new ArrayList<>();
			for(RsGoodsRelDomain rsGoodsRelDomain : rsResourceGoodsReDomain.getRsGoodsRelDomainList()){
				map.put("goodsCode", rsGoodsRelDomain.getGoodsRelGcode());
				RsResourceGoodsReDomain relGoods = rsResourceGoodsService.getResourceGoodsByCode(map);
				rsGoodsRelDomain.setRsResourceGoods(relGoods);
				relDomainList.add(rsGoodsRelDomain);
			}
			rsResourceGoodsReDomain.setRsGoodsRelDomainList(relDomainList);
		}
		return rsResourceGoodsReDomain;
	}

	
	
	/**
	 * 获取商品信息
	 * @param goodsId
	 * @return
	 */
	@RequestMapping(value = "getResourceGoods.json", name = "获取商品信息")
	@ResponseBody
	public RsResourceGoodsReDomain getResourceGoods(String goodsId) {
		return this.fetchResGoods(goodsId);
	}
	
	/**
	 * 获取商品信息
	 * @param goodsId
	 * @return
	 */
	@RequestMapping(value = "getResourceGoodsForAt.json", name = "获取商品信息")
	@ResponseBody
	public RsResourceGoodsReDomain getResourceGoodsForAt(String goodsId) {
		return this.fetchResGoods(goodsId);
	}
	
	/**
	 * 平台获取商品信息
	 * @param goodsId
	 * @return
	 */
	@RequestMapping(value = "getResourceGoodsPass.json", name = "获取商品信息--平台")
	@ResponseBody
	public RsResourceGoodsReDomain getResourceGoodsPalt(HttpServletRequest request,String goodsId) {
		UserSession userSession = this.getUserSession(request);
		if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
			this.logger.error(CODE+ ".userSession is null ", JsonUtil.buildNormalBinder().toJson(userSession));
			return null;
		}
		RsResourceGoodsReDomain rsResourceGoodsReDomain = this.fetchResGoods(goodsId);
		return rsResourceGoodsReDomain;
	}
	
	/**
	 * 待审核商品列表-查看
	 * @param goodsId
	 * @return
	 */
	@RequestMapping(value = "getResourceGoodsPassForAuditList.json", name = "待审核商品列表-查看")
	@ResponseBody
	public RsResourceGoodsReDomain getResourceGoodsPassForAuditList(HttpServletRequest request,String goodsId) {
		UserSession userSession = this.getUserSession(request);
		if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
			this.logger.error(CODE+ ".userSession is null ", JsonUtil.buildNormalBinder().toJson(userSession));
			return null;
		}
		RsResourceGoodsReDomain goods = this.fetchResGoods(goodsId);
		if(goods != null && ListUtil.isNotEmpty(goods.getSkuList())){
			goods.getSkuList().stream().forEach(p->{
				String s  = DisUtil.getRemot("rs-stock-"+p.getSkuCode()+"-"+p.getTenantCode());
				if(StringUtils.isNotBlank(s)) {
					p.setGoodsSupplynum(new BigDecimal(s));
				}
			});
		}
		return goods;
	}
	
	/**
	 * 平台商品列表-查看详情
	 * @param goodsId
	 * @return
	 */
	@RequestMapping(value = "getResourceGoodsPassForDetail.json", name = "平台商品列表-查看详情")
	@ResponseBody
	public RsResourceGoodsReDomain getResourceGoodsPassForDetail(HttpServletRequest request,String goodsId) {
		UserSession userSession = this.getUserSession(request);
		if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
			this.logger.error(CODE+ ".userSession is null ", JsonUtil.buildNormalBinder().toJson(userSession));
			return null;
		}
		RsResourceGoodsReDomain rsResourceGoodsReDomain = this.fetchResGoods(goodsId);
		if (null == rsResourceGoodsReDomain ||!(StringUtils.equals(rsResourceGoodsReDomain.getMemberMcode(), userSession.getUserPcode())) ) {
			return null;
		}
		return rsResourceGoodsReDomain;
	}

	/**
	 * 获取商品信息--平台门店
	 * @param goodsId
	 * @return
	 */
	@RequestMapping(value = "getResourceGoodsPassStore.json", name = "获取商品信息--平台门店")
	@ResponseBody
	public RsResourceGoodsReDomain getResourceGoodsPassStore(String goodsId) {
		return this.fetchResGoods(goodsId);
	}
	
	/**
	 * 获取商品信息--平台门店第三方
	 * @param goodsId
	 * @return
	 */
	@RequestMapping(value = "getResourceGoodsPassSStore.json", name = "获取商品信息--平台门店第三方")
	@ResponseBody
	public RsResourceGoodsReDomain getResourceGoodsPassSStore(String goodsId) {
		return this.fetchResGoods(goodsId);
	}
	
	/**
	 * 获取商品信息--门店
	 * @param goodsId
	 * @return
	 */
	@RequestMapping(value = "getResourceGoodsStore.json", name = "获取商品信息--门店")
	@ResponseBody
	public RsResourceGoodsReDomain getResourceGoodsStore(String goodsId) {
		return this.fetchResGoods(goodsId);
	}
	
	/**
	 * 获取商品信息--门店第三方
	 * @param goodsId
	 * @return
	 */
	@RequestMapping(value = "getResourceGoodsSStore.json", name = "获取商品信息--门店第三方")
	@ResponseBody
	public RsResourceGoodsReDomain getResourceGgetResourceGoodsSStoreoodsPalt(String goodsId) {
		return this.fetchResGoods(goodsId);
	}
	
	/**
	 * 获取母子商品信息
	 * @param goodsId
	 * @return
	 */
	@RequestMapping(value = "getResourceGoodsMz.json", name = "获取母子商品信息")
	@ResponseBody
	public RsResourceGoodsReDomain getResourceGoodsMz(String goodsId) {
		return this.fetchResGoods(goodsId);
	}
	
	/**
	 * 商品详情 [平台商品页]
	 * 
	 * @param goodsId
	 * @return
	 */
	@RequestMapping(value = "getResGoodsForPla.json", name = "获取商品信息-平台商品页")
	@ResponseBody
	public RsResourceGoodsReDomain getResGoodsForPla(String goodsId) {
		return this.fetchResGoods(goodsId);
	}
	
	/**
	 * 商品详情 [待上架商品页]
	 * 
	 * @param goodsId
	 * @return
	 */
	@RequestMapping(value = "getResGoodsNotOnShelf.json", name = "获取商品信息-待上架商品页")
	@ResponseBody
	public RsResourceGoodsReDomain getResGoodsNotOnShelf(String goodsId) {
		return this.fetchResGoods(goodsId);
	}
	
	/**
	 * 商品编辑 [福点]
	 * 
	 * @param goodsId
	 * @return
	 */
	@RequestMapping(value = "getResGoodsFromFdEdit.json", name = "获取商品信息-福点")
	@ResponseBody
	public RsResourceGoodsReDomain getResGoodsFromFdEdit(String goodsId) {
		return this.fetchResGoods(goodsId);
	}
	
	/**
	 * 商品编辑 [虚拟]
	 * 
	 * @param goodsId
	 * @return
	 */
	@RequestMapping(value = "getResGoodsFromXnEdit.json", name = "获取商品信息-虚拟")
	@ResponseBody
	public RsResourceGoodsReDomain getResGoodsFromXnEdit(String goodsId) {
		return this.fetchResGoods(goodsId);
	}
	
	/**
	 * 商品编辑 [套餐]
	 * 
	 * @param goodsId
	 * @return
	 */
	@RequestMapping(value = "getResGoodsFromTcEdit.json", name = "获取商品信息-套餐编辑")
	@ResponseBody
	public RsResourceGoodsReDomain getResGoodsFromTcEdit(String goodsId) {
		return this.fetchResGoods(goodsId);
	}

	/**
	 * 商品编辑 [供应商]
	 * 
	 * @param goodsId
	 * @return
	 */
	@RequestMapping(value = "getResGoodsFromGysEdit.json", name = "获取商品信息-供应商编辑")
	@ResponseBody
	public RsResourceGoodsReDomain getResGoodsFromGysEdit(String goodsId) {
		return this.fetchResGoods(goodsId);
	}
	
	/**
	 * 更新普通商品
	 * @param request
	 * @param paramStr
	 * @param goodsRemark
	 * @return
	 */
	@RequestMapping(value = "updateResourceGoods.json", name = "更新商品")
	@ResponseBody
	public HtmlJsonReBean updateResourceGoods(HttpServletRequest request,String paramStr,String goodsRemark){
		String tenantCode = this.getTenantCode(request);
			
		return this.updateResGooMain(request,tenantCode,paramStr,goodsRemark);
	}
	

	/**
	 * 更新普通商品
	 * @param request
	 * @param paramStr
	 * @param goodsRemark 修改理由
	 * @return
	 */
	@RequestMapping(value = "updateResourceGoodsOl.json", name = "更新商品")
	@ResponseBody
	public HtmlJsonReBean updateResourceGoodsOl(HttpServletRequest request,String paramStr,String goodsRemark){
		String tenantCode = this.getTenantCode(request);
	
		return this.updateResGooMain(request,tenantCode,paramStr,goodsRemark);
		
	}
	
	/**
	 * 更新普通商品
	 * @param request
	 * @param paramStr
	 * @param goodsRemark
	 * @return
	 */
	@RequestMapping(value = "updateResourceGoodsForAt.json", name = "更新商品")
	@ResponseBody
	public HtmlJsonReBean updateResourceGoodsForAt(HttpServletRequest request,String paramStr,String goodsRemark){
		String tenantCode = this.getTenantCode(request);
		
		return this.updateResGooMain(request,tenantCode,paramStr,goodsRemark);
		
	}
	
	/**
	 * 平台更新普通商品
	 * @param request
	 * @param paramStr
	 * @param goodsRemark
	 * @return
	 */
	@RequestMapping(value = "updateResourceGoodsPass.json", name = "更新商品--平台")
	@ResponseBody
	public HtmlJsonReBean updateResourceGoodsPass(HttpServletRequest request,String paramStr,String goodsRemark){
		String tenantCode = this.getTenantCode(request);
		
		return this.updateResGooMain(request,tenantCode,paramStr,goodsRemark);
		
	}
	
	
	/**
	 * 更新商品信息--平台门店
	 * @param request
	 * @param paramStr
	 * @param goodsRemark
	 * @return
	 */
	@RequestMapping(value = "updateResourceGoodsPassStore.json", name = "更新商品--平台门店")
	@ResponseBody
	public HtmlJsonReBean updateResourceGoodsPassStore(HttpServletRequest request,String paramStr,String goodsRemark){
		String tenantCode = this.getTenantCode(request);
		
		return this.updateResGooMain(request,tenantCode,paramStr,goodsRemark);
		
	}	
	
	/**
	 * 更新商品信息--平台门店第三方
	 * @param request
	 * @param paramStr
	 * @param goodsRemark
	 * @return
	 */
	@RequestMapping(value = "updateResourceGoodsPassSStore.json", name = "更新商品--平台门店第三方")
	@ResponseBody
	public HtmlJsonReBean updateResourceGoodsPassSStore(HttpServletRequest request,String paramStr,String goodsRemark){
		String tenantCode = this.getTenantCode(request);
		
		return this.updateResGooMain(request,tenantCode,paramStr,goodsRemark);
		
	}	
	
	
	/**
	 * 更新商品信息--门店
	 * @param request
	 * @param paramStr
	 * @param goodsRemark
	 * @return
	 */
	@RequestMapping(value = "updateResourceGoodsStore.json", name = "更新商品--门店")
	@ResponseBody
	public HtmlJsonReBean updateResourceGoodsStore(HttpServletRequest request,String paramStr,String goodsRemark){
		String tenantCode = this.getTenantCode(request);
	
		return this.updateResGooMain(request,tenantCode,paramStr,goodsRemark);
		
	}
	
	/**
	 * 更新商品信息--门店第三方
	 * @param request
	 * @param paramStr
	 * @param goodsRemark
	 * @return
	 */
	@RequestMapping(value = "updateResourceGoodsSStore.json", name = "更新商品--门店第三方")
	@ResponseBody
	public HtmlJsonReBean updateResourceGoodsSStore(HttpServletRequest request,String paramStr,String goodsRemark){
		String tenantCode = this.getTenantCode(request);
		
		return this.updateResGooMain(request,tenantCode,paramStr,goodsRemark);
		
	}
	
	
	/**
	 * 更新母子商品
	 * @param request
	 * @param paramStr
	 * @param goodsRemark
	 * @return
	 */
	@RequestMapping(value = "updateResourceGoodsMz.json", name = "更新母子商品")
	@ResponseBody
	public HtmlJsonReBean updateResourceGoodsMz(HttpServletRequest request,String paramStr,String goodsRemark){
		String tenantCode = this.getTenantCode(request);
	
		return this.updateResGooMain(request,tenantCode,paramStr,goodsRemark);
		
	}
	
	/**
	 * 商品编辑 [平台商品页]
	 * @param request
	 * @param paramStr
	 * @param goodsRemark
	 * @return
	 */
	@RequestMapping(value = "updateResGoodsForPla.json", name = "更新商品-平台商品页")
	@ResponseBody
	public HtmlJsonReBean updateResGoodsForPla(HttpServletRequest request,String paramStr,String goodsRemark){
		String tenantCode = this.getTenantCode(request);
	
		return this.updateResGooMain(request,tenantCode,paramStr,goodsRemark);
		
	}
	
	
	/**
	 * 商品编辑 [待上架商品页]
	 * @param request
	 * @param paramStr
	 * @param goodsRemark
	 * @return
	 */
	@RequestMapping(value = "updateResGoodsNotOnShelf.json", name = "更新商品-待上架商品页")
	@ResponseBody
	public HtmlJsonReBean updateResGoodsNotOnShelf(HttpServletRequest request,String paramStr,String goodsRemark){
		String tenantCode = this.getTenantCode(request);
		
		return this.updateResGooMain(request,tenantCode,paramStr,goodsRemark);
		
	}

	
	/**
	 * 商品编辑 [供应商]
	 * 
	 * @param request
	 * @param paramStr
	 * @param goodsRemark
	 * @return
	 */
	@RequestMapping(value = "updateResGoodsGys.json", name = "更新商品-供应商")
	@ResponseBody
	public HtmlJsonReBean updateResGoodsGys(HttpServletRequest request,String paramStr,String goodsRemark){
		String tenantCode = this.getTenantCode(request);
		
		return this.updateResGooMain(request,tenantCode,paramStr,goodsRemark);
		
	}
	
	/**
	 * 商品编辑 [福点]
	 * 
	 * @param request
	 * @param paramStr
	 * @param goodsRemark
	 * @return
	 */
	@RequestMapping(value = "updateResGoodsFromFdEdit.json", name = "更新商品-福点编辑")
	@ResponseBody
	public HtmlJsonReBean updateResGoodsFromFdEdit(HttpServletRequest request,String paramStr,String goodsRemark){
		String tenantCode = this.getTenantCode(request);
		
		return this.updateResGooMain(request,tenantCode,paramStr,goodsRemark);
		
	}
	
	/**
	 * 商品编辑 [虚拟]
	 * 
	 * @param request
	 * @param paramStr
	 * @param goodsRemark
	 * @return
	 */
	@RequestMapping(value = "updateResGoodsFromXnEdit.json", name = "更新商品-虚拟编辑")
	@ResponseBody
	public HtmlJsonReBean updateResGoodsFromXnEdit(HttpServletRequest request,String paramStr,String goodsRemark){
		String tenantCode = this.getTenantCode(request);
		
		return this.updateResGooMain(request,tenantCode,paramStr,goodsRemark);
		
	}
	
	/**
	 * 商品编辑 [套餐]
	 * 
	 * @param request
	 * @param paramStr
	 * @param goodsRemark
	 * @return
	 */
	@RequestMapping(value = "updateResGooFromTcEdit.json", name = "更新商品-套餐编辑")
	@ResponseBody
	public HtmlJsonReBean updateResGooFromTcEdit(HttpServletRequest request,String paramStr,String goodsRemark){
		String tenantCode = this.getTenantCode(request);
		
		return this.updateResGooMain(request,tenantCode,paramStr,goodsRemark);
		
	}
	
	/**
	 * 编辑代码抽离
	 * @param request
	 * @param tenantCode
	 * @param paramStr
	 * @param goodsRemark 
	 * @return
	 */
	private HtmlJsonReBean updateResGooMain(HttpServletRequest request,
			String tenantCode, String paramStr, String goodsRemark) {
		if(StringUtils.isEmpty(paramStr)){
			logger.error(CODE+".updateResourceGoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = this.getUserSession(request);
		
		if (null == userSession) {
			logger.error(CODE+".updateResourceGoods", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		RsResourceGoodsDomain rsResourceGoodsDomain = (RsResourceGoodsDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, RsResourceGoodsDomain.class);
		if(null != rsResourceGoodsDomain && !ListUtil.isEmpty(rsResourceGoodsDomain.getRsSkuDomainList())){
			for(RsSkuDomain rsSkuDomain :rsResourceGoodsDomain.getRsSkuDomainList()){
				rsSkuDomain.setGoodsSupplynum(rsSkuDomain.getGoodsNum());
				rsSkuDomain.setGoodsSupplyweight(rsSkuDomain.getGoodsWeight());
			}
			if (null == rsResourceGoodsDomain.getRsGoodsFileDomainList()||rsResourceGoodsDomain.getRsGoodsFileDomainList().size()==0) {
				logger.error(CODE+".updateResourceGoods.fileList", "fileList is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "文件信息不能为空");
			} 
			
			if (null == rsResourceGoodsDomain.getRsSkuDomainList() || rsResourceGoodsDomain.getRsSkuDomainList().size() == 0) {
				logger.error(CODE+".updateResourceGoods.skuList", "skuList is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格信息不能为空");
			} 
			if (StringUtils.isEmpty(rsResourceGoodsDomain.getClasstreeCode())) {
				logger.error(CODE+".updateResourceGoods.ClasstreeCode", "ClasstreeCode is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类信息不能为空");
			}
			rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
			rsResourceGoodsDomain.setTenantCode(tenantCode);
			rsResourceGoodsDomain.setGoodsRemark(goodsRemark);
			rsResourceGoodsDomain.setGoodsType("00");
			// 按请求取渠道编码与名称
			String channelCode = BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS);
			String channelName = this.getChannelName(channelCode,request);
			rsResourceGoodsDomain.setChannelCode(channelCode);
			rsResourceGoodsDomain.setChannelName(channelName);
			rsResourceGoodsDomain.setGoodsClass(BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
    	  	rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
			return this.rsResourceGoodsService.sendUpdateResourceGoods(rsResourceGoodsDomain);
		}else{
			logger.error(CODE+".updateResourceGoods", "rsResourceGoodsDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
	
	}
	
	/**
	 * deleteResourceGoods 删除商品
	 * @param goodsId 商品内码
	 * @return
	 */
	@RequestMapping(value = "deleteResourceGoods.json", name = "删除商品")
	@ResponseBody
	public HtmlJsonReBean deleteResourceGoods(String goodsId) {
		if(StringUtils.isBlank(goodsId)) {
			logger.error(CODE+".deleteResourceGoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.rsResourceGoodsService.sendDeleteGoodsById(Integer.valueOf(goodsId));
	}
	
	/**
	 * 查询商品分页列表
	 * 
	 * @return
	 */
	@RequestMapping(value = "queryResourceGoodsPage.json", name = "查询商品分页列表")
	@ResponseBody
	public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapMemberParam(request);
		if(null != param){
			param.put("order", true);
			String exportFuzzy = null != param && null != param.get("exportFuzzy") ? (String) param.get("exportFuzzy") : "false";
			Boolean flagStr = Boolean.valueOf(exportFuzzy);
			if(flagStr){
				param.put("fuzzy", true);
			}
		}
		param.put("goodsOrigin", "0");
		param.put("validFlag", true);
		return this.rsResourceGoodsService.queryResourceGoodsPage(param);
	}
	
	/**
	 * 查询商品分页列表[查询福点发布商品列表]
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryResGoodsFromFdRel.json", name = "查询商品分页列表-福点发布")
	@ResponseBody
	public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromFdRel(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapMemberParam(request);
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("goodsOrigin", "10");
		param.put("validFlag", true);
		return this.rsResourceGoodsService.queryResourceGoodsPage(param);
	}
}
