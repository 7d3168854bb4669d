package cn.com.qj.bff.springmvc;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;

import cn.com.qj.bff.core.auth.UserInfo;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.util.HtmlUtil;

/**
 * 控制器的基类：会话、租户与请求参数
 */
public abstract class SpringmvcController {

    /** HttpSession 中登录会话的属性名 */
    public static final String USER_SESSION = "userSession";

    protected final Logger logger = LoggerFactory.getLogger(getClass());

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

    public String getClientIp(HttpServletRequest request) {
        String ip = request.getHeader("X-Forwarded-For");
        if (null != ip && ip.trim().length() > 0 && !"unknown".equalsIgnoreCase(ip)) {
            return ip.split(",")[0].trim();
        }
        return request.getRemoteAddr();
    }
}
