package cn.com.qj.bff.controller.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.ByteArrayInputStream;
import java.util.Base64;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.jayway.jsonpath.JsonPath;

import cn.com.qj.bff.RouterTest;

/**
 * The platform's promotions (/web/pm/promotionplat), through PromotionSupCon.
 */
class PromotionPlatConTest extends RouterTest {

    static final String PLAT = "/web/pm/promotionplat/";

    @BeforeEach
    void clean() {
        ROUTER.reset();
    }

    ResultActions call(String path, MockHttpSession session, String... params) throws Exception {
        MockHttpServletRequestBuilder req = post(path);
        if (session != null) {
            req.session(session);
        }
        for (int i = 0; i < params.length; i += 2) {
            req.param(params[i], params[i + 1]);
        }
        return mvc.perform(req).andExpect(status().isOk());
    }

    void error(ResultActions answer, String msg) throws Exception {
        answer.andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value(msg));
    }

    /** a full reduction of the platform, saved through the program; answers its id */
    String saveFullSub(String name) throws Exception {
        String answer = call(PLAT + "savePromotionFullSub.json", session("plat"), "paramStr", "{\"promotionName\":\"" + name
                + "\",\"promotionFrequency\":1,\"pmPromotionDiscountList\":[{\"discName\":\"5 off 50\",\"discAmount\":5}]}")
                .andReturn().getResponse().getContentAsString();
        return String.valueOf((Object) JsonPath.read(answer, "$.dataObj"));
    }

    @Test
    void platformEditsARefusedPromotionSendsAndCancelsIt() throws Exception {
        String id = saveFullSub("Spring sale");
        call(PLAT + "getPromotion.json", session("plat"), "promotionId", id).andExpect(jsonPath("$.promotionName").value("Spring sale"))
                .andExpect(jsonPath("$.memberCode").value("00000000")).andExpect(jsonPath("$.memberName").value("平台"));
        String edit = "{\"promotionId\":" + id + ",\"promotionName\":\"Summer sale\"}";
        // only a promotion refused at audit (state 5) may be edited, and it is new (0) again after the edit
        error(call(PLAT + "updatePromotionStr.json", session("plat"), "paramStr", edit), "营销活动已经开始或结束了，不能修改");
        call(PLAT + "updatePromotionState.json", session("plat"), "promotionId", id, "dataState", "5", "oldDataState", "0");
        call(PLAT + "updatePromotionStr.json", session("plat"), "paramStr", edit).andExpect(jsonPath("$.success").value(true));
        call(PLAT + "getPromotion.json", session("plat"), "promotionId", id).andExpect(jsonPath("$.promotionName").value("Summer sale"))
                .andExpect(jsonPath("$.dataState").value(0));
        call(PLAT + "sendPromotionById.json", session("plat"), "promotionId", id).andExpect(jsonPath("$.success").value(true));
        call(PLAT + "sendPromotionDeleteGsById.json", session("plat"), "promotionId", id).andExpect(jsonPath("$.success").value(true));
        call(PLAT + "queryPromotionPageForC.json", session("plat"), "pbCode", "0002")
                .andExpect(jsonPath("$.list[0].promotionName").value("Summer sale"));
        call(PLAT + "promotionStateStop.json", session("plat"), "promotionId", id, "oldDataState", "0");
        call(PLAT + "getPromotion.json", session("plat"), "promotionId", id).andExpect(jsonPath("$.dataState").value(-1));
    }

    @Test
    void exportHoldsThePromotionsSent() throws Exception {
        saveFullSub("Spring sale");
        call(PLAT + "queryPromotionPageFullSub.json", session("plat"), "exportFlag", "true", "excelTemplate", "promotionDiscount")
                .andExpect(content().string(""));
        String file = call("/web/fm/file/getFile.json", session("plat"), "fileId", "1").andReturn().getResponse().getContentAsString();
        assertEquals("U1", JsonPath.read(file, "$.dataObj.fileOwner"));
        String bytes = JsonPath.read(file, "$.dataObj.fileBeanList[0].bytes");
        byte[] xls = Base64.getDecoder().decode(Base64.getDecoder().decode(bytes)); // the file bean carries the bytes in Base64
        try (HSSFWorkbook book = new HSSFWorkbook(new ByteArrayInputStream(xls))) {
            HSSFSheet sheet = book.getSheetAt(0);
            assertEquals("促销名称", sheet.getRow(0).getCell(0).getStringCellValue());
            assertEquals("Spring sale", sheet.getRow(1).getCell(0).getStringCellValue());
            assertEquals("5 off 50", sheet.getRow(1).getCell(1).getStringCellValue());
            assertEquals("未审核", sheet.getRow(1).getCell(7).getStringCellValue());
        }
    }

    @Test
    void platformCreatesPromotionsAndTheirStrVariants() throws Exception {
        String range = "{\"pmPromotionRangeList\":[{\"goodsCode\":\"G1\",\"pprlOpurl3\":\"SPU1\"}]}";
        for (String kind : new String[] {"savePromotionCasheQuivalent", "saveBirthdayCourtesy", "savePromotionFullSubStr",
                "savePromotionFullGiftStr", "saveRedEnvelopesCourtesyStr"}) {
            call(PLAT + kind + ".json", session("plat"), "paramStr", range).andExpect(jsonPath("$.success").value(true));
        }
        error(call(PLAT + "savePromotionFullSubStr.json", session("plat")), "null");
    }

    @Test
    void assembleWithDistributionNeedsTheSettlementSetting() throws Exception {
        error(call(PLAT + "savePromotionAssembleSh.json", session("plat")), "paramStr is null");
        error(call(PLAT + "savePromotionAssembleSh.json", session("plat"), "paramStr",
                "{\"pmPromotionRangeList\":[{\"rangeCode\":\"SKU1\"}]}"), "分销设置不存在");
    }

    @Test
    void editStrAndStopRefuseWhatTheyCannotChange() throws Exception {
        error(call(PLAT + "updatePromotionStr.json", session("plat"), "paramStr", "{\"promotionFrequency\":1}"), "");
        error(call(PLAT + "updatePromotionStr.json", session("plat"), "paramStr", "{\"promotionFrequency\":-1,\"promotionId\":3}"),
                "参数异常");
        error(call(PLAT + "updatePromotionStr.json", session("plat"), "paramStr", "{\"promotionId\":3}"),
                "营销活动已经开始或结束了，不能修改");
        error(call(PLAT + "promotionStateStop.json", session("plat"), "oldDataState", "1"), "null");
        call(PLAT + "sendPromotionById.json", session("plat"), "promotionId", "3").andExpect(content().string(""));
    }

    @Test
    void listsAndPickersAnswerPages() throws Exception {
        call(PLAT + "queryPromotionPageFullSub.json", session("plat")).andExpect(jsonPath("$.total").value(0));
        call("/web/pm/promotionbus/querySkuPageForBus.json", session("dealer")).andExpect(jsonPath("$.total").value(0));
        call("/web/pm/promotionbus/queryProappEnvPageForBus.json", session("dealer")).andExpect(jsonPath("$.total").value(0));
        // no class under the parent asked for: no SKUs at all
        call("/web/pm/promotionbus/querySkuPageForBus.json", session("dealer"), "goodsClassParentcode", "C9")
                .andExpect(content().string(""));
        // an export answers no page: the file goes to the file service
        call(PLAT + "queryRedEnvelopesCourtesy.json", session("plat"), "exportFlag", "true", "excelTemplate", "promotionEnvelope")
                .andExpect(content().string(""));
    }
}
