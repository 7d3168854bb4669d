package cn.com.qj.bff.controller.resources;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;
import cn.com.qj.bff.domain.rs.RsPntreeReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.domain.rs.RsSpecValueDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpReDomain;
import cn.com.qj.bff.service.rs.RsClasstreeService;
import cn.com.qj.bff.service.rs.RsPntreeService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.wl.WlFreightTemService;
import cn.com.qj.bff.springmvc.SpringmvcController;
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

@Controller
@RequestMapping(value = "/web/rs/resourceGoods", name = "商品")
public class ResourceGoodsCon extends SpringmvcController {
    private static String CODE = "rs.resourceGoods.con";


    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;

    @Autowired
    private RsPntreeService rsPntreeService;

    @Autowired
    private RsClasstreeService rsClasstreeService;

    @Autowired
    private WlFreightTemService wlFreightTemService;


    
    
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
}
