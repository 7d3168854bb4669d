package cn.com.qj.bff.controller.sg;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.jayway.jsonpath.JsonPath;

import cn.com.qj.bff.RouterTest;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.springmvc.SpringmvcController;

class SendgoodsConTest extends RouterTest {

    private static final String S = "/web/sg/sendgoods/";

    /** the tenant of the user: a test of its own tenant sees only its own records */
    private String tenant = "00000000";

    private ResultActions call(String url, String... params) throws Exception {
        MockHttpSession session = session("dealer");
        ((UserSession) session.getAttribute(SpringmvcController.USER_SESSION)).setTenantCode(tenant);
        MockHttpServletRequestBuilder req = post(S + url).session(session);
        for (int i = 0; i < params.length; i += 2) {
            req.param(params[i], params[i + 1]);
        }
        return mvc.perform(req);
    }

    private String read(ResultActions result, String path) throws Exception {
        return String.valueOf((Object) JsonPath.read(result.andReturn().getResponse().getContentAsString(), path));
    }

    /** save, read, state, list and delete of one kind of shipment data (Data or DataBak) */
    private void dataRoundTrip(String kind, String idName) throws Exception {
        String id = read(call("save" + kind + ".json"), "$.dataObj");
        call("get" + kind + ".json", idName, id).andExpect(jsonPath("$." + idName).value(Integer.valueOf(id)))
                .andExpect(jsonPath("$.tenantCode").value("00000000"));
        call("update" + kind + ".json", idName, id).andExpect(jsonPath("$.success").value(true));
        call("update" + kind + "State.json", idName, id, "dataState", "1", "oldDataState", "0")
                .andExpect(jsonPath("$.success").value(true));
        call("query" + kind + "Page.json", "dataState", "1").andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0]." + idName).value(Integer.valueOf(id)));
        call("delete" + kind + ".json", idName, id).andExpect(jsonPath("$.success").value(true));
        call("query" + kind + "Page.json").andExpect(jsonPath("$.total").value(0));
        call("delete" + kind + ".json").andExpect(jsonPath("$.msg").value("null"));
    }

    /** a shipment pushed down from shipment {@code parentId} (none: 0) to the member */
    private String push(String parentId, String member) throws Exception {
        return read(call("pushSubordinateSendgoods.json", "userinfoCode", member, "paramStr", "{\"sendgoodsId\":" + parentId
                + ",\"contractBillcode\":\"B1\",\"memberName\":\"Shop One\",\"goodsMoney\":12.5}"), "$.dataObj");
    }

    @Test
    void shipmentIsMadeReadEditedAuditedListedAndDeleted() throws Exception {
        String id = push("0", "M1");
        String code = read(call("getSendgoods.json", "sendgoodsId", id).andExpect(jsonPath("$.contractBillcode").value("B1"))
                .andExpect(jsonPath("$.memberCode").value("M1")).andExpect(jsonPath("$.goodsMoney").value(12.5)), "$.sendgoodsCode");
        call("updateSendgoods.json", "paramStr", "{\"sendgoodsId\":" + id + ",\"warehouseName\":\"W1\"}")
                .andExpect(jsonPath("$.success").value(true));
        call("updateSendgoodsDate.json", "paramStr", "{\"sendgoodsId\":" + id + ",\"goodsWeight\":\"3\"}")
                .andExpect(jsonPath("$.success").value(true));
        call("updateSendgoodsByMemberCode.json", "paramStr", "{\"sendgoodsId\":" + id + ",\"memberCode\":\"M1\",\"memberName\":\"Shop One\"}")
                .andExpect(jsonPath("$.success").value(true));
        call("updateSegoods.json", "sendgoodsId", id, "goodsMoney", "20").andExpect(jsonPath("$.success").value(true));
        call("getSendgoodsForSup.json", "sendgoodsId", id).andExpect(jsonPath("$.warehouseName").value("W1"))
                .andExpect(jsonPath("$.goodsMoney").value(20))
                .andExpect(jsonPath("$.goodsWeight").value("3")).andExpect(jsonPath("$.goodsSupplierName").value("Shop One"));
        call("updateSendgoodsByGoodsSupplierCode.json", "paramStr", "{\"sendgoodsId\":" + id + "}", "userinfoCode", "S2",
                "userinfoName", "Store Two").andExpect(jsonPath("$.success").value(true));
        // submitted, approved by the platform, refused by the member
        call("updateSendgoodsState.json", "sendgoodsId", id, "dataState", "1", "oldDataState", "0")
                .andExpect(jsonPath("$.success").value(true));
        call("querySendgoodsAudiPage.json", "dataState", "1").andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].sendgoodsCode").value(code));
        call("editSendgoodsState.json", "sendgoodsId", id).andExpect(jsonPath("$.success").value(true));
        call("getAudiSendgoods.json", "sendgoodsId", id).andExpect(jsonPath("$.dataState").value(2));
        call("refuseSendgoodsStateForMem.json", "sendgoodsId", id).andExpect(jsonPath("$.success").value(true));
        call("getAudiSendgoodsForMem.json", "sendgoodsId", id).andExpect(jsonPath("$.dataState").value(6));
        for (String url : new String[] {"querySendgoodsPage.json", "querySendgoods.json", "querySendgoodsBus.json",
                "querySendgoodsPageByMemberCode.json", "querySendgoodsPageByMemberCodeForAudit.json", "querySendgoodsPageForSup.json",
                "querySendgoodsPageForgoodsSupplierCode.json", "querySendgoodsPageRule.json"}) {
            call(url, "dataState", "6").andExpect(jsonPath("$.total").value(1))
                    .andExpect(jsonPath("$.list[0].goodsSupplierName").value("Store Two"));
        }
        // pushed down to member M2: the shipment is handed on (state 8) and M2 gets its own
        String child = push(id, "M2");
        call("getSendgoods.json", "sendgoodsId", id).andExpect(jsonPath("$.dataState").value(8));
        call("getSendgoods.json", "sendgoodsId", child).andExpect(jsonPath("$.memberCode").value("M2"))
                .andExpect(jsonPath("$.contractBillcode").value("B1"));
        call("querySendgoodsPageByMemberCode.json").andExpect(jsonPath("$.total").value(1));
        call("deleteSendgoods.json", "sendgoodsId", child).andExpect(jsonPath("$.success").value(true));
        call("deleteSendgoods.json", "sendgoodsId", id).andExpect(jsonPath("$.success").value(true));
        call("getSendgoods.json", "sendgoodsId", id).andExpect(content().string(""));
    }

    @Test
    void packagesAreSavedOneOrManyReadByCodeAndEdited() throws Exception {
        call("saveSendgoodsPackageByMemberCode.json", "paramStr", "{\"sendgoodsPackageCode\":\"P1\"}")
                .andExpect(jsonPath("$.dataObj").isNumber());
        call("saveSendgoodsPackageBatch.json", "paramStr", "[{\"sendgoodsPackageCode\":\"P2\"},{\"sendgoodsPackageCode\":\"P3\"}]")
                .andExpect(jsonPath("$.success").value(true));
        call("saveSendgoodsPackagePlatform.json", "paramStr", "{\"sendgoodsPackageCode\":\"P4\"}").andExpect(jsonPath("$.success").value(true));
        call("saveSendgoodsPackageForSup.json", "paramStr", "{\"sendgoodsPackageCode\":\"P5\"}").andExpect(jsonPath("$.success").value(true));
        call("saveSendgoodsPackage.json", "sendgoodsPackageCode", "P6", "tenantCode", "00000000").andExpect(jsonPath("$.success").value(true));
        for (String code : new String[] {"P1", "P2", "P3", "P4", "P5", "P6"}) {
            call("querySendgoodsPackageByMemberCode.json", "sendgoodsPackageCode", code)
                    .andExpect(jsonPath("$.sendgoodsPackageCode").value(code)).andExpect(jsonPath("$.tenantCode").value("00000000"));
        }
        call("updateSendgoodsPackageByMemberCode.json", "paramStr", "{\"sendgoodsPackageCode\":\"P3\"}")
                .andExpect(jsonPath("$.success").value(true));
        call("querySendgoodsPackageByMemberCode.json", "sendgoodsPackageCode", "P9").andExpect(content().string(""));
    }

    @Test
    void shipmentDataAndItsBackupAreSavedReadChangedAndDeleted() throws Exception {
        dataRoundTrip("SendgoodsData", "sendgoodsDataId");
        dataRoundTrip("SendgoodsDataBak", "sendgoodsDatabakId");
    }

    @Test
    void exchangedGoodsAreSavedUnderTheirOldGoodsAndListed() throws Exception {
        call("saveExSendgoodsGoods.json", "sgGoodsDomainStr",
                "[{\"sendgoodsGoodsOldcode\":\"G0\",\"contractBillcode\":\"B7\",\"sendgoodsGoodsCamount\":2}]")
                .andExpect(jsonPath("$.success").value(true));
        call("querySendgoodsgoodsPageByMemberCode.json", "contractBillcode", "B7").andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].sendgoodsGoodsOldcode").value("G0"))
                .andExpect(jsonPath("$.list[0].sendgoodsGoodsCamount").value(2));
        call("saveExSendgoodsGoods.json", "sgGoodsDomainStr", "[{\"contractBillcode\":\"B7\"}]")
                .andExpect(jsonPath("$.msg").value("没有关联上父级"));
        call("saveExSendgoodsGoods.json").andExpect(jsonPath("$.msg").value("null"));
    }

    @Test
    void shipmentsRefuseMissingGoodsAndUnknownOrders() throws Exception {
        for (String url : new String[] {"saveSendgoods.json", "saveSplitSendgoods.json", "saveSendgoodsSg.json"}) {
            call(url).andExpect(jsonPath("$.msg").value("null"));
            call(url, "paramStr", "{\"contractBillcode\":\"B9\"}").andExpect(jsonPath("$.msg").value("发货单商品不能为空"));
            call(url, "paramStr", "{\"contractBillcode\":\"B9\",\"sgSendgoodsGoodsBeanList\":[{\"contractGoodsCode\":\"CG1\"}]}")
                    .andExpect(jsonPath("$.msg").value("订单不存在"));
        }
        call("getContractByCode.json", "contractBillcode", "B9").andExpect(content().string(""));
        call("getContractByCodeSg.json").andExpect(content().string(""));
        call("sendSendgoodsGoods.json", "paramStr", "{\"contractBillcode\":\"B9\",\"sendgoodsCode\":\"S9\"}")
                .andExpect(jsonPath("$.msg").value("必要参数不能为空"));
        call("sendSendgoodsGoods.json", "paramStr", "{\"contractBillcode\":\"B9\",\"sendgoodsCode\":\"S9\",\"expressCode\":\"SF\","
                + "\"expressName\":\"SF Express\",\"packageBillno\":\"P1\"}").andExpect(jsonPath("$.success").value(true));
        call("pushSubordinateSendgoods.json", "paramStr", "{}").andExpect(jsonPath("$.msg").value("null"));
        call("updateContractgoodsInfo.json").andExpect(jsonPath("$.msg").value("null"));
    }

    @Test
    void shipmentEditsAuditsAndStatesNeedTheShipmentId() throws Exception {
        for (String url : new String[] {"updateSendgoodsState.json", "editSendgoodsState.json", "refuseSendgoodsState.json",
                "editSendgoodsStateForMem.json", "refuseSendgoodsStateForMem.json", "deleteSendgoods.json", "updateSendgoods.json",
                "updateSendgoodsDate.json", "updateSendgoodsByMemberCode.json", "updateSendgoodsByGoodsSupplierCode.json"}) {
            call(url).andExpect(jsonPath("$.msg").value("null"));
        }
        // the next step, dispatching and print counts are the platform's own work: they are handed on
        call("saveSendgoodsNext.json", "sendgoodsCode", "S1").andExpect(jsonPath("$.success").value(true));
        call("saveSendgoodsNextStr.json", "sendgoodsCode", "S1").andExpect(jsonPath("$.success").value(true));
        call("autoSend.json").andExpect(jsonPath("$.success").value(true));
        call("updateSendgoodsPrintNumByCode.json", "sendgoodsCode", "S1").andExpect(jsonPath("$.success").value(true));
        call("updateSendgoodsPrintNumManualByCode.json", "sendgoodsCode", "S1").andExpect(jsonPath("$.success").value(true));
        for (String url : new String[] {"getSendgoods.json", "getAudiSendgoods.json", "getAudiSendgoodsForMem.json",
                "getSendgoodsForSup.json"}) {
            call(url).andExpect(content().string(""));
        }
        call("updateCflowPprocessStateByCode.json").andExpect(jsonPath("$.msg").value("null"));
        call("updateCflowPprocessStateByCode.json", "sendgoodsCode", "S1", "orderLog", "true")
                .andExpect(jsonPath("$.msg").value("数据异常"));
        call("updateCflowPprocessStateByCode.json", "sendgoodsCode", "S1").andExpect(content().string(""));
        call("querySgCflowCache.json").andExpect(jsonPath("$.success").value(true));
        call("querySgCflowPserviceCache.json").andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void shipmentListsAndCountsAnswerForTheUser() throws Exception {
        // with no shipment the lists that join the shipments' goods answer nothing, the plain ones an empty page
        for (String url : new String[] {"querySendgoodsPage.json", "querySendgoods.json", "querySendgoodsBus.json",
                "querySendgoodsPageByMemberCode.json"}) {
            call(url).andExpect(content().string(""));
        }
        for (String url : new String[] {"querySendgoodsPageByMemberCodeForAudit.json", "querySendgoodsAudiPage.json",
                "querySendgoodsPageForSup.json", "querySendgoodsPageForgoodsSupplierCode.json", "querySendgoodsPageRule.json",
                "querySgoccontractPage.json", "queryContractPagePlat.json", "queryContractPagePlatRewrite.json"}) {
            call(url, "page", "1", "rows", "10").andExpect(jsonPath("$.total").value(0));
        }
        // a registration makes a member: it is among the users listed
        mvc.perform(post("/web/ml/muser/saveUmuserPhone.json").param("userName", "sub01").param("userPhone", "13700000091")
                .param("userPwsswd", "Strong#Pw9x").param("code", "mock")).andExpect(jsonPath("$.success").value(true));
        call("queryUserinfoPage.json").andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].userinfoCode").isNotEmpty());
        call("queryReportData.json").andExpect(jsonPath("$.list[0].shelveOrder").value(0))
                .andExpect(jsonPath("$.list[0].failOrder").value(0));
        call("queryDataCount.json", "achieveflag", "1").andExpect(jsonPath("$.success").value(true))
                .andExpect(jsonPath("$.dataObj.sendgoods_com").value("0")).andExpect(jsonPath("$.dataObj.ocRefund").value("0"))
                .andExpect(jsonPath("$.dataObj.dis_excContract").doesNotExist());
    }

    @Test
    void packagesRefuseMissingOrUnreadableText() throws Exception {
        for (String url : new String[] {"saveSendgoodsPackageByMemberCode.json", "saveSendgoodsPackageBatch.json",
                "updateSendgoodsPackageByMemberCode.json", "saveSendgoodsPackagePlatform.json", "saveSendgoodsPackageForSup.json"}) {
            call(url).andExpect(jsonPath("$.msg").value("null"));
        }
        call("saveSendgoodsPackageBatch.json", "paramStr", "[]").andExpect(jsonPath("$.msg").value("sgSendgoodsPackageDomainList转换异常"));
        call("saveSendgoodsPackageBatch.json", "paramStr", "{x").andExpect(jsonPath("$.msg").value("sgSendgoodsPackageDomainList转换异常"));
        call("querySendgoodsPackageByMemberCode.json").andExpect(content().string(""));
    }

    @Test
    void orderGoodsPageAnswersNoShipments() throws Exception {
        String shipment = push("0", "M1");
        call("querySgoccontractPage.json").andExpect(jsonPath("$.total").value(0)).andExpect(jsonPath("$.list").isEmpty());
        call("deleteSendgoods.json", "sendgoodsId", shipment).andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void shipmentListsTheGoodsLinesItWasSavedWith() throws Exception {
        tenant = "T4";
        call("pushSubordinateSendgoods.json", "userinfoCode", "M1", "paramStr", "{\"sendgoodsId\":0,\"contractBillcode\":\"B4\","
                + "\"sgSendgoodsGoodsDomainList\":[{\"goodsCode\":\"G4\",\"goodsName\":\"Tea\"},{\"goodsCode\":\"G6\"}]}");
        call("querySendgoodsPage.json").andExpect(jsonPath("$.list[0].sgSendgoodsGoodsReDomainList.length()").value(2))
                .andExpect(jsonPath("$.list[0].sgSendgoodsGoodsReDomainList[0].goodsName").value("Tea"))
                .andExpect(jsonPath("$.list[0].sgSendgoodsGoodsReDomainList[1].goodsCode").value("G6"));
    }

    @Test
    void shipmentFromAnOrderCarriesTheSellerTheGoodsAndTheOrdersAddress() throws Exception {
        tenant = "T5";
        platformSaves("oc.contract.saveContract", "ocContractDomain", "{\"contractBillcode\":\"B5\",\"tenantCode\":\"T5\","
                + "\"memberCode\":\"M1\",\"memberName\":\"Shop One\",\"goodsList\":[{\"contractGoodsCode\":\"CG5\",\"goodsCode\":\"G5\","
                + "\"skuNo\":\"SKU5\",\"goodsName\":\"Tea\"}],\"ocContractproDomainList\":[{\"contractproKey\":\"city\",\"contractproValue\":\"Hangzhou\"}]}");
        call("saveSendgoods.json", "paramStr", "{\"contractBillcode\":\"B5\",\"sgSendgoodsGoodsBeanList\":[{\"contractGoodsCode\":\"CG5\"}]}")
                .andExpect(jsonPath("$.success").value(true));
        call("querySendgoodsPageByMemberCode.json").andExpect(jsonPath("$.list[0].memberName").value("Shop One"))
                .andExpect(jsonPath("$.list[0].sgSendgoodsGoodsDomainList[0].goodsCode").value("G5"))
                .andExpect(jsonPath("$.list[0].sgSendgoodsGoodsDomainList[0].skuNo").value("SKU5"))
                .andExpect(jsonPath("$.list[0].sgSendgoodsGoodsDomainList[0].goodsName").value("Tea"));
        call("getContractByCode.json", "contractBillcode", "B5").andExpect(jsonPath("$.ocContractproDomainList[0].contractproValue").value("Hangzhou"));
        call("querySgoccontractPage.json").andExpect(jsonPath("$.list[0].contractBillcode").value("B5"));
        call("saveSendgoodsPackageByMemberCode.json", "paramStr", "{\"sendgoodsPackageCode\":\"P5\",\"contractBillcode\":\"B5\",\"sendgoodsCode\":\"S5\"}");
        call("querySendgoodsPackageByMemberCode.json", "sendgoodsPackageCode", "P5").andExpect(jsonPath("$.contractBillcode").value("B5"))
                .andExpect(jsonPath("$.sendgoodsCode").value("S5"));
        for (String kind : new String[] {"SendgoodsData", "SendgoodsDataBak"}) {
            String id = read(call("save" + kind + ".json", "sendgoodsCode", "S5", "contractBillcode", "B5"), "$.dataObj");
            call("get" + kind + ".json", kind.equals("SendgoodsData") ? "sendgoodsDataId" : "sendgoodsDatabakId", id)
                    .andExpect(jsonPath("$.sendgoodsCode").value("S5")).andExpect(jsonPath("$.contractBillcode").value("B5"));
        }
    }
}
