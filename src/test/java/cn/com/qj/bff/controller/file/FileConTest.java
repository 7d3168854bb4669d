package cn.com.qj.bff.controller.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.util.StreamUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import cn.com.qj.bff.RouterTest;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.springmvc.SpringmvcController;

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
        String id = added.getJSONObject("dataObj").getString("fileId");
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

    /** adds a file of the sort under a new name through addFile and answers the stored file */
    JSONObject addFile(String fileSort, String fileUrl) throws Exception {
        String name = UUID.randomUUID() + ".png";
        return obj("addFile.json", "paramStr", new JSONObject().fluentPut("fileName", name).fluentPut("fileSort", fileSort)
                .fluentPut("fileUrl", fileUrl).toJSONString()).getJSONObject("dataObj");
    }

    @Test
    void uploadedBytesAreAnsweredByTheDownload() throws Exception {
        JSONObject picture = JSON.parseObject(call(session("plat"), "/web/fm/file/uploadFileBase64.json", "fileSort", "FILE_02",
                "base64Data", "data:image/png;base64," + Base64.getEncoder().encodeToString("PNG-1".getBytes())));
        assertEquals("PNG-1", new String(picture.getBytes("fileContext")));
        assertEquals("PNG-1", new String(obj("getFile.json", "fileId", picture.getString("fileId")).getJSONObject("dataObj").getBytes("fileContext")));

        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("a.png"));
            out.write("PNG-2".getBytes());
        }
        String name = UUID.randomUUID() + ".zip";
        String uploaded = mvc.perform(multipart("/web/fm/file/uploadFiles.json").file(new MockMultipartFile("file", name, "application/zip",
                zip.toByteArray())).session(session("plat"))).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        assertEquals("success", JSON.parseObject(uploaded).getString("dataObj"));
        JSONObject download = obj("downloadFileByName.json", "fileName", name, "tenantCode", "00000000").getJSONObject("dataObj");
        assertEquals(Base64.getEncoder().encodeToString(zip.toByteArray()), download.getString("fileContext"));
        assertEquals("FILE_GD", download.getString("fileSort"));
        assertEquals("", call(session("plat"), "/web/fm/file/uploadFiles.json"));
    }

    @Test
    void viewsListTheFilesOfTheirSortAndOwner() throws Exception {
        String sort = "FILE_" + UUID.randomUUID();
        JSONObject file = addFile(sort, "bucket/pics/a.png");
        JSONObject view = obj("queryFilelistView.json", "fileSort", sort, "page", "1", "rows", "10");
        assertEquals("/paas/shop/bucket/pics/a.png", view.getJSONArray("list").getJSONObject(0).getString("fileUrl"));
        JSONObject cms = obj("queryFileForCms.json", "fileSort", sort, "page", "1", "rows", "10").getJSONArray("list").getJSONObject(0);
        assertEquals(file.getString("fileName"), cms.getString("title"));
        assertEquals("bucket/pics/a.png", cms.getString("src"));
        assertEquals("", call(session("plat"), "/web/fm/file/queryFileForCms.json", "fileSort", "NONE", "page", "1", "rows", "10"));
        // the export list holds the files of the user (by user code), never those of the member
        assertEquals(0, obj("queryExportExcelFile.json", "fileSort", sort, "page", "1", "rows", "10").getIntValue("total"));
        assertEquals("", call(new MockHttpSession(), "/web/fm/file/queryExportExcelFile.json", "page", "1", "rows", "10"));
    }

    @Test
    void goodsClassTreeIsAnsweredFromTheSavedClasses() throws Exception {
        String root = "GC-" + UUID.randomUUID();
        for (String[] goodsClass : new String[][] {{root, "-1", "Food"}, {root + "-1", root, "Tea"}}) {
            call(session("plat"), "/web/rs/rsGoodsClass/saveRsGoodsClass.json", "goodsClassCode", goodsClass[0],
                    "goodsClassParentcode", goodsClass[1], "goodsClassName", goodsClass[2]);
        }
        JSONArray tree = JSON.parseArray(call(session("plat"), "/web/fm/file/queryRsGoodsClassPageList.json"));
        assertEquals("Food", tree.getJSONObject(0).getString("goodsClassName"));
        assertEquals("Tea", tree.getJSONObject(0).getJSONArray("childList").getJSONObject(0).getString("goodsClassName"));
    }

    @Test
    void batchEditAndBatchDeleteActOnTheFilesSent() throws Exception {
        JSONObject first = addFile("FILE_11", null);
        JSONObject second = addFile("FILE_11", null);
        String both = "[{\"fileCode\":\"" + first.getString("fileCode") + "\",\"fileType\":\"2\",\"filePcode\":\"P9\"},"
                + "{\"fileCode\":\"" + second.getString("fileCode") + "\",\"fileType\":\"2\"}]";
        assertEquals("批量更新文件服务成功", obj("updateBatchFile.json", "paramStrs", both).getString("dataObj"));
        JSONObject edited = obj("getFile.json", "fileId", first.getString("fileId")).getJSONObject("dataObj");
        assertEquals("2", edited.getString("fileType"));
        assertEquals("P9", edited.getString("filePcode"));
        assertEquals("文件已被删除", obj("updateBatchFile.json", "paramStrs", "[{\"fileCode\":\"NO-SUCH\"}]").getString("dataObj"));
        assertEquals("error", obj("updateBatchFile.json").getString("errorCode"));

        // a known file without a link has nothing to download
        assertEquals("查询不到文件链接", JSON.parseObject(call(session("plat"), "/web/fm/mfile/downFileUrl.json", "fileId",
                first.getString("fileId"))).getString("msg"));

        assertTrue(obj("deleteSensitByIdBatch.json", "idList", first.getString("fileId"), "idList", second.getString("fileId"))
                .getBooleanValue("success"));
        assertEquals(null, obj("getFile.json", "fileId", first.getString("fileId")).get("dataObj"));
        assertEquals(null, obj("getFile.json", "fileId", second.getString("fileId")).get("dataObj"));
        assertEquals("", call(session("plat"), "/web/fm/file/deleteSensitByIdBatch.json"));
    }

    @Test
    void viewsAnswerAPageWithoutPaging() throws Exception {
        String sort = "FILE_" + UUID.randomUUID();
        addFile(sort, "bucket/pics/b.png");
        assertEquals(1, obj("queryFilelistView.json", "fileSort", sort).getIntValue("total"));
        assertEquals("bucket/pics/b.png", obj("queryFileForCms.json", "fileSort", sort).getJSONArray("list").getJSONObject(0).getString("src"));
        assertEquals(0, obj("queryExportExcelFile.json", "fileSort", sort).getIntValue("total"));
    }

    @Test
    void shortLivedLinkServesTheUploadedBytes() throws Exception {
        JSONObject picture = JSON.parseObject(call(session("plat"), "/web/fm/file/uploadFileBase64.json", "fileSort", "FILE_02",
                "base64Data", "data:image/png;base64," + Base64.getEncoder().encodeToString("PNG-3".getBytes())));
        MockHttpSession otherTenant = session("plat");
        ((UserSession) otherTenant.getAttribute(SpringmvcController.USER_SESSION)).setTenantCode("T9");
        JSONObject foreign = JSON.parseObject(call(otherTenant, "/web/fm/file/uploadFileBase64.json", "fileSort", "FILE_02",
                "base64Data", "data:image/png;base64," + Base64.getEncoder().encodeToString("PNG-9".getBytes())));
        for (String action : new String[] {"downFileUrl.json", "downFileUrlPrice.json"}) {
            for (String by : new String[] {"fileId", "fileUrl"}) {
                String link = JSON.parseObject(call(session("plat"), "/web/fm/mfile/" + action, "fileId".equals(by) ? "fileId" : "url",
                        picture.getString(by))).getString("dataObj");
                try (InputStream in = new URL(link).openStream()) {
                    assertEquals("PNG-3", new String(StreamUtils.copyToByteArray(in)), action);
                }
                // another tenant's file gets no link
                assertEquals("查询不到文件", JSON.parseObject(call(session("plat"), "/web/fm/mfile/" + action,
                        "fileId".equals(by) ? "fileId" : "url", foreign.getString(by))).getString("msg"), action);
            }
        }
    }
}
