package cn.com.qj.bff.controller.resources;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;
import cn.com.qj.bff.domain.rs.ExcelExportTemplate;
import cn.com.qj.bff.domain.rs.RsPntreeReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.rs.RsPntreeService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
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

@Controller
@RequestMapping(value = "/web/rs/resourceGoods", name = "商品")
public class ResourceGoodsCon extends SpringmvcController {
	private static String CODE = "rs.resourceGoods.con";
	
	@Autowired
	private RsResourceGoodsService rsResourceGoodsService;
	
	@Autowired
    private UserService userService;
	@Autowired
	private RsPntreeService rsPntreeService;
	
	
	
	

	public HtmlJsonReBean saveResourceGoodsMainPlus(HttpServletRequest request, String paramStr,String goodsRemark,String flag) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsMain", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        
        RsResourceGoodsDomain rsResourceGoodsDomain = null;

        rsResourceGoodsDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, RsResourceGoodsDomain.class);
        rsResourceGoodsDomain.setGoodsRemark(goodsRemark);
        if (null == rsResourceGoodsDomain.getRsGoodsFileDomainList() || rsResourceGoodsDomain.getRsGoodsFileDomainList().size() == 0) {
            logger.error(CODE + ".saveResourceGoods.fileList", "fileList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品图片不能为空");
        }
        if (null == rsResourceGoodsDomain.getRsSkuDomainList() || rsResourceGoodsDomain.getRsSkuDomainList().size() == 0) {
            logger.error(CODE + ".saveResourceGoods.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格信息不能为空");
        }
        if (StringUtils.isEmpty(rsResourceGoodsDomain.getClasstreeCode())) {
            logger.error(CODE + ".saveResourceGoods.ClasstreeCode", "ClasstreeCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类信息不能为空");
        }
        if (null == rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsGoodsFileDomainList() || rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsGoodsFileDomainList().size() == 0) {
            logger.error(CODE + ".saveResourceGoods.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格下图片信息不能为空");
        }
        if (checkMemquaPlat(request)) {
            String code = getTeananMemberCode(request);
            rsResourceGoodsDomain.setMemberCode(getTeananMemberCode(request));
            UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(code, getTenantCode(request));
            rsResourceGoodsDomain.setMemberName(umUserinfoReDomainBean.getUserinfoCompname());
        } else {
            rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
            rsResourceGoodsDomain.setMemberName(userSession.getUserName());
        }

        if(StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode())){
            rsResourceGoodsDomain.setMemberCcode(userSession.getUserPcode());
            rsResourceGoodsDomain.setMemberCname(getShopdeName(userSession));
        }

        rsResourceGoodsDomain.setTenantCode(getTenantCode(request));
        // 设置商品类别
        rsResourceGoodsDomain.setGoodsType("00");
        Map<String, Object> mapP = new HashMap<String, Object>();
        mapP.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
        mapP.put("tenantCode", getTenantCode(request));
        RsPntreeReDomain rsPntreeReDomain = rsPntreeService.getPntreeByCode(mapP);
        if(null != rsPntreeReDomain && StringUtils.isNotBlank(rsPntreeReDomain.getPntreeType())){
            rsResourceGoodsDomain.setGoodsType(rsPntreeReDomain.getPntreeType());
        }
        
        switch (flag){
            case ("xn"):
                rsResourceGoodsDomain.setGoodsOrigin("0");
                break;
            case ("gys"):
                DisChannelReDomain disChannelReDomain = getChannel(userSession.getUserPcode(), getTenantCode(request));
                if (null == disChannelReDomain) {
                    logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "供应商未设置渠道");
                }

                if (!getDgoodsScopeList(disChannelReDomain.getChannelCode(), getTenantCode(request), rsResourceGoodsDomain)) {
                    logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品不符合渠道规则设置");
                }
                rsResourceGoodsDomain.setGoodsOrigin("6");
                break;
            case ("fd"):
                rsResourceGoodsDomain.setMemberCcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberCname(getShopdeName(userSession));
                rsResourceGoodsDomain.setGoodsOrigin("10");
                break;
            case ("tc"):
                rsResourceGoodsDomain.setMemberCcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberCname(getShopdeName(userSession));
                rsResourceGoodsDomain.setGoodsOrigin("8");
                break;
            case ("replace"):
            	if(StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode()) || StringUtils.isBlank(rsResourceGoodsDomain.getMemberCname())){
            		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "供应商代码或供应商名称为空");
            	}
                DisChannelReDomain disCha = getChannel(rsResourceGoodsDomain.getMemberCcode(), getTenantCode(request));
                if(null == disCha){
                    logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "供应商未设置渠道");
                }

                if (!getDgoodsScopeList(disCha.getChannelCode(), getTenantCode(request), rsResourceGoodsDomain)){
                    logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品不符合渠道规则设置");
                }

                String memberCode = rsResourceGoodsDomain.getMemberCode();
                String memberName = rsResourceGoodsDomain.getMemberName();

                rsResourceGoodsDomain.setMemberCode(memberCode);
                rsResourceGoodsDomain.setMemberName(memberName);
                rsResourceGoodsDomain.setGoodsOrigin("6");
                break;
            case ("default"):
                if(null == rsResourceGoodsDomain.getGoodsOrigin() || StringUtils.isEmpty(rsResourceGoodsDomain.getGoodsOrigin())){
                    rsResourceGoodsDomain.setGoodsOrigin("0");
                }
                break;
        }

        makeChannel(rsResourceGoodsDomain,request);
        HtmlJsonReBean htmlJsonReBean = null;
        if (null != rsResourceGoodsDomain.getDataOpbillstate() && rsResourceGoodsDomain.getDataOpbillstate() == 1) {
            List<RsResourceGoodsDomain> goodsList = new ArrayList<RsResourceGoodsDomain>();
            goodsList.add(rsResourceGoodsDomain);
            htmlJsonReBean = rsResourceGoodsService.sendSavePassResourceGoodsBatch(goodsList);
        } else {
            htmlJsonReBean = rsResourceGoodsService.sendSaveResourceGoods(rsResourceGoodsDomain);
        }
        return htmlJsonReBean;
    }
		
	/**
	 * 获取是否调用虚拟分类接口
	 *
	 * @param request
	 * @param path
	 * @return
	 */
	@RequestMapping(value = "getvirtualorentity.json", name = "获取是否调用虚拟分类接口")
	@ResponseBody
	public HtmlJsonReBean virtualorentity(HttpServletRequest request, String path) {
		if (StringUtils.isBlank(path)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "路由为空");
		}
		HtmlJsonReBean htmlJsonReBean;
		String tenantCode = getTenantCode(request);
		String map = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-virtualorentity-" + path);
		if (StringUtils.isBlank(map)) {
			map = SupDisUtil.getMap("DdFalgSetting-key", "00000000" + "-virtualorentity-" + path);
		}
		if (StringUtils.isBlank(map)) {
			htmlJsonReBean = new HtmlJsonReBean(0);
		} else {
			htmlJsonReBean = new HtmlJsonReBean(map);
		}
		return htmlJsonReBean;
	}
	
	@RequestMapping(value = "queryResourceGoodsPageSale.json", name = "查询商品分页列表-销售渠道")
	@ResponseBody
	public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageSale(HttpServletRequest request) {
		Map<String, Object> param = assemMapMemberParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("goodsOrigin", "0");
		param.put("validFlag", true);
		return rsResourceGoodsService.queryResourceGoodsPage(param);
	}
	
	@RequestMapping(value = "queryResourceGoodsPageStore.json", name = "查询商品分页列表-门店渠道")
	@ResponseBody
	public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageStore(HttpServletRequest request) {
		Map<String, Object> param = assemMapMemberParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("goodsOrigin", "17");
		param.put("validFlag", true);
		return rsResourceGoodsService.queryResourceGoodsPage(param);
	}
	
	
	@RequestMapping(value = "queryResourceGoodsPageZx.json", name = "查询商品分页列表-直销渠道")
	@ResponseBody
	public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageZx(HttpServletRequest request) {
		Map<String, Object> param = assemMapMemberParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		
		param.put("goodsOrigin", "0");
		param.put("validFlag", true);
		
		return rsResourceGoodsService.queryResourceGoodsPage(param);
	}
	
	/**
	 * 查询商品分页列表-竞价商品
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryResourceGoodsPageAt.json", name = "查询商品分页列表-竞价商品")
	@ResponseBody
	public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageAt(HttpServletRequest request) {
		Map<String, Object> param = assemMapMemberParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		
		param.put("goodsOrigin", "19");
		param.put("validFlag", true);
		param.put("ginfoFlag", true);
		param.put("children", true);
		return rsResourceGoodsService.queryResourceGoodsPage(param);
	}
	
	/**
	 * 查询商品分页列表-竞价商品给平台
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryResourceGoodsPageAtPaas.json", name = "查询商品分页列表-竞价商品给平台")
	@ResponseBody
	public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageAtPaas(HttpServletRequest request) {
		Map<String, Object> param = assemMapMemberParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("goodsOrigin", "19");
		param.put("validFlag", true);
		param.put("ginfoFlag", true);
		return rsResourceGoodsService.queryResourceGoodsPage(param);
	}
	
	/**
	 * 查询商品分页列表-母子商品
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryResourceGoodsPageMz.json", name = "查询商品分页列表-母子商品")
	@ResponseBody
	public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageMz(HttpServletRequest request) {
		Map<String, Object> param = assemMapMemberParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		
		param.put("goodsOrigin", "20");
		param.put("validFlag", true);
		return rsResourceGoodsService.queryResourceGoodsPage(param);
	}
	
	@RequestMapping(value = "queryResourceGoodsPageForSStore.json", name = "查询商品分页列表-门店查询自己第三方商品")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageForSStore(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        param.put("goodsOrigin", "18");
        return queryResourceGoods(param);
    }

    @RequestMapping(value = "queryResourceGoodsPageForStore.json", name = "查询商品分页列表-门店查询自己商品")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageForStore(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        param.put("goodsOrigin", "17");
        return queryResourceGoods(param);
    }

    @RequestMapping(value = "queryResourceGoodsPageForStoreTy.json", name = "查询商品分页列表-门店查询自己停用商品")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageForStoreTy(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        param.put("goodsOrigin", "17");
        param.put("dataState", -1);

        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping(value = "queryResourceGoodsPagePaltForStore.json", name = "查询商品分页列表-中台看门店商品")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPagePaltForStore(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("goodsOrigin", "17");
        return queryResourceGoods(param);
    }

    @RequestMapping(value = "queryResourceGoodsPagePaltForStoreYsj.json", name = "查询商品分页列表-中台看门店已上架商品")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPagePaltForStoreYsj(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("goodsOrigin", "17");
        param.put("dataState", 2);
        return queryResourceGoods(param);
    }

    @RequestMapping(value = "queryResourceGoodsPagePaltForSStore.json", name = "查询商品分页列表-中台看三方渠道商铺商品")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPagePaltForSStore(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("goodsOrigin", "18");
        return queryResourceGoods(param);
    }

    /**
     * 查询商品分页列表-中台查看商品
     * @param request
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPagePalt.json", name = "查询商品分页列表-中台商品")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPagePalt(HttpServletRequest request) {
		logger.info(CODE+".queryResourceGoodsPagePalt"+ " =====商品查询=====");
        Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
        param.put("memberCode", userSession.getUserPcode());
		Map<String, Object> infoMap = new HashMap<String, Object>();
        param.put("goodsPp", "0");
		param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request,BaseInterUtil.QUA_BUS));
		param.put("channelCode", BaseInterUtil.getChannelCodeByType(request,BaseInterUtil.QUA_BUS));
        logger.error(CODE+".queryResourceGoodsPagePalt"+ " =====商品查询=====",param);
			SupQueryResult<RsResourceGoodsReDomain> supQueryResult = queryResourceGoods(param);
			if(ListUtil.isNotEmpty(supQueryResult.getList())){
				String fileName = "自营商品列表";
				List<SupQueryResult<RsResourceGoodsReDomain>> resultList=new ArrayList<SupQueryResult<RsResourceGoodsReDomain>>();
				List<Map<String, Object>> jsonToList = null;
				String exportFlag=null != param &&  null != param.get("exportFlag") ? (String) param.get("exportFlag"):"false";
				Boolean flag=Boolean.valueOf(exportFlag);
				if(flag){
					String userCode = userSession.getUserCode();
					infoMap.put("userCode", userCode);
					infoMap.put("fileName", fileName);
					infoMap.put("headMap", ExcelExportTemplate.covertResGoodsPaltOutExcelParam());
			        try {
			         	resultList.add(supQueryResult);
			         	String str = JsonUtil.buildNormalBinder().toJson(supQueryResult.getList());
						jsonToList = JsonUtil.buildNormalBinder().getJsonToListByMap(str, Object.class);
						exportExcel(request, param, infoMap,jsonToList);
			            return supQueryResult;
			        } catch (Exception e) {
			            this.logger.error(CODE+ ".excelExportGoods.exportExcel","导出异常！",e);
			            SupQueryResult<RsResourceGoodsReDomain> errorResult=new SupQueryResult<RsResourceGoodsReDomain>();
			            errorResult.setTotal(-1L);
			            return errorResult;
			        }
                }
            }
            return supQueryResult;
    }
	
}
