package cn.com.qj.bff.service.fm;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.fm.FmFilelistDomainBean;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import org.springframework.web.multipart.MultipartFile;

@Repository
public class FileService extends SupperFacade {

    public FmFileReDomainBean getFileById(Integer fileId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.getFileById");
        pmap.putParam("fileId", fileId);
        return htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);
    }

    public String getTemporaryUrl(Map<String, String> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.getTemporaryUrl");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.senReObject(pmap, String.class);
    }

    public HtmlJsonReBean updateFile(FmFileDomainBean fmFileDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.updateFile");
        pmap.putParamToJson("fmFileDomainBean", fmFileDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteFile(Integer fileId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.deleteFile");
        pmap.putParam("fileId", fileId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<FmFileReDomainBean> queryFilePage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.queryFilePage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, FmFileReDomainBean.class);
    }

    public List<FmFilelistDomainBean> queryFilelist(String fileCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.queryFilelist");
        pmap.putParam("fileCode", fileCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.getForList(pmap, FmFilelistDomainBean.class);
    }

    public FmFileReDomainBean saveFile(byte[] bs, String tenantCode, String fileSort, String fileName, String fileSuffix, String fileOwner) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.saveFile");
        pmap.putParamToJson("fileContext", bs);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("fileSort", fileSort);
        pmap.putParam("fileName", fileName);
        pmap.putParam("fileSuffix", fileSuffix);
        pmap.putParam("fileOwner", fileOwner);
        return htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);
    }

    public SupQueryResult<FmFileReDomainBean> queryFilePagePlus(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.queryFilePagePlus");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, FmFileReDomainBean.class);
    }

    public HtmlJsonReBean getFile(Integer fileId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.getFile");
        pmap.putParam("fileId", fileId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveFiles(MultipartFile file, String tenantCode, String fileSort, String channelCodeStr) throws IOException {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.saveFiles");
        pmap.putParamToJson("fileContext", file.getBytes());
        pmap.putParam("fileName", file.getOriginalFilename());
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("fileSort", fileSort);
        pmap.putParam("channelCodeStr", channelCodeStr);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveFolder(FmFileDomainBean fmFileDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.saveFolder");
        pmap.putParamToJson("fmFileDomainBean", fmFileDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteSensitByIdBatch(List<Integer> idList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.deleteSensitByIdBatch");
        pmap.putParamToJson("fileId", idList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean downloadFileByName(String fileName, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.downloadFileByName");
        pmap.putParam("fileName", fileName);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveFile(FmFileDomainBean fmFileDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.saveFile");
        pmap.putParamToJson("fmFileDomainBean", fmFileDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public FmFileReDomainBean queryFileByFileCode(String fileCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.queryFileByFileCode");
        pmap.putParam("fileCode", fileCode);
        return htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);
    }

    public HtmlJsonReBean updateState(Integer fileId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.updateState");
        pmap.putParam("fileId", fileId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
