/*
 * Serves JSON endpoints under /web/pte/feeGoods for profit-sharing goods records. The create,
 * update, get, delete and state endpoints check their input, stamp the tenant code where needed,
 * and hand off to PteFeeGoodsService. The balance listing reads one page of records, then for each
 * row looks up its order by contract bill code and its marketing rows by contract goods code, and
 * merges both into a view object with a computed settlement amount. The export endpoint tags the
 * query with the ZqFeeGoods template and passes it to the base class's exportComExcel, which calls
 * back into makeExcelData and covertMapWtite to turn the JSON result into row maps.
 */
package cn.com.qj.bff.controller.pte;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.controller.promotion.ExcelExportTemplate;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.pte.PteBalanceopPmgoodslistReDomain;
import cn.com.qj.bff.domain.pte.PteFeeGoodsDomain;
import cn.com.qj.bff.domain.pte.PteFeeGoodsReDomain;
import cn.com.qj.bff.domain.pte.PteFeeGoodsVoDomain;
import cn.com.qj.bff.service.oc.OcContractPmGoodsService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.pte.PteBalanceopPmgoodslistService;
import cn.com.qj.bff.service.pte.PteFeeGoodsService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.esb.core.ApiException;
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
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * ClassName: PteFeeGoodsCon. <br/>
 * Reason: 分润商品服务.
 */
@Controller
@RequestMapping(value = "/web/pte/feeGoods" ,name="分润商品")
public class PteFeeGoodsCon extends SpringmvnNewController{

    /**
     * Prefix for every log key written by this controller, with the method name added after it.
     */
    private static String CODE = "pte.feeGoods.con";

    /**
     * Backs the CRUD calls, the state change and every page query in this controller, including
     * the data behind the export.
     */
    @Autowired
    private PteFeeGoodsService pteFeeGoodsService;
    /**
     * Used only by the balance listing to fetch the order that matches each record's contract bill
     * code.
     */
    @Autowired
    private OcContractService ocContractService;
    @Autowired
    private OcContractPmGoodsService ocContractPmGoodsService;
    /**
     * Used only by the balance listing to fetch the marketing rows of a contract goods line, which
     * give the deducted amounts.
     */
    @Autowired
    private PteBalanceopPmgoodslistService pteBalanceopPmgoodslistService;

    /**
     * Context name handed to the base controller.
     */
    @Override
    protected String getContext() {
        return "feeGoods";
    }
    /**
     * 添加分润商品记录
     * @param pteFeeGoodsDomain
     * @return
     */
    @RequestMapping(value = "saveFeeGoods.json",name="增加分润商品")
    @ResponseBody
    public HtmlJsonReBean saveFeeGoods(HttpServletRequest request, PteFeeGoodsDomain pteFeeGoodsDomain){
        // A null domain is rejected before the tenant code is set, so the service never receives a
        // record without one.
        if(null == pteFeeGoodsDomain){
            logger.error(CODE + ".saveFeeGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant always comes from the request, never from the submitted form, so a client
        // cannot write into another tenant.
        pteFeeGoodsDomain.setTenantCode(this.getTenantCode(request));
        return pteFeeGoodsService.saveFeeGoods(pteFeeGoodsDomain);
    }

    /**
     * 根据feeGoodsId获取分润商品记录
     * @param feeGoodsId
     * @return
     */
    @RequestMapping(value = "getFeeGoods.json" ,name="获取分润商品信息")
    @ResponseBody
    public PteFeeGoodsReDomain getFeeGoods(Integer feeGoodsId){
        // A missing id returns a null body without calling the service.
        if(StringUtils.isBlank(feeGoodsId)){
            logger.error(CODE + ".getFeeGoods", "param is null");
            return null;
        }
        return pteFeeGoodsService.getFeeGoods(feeGoodsId);
    }

    /**
     * 根据feeGoodsId从更新分润商品记录
     * @param pteFeeGoodsDomain
     * @return
     */
    @RequestMapping(value = "updateFeeGoods.json" ,name="更新分润商品")
    @ResponseBody
    public HtmlJsonReBean updateFeeGoods(HttpServletRequest request,PteFeeGoodsDomain pteFeeGoodsDomain){
        if(null == pteFeeGoodsDomain){
            logger.error(CODE + ".updateFeeGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Overwrites any tenant code the client sent, as saveFeeGoods does.
        pteFeeGoodsDomain.setTenantCode(this.getTenantCode(request));
        return pteFeeGoodsService.updateFeeGoods(pteFeeGoodsDomain);
    }

    /**
     * 根据feeGoodsId从删除分润商品记录
     * @param feeGoodsId
     * @return
     */
    @RequestMapping(value = "deleteFeeGoods.json" ,name="删除分润商品")
    @ResponseBody
    public HtmlJsonReBean deleteFeeGoods(Integer feeGoodsId){
        // A missing id gives an error bean and nothing is deleted.
        if(StringUtils.isBlank(feeGoodsId)){
            logger.error(CODE + ".deleteFeeGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pteFeeGoodsService.deleteFeeGoods(feeGoodsId);
    }

    /**
     * 根据请求pageUtil进行查询分润商品列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryFeeGoodsPage.json" ,name="查询分润商品分页列表")
    @ResponseBody
    public SupQueryResult<PteFeeGoodsReDomain> queryFeeGoodsPage(HttpServletRequest request){
        // The request parameters become the query map; ordering and fuzzy matching are switched on
        // only when a map was built.
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        logger.error("------查询分润商品分页列表-------param内容：" + JsonUtil.buildNormalBinder().toJson(param));
        return pteFeeGoodsService.queryFeeGoodsPage(param);
    }
    /**
     * 根据请求pageUtil进行查询分润商品结算列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryFeeGoodsPageBalance.json" ,name="查询分润商品结算列表")
    @ResponseBody
    public SupQueryResult<PteFeeGoodsVoDomain> queryFeeGoodsPageBalance(HttpServletRequest request){
        // The empty result is filled only after the source page proves non-empty.
        Map<String, Object> param = assemMapParam(request);
        SupQueryResult<PteFeeGoodsVoDomain> result = new SupQueryResult<>();
        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        logger.error("------查询分润商品结算列表-------param内容：" + JsonUtil.buildNormalBinder().toJson(param));

        SupQueryResult<PteFeeGoodsReDomain> feeGoodsPage = pteFeeGoodsService.queryFeeGoodsPage(param);
        // A null service result and an empty page both return a null body, not an empty result.
        if(feeGoodsPage == null){
            return null;
        }
        List<PteFeeGoodsReDomain> feeGoodsPageRows = feeGoodsPage.getList();
        if(CollectionUtils.isEmpty(feeGoodsPageRows)){
            return null;
        }

        // Total and paging come from the source page, so the page count stays the same even when
        // rows are dropped below.
        result.setTotal(feeGoodsPage.getTotal());
        result.setPageTools(feeGoodsPage.getPageTools());

        List<PteFeeGoodsVoDomain> feeGoodsVoDomains = new ArrayList<>();

        // Each record is merged with its order; records that are null, or whose order cannot be
        // found, are left out of the returned rows.
        feeGoodsPageRows.forEach(feeGoods -> {
            if(feeGoods == null){
                return;
            }
            logger.error("------查询分润商品结算列表-------feeGoods内容：" + JsonUtil.buildNormalBinder().toJson(feeGoods));
            HashMap<String, Object> map = new HashMap<>();
            map.put("contractBillcode",feeGoods.getContractBillcode());
            // One order lookup per record, so a page of N rows makes N contract calls plus N
            // marketing queries.
            OcContractReDomain order = ocContractService.getContractByCode(map);

            if(order == null){
                return;
            }
            logger.error("------查询分润商品结算列表-------order内容：" + JsonUtil.buildNormalBinder().toJson(order));
            PteFeeGoodsVoDomain feeGoodsVoDomain = new PteFeeGoodsVoDomain();
            // Fields from the fee record come first; the member order number keeps the record's
            // own contract bill code, while the contract codes below come from the order.
            feeGoodsVoDomain.setGmtCreate(feeGoods.getGmtCreate());
            feeGoodsVoDomain.setMemberCcode(feeGoods.getMemberCcode());
            feeGoodsVoDomain.setMemberCname(feeGoods.getMemberCname());
            feeGoodsVoDomain.setGoodsShowname(feeGoods.getGoodsShowname());
            feeGoodsVoDomain.setGoodsName(feeGoods.getGoodsName());
            feeGoodsVoDomain.setMemberOrderNo(feeGoods.getContractBillcode());

            // Both contract codes are taken from the order, so the view shows what the contract
            // service returns.
            feeGoodsVoDomain.setContractBbillcode(order.getContractBbillcode());
            feeGoodsVoDomain.setContractBillcode(order.getContractBillcode());

            feeGoodsVoDomain.setFeeGoodsCode(feeGoods.getFeeGoodsCode());
            feeGoodsVoDomain.setContractGoodsCode(feeGoods.getContractGoodsCode());

            // Channel, account name, receipt phone, amounts and order time all come from the
            // order.
            feeGoodsVoDomain.setFchannelCode(order.getFchannelCode());
            feeGoodsVoDomain.setFaccountName(order.getFaccountName());
            feeGoodsVoDomain.setGoodsReceiptPhone(order.getGoodsReceiptPhone());
            feeGoodsVoDomain.setContractInmoney(order.getContractInmoney());
            feeGoodsVoDomain.setRefundMoney(order.getRefundMoney());

            feeGoodsVoDomain.setGoodsRemark(feeGoods.getGoodsRemark());
            feeGoodsVoDomain.setSkuCode(feeGoods.getSkuCode());
            feeGoodsVoDomain.setPricesetNprice(feeGoods.getPricesetNprice());
            feeGoodsVoDomain.setGoodsOrdnum(feeGoods.getGoodsOrdnum());
            feeGoodsVoDomain.setOrderGmtCreate(order.getGmtCreate());

            // Marketing rows are looked up by the contract goods code, which matches one order
            // line.
            HashMap<String, Object> map0 = new HashMap<>();
            map0.put("contractGoodsCode",feeGoods.getContractGoodsCode());
            SupQueryResult<PteBalanceopPmgoodslistReDomain> balanceopPmgoodslistQueryResult =
                    pteBalanceopPmgoodslistService.queryBalanceopPmgoodslistPage(map0);

            // Without marketing rows, the deducted and settled amounts are left unset and the row
            // is still added.
            if(balanceopPmgoodslistQueryResult != null && !CollectionUtils.isEmpty(balanceopPmgoodslistQueryResult.getList())){
                List<PteBalanceopPmgoodslistReDomain> balanceopPmgoodslist = balanceopPmgoodslistQueryResult.getList();

                // 单元素数组，便于在lambda中累加营销金额
                BigDecimal[] contractPmgoodsPmoney = {new BigDecimal(0)};
                // Null marketing rows are skipped; every other row adds its pmoney to the running
                // total.
                balanceopPmgoodslist.forEach(pmgoods -> {
                    if(pmgoods == null){
                        return;
                    }
                    logger.error("------查询分润商品结算列表-------pmgoods内容：" + JsonUtil.buildNormalBinder().toJson(pmgoods));
                    feeGoodsVoDomain.getContractSettlType().add(pmgoods.getContractSettlType());
                    feeGoodsVoDomain.getContractSettlBlance().add(pmgoods.getContractSettlBlance());

                    contractPmgoodsPmoney[0] = contractPmgoodsPmoney[0].add(pmgoods.getContractPmgoodsPmoney());
                });
                feeGoodsVoDomain.setContractPmgoodsPmoney(contractPmgoodsPmoney[0]);

                // The settled amount is unit price minus total marketing money. For example, price
                // 100 with rows of 10 and 15 gives 25 deducted and 75 settled.
                BigDecimal pricesetNprice = feeGoodsVoDomain.getPricesetNprice();
                if(pricesetNprice == null){
                    // This throw happens inside the forEach, so it ends the whole request and no
                    // partial page is returned.
                    throw new ApiException("商品单价为空 ! ");
                }
                BigDecimal answer = pricesetNprice.subtract(contractPmgoodsPmoney[0]);
                // A negative result, such as price 100 against 120 of marketing money, aborts the
                // whole request rather than storing a negative settlement.
                if(answer.compareTo(new BigDecimal(0)) < 0){
                    throw new ApiException("商品价格营销信息异常 ! ");
                }
                feeGoodsVoDomain.setContractSettlPmoney(answer);
            }

            logger.error("------查询分润商品结算列表-------feeGoodsVoDomain内容：" + JsonUtil.buildNormalBinder().toJson(feeGoodsVoDomain));

            feeGoodsVoDomains.add(feeGoodsVoDomain);
        });

        logger.error("------查询分润商品结算列表-------feeGoodsVoDomains内容：" + JsonUtil.buildNormalBinder().toJson(feeGoodsVoDomains));

        // The same list is set as both list and rows, so a client can read either field.
        result.setList(feeGoodsVoDomains);
        result.setRows(feeGoodsVoDomains);

        return result;
    }

    @RequestMapping(value = "queryFeeGoodsExportPage.json", name = "导出结算商品服务分页列表")
    @ResponseBody
    public SupQueryResult<PteFeeGoodsReDomain> queryFeeGoodsExportPage(HttpServletRequest request) {
        // Besides the template tag, the query is built the same way as queryFeeGoodsPage.
        Map<String, Object> param = assemMapParam(request);
        param.put("excelTemplate", "ZqFeeGoods");
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // The file name given here is used only when the request carries exportFlag=true.
        return this.queryFeeGoodsPage(request, "结算商品列表", param);
    }

    /**
     * Decides by the exportFlag parameter between returning a page and starting an Excel export.
     */
    protected SupQueryResult<PteFeeGoodsReDomain> queryFeeGoodsPage(HttpServletRequest request, String fileName, Map<String, Object> param) {
        // A missing exportFlag counts as "false"; Boolean.valueOf returns true only for "true",
        // ignoring case, so any other value runs the plain query.
        String exportFlag = (null != param && null != param.get("exportFlag")) ? (String) param.get("exportFlag") : "false";
        // A missing template becomes an empty string, which matches none of the branches below, so
        // infoMap then gets no headMap.
        String excelTemplate = (null != param && null != param.get("excelTemplate")) ? (String) param.get("excelTemplate") : "";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            if (StringUtils.isBlank(fileName)) {
                fileName = "结算列表";
            }
            // Without a session the export runs with an empty user code.
            UserSession userSession = getUserSession(request);
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<>();
            // Each known template name picks its own set of column headers from
            // ExcelExportTemplate.
            if ("retailerOut".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderRetailerOutExcelParam());
            } else if ("pgOut".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderPgOutExcelParam());
            } else if ("refoundG".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderRefoundOutExcelParam());
            } else if ("ZqFeeGoods".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertFeeGoodsHeadExcelParam());
            }
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            logger.error(CODE + ".queryFeeGoodsPageComes", param + "=:=" + infoMap);
            try {
                // Hands off to the base class with the service route and template; the result JSON
                // returns through makeExcelData.
                exportComExcel(request, param, infoMap, "pte.feeGoods.queryFeeGoodsPage", excelTemplate);
            } catch (Exception e) {
                // Export failures are only logged, and the caller gets the same null body as on
                // success.
                logger.error(CODE + ".queryFeeGoodsPageComes.exportExcel", "导出异常！", e);
            }
            // An export request always returns null, so the page data never goes back in this
            // response.
            return null;
        } else {
            // With the flag off, the built param map goes to the service unchanged.
            return this.pteFeeGoodsService.queryFeeGoodsPage(param);
        }
    }

    /**
     * Turns the JSON text of a query result into one map per record for the Excel writer; the
     * router and template arguments are not used here.
     */
    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        // 获取需要导出的Excel内容集合
        SupQueryResult supQueryResult =
                JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        // A result that cannot be parsed, or has an empty list, gives null and a log entry.
        if (null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())) {
            // The list is written back to JSON and read again with PteFeeGoodsReDomain as the
            // target, so untyped entries become typed objects.
            List<PteFeeGoodsReDomain> pteFeeGOodsReDomainList =
                    JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), PteFeeGoodsReDomain.class);
            if (ListUtil.isEmpty(pteFeeGOodsReDomainList)) {
                logger.error(CODE + ".makeExcelData.pteFeeGOodsReDomainList", " is null" + json);
                return null;
            }
            List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
            // Null entries are skipped, so the sheet can have fewer rows than the result has
            // entries.
            pteFeeGOodsReDomainList.forEach(pte -> {
                if (null == pte) {
                    return;
                }
                Map<String, Object> objectDetailToMap = covertMapWtite(pte);
                mapList.add(objectDetailToMap);
            });
            return mapList;
        } else {
            logger.error(CODE + ".makeExcelData.supQueryResult", " is null" + json);
            return null;
        }
    }

    /**
     * Copies eleven fields into a map keyed by the domain's property names; a null field is stored
     * as a null value, not left out.
     */
    protected Map<String, Object> covertMapWtite(PteFeeGoodsReDomain pteFeeGoodsReDomain) {
        Map<String, Object> orderMaps = new HashMap<>();
        orderMaps.put("feeGoodsCode", pteFeeGoodsReDomain.getFeeGoodsCode());
        orderMaps.put("contractBillcode", pteFeeGoodsReDomain.getContractBillcode());
        orderMaps.put("skuCode", pteFeeGoodsReDomain.getSkuCode());
        orderMaps.put("goodsShowname", pteFeeGoodsReDomain.getGoodsShowname());
        orderMaps.put("memberCcode", pteFeeGoodsReDomain.getMemberCcode());
        orderMaps.put("memberCname", pteFeeGoodsReDomain.getMemberCname());
        orderMaps.put("goodsName", pteFeeGoodsReDomain.getGoodsName());
        orderMaps.put("goodsOrdnum", pteFeeGoodsReDomain.getGoodsOrdnum());
        orderMaps.put("pricesetNprice", pteFeeGoodsReDomain.getPricesetNprice());
        orderMaps.put("goodsRemark", pteFeeGoodsReDomain.getGoodsRemark());
        orderMaps.put("contractGoodsCode", pteFeeGoodsReDomain.getContractGoodsCode());

        return orderMaps;
    }


    /**
     * 根据feeGoodsId 更新分润商品状态
     * @param feeGoodsId
     * @return
     */
    @RequestMapping(value = "updateFeeGoodsState.json" ,name="更新分润商品状态")
    @ResponseBody
    public HtmlJsonReBean updateFeeGoodsState(String feeGoodsId,Integer dataState, Integer oldDataState){
        // The id arrives as a String, so a blank value is rejected first.
        if(StringUtils.isBlank(feeGoodsId)){
            logger.error(CODE + ".updateFeeGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric id; the state pair goes
        // through unchanged, and the fourth argument is always null.
        return pteFeeGoodsService.updateFeeGoodsState(Integer.valueOf(feeGoodsId), dataState, oldDataState,null);
    }

}
