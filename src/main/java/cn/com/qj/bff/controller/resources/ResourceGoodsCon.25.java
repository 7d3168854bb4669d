package cn.com.qj.bff.controller.resources;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsBrandRelationReDomain;
import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsClassReDomain;
import cn.com.qj.bff.domain.rs.RsPntreeReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.rs.RsSpecOptionReDomain;
import cn.com.qj.bff.domain.rs.RsSpecValueDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.wl.WlFreightExpReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.rs.RsBrandRelationService;
import cn.com.qj.bff.service.rs.RsClasstreeService;
import cn.com.qj.bff.service.rs.RsGoodsClassService;
import cn.com.qj.bff.service.rs.RsPntreeService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.rs.RsSpecService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.wl.WlFreightTemService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.alibaba.nacos.api.config.annotation.NacosValue;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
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

    @NacosValue(value = "${channel.code:BESTPAY-MALL}", autoRefreshed = true)
    private String channelCode;
    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;
    @Autowired
    private UserService userService;
    @Autowired
    private RsSkuService rsSkuService;
    @Autowired
    private RsPntreeService rsPntreeService;
    @Autowired
    private RsClasstreeService rsClasstreeService;
    @Autowired
    private WlFreightTemService wlFreightTemService;
    @Autowired
    private RsSpecService rsSpecService;
    @Autowired
    private RsGoodsClassService rsGoodsClassService;
    @Autowired
    private RsBrandRelationService rsBrandRelationService;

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

}
