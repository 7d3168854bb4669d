package cn.com.qj.bff.service.fm;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.fm.FmMfileDomain;
import cn.com.qj.bff.domain.fm.FmMfileReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class FmMfileService extends SupperFacade {

    public HtmlJsonReBean saveMfile(FmMfileDomain fmMfileDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.mfile.saveMfile");
        pmap.putParamToJson("fmMfileDomainBean", fmMfileDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public FmMfileReDomain getMfile(Integer mfileId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.mfile.getMfile");
        pmap.putParam("mfileId", mfileId);
        return htmlIBaseService.senReObject(pmap, FmMfileReDomain.class);
    }

    public HtmlJsonReBean updateMfile(FmMfileDomain fmMfileDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.mfile.updateMfile");
        pmap.putParamToJson("fmMfileDomainBean", fmMfileDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteMfile(Integer mfileId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.mfile.deleteMfile");
        pmap.putParam("mfileId", mfileId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<FmMfileReDomain> queryMfilePage(Map<String, Object> paramMap) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.mfile.queryMfilePage");
        pmap.putParamToJson("paramMap", paramMap);
        return htmlIBaseService.sendReSupObject(pmap, FmMfileReDomain.class);
    }

    public HtmlJsonReBean updateMfileState(Integer mfileId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.mfile.updateMfileState");
        pmap.putParam("mfileId", mfileId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
