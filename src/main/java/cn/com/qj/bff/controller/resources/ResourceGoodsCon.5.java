package cn.com.qj.bff.controller.resources;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = { "/web/rs/resourceGoods" }, name = "商品")
public class ResourceGoodsCon extends SpringmvcController {
	private static String CODE = "rs.resourceGoods.con";

	@Autowired
	private RsResourceGoodsService rsResourceGoodsService;

	/**
	 * 商品上架导致更新资源库存 商品列表-上架-永久有效 免审核  平台看门店
	 */
	@RequestMapping(value = "updateStoreResourcesPassForStore.json", name = "商品上架(免审核)--平台看门店")
	@ResponseBody
	public HtmlJsonReBean updateStoreResourcesPassForStore(String goodsIdStr) {
		// 商品上架(免审核)
		return rsResourceGoodsService.sendUpdateShelveGoods(getGoodsIdList(goodsIdStr));
	}
	/**
	 * 商品上架导致更新资源库存 商品列表-上架-永久有效 免审核  平台看第三方门店
	 */
	@RequestMapping(value = "updateStoreResourcesPassForSStore.json", name = "商品上架(免审核)--平台看第三方门店")
	@ResponseBody
	public HtmlJsonReBean updateStoreResourcesPassForSStore(String goodsIdStr) {
		// 商品上架(免审核)
		return rsResourceGoodsService.sendUpdateShelveGoods(getGoodsIdList(goodsIdStr));
	}
	/**
	 * 商品上架导致更新资源库存 商品列表-上架-永久有效 免审核  门店
	 */
	@RequestMapping(value = "updateStoreResourcesForStore.json", name = "商品上架(免审核)--门店")
	@ResponseBody
	public HtmlJsonReBean updateStoreResourcesForStore(String goodsIdStr) {
		// 商品上架(免审核)
		return rsResourceGoodsService.sendUpdateShelveGoods(getGoodsIdList(goodsIdStr));
	}
	/**
	 * 商品上架导致更新资源库存 商品列表-上架-永久有效 免审核 门店第三方
	 */
	@RequestMapping(value = "updateStoreResourcesForSStore.json", name = "商品上架(免审核)--门店第三方")
	@ResponseBody
	public HtmlJsonReBean updateStoreResourcesForSStore(String goodsIdStr) {
		// 商品上架(免审核)
		return rsResourceGoodsService.sendUpdateShelveGoods(getGoodsIdList(goodsIdStr));
	}
	/**
	 * 商品上架导致更新资源库存 商品列表-上架-永久有效 免审核
	 */
	@RequestMapping(value = "updateStoreResourcesPass.json", name = "商品上架(免审核)--平台")
	@ResponseBody
	public HtmlJsonReBean updateStoreResourcesPass(String goodsIdStr) {
		// 商品上架(免审核)
		return rsResourceGoodsService.sendUpdateShelveGoods(getGoodsIdList(goodsIdStr));
	}

 	/**
	 * 商品上架导致更新资源库存 商品列表-上架-永久有效 免审核  供应商
	 */
	@RequestMapping(value = "updateAhAndAuditResourcePassGys.json", name = "商品上架(免审核)-供应商")
	@ResponseBody
    public HtmlJsonReBean updateAhAndAuditResourcePassGys(String goodsIdStr) {
		// 商品上架(免审核)
		return updateAhAndAuditResPassUnified(goodsIdStr);
    }

	/**
	 * 商品上架导致更新资源库存 商品列表-上架-永久有效 免审核
	 */
	@RequestMapping(value = "updateAhAndAuditResPassFromPla.json", name = "商品上架(免审核)-平台")
	@ResponseBody
	public HtmlJsonReBean updateAhAndAuditResPassFromPla(String goodsIdStr) {
		// 商品上架(免审核)
		return updateAhAndAuditResPassUnified(goodsIdStr);
	}

	/**
	 * 商品上架导致更新资源库存 商品列表-上架-永久有效 免审核
	 */
	@RequestMapping(value = "updateAhAndAuditResPassFromXn.json", name = "商品上架(免审核)-虚拟")
	@ResponseBody
	public HtmlJsonReBean updateAhAndAuditResPassFromXn(String goodsIdStr) {
		// 商品上架(免审核)
		return updateAhAndAuditResPassUnified(goodsIdStr);
	}
	/**
	 * 商品上架导致更新资源库存 商品列表-上架-永久有效 免审核
	 */
	@RequestMapping(value = "updateAhAndAuditResPassFromTc.json", name = "商品上架(免审核)-套餐")
	@ResponseBody
	public HtmlJsonReBean updateAhAndAuditResPassFromTc(String goodsIdStr) {
		// 商品上架(免审核)
		return updateAhAndAuditResPassUnified(goodsIdStr);
	}
	/**
	 * 商品上架导致更新资源库存 商品列表-上架-永久有效 免审核
	 */
	@RequestMapping(value = "updateAhAndAuditResPassFromMz.json", name = "商品上架(免审核)-母子")
	@ResponseBody
	public HtmlJsonReBean updateAhAndAuditResPassFromMz(String goodsIdStr) {
		// 商品上架(免审核)
		return updateAhAndAuditResPassUnified(goodsIdStr);
	}
	/**
	 * 商品上架导致更新资源库存 商品列表-上架-永久有效 免审核
	 */
	@RequestMapping(value = { "updateAhAndAuditResPassFromFd.json" }, name = "商品上架(免审核)-福点")
	@ResponseBody
	public HtmlJsonReBean updateAhAndAuditResPassFromFd(String goodsIdStr) {
		// 商品上架(免审核)
		return updateAhAndAuditResPassUnified(goodsIdStr);
	}

	/**
	 * 商品上架导致更新资源库存 商品列表-上架-永久有效 免审核
	 */
	@RequestMapping(value = { "updateAhAndAuditResPassFromDsjPag.json" }, name = "商品上架(免审核)-待上架商品列表")
	@ResponseBody
	public HtmlJsonReBean updateAhAndAuditResPassFromDsjPag(String goodsIdStr) {
		// 商品上架(免审核)
		if (StringUtils.isNotBlank(goodsIdStr)){
			String[] split = goodsIdStr.split(",");
			// 获取是否有主商品
			for (String idStr:split){
				RsResourceGoodsReDomain resourceGoods = rsResourceGoodsService.getResourceGoods(Integer.valueOf(idStr));
				if(!"0".equals(resourceGoods.getGoodsOrigin())){
					Map<String, Object> amap = getQueryMapParam("goodsNo,tenantCode,goodsOrigin,memberCcode",new Object[]{resourceGoods.getGoodsNo(),resourceGoods.getTenantCode(),"6",resourceGoods.getMemberCcode()});
					List<RsResourceGoodsReDomain> resourceGoodsReDomainList = rsResourceGoodsService.queryResourceGoodsPage(amap).getList();
					if(ListUtil.isEmpty(resourceGoodsReDomainList)){
						amap = getQueryMapParam("goodsNo,tenantCode,goodsOrigin,memberCcode",new Object[]{resourceGoods.getGoodsNo(),resourceGoods.getTenantCode(),"0",resourceGoods.getMemberCcode()});
						resourceGoodsReDomainList = rsResourceGoodsService.queryResourceGoodsPage(amap).getList();
						if(ListUtil.isEmpty(resourceGoodsReDomainList)){
							return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, resourceGoods.getGoodsNo() + "商品信息异常");
						}
					}
					RsResourceGoodsReDomain rsResourceGoodsReDomain = resourceGoodsReDomainList.get(0);
					if (!(rsResourceGoodsReDomain.getDataState()==2&&rsResourceGoodsReDomain.getDataOpbillstate()==1)){
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, resourceGoods.getGoodsNo() + "主商品未上架");
					}
				}
			}
		}
		return updateAhAndAuditResPassUnified(goodsIdStr);
	}

	/**
	 * 商品上架导致更新资源库存 商品列表-上架-永久有效 免审核
	 */
	private HtmlJsonReBean updateAhAndAuditResPassUnified(String goodsIdStr) {
		if (StringUtils.isBlank(goodsIdStr)) {
			logger.error(CODE + ".updateAhAndAuditResPassUnified", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
        return rsResourceGoodsService.sendUpdateAuditResourcePass(goodsIdList);
    }




    /**
     * 商品上架导致更新资源库存 商品列表-上架-永久有效 免审核
     */
    private HtmlJsonReBean updateAhAndAuditResPassUnifiedByList(List<Integer> goodsIdList) {
        if (ListUtil.isEmpty(goodsIdList)) {
            logger.error(CODE + ".updateAhAndAuditResPassUnifiedByList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendUpdateAuditResourcePass(goodsIdList);
    }

	 /**
	 * 删除商品(逻辑删除)
	 */
	@RequestMapping(value = "batchDeleteResourceGoods.json", name = "删除商品(逻辑删除)")
	@ResponseBody
    public HtmlJsonReBean batchDeleteResourceGoods(String goodsIdStr) {
		return batchDeleteResourceUnified(goodsIdStr);
    }

	 /**
	 * 删除商品(逻辑删除)---竞价
	 */
	@RequestMapping(value = "batchDeleteResourceGoodsForAt.json", name = "删除商品(逻辑删除)--竞价")
	@ResponseBody
    public HtmlJsonReBean batchDeleteResourceGoodsForAt(String goodsIdStr) {
		return batchDeleteResourceUnified(goodsIdStr);
    }

	 /**
	 * 删除商品(逻辑删除)---平台
	 */
	@RequestMapping(value = "batchDeleteResourceGoodsPass.json", name = "删除商品(逻辑删除)--平台")
	@ResponseBody
    public HtmlJsonReBean batchDeleteResourceGoodsPalt(String goodsIdStr) {
		return batchDeleteResourceUnified(goodsIdStr);
    }

     /**
      * 删除商品(逻辑删除)--平台看门店
      */
     @RequestMapping(value = "batchDeleteResourceGoodsPassForeStore.json", name = "删除商品(逻辑删除)--平台看门店")
     @ResponseBody
     public HtmlJsonReBean batchDeleteResourceGoodsPassForeStore(String goodsIdStr) {
         return batchDeleteResourceUnified(goodsIdStr);
     }
	 /**
	 * 删除商品(逻辑删除)--平台门店第三方
	 */
	 @RequestMapping(value = "batchDeleteResourceGoodsPassForSStore.json", name = "删除商品(逻辑删除)--平台门店第三方")
	 @ResponseBody
	 public HtmlJsonReBean batchDeleteResourceGoodsPassForSStore(String goodsIdStr) {
		return batchDeleteResourceUnified(goodsIdStr);
	 }
	/**
	 * 删除商品(逻辑删除)---门店
	 */
	@RequestMapping(value = "batchDeleteResourceGoodsForStore.json", name = "删除商品(逻辑删除)--门店")
	@ResponseBody
	public HtmlJsonReBean batchDeleteResourceGoodsForStore(String goodsIdStr) {
		return batchDeleteResourceUnified(goodsIdStr);
	}

	/**
	 * 删除商品(逻辑删除)---门店第三方
	 */
	@RequestMapping(value = "batchDeleteResourceGoodsForSStore.json", name = "删除商品(逻辑删除)--门店第三方")
	@ResponseBody
	public HtmlJsonReBean batchDeleteResourceGoodsForSStore(String goodsIdStr) {
		return batchDeleteResourceUnified(goodsIdStr);
	}
	 /**
	 * 删除商品(逻辑删除)-母子
	 */
	 @RequestMapping(value = "batchDeleteResourceGoodsMz.json", name = "删除商品(逻辑删除)-母子")
	 @ResponseBody
	 public HtmlJsonReBean batchDeleteResourceGoodsMz(String goodsIdStr) {
		return batchDeleteResourceUnified(goodsIdStr);
	 }


	/**
	 * 删除商品(逻辑删除)-虚拟
	 */
	@RequestMapping(value = "batchDeleteResGoodsFromXn.json", name = "删除商品(逻辑删除)-虚拟")
	@ResponseBody
	public HtmlJsonReBean batchDeleteResGoodsFromXn(String goodsIdStr) {
		return batchDeleteResourceUnified(goodsIdStr);
	}



	/**
	 * 删除商品(逻辑删除)-套餐
	 */
	@RequestMapping(value = "batchDeleteResGoodsFromTc.json", name = "删除商品(逻辑删除)-套餐")
	@ResponseBody
	public HtmlJsonReBean batchDeleteResGoodsFromTc(String goodsIdStr) {
		return batchDeleteResourceUnified(goodsIdStr);
	}

	/**
	 * 删除商品(逻辑删除)-福点
	 */
	@RequestMapping(value = "batchDeleteResGoodsFromFd.json", name = "删除商品(逻辑删除)-福点")
	@ResponseBody
	public HtmlJsonReBean batchDeleteResGoodsFromFd(String goodsIdStr) {
		return batchDeleteResourceUnified(goodsIdStr);
	}

	/**
	 * 删除商品(逻辑删除)-供应商
	 */
	@RequestMapping(value = "batchDeleteResGoodsGys.json", name = "删除商品(逻辑删除)-供应商")
	@ResponseBody
	public HtmlJsonReBean batchDeleteResGoodsGys(String goodsIdStr) {
		return batchDeleteResourceUnified(goodsIdStr);
	}

	/**
	 * 删除商品(逻辑删除)平台商品页
	 */
	@RequestMapping(value = { "batchDelResGoodsForPla.json" }, name = "删除商品(逻辑删除)平台商品页")
	@ResponseBody
	public HtmlJsonReBean batchDelResGoodsForPla(String goodsIdStr) {
		return batchDeleteResourceUnified(goodsIdStr);
	}
	
	
	/**
     * 删除商品(逻辑删除)--商品id拼接
     */
    private HtmlJsonReBean batchDeleteResourceUnified(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".batchDeleteResourceUnified", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);

        for (Integer goodsId : goodsIdList) {
            RsResourceGoodsReDomain resourceGoods = rsResourceGoodsService.getResourceGoods(goodsId);
            if (StringUtils.isBlank(resourceGoods.getGinfoCode())) {
                rsResourceGoodsService.sendUpdateGoodsStateById(goodsId, -1,0);
            }else {
                if (resourceGoods.getGinfoCode().equals("Deal")) {
                    return new HtmlJsonReBean("error", "不能删除！");
                }else {
                	return new HtmlJsonReBean("error", "占用的不能删除！");
				}
            }
        }
        return new HtmlJsonReBean();
    }

	/**
	 * 自营馆
	 * @param request
	 * @param goodsNo
	 * @param goodsCode
	 * @return
	 */
	@RequestMapping(value = "checkGoodsNo.json", name = "校验商品编号是否存在")
	@ResponseBody
	public HtmlJsonReBean checkGoodsNo(HttpServletRequest request, String goodsNo,String goodsCode) {
		return checkGoodsNoMainFuLi(getMerchantCode(request),goodsNo,goodsCode,request);
	}

	 /**
     * 虚拟-->发布
     * @param goodsNo
     * @return
     */
	@RequestMapping(value = "checkGoodsNoFromXnRel.json", name = "校验商品编号是否存在-虚拟发布")
	@ResponseBody
	public HtmlJsonReBean checkGoodsNoFromXnRel(HttpServletRequest request, String goodsNo, String goodsCode) {
		return checkGoodsNoMain(getMerchantCode(request),goodsNo, goodsCode);
	}

	/**
	 * 虚拟--》编辑
	 * @param goodsNo
	 * @return
	 */
	@RequestMapping(value = "checkGoodsNoFromXnEdit.json", name = "校验商品编号是否存在-虚拟编辑")
	@ResponseBody
	public HtmlJsonReBean checkGoodsNoFromXnEdit(HttpServletRequest request, String goodsNo,String goodsCode) {
		return checkGoodsNoMain(getMerchantCode(request),goodsNo, goodsCode);
	}


 	/**
     * 福点——>发布
     * @param goodsNo
     * @return
     */
	 @RequestMapping(value = "checkGoodsNoFromFdRel.json", name = "校验商品编号是否存在-福点发布")
	 @ResponseBody
	 public HtmlJsonReBean checkGoodsNoFromFdRel(HttpServletRequest request, String goodsNo, String goodsCode) {
		 return checkGoodsNoMain(getMerchantCode(request),goodsNo, goodsCode);
	 }
	 /**
	  * 福点--》编辑
	  * @param goodsNo
	  * @return
	  */
	 @RequestMapping(value = "checkGoodsNoFromFdEdit.json", name = "校验商品编号是否存在-福点编辑")
	 @ResponseBody
	 public HtmlJsonReBean checkGoodsNoFromFdEdit(HttpServletRequest request, String goodsNo,String goodsCode) {
		 return checkGoodsNoMain(getMerchantCode(request),goodsNo, goodsCode);
	 }

	/**
	 * 套餐——>编辑
	 * @param goodsNo
	 * @return
	 */
	@RequestMapping(value = "checkGoodsNoTcEdit.json", name = "校验商品编号是否存在-套餐编辑")
	@ResponseBody
	public HtmlJsonReBean checkGoodsNoTcEdit(HttpServletRequest request, String goodsNo,String goodsCode) {
		return checkGoodsNoMain(getMerchantCode(request),goodsNo, goodsCode);
	}

	@RequestMapping(value = "checkGoodsNoGysEdit.json", name = "校验商品编号是否存在-供应商编辑")
	@ResponseBody
	public HtmlJsonReBean checkGoodsNoGysEdit(HttpServletRequest request, String goodsNo,String goodsCode) {
		return checkGoodsNoMain(getMerchantCode(request),goodsNo, goodsCode);
	}



	/**
	 * 平台代发
	 * @param request
	 * @param goodsNo
	 * @param goodsCode
	 * @return
	 */
	@RequestMapping(value = "checkGoodsNoFromRepRel.json", name = "校验商品编号是否存在-平台代发")
	@ResponseBody
	public HtmlJsonReBean checkGoodsNoFromRepRel(HttpServletRequest request, String goodsNo, String goodsCode) {
		return checkGoodsNoMain(getMerchantCode(request),goodsNo,goodsCode);
	}



	private HtmlJsonReBean checkGoodsNoMain(String memberCode, String goodsNo, String goodsCode) {
		// 参数校验
		if (StringUtils.isBlank(goodsNo)) {
			logger.error(CODE + ".checkGoodsNo", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		Map<String, Object> param = getQueryMapParam("goodsNo,memberCode,validFlag", new Object[] { goodsNo, memberCode,true });
		SupQueryResult<RsResourceGoodsReDomain> rsList = rsResourceGoodsService.queryResourceGoodsPage(param);
		if (null == rsList || null == rsList.getRows() || rsList.getRows().isEmpty()) {
			// 商品编号不存在
			return new HtmlJsonReBean();
		} else {
			boolean flag = false;
			if (StringUtils.isNotBlank(goodsCode)) {
				for (RsResourceGoodsReDomain rsResourceGoodsReDomain : rsList.getRows()) {
					if(!goodsCode.equals(rsResourceGoodsReDomain.getGoodsCode())){
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品编号已经存在");
					}
				}
				flag = true;
			}
		    if(!flag){
		    	if (null != rsList && null != rsList.getList() && rsList.getList().size() > 0) {
					logger.error(CODE + ".checkGoodsNo", " exist goodsNo");
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品编号已经存在");
				}
			}
			return new HtmlJsonReBean();
		}
	}

	
	
}
