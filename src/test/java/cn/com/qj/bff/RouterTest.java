package cn.com.qj.bff;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.BeforeAll;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.util.StreamUtils;

import com.jayway.jsonpath.JsonPath;
import com.yqbsoft.laser.service.esb.core.cache.dis.DisStore;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.springmvc.SpringmvcController;
import stubs.router.RouterStub;

/**
 * The program with its real services, sending to a back-end stand-in on a free port.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class RouterTest {

    protected static final RouterStub ROUTER = RouterStub.start(0);

    static {
        // the program finds the platform's cache where the stand-in serves it
        System.setProperty(DisStore.URL_PROPERTY, ROUTER.getUrl().replace("/router", "/cache"));
    }

    @Autowired
    protected MockMvc mvc;

    /** each test class starts from an empty back end */
    @BeforeAll
    static void emptyRouter() {
        ROUTER.reset();
    }

    @DynamicPropertySource
    static void router(DynamicPropertyRegistry registry) {
        registry.add("laser.router.url", ROUTER::getUrl);
    }

    /** a session of a logged-in user of member M1 */
    protected static MockHttpSession session(String userinfoQuality) {
        UserSession userSession = new UserSession();
        userSession.setFlag(true);
        userSession.setUserCode("U1");
        userSession.setUserName("13800138000");
        userSession.setUserPhone("13800138000");
        userSession.setUserPcode("M1");
        userSession.setMerberCompname("Shop One");
        userSession.setUserinfoQuality(userinfoQuality);
        userSession.setTenantCode("00000000");
        MockHttpSession session = new MockHttpSession();
        session.setAttribute(SpringmvcController.USER_SESSION, userSession);
        return session;
    }

    /** the platform stores a record that no endpoint here makes: one API code with one JSON parameter, sent to the back end */
    protected static void platformSaves(String code, String name, String json) throws Exception {
        platformAnswers(code, name, json);
    }

    /** the back end's answer to one API code with one JSON parameter, for what no endpoint here reads */
    protected static String platformAnswers(String code, String name, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(ROUTER.getUrl()).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("method=" + code + "&" + name + "=" + URLEncoder.encode(json, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return StreamUtils.copyToString(in, StandardCharsets.UTF_8);
        }
    }

    /** the bytes of the last file that the program saved to the file service (the file bean carries them in Base64) */
    protected byte[] lastFile() throws Exception {
        String page = mvc.perform(post("/web/fm/file/queryFilePage.json").session(session("plat"))).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8);
        String file = mvc.perform(post("/web/fm/file/getFile.json").session(session("plat"))
                .param("fileId", String.valueOf((Object) JsonPath.read(page, "$.total")))).andReturn().getResponse().getContentAsString();
        String bytes = JsonPath.read(file, "$.dataObj.fileBeanList[0].bytes");
        return Base64.getDecoder().decode(Base64.getDecoder().decode(bytes));
    }
}
