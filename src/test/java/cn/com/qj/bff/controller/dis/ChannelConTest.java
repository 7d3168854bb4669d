package cn.com.qj.bff.controller.dis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import cn.com.qj.bff.RouterTest;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.springmvc.SpringmvcController;

@ExtendWith(OutputCaptureExtension.class)
class ChannelConTest extends RouterTest {

    static final String URL = "/web/dis/channel/";

    /** posts the parameters (name, value, ...) as the logged-in user and answers the body */
    String call(String action, String... params) throws Exception {
        return send(session("plat"), URL + action, params);
    }

    /** posts the parameters (name, value, ...) in the session and answers the body */
    String send(MockHttpSession session, String url, String... params) throws Exception {
        MockHttpServletRequestBuilder request = post(url).session(session);
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8);
    }

    JSONObject obj(String action, String... params) throws Exception {
        return JSON.parseObject(call(action, params));
    }

    /** saves a channel of the sort and type under a new name and answers it as read back by its name */
    JSONObject saveChannel(String channelSort, String channelType) throws Exception {
        String name = "ch-" + UUID.randomUUID();
        assertTrue(obj("saveChannel.json", "channelName", name, "channelSort", channelSort, "channelType", channelType,
                "memberCode", "M1").getBooleanValue("success"));
        JSONArray list = obj("queryChannelBySer.json", "channelName", name).getJSONArray("list");
        assertEquals(1, list.size());
        return list.getJSONObject(0);
    }

    /** the last random code that the back end printed for the key, as the picture or the SMS carries it */
    static String randomFor(CapturedOutput output, String key) {
        Matcher m = Pattern.compile("createRandom " + Pattern.quote(key) + " -> (\\d+)").matcher(output.getOut());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** registers the phone and logs it in with the picture and SMS codes; answers the logged-in session */
    MockHttpSession login(CapturedOutput output, String phone) throws Exception {
        MockHttpSession session = new MockHttpSession();
        send(session, "/web/ml/muser/saveUmuserPhone.json", "userName", "dealer-" + phone, "userPhone", phone,
                "userPwsswd", "Strong#Pw9x", "code", "mock");
        mvc.perform(get("/web/ml/muser/getVerCode.img").session(session));
        send(session, "/web/ml/muser/sendPhone.json", "userPhone", phone, "code", randomFor(output, "2|007|00000000|127.0.0.1"));
        assertTrue(JSON.parseObject(send(session, "/web/ml/muser/saveUmuserPhoneVCode.json", "userPhone", phone,
                "code", randomFor(output, "0|007|00000000|" + phone))).getBooleanValue("success"));
        return session;
    }

    @Test
    void dealerChannelBelongsToTheLoggedInMember(CapturedOutput output) throws Exception {
        MockHttpSession dealer = login(output, "13900000001");
        String member = ((UserSession) dealer.getAttribute(SpringmvcController.USER_SESSION)).getUserPcode();
        assertTrue(member != null && !member.isEmpty());
        String name = "dealer-" + UUID.randomUUID();
        assertTrue(JSON.parseObject(send(dealer, URL + "saveDealerChannel.json", "disChannelDomainJson",
                "{\"channelName\":\"" + name + "\",\"channelSort\":\"1\"}")).getBooleanValue("success"));
        JSONObject saved = JSON.parseObject(send(dealer, URL + "queryDealerChannelPage.json", "channelName", name))
                .getJSONArray("list").getJSONObject(0);
        assertEquals("3", saved.getString("channelSort"));
        assertEquals(member, saved.getString("memberCode"));
        assertEquals(member, saved.getString("memberMcode"));
        assertEquals("dealer-13900000001", saved.getString("memberName"));

        send(dealer, URL + "updateDealerChannel.json", "disChannelDomainJson",
                "{\"channelId\":" + saved.getString("channelId") + ",\"channelName\":\"renamed-" + name + "\"}");
        JSONObject edited = obj("getChannel.json", "channelId", saved.getString("channelId"));
        assertEquals("renamed-" + name, edited.getString("channelName"));
        assertEquals(member, edited.getString("memberCode"));
        assertTrue(send(dealer, URL + "querySaveDealerChannelPage.json").contains("renamed-" + name));
        assertEquals("error", JSON.parseObject(send(dealer, URL + "saveDealerChannel.json")).getString("errorCode"));
        assertEquals("error", JSON.parseObject(send(dealer, URL + "updateDealerChannel.json")).getString("errorCode"));
    }

    @Test
    void channelIsSavedReadEditedSwitchedAndDeleted() throws Exception {
        JSONObject channel = saveChannel("1", "0");
        String id = channel.getString("channelId");
        String code = channel.getString("channelCode");
        assertEquals(channel.getString("channelName"), obj("getChannel.json", "channelId", id).getString("channelName"));
        assertEquals(id, obj("getChannelByCode.json", "channelCode", code).getString("channelId"));

        String renamed = "renamed-" + id;
        assertTrue(obj("updateChaFromZxBySer.json", "channelId", id, "channelName", renamed).getBooleanValue("success"));
        assertEquals(renamed, obj("getChannel.json", "channelId", id).getString("channelName"));

        obj("disconChannelStore.json", "channelId", id);
        assertEquals(-1, obj("getChannel.json", "channelId", id).getIntValue("dataState"));
        obj("enableChaFromZxBySer.json", "channelId", id);
        assertEquals(0, obj("getChannel.json", "channelId", id).getIntValue("dataState"));
        obj("updateChannelState.json", "channelId", id, "dataState", "1", "oldDataState", "0");
        assertEquals(1, obj("getChannel.json", "channelId", id).getIntValue("dataState"));
        obj("updateChannelCommissionState.json", "channelCode", code, "commissionState", "1", "oldCommissionState", "0");
        assertEquals(1, obj("getChannel.json", "channelId", id).getIntValue("commissionState"));

        assertTrue(obj("deleteChannel.json", "channelId", id).getBooleanValue("success"));
        assertEquals("", call("getChannel.json", "channelId", id));
    }

    @Test
    void listsAnswerTheChannelsOfTheirSortAndType() throws Exception {
        JSONObject sale = saveChannel("0", "2");
        JSONObject direct = saveChannel("2", "0");
        JSONObject dealer = saveChannel("3", "3");
        String sales = call("querySaleChannel.json");
        assertTrue(sales.contains(sale.getString("channelCode")) && sales.contains(direct.getString("channelCode")));
        assertTrue(call("queryThirdPpartyChannel.json").contains(sale.getString("channelCode")));
        assertTrue(!call("queryChannelPageFromZx.json").contains(sale.getString("channelCode")));
        assertTrue(call("queryDealerChannelPage.json").contains(dealer.getString("channelCode")));
        assertTrue(call("querySaleChannelPage.json").contains(sale.getString("channelCode")));

        obj("deleteDealerChannelByCode.json", "channelCode", dealer.getString("channelCode"));
        assertTrue(!call("queryDealerChannelPage.json").contains(dealer.getString("channelCode")));
    }

    @Test
    void editRefusesTheNameOfAnotherChannel() throws Exception {
        JSONObject first = saveChannel("1", "0");
        JSONObject second = saveChannel("1", "0");
        JSONObject answer = obj("updateChannel.json", "channelId", second.getString("channelId"),
                "channelName", first.getString("channelName"));
        assertEquals("渠道名称已存在， 请重新填写", answer.getString("msg"));
        assertEquals(second.getString("channelName"),
                obj("getChannel.json", "channelId", second.getString("channelId")).getString("channelName"));
    }

    @Test
    void missingParametersAndTheMainChannelAnswerTheirErrors() throws Exception {
        for (String action : new String[] {"enableChannel.json", "disconChannelSale.json", "updateChannelState.json",
                "deleteChannel.json", "updateChannelCommissionState.json", "sendSaveDgoodsUpdate.json"}) {
            JSONObject answer = obj(action);
            assertEquals("error", answer.getString("errorCode"), action);
        }
        assertEquals("主渠道商品无需同步!!!", obj("sendSaveDgoodsUpdate.json", "channelCode", "BESTPAY-MALL").getString("msg"));
        // the channel goods are the platform's cache: with none cached the sync is refused
        assertEquals("dgoodsDomain is null", obj("sendSaveDgoodsUpdate.json", "channelCode", "C9").getString("msg"));
        assertEquals("", call("getChannel.json"));
    }

    @Test
    void channelRulesAndCachesAreSent() throws Exception {
        assertTrue(obj("saveChannelEx.json", "channelCode", "C1").getBooleanValue("success"));
        assertTrue(obj("queryCompanyLoadCache.json").getBooleanValue("success"));
        assertTrue(obj("getUrl.json", "channelCode", "C1", "memberCode", "M1").getBooleanValue("success"));
    }
}
