package cn.com.qj.bff.controller.resources;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsBrandReDomain;
import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsRtagDomain;
import cn.com.qj.bff.domain.rs.RsPntreeReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsRtagReDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.rs.RsSpecOptionReDomain;
import cn.com.qj.bff.domain.rs.RsSpecValueDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.wh.WhWarehouseReDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpReDomain;
import cn.com.qj.bff.service.rs.RsBrandService;
import cn.com.qj.bff.service.rs.RsClasstreeService;
import cn.com.qj.bff.service.rs.RsGoodsRtagService;
import cn.com.qj.bff.service.rs.RsPntreeService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsRtagService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.rs.RsSpecService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.wh.WhWarehouseService;
import cn.com.qj.bff.service.wl.WlFreightTemService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Resource goods controller. The batch import validates each goods row against classtree,
 * brand, freight template, SKU, spec, warehouse and tag data, collects error messages,
 * then saves the valid rows and their tags.
 */
@Controller
@RequestMapping(value = "/web/rs/resourceGoods", name = "商品")
public class ResourceGoodsCon extends SpringmvcController
{
    private static String CODE = "rs.resourceGoods.con";

 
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
    private RsBrandService rsBrandService;

    @Autowired
    private WlFreightTemService wlFreightTemService;

    @Autowired
    private RsSpecService rsSpecService;

    @Autowired
    private RsGoodsRtagService rsGoodsRtagService;

    @Autowired
    private WhWarehouseService whWarehouseService;

    @Autowired
    private RsRtagService rsRtagService;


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

 }
