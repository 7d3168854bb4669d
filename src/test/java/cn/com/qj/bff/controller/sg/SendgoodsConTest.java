package cn.com.qj.bff.controller.sg;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.jayway.jsonpath.JsonPath;

import cn.com.qj.bff.RouterTest;

class SendgoodsConTest extends RouterTest {

    private static final String S = "/web/sg/sendgoods/";

    private ResultActions call(String url, String... params) throws Exception {
        MockHttpServletRequestBuilder req = post(S + url).session(session("dealer"));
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
        call("queryUserinfoPage.json").andExpect(jsonPath("$.total").isNumber());
        call("queryReportData.json").andExpect(jsonPath("$.list[0].shelveOrder").value(0))
                .andExpect(jsonPath("$.list[0].failOrder").value(0));
        call("queryDataCount.json", "achieveflag", "1").andExpect(jsonPath("$.success").value(true))
                .andExpect(jsonPath("$.dataObj.sendgoods_com").exists()).andExpect(jsonPath("$.dataObj.dis_excContract").doesNotExist());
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
}
