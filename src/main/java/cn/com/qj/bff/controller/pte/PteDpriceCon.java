/*
 * Spring MVC controller that serves JSON endpoints under /web/pte/dprice and hands each create,
 * read, update, delete and query of dprice records to PteDpriceService. Most handlers first
 * resolve the UserSession from the request and stop early if it is absent. Writes take the tenant
 * code from the request, and blank member fields are filled from the session. The two "by type"
 * lookups are get-or-create: they query for an "oc" record by channel and tenant, save a default
 * one if none exists, then query again. The order-commission endpoints also load the stored record
 * and refuse to act unless its memberCode equals the session's user pcode.
 */
package cn.com.qj.bff.controller.pte;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pte.PteDpriceDomain;
import cn.com.qj.bff.domain.pte.PteDpriceReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.pte.PteDpriceService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value="/web/pte/dprice",name="分润设置")
public class PteDpriceCon extends SpringmvcController {
    /**
     * Prefix for every log key in this class, e.g. CODE + ".saveDprice" gives
     * "pte.dprice.con.saveDprice".
     */
    private static String CODE = "pte.dprice.con";

    @Override
    protected String getContext() {
        return "dprice";
    }

    /**
     * Injected by Spring; every endpoint below delegates its persistence and lookup work to this
     * service and returns its result unchanged.
     */
    @Autowired
    private PteDpriceService pteDpriceService;

    /**
     * 增加分润设置
     *
     * @param request
     * @param pteDpriceDomain
     * @return
     */
    @RequestMapping(value = "saveDprice.json", name = "增加分润设置")
    @ResponseBody
    public HtmlJsonReBean saveDprice(HttpServletRequest request, PteDpriceDomain pteDpriceDomain) {
        // A missing bound domain yields an error bean with message "null" rather than an
        // exception, so the client always gets a JSON body.
        if (null == pteDpriceDomain) {
            logger.error(CODE + ".saveDprice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveDprice", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        // Any tenantCode sent with the form is overwritten by the one derived from the request
        // before saving.
        pteDpriceDomain.setTenantCode(this.getTenantCode(request));
        return pteDpriceService.saveDprice(pteDpriceDomain);
    }

    /**
     * 获取分润设置信息
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "getDprice.json", name = "获取分润设置信息")
    @ResponseBody
    public PteDpriceReDomain getDprice(HttpServletRequest request, Integer dpriceId) {
        // A missing id or session returns a null body instead of an error bean, unlike the save
        // and update endpoints.
        if (StringUtils.isBlank(dpriceId)) {
            logger.error(CODE + ".getDprice", "param is null");
            return null;
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".getDprice", "userSession is null");
            return null;
        }
        return pteDpriceService.getDprice(dpriceId);
    }

    /**
     * 获取分润设置信息
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "getDpriceByDpriceType.json", name = "获取分润设置信息")
    @ResponseBody
    public PteDpriceReDomain getDpriceByDpriceType(HttpServletRequest request) {
        // Get-or-create lookup: returns the existing "oc" record for the channel and tenant, or
        // builds, saves and returns a default one.
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".getDprice", "userSession is null");
            return null;
        }
        String channelCode = "";
        // An explicit channelCode parameter wins. A present but empty value is still used as is,
        // because only absence or null triggers the fallback derived from the request with
        // QUA_BUS.
        if(param.containsKey("channelCode") && null!= param.get("channelCode")){
            channelCode = String.valueOf(param.get("channelCode"));
        }else{
            channelCode = BaseInterUtil.getChannelCodeByType(request,BaseInterUtil.QUA_BUS);
        }
        // The query key combines the fixed type "oc", the resolved channel and the session's
        // tenant; the same map is reused for the re-query after saving.
        Map<String, Object> map = new HashMap<>();
        map.put("dpriceType", "oc");
        map.put("channelCode", channelCode);
        map.put("tenantCode",userSession.getTenantCode());
        SupQueryResult<PteDpriceReDomain> queryResult = pteDpriceService.queryDpricePage(map);
        // Only the first row is returned; if several records match, the list order from the
        // service decides which one the caller sees.
        if (null != queryResult && !ListUtil.isEmpty(queryResult.getList())) {
            return queryResult.getList().get(0);
        }
        // Default record: dpricePro "0", dpricePrice 10, with the user, tenant and channel taken
        // from the session and request.
        PteDpriceReDomain dpriceReDomain = new PteDpriceReDomain();
        dpriceReDomain.setDpriceType("oc");
        dpriceReDomain.setDpricePro("0");
        dpriceReDomain.setDpricePrice(new BigDecimal(10));
        dpriceReDomain.setUserName(userSession.getUserName());
        dpriceReDomain.setUserCode(userSession.getUserCode());
        dpriceReDomain.setTenantCode(userSession.getTenantCode());
        dpriceReDomain.setChannelCode(channelCode);
        dpriceReDomain.setChannelName(getChannelName(channelCode, request));
        // 默认使用当前登录用户所属公司信息
        dpriceReDomain.setMemberMcode(userSession.getUserPcode());
        dpriceReDomain.setMemberMname(userSession.getMerberCompname());
        dpriceReDomain.setMemberCode(userSession.getUserPcode());
        dpriceReDomain.setMemberName(userSession.getMerberCompname());
        // After a successful save the record is read back, so the caller gets the stored row
        // rather than the local object. If the read-back finds nothing, an empty domain is
        // returned. If the save fails, the unsaved default is returned, so the caller still sees
        // the default values.
        HtmlJsonReBean htmlJsonReBean = pteDpriceService.saveDprice(dpriceReDomain);
        if (htmlJsonReBean.isSuccess()) {
            queryResult = pteDpriceService.queryDpricePage(map);
            if (null != queryResult && !ListUtil.isEmpty(queryResult.getList())) {
                return queryResult.getList().get(0);
            } else {
                return new PteDpriceReDomain();
            }
        } else {
            return dpriceReDomain;
        }
    }

    /**
     * 获取分拥设置信息
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "getDpriceByShannelCode.json", name = "获取分拥设置信息(订单抽佣)")
    @ResponseBody
    public PteDpriceReDomain getDpriceByShannelCode(HttpServletRequest request) {
        // Same get-or-create logic and defaults as getDpriceByDpriceType, including the
        // ".getDprice" log key; a change to one usually has to be made in both.
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".getDprice", "userSession is null");
            return null;
        }
        String channelCode = "";
        if(param.containsKey("channelCode") && null!= param.get("channelCode")){
            channelCode = String.valueOf(param.get("channelCode"));
        }else{
            channelCode = BaseInterUtil.getChannelCodeByType(request,BaseInterUtil.QUA_BUS);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("dpriceType", "oc");
        map.put("channelCode", channelCode);
        map.put("tenantCode",userSession.getTenantCode());
        SupQueryResult<PteDpriceReDomain> queryResult = pteDpriceService.queryDpricePage(map);
        if (null != queryResult && !ListUtil.isEmpty(queryResult.getList())) {
            return queryResult.getList().get(0);
        }
        PteDpriceReDomain dpriceReDomain = new PteDpriceReDomain();
        dpriceReDomain.setDpriceType("oc");
        dpriceReDomain.setDpricePro("0");
        dpriceReDomain.setDpricePrice(new BigDecimal(10));
        dpriceReDomain.setUserName(userSession.getUserName());
        dpriceReDomain.setUserCode(userSession.getUserCode());
        dpriceReDomain.setTenantCode(userSession.getTenantCode());
        dpriceReDomain.setChannelCode(channelCode);
        dpriceReDomain.setChannelName(getChannelName(channelCode, request));
        // 默认使用当前登录用户所属公司信息
        dpriceReDomain.setMemberMcode(userSession.getUserPcode());
        dpriceReDomain.setMemberMname(userSession.getMerberCompname());
        dpriceReDomain.setMemberCode(userSession.getUserPcode());
        dpriceReDomain.setMemberName(userSession.getMerberCompname());
        HtmlJsonReBean htmlJsonReBean = pteDpriceService.saveDprice(dpriceReDomain);
        if (htmlJsonReBean.isSuccess()) {
            queryResult = pteDpriceService.queryDpricePage(map);
            if (null != queryResult && !ListUtil.isEmpty(queryResult.getList())) {
                return queryResult.getList().get(0);
            } else {
                return new PteDpriceReDomain();
            }
        } else {
            return dpriceReDomain;
        }
    }

    /**
     * 更新分润设置
     *
     * @param request
     * @param pteDpriceDomain
     * @return
     */
    @RequestMapping(value = "updateDprice.json", name = "更新分润设置")
    @ResponseBody
    public HtmlJsonReBean updateDprice(HttpServletRequest request, PteDpriceDomain pteDpriceDomain) {
        if (null == pteDpriceDomain) {
            logger.error(CODE + ".updateDprice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Unlike saveDprice, a missing session here returns a null body rather than an error bean.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateDprice", "userSession is null");
            return null;
        }

        pteDpriceDomain.setTenantCode(this.getTenantCode(request));
        // 未填写时使用当前登录用户所属公司信息
        if (StringUtils.isBlank(pteDpriceDomain.getMemberCode())) {
            pteDpriceDomain.setMemberCode(userSession.getUserPcode());
        }
        if (StringUtils.isBlank(pteDpriceDomain.getMemberName())) {
            pteDpriceDomain.setMemberName(userSession.getMerberCompname());
        }
        if (StringUtils.isBlank(pteDpriceDomain.getMemberName())) {
            pteDpriceDomain.setMemberName("翼支付");
        }

        // The Mcode/Mname pair follows the same two-step fallback as memberCode/memberName, but
        // each field is checked on its own, so a caller may supply one pair and not the other.
        if (StringUtils.isBlank(pteDpriceDomain.getMemberMcode())) {
            pteDpriceDomain.setMemberMcode(userSession.getUserPcode());
        }
        if (StringUtils.isBlank(pteDpriceDomain.getMemberMname())) {
            pteDpriceDomain.setMemberMname(userSession.getMerberCompname());
        }
        if (StringUtils.isBlank(pteDpriceDomain.getMemberMname())) {
            pteDpriceDomain.setMemberMname("翼支付");
        }
        return pteDpriceService.updateDprice(pteDpriceDomain);
    }

    /**
     * 更新分拥设置
     *
     * @param request
     * @param pteDpriceDomain
     * @return
     */
    @RequestMapping(value = "updateOrderCommission.json", name = "更新分拥设置")
    @ResponseBody
    public HtmlJsonReBean updateOrderCommission(HttpServletRequest request, PteDpriceDomain pteDpriceDomain) {
        if (null == pteDpriceDomain) {
            logger.error(CODE + ".updateDprice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        // This endpoint needs a session with a non-blank user pcode, because that pcode is the
        // ownership key compared against the stored record below.
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".userSession is null ", JsonUtil.buildNormalBinder().toJson(userSession));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession-null");
        }
        if (null == pteDpriceDomain.getDpriceId()) {
            logger.error(CODE + ".updateDprice", "getDpriceId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        // The stored record is loaded before anything is written. The update is rejected with
        // "异常访问" if the record does not exist or belongs to a different member.
        PteDpriceReDomain dprice = pteDpriceService.getDprice(pteDpriceDomain.getDpriceId());
        if (null == dprice || !StringUtils.equals(dprice.getMemberCode(), userSession.getUserPcode())) {
            logger.error(CODE + ".updateDprice", "getDpriceId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "异常访问");
        }
        pteDpriceDomain.setTenantCode(this.getTenantCode(request));
        // memberCode is always replaced with the session pcode, not only when blank, so this
        // endpoint cannot move a record to another member.
        pteDpriceDomain.setMemberCode(userSession.getUserPcode());
        // 未填写时使用当前登录用户所属公司信息
        if (StringUtils.isBlank(pteDpriceDomain.getMemberName())) {
            pteDpriceDomain.setMemberName(userSession.getMerberCompname());
        }
        if (StringUtils.isBlank(pteDpriceDomain.getMemberName())) {
            pteDpriceDomain.setMemberName("翼支付");
        }

        if (StringUtils.isBlank(pteDpriceDomain.getMemberMcode())) {
            pteDpriceDomain.setMemberMcode(userSession.getUserPcode());
        }
        if (StringUtils.isBlank(pteDpriceDomain.getMemberMname())) {
            pteDpriceDomain.setMemberMname(userSession.getMerberCompname());
        }
        if (StringUtils.isBlank(pteDpriceDomain.getMemberMname())) {
            pteDpriceDomain.setMemberMname("翼支付");
        }
        return pteDpriceService.updateDprice(pteDpriceDomain);
    }

    /**
     * 更新分润设置时间
     *
     * @param request
     * @param dpriceType
     * @return
     */
    @RequestMapping(value = "updateDpriceTime.json", name = "更新分润设置时间")
    @ResponseBody
    public HtmlJsonReBean updateDpriceTime(HttpServletRequest request, String dpriceType, String startTime, String endTime) {
        // All three values are required. The record is then located by dpriceType alone, and only
        // its start and end dates and its tenant code are changed.
        if (StringUtils.isBlank(dpriceType) || StringUtils.isBlank(startTime) || StringUtils.isBlank(endTime)) {
            logger.error(CODE + ".updateDpriceTime", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateDpriceTime", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        PteDpriceReDomain dpriceReDomain = pteDpriceService.getDpriceByDpriceType(dpriceType);
        if (null == dpriceReDomain) {
            logger.error(CODE + ".updateDpriceTime", "dpriceReDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "dpriceReDomain is null");
        }
        // parseTime throws IllegalArgumentException when neither parsing path accepts the text, so
        // a malformed time escapes this handler as an exception, not as an error bean.
        dpriceReDomain.setDpriceSydate(parseTime(startTime));
        dpriceReDomain.setDpriceEydate(parseTime(endTime));
        dpriceReDomain.setTenantCode(this.getTenantCode(request));
        return pteDpriceService.updateDprice(dpriceReDomain);
    }

    /**
     * Parses a time string in two stages. The legacy Date(String) parser is tried first. If it
     * rejects the text, the length picks a pattern: more than 10 characters uses "yyyy-MM-dd
     * HH:mm:ss", otherwise "yyyy-MM-dd". For example, a 19-character date-and-time string takes
     * the full pattern, while a 10-character date takes the short one and gives midnight in the
     * default time zone.
     */
    @SuppressWarnings("deprecation")
    private Date parseTime(String time) {
        try {
            return new Date(time);
        } catch (IllegalArgumentException e) {
            try {
                // A new SimpleDateFormat is built on each call because instances of that class are
                // not safe to share between concurrent requests.
                return new SimpleDateFormat(time.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(time);
            } catch (ParseException pe) {
                // The original IllegalArgumentException is rethrown, not the ParseException, so
                // callers only ever see that one exception type from this method.
                throw e;
            }
        }
    }

    /**
     * 删除分润设置
     *
     * @param dpriceId
     * @return
     */
    @RequestMapping(value = "deleteDprice.json", name = "删除分润设置")
    @ResponseBody
    public HtmlJsonReBean deleteDprice(Integer dpriceId) {
        // Only the presence of the id is checked before deletion by id is delegated.
        if (StringUtils.isBlank(dpriceId)) {
            logger.error(CODE + ".deleteDprice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pteDpriceService.deleteDprice(dpriceId);
    }

    /**
     * 查询分润设置分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryDpricePage.json", name = "查询分润设置分页列表")
    @ResponseBody
    public SupQueryResult<PteDpriceReDomain> queryDpricePage(HttpServletRequest request) {
        // All request parameters become query criteria. The two flags "order" and "fuzzy" are
        // added for the service to interpret, and are skipped only if the parameter map is null.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return pteDpriceService.queryDpricePage(param);
    }

    /**
     * 更新分润设置状态
     *
     * @param dpriceId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateDpriceState.json", name = "更新分润设置状态")
    @ResponseBody
    public HtmlJsonReBean updateDpriceState(String dpriceId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(dpriceId)) {
            logger.error(CODE + ".updateDpriceState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // dpriceId arrives as a String, so a non-numeric value makes Integer.valueOf throw
        // NumberFormatException. dataState and oldDataState are passed through unchecked, and the
        // last argument is always null.
        return pteDpriceService.updateDpriceState(Integer.valueOf(dpriceId), dataState, oldDataState, null);
    }

    /**
     * 更新分润设置状态
     *
     * @param dpriceId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateOrderCommissionState.json", name = "更新分润设置状态(分佣)")
    @ResponseBody
    public HtmlJsonReBean updateOrderCommissionState(HttpServletRequest request, String dpriceId, Integer dataState, Integer oldDataState) {
        // The session is checked before the id, so an unauthenticated call gets "异常访问" even when
        // dpriceId is blank.
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".userSession is null ", JsonUtil.buildNormalBinder().toJson(userSession));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "异常访问");
        }
        if (StringUtils.isBlank(dpriceId)) {
            logger.error(CODE + ".updateDpriceState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The same ownership check as updateOrderCommission: the state changes only when the
        // stored record's memberCode equals the session pcode.
        PteDpriceReDomain dprice = pteDpriceService.getDprice(Integer.valueOf(dpriceId));
        if (null == dprice || !StringUtils.equals(dprice.getMemberCode(), userSession.getUserPcode())) {
            logger.error(CODE + ".updateDpriceState", "dprice member not match");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "异常访问");
        }
        return pteDpriceService.updateDpriceState(Integer.valueOf(dpriceId), dataState, oldDataState, null);
    }

    /**
     * 更新分润设置状态
     *
     * @param dpriceType
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateDpriceStateByDpriceType.json", name = "更新分润设置状态")
    @ResponseBody
    public HtmlJsonReBean updateDpriceStateByDpriceType(String dpriceType, Integer dataState, Integer oldDataState) {
        // Changes state by dpriceType rather than by id. Only the type is validated here, and the
        // final argument passed to the service is null.
        if (StringUtils.isBlank(dpriceType)) {
            logger.error(CODE + ".updateDpriceState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pteDpriceService.updateDpriceStateByDpriceType(dpriceType, dataState, oldDataState, null);
    }
}
