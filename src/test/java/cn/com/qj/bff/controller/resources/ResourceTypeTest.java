package cn.com.qj.bff.controller.resources;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.jayway.jsonpath.DocumentContext;
import com.jayway.jsonpath.JsonPath;

import cn.com.qj.bff.RouterTest;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.springmvc.SpringmvcController;

/**
 * Calls of the product type, property, spec, picture sort and goods class pages under /web/rs/.
 */
abstract class ResourceTypeTest extends RouterTest {

    private final String prefix;

    ResourceTypeTest(String prefix) {
        this.prefix = prefix;
    }

    /** member M1 has the channel CH1, saved through the channel page (the platform caches it) */
    @BeforeEach
    void channel() throws Exception {
        saveChannel("M1", "channelCode", "CH1", "channelName", "Channel One", "channelType", "0");
    }

    /** saves a channel of the member through the channel page */
    protected void saveChannel(String memberCode, String... kv) throws Exception {
        mvc.perform(request("/web/dis/channel/saveChannel.json", session("plat"), kv).param("memberCode", memberCode))
                .andExpect(status().isOk());
    }

    private static MockHttpServletRequestBuilder request(String url, MockHttpSession session, String... kv) {
        MockHttpServletRequestBuilder req = post(url);
        if (null != session) {
            req.session(session);
        }
        for (int i = 0; i < kv.length; i += 2) {
            req.param(kv[i], kv[i + 1]);
        }
        return req;
    }

    /** the JSON answer of /web/rs/[prefix]action.json, null for an empty one */
    protected DocumentContext call(String action, MockHttpSession session, String... kv) throws Exception {
        String body = mvc.perform(request("/web/rs/" + prefix + action + ".json", session, kv)).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return body.isEmpty() ? null : JsonPath.parse(body);
    }

    protected String dataObj(DocumentContext answer) {
        assertThat(answer.read("$.success", Boolean.class)).as(answer.jsonString()).isTrue();
        return String.valueOf((Object) answer.read("$.dataObj"));
    }

    /** the dataObj of a successful call by user U1 of member M1 */
    protected String ok(String action, String... kv) throws Exception {
        return dataObj(call(action, session("dealer"), kv));
    }

    protected String msg(String action, MockHttpSession session, String... kv) throws Exception {
        return call(action, session, kv).read("$.msg");
    }

    /** a logged-in user of another member */
    protected MockHttpSession member(String memberCode) {
        MockHttpSession session = session("dealer");
        ((UserSession) session.getAttribute(SpringmvcController.USER_SESSION)).setUserPcode(memberCode);
        return session;
    }
}
