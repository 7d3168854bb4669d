package cn.com.qj.bff.controller.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import cn.com.qj.bff.RouterTest;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.springmvc.SpringmvcController;

/**
 * 商品：增加、列表、编号校验、导入、审核与报表，经真实的服务与后端替身
 */
class ResourceGoodsConTest extends RouterTest {

    private static final String URL = "/web/rs/resourceGoods/";

    private static final AtomicInteger SEQ = new AtomicInteger();

    /** a goods number no other test uses */
    private static String newNo() {
        return "GN" + System.nanoTime() % 1000000000L + "-" + SEQ.incrementAndGet();
    }

    /** a product with one SKU and pictures, as the add page sends it */
    private static JSONObject goods(String goodsNo) {
        JSONObject file = new JSONObject();
        file.put("goodsFileUrl", "tea.png");
        JSONObject sku = new JSONObject();
        sku.put("skuNo", goodsNo + "-1");
        sku.put("skuName", "Tea 1kg");
        sku.put("pricesetNprice", 9.5);
        sku.put("goodsNum", 10);
        sku.put("rsGoodsFileDomainList", new JSONArray().fluentAdd(file));
        JSONObject goods = new JSONObject();
        goods.put("goodsName", "Tea " + goodsNo);
        goods.put("goodsNo", goodsNo);
        goods.put("goodsType", "00");
        goods.put("classtreeCode", "CT1");
        goods.put("rsGoodsFileDomainList", new JSONArray().fluentAdd(file));
        goods.put("rsSkuDomainList", new JSONArray().fluentAdd(sku));
        return goods;
    }

    private String call(MockHttpSession session, String action, Object... kv) throws Exception {
        MockHttpServletRequestBuilder request = post(action.startsWith("/") ? action : URL + action);
        if (null != session) {
            request.session(session);
        }
        for (int i = 0; i < kv.length; i += 2) {
            request.param((String) kv[i], String.valueOf(kv[i + 1]));
        }
        return mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    private JSONObject json(String action, Object... kv) throws Exception {
        return JSON.parseObject(call(session("bus"), action, kv));
    }

    /** the answer is an error with this message */
    private void refused(String message, String action, Object... kv) throws Exception {
        JSONObject answer = json(action, kv);
        assertFalse(answer.getBooleanValue("success"), action);
        assertTrue(answer.getString("msg").contains(message), action + ": " + answer.getString("msg"));
    }

    /** saves a product through the action; answers the stored product's id */
    private Object save(String action, JSONObject goods) throws Exception {
        JSONObject answer = json(action, "paramStr", goods);
        assertTrue(answer.getBooleanValue("success"), action + ": " + answer);
        assertNotNull(answer.get("dataObj"), action);
        return answer.get("dataObj");
    }

    /** the products that a list action answers for the goods number */
    private JSONArray list(String action, String goodsNo) throws Exception {
        return json(action, "goodsNo", goodsNo).getJSONArray("list");
    }

    /** the stored product of the tenant with the goods number, whatever its owner and origin */
    private JSONObject stored(String goodsNo) throws Exception {
        return json("queryErpBaseResourceGoods.json", "goodsNo", goodsNo);
    }

    @Test
    void addProductOfEveryKindStoresItWithItsSkus() throws Exception {
        String[] kinds = {"saveResourceGoods.json", "saveResourceGoodsGift.json", "saveResourceGoodsSmallKind.json",
                "saveMaterialObjectResourceGoods.json", "saveResourceGoodsTc.json", "saveResourceGoodsMz.json",
                "saveResourceGoodsForAt.json", "saveResGoodsFromFd.json", "saveResGoodsFromXn.json",
                "saveResourceGoodsGys.json", "saveResGoodsReplace.json"};
        for (String kind : kinds) {
            String no = newNo();
            save(kind, goods(no));
            if ("saveResourceGoods.json".equals(kind)) {
                JSONObject stored = stored(no);
                assertEquals("Tea " + no, stored.getString("goodsName"));
                assertEquals("M1", stored.getString("memberCode"));
                assertEquals("00000000", stored.getString("tenantCode"));
                assertEquals(no + "-1", stored.getJSONArray("rsSkuDomainList").getJSONObject(0).getString("skuNo"));
            }
        }
    }

    @Test
    void addProductChecksWhatItNeeds() throws Exception {
        assertEquals("null", JSON.parseObject(call(null, "saveResourceGoods.json", "paramStr", goods(newNo()))).getString("msg"));
        refused("null", "saveResourceGoods.json");
        JSONObject noPicture = goods(newNo());
        noPicture.remove("rsGoodsFileDomainList");
        refused("商品图片不能为空", "saveResourceGoods.json", "paramStr", noPicture);
        JSONObject noSku = goods(newNo());
        noSku.remove("rsSkuDomainList");
        refused("商品规格信息不能为空", "saveResourceGoods.json", "paramStr", noSku);
        JSONObject noClass = goods(newNo());
        noClass.remove("classtreeCode");
        refused("商品分类信息不能为空", "saveResourceGoods.json", "paramStr", noClass);
        JSONObject noSkuPicture = goods(newNo());
        noSkuPicture.getJSONArray("rsSkuDomainList").getJSONObject(0).remove("rsGoodsFileDomainList");
        refused("商品规格下图片信息不能为空", "saveResourceGoods.json", "paramStr", noSkuPicture);
        // a product sent as audited goes to the batch save and is stored all the same
        String no = newNo();
        JSONObject audited = goods(no);
        audited.put("dataOpbillstate", 1);
        json("saveResourceGoods.json", "paramStr", audited);
        assertEquals(1, list("queryResourceGoodsPage.json", no).size());
    }

    @Test
    void productListsShowTheMembersProducts() throws Exception {
        String no = newNo();
        save("saveResourceGoods.json", goods(no));
        for (String action : new String[] {"queryResourceGoodsPage.json", "queryResourceGoodsPageSale.json",
                "queryResGoodsFromPtFd.json", "queryResGoodsFromPtFdForAuditList.json"}) {
            assertEquals("Tea " + no, list(action, no).getJSONObject(0).getString("goodsName"), action);
        }
        assertEquals(0, JSON.parseObject(call(member("bus", "M2"), "queryResourceGoodsPage.json", "goodsNo", no)).getJSONArray("list").size());
    }

    @Test
    void goodsNumberOfTheMemberIsCheckedForDuplicates() throws Exception {
        String no = newNo();
        save("saveResourceGoods.json", goods(no));
        refused("商品编号已经存在", "checkGoodsNo.json", "goodsNo", no);
        refused("商品编号已经存在", "checkGoodsNoFromXnRel.json", "goodsNo", no);
        assertTrue(json("checkGoodsNo.json", "goodsNo", newNo()).getBooleanValue("success"));
        refused("null", "checkGoodsNo.json");
        refused("null", "checkGoodsRel.json");
    }

    @Test
    void erpStartUpIsSent() throws Exception {
        assertTrue(json("initializeErpProduct.json").getBooleanValue("success"));
    }

    @Test
    void auditShelveAndDeleteRefuseMissingProducts() throws Exception {
        for (String action : new String[] {"updateAuditResourcePass.json", "updateCannelResourceList.json",
                "updateShelveGoods.json", "updateSoldOutGoods.json", "updateResListFromPtFd.json",
                "deleteResourceGoods.json", "batchDeleteResourceGoods.json"}) {
            refused("null", action);
        }
        refused("参数异常", "batchUpdateGoodsStateById.json");
        refused("参数异常", "deleteBatchResourcesById.json");
        refused("参数为空", "resetauditSendGoods.json");
        refused("参数为空", "auditSendGoods.json", "goodsId", "1");
        refused("未找到商品", "auditSendGoods.json", "channelCode", "CH1", "goodsId", "1", "skuCode", newNo());
        refused("参数缺失", "updateAuditResUnPassYzf.json");
        refused("均不能为空", "updateAuditResPassYzf.json", "goodsIdStr", "1");
    }

    @Test
    void batchImportsReportTheBadRows() throws Exception {
        String row = "[{\"goodsName\":\"Tea\"}]";
        for (String action : new String[] {"importResourceGoodsBatch.json", "importResourceGoodsBatchYzf.json"}) {
            JSONObject answer = json(action, "paramStr", row);
            assertFalse(answer.getBooleanValue("success"), action);
            assertTrue(answer.getString("msg").contains("第2行, 平台分类为空"), answer.getString("msg"));
        }
        refused("存在空值", "importResourceGoodsBatchNewXiaoShop.json", "paramStr", "[{\"goodsName\":\"Tea\",\"goodsNo\":\"" + newNo() + "\"}]");
        refused("null", "importResourceGoodsBatchNewLast.json");
        assertEquals(0, json("excelImportRsGoodsBatch.json", "paramJsonList", "[]").getJSONArray("dataObj").size());
    }

    /** uploads a spreadsheet of the cells to the shop import; answers its answer */
    private JSONObject importSheet(String[][] cells) throws Exception {
        HSSFWorkbook workbook = new HSSFWorkbook();
        Sheet sheet = workbook.createSheet("goods");
        for (int r = 0; r < cells.length; r++) {
            Row row = sheet.createRow(r);
            for (int c = 0; c < cells[r].length; c++) {
                row.createCell(c).setCellValue(cells[r][c]);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        workbook.write(out);
        workbook.close();
        String answer = mvc.perform(multipart(URL + "importResourceGoodsBatchshop.json")
                .file(new MockMultipartFile("file", "goods.xls", "application/vnd.ms-excel", out.toByteArray()))
                .session(session("bus"))).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        Thread.sleep(1500);
        return JSON.parseObject(answer);
    }

    @Test
    void spreadsheetImportSavesNothingForAnUnknownSupplier() throws Exception {
        String no = newNo();
        assertTrue(importSheet(new String[][] {{"商品名称", "商品编号", "货品编号", "销售价", "供应商"},
            {"Tea", no, no + "-1", "9.5", "Nobody Ltd"}}).getBooleanValue("success"));
        assertEquals(0, list("queryResourceGoodsPage.json", no).size());
    }

    @Test
    void addProductForPlatformUserStoreAndMember() throws Exception {
        for (String action : new String[] {"saveResourceGoodsForPlat.json", "saveResourceGoodsForUser.json",
                "saveResourceGoodsForMd.json", "saveResourceGoodsForMem.json", "saveResourceGoodsTcStr.json"}) {
            save(action, goods(newNo()));
        }
        String no = newNo();
        save("saveResourceGoodsForMem.json", goods(no));
        assertEquals("Tea " + no, list("queryResourceGoodsPageSale.json", no).getJSONObject(0).getString("goodsName"));
        refused("null", "saveResourceGoodsForPlat.json");
    }

    @Test
    void skuEditsRefuseAnEmptyList() throws Exception {
        refused("参数为空", "updateSkuBatchEditPass.json");
        refused("参数为空", "updateSkuBatchEditPass.json", "editSkuDomains", "[]");
    }

    @Test
    void yzfProductIsSavedAndListed() throws Exception {
        String no = newNo();
        save("saveResourceGoodsYzf.json", goods(no));
        assertEquals("Tea " + no, list("queryResourceGoodsPageYzf.json", no).getJSONObject(0).getString("goodsName"));
        refused("null", "saveResourceGoodsYzf.json");
    }

    @Test
    void classTreeCheckTellsWhetherProductsUseTheClass() throws Exception {
        String classtree = newNo();
        JSONObject product = goods(newNo());
        product.put("classtreeCode", classtree);
        save("saveResourceGoods.json", product);
        assertFalse(json("checkClasstreeGoods.json", "classtreeCode", classtree).getBooleanValue("dataObj"));
        assertTrue(json("checkClasstreeGoods.json", "classtreeCode", newNo()).getBooleanValue("dataObj"));
    }

    @Test
    void productIsReadEditedShelvedAndDeleted() throws Exception {
        String no = newNo();
        Object id = save("saveResourceGoods.json", goods(no));
        assertEquals("Tea " + no, json("getResourceGoods.json", "goodsId", id).getString("goodsName"));
        JSONObject edited = goods(no);
        edited.put("goodsId", id);
        edited.put("goodsName", "Green " + no);
        assertTrue(json("updateResourceGoods.json", "paramStr", edited).getBooleanValue("success"));
        assertEquals("Green " + no, json("getResourceGoods.json", "goodsId", id).getString("goodsName"));
        assertTrue(json("updateResourceGoodsState.json", "goodsId", id, "dataState", 2, "oldDataState", 0).getBooleanValue("success"));
        assertEquals(2, json("getResourceGoods.json", "goodsId", id).getIntValue("dataState"));
        assertTrue(json("updateGoodsStateById.json", "goodsId", id, "dataState", 3, "oldDataState", 2).getBooleanValue("success"));
        assertEquals(3, json("getResourceGoods.json", "goodsId", id).getIntValue("dataState"));
        json("updateGoodsStateByIdForMemo.json", "goodsId", id, "dataState", 4, "oldDataState", 3, "memo", "blurred");
        JSONObject withMemo = json("getResourceGoods.json", "goodsId", id);
        assertEquals("4 blurred", withMemo.getIntValue("dataState") + " " + withMemo.getString("memo"));
        assertTrue(json("deleteResourceGoods.json", "goodsId", id).getBooleanValue("success"));
        assertEquals(0, list("queryResourceGoodsPage.json", no).size());
        String otherNo = newNo();
        Object other = save("saveResourceGoods.json", goods(otherNo));
        assertTrue(json("deleteGoodsById.json", "goodsId", other).getBooleanValue("success"));
        assertEquals("", call(session("bus"), "getResourceGoods.json", "goodsId", other));
        assertEquals(0, json("querySkuSensitPage.json", "goodsNo", otherNo).getJSONArray("list").size()); // with its SKUs
    }

    @Test
    void goodsNumberIsAnsweredNew() throws Exception {
        String first = json("getGoodsNo.json").getString("dataObj");
        assertNotNull(first);
        assertFalse(first.equals(json("getGoodsNo.json").getString("dataObj")));
    }

    @Test
    void erpReadsAnswerTheProduct() throws Exception {
        String no = newNo();
        save("saveResourceGoods.json", goods(no));
        assertEquals("Tea " + no, json("queryErpBaseResourceGoods.json", "goodsNo", no).getString("goodsName"));
        assertEquals("Tea " + no, json("queryErpBaseResourceGoodsByBOM.json", "goodsNo", no).getString("goodsName"));
    }

    @Test
    void spreadsheetRowsBecomeProducts() throws Exception {
        String no = newNo();
        JSONObject row = new JSONObject();
        row.put("goodsName", "Tea " + no);
        row.put("goodsNo", no);
        JSONObject answer = json("excelImportRsGoodsBatch.json", "paramJsonList", new JSONArray().fluentAdd(row));
        assertTrue(answer.getBooleanValue("success"), answer.toString());
        assertEquals(0, answer.getJSONArray("dataObj").size());
        assertEquals("Tea " + no, stored(no).getString("goodsName"));
    }

    /** saves a Yzf product on sale and sends its edit to "Green <no>" (kept as a copy of type 59); answers the product's id */
    private Object yzfEdit(String no) throws Exception {
        Object id = save("saveResourceGoodsYzf.json", goods(no));
        JSONObject edited = goods(no);
        edited.put("goodsName", "Green " + no);
        assertTrue(json("updateResourceGoodsPassYzf.json", "paramStr", edited).getBooleanValue("success"));
        return id;
    }

    @Test
    void yzfEditIsSavedAsASaleCopyAndRefusedOnce() throws Exception {
        String no = newNo();
        Object id = yzfEdit(no);
        JSONObject copy = json("queryResourceGoodsPage.json", "goodsNo", no, "goodsType", "59").getJSONArray("list").getJSONObject(0);
        assertEquals("Green " + no, copy.getString("goodsName"));
        assertEquals("Tea " + no, json("getResourceGoods.json", "goodsId", id).getString("goodsName"));
        refused("状态异常:已处理", "updateAuditResUnPassYzf.json", "goodsId", id);
        json("updateResourceGoodsState.json", "goodsId", copy.get("goodsId"), "dataState", 1, "oldDataState", 0);
        refused("商品审核中,不能编辑", "updateResourceGoodsPassYzf.json", "paramStr", goods(no));
        assertTrue(json("updateAuditResUnPassYzf.json", "goodsId", copy.get("goodsId"), "memo", "blurred").getBooleanValue("success"));
        JSONObject refusedCopy = json("getResourceGoods.json", "goodsId", copy.get("goodsId"));
        assertEquals(-1, refusedCopy.getIntValue("dataState"));
        assertEquals("blurred", refusedCopy.getString("goodsWebremark"));
        assertEquals(2, json("getGoodsNoYzf.json", "counts", 2).getJSONArray("dataObj").size());
    }

    @Test
    void platformReadShowsTheClassPaths() throws Exception {
        String classtreeId = JSON.parseObject(call(session("bus"), "/web/rs/classtree/saveClasstree.json", "classtreeName",
                "Tea " + newNo(), "classtreeParentcode", "-1")).getString("dataObj");
        String classtree = JSON.parseObject(call(session("bus"), "/web/rs/classtree/getClasstree.json", "classtreeId", classtreeId))
                .getString("classtreeCode");
        String shopClass = newNo();
        call(session("bus"), "/web/rs/rsGoodsClass/saveRsGoodsClass.json", "goodsClassCode", shopClass, "goodsClassName", "Teas",
                "goodsClassParentcode", "-1");
        JSONObject product = goods(newNo());
        product.put("classtreeCode", classtree);
        product.put("classtreeShopcode", shopClass);
        Object id = save("saveResourceGoods.json", product);
        JSONObject read = json("getResourceGoodsPassNew.json", "goodsId", id);
        assertEquals(classtree, read.getString("classtreeFullName"));
        assertEquals(shopClass, read.getString("mschannelCode"));
    }

    /** a product type and a category of it, saved through their pages; answers {type code, category name} */
    private String[] classtree() throws Exception {
        String pntreeId = JSON.parseObject(call(session("bus"), "/web/rs/pntree/savePntree.json", "pntreeName", "Drinks " + newNo()))
                .getString("dataObj");
        String pntree = JSON.parseObject(call(session("bus"), "/web/rs/pntree/getPntree.json", "pntreeId", pntreeId)).getString("pntreeCode");
        String className = "Tea " + newNo();
        call(session("bus"), "/web/rs/classtree/saveClasstree.json", "classtreeName", className, "classtreeParentcode", "-1",
                "pntreeCode", pntree);
        return new String[] {pntree, className};
    }

    @Test
    void importedRowsBecomeProductsOfTheirClass() throws Exception {
        String[] classtree = classtree();
        String pntree = classtree[0];
        String no = newNo();
        JSONObject row = new JSONObject();
        row.put("goodsNo", no);
        row.put("goodsName", "Tea " + no);
        row.put("classtreeName", "Drinks/" + classtree[1]);
        row.put("pricesetNprice", 9.5);
        row.put("partsnameNumunit", "box");
        row.put("freightTemCode", "");
        row.put("goodsMinnum", 1);
        JSONObject answer = json("importResourceGoodsBatchNewXiaoShop.json", "paramStr", new JSONArray().fluentAdd(row));
        assertTrue(answer.getBooleanValue("success"), answer.toString());
        JSONObject stored = stored(no);
        assertEquals(pntree, stored.getString("pntreeCode"));
        assertEquals("box", stored.getJSONArray("rsSkuDomainList").getJSONObject(0).getString("partsnameNumunit"));
        row.put("goodsMinnum", 0);
        row.put("goodsNo", newNo());
        refused("起订量必须大于0", "importResourceGoodsBatchNewXiaoShop.json", "paramStr", new JSONArray().fluentAdd(row));
    }

    @Test
    void productsChangeStateTogetherAndAuditsAndSkuEditsAreSent() throws Exception {
        Object first = save("saveResourceGoods.json", goods(newNo()));
        Object second = save("saveResourceGoods.json", goods(newNo()));
        String ids = first + "," + second;
        assertTrue(json("batchUpdateGoodsStateById.json", "goodsIdStr", ids, "dataState", 2, "oldDataState", 0).getBooleanValue("success"));
        assertEquals(2, json("getResourceGoods.json", "goodsId", first).getIntValue("dataState"));
        assertEquals(2, json("getResourceGoods.json", "goodsId", second).getIntValue("dataState"));
        for (String action : new String[] {"updateAuditResourcePass.json", "updateShelveGoods.json", "updateSoldOutGoods.json",
                "updateCannelResourceList.json", "deleteBatchResourcesById.json"}) {
            assertTrue(json(action, "goodsIdStr", ids).getBooleanValue("success"), action);
        }
        assertTrue(json("updateSkuEdit.json", "skuCode", "SKU1", "pricesetNprice", 8.5).getBooleanValue("success"));
        assertTrue(json("updateSkuBatchEditPass.json", "editSkuDomains", "[{\"skuCode\":\"SKU1\",\"pricesetNprice\":8.5}]")
                .getBooleanValue("success"));
    }

    @Test
    void productReadShowsItsSkusAsTheyStandAndAnEditChangesAndAddsThem() throws Exception {
        String no = newNo();
        Object id = save("saveResourceGoods.json", goods(no));
        JSONObject sku = json("getResourceGoods.json", "goodsId", id).getJSONArray("rsSkuDomainList").getJSONObject(0);
        assertTrue(json("updateSkuEdit.json", "skuId", sku.get("skuId"), "skuCode", sku.get("skuCode"), "goodsNum", 129, "pricesetNprice", 139)
                .getBooleanValue("success"));
        JSONObject product = json("getResourceGoods.json", "goodsId", id);
        assertEquals(129, product.getJSONArray("rsSkuDomainList").getJSONObject(0).getIntValue("goodsNum"));
        product.getJSONArray("rsSkuDomainList").add(goods(no).getJSONArray("rsSkuDomainList").getJSONObject(0).fluentPut("skuNo", no + "-2"));
        assertTrue(json("updateResourceGoods.json", "paramStr", product).getBooleanValue("success"));
        JSONArray skus = json("getResourceGoods.json", "goodsId", id).getJSONArray("rsSkuDomainList");
        assertEquals(sku.get("skuCode") + " " + no + "-2", skus.getJSONObject(0).get("skuCode") + " " + skus.getJSONObject(1).get("skuNo"));
        assertTrue(json("deleteSkuBySkuId.json", "skuId", skus.getJSONObject(1).get("skuId")).getBooleanValue("success"));
        assertEquals(1, json("getResourceGoods.json", "goodsId", id).getJSONArray("rsSkuDomainList").size());
    }

    @Test
    void productIsReadBySkuCodeAndBySkuNumber() throws Exception {
        String no = newNo();
        JSONObject product = goods(no);
        product.getJSONArray("rsSkuDomainList").getJSONObject(0).put("goodsType", "00");
        MockHttpSession seller = member("bus", "M-" + newNo());
        assertTrue(JSON.parseObject(call(seller, "saveResourceGoods.json", "paramStr", product)).getBooleanValue("success"));
        String skuCode = stored(no).getJSONArray("rsSkuDomainList").getJSONObject(0).getString("skuCode");
        assertEquals("Tea " + no, JSON.parseObject(call(null, "getResourceGoodsInfoBySkuCode.json", "skuCode", skuCode)).getString("goodsName"));
        assertEquals("Tea " + no, JSON.parseObject(call(seller, "getResourceGoodsInfoBySkuNo.json", "skuNo", no + "-1")).getString("goodsName"));
    }

    @Test
    void queuedDeletesRemoveTheSkuAndTheProducts() throws Exception {
        String no = newNo();
        Object id = save("saveResourceGoods.json", goods(no));
        Object other = save("saveResourceGoods.json", goods(newNo()));
        String skuId = stored(no).getJSONArray("rsSkuDomainList").getJSONObject(0).getString("skuId");
        assertTrue(json("deleteSkuBySkuId.json", "skuId", skuId).getBooleanValue("success"));
        assertEquals(0, json("querySkuSensitPage.json", "goodsNo", no).getJSONArray("list").size());
        assertTrue(json("deleteBatchResourcesById.json", "goodsIdStr", id + "," + other).getBooleanValue("success"));
        assertEquals("", call(session("bus"), "getResourceGoods.json", "goodsId", id));
        assertEquals("", call(session("bus"), "getResourceGoods.json", "goodsId", other));
    }

    /** a session of a user of the member, with the quality */
    private static MockHttpSession member(String quality, String memberCode) {
        MockHttpSession session = session(quality);
        ((UserSession) session.getAttribute(SpringmvcController.USER_SESSION)).setUserPcode(memberCode);
        return session;
    }

    /** registers a company user; its member bears the company name */
    private void supplier(String company) throws Exception {
        String phone = "139" + String.format("%08d", SEQ.incrementAndGet());
        assertTrue(JSON.parseObject(call(null, "/web/ml/muser/saveUserPhoneForToB.json", "userinfoType", "1", "userRelname", company,
                "userPhone", phone, "userPwsswd", "Strong#Pw9x", "code", "mock")).getBooleanValue("success"));
    }

    @Test
    void importsFindTheSpecOptionAmongTheGroupsOfTheRowsType() throws Exception {
        String company = "Leaf " + newNo();
        supplier(company);
        String[] classtree = classtree();
        for (String pntree : new String[] {classtree()[0], classtree[0]}) { // another type's option first, then its own
            String groupId = json("/web/rs/specGroup/saveSpecGroup.json", "specGroupName", "Colour " + pntree, "pntreeCode", pntree).getString("dataObj");
            String group = json("/web/rs/specGroup/getSepcGroup.json", "specGroupId", groupId).getString("specGroupCode");
            assertTrue(json("/web/rs/specOption/saveSpecOption.json", "specGroupCode", group, "specOptionName", "红色").getBooleanValue("success"));
            for (String action : new String[] {"importResourceGoodsBatchNewLast.json", "importResourceGoodsBatchYzf.json"}) {
                String no = newNo();
                JSONObject row = new JSONObject().fluentPut("goodsNo", no).fluentPut("goodsName", "Shirt").fluentPut("skuNo", no + "-1")
                        .fluentPut("classtreeName", classtree[1]).fluentPut("memberCname", company).fluentPut("goodsSpec", "红色");
                String answer = json(action, "paramStr", new JSONArray().fluentAdd(row)).toString();
                assertEquals(pntree.equals(classtree[0]), !answer.contains("【红色】"), answer);
            }
        }
    }

    /** the goods origins of the products that a list answers */
    private Set<String> origins(MockHttpSession session, String action) throws Exception {
        return JSON.parseObject(call(session, action)).getJSONArray("list").stream()
                .map(o -> ((JSONObject) o).getString("goodsOrigin")).collect(Collectors.toSet());
    }

    @Test
    void importsWithAKnownSupplierSaveTheirRows() throws Exception {
        String company = "Leaf " + newNo();
        supplier(company);
        String[] classtree = classtree();
        String no = newNo();
        JSONObject row = new JSONObject();
        row.put("goodsNo", no);
        row.put("goodsName", "Tea " + no);
        row.put("skuNo", no + "-1");
        row.put("goodsShowno", "1");
        row.put("classtreeName", "Drinks/" + classtree[1]);
        row.put("memberCname", company);
        row.put("pricesetNprice", 9.5);
        JSONObject answer = json("importResourceGoodsBatchForNew.json", "paramStr", new JSONArray().fluentAdd(row));
        assertTrue(answer.getBooleanValue("success"), answer.toString());
        JSONObject stored = stored(no);
        assertEquals(classtree[0], stored.getString("pntreeCode"));
        assertEquals(no + "-1", stored.getJSONArray("rsSkuDomainList").getJSONObject(0).getString("skuNo"));
        assertNotNull(stored.getString("memberCcode"));
        assertFalse("M1".equals(stored.getString("memberCcode")));
        row.put("goodsNo", newNo());
        row.put("memberCname", "Nobody " + newNo());
        refused("不存在", "importResourceGoodsBatchForNew.json", "paramStr", new JSONArray().fluentAdd(row));

        String sheetNo = newNo();
        assertTrue(importSheet(new String[][] {{"商品名称", "商品编号", "货品编号", "商品分类", "销售价", "供应商"},
            {"Tea " + sheetNo, sheetNo, sheetNo + "-1", "Drinks/" + classtree[1], "9.5", company}}).getBooleanValue("success"));
        assertEquals("Tea " + sheetNo, stored(sheetNo).getString("goodsName"));
        assertEquals(stored.getString("memberCcode"), stored(sheetNo).getString("memberCcode"));
    }

    @Test
    void skusOfAProductAreReadEditedAndTheirNumbersChecked() throws Exception {
        String no = newNo();
        save("saveResourceGoods.json", goods(no));
        JSONObject sku = stored(no).getJSONArray("rsSkuDomainList").getJSONObject(0);
        String skuId = sku.getString("skuId");
        String skuCode = sku.getString("skuCode");
        assertEquals(no + "-1", json("querySkuSensitPage.json", "goodsNo", no).getJSONArray("list").getJSONObject(0).getString("skuNo"));
        assertTrue(json("updateSku.json", "skuId", skuId, "skuCode", skuCode, "pricesetNprice", 8.5).getBooleanValue("success"));
        JSONObject edited = json("querySkuSensitPage.json", "goodsNo", no).getJSONArray("list").getJSONObject(0);
        assertEquals(8.5, edited.getDoubleValue("pricesetNprice"));
        assertEquals(skuCode, edited.getString("skuCode"));
        for (int state : new int[] {-1, 0}) { // deleted by its id, then restored
            assertTrue(json("updateSkuStateById.json", "goodsId", skuId, "dataState", state, "oldDataState", -1 - state).getBooleanValue("success"));
            assertEquals(state, json("querySkuSensitPage.json", "goodsNo", no).getJSONArray("list").getJSONObject(0).getIntValue("dataState"));
        }
        refused("null", "updateSkuStateById.json", "goodsId", skuId);
        for (String action : new String[] {"updateShelveSku.json", "updateSoldOutSku.json", "deleteSkuBySkuId.json"}) {
            assertTrue(json(action, "skuId", skuId).getBooleanValue("success"), action);
            refused("null", action);
        }
        for (String action : new String[] {"updateSkuEditOl.json", "updateSkuEditForAt.json", "updateSkuEditPass.json",
                "updateSkuEditPassStore.json", "updateSkuEditPassSStore.json", "updateSkuEditStore.json", "updateSkuEditPaltSStore.json"}) {
            assertTrue(json(action, "skuCode", skuCode).getBooleanValue("success"), action);
        }
        refused("操作失败", "stock/getNewStockById.json", "skuNums", skuCode, "area", "1_2_3");
        // a goods number that the member already holds as a SKU's is refused
        MockHttpSession seller = member("bus", "M-" + newNo());
        String taken = newNo();
        assertTrue(JSON.parseObject(call(seller, "saveResourceGoodsForMem.json", "paramStr", goods(taken))).getBooleanValue("success"));
        JSONObject again = JSON.parseObject(call(seller, "saveResourceGoodsForMem.json", "paramStr", goods(taken)));
        assertEquals("货品编号已经存在", again.getString("msg"));
    }

    @Test
    void listsShowTheProductsOfTheirOriginAndOwner() throws Exception {
        String memberCode = "M-" + newNo();
        MockHttpSession seller = member("bus", memberCode);
        String no = newNo();
        for (String origin : new String[] {"0", "17", "18", "19", "20"}) {
            JSONObject product = goods(origin.equals("0") ? no : newNo());
            product.put("goodsOrigin", origin);
            assertTrue(JSON.parseObject(call(seller, "saveResourceGoodsForUser.json", "paramStr", product)).getBooleanValue("success"));
        }
        String[][] expected = {{"queryResourceGoodsPageSale.json", "0"}, {"queryResourceGoodsPageZx.json", "0"},
            {"queryResourceGoodsPageStore.json", "17"}, {"queryResourceGoodsPageForStore.json", "17"},
            {"queryResourceGoodsPageForSStore.json", "18"}, {"queryResourceGoodsPageAt.json", "19"},
            {"queryResourceGoodsPageAtPaas.json", "19"}, {"queryResourceGoodsPageMz.json", "20"}};
        for (String[] e : expected) {
            assertEquals(Collections.singleton(e[1]), origins(seller, e[0]), e[0]);
        }
        assertEquals(Collections.emptySet(), origins(seller, "queryResourceGoodsPageForStoreTy.json"));
        assertTrue(origins(seller, "queryResourceGoodsPagePaltForStore.json").contains("17"));
        assertTrue(origins(seller, "queryResourceGoodsPagePaltForSStore.json").contains("18"));
        for (String action : new String[] {"queryGoodsPaltForCms.json", "queryResGoodsPageByMemCodeForPcAt.json"}) {
            assertEquals(memberCode, list(action, no).getJSONObject(0).getString("memberCode"), action);
        }
        refused("路由为空", "getvirtualorentity.json");
        assertEquals(0, json("getvirtualorentity.json", "path", "goods").getIntValue("dataObj"));
    }

    @Test
    void reportsCountTheOwnersProducts() throws Exception {
        MockHttpSession seller = member("bus", "M-" + newNo());
        for (String property : new String[] {"0", "1"}) {
            JSONObject product = goods(newNo());
            product.put("dataOpbillstate", 1);
            product.put("goodsClass", "B2B");
            product.getJSONArray("rsSkuDomainList").getJSONObject(0).put("goodsClass", "B2B");
            product.put("goodsProperty1", property);
            assertTrue(JSON.parseObject(call(seller, "saveResourceGoodsForUser.json", "paramStr", product)).getBooleanValue("success"));
        }
        JSONObject retail = JSON.parseObject(call(seller, "queryRsBydataOpRetail.json")).getJSONArray("list").getJSONObject(0);
        assertEquals(1, retail.getIntValue("mainSupplier"));
        assertEquals(1, retail.getIntValue("subSuppliers"));
        assertEquals(2, retail.getIntValue("allNum"));
        assertEquals(2, JSON.parseObject(call(seller, "queryRsnearSeven.json")).getJSONArray("list").getJSONObject(0).getIntValue("addNewRs"));
        assertEquals(2, JSON.parseObject(call(seller, "queryRsImgPicNum.json")).getIntValue("total"));

        // the platform's reports count the products of the tenant's platform member
        MockHttpSession platform = member("plat", "00000000");
        String no = newNo();
        for (String property : new String[] {"1", null}) {
            JSONObject product = goods(property == null ? newNo() : no);
            product.put("dataOpbillstate", 1);
            product.put("goodsProperty", property);
            assertTrue(JSON.parseObject(call(platform, "saveResourceGoodsTc.json", "paramStr", product)).getBooleanValue("success"));
        }
        JSONObject plat = JSON.parseObject(call(platform, "queryRsBydataOp.json")).getJSONArray("list").getJSONObject(0);
        assertEquals(1, plat.getIntValue("mainSupplier"));
        assertEquals(1, plat.getIntValue("subSuppliers"));
        assertEquals(2, JSON.parseObject(call(platform, "nullImgGoods.json")).getIntValue("total"));
        assertEquals(2, JSON.parseObject(call(platform, "nullImgGoods.json", "page", "1", "rows", "1")).getIntValue("total"));
        for (String action : new String[] {"queryResourceGoodsPagePaltNew.json", "queryResourceGoodsPageForGoods.json",
                "queryResourceGoodsPagePaltStr.json"}) {
            assertEquals("Tea " + no, JSON.parseObject(call(seller, action, "goodsNo", no)).getJSONArray("list").getJSONObject(0)
                    .getString("goodsName"), action);
        }
        // a material product of the platform member: its type must exist; its SKUs are found by its origin where SKUs hold one
        JSONObject imported = goods(newNo());
        imported.getJSONArray("rsSkuDomainList").getJSONObject(0).put("goodsOrigin", "0"); // as an import sets it
        save("saveResourceGoods.json", imported);
        String matter = newNo();
        JSONObject product = goods(matter);
        product.put("pntreeCode", classtree()[0]);
        assertTrue(JSON.parseObject(call(member("bus", "00000000"), "saveResourceGoodsType.json", "paramStr", product)).getBooleanValue("success"));
        JSONObject stored = JSON.parseObject(call(seller, "queryResourceGoodsPagePaltMatter.json", "goodsNo", matter)).getJSONArray("list")
                .getJSONObject(0);
        assertEquals("31", stored.getString("goodsOrigin"));
        assertEquals(matter + "-1", JSON.parseObject(call(seller, "querySkuPagePaltMatter.json", "goodsCode", stored.getString("goodsCode")))
                .getJSONArray("list").getJSONObject(0).getString("skuNo"));
        assertEquals("", call(seller, "querySkuPagePaltMatter.json"));
        product.put("pntreeCode", newNo());
        assertEquals("分类信息异常", JSON.parseObject(call(member("bus", "00000000"), "saveResourceGoodsType.json", "paramStr", product))
                .getString("msg"));
    }

    @Test
    void yzfEditOfAProductOnSaleIsApproved() throws Exception {
        String no = newNo();
        Object id = yzfEdit(no);
        Object copyId = json("queryResourceGoodsPage.json", "goodsNo", no, "goodsType", "59").getJSONArray("list").getJSONObject(0)
                .get("goodsId");
        JSONObject approved = json("updateAuditResPassYzf.json", "goodsIdStr", copyId, "memberCcode", "M1");
        assertTrue(approved.getBooleanValue("success"), approved.toString());
        assertEquals("Green " + no, json("getResourceGoods.json", "goodsId", id).getString("goodsName"));
    }

    @Test
    void aNewYzfProductApprovedForSaleKeepsTheStockSent() throws Exception {
        String no = newNo();
        assertTrue(json("updateResourceGoodsPassYzf.json", "paramStr", goods(no)).getBooleanValue("success"));
        Object copyId = json("queryResourceGoodsPage.json", "goodsNo", no, "goodsType", "59").getJSONArray("list").getJSONObject(0)
                .get("goodsId");
        assertTrue(json("updateAuditResPassYzf.json", "goodsIdStr", copyId, "memberCcode", "M1").getBooleanValue("success"));
        JSONObject sale = json("queryResourceGoodsPage.json", "goodsNo", no, "goodsType", "00").getJSONArray("list").getJSONObject(0);
        assertEquals(10, json("getResourceGoods.json", "goodsId", sale.get("goodsId")).getJSONArray("rsSkuDomainList").getJSONObject(0)
                .getIntValue("goodsNum"));
    }

    @Test
    void productOfAMemberWithAChannelCarriesTheChannel() throws Exception {
        call(session("plat"), "/web/dis/channel/saveChannel.json", "memberCode", "M7", "channelCode", "CH7", "channelName", "Seven",
                "channelType", "0");
        String no = newNo();
        assertTrue(JSON.parseObject(call(member("bus", "M7"), "saveResourceGoodsForUser.json", "paramStr", goods(no)))
                .getBooleanValue("success"));
        assertEquals("CH7", stored(no).getString("channelCode"));
        assertEquals("Seven", stored(no).getString("channelName"));
    }

    @Test
    void productPicturesComeBackWithTheirAddressNameAndSort() throws Exception {
        JSONObject product = goods(newNo());
        JSONObject picture = product.getJSONArray("rsGoodsFileDomainList").getJSONObject(0);
        picture.put("goodsFileName", "Front");
        picture.put("goodsFileSort", "main");
        Object id = save("saveResourceGoods.json", product);
        JSONObject read = json("getResourceGoods.json", "goodsId", id).getJSONArray("rsGoodsFileDomainList").getJSONObject(0);
        assertEquals("tea.png", read.getString("goodsFileUrl"));
        assertEquals("Front", read.getString("goodsFileName"));
        assertEquals("main", read.getString("goodsFileSort"));
        product.put("goodsId", id);
        picture.put("goodsFileUrl", "green.png");
        assertTrue(json("updateResourceGoods.json", "paramStr", product).getBooleanValue("success"));
        assertEquals("green.png", json("getResourceGoods.json", "goodsId", id).getJSONArray("rsGoodsFileDomainList")
                .getJSONObject(0).getString("goodsFileUrl"));
    }

    @Test
    void spreadsheetImportSavesItsRowsAndNothingWithAnUnknownCategory() throws Exception {
        String company = "Leaf " + newNo();
        supplier(company);
        String category = "Drinks/" + classtree()[1];
        String[] head = {"商品名称", "商品编号", "货品编号", "商品分类", "销售价", "供应商"};
        String kept = newNo();
        importSheet(new String[][] {head, {"Tea", kept, kept + "-1", category, "9.5", company},
            {"Tea", newNo(), "B-1", "Drinks/Nowhere " + newNo(), "9.5", company}});
        String first = newNo();
        String second = newNo();
        assertTrue(importSheet(new String[][] {head, {"Tea", first, first + "-1", category, "9.5", company},
            {"Green", second, second + "-1", category, "8", company}}).getBooleanValue("success"));
        for (int i = 0; i < 50 && null == stored(second); i++) {
            Thread.sleep(100);
        }
        assertEquals("Tea", stored(first).getString("goodsName"));
        assertEquals("Green", stored(second).getString("goodsName"));
        assertNull(stored(kept));
    }
}
