package cn.com.qj.bff.service.dis;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dis.DisDgoodsuplistFileReDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsuplistReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import java.util.List;

@Repository
public class DisDgoodsuplistService extends SupperFacade {

    public SupQueryResult<DisDgoodsuplistReDomain> queryDgoodsuplistPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.dgoodsuplist.queryDgoodsuplistPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisDgoodsuplistReDomain.class);
    }

    public SupQueryResult<DisDgoodsuplistFileReDomain> queryDgoodsuplistFilePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.dgoodsuplistFile.queryDgoodsuplistFilePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisDgoodsuplistFileReDomain.class);
    }

    public HtmlJsonReBean saveDgoodsuplistBatch(List<Object> disDgoodsuplistDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.dgoodsuplist.saveDgoodsuplistBatch");
        pmap.putParamToJson("disDgoodsuplistDomainList", disDgoodsuplistDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveDgoodsuplistFileBatch(List<Object> disDgoodsuplistFileDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.dgoodsuplistFile.saveDgoodsuplistFileBatch");
        pmap.putParamToJson("disDgoodsuplistFileDomainList", disDgoodsuplistFileDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
