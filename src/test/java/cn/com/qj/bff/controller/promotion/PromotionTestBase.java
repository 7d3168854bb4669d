package cn.com.qj.bff.controller.promotion;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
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

    /** the first sheet of the export that the file service keeps under the id */
    protected HSSFSheet exported(int fileId) throws Exception {
        String bytes = call("/web/fm/file/getFile.json", "fileId", String.valueOf(fileId)).getJSONObject("dataObj")
                .getJSONArray("fileBeanList").getJSONObject(0).getString("bytes");
        try (HSSFWorkbook book = new HSSFWorkbook(new ByteArrayInputStream(Base64.getDecoder().decode(Base64.getDecoder().decode(bytes))))) {
            return book.getSheetAt(0);
        }
    }
}
