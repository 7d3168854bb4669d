/*
 * Forwards file-management requests to a remote service: each method wraps its map in a
 * PostParamMap under a fixed fm.file route name and returns the HtmlJsonReBean from the inherited
 * htmlIBaseService.
 */
package cn.com.qj.bff.service.downloadcenter;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class DownloadCenterService extends SupperFacade {

    /**
     * 保存文件夹
     */
    public  HtmlJsonReBean saveFolde(Map<String,Object> fmFileDomainBean){
        PostParamMap pmap=new PostParamMap("fm.file.saveFolde");
        pmap.putParamToJson("fmFileDomainBean",fmFileDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 修改文件
     */
    public  HtmlJsonReBean updateFileByCode(Map<String,Object> map){
        PostParamMap pmap=new PostParamMap("fm.file.updateFileByCode");
        // The map goes under the key fmFileDomainBean, the same key saveFolde uses, so both routes
        // read the same parameter name.
        pmap.putParamToJson("fmFileDomainBean", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
