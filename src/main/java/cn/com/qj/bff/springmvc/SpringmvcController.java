package cn.com.qj.bff.springmvc;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BrowTypeUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import cn.com.qj.bff.common.service.HtmlIBaseService;
import cn.com.qj.bff.core.auth.UserInfo;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.util.CodeLogger;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;
import cn.com.qj.bff.domain.id.DisChannelDomain;
import cn.com.qj.bff.service.dis.DisChannelService;

/**
 * 控制器的基类：会话、租户与请求参数
 */
public abstract class SpringmvcController {

    /** HttpSession 中登录会话的属性名 */
    public static final String USER_SESSION = "userSession";

    protected final CodeLogger logger = new CodeLogger(getClass());

    /** 平台资质 */
    public static final String QUA_PLAT = "plat";

    @Autowired
    protected HtmlIBaseService htmlIBaseService;

    @Autowired
    private DisChannelService disChannelService;

    @Value("${tenantCode}")
    private String defTenantCode;

    @Value("${proappCode}")
    private String defProappCode;

    @Value("${teananMemberCode}")
    private String teananMemberCode;

    /**
     * 模块名
     */
    protected abstract String getContext();

    public UserSession getUserSession(HttpServletRequest request) {
        return (UserSession) request.getSession().getAttribute(USER_SESSION);
    }

    public void setUserSession(HttpServletRequest request, HttpServletResponse response, UserSession userSession) {
        request.getSession().setAttribute(USER_SESSION, userSession);
    }

    /**
     * 登录用户的基础信息（副本），未登录时为null
     */
    public UserInfo getUserInfo(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }
        UserInfo userInfo = new UserInfo();
        BeanUtils.copyProperties(userSession, userInfo);
        return userInfo;
    }

    public String getTenantCode(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        return null == userSession || null == userSession.getTenantCode() ? defTenantCode : userSession.getTenantCode();
    }

    public String getProappCode(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        return null == userSession || null == userSession.getProappCode() ? defProappCode : userSession.getProappCode();
    }

    /**
     * 登录用户所属会员代码
     */
    public String getMerchantCode(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        return null == userSession ? null : userSession.getUserPcode();
    }

    /**
     * 租户的平台会员代码
     */
    public String getTeananMemberCode(HttpServletRequest request) {
        return teananMemberCode;
    }

    /**
     * 请求参数加租户代码
     */
    public Map<String, Object> assemMapParam(HttpServletRequest request) {
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null == param) {
            param = new HashMap<String, Object>();
        }
        param.put("tenantCode", getTenantCode(request));
        return param;
    }

    /**
     * 请求参数加租户代码与登录用户所属会员代码
     */
    public Map<String, Object> assemMapMemberParam(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("memberCode", getMerchantCode(request));
        return param;
    }

    /**
     * 分页默认值
     */
    public void makeDefPage(Map<String, Object> param) {
        HtmlUtil.makePage(param);
    }

    /**
     * 请求参数加租户代码与买家（登录用户所属会员）代码
     */
    public Map<String, Object> assemMapBuyParam(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("memberBcode", getMerchantCode(request));
        return param;
    }

    /**
     * 查询参数：请求参数加租户代码
     */
    public Map<String, Object> getQueryMapParams(HttpServletRequest request) {
        return assemMapParam(request);
    }

    /**
     * 分页查询参数：请求参数加租户代码与分页
     */
    public Map<String, Object> getPageQueryMapParams(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        HtmlUtil.makePage(param);
        return param;
    }

    public Map<String, Object> makeMapParam(HttpServletRequest request) {
        return getPageQueryMapParams(request);
    }

    /**
     * 分页查询参数，限登录用户所属会员
     */
    public Map<String, Object> getMemberCodeQueryMapParams(HttpServletRequest request) {
        Map<String, Object> param = getPageQueryMapParams(request);
        param.put("memberCode", getMerchantCode(request));
        return param;
    }

    /**
     * 分页查询参数，限租户的平台会员
     */
    public Map<String, Object> getPlatMemberCodeQueryMapParams(HttpServletRequest request) {
        Map<String, Object> param = getPageQueryMapParams(request);
        param.put("memberCode", getTeananMemberCode(request));
        return param;
    }

    /**
     * 分页查询参数，限登录用户所属会员为供应商
     */
    public Map<String, Object> getSupplierCodeQueryMapParams(HttpServletRequest request) {
        Map<String, Object> param = getPageQueryMapParams(request);
        param.put("memberCcode", getMerchantCode(request));
        return param;
    }

    /**
     * 以逗号分隔的键与其值组成查询参数
     */
    public Map<String, Object> getQueryMapParam(String keys, Object... values) {
        Map<String, Object> param = new HashMap<String, Object>();
        String[] keyArr = keys.split(",");
        for (int i = 0; i < keyArr.length && i < values.length; i++) {
            param.put(keyArr[i].trim(), values[i]);
        }
        return param;
    }

    public void setMap(Map<String, Object> map, HttpServletRequest request) {
        map.put("tenantCode", getTenantCode(request));
    }

    /**
     * 登录用户所属会员作为供应商的代码
     */
    public String getMemberCcode(HttpServletRequest request) {
        return getMerchantCode(request);
    }

    /**
     * 登录用户是否为平台用户
     */
    public boolean checkMemquaPlat(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        return null != userSession && QUA_PLAT.equals(userSession.getUserinfoQuality());
    }

    /**
     * 站点代码：请求参数 tginfoCode
     */
    public String getTginfoCode(HttpServletRequest request) {
        return request.getParameter("tginfoCode");
    }

    /**
     * 登录环境：请求参数 oauthEnvCode，缺省为浏览器类型
     */
    public String getOauthEnvCode(HttpServletRequest request) {
        String oauthEnvCode = request.getParameter("oauthEnvCode");
        return StringUtils.isNotBlank(oauthEnvCode) ? oauthEnvCode : BrowTypeUtil.getBrowType(request.getHeader("User-Agent"));
    }

    /**
     * 参数设置（缓存 DdFalgSetting-key）
     */
    public String getDdFalgSetting(String tenantCode, String flagSettingType, String flagSettingCode, String appmanageIcode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        return getRedisValue(tenantCode + "-" + flagSettingType + appmanageIcode + "-" + flagSettingCode + appmanageIcode);
    }

    public String getRedisValue(String key) {
        return SupDisUtil.getMap("DdFalgSetting-key", key);
    }

    /**
     * 会员的渠道：先取缓存 DisChannel-memberCode（渠道类型0，再2），无则向渠道服务查询
     */
    public DisChannelDomain getChannelByMemRe(String memberCode, HttpServletRequest request) {
        return getChannelByMemRe(null, memberCode, request);
    }

    public DisChannelDomain getChannelByMemRe(String goodsClass, String memberCode, HttpServletRequest request) {
        if (StringUtils.isBlank(memberCode)) {
            return null;
        }
        String tenantCode = getTenantCode(request);
        if (null == goodsClass) {
            DisChannelDomain disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-0-" + tenantCode, DisChannelDomain.class);
            if (null == disChannel) {
                disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-2-" + tenantCode, DisChannelDomain.class);
            }
            if (null != disChannel) {
                return disChannel;
            }
        }
        Map<String, Object> param = getQueryMapParam("memberCode,tenantCode", memberCode, tenantCode);
        if (null != goodsClass) {
            param.put("goodsClass", goodsClass);
        }
        SupQueryResult<DisChannelReDomain> result = disChannelService.queryChannelPage(param);
        if (null == result || ListUtil.isEmpty(result.getList())) {
            return null;
        }
        DisChannelDomain disChannel = new DisChannelDomain();
        BeanUtils.copyProperties(result.getList().get(0), disChannel);
        return disChannel;
    }

    /**
     * 会员的渠道代码
     */
    public String getChannelByMem(String memberCode, HttpServletRequest request) {
        DisChannelDomain disChannel = getChannelByMemRe(memberCode, request);
        return null == disChannel ? null : disChannel.getChannelCode();
    }

    /**
     * 当前渠道：登录用户所属会员的渠道
     */
    public String getNowChannel(HttpServletRequest request) {
        return getChannelByMem(getMerchantCode(request), request);
    }

    public String getPmChannel(HttpServletRequest request) {
        return getNowChannel(request);
    }

    public String getProappChannel(HttpServletRequest request) {
        return getNowChannel(request);
    }

    public String getChannelCode(HttpServletRequest request) {
        return getNowChannel(request);
    }

    /**
     * 渠道名称
     */
    public String getChannelName(String channelCode, HttpServletRequest request) {
        if (StringUtils.isBlank(channelCode)) {
            return null;
        }
        DisChannelReDomain disChannel = disChannelService.getChannelByCode(getTenantCode(request), channelCode);
        return null == disChannel ? null : disChannel.getChannelName();
    }

    /**
     * 渠道的商品分类
     */
    public String getGoodsClassByMem(String channelCode, HttpServletRequest request) {
        if (StringUtils.isBlank(channelCode)) {
            return null;
        }
        DisChannelReDomain disChannel = disChannelService.getChannelByCode(getTenantCode(request), channelCode);
        return null == disChannel ? null : disChannel.getGoodsClass();
    }

    public String getClientIp(HttpServletRequest request) {
        String ip = request.getHeader("X-Forwarded-For");
        if (null != ip && ip.trim().length() > 0 && !"unknown".equalsIgnoreCase(ip)) {
            return ip.split(",")[0].trim();
        }
        return request.getRemoteAddr();
    }
}
