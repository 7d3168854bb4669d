package cn.com.qj.bff.service.dis;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class DisChannelsendBaseService extends SupperFacade {

    public HtmlJsonReBean sendSaveDgoodsUpdate(String channelCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.channelsendBase.sendSaveDgoodsUpdate");
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
