package cn.com.qj.bff.controller.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;


class PromotionEditConTest extends PromotionTestBase {

    private static final String URL = "/web/pm/promotionEdit/";

    private JSONObject edit(String action, String... params) throws Exception {
        return call(URL + action, params);
    }

    private int submit(String promotionCode) throws Exception {
        JSONObject saved = edit("savePromotionEdit.json", "pmPromotionEditDomainStr",
                "{\"promotionCode\":\"" + promotionCode + "\",\"promotionName\":\"Spring sale\",\"memberCode\":\"M1\"}");
        assertEquals(true, saved.get("success"), saved.toJSONString());
        return saved.getIntValue("dataObj");
    }

    @Test
    void submitReadEditListAndDeleteAnEditRequest() throws Exception {
        int id = submit("PE-1");
        JSONObject edit = edit("getPromotionEdit.json", "promotionEditId", String.valueOf(id));
        assertEquals("PE-1", edit.getString("promotionCode"));
        assertEquals("U1", edit.getString("userCode"));
        assertEquals("00000000", edit.getString("tenantCode"));

        edit("updatePromotionEdit.json", "promotionEditId", String.valueOf(id), "promotionName", "Summer sale");
        assertEquals("Summer sale", edit("getPromotionEdit.json", "promotionEditId", String.valueOf(id)).getString("promotionName"));

        JSONObject page = edit("queryPromotionEditPage.json", "promotionCode", "PE-1");
        assertEquals(1, page.getIntValue("total"));
        assertEquals("Summer sale", page.getJSONArray("list").getJSONObject(0).getString("promotionName"));
        assertEquals(1, edit("queryMerchantPromotionEditPageBus.json", "promotionCode", "PE-1").getIntValue("total"));

        edit("deletePromotionEdit.json", "promotionEditId", String.valueOf(id));
        assertEquals(null, edit("getPromotionEdit.json", "promotionEditId", String.valueOf(id)));
    }

    @Test
    void approveRefuseAndResubmitMoveTheStateOfTheRequest() throws Exception {
        int id = submit("PE-2");
        String code = edit("getPromotionEdit.json", "promotionEditId", String.valueOf(id)).getString("promotionEditCode");

        edit("updatePromotionEditStateApproved.json", "promotionEditCode", code, "memo", "ok");
        assertEquals(1, edit("getPromotionEdit.json", "promotionEditId", String.valueOf(id)).getIntValue("dataState"));
        edit("updatePromotionEditStateRefuse.json", "promotionEditCode", code, "memo", "no");
        assertEquals(2, edit("getPromotionEdit.json", "promotionEditId", String.valueOf(id)).getIntValue("dataState"));
        // a refused request is no pending one: the same promotion may be submitted again
        assertEquals(true, edit("savePromotionEdit.json", "pmPromotionEditDomainStr", "{\"promotionCode\":\"PE-2\"}").get("success"));
        edit("updatePromotionEditStateReSubmit.json", "promotionEditCode", code);
        assertEquals(0, edit("getPromotionEdit.json", "promotionEditId", String.valueOf(id)).getIntValue("dataState"));

        edit("updatePromotionEditState.json", "promotionEditId", String.valueOf(id), "dataState", "1", "oldDataState", "0");
        JSONObject mine = edit("queryPromotionEditPageByCode.json", "promotionCode", "PE-2", "dataState", "1");
        assertEquals(1, mine.getIntValue("total"));
        assertEquals("", mine.getJSONArray("list").getJSONObject(0).getString("memo"));
    }

    @Test
    void aRefusedRequestKeepsTheAuditMemoAndTheApprover() throws Exception {
        int id = submit("PE-5");
        String code = edit("getPromotionEdit.json", "promotionEditId", String.valueOf(id)).getString("promotionEditCode");
        edit("updatePromotionEditStateRefuse.json", "promotionEditCode", code, "memo", "price too low");
        JSONObject audited = edit("queryPromotionEditPageByCode.json", "promotionCode", "PE-5", "promotionEditAname", "13800138000")
                .getJSONArray("list").getJSONObject(0);
        assertEquals("price too low", audited.getString("memo"));
        assertEquals("U1", audited.getString("promotionEditAcode"));
    }

    @Test
    void aPendingRequestBlocksASecondOneAndMissingParametersAnswerTheirErrors() throws Exception {
        submit("PE-3");
        JSONObject again = edit("savePromotionEdit.json", "pmPromotionEditDomainStr", "{\"promotionCode\":\"PE-3\"}");
        assertEquals("error", again.getString("errorCode"));
        assertEquals("存在待审核记录,无法新增", again.getString("msg"));

        assertEquals("pmPromotionEditDomainStr is null", edit("savePromotionEdit.json").getString("msg"));
        assertEquals("promotionEditCode is null", edit("updatePromotionEditStateApproved.json").getString("msg"));
        assertEquals("promotionEditCode is null", edit("updatePromotionEditStateRefuse.json").getString("msg"));
        assertEquals("promotionEditCode is null", edit("updatePromotionEditStateReSubmit.json").getString("msg"));
        assertEquals("error", edit("deletePromotionEdit.json").getString("errorCode"));
        assertEquals(null, edit("getPromotionEdit.json"));
    }

    @Test
    void theMerchantListFiltersByAnEditedPropertyOverAllPages() throws Exception {
        submit("PE-6");
        int id = submit("PE-7");
        String code = edit("getPromotionEdit.json", "promotionEditId", String.valueOf(id)).getString("promotionEditCode");
        platformSaves("pm.promotionEditlist.savePromotionEditlist", "pmPromotionEditlistDomain", "{\"promotionEditCode\":\"" + code
                + "\",\"promotionEditlistPro\":\"price\",\"promotionEditlistNvalue\":\"9.9\",\"tenantCode\":\"00000000\"}");
        JSONObject page = edit("queryPromotionEditPage.json", "promotionEditlistPro", "price", "page", "1", "rows", "1");
        assertEquals(1, page.getIntValue("total"));
        assertEquals("PE-7", page.getJSONArray("list").getJSONObject(0).getString("promotionCode"));
    }

    @Test
    void theMerchantListNeedsALoggedInUser() throws Exception {
        submit("PE-4");
        session = null;
        assertEquals(0, edit("queryPromotionEditPage.json", "promotionCode", "PE-4").getIntValue("total"));
    }
}
