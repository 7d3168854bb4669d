/*
 * Serves the partner transaction-record (channel clear) endpoints: plain create, read, update,
 * delete and state-change calls go straight to CmChannelClearService, and the list endpoints
 * enrich each page of records with user, refund or contract data. The payment and refund list
 * endpoints can also build an .xls report from the rows they return when the request carries
 * exportFlag=true. In that path the enriched records are turned into JSON maps, passed through
 * coverInvState for readable labels and matched to an ordered header list. exportExcel then writes
 * the workbook to a temporary file, reads the bytes back and hands them to saveExcel and saveFile
 * for upload. makeExcelData is a separate override that builds the same kind of rows from a JSON
 * page for the template-based export in the parent controller.
 */
package cn.com.qj.bff.controller.cmchannel;

import cn.com.qj.bff.domain.fm.FmFileDomainBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.util.ExportExcelUtlis;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cm.CmChannelClearDomain;
import cn.com.qj.bff.domain.cm.CmChannelClearReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.service.cm.CmChannelClearService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.oc.OcRefundService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.file.FileBean;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.codec.Base64;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.MapUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 合作方流水信息接口
 *
 */

@Controller
@RequestMapping(value = "/web/cm/channelclear", name = "合作方流水信息")
public class ChannelclearCon extends SpringmvnNewController {

    /**
     * Prefix for every log key written by this controller, for example
     * "cm.channelclear.con.saveChannelclear".
     */
    private static String CODE = "cm.channelclear.con";

    /**
     * Owns the stored channel clear records; every endpoint in this class reads or writes through
     * it.
     */
    @Autowired
    private CmChannelClearService cmChannelClearService;

    /**
     * Used only by the retail and platform refund lists, to attach a contract to each record.
     */
    @Autowired
    private OcContractService ocContractService;

    /**
     * Used only by queryRefundChannelclearPage, to attach the refund record and its member names.
     */
    @Autowired
    private OcRefundService ocRefundService;

    /**
     * Looks up users by userPcode so records can carry the operator's name and user beans.
     */
    @Autowired
    private UserService userService;

    /**
     * Context name the parent controller uses for this controller; it matches the last segment of
     * the request mapping.
     */
    @Override
    protected String getContext() {
        return "channelclear";
    }

    /**
     * 增加合作方流水信息
     *
     * @param request
     * @param cmchannelclearDomain
     * @return
     */
    @RequestMapping(value = "saveChannelclear.json", name = "增加合作方流水信息")
    @ResponseBody
    public HtmlJsonReBean saveChannelclear(HttpServletRequest request, CmChannelClearDomain cmchannelclearDomain) {
        // Spring normally binds a non-null domain object, so this guard matters only when the
        // method is called directly.
        if (null == cmchannelclearDomain) {
            logger.error(CODE + ".saveChannelclear", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant always comes from the request, so any tenantCode bound from client parameters
        // is overwritten before saving.
        cmchannelclearDomain.setTenantCode(getTenantCode(request));
        return cmChannelClearService.savechannelClear(cmchannelclearDomain);
    }

    /**
     * 获取合作方流水信息信息
     *
     * @param channelClearId
     * @return
     */
    @RequestMapping(value = "getChannelclear.json", name = "获取合作方流水信息信息")
    @ResponseBody
    public CmChannelClearReDomain getChannelclear(String channelClearId) {
        // A blank id returns null with no error body; a non-blank but non-numeric id makes
        // Integer.valueOf throw NumberFormatException out of the handler.
        if (StringUtils.isBlank(channelClearId)) {
            logger.error(CODE + ".getChannelclear", "param is null");
            return null;
        }
        return cmChannelClearService.getchannelClear(Integer.valueOf(channelClearId));
    }

    /**
     * 更新合作方流水信息
     *
     * @param request
     * @param cmchannelclearDomain
     * @return
     */
    @RequestMapping(value = "updateChannelclear.json", name = "更新合作方流水信息")
    @ResponseBody
    public HtmlJsonReBean updateChannelclear(HttpServletRequest request, CmChannelClearDomain cmchannelclearDomain) {
        if (null == cmchannelclearDomain) {
            logger.error(CODE + ".updateChannelclear", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As in save, the request's tenant replaces whatever tenantCode was bound.
        cmchannelclearDomain.setTenantCode(getTenantCode(request));
        return cmChannelClearService.updatechannelClear(cmchannelclearDomain);
    }

    /**
     * 删除合作方流水信息
     *
     * @param channelClearId
     * @return
     */
    @RequestMapping(value = "deleteChannelclear.json", name = "删除合作方流水信息")
    @ResponseBody
    public HtmlJsonReBean deleteChannelclear(String channelClearId) {
        if (StringUtils.isBlank(channelClearId)) {
            logger.error(CODE + ".deleteChannelclear", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same id rule as getChannelclear: a blank id gets an error bean, and a non-numeric id
        // throws from Integer.valueOf.
        return cmChannelClearService.deletechannelClear(Integer.valueOf(channelClearId));
    }

    /**
     * 查询合作方流水信息分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryChannelclearPage.json", name = "查询合作方流水信息分页列表")
    @ResponseBody
    public SupQueryResult<CmChannelClearReDomain> queryChannelclearPage(HttpServletRequest request) {
        // makeMapParam builds the query map from the request; the order and fuzzy flags are only
        // added when a map came back.
        Map<String, Object> param = makeMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        return cmChannelClearService.querychannelClearPage(param);
    }

    /**
     * 更新合作方流水信息状态
     *
     * @param channelClearId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateChannelclearState.json", name = "更新合作方流水信息状态")
    @ResponseBody
    public HtmlJsonReBean updateChannelclearState(String channelClearId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(channelClearId)) {
            logger.error(CODE + ".updateChannelclearState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // dataState and oldDataState pass through unchanged and are not checked here, so either
        // may reach the service as null.
        return cmChannelClearService.updatechannelClearState(Integer.valueOf(channelClearId), dataState, oldDataState);
    }


    /**
     * 运营端查询运营端付款单列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryPaymentChannelclearPage.json", name = "运营端付款单列表")
    @ResponseBody
    public SupQueryResult<CmChannelClearReDomain> queryPaymentChannelclearPage(HttpServletRequest request) {
        String excelTemplate = "PayL";
        // The parameter map also carries the optional exportFlag that decides, after the query,
        // whether a report file is produced.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            // Restricts the list to payment records (PAY) and sorts newest id first through the
            // explicit orderStr.
            param.put("dicClearCode", "PAY");
            param.put("orderStr", "CHANNEL_CLEAR_ID DESC");
        }

        SupQueryResult<CmChannelClearReDomain> cmChannelClearReDomainSupQueryResult = cmChannelClearService.querychannelClearPage(param);

        // All enrichment and export happen only for a non-empty page; an empty page is returned as
        // it came from the service.
        if (ListUtil.isNotEmpty(cmChannelClearReDomainSupQueryResult.getList())) {
            Map<String, Object> paramStr = new HashMap<>();
            List<CmChannelClearReDomain> resultList = new ArrayList<>();
            List<Map<String, Object>> jsonToList = null;

            Map<String, String> userNameMap = new HashMap<>();
            Map<String, List<UmUserReDomainBean>> userListMap = new HashMap<>();
            // Collects the operator codes of the page, skipping blanks, so all users can be
            // fetched in one query instead of one per record.
            List<String> userPcodeList = cmChannelClearReDomainSupQueryResult.getList().stream().filter(e -> StringUtils.isNotBlank(e.getOpuserCode())).map(e -> e.getOpuserCode()).collect(Collectors.toList());
            if (ListUtil.isNotEmpty(userPcodeList)) {
                // The codes are joined with commas without removing duplicates, so codes A, B, A
                // become "A,B,A".
                paramStr.put("userPcode", String.join(",", userPcodeList));
                paramStr.put("tenantCode", getTenantCode(request));
                SupQueryResult<UmUserReDomainBean> umUserReDomainBeanSupQueryResult = userService.queryUserPage(paramStr);
                if (null != umUserReDomainBeanSupQueryResult && ListUtil.isNotEmpty(umUserReDomainBeanSupQueryResult.getList())) {
                    for (UmUserReDomainBean umUserReDomainBean : umUserReDomainBeanSupQueryResult.getList()) {
                        // When several users share a userPcode, the name map keeps the last one
                        // seen while the list map keeps all of them.
                        userNameMap.put(umUserReDomainBean.getUserPcode(), umUserReDomainBean.getUserName());
                        List<UmUserReDomainBean> orDefault = userListMap.getOrDefault(umUserReDomainBean.getUserPcode(), new ArrayList<>());
                        orDefault.add(umUserReDomainBean);
                        userListMap.put(umUserReDomainBean.getUserPcode(), orDefault);
                    }
                }
            }

            for (CmChannelClearReDomain cmChannelClearReDomain : cmChannelClearReDomainSupQueryResult.getList()) {
                // A record still in state 1, which coverInvState labels as in payment, is marked
                // with call state 3 once it is older than 20 minutes.
                if (cmChannelClearReDomain.getDataState() == 1) {
                    // 20 * 60 * 1000 is 1,200,000 ms; a record created at 0 ms is flagged when the
                    // current time is above 1,200,000 ms, for example 1,300,000 ms.
                    if (cmChannelClearReDomain.getGmtCreate().getTime() + 20 * 60 * 1000 < new Date().getTime()) {
                        cmChannelClearReDomain.setChannelClearCallstate(3);
                    }
                }
                // Records whose operator was not found get a null userName and a null user list.
                cmChannelClearReDomain.setUserName(userNameMap.get(cmChannelClearReDomain.getOpuserCode()));
                cmChannelClearReDomain.setUmUserReDomainBeanList(userListMap.get(cmChannelClearReDomain.getOpuserCode()));
                resultList.add(cmChannelClearReDomain);
                // The whole accumulated list is serialized again on every pass, so after the last
                // pass jsonToList holds one map per record in page order.
                String str = JsonUtil.buildNormalBinder().toJson(resultList);
                jsonToList = JsonUtil.buildNormalBinder().getJsonToListByMap(str, Object.class);
            }

            // exportFlag is read as a String; Boolean.valueOf accepts only "true" in any case, and
            // any other value, or none, skips the export.
            String exportFlag = null == param.get("exportFlag") ? "false" : ((String) param.get("exportFlag"));
            Boolean flag = Boolean.valueOf(exportFlag);
            logger.error(CODE + ".queryPaymentChannelclearPage", param);
            // jsonToList is non-null here because this branch is only reached when the page had at
            // least one record.
            if (flag) {
                UserSession userSession = getUserSession(request);
                String userCode = userSession.getUserCode();
                Map<String, Object> infoMap = new HashMap<>();
                // The header list fixes which JSON keys become columns and in what order.
                infoMap.put("headMap", ChannelclearCon.covertOrdPayExcelParam());
                infoMap.put("userCode", userCode);
                infoMap.put("fileName", "fpaymentChannelclearReport");
                try {
                    // The report is stored as a side effect; the response still carries the page
                    // unless the export throws.
                    this.exportExcel(request, param, infoMap, jsonToList);
                } catch (Exception e) {
                    logger.error(CODE + ".excelExportGoods.exportExcel", "导出异常！", e);
                    // When the export throws, the caller receives null instead of the page.
                    return null;
                }
            }
        }
        return cmChannelClearReDomainSupQueryResult;
    }

    /**
     * Builds the ordered column list for the payment report: each entry pairs a header title
     * (showName) with the JSON key of the row map (dataName). exportExcel writes columns in this
     * list's order, and a dataName that matches no row key yields an empty cell. The dataState,
     * fchannelCode and orderAmount columns show the labels and two-decimal amounts that
     * coverInvState writes into each row.
     */
    public static List<Map<String, Object>> covertOrdPayExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "收款单号");
        paramMap.put("dataName", "channelClearSeqno");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "支付完成时间");
        paramMap.put("dataName", "channelAcceptDate");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "付款人");
        paramMap.put("dataName", "userName");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "支付金额");
        paramMap.put("dataName", "orderAmount");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "支付方式");
        paramMap.put("dataName", "fchannelCode");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "支付状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "购物车订单号");
        paramMap.put("dataName", "businessOrderno");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "第三方流水号");
        paramMap.put("dataName", "orderBankseq");
        mapList.add(paramMap);
        return mapList;
    }

    /**
     * Column list for the refund report, in the same showName/dataName form as
     * covertOrdPayExcelParam. The payment method column reads fchannelName, which coverInvState
     * leaves as it is, and userName and shopName come from the refund lookup in
     * queryRefundChannelclearPage.
     */
    public static List<Map<String, Object>> covertROrdPayExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "订单批次号");
        paramMap.put("dataName", "paymentOrderMemo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "退款单号");
        paramMap.put("dataName", "businessOrderno");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "退款用户");
        paramMap.put("dataName", "userName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "退单金额");
        paramMap.put("dataName", "orderAmount");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "退单处理时间");
        paramMap.put("dataName", "channelAcceptDate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "支付方式");
        paramMap.put("dataName", "fchannelName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "店铺名称");
        paramMap.put("dataName", "shopName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "第三方支付流水号");
        paramMap.put("dataName", "orderBankseq");
        mapList.add(paramMap);
        return mapList;
    }

    /**
     * 运营端查询增加退款单列表 用于生成excel
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryRefundChannelclearPage.json", name = "运营端增加退款单列表")
    @ResponseBody
    public SupQueryResult<CmChannelClearReDomain> queryRefundChannelclearPage(HttpServletRequest request) {
        String excelTemplate = "RefL";
        // Uses the same request-derived map as the payment list, including the optional
        // exportFlag.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            // Restricts the list to payout records in state 1, the value coverInvState labels as
            // in payment.
            param.put("dicClearCode", "PAYOUT");
            param.put("dataState", 1);
        }
        SupQueryResult<CmChannelClearReDomain> cmChannelClearReDomainSupQueryResult = cmChannelClearService.querychannelClearPage(param);

        if (ListUtil.isNotEmpty(cmChannelClearReDomainSupQueryResult.getList())) {
            Map<String, Object> map = new HashMap<>();
            Map<String, Object> paramStr = new HashMap<>();
            List<CmChannelClearReDomain> resultList = new ArrayList<>();
            List<Map<String, Object>> jsonToList = null;
            for (CmChannelClearReDomain cmChannelClearReDomain : cmChannelClearReDomainSupQueryResult.getList()) {
                // One shared lookup map is reused: its two keys are overwritten on each pass, so
                // one refund query runs per record.
                map.put("refundCode", cmChannelClearReDomain.getBusinessOrderno());
                map.put("tenantCode", getTenantCode(request));
                // The record's businessOrderno is used as the refund code for the lookup.
                OcRefundReDomain ocRefundReDomain = ocRefundService.getRefundByCode(map);
                cmChannelClearReDomain.setOcRefundReDomain(ocRefundReDomain);
                if (null != ocRefundReDomain) {
                    // With a refund found, memberBname becomes the report's user name and
                    // memberCname its shop name; without one both stay as loaded.
                    cmChannelClearReDomain.setUserName(ocRefundReDomain.getMemberBname());
                    cmChannelClearReDomain.setShopName(ocRefundReDomain.getMemberCname());
                }

                resultList.add(cmChannelClearReDomain);
                // Same whole-list re-serialization as the payment list, so the final jsonToList
                // covers every record of the page.
                String str = JsonUtil.buildNormalBinder().toJson(resultList);
                jsonToList = JsonUtil.buildNormalBinder().getJsonToListByMap(str, Object.class);
            }

            // Export decision follows the same exportFlag rule as queryPaymentChannelclearPage.
            String exportFlag = null == param.get("exportFlag") ? "false" : ((String) param.get("exportFlag"));
            Boolean flag = Boolean.valueOf(exportFlag);
            logger.error(CODE + ".queryPaymentChannelclearPage", param);
            if (flag) {
                UserSession userSession = getUserSession(request);
                String userCode = userSession.getUserCode();
                Map<String, Object> infoMap = new HashMap<>();
                // Uses the refund column list and its own file name, so payment and refund reports
                // are told apart by name.
                infoMap.put("headMap", ChannelclearCon.covertROrdPayExcelParam());
                infoMap.put("userCode", userCode);
                infoMap.put("fileName", "rpaymentChannelclearReport");
                try {
                    this.exportExcel(request, param, infoMap, jsonToList);
                } catch (Exception e) {
                    logger.error(CODE + ".excelExportGoods.exportExcel", "导出异常！", e);
                    return null;
                }
            }
        }
        return cmChannelClearReDomainSupQueryResult;
    }

    /**
     * 查询用户合作方流水信息分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUserChannelclearPage.json", name = "查询用户合作方流水信息分页列表")
    @ResponseBody
    public SupQueryResult<CmChannelClearReDomain> queryUserChannelclearPage(HttpServletRequest request) {
        // Parameters come from assemMapParam, and the page is filtered to state 2, the value
        // coverInvState labels as completed.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("dataState", 2);
        }
        // makeDefPage runs after the filters have been added and receives the same map.
        makeDefPage(param);
        return cmChannelClearService.querychannelClearPage(param);
    }

    /**
     * 增加退款单列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryRefundChannelclearPageForRetail.json", name = "运营端增加退款单列表-分销商")
    @ResponseBody
    public SupQueryResult<CmChannelClearReDomain> queryRefundChannelclearPageForRetail(HttpServletRequest request) {
        // Differs from queryRefundChannelclearPageForPlat only in the inherited helper that builds
        // the base query map.
        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("dicClearCode", "PAYOUT");
        }
        SupQueryResult<CmChannelClearReDomain> cmChannelClearReDomainSupQueryResult = cmChannelClearService.querychannelClearPage(param);

        if (ListUtil.isNotEmpty(cmChannelClearReDomainSupQueryResult.getList())) {
            Map<String, Object> map = new HashMap<>();
            Map<String, Object> paramStr = new HashMap<>();
            for (CmChannelClearReDomain cmChannelClearReDomain : cmChannelClearReDomainSupQueryResult.getList()) {
                // The record's paymentOrderMemo is used as the contract bill code; as with the
                // other shared maps, the keys are overwritten on each pass.
                map.put("contractBillcode", cmChannelClearReDomain.getPaymentOrderMemo());
                map.put("tenantCode", getTenantCode(request));
                // The contract is attached even when the lookup returns null.
                OcContractReDomain ocContractReDomain = ocContractService.getContractModelByCodes(map);
                cmChannelClearReDomain.setOcContractReDomain(ocContractReDomain);

                // Unlike the payment list, users are fetched here one query per record using that
                // record's single operator code.
                paramStr.put("userPcode", cmChannelClearReDomain.getOpuserCode());
                paramStr.put("tenantCode", getTenantCode(request));
                SupQueryResult<UmUserReDomainBean> umUserReDomainBeanSupQueryResult = userService.queryUserPage(paramStr);
                // The user list is set only when the query found users, so otherwise the record
                // keeps its existing value.
                if (ListUtil.isNotEmpty(umUserReDomainBeanSupQueryResult.getList())) {
                    cmChannelClearReDomain.setUmUserReDomainBeanList(umUserReDomainBeanSupQueryResult.getList());
                }
            }
        }
        return cmChannelClearReDomainSupQueryResult;
    }

    /**
     * 增加退款单列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryRefundChannelclearPageForPlat.json", name = "运营端增加退款单列表-平台")
    @ResponseBody
    public SupQueryResult<CmChannelClearReDomain> queryRefundChannelclearPageForPlat(HttpServletRequest request) {
        // Base map comes from the platform helper; the payout filter and per-record contract and
        // user lookups match the retail variant.
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("dicClearCode", "PAYOUT");
        }
        SupQueryResult<CmChannelClearReDomain> cmChannelClearReDomainSupQueryResult = cmChannelClearService.querychannelClearPage(param);

        if (ListUtil.isNotEmpty(cmChannelClearReDomainSupQueryResult.getList())) {
            Map<String, Object> map = new HashMap<>();
            Map<String, Object> paramStr = new HashMap<>();
            for (CmChannelClearReDomain cmChannelClearReDomain : cmChannelClearReDomainSupQueryResult.getList()) {
                map.put("contractBillcode", cmChannelClearReDomain.getPaymentOrderMemo());
                map.put("tenantCode", getTenantCode(request));
                OcContractReDomain ocContractReDomain = ocContractService.getContractModelByCodes(map);
                cmChannelClearReDomain.setOcContractReDomain(ocContractReDomain);

                paramStr.put("userPcode", cmChannelClearReDomain.getOpuserCode());
                paramStr.put("tenantCode", getTenantCode(request));
                SupQueryResult<UmUserReDomainBean> umUserReDomainBeanSupQueryResult = userService.queryUserPage(paramStr);
                if (ListUtil.isNotEmpty(umUserReDomainBeanSupQueryResult.getList())) {
                    cmChannelClearReDomain.setUmUserReDomainBeanList(umUserReDomainBeanSupQueryResult.getList());
                }
            }
        }
        return cmChannelClearReDomainSupQueryResult;
    }

    /**
     * 获取合作方流水信息信息
     *
     * @param channelClearId
     * @return
     */
    @RequestMapping(value = "getChannelclearForRetail.json", name = "获取合作方流水信息信息")
    @ResponseBody
    public CmChannelClearReDomain getChannelclearForRetail(String channelClearId) {
        // Same lookup and id rules as getChannelclear, including its log key.
        if (StringUtils.isBlank(channelClearId)) {
            logger.error(CODE + ".getChannelclear", "param is null");
            return null;
        }
        return cmChannelClearService.getchannelClear(Integer.valueOf(channelClearId));
    }

    /**
     * Turns row maps into an .xls workbook and uploads it through saveExcel. infoMap must carry
     * userCode and headMap and may carry fileName; paramMap must be non-empty and supplies
     * tenantCode. Each early return only logs, so callers cannot tell a skipped export from a
     * completed one.
     */
    public void exportExcel(HttpServletRequest request, Map<String, Object> paramMap, Map<String, Object> infoMap, List<Map<String, Object>> fromDataList) {

        logger.error("paramMap-_=+is", paramMap);
        // An empty parameter map or info map ends the export silently apart from the log.
        if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(infoMap)) {
            logger.error("SpringmvnNewController.exportComExcel", "param is null");
            return;
        }

        // tenantCode may be null here; saveExcel then refuses to upload because it requires a
        // non-blank tenant.
        String tenantCode = MapUtils.getString(paramMap, "tenantCode");

        if (null == infoMap.get("userCode")) {
            logger.error("SpringmvnNewController.exportComExcel", "userCode is null");
            return;
        }

        String userCode = (String) infoMap.get("userCode");
        // 获取创建Excel的文件名称
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        long timeMillis = System.currentTimeMillis();
        // The sheet and file name is an eight-digit yyyyMMdd stamp, a hyphen and the given name;
        // without a fileName it is the stamp and a trailing hyphen.
        String formatData = sdf.format(timeMillis);

        String fileName = null == infoMap.get("fileName") ? "" : (String) infoMap.get("fileName");
        fileName = formatData + "-" + fileName;

        ArrayList<String> excelHeader = new ArrayList<String>();
        Object headMap = infoMap.get("headMap");
        if (null == headMap) {
            logger.error("SpringmvnNewController.exportComExcel.headMap", " =:= " + infoMap);
            return;
        }
        // The header object is round-tripped through JSON so that any list-of-maps shape, such as
        // the lists from covertOrdPayExcelParam, becomes a List of Map.
        List<Map<String, Object>> headMapList = JsonUtil.buildNormalBinder().getJsonToListByMap(JsonUtil.buildNormalBinder().toJson(headMap), Object.class);

        if (ListUtil.isEmpty(headMapList)) {
            logger.error("SpringmvnNewController.exportComExcel.headMapList", " is null " + JsonUtil.buildNormalBinder().toJson(headMap));
            return;
        }

        Map<String, Object> mapStr = null;

        // coverInvState is also applied to header entries; they lack the data keys and so gain
        // placeholder values, but only showName and dataName are read from them afterwards.
        for (Map<String, Object> map : headMapList) {
            mapStr = coverInvState(map);
            map.putAll(mapStr);
            // Every header entry must have a showName, since toString on a missing value throws
            // here.
            String showName = map.get("showName").toString();
            excelHeader.add(showName);
        }
        String[] headers = excelHeader.toArray(new String[excelHeader.size()]);
        // The workbook is in the legacy .xls (HSSF) format, matching the xls file type used for
        // the upload.
        HSSFWorkbook workbook = new HSSFWorkbook();
        HSSFSheet sheet = workbook.createSheet(fileName);
        HSSFRow row = sheet.createRow((int) 0);
        // 设置第一行表头
        for (short i = 0; i < headers.length; i++) {
            HSSFCell cell = row.createCell(i);
            HSSFRichTextString text = new HSSFRichTextString(headers[i]);
            cell.setCellValue(text);
            // A new style and font are created for every header cell rather than shared across
            // them.
            HSSFCellStyle setBorder = workbook.createCellStyle();
            HSSFFont font = workbook.createFont();
            font.setFontName("仿宋_GB2312");
            font.setFontHeightInPoints((short) 10); // 设置字体大小
            font.setBold(true);
            setBorder.setFont(font);// 设置字体
            cell.setCellStyle(setBorder);
        }
        // 添加数据到list
        String[] data = null;
        List<Object[]> dataList = new ArrayList<Object[]>();

        // Labels are applied in place to each row map before the values are read, so dataState,
        // fchannelCode and orderAmount are written in their converted form.
        for (Map<String, Object> fromData : fromDataList) {
            Map<String, Object> map = coverInvState(fromData);
            fromData.putAll(map);
        }

        ArrayList<String> date = null;
        // Builds one string array per row, with one cell per header entry in header order.
        for (Map<String, Object> map : fromDataList) {
            date = new ArrayList<String>();
            for (Map<String, Object> map1 : headMapList) {
                // Header entries need a dataName; a blank one gives an empty cell, while a missing
                // one throws on toString.
                String beanName = map1.get("dataName").toString();
                String value = "";
                if (StringUtils.isNotBlank(beanName)) {
                    // Missing values, and values whose text is the literal "null", become empty
                    // cells; every other value is written as String.valueOf.
                    value = null == map.get(beanName) ? "" : (String.valueOf(map.get(beanName)));
                    if ("null".equals(value)) {
                        value = "";
                    }
                }
                date.add(value);
            }
            data = date.toArray(new String[date.size()]);
            dataList.add(data);
        }
        try {
            // The rows are written below the header row by ExportExcelUtlis with the given date
            // pattern; a failure there ends the export after logging.
            ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss", 0);
        } catch (Exception e) {
            logger.error("SpringmvnNewController.exportComExcel.exportExcel", "Exception");
            return;
        }
        String fileType = "xls";
        // A random UUID in the temporary name keeps concurrent exports with the same fileName from
        // writing to the same file.
        String tempPath = "/tmp/" + fileName + "-" + UUID.randomUUID() + "." + fileType;
        if (StringUtils.isBlank(tempPath)) {
            logger.error("SpringmvnNewController.exportComExcel.tempPath", tempPath);
            return;
        }

        // The stream is closed in finally whether or not the write succeeded, and errors raised
        // while closing are ignored.
        OutputStream os = null;
        try {
            os = new FileOutputStream(tempPath);
            workbook.write(os);
            os.flush();
        } catch (IOException e) {
            logger.error("SpringmvnNewController.exportComExcel.close", e);
            return;
        } finally {
            if (null != os) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
        }
        byte[] bytes = null;
        try {
            // The file is read back into memory because the upload works on a byte array.
            bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);
        } catch (Exception e) {
            logger.error("SpringmvnNewController.exportComExcel.InputStreamByteArray", "Exception");
            return;
        }
        // The temporary file is deleted only on this success path; earlier returns after the write
        // leave it in place.
        new File(tempPath).delete();

        // The base name without the UUID or extension becomes the stored file name.
        saveExcel(bytes, fileName, userCode, fileType, tenantCode);
    }

    /**
     * Rewrites codes in the given map in place and returns that same map, so the caller's map is
     * changed even when the return value is ignored. A null dataState falls back to 8888, a null
     * dicClearCode to "888" and a null fchannelCode to "88888"; none of these match a case, so
     * each is labelled as unknown with its original value, which is "null" when the key was
     * absent.
     */
    protected Map<String, Object> coverInvState(Map<String, Object> map) {

        // A dataState that is not an integer, for example an already-converted text label, makes
        // Integer.valueOf throw, so a map cannot be passed through this method twice.
        Integer isBill = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
        switch (isBill.intValue()) {
            case 0:
                map.put("dataState", "支付失败");
                break;
            case 1:
                map.put("dataState", "支付中");
                break;
            case 2:
                map.put("dataState", "已完成");
                break;
            case 3:
                map.put("dataState", "支付超时");
                break;
            default:
                map.put("dataState", "未知状态:" + map.get("dataState"));
                break;
        }

        // Only PAY has a label; any other clearing code, including PAYOUT, is written as unknown
        // with its original value.
        String dicClearCode = null == map.get("dicClearCode") ? "888" : map.get("dicClearCode").toString();
        switch (dicClearCode) {
            case "PAY":
                map.put("dicClearCode", "成功");
                break;
            default:
                map.put("dicClearCode", "未知状态:" + map.get("dicClearCode"));
                break;
        }

        // The ten known channel codes map to display names; any other code is kept after an
        // unknown-type prefix.
        String fchannelCode = null == map.get("fchannelCode") ? "88888" : map.get("fchannelCode").toString();
        switch (fchannelCode) {
            case "alipayapp":
                map.put("fchannelCode", "支付宝APP");
                break;
            case "alipayjs":
                map.put("fchannelCode", "支付宝当面付");
                break;
            case "alipaypc":
                map.put("fchannelCode", "支付宝PC");
                break;
            case "alipaywap":
                map.put("fchannelCode", "支付宝WAP");
                break;
            case "wechatapp":
                map.put("fchannelCode", "微信APP");
                break;
            case "wechatjs":
                map.put("fchannelCode", "微信公众号支付");
                break;
            case "wechatmini":
                map.put("fchannelCode", "微信小程序支付");
                break;
            case "wechatpc":
                map.put("fchannelCode", "微信PC支付");
                break;
            case "wechatwap":
                map.put("fchannelCode", "H5微信支付");
                break;
            case "bestpay":
                map.put("fchannelCode", "翼支付");
                break;
            default:
                map.put("fchannelCode", "未知类型:" + map.get("fchannelCode"));
                break;
        }

        // orderAmount is parsed from its text form and stored as a BigDecimal with two decimals
        // rounded half up: "12.345" becomes 12.35, a missing value 0.00, and an unparsable value
        // such as "abc" is logged and becomes 0.00.
        BigDecimal orderAmount = BigDecimal.ZERO;
        try {
            orderAmount = null == map.get("orderAmount") ? BigDecimal.ZERO : new BigDecimal(String.valueOf(map.get("orderAmount")));
        } catch (Exception e) {
            logger.error("coverInvState.e", e.toString());
            orderAmount = BigDecimal.ZERO;
        }
        map.put("orderAmount", orderAmount.setScale(2, RoundingMode.HALF_UP));

        return map;
    }

    /**
     * Builds the user columns for one report row; only userName is carried over, and it overrides
     * the record's own userName.
     */
    protected Map<String, Object> covertUserMap(UmUserReDomainBean umUserReDomainBean) {
        Map<String, Object> InvUserMaps = new HashMap<String, Object>();
        InvUserMaps.put("userName", umUserReDomainBean.getUserName());
        return InvUserMaps;
    }

    /**
     * Converts a JSON page result into report rows for the named template. PayL and RefL produce
     * one row per user attached to a record, or a single row when a record has no users. The list
     * is re-bound to CmChannelClearReDomain through a second JSON round trip so that each element
     * is a typed record.
     */
    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {

        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        List<CmChannelClearReDomain> cmChannelClearReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), CmChannelClearReDomain.class);
        // An empty or missing page returns null rather than an empty list; an unknown template
        // with a non-empty page returns an empty list.
        if (ListUtil.isEmpty(cmChannelClearReDomainList)) {
            return null;
        }

        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        if ("PayL".equals(excelTemplate)) {

            for (CmChannelClearReDomain cmChannelClearReDomain : cmChannelClearReDomainList) {
                List<UmUserReDomainBean> userList = cmChannelClearReDomain.getUmUserReDomainBeanList();
                logger.error("========================userList=================", userList);
                // The record becomes a map through the non-default binder before coverInvState
                // converts its codes in place.
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(cmChannelClearReDomain), String.class, Object.class);
                Map<String, Object> stringObjectMap = coverInvState(objectToMap);
                // coverInvState returns the map it was given, so stringObjectMap and objectToMap
                // are one map and this putAll leaves it as it is.
                stringObjectMap.putAll(objectToMap);
                if (ListUtil.isNotEmpty(userList)) {
                    for (UmUserReDomainBean umUserReDomain : userList) {
                        // Each user gets a copy of the record map, so rows for different users of
                        // one record do not share state.
                        Map<String, Object> objectDetailToMap = new HashMap<String, Object>(stringObjectMap);
                        objectDetailToMap.putAll(covertUserMap(umUserReDomain));
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    mapList.add(stringObjectMap);
                }
            }
        } else if ("RefL".equals(excelTemplate)) {
            for (CmChannelClearReDomain cmChannelClearReDomain : cmChannelClearReDomainList) {
                List<UmUserReDomainBean> userList = cmChannelClearReDomain.getUmUserReDomainBeanList();
                logger.error("========================userList=================", userList);
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(cmChannelClearReDomain), String.class, Object.class);
                Map<String, Object> stringObjectMap = coverInvState(objectToMap);
                // Same single-map case as the PayL branch, with the putAll in the opposite
                // direction and the same result.
                objectToMap.putAll(stringObjectMap);
                if (ListUtil.isNotEmpty(userList)) {
                    for (UmUserReDomainBean umUserReDomain : userList) {
                        Map<String, Object> objectDetailToMap = new HashMap<String, Object>(objectToMap);
                        objectDetailToMap.putAll(covertUserMap(umUserReDomain));
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    mapList.add(objectToMap);
                }
            }
        }
        // Rows are returned in record order, with the rows of each record's users kept together.
        return mapList;
    }

    /**
     * 保存excel
     */
    public void saveExcel(byte[] bytes, String fileName, String userCode, String fileType, String tenantCode) {
        // Empty bytes, a blank file name or a blank tenant stop the upload after logging; a blank
        // userCode is still allowed through.
        if (bytes == null || bytes.length <= 0 || StringUtils.isBlank(fileName) || StringUtils.isBlank(tenantCode)) {
            logger.error("SpringmvnNewController.exportComExcel.saveExcel", (null == bytes ? 0 : bytes.length) + "-" + fileName + "-" + userCode + "--" + fileType + "-" + tenantCode);
            return;
        }

        FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();
        fmFileReDomainBean.setFileName(fileName);
        fmFileReDomainBean.setFileOwner(userCode);
        // The bytes travel twice: raw in the file domain bean and Base64-encoded in the FileBean
        // that accompanies it in the save request.
        fmFileReDomainBean.setFileType("0");
        fmFileReDomainBean.setFileContext(bytes);
        FileBean fileBean = new FileBean();
        fileBean.setBytes(Base64.encodeBase64(bytes));
        fileBean.setFileType(fileType);
        fileBean.setOriginalFilename(fileName);
        fileBean.setSize(1L);
        // The stored file is filed under sort FILE_11, and the bean returned by saveFile is
        // discarded here.
        saveFile(fileBean, tenantCode, "FILE_11", fmFileReDomainBean);
    }

    /**
     * Sends one file and its metadata through the fm.file.saveFile call, then prefixes the
     * returned relative URL with a configured base path. Any exception, including a null response,
     * is logged and turns into a null result.
     */
    private FmFileReDomainBean saveFile(FileBean fileBean, String tenantCode, String fileSort, FmFileDomainBean FmFileDomainBeanBean) {
        if (null == FmFileDomainBeanBean || null == fileBean) {
            logger.error("SpringmvnNewController.exportComExcel.saveFile", "param is null");
            return null;
        }
        FmFileReDomainBean fmFileReDomainBean = null;

        try {
            PostParamMap<String, Object> pmap = new PostParamMap("fm.file.saveFile");
            // Mutates the caller's bean: file type, sort (FILE_02 when blank), tenant and a root
            // path of the tenant followed by "/" are set before it is serialized.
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
            // htmlIBaseService comes from the parent controller and posts the two JSON parameters
            // built above.
            fmFileReDomainBean = htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);

            // The base path is looked up under a key built from tenant, setting type and key name;
            // when that is blank, a second lookup with a fixed prefix in place of the tenant is
            // used.
            String httpPath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + settingType + "-" + key);
            if (StringUtils.isBlank(httpPath)) {
                httpPath = SupDisUtil.getMap("DdFalgSetting-key", "00000000-" + settingType + "-" + key);
            }
            // A separator is inserted only when fileUrl lacks a leading slash or backslash: with
            // base "H", "a/b.xls" gives "H/a/b.xls" on a system whose separator is "/", while
            // "/a/b.xls" gives "H/a/b.xls" with no extra separator.
            String fileUrl = fmFileReDomainBean.getFileUrl();
            if (StringUtils.isNotBlank(fileUrl)) {
                String separator = System.getProperties().getProperty("file.separator");
                if (fileUrl.startsWith("/") || fileUrl.startsWith("\\")) {
                    separator = "";
                }
                fmFileReDomainBean.setFileUrl(httpPath + separator + fileUrl);

            }
            // rootPath receives the unprefixed URL held in the local variable, not the prefixed
            // value just set.
            fmFileReDomainBean.setRootPath(fileUrl);

            return fmFileReDomainBean;
        } catch (Exception e) {
            logger.error("SpringmvnNewController.exportComExcel.saveFile", "Exception", e);
        }
        return null;

    }


}
