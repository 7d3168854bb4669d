package cn.com.qj.bff.controller.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import cn.com.qj.bff.RouterTest;

/** Menu downloads (MfileCon) and the users' download requests made from them (UsermfileCon). */
class UsermfileConTest extends RouterTest {

    /** posts the parameters (name, value, ...) in the session and answers the body */
    String call(MockHttpSession session, String url, String... params) throws Exception {
        MockHttpServletRequestBuilder request = post(url).session(session);
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8);
    }

    JSONObject obj(String url, String... params) throws Exception {
        return JSON.parseObject(call(session("plat"), url, params));
    }

    /** saves a menu download and answers it as read back by its code */
    JSONObject saveMfile() throws Exception {
        String code = "MF-" + UUID.randomUUID();
        assertTrue(obj("/web/fm/mfile/saveMfile.json", "mfileCode", code, "mfileName", "Orders", "menuCode", "menu-" + code,
                "mfileQcon", "0 0 1 * * ?", "mfileUrl", "oc.order.queryOrderPage").getBooleanValue("success"));
        return obj("/web/fm/mfile/queryMfilePage.json", "mfileCode", code).getJSONArray("list").getJSONObject(0);
    }

    @Test
    void menuDownloadIsSavedReadEditedSwitchedAndDeleted() throws Exception {
        JSONObject mfile = saveMfile();
        String id = mfile.getString("mfileId");
        assertEquals("Orders", obj("/web/fm/mfile/getMfile.json", "mfileId", id).getString("mfileName"));
        obj("/web/fm/mfile/updateMfile.json", "mfileId", id, "mfileName", "Refunds");
        assertEquals("Refunds", obj("/web/fm/mfile/getMfile.json", "mfileId", id).getString("mfileName"));
        obj("/web/fm/mfile/updateMfileState.json", "mfileId", id, "dataState", "1", "oldDataState", "0");
        assertTrue(call(session("plat"), "/web/fm/mfile/queryMfilePage.json", "mfileId", id).contains("\"dataState\":1"));
        obj("/web/fm/mfile/deleteMfile.json", "mfileId", id);
        assertEquals("", call(session("plat"), "/web/fm/mfile/getMfile.json", "mfileId", id));
        assertEquals("error", obj("/web/fm/mfile/deleteMfile.json").getString("errorCode"));
    }

    @Test
    void exportRequestIsMadeFromTheMenuDownloadForTheUser() throws Exception {
        JSONObject mfile = saveMfile();
        String where = "{\"orderState\":\"1\"}";
        assertTrue(obj("/web/fm/usermfile/saveOrderSettlefileByMfileCode.json", "mfileCode", mfile.getString("mfileCode"),
                "usermfileWhere", where).getBooleanValue("success"));
        JSONObject request = obj("/web/fm/usermfile/queryUsermfileStateByUser.json", "mfileCode", mfile.getString("mfileCode"))
                .getJSONArray("list").getJSONObject(0);
        assertEquals("U1", request.getString("userCode"));
        assertEquals("M1", request.getString("memberCode"));
        assertEquals("oc.order.queryOrderPage", request.getString("usermfileUrl"));
        assertTrue(request.getString("mfileName").startsWith("Orders-"));
        assertEquals("1", JSON.parseObject(request.getString("usermfileWhere")).getString("orderState"));
        assertTrue(request.getString("usermfileCreate") != null);
        assertEquals("已经提交过导出申请", obj("/web/fm/usermfile/saveOrderSettlefileByMfileCode.json", "mfileCode",
                mfile.getString("mfileCode"), "usermfileWhere", where).getString("msg"));

        String save = "/web/fm/usermfile/saveUsermfileByMfileCode.json";
        assertEquals("mfileCode is null", obj(save).getString("msg"));
        assertEquals("当前下载定义为空", obj(save, "mfileCode", "NO-SUCH").getString("msg"));
        assertEquals("当前用户未登录!", JSON.parseObject(call(new MockHttpSession(), save, "mfileCode", "X")).getString("msg"));
        assertEquals("当前用户资质异常", JSON.parseObject(call(session(null), save, "mfileCode", "X")).getString("msg"));
    }

    @Test
    void requestAndItsListItemsAreSavedReadEditedSwitchedAndDeleted() throws Exception {
        String code = "UM-" + UUID.randomUUID();
        obj("/web/fm/usermfile/saveUsermfile.json", "mfileCode", code, "userCode", "U1", "mfileName", "Goods");
        JSONObject request = obj("/web/fm/usermfile/queryUsermfilePage.json", "mfileCode", code).getJSONArray("list").getJSONObject(0);
        String id = request.getString("usermfileId");
        obj("/web/fm/usermfile/updateUsermfile.json", "usermfileId", id, "usermfileUrlname", "goods.xls");
        assertEquals("goods.xls", obj("/web/fm/usermfile/getUsermfile.json", "usermfileId", id).getString("usermfileUrlname"));
        obj("/web/fm/usermfile/updateUsermfileState.json", "usermfileId", id, "dataState", "2", "oldDataState", "0");
        assertEquals(2, obj("/web/fm/usermfile/getUsermfile.json", "usermfileId", id).getIntValue("dataState"));

        String usermfileCode = request.getString("usermfileCode");
        obj("/web/fm/usermfile/saveUsermfileList.json", "usermfileCode", usermfileCode);
        String itemId = obj("/web/fm/usermfile/queryUsermfileListPage.json", "usermfileCode", usermfileCode)
                .getJSONArray("list").getJSONObject(0).getString("usermfileListId");
        assertEquals(usermfileCode, obj("/web/fm/usermfile/getUsermfileList.json", "usermfileListId", itemId).getString("usermfileCode"));
        obj("/web/fm/usermfile/updateUsermfileListState.json", "usermfileListId", itemId, "dataState", "1", "oldDataState", "0");
        assertTrue(call(session("plat"), "/web/fm/usermfile/queryUsermfileListPage.json", "usermfileListId", itemId).contains("\"dataState\":1"));
        obj("/web/fm/usermfile/deleteUsermfileList.json", "usermfileListId", itemId);
        assertEquals("", call(session("plat"), "/web/fm/usermfile/getUsermfileList.json", "usermfileListId", itemId));

        obj("/web/fm/usermfile/deleteUsermfile.json", "usermfileId", id);
        assertEquals("", call(session("plat"), "/web/fm/usermfile/getUsermfile.json", "usermfileId", id));
        assertEquals("error", obj("/web/fm/usermfile/updateUsermfileState.json").getString("errorCode"));
    }
}
