package cn.com.qj.bff.controller.resources;
import cn.com.qj.bff.common.bean.FmFileDomainBean;
import cn.com.qj.bff.common.bean.FmFileReDomainBean;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.util.ExportExcelUtlis;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.rs.ExcelExportTemplate;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.file.FileBean;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.codec.Base64;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.MapUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping( value = "/web/rs/resourceGoods", name = "商品" )
public class ResourceGoodsCon extends SpringmvcController {
	   
    private static String CODE = "rs.resourceGoods.con";

	@Autowired
    private RsResourceGoodsService rsResourceGoodsService;
    
    @RequestMapping( value = "queryResGoodsFromXnRel.json", name = "查询商品分页列表-虚拟发布" )
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromXnRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param){
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
        }
        param.put("goodsOrigin", "0");
        param.put("goodsType", "07");
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }
    
    @RequestMapping( value = "queryResGoodsFromXnEdit.json", name = "查询商品分页列表-虚拟编辑" )
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromXnEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param){
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
        }
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }
    
    @RequestMapping( value = "queryResGoodsFromFdEdit.json", name = "查询商品分页列表-福点编辑" )
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromFdEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param){
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
        }
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping( value = "queryResourceGoodsFromXn.json", name = "查询商品分页列表-虚拟" )
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsFromXn(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param){
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
        }
        param.put("goodsOrigin", "0");
        param.put("validFlag",true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping( value = "queryResourceGoodsFromFd.json", name = "查询商品分页列表-福点" )
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsFromFd(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param){
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
        }
        param.put("goodsOrigin", "10");
        param.put("validFlag",true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping( value = "queryResourceGoodsFromTc.json", name = "查询商品分页列表-套餐" )
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsFromTc(HttpServletRequest request) {
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        if (null != param){
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
        }
        param.put("goodsOrigin", "8");
        param.put("validFlag",true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }
    
    @RequestMapping( value = "queryResGooFromTcEdit.json", name = "查询商品分页列表-套餐编辑" )
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGooFromTcEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param){
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
        }
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }
    
    @RequestMapping( value = "queryResGoodsFromRepRel.json", name = "推荐商品-平台代发" )
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromRepRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param){
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
        }
        param.put("goodsOrigin", "0");
        param.put("validFlag",true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }


    /**
     * 平台查询商品列表
     * @param request
     * @return
     */
    @RequestMapping( value = "queryResourceGoodsPageByPlant.json", name = "平台查询商品分页列表" )
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageByPlant(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        Map<String, Object> infoMap = new HashMap<>();
        if (null != param){
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
        }

        SupQueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainSupQueryResult = rsResourceGoodsService.queryResourceGoodsPage(param);
        if(ListUtil.isNotEmpty(rsResourceGoodsReDomainSupQueryResult.getList())){//判断是否导出-判断不为空才
            String fileName="商品列表";
            List resultList=new ArrayList<>();// 查询结果
            // 导出为excel表格
            String exportFlag = null!=param && null!=param.get("exportFlag")?(String) param.get("exportFlag"):"false";
            Boolean flag = Boolean.valueOf(exportFlag);
            if (flag) {//判断是否导出-判断不为空才
                UserSession userSession = getUserSession(request);
                String userCode = null == userSession ? null : userSession.getUserCode();
                infoMap.put("userCode", userCode);
                List<Map<String, Object>> jsonToList = null;
                infoMap.put("fileName", fileName);//导出excel表格名和标题
                infoMap.put("headMap", ExcelExportTemplate.covertResourGoodsExcelParam());//列表对照关系
                try {
                    resultList.add(rsResourceGoodsReDomainSupQueryResult);
                    List<RsResourceGoodsReDomain> list = rsResourceGoodsReDomainSupQueryResult.getList();
                    String str= JsonUtil.buildNormalBinder().toJson(list);
                    jsonToList = JsonUtil.buildNormalBinder().getJsonToListByMap(str, Object.class);
                    exportExcel(request,param,infoMap, jsonToList);
                    return null;
                } catch (Exception e) {
                    logger.error(CODE+".excelExportGoods.exportExcel", "导出异常！", e);
                    return null;
                }
            }
            return rsResourceGoodsReDomainSupQueryResult;
        }else{
            return rsResourceGoodsReDomainSupQueryResult;
        }


    }

    /**
     * 导出excel
     * @param paramMap 附加载体
     * @param infoMap
     * @param fromDataList 查询数据
     */
    public void exportExcel(HttpServletRequest request,Map<String,Object> paramMap, Map<String,Object> infoMap, List<Map<String, Object>> fromDataList) {

        logger.info("=======================传入的数量==================="+fromDataList.size());
        logger.error("paramMap-_=+is", paramMap);
        if(MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(infoMap)){
            logger.error("SpringmvnNewController.exportComExcel","param is null");
            return;
        }
        String tenantCode = MapUtils.getString(paramMap, "tenantCode");

        if(null==infoMap.get("userCode")){
            logger.error("SpringmvnNewController.exportComExcel","userCode is null");
            return;
        }
        String userCode = (String) infoMap.get("userCode");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        long timeMillis = System.currentTimeMillis();
        String formatData = sdf.format(timeMillis);

        String fileName = null==infoMap.get("fileName")?"":(String) infoMap.get("fileName");
        fileName =  formatData +"-"+fileName;
        ArrayList<String> excelHeader = new ArrayList<>();
        Object headMap = infoMap.get("headMap");
        if(null==headMap){
            logger.error("SpringmvnNewController.exportComExcel.headMap"," =:= "+infoMap);
            return;
        }
        List<Map<String, Object>> headMapList = JsonUtil.buildNormalBinder().getJsonToListByMap(JsonUtil.buildNormalBinder().toJson(headMap), Object.class);
        if(ListUtil.isEmpty(headMapList)){
            logger.error("SpringmvnNewController.exportComExcel.headMapList", " is null "+JsonUtil.buildNormalBinder().toJson(headMap));
            return;
        }
        for (Map<String, Object> map : headMapList ) {
            String showName = map.get("showName").toString();
            excelHeader.add(showName);
        }
        String[] headers = excelHeader.toArray(new String[ excelHeader.size()]);

        /***--------------------进行excel导出----------------------***/
        HSSFWorkbook workbook = new HSSFWorkbook();
        //第一步，创建一个HSSFWorkbook，对应一个Excel文件
        // 在excel中添加一个sheet
        HSSFSheet sheet = workbook.createSheet(fileName);
        //第三步，在sheet中添加表头第0行
        HSSFRow row = sheet.createRow((short) 0);

        //第四步，创建单元格，并设置值表头
        for (short i = 0; i < headers.length; i++) {
            HSSFCell cell = row.createCell(i);
            HSSFRichTextString text = new HSSFRichTextString(headers[i]);
            cell.setCellValue(text);
            //设置样式
            HSSFCellStyle setBorder = workbook.createCellStyle();
            HSSFFont font = workbook.createFont(); //生成字体
            font.setFontName("仿宋_GB2312");
            font.setFontHeightInPoints((short) 10);
            font.setBold(true);
            setBorder.setFont(font); //设置字体
            cell.setCellStyle(setBorder); // 样式
        }
        //遍历集合数据，产生数据行
        List<Object[]> dataList = new ArrayList<>();
        ArrayList<String> data = null;
        // 处理数据
        for (Map<String, Object> map: fromDataList) {
            data = new ArrayList<>();
            for (Map<String, Object> mapName:headMapList) {
                String beanName=mapName.get("dataName").toString();
                String value="";
                if(StringUtils.isNotBlank(beanName)){
                    if("gmtModified".equals(beanName)){
                        Object date = map.get(beanName);
                        logger.info("时间:"+date);
                        value = null == map.get(beanName) ? "" : String.valueOf(map.get(beanName));
                    }else{
                        value = null == map.get(beanName) ? "" : String.valueOf(map.get(beanName));
                    }
                    if("null".equals(value)){
                        value="";
                    }
                }
                data.add(value);
            }

            Object[] array = data.toArray(new String[data.size()]);
            dataList.add(array);
            logger.info("================================数量=================================="+dataList.size());
        }
        try {
            ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss", 0);
        } catch (Exception e) {
            logger.error("SpringmvnNewController.exportComExcel.exportExcel","Exception");
            return;
        }

        String fileType ="xls";
        // 临时文件路径
        String tempPath = request.getSession().getServletContext().getRealPath("/") + "../../temp/" + fileName + "." + fileType;
        if(StringUtils.isBlank(tempPath)){
            logger.error("SpringmvnNewController.exportComExcel.tempPath",tempPath);
            return;
        }
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(tempPath);
            workbook.write(outputStream);
            outputStream.flush();
        } catch (IOException e) {
            logger.error("SpringmvnNewController.exportComExcel.close",e);
            return ;
        } finally {
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
        byte[] bytes=null;
        try {
            bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);
        } catch (Exception e) {
            logger.error("SpringmvnNewController.exportComExcel.InputStreamByteArray","Exception");
            return;
        }
        //保存文件
        saveExcel(bytes, fileName, userCode, fileType, tenantCode);
    }

    private static String dateFormat(Date date){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }

    /**
     * 保存
     *
     * @param bytes
     * @param fileName
     */
    public void saveExcel(byte[] bytes, String fileName, String userCode, String fileType, String tenantCode) {
        if (bytes == null || bytes.length <= 0 || StringUtils.isBlank(fileName) || StringUtils.isBlank(tenantCode)) {
            logger.error("SpringmvnNewController.exportComExcel.saveExcel", (null == bytes ? 0 : bytes.length)+"-"+fileName+"-"+userCode+"--"+fileType+"-"+tenantCode);
            return;
        }
        FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();
        fmFileReDomainBean.setFileName(fileName);
        fmFileReDomainBean.setFileOwner(userCode);
        fmFileReDomainBean.setFileType("0");
        fmFileReDomainBean.setFileContext(bytes);
        FileBean fileBean = new FileBean();
        fileBean.setBytes(Base64.encodeBase64(bytes));
        //文件后缀名
        fileBean.setFileType(fileType);
        fileBean.setOriginalFilename(fileName);
        fileBean.setSize(1L);
        saveFile(fileBean, tenantCode, "FILE_11", fmFileReDomainBean);

    }

    /** 保存文件
     * @param fileBean
     * @param tenantCode
     * @param fileSort
     * @param FmFileDomainBeanBean
     * @return
     */
    private FmFileReDomainBean saveFile(FileBean fileBean, String tenantCode, String fileSort, FmFileDomainBean FmFileDomainBeanBean) {
        if (null == FmFileDomainBeanBean || null == fileBean) {
            logger.error("SpringmvnNewController.exportComExcel.saveFile", "param is null");
            return null;
        }
        FmFileReDomainBean fmFileReDomainBean = null;
        try {
            PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.saveFile");
            FmFileDomainBeanBean.setFileType("0");
            FmFileDomainBeanBean.setFileSort(StringUtils.isBlank(fileSort) ? "FILE_02" : fileSort);
            FmFileDomainBeanBean.setTenantCode(tenantCode);
            FmFileDomainBeanBean.setRootPath(tenantCode + "/");
            List<FileBean> fileBeanList = new ArrayList<FileBean>();
            fileBeanList.add(fileBean);
            pmap.putParamToJson("fmFileDomainBean", FmFileDomainBeanBean);
            pmap.putParamToJson("fileBeanList", fileBeanList);

            String key = "filePath";
            String settingType = "0";
            fmFileReDomainBean = (FmFileReDomainBean) htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);
            String httpPath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + settingType + "-" + key);
            if (StringUtils.isBlank(httpPath)) {
                httpPath = SupDisUtil.getMap("DdFalgSetting-key", "00000000" + "-" + settingType + "-" + key);
            }
            String fileUrl = fmFileReDomainBean.getFileUrl();
            if (StringUtils.isNotBlank(fileUrl)) {
                String separator = System.getProperties().getProperty("file.separator");
                if (fileUrl.startsWith("/") || fileUrl.startsWith("\\")) {
                    separator = "";
                }
                fmFileReDomainBean.setFileUrl(httpPath + separator + fileUrl);
            }
            fmFileReDomainBean.setRootPath(fileUrl);
        } catch (Exception e) {
            logger.error("SpringmvnNewController.exportComExcel.saveFile","Exception",e);
            return null;
        }
        return fmFileReDomainBean;
    }

    @RequestMapping( value = "queryResGoodsPageByMemCode.json", name = "商品分页列表-根据当前用户查询" )
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsPageByMemCode(HttpServletRequest request) {
        return queryResGoodsPageByMemCodeCom(request);
    }


    @RequestMapping( value = "queryResGoodsPage.json", name = "商品分页列表-根据当前用户查询" )
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsPage(HttpServletRequest request) {
        return queryResGoodsPageByMemCodeCom(request);
    }
    
    @RequestMapping( value = "queryResGoodsPageGift.json", name = "商品分页列表-根据当前用户查询" )
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsPageGift(HttpServletRequest request) {
        return queryResGoodsPageByMemCodeCom(request);
    }
    
    @RequestMapping( value = "queryResGoodsPageSmallKind.json", name = "商品分页列表-根据当前用户查询" )
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsPageSmallKind(HttpServletRequest request) {
        return queryResGoodsPageByMemCodeCom(request);
    }
    
    
    private SupQueryResult<RsResourceGoodsReDomain> queryResGoodsPageByMemCodeCom(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param){
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
        }
        param.put("validFlag",true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping( value = "queryResGoodsPageByMemCodeForAt.json", name = "商品分页列表-根据当前用户查询" )
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsPageByMemCodeForAt(HttpServletRequest request) {
    	return queryResGoodsPageByMemCodeForAtCom(request);
    }


}
