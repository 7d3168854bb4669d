package cn.com.qj.bff.controller.resources;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.rs.ExcelExportTemplate;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import com.yqbsoft.laser.service.esb.core.cache.dis.DisUtil;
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
    private RsSkuService rsSkuService;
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

}
