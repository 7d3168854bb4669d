package cn.com.qj.bff.service.cd;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cd.CdCardplistReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class CdCardplistService extends SupperFacade {

    public SupQueryResult<CdCardplistReDomain> queryCardplistPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cd.cardplist.queryCardplistPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CdCardplistReDomain.class);
    }
}
