package cn.com.qj.bff.controller.bindex;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

import cn.com.qj.bff.RouterTest;

class BindexConTest extends RouterTest {

    @Test
    void indexAnswersTheUserWithPhoneMasked() throws Exception {
        mvc.perform(get("/web/bi/bindex/index.json").session(session("dealer")))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.userInfo.userCode").value("U1"))
                .andExpect(jsonPath("$.userInfo.userPhone").value("138****8000"))
                .andExpect(jsonPath("$.userInfo.userName").value("138****8000"))
                .andExpect(jsonPath("$.infoMap.goods").value("0"));
    }
}
