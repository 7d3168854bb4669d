package cn.com.qj.bff.controller.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.alibaba.fastjson.JSON;

import cn.com.qj.bff.RouterTest;

/**
 * The brand endpoints' own checks through RsBrandCon.
 */
class RsBrandConTest extends RouterTest {

    @Test
    void missingBrandIdOrSessionAnswersItsError() throws Exception {
        MockHttpSession bus = session("bus");
        assertTrue(call(bus, "getBrand").isEmpty());
        assertTrue(call(bus, "checkBrandName").isEmpty());
        for (String action : new String[] {"deleteBrand", "updateBrandState", "brandStateStop", "brandStateStart",
                "brandStateStartEdit", "updateBrand"}) {
            assertEquals("null", msg(call(bus, action, "brandName", "Acme")), action);
        }
        assertEquals("userSession is null", msg(call(null, "updateBrand", "brandId", "1", "brandName", "Acme")));
    }

    private String call(MockHttpSession session, String action, String... params) throws Exception {
        MockHttpServletRequestBuilder request = post("/web/rs/brand/" + action + ".json");
        if (null != session) {
            request.session(session);
        }
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8);
    }

    private static String msg(String answer) {
        return JSON.parseObject(answer).getString("msg");
    }
}
