package cn.com.qj.bff.controller.pte;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.jayway.jsonpath.JsonPath;

import cn.com.qj.bff.RouterTest;

class PteFeeGoodsConTest extends RouterTest {

    private static final String F = "/web/pte/feeGoods/";

    private ResultActions call(String url, String... params) throws Exception {
        MockHttpServletRequestBuilder req = post(F + url).session(session("plat"));
        for (int i = 0; i < params.length; i += 2) {
            req.param(params[i], params[i + 1]);
        }
        return mvc.perform(req);
    }

    @Test
    void feeGoodsAreSavedReadEditedListedAndDeleted() throws Exception {
        String id = String.valueOf((Object) JsonPath.read(call("saveFeeGoods.json", "contractBillcode", "B1", "goodsName", "Tea",
                "pricesetNprice", "12.5", "goodsOrdnum", "2").andReturn().getResponse().getContentAsString(), "$.dataObj"));
        call("getFeeGoods.json", "feeGoodsId", id).andExpect(jsonPath("$.goodsName").value("Tea"))
                .andExpect(jsonPath("$.pricesetNprice").value(12.5));
        call("updateFeeGoods.json", "feeGoodsId", id, "goodsRemark", "gift").andExpect(jsonPath("$.success").value(true));
        call("updateFeeGoodsState.json", "feeGoodsId", id, "dataState", "1", "oldDataState", "0")
                .andExpect(jsonPath("$.success").value(true));
        call("queryFeeGoodsPage.json", "contractBillcode", "B1", "dataState", "1").andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].goodsRemark").value("gift"));
        call("queryFeeGoodsExportPage.json", "contractBillcode", "B1").andExpect(jsonPath("$.list[0].goodsName").value("Tea"));
        call("queryFeeGoodsExportPage.json", "contractBillcode", "B1", "exportFlag", "true").andExpect(content().string(""));
        // no order B1 is known: the goods stay out of the settlement list
        call("queryFeeGoodsPageBalance.json", "contractBillcode", "B1").andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list.length()").value(0));
        call("deleteFeeGoods.json", "feeGoodsId", id).andExpect(jsonPath("$.success").value(true));
        call("queryFeeGoodsPage.json", "contractBillcode", "B1").andExpect(jsonPath("$.total").value(0));
        call("queryFeeGoodsPageBalance.json", "contractBillcode", "B1").andExpect(content().string(""));
    }

    @Test
    void feeGoodsRefuseMissingIds() throws Exception {
        call("getFeeGoods.json").andExpect(content().string(""));
        call("deleteFeeGoods.json").andExpect(jsonPath("$.msg").value("null"));
        call("updateFeeGoodsState.json", "dataState", "1").andExpect(jsonPath("$.success").value(false));
    }
}
