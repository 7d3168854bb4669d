package cn.com.qj.bff.service.cm;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cm.CmChannelClearDomain;
import cn.com.qj.bff.domain.cm.CmChannelClearReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class CmChannelClearService extends SupperFacade {

    public HtmlJsonReBean savechannelClear(CmChannelClearDomain cmchannelclearDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cm.channelClear.saveChannelClear");
        pmap.putParamToJson("cmchannelclearDomain", cmchannelclearDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public CmChannelClearReDomain getchannelClear(Integer channelClearId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cm.channelClear.getChannelClear");
        pmap.putParam("channelClearId", channelClearId);
        return htmlIBaseService.senReObject(pmap, CmChannelClearReDomain.class);
    }

    public HtmlJsonReBean updatechannelClear(CmChannelClearDomain cmchannelclearDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cm.channelClear.updateChannelClear");
        pmap.putParamToJson("cmchannelclearDomain", cmchannelclearDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deletechannelClear(Integer channelClearId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cm.channelClear.deleteChannelClear");
        pmap.putParam("channelClearId", channelClearId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<CmChannelClearReDomain> querychannelClearPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cm.channelClear.queryChannelClearPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, CmChannelClearReDomain.class);
    }

    public HtmlJsonReBean updatechannelClearState(Integer channelClearId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cm.channelClear.updateChannelClearState");
        pmap.putParam("channelClearId", channelClearId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
