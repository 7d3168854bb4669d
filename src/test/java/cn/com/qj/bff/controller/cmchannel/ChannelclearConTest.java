package cn.com.qj.bff.controller.cmchannel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import cn.com.qj.bff.RouterTest;

class ChannelclearConTest extends RouterTest {

    /** posts the parameters (name, value, ...) as the logged-in user and answers the body */
    String call(String action, String... params) throws Exception {
        MockHttpServletRequestBuilder request = post("/web/cm/channelclear/" + action).session(session("plat"));
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8);
    }

    JSONObject obj(String action, String... params) throws Exception {
        return JSON.parseObject(call(action, params));
    }

    /** saves a statement of the clearing kind and answers it as read back by its order number */
    JSONObject save(String dicClearCode, String... more) throws Exception {
        String orderno = "O-" + UUID.randomUUID();
        String[] params = {"businessOrderno", orderno, "dicClearCode", dicClearCode, "orderAmount", "12.50", "memberCode", "M1"};
        String[] all = new String[params.length + more.length];
        System.arraycopy(params, 0, all, 0, params.length);
        System.arraycopy(more, 0, all, params.length, more.length);
        assertTrue(obj("saveChannelclear.json", all).getBooleanValue("success"));
        return obj("queryChannelclearPage.json", "businessOrderno", orderno).getJSONArray("list").getJSONObject(0);
    }

    @Test
    void statementIsSavedReadEditedSwitchedAndDeleted() throws Exception {
        JSONObject saved = save("PAY");
        String id = saved.getString("channelClearId");
        assertEquals(0, saved.getBigDecimal("orderAmount").compareTo(new java.math.BigDecimal("12.50")));
        assertEquals(saved.getString("businessOrderno"), obj("getChannelclear.json", "channelClearId", id).getString("businessOrderno"));

        obj("updateChannelclear.json", "channelClearId", id, "paymentOrderMemo", "batch-1");
        assertEquals("batch-1", obj("getChannelclearForRetail.json", "channelClearId", id).getString("paymentOrderMemo"));
        obj("updateChannelclearState.json", "channelClearId", id, "dataState", "2", "oldDataState", "0");
        assertEquals(2, obj("getChannelclear.json", "channelClearId", id).getIntValue("dataState"));

        obj("deleteChannelclear.json", "channelClearId", id);
        assertEquals("", call("getChannelclear.json", "channelClearId", id));
        assertEquals("error", obj("deleteChannelclear.json").getString("errorCode"));
        assertEquals("error", obj("updateChannelclearState.json").getString("errorCode"));
    }

    @Test
    void listsAnswerTheStatementsOfTheirKind() throws Exception {
        JSONObject pay = save("PAY");
        JSONObject payout = save("PAYOUT");
        String payments = call("queryPaymentChannelclearPage.json");
        assertTrue(payments.contains(pay.getString("businessOrderno")) && !payments.contains(payout.getString("businessOrderno")));
        // the operator's refund list holds the refunds in state 1
        JSONObject pendingPayout = save("PAYOUT");
        obj("updateChannelclearState.json", "channelClearId", payout.getString("channelClearId"), "dataState", "1", "oldDataState", "0");
        String refunds = call("queryRefundChannelclearPage.json");
        assertTrue(refunds.contains(payout.getString("businessOrderno")) && !refunds.contains(pendingPayout.getString("businessOrderno")));
        assertTrue(call("queryRefundChannelclearPageForRetail.json").contains(payout.getString("businessOrderno")));

        obj("updateChannelclearState.json", "channelClearId", pay.getString("channelClearId"), "dataState", "2", "oldDataState", "0");
        String users = call("queryUserChannelclearPage.json");
        assertTrue(users.contains(pay.getString("businessOrderno")) && !users.contains(payout.getString("businessOrderno")));
    }

    @Test
    void paymentInProgressIsListedWithItsPayer() throws Exception {
        String memberCode = JSON.parseObject(mvc.perform(post("/web/ml/muser/saveUmuserPhone.json").param("userName", "payer01")
                .param("userPhone", "13700000081").param("userPwsswd", "Strong#Pw9x").param("code", "mock")).andReturn().getResponse()
                .getContentAsString()).getString("dataObj");
        JSONObject pay = save("PAY", "opuserCode", memberCode);
        obj("updateChannelclearState.json", "channelClearId", pay.getString("channelClearId"), "dataState", "1", "oldDataState", "0");
        JSONObject listed = obj("queryPaymentChannelclearPage.json", "businessOrderno", pay.getString("businessOrderno"))
                .getJSONArray("list").getJSONObject(0);
        assertEquals("payer01", listed.getString("userName"));
        assertEquals(1, listed.getIntValue("dataState"));
    }

    @Test
    void paymentExportHoldsThePaymentFields() throws Exception {
        String batch = "EXP-" + UUID.randomUUID();
        save("PAY", "channelClearSeqno", "R-1", "channelAcceptDate", "2026/12/10 10:00:00", "fchannelCode", "alipayapp",
                "orderBankseq", "BANK-1", "paymentOrderMemo", batch);
        JSONObject mini = save("PAY", "fchannelCode", "wechatmini", "paymentOrderMemo", batch);
        obj("updateChannelclear.json", "channelClearId", mini.getString("channelClearId"), "orderAmount", "12");
        call("queryPaymentChannelclearPage.json", "paymentOrderMemo", batch, "exportFlag", "true");
        try (HSSFWorkbook book = new HSSFWorkbook(new ByteArrayInputStream(lastFile()))) {
            HSSFRow row = book.getSheetAt(0).getRow(1);
            assertEquals("R-1|2026-12-10 10:00:00|12.50|支付宝APP|BANK-1", row.getCell(0).getStringCellValue() + "|" + row.getCell(1).getStringCellValue()
                    + "|" + row.getCell(3).getStringCellValue() + "|" + row.getCell(4).getStringCellValue() + "|" + row.getCell(7).getStringCellValue());
            // a whole amount and the mini-program's label
            row = book.getSheetAt(0).getRow(2);
            assertEquals("12.00|微信小程序支付", row.getCell(3).getStringCellValue() + "|" + row.getCell(4).getStringCellValue());
        }
    }
}
