/*
 * Counts user records by sending the filter map to the remote um.userbase.getCountUserinfo
 * operation and unwrapping the reply's data object as an Integer.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户信息
 *
 */
@Repository
public class UmUserInfoService extends SupperFacade {
    /**
     * 统计用户信息数量
     */
    public Integer countUmUserInfoNum(Map<String, Object> map) {
        PostParamMap<String, Object> postParamMap = new PostParamMap<>("um.userbase.getCountUserinfo");
        postParamMap.putParamToJson("map", map);
        HtmlJsonReBean htmlJsonReBean = this.htmlIBaseService.sendMesReBean(postParamMap);
        // A null reply is logged and returned as zero, so callers cannot tell a failed call from
        // an empty count.
        if (htmlJsonReBean == null) {
            logger.error("调用接口失败");
            return 0;
        }
        Object dataObj = htmlJsonReBean.getDataObj();
        return dataObj == null ? 0 : (Integer) dataObj;
    }

}
