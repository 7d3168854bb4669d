package cn.com.qj.bff.controller.pte;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import cn.com.qj.bff.RouterTest;

class PteBalanceConTest extends RouterTest {

    private ResultActions call(String url, String... params) throws Exception {
        MockHttpServletRequestBuilder req = post(url).session(session("plat"));
        for (int i = 0; i < params.length; i += 2) {
            req.param(params[i], params[i + 1]);
        }
        return mvc.perform(req);
    }

    @Test
    void balanceSettingIsSavedReadEditedAndDeleted() throws Exception {
        String base = "/web/pte/balance/";
        call(base + "saveBalance.json", "balanceTime", "7").andExpect(jsonPath("$.success").value(true));
        call(base + "saveBalance.json", "balanceTime", "8").andExpect(jsonPath("$.success").value(true));
        call(base + "getBalance.json", "pteBalanceId", "1").andExpect(jsonPath("$.balanceTime").value("7"));
        call(base + "getBalance.json", "pteBalanceId", "2").andExpect(jsonPath("$.balanceTime").value("8"));
        call(base + "updateBalanceTime.json", "pteBalanceId", "1", "balanceTime", "15").andExpect(jsonPath("$.success").value(true));
        call(base + "updateBalance.json", "pteBalanceId", "1", "balanceTime", "30").andExpect(jsonPath("$.success").value(true));
        call(base + "updateBalanceState.json", "pteBalanceId", "1", "dataState", "1", "oldDataState", "0")
                .andExpect(jsonPath("$.success").value(true));
        call(base + "queryBalancePage.json", "dataState", "1").andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].balanceTime").value("30"))
                .andExpect(jsonPath("$.list[0].pteBalanceId").value(1));
        call(base + "deleteBalance.json", "pteBalanceId", "1").andExpect(jsonPath("$.success").value(true));
        call(base + "queryBalancePage.json").andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].balanceTime").value("8"));
    }

    @Test
    void balanceOrderIsSavedReadEditedAndDeleted() throws Exception {
        String base = "/web/pte/balanceop/";
        call(base + "saveBalanceop.json").andExpect(jsonPath("$.dataObj").value(1));
        call(base + "getBalanceop.json", "pteBalanceopId", "1").andExpect(jsonPath("$.tenantCode").value("00000000"));
        call(base + "updateBalanceop.json", "pteBalanceopId", "1").andExpect(jsonPath("$.success").value(true));
        call(base + "updateBalanceopState.json", "pteBalanceopId", "1", "dataState", "2", "oldDataState", "0")
                .andExpect(jsonPath("$.success").value(true));
        call(base + "queryBalanceopPage.json", "dataState", "2").andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].pteBalanceopId").value(1));
        call(base + "deleteBalanceop.json", "pteBalanceopId", "1").andExpect(jsonPath("$.success").value(true));
        call(base + "queryBalanceopPage.json").andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void balanceRefusesMissingParametersAndUnknownRecords() throws Exception {
        call("/web/pte/balance/updateBalanceTime.json", "pteBalanceId", "1").andExpect(jsonPath("$.msg").value("null"));
        call("/web/pte/balance/deleteBalance.json").andExpect(jsonPath("$.success").value(false));
        call("/web/pte/balanceop/getBalanceop.json").andExpect(content().string(""));
        mvc.perform(post("/web/pte/balance/saveBalance.json").param("balanceTime", "7"))
                .andExpect(jsonPath("$.msg").value("userSession is null"));
    }
}
