package cn.com.qj.bff.controller.resources;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.rs.ReportFormRsDomain;
import cn.com.qj.bff.domain.rs.RsGoodsRelDomain;
import cn.com.qj.bff.domain.rs.RsGoodsWhDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.wh.WhWarehouseReDomain;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.wh.WhWarehouseService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.DateUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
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
@RequestMapping(name = "商品", value = "/web/rs/resourceGoods")
public class ResourceGoodsCon extends SpringmvcController {
    private static String CODE = "rs.resourceGoods.con";
    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;
    @Autowired
    private RsSkuService rsSkuService;
    @Autowired
    private WhWarehouseService whWarehouseService;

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
            size = rsSkuReDomainSupQueryResult.getList().size();
        }
        SupQueryResult supQueryResult = new SupQueryResult();
        supQueryResult.setTotal(size);
        return supQueryResult;
    }

}
