/*
 * Spring MVC controller that turns HTTP requests for dispatch orders (send-goods records), their
 * goods lines, packages, pushed data and backup data into calls on SgSendgoodsService and several
 * order and user services. Write endpoints mostly take a JSON string in paramStr, stamp the
 * request's tenant code on the parsed domain and forward it; read endpoints build a query map from
 * the request, add the order and fuzzy flags, and forward it. Creating a dispatch order runs
 * through makeSgSendgoodsDomain, which loads the referenced contract and builds the goods lines
 * and money total from it. Several list queries go through buildSendgoods, which narrows the
 * search by receiver data and then adds goods lines, contract state, resolved addresses and a
 * masked member name to each row.
 */
package cn.com.qj.bff.controller.sg;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.da.DaOrderLogReDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.sg.SgCflowPprocessReDomain;
import cn.com.qj.bff.domain.sg.SgContractproDomain;
import cn.com.qj.bff.domain.sg.SgOccontractGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgReportData;
import cn.com.qj.bff.domain.sg.SgSendgoodsBean;
import cn.com.qj.bff.domain.sg.SgSendgoodsDataDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDataReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDatabakDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDatabakReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsBean;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsPackageDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsPackageReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.da.DaOrderLogService;
import cn.com.qj.bff.service.da.DataCryptoAndDesensitizationService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.oc.OcContractproService;
import cn.com.qj.bff.service.sg.SgOcContractBaseService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import cn.com.qj.bff.util.OperationalDataUtil;

import com.alibaba.fastjson.JSONObject;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 发送商品服务
 */
@Controller
@RequestMapping(value = "/web/sg/sendgoods", name = "发送商品服务")
public class SendgoodsCon extends SpringmvcController {
    /**
     * Prefix for every log key this controller writes, so log lines can be traced back to the
     * method that wrote them, for example sg.sendgoods.con.saveSendgoods.
     */
    private static String CODE = "sg.sendgoods.con";
    @Autowired
    private SgSendgoodsService sgSendgoodsService;
    @Autowired
    private SgOcContractBaseService sgOcContractBaseService;
    @Autowired
    private OcContractService ocContractService;
    @Autowired
    private OcContractproService ocContractproService;
    @Autowired
    private UserService userService;
    @Autowired
    private DaOrderLogService daOrderLogService;
    @Autowired
    private DataCryptoAndDesensitizationService dataCryptoAndDesensitizationService;

    /**
     * Context name handed to the SpringmvcController base class; each endpoint below is
     * additionally mapped under /web/sg/sendgoods.
     */
    @Override
    protected String getContext() {
        return "sendgoods";
    }

    /**
     * Rejects a null or empty paramStr with an error bean whose message is the text null; any
     * other value goes through saveSendGoods, the same helper that saveSendgoodsSg uses.
     */
    @RequestMapping(value = "saveSendgoods.json", name = "增加发送商品服务")
    @ResponseBody
    public HtmlJsonReBean saveSendgoods(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)){
            logger.error(CODE + ".saveSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }else {
            return saveSendGoods(request,paramStr);
        }
    }

    /**
     * Parses the JSON into an SgSendgoodsBean, builds the dispatch domain from it and the stored
     * contract through makeSgSendgoodsDomain, and saves it with sendSaveSendgoods. Any error bean
     * from the build step is returned unchanged, and nothing is saved in that case.
     */
    private HtmlJsonReBean saveSendGoods(HttpServletRequest request, String paramStr) {
        SgSendgoodsBean sgSendgoodsBean = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsBean.class);
        // The tenant must be on the bean before the build step, because makeSgSendgoodsDomain
        // copies the bean onto the domain and then uses the domain's tenantCode to look up the
        // contract.
        sgSendgoodsBean.setTenantCode(this.getTenantCode(request));
        HtmlJsonReBean htmlJsonReBean = makeSgSendgoodsDomain(sgSendgoodsBean);
        // Continues only when the build step succeeded and carried a domain in dataObj; every
        // failure path in makeSgSendgoodsDomain returns an error bean without data, so those are
        // returned as they are.
        if (null != htmlJsonReBean && htmlJsonReBean.isSuccess() && null != htmlJsonReBean.getDataObj()) {
            SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) htmlJsonReBean.getDataObj();
            // Set again after the build step, because that step copies the contract's properties
            // over the domain; the tenant that reaches the save is then always the request's.
            sgSendgoodsDomain.setTenantCode(this.getTenantCode(request));
            return sgSendgoodsService.sendSaveSendgoods(sgSendgoodsDomain);
        }
        return htmlJsonReBean;
    }

    /**
     * Same input rules as saveSendgoods, but the built domain is saved through
     * SgOcContractBaseService as a split dispatch and may carry settlement lines.
     */
    @RequestMapping(value = "saveSplitSendgoods.json", name = "增加发送商品服务")
    @ResponseBody
    public HtmlJsonReBean saveSplitSendgoods(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveSplitSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        } else {
           return  saveSplitSendGoods(request, paramStr);
        }
    }

    /**
     * Follows saveSendGoods step for step, except for the settlement list and the service that
     * receives the result.
     */
    private HtmlJsonReBean saveSplitSendGoods(HttpServletRequest request, String paramStr) {
        SgSendgoodsBean sgSendgoodsBean = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsBean.class);
        sgSendgoodsBean.setTenantCode(this.getTenantCode(request));
        HtmlJsonReBean htmlJsonReBean = makeSgSendgoodsDomain(sgSendgoodsBean);
        if (null != htmlJsonReBean && htmlJsonReBean.isSuccess() && null != htmlJsonReBean.getDataObj()) {
            SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) htmlJsonReBean.getDataObj();
            sgSendgoodsDomain.setTenantCode(this.getTenantCode(request));
            // Settlement lines are passed on only when the request sent at least one; with an
            // empty or missing list the domain keeps whatever the property copies put there.
            if (ListUtil.isNotEmpty(sgSendgoodsBean.getSgSendgoodsSettlDomainList())) {
                sgSendgoodsDomain.setSgSendgoodsSettlDomainList(sgSendgoodsBean.getSgSendgoodsSettlDomainList());
            }
            logger.info("sgSendgoodsDomainc1:" + JsonUtil.buildNonEmptyBinder().toJson(sgSendgoodsDomain));
            htmlJsonReBean = sgOcContractBaseService.sendSaveSplitSendgoods(sgSendgoodsDomain);
            return  htmlJsonReBean;
        }
        return htmlJsonReBean;
    }

    /**
     * Indexes the contract's goods lines by contract goods code so each requested line can be
     * matched in one lookup. If two lines share a code, the later one in the list replaces the
     * earlier; an empty or null list gives null rather than an empty map.
     */
    private Map<String, OcContractGoodsDomain> makeMap(List<OcContractGoodsDomain> goodsList) {
        if (ListUtil.isEmpty(goodsList)) {
            logger.error(CODE + ".makeMap", "goodsList is null");
            return null;
        } else {
            Map<String, OcContractGoodsDomain> map = new HashMap<>();
            for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                map.put(ocContractGoodsDomain.getContractGoodsCode(), ocContractGoodsDomain);
            }
            return map;
        }

    }

    /**
     * Builds a dispatch domain from the request bean and the stored contract. It copies the bean,
     * loads the contract by bill code and tenant, lays the contract's fields on top, then creates
     * one goods line per requested line from the matching contract goods line and sums their
     * money. Success returns a bean whose dataObj is the domain; any failed check or copy returns
     * an error bean with a message and no data.
     */
    private HtmlJsonReBean makeSgSendgoodsDomain(SgSendgoodsBean sgSendgoodsBean) {
        if (null == sgSendgoodsBean) {
            logger.error(CODE + ".makeSgSendgoodsDomain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (ListUtil.isEmpty(sgSendgoodsBean.getSgSendgoodsGoodsBeanList())) {
            logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "goodsList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货单商品不能为空");
        }

        SgSendgoodsDomain sgSendgoodsDomain = new SgSendgoodsDomain();
        try {
            // The bean is copied first so that contractBillcode and tenantCode are on the domain
            // before the contract lookup below reads them.
            BeanUtils.copyAllPropertys(sgSendgoodsDomain, sgSendgoodsBean);
        } catch (Exception e) {
            logger.error(CODE + ".makeSgSendgoodsDomain.copy", "sgSendgoodsDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "拷贝异常");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
        map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        // A missing contract stops the build with an error; no goods lines are created.
        OcContractReDomain contractReDomain = ocContractService.getContractByCode(map);
        if (null == contractReDomain) {
            logger.error(CODE + ".makeSgSendgoodsDomain.contractReDomain", "contractReDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
        }

        // Second copy onto the same domain: fields the contract carries are applied over those
        // that came from the bean.
        try {
            BeanUtils.copyAllPropertys(sgSendgoodsDomain, contractReDomain);
        } catch (Exception e) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "拷贝异常");
        }
        //发货仓库
        if(StringUtils.isNotBlank(sgSendgoodsBean.getWarehouseName())){
            sgSendgoodsDomain.setWarehouseName(sgSendgoodsBean.getWarehouseName());
        }

        //商品重量
        sgSendgoodsDomain.setGoodsWeight(sgSendgoodsBean.getGoodsCweight());

        // The contract must have goods lines; the map check after it is a second guard on the same
        // list.
        if (ListUtil.isEmpty(contractReDomain.getGoodsList())) {
            logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "goodsList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品不存在");
        }
        Map<String, OcContractGoodsDomain> goodsMap = makeMap(contractReDomain.getGoodsList());
        if (MapUtil.isEmpty(goodsMap)) {
            logger.error(CODE + ".makeSgSendgoodsDomain.goodsMap", "goodsMap is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品不存在");
        }
        List<SgSendgoodsGoodsDomain> sendgoodslist = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        // Each requested line must match a contract goods line by contract goods code; the first
        // one that does not aborts the whole build, and no partial list is returned.
        for (SgSendgoodsGoodsBean sgSendgoodsGoodsBean : sgSendgoodsBean.getSgSendgoodsGoodsBeanList()) {
            SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
            OcContractGoodsDomain ocContractGoodsDomain = goodsMap.get(sgSendgoodsGoodsBean.getContractGoodsCode());
            if (null == ocContractGoodsDomain) {
                logger.error(CODE + ".makeSgSendgoodsDomain.ocContractGoodsDomain", "ocContractGoodsDomain is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品异常");
            }
            try {
                // Contract goods line first, then the contract header, so header fields are laid
                // over the line's values wherever both set the same property.
                BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, ocContractGoodsDomain);
                BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, contractReDomain);
            } catch (Exception e) {
                logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "fileList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货单商品不能为空");
            }
            // The bill code is taken from the requested line, overriding the one the copies set.
            sgSendgoodsGoodsDomain.setContractBillcode(sgSendgoodsGoodsBean.getContractBillcode());
            // Quantity and weight come from the request only when the copied amount is null or
            // zero; compareTo makes 0.00 count as zero. Example: copied amount 0 and requested
            // amount 3 gives 3 with the requested weight; copied amount 5 keeps 5 and the copied
            // weight.
            if (null == sgSendgoodsGoodsDomain.getSendgoodsGoodsCamount() || BigDecimal.ZERO.compareTo(sgSendgoodsGoodsDomain.getSendgoodsGoodsCamount()) == 0) {
                sgSendgoodsGoodsDomain.setSendgoodsGoodsCamount(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount());
                sgSendgoodsGoodsDomain.setSendgoodsGoodsCweight(sgSendgoodsGoodsBean.getSendgoodsGoodsCweight());
            }

            //获取总金额
            BigDecimal contractGoodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
            if(null == contractGoodsMoney){
                contractGoodsMoney = BigDecimal.ZERO;
            }
            sum = sum.add(contractGoodsMoney);

            sendgoodslist.add(sgSendgoodsGoodsDomain);
        }

        // Total and goods lines are set only after every line matched and copied, so a returned
        // domain always has a line for each requested line.
        sgSendgoodsDomain.setGoodsMoney(sum);
        sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(sendgoodslist);
        return new HtmlJsonReBean(sgSendgoodsDomain);
    }

    @RequestMapping(value = "getSendgoods.json", name = "获取发送商品服务信息")
    @ResponseBody
    public SgSendgoodsReDomain getSendgoods(Integer sendgoodsId) {
        if (StringUtils.isBlank(sendgoodsId)) {
            logger.error(CODE +".getSendgoods", "param is null");
            return null;
        } else {
            return sgSendgoodsService.getSendgoods(sendgoodsId);
        }
    }

    /**
     * Parses paramStr straight into a SgSendgoodsDomain, sets the tenant and forwards it to
     * updateSendgoods; no contract lookup or goods rebuilding happens here.
     */
    @RequestMapping(value = "updateSendgoods.json", name = "更新发送商品服务")
    @ResponseBody
    public HtmlJsonReBean updateSendgoods(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateSendgoodsByMemberCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        else{
            SgSendgoodsDomain sgSendgoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsDomain.class);
            logger.info("controller1111111111"+sgSendgoodsDomain.toString());
            sgSendgoodsDomain.setTenantCode(this.getTenantCode(request));
           return sgSendgoodsService.updateSendgoods(sgSendgoodsDomain);
        }
    }

    /**
     * Same parsing and tenant handling as updateSendgoods, but forwarded to the service's
     * updateSendgoodsDate.
     */
    @RequestMapping(value = "updateSendgoodsDate.json", name = "更新发送商品服务")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsDate(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)){
            logger.error(CODE + ".updateSendgoodsByMemberCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }else{
            SgSendgoodsDomain sgSendgoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsDomain.class);
            logger.info("controller1111111111"+sgSendgoodsDomain.toString());
            sgSendgoodsDomain.setTenantCode(this.getTenantCode(request));
            return sgSendgoodsService.updateSendgoodsDate(sgSendgoodsDomain);
        }
    }


    /**
     * Before the update, the supplier code and name are overwritten with the member code and name
     * from the same JSON, so both pairs reach the service with equal values.
     */
    @RequestMapping(value = "updateSendgoodsByMemberCode.json", name = "用户更新发送商品服务")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsByMemberCode(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)){
            logger.error(CODE + ".updateSendgoodsByMemberCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }else{
            SgSendgoodsDomain sgSendgoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsDomain.class);
            sgSendgoodsDomain.setTenantCode(this.getTenantCode(request));
            sgSendgoodsDomain.setGoodsSupplierCode(sgSendgoodsDomain.getMemberCode());
            sgSendgoodsDomain.setGoodsSupplierName(sgSendgoodsDomain.getMemberName());
            return sgSendgoodsService.updateSendgoods(sgSendgoodsDomain);
        }
    }

    /**
     * The supplier code and name come from the separate userinfoCode and userinfoName request
     * parameters and replace any values inside paramStr; null parameters clear them.
     */
    @RequestMapping(value = "updateSendgoodsByGoodsSupplierCode.json", name = "门店更新发送商品服务")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsByGoodsSupplierCode(HttpServletRequest request, String paramStr,String userinfoCode,String userinfoName) {
        if (StringUtils.isEmpty(paramStr)){
            logger.error(CODE + ".updateSendgoodsByGoodsSupplierCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }else{
            SgSendgoodsDomain sgSendgoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsDomain.class);
            sgSendgoodsDomain.setTenantCode(this.getTenantCode(request));
            sgSendgoodsDomain.setGoodsSupplierCode(userinfoCode);
            sgSendgoodsDomain.setGoodsSupplierName(userinfoName);
            return sgSendgoodsService.updateSendgoods(sgSendgoodsDomain);
        }
    }


    /**
     * A blank id gives an error bean; otherwise the deletion result from the service is returned
     * as is.
     */
    @RequestMapping(value = "deleteSendgoods.json", name = "删除发送商品服务")
    @ResponseBody
    public HtmlJsonReBean deleteSendgoods(Integer sendgoodsId) {
        if (StringUtils.isBlank(sendgoodsId)) {
            logger.error(CODE +".deleteSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        } else {
            return sgSendgoodsService.deleteSendgoods(sendgoodsId);
        }
    }

    /**
     * Request parameters become the query map, order and fuzzy are switched on, and buildSendgoods
     * runs the search and adds detail to every row.
     */
    @RequestMapping(value = "querySendgoodsPage.json", name = "查询发送商品服务分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return buildSendgoods(param);
    }

    /**
     * Same query path as querySendgoodsPage; the map is also passed to the logger.
     */
    @RequestMapping(value = "querySendgoods.json", name = "查询发送商品服务分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoods(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        logger.info("param is +=-=+",param);

        return buildSendgoods(param);
    }

    /**
     * Receiver phone and receiver member filters are passed through encryptSingleData before the
     * search, so buildSendgoods and the contract-property lookup receive the encrypted values
     * instead of the typed text.
     */
    @RequestMapping(value = "querySendgoodsBus.json", name = "查询发送商品服务分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsBus(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        if(param.containsKey("goodsReceiptPhone") && null != param.get("goodsReceiptPhone")){
            String goodsReceiptPhone = dataCryptoAndDesensitizationService.encryptSingleData(String.valueOf(param.get("goodsReceiptPhone")));
            param.put("goodsReceiptPhone", goodsReceiptPhone);
        }
        if(param.containsKey("goodsReceiptMem") && null != param.get("goodsReceiptMem")){
            // The local variable name is reused here; the value it holds is the encrypted
            // goodsReceiptMem filter.
            String goodsReceiptPhone = dataCryptoAndDesensitizationService.encryptSingleData(String.valueOf(param.get("goodsReceiptMem")));
            param.put("goodsReceiptMem", goodsReceiptPhone);
        }

        logger.info("param is +=-=+",param);

        return buildSendgoods(param);
    }

    /**
     * Runs the dispatch page query and fills in each row. When a receiver filter is present, it
     * first turns that filter into a list of matching contract bill codes, ends early with an
     * empty result when none match, and otherwise searches by those bill codes. For each returned
     * row it loads the goods lines and, for the -11 next-bill state, reduces the remark to its msg
     * field. One contract query for all the rows then supplies data state, resolved addresses and
     * the masked member name.
     */
    private SupQueryResult<SgSendgoodsReDomain> buildSendgoods(Map<String,Object> map){

        // && binds tighter than ||, so this is true when either receiver key is present with a
        // non-null value.
        if(map.containsKey("goodsReceiptPhone") && null != map.get("goodsReceiptPhone")
                || map.containsKey("goodsReceiptMem") && null != map.get("goodsReceiptMem")){

            List<String> contractBillcodeList = ocContractproService.getContractBillcodeByContractpro(map);
            // No contract matches the receiver data, so an empty result is returned without
            // querying dispatch orders at all.
            if(ListUtil.isEmpty(contractBillcodeList)){
                return new SupQueryResult<>();
            }else{

                if(ListUtil.isNotEmpty(contractBillcodeList)){

                    // A bill-code filter sent by the caller, given as a comma list, is intersected
                    // with the matched codes, keeping the caller's order. Example: caller A,B,C
                    // and matched [B,D] give B; caller A and matched [B] give an empty result.
                    if(map.containsKey("contractBillcode") && null != map.get("contractBillcode")){
                        String contractBillcode = String.valueOf(map.get("contractBillcode"));
                        if(StringUtils.isNotBlank(contractBillcode)){
                            List<String> strings = Arrays.asList(contractBillcode.split(","));
                            contractBillcodeList = strings.stream().filter(contractBillcodeList::contains).collect(Collectors.toList());
                            if(ListUtil.isEmpty(contractBillcodeList)){
                                return new SupQueryResult<>();
                            }
                        }
                    }
                    // The receiver keys are replaced by the resolved bill-code list, so the page
                    // query filters only on bill codes, for example contractBillcode=B,D.
                    map.put("contractBillcode", String.join(",",contractBillcodeList));
                    map.remove("goodsReceiptPhone");
                    map.remove("goodsReceiptMem");
                }

            }
        }

        SupQueryResult<SgSendgoodsReDomain> sg = sgSendgoodsService.querySendgoodsPage(map);
        // An empty or missing page makes the method return null, not an empty result as the early
        // receiver-filter exits do.
        if(null != sg && !ListUtil.isEmpty(sg.getList())){
            // One map is reused for every row; its single sendgoodsCode key is overwritten on each
            // pass before the goods query.
            Map<String, Object> sgMap = new HashMap<>();
            StringBuffer contractBillCode = new StringBuffer();
            for (SgSendgoodsReDomain sgSendgoodsReDomain : sg.getList()) {

                // A comma goes in before every code except the first, giving A,B,C; duplicate bill
                // codes across rows are kept.
                if(StringUtils.isNotBlank(contractBillCode.toString())){
                    contractBillCode.append(",");
                }
                contractBillCode.append(sgSendgoodsReDomain.getContractBillcode());

                sgMap.put("sendgoodsCode", sgSendgoodsReDomain.getSendgoodsCode());
                // One goods-line query per dispatch row; rows without goods lines keep whatever
                // list the page query returned and only a log line is written.
                SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsGoodsPage = sgSendgoodsService.querySendgoodsGoodsPage(sgMap);
                if(null != querySendgoodsGoodsPage && !ListUtil.isEmpty(querySendgoodsGoodsPage.getList())){
                    sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(querySendgoodsGoodsPage.getList());
                }else{
                    logger.info(CODE+".querySendgoodsGoodsPage is null =-=", sgMap);
                }

                // Only when the query asked for next-bill state -11 and the row has a remark: the
                // remark is parsed as a JSON object and replaced by the text of its msg field, so
                // a remark {"msg":"x"} becomes x and one without msg becomes the text null.
                if(map.containsKey("dataOpnextbillstate") && map.get("dataOpnextbillstate").equals("-11") && StringUtils.isNotBlank(sgSendgoodsReDomain.getSendgoodsRemark())){
                    String sendgoodsRemark = sgSendgoodsReDomain.getSendgoodsRemark();
                    Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(sendgoodsRemark, String.class, Object.class);
                    sgSendgoodsReDomain.setSendgoodsRemark(String.valueOf(jsonToMap.get("msg")));
                }
            }

            // A single contract query covers every row's bill code, instead of one query per row.
            if(StringUtils.isNotBlank(contractBillCode.toString())){
                Map<String, Object> mapOc = new HashMap<>();
                mapOc.put("contractBillcode", contractBillCode.toString());
                mapOc.put("tenantCode", map.get("tenantCode"));
                mapOc.put("goodsProFlag", true);
                SupQueryResult<OcContractReDomain> contractQueryResult = ocContractService.queryContractPageReDomain(mapOc);
                if(contractQueryResult != null && ListUtil.isNotEmpty(contractQueryResult.getList())){
                    // Each row is compared with every returned contract by bill code; a match
                    // copies the contract's data state onto the row and resolves its receipt
                    // addresses.
                    for (SgSendgoodsReDomain sgSendgoodsReDomain : sg.getList()) {
                        for (OcContractReDomain ocContractReDomain : contractQueryResult.getList()) {
                            if(sgSendgoodsReDomain.getContractBillcode().equals(ocContractReDomain.getContractBillcode())){
                                sgSendgoodsReDomain.setDataState(ocContractReDomain.getDataState());

                                contractproAddressResolution(sgSendgoodsReDomain, ocContractReDomain);
                            }
                        }
                        // Member names are masked for every row, matched or not, but only when the
                        // contract query returned results; with no contracts found the names stay
                        // as loaded.
                        String memberBname = sgSendgoodsReDomain.getMemberBname();
                        memberBname = OperationalDataUtil.desensitizedPhoneNumber(memberBname);
                        sgSendgoodsReDomain.setMemberBname(memberBname);
                    }
                }else{
                    logger.info(CODE+".queryContractPage =====is null=====", mapOc);
                }
            }
            return sg;
        }
        return null;
    }

    /***
     * @Description: 转换发货单地址为省市区街道和详细地址
     * @param sgSendgoodsReDomain
     * @param ocContractReDomain
     * @return: void
     **/
    public void contractproAddressResolution(SgSendgoodsReDomain sgSendgoodsReDomain, OcContractReDomain ocContractReDomain){
       // Converts the contract's property list into SgContractproDomain entries, attaches them to
       // the dispatch row, and rewrites the receipt-address entries into a resolved address
       // string. Contracts without properties leave the row unchanged.
       if(ListUtil.isEmpty(ocContractReDomain.getOcContractproDomainList())){
           return;
       }
        List<SgContractproDomain> ocContractproDomainList = null;
        try {
            // Round trip through fastjson text to turn the contract's property objects into
            // SgContractproDomain instances; the row gets the new list, not the contract's own
            // objects.
            ocContractproDomainList = JSONObject.parseArray(JSONObject.toJSONString(ocContractReDomain.getOcContractproDomainList()), SgContractproDomain.class);
            sgSendgoodsReDomain.setOcContractproDomainList(ocContractproDomainList);

            if(ListUtil.isEmpty(sgSendgoodsReDomain.getOcContractproDomainList())){
                return;
            }
            // Only entries whose key is goodsReceiptArrdess are rewritten; a null or blank key is
            // treated as the empty string, so it never matches.
            for (SgContractproDomain ocContractproDomain : sgSendgoodsReDomain.getOcContractproDomainList()) {
                if (!"goodsReceiptArrdess".equals(StringUtils.defaultIfBlank(ocContractproDomain.getContractproKey(), ""))) {
                    continue;
                }
                // Both value fields of the entry are resolved independently with addressResolution
                // and then turned back into one string with getStr; a blank value is left as it
                // is.
                String goodsReceiptArrdess = ocContractproDomain.getContractproValue();
                if(StringUtils.isNotBlank(goodsReceiptArrdess)){
                    Map<String, String> addressResolution = OperationalDataUtil.addressResolution(goodsReceiptArrdess);
                    String str = OperationalDataUtil.getStr(addressResolution);
                    ocContractproDomain.setContractproValue(str);
                }
                String goodsReceiptArrdess1 = ocContractproDomain.getContractproValue1();
                if(StringUtils.isNotBlank(goodsReceiptArrdess1)){
                    Map<String, String> addressResolution1 = OperationalDataUtil.addressResolution(goodsReceiptArrdess1);
                    String str1 = OperationalDataUtil.getStr(addressResolution1);
                    ocContractproDomain.setContractproValue1(str1);
                }
            }
        }catch (Exception e){
            logger.error(CODE+".contractproAddressResolution.ex", e.getMessage(), e);
        }
    }

    /**
     * Same enrichment as querySendgoodsPage, but the query map comes from
     * getMemberCodeQueryMapParams instead of the plain request parameters.
     */
    @RequestMapping(value = "querySendgoodsPageByMemberCode.json", name = "用户查询发送商品服务分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageByMemberCode(HttpServletRequest request) {

        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return buildSendgoods(param);
    }

    /***
     * 审核界面查询发货列表
     * */
    @RequestMapping(value = "querySendgoodsPageByMemberCodeForAudit.json", name = "用户查询发送商品服务分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageByMemberCodeForAudit(HttpServletRequest request) {

        // Unlike the member-code list above, the page goes straight from the service without
        // buildSendgoods, so rows get no goods lines, contract state, resolved addresses or
        // masking here.
        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return sgSendgoodsService.querySendgoodsPage(param);
    }

    @RequestMapping(value = "querySendgoodsgoodsPageByMemberCode.json", name = "用户查询发送商品服务分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsgoodsPageByMemberCode(HttpServletRequest request) {
        // Pages dispatch goods lines rather than dispatch orders, using the plain request
        // parameters.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return sgSendgoodsService.querySendgoodsGoodsPage(param);
    }

    @RequestMapping(value = "updateSendgoodsState.json", name = "更新发送商品服务状态")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsState(String sendgoodsId,Integer dataState,Integer oldDataState) {
        // The id arrives as text and is parsed with Integer.valueOf, so a non-numeric id fails
        // with NumberFormatException instead of an error bean. The caller supplies both the new
        // state and the expected old state.
        if (StringUtils.isBlank(sendgoodsId)) {
            logger.error(CODE +".updateSendgoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        } else {
            return sgSendgoodsService.updateSendgoodsState(Integer.valueOf(sendgoodsId),dataState,oldDataState,null);
        }
    }

    @RequestMapping(value = "editSendgoodsState.json", name = "审核发送商品")
    @ResponseBody
    public HtmlJsonReBean editSendgoodsState(String sendgoodsId) {
        if (StringUtils.isBlank(sendgoodsId)) {
            logger.error(CODE +".editSendgoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        } else {
            // Fixed transition: new state 2, expected old state 1, with the same numeric-id rule
            // as updateSendgoodsState.
            return sgSendgoodsService.updateSendgoodsState(Integer.valueOf(sendgoodsId),2,1,null);
        }
    }
    @RequestMapping(value = "refuseSendgoodsState.json", name = "拒绝发送商品")
    @ResponseBody
    public HtmlJsonReBean refuseSendgoodsState(String sendgoodsId) {
        if (StringUtils.isBlank(sendgoodsId)) {
            logger.error(CODE +".refuseSendgoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        } else {
            // Fixed transition: new state 6, expected old state 1.
            return sgSendgoodsService.updateSendgoodsState(Integer.valueOf(sendgoodsId),6,1,null);
        }
    }

    @RequestMapping(value = "querySendgoodsAudiPage.json", name = "审核查询发送商品服务分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsAuthPage(HttpServletRequest request) {
        // The query map comes from the request parameters; the page map is built separately and
        // handed to setMap with the request.
        Map<String, Object> param = assemMapParam(request);
        Map<String, Object> result = HtmlUtil.buildPageMap(request);
        setMap(result,request);
        UserSession userSession = getUserSession(request);
        // memberCode and tenantCode from the session and request replace any values the caller
        // sent, so the listing is bound to the session's user Pcode.
        param.put("memberCode",userSession.getUserPcode());
        param.put("tenantCode",getTenantCode(request));

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return sgSendgoodsService.querySendgoodsPage(param);
    }

    @RequestMapping(value = "getAudiSendgoods.json", name = "审核获取发送商品服务信息")
    @ResponseBody
    public SgSendgoodsReDomain getAudiSendgoods(Integer sendgoodsId) {
        if (StringUtils.isBlank(sendgoodsId)) {
            logger.error(CODE +".getAudiSendgoods", "param is null");
            return null;
        } else {
            return sgSendgoodsService.getSendgoods(sendgoodsId);
        }
    }
    @RequestMapping(value = "getContractByCode.json", name = "获取订单详情")
    @ResponseBody
    public OcContractReDomain getContractByCode( HttpServletRequest request, String contractBillcode) {
        // A blank bill code gives null; otherwise the page-query parameters are extended with the
        // bill code and the service's single-contract lookup is returned.
        if (StringUtils.isBlank(contractBillcode)) {
            return null;
        } else {
            Map<String, Object> param = getPageQueryMapParams(request);
            param.put("contractBillcode",contractBillcode);
            return ocContractService.getContractByCode(param);
        }
    }
    @RequestMapping(value = "queryContractPagePlat.json", name = "平台查询订单服务分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPagePlat(HttpServletRequest request) {
        // Restricts the contract listing to data states 2 and 3 through dataStateStr, overriding
        // any value sent in the request.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("dataStateStr","2,3");
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocContractService.queryContractPageReDomain(param);
    }

    @RequestMapping(value = "queryContractPagePlatRewrite.json", name = "平台查询订单服务分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPagePlatRewrite(HttpServletRequest request) {

        // Identical query map and service call to queryContractPagePlat.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("dataStateStr","2,3");
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocContractService.queryContractPageReDomain(param);
    }

    @RequestMapping(value = "saveSendgoodsPackage.json", name = "增加发送包裹服务")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsPackage(HttpServletRequest request, SgSendgoodsPackageDomain sgSendgoodsPackageDomain) {
        // The package is bound from form fields and forwarded as is; unlike the paramStr package
        // endpoints, no tenant code is set here.
        if (null == sgSendgoodsPackageDomain) {
            logger.error(CODE +".saveSendgoodsPackage", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        } else {
            return sgSendgoodsService.sendSaveSendgoodsPackage(sgSendgoodsPackageDomain);
        }
    }

    @RequestMapping(value = "saveSendgoodsPackageByMemberCode.json", name = "用户增加发送包裹服务")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsPackageByMemberCode(HttpServletRequest request, String paramStr) {
        // A null or empty paramStr is rejected; otherwise the package goes through
        // sendSaveSendgoodsPackage with the request's tenant.
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateSendgoodsPackageByMemberCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        } else {
            return sendSaveSendgoodsPackage(request,paramStr);
        }
    }

    /**
     * Shared by the member, platform and supplier package endpoints: parses one package from JSON,
     * stamps the request's tenant and saves it.
     */
    private HtmlJsonReBean sendSaveSendgoodsPackage(HttpServletRequest request, String paramStr) {
        SgSendgoodsPackageDomain sgSendgoodsPackageDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsPackageDomain.class);
        sgSendgoodsPackageDomain.setTenantCode(this.getTenantCode(request));
        return sgSendgoodsService.sendSaveSendgoodsPackage(sgSendgoodsPackageDomain);
    }

    /**
     *批量增加发送包裹
     * */
    @RequestMapping(value = "saveSendgoodsPackageBatch.json", name = "用户批量增加发送包裹服务")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsPackageBatch(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveSendgoodsPackageBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        } else {
            HtmlJsonReBean htmlJsonReBean = null;

            //sgSendgoodsPackageDomainList转换
            List<SgSendgoodsPackageDomain> sgSendgoodsPackageDomainList ;
            try {
                // paramStr must be a JSON array of packages; a parse failure or an empty array
                // returns an error bean before anything is saved.
                sgSendgoodsPackageDomainList  = JsonUtil.buildNormalBinder().getJsonToList(paramStr, SgSendgoodsPackageDomain.class);
                if(ListUtil.isEmpty(sgSendgoodsPackageDomainList)){
                   return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "sgSendgoodsPackageDomainList转换异常");
                }
            }catch (Exception e) {
                logger.error(CODE + ".sgSendgoodsPackageDomainList", "fileList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "sgSendgoodsPackageDomainList转换异常");
            }

            // Packages are saved one after another, each with the request's tenant; the loop does
            // not stop on a failed save.
            for (SgSendgoodsPackageDomain sgSendgoodsPackageDomain : sgSendgoodsPackageDomainList) {
                sgSendgoodsPackageDomain.setTenantCode(this.getTenantCode(request));
                htmlJsonReBean = sgSendgoodsService.sendSaveSendgoodsPackage(sgSendgoodsPackageDomain);
            }

         // Only the service result for the last package in the array is returned; results for
         // earlier packages are not kept.
         return  htmlJsonReBean;
        }
    }




    @RequestMapping(value = "updateSendgoodsPackageByMemberCode.json", name = "用户修改发送包裹服务")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsPackageByMemberCode(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateSendgoodsPackageByMemberCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        } else {
            // Parsed and stamped with the tenant like the save variant, then forwarded to
            // updateSendgoodsPackage.
            SgSendgoodsPackageDomain sgSendgoodsPackageDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsPackageDomain.class);
            sgSendgoodsPackageDomain.setTenantCode(this.getTenantCode(request));
            return sgSendgoodsService.updateSendgoodsPackage(sgSendgoodsPackageDomain);
        }
    }

    @RequestMapping(value = "querySendgoodsPackageByMemberCode.json", name = "用户查询发货单服务")
    @ResponseBody
    public SgSendgoodsPackageReDomain querySendgoodsPackageByMemberCode(HttpServletRequest request, String sendgoodsPackageCode) {
        // Only null is rejected here; an empty code still goes to the service together with the
        // request's tenant code.
        if (null == sendgoodsPackageCode) {
            logger.error(CODE + ".querySendgoodsPackageByMemberCode", "param is null");
            return null;
        } else {
            String tenantCode = this.getTenantCode(request);
            return sgSendgoodsService.getSendgoodsPackageByCode(tenantCode, sendgoodsPackageCode);
        }
    }

    @RequestMapping(value = "pushSubordinateSendgoods.json", name = "用户推送下级发货单服务")
    @ResponseBody
    public HtmlJsonReBean pushSubordinateSendgoods(HttpServletRequest request, String paramStr,String userinfoCode) {
        // Both the order JSON and the target user code are required. The same JSON is used twice:
        // first to update the existing order and move it to state 8, then to create a new order
        // for the subordinate user.
        if (StringUtils.isEmpty(paramStr) || StringUtils.isEmpty(userinfoCode)) {
            logger.error(CODE + ".pushSubordinateSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        } else {
            SgSendgoodsDomain sgSendgoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsDomain.class);
            sgSendgoodsDomain.setTenantCode(this.getTenantCode(request));

            //更新上级发货单的状态为下发
            sgSendgoodsDomain.setSendgoodsCode(null);
            sgSendgoodsService.updateSendgoods(sgSendgoodsDomain);
            // Moves the existing order to state 8 from expected state 0; sendgoodsId must be
            // present in the JSON, since intValue on a null id throws NullPointerException. The
            // results of this call and of the update before it are not checked.
            sgSendgoodsService.updateSendgoodsState(sgSendgoodsDomain.getSendgoodsId().intValue(), 8, 0, null);

            //增加下级发货单
            SgSendgoodsDomain sgSendgoodsDomain1 = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsDomain.class);
            sgSendgoodsDomain1.setMemberCode(userinfoCode);
            sgSendgoodsDomain1.setSendgoodsId(null);
            sgSendgoodsDomain1.setTenantCode(this.getTenantCode(request));

            return sgSendgoodsService.sendSaveSendgoods(sgSendgoodsDomain1);
        }
    }

    @RequestMapping(value = "queryUserinfoPage.json", name = "查询当前用户下属的用户列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // The merchant code from the request becomes userinfoParentCode, so only users under that
        // parent are listed whatever the caller sends.
        String userPcode = getMerchantCode(request);
        param.put("userinfoParentCode",userPcode);

        return userService.queryUserinfoPage(param);
    }

    /***
     * @Description: 查询发货信息列表
     **/
    @RequestMapping(value = "querySendgoodsPageForgoodsSupplierCode.json", name = "商户查询发送商品服务分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageForgoodsSupplierCode(HttpServletRequest request) {
        // Query map from getSupplierCodeQueryMapParams; the page comes straight from the service
        // without buildSendgoods enrichment.
        Map<String, Object> param = getSupplierCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        return sgSendgoodsService.querySendgoodsPage(param);
    }

    @RequestMapping(value = "saveSendgoodsPackagePlatform.json", name = "增加平台发送包裹服务")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsPackagePlatform(HttpServletRequest request, String paramStr) {
        // Same path as saveSendgoodsPackageByMemberCode; only the mapping and the log key differ.
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateSendgoodsPackageByMemberCode", "param is null");
            return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        } else {
            return  sendSaveSendgoodsPackage(request, paramStr);
        }
    }

    @RequestMapping(value = "saveSendgoodsData.json", name = "增加发货推送数据")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsData(HttpServletRequest request, SgSendgoodsDataDomain sgSendgoodsDataDomain) {
        // Pushed-data record bound from form fields; the request's tenant replaces any tenant in
        // the form before saving.
        if (null == sgSendgoodsDataDomain) {
            logger.error(CODE +".saveSendgoodsData", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        } else {
            sgSendgoodsDataDomain.setTenantCode(this.getTenantCode(request));
            return sgSendgoodsService.saveSendgoodsData(sgSendgoodsDataDomain);
        }
    }

    @RequestMapping(value = "getSendgoodsData.json", name = "获取发货推送数据")
    @ResponseBody
    public SgSendgoodsDataReDomain getSendgoodsData(Integer sendgoodsDataId) {
        // Returns null for a missing id instead of an error bean.
        if (StringUtils.isBlank(sendgoodsDataId)) {
            logger.error(CODE +".getSendgoodsData", "param is null");
            return null;
        } else {
            return sgSendgoodsService.getSendgoodsData(sendgoodsDataId);
        }
    }


    @RequestMapping(value = "updateSendgoodsData.json", name = "更新发货推送数据")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsData(HttpServletRequest request, SgSendgoodsDataDomain sgSendgoodsDataDomain) {
        // Form-bound record, tenant replaced from the request, then updated by the service.
        if (null == sgSendgoodsDataDomain) {
            logger.error(CODE +".updateSendgoodsData", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        } else {
            sgSendgoodsDataDomain.setTenantCode(this.getTenantCode(request));
            return sgSendgoodsService.updateSendgoodsData(sgSendgoodsDataDomain);
        }
    }

    @RequestMapping(value = "deleteSendgoodsData.json", name = "删除发货推送数据")
    @ResponseBody
    public HtmlJsonReBean deleteSendgoodsData(Integer sendgoodsDataId) {
        // A blank id gives an error bean; otherwise the service's delete result is returned.
        if (StringUtils.isBlank(sendgoodsDataId)) {
            logger.error(CODE +".deleteSendgoodsData", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        } else {
            return sgSendgoodsService.deleteSendgoodsData(sendgoodsDataId);
        }
    }

    @RequestMapping(value = "querySendgoodsDataPage.json", name = "查询发货推送数据分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsDataReDomain> querySendgoodsDataPage(HttpServletRequest request) {
        // Plain request parameters with order and fuzzy added, paged by the service.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return sgSendgoodsService.querySendgoodsDataPage(param);
    }

    @RequestMapping(value = "updateSendgoodsDataState.json", name = "更新发货推送数据状态")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsApiState(String sendgoodsDataId,Integer dataState,Integer oldDataState) {
        // Id arrives as text and is parsed with Integer.valueOf, so a non-numeric id throws; the
        // caller supplies the new and expected old state.
        if (StringUtils.isBlank(sendgoodsDataId)) {
            logger.error(CODE +".updateSendgoodsDataState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        } else {
            return sgSendgoodsService.updateSendgoodsDataState(Integer.valueOf(sendgoodsDataId),dataState,oldDataState,null);
        }
    }

    @RequestMapping(value = "saveSendgoodsDataBak.json", name = "增加发货推送数据")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsDataBak(HttpServletRequest request, SgSendgoodsDatabakDomain sgSendgoodsDatabakDomain) {
        // Backup record counterpart of saveSendgoodsData: form-bound, tenant replaced from the
        // request, then saved.
        if (null == sgSendgoodsDatabakDomain) {
            logger.error(CODE +".saveSendgoodsDataBak", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        } else {
            sgSendgoodsDatabakDomain.setTenantCode(this.getTenantCode(request));
            return sgSendgoodsService.saveSendgoodsDatabak(sgSendgoodsDatabakDomain);
        }
    }

    @RequestMapping(value = "getSendgoodsDataBak.json", name = "获取发货推送数据")
    @ResponseBody
    public SgSendgoodsDatabakReDomain getSendgoodsDataBak(Integer sendgoodsDatabakId) {
        // Returns null for a missing id; otherwise the backup record from the service.
        if (StringUtils.isBlank(sendgoodsDatabakId)) {
            logger.error(CODE +".getSendgoodsDataBak", "param is null");
            return null;
        } else {
            return sgSendgoodsService.getSendgoodsDatabak(sendgoodsDatabakId);
        }
    }


    @RequestMapping(value = "updateSendgoodsDataBak.json", name = "更新发货推送数据")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsData(HttpServletRequest request, SgSendgoodsDatabakDomain sgSendgoodsDatabakDomain) {
        if (null == sgSendgoodsDatabakDomain) {
            logger.error(CODE +".updateSendgoodsDataBak", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        } else {
            sgSendgoodsDatabakDomain.setTenantCode(this.getTenantCode(request));
            return sgSendgoodsService.updateSendgoodsDatabak(sgSendgoodsDatabakDomain);
        }
    }

    @RequestMapping(value = "deleteSendgoodsDataBak.json", name = "删除发货推送数据")
    @ResponseBody
    public HtmlJsonReBean deleteSendgoodsDataBak(Integer sendgoodsDatabakId) {
        // A blank id gives an error bean; otherwise the backup record is deleted by the service.
        if (StringUtils.isBlank(sendgoodsDatabakId)) {
            logger.error(CODE +".deleteSendgoodsDataBak", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        } else {
            return sgSendgoodsService.deleteSendgoodsDatabak(sendgoodsDatabakId);
        }
    }

    @RequestMapping(value = "querySendgoodsDataBakPage.json", name = "查询发货推送数据分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsDatabakReDomain> querySendgoodsDataBakPage(HttpServletRequest request) {
        // Plain request parameters with order and fuzzy added, paged over the backup records.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return sgSendgoodsService.querySendgoodsDatabakPage(param);
    }

    @RequestMapping(value = "updateSendgoodsDataBakState.json", name = "更新发货推送数据状态")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsDataBakState(String sendgoodsDatabakId,Integer dataState,Integer oldDataState) {
        // Same numeric-id parsing rule as the other state endpoints, applied to backup records.
        if (StringUtils.isBlank(sendgoodsDatabakId)) {
            logger.error(CODE +".updateSendgoodsDataState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        } else {
            return sgSendgoodsService.updateSendgoodsDatabakState(Integer.valueOf(sendgoodsDatabakId),dataState,oldDataState,null);
        }
    }

    @RequestMapping(value = "querySendgoodsPageForSup.json", name = "商家查询发货列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageForSup(HttpServletRequest request) {
        // Identical query map and service call to querySendgoodsPageForgoodsSupplierCode under a
        // second mapping.
        Map<String, Object> param = getSupplierCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        return sgSendgoodsService.querySendgoodsPage(param);
    }

    @RequestMapping(value = "getSendgoodsForSup.json", name = "商家获取发送商品服务信息")
    @ResponseBody
    public SgSendgoodsReDomain getSendgoodsForSup(Integer sendgoodsId) {
        // Same lookup as getSendgoods, under the supplier mapping.
        if (StringUtils.isBlank(sendgoodsId)) {
            logger.error(CODE +".getSendgoodsForSup", "param is null");
            return null;
        } else {
            return sgSendgoodsService.getSendgoods(sendgoodsId);
        }
    }

    @RequestMapping(value = "saveSendgoodsPackageForSup.json", name = "商家增加发送包裹服务")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsPackageForSup(HttpServletRequest request, String paramStr) {
        // Supplier mapping for the shared package save helper.
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveSendgoodsPackageForSup", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        } else {
            return sendSaveSendgoodsPackage(request,paramStr);
        }
    }

    @RequestMapping(value = "getContractByCodeSg.json", name = "获取订单详情（发货）")
    @ResponseBody
    public OcContractReDomain getContractByCodeSg( HttpServletRequest request, String contractBillcode) {
        // Same lookup as getContractByCode under a separate mapping.
        if (StringUtils.isBlank(contractBillcode)) {
            return null;
        }else {
            Map<String, Object> param = getPageQueryMapParams(request);
            param.put("contractBillcode",contractBillcode);
            return ocContractService.getContractByCode(param);
        }
    }

    @RequestMapping(value = "saveSendgoodsSg.json", name = "增加发送商品服务（发货）")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsSg(HttpServletRequest request, String paramStr) {
        // Runs the full contract-backed build and save of saveSendgoods under a separate mapping.
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE +".saveSendgoodsSg", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        } else {
            return saveSendGoods(request,paramStr);
        }
    }

    @RequestMapping(value = "getAudiSendgoodsForMem.json", name = "用户获取审核商品服务信息")
    @ResponseBody
    public SgSendgoodsReDomain getAudiSendgoodsForMem(Integer sendgoodsId) {
        // Same lookup as getSendgoods, under the member mapping.
        if (StringUtils.isBlank(sendgoodsId)) {
            logger.error(CODE +".getAudiSendgoods", "param is null");
            return null;
        } else {
            return sgSendgoodsService.getSendgoods(sendgoodsId);
        }
    }

    @RequestMapping(value = "editSendgoodsStateForMem.json", name = "用户审核发货商品")
    @ResponseBody
    public HtmlJsonReBean editSendgoodsStateForMem(String sendgoodsId) {
        // Member mapping of the same fixed transition as editSendgoodsState: new state 2 from
        // expected state 1.
        if (StringUtils.isBlank(sendgoodsId)) {
            logger.error(CODE +".editSendgoodsStateForMem", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        } else {
            return sgSendgoodsService.updateSendgoodsState(Integer.valueOf(sendgoodsId),2,1,null);
        }
    }

    @RequestMapping(value = "refuseSendgoodsStateForMem.json", name = "用户拒绝发货商品")
    @ResponseBody
    public HtmlJsonReBean refuseSendgoodsStateForMem(String sendgoodsId) {
        // Member mapping of the same fixed transition as refuseSendgoodsState: new state 6 from
        // expected state 1.
        if (StringUtils.isBlank(sendgoodsId)) {
            logger.error(CODE +".refuseSendgoodsStateForMem", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        } else {
            return sgSendgoodsService.updateSendgoodsState(Integer.valueOf(sendgoodsId),6,1,null);
        }
    }

    @RequestMapping(value = "saveExSendgoodsGoods.json", name = "发货单换货服务")
    @ResponseBody
    public HtmlJsonReBean saveExSendgoodsGoods(HttpServletRequest request,String sgGoodsDomainStr) {
        // Takes a JSON array of replacement goods lines. Each line must name the line it replaces
        // in sendgoodsGoodsOldcode; the first line without it fails the whole request before the
        // service is called.
        if (StringUtils.isBlank(sgGoodsDomainStr)) {
            logger.error(CODE +".saveExSendgoodsGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = JsonUtil.buildNormalBinder().getJsonToList(sgGoodsDomainStr, SgSendgoodsGoodsDomain.class);
        if(ListUtil.isEmpty(sgSendgoodsGoodsDomainList)){
            logger.error(CODE +".saveExContractGoods.sgSendgoodsGoodsDomainList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsGoodsDomainList) {
            if(StringUtils.isBlank(sgSendgoodsGoodsDomain.getSendgoodsGoodsOldcode())){
                logger.error(CODE +".saveExContractGoods.getSendgoodsGoodsOldcode", "getSendgoodsGoodsOldcode is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "没有关联上父级");
            }

            // The tenant is set inside the validation loop, so lines before a failing one are
            // already stamped when the error is returned, but nothing has been saved.
            sgSendgoodsGoodsDomain.setTenantCode(this.getTenantCode(request));
        }
        HtmlJsonReBean htmlJsonReBean = sgSendgoodsService.saveExSendgoodsGoods(sgSendgoodsGoodsDomainList);

        return htmlJsonReBean;
    }

    @RequestMapping(value = "updateContractgoodsInfo.json", name = "回写订单池和订单的发货商品信息")
    @ResponseBody
    public HtmlJsonReBean updateContractgoodsInfo(HttpServletRequest request,String sgGoodsDomainStr) {
        if (StringUtils.isBlank(sgGoodsDomainStr)) {
            logger.error(CODE +".saveExSendgoodsGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Parses a whole dispatch order; a null parse result is rejected, and otherwise the order
        // is forwarded with the request's tenant.
        SgSendgoodsDomain sgSendgoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(sgGoodsDomainStr, SgSendgoodsDomain.class);
        if(sgSendgoodsDomain == null){
            logger.error(CODE +".saveExContractGoods.sgSendgoodsDomain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        sgSendgoodsDomain.setTenantCode(this.getTenantCode(request));
        HtmlJsonReBean htmlJsonReBean = sgSendgoodsService.updateContractgoodsInfo(sgSendgoodsDomain);

        return htmlJsonReBean;
    }


    @RequestMapping(value = "updateSendgoodsPrintNumByCode.json", name = "更新发货单打印次数-自动")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsPrintNumByCode(HttpServletRequest request) {
        // Request parameters are passed unchanged; neither order nor fuzzy is added here.
        Map<String, Object> param = assemMapParam(request);

        return sgSendgoodsService.updateSendgoodsPrintNumByCode(param);
    }

    @RequestMapping(value = "updateSendgoodsPrintNumManualByCode.json", name = "更新发货单打印次数-手动")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsPrintNumManualByCode(HttpServletRequest request) {
        // Makes exactly the same service call as the automatic variant; only the mapping differs.
        Map<String, Object> param = assemMapParam(request);

        return sgSendgoodsService.updateSendgoodsPrintNumByCode(param);
    }


    @RequestMapping(value = "queryDataCount.json", name = "统计oms订单，发货单，退货单数据统计及最新数据")
    @ResponseBody
    public HtmlJsonReBean queryDataCount(HttpServletRequest request,String achieveflag) {
        // Builds a dashboard of counts by reusing one query map and changing it between calls, so
        // each count depends on the keys left by the ones before it. Results are stored as strings
        // under fixed keys and returned in a success bean.
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        //最终返回数据
        Map<String ,Object> map = new HashMap<>();


        //退货商退货单
        param.put("memberCcode",userSession.getUserPcode());
        // The first two counts filter by memberCcode from the session: refunds with data state 0,
        // then contracts with data state 2.
        param.put("dataState","0");
        String ocRefundCount = sgSendgoodsService.queryOcRefundCount(param);
        map.put("ocRefund",ocRefundCount);


        //查询oms订单
        param.put("dataState","2");
        String sgContractCount = sgSendgoodsService.querySgContractCount(param);
        map.put("sgocctract_state_moneypay",sgContractCount);


        //查询自有留样数据
        param.remove("memberCcode");
        param.put("memberCode",userSession.getUserPcode());
        param.put("dataState","9,-2");
        String sgSendgoodsPickCount = sgSendgoodsService.querySgSendgoodsCount(param);
        map.put("sendgoods_picking_state",sgSendgoodsPickCount);

        //查询商户配货
        param.put("dataState","10,11");
        // contractPumode 0,2 stays in the map for the next count, so the state-3 delivery count is
        // also limited to those modes.
        param.put("contractPumode","0,2");
        String sgSendgoodsWaitingCount = sgSendgoodsService.querySgSendgoodsCount(param);
        map.put("sendgoods_waiting_state",sgSendgoodsWaitingCount);

        //查询商户配送
        param.put("dataState","3");
        String sgSendgoods = sgSendgoodsService.querySgSendgoodsCount(param);
        map.put("sendgoods_peisong_state",sgSendgoods);

        //总管理处业绩统计
        if(null == param.get("achieveflag")){
            achieveflag = "";
        }else {
            achieveflag = param.get("achieveflag").toString();
        }
        if(StringUtils.isNotBlank(achieveflag)){
            //查询管理处成交
            param.put("dataState","7");  //成交
            // contractPumode is removed only on this branch; when it runs, the following
            // self-pickup count still sets its own mode.
            param.remove("contractPumode");
            String sgSendgoodsComCount = sgSendgoodsService.querySgSendgoodsCount(param);
            map.put("sendgoods_com",sgSendgoodsComCount);
        }


        //查询自提
        param.put("memberCode",userSession.getUserPcode());
        // Self-pickup count: data state 10 with contractPumode 1, both set explicitly so earlier
        // values do not leak in.
        param.put("dataState","10");
        param.put("contractPumode","1"); //自提
        String sgSendgoodsSelfDel = sgSendgoodsService.querySgSendgoodsCount(param);
        map.put("sendgoods_selfDel",sgSendgoodsSelfDel);


        //商户下级代理
        if(null == param.get("excOrderflag")){
            achieveflag = "";
        }else {
            achieveflag = param.get("excOrderflag").toString();
        }
        if(StringUtils.isNotBlank(achieveflag)){
            // Switches back to memberCcode and drops dataState and contractPumode, so this count
            // filters only on contractSendstate 0 and the date range.
            param.put("contractSendstate","0");
            param.remove("memberCode");
            param.put("memberCcode",userSession.getUserPcode());
            param.remove("dataState");
            param.remove("contractPumode");
            //只统计当天的数据
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String format = sdf.format(new Date());
            String startDate = format + " 00:00:00";
            String endDate = format + " 23:59:59";
            param.put("startDate",startDate);
            param.put("endDate",endDate);
            String sgSendgoodsComCount = sgSendgoodsService.queryDisContractCount(param);
            map.put("dis_excContract",sgSendgoodsComCount);
        }


     return  new HtmlJsonReBean("success", "",map);
    }

    @RequestMapping(value = "autoSend.json", name = "发货调度")
    @ResponseBody
    public HtmlJsonReBean  autoSend(){
        return sgSendgoodsService.autoSend();
    }

    @RequestMapping(value = "saveSendgoodsNext.json", name = "发货单下一步")
    @ResponseBody
    public HtmlJsonReBean  saveSendgoodsNext(HttpServletRequest request,String sendgoodsCode){
        // The request parameters with order and fuzzy are passed along with the dispatch code and
        // the tenant to sendSendgoodsNext.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return sgSendgoodsService.sendSendgoodsNext(sendgoodsCode, this.getTenantCode(request), param);
    }



    @RequestMapping(value = "saveSendgoodsNextStr.json", name = "发货单下一步1")
    @ResponseBody
    public HtmlJsonReBean  saveSendgoodsNextStr(HttpServletRequest request,String sendgoodsCode){
        // Makes exactly the same call as saveSendgoodsNext under a second mapping.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return sgSendgoodsService.sendSendgoodsNext(sendgoodsCode, this.getTenantCode(request), param);
    }

    @RequestMapping(value = "updateSegoods.json", name = "订单支付")
    @ResponseBody
    public HtmlJsonReBean updateSegoods(HttpServletRequest request, SgSendgoodsDomain sgSendgoodsDomain) {
        // Form-bound dispatch domain; the tenant is replaced from the request and the domain
        // forwarded to updateSendgoods.
        logger.debug("controller1111111111"+sgSendgoodsDomain.toString());
        if (null == sgSendgoodsDomain) {
            logger.error(CODE +".updateSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        sgSendgoodsDomain.setTenantCode(this.getTenantCode(request));
        return sgSendgoodsService.updateSendgoods(sgSendgoodsDomain);
    }


    @RequestMapping(value = "queryReportData.json", name = "获取发货单报表数据")
    @ResponseBody
    public SupQueryResult queryReportData(HttpServletRequest request) {
        // Counts two kinds of dispatch orders with two page queries that differ only in
        // dataOpnextbillstate, 1 and then -60, and returns both counts as one SgReportData inside
        // a one-element result.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("dataOpnextbillstate",1);
        int shelveOreder = 0;
        int failOreder = 0;
        logger.error(CODE + ".queryReportData.param.1", param.toString());
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(param);

        if(null != sgSendgoodsReDomainSupQueryResult && ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())){
            // The total is read only when the page has rows and is cast to int; an empty page
            // leaves the count at 0.
            shelveOreder = (int) sgSendgoodsReDomainSupQueryResult.getTotal();
        }

        //查询失败单
        param.put("dataOpnextbillstate",-60);
        logger.error(CODE + ".queryReportData.param.-60", param.toString());
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult1 = sgSendgoodsService.querySendgoodsPage(param);

        if(null != sgSendgoodsReDomainSupQueryResult1 && ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult1.getList())){
            failOreder = (int) sgSendgoodsReDomainSupQueryResult1.getTotal();
        }

        SgReportData sgReportData = new SgReportData();
        sgReportData.setShelveOrder(shelveOreder);
        sgReportData.setFailOrder(failOreder);

        // The wrapper carries only the list; its total and paging fields are left at their
        // defaults.
        SupQueryResult supQueryResult = new SupQueryResult();
        List list = new ArrayList<>();
        list.add(sgReportData);
        supQueryResult.setList(list);

        return supQueryResult;
    }

    @RequestMapping(value = "querySendgoodsPageRule.json", name = "查询发送商品服务分页列表计算汇率")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageRule(HttpServletRequest request) {
        // Pages dispatch orders and, for rows with a pricesetCurrency, replaces contractMoney by
        // contractMoney times that value. Example: currency 7.1 and money 100 give 710.0.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(param);
        List<SgSendgoodsReDomain> sgSendgoodsReDomains = sgSendgoodsReDomainSupQueryResult.getList();
        for(SgSendgoodsReDomain sg:sgSendgoodsReDomains){
            if(StringUtils.isNotBlank(sg.getPricesetCurrency())){
                // Both values are parsed from text, so a non-numeric currency, or a null
                // contractMoney whose text form is null, throws NumberFormatException and fails
                // the request.
                BigDecimal bigDecimal = new BigDecimal(sg.getPricesetCurrency());
                BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(sg.getContractMoney()));

                BigDecimal bigDecimal3 = bigDecimal.multiply(bigDecimal2);
                sg.setContractMoney(bigDecimal3);
            }
        }
        return  sgSendgoodsReDomainSupQueryResult;
    }

    @RequestMapping(value = "updateCflowPprocessStateByCode.json", name = "更新发送服务状态")
    @ResponseBody
    public HtmlJsonReBean updateCflowPprocessStateByCode(HttpServletRequest request,String sendgoodsCode,Integer dataState,Integer oldDataState) {
        // Optionally moves the matching order log to state -1, then looks up the flow process for
        // this dispatch at node 002031 and updates the state of the first process found.
        if (StringUtils.isBlank(sendgoodsCode)) {
            logger.error(CODE +".updateCflowPprocessStateByCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        } else {

            //发货单信息改为历史
            Map<String, Object> map = assemMapParam(request);
            // Only the exact string true in orderLog switches on the log step; any other value,
            // including a Boolean, skips it.
            if(map.containsKey("orderLog") && map.get("orderLog").equals("true")){
                //走日志时将日志表更改为历史
                Map queryMap = new HashMap<>();
                queryMap.put("tenantCode",this.getTenantCode(request));
                // The dispatch code is used as the log's contractBillCode; finding no log returns
                // an error bean before any flow state changes.
                queryMap.put("contractBillCode",sendgoodsCode);
                SupQueryResult<DaOrderLogReDomain> supQueryResult = daOrderLogService.queryOrderLogPage(queryMap);
                if(null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())){
                    logger.error(CODE+".updateCflowPprocessStateByCode.supQueryResult",queryMap.toString());
                    return new HtmlJsonReBean("error","数据异常");
                }
                DaOrderLogReDomain daOrderLogReDomain = supQueryResult.getList().get(0);
                // Only the first log returned is changed, from expected state 0 to -1.
                daOrderLogService.updateOrderLogStateByCode(daOrderLogReDomain.getTenantCode(),daOrderLogReDomain.getLogCode(),-1,0,null);
            }

            //根据发货单CODE 查询出发货流程

            Map<String, Object> pmap = new HashMap<>();
            pmap.put("sendgoodsCode",sendgoodsCode);
            pmap.put("tenantCode",this.getTenantCode(request));
            pmap.put("cflowNodeCode","002031"); //发货单发货
            SupQueryResult<SgCflowPprocessReDomain> sgCflowPprocessReDomainSupQueryResult = sgSendgoodsService.queryCflowPprocessPage(pmap);

            logger.error(CODE+".updateCflowPprocessStateByCode.sgCflowPprocessReDomainSupQueryResult", JsonUtil.buildNonNullBinder().toJson(sgCflowPprocessReDomainSupQueryResult));

            // When no flow process is found the endpoint returns null rather than an error bean.
            if (ListUtil.isEmpty(sgCflowPprocessReDomainSupQueryResult.getList())){
                logger.error(CODE+".updateCflowPprocessStateByCodePmap",pmap);
                return null;
            }

            SgCflowPprocessReDomain sgCflowPprocessReDomain =sgCflowPprocessReDomainSupQueryResult.getList().get(0);

            // The first process's code, the request's tenant and the caller's new and expected old
            // states go to the service.
            return sgSendgoodsService.updateCflowPprocessStateByCode(this.getTenantCode(request),sgCflowPprocessReDomain.getCflowPprocessCode(),dataState,oldDataState,null);
        }
    }

    @RequestMapping(value = "querySgoccontractPage.json", name = "查询商发货单品服务分页列表")
    @ResponseBody
    public SupQueryResult<SgOccontractGoodsReDomain> querySgoccontractPage(HttpServletRequest request) {
        // Plain request parameters with order and fuzzy added, paged over contract goods of
        // dispatch orders.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return sgSendgoodsService.queryOccontractGoodsPage(param);
    }



    @RequestMapping(value = "sendSendgoodsGoods.json", name = "发货单发货")
    @ResponseBody
    public HtmlJsonReBean sendSendGoodsGoods(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)){
            logger.error(CODE + ".saveSendGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }else {
            // The shipping log needs contract bill code, dispatch code, express code, express name
            // and package bill number; if any is blank, or the JSON parses to null, nothing is
            // sent.
            SgSendgoodsLogDomain sgSendgoodsLogDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsLogDomain.class);

            if(null != sgSendgoodsLogDomain && !StringUtils.isBlank(sgSendgoodsLogDomain.getContractBillcode())
                && !StringUtils.isBlank(sgSendgoodsLogDomain.getSendgoodsCode())
                    && !StringUtils.isBlank(sgSendgoodsLogDomain.getExpressCode())
                && !StringUtils.isBlank(sgSendgoodsLogDomain.getExpressName())
                    && !StringUtils.isBlank(sgSendgoodsLogDomain.getPackageBillno()) ){

                // The log name, use time (now) and tenant are filled in here, so values for them
                // in the JSON are replaced.
                sgSendgoodsLogDomain.setSendgoodsLogName("已发货");
                sgSendgoodsLogDomain.setGmtUse(new Date());
                sgSendgoodsLogDomain.setTenantCode(this.getTenantCode(request));

                return sgOcContractBaseService.sendSendgoodsGoods(sgSendgoodsLogDomain);
            }else {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "必要参数不能为空");
            }
        }
    }


    @RequestMapping(value = "querySgCflowCache.json", name = "OcCflow加载CACHE")
    @ResponseBody
    public HtmlJsonReBean queryRecflowCache(){

       // Passes straight through to the service's flow cache loading with no parameters.
       return  sgSendgoodsService.queryCflowCache();
    }

    @RequestMapping(value = "querySgCflowPserviceCache.json", name = "OcCflow加载CACHE")
    @ResponseBody
    public HtmlJsonReBean queryCflowPserviceCache(){

        // Passes straight through to the service's flow service cache loading with no parameters.
        return  sgSendgoodsService.queryCflowPserviceCache();
    }


}
