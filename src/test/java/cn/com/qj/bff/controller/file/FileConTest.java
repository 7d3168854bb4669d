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

class FileConTest extends RouterTest {

    /** posts the parameters (name, value, ...) in the session and answers the body */
    String call(MockHttpSession session, String url, String... params) throws Exception {
        MockHttpServletRequestBuilder request = post(url).session(session);
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8);
    }

    JSONObject obj(String action, String... params) throws Exception {
        return JSON.parseObject(call(session("plat"), "/web/fm/file/" + action, params));
    }

    @Test
    void fileIsAddedReadListedEditedReviewedAndDeleted() throws Exception {
        String name = UUID.randomUUID() + ".xls";
        JSONObject added = obj("addFile.json", "paramStr", "{\"fileName\":\"" + name + "\",\"fileSort\":\"FILE_11\",\"fileUrl\":\"bucket/dir/" + name + "\"}");
        String id = added.getString("dataObj");
        JSONObject file = obj("getFile.json", "fileId", id).getJSONObject("dataObj");
        assertEquals(name, file.getString("fileName"));
        assertEquals("M1", file.getString("fileOwner"));
        assertTrue(call(session("plat"), "/web/fm/file/queryFilePage.json", "fileName", name).contains(file.getString("fileCode")));
        assertEquals(1, JSON.parseArray(call(session("plat"), "/web/fm/file/queryFilelist.json", "fileCode", file.getString("fileCode"))).size());
        assertTrue(call(session("plat"), "/web/fm/file/queryFileAndListPage.json", "fileName", name).contains("bucket/dir/" + name));

        obj("updateFile.json", "paramStr", "{\"fileId\":" + id + ",\"filePcode\":\"P1\"}");
        assertEquals("P1", obj("getFile.json", "fileId", id).getJSONObject("dataObj").getString("filePcode"));
        obj("updateFileStateByid.json", "paramStr", "{\"fileId\":" + id + "}");
        assertEquals(2, obj("getFile.json", "fileId", id).getJSONObject("dataObj").getIntValue("dataState"));
        obj("updateFileStates.json", "paramStr", "{\"fileId\":" + id + "}");
        assertEquals(0, obj("getFile.json", "fileId", id).getJSONObject("dataObj").getIntValue("dataState"));

        assertTrue(obj("saveFolder.json", "paramStr", "{\"fileName\":\"folder-" + name + "\",\"fileType\":\"1\"}").getBooleanValue("success"));
        assertTrue(call(session("dealer"), "/web/fm/file/queryFilePage.json", "fileName", "folder-" + name, "ownFlag", "1").contains("\"fileOwner\":\"M1\""));

        obj("deleteFile.json", "fileId", id);
        assertEquals(null, obj("getFile.json", "fileId", id).get("dataObj"));
    }

    @Test
    void missingOrMalformedInputAnswersItsError() throws Exception {
        for (String action : new String[] {"addFile.json", "updateFile.json", "saveFolder.json", "deleteFile.json",
                "updateFileStates.json", "updateFileStateByid.json", "queryFilelist.json"}) {
            assertEquals("error", obj(action).getString("errorCode"), action);
        }
        String upload = "/web/fm/file/uploadFileBase64.json";
        assertEquals("", call(session("plat"), upload, "fileSort", "FILE_02"));
        assertEquals("", call(session("plat"), upload, "fileSort", "FILE_02", "base64Data", "not-a-data-url"));
        assertEquals("", call(session("plat"), upload, "fileSort", "FILE_02", "base64Data", "data:text/plain;base64,QUJD"));
        assertEquals("", call(session("plat"), "/web/fm/file/downloadFileByName.json", "fileName", "a.xls"));
    }

    @Test
    void shortLivedLinkNeedsALoginAndAKnownFile() throws Exception {
        String url = "/web/fm/mfile/downFileUrl.json";
        assertEquals("请登录", JSON.parseObject(call(new MockHttpSession(), url, "fileId", "1")).getString("msg"));
        assertEquals("参数有误", JSON.parseObject(call(session("plat"), url)).getString("msg"));
        assertEquals("查询不到文件", JSON.parseObject(call(session("plat"), "/web/fm/mfile/downFileUrlPrice.json", "fileId", "99999")).getString("msg"));
    }
}
