/*
 * Spring MVC controller that serves JSON endpoints for user download requests and their list
 * records, mostly passing bound form data straight to FmUsermfileService with the tenant code
 * taken from the request. Every endpoint that takes mfileCode and usermfileWhere hands them
 * unchanged to saveUsermfileByMfileCodeCom. That method resolves a download definition, builds a
 * JSON condition map from the client's conditions, template-specific query parameters and the
 * definition's opcode placeholders, and refuses a second request from the same user for the same
 * menu on the same day. It then schedules the request from the definition's cron expression and
 * saves it. For the goodsApplication template, queryGoodsCodeToShop walks the goods class tree
 * through RsGoodsClassService and collects the codes of goods sold in the shop into a
 * comma-separated filter.
 */
package cn.com.qj.bff.controller.file;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.fm.FmMfileReDomain;
import cn.com.qj.bff.domain.fm.FmUsermfileDomain;
import cn.com.qj.bff.domain.fm.FmUsermfileListDomain;
import cn.com.qj.bff.domain.fm.FmUsermfileListReDomain;
import cn.com.qj.bff.domain.fm.FmUsermfileReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsShopReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.dis.DisChannelService;
import cn.com.qj.bff.service.fm.FmMfileService;
import cn.com.qj.bff.service.fm.FmUsermfileService;
import cn.com.qj.bff.service.rs.RsGoodsClassService;
import cn.com.qj.bff.service.rs.RsGoodsShopService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.DateUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.support.CronSequenceGenerator;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The class UsermfileCon.
 * 
 */
@Controller
@RequestMapping(value = "/web/fm/usermfile", name = "用户下载申请")
public class UsermfileCon extends SpringmvcController {

	/**
	 * Prefix for every log key written by this controller, so entries read as
	 * "fm.usermfile.con.<method>".
	 */
	private static final String CODE = "fm.usermfile.con";
	
	@Autowired
	private FmUsermfileService fmUsermfileService;
    @Autowired
    private FmMfileService fmMfileService;
    @Autowired
	private DisChannelService disChannelService;
    @Autowired
	private RsGoodsShopService rsGoodsShopService;
    @Autowired
	protected RsGoodsClassService rsGoodsClassService;

    
    /**
     * Context name this controller reports to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
	return "usermfile";
    }

	@RequestMapping(value = "saveUsermfile.json", name = "增加用户下载申请")
	@ResponseBody
	public HtmlJsonReBean saveUsermfile(HttpServletRequest request, FmUsermfileDomain fmUsermfileDomain) {
		// Spring normally binds a fresh bean, so this guard mostly covers direct calls; the error
		// bean carries the text "null".
		if (null == fmUsermfileDomain) {
			logger.error(CODE + ".saveUsermfile", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant code always comes from the request and replaces any tenantCode value bound
		// from the form.
		fmUsermfileDomain.setTenantCode(getTenantCode(request));
		return fmUsermfileService.saveUsermfile(fmUsermfileDomain);
	}

	@RequestMapping(value = "getUsermfile.json", name = "获取用户下载申请信息")
	@ResponseBody
	public FmUsermfileReDomain getUsermfile(Integer usermfileId) {
		// A missing id returns a null response body rather than an error bean, unlike the save,
		// update and delete endpoints.
		if (StringUtils.isBlank(usermfileId)) {
			logger.error(CODE + ".getUsermfile", "param is null");
			return null;
		}
		return fmUsermfileService.getUsermfile(usermfileId);
	}

	@RequestMapping(value = "updateUsermfile.json", name = "更新用户下载申请")
	@ResponseBody
	public HtmlJsonReBean updateUsermfile(HttpServletRequest request, FmUsermfileDomain fmUsermfileDomain) {
		if (null == fmUsermfileDomain) {
			logger.error(CODE + ".updateUsermfile", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		fmUsermfileDomain.setTenantCode(getTenantCode(request));
		return fmUsermfileService.updateUsermfile(fmUsermfileDomain);
	}

	@RequestMapping(value = "deleteUsermfile.json", name = "删除用户下载申请")
	@ResponseBody
	public HtmlJsonReBean deleteUsermfile(Integer usermfileId) {
		if (StringUtils.isBlank(usermfileId)) {
			logger.error(CODE + ".deleteUsermfile", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return fmUsermfileService.deleteUsermfile(usermfileId);
	}

	@RequestMapping(value = "queryUsermfilePage.json", name = "查询用户下载申请分页列表")
	@ResponseBody
	public SupQueryResult<FmUsermfileReDomain> queryUsermfilePage(HttpServletRequest request) {
		// assemMapParam builds the query map from request parameters; if it returns null, the null
		// map still goes to the service without the order and fuzzy flags.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return fmUsermfileService.queryUsermfilePage(param);
	}

	@RequestMapping(value = "updateUsermfileState.json", name = "更新用户下载申请状态")
	@ResponseBody
	public HtmlJsonReBean updateUsermfileState(String usermfileId, Integer dataState, Integer oldDataState) {
		// The id arrives as a String and is parsed with Integer.valueOf, so a non-numeric value
		// throws NumberFormatException instead of returning the error bean.
		if (StringUtils.isBlank(usermfileId)) {
			logger.error(CODE + ".updateUsermfileState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The trailing null is the optional extra map argument of the service's state update; only
		// the id and the two states are sent.
		return fmUsermfileService.updateUsermfileState(Integer.valueOf(usermfileId), dataState, oldDataState, null);
	}

	@RequestMapping(value = "saveUsermfileList.json", name = "增加用户下载申请")
	@ResponseBody
	public HtmlJsonReBean saveUsermfileList(HttpServletRequest request, FmUsermfileListDomain fmUsermfileListDomain) {
		if (null == fmUsermfileListDomain) {
			logger.error(CODE + ".saveUsermfile", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		fmUsermfileListDomain.setTenantCode(getTenantCode(request));
		return fmUsermfileService.saveUsermfileList(fmUsermfileListDomain);
	}

	@RequestMapping(value = "getUsermfileList.json", name = "获取用户下载申请信息")
	@ResponseBody
	public FmUsermfileListReDomain getUsermfileList(Integer usermfileListId) {
		if (StringUtils.isBlank(usermfileListId)) {
			logger.error(CODE + ".getUsermfile", "param is null");
			return null;
		}
		return fmUsermfileService.getUsermfileList(usermfileListId);
	}

	/**
	 * Unlike its sibling endpoints, this mapping has no .json suffix, so clients call the path
	 * "updateUsermfileList" as it stands.
	 */
	@RequestMapping(value = "updateUsermfileList", name = "更新用户下载申请")
	@ResponseBody
	public HtmlJsonReBean updateUsermfileList(HttpServletRequest request, FmUsermfileListDomain fmUsermfileListDomain) {
		if (null == fmUsermfileListDomain) {
			logger.error(CODE + ".updateUsermfile", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		fmUsermfileListDomain.setTenantCode(getTenantCode(request));
		return fmUsermfileService.updateUsermfileList(fmUsermfileListDomain);
	}

	@RequestMapping(value = "deleteUsermfileList.json", name = "删除用户下载申请")
	@ResponseBody
	public HtmlJsonReBean deleteUsermfileList(Integer usermfileListId) {
		if (StringUtils.isBlank(usermfileListId)) {
			logger.error(CODE + ".deleteUsermfile", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return fmUsermfileService.deleteUsermfileList(usermfileListId);
	}

	@RequestMapping(value = "queryUsermfileListPage.json", name = "查询用户下载申请分页列表")
	@ResponseBody
	public SupQueryResult<FmUsermfileListReDomain> queryUsermfileListPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return fmUsermfileService.queryUsermfileListPage(param);
	}

	@RequestMapping(value = "updateUsermfileListState.json", name = "更新用户下载申请状态")
	@ResponseBody
	public HtmlJsonReBean updateUsermfileListState(String usermfileListId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(usermfileListId)) {
			logger.error(CODE + ".updateUsermfileState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Same parsing rule as updateUsermfileState: a blank id is rejected, and a non-numeric id
		// throws during Integer.valueOf.
		return fmUsermfileService.updateUsermfileListState(Integer.valueOf(usermfileListId), dataState, oldDataState, null);
	}

    @RequestMapping(value = "saveUsermfileByMfileCode.json", name = "保存用户下载申请")
    @ResponseBody
    public HtmlJsonReBean saveUsermfileByMfileCode(HttpServletRequest request, String mfileCode,String usermfileWhere) {
		 return saveUsermfileByMfileCodeCom(request, mfileCode, usermfileWhere);
    }
    
    /**
     * 平台商品列表-导出
     * @param request
     * @param mfileCode
     * @param usermfileWhere
     * @return
     */
    @RequestMapping(value = "saveUsermfileByMfileCodeForExport.json", name = "平台商品列表-导出")
    @ResponseBody
    public HtmlJsonReBean saveUsermfileByMfileCodeForExport(HttpServletRequest request, String mfileCode,String usermfileWhere) {
		 return saveUsermfileByMfileCodeCom(request, mfileCode, usermfileWhere);
    }
    
    /**
     * 结算清单导出
     * @param request
     * @param mfileCode
     * @param usermfileWhere
     * @return
     */
    @RequestMapping(value = "saveUsermfileByMfileCodeForListExport.json", name = "结算清单-导出")
    @ResponseBody
    public HtmlJsonReBean saveUsermfileByMfileCodeForListExport(HttpServletRequest request, String mfileCode,String usermfileWhere) {
		 return saveUsermfileByMfileCodeCom(request, mfileCode, usermfileWhere);
    }
    /**
     * 门店
     * @param request
     * @param mfileCode
     * @param usermfileWhere
     * @return
     */
    @RequestMapping(value = "saveUsermfileByMfileCodeByBus.json", name = "保存用户下载申请")
    @ResponseBody
    public HtmlJsonReBean saveUsermfileByMfileCodeByBus(HttpServletRequest request, String mfileCode,String usermfileWhere) {
		 return saveUsermfileByMfileCodeCom(request, mfileCode, usermfileWhere);
    }
    
  //保存结算清单下载申请
    @RequestMapping(value = "saveOrderSettlefileByMfileCode.json", name = "保存结算清单下载申请")
    @ResponseBody
    public HtmlJsonReBean saveOrderSettlefileByMfileCode(HttpServletRequest request, String mfileCode,String usermfileWhere) {
		 return saveUsermfileByMfileCodeCom(request, mfileCode, usermfileWhere);
    }
    //保存平台退单下载申请
    @RequestMapping(value = "saveRefundPagefileByMfileCode.json", name = "保存平台退单下载申请")
    @ResponseBody
    public HtmlJsonReBean saveRefundPagefileByMfileCode(HttpServletRequest request, String mfileCode,String usermfileWhere) {
		 return saveUsermfileByMfileCodeCom(request, mfileCode, usermfileWhere);
    }
    
    /**
     * Checks run in this order: mfileCode first, then the session, then the user's qualification.
     * The later placeholder handling calls contains on getUserinfoQuality, so a blank
     * qualification has to be rejected here.
     */
    private HtmlJsonReBean saveUsermfileByMfileCodeCom(HttpServletRequest request, String mfileCode,String usermfileWhere) {
		if (StringUtils.isBlank(mfileCode)) {
			logger.error(CODE + ".saveUsermfileByMfileCode", "mfileCode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "mfileCode is null");
		}
		FmUsermfileDomain fmUsermfileDomain = new FmUsermfileDomain();
		fmUsermfileDomain.setMfileCode(mfileCode);
		fmUsermfileDomain.setUsermfileWhere(usermfileWhere);
		
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".userSession", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "当前用户未登录!");
		}
		if(StringUtils.isBlank(userSession.getUserinfoQuality())){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "当前用户资质异常");
		}
		
		String tenantCode = getTenantCode(request);
		
		String userCode = userSession.getUserCode();
		String memberCode = userSession.getUserPcode();
		
		// The definition is looked up under the request's tenant first. If nothing is found, the
		// lookup is repeated with tenantCode "00000000", and only when both are empty does the
		// request fail.
		Map<String, Object> param = new HashMap<>();
		param.put("tenantCode", tenantCode);
		param.put("mfileCode", fmUsermfileDomain.getMfileCode());
		SupQueryResult<FmMfileReDomain> fmMfileReDomainSupQueryResult = fmMfileService.queryMfilePage(param);
		// The query result itself is dereferenced without a null check; only an empty list is
		// handled.
		if (ListUtil.isEmpty(fmMfileReDomainSupQueryResult.getList())) {
			param.put("tenantCode", "00000000");
			fmMfileReDomainSupQueryResult = fmMfileService.queryMfilePage(param);
			if (ListUtil.isEmpty(fmMfileReDomainSupQueryResult.getList())) {
				logger.error(CODE + ".fmMfileReDomainSupQueryResult.getList()", "fmMfileReDomainSupQueryResult.getList() is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "当前下载定义为空");
			}
		}
		// If several definitions match the code, only the first entry of the result is used.
		FmMfileReDomain fmMfileReDomain = fmMfileReDomainSupQueryResult.getList().get(0);
		
		// This is a yyyy-MM-dd string, compared later with the creation day of the user's latest
		// request.
		String today = getDateFormat(new Date());
		
		
		// mfileOpcode is a JSON object whose keys are condition names and whose values are either
		// literal values or the placeholders "userPcode", "channelCode" or "goodsClass".
		String fileMap = fmMfileReDomain.getMfileOpcode();
		
		Map<String, Object> usermfileWhereMap =null;
		// A blank usermfileWhere gives an empty mutable map, so the template and opcode steps
		// below can still put entries into it.
		if(StringUtils.isBlank(usermfileWhere)) {
			usermfileWhereMap = new HashMap<>();
		}else {
			usermfileWhereMap = JsonUtil.buildNormalBinder().getJsonToObject(usermfileWhere,Map.class);
		}
		
		//特别处理条件
		if(!EmptyUtil.isEmpty(usermfileWhereMap.get("excelTemplate"))){
			String excelTemplate = String.valueOf(usermfileWhereMap.get("excelTemplate"));
			switch (excelTemplate) {
			case "goodsApplication":
				usermfileWhereMap = getGoodsApplicationParam(request, usermfileWhereMap);
				if (null == usermfileWhereMap) {
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "当前分类下没有商品");
				}
				break;
			case "userDealerApplication":
				usermfileWhereMap = getUserDealerApplicationParam(request, usermfileWhereMap);
				break;
			}
			
		}
		
		// The empty JSON object "{}" is skipped like a blank string. Opcode entries override
		// client keys of the same name, because each key is put into the map unconditionally
		// before its placeholder is resolved.
		if (StringUtils.isNotBlank(fileMap) && !"{}".equals(fileMap)) {
			Map<String, String> jsonToObject = JsonUtil.buildNormalBinder().getJsonToObject(fileMap, Map.class);
			Set<String> strings = jsonToObject.keySet();
			for (String string : strings) {
				usermfileWhereMap.put(string, jsonToObject.get(string));
				//处理会员用户编码
				if("userPcode".equals(jsonToObject.get(string))) {
					usermfileWhereMap.put(string, userSession.getUserPcode());
				}
				// The channel code depends on the qualification. If the qualification contains
				// both QUA_BUS and QUA_MERCHANT, the merchant value wins because it is written
				// second. If it contains neither, the literal "channelCode" stays in the map.
				if("channelCode".equals(jsonToObject.get(string))) {
					if(userSession.getUserinfoQuality().contains(BaseInterUtil.QUA_BUS)) {
						usermfileWhereMap.put(string,BaseInterUtil.getChannelCodeByType(request,BaseInterUtil.QUA_BUS));
					}
					if(userSession.getUserinfoQuality().contains(BaseInterUtil.QUA_MERCHANT)) {
						usermfileWhereMap.put(string,BaseInterUtil.getChannelCodeByType(request,BaseInterUtil.QUA_MERCHANT));
					}
				}
				// Same rule as channelCode: the goods class is resolved by qualification, with the
				// merchant value written last, and the literal placeholder is kept when no
				// qualification matches.
				if("goodsClass".equals(jsonToObject.get(string))) {
					if(userSession.getUserinfoQuality().contains(BaseInterUtil.QUA_BUS)) {
						usermfileWhereMap.put(string,BaseInterUtil.getGoodsClassByType(request,BaseInterUtil.QUA_BUS));
					}
					if(userSession.getUserinfoQuality().contains(BaseInterUtil.QUA_MERCHANT)) {
						usermfileWhereMap.put(string,BaseInterUtil.getGoodsClassByType(request,BaseInterUtil.QUA_MERCHANT));
					}
				}
			}

		}
		
        
        HtmlUtil.makeDate(usermfileWhereMap);
		// The final map is serialised back to JSON and replaces the caller's usermfileWhere
		// string, which is what gets stored on the record.
		usermfileWhere =JsonUtil.buildNormalBinder().toJson(usermfileWhereMap);
		
		
		// This fetches the user's single most recent request for the definition's menu (page 1,
		// one row, ordered) to enforce the once-a-day rule.
		param = new HashMap<>();
		param.put("tenantCode", tenantCode);
		param.put("userCode", userCode);
		param.put("menuCode", fmMfileReDomain.getMenuCode());
		param.put("order", true);
		param.put("page", "1");
		param.put("rows", 1);
		SupQueryResult<FmUsermfileReDomain> fmUsermfileReDomainSupQueryResult = fmUsermfileService.queryUsermfilePage(param);
		if (ListUtil.isNotEmpty(fmUsermfileReDomainSupQueryResult.getList())) {
			FmUsermfileReDomain fmUsermfileReDomain = fmUsermfileReDomainSupQueryResult.getList().get(0);
			// getDateFormat returns "0" for a null creation time, which never equals today's date
			// string, so such a record never blocks a new request.
			String dateFormat = getDateFormat(fmUsermfileReDomain.getGmtCreate());
			if (today.equals(dateFormat)) {
				// A request created today blocks a new one unless its dataState is 2 and it was
				// last modified at least 600,000 ms (10 minutes) ago. Example: state 2 modified 15
				// minutes ago is allowed; state 2 modified 5 minutes ago, or any other state, is
				// rejected.
				if (2 != fmUsermfileReDomain.getDataState() || System.currentTimeMillis() - fmUsermfileReDomain.getGmtModified().getTime() < 60 * 10 * 1000) {
					logger.error(CODE + ".today...", "today is exist");
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "已经提交过导出申请");
				}
			}
		}
		try {
			// Exceptions from the property copy are only printed, so saving continues with
			// whatever fields were already set. The getMfileName read below depends on this copy
			// having filled the name.
			BeanUtils.copyAllPropertys(fmUsermfileDomain, fmMfileReDomain);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String cron = fmMfileReDomain.getMfileQcon();
        // CronSequenceGenerator throws IllegalArgumentException on a malformed expression, and
        // that exception is not caught here.
        CronSequenceGenerator cronSequenceGenerator = new CronSequenceGenerator(cron);
        Date nextDate = cronSequenceGenerator.next(new Date());
        // 加2小时
        long newTime = nextDate.getTime() + 2*60*60*1000;
        Date newDate = new Date(newTime);
		
		// The record name becomes the definition's name plus "-" and the current time to the
		// minute in yyyyMMddHHmm form.
		fmUsermfileDomain.setMfileName(fmUsermfileDomain.getMfileName()+"-"+DateUtils.getDateString(new Date(),"yyyyMMddHHmm"));
		fmUsermfileDomain.setMemberCode(memberCode);
		fmUsermfileDomain.setUserCode(userCode);
		fmUsermfileDomain.setUsermfileUrlpath(fmMfileReDomain.getMfileUrlpath());
		fmUsermfileDomain.setUsermfileUrl(fmMfileReDomain.getMfileUrl());
		fmUsermfileDomain.setUsermfileUrlname(fmMfileReDomain.getMfileUrlname());
		fmUsermfileDomain.setUsermfileCreate(newDate);
		fmUsermfileDomain.setUsermfileWhere(usermfileWhere);
		// The tenant code is read from the request again here rather than reusing tenantCode, so
		// it is the request's tenant even when the definition came from "00000000".
		fmUsermfileDomain.setTenantCode(getTenantCode(request));
		return fmUsermfileService.saveUsermfile(fmUsermfileDomain);
	}
    

    
    
    
	/**
	 * This builds a dealer query from request parameters, not from the map passed in. It filters
	 * by userinfoQuality "dealer" and by the session user's parent code, and defaults dataStateStr
	 * to "1,0,3" when no dataState was sent. If assemMapParam returns null, null is returned
	 * unchanged.
	 */
	private Map<String, Object> getUserDealerApplicationParam(HttpServletRequest request, Map<String, Object> usermfileWhereMap) {
 		
 		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
	
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			//查角色
			param.put("userinfoQuality", "dealer");
			param.put("excelTemplate", "retailerApplication");
			if (null==param.get("dataState")) {
				param.put("dataStateStr", "1,0,3");
			}
			param.put("userinfoParentCode", userSession.getUserPcode());

		}
		return param;

	}

	private Map<String, Object> getGoodsApplicationParam(HttpServletRequest request, Map<String, Object> usermfileWhereMap) {
 		
 		// The base map comes from the member-code query parameters of the request.
 		// queryGoodsCodeToShop later writes goodsClassCode and channelCode into this same map, so
 		// those entries remain in the returned map.
 		Map<String, Object> param = getMemberCodeQueryMapParams(request);

		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Without a goodsClassCode, no goods code filter is added and the query relies on the
		// other defaults.
		String goodsClassCode = null == usermfileWhereMap.get("goodsClassCode")?null:(String) usermfileWhereMap.get("goodsClassCode");
		if(StringUtils.isNotBlank(goodsClassCode)) {
			String goodsCodeStr = queryGoodsCodeToShop(param,goodsClassCode);
			logger.info(CODE + ".getRetailerApplicationParam", "goodsCodeStr is"+goodsCodeStr);
			// A class that yields no goods code makes the method return null, which the caller
			// turns into the "no goods under this class" error.
			if(StringUtils.isNotBlank(goodsCodeStr)) {
				param.put("goodsCode", goodsCodeStr);
			}else if(StringUtils.isEmpty(goodsCodeStr)){
				logger.error(CODE + ".getRetailerApplicationParam.goodsCodeStr is NULL", goodsCodeStr);
				return null;
			}
		}
		// Defaults apply only when the request did not set the key, e.g. a missing goodsType
		// becomes "00,30".
		String goodsType = null == param.get("goodsType")?"00,30":(String)param.get("goodsType");
		String goodsPro = null == param.get("goodsPro")?"0,11":(String)param.get("goodsPro");
		
		param.put("goodsType", goodsType);//商品类型，未传时取默认值
		param.put("goodsPro", goodsPro);//商品状态，同上
		param.put("goodsClass", "plat,bus,user");
		// putAll runs last, so any key in the client's condition map, including goodsType,
		// goodsPro or goodsClass, overrides the values set above.
		param.putAll(usermfileWhereMap);
		return param;

	}

	/**
	 * 将时间转化成格式化String
	 * @param date
	 * @return
	 */
	private String getDateFormat(Date date) {
		// "0" is a sentinel that can never match a yyyy-MM-dd string.
		if(null==date){
			return "0";
		}
		// SimpleDateFormat is not thread-safe, so a fresh instance per call avoids sharing one
		// across concurrent requests.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return simpleDateFormat.format(date);
	}

	@RequestMapping(value = "queryUsermfileStateByUser.json", name = "用户下载申请状态")
	@ResponseBody
    public SupQueryResult<FmUsermfileReDomain> queryUsermfileStateByUser(HttpServletRequest request) {
        // Results are always limited to the session user's own requests; when no dataState is
        // sent, only states 0 and 1 are listed.
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if(null==userSession){
        	logger.error(CODE + ".userSession...", "userSession is null");
        	// Without a session, the body is null rather than an error bean.
        	return null;
        }
	    String userCode = userSession.getUserCode();
        if (null != param) {
        	param.put("order", true);
        	param.put("userCode", userCode);
        	if (Objects.isNull(param.get("dataState"))) {
        		param.put("dataStateStr", "0,1");
            }
        }
        return fmUsermfileService.queryUsermfilePage(param);
    }
	
	/**
	 * 根据分类（含下级分类）查询已上架的商品，
	 * 返回以逗号拼接的商品编码，没有则返回null
	 * @param param
	 * @param goodsClassCode
	 * @return
	 */
	public String queryGoodsCodeToShop(Map<String, Object> param,String goodsClassCode) {
		// param is mutated: after this call, goodsClassCode and channelCode hold the last class
		// and channel queried.
		logger.info(CODE + ".queryRsSkuPageForRetGoods", "param is=-=->" + param.toString());

		String goodsClassStr=null;
		List<String> goodsClassList = new ArrayList<>();
		String builder ="";
		 
		// The channel code is resolved once from param and applied to every class and shop lookup
		// below.
		String channelCode = disChannelService.queryChannelCode(param);
		logger.info(CODE+".queryGoodsCodeToShop.CHANNELCODE IS=====", channelCode);
		// The "0" argument and the tenant code from param are passed to every class lookup in this
		// method.
		List<String> classList = rsGoodsClassService.getGoodsClassAllByPcode(goodsClassCode, "0", channelCode, (String) param.get("tenantCode"));
		logger.info(CODE+".queryGoodsCodeToShop"+".classList:", null == classList ?"":JsonUtil.buildNormalBinder().toJson(classList)+"=:="+param);
		// If the class has sub-classes, each one is expanded once more. When that yields codes,
		// shops are queried for those codes instead of the sub-class itself; otherwise the
		// sub-class is queried directly.
		if(ListUtil.isNotEmpty(classList)) {
			for (String stClassList : classList) {
				List<String> classLi = rsGoodsClassService.getGoodsClassAllByPcode(stClassList, "0", channelCode, (String) param.get("tenantCode"));
				if(ListUtil.isNotEmpty(classLi)) {
					for (String st : classLi) {
						param.put("goodsClassCode", st);
						param.put("channelCode", channelCode );
						logger.info("goodsClassCode : memberCcode =:= ",param);
						SupQueryResult<RsGoodsShopReDomain> supQueryResults = rsGoodsShopService.queryGoodsShopPage(param);
						if (null == supQueryResults || ListUtil.isEmpty(supQueryResults.getList())) {
					    	logger.error(CODE + ".queryGoodsCodeToShop2 is null", supQueryResults);
					    }else {
							List<RsGoodsShopReDomain> goodsShopLists = supQueryResults.getList();
							for (RsGoodsShopReDomain rsGoodsShopReDomain : goodsShopLists) {
								// A code is appended only when builder does not already contain it
								// as text, and each appended code is followed by a comma.
								if(!builder.contains(rsGoodsShopReDomain.getGoodsCode())) {
									builder = builder+rsGoodsShopReDomain.getGoodsCode()+",";
								}
							}
							logger.info(CODE+".queryGoodsCodeToShop.BUILDER  IS-=->", builder);
					    }
					}
				}else if(ListUtil.isEmpty(classLi)) {
					param.put("goodsClassCode", stClassList);
					param.put("channelCode", channelCode );
					logger.info("goodsClassCode1 : memberCcode1 =:= ",param);
					SupQueryResult<RsGoodsShopReDomain> supQueryResults = rsGoodsShopService.queryGoodsShopPage(param);
					if (null == supQueryResults || ListUtil.isEmpty(supQueryResults.getList())) {
				    	logger.error(CODE + ".queryGoodsCodeToShop"+"1 is null", supQueryResults);
				    }else {
						List<RsGoodsShopReDomain> goodsShopLists = supQueryResults.getList();
						for (RsGoodsShopReDomain rsGoodsShopReDomain : goodsShopLists) {
							if(!builder.contains(rsGoodsShopReDomain.getGoodsCode())) {
								builder = builder+rsGoodsShopReDomain.getGoodsCode()+",";
							}
						}
						logger.info(CODE+".queryGoodsCodeToShop.BUILDER2  IS-=->", builder);
				    }
				}
			}
		} else if(ListUtil.isEmpty(classList)){
			param.put("goodsClassCode", goodsClassCode);
			param.put("channelCode", channelCode );
			logger.info("goodsClassCode2 : memberCcode2 =:= ",param);
			SupQueryResult<RsGoodsShopReDomain> supQueryResults = rsGoodsShopService.queryGoodsShopPage(param);
			if (null == supQueryResults || ListUtil.isEmpty(supQueryResults.getList())) {
		    	logger.error(CODE + ".queryGoodsCodeToShop"+" is null", supQueryResults);
		    	return null;
		    }else {
				List<RsGoodsShopReDomain> goodsShopLists = supQueryResults.getList();
				for (RsGoodsShopReDomain rsGoodsShopReDomain : goodsShopLists) {
					if(!builder.contains(rsGoodsShopReDomain.getGoodsCode())) {
						builder = builder+rsGoodsShopReDomain.getGoodsCode()+",";
					}
				}
				logger.info(CODE+".queryGoodsCodeToShop.BUILDER3  IS-=->", builder);
		    }
		}

		// An empty builder means no shop query returned goods, so null is returned to the caller.
		if(StringUtils.isEmpty(builder)) {
			return null;
		}
		// The trailing comma is removed, e.g. "A1,B2," becomes "A1,B2".
		return builder.substring(0, (builder.length()-1));
	}
	/**
	 * Same flow as the other save-by-code endpoints; only the mapping path differs.
	 */
	@RequestMapping(value = "saveUsermfileByMfileCodeByRefund.json", name = "保存用户下载申请(退单)")
	@ResponseBody
	public HtmlJsonReBean saveUsermfileByMfileCodeByRefund(HttpServletRequest request, String mfileCode,String usermfileWhere) {
		return saveUsermfileByMfileCodeCom(request, mfileCode, usermfileWhere);
	}
	
	
	@RequestMapping(value = "saveUsermfileByMfileCodeContract.json", name = "保存用户下载申请")
	@ResponseBody
	public HtmlJsonReBean saveUsermfileByMfileCodeContract(HttpServletRequest request, String mfileCode,String usermfileWhere) {
		return saveUsermfileByMfileCodeCom(request, mfileCode, usermfileWhere);
	}
	@RequestMapping(value = "saveUsermfileByMfileCodeCoupon.json", name = "保存用户下载申请")
	@ResponseBody
	public HtmlJsonReBean saveUsermfileByMfileCodeCoupon(HttpServletRequest request, String mfileCode,String usermfileWhere) {
		return saveUsermfileByMfileCodeCom(request, mfileCode, usermfileWhere);
	}
	
	/**
	 * Mapped only under its own path; a goods export still reaches the goodsApplication branch
	 * only if usermfileWhere carries that excelTemplate.
	 */
	@RequestMapping(value = "saveUsermfileByMfileCodeGoods.json", name = "保存用户下载申请(商品)")
	@ResponseBody
	public HtmlJsonReBean saveUsermfileByMfileCodeGoods(HttpServletRequest request, String mfileCode,String usermfileWhere) {
		return saveUsermfileByMfileCodeCom(request, mfileCode, usermfileWhere);
	}

	@RequestMapping(value = "saveUsermfileByMfileCodeSettle.json", name = "保存用户下载申请(结算单)")
	@ResponseBody
	public HtmlJsonReBean saveUsermfileByMfileCodeSettle(HttpServletRequest request, String mfileCode,String usermfileWhere) {
		return saveUsermfileByMfileCodeCom(request, mfileCode, usermfileWhere);
	}
	
	@RequestMapping(value = "saveUsermfileByMfileCodePaymenOrder.json", name = "保存用户下载申请(付款单)")
	@ResponseBody
	public HtmlJsonReBean saveUsermfileByMfileCodePaymenOrder(HttpServletRequest request, String mfileCode,String usermfileWhere) {
		return saveUsermfileByMfileCodeCom(request, mfileCode, usermfileWhere);
	}
	
}
