package cn.com.qj.bff.controller.promotion;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.nio.charset.StandardCharsets;

import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import cn.com.qj.bff.RouterTest;

/**
 * Calls of the promotion endpoints as a logged-in user of member M1 (or without a session).
 */
abstract class PromotionTestBase extends RouterTest {

    /** the logged-in user; null calls without a session */
    protected MockHttpSession session = session("dealer");

    /** posts the name/value pairs; the JSON answer, or null for an empty one */
    protected JSONObject call(String url, String... params) throws Exception {
        MockHttpServletRequestBuilder request = post(url);
        if (null != session) {
            request.session(session);
        }
        for (int i = 0; i + 1 < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        String body = mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return body.isEmpty() ? null : JSON.parseObject(body);
    }
}
