/*
 * Spring MVC controller serving JSON endpoints under /web/dis/channel that create, update, enable
 * or disable, delete and page-query channel records, stamping the caller's tenant code and handing
 * the work to DisChannelService. Every generic update endpoint funnels into updateChannelMain,
 * which rejects a channel name already held by another channel id in the tenant. The enable and
 * disable endpoints funnel into updateDateStateMain with a fixed pair of new and expected old
 * states. The page endpoints build a parameter map from the request and add fixed channelSort,
 * channelType or goodsClass filters. sendSaveDgoodsUpdate guards goods synchronisation with a
 * per-tenant-and-channel flag kept in SupDisUtil, and with a check that the cached scope list size
 * matches the database total.
 */
package cn.com.qj.bff.controller.dis;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.dis.DisChannelDomain;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsReDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsScopelistReDomain;
import cn.com.qj.bff.domain.msc.MscMschannelReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.dis.DisChannelService;
import cn.com.qj.bff.service.dis.DisChannelsendBaseService;
import cn.com.qj.bff.service.dis.DisDgoodsService;
import cn.com.qj.bff.service.msc.MscMschannelService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/dis/channel", name = "渠道定义")
public class ChannelCon extends SpringmvcController {
	/**
	 * Prefix for every log entry here; each call appends the method name, e.g.
	 * "dis.channel.con.updateChannel".
	 */
	private static String CODE = "dis.channel.con";
	
	@Autowired
	private DisChannelService disChannelService;
	@Autowired
	private DisChannelsendBaseService  disChannelsendBaseService;
	@Autowired
	private MscMschannelService mscMschannelService;
	
	@Autowired
    private UserService userService;
	@Autowired
	private DisDgoodsService disDgoodsService;
	@Autowired
    protected RsSkuService rsSkuService;

	/**
	 * Overrides the base controller's context hook with the fixed value "channel".
	 */
	@Override
	protected String getContext() {
		return "channel";
	}
	
	/**
	 * Several update endpoints have this same body and differ only in mapping and log text; all of
	 * them end in updateChannelMain, so a change to validation belongs there.
	 */
	@RequestMapping(value = "updateChannel.json", name = "更新渠道定义")
	@ResponseBody
	public HtmlJsonReBean updateChannel(HttpServletRequest request, DisChannelDomain disChannelDomain) {
		if (null == disChannelDomain) {
			logger.error(CODE + ".updateChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		// The tenant comes from the request, and updateChannelMain overwrites any tenantCode that
		// was bound from the form.
		String tenantCode = this.getTenantCode(request);
		
		return this.updateChannelMain(tenantCode, disChannelDomain);
	}
	
	/**
	 * Same flow as updateChannel; it logs under the ".updateChannel" key too, so log lines do not
	 * tell these endpoints apart.
	 */
	@RequestMapping(value = "updateChannelSale.json", name = "更新销售渠道定义")
	@ResponseBody
	public HtmlJsonReBean updateChannelSale(HttpServletRequest request, DisChannelDomain disChannelDomain) {
		if (null == disChannelDomain) {
			logger.error(CODE + ".updateChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		String tenantCode = this.getTenantCode(request);
		
		return this.updateChannelMain(tenantCode, disChannelDomain);
	}
	
	@RequestMapping(value = "updateChannelStore.json", name = "更新门店渠道定义")
	@ResponseBody
	public HtmlJsonReBean updateChannelStore(HttpServletRequest request, DisChannelDomain disChannelDomain) {
		if (null == disChannelDomain) {
			logger.error(CODE + ".updateChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		String tenantCode = this.getTenantCode(request);
		
		return this.updateChannelMain(tenantCode, disChannelDomain);
	}
	
	/**
	 * Same flow as updateChannel, logged under its own method name.
	 */
	@RequestMapping(value = "updateChannelBySer.json", name = "更新渠道定义-技术中台")
	@ResponseBody
	public HtmlJsonReBean updateChannelBySer(HttpServletRequest request, DisChannelDomain disChannelDomain) {
		if (null == disChannelDomain) {
			logger.error(CODE + ".updateChannelBySer", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		String tenantCode = this.getTenantCode(request);
		
		return this.updateChannelMain(tenantCode, disChannelDomain);
	}
	
	@RequestMapping(value = "updateChannelFromZx.json", name = "更新渠道定义-直销")
	@ResponseBody
	public HtmlJsonReBean updateChannelFromZx(HttpServletRequest request, DisChannelDomain disChannelDomain) {
		if (null == disChannelDomain) {
			logger.error(CODE + ".updateChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		String tenantCode = this.getTenantCode(request);
		
		return this.updateChannelMain(tenantCode, disChannelDomain);
	}
	@RequestMapping(value = "updateChaFromZxBySer.json", name = "更新渠道定义-直销-技术中台")
	@ResponseBody
	public HtmlJsonReBean updateChaFromZxBySer(HttpServletRequest request, DisChannelDomain disChannelDomain) {
		if (null == disChannelDomain) {
			logger.error(CODE + ".updateChaFromZxBySer", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		String tenantCode = this.getTenantCode(request);
		
		return this.updateChannelMain(tenantCode, disChannelDomain);
	}
	
	/**
	 * Repeats the null check so that the method is also correct when called directly, not only
	 * through the endpoints that already checked.
	 */
	private HtmlJsonReBean updateChannelMain(String tenantCode, DisChannelDomain disChannelDomain) {
		if (null == disChannelDomain) {
			logger.error(CODE + ".updateChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		// The tenant is set before the lookup and before the save, so both the duplicate check and
		// the stored record use the caller's tenant.
		disChannelDomain.setTenantCode(tenantCode);
		
		// The lookup filters on tenant and channel name only, without the "fuzzy" flag that the
		// page endpoints add.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelName", disChannelDomain.getChannelName());
		
		SupQueryResult<DisChannelReDomain> supQueryResult = disChannelService.queryChannelPage(map);
		
		// Only the first returned row is compared. Example: renaming channel 12 to "A" while
		// channel 7 is already named "A" gives first-row id 7, which is not 12, so the update is
		// refused; if the submitted channelId is null the equals test is false and any name match
		// is refused.
		if (null != supQueryResult && null != supQueryResult.getList() && supQueryResult.getList().size() > 0) {
			if (!supQueryResult.getList().get(0).getChannelId().equals(disChannelDomain.getChannelId())) {
				logger.error(CODE + ".updateChannel", "渠道名称已存在， 请重新填写");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "渠道名称已存在， 请重新填写");
			}
		}
		// With no conflict the service result is returned unchanged, including its own error
		// codes.
		HtmlJsonReBean result=disChannelService.updateChannel(disChannelDomain);
		return result;
	}
	
	
	/**
	 * Map name of the cached goods record per channel; the field is channelCode + "-" +
	 * tenantCode.
	 */
	private String cacheDgoods = "DisDgoods-channelCode";
	/**
	 * Base map name of the cached scope lists; sendSaveDgoodsUpdate reads the whole map named base
	 * + "-all-" + dgoodsCode + "-" + tenantCode.
	 */
	private String cacheScopelist = "DisDgoodsScopelist-DgoodsCode";
	/**
	 * Starts goods synchronisation for one channel: refuses a repeat while an unexpired
	 * in-progress flag exists, checks that the cached scope list and the database agree, writes a
	 * new flag, then delegates to the service.
	 */
	@RequestMapping(value = "sendSaveDgoodsUpdate.json", name = "渠道同步商品")
	@ResponseBody
	public HtmlJsonReBean sendSaveDgoodsUpdate(HttpServletRequest request, String channelCode) {
		if (StringUtils.isBlank(channelCode)) {
			logger.error(CODE + ".sendSaveDgoodsUpdate", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// One hard-coded channel code is refused outright, before any cache is read.
		if(!StringUtils.isBlank(channelCode)&&"BESTPAY-MALL".equals(channelCode)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "主渠道商品无需同步!!!");
		}
		
		// Collects the new flag record, serialised to JSON further down, as dataState and an
		// optional expiry time.
		HashMap<String, String> hashMap = new HashMap<>();
		Date nowTime = new Date();
		// endTime defaults to now, so a stored flag without a "time" value gives compareTo == 0
		// and never blocks a new request.
		Date endTime = nowTime;
		// The flag lives in this map under the field tenantCode + "-" + channelCode, so each
		// tenant and channel pair has one flag.
		String key = "sendSaveDgoodsUpdatecache";
		String jsons = SupDisUtil.getMap(key,getTenantCode(request) + "-" + channelCode);
		if (StringUtils.isNotBlank(jsons)) {
			Map jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(jsons, String.class, String.class);
			if(MapUtil.isNotEmpty(jsonToMap)) {
				logger.error(CODE + ".data--------------|||||   "+jsonToMap.get("dataState"));
				String dataState = (String)jsonToMap.get("dataState");
				Object time = jsonToMap.get("time");
				if(null!=time) {
					// The stored time is epoch milliseconds held as a string; a non-numeric value
					// makes Long.valueOf throw.
					Long times = Long.valueOf(String.valueOf(time));
					endTime = new Date(times);
				}
				// Blocks only when dataState is "0" and the expiry is still ahead. Example: a flag
				// {dataState:"0", time: now+60000} refuses the request for the next minute, after
				// which a new sync is allowed.
				if(StringUtils.isNotBlank(dataState)&&"0".equals(dataState)&&endTime.compareTo(nowTime)>0) {
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品同步中,请勿重复点击");
				}
			}
		}
		
		
		// Stays 0 when the scope map is missing or empty, so the later comparison then expects a
		// database total of 0.
		Integer cacheSize = 0;
		// With no cached goods record for channelCode-tenant the JSON binds to null and the
		// request ends in the "dgoodsDomain is null" error.
		String dgoodsJson = SupDisUtil.getRemotMap(cacheDgoods,channelCode+"-"+getTenantCode(request));
		DisDgoodsDomain dgoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(dgoodsJson,DisDgoodsDomain.class);
		if(null!=dgoodsDomain){
			// Reads every entry of the "-all-" scope map for the goods code and tenant found in
			// the cached record; its size is the count compared below.
			Map<String, String> mapAll1 = SupDisUtil.getRemotMapAll(cacheScopelist+"-all-"+dgoodsDomain.getDgoodsCode()+"-"+dgoodsDomain.getTenantCode());
			logger.info(CODE + ".mapAll1===" + JsonUtil.buildNormalBinder().toJson("key:"+ cacheScopelist+"-all-"+dgoodsDomain.getDgoodsCode()+"-"+dgoodsDomain.getTenantCode()+" ===" )+ JsonUtil.buildNormalBinder().toJson(mapAll1));
            if (MapUtil.isNotEmpty(mapAll1)) {
            	cacheSize = mapAll1.size();
            }
			// dataState "0" is the in-progress marker that the guard above tests for.
			hashMap.put("dataState", "0");
			// The tenant's saveDgoodsTime setting, in seconds, decides how long the flag blocks;
			// with appmanageIcode "" the field looks like "T1-saveDgoodsTime-saveDgoodsTime".
			String saveDgoodsTime = this.getDdFalgSetting(getTenantCode(request),"saveDgoodsTime","saveDgoodsTime","");
			if(StringUtils.isNotBlank(saveDgoodsTime)) {
				// Expiry = now + seconds * 1000; e.g. "300" sets the time 300000 ms ahead. A blank
				// setting leaves out "time", and such a flag never blocks; a non-numeric one makes
				// Long.parseLong throw.
				hashMap.put("time", String.valueOf((new Date().getTime()+Long.parseLong(saveDgoodsTime)*1000)));
			}
			String json = JsonUtil.buildNormalBinder().toJson(hashMap);
			// The query is sent with startRow and rows both 0; only getTotal() of the result is
			// read.
			HashMap<String, Object> hm = new HashMap<String, Object>();
			hm.put("startRow", 0);
			hm.put("rows", 0);
			hm.put("dgoodsCode", dgoodsDomain.getDgoodsCode());
			hm.put("tenantCode", dgoodsDomain.getTenantCode());
			SupQueryResult<DisDgoodsScopelistReDomain> disDgoodsScopelistReDomainSupQueryResult1 = disDgoodsService.queryDgoodsScopelistPage(hm);
			logger.info(CODE + ".disDgoodsScopelistReDomainSupQueryResult1===" + JsonUtil.buildNormalBinder().toJson(disDgoodsScopelistReDomainSupQueryResult1));
			// A mismatch between the cached count and the database total aborts before the flag is
			// written, so no in-progress flag is left behind.
			if(cacheSize !=disDgoodsScopelistReDomainSupQueryResult1.getTotal()) {
				logger.error(CODE + ".sendSaveDgoodsUpdate", "渠道商品缓存异常，请联系管理员刷新缓存后再重试!,cacheSize"+cacheSize+",total"+disDgoodsScopelistReDomainSupQueryResult1.getTotal());
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "渠道商品缓存异常，请联系管理员刷新缓存后再重试!");
			
			}
			// The flag is written just before delegating and this class never clears it; only its
			// expiry time lets a later request through.
			SupDisUtil.setMap(key,getTenantCode(request) + "-" + channelCode,json);
			return disChannelService.sendSaveDgoodsUpdate(getTenantCode(request), channelCode);
		}else{
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "dgoodsDomain is null");
		}
	}
	/**
	 * Builds the field tenant + "-" + type + icode + "-" + code + icode and reads it through
	 * getRedisValue; returns null if any of the first three arguments is blank. A null
	 * appmanageIcode is added to the field as the text "null".
	 */
	@Override
	public String getDdFalgSetting(String tenantCode,String flagSettingType,String flagSettingCode,String appmanageIcode){
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)){
			return null;
		}
		String field=tenantCode.concat("-").concat(flagSettingType+appmanageIcode).concat("-").concat(flagSettingCode+appmanageIcode);
		String value=this.getRedisValue(field);
		return value;
	}
	@Override
	public String getRedisValue(String key){
		String redisValue=SupDisUtil.getMap("DdFalgSetting-key", key);
		return redisValue;
	}
	/**
	 * Enable endpoints ask the service to move the state from -1 to 0; the id string is parsed
	 * with Integer.valueOf, which throws on non-numeric input.
	 */
	@RequestMapping(value = "enableChannel.json", name = "启用渠道")
	@ResponseBody
	public HtmlJsonReBean enableChannel(String channelId) {
		if (StringUtils.isBlank(channelId)) {
			logger.error(CODE + ".enableChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.updateDateStateMain(Integer.valueOf(channelId), 0, -1);
	}
	
	/**
	 * Disable endpoints ask for the reverse move, from 0 to -1.
	 */
	@RequestMapping(value = "disconChannel.json", name = "停用渠道")
	@ResponseBody
	public HtmlJsonReBean disconChannel(String channelId) {
		if (StringUtils.isBlank(channelId)) {
			logger.error(CODE + ".disconChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.updateDateStateMain(Integer.valueOf(channelId), -1, 0);
	}
	
	/**
	 * Same move as enableChannel; the separate mappings all call the same service method with the
	 * same state pair.
	 */
	@RequestMapping(value = "enableChannelSale.json", name = "启用销售渠道")
	@ResponseBody
	public HtmlJsonReBean enableChannelSale(String channelId) {
		if (StringUtils.isBlank(channelId)) {
			logger.error(CODE + ".enableChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.updateDateStateMain(Integer.valueOf(channelId), 0, -1);
	}
	
	@RequestMapping(value = "disconChannelSale.json", name = "停用销售渠道")
	@ResponseBody
	public HtmlJsonReBean disconChannelSale(String channelId) {
		if (StringUtils.isBlank(channelId)) {
			logger.error(CODE + ".disconChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.updateDateStateMain(Integer.valueOf(channelId), -1, 0);
	}
	
	@RequestMapping(value = "enableChannelStore.json", name = "启用门店渠道")
	@ResponseBody
	public HtmlJsonReBean enableChannelStore(String channelId) {
		if (StringUtils.isBlank(channelId)) {
			logger.error(CODE + ".enableChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.updateDateStateMain(Integer.valueOf(channelId), 0, -1);
	}
	
	@RequestMapping(value = "disconChannelStore.json", name = "停用门店渠道")
	@ResponseBody
	public HtmlJsonReBean disconChannelStore(String channelId) {
		if (StringUtils.isBlank(channelId)) {
			logger.error(CODE + ".disconChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.updateDateStateMain(Integer.valueOf(channelId), -1, 0);
	}
	
	@RequestMapping(value = "enableChannelBySer.json", name = "启用渠道-技术中台")
	@ResponseBody
	public HtmlJsonReBean enableChannelBySer(String channelId) {
		if (StringUtils.isBlank(channelId)) {
			logger.error(CODE + ".enableChannelBySer", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.updateDateStateMain(Integer.valueOf(channelId), 0, -1);
	}
	
	@RequestMapping(value = "disconChannelBySer.json", name = "停用渠道-技术中台")
	@ResponseBody
	public HtmlJsonReBean disconChannelBySer(String channelId) {
		if (StringUtils.isBlank(channelId)) {
			logger.error(CODE + ".disconChannelBySer", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.updateDateStateMain(Integer.valueOf(channelId), -1, 0);
	}

	@RequestMapping(value = "enableChannelFromZx.json", name = "启用渠道-直销")
	@ResponseBody
	public HtmlJsonReBean enableChannelFromZx(String channelId) {
		if (StringUtils.isBlank(channelId)) {
			logger.error(CODE + ".enableChannelZx", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.updateDateStateMain(Integer.valueOf(channelId), 0, -1);
	}
	
	@RequestMapping(value = "disconChannelFromZx.json", name = "停用渠道-直销")
	@ResponseBody
	public HtmlJsonReBean disconChannelFromZx(String channelId) {
		if (StringUtils.isBlank(channelId)) {
			logger.error(CODE + ".disconChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.updateDateStateMain(Integer.valueOf(channelId), -1, 0);
	}
	
	@RequestMapping(value = "enableChaFromZxBySer.json", name = "启用渠道-直销-技术中台")
	@ResponseBody
	public HtmlJsonReBean enableChaFromZxBySer(String channelId) {
		if (StringUtils.isBlank(channelId)) {
			logger.error(CODE + ".enableChaFromZxBySer", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.updateDateStateMain(Integer.valueOf(channelId), 0, -1);
	}
	
	@RequestMapping(value = "disconChaFromZxBySer.json", name = "停用渠道-直销-技术中台")
	@ResponseBody
	public HtmlJsonReBean disconChaFromZxBySer(String channelId) {
		if (StringUtils.isBlank(channelId)) {
			logger.error(CODE + ".disconChaFromZxBySer", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.updateDateStateMain(Integer.valueOf(channelId), -1, 0);
	}
	
	/**
	 * id has already been parsed by every caller, so the blank check is reached with a non-null
	 * Integer; the service gets the target state and the expected current state.
	 */
	private HtmlJsonReBean updateDateStateMain(Integer id, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(id)) {
			logger.error(CODE + ".updateDateStateMain", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return disChannelService.updateChannelState(id, dataState, oldDataState);
	}

	/**
	 * Fixed filter values used across the page endpoints: channelSort "1" here and on the config
	 * page, "0" for sale, "2" for the Zx variants, "3" for dealer and "8" for querySaleChannelStr;
	 * channelType "1" for store, "2" for third party, "3" for dealer and "5" for the SS variants.
	 */
	@RequestMapping(value = "queryChannelPage.json", name = "查询渠道定义分页列表")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelPage(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("channelSort", "1");
		return disChannelService.queryChannelPage(param);
	}
	/**
	 * No blank check: an empty channelCode goes to the service as it is, together with the
	 * caller's tenant.
	 */
	@RequestMapping(value = "getChannelByCode.json", name = "查询渠道定义详情")
	@ResponseBody
	public DisChannelReDomain getChannelByCode(HttpServletRequest request,String channelCode){
		
		return disChannelService.getChannelByCode(getTenantCode(request), channelCode);
	}
	
	/**
	 * Sale variant: channelSort "0".
	 */
	@RequestMapping(value = "queryChannelPageSale.json", name = "查询销售渠道分页列表")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelPageSale(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("channelSort", "0");
		return disChannelService.queryChannelPage(param);
	}
	
	/**
	 * Store variant filters on channelType "1" and adds no channelSort.
	 */
	@RequestMapping(value = "queryChannelPageStore.json", name = "查询类型是门店的渠道分页列表")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelPageStore(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("channelType", "1");
		return disChannelService.queryChannelPage(param);
	}
	
	/**
	 * Builds the map straight from the raw request parameters through HtmlUtil.tranMap instead of
	 * assemMapParam, falls back to an empty map, and adds no channel filter, so the caller's
	 * parameters alone decide the result.
	 */
	@RequestMapping(value = "queryChannelBySer.json", name = "查询渠道定义分页列表-技术中台")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelBySer(HttpServletRequest request) {
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null == param) {
			param = new HashMap<String, Object>();
		}
		param.put("order", true);
		param.put("fuzzy", true);
		return disChannelService.queryChannelPage(param);
	}
	/**
	 * Same body as queryChannelBySer.
	 */
	@RequestMapping(value = "queryOrderCommissionChannel.json", name = "查询渠道定义分页列表-技术中台(订单抽佣)")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryOrderCommissionChannel(HttpServletRequest request) {
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null == param) {
			param = new HashMap<String, Object>();
		}
		param.put("order", true);
		param.put("fuzzy", true);
		return disChannelService.queryChannelPage(param);
	}
	
	/**
	 * Same filters as queryChannelPageSale; only the mapping differs.
	 */
	@RequestMapping(value = "queryChannelFromConfigPageSale.json", name = "销售渠道定义分页列表 - 渠道发布设置页面")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelFromConfigPageSale(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("channelSort", "0");
		return disChannelService.queryChannelPage(param);
	}
	
	@RequestMapping(value = "queryChannelFromConfigPageStore.json", name = "门店渠道定义分页列表 - 渠道发布设置页面")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelFromConfigPageStore(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("channelType", "1");
		return disChannelService.queryChannelPage(param);
	}	
	
	@RequestMapping(value = "queryChannelFromConfigPage.json", name = "渠道定义分页列表 - 渠道发布设置页面")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelFromConfigPage(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("channelSort", "1");
		return disChannelService.queryChannelPage(param);
	}
	
	/**
	 * Raw-parameter variant with channelSort "1".
	 */
	@RequestMapping(value = "queryChaFromConfigBySer.json", name = "渠道定义分页列表 - 渠道发布设置页面 - 技术中台")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChaFromConfigBySer(HttpServletRequest request) {
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null == param) {
			param = new HashMap<String, Object>();
		}
		param.put("order", true);
		param.put("fuzzy", true);
		param.put("channelSort", "1");
		return disChannelService.queryChannelPage(param);
	}
	
	
	/**
	 * channelSort "2".
	 */
	@RequestMapping(value = "queryChannelPageFromZx.json", name = "查询渠道定义分页列表-直销")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelPageFromZx(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("channelSort", "2");
		return disChannelService.queryChannelPage(param);
	}
	/**
	 * Raw-parameter variant with channelSort "2".
	 */
	@RequestMapping(value = "queryChaFromZxBySer.json", name = "查询渠道定义分页列表-直销-技术中台")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChaFromZxBySer(HttpServletRequest request) {
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null == param) {
			param = new HashMap<String, Object>();
		}
		param.put("order", true);
		param.put("fuzzy", true);
		param.put("channelSort", "2");
		return disChannelService.queryChannelPage(param);
	}
	
	@RequestMapping(value = "queryChannelFromConfigPageZx.json", name = "渠道定义分页列表 - 渠道发布设置页面-直销")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelFromConfigPageFromZx(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("channelSort", "2");
		return disChannelService.queryChannelPage(param);
	}
	
	/**
	 * Only the tenant is stamped before saving; unlike the update path there is no duplicate-name
	 * check here.
	 */
	@RequestMapping(value = "saveChannel.json", name = "增加渠道定义")
	@ResponseBody
	public HtmlJsonReBean saveChannel(HttpServletRequest request,  DisChannelDomain disChannelDomain) {
		if (null == disChannelDomain) {
			logger.error(CODE + ".saveChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		disChannelDomain.setTenantCode(getTenantCode(request));
		
		return disChannelService.saveChannel(disChannelDomain);
	}

	/**
	 * The caller supplies both the target and the expected old state; null values are passed to
	 * the service unchanged.
	 */
	@RequestMapping(value = "updateChannelState.json", name = "更新渠道定义状态")
	@ResponseBody
	public HtmlJsonReBean updateChannelState(String channelId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(channelId)) {
			logger.error(CODE + ".updateChannelState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return disChannelService.updateChannelState(Integer.valueOf(channelId), dataState, oldDataState);
	}
	
	/**
	 * Tenant from the request, channel code and both commission states from the caller; only
	 * channelCode is checked.
	 */
	@RequestMapping(value = "updateChannelCommissionState.json", name = "更新渠道佣金启用状态")
	@ResponseBody
	public HtmlJsonReBean updateChannelCommissionState(HttpServletRequest request,String channelCode,Integer commissionState, Integer oldCommissionState){
		if (StringUtils.isBlank(channelCode)) {
			logger.error(CODE + ".updateChannelCommissionState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return disChannelService.updateChannelCommissionState(getTenantCode(request),channelCode, commissionState, oldCommissionState);
	}

	@RequestMapping(value = "deleteChannel.json", name = "删除渠道定义")
	@ResponseBody
	public HtmlJsonReBean deleteChannel(Integer channelId) {
		if (StringUtils.isBlank(channelId)) {
			logger.error(CODE + ".deleteChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return disChannelService.deleteChannel(channelId);
	}

	/**
	 * On a missing id this returns null, not an error bean as the other endpoints do.
	 */
	@RequestMapping(value = "getChannel.json", name = "获取渠道定义信息")
	@ResponseBody
	public DisChannelReDomain getChannel(Integer channelId) {
		if (StringUtils.isBlank(channelId)) {
			logger.error(CODE + ".getChannel", "param is null");
			return null;
		}
		return disChannelService.getChannel(channelId);
	}

	@RequestMapping(value = "getMscByDisChaCode.json", name = "根据渠道取频道")
	@ResponseBody
	public List<MscMschannelReDomain> getMscChannelByDisCha(HttpServletRequest request) {
		String channelCode = this.getNowChannel(request);
		String tenantCode = this.getTenantCode(request);
		if (StringUtils.isBlank(channelCode)) {
			return null;
		}
		// A null scope map means no cached goods record or an empty scope list; both end here
		// before the msc query.
		Map<String,Object> scopeMap = this.getDgoodsScopeList(channelCode,tenantCode);
		if( null == scopeMap ){
			return null;
		}
		
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("order", true);
		param.put("fuzzy", true);
		param.put("tenantCode", tenantCode);
		// All msc channels of the tenant are fetched with no other filter, then narrowed in
		// memory.
		SupQueryResult<MscMschannelReDomain> supQueryResult = mscMschannelService.queryMschannelPage(param);
		
		if( null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList()) ){
			List<MscMschannelReDomain> reDomains = new ArrayList<MscMschannelReDomain>();
			for( MscMschannelReDomain mscMschannelReDomain : supQueryResult.getList() ){
				// The scope map stores each value as its own key and value, so this is a
				// membership test on the code.
				if( mscMschannelReDomain.getMschannelCode().equals(scopeMap.get(mscMschannelReDomain.getMschannelCode())) ){
					reDomains.add(mscMschannelReDomain);
				}
			}
			return ListUtil.isEmpty(reDomains) ? null : reDomains;
		}
		return null;
	}
	
	
	/**
	 * Reads the cached goods record for channelCode-tenant, then its scope list under
	 * dgoodsCode-tenant (without the "-all-" part used by sendSaveDgoodsUpdate), and returns a map
	 * from each scope value to itself; duplicate values collapse into one entry.
	 */
	private Map<String,Object> getDgoodsScopeList(String channelCode,String tenantCode){
		DisDgoodsReDomain disDgoods = SupDisUtil.getMapJson("DisDgoods-channelCode", channelCode+"-"+tenantCode, DisDgoodsReDomain.class);
		if( null == disDgoods ){
			return null;
		}
		List<DisDgoodsScopelistReDomain> disDgoodsScopeLists = SupDisUtil.getMapListJson("DisDgoodsScopelist-DgoodsCode", disDgoods.getDgoodsCode()+"-"+tenantCode, DisDgoodsScopelistReDomain.class);
		if( ListUtil.isEmpty(disDgoodsScopeLists) ){
			return null;
		}
		Map<String,Object> reMap = new HashMap<String, Object>();
		for( DisDgoodsScopelistReDomain dgsl : disDgoodsScopeLists ){
			reMap.put(dgsl.getDgoodsScopelistValue(), dgsl.getDgoodsScopelistValue());
		}
		return reMap;
	}
	
	
	/**
	 * Filters on channelType "2" with no channelSort.
	 */
	@RequestMapping(value = "queryChannelThirdParty.json", name = "渠道定义分页列表 - 绑定店铺")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelThirdParty(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("channelType", "2");
		return disChannelService.queryChannelPage(param);
	}
	
	/**
	 * Runs two queries on the same map, first with channelSort "0" then overwritten with "2", and
	 * appends the rows in that order with no de-duplication. Returns an empty list when both are
	 * empty, null only when the map is null.
	 */
	@RequestMapping(value = "querySaleChannel.json", name = "查询销售类的渠道(销售和直销)")
	@ResponseBody
	public List<DisChannelReDomain> querySaleChannel(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null == param) {
			return null;
		}
		param.put("channelSort", "0");
		List<DisChannelReDomain> relist = new ArrayList<DisChannelReDomain>();
		SupQueryResult<DisChannelReDomain> saleList = disChannelService.queryChannelPage(param);
		if( null != saleList && ListUtil.isNotEmpty(saleList.getList()) ){
			relist.addAll(saleList.getList());
		}
		param.put("channelSort", "2");
		SupQueryResult<DisChannelReDomain> qList = disChannelService.queryChannelPage(param);
		if( null != qList && ListUtil.isNotEmpty(qList.getList()) ){
			relist.addAll(qList.getList());
		}
		return relist;
	}
	
	/**
	 * Combines channelType "2" with channelSort "0"; the map is not checked for null before use.
	 */
	@RequestMapping(value = "queryThirdPpartyChannel.json", name = "查询第三方渠道")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryThirdPpartyChannel(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		param.put("channelType", "2");
		param.put("channelSort", "0");
		return disChannelService.queryChannelPage(param);
	}
	
	/**
	 * Wraps the service's URL string in a result bean; none of the arguments is checked.
	 */
	@RequestMapping(value = "getUrl.json", name = "获取授权跳转页面路由")
	@ResponseBody
	public HtmlJsonReBean getUrl(HttpServletRequest request,String channelCode ,String memberCode){
		String url = disChannelService.getUrl(channelCode, memberCode, getTenantCode(request));
		return new HtmlJsonReBean(url);
	}

	/**
	 * Filters on channelType "5"; queryChannelPageBydisP and queryChannelProductRangePageBySS have
	 * the same body.
	 */
	@RequestMapping(value="queryChannelPageBySS.json",name="查询上蔬渠道商品分页列表")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelPageBySS(HttpServletRequest request){
		Map<String, Object> param = this.assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("channelType", "5");
		}
		return disChannelService.queryChannelPage(param);
	}

	@RequestMapping(value="queryChannelPageBydisP.json",name="查询上蔬渠道商品分页列表")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelPageBydisP(HttpServletRequest request){
		Map<String, Object> param = this.assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("channelType", "5");
		}
		return disChannelService.queryChannelPage(param);
	}

	@RequestMapping(value="queryChannelProductRangePageBySS.json",name="查询上蔬渠道商品分页列表(渠道商品范围)")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelProductRangePageBySS(HttpServletRequest request){
		Map<String, Object> param = this.assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("channelType", "5");
		}
		return disChannelService.queryChannelPage(param);
	}
	
	/**
	 * No fixed filter: the request parameters alone decide which channels are returned;
	 * queryChannelByBusOrder has the same body.
	 */
	@RequestMapping(value="queryChannelByOrderGoods.json",name="查询上蔬渠道商品分页列表(订单商品列表2B渠道下拉框)")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelByBusOrderGoods(HttpServletRequest request){
		Map<String, Object> param = this.assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return disChannelService.queryChannelPage(param);
	}
	
	@RequestMapping(value="queryChannelByOrder.json",name="查询上蔬渠道商品分页列表(订单列表2B渠道下拉框)")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelByBusOrder(HttpServletRequest request){
		Map<String, Object> param = this.assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return disChannelService.queryChannelPage(param);
	}
	
	/**
	 * Filters on goodsClass "B2B" and sets no fuzzy flag.
	 */
	@RequestMapping(value="queryChannelPageBySSStr.json",name="查询上蔬渠道商品分页列表")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelPageBySSStr(HttpServletRequest request){
		Map<String, Object> param = this.assemMapParam(request);
		if(null!=param){
			param.put("order", true);
		}
		param.put("goodsClass", "B2B");
		SupQueryResult<DisChannelReDomain> result = disChannelService.queryChannelPage(param);
		return result;
	}
	
	/**
	 * The map comes from getMemberCodeQueryMapParams, and fuzzy matching is turned off here.
	 */
	@RequestMapping(value = "querySaleChannelPage.json", name = "查询用户下的销售渠道分页列表")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> querySaleChannelPage(HttpServletRequest request) {
	    Map<String, Object> param = this.getMemberCodeQueryMapParams(request);
	    if(null != param){
	        param.put("order", true);
	        param.put("fuzzy", false);
	    }
	    // The full parameter map is logged at error level on every call.
	    logger.error(CODE+".querySaleChannelPage.param",param.toString());
	    return disChannelService.queryChannelPage(param);
	}
	
	/**
	 * Restricts to sale channels (channelSort "0") whose memberMcode equals the logged-in user's
	 * pcode from the session.
	 */
	@RequestMapping(value = "queryChannelPageByMemberMoce.json", name = "当前登录者下级销售渠道分页列表")
    @ResponseBody
    public SupQueryResult<DisChannelReDomain> queryChannelPageByMemberMoce(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if(null != param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        UserSession userSession = this.getUserSession(request);
        param.put("memberMcode", userSession.getUserPcode());
        
        param.put("channelSort","0");
        return disChannelService.queryChannelPage(param);
    }
	
	/**
	 * Calls DisChannelsendBaseService directly with (channelCode, tenant), the reverse of the
	 * argument order used with DisChannelService in sendSaveDgoodsUpdate, and skips that method's
	 * flag and cache checks. Returns null on a blank code.
	 */
	@RequestMapping(value = "saveChannelEx.json", name = "执行渠道规则")
	@ResponseBody
	public HtmlJsonReBean saveChannelEx(HttpServletRequest request,String channelCode) {
		if (StringUtils.isBlank(channelCode)) {
			logger.error(CODE + ".saveChannelEx", "param is null");
			return null;
		}
		return  disChannelsendBaseService.sendSaveDgoodsUpdate(channelCode, getTenantCode(request));
	}
	/**
	 * Takes no parameters and returns the service's channel cache load result.
	 */
	@RequestMapping(value = "queryCompanyLoadCache.json", name = "执行渠道规则")
	@ResponseBody
	public HtmlJsonReBean queryCompanyLoadCache() {
		return  disChannelService.queryChannelLoadCache();
	}
	
	/**
	 * The channel arrives as a JSON string; only null is rejected, so an empty or malformed string
	 * goes to the JSON binder.
	 */
	@RequestMapping(value = "saveDealerChannel.json", name = "增加经销商渠道")
	@ResponseBody
	public HtmlJsonReBean saveDealerChannel(HttpServletRequest request,String disChannelDomainJson) {
		if (null == disChannelDomainJson) {
			logger.error(CODE + ".saveDealerChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		DisChannelDomain disChannelDomain=JsonUtil.buildNormalBinder().getJsonToObject(disChannelDomainJson, DisChannelDomain.class);
		UserSession userSession = this.getUserSession(request);
		String tenantCode=getTenantCode(request);
		disChannelDomain.setTenantCode(tenantCode);
		// Dealer channels always get type "3" and sort "3", matching the filters of
		// queryDealerChannelPage.
		disChannelDomain.setChannelType("3");//渠道类别 
		disChannelDomain.setChannelSort("3");//3经销商渠道
		disChannelDomain.setProappCode(getProappCode(request));
		// memberCode and memberMcode are both the session user's pcode; memberMname comes from
		// that user's company name looked up by the same code.
		disChannelDomain.setMemberCode(userSession.getUserPcode());
		disChannelDomain.setMemberName(userSession.getUserName());
		//获取经销商代码信息
		UmUserinfoReDomainBean umUserinfo = userService.getUserinfoByCode(userSession.getUserPcode(), tenantCode);
		disChannelDomain.setMemberMcode(userSession.getUserPcode());
		disChannelDomain.setMemberMname(umUserinfo.getUserinfoCompname());
		return disChannelService.saveChannel(disChannelDomain);
	}
	
	/**
	 * Same preparation as saveDealerChannel, but it calls the service update directly and so skips
	 * the duplicate-name check in updateChannelMain.
	 */
	@RequestMapping(value = "updateDealerChannel.json", name = "更新经销商渠道")
	@ResponseBody
	public HtmlJsonReBean updateDealerChannel(HttpServletRequest request,String disChannelDomainJson) {
		if (null == disChannelDomainJson) {
			// Logs under the ".saveDealerChannel" key, so its log lines look like those of the
			// save endpoint.
			logger.error(CODE + ".saveDealerChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		DisChannelDomain disChannelDomain=JsonUtil.buildNormalBinder().getJsonToObject(disChannelDomainJson, DisChannelDomain.class);
		UserSession userSession = this.getUserSession(request);
		String tenantCode=getTenantCode(request);
		disChannelDomain.setTenantCode(tenantCode);
		disChannelDomain.setChannelType("3");//渠道类别 
		disChannelDomain.setChannelSort("3");//3经销商渠道
		disChannelDomain.setProappCode(getProappCode(request));
		disChannelDomain.setMemberCode(userSession.getUserPcode());
		disChannelDomain.setMemberName(userSession.getUserName());
		//获取经销商代码信息
		UmUserinfoReDomainBean umUserinfo = userService.getUserinfoByCode(userSession.getUserPcode(), tenantCode);
		disChannelDomain.setMemberMcode(userSession.getUserPcode());
		disChannelDomain.setMemberMname(umUserinfo.getUserinfoCompname());
		return disChannelService.updateChannel(disChannelDomain);
	}
	
	/**
	 * Dealer list: channelType "3" and channelSort "3"; querySaveDealerChannelPage has the same
	 * body.
	 */
	@RequestMapping(value = "queryDealerChannelPage.json", name = "经销商渠道分页列表")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryDealerChannelPage(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("channelType", "3");
		param.put("channelSort", "3");
		return disChannelService.queryChannelPage(param);
	}
	
	
	@RequestMapping(value = "deleteDealerChannelByCode.json", name = "删除经销商渠道")
	@ResponseBody
	public HtmlJsonReBean deleteDealerChannelByCode(HttpServletRequest request,String channelCode) {
		if (StringUtils.isBlank(channelCode)) {
			logger.error(CODE + ".deleteDealerChannelByCode", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return disChannelService.deleteChannelByCode(getTenantCode(request), channelCode);
	}
	
	@RequestMapping(value = "querySaveDealerChannelPage.json", name = "查询渠道分页列表（添加经销商）")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> querySaveDealerChannelPage(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("channelType", "3");
		param.put("channelSort", "3");
		return disChannelService.queryChannelPage(param);
	}
	
	/**
	 * Filters on channelSort "8"; returns null when the parameter map is null.
	 */
	@RequestMapping(value = "querySaleChannelStr.json", name = "查询国家渠道")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> querySaleChannelStr(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null == param) {
			return null;
		}
		param.put("channelSort", "8");
		return disChannelService.queryChannelPage(param);
	}
}
