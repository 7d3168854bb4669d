package cn.com.qj.bff.controller.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mockingDetails;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.SpyBean;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.web.context.WebApplicationContext;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import cn.com.qj.bff.RouterTest;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.service.HtmlIBaseService;
import cn.com.qj.bff.springmvc.SpringmvcController;

/**
 * 商品：库存与价格修改发出的内容、自营商品列表导出写入内嵌 Tomcat 的 temp 目录
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ResourceGoodsServerTest extends RouterTest {

    private static final String URL = "/web/rs/resourceGoods/";

    @SpyBean
    private HtmlIBaseService htmlIBaseService;

    @Autowired
    private WebApplicationContext context;

    private JSONObject json(String action, String... kv) throws Exception {
        // the user's session in the running server's servlet context, as Tomcat gives it
        MockHttpSession session = new MockHttpSession(context.getServletContext());
        session.setAttribute(SpringmvcController.USER_SESSION, session("bus").getAttribute(SpringmvcController.USER_SESSION));
        MockHttpServletRequestBuilder request = post(URL + action).session(session);
        for (int i = 0; i < kv.length; i += 2) {
            request.param(kv[i], kv[i + 1]);
        }
        return JSON.parseObject(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    /** the parameters of the last call of the API code that went to the back end */
    @SuppressWarnings("unchecked")
    private PostParamMap<String, Object> sent(String apiCode) {
        return mockingDetails(htmlIBaseService).getInvocations().stream().map(call -> call.getArgument(0))
                .filter(p -> p instanceof PostParamMap && apiCode.equals(((PostParamMap<String, Object>) p).getApiCode()))
                .map(p -> (PostParamMap<String, Object>) p).reduce((first, last) -> last).get();
    }

    @Test
    void stockAndPriceEditSendsTheSkusIdStockAndPrices() throws Exception {
        assertTrue(json("updateSkuEdit.json", "skuId", "7", "skuCode", "SKU7", "goodsNum", "5", "pricesetNprice", "8.5")
                .getBooleanValue("success"));
        JSONObject edit = JSON.parseObject((String) sent("rs.resourceGoods.sendUpdateSkuEdit").get("editSkuDomain"));
        assertEquals(7, edit.getIntValue("skuId"));
        assertEquals(5, edit.getIntValue("goodsNum"));
        assertEquals(8.5, edit.getDoubleValue("pricesetNprice"));
        assertTrue(json("updateSkuBatchEditPass.json", "editSkuDomains",
                "[{\"skuId\":8,\"skuCode\":\"SKU8\",\"goodsNum\":3,\"pricesetMakeprice\":2.5}]").getBooleanValue("success"));
        edit = JSON.parseObject((String) sent("rs.resourceGoods.sendUpdateSkuEdit").get("editSkuDomain"));
        assertEquals(3, edit.getIntValue("goodsNum"));
        assertEquals(2.5, edit.getDoubleValue("pricesetMakeprice"));
    }

    @Test
    void selfRunListExportIsWrittenAndHandedOn() throws Exception {
        String product = "{\"goodsName\":\"Export tea\",\"goodsNo\":\"EXP-1\",\"goodsType\":\"00\","
                + "\"classtreeCode\":\"CT1\",\"rsGoodsFileDomainList\":[{\"goodsFileUrl\":\"t.png\"}],\"rsSkuDomainList\":"
                + "[{\"skuNo\":\"EXP-1-1\",\"pricesetNprice\":2,\"goodsNum\":1,\"rsGoodsFileDomainList\":[{\"goodsFileUrl\":\"t.png\"}]}]}";
        assertTrue(json("saveResourceGoods.json", "paramStr", product).getBooleanValue("success"));
        String fileName = new SimpleDateFormat("yyyyMMdd").format(new Date()) + "-自营商品列表";
        File sheet = new File(context.getServletContext().getRealPath("/") + "../../temp/" + fileName + ".xls");
        sheet.delete();
        assertEquals(1, json("queryResourceGoodsPagePalt.json", "goodsNo", "EXP-1", "exportFlag", "true").getIntValue("total"));
        assertTrue(sheet.isFile(), sheet.getPath());
        assertEquals(fileName, JSON.parseObject((String) sent("fm.file.saveFile").get("fmFileDomainBean")).getString("fileName"));
    }
}
