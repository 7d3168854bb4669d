package cn.com.qj.bff.interceptor.service;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ListUtil;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;
import cn.com.qj.bff.service.dis.DisChannelService;
import cn.com.qj.bff.springmvc.SpringmvcController;

/**
 * 按登录用户的资质取其所属会员的渠道
 */
@Component
public class BaseInterUtil {

    /** 商家资质 */
    public static final String QUA_BUS = "dealer";

    /** 零售商资质 */
    public static final String QUA_MERCHANT = "retailer";

    private static DisChannelService disChannelService;

    @Autowired
    public void setDisChannelService(DisChannelService disChannelService) {
        BaseInterUtil.disChannelService = disChannelService;
    }

    /**
     * 登录用户具有该资质时，其所属会员的渠道代码
     */
    public static String getChannelCodeByType(HttpServletRequest request, String qua) {
        DisChannelReDomain disChannel = getChannelByType(request, qua);
        return null == disChannel ? null : disChannel.getChannelCode();
    }

    /**
     * 登录用户具有该资质时，其所属会员渠道的商品分类
     */
    public static String getGoodsClassByType(HttpServletRequest request, String qua) {
        DisChannelReDomain disChannel = getChannelByType(request, qua);
        return null == disChannel ? null : disChannel.getGoodsClass();
    }

    /**
     * 查询参数加上登录用户资质对应的渠道代码
     */
    public static void setMapRequest(Map<String, Object> param, HttpServletRequest request) {
        UserSession userSession = (UserSession) request.getSession().getAttribute(SpringmvcController.USER_SESSION);
        if (null == param || null == userSession || null == userSession.getUserinfoQuality()) {
            return;
        }
        String channelCode = getChannelCodeByType(request, userSession.getUserinfoQuality());
        if (null != channelCode) {
            param.put("channelCode", channelCode);
        }
    }

    private static DisChannelReDomain getChannelByType(HttpServletRequest request, String qua) {
        UserSession userSession = (UserSession) request.getSession().getAttribute(SpringmvcController.USER_SESSION);
        if (null == userSession || null == userSession.getUserinfoQuality() || !userSession.getUserinfoQuality().contains(qua)) {
            return null;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("memberCode", userSession.getUserPcode());
        param.put("tenantCode", userSession.getTenantCode());
        SupQueryResult<DisChannelReDomain> result = disChannelService.queryChannelPage(param);
        return null == result || ListUtil.isEmpty(result.getList()) ? null : result.getList().get(0);
    }
}
