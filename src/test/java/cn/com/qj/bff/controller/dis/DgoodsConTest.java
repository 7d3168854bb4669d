package cn.com.qj.bff.controller.dis;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import java.util.zip.ZipInputStream;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.util.StreamUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import cn.com.qj.bff.RouterTest;

class DgoodsConTest extends RouterTest {

    static final String RUN = UUID.randomUUID().toString();

    /** posts the parameters (name, value, ...) as the logged-in user and answers the body */
    String call(String url, String... params) throws Exception {
        MockHttpServletRequestBuilder request = post(url).session(session("plat"));
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8);
    }

    JSONObject obj(String action, String... params) throws Exception {
        return JSON.parseObject(call("/web/dis/dgoods/" + action, params));
    }

    /** a new channel (saved through the channel endpoints) with its goods definition; answers the definition */
    JSONObject newDgoods() throws Exception {
        String name = "ch-" + UUID.randomUUID();
        call("/web/dis/channel/saveChannel.json", "channelName", name, "channelSort", "2", "memberCode", "M1");
        JSONObject channel = JSON.parseObject(call("/web/dis/channel/queryChannelBySer.json", "channelName", name))
                .getJSONArray("list").getJSONObject(0);
        assertTrue(obj("saveDgoodsFromZx.json", "channelId", channel.getString("channelId")).getBooleanValue("success"));
        return obj("getDgoodsByChannelIdSale.json", "channelCode", channel.getString("channelCode"));
    }

    /** a scope list of skus (made unique to the test run: the duplicate check spans the tenant) */
    String scope(String channelCode, String... values) {
        JSONArray list = new JSONArray();
        for (String value : values) {
            value = value + "-" + RUN;
            list.add(new JSONObject().fluentPut("channelCode", channelCode).fluentPut("dgoodsScopelistType", "skuNo")
                    .fluentPut("dgoodsScopelistValue", value));
        }
        return list.toJSONString();
    }

    @Test
    void goodsDefinitionIsSavedReadEditedSwitchedAndDeleted() throws Exception {
        JSONObject dgoods = newDgoods();
        String id = dgoods.getString("dgoodsId");
        String channelCode = dgoods.getString("channelCode");
        assertEquals("M1", dgoods.getString("memberCode"));
        assertEquals("2", dgoods.getString("channelSort"));
        assertEquals(id, obj("getByChaIdFromZxBySer.json", "channelCode", channelCode).getString("dgoodsId"));
        assertTrue(call("/web/dis/dgoods/queryDgoodsPage.json", "channelCode", channelCode).contains(dgoods.getString("dgoodsCode")));

        obj("saveDgoods.json", "dgoodsId", id, "memberName", "Shop One");
        assertEquals("Shop One", obj("getDgoods.json", "dgoodsId", id).getString("memberName"));
        obj("updateDgoods.json", "dgoodsId", id, "memberMname", "Head");
        assertEquals("Head", obj("getDgoods.json", "dgoodsId", id).getString("memberMname"));
        obj("updateDgoodsState.json", "dgoodsId", id, "dataState", "-1", "oldDataState", "0");
        assertEquals(-1, obj("getDgoods.json", "dgoodsId", id).getIntValue("dataState"));
        assertTrue(obj("queryDgoodLoadCache.json").getBooleanValue("success"));

        obj("deleteDgoods.json", "dgoodsId", id);
        assertEquals("", call("/web/dis/dgoods/getDgoods.json", "dgoodsId", id));
    }

    @Test
    void goodsDefinitionRules() throws Exception {
        JSONObject dgoods = newDgoods();
        JSONObject channel = JSON.parseObject(call("/web/dis/channel/getChannelByCode.json", "channelCode", dgoods.getString("channelCode")));
        assertEquals("操作已成功， 请勿频繁点击！", obj("saveDgoodsSale.json", "channelId", channel.getString("channelId")).getString("msg"));
        assertEquals("DisDgoods为空", obj("saveDgoodsStore.json", "dgoodsId", "99999").getString("msg"));
        assertEquals("error", obj("deleteDgoods.json").getString("errorCode"));
        assertEquals("error", obj("updateDgoodsState.json").getString("errorCode"));
        assertEquals("", call("/web/dis/dgoods/getDgoodsByChannelId.json"));
        // without a channel the definition meets none and nothing is stored
        int stored = obj("queryDgoodsPage.json").getIntValue("total");
        assertThrows(Exception.class, () -> obj("saveDgoods.json", "memberName", "Nowhere"));
        assertEquals(stored, obj("queryDgoodsPage.json").getIntValue("total"));
    }

    @Test
    void scopeListIsSavedReadEditedSwitchedAndDeleted() throws Exception {
        JSONObject dgoods = newDgoods();
        String channelCode = dgoods.getString("channelCode");
        String dgoodsCode = dgoods.getString("dgoodsCode");
        assertTrue(obj("saveDgoScoListFromZx.json", "paramStr", scope(channelCode, "SKU1", "SKU2", "SKU3")).getBooleanValue("success"));
        JSONArray list = JSON.parseArray(call("/web/dis/dgoods/queryByDgCodeFromZx.json", "dgoodsCode", dgoodsCode));
        assertEquals(3, list.size());
        JSONObject first = list.getJSONObject(0);
        assertEquals("SKU1-" + RUN, first.getString("dgoodsScopelistValue"));
        assertEquals(dgoodsCode, first.getString("dgoodsCode"));
        String id = first.getString("dgoodsScopelistId");
        String code = first.getString("dgoodsScopelistCode");
        assertEquals(id, obj("getDgoodsScopelistByCode.json", "dgoodsScopelistCode", code).getString("dgoodsScopelistId"));

        obj("updateDgoodsScopelist.json", "dgoodsScopelistId", id, "dgoodsScopelistValuename", "Tea");
        assertEquals("Tea", obj("getDgoodsScopelist.json", "dgoodsScopelistId", id).getString("dgoodsScopelistValuename"));
        String second = list.getJSONObject(1).getString("dgoodsScopelistId");
        obj("updateDgoodsScopelist.json", "dgoodsScopelistIds", id + "," + second, "dgoodsScopelistDes", "both");
        assertEquals("both", obj("getDgoodsScopelist.json", "dgoodsScopelistId", second).getString("dgoodsScopelistDes"));
        obj("updateDgoodsScopelistState.json", "dgoodsScopelistCode", code, "dataState", "-1", "oldDataState", "0");
        assertEquals(-1, obj("getDgoodsScopelist.json", "dgoodsScopelistId", id).getIntValue("dataState"));

        obj("deleteDgoodsScopelistByScopeCode.json", "dgoodsScopeCode", code);
        obj("deleteBatchDgoodsScopelist.json", "dgoodsScopelistIdList", second);
        obj("deleteDgoodsScopelist.json", "dgoodsScopelistId", list.getJSONObject(2).getString("dgoodsScopelistId"));
        assertEquals("", call("/web/dis/dgoods/queryByDgoodsCode.json", "dgoodsCode", dgoodsCode));
    }

    @Test
    void scopeListRefusesDuplicatesTheMainChannelAndChannelsWithoutDefinition() throws Exception {
        JSONObject dgoods = newDgoods();
        String channelCode = dgoods.getString("channelCode");
        obj("saveDgoodsScopeList.json", "paramStr", scope(channelCode, "SKU5"));
        assertEquals("共计2个，其中1个已存在，无需重复添加。",
                obj("saveDgoodsScopeListSale.json", "paramStr", scope(channelCode, "SKU5", "SKU6")).getString("msg"));
        assertEquals(2, JSON.parseArray(call("/web/dis/dgoods/queryByDgCodeFromStore.json", "dgoodsCode", dgoods.getString("dgoodsCode"))).size());
        // another channel's goods definition takes the same SKU
        assertTrue(obj("saveDgoodsScopeListSale.json", "paramStr", scope(newDgoods().getString("channelCode"), "SKU5")).getBooleanValue("success"));
        assertEquals("主渠道无法添加商品范围", obj("saveDgoodsScopeListStore.json", "paramStr", scope("BESTPAY-MALL", "SKU1")).getString("msg"));
        assertEquals("error", obj("saveDgoScoListFromZxBySer.json", "paramStr", scope("NO-CHANNEL", "SKU1")).getString("errorCode"));
        assertEquals("error", obj("saveDgoodsScopeListBySer.json").getString("errorCode"));
        assertEquals("error", obj("deleteBatchDgoodsScopelist.json").getString("errorCode"));
    }

    @Test
    void displaySettingsAreSavedAndReadBySku() throws Exception {
        JSONObject dgoods = newDgoods();
        String channelCode = dgoods.getString("channelCode");
        JSONObject conf = new JSONObject().fluentPut("channelCode", channelCode)
                .fluentPut("disDgoodsScopelistDomainList", JSON.parseArray(scope(channelCode, "SKU7")))
                .fluentPut("disDgoodsuplistDomainList", JSON.parseArray("[{\"channelCode\":\"" + channelCode + "\",\"skuNo\":\"SKU7-" + RUN
                        + "\",\"dgoodsuplistName\":\"Green tea\",\"dgoodsuplistRemark\":\"Spring leaves\",\"pricesetNprice\":9.9}]"))
                .fluentPut("disDgoodsuplistFileDomainList", JSON.parseArray("[{\"channelCode\":\"" + channelCode + "\",\"skuNo\":\"SKU7-" + RUN
                        + "\",\"dgoodsuplistFileUrl\":\"http://img/tea.png\"}]"));
        assertTrue(obj("saveDgoodsConfRel.json", "paramStr", conf.toJSONString()).getBooleanValue("success"));

        JSONObject read = obj("queryDgoodsConfRelToDistributor.json", "channelCode", channelCode, "skuNo", "SKU7-" + RUN);
        assertEquals("1", read.getString("dgoodsSync"));
        assertEquals("SKU7-" + RUN, read.getJSONArray("disDgoodsScopelistReDomains").getJSONObject(0).getString("dgoodsScopelistValue"));
        assertEquals("SKU7-" + RUN, read.getJSONArray("disDgoodsuplistReDomains").getJSONObject(0).getString("skuNo"));
        assertEquals("SKU7-" + RUN, read.getJSONArray("disDgoodsuplistFileReDomains").getJSONObject(0).getString("skuNo"));

        JSONObject rel = obj("queryDgoodsConfRel.json", "channelCode", channelCode, "skuNo", "SKU7-" + RUN);
        JSONObject up = rel.getJSONArray("disDgoodsuplistReDomains").getJSONObject(0);
        assertEquals("Green tea|Spring leaves|9.9", up.getString("dgoodsuplistName") + "|" + up.getString("dgoodsuplistRemark") + "|" + up.getString("pricesetNprice"));
        assertEquals("http://img/tea.png", rel.getJSONArray("disDgoodsuplistFileReDomains").getJSONObject(0).getString("dgoodsuplistFileUrl"));

        conf.remove("disDgoodsuplistFileDomainList");
        assertEquals("参数不完整", obj("saveDgoodsConfRelStr.json", "paramStr", conf.toJSONString()).getString("msg"));
        assertEquals("无此对应数据", obj("saveDgoodsConfRelToDistributor.json", "paramStr", "{\"channelCode\":\"NONE\"}").getString("msg"));
        assertEquals("", call("/web/dis/dgoods/queryDgoodsConfRel.json", "channelCode", channelCode));
    }

    @Test
    void channelGoodsSyncReadsTheSavedDefinitionAndScope() throws Exception {
        JSONObject dgoods = newDgoods();
        String channelCode = dgoods.getString("channelCode");
        obj("saveDgoScoListFromZx.json", "paramStr", scope(channelCode, "SYNC1", "SYNC2"));
        String sync = "/web/dis/channel/sendSaveDgoodsUpdate.json";
        assertTrue(JSON.parseObject(call(sync, "channelCode", channelCode)).getBooleanValue("success"));
        obj("deleteDgoods.json", "dgoodsId", dgoods.getString("dgoodsId"));
        assertEquals("dgoodsDomain is null", JSON.parseObject(call(sync, "channelCode", channelCode)).getString("msg"));
    }

    @Test
    void scopeExportHoldsTheSavedItems() throws Exception {
        JSONObject dgoods = newDgoods();
        String[] values = {"X1", "X2", "X3", "X4", "X5", "X6", "X7", "X8", "X9"};
        obj("saveDgoScoListFromZx.json", "paramStr", scope(dgoods.getString("channelCode"), values));
        assertEquals("", call("/web/dis/dgoods/queryDgoodsScopelistPage.json", "dgoodsCode", dgoods.getString("dgoodsCode"), "exportFlag", "true"));
        try (HSSFWorkbook book = new HSSFWorkbook(new ByteArrayInputStream(lastFile()))) {
            HSSFSheet sheet = book.getSheetAt(0);
            assertEquals(9, sheet.getLastRowNum());
            assertEquals("X9-" + RUN, sheet.getRow(9).getCell(2).getStringCellValue());
        }
    }

    @Test
    void groupScopeGivesEachMemberItsOwnItems() throws Exception {
        JSONObject one = newDgoods();
        JSONObject two = newDgoods();
        for (JSONObject member : new JSONObject[] {one, two}) {
            platformSaves("um.group.saveGroupList", "umGroupListDomain", new JSONObject().fluentPut("groupCode", "GR-" + RUN)
                    .fluentPut("memberScode", member.getString("channelCode")).fluentPut("tenantCode", "00000000").toJSONString());
        }
        assertTrue(obj("saveDgoodsScopeListGroup.json", "groupCode", "GR-" + RUN, "paramStr", scope("", "GS1")).getBooleanValue("success"));
        platformSaves("um.group.saveGroupList", "umGroupListDomain", new JSONObject().fluentPut("groupCode", "GX-" + RUN)
                .fluentPut("memberScode", "NO-CHANNEL").fluentPut("tenantCode", "00000000").toJSONString());
        assertFalse(obj("saveDgoodsScopeListGroup.json", "groupCode", "GX-" + RUN, "paramStr", scope("", "GS2")).getBooleanValue("success"));
        for (JSONObject member : new JSONObject[] {one, two}) {
            JSONObject item = JSON.parseArray(call("/web/dis/dgoods/queryByDgCodeFromZx.json", "dgoodsCode", member.getString("dgoodsCode"))).getJSONObject(0);
            assertEquals(member.getString("channelCode") + "|GS1-" + RUN, item.getString("channelCode") + "|" + item.getString("dgoodsScopelistValue"));
        }
    }

    @Test
    void pictureZipHoldsThePicturesOfTheMembersChannelGoods() throws Exception {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', (byte) 0xFF, 0};
        Path picture = Files.write(Files.createTempFile("tea", ".png"), png);
        JSONObject dgoods = newDgoods();
        obj("saveDgoScoListFromZx.json", "paramStr", scope(dgoods.getString("channelCode"), "ZIP"));
        JSONArray pictures = new JSONArray().fluentAdd(new JSONObject().fluentPut("goodsFileUrl", picture.toUri().toString()));
        JSONObject goods = new JSONObject().fluentPut("goodsNo", "Z-" + RUN).fluentPut("goodsName", "Tea").fluentPut("goodsType", "00")
                .fluentPut("classtreeCode", "CT1").fluentPut("rsGoodsFileDomainList", pictures).fluentPut("rsSkuDomainList",
                        new JSONArray().fluentAdd(new JSONObject().fluentPut("skuNo", "ZIP-" + RUN).fluentPut("rsGoodsFileDomainList", pictures)));
        assertTrue(JSON.parseObject(call("/web/rs/resourceGoods/saveResourceGoods.json", "paramStr", goods.toJSONString())).getBooleanValue("success"));
        assertEquals("success", obj("queryExportImageZip.json", "memberCode", dgoods.getString("memberCode")).getString("dataObj"));
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(lastFile()))) {
            assertTrue(zip.getNextEntry().getName().endsWith("/1"));
            assertArrayEquals(png, StreamUtils.copyToByteArray(zip));
        }
        assertEquals("success", obj("queryExportImageZip.json", "memberCode", "NONE").getString("dataObj"));
    }
}
