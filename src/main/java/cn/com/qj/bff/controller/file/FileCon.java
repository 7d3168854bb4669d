/*
 * Spring MVC controller under /web/fm/file that exposes JSON endpoints for file records and hands
 * almost every call to FileService. Write endpoints parse a JSON paramStr into FmFileDomainBean,
 * stamp it with the request's tenant code, and delegate. Page endpoints build a parameter map from
 * the request, add paging and ordering flags, then enrich each returned row with storage-list
 * entries, owner details or rewritten URLs. A separate path loads a flat goods-class list from
 * RsGoodsClassService and links it into a tree by parent code. Apart from the injected services
 * and config values, no state is kept between requests.
 */
package cn.com.qj.bff.controller.file;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.fm.FileBean;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.fm.FmFilelistDomainBean;
import cn.com.qj.bff.domain.rs.RsGoodsClassReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.fm.FileService;
import cn.com.qj.bff.service.rs.RsGoodsClassService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.alibaba.nacos.api.config.annotation.NacosValue;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.Base64Utils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping(value = "/web/fm/file", name = "文件服务")
public class FileCon extends SpringmvcController {


    /**
     * Prefix for the tags passed to the logger, so that entries can be traced back to this
     * controller.
     */
    private static String CODE ="fm.file.con";

    @Autowired
    private FileService fileService;

    @Autowired
    private RsGoodsClassService rsGoodsClassService;
    @Autowired
    private UserService userService;

    /**
     * Tenant id read from the Nacos key event.tntId and refreshed automatically when the config
     * changes; the literal after the colon is used when the key is absent.
     */
    @NacosValue(value = "${event.tntId:0108}", autoRefreshed = true)
    private String tntId;

    @Override
    protected String getContext() {
        // Context name that this controller reports to its SpringmvcController base.
        return "file";
    }

    /**
     * 更新文件
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "updateFile.json", name = "更新文件服务")
    @ResponseBody
    public HtmlJsonReBean updateFile(HttpServletRequest request, String paramStr) {
        // An empty paramStr is rejected with an error bean before any JSON binding is attempted.
        if(StringUtils.isEmpty(paramStr)){
            logger.error(CODE + ".updateSendgoodsByMemberCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        FmFileDomainBean fmFileDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(paramStr,FmFileDomainBean.class);
        // The tenant code always comes from the request, so any tenantCode in the JSON is
        // overwritten.
        fmFileDomainBean.setTenantCode(getTenantCode(request));
        return fileService.updateFile(fmFileDomainBean);
    }


    /**
     * 批量修改Domain
     * @param request
     * @param paramStrs 批量domainBean
     * @return
     */
    @RequestMapping(value = "updateBatchFile.json", name = "批量更新文件服务")
    @ResponseBody
    public HtmlJsonReBean updateBatchFile(HttpServletRequest request, String paramStrs) {
        if(StringUtils.isEmpty(paramStrs)){
            logger.error(CODE + ".updateSendgoodsByMemberCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // The JSON must be an array of file beans; each entry needs at least a fileCode.
        FmFileDomainBean[] fmFiles = JsonUtil.buildNormalBinder().getJsonToObject(paramStrs,FmFileDomainBean[].class);
        if(null != fmFiles&& fmFiles.length >= 0){

            for(FmFileDomainBean fmFileDomainBean : fmFiles){
                // Each entry is applied to the stored record rather than saved as sent. The
                // existing file is loaded by fileCode and only fileType and filePcode are copied
                // onto it, so no other field can be changed through this endpoint.
                FmFileReDomainBean ft = fileService.queryFileByFileCode(fmFileDomainBean.getFileCode());
                if(null == ft){
                    // Processing stops at the first unknown fileCode. Entries earlier in the array
                    // have already been updated, and nothing in this method undoes them.
                    return new HtmlJsonReBean("文件已被删除");
                }
                // 此处可以考虑把update调用改造一个修改文件类型关联关系的服务
                ft.setTenantCode(getTenantCode(request));
                ft.setFileType(fmFileDomainBean.getFileType());
                ft.setFilePcode(fmFileDomainBean.getFilePcode());

                fileService.updateFile(ft);
            }
            return new HtmlJsonReBean("批量更新文件服务成功");
        }
        return new HtmlJsonReBean("请传入domain");
    }

    @RequestMapping(value = "downFileUrl.json", name = "获取短效下载链接")
    @ResponseBody
    public void downFileUrl(HttpServletRequest request, HttpServletResponse response) {
        // Every downFileUrl* endpoint below delegates to downFile with the same request and
        // response, so they differ only in their mapped URL.
        downFile(request,response);
    }
    @RequestMapping(value = "downFileUrlDisNumSet.json", name = "获取短效下载链接渠道库存")
    @ResponseBody
    public void downFileUrlDisNumSet(HttpServletRequest request, HttpServletResponse response) {
        downFile(request,response);
    }
    @RequestMapping(value = "downFileUrlBusGoods.json", name = "获取短效下载链接")
    @ResponseBody
    public void downFileUrlBusGoods(HttpServletRequest request, HttpServletResponse response) {
        downFile(request,response);
    }
    @RequestMapping(value = "downFileUrlBusCouponGoods.json", name = "获取短效下载链接")
    @ResponseBody
    public void downFileUrlBusCouponGoods(HttpServletRequest request, HttpServletResponse response) {
        downFile(request,response);
    }
    @RequestMapping(value = "downFileUrlBusDiscountUser.json", name = "获取短效下载链接")
    @ResponseBody
    public void downFileUrlBusDiscountUser(HttpServletRequest request, HttpServletResponse response) {
        downFile(request,response);
    }
    @RequestMapping(value = "downFileUrlBusCouponUser.json", name = "获取短效下载链接")
    @ResponseBody
    public void downFileUrlBusCouponUser(HttpServletRequest request, HttpServletResponse response) {
        downFile(request,response);
    }
    @RequestMapping(value = "downFileUrlBusDiscountGoods.json", name = "获取短效下载链接")
    @ResponseBody
    public void downFileUrlBusDiscountGoods(HttpServletRequest request, HttpServletResponse response) {
        downFile(request,response);
    }
    @RequestMapping(value = "downFileUrlBusUser.json", name = "获取短效下载链接")
    @ResponseBody
    public void downFileUrlBusUser(HttpServletRequest request, HttpServletResponse response) {
        downFile(request,response);
    }
    @RequestMapping(value = "downFileUrlChannel.json", name = "获取短效下载链接")
    @ResponseBody
    public void downFileUrlChannel(HttpServletRequest request, HttpServletResponse response) {
        downFile(request,response);
    }

    public void downFile(HttpServletRequest request, HttpServletResponse response) {
    }


    /**
     * 删除 文件
     * @param fileId 文件id
     */
    @RequestMapping(value="deleteFile.json", name="删除文件服务")
    @ResponseBody
    public HtmlJsonReBean deleteFile(String fileId){
        // A blank id returns an error bean. A non-numeric id makes Integer.valueOf throw
        // NumberFormatException before the service is called.
        if(StringUtils.isBlank(fileId)){
            logger.error(CODE + ".deleteFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return fileService.deleteFile(Integer.valueOf(fileId));
    }


    /**
     *  查询分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryFilePage.json", name = "查询文件服务分页列表")
    @ResponseBody
    public SupQueryResult<FmFileReDomainBean> queryFilePage(HttpServletRequest request){
        // The map is built from the request parameters. Newest-modified rows come first, and fuzzy
        // matching is switched on for the query.
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
            param.put("order",true);
            param.put("orderStr","GMT_MODIFIED desc");
            param.put("fuzzy",true);
        }
        String fileOwner = null;
        String ownFlag = null == param.get("ownFlag") ? null : String.valueOf(param.get("ownFlag"));
        logger.info(CODE,"----------ownFlag---" + ownFlag);
        // Only ownFlag "1" limits the page to one owner. Users whose quality is "plat" are matched
        // on the tenant member code, and all others on their userPcode.
        if(StringUtils.isNotBlank(ownFlag) && "1".equals(ownFlag)){
            UserSession userSession = getUserSession(request);
            if("plat".equals(userSession.getUserinfoQuality())){
                fileOwner = getTeananMemberCode(request);
                logger.info(CODE,"--------getTeananMemberCode--------"+fileOwner);
            } else {
                fileOwner = userSession.getUserPcode();
                logger.info(CODE,"--------getUserPcode-----------"+fileOwner);
            }
        }
        logger.info(CODE,"----------fileOwner---" + fileOwner);
        // fileOwner is always written, and it is null unless ownFlag is "1". Any fileOwner sent by
        // the client is therefore replaced and never reaches the query.
        param.put("fileOwner",fileOwner);
        logger.info(CODE,"------param----"+param);
        return fileService.queryFilePage(param);
    }


    /**
     * 文件存储信息查询
     * @param request
     * @param fileCode
     * @return
     */
    @RequestMapping(value = "queryFilelist.json", name = "文件存储信息查询")
    @ResponseBody
    public Object queryFilelist(HttpServletRequest request, String  fileCode){
        if(StringUtils.isBlank(fileCode)){
            logger.error(CODE + ".queryFilelist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
        // Returns the storage entries of one file, looked up within the caller's tenant.
        return fileService.queryFilelist(fileCode,getTenantCode(request));
    }


    /**
     *  查询分页列表 并获取文件存储信息
     * @param request
     * @return
     */
    @RequestMapping(value = "queryFileAndListPage.json", name = "查询文件服务分页列表")
    @ResponseBody
    public SupQueryResult<FmFileReDomainBean> queryFileAndListPage(HttpServletRequest request){
        // Same paging as queryFilePage, but with no orderStr and no owner restriction.
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        SupQueryResult<FmFileReDomainBean> result  = fileService.queryFilePage(param);
        List<FmFileReDomainBean>  list   = result.getList();
        if(!list.isEmpty()){
            // Each row on the page costs one extra queryFilelist call. With a page of 20 rows that
            // makes 21 service calls in total.
            for (FmFileReDomainBean fmFileReDomainBean : list){
                String fileCode = fmFileReDomainBean.getFileCode();
                List<FmFilelistDomainBean>  fileList = fileService.queryFilelist(fileCode,getTenantCode(request));
                if (fileList != null && !list.isEmpty()){
                    fmFileReDomainBean.setFileList(fileList);
                }
            }
        }
        return result;
    }

    /**
     * 上传Base64格式图片
     * @param base64Data
     * @param fileSort
     * @return
     */
    @RequestMapping(value = "uploadFileBase64.json", name = "上传Base64格式文件")
    @ResponseBody
    public FmFileReDomainBean uploadFileBase64(HttpServletRequest request,String base64Data,String fileSort){
        if(StringUtils.isBlank(base64Data) || StringUtils.isBlank(fileSort)){
            logger.error(CODE + ".uploadFileBase64", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        String dataPrix = "";
        String data = "";

        // Expects a data URI such as "data:image/png;base64,AAAA". Splitting on "base64," gives
        // ["data:image/png;", "AAAA"]. Input without the marker, with the marker twice, or ending
        // right after it (the trailing empty part is dropped) does not give exactly two parts, and
        // null is returned.
        String[] d = base64Data.split("base64,");
        if(d != null && d.length == 2){
            dataPrix = d[0];
            data = d[1];
        }else{
            logger.error(CODE + ".uploadFileBase641.check", "param is null");
            return null;
        }

        String suffix = "";
        // Only four MIME prefixes are accepted, and they are compared ignoring case. Anything else
        // returns null before any decoding takes place.
        if("data:image/jpeg;".equalsIgnoreCase(dataPrix)){//data:image/jpeg;base64,base64编码的jpeg图片数据
            suffix = ".jpg";
        } else if("data:image/x-icon;".equalsIgnoreCase(dataPrix)){//data:image/x-icon;base64,base64编码的icon图片数据
            suffix = ".ico";
        } else if("data:image/gif;".equalsIgnoreCase(dataPrix)){//data:image/gif;base64,base64编码的gif图片数据
            suffix = ".gif";
        } else if("data:image/png;".equalsIgnoreCase(dataPrix)){//data:image/png;base64,base64编码的png图片数据
            suffix = ".png";
        }else{
            logger.error(CODE + ".uploadFileBase641.suffix", "param is null");
            return null;
        }

        // Base64Utils uses the standard Base64 alphabet, so a payload containing characters
        // outside it makes decoding throw IllegalArgumentException.
        byte[] bs = Base64Utils.decodeFromString(data);

        // substring(1) strips the leading dot, so ".png" is passed as "png" and "" is passed as
        // the fourth argument.
        return fileService.saveFile(bs, tenantCode, fileSort, "", suffix.substring(1), null);
    }


    /**
     * 查询图片视图
     * @param request
     * @param fileSort
     * @return
     */
    @RequestMapping(value = "queryFilelistView.json", name = "查询图片视图")
    @ResponseBody
    public SupQueryResult<FmFileReDomainBean> queryFilelistView(HttpServletRequest request, String fileSort){
        // fileSort comes from its own request argument and overrides any fileSort already in the
        // map.
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
            param.put("fileSort",fileSort);
        }
        SupQueryResult<FmFileReDomainBean> result  = fileService.queryFilePagePlus(param);
        List<FmFileReDomainBean>  list   = result.getList();
        if(!list.isEmpty()){
            for (FmFileReDomainBean fmFileReDomainBean : list){
                String fileCode = fmFileReDomainBean.getFileCode();
                // Each row's URL is rewritten in place, so a stored "img/a.png" is returned as
                // "/paas/shop/img/a.png".
                fmFileReDomainBean.setFileUrl("/paas/shop/"+fmFileReDomainBean.getFileUrl());
                List<FmFilelistDomainBean>  fileList = fileService.queryFilelist(fileCode,getTenantCode(request));
                if (fileList != null && !list.isEmpty()){
                    fmFileReDomainBean.setFileList(fileList);
                }
            }
        }
        return result;
    }


    public static void main(String[] args) {
        System.out.println("000");

    }

    /**
     * Returns a plain map for the editor instead of SupQueryResult. It holds total, pageTools and
     * a list of FileBean whose src and title come from each file's URL and name.
     */
    @RequestMapping(value = "queryFileForCms.json", name = "编辑器图片")
    @ResponseBody
    public Map<String, Object> queryFileForCms(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // FILE_02 is the default sort when the request gives none. A fileSort that is not a
            // String makes the cast throw.
            String fileSort = null == param.get("fileSort") ? "FILE_02" : (String) param.get("fileSort");
            param.put("fileSort", fileSort);
        }
        Map<String, Object> rMap = new HashMap<String, Object>();
        SupQueryResult<FmFileReDomainBean> result = fileService.queryFilePagePlus(param);
        if (null != result && !ListUtil.isEmpty(result.getList())) {
            List<FileBean> fileBeans = new ArrayList<FileBean>();
            FileBean fileBean = null;
            for (FmFileReDomainBean fmFileReDomainBean : result.getList()) {
                fileBean=new FileBean();
                try {
                    // A property-copy failure is only printed. The bean is still added, and src
                    // and title are still set from the file record.
                    BeanUtils.copyAllPropertys(fileBean, fmFileReDomainBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fileBean.setSrc(fmFileReDomainBean.getFileUrl());
                fileBean.setTitle(fmFileReDomainBean.getFileName());
                fileBeans.add(fileBean);
            }
            rMap.put("total", result.getTotal());
            rMap.put("pageTools", result.getPageTools());
            rMap.put("list", fileBeans);
            return rMap;
        }
        // No rows, or a null result, logs the parameters and returns null instead of an empty map.
        logger.error(CODE + ".queryFileForCms.", "result is null "+param);
        return null;
    }





    /**
     * 获取
     * @param fileId 文件id
     * @return
     */
    @RequestMapping(value="getFile.json", name="获取文件服务信息")
    @ResponseBody
    public HtmlJsonReBean getFile(Integer fileId){
        if(StringUtils.isBlank(fileId)){
            logger.error(CODE + ".getFile", "param is null");
            return null;
        }
        // Looks up a single file record by its numeric id through the service.
        return fileService.getFile(fileId);
    }

    @RequestMapping(value = "uploadFiles.json", name = "上传压缩文件图片")
    @ResponseBody
    public HtmlJsonReBean uploadFiles(HttpServletRequest request, MultipartFile file,String channelCodeStr) throws Exception {
        // A missing multipart file returns null and no error bean.
        if(null == file ){
            logger.error(CODE + ".uploadGoodsFiles", "param is null");
            return null;
        }
        // The sort passed on is "FILE_" when a channel code is given and "FILE_GD" when it is
        // blank. The channel code is passed along unchanged in both cases.
        String fileSort= "FILE_";
        if (StringUtils.isBlank(channelCodeStr)){
            fileSort= "FILE_GD";
        }
        // "success" is returned only when saveFiles does not throw; any exception it raises
        // propagates out of the method.
        fileService.saveFiles(file,getTenantCode(request),fileSort,channelCodeStr);
        return new HtmlJsonReBean("success");
    }


    /**
     * 导出Excel用查询当前登录者导入的
     * @param request
     * @return
     */
    @RequestMapping(value = "queryExportExcelFile.json", name = "查询当前登录者的文件")
    @ResponseBody
    public SupQueryResult<FmFileReDomainBean> queryExportExcelFile(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        // Without a login session the method returns null, so the owner filter below can never be
        // left out.
        if(null == userSession){
            return null;
        }
        if(null != param){
            param.put("order",true);
            // getOrDefault keeps a client-supplied fileSort and otherwise stores "". The key is
            // therefore always present in the query map.
            param.put("fileSort", param.getOrDefault("fileSort",""));
            param.put("fuzzy",true);
            // The owner is always the current user's userCode, which replaces any fileOwner sent
            // by the client.
            param.put("fileOwner",userSession.getUserCode());
        }
        SupQueryResult<FmFileReDomainBean> result  = fileService.queryFilePagePlus(param);
        if(result!=null&&ListUtil.isNotEmpty(result.getList())){
           // URLs are blanked, and below each storage entry's path is nulled. The response
           // describes the files without carrying their URL or storage path.
           result.getList().stream().forEach(x->x.setFileUrl(""));
        }
        List<FmFileReDomainBean>  list   = result.getList();


        if(!list.isEmpty()){
                for (FmFileReDomainBean fmFileReDomainBean : list){
                    String fileCode = fmFileReDomainBean.getFileCode();
                    List<FmFilelistDomainBean>  fileList = fileService.queryFilelist(fileCode,getTenantCode(request));
                    if (fileList != null && !list.isEmpty()){
                        fileList.stream().forEach(file->{
                            file.setFilelistPath(null) ;
                        });
                        fmFileReDomainBean.setFileList(fileList);
                    }
    
                }
            }

        return result;
    }


    /**
     * 增加文件夹
     */
    @RequestMapping(value = "saveFolder.json",name = "增加文件夹")
    @ResponseBody
    public HtmlJsonReBean saveFile(HttpServletRequest request,String paramStr) {
        if(StringUtils.isEmpty(paramStr)){
            logger.error(CODE + ".updateSendgoodsByMemberCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        FmFileDomainBean fmFileDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(paramStr,FmFileDomainBean.class);
        UserSession userSession = getUserSession(request);
        // With no session the owner is stored as "", whereas addFile stores null in that case.
        fmFileDomainBean.setFileOwner(null == userSession ? "" :userSession.getUserPcode());
        fmFileDomainBean.setTenantCode(getTenantCode(request));

        return fileService.saveFolder(fmFileDomainBean);
    }

    /**
     * 根据ID批量删除
     */
    @RequestMapping(value="deleteSensitByIdBatch.json", name="根据ID批量删除")
    @ResponseBody
    public HtmlJsonReBean deleteSensitByIdBatch(@RequestParam(required = false) List<Integer> idList) {
        // idList is optional, and a null or empty list returns null without calling the service.
        if (ListUtil.isNotEmpty(idList)) {
            return fileService.deleteSensitByIdBatch(idList);
        }
        return null;
    }


    /**
     * 下载文件
     * @return
     */
    @RequestMapping(value = "downloadFileByName.json", name = "下载文件")
    @ResponseBody
    public HtmlJsonReBean downloadFileByName(String fileName,String tenantCode){
        if(StringUtils.isBlank(fileName) || StringUtils.isBlank(tenantCode)){
            logger.error(CODE + ".downloadFileByName", "param is null");
            return null;
        }
        // The tenant code comes from the request parameter, not from the session, unlike the other
        // endpoints.
        return fileService.downloadFileByName(fileName,tenantCode);
    }



    /**
     * 查询商品虚拟分类分页列表-树形
     * @param request
     * @return
     */
    @RequestMapping(value = "queryRsGoodsClassPageList.json", name = "查询商品虚拟分类分页列表-树形")
    @ResponseBody
    public List<RsGoodsClassReDomain> queryRsGoodsClassPageList(HttpServletRequest request){
        // Builds the full tree for the caller's tenant and merchant. It passes no class type or
        // channel, and the flag is true, so no levels are filtered out.
        return getClasstreeLastMain(getTenantCode(request), getMerchantCode(request), null,true,null);
    }

    /**
     * 查询分类获取到最后一层
     * @param tenantCode        租户
     * @param memberCode        商户
     * @param goodsClassType           类型
     * @param flag              flag为true不进行筛选最后一层，否则按最后一层获取
     * @return */
    private List<RsGoodsClassReDomain> getClasstreeLastMain(String tenantCode, String memberCode, String goodsClassType, boolean flag,String channelCode) {
        // Only filled when flag is false; with flag true the roots are returned instead.
        List<RsGoodsClassReDomain> reDomainList = new ArrayList<>();
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", tenantCode);
        param.put("order",true);
        // Classes come back sorted by GOODS_CLASS_ORDER, and roots and children keep that order
        // because the list is only ever scanned in sequence.
        param.put("orderStr","GOODS_CLASS_ORDER ASC");

        if (StringUtils.isNotBlank(channelCode)) {
            param.put("channelCode", channelCode);
        }
        if (StringUtils.isNotBlank(memberCode)) {
            param.put("memberCode", memberCode);
        }
        if (StringUtils.isNotBlank(goodsClassType)) {
            param.put("goodsClassType", goodsClassType);
        }
        SupQueryResult<RsGoodsClassReDomain> reDomainSupQueryResult = rsGoodsClassService.queryGoodsClassPage(param);
        // A null result, a null list or an empty list logs the parameters and returns null, not an
        // empty list.
        if(null == reDomainSupQueryResult || null == reDomainSupQueryResult.getList() || reDomainSupQueryResult.getList().size() <= 0){
            logger.error(CODE + ".getClasstreeLastMain.reDomainSupQueryResult", param.toString());
            return null;
        }
        List<RsGoodsClassReDomain> all = reDomainSupQueryResult.getList();
        List<RsGoodsClassReDomain> rootClass = new ArrayList<>();

        for (RsGoodsClassReDomain rsClasstreeReDomain : all) {
            // Roots are the classes whose parent code is "-1". A null parent code on any class
            // makes this equals call throw.
            if (rsClasstreeReDomain.getGoodsClassParentcode().equals("-1")) {
                // 获取根节点
                rootClass.add(rsClasstreeReDomain);
            }
        }
        for (RsGoodsClassReDomain rsGoodsClassReDomain :rootClass){
            // Each root gets its complete subtree from getChild, which also sets childList on
            // every class below it.
            List<RsGoodsClassReDomain> childList = getChild(rsGoodsClassReDomain.getGoodsClassCode(),all);
            if (flag) {
                rsGoodsClassReDomain.setChildList(childList);
            } else {

                // Filtering applies to the first level under a root only. A child is kept when it
                // has children of its own or its goodsClassLast is "0". For a root with children A
                // (which has children) and B (a leaf whose goodsClassLast is "1"), the root ends
                // with childList [A].
                if (ListUtil.isNotEmpty(childList)) {
                    List<RsGoodsClassReDomain> childList1 = new ArrayList<>();
                    for (RsGoodsClassReDomain rsClasstreeReDomain1:childList){
                        if (ListUtil.isNotEmpty(rsClasstreeReDomain1.getChildList()) || rsClasstreeReDomain1.getGoodsClassLast().equals("0")){
                            childList1.add(rsClasstreeReDomain1);
                            rsGoodsClassReDomain.setChildList(childList1);
                        }
                    }
                }
                // A root is returned when it has a non-empty childList or its own goodsClassLast
                // is "0". A root with neither is dropped.
                if (ListUtil.isNotEmpty(rsGoodsClassReDomain.getChildList()) || rsGoodsClassReDomain.getGoodsClassLast().equals("0")){
                    reDomainList.add(rsGoodsClassReDomain);
                }

            }
        }
        if (flag){
            return rootClass;
        }
        return reDomainList;
    }
    /**
     * Collects the direct children of id by scanning the whole list, then recurses into each
     * child, so a tree of n classes costs about n scans of all. The parent codes must form a tree,
     * since a cycle would never end the recursion.
     */
    public List<RsGoodsClassReDomain> getChild(String id, List<RsGoodsClassReDomain> all) {

        List<RsGoodsClassReDomain> childList = new ArrayList<>();
        for (RsGoodsClassReDomain rsClasstreeReDomain : all) {
            if(rsClasstreeReDomain.getGoodsClassParentcode().equals(id)){
                childList.add(rsClasstreeReDomain);
            }
        }
        for(RsGoodsClassReDomain rsClasstreeReDomain:childList){
            rsClasstreeReDomain.setChildList(getChild(rsClasstreeReDomain.getGoodsClassCode(), all));
        }
        // A class with no children gets null, not an empty list. Callers therefore test with
        // ListUtil rather than size.
        if (childList.size()==0){
            return null;
        }
        return childList;
    }

    /**
     * 增加文件
     */
    @RequestMapping(value = "addFile.json",name = "增加文件")
    @ResponseBody
    public HtmlJsonReBean addFile(HttpServletRequest request,String paramStr) {
        if(StringUtils.isEmpty(paramStr)){
            logger.error(CODE + ".updateSendgoodsByMemberCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Binds the new file, sets its owner from the session's userPcode and its tenant from the
        // request, then saves it.
        FmFileDomainBean fmFileDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(paramStr,FmFileDomainBean.class);
        UserSession userSession =  getUserSession(request);
        fmFileDomainBean.setFileOwner(null ==userSession ? null : userSession.getUserPcode());
        fmFileDomainBean.setTenantCode(getTenantCode(request));
        return fileService.saveFile(fmFileDomainBean);
    }

    /**
     *  查询分页列表 先返回国家
     * @param request
     * @return
     */
    @RequestMapping(value = "queryFileAndListPageByfileOwner.json", name = "查询文件服务分页列表返回国家")
    @ResponseBody
    public SupQueryResult<FmFileReDomainBean> queryFileAndListPageByfileOwner(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        // Same paging as queryFileAndListPage, after which owner details are added to each row.
        SupQueryResult<FmFileReDomainBean> result  = fileService.queryFilePage(param);
        List<FmFileReDomainBean>  list   = result.getList();
        if(!list.isEmpty()){
            for (FmFileReDomainBean fmFileReDomainBean : list){
                if (StringUtils.isNotBlank(fmFileReDomainBean.getFileOwner())){
                    // One user query is made per row that has an owner, looked up by userinfoCode.
                    SupQueryResult<UmUserinfoReDomainBean>  umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(
                            getQueryMapParam(
                                    "userinfoCode",fmFileReDomainBean.getFileOwner())
                    );
                    // 文件所有者没有对应用户信息时跳过
                    if (null == umUserinfoReDomainBeanSupQueryResult || ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
                        continue;
                    }
                        // Only the first matching user is used. Its departName goes into
                        // fileOpcode and its roadName into fileOpcode1, and both overwrite the
                        // row's values.
                        UmUserinfoReDomainBean um =umUserinfoReDomainBeanSupQueryResult.getList().get(0);
                        fmFileReDomainBean.setFileOpcode(um.getDepartName());
                    fmFileReDomainBean.setFileOpcode1(um.getRoadName());
                }
        }
        }
        return result;
    }

    /**
     * 更新文件服务审核通过
     */
    @RequestMapping(value = "updateFileStates.json",name = "更新文件服务审核通过")
    @ResponseBody
    public HtmlJsonReBean updateFileStates(HttpServletRequest request,String paramStr) {
        if(StringUtils.isEmpty(paramStr)){
            logger.error(CODE + ".updateSendgoodsByMemberCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        FmFileDomainBean fmFileDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(paramStr,FmFileDomainBean.class);
        fmFileDomainBean.setTenantCode(getTenantCode(request));
        // Only fileId is read from the bound bean and passed to updateState with the fixed pair 0
        // and 1. The tenant code set above is not passed on.
        return fileService.updateState(fmFileDomainBean.getFileId(), 0, 1);
    }

    /**
     * 更新文件服务审核失败
     */
    @RequestMapping(value = "updateFileStateByid.json",name = "更新文件服务审核失败")
    @ResponseBody
    public HtmlJsonReBean updateFileStateByid(HttpServletRequest request,String paramStr) {
        if(StringUtils.isEmpty(paramStr)){
            logger.error(CODE + ".updateSendgoodsByMemberCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        FmFileDomainBean fmFileDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(paramStr,FmFileDomainBean.class);
        fmFileDomainBean.setTenantCode(getTenantCode(request));
        // When fileOpcode is given, the whole bean is saved first, and only then is the state
        // changed with the pair 2 and 1. The order keeps that update ahead of the state change.
        if (StringUtils.isNotBlank(fmFileDomainBean.getFileOpcode())){
            fileService.updateFile(fmFileDomainBean);
        }

        return fileService.updateState(fmFileDomainBean.getFileId(), 2, 1);
    }

    /**
     * Splits a storage path into bucket and object name. With fileRemark "CURRENT_PROJECT" the
     * split is at the first slash, so "bkt/a/b.jpg" gives bucket "bkt" and object "a/b.jpg". A
     * path with no slash makes substring throw StringIndexOutOfBoundsException.
     */
    public Map<String,String>  getStreamParam(String  str,FmFileReDomainBean fmFile){
        Map<String,String> map = new HashMap<>();
        String currentProject = "CURRENT_PROJECT";
        String bucketName;
        String objectName;
        if (currentProject.equals(fmFile.getFileRemark())){
            bucketName = str.substring(0,str.indexOf("/"));//目标文件所在的存储空间名称
            objectName =  str.substring(str.indexOf("/")+1);    //目标文件的完整路径
        }else {
            // Other files split on every slash and drop blank segments, so "bkt//a/b.jpg" becomes
            // ["bkt","a","b.jpg"]. remove then takes out the first "bkt", which leaves object
            // "a/b.jpg".
            String[] arrays = str.split("/");
            bucketName = arrays[0];//目标文件所在的存储空间名称
            List<String> list = new ArrayList<>(Arrays.asList(arrays));
            list = list.stream().filter(StringUtils::isNotBlank).collect(Collectors.toList());
            list.remove(bucketName);
            objectName = String.join("/", list);
        }
        map.put("bucket",bucketName);
        map.put("objectName",objectName);
        return  map;
    }

    /**
     * Same split as the second branch of getStreamParam. For "/bkt/a" the first part is "", so the
     * bucket is "" and, with "" already filtered out, the object is "bkt/a".
     */
    public Map<String,String>  getParam(String str){
        String[] arrays = str.split("/");
        String buckerName = arrays[0];
        List<String> list = new ArrayList<>(Arrays.asList(arrays));
        list = list.stream().filter(StringUtils::isNotBlank).collect(Collectors.toList());
        // List.remove(Object) removes only the first segment equal to the bucket. For "x/x/y" the
        // object is "x/y".
        list.remove(buckerName);
        String objectName = String.join("/", list);
        Map<String,String>  map = new HashMap<>();
        map.put("bucket",buckerName);
        map.put("objectName",objectName);
        return  map;
    }
}
