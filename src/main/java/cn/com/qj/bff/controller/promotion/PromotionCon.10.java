package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.DateUtils;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.Map;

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

	@ResponseBody
	@RequestMapping(value = "updatePromotionFullFoldingStateStopByBus.json", name = "满折营销服务终止")
	public HtmlJsonReBean updatePromotionFullFoldingStateStopByBus(HttpServletRequest request, String promotionId) {
		UserSession userSession = getUserSession(request);
		return promotionStateStop(userSession, promotionId);
	}

	@ResponseBody
	@RequestMapping(value = "updatePromotionFullFoldingStateStopByBusData.json", name = "满折营销服务终止")
	public HtmlJsonReBean updatePromotionFullFoldingStateStopByBusData(HttpServletRequest request, String promotionId) {
		UserSession userSession = getUserSession(request);
		return promotionStateStop(userSession, promotionId);
	}
	
	@ResponseBody
	@RequestMapping(value = "savePromotionFullVoucherByBus.json", name = "增加代金券活动营销服务")
	public HtmlJsonReBean savePromotionFullVoucherByBus(HttpServletRequest request, String paramStr) {
	    return savePromotionGoodsClass(request, paramStr, null, null, "B0003");
	}
	
	
    @ResponseBody
    @RequestMapping(value = "savePromotionFullVoucherByBusData.json", name = "增加代金券活动营销服务")
    public HtmlJsonReBean savePromotionFullVoucherByBusData(HttpServletRequest request, String paramStr) {
        return savePromotionGoodsClass(request, paramStr, null, null, "B0003");
    }

	@ResponseBody
	@RequestMapping(value = "updatePromotionFullVoucherByBus.json", name = "更新代金券活动营销服务")
	public HtmlJsonReBean updatePromotionFullVoucherByBus(HttpServletRequest request, String paramStr) {
		return updatePromotionPlus(request, paramStr);
	}

	@ResponseBody
	@RequestMapping(value = "queryPromotionFullVoucherPageByBus.json", name = "查询代金券活动营销服务分页列表")
	public SupQueryResult<PmPromotionReDomain> queryPromotionFullVoucherPageByBus(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("memberCode", getUserSession(request).getUserPcode());
			param.put("pbCode", "B0003");
			param.put("order", true);// 倒序
			param.put("fuzzy", true);// 模糊查询
			if (null != param.get("list"))
				param.remove("list");
			param.put("avgFlag", "1");
		}
		return pmPromotionService.queryPromotionPage(param);
	}

    @ResponseBody
    @RequestMapping(value = "queryPromotionFullVoucherPageByBusList.json", name = "查询代金券活动营销服务分页列表")
    public SupQueryResult<PmPromotionReDomain> queryPromotionFullVoucherPageByBusList(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getUserSession(request).getUserPcode());
            param.put("pbCode", "B0003");
            param.put("order", true);// 倒序
            param.put("fuzzy", true);// 模糊查询
            if (null != param.get("list"))
                param.remove("list");
            param.put("avgFlag", "1");
        }
        return pmPromotionService.queryPromotionPage(param);
    }
	
	@ResponseBody
	@RequestMapping(value = "getPromotionFullVoucherByBus.json", name = "获取代金券活动营销服务信息")
	public PmPromotionReDomain getPromotionFullVoucherByBus(Integer promotionId) {
		return getPromotionplus(promotionId);
	}
	
    @ResponseBody
    @RequestMapping(value = "getPromotionFullVoucherByBusInfo.json", name = "获取代金券活动营销服务信息")
    public PmPromotionReDomain getPromotionFullVoucherByBusInfo(HttpServletRequest request,Integer promotionId) {
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".getPromotionFullVoucherByBusInfo", " userSession is null ");
            return null;
        }
        return getPromotionplus(userSession.getUserPcode(), promotionId);
    }

	@ResponseBody
	@RequestMapping(value = "updatePromotionFullVoucherStateStopByBus.json", name = "代金券营销服务终止")
	public HtmlJsonReBean updatePromotionFullVoucherStateStopByBus(HttpServletRequest request, String promotionId) {
		UserSession userSession = getUserSession(request);
        return promotionStateStop(userSession, promotionId);
	}
	
    @ResponseBody
    @RequestMapping(value = "updatePromotionFullVoucherStateStopByBusData.json", name = "代金券营销服务终止")
    public HtmlJsonReBean updatePromotionFullVoucherStateStopByBusData(HttpServletRequest request, String promotionId) {
        UserSession userSession = getUserSession(request);
        return promotionStateStop(userSession, promotionId);
    }
	
	@ResponseBody
	@RequestMapping(value = "savePromotionSeckillByBus.json", name = "增加秒杀营销")
	public HtmlJsonReBean savePromotionSeckillByBus(HttpServletRequest request, String paramStr) {
	    return savePromotionSeckill(request, paramStr, null, null, "0007");
	}

	@ResponseBody
	@RequestMapping(value = "queryPromotionSeckillPageByBus.json", name = "查询秒杀活动营销服务分页列表")
	public SupQueryResult<PmPromotionReDomain> queryPromotionSeckillPageByBus(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("memberCode", getUserSession(request).getUserPcode());
			param.put("pbCode", "0007");
			param.put("order", true);// 倒序
			param.put("fuzzy", true);// 模糊查询
			if (null != param.get("list"))
				param.remove("list");
			param.put("avgFlag", "1");
		}
		return pmPromotionService.queryPromotionPage(param);
	}
	
	@ResponseBody
	@RequestMapping(value = "getPromotionSeckillByBus.json", name = "获取秒杀活动营销服务信息")
	public PmPromotionReDomain getPromotionSeckillByBus(Integer promotionId) {
		return getPromotionplus(promotionId);
	}

	@ResponseBody
	@RequestMapping(value = "updatePromotionSeckillStateStopByBus.json", name = "秒杀营销服务终止")
	public HtmlJsonReBean updatePromotionSeckillStateStopByBus(HttpServletRequest request, String promotionId) {
		UserSession userSession = getUserSession(request);
        return promotionStateStop(userSession, promotionId);
	}

	@ResponseBody
	@RequestMapping(value = "savePromotionGroupBuyByBusData.json", name = "增加团购营销")
	public HtmlJsonReBean savePromotionGroupBuyByBusData(HttpServletRequest request, String paramStr) {
	    return savePromotionGroupBuy(request, paramStr, null, null);
	}
    @ResponseBody
    @RequestMapping(value = "savePromotionGroupBuyByBus.json", name = "增加团购营销")
    public HtmlJsonReBean savePromotionGroupBuyByBus(HttpServletRequest request, String paramStr) {
        return savePromotionGroupBuy(request, paramStr, null, null);
    }
	@ResponseBody
	@RequestMapping(value = "queryPromotionGroupBuyPageByBus.json", name = "查询团购活动营销服务分页列表")
	public SupQueryResult<PmPromotionReDomain> queryPromotionGroupBuyPageByBus(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("memberCode", getUserSession(request).getUserPcode());
			param.put("pbCode", "0008");
			param.put("order", true);// 倒序
			param.put("fuzzy", true);// 模糊查询
			if (null != param.get("list"))
				param.remove("list");
			param.put("avgFlag", "1");
		}
		return pmPromotionService.queryPromotionPage(param);
	}
    @ResponseBody
    @RequestMapping(value = "queryPromotionGroupBuyPageByBusList.json", name = "查询团购活动营销服务分页列表")
    public SupQueryResult<PmPromotionReDomain> queryPromotionGroupBuyPageByBusList(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getUserSession(request).getUserPcode());
            param.put("pbCode", "0008");
            param.put("order", true);// 倒序
            param.put("fuzzy", true);// 模糊查询
            if (null != param.get("list"))
                param.remove("list");
            param.put("avgFlag", "1");
        }
        return pmPromotionService.queryPromotionPage(param);
    }
	@ResponseBody
	@RequestMapping(value = "getPromotionGroupBuyByBus.json", name = "获取团购活动营销服务信息")
	public PmPromotionReDomain getPromotionGroupBuyByBus(Integer promotionId) {
		return getPromotionplus(promotionId);
	}
	
	@ResponseBody
	@RequestMapping(value = "getPromotionGroupBuyByBusInfo.json", name = "获取团购活动营销服务信息")
	public PmPromotionReDomain getPromotionGroupBuyByBusInfo(HttpServletRequest request,Integer promotionId) {
	    UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".getPromotionGroupBuyByBusInfo", "userSession is null");
            return null;
        }
        return getPromotionplus(userSession.getUserPcode(), promotionId);
	}

	@ResponseBody
	@RequestMapping(value = "updatePromotionGroupBuyStateStopByBus.json", name = "团购营销服务终止")
	public HtmlJsonReBean updatePromotionGroupBuyStateStopByBus(HttpServletRequest request, String promotionId) {
	    UserSession userSession = getUserSession(request);
        return promotionStateStop(userSession, promotionId);
	}
	
	@ResponseBody
	@RequestMapping(value = "queryPromotionAllPageByBus.json", name = "查询所有用户营销活动")
	public SupQueryResult<PmPromotionReDomain> queryPromotionAllPageByBus(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		param.put("order", true);// 倒序
		param.put("fuzzy", true);// 模糊查询
		return queryPromotionPageByBus(request, param);
	}

	@ResponseBody
	@RequestMapping(value = "queryPromotionMemPageByBus.json", name = "查询用户营销活动")
	public SupQueryResult<PmPromotionReDomain> queryPromotionMemPageByBus(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		if (null != userSession) {
            param.put("memberCode", userSession.getUserPcode());
        }
		param.put("order", true);// 倒序
		param.put("fuzzy", true);// 模糊查询
		return queryPromotionPageByBus(request, param);
	}
	
	   @ResponseBody
	   @RequestMapping(value = "queryPromotionMemPageByBusList.json", name = "查询用户营销活动")
	   public SupQueryResult<PmPromotionReDomain> queryPromotionMemPageByBusList(HttpServletRequest request) {
	        Map<String, Object> param = assemMapParam(request);
	        UserSession userSession = getUserSession(request);
	        if (null != userSession) {
	            param.put("memberCode", userSession.getUserPcode());
	        }
	        param.put("order", true);// 倒序
	        param.put("fuzzy", true);// 模糊查询
	        return queryPromotionPageByBus(request, param);
	    }

	@ResponseBody
	@RequestMapping(value = "updatePromotionStateAuditByBus.json", name = "审核营销服务通过")
	public HtmlJsonReBean updatePromotionStateAuditByBus(HttpServletRequest request, String promotionId, String memo) {
		if (StringUtils.isBlank(promotionId)) {
			logger.error(CODE + ".updatePromotionStateAuditByBus", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
		}
		
		UserSession userSession = getUserSession(request);
		if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
			logger.error(CODE + ".updatePromotionStateAuditByBus", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户不存在");
		}
		PmPromotionReDomain promotion = pmPromotionService.getPromotion(Integer.valueOf(promotionId));
		if (null == promotion)
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "营销活动不存在");
		
		if ( null == promotion.getDataState() || promotion.getDataState().intValue() != 0)
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "营销活动状态错误" + promotion.getDataState());
		
		Date nowDate = new Date();
		if (DateUtils.compareDate(promotion.getPromotionEndtime(), nowDate) >= 0) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "营销活动已结束");
		}
		return pmPromotionService.updatePromotionState(userSession, Integer.valueOf(promotionId),
		        4, 0, null);
	}
	
    @ResponseBody
    @RequestMapping(value = "updatePromotionStateAuditByBusDataInfo.json", name = "审核营销服务通过")
    public HtmlJsonReBean updatePromotionStateAuditByBusDataInfo(HttpServletRequest request, String promotionId, String memo) {
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".updatePromotionStateAuditByBus", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PmPromotionReDomain promotion = pmPromotionService.getPromotion(Integer.valueOf(promotionId));
        if (null == promotion)
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "promotion is null");
        Date nowDate = new Date();
        if (DateUtils.compareDate(promotion.getPromotionEndtime(), nowDate) >= 0)
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "活动已结束");
        UserSession userSession = getUserSession(request);
        return pmPromotionService.updatePromotionState(userSession, Integer.valueOf(promotionId),
                4, 0, null);
    }

    @ResponseBody
    @RequestMapping(value = "updatePromotionStateNoAuditByBus.json", name = "审核营销服务拒绝")
    public HtmlJsonReBean updatePromotionStateNoAuditByBus(HttpServletRequest request, String promotionId,
                                                           String promotionAuremark) {
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".updatePromotionStateNoAudit", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        
        logger.info("----------------------------------------------------------------------------");
        logger.info("promotionId："+ promotionId);
        logger.info("\u5ba1\u6838\u8425\u9500\u670d\u52a1\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014>\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300buserName\uff1a"+ userSession.getUserName() + "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014>>>>>>>>>>userCode\uff1a"+userSession.getUserCode());
        logger.info("promotionAuremark："+ promotionAuremark);
        logger.info("----------------------------------------------------------------------------");
        
        return pmPromotionService.updatePromotionState(userSession, Integer.valueOf(promotionId),
                5, 0, promotionAuremark);
    }
	
    @ResponseBody
    @RequestMapping(value = "updatePromotionStateNoAuditByBusyyd.json", name = "审核营销服务拒绝-运营端")
    public HtmlJsonReBean updatePromotionStateNoAuditByBusyyd(HttpServletRequest request, String promotionId,
                                                           String promotionAuremark) {
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".updatePromotionStateNoAudit", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        
        logger.info("----------------------------------------------------------------------------");
        logger.info("promotionId："+ promotionId);
        logger.info("\u5ba1\u6838\u8425\u9500\u670d\u52a1\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014>\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300buserName\uff1a"+ userSession.getUserName() + "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014>>>>>>>>>>userCode\uff1a"+userSession.getUserCode());
        logger.info("promotionAuremark："+ promotionAuremark);
        logger.info("----------------------------------------------------------------------------");
        
        return pmPromotionService.updatePromotionState(userSession, Integer.valueOf(promotionId),
                5, 0, promotionAuremark);
    }
}
