package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/rs/resourceGoods",name = "商品")
public class ResourceGoodsCon extends SpringmvcController {

	private static String CODE = "rs.resourceGoods.con";
	
    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;

	@Autowired
	private RsSkuService rsSkuService;






	/**
	 *
	 * 新增商品主方法
	 *  @param request
	 * @param paramStr
	 * @param goodsRemark 富文本
	 * @param flag 标志 默认为default   修改为updateYzf
	 * @return
	 */
	public HtmlJsonReBean updateResourceGoodsMainYzf(HttpServletRequest request, String paramStr,String goodsRemark,String flag,String type,Map<String,Object> params) {
		logger.error(CODE + ".updateResourceGoodsMainYzf","goodsRemark"+goodsRemark);

		if(StringUtils.isNotBlank(goodsRemark)){
			Pattern p=Pattern.compile("alert(.*?)",Pattern.CASE_INSENSITIVE|Pattern.MULTILINE|Pattern.DOTALL);
			Matcher m=p.matcher(goodsRemark);
			goodsRemark=m.replaceAll(" ");
		}

		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".updateResourceGoodsMainYzf", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// 获得用户缓存信息
		UserSession userSession = getUserSession(request);
		logger.error(CODE + ".updateResourceGoodsMainYzf:保存商品当前登录者的session信息：", JsonUtil.buildNormalBinder().toJson(userSession));
		if (null == userSession) {
			logger.error(CODE + ".updateResourceGoodsMainYzf", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		RsResourceGoodsDomain rsResourceGoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, RsResourceGoodsDomain.class);

		rsResourceGoodsDomain.setGoodsProperty1(userSession.getUserinfoOcode());//添加商品添加人标识

		rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
		rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
		rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
		rsResourceGoodsDomain.setMemberMcode(userSession.getUserinfoParentCode());
		rsResourceGoodsDomain.setMemberMname(userSession.getUserinfoParentName());
		rsResourceGoodsDomain.setMemberCcode(userSession.getUserPcode());
		rsResourceGoodsDomain.setMemberCname(userSession.getMerberCompname());
		String channelCode = BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_MERCHANT);
		String channelName = getChannelName(channelCode, request);//获取渠道名称
		rsResourceGoodsDomain.setChannelCode(channelCode);
		rsResourceGoodsDomain.setChannelName(channelName);
		rsResourceGoodsDomain.setGoodsClass(BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_MERCHANT));//渠道大类
		if (StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode())) {
			rsResourceGoodsDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCode());
			rsResourceGoodsDomain.setMemberCname(rsResourceGoodsDomain.getMemberName());
		}

		// 自营商品标识
		rsResourceGoodsDomain.setGoodsOrigin("0"); //自营
		rsResourceGoodsDomain.setGoodsPp("1");
		rsResourceGoodsDomain.setTenantCode(getTenantCode(request));
		rsResourceGoodsDomain.setGoodsRemark(goodsRemark);

		//不等于修改的时候 验证 商品编号

		if(!"updateYzf".equals(flag)){
			if(StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsNo())){
				Map<String,Object> param = getQueryMapParam("goodsNo,tenantCode", rsResourceGoodsDomain.getGoodsNo(), getTenantCode(request));
				SupQueryResult<RsSkuReDomain> rsSkuList = rsSkuService.querySkuOnePage(param);
				if (null != rsSkuList && ListUtil.isNotEmpty(rsSkuList.getList())) {
					logger.error(CODE + ".updateResourceGoodsMainYzf", "userSession is null");
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "货品编号已经存在");
				}
			}
		}else {
			//原先的商品不在审核中时先删除，再新增新的
            RsResourceGoodsReDomain resourceGoodsReDomainSale =  queryResourceGoodsByType(rsResourceGoodsDomain,"59");

            if(resourceGoodsReDomainSale!=null){
                if(ResourceConstants.GOODS_DATA_STATE_1.intValue() == resourceGoodsReDomainSale.getDataState().intValue()){
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品审核中,不能编辑");
                }else{
                    rsResourceGoodsService.deleteGoodsById(resourceGoodsReDomainSale.getGoodsId());
                }
            }
		}

		/*
		 * 调用商品接口
		 */
		if (null == rsResourceGoodsDomain.getRsGoodsFileDomainList() || rsResourceGoodsDomain.getRsGoodsFileDomainList().size() == 0) {
			logger.error(CODE + ".updateResourceGoodsMainYzf.fileList", "fileList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品图片不能为空");
		}

		if (null == rsResourceGoodsDomain.getRsSkuDomainList() || rsResourceGoodsDomain.getRsSkuDomainList().size() == 0) {
			logger.error(CODE + ".updateResourceGoodsMainYzf.skuList", "skuList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格信息不能为空");
		}
		if (StringUtils.isEmpty(rsResourceGoodsDomain.getClasstreeCode())) {
			logger.error(CODE + ".saveResourceGoodsMainYzf.ClasstreeCode", "ClasstreeCode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类信息不能为空");
		}
		if (null == rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsGoodsFileDomainList() || rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsGoodsFileDomainList().size() == 0) {
			logger.error(CODE + ".updateResourceGoodsMainYzf.skuList", "skuList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格下图片信息不能为空");
		}
		rsResourceGoodsDomain.setTenantCode(getTenantCode(request));
		makePropertyUpdate(rsResourceGoodsDomain);

		rsResourceGoodsDomain.setGoodsType("59");
		HtmlJsonReBean htmlJsonReBean = rsResourceGoodsService.sendSaveResourceGoods(rsResourceGoodsDomain);

		logger.error("controllerrsResourceGoodsDomain+++", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));

		//保存成功后保存分类树，带flagAudit时立即提交审批
		if ("success".equals(htmlJsonReBean.getSysRecode())) {
			//查询自己,将立即查询到
			RsResourceGoodsReDomain resourceGoodsReDomain =  queryResourceGoodsByType(rsResourceGoodsDomain,"59");
			if(resourceGoodsReDomain != null) {
				saveShopClasstreeNew(rsResourceGoodsDomain,resourceGoodsReDomain);
				//立即审批
				if(params.get("flagAudit")!=null){
					rsResourceGoodsService.sendUpdateAuditResource(getGoodsIdList(resourceGoodsReDomain.getGoodsId()+""));
				}
			}
		}
		return htmlJsonReBean;

	}



	/**
	 * update-增加商品
	 */
	@RequestMapping(value = "saveResourceGoodsYzf.json",name="增加商品-yzf")
	@ResponseBody
	public HtmlJsonReBean saveResourceGoodsYzf(HttpServletRequest request, String paramStr, String goodsRemark) {

		Map<String,Object> params =assemMapParam(request);

		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".saveResourceGoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// 获得用户缓存信息
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".saveResourceGoods", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return saveResourceGoodsMainYzf(request, paramStr, goodsRemark, "default",null,params);
	}


    @RequestMapping(value = "updateResourceGoodsPassYzf.json",name="更新商品--平台-yzf")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsPassYzf(HttpServletRequest request, String paramStr, String goodsRemark) {

        Map<String,Object> params =assemMapParam(request);

        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 获得用户缓存信息
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoods", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return updateResourceGoodsMainYzf(request, paramStr, goodsRemark, "updateYzf",null,params);
    }




	@RequestMapping(value = "updateAuditResUnPassYzf.json",name="审批拒绝-yzf")
	@ResponseBody
	public HtmlJsonReBean updateAuditResUnPassYzf(HttpServletRequest request, String goodsId,Integer dataState ,Integer oldDataState) {
		Map<String,Object> params =assemMapParam(request);

		logger.error(CODE + ".updateAuditResUnPassYzf "+"=====商品审批.拒绝=====", params);
		if(StringUtils.isBlank(goodsId)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数缺失:goodsId is null");
		}
		UserSession userSession = getUserSession(request);
		if(null==userSession ||StringUtils.isBlank(userSession.getUserPcode())){
			logger.error(CODE + ".userSession is null ", JsonUtil.buildNormalBinder().toJson(userSession));
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
		}

		RsResourceGoodsReDomain resourceGoodsReDomain = rsResourceGoodsService.getResourceGoods(Integer.valueOf(goodsId));
		if(ResourceConstants.GOODS_DATA_STATE_1.intValue() != resourceGoodsReDomain.getDataState().intValue()){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "状态异常:已处理");
		}
		resourceGoodsReDomain.setDataState(ResourceConstants.GOODS_DATA_STATE_f1);
		resourceGoodsReDomain.setGmtModified(new Date());
		resourceGoodsReDomain.setGoodsOdate(new Date());
		resourceGoodsReDomain.setMschannelName(userSession.getUserRelname());
		if(StringUtils.isBlank(resourceGoodsReDomain.getMschannelName())){
			resourceGoodsReDomain.setMschannelName(userSession.getMerberCompname());
		}
		if(StringUtils.isBlank(resourceGoodsReDomain.getMschannelName())){
			resourceGoodsReDomain.setMschannelName(userSession.getUserinfoParentName());
		}
		if(StringUtils.isBlank(resourceGoodsReDomain.getMschannelName())){
			logger.error(CODE + ".updateAuditResUnPassYzf", JsonUtil.buildNormalBinder().toJson(userSession));
		}
		if(params.get("memo")!= null) resourceGoodsReDomain.setGoodsWebremark(params.get("memo").toString());
		rsResourceGoodsService.updateResourceGoods(resourceGoodsReDomain);
		return new HtmlJsonReBean();
	}





}
