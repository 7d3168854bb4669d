package cn.com.qj.bff.service.fm;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.fm.FmUsermfileDomain;
import cn.com.qj.bff.domain.fm.FmUsermfileListDomain;
import cn.com.qj.bff.domain.fm.FmUsermfileListReDomain;
import cn.com.qj.bff.domain.fm.FmUsermfileReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class FmUsermfileService extends SupperFacade {

    public HtmlJsonReBean saveUsermfile(FmUsermfileDomain fmUsermfileDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.usermfile.saveUsermfile");
        pmap.putParamToJson("fmUsermfileDomain", fmUsermfileDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public FmUsermfileReDomain getUsermfile(Integer usermfileId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.usermfile.getUsermfile");
        pmap.putParam("usermfileId", usermfileId);
        return htmlIBaseService.senReObject(pmap, FmUsermfileReDomain.class);
    }

    public HtmlJsonReBean updateUsermfile(FmUsermfileDomain fmUsermfileDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.usermfile.updateUsermfile");
        pmap.putParamToJson("fmUsermfileDomain", fmUsermfileDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteUsermfile(Integer usermfileId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.usermfile.deleteUsermfile");
        pmap.putParam("usermfileId", usermfileId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<FmUsermfileReDomain> queryUsermfilePage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.usermfile.queryUsermfilePage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, FmUsermfileReDomain.class);
    }

    public HtmlJsonReBean updateUsermfileState(Integer usermfileId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.usermfile.updateUsermfileState");
        pmap.putParam("usermfileId", usermfileId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveUsermfileList(FmUsermfileListDomain fmUsermfileListDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.usermfileList.saveUsermfileList");
        pmap.putParamToJson("fmUsermfileListDomain", fmUsermfileListDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public FmUsermfileListReDomain getUsermfileList(Integer usermfileListId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.usermfileList.getUsermfileList");
        pmap.putParam("usermfileListId", usermfileListId);
        return htmlIBaseService.senReObject(pmap, FmUsermfileListReDomain.class);
    }

    public HtmlJsonReBean updateUsermfileList(FmUsermfileListDomain fmUsermfileListDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.usermfileList.updateUsermfileList");
        pmap.putParamToJson("fmUsermfileListDomain", fmUsermfileListDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteUsermfileList(Integer usermfileListId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.usermfileList.deleteUsermfileList");
        pmap.putParam("usermfileListId", usermfileListId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<FmUsermfileListReDomain> queryUsermfileListPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.usermfileList.queryUsermfileListPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, FmUsermfileListReDomain.class);
    }

    public HtmlJsonReBean updateUsermfileListState(Integer usermfileListId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.usermfileList.updateUsermfileListState");
        pmap.putParam("usermfileListId", usermfileListId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
