package cn.com.qj.bff.springmvc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletRequest;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import com.yqbsoft.laser.service.suppercore.file.FileBean;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.codec.Base64;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.util.ExportExcelUtlis;
import cn.com.qj.bff.controller.promotion.ExcelExportTemplate;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;

/**
 * 带导出的控制器基类：查询结果导出为 Excel 或打包为 zip，存入文件服务（分类 FILE_11）
 */
public abstract class SpringmvnNewController extends SpringmvcController {

    /**
     * 按API代码查询（参数 map）并把结果导出为 Excel；infoMap 含 fileName、headMap（showName/dataName 列）、userCode
     */
    protected void exportComExcel(HttpServletRequest request, Map<String, Object> paramMap, Map<String, Object> infoMap,
            String apiRouter, String excelTemplate) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(apiRouter);
        pmap.putParamToJson("map", paramMap);
        String json = htmlIBaseService.sendMesReJson(pmap);
        List<Map<String, Object>> dataList = StringUtils.isBlank(json) ? null : makeExcelData(json, apiRouter, excelTemplate);
        String tenantCode = null == paramMap || null == paramMap.get("tenantCode") ? getTenantCode(request)
                : String.valueOf(paramMap.get("tenantCode"));
        saveExcel(infoMap, dataList, tenantCode);
    }

    /**
     * 查询结果转为导出行：默认为分页结果的各条记录
     */
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        SupQueryResult<?> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        return JsonUtil.buildNormalBinder().getJsonToListByMap(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), Object.class);
    }

    /**
     * 已有数据导出为 Excel，表头取 ExcelExportTemplate 的 covert[模板]ExcelParam
     */
    protected void exportExcelByData(HttpServletRequest request, String fileName, String excelTemplate, List<Map<String, Object>> dataList) {
        UserSession userSession = getUserSession(request);
        Map<String, Object> infoMap = new HashMap<String, Object>();
        infoMap.put("fileName", fileName);
        infoMap.put("userCode", null == userSession ? null : userSession.getUserCode());
        try {
            String method = "covert" + excelTemplate.substring(0, 1).toUpperCase() + excelTemplate.substring(1) + "ExcelParam";
            infoMap.put("headMap", ExcelExportTemplate.class.getMethod(method).invoke(null));
        } catch (Exception e) {
            logger.error("SpringmvnNewController.exportExcelByData.headMap", excelTemplate, e);
            return;
        }
        saveExcel(infoMap, dataList, getTenantCode(request));
    }

    /**
     * 文件打包为 zip：每个键一个目录，内含其各文件内容；fileMap 含 fileName、fileType
     */
    protected void exportFileZip(HttpServletRequest request, Map<Object, List<String>> fileList, Map<String, Object> paramMap,
            Map<String, Object> fileMap) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<Object, List<String>> entry : fileList.entrySet()) {
                for (int i = 0; null != entry.getValue() && i < entry.getValue().size(); i++) {
                    zip.putNextEntry(new ZipEntry(entry.getKey() + "/" + (i + 1)));
                    zip.write(entry.getValue().get(i).getBytes(StandardCharsets.ISO_8859_1));
                    zip.closeEntry();
                }
            }
        }
        UserSession userSession = getUserSession(request);
        saveFile(out.toByteArray(), (String) fileMap.get("fileName"), (String) fileMap.get("fileType"),
                null == userSession ? null : userSession.getUserCode(), getTenantCode(request));
    }

    private void saveExcel(Map<String, Object> infoMap, List<Map<String, Object>> dataList, String tenantCode) {
        List<Map<String, Object>> headMapList = null == infoMap.get("headMap") ? null : JsonUtil.buildNormalBinder()
                .getJsonToListByMap(JsonUtil.buildNormalBinder().toJson(infoMap.get("headMap")), Object.class);
        if (ListUtil.isEmpty(headMapList) || null == infoMap.get("userCode")) {
            logger.error("SpringmvnNewController.exportComExcel", "headMap or userCode is null " + infoMap);
            return;
        }
        String[] headers = new String[headMapList.size()];
        for (int i = 0; i < headers.length; i++) {
            headers[i] = String.valueOf(headMapList.get(i).get("showName"));
        }
        List<Object[]> rows = new ArrayList<Object[]>();
        for (Map<String, Object> data : null == dataList ? new ArrayList<Map<String, Object>>() : dataList) {
            Object[] row = new Object[headers.length];
            for (int i = 0; i < headers.length; i++) {
                Object value = data.get(String.valueOf(headMapList.get(i).get("dataName")));
                row[i] = null == value ? "" : value;
            }
            rows.add(row);
        }
        String fileName = new SimpleDateFormat("yyyyMMdd").format(new Date()) + "-"
                + (null == infoMap.get("fileName") ? "" : infoMap.get("fileName"));
        try (HSSFWorkbook workbook = new HSSFWorkbook()) {
            HSSFSheet sheet = workbook.createSheet(fileName);
            HSSFRow row = sheet.createRow(0);
            for (int i = 0; i < headers.length; i++) {
                row.createCell(i).setCellValue(headers[i]);
            }
            ExportExcelUtlis.exportExcel(sheet, row, headers, rows, "yyyy-MM-dd HH:mm:ss", 0);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            workbook.write(out);
            saveFile(out.toByteArray(), fileName, "xls", (String) infoMap.get("userCode"), tenantCode);
        } catch (Exception e) {
            logger.error("SpringmvnNewController.exportComExcel.exportExcel", fileName, e);
        }
    }

    private void saveFile(byte[] bytes, String fileName, String fileType, String userCode, String tenantCode) {
        FmFileDomainBean fmFileDomainBean = new FmFileDomainBean();
        fmFileDomainBean.setFileName(fileName);
        fmFileDomainBean.setFileOwner(userCode);
        fmFileDomainBean.setFileType("0");
        fmFileDomainBean.setFileSort("FILE_11");
        fmFileDomainBean.setTenantCode(tenantCode);
        fmFileDomainBean.setRootPath(tenantCode + "/");
        FileBean fileBean = new FileBean();
        fileBean.setBytes(Base64.encodeBase64(bytes));
        fileBean.setFileType(fileType);
        fileBean.setOriginalFilename(fileName);
        fileBean.setSize((long) bytes.length);
        List<FileBean> fileBeanList = new ArrayList<FileBean>();
        fileBeanList.add(fileBean);
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.saveFile");
        pmap.putParamToJson("fmFileDomainBean", fmFileDomainBean);
        pmap.putParamToJson("fileBeanList", fileBeanList);
        htmlIBaseService.sendMesReBean(pmap);
    }
}
