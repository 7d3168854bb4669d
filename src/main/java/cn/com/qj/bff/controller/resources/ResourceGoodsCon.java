package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.domain.id.DisChannelDomain;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsReDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsScopelistReDomain;
import cn.com.qj.bff.domain.rs.RsPntreeReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.sc.ScShopdeReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.cms.CmsTginfoService;
import cn.com.qj.bff.service.dis.DisChannelService;
import cn.com.qj.bff.service.dis.DisDgoodsService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.rs.RsBrandRelationService;
import cn.com.qj.bff.service.rs.RsBrandService;
import cn.com.qj.bff.service.rs.RsClasstreeService;
import cn.com.qj.bff.service.rs.RsGoodsClassService;
import cn.com.qj.bff.service.rs.RsGoodsFilesortService;
import cn.com.qj.bff.service.rs.RsGoodsOtherService;
import cn.com.qj.bff.service.rs.RsGoodsRtagService;
import cn.com.qj.bff.service.rs.RsGoodsShopService;
import cn.com.qj.bff.service.rs.RsGoodsWhService;
import cn.com.qj.bff.service.rs.RsPntreeService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsRtagService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.rs.RsSpecService;
import cn.com.qj.bff.service.rs.RsUnitService;
import cn.com.qj.bff.service.sc.ScShopdeService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.wh.WhWarehouseService;
import cn.com.qj.bff.service.wl.WlFreightTemService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.alibaba.nacos.api.config.annotation.NacosValue;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import cn.com.qj.bff.domain.rs.RsGoodsRelDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import com.yqbsoft.laser.service.esb.core.cache.dis.DisUtil;
import java.math.BigDecimal;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.util.ExportExcelUtlis;
import cn.com.qj.bff.controller.promotion.ExcelExportTemplate;
import com.yqbsoft.laser.service.suppercore.file.FileBean;
import com.yqbsoft.laser.service.tool.codec.Base64;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.apache.commons.collections.MapUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsRelReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsFileDomain;
import cn.com.qj.bff.domain.rs.RsGoodsFileReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsFilesortReDomain;
import cn.com.qj.bff.springmvc.bean.CmsTginfo;
import cn.com.qj.bff.springmvc.bean.TmProappEnv;
import cn.com.qj.bff.domain.rs.RsGoodsRtagReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsRtagReDomain;
import cn.com.qj.bff.domain.rs.RsBrandRelationReDomain;
import cn.com.qj.bff.domain.rs.RsSpecOptionReDomain;
import cn.com.qj.bff.domain.rs.RsSpecValueDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.wl.WlFreightExpReDomain;
import java.util.Collections;
import cn.com.qj.bff.domain.rs.RsBrandReDomain;
import cn.com.qj.bff.domain.wh.WhWarehouseReDomain;
import cn.com.qj.bff.domain.rs.DomainData;
import cn.com.qj.bff.domain.rs.ReadExcel;
import java.util.Arrays;
import org.springframework.web.multipart.MultipartFile;
import cn.com.qj.bff.domain.rs.EditSkuDomain;
import cn.com.qj.bff.domain.pm.PmPromotionInDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistDomain;
import cn.com.qj.bff.domain.pm.SkuBean;
import cn.com.qj.bff.domain.rs.RsGoodsClassReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsWhDomain;
import cn.com.qj.bff.domain.rs.RsPropertiesValueDomain;
import java.util.Comparator;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.rs.ReportFormRsDomain;
import com.yqbsoft.laser.service.tool.util.DateUtil;
import cn.com.qj.bff.domain.pm.PmCheckBean;
import cn.com.qj.bff.domain.pm.UserBean;
import cn.com.qj.bff.domain.rs.RsGoodsRtagDomain;
import cn.com.qj.bff.domain.rs.RsRtagReDomain;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.Objects;
import cn.com.qj.bff.domain.rs.RsGoodsShopDomain;

@Controller
@RequestMapping(value = "/web/rs/resourceGoods", name = "商品")
public class ResourceGoodsCon extends SpringmvcController {
    private static String CODE = "rs.resourceGoods.con";
    @NacosValue(value = "${channel.code:BESTPAY-MALL}", autoRefreshed = true)
    private String channelCode;

    @NacosValue(value = "${event.tntId:0108}", autoRefreshed = true)
    private String tntId;

    @NacosValue(value = "${commission.config.check.switch:Y}",autoRefreshed = true)
    private String checkSwitch;

    @Override
    protected String getContext() {
        return "resourceGoods";
    }

    @Autowired
    private CmsTginfoService cmsTginfoService;

    @Autowired
    PmPromotionService pmPromotionService;
    @Autowired
    private DisChannelService disChannelService;
    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;

    @Autowired
    private UserService userService;
    @Autowired
    private RsGoodsOtherService goodsOtherService;
    @Autowired
    private ScShopdeService scShopdeService;
    @Autowired
    private RsGoodsFilesortService rsGoodsFilesortService;
    @Autowired
    private RsSkuService rsSkuService;
    @Autowired
    private RsPntreeService rsPntreeService;
    @Autowired
    private DisDgoodsService disDgoodsService;
    @Autowired
    private RsClasstreeService rsClasstreeService;
    @Autowired
    private RsBrandService rsBrandService;

    @Autowired
    private WlFreightTemService wlFreightTemService;
    @Autowired
    private RsSpecService rsSpecService;
    @Autowired
    private RsGoodsRtagService rsGoodsRtagService;
    @Autowired
    private RsGoodsClassService rsGoodsClassService;
    @Autowired
    private WhWarehouseService whWarehouseService;
    @Autowired
    private RsGoodsShopService rsGoodsShopService;
    @Autowired
    private RsGoodsWhService rsGoodsWhService;
    @Autowired
    private RsRtagService rsRtagService;
    @Autowired
    private RsUnitService rsUnitService;
    @Autowired
    private RsBrandRelationService rsBrandRelationService;

    @RequestMapping(value = "initializeErpProduct.json", name = "初始化ERP商品")
    @ResponseBody
    public HtmlJsonReBean initializeErpProduct(HttpServletRequest request){
        Map<String, Object> map = new HashMap<>();
        map.put("createTime", "");
        map.put("tenantCode", getTenantCode(request));
        return rsResourceGoodsService.initializeErpProduct(map);
    }

    @RequestMapping(value = "saveResourceGoods.json", name = "增加商品")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoods(HttpServletRequest request, String paramStr,String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoods", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr,goodsRemark,"default","bus");
    }

    private static String makeGoodsRemark(String goodsRemark){
        if (StringUtils.isNotBlank(goodsRemark)) {
            Pattern scriptPattern = Pattern.compile("alert(.*?)", Pattern.MULTILINE | Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
            goodsRemark = scriptPattern.matcher(goodsRemark).replaceAll(" ");
        }
        return goodsRemark;
    }

    @RequestMapping(value = "saveResourceGoodsGift.json", name = "增加商品(赠品)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsGift(HttpServletRequest request, String paramStr,String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoods", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr,goodsRemark,"default", null);
    }

    @RequestMapping(value = "saveResourceGoodsSmallKind.json", name = "增加商品（小样）")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsSmallKind(HttpServletRequest request, String paramStr,String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoods", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr,goodsRemark,"default", null);
    }

    @RequestMapping(value = "saveMaterialObjectResourceGoods.json", name = "增加实物商品")
    @ResponseBody
    public HtmlJsonReBean saveMaterialObjectResourceGoods(HttpServletRequest request, String paramStr,String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveMaterialObjectResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveMaterialObjectResourceGoods", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr,goodsRemark,"sw", null);
    }

    private static String TYPE_PLAT = "plat";
    private static String TYPE_BUS = "bus";
    private static String TYPE_USER = "user";

    public HtmlJsonReBean saveResourceGoodsMain(HttpServletRequest request, String paramStr,String goodsRemark, String flag, String type) {
        logger.error(CODE + ".saveResourceGoodsMain", "goodsRemark"+goodsRemark);
        if (StringUtils.isNotBlank(goodsRemark)) {
            Pattern scriptPattern = Pattern.compile("alert(.*?)", Pattern.MULTILINE | Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
            goodsRemark = scriptPattern.matcher(goodsRemark).replaceAll(" ");
        }
        logger.error(CODE + ".saveResourceGoodsMain1", "goodsRemark"+goodsRemark);

        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        logger.error(CODE+ ".saveResourceGoodsMain:保存商品当前登录者的session信息：", JsonUtil.buildNormalBinder().toJson( userSession));
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsMain", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = (RsResourceGoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, RsResourceGoodsDomain.class);
        rsResourceGoodsDomain.setGoodsRemark(goodsRemark);
        /*校验当前商家下货品编号是否已存在*/
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsNo())) {
            Map<String, Object> param = getQueryMapParam("goodsNo,tenantCode,memberCcode", rsResourceGoodsDomain.getGoodsNo(),getTenantCode(request),userSession.getUserPcode());
            SupQueryResult<RsSkuReDomain> rsSkuList = rsSkuService.querySkuOnePage(param);
            if (null != rsSkuList && ListUtil.isNotEmpty(rsSkuList.getList())) {
                logger.error(CODE + ".saveResourceGoodsMain", "userSession is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "货品编号已经存在");
            }
        }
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
        if (null == ((RsSkuDomain) rsResourceGoodsDomain.getRsSkuDomainList().get(0)).getRsGoodsFileDomainList() || ((RsSkuDomain) rsResourceGoodsDomain.getRsSkuDomainList().get(0)).getRsGoodsFileDomainList().size() == 0) {
            logger.error(CODE + ".saveResourceGoods.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格下图片信息不能为空");
        }
        rsResourceGoodsDomain.setTenantCode(getTenantCode(request));

        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsType())) {
            rsResourceGoodsDomain.setGoodsType("00");

            Map<String, Object> mapP = new HashMap<>();
            mapP.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
            mapP.put("tenantCode", getTenantCode(request));
            RsPntreeReDomain rsPntreeReDomain = rsPntreeService.getPntreeByCode(mapP);
            if (null == rsPntreeReDomain) {
                logger.error(CODE + ".saveResourceGoods.rsPntreeReDomain", mapP.toString());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "分类信息异常");
            }
            rsResourceGoodsDomain.setPntreeName(rsPntreeReDomain.getPntreeName());
            if (StringUtils.isNotBlank(rsPntreeReDomain.getPntreeType())) {
                rsResourceGoodsDomain.setGoodsType(rsPntreeReDomain.getPntreeType());
            }
        }
        rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
        rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
        rsResourceGoodsDomain.setMemberCcode(userSession.getUserPcode());
        rsResourceGoodsDomain.setMemberCname(userSession.getMerberCompname());
        rsResourceGoodsDomain.setGoodsPp("0");
        rsResourceGoodsDomain.setGoodsOrigin("0");
        rsResourceGoodsDomain.setGoodsType("00");
        String channelCode = BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS);
        String goodsClass = BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS);
        rsResourceGoodsDomain.setChannelCode(channelCode);
        rsResourceGoodsDomain.setChannelName(getChannelName(channelCode, request));
        rsResourceGoodsDomain.setGoodsClass(goodsClass);

        rsResourceGoodsDomain.getRsSkuDomainList().forEach(x -> {
            if (StringUtils.isBlank(x.getGoodsClass()) && StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsClass())) {
                x.setGoodsClass(rsResourceGoodsDomain.getGoodsClass());
                x.setGoodsPp(rsResourceGoodsDomain.getGoodsPp());
            }
        });

        if (null != rsResourceGoodsDomain.getDataOpbillstate() && rsResourceGoodsDomain.getDataOpbillstate() == 1) {
            List<RsResourceGoodsDomain> rsResourceGoodsDomainList = new ArrayList<>();
            rsResourceGoodsDomainList.add(rsResourceGoodsDomain);
            return rsResourceGoodsService.sendSavePassResourceGoodsBatch(rsResourceGoodsDomainList);
        }

        return rsResourceGoodsService.sendSaveResourceGoods(rsResourceGoodsDomain);
    }

    private DisChannelReDomain getChannel(String memberCode, String tenantCode) {
        SupQueryResult<DisChannelReDomain> supQueryResult = disChannelService.queryChannelPage(getQueryMapParam("memberCcode,tenantCode", memberCode, tenantCode));
        if (null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())) {
            return supQueryResult.getList().get(0);
        }
        logger.error(CODE + ".queryDgoScolisByCode", "无渠道");
        return null;
    }


    private boolean getDgoodsScopeList(String channelCode, String tenantCode, RsResourceGoodsDomain rsResourceGoodsDomain) {
        SupQueryResult<DisDgoodsReDomain> supQueryResult1 = disDgoodsService.queryDgoodsPage(getQueryMapParam("channelCode,tenantCode", channelCode, tenantCode));
        if (null != supQueryResult1 && !ListUtil.isEmpty(supQueryResult1.getList())) {
            DisDgoodsReDomain disDgoodsReDomain = supQueryResult1.getList().get(0);
            SupQueryResult<DisDgoodsScopelistReDomain> supQueryResult2 = disDgoodsService.queryDgoodsScopelistPage(getQueryMapParam("dgoodsCode,tenantCode", disDgoodsReDomain.getDgoodsCode(), tenantCode));
            if (null != supQueryResult2 && !ListUtil.isEmpty(supQueryResult2.getList())) {
                Map<String, List<String>> map = makeScopelist(supQueryResult2.getList());
                if (null != map && !map.isEmpty()) {
                    for (String key : map.keySet()) {
                        String objValue = (String) BeanUtils.forceGetProperty(rsResourceGoodsDomain, key);
                        if (null ==  objValue) {
                            return false;
                        }
                        if (!map.get(key).contains(objValue)) {
                            return false;
                        }
                    }
                } else {
                    return false;
                }
                return true;
            }
            logger.error(CODE + ".queryDgoScolisByCode", "渠道商品范围未定义");
            return false;
        }
        logger.error(CODE + ".queryDgoScolisByCode", "无商品发布设置");
        return false;
    }

    private Map<String, List<String>> makeScopelist(List<DisDgoodsScopelistReDomain> disDgoodsScopelistList) {
        if (ListUtil.isEmpty(disDgoodsScopelistList)) {
            return null;
        }
        Map<String, List<String>> map = new HashMap<>();
        for (DisDgoodsScopelistReDomain disDgoodsScopelist : disDgoodsScopelistList) {
            List<String> list = map.get(disDgoodsScopelist.getDgoodsScopelistType());
            if (null == list) {
                list = new ArrayList<>();
                map.put(disDgoodsScopelist.getDgoodsScopelistType(), list);
            }
            list.add(disDgoodsScopelist.getDgoodsScopelistValue());
        }
        return map;
    }

    protected void makeChannel(RsResourceGoodsDomain rsResourceGoodsDomain, HttpServletRequest request) {
        if (null != rsResourceGoodsDomain && null != request) {
            String memberCode = rsResourceGoodsDomain.getMemberCode();
            if (StringUtils.isBlank(memberCode)) {
                return;
            }
            String tenantCode = getTenantCode(request);

            DisChannelDomain disChannel = null;
            disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-0-" + tenantCode, DisChannelDomain.class);
            if (null == disChannel) {
                disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-2-" + tenantCode, DisChannelDomain.class);
            }

            if (null == disChannel) {
                logger.error(CODE + "saveGoods.channel is null",
                        rsResourceGoodsDomain.getGoodsNo() + "--" + rsResourceGoodsDomain.getTenantCode() + "--"
                                + memberCode);
                return;
            }

            rsResourceGoodsDomain.setChannelCode(disChannel.getChannelCode());
            rsResourceGoodsDomain.setChannelName(disChannel.getChannelName());
            rsResourceGoodsDomain.setGoodsClass(disChannel.getGoodsClass());

            return;
        }
    }

    private String getShopdeName(UserSession userSession) {
        if (null == userSession) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("memberCode", userSession.getUserPcode());
        map.put("tenantCode", userSession.getTenantCode());
        SupQueryResult<ScShopdeReDomain> qlist = scShopdeService.queryShopdePage(map);
        if (null != qlist && null != qlist.getRows() && !qlist.getRows().isEmpty()) {
            return qlist.getRows().get(0).getShopdeName();
        } else {
            return userSession.getMerberCompname();
        }
    }
	
	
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
    
    @RequestMapping( value = "queryResGoodsFromXnRel.json", name = "查询商品分页列表-虚拟发布" )
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromXnRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param){
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
        }
        param.put("goodsOrigin", "0");
        param.put("goodsType", "07");
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }
    
    @RequestMapping( value = "queryResGoodsFromXnEdit.json", name = "查询商品分页列表-虚拟编辑" )
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromXnEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param){
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
        }
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }
    
    @RequestMapping( value = "queryResGoodsFromFdEdit.json", name = "查询商品分页列表-福点编辑" )
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromFdEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param){
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
        }
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping( value = "queryResourceGoodsFromXn.json", name = "查询商品分页列表-虚拟" )
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsFromXn(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param){
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
        }
        param.put("goodsOrigin", "0");
        param.put("validFlag",true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping( value = "queryResourceGoodsFromFd.json", name = "查询商品分页列表-福点" )
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsFromFd(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param){
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
        }
        param.put("goodsOrigin", "10");
        param.put("validFlag",true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping( value = "queryResourceGoodsFromTc.json", name = "查询商品分页列表-套餐" )
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsFromTc(HttpServletRequest request) {
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        if (null != param){
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
        }
        param.put("goodsOrigin", "8");
        param.put("validFlag",true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }
    
    @RequestMapping( value = "queryResGooFromTcEdit.json", name = "查询商品分页列表-套餐编辑" )
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGooFromTcEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param){
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
        }
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }
    
    @RequestMapping( value = "queryResGoodsFromRepRel.json", name = "推荐商品-平台代发" )
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromRepRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param){
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
        }
        param.put("goodsOrigin", "0");
        param.put("validFlag",true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }


    /**
     * 平台查询商品列表
     * @param request
     * @return
     */
    @RequestMapping( value = "queryResourceGoodsPageByPlant.json", name = "平台查询商品分页列表" )
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageByPlant(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        Map<String, Object> infoMap = new HashMap<>();
        if (null != param){
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
        }

        SupQueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainSupQueryResult = rsResourceGoodsService.queryResourceGoodsPage(param);
        if(ListUtil.isNotEmpty(rsResourceGoodsReDomainSupQueryResult.getList())){//判断是否导出-判断不为空才
            String fileName="商品列表";
            List resultList=new ArrayList<>();// 查询结果
            // 导出为excel表格
            String exportFlag = null!=param && null!=param.get("exportFlag")?(String) param.get("exportFlag"):"false";
            Boolean flag = Boolean.valueOf(exportFlag);
            if (flag) {//判断是否导出-判断不为空才
                UserSession userSession = getUserSession(request);
                String userCode = null == userSession ? null : userSession.getUserCode();
                infoMap.put("userCode", userCode);
                List<Map<String, Object>> jsonToList = null;
                infoMap.put("fileName", fileName);//导出excel表格名和标题
                infoMap.put("headMap", ExcelExportTemplate.covertResourGoodsExcelParam());//列表对照关系
                try {
                    resultList.add(rsResourceGoodsReDomainSupQueryResult);
                    List<RsResourceGoodsReDomain> list = rsResourceGoodsReDomainSupQueryResult.getList();
                    String str= JsonUtil.buildNormalBinder().toJson(list);
                    jsonToList = JsonUtil.buildNormalBinder().getJsonToListByMap(str, Object.class);
                    exportExcel(request,param,infoMap, jsonToList);
                    return null;
                } catch (Exception e) {
                    logger.error(CODE+".excelExportGoods.exportExcel", "导出异常！", e);
                    return null;
                }
            }
            return rsResourceGoodsReDomainSupQueryResult;
        }else{
            return rsResourceGoodsReDomainSupQueryResult;
        }


    }

    /**
     * 导出excel
     * @param paramMap 附加载体
     * @param infoMap
     * @param fromDataList 查询数据
     */
    public void exportExcel(HttpServletRequest request,Map<String,Object> paramMap, Map<String,Object> infoMap, List<Map<String, Object>> fromDataList) {

        logger.info("=======================传入的数量==================="+fromDataList.size());
        logger.error("paramMap-_=+is", paramMap);
        if(MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(infoMap)){
            logger.error("SpringmvnNewController.exportComExcel","param is null");
            return;
        }
        String tenantCode = MapUtils.getString(paramMap, "tenantCode");

        if(null==infoMap.get("userCode")){
            logger.error("SpringmvnNewController.exportComExcel","userCode is null");
            return;
        }
        String userCode = (String) infoMap.get("userCode");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        long timeMillis = System.currentTimeMillis();
        String formatData = sdf.format(timeMillis);

        String fileName = null==infoMap.get("fileName")?"":(String) infoMap.get("fileName");
        fileName =  formatData +"-"+fileName;
        ArrayList<String> excelHeader = new ArrayList<>();
        Object headMap = infoMap.get("headMap");
        if(null==headMap){
            logger.error("SpringmvnNewController.exportComExcel.headMap"," =:= "+infoMap);
            return;
        }
        List<Map<String, Object>> headMapList = JsonUtil.buildNormalBinder().getJsonToListByMap(JsonUtil.buildNormalBinder().toJson(headMap), Object.class);
        if(ListUtil.isEmpty(headMapList)){
            logger.error("SpringmvnNewController.exportComExcel.headMapList", " is null "+JsonUtil.buildNormalBinder().toJson(headMap));
            return;
        }
        for (Map<String, Object> map : headMapList ) {
            String showName = map.get("showName").toString();
            excelHeader.add(showName);
        }
        String[] headers = excelHeader.toArray(new String[ excelHeader.size()]);

        /***--------------------进行excel导出----------------------***/
        HSSFWorkbook workbook = new HSSFWorkbook();
        //第一步，创建一个HSSFWorkbook，对应一个Excel文件
        // 在excel中添加一个sheet
        HSSFSheet sheet = workbook.createSheet(fileName);
        //第三步，在sheet中添加表头第0行
        HSSFRow row = sheet.createRow((short) 0);

        //第四步，创建单元格，并设置值表头
        for (short i = 0; i < headers.length; i++) {
            HSSFCell cell = row.createCell(i);
            HSSFRichTextString text = new HSSFRichTextString(headers[i]);
            cell.setCellValue(text);
            //设置样式
            HSSFCellStyle setBorder = workbook.createCellStyle();
            HSSFFont font = workbook.createFont(); //生成字体
            font.setFontName("仿宋_GB2312");
            font.setFontHeightInPoints((short) 10);
            font.setBold(true);
            setBorder.setFont(font); //设置字体
            cell.setCellStyle(setBorder); // 样式
        }
        //遍历集合数据，产生数据行
        List<Object[]> dataList = new ArrayList<>();
        ArrayList<String> data = null;
        // 处理数据
        for (Map<String, Object> map: fromDataList) {
            data = new ArrayList<>();
            for (Map<String, Object> mapName:headMapList) {
                String beanName=mapName.get("dataName").toString();
                String value="";
                if(StringUtils.isNotBlank(beanName)){
                    if("gmtModified".equals(beanName)){
                        Object date = map.get(beanName);
                        logger.info("时间:"+date);
                        value = null == map.get(beanName) ? "" : String.valueOf(map.get(beanName));
                    }else{
                        value = null == map.get(beanName) ? "" : String.valueOf(map.get(beanName));
                    }
                    if("null".equals(value)){
                        value="";
                    }
                }
                data.add(value);
            }

            Object[] array = data.toArray(new String[data.size()]);
            dataList.add(array);
            logger.info("================================数量=================================="+dataList.size());
        }
        try {
            ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss", 0);
        } catch (Exception e) {
            logger.error("SpringmvnNewController.exportComExcel.exportExcel","Exception");
            return;
        }

        String fileType ="xls";
        // 临时文件路径
        String tempPath = request.getSession().getServletContext().getRealPath("/") + "../../temp/" + fileName + "." + fileType;
        if(StringUtils.isBlank(tempPath)){
            logger.error("SpringmvnNewController.exportComExcel.tempPath",tempPath);
            return;
        }
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(tempPath);
            workbook.write(outputStream);
            outputStream.flush();
        } catch (IOException e) {
            logger.error("SpringmvnNewController.exportComExcel.close",e);
            return ;
        } finally {
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
        byte[] bytes=null;
        try {
            bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);
        } catch (Exception e) {
            logger.error("SpringmvnNewController.exportComExcel.InputStreamByteArray","Exception");
            return;
        }
        //保存文件
        saveExcel(bytes, fileName, userCode, fileType, tenantCode);
    }

    private static String dateFormat(Date date){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }

    /**
     * 保存
     *
     * @param bytes
     * @param fileName
     */
    public void saveExcel(byte[] bytes, String fileName, String userCode, String fileType, String tenantCode) {
        if (bytes == null || bytes.length <= 0 || StringUtils.isBlank(fileName) || StringUtils.isBlank(tenantCode)) {
            logger.error("SpringmvnNewController.exportComExcel.saveExcel", (null == bytes ? 0 : bytes.length)+"-"+fileName+"-"+userCode+"--"+fileType+"-"+tenantCode);
            return;
        }
        FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();
        fmFileReDomainBean.setFileName(fileName);
        fmFileReDomainBean.setFileOwner(userCode);
        fmFileReDomainBean.setFileType("0");
        fmFileReDomainBean.setFileContext(bytes);
        FileBean fileBean = new FileBean();
        fileBean.setBytes(Base64.encodeBase64(bytes));
        //文件后缀名
        fileBean.setFileType(fileType);
        fileBean.setOriginalFilename(fileName);
        fileBean.setSize(1L);
        saveFile(fileBean, tenantCode, "FILE_11", fmFileReDomainBean);

    }

    /** 保存文件
     * @param fileBean
     * @param tenantCode
     * @param fileSort
     * @param FmFileDomainBeanBean
     * @return
     */
    private FmFileReDomainBean saveFile(FileBean fileBean, String tenantCode, String fileSort, FmFileDomainBean FmFileDomainBeanBean) {
        if (null == FmFileDomainBeanBean || null == fileBean) {
            logger.error("SpringmvnNewController.exportComExcel.saveFile", "param is null");
            return null;
        }
        FmFileReDomainBean fmFileReDomainBean = null;
        try {
            PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.saveFile");
            FmFileDomainBeanBean.setFileType("0");
            FmFileDomainBeanBean.setFileSort(StringUtils.isBlank(fileSort) ? "FILE_02" : fileSort);
            FmFileDomainBeanBean.setTenantCode(tenantCode);
            FmFileDomainBeanBean.setRootPath(tenantCode + "/");
            List<FileBean> fileBeanList = new ArrayList<FileBean>();
            fileBeanList.add(fileBean);
            pmap.putParamToJson("fmFileDomainBean", FmFileDomainBeanBean);
            pmap.putParamToJson("fileBeanList", fileBeanList);

            String key = "filePath";
            String settingType = "0";
            fmFileReDomainBean = (FmFileReDomainBean) htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);
            String httpPath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + settingType + "-" + key);
            if (StringUtils.isBlank(httpPath)) {
                httpPath = SupDisUtil.getMap("DdFalgSetting-key", "00000000" + "-" + settingType + "-" + key);
            }
            String fileUrl = fmFileReDomainBean.getFileUrl();
            if (StringUtils.isNotBlank(fileUrl)) {
                String separator = System.getProperties().getProperty("file.separator");
                if (fileUrl.startsWith("/") || fileUrl.startsWith("\\")) {
                    separator = "";
                }
                fmFileReDomainBean.setFileUrl(httpPath + separator + fileUrl);
            }
            fmFileReDomainBean.setRootPath(fileUrl);
        } catch (Exception e) {
            logger.error("SpringmvnNewController.exportComExcel.saveFile","Exception",e);
            return null;
        }
        return fmFileReDomainBean;
    }

    @RequestMapping( value = "queryResGoodsPageByMemCode.json", name = "商品分页列表-根据当前用户查询" )
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsPageByMemCode(HttpServletRequest request) {
        return queryResGoodsPageByMemCodeCom(request);
    }


    @RequestMapping( value = "queryResGoodsPage.json", name = "商品分页列表-根据当前用户查询" )
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsPage(HttpServletRequest request) {
        return queryResGoodsPageByMemCodeCom(request);
    }
    
    @RequestMapping( value = "queryResGoodsPageGift.json", name = "商品分页列表-根据当前用户查询" )
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsPageGift(HttpServletRequest request) {
        return queryResGoodsPageByMemCodeCom(request);
    }
    
    @RequestMapping( value = "queryResGoodsPageSmallKind.json", name = "商品分页列表-根据当前用户查询" )
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsPageSmallKind(HttpServletRequest request) {
        return queryResGoodsPageByMemCodeCom(request);
    }
    
    
    private SupQueryResult<RsResourceGoodsReDomain> queryResGoodsPageByMemCodeCom(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param){
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
        }
        param.put("validFlag",true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping( value = "queryResGoodsPageByMemCodeForAt.json", name = "商品分页列表-根据当前用户查询" )
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsPageByMemCodeForAt(HttpServletRequest request) {
    	return queryResGoodsPageByMemCodeForAtCom(request);
    }

    //平台端查询商品列表
    @RequestMapping(value = "queryResGoodsAtPageByMemCodeForPlat.json", name = "商品分页列表-根据平台查询")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsAtPageByMemCodeForPlat(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null!=  param){
            param.put("order",true);
            param.put("orderStr","GOODS_ID DESC");
            param.put("fuzzy",true);
        }
        param.put("validFlag",true);
        param.put("goodsOrigin","19");
        String ginfoCode = (String)param.get("ginfoCode");
        if ("Deal".equals(ginfoCode)) {
            param.put("goodsOrdnumMin",0);
        }

        if ("0".equals(ginfoCode)) {//特殊处理下
            param.remove("ginfoCode");
            param.put("ginfoFlag",true);
        }
        String classCodeAll = (String)param.get("classtreeCode");
        if (StringUtils.isNotBlank(classCodeAll)) {
            List<RsClasstreeReDomain> rsClasstreeList = rsClasstreeService.queryClasstreeByParent(classCodeAll,null,getTenantCode(request));
            String classtreeCode = makeRsClasstreeListToStr(rsClasstreeList);
            if (StringUtils.isBlank(classtreeCode)) {
                //若无子类别
                classtreeCode = classCodeAll;
            }
            logger.error(CODE+"queryResGoodsAtPageByMemCodeForPlat.json===",classtreeCode);
            param.put("classtreeCode",classtreeCode);
        }
        logger.error(CODE+".queryResGoodsAtPageByMemCodeForPlat.json.param", JsonUtil.buildNormalBinder().toJson(param));
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    private String makeRsClasstreeListToStr (List<RsClasstreeReDomain> rsClasstreeList) {
        if (ListUtil.isEmpty(rsClasstreeList)) {
            return null;
        }
        String codeStr = "";
        String nextcodeStr = "";
        for (RsClasstreeReDomain rsClasstreeReDomain : rsClasstreeList) {
            if (StringUtils.isNotBlank(codeStr)) {
                codeStr = codeStr +",";
            }
            if (ListUtil.isNotEmpty(rsClasstreeReDomain.getChildList())) {
                nextcodeStr = makeRsClasstreeListToStr(rsClasstreeReDomain.getChildList());
                if (StringUtils.isNotBlank(nextcodeStr)) {
                    codeStr = codeStr + nextcodeStr;
                }
            } else {
                codeStr = codeStr+rsClasstreeReDomain.getClasstreeCode();
            }
        }

        return codeStr;
    }



    //商家端查询商品列表
    private SupQueryResult<RsResourceGoodsReDomain> queryResGoodsPageByMemCodeForAtCom(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null!=  param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        param.put("memberCcode",getMerchantCode(request));
        param.put("validFlag",true);
        param.put("goodsOrigin","19");
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }



    //查询商品列表
    @RequestMapping(value = "queryResGoodsPageByMzCode.json", name = "商品分页列表-母子")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsPageByMzCode(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null!=  param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        param.put("validFlag",true);
        param.put("goodsPro","3");
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    //查询商品列表
    @RequestMapping(value = "queryResGoodsFromQy.json", name = "查询商品分页列表-权益")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromQy(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null!=  param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    //查询商品列表
    @RequestMapping(value = "queryResGoodsFromYy.json", name = "查询商品分页列表-运营端频道管理")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryResGoodsFromYy(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null!=  param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        SupQueryResult<RsResourceGoodsReDomain> supQueryResult =rsResourceGoodsService.queryResourceGoodsPage(param);
        if(null != supQueryResult && null != supQueryResult.getList() && supQueryResult.getList().size() > 0){
            Map<String,Object> map = new HashMap<>();
            map.put("tenantCode",getTenantCode(request));
            List<RsSkuReDomain> rsSkuReDomains = new ArrayList<>();
            for(RsResourceGoodsReDomain rsResourceGoodsReDomain : supQueryResult.getList()){
                map.put("goodsCode",rsResourceGoodsReDomain.getGoodsCode());
                SupQueryResult<RsSkuReDomain> supQueryResult1 =rsSkuService.querySkuPage(map);
                if(null != supQueryResult1 && null != supQueryResult1.getList() && supQueryResult1.getList().size() > 0){
                    rsSkuReDomains.addAll(supQueryResult1.getList());
                }
            }
            SupQueryResult<RsSkuReDomain> reDomainSupQueryResult = new SupQueryResult<>();
            reDomainSupQueryResult.setList(rsSkuReDomains);
            reDomainSupQueryResult.setRows(rsSkuReDomains);
            reDomainSupQueryResult.setTotal(rsSkuReDomains.size());
            return reDomainSupQueryResult;
        }
        return null;
    }

    @RequestMapping(value = "updateResourceGoodsState.json", name = "更新商品状态")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsState(String goodsId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(goodsId)) {
            logger.error(CODE+".updateResourceGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendUpdateGoodsStateById(Integer.valueOf(goodsId), dataState, oldDataState);
    }

    @RequestMapping(value = "updateAuditResourcePass.json", name = "商品上架(审核后)")
    @ResponseBody
    public HtmlJsonReBean updateAuditResourcePass(String goodsIdStr) {
        return updateAuditResourcePassMain(goodsIdStr);

    }

    @RequestMapping(value = "updateAuditResPassForNotAudit.json", name = "商品上架(审核后)-待审核商品页")
    @ResponseBody
    public HtmlJsonReBean updateAuditResPassForNotAudit(String goodsIdStr) {
        return updateAuditResourcePassMain(goodsIdStr);

    }

    private HtmlJsonReBean updateAuditResourcePassMain(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE+".updateAuditResourcePass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return rsResourceGoodsService.sendUpdateAuditResourcePass(getGoodsIdList(goodsIdStr));
    }

    @RequestMapping(value = "updateAuditResourceNoPass.json", name = "商品上架(审核不通过)")
    @ResponseBody
    public HtmlJsonReBean updateAuditResourceNoPass(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE+".updateAuditResourceNoPass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return rsResourceGoodsService.sendUpdateAuditResourceNoPass(getGoodsIdList(goodsIdStr));
    }

    //判断商品是否被关联
    @RequestMapping(value = "checkGoodsRel.json", name = "检查是否存在关联商品")
    @ResponseBody
    public HtmlJsonReBean checkGoodsRel(HttpServletRequest request, String goodsCodeStr) {
        if (StringUtils.isBlank(goodsCodeStr)) {
            logger.error(CODE+".checkGoodsRel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        List<String> goodsCodeList = getGoodsCodeList(goodsCodeStr);
        for (String goodsCode : goodsCodeList) {
            Map<String,Object> map = new HashMap<>();
            map.put("goodsRelGcode",goodsCode);
            map.put("tenantCode",getTenantCode(request));
            SupQueryResult<RsGoodsRelReDomain> goodsRelReDomainSupQueryResult = goodsOtherService.queryGoodsRelPage(map);
            if(null != goodsRelReDomainSupQueryResult && goodsRelReDomainSupQueryResult.getList().size() > 0) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"商品已被关联， 确认删除？");
            }
        }
        return new HtmlJsonReBean();
    }

    private List<String> getGoodsCodeList(String goodsCodeStr) {
        String[] codeStr = goodsCodeStr.split(",");
        List<String> goodsCodeList =new ArrayList<>();
        for (String code : codeStr) {
            goodsCodeList.add(code);
        }
        return goodsCodeList;
    }

    @RequestMapping(value = "updateCannelResourceList.json", name = "商品下架")
    @ResponseBody
    public HtmlJsonReBean updateCannelResourceList(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    //平台下架
    @RequestMapping(value = "updateCannelResourcePaas.json", name = "商品下架--平台")
    @ResponseBody
    public HtmlJsonReBean updateCannelResourcePaas(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResourcePaasForStore.json", name = "商品下架--平台查看门店")
    @ResponseBody
    public HtmlJsonReBean updateCannelResourcePaasForStore(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResourcePaasForSStore.json", name = "商品下架--平台门店第三方")
    @ResponseBody
    public HtmlJsonReBean updateCannelResourcePaasForSStore(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResourceForStore.json", name = "商品下架--门店")
    @ResponseBody
    public HtmlJsonReBean updateCannelResourceForStore(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResourceForSStore.json", name = "商品下架--门店查看第三方")
    @ResponseBody
    public HtmlJsonReBean updateCannelResourceForSStore(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResListForSup.json", name = "商品下架-供应商商品列表")
    @ResponseBody
    public HtmlJsonReBean updateCannelResListForSup(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResListFromXn.json", name = "商品下架-虚拟")
    @ResponseBody
    public HtmlJsonReBean updateCannelResListFromXn(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResListFromTc.json", name = "商品下架-套餐")
    @ResponseBody
    public HtmlJsonReBean updateCannelResListFromTc(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResListFromFd.json", name = "商品下架-福点")
    @ResponseBody
    public HtmlJsonReBean updateCannelResListFromFd(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updatePlatformResourceList.json", name = "平台商品下架")
    @ResponseBody
    public HtmlJsonReBean updatePlatformResourceList(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResListFromSjPag.json", name = "商品下架-上架商品列表")
    @ResponseBody
    public HtmlJsonReBean updateCannelResListFromSj(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResListForMem.json", name = "商品下架-商家商品页")
    @ResponseBody
    public HtmlJsonReBean updateCannelResListForMem(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    private HtmlJsonReBean cannelGoodsUnified(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE+".cannelGoodsUnified", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return rsResourceGoodsService.sendUpdateSoldOutGoods(getGoodsIdList(goodsIdStr));
    }


    @RequestMapping(value = "updateAhResource.json", name = "商品审核")
    @ResponseBody
    public HtmlJsonReBean updateAhResource(String goodsIdStr) {

        return updateAhResourceMain(goodsIdStr);
    }

    @RequestMapping(value = "updateAhResourceForSup.json", name = "商品审核-供应商")
    @ResponseBody
    public HtmlJsonReBean updateAhResourceForSup(String goodsIdStr) {

        return updateAhResourceMain(goodsIdStr);
    }

    private HtmlJsonReBean updateAhResourceMain(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE+".updateAhResourceMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean =null;
        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
        htmlJsonReBean = rsResourceGoodsService.sendUpdateAuditResource(goodsIdList);
        return htmlJsonReBean;
    }

    @RequestMapping(value = "updateAuditOrCannel.json", name = "挂牌上架or下架")
    @ResponseBody
    public HtmlJsonReBean updateAuditOrCannel(String goodsIdStr, String flag) {
        return updateAuditOrCannels(goodsIdStr,flag);
    }
    @RequestMapping(value = "updateAuditOrCannelOl.json", name = "挂牌上架or下架")
    @ResponseBody
    public HtmlJsonReBean updateAuditOrCannelOl(String goodsIdStr, String flag) {
        return updateAuditOrCannels(goodsIdStr,flag);
    }

    @RequestMapping(value = "updateAuditOrCannelPass.json", name = "挂牌上架or下架--平台")
    @ResponseBody
    public HtmlJsonReBean updateAuditOrCannelPass(String goodsIdStr, String flag) {
        return updateAuditOrCannels(goodsIdStr,flag);
    }

    @RequestMapping(value = "updateAuditOrCannelPassStore.json", name = "挂牌上架or下架--平台门店")
    @ResponseBody
    public HtmlJsonReBean updateAuditOrCannelPassStore(String goodsIdStr, String flag) {
        return updateAuditOrCannels(goodsIdStr,flag);
    }

    @RequestMapping(value = "updateAuditOrCannelPassSStore.json", name = "挂牌上架or下架--平台门店第三方")
    @ResponseBody
    public HtmlJsonReBean updateAuditOrCannelPassSStore(String goodsIdStr, String flag) {
        return updateAuditOrCannels(goodsIdStr,flag);
    }

    @RequestMapping(value = "updateAuditOrCannelStore.json", name = "挂牌上架or下架--门店")
    @ResponseBody
    public HtmlJsonReBean updateAuditOrCannelStore(String goodsIdStr, String flag) {
        return updateAuditOrCannels(goodsIdStr,flag);
    }

    @RequestMapping(value = "updateAuditOrCannelSStore.json", name = "挂牌上架or下架--门店第三方")
    @ResponseBody
    public HtmlJsonReBean updateAuditOrCannelSStore(String goodsIdStr, String flag) {
        return updateAuditOrCannels(goodsIdStr,flag);
    }

    private HtmlJsonReBean updateAuditOrCannels(String goodsIdStr, String flag) {
        if (StringUtils.isBlank(goodsIdStr) || StringUtils.isBlank(flag)) {
            logger.error(CODE+".updateAhAndAuditResPassUnified", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if ("1".equals(flag)) {
            return rsResourceGoodsService.sendUpdateShelveGoods(getGoodsIdList(goodsIdStr));
        } else if ("0".equals(flag)) {
            return rsResourceGoodsService.sendUpdateSoldOutGoods(getGoodsIdList(goodsIdStr));
        } else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数异常");
        }
    }

    @RequestMapping(value = "updateAhAndAuditResourcePass.json", name = "商品上架(免审核)")
    @ResponseBody
    public HtmlJsonReBean updateAhAndAuditResourcePass(String goodsIdStr) {
        return rsResourceGoodsService.sendUpdateShelveGoods(getGoodsIdList(goodsIdStr));
    }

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


    private HtmlJsonReBean checkGoodsNoMainFuLi(String memberCode, String goodsNo, String goodsCode, HttpServletRequest request) {
        if (StringUtils.isBlank(goodsNo)) {
            this.logger.error(CODE + ".checkGoodsNo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = this.getTenantCode(request);
        Map<String, Object> param = getQueryMapParam("goodsNo,memberCcode,tenantCode,validFlag", goodsNo, memberCode, tenantCode, Boolean.valueOf(true));
        SupQueryResult<RsResourceGoodsReDomain> rsList = rsResourceGoodsService.queryResourceGoodsPage(param);
        if (null != rsList && null != rsList.getRows() && !rsList.getRows().isEmpty()) {
            boolean flag = false;
            if (StringUtils.isNotBlank(goodsCode)) {
                for (RsResourceGoodsReDomain rsResourceGoodsReDomain : rsList.getRows()) {
                    if (!goodsCode.equals(rsResourceGoodsReDomain.getGoodsCode())) {
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品编号已经存在");
                    }
                }
                flag = true;
            }
            if (!flag && null != rsList && null != rsList.getList() && rsList.getList().size() > 0) {
                this.logger.error(CODE + ".checkGoodsNo", " exist goodsNo");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品编号已经存在");
            }
            return new HtmlJsonReBean();
        }
        return new HtmlJsonReBean();
    }

    private List<Integer> getGoodsIdList(String goodsIdStr) {
        String[] idStr = goodsIdStr.split(",");
        List<Integer> goodsIdList = new ArrayList<>();
        for (String id : idStr) {
            goodsIdList.add(Integer.parseInt(id));
        }
        return goodsIdList;
    }

    @RequestMapping(value = "updateSku.json", name = "编辑商品SKU")
    @ResponseBody
    public HtmlJsonReBean updateSku(HttpServletRequest request, RsSkuReDomain rsSkuReDomain) {
        if (null == rsSkuReDomain) {
            this.logger.error(CODE + ".updateSku", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        rsSkuReDomain.setTenantCode(this.getTenantCode(request));
        return this.rsResourceGoodsService.updateSku(rsSkuReDomain);
    }

    @RequestMapping(value = "updateSkuFromFd.json", name = "编辑商品SKU-福点商品")
    @ResponseBody
    public HtmlJsonReBean updateSkuFromFd(HttpServletRequest request, RsSkuReDomain rsSkuReDomain) {
        if (null == rsSkuReDomain) {
            this.logger.error(CODE + ".updateSku", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        rsSkuReDomain.setTenantCode(this.getTenantCode(request));
        return this.rsResourceGoodsService.updateSku(rsSkuReDomain);
    }

    @RequestMapping(value = "updateSkuFromXn.json", name = "编辑商品SKU-虚拟商品")
    @ResponseBody
    public HtmlJsonReBean updateSkuFromXn(HttpServletRequest request, RsSkuReDomain rsSkuReDomain) {
        if (null == rsSkuReDomain) {
            this.logger.error(CODE + ".updateSkuFromXn", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        rsSkuReDomain.setTenantCode(this.getTenantCode(request));
        return this.rsResourceGoodsService.updateSku(rsSkuReDomain);
    }


    /**
     * 根据分类查询商品信息
     *
     * @param classtreeCode
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsByClassTreeCode.json", name = "根据分类查询商品信息")
    @ResponseBody
    public HtmlJsonReBean queryResourceGoodsByClassTreeCode(HttpServletRequest request, String classtreeCode) {
        if (StringUtils.isBlank(classtreeCode)) {
            this.logger.error(CODE + ".queryResourceGoodsByClassTreeCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无数据");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("classtreeCode", classtreeCode);
        map.put("tenantCode", this.getTenantCode(request));
        SupQueryResult<RsResourceGoodsReDomain> supQueryResult = this.rsResourceGoodsService.queryResourceGoodsPage(map);
        if (null == supQueryResult || null == supQueryResult.getRows() || supQueryResult.getRows().isEmpty()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无数据");
        }
        List<RsResourceGoodsReDomain> resourceGoodsReDomainList = new ArrayList<>();
        //2.根据查出的商品编号
        for (RsResourceGoodsReDomain resourceGoodsReDomain : supQueryResult.getList()) {
            // 3.根据资源树编号查询分册编号
            List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<>();

            Map<String, Object> filesortPama = new HashMap<>();
            filesortPama.put("order", true);
            filesortPama.put("orderStr", "GOODS_FILE_NO ASC");
            filesortPama.put("pntreeCode", resourceGoodsReDomain.getPntreeCode());
            filesortPama.put("tenantCode", this.getTenantCode(request));
            SupQueryResult<RsGoodsFilesortReDomain> reDomainSupQueryResult = this.rsGoodsFilesortService.queryGoodsFilesortPage(filesortPama);
            if (null == reDomainSupQueryResult || null == reDomainSupQueryResult.getRows() || reDomainSupQueryResult.getRows().isEmpty()) {
                continue;
            }
            for (RsGoodsFilesortReDomain goodsFilesortReDomain : reDomainSupQueryResult.getList()) {
                //4.查询三个展示图片

                if (rsGoodsFileDomainList.size() > 2) {
                    break;
                }
                if (goodsFilesortReDomain.getGoodsFileMinnum().intValue() <= 0) {
                    continue;
                }
                Map<String, Object> fileMap = new HashMap<>();
                fileMap.put("goodsCode", resourceGoodsReDomain.getGoodsCode());
                fileMap.put("goodsFileSort", goodsFilesortReDomain.getGoodsFileSort());
                fileMap.put("goodsFilesortName", goodsFilesortReDomain.getGoodsFilesortName());
                fileMap.put("tenantCode", this.getTenantCode(request));
                SupQueryResult<RsGoodsFileReDomain> goodsFileReDomainSupQueryResult = this.goodsOtherService.queryGoodsFilePage(fileMap);
                if (null == goodsFileReDomainSupQueryResult || null == goodsFileReDomainSupQueryResult.getRows() || goodsFileReDomainSupQueryResult.getRows().isEmpty()) {
                    continue;
                }
                if (rsGoodsFileDomainList.size() <= 0) {
                    rsGoodsFileDomainList.add(goodsFileReDomainSupQueryResult.getList().get(0));
                } else {
                    for (RsGoodsFileReDomain rsGoodsFileReDomain : goodsFileReDomainSupQueryResult.getList()) {
                        if (rsGoodsFileDomainList.size() < 3) {
                            rsGoodsFileDomainList.add(rsGoodsFileReDomain);
                        } else {
                            break;
                        }
                    }
                }
            }
            resourceGoodsReDomain.setRsGoodsFileDomainList(rsGoodsFileDomainList);
            resourceGoodsReDomainList.add(resourceGoodsReDomain);
        }
        return new HtmlJsonReBean(resourceGoodsReDomainList);
    }


    /**
     * 平台代供应商发布商品
     *
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "saveResGoodsReplace.json", name = "平台代供应商发布商品")
    @ResponseBody
    public HtmlJsonReBean saveResGoodsReplace(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".saveResGoodsReplace", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".saveResGoodsReplace", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return saveResourceGoodsMain(request, paramStr, goodsRemark, "replace", TYPE_BUS);
    }

    /**
     * 增加商品
     *
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "saveResourceGoodsGys.json", name = "增加商品")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsGys(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".saveResourceGoodsGys", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".saveResourceGoodsGys", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return saveResourceGoodsMain(request, paramStr, goodsRemark, "gys", TYPE_BUS);
    }


    /**
     * 供应商商品分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsGys.json", name = "供应商商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsGys(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "6");
        return this.rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 供应商待提交商品分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsGysDtj.json", name = "供应商待提交商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsGysDtj(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "6");
        param.put("dataState", 0);
        return this.rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 供应商待审核商品分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsGysDsh.json", name = "供应商待审核商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsGysDsh(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "6");
        param.put("dataState", 1);
        return this.rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 供应商已审核商品分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsGysYsh.json", name = "供应商已审核商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsGysYsh(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "6");
        param.put("dataState", 2);
        return this.rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 平台商品分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPt.json", name = "平台商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPt(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        if (StringUtils.isBlank(String.valueOf(param.get("dataState")))) {
            param.remove("memberCode");
        }
        if (String.valueOf(param.get("dataState")).equals("1")) {
            param.remove("memberCode");
            param.put("goodsOrigin", "6");
        }

        return this.rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 平台查询渠道来源商品分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPtByTenant.json", name = "平台查询渠道来源商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtByTenant(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "12");
        return this.rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 平台列表中待审核商品分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPtPageDsh.json", name = "平台列表中待审核商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtPageDsh(HttpServletRequest request) {
        return null;
    }

    /**
     * 平台待审核商品分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPtDsh.json", name = "平台待审核商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtDsh(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        String exportFuzzy = null != param && null != param.get("exportFuzzy") ? (String) param.get("exportFuzzy") : "false";
        Boolean flagStr = Boolean.valueOf(exportFuzzy);
        if (null != param) {
            param.put("order", true);
            if (flagStr.booleanValue()) {
                param.put("fuzzy", true);//exportFuzzy传true走模糊查询，传false或者不传就是精准查询
            }
        }
        param.put("goodsOrigin", "6");
        param.put("dataState", 1);
        param.put("memberMcode",this.getUserSession(request).getUserPcode());
        return this.rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 平台待上架商品分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPtDsj.json", name = "平台待上架商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtDsj(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapMemberParam(request);
        String exportFuzzy = null != param && null != param.get("exportFuzzy") ? (String) param.get("exportFuzzy") : "false";
        Boolean flagStr = Boolean.valueOf(exportFuzzy);
        if (null != param) {
            param.put("order", true);
            if (flagStr.booleanValue()) {
                param.put("fuzzy", true);//exportFuzzy传true走模糊查询，传false或者不传就是精准查询
            }
        }
        param.put("dataState", 0);
        param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        return this.rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 平台已上架商品分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPtYsj.json", name = "平台已上架商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtYsj(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        String exportFuzzy = null != param && null != param.get("exportFuzzy") ? (String) param.get("exportFuzzy") : "false";
        Boolean flagStr = Boolean.valueOf(exportFuzzy);
        if (null != param) {
            param.put("order", true);
            if (flagStr.booleanValue()) {
                param.put("fuzzy", true);//exportFuzzy传true走模糊查询，传false或者不传就是精准查询
            }
        }
        param.put("dataState", 2);
        param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        return this.rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 平台停用商品分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPtTy.json", name = "平台停用商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtTy(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapMemberParam(request);
        String exportFuzzy = null != param && null != param.get("exportFuzzy") ? (String) param.get("exportFuzzy") : "false";
        Boolean flagStr = Boolean.valueOf(exportFuzzy);
        if (null != param) {
            param.put("order", true);
            if (flagStr.booleanValue()) {
                param.put("fuzzy", true);//exportFuzzy传true走模糊查询，传false或者不传就是精准查询
            }
        }
        param.put("dataState", -1);
        param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        return this.rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 平台供应商下架商品分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPtGysXj.json", name = "平台供应商下架商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtGysXj(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("dataState", 3);
        return this.rsResourceGoodsService.queryResourceGoodsPage(param);
    }



    /**
     * 更新商品状态-供应商
     *
     * @return
     */
    @RequestMapping(value = "updateResourceGoodsStateGys.json", name = "更新商品状态-供应商")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStateGys(HttpServletRequest request, String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

    /**
     * 更新商品状态-供应商-待提交
     *
     * @return
     */
    @RequestMapping(value = "updateResourceGoodsStateGysDtj.json", name = "更新商品状态-供应商-待提交")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStateGysDtj(String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

    /**
     * 更新商品状态-供应商-已审核
     *
     * @return
     */
    @RequestMapping(value = "updateResourceGoodsStateGysYsh.json", name = "更新商品状态-供应商-已审核")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStateGysYsh(HttpServletRequest request, String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

    @RequestMapping(value = "updateResourceGoodsStatePt.json" , name="更新商品状态-平台")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStatePt(HttpServletRequest request,String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

    @RequestMapping(value = "updateResourceGoodsStatePtDsh.json" , name="更新商品状态-平台-待审核")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStatePtDsh(HttpServletRequest request,String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

    @RequestMapping(value = "updateResGoodsStateForPla.json" , name="更新商品状态-平台商品页")
    @ResponseBody
    public HtmlJsonReBean updateResGoodsStateForPla(HttpServletRequest request,String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

    @RequestMapping(value = "updateResourceGoodsStatePtDsj.json" , name="更新商品状态-平台-待上架")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStatePtDsj(String goodsIdStr, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateResourceGoodsStatePtDsj", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (goodsIdStr.contains(",")){
            List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);

            HtmlJsonReBean htmlJsonReBean = null;
            for (Integer goodsId: goodsIdList){
                 htmlJsonReBean = fetchUpdate(String.valueOf(goodsId), dataState, oldDataState);
                if (null == htmlJsonReBean || htmlJsonReBean.getSysRecode().equals("error")){
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
                }
            }
            return htmlJsonReBean;
        }else {
            return fetchUpdate(goodsIdStr, dataState, oldDataState);
        }
    }

    @RequestMapping(value = "updateResourceGoodsStatePtYsj.json" , name="更新商品状态-平台-已上架")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStatePtYsj(String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

    @RequestMapping(value = "updateResourceGoodsStatePtTy.json" , name="更新商品状态-平台-停用")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStatePtTy(String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

    @RequestMapping(value = "updateResourceGoodsStatePtTyQy.json" , name="更新商品状态-平台-停用-启用")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStatePtTyQy(String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

    @RequestMapping(value = "updateResGoodsStateNotOnShelf.json" , name="更新商品状态-待上架商品页")
    @ResponseBody
    public HtmlJsonReBean updateResGoodsStateNotOnShelf(String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

    @RequestMapping(value = "updateResGoodsStateNotOnShelfTy.json" , name="更新商品状态-待上架商品页-停用")
    @ResponseBody
    public HtmlJsonReBean updateResGoodsStateNotOnShelfTy(String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

    public HtmlJsonReBean fetchUpdate(String goodsId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(goodsId)) {
            logger.error(CODE + ".updateResourceGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendUpdateGoodsStateById(Integer.valueOf(goodsId),dataState, oldDataState);
    }

    @RequestMapping(value = "saveResourceGoodsTc.json",name = "增加套餐商品--平台")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsTc(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsTc", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsTc", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr, goodsRemark, "tc",TYPE_PLAT);
    }

    @RequestMapping(value = "saveResourceGoodsMz.json",name = "增加套餐商品--平台")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsMz(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsTc", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsTc", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr, goodsRemark, "mz",TYPE_PLAT);
    }

    @RequestMapping(value = "saveResourceGoodsForAt.json",name = "增加竞价资源")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsPaasAt(HttpServletRequest request, String paramStr, String goodsRemark,String type) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsTc", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsTc", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr, goodsRemark, "at",type);
    }

    @RequestMapping(value = "saveResGoodsFromFd.json",name = "增加套餐商品-福点--平台")
    @ResponseBody
    public HtmlJsonReBean saveResGoodsFromFd(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResGoodsFromFd", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResGoodsFromFd", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr, goodsRemark, "fd",TYPE_PLAT);
    }

    @RequestMapping(value = "queryResGoodsByDis.json" , name = "根据站点和租户code查询商品sku-福点")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryResGoodsByDis(HttpServletRequest request, String tginfoCode) {
        return querySKu(request, tginfoCode);
    }

    //根据站点缓存或应用环境缓存查询当前租户下的渠道code
    private String getChannelCode(String tginfoCode,String tenantCode) {
        String channelCode = "";
        String proappCode = "";
        if (StringUtils.isNotBlank(tginfoCode)) {
           CmsTginfo tginfo = (CmsTginfo) SupDisUtil.getMapJson("cms_tginfo_cache", tginfoCode + "-" + tenantCode, CmsTginfo.class);
            if (null != tginfo) {
                channelCode = tginfo.getChannelCode();
                proappCode = tginfo.getProappCode();
            }
        }
        if (StringUtils.isBlank(channelCode) && StringUtils.isNotBlank(proappCode)) {
            TmProappEnv tmProappEnv = (TmProappEnv) SupDisUtil.getMapJson("TmProappEnv-tenant-ProappCode", tenantCode + "-" + proappCode, TmProappEnv.class);
            if (null != tmProappEnv) {
                channelCode = tmProappEnv.getChannelCode();
            }
        }
        return channelCode;
    }

    private SupQueryResult<RsSkuReDomain> querySKu(HttpServletRequest request, String tginfoCode) {
        Map<String, Object> param = assemMapParam(request);// 组装ma参数
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        String tenantCode = getTenantCode(request);
        String channelCode = getChannelCode(tginfoCode, tenantCode);
        if (StringUtils.isNotBlank(channelCode)) {
            param.put("channelCode", channelCode);
        }
        SupQueryResult<RsSkuReDomain> resGoodsSkuReDomainSupQueryResult = rsSkuService.querySkuPage(param);
        return resGoodsSkuReDomainSupQueryResult;
    }

    @RequestMapping(value = "queryResGoodsByDisForBus.json" , name = "根据站点和租户code查询商品sku-福点")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryResGoodsByDisForBus(HttpServletRequest request, String tginfoCode) {
        return querySKu(request, tginfoCode);
    }

    @RequestMapping(value = "queryResGoodsForBusByDis.json" , name = "根据站点和租户code查询商品sku-用于商家")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryResGoodsForBusByDis(HttpServletRequest request, String tginfoCode) {
        return querySKu(request, tginfoCode);
    }

    @RequestMapping(value = "querySimpSku.json", name = "根据站点和租户code查询商品sku-用于商家")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> querySimpSku(HttpServletRequest request, String tginfoCode) {
        Map<String, Object> param =assemMapMemberParam(request);// 组装ma参数
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("dataState", 2);
        SupQueryResult<RsSkuReDomain> skuSubQueryResult = rsSkuService.querySkuOnePage(param);
        return skuSubQueryResult;
    }

    @RequestMapping(value = "querySimpSkuForPm.json", name = "根据站点和租户code查询商品sku-用于营销")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryPmSku(HttpServletRequest request, String tginfoCode) {
        Map<String, Object> param =assemMapParam(request);// 组装ma参数
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        String tenantCode = getTenantCode(request);
        String channelCode = getChannelCode(tginfoCode, tenantCode);
        if (StringUtils.isNotBlank(channelCode)) {
            param.put("channelCode", channelCode);
        }
        logger.error("====",param.toString());
        SupQueryResult<RsSkuReDomain> skuSubQueryResult = rsSkuService.querySkuOnePage(param);
        return skuSubQueryResult;
    }

    @RequestMapping(value = "saveResGoodsFromXn.json",name = "增加套餐商品-虚拟--平台")
    @ResponseBody
    public HtmlJsonReBean saveResGoodsFromXn(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResGoodsFromXn", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResGoodsFromXn", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr, goodsRemark, "xn",TYPE_PLAT);
    }

    //查询福点商品分页列表，可选导出Excel
    @RequestMapping(value = "queryResGoodsFromPtFd.json", name="查询商品分页列表-平台福点")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromPtFd(HttpServletRequest request) {
        long startTime = System.currentTimeMillis();
        Map<String, Object> param = assemMapParam(request);// 组装ma参数
        logger.info(CODE + ".queryResGoodsFromPtFd.1-耗时",System.currentTimeMillis() - startTime);
        // 福点获取渠道code
        param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        logger.info(CODE + ".queryResGoodsFromPtFd.2-耗时",System.currentTimeMillis() - startTime);
        if (param.get("skuNo") != null) {
            Map<String, Object> skuMap = new HashMap<>();
            skuMap.put("skuNo", param.get("skuNo"));
            if (param.get("goodsType") != null && param.get("goodsType").toString().equals("59")) {
                skuMap.put("goodsType", "59");
            } else {
                skuMap.put("goodsType", "00");
            }
            skuMap.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
            skuMap.put("tenantCode", getTenantCode(request));

            logger.info(CODE + ".queryResGoodsFromPtFd.3-耗时",System.currentTimeMillis() - startTime);
            SupQueryResult<RsSkuReDomain> skuQueryResult = rsSkuService.querySkuPage(skuMap);
            logger.info(CODE + ".queryResGoodsFromPtFd.4-耗时",System.currentTimeMillis() - startTime);
            if (skuQueryResult != null && ListUtil.isNotEmpty(skuQueryResult.getList())) {
                param.put("goodsCode", skuQueryResult.getList().get(0).getGoodsCode());
            } else {
                logger.error(CODE + ".queryResGoodsFromPtFd query sku is null", skuMap);
            }
        }
        if (param.get("goodsType") != null && param.get("goodsType").toString().equals("59")) {
            param.remove("channelCode");
        }
        Map<String, Object> infoMap = new HashMap<>();
        String exportFuzzy = null == param || null ==param.get("exportFuzzy") ? "false" : (String) param.get("exportFuzzy");
        Boolean addFlag = Boolean.valueOf(exportFuzzy);

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
            logger.error(CODE + ".queryResGoodsFromPtFd query params", param);

        logger.info(CODE + ".queryResGoodsFromPtFd.5-耗时",System.currentTimeMillis() - startTime);
        SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsService.queryResourceGoodsPage(param);
        logger.info(CODE + ".queryResGoodsFromPtFd.6-耗时",System.currentTimeMillis() - startTime);
        if (ListUtil.isNotEmpty(supQueryResult.getList())) {
            String fileName = "goodsList";
            List<SupQueryResult<RsResourceGoodsReDomain>> resultList = new ArrayList<>();
            List<Map<String, Object>> jsonToList = null;
            //是否导出	false 不导出 true 导出
            String exportFlag = null == param || null == param.get("exportFlag") ? "false" : (String) param.get("exportFlag");
            Boolean flag = Boolean.valueOf(exportFlag);
            if (flag) {
                String userCode = null == param.get("userCode") ? null : (String) param.get("userCode");
                if (StringUtils.isBlank(userCode)) {
                    UserSession userSession = getUserSession(request);
                    userCode = userSession.getUserCode();
                }
                infoMap.put("userCode", userCode);
                infoMap.put("fileName", fileName);
                infoMap.put("headMap", ExcelExportTemplate.covertResGoodsOutExcelParam());
                logger.info(CODE + ".queryResGoodsFromPtFd.7-耗时",System.currentTimeMillis() - startTime);
                try {
                    resultList.add(supQueryResult);
                    String str = JsonUtil.buildNormalBinder().toJson(supQueryResult.getList());
                    jsonToList = JsonUtil.buildNormalBinder().getJsonToListByMap(str, Object.class);
                    exportExcel(request, param, infoMap, jsonToList);

                    logger.info(CODE + ".queryResGoodsFromPtFd.8-耗时",System.currentTimeMillis() - startTime);
                } catch (Exception e) {
                    logger.error(CODE + ".excelExportGoods.exportExcel", "导出异常！", e);
                    supQueryResult = new SupQueryResult<RsResourceGoodsReDomain>();
                    supQueryResult.setTotal(Long.parseLong("-1"));
                }
            }
        }
        return supQueryResult;
    }
    /**
     * 资源中心-商品-翻查待审核商品
     */
    @RequestMapping(value = "queryResGoodsFromPtFdForAuditList.json", name = "待审核商品列表-进入页面")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromPtFdForAuditList(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
          //获得渠道code
        param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        //获得商品类型
        param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        if(param.get("skuNo")!=null){
            Map<String,Object> map=new HashMap<>();
            map.put("skuNo",param.get("skuNo"));
            if(param.get("goodsType")!=null&&param.get("goodsType").toString().equals("59")){
                map.put("goodsType","59");
            }else{
                map.put("goodsType","00");
            }
            map.put("channelCode",BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
            map.put("tenantCode", this.getTenantCode(request));
            SupQueryResult<RsSkuReDomain> queryResult = rsSkuService.querySkuPage(map);
            if(queryResult!=null&&ListUtil.isNotEmpty(queryResult.getList())){
                param.put("goodsCode",queryResult.getList().get(0).getGoodsCode());
            }else{
                logger.error(CODE + ".queryResGoodsFromPtFd query sku is null", map);
            }
        }

        if(param.get("goodsType")!=null&&param.get("goodsType").toString().equals("59")){
            //虚拟商品无渠道业务
            param.remove("channelCode");
        }

        Map<String, Object> infoMap = new HashMap<>();
        Boolean exportFuzzy1 = Boolean.valueOf(null != param && null != param.get("exportFuzzy") ? (String)param.get("exportFuzzy") : "false");
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        logger.error(CODE+".queryResGoodsFromPtFd query params", param);
        SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsService.queryResourceGoodsPage(param);
        if (ListUtil.isNotEmpty(supQueryResult.getList())){
            // 导出Excel名称
            String fileName = "goodsList";
            List<SupQueryResult> resultList = new ArrayList<SupQueryResult>();
            List<Map<String, Object>> jsonToList = null;
            // 判断是否导出（true：导出，false：不导出）
            Boolean exportFlag1 = Boolean
                    .valueOf(null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false");
            if (exportFlag1) { // true:导出 ，否则不导出
                String userCode = null == param.get("userCode") ? null : (String) param.get("userCode");
                if (StringUtils.isBlank(userCode)) {
                    // 获取登录账号信息
                    UserSession userSession = getUserSession(request);
                    userCode = userSession.getUserCode();
                }
                infoMap.put("userCode", userCode);
                infoMap.put("fileName", fileName);
                infoMap.put("headMap", ExcelExportTemplate.covertResGoodsOutExcelParam());
                try {
                    resultList.add(supQueryResult);
                    String str = JsonUtil.buildNormalBinder().toJson(supQueryResult.getList());
                    jsonToList = JsonUtil.buildNormalBinder().getJsonToListByMap(str, Object.class);
                    this.exportExcel(request, param, infoMap, jsonToList);
                } catch (Exception e) {
                    logger.error(CODE + ".excelExportGoods.exportExcel", "导出异常！", e);
                    SupQueryResult<RsResourceGoodsReDomain> supQueryResult2 = new SupQueryResult<>();
                    supQueryResult2.setTotal(-1L);
                    return supQueryResult2;
                }

            }
        }
        return supQueryResult;
    }

    private void makeGoodsStockCache(SupQueryResult<RsResourceGoodsReDomain> queryResult){
        queryResult.getList().stream().forEach(p->{
            SupQueryResult<RsSkuReDomain> rsSkuList = rsSkuService.querySkuOnePage(this.getQueryMapParam("goodsCode,tenantCode",p.getGoodsCode(),p.getTenantCode()));
            BigDecimal goodsStock = BigDecimal.ZERO;
            for (RsSkuReDomain sku : rsSkuList.getList()){
                String s = DisUtil.getRemot("rs-stock-"+sku.getSkuCode()+"-"+ p.getTenantCode());
                if (StringUtils.isNotBlank(s)){
                    goodsStock = goodsStock.add(new BigDecimal(s));
                }
            }
            if (goodsStock.compareTo(BigDecimal.ZERO) != 0){
                p.setGoodsSupplynum(goodsStock);
            }
        });
    }


    /**
     * 资源中心-商品-翻查待审核商品
     */
    @RequestMapping(value = "queryResGoodsFromPtFdForAuditPass.json", name = "待审核商品列表-进入页面")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromPtFdForAuditPass(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        //获得渠道code
        param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        //获得商品类型
        param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        if(param.get("skuNo")!=null){
            Map<String,Object> map=new HashMap<>();
            map.put("skuNo",param.get("skuNo"));
            if(param.get("goodsType")!=null&&param.get("goodsType").toString().equals("59")){
                map.put("goodsType","59");
            }else{
                map.put("goodsType","00");
            }
            map.put("channelCode",BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
            map.put("tenantCode", this.getTenantCode(request));
            SupQueryResult<RsSkuReDomain> queryResult = rsSkuService.querySkuPage(map);
            if(queryResult!=null&&ListUtil.isNotEmpty(queryResult.getList())){
                param.put("goodsCode",queryResult.getList().get(0).getGoodsCode());
            }else{
                logger.error(CODE + ".queryResGoodsFromPtFd query sku is null", map);
            }
        }
        if(param.get("goodsType")!=null&&param.get("goodsType").toString().equals("59")){
            //虚拟商品无渠道业务
            param.remove("channelCode");
        }
        Map<String, Object> infoMap = new HashMap<>();
        Boolean exportFuzzy1 = Boolean.valueOf(null != param && null != param.get("exportFuzzy") ? (String) param.get("exportFuzzy") : "false");
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        logger.error(CODE + ".queryResGoodsFromPtFd query params", param);
        SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsService.queryResourceGoodsPage(param);
        if (ListUtil.isNotEmpty(supQueryResult.getList())) {
            // 导出Excel名称
            String fileName = "goodsList";
            List<SupQueryResult> resultList = new ArrayList<SupQueryResult>();
            List<Map<String, Object>> jsonToList = null;
            // 判断是否导出（true：导出，false：不导出）
            Boolean exportFlag1 = Boolean.valueOf(null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false");
            if (exportFlag1) { // true:导出 ，否则不导出
                String userCode = null == param.get("userCode") ? null : (String) param.get("userCode");
                if (StringUtils.isBlank(userCode)) {
                    // 获取登录账号信息
                    UserSession userSession = getUserSession(request);
                    userCode = userSession.getUserCode();
                }
                infoMap.put("userCode", userCode);
                infoMap.put("fileName", fileName);
                infoMap.put("headMap", ExcelExportTemplate.covertResGoodsOutExcelParam());
                try {
                    resultList.add(supQueryResult);
                    String str = JsonUtil.buildNormalBinder().toJson(supQueryResult.getList());
                    jsonToList = JsonUtil.buildNormalBinder().getJsonToListByMap(str, Object.class);
                    this.exportExcel(request, param, infoMap, jsonToList);
                } catch (Exception e) {
                    logger.error(CODE + ".excelExportGoods.exportExcel", "导出异常！", e);
                    SupQueryResult<RsResourceGoodsReDomain> supQueryResult2 = new SupQueryResult<>();
                    supQueryResult2.setTotal(-1L);
                    return supQueryResult2;
                }

            }
        }
        return supQueryResult;
    }

    /**
     * 资源中心-商品-翻查平台商品，按SKU编号查不到时返回空结果
     */
    @RequestMapping(value = "queryResGoodsFromPtFdForDetail.json", name = "平台商品列表-进入页面")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromPtFdForDetail(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        //获得渠道code
        param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        //获得商品类型
        param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        if(param.get("skuNo")!=null){
            Map<String,Object> map=new HashMap<>();
            map.put("skuNo",param.get("skuNo"));
            if(param.get("goodsType")!=null&&param.get("goodsType").toString().equals("59")){
                map.put("goodsType","59");
            }else{
                map.put("goodsType","00");
            }
            map.put("channelCode",BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
            map.put("tenantCode", this.getTenantCode(request));
            SupQueryResult<RsSkuReDomain> queryResult = rsSkuService.querySkuPage(map);
            if(queryResult!=null&&ListUtil.isNotEmpty(queryResult.getList())){
                param.put("goodsCode",queryResult.getList().get(0).getGoodsCode());
            }else{
                logger.error(CODE + ".queryResGoodsFromPtFd query sku is null", map);
                return new SupQueryResult<RsResourceGoodsReDomain>();
            }
        }
        if(param.get("goodsType")!=null&&param.get("goodsType").toString().equals("59")){
            //虚拟商品无渠道业务
            param.remove("channelCode");
        }
        Map<String, Object> infoMap = new HashMap<>();
        Boolean exportFuzzy1 = Boolean.valueOf(null != param && null != param.get("exportFuzzy") ? (String) param.get("exportFuzzy") : "false");
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        logger.error(CODE + ".queryResGoodsFromPtFd query params", param);
        SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsService.queryResourceGoodsPage(param);
        if (ListUtil.isNotEmpty(supQueryResult.getList())){
            // 导出Excel名称
            String fileName = "goodsList";
            List<SupQueryResult> resultList = new ArrayList<SupQueryResult>();
            List<Map<String, Object>> jsonToList = null;
            // 判断是否导出（true：导出，false：不导出）
            Boolean exportFlag1 = Boolean
                    .valueOf(null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false");
            if (exportFlag1) { // true:导出 ，否则不导出
                String userCode = null == param.get("userCode") ? null : (String) param.get("userCode");
                if (StringUtils.isBlank(userCode)) {
                    // 获取登录账号信息
                    UserSession userSession = getUserSession(request);
                    userCode = userSession.getUserCode();
                }
                infoMap.put("userCode", userCode);
                infoMap.put("fileName", fileName);
                infoMap.put("headMap", ExcelExportTemplate.covertResGoodsOutExcelParam());
                try {
                    resultList.add(supQueryResult);
                    String str = JsonUtil.buildNormalBinder().toJson(supQueryResult.getList());
                    jsonToList = JsonUtil.buildNormalBinder().getJsonToListByMap(str, Object.class);
                    this.exportExcel(request, param, infoMap, jsonToList);
                } catch (Exception e) {
                    logger.error(CODE + ".excelExportGoods.exportExcel", "导出异常！", e);
                    SupQueryResult<RsResourceGoodsReDomain> supQueryResult2 = new SupQueryResult<>();
                    supQueryResult2.setTotal(-1L);
                    return supQueryResult2;
                }

            }
        }
        return supQueryResult;
    }


    /**
     * 资源中心-商品-查看关联商品
     */
    @RequestMapping(value = "queryResGoodsFromPtFdForGoodsDetail.json", name = "前台分类-查看关联商品")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromPtFdForGoodsDetail(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        //获得渠道code
        param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        //获得商品类型
        param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        if(param.get("skuNo")!=null){
            Map<String,Object> map=new HashMap<>();
            map.put("skuNo",param.get("skuNo"));
            if(param.get("goodsType")!=null&&param.get("goodsType").toString().equals("59")){
                map.put("goodsType","59");
            }else{
                map.put("goodsType","00");
            }
            map.put("channelCode",BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
            map.put("tenantCode", this.getTenantCode(request));
            SupQueryResult<RsSkuReDomain> queryResult = rsSkuService.querySkuPage(map);
            if(queryResult!=null&&ListUtil.isNotEmpty(queryResult.getList())){
                param.put("goodsCode",queryResult.getList().get(0).getGoodsCode());
            }else{
                logger.error(CODE + ".queryResGoodsFromPtFd query sku is null", map);
            }
        }
        if(param.get("goodsType")!=null&&param.get("goodsType").toString().equals("59")){
            //虚拟商品无渠道业务
            param.remove("channelCode");
        }
        Map<String, Object> infoMap = new HashMap<>();
        Boolean exportFuzzy1 = Boolean.valueOf(null != param && null != param.get("exportFuzzy") ? (String) param.get("exportFuzzy") : "false");
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        logger.error(CODE + ".queryResGoodsFromPtFd query params", param);
        SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsService.queryResourceGoodsPage(param);
        if (ListUtil.isNotEmpty(supQueryResult.getList())) {
            // 导出Excel名称
            String fileName = "goodsList";
            List<SupQueryResult> resultList = new ArrayList<SupQueryResult>();
            List<Map<String, Object>> jsonToList = null;
            // 判断是否导出（true：导出，false：不导出）
            Boolean exportFlag1 = Boolean.valueOf(null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false");
            if (exportFlag1) { // true:导出 ，否则不导出
                String userCode = null == param.get("userCode") ? null : (String) param.get("userCode");
                if (StringUtils.isBlank(userCode)) {
                    // 获取登录账号信息
                    UserSession userSession = getUserSession(request);
                    userCode = userSession.getUserCode();
                }
                infoMap.put("userCode", userCode);
                infoMap.put("fileName", fileName);
                infoMap.put("headMap", ExcelExportTemplate.covertResGoodsOutExcelParam());
                try {
                    resultList.add(supQueryResult);
                    String str = JsonUtil.buildNormalBinder().toJson(supQueryResult.getList());
                    jsonToList = JsonUtil.buildNormalBinder().getJsonToListByMap(str, Object.class);
                    this.exportExcel(request, param, infoMap, jsonToList);
                } catch (Exception e) {
                    logger.error(CODE + ".excelExportGoods.exportExcel", "导出异常！", e);
                    SupQueryResult<RsResourceGoodsReDomain> supQueryResult2 = new SupQueryResult<>();
                    supQueryResult2.setTotal(-1L);
                    return supQueryResult2;
                }

            }
        }
        return supQueryResult;
    }


    /**
     * 资源中心-商品-翻查待审核商品-审核拒绝列表
     */
    @RequestMapping(value = "queryResGoodsFromPtFdForReject.json", name = "待审核商品列表-审核拒绝")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromPtFdForReject(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        //获得渠道code
        param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        //获得商品类型
        param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        if(param.get("skuNo")!=null){
            Map<String,Object> map=new HashMap<>();
            map.put("skuNo",param.get("skuNo"));
            if(param.get("goodsType")!=null&&param.get("goodsType").toString().equals("59")){
                map.put("goodsType","59");
            }else{
                map.put("goodsType","00");
            }
            map.put("channelCode",BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
            map.put("tenantCode", this.getTenantCode(request));
            SupQueryResult<RsSkuReDomain> queryResult = rsSkuService.querySkuPage(map);
            if(queryResult!=null&&ListUtil.isNotEmpty(queryResult.getList())){
                param.put("goodsCode",queryResult.getList().get(0).getGoodsCode());
            }else{
                logger.error(CODE + ".queryResGoodsFromPtFd query sku is null", map);
            }
        }
        if(param.get("goodsType")!=null&&param.get("goodsType").toString().equals("59")){
            //虚拟商品无渠道业务
            param.remove("channelCode");
        }
        Map<String, Object> infoMap = new HashMap<>();
        Boolean exportFuzzy1 = Boolean.valueOf(null != param && null != param.get("exportFuzzy") ? (String) param.get("exportFuzzy") : "false");
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        logger.error(CODE + ".queryResGoodsFromPtFd query params", param);
        SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsService.queryResourceGoodsPage(param);
        if (ListUtil.isNotEmpty(supQueryResult.getList())) {
            // 导出Excel名称
            String fileName = "goodsList";
            List<SupQueryResult> resultList = new ArrayList<SupQueryResult>();
            List<Map<String, Object>> jsonToList = null;
            // 判断是否导出（true：导出，false：不导出）
            Boolean exportFlag1 = Boolean.valueOf(null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false");
            if (exportFlag1) { // true:导出 ，否则不导出
                String userCode = null == param.get("userCode") ? null : (String) param.get("userCode");
                if (StringUtils.isBlank(userCode)) {
                    // 获取登录账号信息
                    UserSession userSession = getUserSession(request);
                    userCode = userSession.getUserCode();
                }
                infoMap.put("userCode", userCode);
                infoMap.put("fileName", fileName);
                infoMap.put("headMap", ExcelExportTemplate.covertResGoodsOutExcelParam());
                try {
                    resultList.add(supQueryResult);
                    String str = JsonUtil.buildNormalBinder().toJson(supQueryResult.getList());
                    jsonToList = JsonUtil.buildNormalBinder().getJsonToListByMap(str, Object.class);
                    this.exportExcel(request, param, infoMap, jsonToList);
                } catch (Exception e) {
                    logger.error(CODE + ".excelExportGoods.exportExcel", "导出异常！", e);
                    SupQueryResult<RsResourceGoodsReDomain> supQueryResult2 = new SupQueryResult<>();
                    supQueryResult2.setTotal(-1L);
                    return supQueryResult2;
                }

            }
        }
        return supQueryResult;
    }
    //下架 商品列表-福点
    @RequestMapping(value="updateResListFromPtFd.json", name="商品下架-平台福点")
    @ResponseBody
    public HtmlJsonReBean updateResListFromPtFd(HttpServletRequest request, String goodsIdStr){
    	UserSession userSession=getUserSession(request);
    	if (null==userSession||StringUtils.isBlank(userSession.getUserPcode())) {
    		logger.error(CODE+".userSession is null ",JsonUtil.buildNormalBinder().toJson(userSession));
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
		}
    	if(StringUtils.isBlank(goodsIdStr)){
    		logger.error(CODE+".updateResListFromPtFd", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
    	if(ListUtil.isEmpty(goodsIdList))
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "goodsIdStr is null");
    	
    	return rsResourceGoodsService.sendUpdateSoldOutGoods(goodsIdList);
    }
    
    //下架 平台商品列表 spu
    @RequestMapping(value="updateResListFromPtFdForDown.json", name="平台商品列表-spu下架")
    @ResponseBody
    public HtmlJsonReBean updateResListFromPtFdForDown(HttpServletRequest request, String goodsIdStr){
    	UserSession userSession=getUserSession(request);
    	if (null==userSession||StringUtils.isBlank(userSession.getUserPcode())) {
    		logger.error(CODE+".userSession is null ",JsonUtil.buildNormalBinder().toJson(userSession));
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
		}
    	if(StringUtils.isBlank(goodsIdStr)){
    		logger.error(CODE+".updateResListFromPtFd", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
    	if(ListUtil.isEmpty(goodsIdList))
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "goodsIdStr is null");
    	
    	return rsResourceGoodsService.sendUpdateSoldOutGoods(goodsIdList);
    }
    
    
    //sku-撤牌
    @RequestMapping(value="updateCannelSkuList.json", name="sku-撤牌")
    @ResponseBody
    public HtmlJsonReBean updateCannelSkuList(String skuIds){
    	if(StringUtils.isBlank(skuIds)){
    		logger.error(CODE+".updateCannelSkuList", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    
    	return rsResourceGoodsService.sendUpdateSoldOutSku(Integer.valueOf(skuIds));
    }
    //sku-撤牌接口2
    @RequestMapping(value="updateCannelSkudoList.json", name="sku-撤牌接口2")
    @ResponseBody
    public HtmlJsonReBean updateCannelSkudoList(String skuIds){
    	if(StringUtils.isBlank(skuIds)){
    		logger.error(CODE+".updateCannelSkuList", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    
    	return rsResourceGoodsService.sendUpdateSoldOutSku(Integer.valueOf(skuIds));
    }
    //sku-撤牌接口3
    @RequestMapping(value="updateCannelSkudoListOl.json", name="sku-撤牌接口2")
    @ResponseBody
    public HtmlJsonReBean updateCannelSkudoListOl(String skuIds){
    	if(StringUtils.isBlank(skuIds)){
    		logger.error(CODE+".updateCannelSkuList", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    
    	return rsResourceGoodsService.sendUpdateSoldOutSku(Integer.valueOf(skuIds));
    }
    
	//sku-撤牌-套餐
    @RequestMapping(value="updateCanSkuLisFromTc.json", name="sku-撤牌-套餐")
    @ResponseBody
    public HtmlJsonReBean updateCanSkuLisFromTc(String skuIds){
    	if(StringUtils.isBlank(skuIds)){
    		logger.error(CODE+".updateCanSkuLisFromTc", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    
    	return rsResourceGoodsService.sendUpdateSoldOutSku(Integer.valueOf(skuIds));
    }
	//sku-撤牌-虚拟
    @RequestMapping(value="updateCanSkuLisFromXn.json", name="sku-撤牌-虚拟")
    @ResponseBody
    public HtmlJsonReBean updateCanSkuLisFromXn(String skuIds){
    	if(StringUtils.isBlank(skuIds)){
    		logger.error(CODE+".updateCanSkuLisFromXn", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    
    	return rsResourceGoodsService.sendUpdateSoldOutSku(Integer.valueOf(skuIds));
    }
  //sku-撤牌-福点
    @RequestMapping(value="updateCanSkuLisFromFd.json", name="sku-撤牌-福点")
    @ResponseBody
    public HtmlJsonReBean updateCanSkuLisFromFd(String skuIds){
    	if(StringUtils.isBlank(skuIds)){
    		logger.error(CODE+".updateCanSkuLisFromFd", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    
    	return rsResourceGoodsService.sendUpdateSoldOutSku(Integer.valueOf(skuIds));
    }
    //sku-挂牌审核通过
    @RequestMapping(value="updateAuditSkuPass.json", name="sku-挂牌审核通过")
    @ResponseBody
    public HtmlJsonReBean updateAuditSkuPass(String skuIds){
    	if(StringUtils.isBlank(skuIds)){
    		logger.error(CODE+".updateAuditSkuPass", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    
    	return rsResourceGoodsService.sendUpdateShelveSku(Integer.valueOf(skuIds));
    }
    //sku-挂牌审核通过
    @RequestMapping(value="updateAuditSkuDataState.json", name="sku-挂牌审核通过")
    @ResponseBody
	public HtmlJsonReBean updateAuditSkuDataState(String skuIds) {
		logger.error("传入的值=====================skuIds", skuIds);
		if (StringUtils.isBlank(skuIds)) {
			logger.error(CODE + ".updateAuditSkuPass", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		return rsResourceGoodsService
				.sendUpdateShelveSku(Integer.valueOf(skuIds));
	}
    //sku-挂牌审核通过
    @RequestMapping(value="updateAuditSkuDataStateOl.json", name="sku-挂牌审核通过")
    @ResponseBody
	public HtmlJsonReBean updateAuditSkuDataStateOl(String skuIds) {
		if (StringUtils.isBlank(skuIds)) {
			logger.error(CODE + ".updateAuditSkuPass", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		return rsResourceGoodsService
				.sendUpdateShelveSku(Integer.valueOf(skuIds));
	}
    //sku-挂牌审核通过-套餐
    @RequestMapping(value="updateAudSkuPassFromTc.json", name="sku-挂牌审核通过-套餐")
    @ResponseBody
    public HtmlJsonReBean  updateAudSkuPassFromTc(String skuIds){
    	if (StringUtils.isBlank(skuIds)) {
    		logger.error(CODE+".updateAudSkuPassFromTc", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	
    	return  rsResourceGoodsService.sendUpdateAuditResourceNoPass(getGoodsIdList(skuIds));
    }
    //sku-挂牌审核通过-虚拟
    @RequestMapping(value="updateAudSkuPassFromXn.json", name="sku-挂牌审核通过-虚拟")
    @ResponseBody
    public HtmlJsonReBean  updateAudSkuPassFromXn(String skuIds){
    	if (StringUtils.isBlank(skuIds)) {
    		logger.error(CODE+".updateAudSkuPassFromXn", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	
    	return  rsResourceGoodsService.sendUpdateAuditResourceNoPass(getGoodsIdList(skuIds));
    }
    //sku-挂牌审核通过-福点
    @RequestMapping(value="updateAudSkuPassFromFd.json", name="sku-挂牌审核通过-福点")
    @ResponseBody
    public HtmlJsonReBean  updateAudSkuPassFromFd(String skuIds){
    	if (StringUtils.isBlank(skuIds)) {
    		logger.error(CODE+".updateAudSkuPassFromFd", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	
    	return  rsResourceGoodsService.sendUpdateAuditResourceNoPass(getGoodsIdList(skuIds));
    }

    //JD图书商品分页列表
    @RequestMapping(value = "queryRtagGoodsPageJdBook.json", name = "商品分页列表-JD图书")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsRtagReDomain> queryRtagGoodsPageJdBook(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
        	param.put("order", true);
        	param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "16");
        return makeResourceGoodsRtag(param);
    }

    //JD特卖商品分页列表
    @RequestMapping(value = "queryRtagGoodsPageJd.json", name = "商品分页列表-JD特卖")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsRtagReDomain> queryRtagGoodsPageJd(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
        	param.put("order", true);
        	param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "15");
        return makeResourceGoodsRtag(param);
    }

    //获取平台商品，并带标签
    @RequestMapping(value = "queryRtagGoodsPagePlat.json", name = "平台商品分页列表-带标签")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsRtagReDomain> queryRtagGoodsPagePlat(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);

        if(null != param){
        	param.put("order", true);
        	param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "12");

        if(StringUtils.isBlank(String.valueOf(param.get("dataState")))){
            param.remove("memberCode");
        }
        //dataState为1时不按会员过滤，并改用来源6
        if(String.valueOf(param.get("dataState")).equals("1")){
            param.remove("memberCode");
            param.put("goodsOrigin", "6");

        }
        return makeResourceGoodsRtag(param);
    }

    //标签商品分页列表
    @RequestMapping(value = "queryRtagGoodsPage.json", name = "标签商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsRtagReDomain> queryRtagGoodsPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
        	param.put("order", true);
        	param.put("fuzzy", true);
        }
        param.put("dataOpbillstate", 1);
        param.put("dataState", 2);
        return makeResourceGoodsRtag(param);
    }
    
  //标签商品分页列表-通用查询接口
    @RequestMapping(value = "queryRtagGoods.json", name = "标签商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsRtagReDomain> queryRtagGoods(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
        	param.put("order", true);
        	param.put("fuzzy", true);
        }
        param.put("dataOpbillstate", 1);
        param.put("dataState", 2);
        return makeResourceGoodsRtag(param);
    }
    


    //查询商品分页，并把每条的rtag字符串解析为标签对象列表
    private SupQueryResult<RsResourceGoodsRtagReDomain> makeResourceGoodsRtag(Map<String, Object> param) {
        SupQueryResult<RsResourceGoodsRtagReDomain> supQueryResult = rsResourceGoodsService.queryResourcesGoodsRtagPage(param);
        if(null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())){
            for(RsResourceGoodsRtagReDomain rsResourceGoodsRtagReDomain : supQueryResult.getList()){
                String str = rsResourceGoodsRtagReDomain.getRtag();
                
                if(StringUtils.isBlank(str)){
                    continue;
                }
                str = "["+str+"]";
                
                List<RsGoodsRtagReDomain> rsGoodsRtagReDomainList = JsonUtil.buildNonDefaultBinder().getJsonToList(str, RsGoodsRtagReDomain.class);
                if(ListUtil.isEmpty(rsGoodsRtagReDomainList)){
                    logger.error(CODE + ".queryRtagGoodsPage", "标签对象转换失败！");
                    continue;
                }
                rsResourceGoodsRtagReDomain.setRsGoodsRtagReDomains(rsGoodsRtagReDomainList);
            }
        }
        return supQueryResult;
    }
	/**
	 * 批量导入商品
	 */
	@RequestMapping(value = "importResourceGoodsBatch.json", name = "批量导入商品")
	@ResponseBody
	public HtmlJsonReBean importResourceGoodsBatch(HttpServletRequest request, String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".importResourceGoodsBatch", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".importResourceGoodsBatch", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String tenantCode = getTenantCode(request);
		List<RsResourceGoodsDomain> rsResourceGoodsDomains = JsonUtil.buildNonDefaultBinder().getJsonToList(paramStr,RsResourceGoodsDomain.class);
		StringBuilder error=new StringBuilder();
		List<String> errorClasstreeName = new ArrayList<>();
		List<String> errorBrandName = new ArrayList<>();
		List<String> errorFgreightName = new ArrayList<>();
		List<String> errorSkuNo = new ArrayList<>();
		List<String> errorGoodsNo = new ArrayList<>();
		List<String> errorSpec = new ArrayList<>();
		List<String> errorMember = new ArrayList<>();
		Map<String, String> memberCname = new HashMap<>();
		Map<String, String> goodsNoMap = new HashMap<>();
		Map<String, String> skuNoMap = new HashMap<>();
		List<RsResourceGoodsDomain> inserResourceGoodsList = new ArrayList<>();
		logger.error("rsResourceGoodsDomains============", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomains));
		int row = 1;
		for (RsResourceGoodsDomain rsResourceGoodsDomain : rsResourceGoodsDomains) {
			StringBuilder errorRow=new StringBuilder();
			row++;
			logger.error("rsResourceGoodsDomain============", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
			boolean flag = true;
			String goodsNo = rsResourceGoodsDomain.getGoodsNo();
			if (StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode())) {
				rsResourceGoodsDomain.setMemberCcode(userSession.getUserPcode());
				rsResourceGoodsDomain.setMemberCname(userSession.getMerberCompname());
			}
			String code = getTeananMemberCode(request);
			UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(code,
					getTenantCode(request));
			rsResourceGoodsDomain.setMemberMcode(code);
			rsResourceGoodsDomain.setMemberMname(
					null == umUserinfoReDomainBean ? null : umUserinfoReDomainBean.getUserinfoCompname());
			if (checkMemquaPlat(request)) {
				rsResourceGoodsDomain.setMemberCode(code);
				if (null != umUserinfoReDomainBean) {
					rsResourceGoodsDomain.setMemberName(umUserinfoReDomainBean.getUserinfoCompname());
				} else {
					logger.error(CODE + ".saveResourceGoodsMain.MemberCode", "code" + code);
					rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
				}
			} else {
				rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
				rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
			}
			String classtreeName = rsResourceGoodsDomain.getClasstreeName();
			String brandName = rsResourceGoodsDomain.getBrandName();
			String freightTemName = rsResourceGoodsDomain.getFreightTemName();
			String spec = rsResourceGoodsDomain.getGoodsSpec();
			BigDecimal nPrice = rsResourceGoodsDomain.getPricesetNprice() == null ? BigDecimal.ZERO
					: rsResourceGoodsDomain.getPricesetNprice();
			BigDecimal basePrice = rsResourceGoodsDomain.getPricesetAsprice() == null ? BigDecimal.ZERO
					: rsResourceGoodsDomain.getPricesetAsprice();
			BigDecimal makePrice = rsResourceGoodsDomain.getPricesetMakeprice() == null ? BigDecimal.ZERO
					: rsResourceGoodsDomain.getPricesetMakeprice();
			String skuNo = rsResourceGoodsDomain.getSkuNo();
			String memeberCname = rsResourceGoodsDomain.getMemberCname();
			if (StringUtils.isBlank(memeberCname)) {
				memeberCname = userSession.getMerberCompname();
			}
			rsResourceGoodsDomain.setPricesetNprice(nPrice);
			rsResourceGoodsDomain.setPricesetAsprice(basePrice);
			rsResourceGoodsDomain.setPricesetMakeprice(makePrice);
			rsResourceGoodsDomain.setTenantCode(tenantCode);
			rsResourceGoodsDomain.setDataOpbillstate(0);
			rsResourceGoodsDomain.setGoodsMinnum(BigDecimal.valueOf(1));
			rsResourceGoodsDomain.setGoodsOneweight(rsResourceGoodsDomain.getGoodsWeight());
			rsResourceGoodsDomain.setPricesetMakeshow("0");
			rsResourceGoodsDomain.setGoodsType("00");
			String pntreeCode = null;
			if (StringUtils.isNotBlank(classtreeName)) {
				String lastName = classtreeName.substring(classtreeName.lastIndexOf("/") + 1);
				RsClasstreeReDomain rsClasstreeReDomain = rsClasstreeService.checkClasstreeName(lastName, tenantCode);
				logger.error("importResourceGoodsBatch-rsClasstreeReDomain",JsonUtil.buildNormalBinder().toJson(rsClasstreeReDomain));
				if (null == rsClasstreeReDomain) {
					errorRow.append(", 平台分类【" + classtreeName + "】未维护");
					if(!errorClasstreeName.contains(classtreeName)){
						errorClasstreeName.add(classtreeName);
					}
					flag = false;
				} else {
					rsResourceGoodsDomain.setClasstreeName(lastName);
					if (StringUtils.isNotBlank(rsClasstreeReDomain.getPntreeCode())) {
						RsPntreeReDomain rsPntreeReDomain = rsPntreeService
								.getPntreeByCode(getQueryMapParam("pntreeCode,tenantCode",
										rsClasstreeReDomain.getPntreeCode(), tenantCode));
						logger.error("importResourceGoodsBatch-rsPntreeReDomain",
								JsonUtil.buildNormalBinder().toJson(rsPntreeReDomain));
						if (null != rsPntreeReDomain) {
							pntreeCode = rsPntreeReDomain.getPntreeCode();
							rsResourceGoodsDomain.setPntreeCode(rsPntreeReDomain.getPntreeCode());
							rsResourceGoodsDomain.setPntreeName(rsPntreeReDomain.getPntreeName());
							rsResourceGoodsDomain.setClasstreeCode(rsClasstreeReDomain.getClasstreeCode());
							if (StringUtils.isNotBlank(rsPntreeReDomain.getPntreeType())) {
								rsResourceGoodsDomain.setGoodsType(rsPntreeReDomain.getPntreeType());
							}
						} else {
							logger.error(CODE + ".importResourceGoodsBatch", "pntreeCode 未在表中找到对应数据！！！！");
							errorRow.append(", 平台分类【" + classtreeName + "】中，末级分类类型关联异常");
							flag = false;
						}
					} else {
						errorRow.append(", 平台分类【" + classtreeName + "】中，末级分类未关联类型");
						flag = false;
					}
				}
			} else {
				errorRow.append(", 平台分类为空");
				flag = false;
			}

			if (StringUtils.isNotBlank(brandName)) {
				SupQueryResult<RsBrandRelationReDomain> result = null;
				if (StringUtils.isNotBlank(pntreeCode)) {
					result = rsBrandRelationService.queryBrandRelationPage(
							getQueryMapParam("pntreeCode,tenantCode,brandName,fuzzy", pntreeCode, tenantCode, brandName, false));
				}
				logger.error("importResourceGoodsBatch-SupQueryResult<RsBrandRelationReDomain>",
						JsonUtil.buildNormalBinder().toJson(result));
				if (null != result && !ListUtil.isEmpty(result.getList())) {
					rsResourceGoodsDomain.setBrandCode(result.getList().get(0).getBrandCode());
				} else {
					errorRow.append(", 商品品牌【" + brandName + "】 不存在");
					if(!errorBrandName.contains(brandName)){
						errorBrandName.add(brandName);
					}
					flag = false;
				}
			}
			if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsName())) {
				errorRow.append(", 商品标题为空");
				flag = false;
			}
			if (StringUtils.isBlank(goodsNo)) {
				errorRow.append(", 商品编码为空");
				flag = false;
			} else {
				HtmlJsonReBean htmlJsonReBean = checkGoodsNoMain(userSession.getUserPcode(), goodsNo, null);
				if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
					errorRow.append(", 商品编码【" + goodsNo + "】已存在");
					errorGoodsNo.add(goodsNo);
					flag = false;
				}
			}
			if (StringUtils.isNotBlank(goodsNo)) {
				if (goodsNoMap.containsKey(goodsNo)) {
					String value = goodsNoMap.get(goodsNo);
					if (value.contains(goodsNo)) {
						errorRow.append(", 商品编码【" + goodsNo + "】重复");
						errorSkuNo.add(goodsNo);
						flag = false;
					} else {
						goodsNoMap.put(goodsNo, value + "," + goodsNo);
					}
				} else {
					goodsNoMap.put(goodsNo, goodsNo);
				}
			}

			if (StringUtils.isNotBlank(skuNo)) {
				SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsService
						.queryResourceGoodsPage(getQueryMapParam("goodsNo,tenantCode,memberCcode", goodsNo, tenantCode,
								userSession.getUserPcode()));
				if (null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())) {
					String goodsCode = supQueryResult.getList().get(0).getGoodsCode();
					SupQueryResult<RsSkuReDomain> rsSkuList = rsSkuService
							.querySkuPage(getQueryMapParam("goodsCode,skuNo,tenantCode,memberCcode", goodsCode, skuNo,
									tenantCode, userSession.getUserPcode()));
					if (null != rsSkuList && ListUtil.isNotEmpty(rsSkuList.getList())) {
						errorRow.append(", 规格编号【" + skuNo + "】已存在");
						if(!errorSkuNo.contains(skuNo)){
							errorSkuNo.add(skuNo);
						}
						flag = false;
					}
				} else {
					SupQueryResult<RsSkuReDomain> rsSkuList = rsSkuService.querySkuPage(
							getQueryMapParam("skuNo,tenantCode,memberCcode", skuNo, tenantCode, userSession.getUserPcode()));
					if (null != rsSkuList && ListUtil.isNotEmpty(rsSkuList.getList())) {
						errorRow.append(", 规格编号【" + skuNo + "】已存在");
						if(!errorSkuNo.contains(skuNo)){
							errorSkuNo.add(skuNo);
						}
						flag = false;
					}
				}
			} else {
				errorRow.append(", 规格编号为空");
				flag = false;
			}
			if (StringUtils.isNotBlank(skuNo)) {
				if (skuNoMap.containsKey(skuNo)) {
					String value = skuNoMap.get(skuNo);
					if (value.contains(skuNo)) {
						errorRow.append(", 规格编号【" + skuNo + "】重复");
						errorSkuNo.add(skuNo);
						flag = false;
					} else {
						skuNoMap.put(skuNo, value + "," + skuNo);
					}
				} else {
					skuNoMap.put(skuNo, skuNo);
				}
			}
			List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
			if (StringUtils.isNotBlank(spec) && StringUtils.isNotBlank(pntreeCode)) {
				String[] specs = spec.split("/");
				for (int i = 0; i < specs.length; i++) {
					RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
					RsSpecOptionReDomain rsSpecOptionReDomain = rsSpecService.checkSpecName(pntreeCode, specs[i],
							tenantCode);
					if (null != rsSpecOptionReDomain) {
						rsSpecValueDomain.setSpecGroupCode(rsSpecOptionReDomain.getSpecGroupCode());
						rsSpecValueDomain.setSpecCode(rsSpecOptionReDomain.getSpecCode());
						rsSpecValueDomain.setTenantCode(tenantCode);
						rsSpecValueDomain.setSpecValueValue(rsSpecOptionReDomain.getSpecOptionName());
						rsSpecValueDomainList.add(rsSpecValueDomain);
					} else {
						errorRow.append(", 商品规格【" + specs[i] + "】不存在");
						if(!errorSpec.contains(specs[i])){
							errorSpec.add(specs[i]);
						}
						flag = false;
					}
				}
			} else {
				errorRow.append(", 商品规格异常");
				flag = false;
			}
			if (null == rsResourceGoodsDomain.getPricesetNprice()
					|| BigDecimal.valueOf(0).compareTo(rsResourceGoodsDomain.getPricesetNprice()) >= 0) {
				errorRow.append(", 销售价为空或者为0");
				flag = false;
			}
			if (null != rsResourceGoodsDomain.getGoodsAhnum()) {
				if (BigDecimal.valueOf(1).compareTo(rsResourceGoodsDomain.getGoodsAhnum()) != 0
						&& BigDecimal.valueOf(2).compareTo(rsResourceGoodsDomain.getGoodsAhnum()) != 0) {
					errorRow.append(", 库存模式【" + rsResourceGoodsDomain.getGoodsAhnum().stripTrailingZeros().toPlainString()
							+ "】输入错误");
					flag = false;
				}
			} else {
				errorRow.append(", 库存模式为空");
				flag = false;
			}
			if (null == rsResourceGoodsDomain.getGoodsNum()
					|| BigDecimal.valueOf(0).compareTo(rsResourceGoodsDomain.getGoodsNum()) >= 0) {
				errorRow.append(", 库存为空或者为0");
				flag = false;
			}
			if (StringUtils.isNotBlank(freightTemName)) {
				SupQueryResult<WlFreightExpReDomain> wlFreightExpReDomainSupQueryResult = wlFreightTemService
						.queryFreightExpPage(getQueryMapParam("freightExpName,tenantCode,memberCode", freightTemName,
								tenantCode, userSession.getUserPcode()));
				if (null != wlFreightExpReDomainSupQueryResult
						&& !ListUtil.isEmpty(wlFreightExpReDomainSupQueryResult.getList())) {
					rsResourceGoodsDomain.setFreightTemCode(
							wlFreightExpReDomainSupQueryResult.getList().get(0).getFreightExpCode());
				} else {
					errorRow.append(", 运费模板【" + freightTemName + "】不存在");
					if(!errorFgreightName.contains(freightTemName)){
						errorFgreightName.add(freightTemName);
					}
					flag = false;
				}
			} else {
				errorRow.append(", 运费模板为空");
				flag = false;
			}
			if (memberCname.containsKey(memeberCname)) {
				rsResourceGoodsDomain.setMemberCcode(memberCname.get(memeberCname));
				String teananMemberCode = getTeananMemberCode(request);
				if (memberCname.get(memeberCname).equals(teananMemberCode)) {
					rsResourceGoodsDomain.setGoodsOrigin("0");
				} else {
					rsResourceGoodsDomain.setGoodsOrigin("6");
				}
			} else {
				List<UmUserinfoReDomainBean> umUserinfoReDomainBeans = userService
						.queryUserinfoList(getQueryMapParam("userinfoCompname,tenantCode", memeberCname, tenantCode));
				if (null != umUserinfoReDomainBeans && !ListUtil.isEmpty(umUserinfoReDomainBeans)) {
					String memberCcode = umUserinfoReDomainBeans.get(0).getUserinfoCode();
					rsResourceGoodsDomain.setMemberCcode(memberCcode);
					String teananMemberCode = getTeananMemberCode(request);
					if (memberCcode.equals(teananMemberCode)) {
						rsResourceGoodsDomain.setGoodsOrigin("0");
					} else {
						rsResourceGoodsDomain.setGoodsOrigin("6");
					}
					memberCname.put(memeberCname, memberCcode);
				} else {
					errorRow.append(", 供应商【" + memeberCname + "】不存在");
					if(!errorMember.contains(memeberCname)){
						errorMember.add(memeberCname);
					}
					flag = false;
				}
			}
			rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
			if (flag) {
				inserResourceGoodsList.add(rsResourceGoodsDomain);
			}else{
				errorRow.insert(0, "--第"+row+"行");
				error.append(errorRow);
			}
		}

		List<RsResourceGoodsDomain> inserResourceGoodsLists = new ArrayList<>();
		HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
		if (rsResourceGoodsDomains.size() == inserResourceGoodsList.size()) {
			for (RsResourceGoodsDomain rsResourceGoodsDomain : inserResourceGoodsList) {
				RsSkuDomain rsSkuDomain = new RsSkuDomain();
				rsSkuDomain.setSkuName(rsResourceGoodsDomain.getGoodsSpec());
				rsSkuDomain.setSkuNo(rsResourceGoodsDomain.getSkuNo());
				rsSkuDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
				rsSkuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
				rsSkuDomain.setPricesetAsprice(rsResourceGoodsDomain.getPricesetAsprice());
				rsSkuDomain.setPricesetRefrice(rsResourceGoodsDomain.getPricesetRefrice());
				rsSkuDomain.setPricesetMakeprice(rsResourceGoodsDomain.getPricesetMakeprice());
				rsSkuDomain.setPricesetBaseprice(rsResourceGoodsDomain.getPricesetBaseprice());
				rsSkuDomain.setGoodsNum(rsResourceGoodsDomain.getGoodsNum());
				rsSkuDomain.setGoodsWeight(rsResourceGoodsDomain.getGoodsWeight());
				rsSkuDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
				rsSkuDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
				rsSkuDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCcode());
				rsSkuDomain.setMemberCname(rsResourceGoodsDomain.getMemberCname());
				rsSkuDomain.setGoodsOrigin(rsResourceGoodsDomain.getGoodsOrigin());
				rsSkuDomain.setTenantCode(tenantCode);
				rsSkuDomain.setGoodsSupplyweight(rsResourceGoodsDomain.getGoodsSupplyweight());
				rsSkuDomain.setGoodsOneweight(rsResourceGoodsDomain.getGoodsSupplyweight());
				List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
				rsSkuDomainList.add(rsSkuDomain);
				rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
				inserResourceGoodsLists.add(rsResourceGoodsDomain);
			}
			Collections.reverse(inserResourceGoodsLists);
			logger.error("inserResourceGoodsList=============", JsonUtil.buildNormalBinder().toJson(inserResourceGoodsLists));
			htmlJsonReBean = rsResourceGoodsService.sendSaveResourceGoodsBatch(inserResourceGoodsLists);
		    return htmlJsonReBean;
		}
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, error.toString());
	}

    /**
     *
     * 说明：批量导入商品
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "importResourceGoodsBatchForNew.json", name = "批量导入商品(新新)")
    @ResponseBody
    public HtmlJsonReBean importResourceGoodsBatchForNew(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".importResourceGoodsBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".importResourceGoodsBatch", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = this.getTenantCode(request);
        List<RsResourceGoodsDomain> rsResourceGoodsDomains = JsonUtil.buildNonDefaultBinder().getJsonToList(paramStr, RsResourceGoodsDomain.class);
        StringBuilder error = new StringBuilder();
        List<String> errorClasstreeName = new ArrayList<>();
        List<String> errorBrandName = new ArrayList<>();
        List<String> errorFgreightName = new ArrayList<>();
        List<String> errorSkuNo = new ArrayList<>();
        List<String> errorSpec = new ArrayList<>();
        List<String> errorMember = new ArrayList<>();
        Map<String, String> memberCname = new HashMap<>();
        Map<String, String> goodsAndSkuNo = new HashMap<>();
        Map<String, String> goodsMap = new HashMap<>();//分类树编码与其类型

        List<RsResourceGoodsDomain> inserResourceGoodsList = new ArrayList<>();
        for (RsResourceGoodsDomain rsResourceGoodsDomain : rsResourceGoodsDomains) {
            boolean flag = true;
            //商品编号
            String goodsNo = rsResourceGoodsDomain.getGoodsNo();
            //默认当前登陆用户为供应商

            if ((StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode()))) {
                rsResourceGoodsDomain.setMemberCcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
            }
            rsResourceGoodsDomain.setMemberCode(rsResourceGoodsDomain.getMemberCcode());
            rsResourceGoodsDomain.setMemberName(rsResourceGoodsDomain.getMemberCname());
            //商品编号不存在时： 重新赋值
            if (StringUtils.isBlank(goodsNo)) {
                HtmlJsonReBean goodsNo1 = rsResourceGoodsService.getGoodsNo();
                goodsNo = (String) goodsNo1.getDataObj();
                rsResourceGoodsDomain.setGoodsNo(goodsNo);
            } else {
                HtmlJsonReBean htmlJsonReBean = checkGoodsNoMain(rsResourceGoodsDomain.getMemberCcode(), goodsNo, null);
                if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                    return htmlJsonReBean;
                }
            }

            //分类:供应商分类
            String classtreeName = rsResourceGoodsDomain.getClasstreeName();
            //品牌
            String brandName = rsResourceGoodsDomain.getBrandName();
            //物流模板名称
            String freightTemName = rsResourceGoodsDomain.getFreightTemName();
            //规格
            String spec = rsResourceGoodsDomain.getGoodsSpec();
            //供货价
            BigDecimal nPrice = rsResourceGoodsDomain.getPricesetNprice() == null ? BigDecimal.ZERO : rsResourceGoodsDomain.getPricesetNprice();
            //基准价
            BigDecimal basePrice = rsResourceGoodsDomain.getPricesetBaseprice() == null ? BigDecimal.ZERO : rsResourceGoodsDomain.getPricesetBaseprice();
            //建议零售价
            BigDecimal makePrice = rsResourceGoodsDomain.getPricesetMakeprice() == null ? BigDecimal.ZERO : rsResourceGoodsDomain.getPricesetMakeprice();
            //sku编号
            String skuNo = rsResourceGoodsDomain.getSkuNo();
            String memeberCname = rsResourceGoodsDomain.getMemberCname();
            //仓库名称
            String warehouseName = rsResourceGoodsDomain.getWarehouseName();
            //商品所属用户：默认当前登录用户
            if (StringUtils.isBlank(memeberCname)) {
                memeberCname = userSession.getMerberCompname();
            }
            rsResourceGoodsDomain.setPricesetNprice(nPrice);
            rsResourceGoodsDomain.setPricesetBaseprice(basePrice);
            rsResourceGoodsDomain.setPricesetMakeprice(makePrice);
            if (StringUtils.isBlank(classtreeName) || StringUtils.isBlank(memeberCname) || null == rsResourceGoodsDomain.getPricesetNprice()
                    || null == rsResourceGoodsDomain.getPricesetBaseprice() || null == rsResourceGoodsDomain.getPricesetMakeprice()) {
                this.logger.error(CODE + ".importResourceGoodsBatch.空值：", classtreeName + "=:=" + memberCname + "=:=" +
                        rsResourceGoodsDomain.getPricesetNprice() + "=:=" + rsResourceGoodsDomain.getPricesetBaseprice() + "=:=" +
                        rsResourceGoodsDomain.getPricesetMakeprice());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "存在空值！ 请仔细检查");
            }
            rsResourceGoodsDomain.setTenantCode(tenantCode);
            rsResourceGoodsDomain.setDataOpbillstate(0);
            //货源方式
            if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsOrigin())) {
                rsResourceGoodsDomain.setGoodsOrigin("19");
            }
            //商品类型
            rsResourceGoodsDomain.setGoodsType("00");
            if (!goodsMap.containsKey(rsResourceGoodsDomain.getPntreeCode())) {
                Map<String, Object> mapP = new HashMap<>();
                mapP.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
                mapP.put("tenantCode", getTenantCode(request));
                //获取末级节点的信息
                RsPntreeReDomain rsPntreeReDomain = rsPntreeService.getPntreeByCode(mapP);
                if (null != rsPntreeReDomain && StringUtils.isNotBlank(rsPntreeReDomain.getPntreeType())) {
                    rsResourceGoodsDomain.setGoodsType(rsPntreeReDomain.getPntreeType());
                    goodsMap.put(rsResourceGoodsDomain.getPntreeCode(), rsPntreeReDomain.getPntreeType());
                }
            } else {
                rsResourceGoodsDomain.setGoodsType(goodsMap.get(rsResourceGoodsDomain.getPntreeCode()));
            }

            /*--------------------供应商--------------------*/
            if (memberCname.containsKey(memeberCname)) {
                rsResourceGoodsDomain.setMemberCcode(memberCname.get(memeberCname));
            } else {
                List<UmUserinfoReDomainBean> umUserinfoReDomainBeans = userService.queryUserinfoList(this.getQueryMapParam("userinfoCompname,tenantCode", memeberCname, tenantCode));
                if (null == umUserinfoReDomainBeans || ListUtil.isEmpty(umUserinfoReDomainBeans)) {
                    if (!errorMember.contains(memeberCname)) {
                        error.append("供应商： 【" + memeberCname + "】 不存在；\n");
                        errorMember.add(memeberCname);
                        flag = false;
                    }
                } else {
                    String memberCcode = umUserinfoReDomainBeans.get(0).getUserinfoCode();
                    rsResourceGoodsDomain.setMemberCcode(memberCcode);
                    memberCname.put(memeberCname, memberCcode);
                }
            }
            /*--------------------供应商--------------------*/

            /*---------------------分类-----------------------*/
            String pntreeCode = null;//分类code
            if (StringUtils.isNotBlank(classtreeName)) {
                String lastName = classtreeName.substring(classtreeName.lastIndexOf("/") + 1);
                RsClasstreeReDomain rsClasstreeReDomain = rsClasstreeService.checkClasstreeName(lastName, tenantCode);
                if (null == rsClasstreeReDomain) {
                    if (!errorClasstreeName.contains(classtreeName)) {
                        error.append("分类： 【" + classtreeName + "】 未维护；\n");
                        errorClasstreeName.add(classtreeName);
                        flag = false;
                    }
                } else {
                    //重新设置
                    rsResourceGoodsDomain.setClasstreeName(lastName);
                    if (StringUtils.isNotBlank(rsClasstreeReDomain.getPntreeCode())) {
                        RsPntreeReDomain rsPntreeReDomain = rsPntreeService.getPntreeByCode(this.getQueryMapParam("pntreeCode,tenantCode", rsClasstreeReDomain.getPntreeCode(), tenantCode));
                        if (null != rsPntreeReDomain) {
                            pntreeCode = rsPntreeReDomain.getPntreeCode();
                            rsResourceGoodsDomain.setPntreeCode(rsPntreeReDomain.getPntreeCode());
                            rsResourceGoodsDomain.setPntreeName(rsPntreeReDomain.getPntreeName());
                            rsResourceGoodsDomain.setClasstreeCode(rsClasstreeReDomain.getClasstreeCode());
                        } else {
                            this.logger.error(CODE + ".importResourceGoodsBatch", "pntreeCode 未在表中找到对应数据！！！！");
                            error.append(" 分类： 【" + classtreeName + "】 中，末级分类类型关联异常！；\n");
                            flag = false;
                        }
                    } else {
                        error.append(" 分类： 【" + classtreeName + "】 中，末级分类未关联类型；\n");
                        flag = false;
                    }
                }
            }
            /*---------------------分类-----------------------*/

            /*---------------------品牌-----------------------*/
            if (StringUtils.isNotBlank(brandName)) {
                RsBrandReDomain rsBrandReDomain = rsBrandService.getBrandByName(brandName, tenantCode);
                if (null == rsBrandReDomain) {
                    if (!errorBrandName.contains(brandName)) {
                        error.append(" 品牌： 【" + brandName + "】 不存在；\n");
                        errorBrandName.add(brandName);
                        flag = false;
                    }
                } else {
                    rsResourceGoodsDomain.setBrandCode(rsBrandReDomain.getBrandCode());
                }
            }
            /*---------------------品牌-----------------------*/

            /*---------------------物流模板-----------------------*/
            if (StringUtils.isNotBlank(freightTemName)) {
                SupQueryResult<WlFreightExpReDomain> wlFreightExpReDomainSupQueryResult = wlFreightTemService.queryFreightExpPage(this.getQueryMapParam("freightExpName,tenantCode", freightTemName, tenantCode));
                if (null == wlFreightExpReDomainSupQueryResult || ListUtil.isEmpty(wlFreightExpReDomainSupQueryResult.getList())) {
                    if (!errorFgreightName.contains(freightTemName)) {
                        error.append(" 物流模板： 【" + freightTemName + "】 不存在；\n");
                        errorFgreightName.add(freightTemName);
                        flag = false;
                    }
                } else {
                    rsResourceGoodsDomain.setFreightTemCode(wlFreightExpReDomainSupQueryResult.getList().get(0).getFreightExpCode());
                }
            }
            /*---------------------物流模板-----------------------*/

            /*---------------------goodsNo与skuNo关系-----------------------*/
            if (StringUtils.isNotBlank(goodsNo)) {
                if (goodsAndSkuNo.containsKey(goodsNo)) {
                    String value = goodsAndSkuNo.get(goodsNo);
                    if (value.contains(skuNo)) {
                        error.append(" 货品编号： 【" + skuNo + "】 重复；\n");
                        errorSkuNo.add(skuNo);
                        flag = false;
                    } else {
                        //追加skuno
                        goodsAndSkuNo.put(goodsNo, value + "," + skuNo);
                    }
                } else {
                    goodsAndSkuNo.put(goodsNo, skuNo);
                }
            }
            /*---------------------goodsNo与skuNo关系-----------------------*/

            /*---------------------skuNo-----------------------*/
            if (StringUtils.isNotBlank(skuNo)) {
                SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsService.queryResourceGoodsPage(this.getQueryMapParam("goodsNo,tenantCode", goodsNo, tenantCode));
                if (null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())) {
                    String goodsCode = supQueryResult.getList().get(0).getGoodsCode();
                    SupQueryResult<RsSkuReDomain> rsSkuList = rsSkuService.querySkuPage(this.getQueryMapParam("goodsCode,skuNo,tenantCode", goodsCode, skuNo, tenantCode));
                    if (null != rsSkuList && ListUtil.isNotEmpty(rsSkuList.getList())) {
                        if (!errorSkuNo.contains(skuNo)) {
                            error.append(" 货品编号： 【" + skuNo + "】 已存在；\n");
                            errorSkuNo.add(skuNo);
                            flag = false;
                        }
                    }
                }
            }
            /*---------------------skuNo-----------------------*/

            /*---------------------规格-----------------------*/
            List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
            if (StringUtils.isNotBlank(spec) && StringUtils.isNotBlank(pntreeCode)) {
                String[] str = spec.split("/");
                for (int i = 0; i < str.length; i++) {
                    RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
                    RsSpecOptionReDomain rsSpecOptionReDomain = rsSpecService.checkSpecName(pntreeCode, str[i], tenantCode);
                    if (null == rsSpecOptionReDomain) {
                        if (!errorSpec.contains(str[i])) {
                            error.append(" 规格： 【" + str[i] + "】 不存在；\n");
                            errorSpec.add(str[i]);
                            flag = false;
                        }
                    } else {
                        rsSpecValueDomain.setSpecGroupCode(rsSpecOptionReDomain.getSpecGroupCode());
                        rsSpecValueDomain.setSpecCode(rsSpecOptionReDomain.getSpecCode());
                        rsSpecValueDomain.setTenantCode(tenantCode);
                        rsSpecValueDomain.setSpecValueValue(rsSpecOptionReDomain.getSpecOptionName());
                        rsSpecValueDomainList.add(rsSpecValueDomain);
                    }
                }
            }
            //规格
            rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);

            /*---------------------规格-----------------------*/
            /*---------------------仓库-----------------------*/
            if (StringUtils.isNotBlank(warehouseName)) {
                SupQueryResult<WhWarehouseReDomain> whWarehouseReDomainSupQueryResult = whWarehouseService.queryWarehousePage((this.getQueryMapParam("warehouseName,tenantCode,memberCode", warehouseName, tenantCode, userSession.getUserPcode())));
                if (!ListUtil.isEmpty(whWarehouseReDomainSupQueryResult.getList())) {
                    WhWarehouseReDomain whWarehouseReDomain = whWarehouseReDomainSupQueryResult.getList().get(0);
                    rsResourceGoodsDomain.setWarehouseCode(whWarehouseReDomain.getWarehouseCode());
                }
            }

            /*---------------------仓库-----------------------*/

            if (flag) {
                /*---------------------save商品信息---------------------*/
                inserResourceGoodsList.add(rsResourceGoodsDomain);
            }
        }

        /*---------------------------保存货品信息--------------------------*/
        List<RsSkuDomain> rsSkuDomains = JsonUtil.buildNonDefaultBinder().getJsonToList(paramStr, RsSkuDomain.class);
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        if (rsResourceGoodsDomains.size() == inserResourceGoodsList.size()) {
            for (RsResourceGoodsDomain rsResourceGoodsDomain : inserResourceGoodsList) {
                RsSkuDomain rsSkuDomain = new RsSkuDomain();
                for (RsSkuDomain rsSkuDomainins : rsSkuDomains) {
                    //货品默认等同于商品
                    rsSkuDomain.setSkuName(rsResourceGoodsDomain.getGoodsName());//设置skuName
                    rsSkuDomain.setSkuNo(rsResourceGoodsDomain.getSkuNo());
                    rsSkuDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
                    rsSkuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
                    rsSkuDomain.setPricesetBaseprice(rsResourceGoodsDomain.getPricesetBaseprice());
                    rsSkuDomain.setPricesetMakeprice(rsResourceGoodsDomain.getPricesetMakeprice());
                    rsSkuDomain.setGoodsNum(rsResourceGoodsDomain.getGoodsNum());
                    rsSkuDomain.setGoodsWeight(rsResourceGoodsDomain.getGoodsSupplyweight());
                    rsSkuDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
                    rsSkuDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
                    rsSkuDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCcode());
                    rsSkuDomain.setMemberCname(rsResourceGoodsDomain.getMemberCname());
                    rsSkuDomain.setTenantCode(tenantCode);
                    rsSkuDomain.setGoodsSupplyweight(rsResourceGoodsDomain.getGoodsSupplyweight());
                    rsSkuDomain.setGoodsOneweight(rsResourceGoodsDomain.getGoodsSupplyweight());
                    if (rsSkuDomainins.getGoodsShowno().equals(rsResourceGoodsDomain.getGoodsShowno())) {
                        rsSkuDomain.setSkuBarcode(rsSkuDomainins.getSkuBarcode());
                    }
                    List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
                    rsSkuDomainList.add(rsSkuDomain);
                    rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
                }
            }
            Collections.reverse(inserResourceGoodsList);
            this.logger.error("inserResourceGoodsList=============", inserResourceGoodsList);
            this.logger.error("inserResourceGoodsList=============", inserResourceGoodsList.toString());
            htmlJsonReBean = rsResourceGoodsService.sendSaveResourceGoodsBatch(inserResourceGoodsList);

        } else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, error.toString());
        }
        return htmlJsonReBean;
    }

    /**
     * Imports goods from an uploaded sheet in a background thread. Each row is
     * checked against members, classes, brands, freight templates, SKUs, specs
     * and warehouses; the rows are saved only when every one of them passes.
     */
    @RequestMapping(value = "importResourceGoodsBatchshop.json", name = "批量导入商品(新)")
    @ResponseBody
    public HtmlJsonReBean importResourceGoodsBatchNew(final MultipartFile file, final HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".importResourceGoodsBatch", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        final String tenantCode = getTenantCode(request);
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<RsResourceGoodsDomain> inserResourceGoodsList = new ArrayList<>();
                List<RsResourceGoodsDomain> rsResourceGoodsDomains = new ArrayList<>();
                ReadExcel<DomainData> util = new ReadExcel<DomainData>() {
                };
                Map<String, List<DomainData>> map = util.readNew(file);
                for (Map.Entry<String, List<DomainData>> baMap : map.entrySet()) {
                    try {
                        List<DomainData> domainDataList = baMap.getValue();
                        for (DomainData domainData : domainDataList) {
                            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
                            BeanUtils.copyAllPropertys(rsResourceGoodsDomain, domainData);
                            rsResourceGoodsDomains.add(rsResourceGoodsDomain);
                        }
                        logger.error(CODE + "importResourceGoodsBatchNew.json.rsResourceGoodsDomains.size()", rsResourceGoodsDomains.size());
                    } catch (Exception e) {
                        logger.error(CODE + "importResourceGoodsBatchNew.json", e);
                    }
                }
                StringBuilder error = new StringBuilder();
                List<String> errorClasstreeName = new ArrayList<>();
                List<String> errorBrandName = new ArrayList<>();
                List<String> errorFgreightName = new ArrayList<>();
                List<String> errorSkuNo = new ArrayList<>();
                List<String> errorSpec = new ArrayList<>();
                List<String> errorMember = new ArrayList<>();
                Map<String,String> memberCname=new HashMap<>();
                Map<String,String> goodsAndSkuNo=new HashMap<>();
                Map<String,String> goodsMap=new HashMap<>();
                for (RsResourceGoodsDomain rsResourceGoodsDomain : rsResourceGoodsDomains) {
                    boolean flag = true;
                    String goodsNo = rsResourceGoodsDomain.getGoodsNo();
                    if (StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode())) {
                        rsResourceGoodsDomain.setMemberCcode(userSession.getUserPcode());
                        rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
                    }
                    rsResourceGoodsDomain.setMemberCode(rsResourceGoodsDomain.getMemberCcode());
                    rsResourceGoodsDomain.setMemberName(rsResourceGoodsDomain.getMemberCname());
                    if (StringUtils.isBlank(goodsNo)) {
                        HtmlJsonReBean goodsNo1 = rsResourceGoodsService.getGoodsNo();
                        goodsNo = (String) goodsNo1.getDataObj();
                        rsResourceGoodsDomain.setGoodsNo(goodsNo);
                    } else {
                        HtmlJsonReBean htmlJsonReBean = checkGoodsNoMain(rsResourceGoodsDomain.getMemberCcode(), goodsNo, null);
                        if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                            return;
                        }
                    }
                    String classtreeName = rsResourceGoodsDomain.getClasstreeName();
                    String brandName = rsResourceGoodsDomain.getBrandName();
                    String freightTemName = rsResourceGoodsDomain.getFreightTemName();
                    String spec = rsResourceGoodsDomain.getGoodsSpec();
                    BigDecimal nPrice = rsResourceGoodsDomain.getPricesetNprice() == null ? BigDecimal.ZERO : rsResourceGoodsDomain.getPricesetNprice();
                    BigDecimal basePrice = rsResourceGoodsDomain.getPricesetBaseprice() == null ? BigDecimal.ZERO : rsResourceGoodsDomain.getPricesetBaseprice();
                    BigDecimal makePrice = rsResourceGoodsDomain.getPricesetMakeprice() == null ? BigDecimal.ZERO : rsResourceGoodsDomain.getPricesetMakeprice();
                    String skuNo=rsResourceGoodsDomain.getSkuNo();
                    String memeberCname=rsResourceGoodsDomain.getMemberCname();
                    String warehouseName=rsResourceGoodsDomain.getWarehouseName();
                    if(StringUtils.isBlank(memeberCname)){
                        memeberCname=userSession.getMerberCompname();
                    }
                    rsResourceGoodsDomain.setPricesetNprice(nPrice);
                    rsResourceGoodsDomain.setPricesetBaseprice(basePrice);
                    rsResourceGoodsDomain.setPricesetMakeprice(makePrice);
                    if (StringUtils.isBlank(classtreeName) || StringUtils.isBlank(memeberCname) || null == rsResourceGoodsDomain.getPricesetNprice() || null == rsResourceGoodsDomain.getPricesetBaseprice() || null == rsResourceGoodsDomain.getPricesetMakeprice()) {
                        logger.error(CODE + ".importResourceGoodsBatchNew.空值：", classtreeName + "=:=" + memeberCname + "=:=" + rsResourceGoodsDomain.getPricesetNprice() + "=:=" + rsResourceGoodsDomain.getPricesetBaseprice() + "=:=" + rsResourceGoodsDomain.getPricesetMakeprice());
                    }
                    rsResourceGoodsDomain.setTenantCode(tenantCode);
                    rsResourceGoodsDomain.setDataOpbillstate(0);
                    if(StringUtils.isBlank(rsResourceGoodsDomain.getGoodsOrigin())){
                        rsResourceGoodsDomain.setGoodsOrigin("19");
                    }
                    rsResourceGoodsDomain.setGoodsType("00");
                    if(!goodsMap.containsKey(rsResourceGoodsDomain.getPntreeCode())){
                        Map<String, Object> mapP=new HashMap<>();
                        mapP.put("pntreeCode",rsResourceGoodsDomain.getPntreeCode());
                        mapP.put("tenantCode",tenantCode);
                        RsPntreeReDomain rsPntreeReDomain=rsPntreeService.getPntreeByCode(mapP);
                        if(null!=rsPntreeReDomain && StringUtils.isNotBlank(rsPntreeReDomain.getPntreeType())){
                            rsResourceGoodsDomain.setGoodsType(rsPntreeReDomain.getPntreeType());
                            goodsMap.put(rsResourceGoodsDomain.getPntreeCode(),rsPntreeReDomain.getPntreeType());
                        }
                    }else{
                        rsResourceGoodsDomain.setGoodsType(goodsMap.get(rsResourceGoodsDomain.getPntreeCode()));
                    }

                    if(memberCname.containsKey(memeberCname)){
                        rsResourceGoodsDomain.setMemberCcode(memberCname.get(memeberCname));
                    }else{
                        List<UmUserinfoReDomainBean> umUserinfoReDomainBeans= userService.queryUserinfoList(getQueryMapParam("userinfoCompname,tenantCode",memeberCname,tenantCode));
                        if(null==umUserinfoReDomainBeans || ListUtil.isEmpty(umUserinfoReDomainBeans)){
                            if(!errorMember.contains(memeberCname)){
                                error.append("供应商： 【"+memeberCname+"】 不存在；" + "\n");
                                errorMember.add(memeberCname);
                                flag=false;
                            }
                        }else{
                            String memberCcode=umUserinfoReDomainBeans.get(0).getUserinfoCode();
                            rsResourceGoodsDomain.setMemberCcode(memberCcode);
                            memberCname.put(memeberCname,memberCcode);
                        }
                    }

                    String pntreeCode = null;
                    if (StringUtils.isNotBlank(classtreeName)) {
                        String lastName = classtreeName.substring(classtreeName.lastIndexOf("/") + 1);
                        RsClasstreeReDomain rsClasstreeReDomain = rsClasstreeService.checkClasstreeName(lastName, tenantCode);
                        if (null == rsClasstreeReDomain) {
                            if (!errorClasstreeName.contains(classtreeName)) {
                                error.append("分类： 【" + classtreeName + "】 未维护；" + "\n");
                                errorClasstreeName.add(classtreeName);
                                flag = false;
                            }
                        } else {
                            rsResourceGoodsDomain.setClasstreeName(lastName);
                            if (StringUtils.isNotBlank(rsClasstreeReDomain.getPntreeCode())) {
                                RsPntreeReDomain rsPntreeReDomain = rsPntreeService.getPntreeByCode(getQueryMapParam("pntreeCode,tenantCode", rsClasstreeReDomain.getPntreeCode(), tenantCode));
                                if (null != rsPntreeReDomain) {
                                    pntreeCode = rsPntreeReDomain.getPntreeCode();
                                    rsResourceGoodsDomain.setPntreeCode(rsPntreeReDomain.getPntreeCode());
                                    rsResourceGoodsDomain.setPntreeName(rsPntreeReDomain.getPntreeName());
                                    rsResourceGoodsDomain.setClasstreeCode(rsClasstreeReDomain.getClasstreeCode());
                                } else {
                                    logger.error(CODE + ".importResourceGoodsBatch", "pntreeCode 未在表中找到对应数据！！！！");
                                    error.append(" 分类： 【" + classtreeName + "】 中，末级分类类型关联异常！；" + "\n");
                                    flag = false;
                                }
                            } else {
                                error.append(" 分类： 【" + classtreeName + "】 中，末级分类未关联类型；" + "\n");
                                flag = false;
                            }
                        }
                    }

                    if (StringUtils.isNotBlank(brandName)) {
                        RsBrandReDomain rsBrandReDomain = rsBrandService.getBrandByName(brandName, tenantCode);
                        if (null == rsBrandReDomain) {
                            if (!errorBrandName.contains(brandName)) {
                                error.append(" 品牌： 【" + brandName + "】 不存在；" + "\n");
                                errorBrandName.add(brandName);
                                flag = false;
                            }
                        } else {
                            rsResourceGoodsDomain.setBrandCode(rsBrandReDomain.getBrandCode());
                        }
                    }

                    if (StringUtils.isNotBlank(freightTemName)) {
                        SupQueryResult<WlFreightExpReDomain> wlFreightExpReDomainSupQueryResult = wlFreightTemService.queryFreightExpPage(getQueryMapParam("freightExpName,tenantCode", freightTemName, tenantCode));
                        if (null == wlFreightExpReDomainSupQueryResult || ListUtil.isEmpty(wlFreightExpReDomainSupQueryResult.getList())) {
                            if (!errorFgreightName.contains(freightTemName)) {
                                error.append(" 物流模板： 【" + freightTemName + "】 不存在；" + "\n");
                                errorFgreightName.add(freightTemName);
                                flag = false;
                            }
                        } else {
                            rsResourceGoodsDomain.setFreightTemCode(wlFreightExpReDomainSupQueryResult.getList().get(0).getFreightExpCode());
                        }
                    }

                    if(StringUtils.isNotBlank(goodsNo)){
                        if(goodsAndSkuNo.containsKey(goodsNo)){
                            String value=goodsAndSkuNo.get(goodsNo);
                            // value holds the comma-joined SKU numbers already seen for this goods number
                            if(Arrays.asList(value.split(",")).contains(skuNo)){
                                error.append(" 货品编号： 【" + skuNo + "】 重复；" + "\n");
                                errorSkuNo.add(skuNo);
                                flag = false;
                            }else {
                                goodsAndSkuNo.put(goodsNo,value+","+skuNo);
                            }
                        }else{
                            goodsAndSkuNo.put(goodsNo,skuNo);
                        }
                    }
                    if (StringUtils.isNotBlank(skuNo)) {
                        SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsService.queryResourceGoodsPage(getQueryMapParam("goodsNo,tenantCode",goodsNo,tenantCode));
                        if(null!=supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())){
                            String goodsCode=supQueryResult.getList().get(0).getGoodsCode();
                            SupQueryResult<RsSkuReDomain> rsSkuList = rsSkuService.querySkuPage(getQueryMapParam("goodsCode,skuNo,tenantCode", goodsCode, skuNo, tenantCode));
                            if (null != rsSkuList && ListUtil.isNotEmpty(rsSkuList.getList())) {
                                if (!errorSkuNo.contains(skuNo)) {
                                    error.append(" 货品编号： 【" + skuNo + "】 已存在；" + "\n");
                                    errorSkuNo.add(skuNo);
                                    flag = false;
                                }
                            }
                        }
                    }

                    List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
                    if (StringUtils.isNotBlank(spec) && StringUtils.isNotBlank(pntreeCode)) {
                        String[] str = spec.split("/");
                        for (int i = 0; i < str.length; i++) {
                            RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
                            RsSpecOptionReDomain rsSpecOptionReDomain = rsSpecService.checkSpecName(pntreeCode, str[i], tenantCode);
                            if (null != rsSpecOptionReDomain) {
                                rsSpecValueDomain.setSpecGroupCode(rsSpecOptionReDomain.getSpecGroupCode());
                                rsSpecValueDomain.setSpecCode(rsSpecOptionReDomain.getSpecCode());
                                rsSpecValueDomain.setTenantCode(tenantCode);
                                rsSpecValueDomain.setSpecValueValue(rsSpecOptionReDomain.getSpecOptionName());
                                rsSpecValueDomainList.add(rsSpecValueDomain);
                            } else {
                                if (!errorSpec.contains(str[i])) {
                                    error.append(" 规格： 【" + str[i] + "】 不存在；" + "\n");
                                    errorSpec.add(str[i]);
                                    flag = false;
                                }
                            }
                        }
                    }
                    rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
                    if(StringUtils.isNotBlank(warehouseName)){
                        SupQueryResult<WhWarehouseReDomain> whWarehouseReDomainSupQueryResult=whWarehouseService.queryWarehousePage(getQueryMapParam("warehouseName,tenantCode,memberCode",warehouseName,tenantCode,userSession.getUserPcode()));
                        if(!ListUtil.isEmpty(whWarehouseReDomainSupQueryResult.getList())){
                            WhWarehouseReDomain whWarehouseReDomain=whWarehouseReDomainSupQueryResult.getList().get(0);
                            rsResourceGoodsDomain.setWarehouseCode(whWarehouseReDomain.getWarehouseCode());
                        }
                    }
                    if (flag) {
                        inserResourceGoodsList.add(rsResourceGoodsDomain);
                    }
                }
                HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
                if (rsResourceGoodsDomains.size() == inserResourceGoodsList.size()) {
                    for (RsResourceGoodsDomain rsResourceGoodsDomain : inserResourceGoodsList) {
                        RsSkuDomain rsSkuDomain = new RsSkuDomain();
                        rsSkuDomain.setSkuName(rsResourceGoodsDomain.getGoodsName());
                        rsSkuDomain.setSkuNo(rsResourceGoodsDomain.getSkuNo());
                        rsSkuDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
                        rsSkuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
                        rsSkuDomain.setPricesetBaseprice(rsResourceGoodsDomain.getPricesetBaseprice());
                        rsSkuDomain.setPricesetMakeprice(rsResourceGoodsDomain.getPricesetMakeprice());
                        rsSkuDomain.setGoodsNum(rsResourceGoodsDomain.getGoodsNum());
                        rsSkuDomain.setGoodsWeight(rsResourceGoodsDomain.getGoodsSupplyweight());
                        rsSkuDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
                        rsSkuDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
                        rsSkuDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCcode());
                        rsSkuDomain.setMemberCname(rsResourceGoodsDomain.getMemberCname());
                        rsSkuDomain.setTenantCode(tenantCode);
                        rsSkuDomain.setGoodsSupplyweight(rsResourceGoodsDomain.getGoodsSupplyweight());
                        rsSkuDomain.setGoodsOneweight(rsResourceGoodsDomain.getGoodsSupplyweight());
                        List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
                        rsSkuDomainList.add(rsSkuDomain);
                        rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
                    }
                    Collections.reverse(inserResourceGoodsList);
                    htmlJsonReBean = rsResourceGoodsService.sendSaveResourceGoodsBatch(inserResourceGoodsList);
                } else {
                    logger.error(CODE + "importResourceGoodsBatchNew.error", error.toString());
                }
            }
        }).start();
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "stock/getNewStockById.json", name = "jd商品是否有库存")
    @ResponseBody
    public HtmlJsonReBean stockGetNewStockById(HttpServletRequest request, String skuNums, String area) {
        String tenantCode = getTenantCode(request);
        if(StringUtils.isBlank(skuNums) || StringUtils.isBlank(area)){
            logger.error(CODE+".stockGetNewStockById", "参数不能为空！");
        }

        HtmlJsonReBean htmlJsonReBean = rsGoodsRtagService.stockGetNewStockById(tenantCode, skuNums,area);
        if(htmlJsonReBean.getDataObj() == null){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
        }
        return htmlJsonReBean;
    }


    @RequestMapping(value = "updateSkuEdit.json", name = "修改库存跟价格（上架")
    @ResponseBody
    public HtmlJsonReBean updateSkuEdit(HttpServletRequest request, EditSkuDomain editSkuDomain) {
        return updateSkuEdits(request, editSkuDomain);
    }

    @RequestMapping(value = "updateSkuEditOl.json", name = "修改库存跟价格（上架")
    @ResponseBody
    public HtmlJsonReBean updateSkuEditOl(HttpServletRequest request, EditSkuDomain editSkuDomain) {
        return updateSkuEdits(request, editSkuDomain);
    }

    @RequestMapping(value = "updateSkuEditForAt.json", name = "修改库存跟价格（上架")
    @ResponseBody
    public HtmlJsonReBean updateSkuEditForAt(HttpServletRequest request, EditSkuDomain editSkuDomain) {
        return updateSkuEdits(request, editSkuDomain);
    }

    @RequestMapping(value = "updateSkuEditPass.json", name = "修改库存跟价格（上架--平台")
    @ResponseBody
    public HtmlJsonReBean updateSkuEditPass(HttpServletRequest request, EditSkuDomain editSkuDomain) {
        return updateSkuEdits(request, editSkuDomain);
    }

    @RequestMapping(value = "updateSkuEditPassStore.json", name = "修改库存跟价格（上架--平台门店")
    @ResponseBody
    public HtmlJsonReBean updateSkuEditPaltStore(HttpServletRequest request, EditSkuDomain editSkuDomain) {
        return updateSkuEdits(request, editSkuDomain);
    }

    @RequestMapping(value = "updateSkuEditPassSStore.json", name = "修改库存跟价格（上架--平台门店第三方")
    @ResponseBody
    public HtmlJsonReBean updateSkuEditPassSStore(HttpServletRequest request, EditSkuDomain editSkuDomain) {
        return updateSkuEdits(request, editSkuDomain);
    }

    @RequestMapping(value = "updateSkuEditStore.json", name = "修改库存跟价格（上架--门店")
    @ResponseBody
    public HtmlJsonReBean updateSkuEditStore(HttpServletRequest request, EditSkuDomain editSkuDomain) {
        return updateSkuEdits(request, editSkuDomain);
    }

    @RequestMapping(value = "updateSkuEditPaltSStore.json", name = "修改库存跟价格（上架--门店第三方")
    @ResponseBody
    public HtmlJsonReBean updateSkuEditPaltSStore(HttpServletRequest request, EditSkuDomain editSkuDomain) {
        return updateSkuEdits(request, editSkuDomain);
    }

    private HtmlJsonReBean updateSkuEdits(HttpServletRequest request, EditSkuDomain editSkuDomain) {
        if (null == editSkuDomain) {
            logger.error(CODE + ".updateSkuEdit", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        editSkuDomain.setTenantCode(getTenantCode(request));
        return rsResourceGoodsService.sendUpdateSkuEdit(editSkuDomain);
    }

    @RequestMapping(value = "updateShelveGoods.json", name = "商品上架（goods）")
    @ResponseBody
    public HtmlJsonReBean updateShelveGoods(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateShelveGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendUpdateShelveGoods(getGoodsIdList(goodsIdStr));
    }

    @RequestMapping(value = "updateSoldOutGoods.json", name = "商品下架（goods）")
    @ResponseBody
    public HtmlJsonReBean updateSoldOutGoods(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateSoldOutGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendUpdateSoldOutGoods(getGoodsIdList(goodsIdStr));
    }

    @RequestMapping(value = "updateShelveSku.json", name = "sku上架")
    @ResponseBody
    public HtmlJsonReBean updateShelveSku(String skuId) {
        if (null == skuId) {
            logger.error(CODE + ".updateShelveSku", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendUpdateShelveSku(Integer.valueOf(skuId));
    }

    @RequestMapping(value = "updateSoldOutSku.json", name = "sku下架")
    @ResponseBody
    public HtmlJsonReBean updateSoldOutSku(String skuId) {
        if (null == skuId) {
            logger.error(CODE + ".updateShelveSku", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendUpdateSoldOutSku(Integer.valueOf(skuId));
    }

    @RequestMapping(value = "updateGoodsStateById.json", name = "根据ID逻辑删除商品/恢复")
    @ResponseBody
    public HtmlJsonReBean updateGoodsStateById(String goodsId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(goodsId) || null == dataState) {
            logger.error(CODE + ".updateGoodsStateById", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendUpdateGoodsStateById(Integer.valueOf(goodsId), dataState, oldDataState);
    }

    @RequestMapping(value = "batchUpdateGoodsStateById.json", name = "根据ID逻辑删除商品/恢复")
    @ResponseBody
    public HtmlJsonReBean batchUpdateGoodsStateById(String goodsIdStr, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(goodsIdStr) || null == dataState) {
            logger.error(CODE + ".batchUpdateGoodsStateById", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数异常");
        }
        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
        for (Integer goodsId:goodsIdList){
            rsResourceGoodsService.sendUpdateGoodsStateById(goodsId, dataState, oldDataState);
        }
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "deleteBatchResourcesById.json", name = "根据ID物理删除商品")
    @ResponseBody
    public HtmlJsonReBean deleteBatchResourcesById(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateGoodsStateById", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数异常");
        }
        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
        return rsResourceGoodsService.sendDeleteResourceGoodsList(goodsIdList);
    }


    @RequestMapping(value = "updateGoodsStateByIdForMemo.json", name = "根据ID逻辑删除商品/恢复-带状态外参数")
    @ResponseBody
    public HtmlJsonReBean updateGoodsStateByIdForMemo(String goodsId, Integer dataState, Integer oldDataState, String memo) {
        if (StringUtils.isBlank(goodsId) || null == dataState || StringUtils.isBlank(memo)) {
            logger.error(CODE + ".updateGoodsStateById", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> param = new HashMap<>();
        param.put("memo", memo);
        return rsResourceGoodsService.sendUpdateGoodsStateByIdForMemo(Integer.valueOf(goodsId), dataState, oldDataState, param);
    }

    @RequestMapping(value = "updateSkuStateById.json", name = "根据ID逻辑删除SKU/恢复")
    @ResponseBody
    public HtmlJsonReBean updateSkuStateById(String goodsId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(goodsId) || null == dataState) {
            logger.error(CODE + ".updateSkuStateById", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendUpdateSkuStateById(Integer.valueOf(goodsId), dataState, oldDataState);
    }

    @RequestMapping(value = "deleteGoodsById.json", name = "根据ID删除商品资源")
    @ResponseBody
    public HtmlJsonReBean deleteGoodsById(String goodsId) {
        if (StringUtils.isBlank(goodsId)) {
            logger.error(CODE + ".deleteGoodsById", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendDeleteGoodsById(Integer.valueOf(goodsId));
    }

    @RequestMapping(value = "deleteSkuBySkuId.json", name = "根据ID删除sku")
    @ResponseBody
    public HtmlJsonReBean deleteSkuBySkuId(String skuId) {
        if (StringUtils.isBlank(skuId)) {
            logger.error(CODE + ".deleteSkuBySkuId", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendDeleteSkuBySkuId(Integer.valueOf(skuId));
    }

    @RequestMapping(value = "saveResourceGoodsForPlat.json", name = "增加商品(平台)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsForPlat(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsForPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsForPlat", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMainPlus(request, paramStr, goodsRemark, "default");
    }

    @RequestMapping(value = "saveResourceGoodsForUser.json", name = "增加商品(自营/用户)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsForUser(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsForUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsForUser", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMainPlus(request, paramStr, goodsRemark, "default");
    }

    @RequestMapping(value = "saveResourceGoodsForMd.json", name = "增加商品(门店)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsForMd(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsForMd", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsForMd", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr, goodsRemark, "md", ResourceGoodsCon.TYPE_USER);
    }

    @RequestMapping(value = "saveResourceGoodsForMem.json", name = "增加商品(商家)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsForMem(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsForMem", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsForMem", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr, goodsRemark, "default", ResourceGoodsCon.TYPE_USER);
    }
	
	
	
	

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

    @RequestMapping(value = "queryResourceGoodsPagePaltNew.json", name = "查询商品分页列表-海德堡")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPagePaltNew(HttpServletRequest request) {
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        if(null!=param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        return queryResourceGoods(param);


    }

    @RequestMapping(value = "queryGoodsPaltForCms.json", name = "查询商品分页列表-编辑器")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryGoodsPaltForCms(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return queryResourceGoods(param);

    }


    @RequestMapping(value = "queryResourceGoodsPageForGoods.json", name = "查询商品分页列表-中台商品")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageForGoods(HttpServletRequest request) {
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        param.put("goodsOrigin","0");
        return queryResourceGoods(param);


    }

    private SupQueryResult<RsResourceGoodsReDomain> queryResourceGoods(Map<String, Object> param) {
        String exportFuzzy = null != param && null != param.get("exportFuzzy") ? (String) param.get("exportFuzzy") : "false";
        boolean flagStr = Boolean.valueOf(exportFuzzy);
        if(null!=param) {
            param.put("order", true);
            if(flagStr) param.put("fuzzy", true);
            param.put("validFlag",true);
        }
        logger.error("param", JsonUtil.buildNormalBinder().toJson(param));
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }
    @RequestMapping(value = "updateGinfoCodeEnable.json", name = "批量释放包裹")
    @ResponseBody
    public HtmlJsonReBean updateGinfoCodeEnable(HttpServletRequest request, String goodsStr) {

        if (null == goodsStr) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"goodsStr is null");
        }
        rsResourceGoodsService.updateGinfoCodeEnable(goodsStr,getTenantCode(request));
        return new HtmlJsonReBean();
    }


    @RequestMapping(value = "excelImportRsGoodsBatch.json", name = "excel批量导入商品")
    @ResponseBody
    public HtmlJsonReBean excelImportRsGoodsBatch(HttpServletRequest request, String paramJsonList) {

        if (StringUtils.isEmpty(paramJsonList)) {
            logger.error(CODE+".excelImportRsGoodsBatch", "paramJsonList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".excelImportRsGoodsBatch", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        String userPcode = userSession.getUserPcode();

        Map<String,String> classMap=new HashMap<>();
        List<Map<String, Object>> paramMaps = JsonUtil.buildNonDefaultBinder().getJsonToListByMap(paramJsonList, Object.class);
        List<Map<String, Object>> errorList = new ArrayList<>();
        long startTime = System.currentTimeMillis();
        String lastClassName = "";
        for (int i = 0; i < paramMaps.size(); i++) {
            Map<String, Object> map = paramMaps.get(i);
            String goodsClassName = null==map.get("goodsClassName")?"":String.valueOf(map.get("goodsClassName"));
            if(StringUtils.isNotBlank(goodsClassName)){
                String[] split = goodsClassName.split(">");
                lastClassName = split[split.length-1];
            }

            String goodsClassCode="";
            if(StringUtils.isNotBlank(goodsClassName)) {
                goodsClassCode = getClassMap(tenantCode, userPcode, goodsClassName,classMap);
                map.put("goodsClass", goodsClassCode+"-"+lastClassName);
            }
            else{
                map.put("goodsClass", "");
            }

            map.put("tenantCode", tenantCode);//用户租户
            String result = rsResourceGoodsService.saveGoods(map);
            if(StringUtils.isBlank(result)){
                logger.error(CODE+".excelImportRsGoodsBatch.saveGoods.result","result is null");
                errorList.add(errorExcelGoods("系统异常！！！"+map));
            }
            else{
                Map<String, Object> jsonResult = JsonUtil.buildNonEmptyBinder().getJsonToMap(result, String.class, Object.class);
                if (!"success".equals(String.valueOf(jsonResult.get("result")))) {
                    String msg = String.valueOf(jsonResult.get("msg"));
                    Map<String, Object> resultMap = JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class, Object.class);
                    errorList.add(resultMap);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        String resp = JsonUtil.buildNonEmptyBinder().toJson(errorList);
        logger.error(CODE+".excelImportRsGoodsBatch.end", "+++同步"+paramMaps.size()+"条商品数据结束+++当前同步时间:"+(endTime-startTime)+",失败的条数："+errorList.size()+"=====详细错误:"+resp);
        return new HtmlJsonReBean(errorList);
    }

    private String getClassMap(String tenantCode, String memberCode,String goodsClassName,Map<String, String> classMap){
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(memberCode)||StringUtils.isBlank(goodsClassName)||null==classMap){
            return null;
        }
        String goodsClassCode = classMap.get(memberCode+"-"+goodsClassName);
        if(StringUtils.isNotBlank(goodsClassCode)){
            return goodsClassCode;
        }
        Map<String, Object> map=new HashMap<>();
        map.put("memberCode",memberCode);
        map.put("tenantCode",tenantCode);
        SupQueryResult<RsGoodsClassReDomain> qclass = rsGoodsClassService.queryGoodsClassPage(map);
        if(null==qclass || ListUtil.isEmpty(qclass.getList())){
            return null;
        }
        Map<String,String> classallMap=new HashMap<>();
        for(RsGoodsClassReDomain rsGoodsClassReDomain:qclass.getList()){
            classallMap.put(rsGoodsClassReDomain.getGoodsClassCode(),rsGoodsClassReDomain.getGoodsClassName()+"-"+rsGoodsClassReDomain.getGoodsClassParentcode());
        }
        String parantName=null;
        for(RsGoodsClassReDomain rsGoodsClassReDomain:qclass.getList()){
            parantName="";
            if(StringUtils.isNotBlank(rsGoodsClassReDomain.getGoodsClassParentcode()) && !"-1".equals(rsGoodsClassReDomain.getGoodsClassParentcode())){
                parantName=getParantName(rsGoodsClassReDomain.getGoodsClassParentcode(),classallMap);
            }
            classMap.put(memberCode+"-"+parantName+rsGoodsClassReDomain.getGoodsClassName(),rsGoodsClassReDomain.getGoodsClassCode());
        }
        goodsClassCode = classMap.get(memberCode + "-" + goodsClassName);
        return goodsClassCode;
    }
    private String getParantName(String parantCode,Map<String, String> classallMap){
        if(StringUtils.isBlank(parantCode) || "-1".equals(parantCode) || null==classallMap){
            return "";
        }
        String parantNameStr = classallMap.get(parantCode);
        if(StringUtils.isBlank(parantNameStr)){
            return "";
        }
        String[] pStr = parantNameStr.split("-");
        if(null==pStr || pStr.length!=2){
            return pStr[0]+">";
        }
        String parantName1=pStr[0]+">";
        String parantName2 = getParantName(pStr[1],classallMap);

        return parantName2+parantName1;
    }
    public Map<String, Object> errorExcelGoods(String errorMsg) {
        Map<String, Object> map = new HashMap<>();
        map.put("errorMsg",errorMsg);
        return map;
    }

    @RequestMapping(value = "queryResGoodsPageByMemCodeForPcAt.json", name = "竞价pc首页商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsPageByMemCodeForPcAt(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if(null!=param){
            param.put("order",true);
            param.put("fuzzy",true);
            param.put("tenantCode",getTenantCode(request));
        }
        param.put("validFlag",true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);

    }

    @RequestMapping(value = "getResourceGoodsInfo.json", name = "获取商品详细信息")
    @ResponseBody
    public RsResourceGoodsReDomain getResourceGoodsInfo(HttpServletRequest request,String goodsCode) {
        return fetchResGoodsByCode(request,goodsCode);

    }

    @RequestMapping(value = "getResourceGoodsInfoBySkuCode.json", name = "获取商品详细信息")
    @ResponseBody
    public RsResourceGoodsReDomain getResourceGoodsInfoBySkuCode(HttpServletRequest request,String skuCode) {
        if(StringUtils.isBlank(skuCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("skuCode",skuCode);//查询显示的商品
        map.put("tenantCode",getTenantCode(request));

        RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(map);
        if(null==skuByCode){
            logger.error(CODE+".getResourceGoodsInfoBySkuCode.skuByCode","param is null");
            return null;
        }
        RsResourceGoodsReDomain rsResourceGoodsReDomain = fetchResGoodsByCodeDate(request, skuByCode.getGoodsCode());
        if (null != rsResourceGoodsReDomain) {
            rsResourceGoodsReDomain.setIsCardUser(0);
            UserSession userSession = getUserSession(request);
            if (null != userSession) {
                if (StringUtils.isBlank(userSession.getUserPhone())) {
                    rsResourceGoodsReDomain.setIsCardUser(1);
                }
            }
        }
        return rsResourceGoodsReDomain;

    }

    @RequestMapping(value = "getResourceGoodsInfoByChannelSkuCode.json", name = "获取商品详细信息(过滤渠道)")
    @ResponseBody
    public RsResourceGoodsReDomain getResourceGoodsInfoByChannelSkuCode(HttpServletRequest request,String skuCode) {
        if(StringUtils.isBlank(skuCode)){
            return null;
        }
        Map<String, Object> map = getMemberCodeQueryMapParams(request);
        map.put("skuCode",skuCode);//查询显示的商品
        map.put("channelCode",getProappChannel(request));//查询需要匹配的渠道

        RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(map);
        if(null==skuByCode){
            return null;
        }
        return fetchResGoodsByCode(request,skuByCode.getGoodsCode());

    }

    @RequestMapping(value = "getResourceGoodsInfoBySkuNo.json", name = "获取商品详细信息(过滤渠道)")
    @ResponseBody
    public RsResourceGoodsReDomain getResourceGoodsInfoBySkuNo(HttpServletRequest request,String skuNo) {

        if(StringUtils.isBlank(skuNo)){
            logger.error(CODE+".getResourceGoodsInfoBySkuNo.","skuNo is null");
            return null;
        }
        Map<String, Object> map = getPageQueryMapParams(request);
        String channelCode = null==map.get("channelCode")?null :(String) map.get("channelCode");
        if(StringUtils.isBlank(channelCode)){
            channelCode = getNowChannel(request);//查询需要匹配的渠道
        }
        map.put("skuNo",skuNo);//查询的sku
        map.put("memberCcode",getMemberCcode(request));
        map.put("channelCode",channelCode);
        boolean flag = false;
        logger.error("map is ------>",map.toString());

        SupQueryResult<RsSkuReDomain> rsSkuReDomainSupQueryResult = rsSkuService.querySkuPage(map);

        if(null==rsSkuReDomainSupQueryResult || ListUtil.isEmpty(rsSkuReDomainSupQueryResult.getList())){
            return null;
        }else{
            String goodsType =  null==map.get("goodsType")?null :(String) map.get("goodsType");
            String goodsCode="";
            Map<String,String> equMap=new HashMap<>();
            for(RsSkuReDomain rsSkuReDomain:rsSkuReDomainSupQueryResult.getList()){
                equMap.put(rsSkuReDomain.getGoodsType(),rsSkuReDomain.getGoodsCode());
            }
            //未指定类型时优先取类型26，其次取00
            if(StringUtils.isBlank(goodsType)){
                goodsCode = equMap.get("00");
                if(equMap.containsKey("26")){
                    goodsCode = equMap.get("26");
                }
            }
            else{
                if(equMap.containsKey(goodsType)){
                    goodsCode=equMap.get(goodsType);
                }
            }

            RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
            UserSession userSession = getUserSession(request);
            if(userSession==null) rsResourceGoodsReDomain = fetchResGoodsByCode(request,goodsCode);
            else rsResourceGoodsReDomain = fetchResGoodsByCodeDate(request,goodsCode);
            if(null==rsResourceGoodsReDomain){
                return null;
            }

            Integer isShow=1;
            if(flag) isShow=0;

            rsResourceGoodsReDomain.setIsShow(isShow);//是否show

            //根据营销活动修改价格
            SkuBean skuBean = new SkuBean();
            skuBean.setSkuNo(skuNo);
            skuBean.setClasstreeCode(rsResourceGoodsReDomain.getClasstreeCode());
            skuBean.setBrandCode(rsResourceGoodsReDomain.getBrandCode());
            skuBean.setPntreeCode(rsResourceGoodsReDomain.getPntreeCode());
            skuBean.setMemberCode(rsResourceGoodsReDomain.getMemberCode());
            makeSkuBean(request,skuBean);
            List<PmPromotionInDomain> pmPromotionInDomains = queryPromotionListByGoodsCode(skuBean);
            if(ListUtil.isNotEmpty(pmPromotionInDomains) && pmPromotionInDomains.get(0).getPbCode().equals("0022") ){
                String cacheKey=pmPromotionInDomains.get(0).getPromotionCode()+"-"+getTenantCode(request);
                List<PmPromotionRangelistDomain> pmPromotionTargetlistList = SupDisUtil.getMapListJson("pm-promotion_rangelist", cacheKey, PmPromotionRangelistDomain.class);
                if(ListUtil.isNotEmpty(pmPromotionTargetlistList)){
                    for(PmPromotionRangelistDomain pmPromotionRangelistDomain : pmPromotionTargetlistList){
                        if(pmPromotionRangelistDomain.getRangeCode().equals(skuNo)){
                            rsResourceGoodsReDomain.setPricesetNprice(pmPromotionRangelistDomain.getDiscountAmount1());
                            ((RsSkuDomain) rsResourceGoodsReDomain.getRsSkuDomainList().get(0)).setPricesetNprice(pmPromotionRangelistDomain.getDiscountAmount1());
                        }
                    }
                }
            }

            List<RsPropertiesValueDomain> rsPropertiesValueDomainList = rsResourceGoodsReDomain.getRsPropertiesValueDomainList();
            logger.error("------------------------------>");
            Collections.sort(rsPropertiesValueDomainList, new Comparator<RsPropertiesValueDomain>() {
                @Override
                public int compare(RsPropertiesValueDomain o1, RsPropertiesValueDomain o2) {
                    if (null != o1.getPropertiesValueType() && null != o2.getPropertiesValueType())
                        return -o1.getPropertiesValueType().compareTo(o2.getPropertiesValueType());
                    return -1;
                }
            });
            rsResourceGoodsReDomain.setRsPropertiesValueDomainList(rsPropertiesValueDomainList);

            return rsResourceGoodsReDomain;
        }


    }





    private RsResourceGoodsReDomain fetchResGoodsByCode(HttpServletRequest request,String goodsCode) {
        if (StringUtils.isBlank(goodsCode)) {
            logger.error(CODE + ".getResGoodsFromGysEdit", "param is null");
            return null;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("goodsCode", goodsCode);
        maps.put("tenantCode", getTenantCode(request));
        RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsService.getResourceGoodsByCode(maps);
        if(null==rsResourceGoodsReDomain){
            return null;
        }
        if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsRelDomainList())) {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
            List<RsGoodsRelDomain> relDomainList = new ArrayList<>();
            for (RsGoodsRelDomain rsGoodsRelDomain : rsResourceGoodsReDomain.getRsGoodsRelDomainList()) {
                map.put("goodsCode", rsGoodsRelDomain.getGoodsRelGcode());
                RsResourceGoodsReDomain relGoods = rsResourceGoodsService.getResourceGoodsByCode(map);
                rsGoodsRelDomain.setRsResourceGoods(relGoods);
                relDomainList.add(rsGoodsRelDomain);
            }
            rsResourceGoodsReDomain.setRsGoodsRelDomainList(relDomainList);
        }
        if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsWhDomainList())) {
            for (RsGoodsWhDomain rsGoodsWhDomain : rsResourceGoodsReDomain.getRsGoodsWhDomainList()) {
                String warehouseCode = rsGoodsWhDomain.getWarehouseCode();
                String tenantCode = rsGoodsWhDomain.getTenantCode();
                Map<String, Object> map = new HashMap<>();
                map.put("warehouseCode", warehouseCode);
                map.put("tenantCode", tenantCode);
                WhWarehouseReDomain warehouseByCode = whWarehouseService.getWarehouseByCode(map);
                if (null != warehouseByCode) {
                    rsGoodsWhDomain.setWarehouseUrl(warehouseByCode.getWarehouseUrl());
                }
            }
        }
        return rsResourceGoodsReDomain;
    }

    private RsResourceGoodsReDomain fetchResGoodsByCodeDate(HttpServletRequest request, String goodsCode) {
        if (StringUtils.isBlank(goodsCode)) {
            logger.error(CODE + ".getResGoodsFromGysEdit", "param is null");
            return null;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("goodsCode", goodsCode);
        maps.put("tenantCode", getTenantCode(request));
        RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsService.getResourceGoodsByCode(maps);
        // 关联商品
        if (null != rsResourceGoodsReDomain && ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsRelDomainList())) {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
            List<RsGoodsRelDomain> relDomainList = new ArrayList<>();
            for (RsGoodsRelDomain rsGoodsRelDomain : rsResourceGoodsReDomain.getRsGoodsRelDomainList()) {
                map.put("goodsCode", rsGoodsRelDomain.getGoodsRelGcode());
                RsResourceGoodsReDomain relGoods = rsResourceGoodsService.getResourceGoodsByCode(map);
                rsGoodsRelDomain.setRsResourceGoods(relGoods);
                relDomainList.add(rsGoodsRelDomain);
            }
            rsResourceGoodsReDomain.setRsGoodsRelDomainList(relDomainList);
        }
        // 商品可用仓库
        if (null != rsResourceGoodsReDomain && ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsWhDomainList())) {
            for (RsGoodsWhDomain rsGoodsWhDomain : rsResourceGoodsReDomain.getRsGoodsWhDomainList()) {
                String warehouseCode = rsGoodsWhDomain.getWarehouseCode();
                String tenantCode = rsGoodsWhDomain.getTenantCode();
                // 查询仓库信息
                Map<String, Object> map = new HashMap<>();
                map.put("warehouseCode", warehouseCode);
                map.put("tenantCode", tenantCode);
                WhWarehouseReDomain warehouseByCode = whWarehouseService.getWarehouseByCode(map);
                if (null != warehouseByCode) {
                    rsGoodsWhDomain.setWarehouseUrl(warehouseByCode.getWarehouseUrl());
                }
            }
        }
        if (null == rsResourceGoodsReDomain) {
            return null;
        }
        UserSession userSession = getUserSession(request);
        rsResourceGoodsReDomain = rsResourceGoodsService.getRsGoodMemPriceReBean(rsResourceGoodsReDomain, userSession, rsResourceGoodsReDomain.getChannelCode(), rsResourceGoodsReDomain.getTenantCode());

        return rsResourceGoodsReDomain;
    }



    @RequestMapping(value = "getGoodsNo.json", name = "获取goodsNo")
    @ResponseBody
    public HtmlJsonReBean getGoodsNo() {
        return rsResourceGoodsService.getGoodsNo();
    }

    @RequestMapping(value = "resetauditSendGoods.json", name = "撤回审核商品")
    @ResponseBody
    public HtmlJsonReBean resetauditSendGoods(HttpServletRequest request, String channelCode, String auditId, String goodsId, String skuCode) {
        if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(auditId) || StringUtils.isBlank(goodsId)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        Map<String, Object> param = assemMapParam(request);
        // 查询sku表
        param.put("skuCode", skuCode);
        RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(param);
        if (null == skuByCode) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到商品");
        }
        if (StringUtils.isBlank(channelCode)) {
            channelCode = skuByCode.getChannelCode();
        }
        param.put("channelCode", channelCode);
        param.put("auditId", Integer.valueOf(auditId));
        param.put("goodsId", Integer.valueOf(goodsId));

        HtmlJsonReBean htmlJsonReBean = rsResourceGoodsService.resetauditSendGoods(param);
        // 成功后修改sku状态
        if (null != htmlJsonReBean && htmlJsonReBean.isSuccess() && "SUCCESS".equals(String.valueOf(htmlJsonReBean.getDataObj()))) {
            skuByCode.setSkuEocode("5");
            return rsSkuService.updateSku(skuByCode);
        }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
    }

    @RequestMapping(value = "auditSendGoods.json", name = "重新提交审核商品")
    @ResponseBody
    public HtmlJsonReBean auditSendGoods(HttpServletRequest request, String channelCode, String goodsId, String skuCode) {
        if (StringUtils.isBlank(channelCode) | StringUtils.isBlank(goodsId) | StringUtils.isBlank(skuCode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        Map<String, Object> param = assemMapParam(request);
        // 查询sku表
        param.put("skuCode", skuCode);
        RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(param);
        if (null == skuByCode) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到商品");
        }
        if (StringUtils.isBlank(channelCode)) {
            channelCode = skuByCode.getChannelCode();
        }
        param.put("channelCode", channelCode);
        param.put("goodsId", Integer.valueOf(goodsId));

        HtmlJsonReBean htmlJsonReBean = rsResourceGoodsService.auditSendGoods(param);
        // 成功后sku状态修改为SKUEOCODE=1
        if (null != htmlJsonReBean && htmlJsonReBean.isSuccess() && "SUCCESS".equals(String.valueOf(htmlJsonReBean.getDataObj()))) {
            skuByCode.setSkuEocode("1");
            return rsSkuService.updateSku(skuByCode);
        }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
    }


    @RequestMapping(value = "getgoodswarehouse.json", name = "获取商品状态")
    @ResponseBody
    public HtmlJsonReBean getgoodswarehouse(HttpServletRequest request, String channelCode, String goodsIds) {
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(goodsIds)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        String[] split = goodsIds.split(",");
        List<Integer> ids = new ArrayList<>();
        for (String goodsId : split) {
            ids.add(Integer.parseInt(goodsId));
        }

        if (ListUtil.isEmpty(ids)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("channelCode", channelCode);
        param.put("goods_ids", ids);

        return rsResourceGoodsService.getgoodswarehouse(param);
    }

    @RequestMapping(value = "addGoods.json", name = "批量添加商品")
    @ResponseBody
    public HtmlJsonReBean saveGoods(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsForMem", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsForMem", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        String tenantCode = getTenantCode(request);
        List<RsResourceGoodsDomain> goodsList = JsonUtil.buildNonDefaultBinder().getJsonToList(paramStr, RsResourceGoodsDomain.class);
        if (goodsList == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "goods is null");
        }
        // 新增
        for (RsResourceGoodsDomain RsResourceGoods : goodsList) {
            RsResourceGoods.setTenantCode(tenantCode);
        }
        rsResourceGoodsService.saveGoodsList(goodsList);
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "querySkuSensitPage.json", name = "敏感词商品")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> querySkuSensitPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        if (null == param.get("tenantCode") || StringUtils.isBlank((String) param.get("tenantCode"))) {
            logger.error(CODE + ".querySkuSensitPage", "tenantCode is null");
            return null;
        }
        return rsSkuService.querySkuSensitPage(param);
    }

    @RequestMapping(value = "queryRsBydataOpRetail.json", name = "查询上架商品数量-分销商")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsBydataOpPlat(HttpServletRequest request) {
        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        param.put("dataOpbillstate", "1");
        param.put("goodsPro", "0,10");
        param.put("goodsClass", "B2B");
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        int mainSupplier = 0;
        int subSuppliers = 0;
        logger.error(CODE + ".queryRsBydataOpPlat PARAM IS", param);
        // 查询goodsProperty1=0的商品数量
        param.put("goodsProperty1", "0");
        logger.error(CODE + ".queryRsBydataOpPlat.goodsProperty1=0", param);
        SupQueryResult<RsResourceGoodsReDomain> rsSupResult = rsResourceGoodsService.queryRsCount(param);

        logger.error(CODE + ".queryRsBydataOpPlat.rsSupResult", JsonUtil.buildNonNullBinder().toJson(rsSupResult));
        if (null != rsSupResult) {
            mainSupplier = (int) rsSupResult.getTotal();
        }
        // 查询goodsProperty1=1的商品数量
        param.put("goodsProperty1", "1");
        logger.error(CODE + ".queryRsBydataOpPlat.goodsProperty1=1", param);

        SupQueryResult<RsResourceGoodsReDomain> rsSupResult1 = rsResourceGoodsService.queryRsCount(param);
        logger.error(CODE + ".queryRsBydataOpPlat.rsSupResult1", JsonUtil.buildNonNullBinder().toJson(rsSupResult1));
        if (null != rsSupResult1) {
            subSuppliers = (int) rsSupResult1.getTotal();
        }
        ReportFormRsDomain reportFormRsDomain = new ReportFormRsDomain();
        reportFormRsDomain.setMainSupplier(mainSupplier);
        reportFormRsDomain.setSubSuppliers(subSuppliers);
        reportFormRsDomain.setAllNum(mainSupplier +  subSuppliers);
        List reList = new ArrayList();
        reList.add(reportFormRsDomain);
        SupQueryResult supQueryResult = new SupQueryResult();
        supQueryResult.setList(reList);
        return supQueryResult;
    }

    @RequestMapping(value = "queryRsBydataOp.json", name = "查询上架商品数量")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsBydataOp(HttpServletRequest request) {
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        param.put("dataOpbillstate", "1");
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        int mainSupplier = 0;
        int subSuppliers = 0;
        logger.error(CODE + ".queryRsBydataOpPlat PARAM IS", param);
        SupQueryResult<RsResourceGoodsReDomain> rsSupResult = rsResourceGoodsService.queryResourceGoodsPage(param);
        if (null == rsSupResult || ListUtil.isEmpty(rsSupResult.getList())) {
            logger.error(CODE + ".querySkuSensitPage", "tenantCode is null");
            return new SupQueryResult();
        }
        List goodsNoList = new ArrayList();
        for (RsResourceGoodsReDomain rs: rsSupResult.getList()) {
            if(goodsNoList.contains(rs.getGoodsNo())) {
                continue;
            }
            if(null != rs.getGoodsProperty() && !rs.getGoodsProperty().equals("0")) {
                mainSupplier++;
            }else {
                subSuppliers++;
            }
            goodsNoList.add(rs.getGoodsNo());
        }

        ReportFormRsDomain reportFormRsDomain = new ReportFormRsDomain();
        reportFormRsDomain.setMainSupplier(mainSupplier);
        reportFormRsDomain.setSubSuppliers(subSuppliers);
        reportFormRsDomain.setAllNum(mainSupplier +  subSuppliers);
        List reList = new ArrayList();
        reList.add(reportFormRsDomain);
        SupQueryResult supQueryResult = new SupQueryResult();
        supQueryResult.setList(reList);
        return supQueryResult;
    }

    @RequestMapping(value = "queryRsnearSeven.json", name = "查询近七天新增商品")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsnearSeven(HttpServletRequest request) {
        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        ReportFormRsDomain reportFormRsDomain = new ReportFormRsDomain();
        int newResourcesNum = 0;
        String beforeDay =DateUtil.getAfterDate(new Date(),-6,"yyyy-MM-dd");
        String  dateString = DateUtil.getDateString(new Date(),"yyyy-MM-dd" );
        param.put("startDate", beforeDay+"00:00:00");
        param.put("endDate", dateString+"23:59:59");
        String goodsType = null == param.get("goodsType") ? "00,30" : (String) param.get("goodsType");
        String goodsPro = null == param.get("goodsPro") ? "0,10" : (String) param.get("goodsPro");
        param.put("goodsType",goodsType);
        param.put("goodsPro", goodsPro);
        param.put("goodsClass","B2B");
        param.put("validFlag",true);
        logger.error(CODE + ".queryRsnearSeven PARAM IS",param);
        SupQueryResult<RsSkuReDomain> supQueryResult = rsSkuService.querySkuPage(param);
        if (supQueryResult != null && !ListUtil.isEmpty(supQueryResult.getList())) {
            List<RsSkuReDomain> rsList = supQueryResult.getList();
            logger.error(CODE+"queryRsnearSeven.size",rsList.size());
            newResourcesNum = rsList.size();
        }else{
            logger.error(CODE+"queryRsnearSeven.param",param.toString());
            reportFormRsDomain.setAddNewRs(newResourcesNum);
        }
        SupQueryResult supQueryResult1 = new SupQueryResult();
        reportFormRsDomain.setAddNewRs(newResourcesNum);
        List reList = new ArrayList();
        reList.add(reportFormRsDomain);
        supQueryResult1.setList(reList);
        return supQueryResult1;
    }

    @RequestMapping(value = "queryRsnearSevenWrite.json", name = "查询近七天新增商品")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsnearSevenWrite(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        ReportFormRsDomain reportFormRsDomain = new ReportFormRsDomain();
        int newResourcesNum = 0;
        String beforeDay =DateUtil.getAfterDate(new Date(),-7,"yyyy-MM-dd");
        String  dateString = DateUtil.getDateString(new Date(),"yyyy-MM-dd" );
        param.put("startDate", beforeDay);
        param.put("endDate", dateString);
        param.put("goodsType","00,30");
        param.put("goodsClass","B2B");

        SupQueryResult<RsSkuReDomain> supQueryResult = rsSkuService.querySkuPage(param);
        if (supQueryResult != null && !ListUtil.isEmpty(supQueryResult.getList())) {
            List<RsSkuReDomain> rsList = supQueryResult.getList();
            newResourcesNum = rsList.size();
        }else{
            reportFormRsDomain.setAddNewRs(newResourcesNum);
        }
        SupQueryResult supQueryResult1 = new SupQueryResult();
        reportFormRsDomain.setAddNewRs(newResourcesNum);
        List reList = new ArrayList();
        reList.add(reportFormRsDomain);
        supQueryResult1.setList(reList);
        return supQueryResult1;
    }
    /**
     * 生成前一天到前六天的日期Map，键和值都是日期字符串
     *
     * @param data 未使用
     * @return 日期Map
     */
    public Map<String, Object> getDataMap(Date data) {
        String oneBefore = DateUtil.getAfterDate(new Date(), -1, "YYYY-MM-DD");
        String twoBefore = DateUtil.getAfterDate(new Date(), -2, "YYYY-MM-DD");
        String threeBefore = DateUtil.getAfterDate(new Date(), -3, "YYYY-MM-DD");
        String fourBefore = DateUtil.getAfterDate(new Date(), -4, "YYYY-MM-DD");
        String fiveBefore = DateUtil.getAfterDate(new Date(), -5, "YYYY-MM-DD");
        String sixBefore = DateUtil.getAfterDate(new Date(), -6, "YYYY-MM-DD");
        Map dateMap = new HashMap();
        dateMap.put(oneBefore, oneBefore);
        dateMap.put(twoBefore, twoBefore);
        dateMap.put(threeBefore, threeBefore);
        dateMap.put(fourBefore, fourBefore);
        dateMap.put(fiveBefore, fiveBefore);
        dateMap.put(sixBefore, sixBefore);
        return dateMap;
    }

    @RequestMapping(value = "queryRsImgPicNum.json", name = "查询图片数量-平台")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsImgPicNum(HttpServletRequest request) {
        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        param.put("page", 1);
        param.put("rows", 1);
        HtmlUtil.makePage(param);
        SupQueryResult<RsSkuReDomain> rsSkuReDomainSupQueryResult = rsSkuService.querySkuOnePage(param);
        return rsSkuReDomainSupQueryResult;
    }


    @RequestMapping(value = "nullImgGoods.json", name = "未维护商品图片-平台")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> nullImgGoods(HttpServletRequest request) {
        SupQueryResult<RsSkuReDomain> rsSkuReDomainSupQueryResult = queryRsSkuAllPageForPlat(request);
        logger.error(CODE + ".nullImgGoods rsSkuReDomainSupQueryResult.SIZE IS", JsonUtil.buildNormalBinder().toJson(rsSkuReDomainSupQueryResult.getList().size()));
        logger.error("=======:====", JsonUtil.buildNonNullBinder().toJson(rsSkuReDomainSupQueryResult));

        int size = 0;
        if (null != rsSkuReDomainSupQueryResult || ListUtil.isNotEmpty(rsSkuReDomainSupQueryResult.getList())) {
            size = (int) rsSkuReDomainSupQueryResult.getTotal();
        }
        SupQueryResult supQueryResult = new SupQueryResult();
        supQueryResult.setTotal(size);
        return supQueryResult;
    }

    /**
     *  平台
     * */
    public SupQueryResult<RsSkuReDomain> queryRsSkuAllPageForPlat(HttpServletRequest request) {
        Map<String, Object> map = getPlatMemberCodeQueryMapParams(request);
        getUserSession(request);
        logger.error(CODE + ". queryRsSkuAllPageForPlat.Param IS=-=", map);
        return rsSkuService.querySkuOnePage(map);
    }

 
    /**
     * 根据原型机BOM查询erp系统数据
     * @param request
     * @return
     */
    @RequestMapping(value = "queryErpBaseResourceGoods.json", name = "根据原型机BOM查询星辰erp系统数据")
    @ResponseBody
    public RsResourceGoodsReDomain queryErpBaseResourceGoods(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return rsResourceGoodsService.queryErpBaseResourceGoods(param);
    }
    
    /**
     * 根据下单BOM查询erp系统数据
     * @param request
     * @return
     */
    @RequestMapping(value = "queryErpBaseResourceGoodsByBOM.json", name = "根据下单BOM查询星辰erp系统数据")
    @ResponseBody
    public RsResourceGoodsReDomain queryErpBaseResourceGoodsByBOM(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return rsResourceGoodsService.queryErpBaseResourceGoodsByBOM(param);
    }
    
    /**
     *  抓取商品信息
     * @param request
     * @return
     */
    @RequestMapping(value = "saveGoodsInfo.json", name = "拉取商品")
    @ResponseBody
    public HtmlJsonReBean saveGoodsInfo(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return  rsResourceGoodsService.saveGoodsInfo(param);
    }
    
   @RequestMapping(value = "saveResourceGoodsTcStr.json", name = "增加套餐商品--平台")
   @ResponseBody
   public HtmlJsonReBean saveResourceGoodsTcStr(HttpServletRequest request,String paramStr,String goodsRemark) {
       if (StringUtils.isEmpty(paramStr)) {
           logger.error(CODE + ".saveResourceGoodsTcStr", "param is null");
           return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
       }
       UserSession userSession = getUserSession(request);
       if (null == userSession) {
           logger.error(CODE + ".saveResourceGoodsTcStr", "userSession is null");
           return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
       } 
       RsResourceGoodsDomain resourceGoodsDomain = makeRsgoodsRel(request, paramStr);
       if (null == resourceGoodsDomain) {
           logger.error(CODE + ".saveResourceGoodsTcStr","resourceGoodsDomain is null");
           return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
       }
       String paramStrs = JsonUtil.buildNormalBinder().toJson(resourceGoodsDomain);
       return saveResourceGoodsMain(request, paramStrs, goodsRemark,"tc",TYPE_PLAT);
   } 
   
    /**
       * 封装套餐
       * @param request
       * @param paramStr
       * @return
       */
      public RsResourceGoodsDomain makeRsgoodsRel(HttpServletRequest request,String  paramStr){
              RsResourceGoodsDomain rsResourceGoodsDomain = (RsResourceGoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, RsResourceGoodsDomain.class);
              if (null == rsResourceGoodsDomain) {
              logger.error(CODE + ".makeRsgoodsRel", "rsResourceGoodsDomain is null");
                  return null ;
              }
              if(null != rsResourceGoodsDomain && ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsRelDomainList())){
                  Map<String,Object> param = new HashMap<String, Object>();
                  param.put("tenantCode", getTenantCode(request));
                  for (RsGoodsRelDomain goodsRelDomain : rsResourceGoodsDomain.getRsGoodsRelDomainList()) {
                      param.put("goodsCode", goodsRelDomain.getGoodsCode());
                                             param.put("spuCode", goodsRelDomain.getGoodsRelNumunit());
                      SupQueryResult<RsSkuReDomain> skuPage=rsSkuService.querySkuPage(param);
                      List<RsGoodsRelDomain> rengelist = new ArrayList<RsGoodsRelDomain>();
                      goodsRelDomain.setGoodsRelNumunit(null);
                      if(null != skuPage && ListUtil.isNotEmpty(skuPage.getList())){
                          for (RsSkuReDomain skuReDomain : skuPage.getList()) {
                              RsGoodsRelDomain rsGoodsRelDomain = new RsGoodsRelDomain();
                              if(StringUtils.isNotBlank(skuReDomain.getSkuCode())){
                                  try {
                                      BeanUtils.copyAllPropertys(rsGoodsRelDomain, goodsRelDomain);
                                      BeanUtils.copyAllPropertys(rsGoodsRelDomain, skuReDomain);
                                  } catch (Exception e) {
                                      e.printStackTrace();
                                  }
                                  rsGoodsRelDomain.setDataPic(skuReDomain.getDataPic());
                                  rsGoodsRelDomain.setSkuName(skuReDomain.getSkuName());
                                  rsGoodsRelDomain.setSkuCode(skuReDomain.getSkuCode());
                                  rsGoodsRelDomain.setSkuNo(skuReDomain.getSkuNo());
                                  rsGoodsRelDomain.setSkuShowno(skuReDomain.getSkuShowno());
                                   rengelist.add(rsGoodsRelDomain);
                              }
                          }
                      }
                      rsResourceGoodsDomain.setRsGoodsRelDomainList(rengelist);
                  }
              }
          return  rsResourceGoodsDomain;
      }
      
      /**
       * 查询列表   物料制卡
       * @param request
       * @return
       */
      @RequestMapping(value = "queryResourceGoodsPagePaltMatter.json", name = "查询商品分页列表-物料商品")
      @ResponseBody
      public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPagePaltMatter(HttpServletRequest request) {
          Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
          
          param.put("goodsOrigin", "31");
          return  queryResourceGoods(param);
      }
    
    /**
     * 查询商品sku列表  物料制卡
     * @param request
     * @return
     */
    @RequestMapping(value = "querySkuPagePaltMatter.json", name = "查询商品分页列表-sku物料商品")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> querySkuPagePaltMatter(HttpServletRequest request,String goodsCode) {
        if (StringUtils.isBlank(goodsCode)) {
            logger.error(CODE + ".querySkuPagePaltMatter", "param is null");
            return null ;
        }
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        param.put("goodsOrigin", "31");
        param.put("goodsCode", goodsCode);
        return  rsSkuService.querySkuPage(param);
    }
        
    @RequestMapping(value = "saveResourceGoodsType.json", name = "增加商品可传类型")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsType(HttpServletRequest request,String paramStr,String goodsRemark) {
 
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoods", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }

       return    saveResourceGoods(request, paramStr, goodsRemark,"default",null);
    } 
          
   
    /**
     *  保存商品 信息
     * @param request
     * @param paramStr
     * @return
     */
    public HtmlJsonReBean saveResourceGoods(HttpServletRequest request,String paramStr,String goodsRemark,String flag,String type) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
         
        UserSession userSession = getUserSession(request);
        logger.error(CODE + ".saveResourceGoodsMain:保存商品当前登录者的session信息：",JsonUtil.buildNormalBinder().toJson(userSession));
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsMain", "userSession is null" );
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }  
            RsResourceGoodsDomain rsResourceGoodsDomain = (RsResourceGoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, RsResourceGoodsDomain.class);
            rsResourceGoodsDomain.setGoodsRemark(goodsRemark);
            if(null ==rsResourceGoodsDomain.getRsGoodsFileDomainList()||rsResourceGoodsDomain.getRsGoodsFileDomainList().size()==0){
                logger.error(CODE + ".saveResourceGoods.fileList", "fileList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                        "商品图片不能为空");
            } 
            if (null ==rsResourceGoodsDomain.getRsSkuDomainList()||rsResourceGoodsDomain.getRsSkuDomainList().size()==0) {
                logger.error(CODE + ".saveResourceGoods.skuList", "skuList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                        "商品规格信息不能为空");
            }
              
            if (StringUtils.isEmpty(rsResourceGoodsDomain.getClasstreeCode())) {
                logger.error(CODE + ".saveResourceGoods.ClasstreeCode", "ClasstreeCode is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                        "商品分类信息不能为空");
            }
            if(null ==((RsSkuDomain) rsResourceGoodsDomain.getRsSkuDomainList().get(0)).getRsGoodsFileDomainList()||((RsSkuDomain) rsResourceGoodsDomain.getRsSkuDomainList().get(0)).getRsGoodsFileDomainList().size()==0){
                logger.error(CODE + ".saveResourceGoods.skuList", "skuList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                        "商品规格下图片信息不能为空");
            }
            rsResourceGoodsDomain.setTenantCode(getTenantCode(request));
            Map<String,Object> mapP = new HashMap<String, Object>();
            mapP.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
            mapP.put("tenantCode", getTenantCode(request));
            RsPntreeReDomain rsPntreeReDomain = rsPntreeService.getPntreeByCode(mapP);
            if(null ==rsPntreeReDomain){
                logger.error(CODE + ".saveResourceGoods.rsPntreeReDomain",mapP.toString());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                        "分类信息异常");
                
            }
            rsResourceGoodsDomain.setPntreeName(rsPntreeReDomain.getPntreeName());
            if(StringUtils.isNotBlank(rsPntreeReDomain.getPntreeType())) {
             //设置物料类型
                rsResourceGoodsDomain.setGoodsType(rsPntreeReDomain.getPntreeType());
            }
          
            if(StringUtils.isBlank(type)){
            // 平台会员登录时取租户会员信息
                if (checkMemquaPlat(request)) {
                    String code =getTeananMemberCode(request);
                    rsResourceGoodsDomain.setMemberCode(code);
                    UmUserinfoReDomainBean    umUserinfoReDomainBean=  userService.getUserinfoByCode(code,getTenantCode(request));
                    rsResourceGoodsDomain.setMemberName(umUserinfoReDomainBean.getUserinfoCompname());
                }else{
                    rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
                    rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
                }
            }else{
                if (TYPE_PLAT.equals(type)) {
                    String code = getTeananMemberCode(request);
                    rsResourceGoodsDomain.setMemberCode(getTeananMemberCode(request));
                    UmUserinfoReDomainBean    umUserinfoReDomainBean=  userService.getUserinfoByCode(code,getTenantCode(request));
                    rsResourceGoodsDomain.setMemberName(umUserinfoReDomainBean.getUserinfoCompname());
                } else if (TYPE_BUS.equals(type)) {
                    rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
                    rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
                } else if (TYPE_USER.equals(type)) {
                    rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
                    rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
                }
            }
              
            if(StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode())){
                rsResourceGoodsDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCode());
                rsResourceGoodsDomain.setMemberCname(rsResourceGoodsDomain.getMemberName());
            }
             // 按标识设置商品来源
             switch (flag) {
                 case "gys":
                     //商品 供应商商品
                     DisChannelReDomain disChannelReDomain = getChannel(rsResourceGoodsDomain.getMemberCcode(),getTenantCode(request));// 通过供应商 查询渠道信息
                     if(null ==disChannelReDomain){
                         logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                         return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"供应商未设置渠道");
                     }
                     if(!getDgoodsScopeList(disChannelReDomain.getChannelCode(), getTenantCode(request),rsResourceGoodsDomain)){//判断渠道中是否包含 品牌 和 可传类型 
                         logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                         return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"商品不符合渠道规则设置");
                     }
                     rsResourceGoodsDomain.setGoodsOrigin("6");
                    break;
                 case "tc":
                     //套餐
                     rsResourceGoodsDomain.setGoodsOrigin("8");
                    break;
                 case "fd":
                     //非定制
                     rsResourceGoodsDomain.setGoodsOrigin("10");
                    break;
                 case "xn":
                     //虚拟商品
                     rsResourceGoodsDomain.setGoodsOrigin("0");
                    break;
                 case "mz":
                     rsResourceGoodsDomain.setGoodsPro("3");
                     rsResourceGoodsDomain.setGoodsOrigin("20");
                     break;
                 case "at":
                     rsResourceGoodsDomain.setGoodsOrigin("19");
                     break;
                 case "replace":
                     //商家
                     if(StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode()) || StringUtils.isBlank(rsResourceGoodsDomain.getMemberCname())){
                         return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"供应商代码或供应商名称为空");
                     }
                     DisChannelReDomain disCha = getChannel(rsResourceGoodsDomain.getMemberCcode(),getTenantCode(request));// 通过供应商 查询渠道信息
                     if(null ==disCha){
                         logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                         return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"供应商未设置渠道");
                     }
                     if(!getDgoodsScopeList(disCha.getChannelCode(), getTenantCode(request),rsResourceGoodsDomain)){//判断渠道中是否包含 品牌 和 可传类型 
                         logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                         return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"商品不符合渠道规则设置");
                     }
                     rsResourceGoodsDomain.setGoodsOrigin("6"); 
                     break; 
                 case "default":
                     if(null==rsResourceGoodsDomain.getGoodsOrigin() || StringUtils.isEmpty(rsResourceGoodsDomain.getGoodsOrigin() )){
                         rsResourceGoodsDomain.setGoodsOrigin("31");
                     }
                    break;

                default:
                    break;
            
            }    
            makeChannel(rsResourceGoodsDomain,request);
            HtmlJsonReBean htmlJsonReBean ;
            if (null != rsResourceGoodsDomain.getDataOpbillstate()&&rsResourceGoodsDomain.getDataOpbillstate()==1) {
                List<RsResourceGoodsDomain> rsResourceGoodsDomainList =new ArrayList<RsResourceGoodsDomain>();
                rsResourceGoodsDomainList.add(rsResourceGoodsDomain);
                htmlJsonReBean=  rsResourceGoodsService.sendSavePassResourceGoodsBatch(rsResourceGoodsDomainList);
            }else{
               htmlJsonReBean=  rsResourceGoodsService.sendSaveResourceGoods(rsResourceGoodsDomain);    
            }
            return htmlJsonReBean;
    }
    
    /**
     * 查询列表   Str
     * @param request
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPagePaltStr.json", name = "查询商品分页列表-中台商品")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPagePaltStr(HttpServletRequest request) {
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        
        param.put("goodsOrigin", "0");
        return  queryResourceGoods(param);
    }
    
    /**
     * 查询列表   Str
     * @param request
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPageStr.json", name = "查询商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageStr(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if(null  != param){
            param.put("order", true);
            if(null == param.get("fuzzy") || StringUtils.isBlank(param.get("fuzzy").toString())){
                param.put("fuzzy", true);
            }
         }
        if(null != param.get("goodsNo") && "1".equals(param.get("goodsNo"))){
            param.remove("fuzzy");
            param.remove("goodsNo");
        }
        param.put("goodsOrigin", "32");
        param.put("validFlag", true);
        SupQueryResult<RsResourceGoodsReDomain>  sourceGoods = rsResourceGoodsService.queryResourceGoodsPage(param);
        if(null == sourceGoods || ListUtil.isEmpty(sourceGoods.getList())){
            return null ;
        }
        for (RsResourceGoodsReDomain goodsReDomain : sourceGoods.getList()) {
            getGoodsFileToGoodscode(goodsReDomain, request);
        }
        return sourceGoods;
    }

	/**
	 * 根据商品Code设置商品文件
	 *
	 * @param goodsReDomain
	 * @param request
	 */
	public void getGoodsFileToGoodscode(RsResourceGoodsReDomain goodsReDomain, HttpServletRequest request) {
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", getTenantCode(request));
		map.put("goodsCode", goodsReDomain.getGoodsCode());
		SupQueryResult<RsGoodsFileReDomain> goodsFile = goodsOtherService.queryGoodsFilePage(map);
		if (null != goodsFile && !ListUtil.isEmpty(goodsFile.getList())) {
			List<RsGoodsFileDomain> list = new ArrayList<>();
			for (RsGoodsFileReDomain file : goodsFile.getList()) {
				RsGoodsFileDomain rsGoodsFileDomain = new RsGoodsFileDomain();
				try {
					BeanUtils.copyAllPropertys(rsGoodsFileDomain, file);
					list.add(rsGoodsFileDomain);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			goodsReDomain.setRsGoodsFileDomainList(list);
		}
	}

	/**
	 * 发布商品
	 *
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "releaseResourceGoods.json", name = "批量发布商品")
	@ResponseBody
	public HtmlJsonReBean releaseResourceGoods(HttpServletRequest request, String paramStr, String goodsRemark) {
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".releaseResourceGoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".releaseResourceGoods", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<RsResourceGoodsDomain> rsResourceGoodsDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, RsResourceGoodsDomain.class);
		if (ListUtil.isEmpty(rsResourceGoodsDomainList)) {
			logger.error(CODE + ".releaseResourceGoods", "rsResourceGoodsDomainList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		Map<String, Object> param = assemMapMemberParam(request);
		param.put("validFlag", true);
		param.put("goodsOrigin", "0");
		List<RsResourceGoodsDomain> errorResourceGoodsList = new ArrayList<>();
		List<RsResourceGoodsDomain> resourceGoodsList = new ArrayList<>();
		for (RsResourceGoodsDomain rsResourceGoodsDomain : rsResourceGoodsDomainList) {
			if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsSpec())) {
				errorResourceGoodsList.add(rsResourceGoodsDomain);
				continue;
			}
			param.put("goodsOrigin", "0");
			param.remove("goodsSpec");
			param.put("goodsShowno", rsResourceGoodsDomain.getGoodsShowno());
			//检查商品是否重复
			SupQueryResult<RsResourceGoodsReDomain> resourceGoodsResu = rsResourceGoodsService.queryResourceGoodsPage(param);
			if (null != resourceGoodsResu && ListUtil.isNotEmpty(resourceGoodsResu.getList())) {
				errorResourceGoodsList.add(rsResourceGoodsDomain);
				continue;
			}
			param.remove("goodsShowno");
			param.put("goodsOrigin", "32");
			param.put("goodsSpec", rsResourceGoodsDomain.getGoodsSpec());
			SupQueryResult<RsResourceGoodsReDomain> resourceGoodsResult = rsResourceGoodsService.queryResourceGoodsPage(param);
			if (null == resourceGoodsResult || ListUtil.isEmpty(resourceGoodsResult.getList())) {
				errorResourceGoodsList.add(rsResourceGoodsDomain);
				continue;
			}
			RsResourceGoodsReDomain rsResourceGoodsReDomain = resourceGoodsResult.getList().get(0);
			BigDecimal nPrice = rsResourceGoodsDomain.getPricesetNprice() == null ? BigDecimal.ZERO : rsResourceGoodsDomain.getPricesetNprice();
			BigDecimal basePrice = rsResourceGoodsDomain.getPricesetBaseprice() == null ? BigDecimal.ZERO : rsResourceGoodsDomain.getPricesetBaseprice();
			BigDecimal makePrice = rsResourceGoodsDomain.getPricesetMakeprice() == null ? BigDecimal.ZERO : rsResourceGoodsDomain.getPricesetMakeprice();
			BigDecimal prefPrice = rsResourceGoodsDomain.getPricesetPrefprice() == null ? BigDecimal.ZERO : rsResourceGoodsDomain.getPricesetPrefprice();
			BigDecimal insidePrice = rsResourceGoodsDomain.getPricesetInsideprice() == null ? BigDecimal.ZERO : rsResourceGoodsDomain.getPricesetInsideprice();
			BigDecimal goodsTopweight = rsResourceGoodsDomain.getGoodsTopweight() == null ? BigDecimal.ZERO : rsResourceGoodsDomain.getGoodsTopweight();
			BigDecimal asPrice = rsResourceGoodsDomain.getPricesetAsprice() == null ? BigDecimal.ZERO : rsResourceGoodsDomain.getPricesetAsprice();
			//设置商品信息
			rsResourceGoodsDomain.setClasstreeName(rsResourceGoodsReDomain.getClasstreeName());
			rsResourceGoodsDomain.setGoodsSupplyweight(rsResourceGoodsReDomain.getGoodsSupplyweight());
			rsResourceGoodsDomain.setGoodsWeight(rsResourceGoodsReDomain.getGoodsWeight());
			rsResourceGoodsDomain.setGoodsSpec1(rsResourceGoodsReDomain.getGoodsSpec1());
			rsResourceGoodsDomain.setGoodsProperty1(rsResourceGoodsReDomain.getGoodsProperty1());
			rsResourceGoodsDomain.setPricesetNprice(nPrice);
			rsResourceGoodsDomain.setPricesetAsprice(asPrice);
			rsResourceGoodsDomain.setPricesetBaseprice(basePrice);
			rsResourceGoodsDomain.setPricesetInsideprice(insidePrice);
			rsResourceGoodsDomain.setPricesetPrefprice(prefPrice);
			rsResourceGoodsDomain.setGoodsTopweight(goodsTopweight);
			rsResourceGoodsDomain.setPricesetMakeprice(makePrice);
			//设置SKU信息
			for (RsSkuDomain skuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
				if (StringUtils.isBlank(rsResourceGoodsReDomain.getGoodsSpec1())) {
					errorResourceGoodsList.add(rsResourceGoodsDomain);
					continue;
				}
				skuDomain.setPricesetNprice(nPrice);
				skuDomain.setPricesetAsprice(asPrice);
				skuDomain.setPricesetBaseprice(basePrice);
				skuDomain.setPricesetInsideprice(insidePrice);
				skuDomain.setPricesetPrefprice(prefPrice);
				skuDomain.setGoodsTopweight(goodsTopweight);
				skuDomain.setPricesetMakeprice(makePrice);
				//设置销量之为SPEC1
				skuDomain.setGoodsSalesvolume(new BigDecimal(rsResourceGoodsReDomain.getGoodsSpec1()));
				//设置SKU的规格值
				List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
				if (StringUtils.isNotBlank(skuDomain.getSkuName()) && StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode())) {
					String[] str = skuDomain.getSkuName().split("/");
					int a = 0;
					for (int i = 0; i < str.length; i++) {
						RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
						RsSpecOptionReDomain rsSpecOptionReDomain = rsSpecService.checkSpecName(rsResourceGoodsDomain.getPntreeCode(), str[i], getTenantCode(request));
						if (null != rsSpecOptionReDomain) {
							logger.error("rsSpecOptionReDomain:" + rsSpecOptionReDomain);
							rsSpecValueDomain.setSpecGroupCode(rsSpecOptionReDomain.getSpecGroupCode());
							rsSpecValueDomain.setSpecCode(rsSpecOptionReDomain.getSpecCode());
							rsSpecValueDomain.setTenantCode(getTenantCode(request));
							rsSpecValueDomain.setSpecValueValue(rsSpecOptionReDomain.getSpecOptionName());
							rsSpecValueDomainList.add(rsSpecValueDomain);
						} else {
							i++;
						}
					}
					if (a >= 1) {
						errorResourceGoodsList.add(rsResourceGoodsDomain);
						continue;
					} else {
						rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
					}
				}
			}
			resourceGoodsList.add(rsResourceGoodsDomain);
		}
		HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
		if (ListUtil.isEmpty(resourceGoodsList)) {
			htmlJsonReBean.setDataObj(errorResourceGoodsList);
			htmlJsonReBean.setErrorCode("error");
			htmlJsonReBean.setMsg("错误数据,请检查数据,提示:原型机Bom为空");
			return htmlJsonReBean;
		}
		for (RsResourceGoodsDomain goods : resourceGoodsList) {
			String paramSt = JsonUtil.buildNonDefaultBinder().toJson(goods);
			htmlJsonReBean = saveResourceGoodsMain(request, paramSt, goodsRemark, "default", null);
			if ("error".equals(htmlJsonReBean.getSysRecode())) {
				errorResourceGoodsList.add(goods);
				logger.error("goods:" + goods);
			}
		}
		htmlJsonReBean.setDataObj(errorResourceGoodsList);
		return htmlJsonReBean;
	}

	/**
	 * 批量导入原型机Bom
	 *
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "saveResourceGoodsToBoms.json", name = "批量导入原型机Bom")
	@ResponseBody
	public HtmlJsonReBean saveResourceGoodsToBoms(HttpServletRequest request, String paramStr, String goodsRemark) {
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".saveResourceGoodsToBoms", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".saveResourceGoodsToBoms", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<RsResourceGoodsDomain> rsResourceGoodsDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, RsResourceGoodsDomain.class);
		if (null == rsResourceGoodsDomainList || ListUtil.isEmpty(rsResourceGoodsDomainList)) {
			logger.error(CODE + ".saveResourceGoodsToBoms", "rsResourceGoodsDomainList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		Map<String, Object> param = assemMapMemberParam(request);
		param.put("goodsOrigin", "32");
		param.put("validFlag", true);
		List<RsResourceGoodsDomain> errorList = new ArrayList<>();
		List<RsResourceGoodsDomain> bomList = new ArrayList<>();
		for (RsResourceGoodsDomain resourceGoodsDomain : rsResourceGoodsDomainList) {
			if (StringUtils.isBlank(resourceGoodsDomain.getGoodsSpec())) {
				errorList.add(resourceGoodsDomain);
				continue;
			}
			//设置产品分类的Code和名称
			RsResourceGoodsDomain treeGoodsDomain = getTreeCodes(request, resourceGoodsDomain);
			if (null == treeGoodsDomain) {
				errorList.add(resourceGoodsDomain);
				continue;
			}
			resourceGoodsDomain = treeGoodsDomain;
			param.put("goodsSpec", resourceGoodsDomain.getGoodsSpec());
			//检查原型机Bom是否重复
			SupQueryResult<RsResourceGoodsReDomain> resourceGoodsResult = rsResourceGoodsService.queryResourceGoodsPage(param);
			if (null != resourceGoodsResult && ListUtil.isNotEmpty(resourceGoodsResult.getList())) {
				errorList.add(resourceGoodsDomain);
				continue;
			}
			bomList.add(resourceGoodsDomain);
		}
		HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
		if (ListUtil.isEmpty(bomList)) {
			htmlJsonReBean.setDataObj(errorList);
			htmlJsonReBean.setMsg("错误数据,请检查数据,提示:无产品分类,原型机Bom为空或重复");
			return htmlJsonReBean;
		}
		for (RsResourceGoodsDomain bom : bomList) {
			String paramSt = JsonUtil.buildNonDefaultBinder().toJson(bom);
			htmlJsonReBean = saveResourceGoodsMain(request, paramSt, goodsRemark, "default", null);
			if ("error".equals(htmlJsonReBean.getSysRecode())) {
				errorList.add(bom);
				logger.error("bom:" + bom);
			}
		}
		htmlJsonReBean.setDataObj(errorList);
		return htmlJsonReBean;
	}

	/**
	 * 根据产品领域,部件名称,分类名称
	 *
	 * @param request
	 * @param resourceGoodsDomain
	 * @return
	 */
	public RsResourceGoodsDomain getTreeCodes(HttpServletRequest request, RsResourceGoodsDomain resourceGoodsDomain) {
		Map<String, Object> param = assemMapMemberParam(request);
		String code = disChannelService.queryChannelCode(param);
		String channelCode = null == code ? getNowChannel(request) : code;
		//获取部件名称的classtreeCode
		UserSession userSession = getUserSession(request);
		param.put("memberCode", userSession.getUserPcode());
		param.put("classtreeType", "0");
		param.put("classtreeParentcode", "-1");
		param.put("classtreeName", resourceGoodsDomain.getPartsnameName());
		SupQueryResult<RsClasstreeReDomain> reDomainSupQueryResult = rsClasstreeService.queryClasstreePage(param);
		if (null == reDomainSupQueryResult || ListUtil.isEmpty(reDomainSupQueryResult.getList())) {
			logger.error(CODE + ".getTreeCodes", "reDomainSupQueryResult is null");
			return null;
		}
		//获取产品领域的classtreeCode
		param.put("classtreeName", resourceGoodsDomain.getProductareaName());
		param.put("classtreeParentcode", reDomainSupQueryResult.getList().get(0).getClasstreeCode());
		SupQueryResult<RsClasstreeReDomain> reDomainSupQuery = rsClasstreeService.queryClasstreePage(param);
		if (null == reDomainSupQuery || ListUtil.isEmpty(reDomainSupQuery.getList())) {
			logger.error(CODE + ".getTreeCodes", "reDomainSupQuery is null");
			return null;
		}
		//根据产品领域Code获取分类code和分类名称
		param.put("classtreeName", resourceGoodsDomain.getClasstreeName());
		param.put("classtreeParentcode", reDomainSupQuery.getList().get(0).getClasstreeCode());
		SupQueryResult<RsClasstreeReDomain> reDomainSup = rsClasstreeService.queryClasstreePage(param);
		if (null == reDomainSup || ListUtil.isEmpty(reDomainSup.getList())) {
			logger.error(CODE + ".getTreeCodes", "reDomainSupQuery is null");
			return null;
		}
		RsClasstreeReDomain rsClasstreeReDomain = reDomainSup.getList().get(0);
		resourceGoodsDomain.setClasstreeCode(rsClasstreeReDomain.getClasstreeCode());
		resourceGoodsDomain.setPntreeCode(rsClasstreeReDomain.getPntreeCode());
		resourceGoodsDomain.setClasstreeName(rsClasstreeReDomain.getClasstreeName());
		return resourceGoodsDomain;
	}

	/**
	 * 查询SKU的促销信息
	 *
	 * @param skuBean
	 * @return
	 */
	private List<PmPromotionInDomain> queryPromotionListByGoodsCode(SkuBean skuBean) {
		if (null == skuBean) {
			return null;
		}
		return pmPromotionService.queryPromotionPmBySku(skuBean);
	}

	/**
	 * 组装促销查询所需的SKU信息和用户信息
	 *
	 * @param request
	 * @param skuBean
	 * @return
	 */
	private SkuBean makeSkuBean(HttpServletRequest request, SkuBean skuBean) {
		if (null == skuBean) {
			logger.error(CODE + ".queryPromotionListByGoodsCode.param", "param is null");
			return null;
		}
		skuBean.setTenantCode(getTenantCode(request));
		skuBean.setMemberCcode(getMemberCcode(request));
		PmCheckBean pmCheckBean = new PmCheckBean();
		pmCheckBean.setChannelCode(getPmChannel(request));
		pmCheckBean.setProappCode(getProappCode(request));
		pmCheckBean.setTenantCode(skuBean.getTenantCode());
		UserSession userSession = getUserSession(request);
		if (null != userSession) {
			UserBean userBean = new UserBean();
			userBean.setMemberCode(userSession.getUserPcode());
			userBean.setMemberName(userSession.getMerberCompname());
			userBean.setProappCode(userSession.getProappCode());
			userBean.setTenantCode(userSession.getTenantCode());
			userBean.setUserCode(userSession.getUserCode());
			userBean.setUserName(userSession.getUserName());
			Map<String, Object> userMap = new HashMap<>();
			String jsonUserSession = JsonUtil.buildNonDefaultBinder().toJson(userSession);
			userMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonUserSession, String.class, Object.class);
			userBean.setUserMap(userMap);
			pmCheckBean.setUserBean(userBean);
		}
		skuBean.setPmCheckBean(pmCheckBean);
		return skuBean;
	}

	/**
	 * 获取商品信息
	 *
	 * @param request
	 * @param goodsCode
	 * @return
	 */
	@RequestMapping(value = "getResourceGoodsToGoodsCode.json", name = "获取商品信息")
	@ResponseBody
	public RsResourceGoodsReDomain getResourceGoodsToGoodsCode(HttpServletRequest request, String goodsCode) {
		if (StringUtils.isBlank(goodsCode)) {
			logger.error(CODE + ".getResourceGoodsToGoodsCode", "param is null");
			return null;
		}
		return rsResourceGoodsService.getResourceGoodsByCodeStr(goodsCode, getTenantCode(request));
	}

	/**
	 * 校验产品周期
	 *
	 * @param request
	 * @param goodsSpec
	 * @param goodsOrigin 为0时按goodsShowno查询
	 * @return
	 */
	@RequestMapping(value = "checkResourceGoodsToGoodsSpec.json", name = "校验产品周期")
	@ResponseBody
	public SupQueryResult<RsResourceGoodsReDomain> checkResourceGoodsToGoodsSpec(HttpServletRequest request, String goodsSpec, String goodsOrigin) {
		if (StringUtils.isBlank(goodsSpec) || StringUtils.isBlank(goodsOrigin)) {
			logger.error(CODE + ".checkResourceGoodsToGoodsSpec", "param is null");
			return null;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", getTenantCode(request));
		map.put("goodsOrigin", goodsOrigin);
		map.put("goodsSpec", goodsSpec);
		if ("0".equals(goodsOrigin)) {
			map.remove("goodsSpec");
			map.put("goodsShowno", goodsSpec);
		}
		return rsResourceGoodsService.queryResourceGoodsPage(map);
	}

    /**
     * 批量修改库存跟价格（上架--平台）
     *
     * @param request
     * @param editSkuDomains json 串格式的 EditSkuDomain 列表
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateSkuBatchEditPass.json", name = "批量修改库存跟价格（上架--平台")
    @ResponseBody
    public HtmlJsonReBean updateSkuBatchEditPass(HttpServletRequest request, String editSkuDomains) {
        if (StringUtils.isBlank(editSkuDomains)) {
            logger.error(CODE + ".updateSkuBatchEditPass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        List<EditSkuDomain> goodResultList = JsonUtil.buildNormalBinder()
                .getJsonToList(editSkuDomains, EditSkuDomain.class);
        if (ListUtil.isEmpty(goodResultList)) {
            logger.error(CODE + ".updateSkuBatchEditPass", "goodResultList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        for (EditSkuDomain sku : goodResultList) {
            HtmlJsonReBean htmlJsonReBean = updateSkuEdits(request, sku);
            if (null == htmlJsonReBean || "error".equals(htmlJsonReBean.getSysRecode())) {
                logger.error(CODE + ".updateSkuBatchEditPass", "htmlJsonReBean is null," + sku.getSkuCode());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改商品失败");
            }
        }
        return new HtmlJsonReBean();
    }

    /**
     * 获取商品信息--平台(新)
     *
     * @param goodsId
     * @return RsResourceGoodsReDomain
     */
    @RequestMapping(value = "getResourceGoodsPassNew.json", name = "获取商品信息--平台(新)")
    @ResponseBody
    public RsResourceGoodsReDomain getResourceGoodsPaltNew(String goodsId) {
        return fetchResGoodsNew(goodsId);
    }

    // Loads the goods with its related goods and fills in the comma-joined code paths
    // of its class tree and its shop goods class, walking up to the root ("-1").
    private RsResourceGoodsReDomain fetchResGoodsNew(String goodsId) {
        if (StringUtils.isBlank(goodsId)) {
            logger.error(CODE + ".getResGoodsFromGysEdit", "param is null");
            return null;
        }
        RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsService
                .getResourceGoods(Integer.valueOf(goodsId));
        if (null != rsResourceGoodsReDomain) {
            if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsRelDomainList())) {
                Map<String, Object> map = new HashMap<>();
                map.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
                List<RsGoodsRelDomain> relDomainList = new ArrayList<>();
                for (RsGoodsRelDomain rsGoodsRelDomain : rsResourceGoodsReDomain.getRsGoodsRelDomainList()) {
                    map.put("goodsCode", rsGoodsRelDomain.getGoodsRelGcode());
                    RsResourceGoodsReDomain relGoods = rsResourceGoodsService.getResourceGoodsByCode(map);
                    rsGoodsRelDomain.setRsResourceGoods(relGoods);
                    relDomainList.add(rsGoodsRelDomain);
                }
                rsResourceGoodsReDomain.setRsGoodsRelDomainList(relDomainList);
            }
            if (null != rsResourceGoodsReDomain.getClasstreeCode()
                    && !"".equals(rsResourceGoodsReDomain.getClasstreeCode())) {
                String classtreeCode = rsResourceGoodsReDomain.getClasstreeCode();
                RsClasstreeReDomain classtree;
                Map<String, Object> classMap = new HashMap<>();
                classMap.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
                if (StringUtils.isNotBlank(rsResourceGoodsReDomain.getChannelCode())) {
                    classMap.put("channelCode", rsResourceGoodsReDomain.getChannelCode());
                }
                classMap.put("memberCode", rsResourceGoodsReDomain.getMemberCode());
                StringBuilder classtreeFullName = new StringBuilder();
                while (!"-1".equals(classtreeCode)) {
                    classMap.put("classtreeCode", classtreeCode);
                    classtree = rsClasstreeService.getClasstreeByCode(classMap);
                    if (null == classtree) {
                        classMap.remove("channelCode");
                        SupQueryResult<RsClasstreeReDomain> queryResult = rsClasstreeService
                                .queryClasstreePage(classMap);
                        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
                            return null;
                        }
                        classtree = queryResult.getList().get(0);
                        if (null == classtree) {
                            return null;
                        }
                    }
                    classtreeFullName.insert(0, "," + classtree.getClasstreeCode());
                    classtreeCode = classtree.getClasstreeParentcode();
                    if (StringUtils.isBlank(classtreeCode)) {
                        classtreeCode = "-1";
                    }
                }
                String fullName = classtreeFullName.toString();
                rsResourceGoodsReDomain.setClasstreeFullName(fullName.substring(1));
            }
            if (StringUtils.isBlank(rsResourceGoodsReDomain.getMschannelCode())) {
                String goodsClassCode = rsResourceGoodsReDomain.getClasstreeShopcode();
                RsGoodsClassReDomain rsGoodsClassReDomain;
                Map<String, Object> classMap = new HashMap<>();
                classMap.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
                if (StringUtils.isNotBlank(rsResourceGoodsReDomain.getChannelCode())) {
                    classMap.put("channelCode", rsResourceGoodsReDomain.getChannelCode());
                }
                classMap.put("memberCode", rsResourceGoodsReDomain.getMemberCode());
                StringBuilder classtreeFullName = new StringBuilder();
                while (!"-1".equals(goodsClassCode)) {
                    classMap.put("goodsClassCode", goodsClassCode);
                    rsGoodsClassReDomain = rsGoodsClassService.getGoodsClassByCode(classMap);
                    if (null == rsGoodsClassReDomain) {
                        classMap.remove("channelCode");
                        SupQueryResult<RsGoodsClassReDomain> queryResult = rsGoodsClassService
                                .queryGoodsClassPage(classMap);
                        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
                            return null;
                        }
                        RsGoodsClassReDomain rsGoodsClass = queryResult.getList().get(0);
                        if (null == rsGoodsClass) {
                            return null;
                        }
                        classtreeFullName.insert(0, "," + rsGoodsClass.getGoodsClassCode());
                        goodsClassCode = rsGoodsClass.getGoodsClassParentcode();
                        return null;
                    }
                    classtreeFullName.insert(0, "," + rsGoodsClassReDomain.getGoodsClassCode());
                    goodsClassCode = rsGoodsClassReDomain.getGoodsClassParentcode();
                }
                String fullName = classtreeFullName.toString();
                rsResourceGoodsReDomain.setMschannelCode(fullName.substring(1));
            }
        }
        return rsResourceGoodsReDomain;
    }


    /**
     * Imports a batch of goods rows given as a JSON list. Nothing is saved unless every row passes validation.
     *
     * @param request
     * @param paramStr JSON list of goods rows
     * @return the save result, or the collected error messages
     */
    @RequestMapping(value = "importResourceGoodsBatchNewLast.json", name = "批量导入商品(新新新)")
    @ResponseBody
    public HtmlJsonReBean importResourceGoodsBatchNewLast(HttpServletRequest request, String paramStr) {

        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".importResourceGoodsBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }

        //当前登录用户信息
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".importResourceGoodsBatch", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }

        //当前租户
        String tenantCode = getTenantCode(request);

        List<RsResourceGoodsDomain> rsResourceGoodsDomains = JsonUtil.buildNonDefaultBinder().getJsonToList(paramStr, RsResourceGoodsDomain.class);
        StringBuilder error = new StringBuilder();
        List<String> errorClasstreeName = new ArrayList<>();
        List<String> errorBrandName = new ArrayList<>();
        List<String> errorFgreightName = new ArrayList<>();
        List<String> errorSkuNo = new ArrayList<>();
        List<String> errorSpec = new ArrayList<>();
        List<String> errorMember = new ArrayList<>();
        List<String> errorWh = new ArrayList<>();
        List<String> errorTag = new ArrayList<>();
        Map<String, String> memberCname = new HashMap<>();
        Map<String, String> goodsAndSkuNo = new HashMap<>();
        Map<String, String> goodsMap = new HashMap<>();

        //插入商品的list
        List<RsResourceGoodsDomain> inserResourceGoodsList = new ArrayList<>();

        logger.error("rsResourceGoodsDomains============",rsResourceGoodsDomains);
        logger.error("rsResourceGoodsDomains============",rsResourceGoodsDomains.toString());

        for (RsResourceGoodsDomain rsResourceGoodsDomain : rsResourceGoodsDomains) {
            logger.error("rsResourceGoodsDomain============",rsResourceGoodsDomain.toString());
            //做校验
            boolean flag = true;
            String goodsNo = rsResourceGoodsDomain.getGoodsNo();

            //校验供应商是否为空
            if (StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode())) {
                rsResourceGoodsDomain.setMemberCcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
            }
            rsResourceGoodsDomain.setMemberCode(rsResourceGoodsDomain.getMemberCcode());
            rsResourceGoodsDomain.setMemberName(rsResourceGoodsDomain.getMemberCname());



            //校验 goodsNo 是否存在
            if (StringUtils.isBlank(goodsNo)){
                HtmlJsonReBean goodsNo1 = rsResourceGoodsService.getGoodsNo();
                goodsNo = (String)goodsNo1.getDataObj();
                rsResourceGoodsDomain.setGoodsNo(goodsNo);
            }else {
                HtmlJsonReBean htmlJsonReBean = checkGoodsNoMain(rsResourceGoodsDomain.getMemberCcode(), goodsNo,null);
                if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()){
                    return htmlJsonReBean;
                }
            }

            String classtreeName = rsResourceGoodsDomain.getClasstreeName();
            String brandName = rsResourceGoodsDomain.getBrandName();
            String freightTemName = rsResourceGoodsDomain.getFreightTemName();
            String spec = rsResourceGoodsDomain.getGoodsSpec();
            BigDecimal nPrice = rsResourceGoodsDomain.getPricesetNprice() == null ? BigDecimal.ZERO : rsResourceGoodsDomain.getPricesetNprice();
            BigDecimal basePrice = rsResourceGoodsDomain.getPricesetBaseprice() == null ? BigDecimal.ZERO : rsResourceGoodsDomain.getPricesetBaseprice();
            BigDecimal makePrice = rsResourceGoodsDomain.getPricesetMakeprice() == null ? BigDecimal.ZERO : rsResourceGoodsDomain.getPricesetMakeprice();
            String skuNo = rsResourceGoodsDomain.getSkuNo();
            String memeberCname = rsResourceGoodsDomain.getMemberCname();
            String warehouseName = rsResourceGoodsDomain.getWarehouseName();
            rsResourceGoodsDomain.getGoodsProperty();
            String rtagName = rsResourceGoodsDomain.getGoodsMaterial();

            if (StringUtils.isBlank(memeberCname)) {
                memeberCname = userSession.getMerberCompname();
            }
            //设置入库价格的初始值
            rsResourceGoodsDomain.setPricesetNprice(nPrice);
            rsResourceGoodsDomain.setPricesetBaseprice(basePrice);
            rsResourceGoodsDomain.setPricesetMakeprice(makePrice);

            if (StringUtils.isBlank(classtreeName)
                    || StringUtils.isBlank(memeberCname)
                    || null == rsResourceGoodsDomain.getPricesetNprice()
                    || null == rsResourceGoodsDomain.getPricesetBaseprice()
                    || null == rsResourceGoodsDomain.getPricesetMakeprice()) {
                //错误记录
                logger.error(CODE + ".importResourceGoodsBatch.空值：", classtreeName + "=:=" + memberCname + "=:=" + rsResourceGoodsDomain.getPricesetNprice() + "=:=" + rsResourceGoodsDomain.getPricesetBaseprice() + "=:=" + rsResourceGoodsDomain.getPricesetMakeprice());

                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "存在空值！ 请仔细检查");
            }

            //商品租户和当前用户租户一致
            rsResourceGoodsDomain.setTenantCode(tenantCode);

            //商品默认状态 0
            rsResourceGoodsDomain.setDataOpbillstate(0);

            //商品来源
            if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsOrigin())){
                rsResourceGoodsDomain.setGoodsOrigin("19");
            }

//            商品类型
//            1 校验商品类型
            rsResourceGoodsDomain.setGoodsType("00");
            if (!goodsMap.containsKey(rsResourceGoodsDomain.getPntreeCode())){

                Map<String, Object> mapP = new HashMap<>();
                mapP.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());

                //当前登录用户租户
                mapP.put("tenantCode", getTenantCode(request));

                //1 根据 分类类型 code 获取 分类树对象
                RsPntreeReDomain rsPntreeReDomain = rsPntreeService.getPntreeByCode(mapP);

                if (null != rsPntreeReDomain&&StringUtils.isNotBlank(rsPntreeReDomain.getPntreeType())){
                    //获取商品类型
                    rsResourceGoodsDomain.setGoodsType(rsPntreeReDomain.getPntreeType());

                    goodsMap.put(rsResourceGoodsDomain.getPntreeCode(),rsPntreeReDomain.getPntreeType());
                }
            }else{
                rsResourceGoodsDomain.setGoodsType(goodsMap.get(rsResourceGoodsDomain.getPntreeCode()));
            }


            //1 供应商校验
            //1 校验缓存
            if (memberCname.containsKey(memeberCname)) {
                rsResourceGoodsDomain.setMemberCcode(memberCname.get(memeberCname));
            } else {
                //1 不在缓存里则查询数据库
                List<UmUserinfoReDomainBean> umUserinfoReDomainBeans = userService.queryUserinfoList(getQueryMapParam("userinfoCompname,tenantCode", memeberCname, tenantCode));
                if (null != umUserinfoReDomainBeans && !ListUtil.isEmpty(umUserinfoReDomainBeans)) {
                    String memberCcode = umUserinfoReDomainBeans.get(0).getUserinfoCode();
                    //供应商Code
                    rsResourceGoodsDomain.setMemberCcode(memberCcode);

                    memberCname.put(memeberCname, memberCcode);
                } else {
                    //1 供应商为空 返回错误信息
                    if (!errorMember.contains(memeberCname)) {
                        error.append("供应商： 【" + memeberCname + "】 不存在；\n");
                        errorMember.add(memeberCname);
                        flag = false;
                    }
                }
            }

            String pntreeCode = null;
            //2 分类校验
            if (StringUtils.isNotBlank(classtreeName)) {
                String lastName = classtreeName.substring(classtreeName.lastIndexOf("/")+1);
                RsClasstreeReDomain rsClasstreeReDomain = rsClasstreeService.checkClasstreeName(lastName, tenantCode);
                if (null == rsClasstreeReDomain) {
                    if (!errorClasstreeName.contains(classtreeName)) {
                        error.append("分类： 【" + classtreeName + "】 未维护；\n");
                        errorClasstreeName.add(classtreeName);
                        flag = false;
                    }
                } else {
                    rsResourceGoodsDomain.setClasstreeName(lastName);

                    if (StringUtils.isNotBlank(rsClasstreeReDomain.getPntreeCode())){
                        Map<String, Object> mapP = getQueryMapParam("pntreeCode,tenantCode", rsClasstreeReDomain.getPntreeCode(), tenantCode);
                        //2 分类校验 3）根据 分类维度Code 查询 分类类型
                        RsPntreeReDomain rsPntreeReDomain = rsPntreeService.getPntreeByCode(mapP);
                        if (null != rsPntreeReDomain) {
                            pntreeCode = rsPntreeReDomain.getPntreeCode();
                            rsResourceGoodsDomain.setPntreeCode(rsPntreeReDomain.getPntreeCode());
                            rsResourceGoodsDomain.setPntreeName(rsPntreeReDomain.getPntreeName());
                            rsResourceGoodsDomain.setClasstreeCode(rsClasstreeReDomain.getClasstreeCode());
                        } else {
                            logger.error(CODE + ".importResourceGoodsBatch", "pntreeCode 未在表中找到对应数据！！！！");
                            error.append(" 分类： 【" + classtreeName + "】 中，末级分类类型关联异常！；\n");
                            flag = false;
                        }
                    }else {
                        error.append(" 分类： 【" + classtreeName + "】 中，末级分类未关联类型；\n");
                        flag = false;
                    }
                }
            }


            //3 品牌校验
            if (StringUtils.isNotBlank(brandName)) {
                RsBrandReDomain rsBrandReDomain = rsBrandService.getBrandByName(brandName, tenantCode);
                logger.error("rsBrandReDomain-----------------------",String.valueOf(rsBrandReDomain));
                if (null == rsBrandReDomain) {
                    if (!errorBrandName.contains(brandName)) {
                        error.append(" 品牌： 【" + brandName + "】 不存在；\n");
                        errorBrandName.add(brandName);
                        flag = false;
                    }
                }else {
                    rsResourceGoodsDomain.setBrandCode(rsBrandReDomain.getBrandCode());
                }
            }

            //4 物流校验
            if (StringUtils.isNotBlank(freightTemName)){
                SupQueryResult<WlFreightExpReDomain> wlFreightExpReDomainSupQueryResult = wlFreightTemService.queryFreightExpPage(getQueryMapParam("freightExpName,tenantCode", freightTemName,tenantCode));
                if (null == wlFreightExpReDomainSupQueryResult ||
                        ListUtil.isEmpty(wlFreightExpReDomainSupQueryResult.getList())) {
                    if (!errorFgreightName.contains(freightTemName)) {
                        error.append(" 物流模板： 【" + freightTemName + "】 不存在；\n");
                        errorFgreightName.add(freightTemName);
                        flag = false;
                    }
                }else {
                    rsResourceGoodsDomain.setFreightTemCode(wlFreightExpReDomainSupQueryResult.getList().get(0).getFreightExpCode());
                }
            }

            //5 SKUNO 校验
            if (StringUtils.isNotBlank(goodsNo)) {
                if (goodsAndSkuNo.containsKey(goodsNo)) {
                    String value = goodsAndSkuNo.get(goodsNo);
                    if (value.contains(skuNo)) {
                        error.append(" 货品编号： 【" + skuNo + "】 重复；\n");
                        errorSkuNo.add(skuNo);
                        flag = false;
                    } else {
                        goodsAndSkuNo.put(goodsNo, value + "," + skuNo);
                    }
                } else {
                    goodsAndSkuNo.put(goodsNo, skuNo);
                }
            }


            //5 货品编号校验
            if (StringUtils.isNotBlank(skuNo)) {
                //1 根据货号 查询 商品对象
                SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsService.queryResourceGoodsPage(getQueryMapParam("goodsNo,tenantCode", goodsNo, tenantCode));
                if (null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())) {

                    String goodsCode = supQueryResult.getList().get(0).getGoodsCode();
                    //2 根据商品code 和 sku编号 查询 货品是否存在
                    SupQueryResult<RsSkuReDomain> rsSkuList = rsSkuService.querySkuPage(getQueryMapParam("goodsCode,skuNo,tenantCode", goodsCode, skuNo, tenantCode));
                    if (null != rsSkuList && ListUtil.isNotEmpty(rsSkuList.getList()) && !errorSkuNo.contains(skuNo)) {
                        error.append(" 货品编号： 【" + skuNo + "】 已存在；\n");
                        errorSkuNo.add(skuNo);
                        flag = false;
                    }
                }
            }


            //6 规格名称校验
            List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
            if (StringUtils.isNotBlank(spec) && StringUtils.isNotBlank(pntreeCode)) {

                String[] str = spec.split("/");
                for (int i = 0; i < str.length; i++) {
                    RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
                    RsSpecOptionReDomain rsSpecOptionReDomain = rsSpecService.checkSpecName(pntreeCode, str[i], tenantCode);
                    if (null != rsSpecOptionReDomain) {

                        rsSpecValueDomain.setSpecGroupCode(rsSpecOptionReDomain.getSpecGroupCode());
                        rsSpecValueDomain.setSpecCode(rsSpecOptionReDomain.getSpecCode());
                        rsSpecValueDomain.setTenantCode(tenantCode);
                        rsSpecValueDomain.setSpecValueValue(rsSpecOptionReDomain.getSpecOptionName());
                        rsSpecValueDomainList.add(rsSpecValueDomain);
                    }else {
                        if (!errorSpec.contains(str[i])) {
                            error.append(" 规格： 【" + str[i] + "】 不存在；\n");
                            errorSpec.add(str[i]);
                            flag = false;
                        }
                    }
                }
            }
            rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);


            // 7 仓库信息校验
            if (StringUtils.isNotBlank(warehouseName)) {
                SupQueryResult<WhWarehouseReDomain> whWarehouseReDomainSupQueryResult = whWarehouseService.queryWarehousePage(getQueryMapParam("warehouseName,tenantCode,memberCode", warehouseName, tenantCode, userSession.getUserPcode()));
                if (ListUtil.isEmpty(whWarehouseReDomainSupQueryResult.getList())) {
                    if (!errorWh.contains(warehouseName)) {
                        error.append(" 仓库： 【" + warehouseName + "】 不存在；\n");
                        errorWh.add(warehouseName);
                        flag = false;
                    }
                }else {
                    WhWarehouseReDomain whWarehouseReDomain = whWarehouseReDomainSupQueryResult.getList().get(0);
                    rsResourceGoodsDomain.setWarehouseCode(whWarehouseReDomain.getWarehouseCode());
                }
            }

            //9 商品标签校验
            if (StringUtils.isNotBlank(rtagName)) {
                //去重
                String[] rtagNames = rtagName.trim().split("/");
                HashSet<String> rtagNameSet = new HashSet<>();
                for (int i = 0; i < rtagNames.length; i++) {
                    rtagNameSet.add(rtagNames[i]);
                }

                for (String name : rtagNameSet) {
                //根据商品标签名称和tenantcpde查询rtagcode 查询商品标签是否存在
                    SupQueryResult<RsRtagReDomain> supQueryResult = rsRtagService.queryRtagPage(getQueryMapParam("rtagName,tenantCode", name, getTenantCode(request)));
                    if (null == supQueryResult || null == supQueryResult.getRows() || supQueryResult.getRows().isEmpty()) {
                            if (!errorTag.contains(name)) {
                                error.append(" 标签： 【" + rtagName+"的"+name + "】 不存在；\n");
                                errorTag.add(name);
                                flag = false;
                            }
                    }
                }
            }


            if (flag) {
                //插入商品表
                inserResourceGoodsList.add(rsResourceGoodsDomain);
            }
        }

        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();

        if (rsResourceGoodsDomains.size() == inserResourceGoodsList.size()) {

            for (RsResourceGoodsDomain rsResourceGoodsDomain : inserResourceGoodsList) {
                RsSkuDomain rsSkuDomain = new RsSkuDomain();
                rsSkuDomain.setSkuName(rsResourceGoodsDomain.getGoodsName());
                rsSkuDomain.setSkuNo(rsResourceGoodsDomain.getSkuNo());
                rsSkuDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
                rsSkuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
                rsSkuDomain.setPricesetBaseprice(rsResourceGoodsDomain.getPricesetBaseprice());
                rsSkuDomain.setPricesetMakeprice(rsResourceGoodsDomain.getPricesetMakeprice());
                rsSkuDomain.setGoodsNum(rsResourceGoodsDomain.getGoodsNum());
                rsSkuDomain.setGoodsWeight(rsResourceGoodsDomain.getGoodsSupplyweight());
                rsSkuDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
                rsSkuDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
                rsSkuDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCcode());
                rsSkuDomain.setMemberCname(rsResourceGoodsDomain.getMemberCname());
                rsSkuDomain.setTenantCode(tenantCode);
                rsSkuDomain.setGoodsSupplyweight(rsResourceGoodsDomain.getGoodsSupplyweight());
                rsSkuDomain.setGoodsOneweight(rsResourceGoodsDomain.getGoodsSupplyweight());
                List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
                rsSkuDomainList.add(rsSkuDomain);
                rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
            }

                Collections.reverse(inserResourceGoodsList);

                logger.error("inserResourceGoodsList=============",inserResourceGoodsList);
                logger.error("inserResourceGoodsList=============",inserResourceGoodsList.toString());
                //批量保存
                 htmlJsonReBean = rsResourceGoodsService.sendSaveResourceGoodsBatch(inserResourceGoodsList);

            //批量保存标签
            for (RsResourceGoodsDomain rsResourceGoodsDomain : inserResourceGoodsList) {
                List<RsGoodsRtagDomain> rsGoodsRtagDomains = new ArrayList<RsGoodsRtagDomain>();
                String rtagName = rsResourceGoodsDomain.getGoodsMaterial();

                if (StringUtils.isNotBlank(rtagName)) {
                    //去重
                    String[] rtagNames = rtagName.trim().split("/");
                    HashSet<String> rtagNameSet = new HashSet<>();
                    for (int i = 0; i < rtagNames.length; i++) {
                        rtagNameSet.add(rtagNames[i]);
                    }

                    for (String name : rtagNameSet) {
                        //获取商品标签信息 rtagCode,rtagName,rtagFont,rtagBack
                        SupQueryResult<RsRtagReDomain> supQueryResult = rsRtagService.queryRtagPage(getQueryMapParam("rtagName,tenantCode", name, getTenantCode(request)));
                        if (null != supQueryResult && null != supQueryResult.getRows() && !supQueryResult.getRows().isEmpty()) {
                            RsRtagReDomain rsRtagReDomain = supQueryResult.getRows().get(0);
                            RsGoodsRtagDomain rsGoodsRtagDomain = new RsGoodsRtagDomain();
                            //获取标签名称，code，背景色，字体
                            rsGoodsRtagDomain.setRtagCode(rsRtagReDomain.getRtagCode());
                            rsGoodsRtagDomain.setRtagName(rsRtagReDomain.getRtagName());
                            rsGoodsRtagDomain.setRtagFont(rsRtagReDomain.getRtagFont());
                            rsGoodsRtagDomain.setRtagBack(rsRtagReDomain.getRtagBack());

                            //获取goodscode
                            SupQueryResult<RsResourceGoodsReDomain> supQueryResultGoods = rsResourceGoodsService.queryResourceGoodsPage(getQueryMapParam("goodsNo,tenantCode",rsResourceGoodsDomain.getGoodsNo(),tenantCode));
                            rsGoodsRtagDomain.setGoodsCode(supQueryResultGoods.getList().get(0).getGoodsCode());
                            logger.error("商品code------------------------------------------------"+supQueryResultGoods.getList().get(0).getGoodsCode());
                            rsGoodsRtagDomain.setGoodsName(rsResourceGoodsDomain.getGoodsName());
                            rsGoodsRtagDomain.setTenantCode(getTenantCode(request));
                            rsGoodsRtagDomain.setMemberCode(userSession.getUserPcode());
                            rsGoodsRtagDomain.setMemberName(userSession.getMerberCompname());
                            rsGoodsRtagDomains.add(rsGoodsRtagDomain);
                        }

                    }
                    logger.error("标签类呀---------------------------------------------"+rsGoodsRtagDomains.toString());
                    logger.error("标签类呀---------------------------------------------"+rsGoodsRtagDomains);
                    rsGoodsRtagService.saveGoodsRtagBatch(rsGoodsRtagDomains);
                    logger.error("标签商品新增成功===============================================================");

                }
            }

                return htmlJsonReBean ;

        }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, error.toString());
    }


    
    
    @RequestMapping(value = "importResourceGoodsBatchNewXiaoShop.json", name = "批量导入商品(张三)")
    @ResponseBody
    public HtmlJsonReBean importResourceGoodsBatchNewXiaoShop(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".importResourceGoodsBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 客户信息
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".importResourceGoodsBatch", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);

        // 1 校验数据
        List<RsResourceGoodsDomain> rsResourceGoodsDomains = JsonUtil.buildNonDefaultBinder().getJsonToList(paramStr, RsResourceGoodsDomain.class);

        StringBuilder error = new StringBuilder();
        List<String> errorClasstreeName = new ArrayList<>();
        List<String> errorFgreightName = new ArrayList<>();
        List<String> errorUnit = new ArrayList<>();
        List<String> errorPartsnameWeightunit = new ArrayList<>();
        Map<String, String> goodsMap = new HashMap<>();
        List<RsResourceGoodsDomain> inserResourceGoodsList = new ArrayList<>();
        logger.error("rsResourceGoodsDomains============", JsonUtil.buildNonDefaultBinder().toJson(rsResourceGoodsDomains));
        HtmlJsonReBean htmlJsonReBean;
        for (RsResourceGoodsDomain rsResourceGoodsDomain : rsResourceGoodsDomains) {
            logger.error("rsResourceGoodsDomain============", JsonUtil.buildNonDefaultBinder().toJson(rsResourceGoodsDomain));
            boolean flag = true;
            String goodsNo = rsResourceGoodsDomain.getGoodsNo();
            if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsNo())) {
                rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
            }
            rsResourceGoodsDomain.setMemberCode(rsResourceGoodsDomain.getMemberBcode());
            rsResourceGoodsDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
            if (StringUtils.isBlank(goodsNo)) {
                HtmlJsonReBean goodsNo1 = rsResourceGoodsService.getGoodsNo();
                goodsNo = (String) goodsNo1.getDataObj();
                rsResourceGoodsDomain.setGoodsNo(goodsNo);
            } else {
                htmlJsonReBean = checkGoodsNoMain(rsResourceGoodsDomain.getMemberCcode(), goodsNo, null);
                if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {

                } else {
                    return htmlJsonReBean;
                }
            }
            String classtreeName = rsResourceGoodsDomain.getClasstreeName();
            String classtreeName1 = rsResourceGoodsDomain.getClasstreeShopname();
            String unit = rsResourceGoodsDomain.getPartsnameNumunit();
            String goodsName = rsResourceGoodsDomain.getGoodsName();
            BigDecimal goodsMinnum = rsResourceGoodsDomain.getGoodsMinnum();
            String partsnameweightunit = rsResourceGoodsDomain.getPartsnameWeightunit();
            String freightTemCode = rsResourceGoodsDomain.getFreightTemCode();
            BigDecimal bigD_nprice = rsResourceGoodsDomain.getPricesetNprice() == null ? BigDecimal.ZERO : rsResourceGoodsDomain.getPricesetNprice();
            String dataPic = rsResourceGoodsDomain.getDataPic();
            String goodsRemark = rsResourceGoodsDomain.getGoodsRemark();
            String goodsWebremark = rsResourceGoodsDomain.getGoodsWebremark();
            BigDecimal goodsNum = rsResourceGoodsDomain.getGoodsNum();
            rsResourceGoodsDomain.setClasstreeName(classtreeName);
            rsResourceGoodsDomain.setPricesetNprice(bigD_nprice);
            rsResourceGoodsDomain.setTenantCode(tenantCode);
            rsResourceGoodsDomain.setFreightTemCode(freightTemCode);
            rsResourceGoodsDomain.setDataPic(dataPic);
            rsResourceGoodsDomain.setPartsnameWeightunit(partsnameweightunit);
            rsResourceGoodsDomain.setGoodsRemark(goodsRemark);
            rsResourceGoodsDomain.setClasstreeShopname(classtreeName1);
            rsResourceGoodsDomain.setGoodsNum(new BigDecimal(10));
            rsResourceGoodsDomain.setGoodsWebremark(goodsWebremark);
            rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
            rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
            rsResourceGoodsDomain.setGoodsType("00");
            if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsName())) {
                rsResourceGoodsDomain.setGoodsName(goodsName);
            }
            if (StringUtils.isBlank(classtreeName) || null == rsResourceGoodsDomain.getPricesetNprice() || null == rsResourceGoodsDomain.getPartsnameNumunit() || null == rsResourceGoodsDomain.getFreightTemCode() || null == rsResourceGoodsDomain.getGoodsName() || null == rsResourceGoodsDomain.getGoodsMinnum()) {
                // 空值校验
                logger.error(CODE + ".importResourceGoodsBatch.空值：", "=:=" + rsResourceGoodsDomain.getPricesetNprice());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "存在空值！ 请仔细检查");
            }
            rsResourceGoodsDomain.setPartsnameNumunit(unit);
            rsResourceGoodsDomain.setGoodsMinnum(goodsMinnum);
            rsResourceGoodsDomain.setTenantCode(tenantCode);
            if (!goodsMap.containsKey(rsResourceGoodsDomain.getPntreeCode())) {
                // 未缓存的商品类型 查询后缓存复用
                Map<String, Object> mapP = new HashMap<>();
                mapP.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
                mapP.put("tenantCode", getTenantCode(request));
                RsPntreeReDomain rsPntreeReDomain = rsPntreeService.getPntreeByCode(mapP);
                if (null != rsPntreeReDomain && StringUtils.isNotBlank(rsPntreeReDomain.getPntreeType())) {
                    rsResourceGoodsDomain.setGoodsType(rsPntreeReDomain.getPntreeType());
                    goodsMap.put(rsResourceGoodsDomain.getPntreeCode(), rsPntreeReDomain.getPntreeType());
                }
            } else {
                rsResourceGoodsDomain.setGoodsType(goodsMap.get(rsResourceGoodsDomain.getPntreeCode()));
            }

            // 验证分类名称 未维护报错
            String pntreeCode = null;
            if (StringUtils.isNotBlank(classtreeName)) {
                // 取分类路径的末级名称
                String lastName = classtreeName.substring(classtreeName.lastIndexOf("/") + 1);
                RsClasstreeReDomain rsClasstreeReDomain = rsClasstreeService.checkClasstreeName(lastName, tenantCode);
                if (null == rsClasstreeReDomain) {
                    if (!errorClasstreeName.contains(classtreeName)) {
                        error.append("分类： " + "【" + classtreeName + "】 未维护；\n");
                        errorClasstreeName.add(classtreeName);
                        flag = false;
                    }
                } else {
                    rsResourceGoodsDomain.setClasstreeName(lastName);
                    if (StringUtils.isNotBlank(rsClasstreeReDomain.getPntreeCode())) {
                        RsPntreeReDomain rsPntreeReDomain = rsPntreeService.getPntreeByCode(getQueryMapParam("pntreeCode,tenantCode", rsClasstreeReDomain.getPntreeCode(), tenantCode));
                        if (null != rsPntreeReDomain) {
                            pntreeCode = rsPntreeReDomain.getPntreeCode();
                            rsResourceGoodsDomain.setPntreeCode(rsPntreeReDomain.getPntreeCode());
                            rsResourceGoodsDomain.setPntreeName(rsPntreeReDomain.getPntreeName());
                            rsResourceGoodsDomain.setClasstreeCode(rsClasstreeReDomain.getClasstreeCode());
                        } else {
                            logger.error(CODE + ".importResourceGoodsBatch", "pntreeCode 未在表中找到对应数据！！！！");
                            error.append(" 分类： " + "【" + classtreeName + "】 中，末级分类类型关联异常！；\n");
                            flag = false;
                        }
                    } else {
                        // 未关联Pntree
                        error.append(" 分类： " + "【" + classtreeName + "】 中，末级分类未关联类型；\n");
                        flag = false;
                    }
                }
            }

            // 验证freightTemCode是否存在，freightTemCode非必填
            if (StringUtils.isNotBlank(freightTemCode)) {
                SupQueryResult<WlFreightExpReDomain> wlFreightExpReDomainSupQueryResult = wlFreightTemService.queryFreightExpPage(getQueryMapParam("freightExpName,tenantCode", freightTemCode, tenantCode));
                if (null == wlFreightExpReDomainSupQueryResult || ListUtil.isEmpty(wlFreightExpReDomainSupQueryResult.getList())) {
                    // 物流模板不存在
                    if (!errorFgreightName.contains(freightTemCode)) {
                        error.append(" 物流模板： " + "【" + freightTemCode + "】 不存在；\n");
                        errorFgreightName.add(freightTemCode);
                        flag = false;
                    }
                } else {
                    // 物流模板存在,赋值code
                    WlFreightExpReDomain wlFreightExpReDomain = wlFreightExpReDomainSupQueryResult.getList().get(0);
                    rsResourceGoodsDomain.setFreightTemCode(wlFreightExpReDomain.getFreightExpCode());
                }
            }

            // unit验证
            if (StringUtils.isBlank(unit) && !errorUnit.contains(unit)) {
                error.append(" 单位： " + "【" + unit + "】 不存在；\n");
                errorUnit.add(unit);
                flag = false;
            }

            // goodsMinnum验证

            if (null != goodsMinnum && goodsMinnum.compareTo(new BigDecimal(0)) != 1) {
                error.append("起订量必须大于0");
                flag = false;
            }

            // partsnameWeightunit 重量单位验证
            if (StringUtils.isBlank(rsResourceGoodsDomain.getPartsnameWeightunit()) || "否".equals(rsResourceGoodsDomain.getPartsnameWeightunit())) {
                rsResourceGoodsDomain.setGoodsTopnum(new BigDecimal(0));
            } else if ("是".equals(rsResourceGoodsDomain.getPartsnameWeightunit())) {
                rsResourceGoodsDomain.setGoodsTopnum(new BigDecimal(1));
            }
            List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
            rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
            if (flag) {
                inserResourceGoodsList.add(rsResourceGoodsDomain);
            }
        }
        htmlJsonReBean = new HtmlJsonReBean();
        if (rsResourceGoodsDomains.size() == inserResourceGoodsList.size()) {
            for (RsResourceGoodsDomain rsResourceGoodsDomain : inserResourceGoodsList) {
                RsSkuDomain rsSkuDomain = new RsSkuDomain();
                rsSkuDomain.setClasstreeName(rsResourceGoodsDomain.getClasstreeName());
                rsSkuDomain.setPartsnameNumunit(rsResourceGoodsDomain.getPartsnameNumunit());
                rsSkuDomain.setGoodsName(rsResourceGoodsDomain.getGoodsName());
                rsSkuDomain.setGoodsMinnum(rsResourceGoodsDomain.getGoodsMinnum());
                rsSkuDomain.setGoodsTopnum(rsResourceGoodsDomain.getGoodsTopnum());
                rsSkuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
                rsSkuDomain.setPartsnameWeightunit(rsResourceGoodsDomain.getPartsnameWeightunit());
                rsSkuDomain.setDataPic(rsResourceGoodsDomain.getDataPicpath());
                rsSkuDomain.setFreightTemCode(rsResourceGoodsDomain.getFreightTemCode());
                rsSkuDomain.setSkuRemark(rsResourceGoodsDomain.getGoodsRemark());
                rsSkuDomain.setGoodsNum(new BigDecimal(10));
                rsSkuDomain.setSkuName(rsResourceGoodsDomain.getGoodsWebremark());
                rsSkuDomain.setTenantCode(tenantCode);
                rsSkuDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
                rsSkuDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
                rsSkuDomain.setClasstreeShopname(rsResourceGoodsDomain.getClasstreeShopname());
                List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
                rsSkuDomainList.add(rsSkuDomain);
                rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
            }
            // 批量保存商品及sku
            logger.error("inserResourceGoodsList=============", JsonUtil.buildNonDefaultBinder().toJson(inserResourceGoodsList));
            htmlJsonReBean = rsResourceGoodsService.sendSaveResourceGoodsBatch(inserResourceGoodsList);
        } else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, error.toString());
        }
        return htmlJsonReBean;
    }

    private RsResourceGoodsReDomain queryResourceGoodsByType(RsResourceGoodsDomain rsResourceGoodsDomain, String goodsType) {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
        map.put("goodsNo", rsResourceGoodsDomain.getGoodsNo());
        map.put("goodsType", goodsType);
        logger.error(CODE + ".saveShopClasstree =====查询商品=====", map);
        SupQueryResult<RsResourceGoodsReDomain> queryResult = rsResourceGoodsService.queryResourceGoodsPage(map);
        if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
            return queryResult.getList().get(0);
        } else {
            logger.error(CODE + ".saveShopClasstree =====查询商品.null=====", map);
        }
        return null;
    }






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

    @RequestMapping(value = "updateAuditResPassYzf.json", name = "商品上架(审核后)-Yzf")
    @ResponseBody
    public HtmlJsonReBean updateAuditResPassYzf(HttpServletRequest request, String goodsIdStr, String memberCcode) {
        /**
         * 校验必要参数
         */
        if ( !validateReqParameters(goodsIdStr, memberCcode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商户号、渠道号、租户号、商品id均不能为空");
        }
        logger.info(CODE + ".=====商品审批=====", "goodsIdStr:" + goodsIdStr);
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".userSession is null ", JsonUtil.buildNormalBinder().toJson(userSession));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        long start = System.currentTimeMillis();
        try {
            HtmlJsonReBean checkRepeat = this.checkRepeatClick(goodsIdStr);
            if( ! "success".equals(checkRepeat.getSysRecode())){
                return checkRepeat;
            }
            List<Integer> goodIdList = this.getGoodsIdList(goodsIdStr);
            for (Integer goodsId : goodIdList) {
                // 待审商品修改表
                RsResourceGoodsReDomain resourceGoodsReDomain = rsResourceGoodsService.getResourceGoods(goodsId);
                // 待审商品修改表记录--临时存储
                RsResourceGoodsReDomain resourceGoodsReDomainOld = new RsResourceGoodsReDomain();
                try {
                    BeanUtils.copyAllPropertys(resourceGoodsReDomainOld, resourceGoodsReDomain);
                } catch (Exception e) {
                    logger.error(CODE + ".updateAuditResPassYzf.ex2 =====商品审批.新建可售=====", e);
                    e.printStackTrace();
                }
                logger.error(CODE + ".updateAuditResPassYzf =====商品审批.原商品=====", JsonUtil.buildNormalBinder().toJson(resourceGoodsReDomain));
                // 可售表
                RsResourceGoodsReDomain resourceGoodsReDomainSale = this.queryResourceGoodsByType(resourceGoodsReDomain, "00");
                if (resourceGoodsReDomainSale == null) {
                    RsResourceGoodsDomain resourceGoodsDomainNew = new RsResourceGoodsDomain();
                    try {
                        BeanUtils.copyAllPropertys(resourceGoodsDomainNew, resourceGoodsReDomain);
                    } catch (Exception e) {
                        logger.error(CODE + ".updateAuditResPassYzf.ex =====商品审批.新建可售=====", e);
                        e.printStackTrace();
                    }
                    this.makePropertyUpdate(resourceGoodsDomainNew);
                    resourceGoodsDomainNew.setGoodsType("00");// 状态清除 可以上架
                    resourceGoodsDomainNew.setDataOpbillstate(ResourceConstants.DATA_OPBILLSTATE_0);
                    /** sku */
                    if (ListUtil.isNotEmpty(resourceGoodsDomainNew.getRsSkuDomainList())) {
                        for (RsSkuDomain rsSkuDomain : resourceGoodsDomainNew.getRsSkuDomainList()) {
                            rsSkuDomain.setGoodsType("00");// 状态清除
                            rsSkuDomain.setCountsLimitDate(new Date());
                            if (rsSkuDomain.getCountsLimit() != null && rsSkuDomain.getCountsLimit() == 0) {
                                rsSkuDomain.setCountsLimit(0);
                            }
                        }
                    }
                    resourceGoodsDomainNew.setMschannelName(userSession.getUserRelname());
                    if (StringUtils.isBlank(resourceGoodsDomainNew.getMschannelName())) {
                        resourceGoodsDomainNew.setMschannelName(userSession.getMerberCompname());
                    }
                    if (StringUtils.isBlank(resourceGoodsDomainNew.getMschannelName())) {
                        resourceGoodsDomainNew.setMschannelName(userSession.getUserinfoParentName());
                    }
                    if (StringUtils.isBlank(resourceGoodsDomainNew.getMschannelName())) {
                        logger.error(CODE + ".updateAuditResUnPassYzf", JsonUtil.buildNormalBinder().toJson(userSession));
                    }
                    /** 商品上架时间 **/
                    resourceGoodsDomainNew.setGoodsOdate(new Date());
                    logger.error(CODE + ".updateAuditResPassYzf =====商品审批.新建可售.new=====", JsonUtil.buildNormalBinder().toJson(resourceGoodsDomainNew));
                    rsResourceGoodsService.saveResourceGoodsByAudit(resourceGoodsDomainNew);
                } else {
                    List<Integer> skuIdList = new ArrayList<Integer>();
                    List<Integer> skuIdListDown = new ArrayList<Integer>();
                    // 重新查询--取最新的可售商品
                    resourceGoodsReDomainSale = rsResourceGoodsService.getResourceGoods(resourceGoodsReDomainSale.getGoodsId());
                    RsResourceGoodsReDomain resourceGoodsReDomainSaleOld = new RsResourceGoodsReDomain();
                    try {
                        BeanUtils.copyAllPropertysNotNull(resourceGoodsReDomainSaleOld, resourceGoodsReDomainSale);
                    } catch (Exception e) {
                        logger.error(CODE + ".updateAuditResPassYzf.ex1 =====商品审批.覆盖可售=====", e);
                        e.printStackTrace();
                    }
                    logger.error(CODE + ".updateAuditResPassYzf =====商品审批.覆盖可售.old=====", JsonUtil.buildNormalBinder().toJson(resourceGoodsReDomainSaleOld));
                    try {
                        this.makeGoodsNum1Update(resourceGoodsReDomain, resourceGoodsReDomainSaleOld);
                        this.makePropertyUpdate(resourceGoodsReDomain);
                        resourceGoodsReDomain.setDataState(null);// 不更新数据状态
                        resourceGoodsReDomain.setGoodsWebremark(null);// 不更新审核备注
                        resourceGoodsReDomain.setMschannelName(null);// 不更新所属渠道
                        /** 复制属性. */
                        BeanUtils.copyAllPropertysNotNull(resourceGoodsReDomainSale, resourceGoodsReDomain);
                        if (ResourceConstants.DATA_OPBILLSTATE_1.intValue() == resourceGoodsReDomainSaleOld.getDataOpbillstate().intValue()) {
                            resourceGoodsReDomainSale.setDataOpbillstate(ResourceConstants.DATA_OPBILLSTATE_1);
                        }
                        /** sku **/
                        if (ListUtil.isNotEmpty(resourceGoodsReDomainSale.getRsSkuDomainList())) {
                            for (RsSkuDomain rsSkuDomain : resourceGoodsReDomainSale.getRsSkuDomainList()) {
                                if (rsSkuDomain.getCountsLimit() != null && rsSkuDomain.getCountsLimit() == 0) {
                                    rsSkuDomain.setCountsLimit(0);
                                }
                            }
                        }
                        for (RsSkuDomain rsSkuDomain : resourceGoodsReDomainSale.getRsSkuDomainList()) {
                            for (RsSkuDomain rsSkuDomainOld : resourceGoodsReDomainSaleOld.getRsSkuDomainList()) {
                                if (rsSkuDomain.getSkuNo().equals(rsSkuDomainOld.getSkuNo())) {
                                    if (ResourceConstants.DATA_OPBILLSTATE_1.intValue() == rsSkuDomainOld.getDataOpbillstate().intValue()) {
                                        rsSkuDomain.setDataOpbillstate(ResourceConstants.DATA_OPBILLSTATE_1);// 禁用状态
                                        skuIdList.add(rsSkuDomainOld.getSkuId());
                                    } else {
                                        skuIdListDown.add(rsSkuDomainOld.getSkuId());
                                    }
                                    rsSkuDomain.setSkuCode(rsSkuDomainOld.getSkuCode());// 前台填写的sku号会被替换成旧的
                                    rsSkuDomain.setGoodsCode(rsSkuDomainOld.getGoodsCode()); // 前台填写的商品号会被替换成旧的
                                    Integer countsLimit = 0;
                                    Integer countsLimitOld = 0;
                                    if (rsSkuDomain.getCountsLimit() != null) {
                                        countsLimit = rsSkuDomain.getCountsLimit();
                                    }
                                    if (rsSkuDomainOld.getCountsLimit() != null) {
                                        countsLimitOld = rsSkuDomainOld.getCountsLimit();
                                    }
                                    if (countsLimit != countsLimitOld.intValue()) {
                                        rsSkuDomain.setCountsLimitDate(new Date());
                                    } else {
                                        rsSkuDomain.setCountsLimitDate(rsSkuDomainOld.getCountsLimitDate());
                                    }
                                    if (rsSkuDomainOld.getGoodsNum() == null) {
                                        rsSkuDomainOld.setGoodsNum(BigDecimal.ZERO);
                                    }
                                    if (rsSkuDomain.getGoodsNum() == null) {
                                        rsSkuDomain.setGoodsNum(BigDecimal.ZERO);
                                    }
                                    if (rsSkuDomain.getGoodsSupplynum() == null) {
                                        rsSkuDomain.setGoodsSupplynum(BigDecimal.ZERO) ;
                                    }
                                    if (rsSkuDomainOld.getGoodsSupplynum() == null) {
                                    	rsSkuDomainOld.setGoodsSupplynum(BigDecimal.ZERO);
                                    }
                                    // 新库存数量 = 新供货数量 + (原库存数量 - 原供货数量)
                                    BigDecimal goodsNumOld = rsSkuDomainOld.getGoodsNum() ;
                                    BigDecimal goodsSupplyNumOld = rsSkuDomainOld.getGoodsSupplynum() ;
                                    BigDecimal goodsNumNew = rsSkuDomain.getGoodsNum() ;
                                    BigDecimal goodsSupplyNumNew = rsSkuDomain.getGoodsSupplynum();
                                    BigDecimal goodsNumOrder = goodsNumOld.subtract(goodsSupplyNumOld) ;
                                    rsSkuDomain.setGoodsSupplynum(goodsSupplyNumNew);
                                    rsSkuDomain.setGoodsNum(goodsSupplyNumNew.add(goodsNumOrder));
                                    logger.error(CODE + ".updateAuditResPassYzf =====商品库存=====", "goodsNumOld:" + goodsNumOld +",goodsNumNew:" + goodsNumNew
                                            + "," + "goodsSupplyNumOld:" + goodsSupplyNumOld + ",goodsSupplyNumNew:" + goodsSupplyNumNew + "," +
                                            "goodsNumAdd:" + rsSkuDomainOld.getGoodsNumAdd());
                                }
                            }
                        }
                    } catch (Exception e) {
                        logger.error(CODE + ".updateAuditResPassYzf.ex =====商品审批.覆盖可售=====", e);
                        e.printStackTrace();
                    }
                    resourceGoodsReDomainSale.setMschannelName(userSession.getUserRelname());
                    if (StringUtils.isBlank(resourceGoodsReDomainSale.getMschannelName())) {
                        resourceGoodsReDomainSale.setMschannelName(userSession.getMerberCompname());
                    }
                    if (StringUtils.isBlank(resourceGoodsReDomainSale.getMschannelName())) {
                        resourceGoodsReDomainSale.setMschannelName(userSession.getUserinfoParentName());
                    }
                    if (StringUtils.isBlank(resourceGoodsReDomainSale.getMschannelName())) {
                        logger.error(CODE + ".updateAuditResUnPassYzf", JsonUtil.buildNormalBinder().toJson(userSession));
                    }
                    /** 商品上架时间 **/
                    resourceGoodsReDomainSale.setGoodsOdate(new Date());
                    // 禁用状态商品修改
                    if (ResourceConstants.DATA_OPBILLSTATE_1.intValue() == resourceGoodsReDomainSaleOld.getDataOpbillstate().intValue()) {
                        List<Integer> goodsIds = new ArrayList<Integer>();
                        goodsIds.add(resourceGoodsReDomainSaleOld.getGoodsId());
                        rsResourceGoodsService.sendUpdateSoldOutGoods(goodsIds); // 下架通知
                        resourceGoodsReDomainSale.setDataState(0);
                        resourceGoodsReDomainSale.setDataOpbillstate(0);
                        List<RsSkuDomain> rsSkuDomainList = resourceGoodsReDomainSale.getRsSkuDomainList();
                        if (ListUtil.isNotEmpty(rsSkuDomainList)) {
                            for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
                                rsSkuDomain.setDataOpbillstate(0);
                            }
                        }
                        rsResourceGoodsService.updateResourceGoods(resourceGoodsReDomainSale); // 解禁
                        rsResourceGoodsService.sendUpdateShelveGoods(goodsIds); // 上架通知
                    } else {
                        rsResourceGoodsService.updateResourceGoods(resourceGoodsReDomainSale); // 更新
                    }
                    logger.error(CODE + ".updateAuditResPassYzf =====商品审批.更新 {time}=====", System.currentTimeMillis() - start);
                    //sku上下架--
                    if (ListUtil.isNotEmpty(skuIdListDown)) {
                        goodsUpDowm(skuIdListDown);
                    }
                }
                // 删除待审修改商品表数据
                rsResourceGoodsService.deleteGoodsById(resourceGoodsReDomainOld.getGoodsId());
            }
        } catch (Exception e) {
            logger.error(CODE + ".updateAuditResPassYzf.ex =====商品审批=====", e);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "审批失败");
        }finally {
            deleteRepeatCache(goodsIdStr);
        }
        logger.error(CODE + ".updateAuditResPassYzf e=====商品审批 {time}=====", System.currentTimeMillis() - start);
        return new HtmlJsonReBean();
    }


    /**
     *  校验商品审核请求参数--商品id、memberCcode均不能为空
     *
     * @param goodsIdStr
     * @param memberCcode
     */
    private Boolean validateReqParameters(String goodsIdStr, String memberCcode) {
        if (StringUtils.isBlank(goodsIdStr) || StringUtils.isBlank(memberCcode)) {
            logger.error("商品审核请求参数--商户号、渠道号、租户号、商品id均不能为空！");
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * 按skuNo从原可售商品复制goodsNum1字段
     *
     * @param resourceGoodsReDomain
     * @param resourceGoodsReDomainSaleOld
     */
    private void makeGoodsNum1Update(RsResourceGoodsDomain resourceGoodsReDomain, RsResourceGoodsReDomain resourceGoodsReDomainSaleOld) {
        if (ListUtil.isEmpty(resourceGoodsReDomain.getRsSkuDomainList()) || Objects.isNull(resourceGoodsReDomainSaleOld) || ListUtil
            .isEmpty(resourceGoodsReDomainSaleOld.getRsSkuDomainList())) {
            return;
        }
        resourceGoodsReDomain.getRsSkuDomainList().stream().forEach(p -> {
            for (RsSkuDomain sku : resourceGoodsReDomainSaleOld.getRsSkuDomainList()) {
                if (p.getSkuNo().equals(sku.getSkuNo())) {
                    p.setGoodsNum1(sku.getGoodsNum1());
                    logger.info("===makeGoodsNum1Update:", sku.getGoodsNum1());
                }
            }
        });
    }

    // sku上下架--
    private void goodsUpDowm(final List<Integer> skuIdList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (ListUtil.isNotEmpty(skuIdList)) {
                        logger.error(CODE + ".goodsUpDowm =====sku 上下架=====", skuIdList);
                        for (Integer skuId : skuIdList) {
                            rsResourceGoodsService.sendUpdateSoldOutSku(skuId);
                        }
                    }
                } catch (Exception e) {
                    logger.error(".updateAuditCall", "商品上下架失败！", e);
                }
            }
        }).start();
    }

    /** 删除重复点击--缓存 */
    private void deleteRepeatCache(String businessStr) {
        if (StringUtils.isBlank(businessStr)) {
            return;
        }
        String key = "CHECK_REPEAT_CLICK" + businessStr;
        SupDisUtil.del(key);
    }

    /**
     * 重复点击--缓存锁
     * 
     * @param businessStr
     */
    private HtmlJsonReBean checkRepeatClick(String businessStr) {
        if (StringUtils.isBlank(businessStr)) {
            return new HtmlJsonReBean();
        }
        Integer expressTime = 10 * 60;
        String key = "CHECK_REPEAT_CLICK" + businessStr;
        String cacheValue = SupDisUtil.getRemot(key);
        if (StringUtils.isNotBlank(cacheValue)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "重复点击");
        }
        SupDisUtil.set(key, businessStr, expressTime);
        return new HtmlJsonReBean();
    }

    private void makePropertyUpdate(RsResourceGoodsDomain resourceGoodsReDomain) {
        resourceGoodsReDomain.setGoodsType(null);
        resourceGoodsReDomain.setGoodsCode(null);
        resourceGoodsReDomain.setGoodsId(null);
        resourceGoodsReDomain.setGoodsOldcode(null);
        resourceGoodsReDomain.setGoodsCodeOld(null);
        resourceGoodsReDomain.setDataOpbillstate(null);
        if (StringUtils.isNotBlank(resourceGoodsReDomain.getChannelCode())) {
            resourceGoodsReDomain.setChannelCode(resourceGoodsReDomain.getChannelCode().replace("-TEMP", ""));
        }

        if (ListUtil.isNotEmpty(resourceGoodsReDomain.getRsSkuDomainList())) {
            for (RsSkuDomain rsSkuDomain : resourceGoodsReDomain.getRsSkuDomainList()) {
                rsSkuDomain.setSkuId(null);
                rsSkuDomain.setSkuCode(null);
                rsSkuDomain.setGoodsType(null);
                rsSkuDomain.setGoodsCode(null);
                rsSkuDomain.setSkuCodeOld(null);
                rsSkuDomain.setSkuOldcode(null);
                if (StringUtils.isNotBlank(rsSkuDomain.getChannelCode())) {
                    rsSkuDomain.setChannelCode(rsSkuDomain.getChannelCode().replace("-TEMP", ""));
                }

                if (ListUtil.isNotEmpty(rsSkuDomain.getRsGoodsRelDomainList())) {
                    for (RsGoodsRelDomain rsGoodsRelDomain : rsSkuDomain.getRsGoodsRelDomainList()) {
                        rsGoodsRelDomain.setGoodsCode(null);
                        rsGoodsRelDomain.setGoodsRelCode(null);
                        rsGoodsRelDomain.setGoodsRelId(null);
                    }
                }

                if (ListUtil.isNotEmpty(rsSkuDomain.getRsGoodsFileDomainList())) {
                    for (RsGoodsFileDomain rsGoodsFileDomain : rsSkuDomain.getRsGoodsFileDomainList()) {
                        rsGoodsFileDomain.setGoodsCode(null);
                        rsGoodsFileDomain.setSkuCode(null);
                        rsGoodsFileDomain.setGoodsFileId(null);
                        rsGoodsFileDomain.setGoodsFileCode(null);
                    }
                }

                // 进行库存的赋值，如果有数量过来，就只加，不修改
                logger.info("===rsSkuDomain.getGoodsNum1:", rsSkuDomain.getGoodsNum1());
                if (!Objects.isNull(rsSkuDomain.getGoodsNum1())) {
                    rsSkuDomain.setGoodsNumAdd(rsSkuDomain.getGoodsNum1());
                    rsSkuDomain.setGoodsNum(null);
                    rsSkuDomain.setGoodsSupplynum(null);
                    resourceGoodsReDomain.setGoodsNum(null);
                    resourceGoodsReDomain.setGoodsSupplynum(null);
                } else {
                    rsSkuDomain.setGoodsNumAdd(rsSkuDomain.getGoodsNum());
                    rsSkuDomain.setGoodsNum(BigDecimal.ZERO);
                    rsSkuDomain.setGoodsSupplynum(BigDecimal.ZERO);
                    resourceGoodsReDomain.setGoodsNum(BigDecimal.ZERO);
                    resourceGoodsReDomain.setGoodsSupplynum(BigDecimal.ZERO);

                }
                rsSkuDomain.setGoodsOneweight(rsSkuDomain.getGoodsWeight());

            }
        }
        if (ListUtil.isNotEmpty(resourceGoodsReDomain.getRsGoodsFileDomainList())) {
            for (RsGoodsFileDomain rsGoodsFileDomain : resourceGoodsReDomain.getRsGoodsFileDomainList()) {
                rsGoodsFileDomain.setGoodsCode(null);
                rsGoodsFileDomain.setSkuCode(null);
                rsGoodsFileDomain.setGoodsFileId(null);
                rsGoodsFileDomain.setGoodsFileCode(null);
            }
        }

        if (ListUtil.isNotEmpty(resourceGoodsReDomain.getRsSpecValueDomainList())) {
            for (RsSpecValueDomain rsSpecValueDomain : resourceGoodsReDomain.getRsSpecValueDomainList()) {
                rsSpecValueDomain.setSpecValueCode(null);
                rsSpecValueDomain.setSpecValueId(null);
                rsSpecValueDomain.setSpuCode(null);
            }
        }
        if (ListUtil.isNotEmpty(resourceGoodsReDomain.getRsPropertiesValueDomainList())) {
            for (RsPropertiesValueDomain rsPropertiesValueDomain : resourceGoodsReDomain.getRsPropertiesValueDomainList()) {
                rsPropertiesValueDomain.setPropertiesValueId(null);
                rsPropertiesValueDomain.setPropertiesValueCode(null);
                rsPropertiesValueDomain.setSpuCode(null);
                rsPropertiesValueDomain.setGoodsCode(null);
            }
        }
    }

    /** 按请求条件查询商品，不存在时返回true，存在时返回false */
    @RequestMapping(value = "checkClasstreeGoods.json", name = "更新商品--平台-yzf")
    @ResponseBody
    public HtmlJsonReBean checkClasstreeGoods(HttpServletRequest request) {
        Map<String, Object> params = assemMapParam(request);
        params.put("tenantCode", getTenantCode(request));
        SupQueryResult<RsResourceGoodsReDomain> queryResult= rsResourceGoodsService.queryResourceGoodsPage(params);
        if(queryResult!=null&&ListUtil.isNotEmpty(queryResult.getList())){
            return new HtmlJsonReBean(false);
        }

        return new HtmlJsonReBean(true);
    }

    public HtmlJsonReBean saveResourceGoodsMainYzf(HttpServletRequest request, String paramStr, String goodsRemark, String flag, String type,Map<String, Object> params) {
        logger.error(CODE + ".saveResourceGoodsMainYzf", "goodsRemark" + goodsRemark);
        if(StringUtils.isNotBlank(goodsRemark)){
            Pattern scriptPattern = Pattern.compile("alert(.*?)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);
            goodsRemark = scriptPattern.matcher(goodsRemark).replaceAll(" ");
        }
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsMainYzf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        logger.error(CODE + ".saveResourceGoodsMainYzf:保存商品当前登录者的session信息：", JsonUtil.buildNormalBinder().toJson(userSession));
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsMainYzf", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, RsResourceGoodsDomain.class);
        rsResourceGoodsDomain.setGoodsRemark(goodsRemark);

        if (!"updateYzf".equals(flag)) {
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsNo())) {
                Map<String, Object> param = getQueryMapParam("goodsNo,tenantCode", rsResourceGoodsDomain.getGoodsNo(), getTenantCode(request));
                SupQueryResult<RsSkuReDomain> rsSkuList = rsSkuService.querySkuOnePage(param);
                if (null != rsSkuList && ListUtil.isNotEmpty(rsSkuList.getList())) {
                    logger.error(CODE + ".saveResourceGoodsMainYzf", "userSession is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "货品编号已经存在");
                }
            }
        } else {
            // 删除已有的59类型商品，再以59类型保存
            RsResourceGoodsReDomain resourceGoodsReDomainSale = queryResourceGoodsByType(rsResourceGoodsDomain, "59");
            if (resourceGoodsReDomainSale != null) {
                rsResourceGoodsService.deleteGoodsById(resourceGoodsReDomainSale.getGoodsId());
            }
            rsResourceGoodsDomain.setGoodsType("59");

        }


        if (null == rsResourceGoodsDomain.getRsGoodsFileDomainList() || rsResourceGoodsDomain.getRsGoodsFileDomainList().size() == 0) {
            logger.error(CODE + ".saveResourceGoodsMainYzf.fileList", "fileList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品图片不能为空");
        }
        if (null == rsResourceGoodsDomain.getRsSkuDomainList() || rsResourceGoodsDomain.getRsSkuDomainList().size() == 0) {

            logger.error(CODE + ".saveResourceGoodsMainYzf.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格信息不能为空");
        }
        if (StringUtils.isEmpty(rsResourceGoodsDomain.getClasstreeCode())) {
            logger.error(CODE + ".saveResourceGoodsMainYzf.ClasstreeCode", "ClasstreeCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类信息不能为空");
        }

        if (null == rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsGoodsFileDomainList() || rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsGoodsFileDomainList().size() == 0) {

            logger.error(CODE + ".saveResourceGoodsMainYzf.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格下图片信息不能为空");
        }
        rsResourceGoodsDomain.setTenantCode(getTenantCode(request));
        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsType())) {
            rsResourceGoodsDomain.setGoodsType("00");
            Map<String, Object> mapP = new HashMap<String, Object>();
            mapP.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
            mapP.put("tenantCode", getTenantCode(request));
            RsPntreeReDomain rsPntreeReDomain = rsPntreeService.getPntreeByCode(mapP);
            if (null == rsPntreeReDomain) {
                logger.error(CODE + ".saveResourceGoodsMainYzf.rsPntreeReDomain", mapP.toString());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "分类信息异常");
            }
            rsResourceGoodsDomain.setPntreeName(rsPntreeReDomain.getPntreeName());
            if(StringUtils.isNotBlank(rsPntreeReDomain.getPntreeType()))
                rsResourceGoodsDomain.setGoodsType(rsPntreeReDomain.getPntreeType());
        }

        rsResourceGoodsDomain.setGoodsProperty1(userSession.getUserinfoOcode());
        rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
        rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
        rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
        rsResourceGoodsDomain.setMemberMcode(userSession.getUserinfoParentCode());
        rsResourceGoodsDomain.setMemberMname(userSession.getUserinfoParentName());
        rsResourceGoodsDomain.setMemberCcode(userSession.getUserPcode());
        rsResourceGoodsDomain.setMemberCname(userSession.getMerberCompname());
        String channelCode = BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_MERCHANT);
        String channelName = getChannelName(channelCode, request);
        rsResourceGoodsDomain.setChannelCode(channelCode);
        rsResourceGoodsDomain.setChannelName(channelName);
        rsResourceGoodsDomain.setGoodsClass(BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_MERCHANT));
        if (StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode())) {
            rsResourceGoodsDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCode());
            rsResourceGoodsDomain.setMemberCname(rsResourceGoodsDomain.getMemberName());
        }
        //用于标识商品来源
        rsResourceGoodsDomain.setGoodsOrigin("0");
        rsResourceGoodsDomain.setGoodsPp("1");
        HtmlJsonReBean htmlJsonReBean= rsResourceGoodsService.sendSaveResourceGoods(rsResourceGoodsDomain);

        logger.error("controller" +"rsResourceGoodsDomain+++", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        if("success".equals(htmlJsonReBean.getSysRecode())){
            //创建商品后，按货号查询商品
            RsResourceGoodsReDomain resourceGoodsReDomain = queryResourceGoods(rsResourceGoodsDomain);
            if(resourceGoodsReDomain!=null){
                //新增店铺分类
                saveShopClasstreeNew(rsResourceGoodsDomain, resourceGoodsReDomain);
                //传入flagAudit时直接审核
                if(params.get("flagAudit")!=null){
                    resourceGoodsReDomain.setDataState(ResourceConstants.GOODS_DATA_STATE_1);
                    rsResourceGoodsService.updateResourceGoods(resourceGoodsReDomain);
                }
            }
        }
        return htmlJsonReBean;
    }

    private RsResourceGoodsReDomain queryResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        Map<String, Object> map = new HashMap<>();
        map.put("channelCode", rsResourceGoodsDomain.getChannelCode());
        map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
        map.put("goodsNo", rsResourceGoodsDomain.getGoodsNo());
        map.put("goodsType", "00");
        logger.error(CODE + ".saveShopClasstree =====查询商品=====", map);
        SupQueryResult<RsResourceGoodsReDomain> queryResult = rsResourceGoodsService.queryResourceGoodsPage(map);
        if(queryResult!=null&&ListUtil.isNotEmpty(queryResult.getList())){
            return queryResult.getList().get(0);

        }
        logger.error(CODE + ".saveShopClasstree =====查询商品.null=====", map);
        return null;
    }


    private void saveShopClasstreeNew(RsResourceGoodsDomain rsResourceGoodsDomain, RsResourceGoodsReDomain resourceGoodsReDomain) {

        logger.error(CODE + ".saveShopClasstree =====保存店铺分类=====", "classtreeShopcode:" + rsResourceGoodsDomain.getClasstreeShopcode());
        try {
            if (StringUtils.isBlank(rsResourceGoodsDomain.getClasstreeShopcode())) {
                return;
            }
            if (resourceGoodsReDomain != null) {
                rsResourceGoodsDomain.setGoodsCode(resourceGoodsReDomain.getGoodsCode());
            }
            if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsCode())) {
                return;
            }
            List<RsGoodsShopDomain> rsGoodsShopDomains = new ArrayList<>();
            RsGoodsShopDomain rsGoodsShopDomain =new RsGoodsShopDomain();
            rsGoodsShopDomain.setGoodsCode(rsResourceGoodsDomain.getGoodsCode());
            rsGoodsShopDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
            rsGoodsShopDomain.setGoodsShopNo(0);

            rsGoodsShopDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
            rsGoodsShopDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
            rsGoodsShopDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
            rsGoodsShopDomain.setMemberName(rsResourceGoodsDomain.getMemberName());

            rsGoodsShopDomain.setGoodsClassCode(rsResourceGoodsDomain.getClasstreeShopcode());
            rsGoodsShopDomain.setGoodsClassName(rsResourceGoodsDomain.getClasstreeShopname());
            rsGoodsShopDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());

            rsGoodsShopDomains.add(rsGoodsShopDomain);
            HtmlJsonReBean htmlJsonReBean = rsGoodsShopService.saveGoodsShopBatch(rsGoodsShopDomains);
            logger.error(CODE + ".saveShopClasstree =====保存分类=====", JsonUtil.buildNormalBinder().toJson(htmlJsonReBean));
        } catch (Exception e) {
            logger.error(CODE + ".saveShopClasstree", e);
        }
    }

    @RequestMapping(value = "importResourceGoodsBatchYzf.json", name = "批量导入商品Yzf")
    @ResponseBody
    public HtmlJsonReBean importResourceGoodsBatchYzf(HttpServletRequest request, String paramStr) {
        logger.error(CODE + ".importResourceGoodsBatchYzf =====商品导入=====");
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".importResourceGoodsBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".importResourceGoodsBatch", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        List<RsResourceGoodsDomain> rsResourceGoodsDomains = JsonUtil.buildNonDefaultBinder().getJsonToList(paramStr, RsResourceGoodsDomain.class);
        StringBuilder error = new StringBuilder();
        List<String> errorClasstreeName = new ArrayList<>(); //错误的平台分类
        List<String> errorBrandName = new ArrayList<>(); //错误的品牌
        List<String> errorFgreightName = new ArrayList<>();//错误的运费模板
        List<String> errorSkuNo = new ArrayList<>();//错误的规格编码
        List<String> errorGoodsNo = new ArrayList<>();//错误的商品编码
        List<String> errorSpec = new ArrayList<>();//错误的规格
        List<String> errorMember = new ArrayList<>();//错误供应商名称
        Map<String, String> memberCname = new HashMap<>();
        Map<String, String> goodsNoMap = new HashMap<>();
        Map<String, String> skuNoMap = new HashMap<>();
        List<RsResourceGoodsDomain> inserResourceGoodsList = new ArrayList<>();
        logger.error("rsResourceGoodsDomains============", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomains));
        int row = 1;
        for (RsResourceGoodsDomain rsResourceGoodsDomain : rsResourceGoodsDomains) {
            StringBuilder errorRow = new StringBuilder();
            row++;
            logger.error("rsResourceGoodsDomain============", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
            boolean flag = true;
            String goodsNo = rsResourceGoodsDomain.getGoodsNo();
            //供应商名称
            if (StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode())) {
                rsResourceGoodsDomain.setMemberCcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberCname(userSession.getMerberCompname());
            }
            String code = getTeananMemberCode(request);
            // 供货商名称
            UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(
                    code, getTenantCode(request));
            rsResourceGoodsDomain.setMemberMcode(code);
            rsResourceGoodsDomain.setMemberMname(null == umUserinfoReDomainBean ? null : umUserinfoReDomainBean.getUserinfoCompname());

            if (checkMemquaPlat(request)) {
                rsResourceGoodsDomain.setMemberCode(code);
                if (null != umUserinfoReDomainBean) {
                    rsResourceGoodsDomain.setMemberName(umUserinfoReDomainBean.getUserinfoCompname());
                } else {
                    logger.error(CODE + ".saveResourceGoodsMain.MemberCode", "code" + code);
                    rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
                }
            } else {
                rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
            }

            String classtreeName = rsResourceGoodsDomain.getClasstreeName();//分类名称
            String brandName = rsResourceGoodsDomain.getBrandName();          //品牌名称
            String freightTemName = rsResourceGoodsDomain.getFreightTemName();//运费模板名称
            String spec = rsResourceGoodsDomain.getGoodsSpec();               //规格
            BigDecimal nPrice = rsResourceGoodsDomain.getPricesetNprice() == null ? BigDecimal.ZERO : rsResourceGoodsDomain.getPricesetNprice(); //销售价
            BigDecimal basePrice = rsResourceGoodsDomain.getPricesetAsprice() == null ? BigDecimal.ZERO : rsResourceGoodsDomain.getPricesetAsprice();//市场价
            BigDecimal makePrice = rsResourceGoodsDomain.getPricesetMakeprice() == null ? BigDecimal.ZERO : rsResourceGoodsDomain.getPricesetMakeprice();//成本价
            String skuNo = rsResourceGoodsDomain.getSkuNo();                  //规格编号
            String memeberCname = rsResourceGoodsDomain.getMemberCname();      //供应商
            String classtreeShopName = rsResourceGoodsDomain.getClasstreeShopname(); //商城分类
            String channelCode = BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_MERCHANT);    //商城渠道
            String channelName = getChannelName(channelCode, request);
            String goodsClass = BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_MERCHANT); //商城商品类型
            if (StringUtils.isBlank(memeberCname)) {
                memeberCname = userSession.getMerberCompname();
            }
            //数据组装
            rsResourceGoodsDomain.setPricesetNprice(nPrice);
            rsResourceGoodsDomain.setPricesetAsprice(basePrice);
            rsResourceGoodsDomain.setPricesetMakeprice(makePrice);
            rsResourceGoodsDomain.setTenantCode(tenantCode);
            rsResourceGoodsDomain.setDataOpbillstate(0);
            rsResourceGoodsDomain.setGoodsMinnum(BigDecimal.valueOf(1L));
            rsResourceGoodsDomain.setGoodsOneweight(rsResourceGoodsDomain.getGoodsWeight());
            rsResourceGoodsDomain.setPricesetMakeshow("0");
            rsResourceGoodsDomain.setGoodsType("59");
            rsResourceGoodsDomain.setChannelCode(channelCode);
            rsResourceGoodsDomain.setChannelName(channelName);
            rsResourceGoodsDomain.setGoodsClass(goodsClass);
            String pntreeCode = null;
            //平台分类
            if (StringUtils.isNotBlank(classtreeName)) {
                String lastName = classtreeName.substring(classtreeName.lastIndexOf("/") + 1);
                RsClasstreeReDomain rsClasstreeReDomain = rsClasstreeService.checkClasstreeName(lastName, tenantCode);
                logger.error("importResourceGoodsBatch-rsClasstreeReDomain", JsonUtil.buildNormalBinder().toJson(rsClasstreeReDomain));
                if (null == rsClasstreeReDomain) {
                    errorRow.append(", 平台分类【" + classtreeName + "】未维护");
                    if(!errorClasstreeName.contains(classtreeName)){
                        errorClasstreeName.add(classtreeName);
                    }
                    flag = false;
                } else {
                    rsResourceGoodsDomain.setClasstreeName(lastName);
                    if (StringUtils.isNotBlank(rsClasstreeReDomain.getPntreeCode())) {
                        RsPntreeReDomain rsPntreeReDomain = rsPntreeService.getPntreeByCode(getQueryMapParam("pntreeCode,tenantCode", rsClasstreeReDomain.getPntreeCode(), tenantCode));
                        logger.error("importResourceGoodsBatch-rsPntreeReDomain", JsonUtil.buildNormalBinder().toJson(rsPntreeReDomain));
                        if (null != rsPntreeReDomain) {
                            pntreeCode = rsPntreeReDomain.getPntreeCode();
                            rsResourceGoodsDomain.setPntreeCode(rsPntreeReDomain.getPntreeCode());
                            rsResourceGoodsDomain.setPntreeName(rsPntreeReDomain.getPntreeName());
                            rsResourceGoodsDomain.setClasstreeCode(rsClasstreeReDomain.getClasstreeCode());
                            if (StringUtils.isNotBlank(rsPntreeReDomain.getPntreeType())) {
                                rsResourceGoodsDomain.setGoodsType(rsPntreeReDomain.getPntreeType());
                            }
                        } else {
                            logger.error(CODE + ".importResourceGoodsBatch", "pntreeCode 未在表中找到对应数据！！！！");
                            errorRow.append(", 平台分类【"+classtreeName+"】中，末级分类类型关联异常");
                            flag = false;
                        }
                    } else {
                        errorRow.append(", 平台分类【"+classtreeName+"】中，末级分类未关联类型");
                        flag = false;
                    }
                }
            } else {
                errorRow.append(", 平台分类为空");
                flag = false;
            }
            //品牌
            if (StringUtils.isNotBlank(brandName)) {
                SupQueryResult<RsBrandRelationReDomain> result = null;
                if (StringUtils.isNotBlank(pntreeCode)) {
                    result = rsBrandRelationService.queryBrandRelationPage(getQueryMapParam("pntreeCode,tenantCode,brandName,fuzzy", pntreeCode, tenantCode, brandName, false));
                }
                logger.error("importResourceGoodsBatch-SupQueryResult<RsBrandRelationReDomain>", JsonUtil.buildNormalBinder().toJson(result));
                if (null != result && !ListUtil.isEmpty(result.getList())) {
                    rsResourceGoodsDomain.setBrandCode(result.getList().get(0).getBrandCode());
                } else {
                    errorRow.append(", 商品品牌【" + brandName + "】 不存在");
                    if(!errorBrandName.contains(brandName)) {
                        errorBrandName.add(brandName);
                    }
                    flag = false;
                }
            }
            //商品标题
            if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsName())) {
                errorRow.append(", 商品标题为空");
                flag = false;
            }
            //商品编码
            if (StringUtils.isBlank(goodsNo)) {
                errorRow.append(", 商品编码为空");
                flag = false;
            } else {
                HtmlJsonReBean htmlJsonReBean = checkGoodsNoMain(userSession.getUserPcode(), goodsNo, null);
                if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                    errorRow.append(", 商品编码【" + goodsNo + "】已存在");
                    errorGoodsNo.add(goodsNo);
                    flag = false;
                }
            }
            //商品编码内部重复
            if (StringUtils.isNotBlank(goodsNo)) {
                if (goodsNoMap.containsKey(goodsNo)) {
                    String value = goodsNoMap.get(goodsNo);
                    if (value.contains(goodsNo)) {
                        errorRow.append(", 商品编码【" + goodsNo + "】重复");
                        errorSkuNo.add(goodsNo);
                        flag = false;
                    } else {
                        goodsNoMap.put(goodsNo, value + "," + goodsNo);
                    }
                } else {
                    goodsNoMap.put(goodsNo, goodsNo);
                }
            }
            //规格编号验证
            if (StringUtils.isNotBlank(skuNo)) {
                //重复验证
                SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsService.queryResourceGoodsPage(getQueryMapParam("goodsNo,tenantCode,memberCcode", goodsNo, tenantCode, userSession.getUserPcode()));
                if (null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())) {
                    String goodsCode = supQueryResult.getList().get(0).getGoodsCode();
                    SupQueryResult<RsSkuReDomain> rsSkuList = rsSkuService.querySkuPage(getQueryMapParam("goodsCode,skuNo,tenantCode,memberCcode", goodsCode, skuNo, tenantCode, userSession.getUserPcode()));
                    if (null != rsSkuList && ListUtil.isNotEmpty(rsSkuList.getList())) {
                        errorRow.append(", 规格编号【" + skuNo + "】已存在");
                        if(!errorSkuNo.contains(skuNo)) {
                            errorSkuNo.add(skuNo);
                        }
                        flag = false;
                    }
                }
            } else {
                errorRow.append(", 规格编号为空");
                flag = false;
            }
            //规格重复
            if (StringUtils.isNotBlank(skuNo)) {
                if (skuNoMap.containsKey(skuNo)) {
                    String value = skuNoMap.get(skuNo);
                    if (value.contains(skuNo)) {
                        errorRow.append(", 规格编号【" + skuNo + "】重复");
                        errorSkuNo.add(skuNo);
                        flag = false;
                    } else {
                        skuNoMap.put(skuNo, value + "," + skuNo);
                    }
                } else {
                    skuNoMap.put(skuNo, skuNo);
                }
            }
            //规格验证
            List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
            if (StringUtils.isNotBlank(spec) && StringUtils.isNotBlank(pntreeCode)) {
                String[] str = spec.split("/");
                for (int i = 0; i < str.length; i++) {
                    RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
                    RsSpecOptionReDomain rsSpecOptionReDomain = rsSpecService.checkSpecName(pntreeCode, str[i], tenantCode);
                    if (null != rsSpecOptionReDomain) {
                        rsSpecValueDomain.setSpecGroupCode(rsSpecOptionReDomain.getSpecGroupCode());
                        rsSpecValueDomain.setSpecCode(rsSpecOptionReDomain.getSpecCode());
                        rsSpecValueDomain.setTenantCode(tenantCode);
                        rsSpecValueDomain.setSpecValueValue(rsSpecOptionReDomain.getSpecOptionName());
                        rsSpecValueDomainList.add(rsSpecValueDomain);
                    } else {
                        errorRow.append(", 商品规格【" + str[i] + "】不存在");
                        if(!errorSpec.contains(str[i])) {
                            errorSpec.add(str[i]);
                        }
                        flag = false;
                    }
                }
            } else {
                errorRow.append(", 商品规格异常");
                flag = false;
            }
            //    销售价
            if (null == rsResourceGoodsDomain.getPricesetNprice() || BigDecimal.valueOf(0L).compareTo(rsResourceGoodsDomain.getPricesetNprice()) >= 0) {
                errorRow.append(", 销售价为空或者为0");
                flag = false;
            }
//            商品库存管理模式
            if (rsResourceGoodsDomain.getGoodsAhnum() != null) {
                boolean a = BigDecimal.valueOf(1L).compareTo(rsResourceGoodsDomain.getGoodsAhnum()) == 0 || BigDecimal.valueOf(2L).compareTo(rsResourceGoodsDomain.getGoodsAhnum()) == 0 ? true : false;
                if (!a) {
                    errorRow.append(", 库存模式【" + rsResourceGoodsDomain.getGoodsAhnum().stripTrailingZeros().toPlainString() + "】输入错误");
                    flag = false;
                }
            } else {
                errorRow.append(", 库存模式为空");
                flag = false;
            }
            //    库存
            if (null == rsResourceGoodsDomain.getGoodsNum() || BigDecimal.valueOf(0L).compareTo(rsResourceGoodsDomain.getGoodsNum()) >= 0) {
                errorRow.append(", 库存为空或者为0");
                flag = false;
            }

            //运费模板
            if (StringUtils.isNotBlank(freightTemName)) {
                SupQueryResult<WlFreightExpReDomain> wlFreightExpReDomainSupQueryResult = wlFreightTemService.queryFreightExpPage(getQueryMapParam("freightExpName,tenantCode,memberCode", freightTemName, tenantCode, userSession.getUserPcode()));
                if (null != wlFreightExpReDomainSupQueryResult && !ListUtil.isEmpty(wlFreightExpReDomainSupQueryResult.getList())) {
                    rsResourceGoodsDomain.setFreightTemCode(wlFreightExpReDomainSupQueryResult.getList().get(0).getFreightExpCode());
                } else {
                    errorRow.append(", 运费模板【" + freightTemName + "】不存在");
                    if(!errorFgreightName.contains(freightTemName)) {
                        errorFgreightName.add(freightTemName);
                    }
                    flag = false;
                }
            } else {
                errorRow.append(", 运费模板为空");
                flag = false;
            }
            //商城分类
            if (StringUtils.isNotBlank(classtreeShopName)) {
                String lastName = classtreeShopName.substring(classtreeShopName.lastIndexOf("/") + 1);
                Map<String, Object> param = new HashMap<>();
                param.put("goodsClassName", lastName);
                param.put("memberCode", code);
                // 按供应商检索商城分类
                String goodsClassCode = "";
                SupQueryResult<RsGoodsClassReDomain> reDomainSupQueryResult = rsGoodsClassService.queryGoodsClassPage(param);
                for (RsGoodsClassReDomain rsGoodsClassReDomain : reDomainSupQueryResult.getList()) {
                    goodsClassCode = rsGoodsClassReDomain.getGoodsClassCode();
                }
                rsResourceGoodsDomain.setClasstreeShopname(lastName);
                rsResourceGoodsDomain.setClasstreeShopcode(goodsClassCode);
            }
            //供应商
            if (memberCname.containsKey(memeberCname)) {
                rsResourceGoodsDomain.setMemberCcode(memberCname.get(memeberCname));
                code = getTeananMemberCode(request);
                rsResourceGoodsDomain.setGoodsOrigin("0");
            } else {
                List<UmUserinfoReDomainBean> umUserinfoReDomainBeans = userService.queryUserinfoList(getQueryMapParam("userinfoCompname,tenantCode", memeberCname, tenantCode));
                if (null != umUserinfoReDomainBeans && !ListUtil.isEmpty(umUserinfoReDomainBeans)) {
                    String memberCcode = umUserinfoReDomainBeans.get(0).getUserinfoCode();
                    rsResourceGoodsDomain.setMemberCcode(memberCcode);
                    code = getTeananMemberCode(request);
                    rsResourceGoodsDomain.setGoodsOrigin("0");
                    memberCname.put(memeberCname, memberCcode);
                } else {
                    errorRow.append(", 供应商【" + memeberCname + "】不存在");
                    if(!errorMember.contains(memeberCname)) {
                        errorMember.add(memeberCname);
                    }
                    flag = false;
                }
            }

            rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
            if (flag) {
                inserResourceGoodsList.add(rsResourceGoodsDomain);
            } else {
                errorRow.insert(0, "--第" + row + "行");
                error.append(errorRow);
            }

        }
        List<RsResourceGoodsDomain> inserResourceGoodsLists = new ArrayList<>();
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        if (rsResourceGoodsDomains.size() == inserResourceGoodsList.size()) {
            for (RsResourceGoodsDomain rsResourceGoodsDomain : inserResourceGoodsList) {
                RsSkuDomain rsSkuDomain = new RsSkuDomain();
                rsSkuDomain.setSkuName(rsResourceGoodsDomain.getGoodsSpec());
                rsSkuDomain.setSkuNo(rsResourceGoodsDomain.getSkuNo());
                rsSkuDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
                rsSkuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
                rsSkuDomain.setPricesetAsprice(rsResourceGoodsDomain.getPricesetAsprice());
                rsSkuDomain.setPricesetRefrice(rsResourceGoodsDomain.getPricesetRefrice());
                rsSkuDomain.setPricesetMakeprice(rsResourceGoodsDomain.getPricesetMakeprice());
                rsSkuDomain.setPricesetBaseprice(rsResourceGoodsDomain.getPricesetBaseprice());
                rsSkuDomain.setGoodsNum(rsResourceGoodsDomain.getGoodsNum());
                rsSkuDomain.setGoodsWeight(rsResourceGoodsDomain.getGoodsWeight());
                rsSkuDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
                rsSkuDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
                rsSkuDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCcode());
                rsSkuDomain.setMemberCname(rsResourceGoodsDomain.getMemberCname());
                rsSkuDomain.setGoodsOrigin(rsResourceGoodsDomain.getGoodsOrigin());
                rsSkuDomain.setTenantCode(tenantCode);
                rsSkuDomain.setGoodsSupplyweight(rsResourceGoodsDomain.getGoodsSupplyweight());
                rsSkuDomain.setGoodsOneweight(rsResourceGoodsDomain.getGoodsSupplyweight());
                rsSkuDomain.setClasstreeShopname(rsResourceGoodsDomain.getClasstreeShopname());
                rsSkuDomain.setClasstreeShopcode(rsResourceGoodsDomain.getClasstreeShopcode());
                rsSkuDomain.setGoodsClass(rsResourceGoodsDomain.getGoodsClass());
                rsSkuDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
                rsSkuDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
                List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
                rsSkuDomainList.add(rsSkuDomain);
                rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
                inserResourceGoodsLists.add(rsResourceGoodsDomain);
            }
            Collections.reverse(inserResourceGoodsLists);
            logger.error("inserResourceGoodsList=============", JsonUtil.buildNormalBinder().toJson(inserResourceGoodsLists));
            htmlJsonReBean = rsResourceGoodsService.sendSaveResourceGoodsBatch(inserResourceGoodsLists);
            return htmlJsonReBean;
        } else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, error.toString());
        }
    }

    @RequestMapping(value = "queryResourceGoodsPageYzf.json", name = "查询商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageYzf(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);//排序
            param.put("fuzzy", true);//模糊查询
        }
        if (param.get("page") == null && param.get("pageRemove") == null) param.put("page", 1);
        if (param.get("rows") == null && param.get("rowsRemove") == null) param.put("rows", 10);
        return this.rsResourceGoodsService.queryResourceGoodsPage(param);
    }


    @RequestMapping(value = "getGoodsNoYzf.json", name = "获取goodsNo-yzf")
    @ResponseBody
    public HtmlJsonReBean getGoodsNoYzf(HttpServletRequest request) {
        Map<String, Object> params = this.assemMapParam(request);
        int counts = 1;
        try {
            if (params.get("counts") != null) {
                counts = Integer.valueOf(params.get("counts").toString());
            }
        } catch (Exception e) {
            logger.error(CODE + ".getGoodsNoYzf =====获取goodsNo.ex=====", e);
        }
        List<String> goodsNoList = new ArrayList<>();
        for (int i = 0; i < counts; i++) {
            goodsNoList.add(rsResourceGoodsService.getGoodsNo().getDataObj().toString());
        }
        return new HtmlJsonReBean(goodsNoList);
    }

}
