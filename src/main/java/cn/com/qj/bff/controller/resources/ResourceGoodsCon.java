package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.common.bean.DisChannel;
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

            DisChannel disChannel = null;
            disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-0-" + tenantCode, DisChannel.class);
            if (null == disChannel) {
                disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-2-" + tenantCode, DisChannel.class);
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

}
