package cn.com.qj.bff;

import org.junit.jupiter.api.BeforeAll;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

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
}
