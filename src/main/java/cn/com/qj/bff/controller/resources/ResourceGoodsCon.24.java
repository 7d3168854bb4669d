package cn.com.qj.bff.controller.resources;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsGoodsFileDomain;
import cn.com.qj.bff.domain.rs.RsGoodsRelDomain;
import cn.com.qj.bff.domain.rs.RsGoodsShopDomain;
import cn.com.qj.bff.domain.rs.RsPntreeReDomain;
import cn.com.qj.bff.domain.rs.RsPropertiesValueDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.rs.RsSpecValueDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.rs.RsGoodsShopService;
import cn.com.qj.bff.service.rs.RsPntreeService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.alibaba.nacos.api.config.annotation.NacosValue;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 
 * Title:商品基础资料控制器<br>
 * Description:商品基础资料的显示，保存，修改等操作<br>
 */
@Controller
@RequestMapping(value = "/web/rs/resourceGoods", name = "商品")
public class ResourceGoodsCon extends SpringmvcController {
    private static String CODE = "rs.resourceGoods.con";
    @NacosValue(value = "${channel.code:BESTPAY-MALL}", autoRefreshed = true)
    private String channelCode;

    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;

    @Autowired
    private RsSkuService rsSkuService;

    @Autowired
    private RsPntreeService rsPntreeService;
    @Autowired
    private RsGoodsShopService rsGoodsShopService;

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
}
