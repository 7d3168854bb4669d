/*
 * Spring MVC controller that registers members by phone or email, binds openids to accounts, logs
 * users in right after registration, resets passwords and sends or checks verification codes. Most
 * registration handlers check their parameters, build a UmUserRegBean and pass it to saveUmuser,
 * saveUmuserForSc or saveUmuserStr. Those set the tenant code, verify the code through
 * checkRegCode and then hand off to userBaseService. The distributed cache is shared between
 * calls: sendPhone keeps a 60-second send lock under SEND_PHONE_KEY, and updateUmuserPw keeps a
 * 15-minute wrong-code counter under SEND_PHONE_KEY_ERROR. Password reset depends on call order:
 * sendPhone with sendKey "password" must run first, because it creates the code under the phone
 * plus "password", and updateUmuserPw checks the code under that same key.
 */
package cn.com.qj.bff.controller.mlogin;

import cn.com.qj.bff.common.enumc.MemQua;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cd.CdCardplistReDomain;
import cn.com.qj.bff.domain.sc.ScShopdeauDomain;
import cn.com.qj.bff.domain.sh.ShShsettlUserReDomain;
import cn.com.qj.bff.domain.tm.TmProappEnvReDomain;
import cn.com.qj.bff.domain.um.CmsTginfoDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserRegBean;
import cn.com.qj.bff.domain.um.UmUserinfoQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyReDomain;
import cn.com.qj.bff.domain.um.UmUserlogininfoDomainBean;
import cn.com.qj.bff.service.cd.CdCardplistService;
import cn.com.qj.bff.service.os.OsOAuthLoginService;
import cn.com.qj.bff.service.rd.RdRandomListService;
import cn.com.qj.bff.service.sc.ScShopdeService;
import cn.com.qj.bff.service.sh.ShShsettlUserService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserBaseService;
import cn.com.qj.bff.service.um.UserLogininfoService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import cn.com.qj.bff.util.CheckLoginUtils;
import cn.com.qj.bff.util.Constant;
import cn.com.qj.bff.util.PasswordUtils;

import com.yqbsoft.laser.service.esb.core.cache.dis.DisUtil;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BrowTypeUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import com.yqbsoft.laser.service.tool.util.VerifyImgUtils;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.digest.DigestUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 业务--用户信息
 */
@Controller
@RequestMapping(value = "/web/ml/muser", name = "注册")
public class MUserCon extends SpringmvcController {

    /**
     * Prefix for every log tag and for the error codes built into HtmlJsonReBean results, for
     * example "ml.muser.con.saveUmuserPhoneByWX.user".
     */
    private static String CODE = "ml.muser.con";
    /**
     * 1分钟之内只能获取一次验证码
     */
    private static final String SEND_PHONE_KEY = "sendPhoneBus:";
    /**
     * 验证码错误次数
     */
    private static final String SEND_PHONE_KEY_ERROR = "sendPhoneBusError:";

    @Autowired
    private UserService userService;

    @Autowired
    private RdRandomListService rdRandomListService;

    @Autowired
    private OsOAuthLoginService osOAuthLoginService;

    @Autowired
    private UserLogininfoService userLogininfoService;

    @Autowired
    private CdCardplistService cdCardplistService;

    @Autowired
    private ShShsettlUserService shShsettlUserService;

    @Autowired
    private UserBaseService userBaseService;

    @Autowired
    private ScShopdeService scShopdeService;

    @Autowired
    private UmUserinfoQuaService umUserinfoQuaService;

    /**
     * The password must be 8 to 18 characters taken from letters, digits, underscore or non-word
     * characters. Each lookahead rejects a string that lacks one class: no special character, no
     * uppercase, no digit, or no lowercase. "Abcdef1!" passes, while "abcdef1!" fails because it
     * has no uppercase letter.
     */
    public static final String PW_PATTERN = "^(?![A-Za-z0-9]+$)(?![a-z0-9(\\W|_)]+$)(?![A-Za-z(\\W|_)]+$)(?![A-Z0-9(\\W|_)]+$)[a-zA-Z0-9(\\W|_)]{8,18}$";

    @Override
    protected String getContext() {
        return "muser";
    }

    /**
     * Registers a member from a full domain bean by sending it to userService.sendOpenUserinfo. No
     * verification code is checked on this path.
     */
    @RequestMapping(value = "saveUmuserAll.json", name = "会员注册信息（全信息）")
    @ResponseBody
    public HtmlJsonReBean saveUmuserAll(HttpServletRequest request, UmUserDomainBean umUserDomainBean) {
        if (null == umUserDomainBean) {
            logger.error(CODE + ".saveUmuserAll", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant is always taken from the request, so any tenantCode the client put in the
        // bean is overwritten.
        umUserDomainBean.setTenantCode(getTenantCode(request));

        HtmlJsonReBean htmlJsonReBean = userService.sendOpenUserinfo(umUserDomainBean);

        return htmlJsonReBean;
    }

    /**
     * Operator-side quick registration: the login name, the phone or email, the password and the
     * code are all required, and the account gets the quality "tenant".
     */
    @RequestMapping(value = "saveUserPhoneForPla.json", name = "会员简易注册信息--运营端")
    @ResponseBody
    public HtmlJsonReBean saveUserPhoneForPla(HttpServletRequest request, String userName, String userPhone, String userPwsswd, String userRelname, String code, String userinfoInvite, String shsettlCode) {
        if (StringUtils.isBlank(userPhone) || StringUtils.isBlank(code) || StringUtils.isBlank(userName) || StringUtils.isBlank(userPwsswd)) {
            logger.error(CODE + ".saveUserPhoneForPla", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UmUserRegBean umUserRegBean = new UmUserRegBean();
        umUserRegBean.setUserName(userName);
        // An "@" after the first character marks the value as an email address. "a@b" gives index
        // 1, so it is stored as email; "@ab" gives index 0, so it is stored as phone. The same
        // test is used throughout this class.
        if (userPhone.indexOf("@") > 0) {
            umUserRegBean.setUserEmial(userPhone);
        } else {
            umUserRegBean.setUserPhone(userPhone);
        }
        umUserRegBean.setUserPwsswd(userPwsswd);
        umUserRegBean.setUserRelname(userRelname);
        umUserRegBean.setUserinfoQuality("tenant");
        umUserRegBean.setUserinfoInvite(userinfoInvite);
        // The shsettlCode request parameter is stored as the registration's userinfoDiscode.
        umUserRegBean.setUserinfoDiscode(shsettlCode);
        // saveUmuser checks the code under business type "0" before anything is saved.
        return saveUmuser(request, code, umUserRegBean);
    }

    /**
     * Same checks as saveUserPhoneForPla, but userName is stored as the nickname, not the login
     * name, and the save goes through userBaseService.saveUmuserForSc.
     */
    @RequestMapping(value = "saveUserPhoneForPlaSc.json", name = "会员简易注册信息--运营端星云")
    @ResponseBody
    public HtmlJsonReBean saveUserPhoneForPlaSc(HttpServletRequest request, String userName, String userPhone, String userPwsswd, String userRelname, String code, String userinfoInvite, String shsettlCode) {
        if (StringUtils.isBlank(userPhone) || StringUtils.isBlank(code) || StringUtils.isBlank(userName) || StringUtils.isBlank(userPwsswd)) {
            logger.error(CODE + ".saveUserPhoneForPlaSc", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UmUserRegBean umUserRegBean = new UmUserRegBean();
        umUserRegBean.setUserNickname(userName);
        if (userPhone.indexOf("@") > 0) {
            umUserRegBean.setUserEmial(userPhone);
        } else {
            umUserRegBean.setUserPhone(userPhone);
        }
        umUserRegBean.setUserPwsswd(userPwsswd);
        umUserRegBean.setUserRelname(userRelname);
        umUserRegBean.setUserinfoQuality("tenant");
        umUserRegBean.setUserinfoInvite(userinfoInvite);
        umUserRegBean.setUserinfoDiscode(shsettlCode);
        // A "mock" code or a blank code skips verification inside saveUmuserForSc.
        return saveUmuserForSc(request, code, umUserRegBean);
    }

    /**
     * Checks whether a phone is already registered in the request's tenant. It returns an "error"
     * result when it is and an empty success bean when it is free.
     */
    @RequestMapping(value = "getPhoneForPlaRegSc.json", name = "会员简易注册手机号码查重--运营端星云")
    @ResponseBody
    public HtmlJsonReBean getPhoneForPlaRegSc(HttpServletRequest request, String userPhone, String userinfoInvite, String shsettlCode) {
        if (StringUtils.isBlank(userPhone)) {
            logger.error(CODE + ".getPhoneForPlaRegSc", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        // The match is on the exact phone within this tenant; an email-shaped value is not routed
        // to an email lookup here.
        UmUserReDomainBean user = userService.getUserByUserPhone(userPhone, tenantCode);
        if (null != user) {
            return new HtmlJsonReBean("error", "该手机号码已经被注册,请更换其他手机号码");
        }
        return new HtmlJsonReBean();
    }

    /**
     * Quick registration with a phone or email: it also stores the nickname, user type and openid.
     * No quality is set, so whatever default the service applies is used.
     */
    @RequestMapping(value = "saveUmuserPhone.json", name = "会员简易注册信息（手机）")
    @ResponseBody
    public HtmlJsonReBean saveUmuserPhone(HttpServletRequest request, String userName, String userPhone, String userPwsswd, String userNickname, String code, Integer userinfoType, String userOpenid, String userinfoInvite, String shsettlCode) {
        if (StringUtils.isBlank(userPhone) || StringUtils.isBlank(code) || StringUtils.isBlank(userName) || StringUtils.isBlank(userPwsswd)) {
            logger.error(CODE + ".saveUmuserPhone", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UmUserRegBean umUserRegBean = new UmUserRegBean();
        umUserRegBean.setUserName(userName);
        if (userPhone.indexOf("@") > 0) {
            umUserRegBean.setUserEmial(userPhone);
        } else {
            umUserRegBean.setUserPhone(userPhone);
        }
        umUserRegBean.setUserPwsswd(userPwsswd);
        umUserRegBean.setUserNickname(userNickname);
        umUserRegBean.setUserinfoType(userinfoType);
        umUserRegBean.setUserOpenid(userOpenid);
        umUserRegBean.setUserinfoInvite(userinfoInvite);
        umUserRegBean.setUserinfoDiscode(shsettlCode);
        return saveUmuser(request, code, umUserRegBean);
    }

    /**
     * Same as saveUmuser except that the caller chooses the business type used to look up the
     * verification code.
     */
    private HtmlJsonReBean saveUmuserStr(HttpServletRequest request, String code, UmUserRegBean umUserRegBean, String businessType) {
        if (null != umUserRegBean && null != request) {
            String tenantCode = getTenantCode(request);
            String proappCode = getProappCode(request);
            umUserRegBean.setTenantCode(tenantCode);
            //验证手机号码
            if (StringUtils.isNotBlank(code) && !("mock").equals(code)) {
                // Reached only when code is non-blank and not "mock"; a null or blank code skips
                // this check entirely. A non-null result is an error bean and is returned as-is.
                HtmlJsonReBean checkRe = checkRegCode(businessType, code, umUserRegBean, proappCode, tenantCode);
                if (null != checkRe) {
                    return checkRe;
                }
            }
            // The save result comes straight from userBaseService; on success its dataObj carries
            // the new user's code, which the login flows read.
            return userBaseService.saveUmuser(umUserRegBean);
        } else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
    }

    /**
     * Common save path for most handlers. It stamps the tenant, verifies the code under business
     * type "0" when one is given, then saves. The openid flows pass a null code here because they
     * have already verified it themselves.
     */
    private HtmlJsonReBean saveUmuser(HttpServletRequest request, String code, UmUserRegBean umUserRegBean) {
        if (null != umUserRegBean && null != request) {
            String tenantCode = getTenantCode(request);
            String proappCode = getProappCode(request);
            umUserRegBean.setTenantCode(tenantCode);
            //验证手机号码
            if (StringUtils.isNotBlank(code) && !("mock").equals(code)) {
                HtmlJsonReBean checkRe = checkRegCode("0", code, umUserRegBean, proappCode, tenantCode);
                if (null != checkRe) {
                    return checkRe;
                }
            }
            return userBaseService.saveUmuser(umUserRegBean);
        } else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
    }

    /**
     * Returns null when the code is accepted or when the bean has neither phone nor email, and
     * returns an error bean otherwise. Phone takes precedence: email is only checked when the
     * phone is blank.
     */
    private HtmlJsonReBean checkRegCode(String businessType, String code, UmUserRegBean umUserRegBean, String proappCode, String tenantCode) {
        if (StringUtils.isNotBlank(umUserRegBean.getUserPhone())) {
            // The final false argument is passed to userBaseService; the openid login flows pass
            // true, and those flows read a "send" flag from the result.
            Map<String, Object> result_code = userBaseService.checkExecuteRandomValidity(businessType, umUserRegBean.getUserPhone(), code, proappCode, tenantCode, false);
            if (!(Boolean) result_code.get("flag")) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, result_code.get("message").toString());
            }
        } else if (StringUtils.isNotBlank(umUserRegBean.getUserEmial())) {
            // Email codes use random type "4", the same type sendEmail creates and
            // checkUserEmail.json verifies. A null result counts as a failure.
            Map<String, Object> result_code = rdRandomListService.executeRandomValidity("4", umUserRegBean.getUserEmial(), code, proappCode, tenantCode);
            if (null == result_code || !(Boolean) result_code.get("flag")) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码输入错误");
            }
        }
        // A null result means the save may go ahead.
        return null;
    }

    /**
     * Variant of saveUmuser that saves through userBaseService.saveUmuserForSc; used only by
     * saveUserPhoneForPlaSc.
     */
    private HtmlJsonReBean saveUmuserForSc(HttpServletRequest request, String code, UmUserRegBean umUserRegBean) {
        if (null != umUserRegBean && null != request) {
            String tenantCode = getTenantCode(request);
            String proappCode = getProappCode(request);
            umUserRegBean.setTenantCode(tenantCode);
            //验证手机号码
            if (StringUtils.isNotBlank(code) && !("mock").equals(code)) {
                HtmlJsonReBean checkRe = checkRegCode("0", code, umUserRegBean, proappCode, tenantCode);
                if (null != checkRe) {
                    return checkRe;
                }
            }
            return userBaseService.saveUmuserForSc(umUserRegBean);
        } else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
    }

    /**
     * Verifies a phone code and then either updates the existing account with the openid, unionid
     * and name, or creates a new account. In both cases it logs the user in and returns the
     * session user info.
     */
    @RequestMapping(value = "saveUmuserPhoneByWX.json", name = "会员简易注册信息并登录（微信）")
    @ResponseBody
    public HtmlJsonReBean saveUmuserPhoneByWX(HttpServletRequest request, HttpServletResponse response, String userName, String userPhone,
                                              String code, Integer userinfoType, String userOpenid, String userUnionid, String userinfoInvite, String shsettlCode) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.TEXT_PLAIN);
        // The phone, code and openid are all required, so the later null checks on userPhone
        // cannot be reached.
        if (StringUtils.isBlank(userPhone) || StringUtils.isBlank(code) || StringUtils.isBlank(userOpenid)) {
            logger.error(CODE + ".saveUmuserPhoneByWX", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
        // userPhone is non-blank by this point, so a blank name becomes the phone, and a given
        // name gets the phone appended: "Tom" with "12345" becomes "Tom(12345)".
        if (StringUtils.isBlank(userName)) {
            userName = StringUtils.isBlank(userPhone) ? userOpenid : userPhone;
        } else {
            userName = userName + "(" + (StringUtils.isBlank(userPhone) ? userOpenid : userPhone) + ")";
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = new HashMap<String, Object>();
        if (userPhone.indexOf("@") > 0) {
            map.put("userEmial", userPhone);
        } else {
            map.put("userPhone", userPhone);
        }
        map.put("tenantCode", tenantCode);
        // The lookup runs before the code check so that the branch below knows whether the account
        // already exists.
        List<UmUserReDomainBean> umUserList = userService.queryUserPage(map).getList();
        String proappCode = getProappCode(request);
        String browType = getOauthEnvCode(request);
//验证手机号码
        Map<String, Object> result_code = userBaseService.checkExecuteRandomValidity("0", userPhone, code, proappCode, tenantCode, true);
        // On a failed code, a login-failure record is written only when the service also returns
        // send=true. Both flags are cast straight from the result map.
        if (!(Boolean) result_code.get("flag")) {
            if ((Boolean) result_code.get("send")) {
                sendLoginLog(request, userPhone, tenantCode, proappCode);
            }
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, result_code.get("message").toString());
        }

        // Existing account: only the first match is updated, keyed by its userId and userPcode.
        if (ListUtil.isNotEmpty(umUserList)) {
            UmUserReDomainBean umUserReDomainBean = umUserList.get(0);
            UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
            umUserDomainBean.setUserId(umUserReDomainBean.getUserId());
            umUserDomainBean.setUserOpenid(userOpenid);
            umUserDomainBean.setUserUnionid(userUnionid);
            umUserDomainBean.setUserName(userName);
            if (StringUtils.isNotBlank(userPhone)) {
                if (userPhone.indexOf("@") > 0) {
                    umUserDomainBean.setUserEmial(userPhone);
                } else {
                    umUserDomainBean.setUserPhone(userPhone);
                }
            }
            umUserDomainBean.setUserPcode(umUserReDomainBean.getUserPcode());
            umUserDomainBean.setTenantCode(tenantCode);
            // A null result and a non-success result give different error codes, so a caller can
            // tell a missing response from a rejected update.
            HtmlJsonReBean user = userService.updateUser(umUserDomainBean);
            if (null == user) {
                return new HtmlJsonReBean(CODE + ".saveUmuserPhoneByWX.user", "");
            }
            if (!user.isSuccess()) {
                return new HtmlJsonReBean(CODE + ".saveUmuserPhoneByWX.userex", user.getMsg());
            }
            // Stores the openid and unionid through a separate call after the main user update has
            // succeeded.
            userService.saveUserUnionidAndOpenid(umUserDomainBean);

            /**
             * 登录
             */
            String tginfoCode = getTginfoCode(request);//分销code
            // The password is passed as an empty string, so the session is built from the phone
            // that has just been verified.
            UserSession userSession = osOAuthLoginService.validateLoginMap(userPhone, "", browType, proappCode, tginfoCode, tenantCode, null);
            if (null != userSession && userSession.isFlag()) {
                setUserSession(request, response, userSession);
                return new HtmlJsonReBean(getUserInfo(request));
            } else {
                sendLoginLog(request, userPhone, tenantCode, proappCode);
                return new HtmlJsonReBean(CODE + ".saveUmuserPhoneByWX.no2", userSession.getMsg());
            }


        } else {
            // New account with an invitation code: the invite and the distributor code are stored
            // along with it.
            if (!StringUtils.isBlank(userinfoInvite)) {
                UmUserRegBean umUserRegBean = new UmUserRegBean();
                umUserRegBean.setUserinfoInvite(userinfoInvite);
                umUserRegBean.setUserinfoDiscode(shsettlCode);
                umUserRegBean.setUserName(userName);
                if (userPhone.indexOf("@") > 0) {
                    umUserRegBean.setUserEmial(userPhone);
                } else {
                    umUserRegBean.setUserPhone(userPhone);
                }
                umUserRegBean.setUserinfoType(userinfoType);
                umUserRegBean.setUserOpenid(userOpenid);
                umUserRegBean.setUserUnionid(userUnionid);
                // A null code makes saveUmuser skip a second verification, because the code was
                // already checked above.
                HtmlJsonReBean user = saveUmuser(request, null, umUserRegBean);
                if (null == user || !user.isSuccess() || null == user.getDataObj()) {
                    return new HtmlJsonReBean(CODE + ".saveUmuserPhoneByWX.saveUmuser", "新增用户失败");
                }
                UmUserReDomainBean umUserReDomainBean = new UmUserReDomainBean();
                // dataObj from a successful save is taken as the new user's code and used to
                // attach the unionid and openid.
                umUserReDomainBean.setUserinfoCode((String) user.getDataObj());
                umUserReDomainBean.setUserUnionid(userUnionid);
                umUserReDomainBean.setUserOpenid(userOpenid);
                umUserReDomainBean.setTenantCode(tenantCode);
                userService.saveUserUnionidAndOpenid(umUserReDomainBean);
            } else {
                UmUserRegBean umUserRegBean = new UmUserRegBean();
                umUserRegBean.setUserName(userName);
                if (userPhone.indexOf("@") > 0) {
                    umUserRegBean.setUserEmial(userPhone);
                } else {
                    umUserRegBean.setUserPhone(userPhone);
                }
                umUserRegBean.setUserinfoType(userinfoType);
                umUserRegBean.setUserOpenid(userOpenid);
                umUserRegBean.setUserUnionid(userUnionid);
                // Same as the invitation branch but without invite data. It also rejects a save
                // whose returned code is blank.
                HtmlJsonReBean user = saveUmuser(request, null, umUserRegBean);
                if (null == user || !user.isSuccess() || null == user.getDataObj()) {
                    return new HtmlJsonReBean(CODE + ".saveUmuserPhoneByWX.user3", "新增用户失败");
                }

                String userCode = user.getDataObj().toString();
                if (StringUtils.isBlank(userCode)) {
                    return new HtmlJsonReBean(CODE + ".saveUmuserPhoneByWX.userCode", "新增用户失败");
                }
                UmUserReDomainBean umUserReDomainBean = new UmUserReDomainBean();
                umUserReDomainBean.setUserinfoCode(userCode);
                umUserReDomainBean.setUserUnionid(userUnionid);
                umUserReDomainBean.setUserOpenid(userOpenid);
                umUserReDomainBean.setTenantCode(tenantCode);
                userService.saveUserUnionidAndOpenid(umUserReDomainBean);
            }
            // New accounts log in through validateLogin, while existing accounts above use
            // validateLoginMap with a distribution code.
            UserSession userSession = osOAuthLoginService.validateLogin(userPhone, browType, proappCode, tenantCode);

            if (null != userSession && userSession.isFlag()) {
                setUserSession(request, response, userSession);
                return new HtmlJsonReBean(getUserInfo(request));
            } else {
                sendLoginLog(request, userPhone, tenantCode, proappCode);
                return new HtmlJsonReBean(CODE + ".saveUmuserPhoneByWX.userSession1", userSession.getMsg());
            }
        }

    }


    /**
     * Binds an openid to the account that owns a verified phone and logs that account in. If no
     * account has the phone, it returns an empty success bean and does no login.
     */
    @RequestMapping(value = "bindingUserOpenidByPhone.json", name = "绑定UserOpenid并登录(手机号)")
    @ResponseBody
    public HtmlJsonReBean bindingUserOpenidByPhone(HttpServletRequest request, HttpServletResponse response, String userPhone, String code, String userOpenid) {

        if (StringUtils.isBlank(userPhone) || StringUtils.isBlank(code) || StringUtils.isBlank(userOpenid)) {
            logger.error(CODE + ".bindingUserOpenidByPhone", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }


        String tenantCode = getTenantCode(request);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userPhone", userPhone);
        map.put("tenantCode", tenantCode);
        // Only the phone field is matched here; there is no email branch as in the other openid
        // flows.
        List<UmUserReDomainBean> umUserList = userService.queryUserPage(map).getList();
        String proappCode = getProappCode(request);
        String browType = getOauthEnvCode(request);
//验证手机号码
        Map<String, Object> result_code = userBaseService.checkExecuteRandomValidity("0", userPhone, code, proappCode, tenantCode, true);
        if (!(Boolean) result_code.get("flag")) {
            if ((Boolean) result_code.get("send")) {
                sendLoginLog(request, userPhone, tenantCode, proappCode);
            }
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, result_code.get("message").toString());
        }

        if (ListUtil.isNotEmpty(umUserList)) {
            UmUserReDomainBean umUserReDomainBean = umUserList.get(0);
            // When the stored openid already equals the given one, no update is made and the flow
            // goes straight to login.
            if (userOpenid.equals(umUserReDomainBean.getUserOpenid())) {
                //do nothing
            } else {
                UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
                umUserDomainBean.setUserId(umUserReDomainBean.getUserId());
                umUserDomainBean.setUserOpenid(userOpenid);
                umUserDomainBean.setUserPhone(userPhone);
                umUserDomainBean.setUserPcode(umUserReDomainBean.getUserPcode());
                umUserDomainBean.setTenantCode(tenantCode);
                HtmlJsonReBean user = userService.updateUser(umUserDomainBean);
                if (null == user) {
                    return new HtmlJsonReBean(CODE + ".bindingUserOpenidByPhone.user", "");
                }
                if (!user.isSuccess()) {
                    return new HtmlJsonReBean(CODE + ".bindingUserOpenidByPhone.userex", user.getMsg());
                }
            }
        } else {
            // No account is created on this path.
            return new HtmlJsonReBean();
        }
        /**
         * 登录
         */
        String tginfoCode = getTginfoCode(request);//分销code
        // Reached only when an account exists; the password is empty because the phone code stands
        // in for it.
        UserSession userSession = osOAuthLoginService.validateLoginMap(userPhone, "", browType, proappCode, tginfoCode, tenantCode, null);
        if (null != userSession && userSession.isFlag()) {
            setUserSession(request, response, userSession);
            return new HtmlJsonReBean(getUserInfo(request));
        } else {
            sendLoginLog(request, userPhone, tenantCode, proappCode);
            return new HtmlJsonReBean(CODE + ".bindingUserOpenidByPhone.no2", userSession.getMsg());
        }

    }


    /**
     * Registers a new account from a verified phone and an invitation code, filling in the
     * distributor code from the invite when none is given, then logs the account in.
     */
    @RequestMapping(value = "saveUmUserPhoneByInvitation.json", name = "根据邀请码注册会员")
    @ResponseBody
    public HtmlJsonReBean saveUmUserPhoneByInvitation(HttpServletRequest request, HttpServletResponse response, String userPhone, String code, String userinfoInvite, String shsettlCode, String userOpenid) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.TEXT_PLAIN);
        if (StringUtils.isBlank(userPhone) || StringUtils.isBlank(code) || StringUtils.isBlank(userinfoInvite)) {
            logger.error(CODE + ".saveUmuserPhoneByWX", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }

        String tenantCode = getTenantCode(request);
        Map<String, Object> map = new HashMap<String, Object>();
        if (userPhone.indexOf("@") > 0) {
            map.put("userEmial", userPhone);
        } else {
            map.put("userPhone", userPhone);
        }
        map.put("tenantCode", tenantCode);
        List<UmUserReDomainBean> umUserList = userService.queryUserPage(map).getList();
        String proappCode = getProappCode(request);
        String browType = getOauthEnvCode(request);

        // Any existing account with this phone or email stops registration before the code is
        // checked.
        if (null != umUserList && umUserList.size() > 0) {
            return new HtmlJsonReBean(CODE + ".loginIn.no", "手机号已存在");
        }
//验证手机号码
        Map<String, Object> result_code = userBaseService.checkExecuteRandomValidity("0", userPhone, code, proappCode, tenantCode, true);
        // On failure, the "send" flag decides whether a login-failure record is written, as in the
        // other openid flows.
        if (!(Boolean) result_code.get("flag")) {
            if ((Boolean) result_code.get("send")) {
                sendLoginLog(request, userPhone, tenantCode, proappCode);
            }
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, result_code.get("message").toString());
        }
        // Without a distributor code, the first settlement user whose invite code matches supplies
        // it. No match rejects the invitation.
        if (StringUtils.isBlank(shsettlCode)) {
            Map<String, Object> uinfoMap = new HashMap<>();
            uinfoMap.put("shsettlUserInvite", userinfoInvite);
            uinfoMap.put("tenantCode", tenantCode);
            SupQueryResult<ShShsettlUserReDomain> shsettlUserList = shShsettlUserService.queryShsettlUserPage(uinfoMap);
            if (null == shsettlUserList || shsettlUserList.getList().size() <= 0) {
                return new HtmlJsonReBean(CODE + ".loginIn.no", "邀请码错误");
            }
            shsettlCode = shsettlUserList.getList().get(0).getShsettlCode();
        }

        UmUserRegBean umUserRegBean = new UmUserRegBean();
        umUserRegBean.setUserinfoInvite(userinfoInvite);
        umUserRegBean.setUserinfoDiscode(shsettlCode);
        // A blank openid is stored as null and not as an empty string.
        umUserRegBean.setUserOpenid(StringUtils.isNotBlank(userOpenid) ? userOpenid : null);
        if (userPhone.indexOf("@") > 0) {
            umUserRegBean.setUserEmial(userPhone);
        } else {
            umUserRegBean.setUserPhone(userPhone);
        }
        // No user name is set, and the null code skips re-verification inside saveUmuser.
        HtmlJsonReBean user = saveUmuser(request, null, umUserRegBean);
        if (null == user) {
            return new HtmlJsonReBean(CODE + ".loginIn.no", "新增用户失败");
        }
        // A missing or blank user code counts as a failed save even if the result bean itself is
        // non-null.
        String userCode = null == user.getDataObj() ? null : user.getDataObj().toString();
        if (StringUtils.isBlank(userCode)) {
            return new HtmlJsonReBean(CODE + ".loginIn.no", "新增用户失败");
        }
        // Logs the new account in by phone and copies the session into the response.
        UserSession userSession = osOAuthLoginService.validateLogin(userPhone, browType, proappCode, tenantCode);

        if (null != userSession && userSession.isFlag()) {
            setUserSession(request, response, userSession);
            return new HtmlJsonReBean(getUserInfo(request));
        } else {
            sendLoginLog(request, userPhone, tenantCode, proappCode);
            return new HtmlJsonReBean(CODE + ".loginIn.no", userSession.getMsg());
        }


    }

    /**
     * Card-based registration: userName is the card number and userPwsswd is the card secret. A
     * card that matches and is not in data state 7 either binds a phone to an existing account or
     * registers a new one.
     */
    @RequestMapping(value = "saveUmuserPhoneByCards.json", name = "会员简易注册信息（手机卡券）")
    @ResponseBody
    public HtmlJsonReBean saveUmuserPhoneByCards(HttpServletRequest request, String userName, String userPhone, String userPwsswd, String code, Integer userinfoType, String userOpenid, String userinfoInvite, String shsettlCode) {
        if (StringUtils.isBlank(userName) || StringUtils.isBlank(userPwsswd)) {
            logger.error(CODE + ".saveUmuserPhone", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        String proappCode = getProappCode(request);
        Map<String, Object> map = new HashMap<>();
        map.put("fuzzy", false);
        map.put("cardpNumber", userName);
        map.put("cardpPass", userPwsswd);
        map.put("tenantCode", tenantCode);
        // fuzzy=false asks for an exact match on the card number and secret within the tenant.
        SupQueryResult<CdCardplistReDomain> cdCardplistList = cdCardplistService.queryCardplistPage(map);
        if (null == cdCardplistList || cdCardplistList.getList().size() <= 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "卡号或卡密错误");
        }
        CdCardplistReDomain cdCardplistReDomain = cdCardplistList.getList().get(0);
        // Data state 7 rejects the card. dataState is compared with equals against a boxed 7, so
        // an Integer 7 matches.
        if (cdCardplistReDomain.getDataState().equals(7)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "卡劵失效");
        }
        //绑定手机--无老用户时判断是否是未绑定手机用户
        if (StringUtils.isNotBlank(userName) && StringUtils.isNotBlank(userPhone) && StringUtils.isNotBlank(code)) {
            //验证手机号码
            Map<String, Object> result_code = userBaseService.checkExecuteRandomValidity("0", userPhone, code, proappCode, tenantCode, false);
            if (!(Boolean) result_code.get("flag")) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, result_code.get("message").toString());
            }
            // Runs only when a phone and a code were both given and the code passed. The card
            // number is then looked up as a login name.
            Map<String, Object> umap = new HashMap<>();
            umap.put("userName", userName);
            umap.put("tenantCode", tenantCode);
            List<UmUserReDomainBean> uList = userService.queryUserPage(umap).getList();

            UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
            // An existing account with no phone gets this phone and openid bound to it. An account
            // that already has a phone is refused.
            if (null != uList && uList.size() > 0) {
                UmUserReDomainBean umUserReDomainBean = uList.get(0);
                if (StringUtils.isBlank(umUserReDomainBean.getUserPhone())) {
                    umUserDomainBean.setUserId(umUserReDomainBean.getUserId());
                    if (userPhone.indexOf("@") > 0) {
                        umUserDomainBean.setUserEmial(userPhone);
                    } else {
                        umUserDomainBean.setUserPhone(userPhone);
                    }
                    umUserDomainBean.setUserPcode(umUserReDomainBean.getUserPcode());
                    umUserDomainBean.setUserinfoCode(umUserReDomainBean.getUserinfoCode());
                    umUserDomainBean.setTenantCode(tenantCode);
                    umUserDomainBean.setUserOpenid(userOpenid);

                    // The update result is returned directly; no new account is created on this
                    // path.
                    return userService.updateUser(umUserDomainBean);
                } else {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该账号已绑定手机号");
                }
            }

            // No account has this name, so a new one is registered. saveUmuser checks the same
            // code again under business type "0".
            UmUserRegBean umUserRegBean = new UmUserRegBean();
            umUserRegBean.setUserName(userName);
            if (userPhone.indexOf("@") > 0) {
                umUserRegBean.setUserEmial(userPhone);
            } else {
                umUserRegBean.setUserPhone(userPhone);
            }
            umUserRegBean.setUserPwsswd(userPwsswd);
            umUserRegBean.setUserinfoType(userinfoType);
            umUserRegBean.setUserOpenid(userOpenid);
            umUserRegBean.setUserinfoInvite(userinfoInvite);
            umUserRegBean.setUserinfoDiscode(shsettlCode);
            return saveUmuser(request, code, umUserRegBean);
        }
        // Without a phone or code, the account is registered from the card data alone. saveUmuser
        // skips verification when the code is blank.
        UmUserRegBean umUserRegBean = new UmUserRegBean();
        umUserRegBean.setUserName(userName);
        // The phone may be blank here, so the email test is guarded; a blank or missing value goes
        // to the phone field.
        if (StringUtils.isNotBlank(userPhone) && userPhone.indexOf("@") > 0) {
            umUserRegBean.setUserEmial(userPhone);
        } else {
            umUserRegBean.setUserPhone(userPhone);
        }
        umUserRegBean.setUserPwsswd(userPwsswd);
        umUserRegBean.setUserinfoType(userinfoType);
        umUserRegBean.setUserOpenid(userOpenid);
        umUserRegBean.setUserinfoInvite(userinfoInvite);
        umUserRegBean.setUserinfoDiscode(shsettlCode);
        return saveUmuser(request, code, umUserRegBean);
    }


    /**
     * Phone-code login that registers on first use: an existing phone or email logs straight in,
     * and an unknown one is registered and then logged in.
     */
    @RequestMapping(value = "saveUmuserPhoneVCode.json", name = "会员验证码注册并登陆（手机）")
    @ResponseBody
    public HtmlJsonReBean saveUmuserPhoneVCode(HttpServletRequest request, HttpServletResponse response, String userName, String userPhone, String code, String userNickname, Integer userinfoType, String userOpenid, String userinfoInvite, String shsettlCode) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.TEXT_PLAIN);
        if (StringUtils.isBlank(userPhone) || StringUtils.isBlank(code)) {
            logger.error(CODE + ".saveUmuserPhoneVCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }

        String tenantCode = getTenantCode(request);
        Map<String, Object> map = new HashMap<String, Object>();
        if (userPhone.indexOf("@") > 0) {
            map.put("userEmial", userPhone);
        } else {
            map.put("userPhone", userPhone);
        }
        map.put("tenantCode", tenantCode);
        List<UmUserReDomainBean> umUserList = userService.queryUserPage(map).getList();
        String proappCode = getProappCode(request);
        // Unlike the openid flows, the browser type comes from the User-Agent header and not from
        // the OAuth environment code.
        String browType = BrowTypeUtil.getBrowType(request.getHeader("User-Agent"));

        //验证手机号码
        Map<String, Object> result_code = userBaseService.checkExecuteRandomValidity("0", userPhone, code, proappCode, tenantCode, false);
        // The code is verified once here; a failure returns the service message and writes no
        // login-failure record.
        if (!(Boolean) result_code.get("flag")) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, result_code.get("message").toString());
        }
        // Existing account: it is logged in with an empty password, because the verified code
        // stands in for it.
        if (null != umUserList && umUserList.size() > 0) {
            /**
             * 登录
             */
            String tginfoCode = getTginfoCode(request);//分销code
            UserSession userSession = osOAuthLoginService.validateLoginMap(userPhone, "", browType, proappCode, tginfoCode, tenantCode, null);
            if (null != userSession && userSession.isFlag()) {
                setUserSession(request, response, userSession);
                return new HtmlJsonReBean(getUserInfo(request));
            } else {
                sendLoginLog(request, userPhone, tenantCode, proappCode);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, userSession.getMsg());
            }

        } else {
            UmUserRegBean umUserRegBean = new UmUserRegBean();
            umUserRegBean.setUserName(userName);
            if (userPhone.indexOf("@") > 0) {
                umUserRegBean.setUserEmial(userPhone);
            } else {
                umUserRegBean.setUserPhone(userPhone);
            }
            umUserRegBean.setUserNickname(userNickname);
            umUserRegBean.setUserinfoType(userinfoType);
            umUserRegBean.setUserOpenid(userOpenid);
            umUserRegBean.setUserinfoInvite(userinfoInvite);
            umUserRegBean.setUserinfoDiscode(shsettlCode);
            // The code is passed on, so saveUmuser verifies it a second time before saving.
            HtmlJsonReBean user = saveUmuser(request, code, umUserRegBean);
            String userCode = (null == user || null == user.getDataObj()) ? null : user.getDataObj().toString();
            if (StringUtils.isBlank(userCode)) {
                return new HtmlJsonReBean(CODE + ".loginIn.no", "新增用户失败");
            }
            // Only a non-blank user code returned from the save gets past the check above to this
            // login.
            UserSession userSession = osOAuthLoginService.validateLogin(userPhone, browType, proappCode, tenantCode);

            if (null != userSession && userSession.isFlag()) {
                setUserSession(request, response, userSession);
                return new HtmlJsonReBean(getUserInfo(request));
            } else {
                sendLoginLog(request, userPhone, tenantCode, proappCode);
                return new HtmlJsonReBean(CODE + ".loginIn.no", userSession.getMsg());
            }
        }

    }


    /**
     * 包括  错误登录次数
     *
     * @param request
     * @param loginName
     * @param tenantCode
     * @param proappCode
     */
    private void sendLoginLog(HttpServletRequest request, String loginName, String tenantCode, String proappCode) {
        // The login name is stored as both user code and user name, together with the client IP
        // and the app code.
        UmUserlogininfoDomainBean umUserlogininfoDomainBean = new UmUserlogininfoDomainBean();
        umUserlogininfoDomainBean.setAppmanageIcode(proappCode);
        umUserlogininfoDomainBean.setLoginIp(getClientIp(request));
        umUserlogininfoDomainBean.setTenantCode(tenantCode);
        umUserlogininfoDomainBean.setUserCode(loginName);
        umUserlogininfoDomainBean.setUserName(loginName);
        // Any exception from saving the record is swallowed, so failed logging never changes the
        // endpoint's response.
        try {
            userLogininfoService.saveUserlogininfo(umUserlogininfoDomainBean);
        } catch (Exception e) {
        }
    }


    /**
     * Resets the password of the account that owns userPhone after an SMS code check. It keeps a
     * wrong-code counter, enforces the password rules, and rejects a new password that matches
     * either of the two stored earlier hashes.
     */
    @RequestMapping(value = "updateUmuserPw.json", name = "修改密码")
    @ResponseBody
    public HtmlJsonReBean updateUmuserPw(HttpServletRequest request, String userPhone, String userPwsswd, String code, String type) {
        if (StringUtils.isBlank(userPhone) || StringUtils.isBlank(userPwsswd) || StringUtils.isBlank(code)) {
            logger.error(CODE + ".updateUmuserPw", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // The counter is read before anything else, so a blocked phone is refused even when the
        // code it sends now is correct.
        String errorNum = DisUtil.getRemot(SEND_PHONE_KEY_ERROR + userPhone);
        logger.info(CODE + ".updateUmuserPw 验证码错误次数:" + errorNum);
        if (StringUtils.isNotBlank(errorNum)) {
            // Three or more recorded failures block the reset until the cache entry expires. Each
            // failure below stores the count with a fresh 900-second lifetime.
            if (new Integer(errorNum) >= 3) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码错误超过三次请十五分钟后再试");
            }
        }

        // The hash of the phone joined with the new password is what the old-password history
        // stores and compares, for example sha256Hex("12345" + "Abcdef1!").
        String encryptionPwsswd = DigestUtils.sha256Hex(userPhone + userPwsswd);

        // Pattern check first; the PasswordUtils check below runs only on passwords that already
        // meet the four character classes.
        if (!userPwsswd.matches(PW_PATTERN)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请输入8-18位的 包含如下组合: 1.至少一个小写字母 2.至少一个大写字母 3.至少一个数字 4.至少一个特殊字符");
        }
        Map<String, Integer> verificationMap = new HashMap<>();
        // The phone is handed to PasswordUtils with the value 3; a true result means the password
        // is refused, with PasswordUtils.ERROR_MSG.
        verificationMap.put(userPhone, 3);
        String password = userPwsswd;
        if (PasswordUtils.checkPasswordStrength(password, verificationMap)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, PasswordUtils.ERROR_MSG);
        }

        String tenantCode = getTenantCode(request);
        String proappCode = getProappCode(request);
        // The business type defaults to "0" and is replaced by the type parameter when one is
        // given.
        String businessType = "0";
        if (StringUtils.isNotBlank(type)) {
            businessType = type;
        }
        /**
         * 是否是一账付 测试账号
         */
        String yzfTestFlag = getDdFalgSetting(getTenantCode(request), "yzfTestFlag", "yzfTestFlag", "");

        // When the tenant's yzfTestFlag setting is non-blank, the SMS code check is skipped
        // entirely.
        if (StringUtils.isBlank(yzfTestFlag)) {
            // The code is looked up under the phone plus "password", the key that sendPhone uses
            // when sendKey is "password".
            Map<String, Object> result_code = userBaseService.checkExecuteRandomValidity(businessType, userPhone + "password", code, proappCode, tenantCode, false);
            if (!(Boolean) result_code.get("flag")) {
                // A missing counter counts as 0, so the first failure stores "1" and the third
                // stores "3", which blocks later attempts.
                int num = StringUtils.isBlank(errorNum) ? 0 : Integer.parseInt(errorNum);
                num++;
                logger.error(CODE + ".updateUmuserPw 验证码错误次数:" + num);
                DisUtil.set(SEND_PHONE_KEY_ERROR + userPhone, Integer.toString(num), 60 * 15);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, result_code.get("message").toString());
            }
        }

        // An unknown phone returns an empty success bean and changes nothing.
        UmUserReDomainBean umUserReDomainBean = userService.getUserByUserPhone(userPhone, tenantCode);
        if (null == umUserReDomainBean) {
            logger.error(CODE + ".updateUmuserPw.getUserByUserPhone", "用户信息不存在");
            return new HtmlJsonReBean();
        }
        // userPcode is passed as the userinfo code that owns the password history records.
        if (checkIsOldPassword(encryptionPwsswd, umUserReDomainBean.getUserPcode(), tenantCode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "新密码不能与前两次旧密码相同");
        }

        // The plain new password is passed to the service; the SHA-256 value is used only for the
        // history checks.
        HtmlJsonReBean htmlJsonReBean = userService.updateUserPwsswd(umUserReDomainBean.getUserId(), userPwsswd);

        // The expiry marker and the history are updated only after a successful change, so a
        // failed update leaves both untouched.
        if (htmlJsonReBean.isSuccess()) {
            updataPasswordValidityPeriod(userPhone);
            updataOldPassword(encryptionPwsswd, umUserReDomainBean.getUserPcode(), tenantCode);
        }

        return htmlJsonReBean;
    }

    /**
     * Returns true when any "oldPassword" record of this user and tenant holds exactly this hash.
     * With updataOldPassword keeping two records, this covers the last two passwords.
     */
    private Boolean checkIsOldPassword(String newPassword, String userinfoCode, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("userinfoCode", userinfoCode);
        map.put("userinfoQuaKey", "oldPassword");
        map.put("userinfoQuaVaule", newPassword);
        map.put("tenantCode", tenantCode);

        List<UmUserinfoQuaReDomain> umUserinfoQuaReDomains = userService.queryUserinfoQuaList(map);
        if (ListUtil.isNotEmpty(umUserinfoQuaReDomains)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Appends the new hash to the user's "oldPassword" records. When two or more already exist,
     * the one at index 1 of the ordered query is deleted first, so a user with two records still
     * has two afterwards.
     */
    private void updataOldPassword(String newPassword, String userinfoCode, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("userinfoCode", userinfoCode);
        map.put("userinfoQuaKey", "oldPassword");
        // order=true asks the service for a sorted list; which record sits at index 1 depends on
        // that service's ordering.
        map.put("order", true);
        List<UmUserinfoQuaReDomain> umUserinfoQuaReDomains = userService.queryUserinfoQuaList(map);
        if (umUserinfoQuaReDomains.size() >= 2) {
            UmUserinfoQuaReDomain userinfoQuaReDomain = umUserinfoQuaReDomains.get(1);
            umUserinfoQuaService.deleteUserinfoQua(userinfoQuaReDomain.getUserinfoQuaId());
        }

        UmUserinfoQuaDomain userinfoQuaDomain = new UmUserinfoQuaDomain();
        userinfoQuaDomain.setUserinfoCode(userinfoCode);
        userinfoQuaDomain.setUserinfoQuaKey("oldPassword");
        userinfoQuaDomain.setUserinfoQuaVaule(newPassword);
        userinfoQuaDomain.setTenantCode(tenantCode);
        // The new record is saved with the tenant code even though the query above does not filter
        // by tenant.
        umUserinfoQuaService.saveUserinfoQua(userinfoQuaDomain);
    }

    /**
     * Sends an SMS code after a graphic captcha check. userPhone may be a phone, a login name or
     * an email, and each is resolved to the account's real phone before sending. With sendKey
     * "login", the password is also verified before the code is sent.
     */
    @RequestMapping(value = "sendPhone.json", name = "发送短信")
    @ResponseBody
    public HtmlJsonReBean sendPhone(HttpServletRequest request, String userPhone, String code) {
        String sendKey = "";
        String passwd = "";
        boolean isCheckPasswd = false;
        // 判断参数是否含有 sendKey
        Map<String, Object> queryMapParams = getQueryMapParams(request);
        // Only "login" and "password" are kept as sendKey; any other value becomes empty, so the
        // code is then stored under the bare phone.
        if (null != queryMapParams) {
            if (queryMapParams.containsKey("sendKey")) {
                sendKey = String.valueOf(queryMapParams.get("sendKey"));
                if (!"login".equals(sendKey) && !"password".equals(sendKey)) {
                    sendKey = "";
                }
            }
            if ("login".equals(sendKey)) {
                isCheckPasswd = true;
            }
            if (isCheckPasswd) {
                if (queryMapParams.containsKey("passwd")) {
                    passwd = String.valueOf(queryMapParams.get("passwd"));
                }
            }
        }


        // Required fields are checked in order: account, then password (login only), then captcha.
        if (StringUtils.isBlank(userPhone)) {
            logger.error(CODE + ".sendPhone", "userPhone is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户名 不能为空");
        }
        if (isCheckPasswd) {
            if (StringUtils.isBlank(passwd)) {
                logger.error(CODE + ".sendPhone", "passwd is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "密码 不能为空");
            }
        }

        if (StringUtils.isBlank(code)) {
            logger.error(CODE + ".sendPhone", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "图形验证码不能为空");
        }

        String tenantCode = getTenantCode(request);
        String oauthEnvCode = getOauthEnvCode(request);
        String proappCode = getProappCode(request);
        String tginfoCode = getTginfoCode(request);
//验证图形验证码
        Map<String, Object> result_code = rdRandomListService.executeRandomValidity("2", userPhone, code, proappCode, tenantCode);
        // The captcha is verified as random type "2" keyed by the value sent in userPhone.
        if (!(Boolean) result_code.get("flag")) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "图形验证码输入错误");
        }

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userPhone", userPhone);
        paramMap.put("tenantCode", getTenantCode(request));
        // Lookup order is phone, then login name, then email; the first match is used.
        UmUserReDomainBean userByUserPhone = userService.getUserByNameOrPhone(paramMap);
        if (null == userByUserPhone) {
            paramMap = new HashMap<String, Object>();
            paramMap.put("userName", userPhone);
            paramMap.put("tenantCode", getTenantCode(request));
            userByUserPhone = userService.getUserByNameOrPhone(paramMap);
        }
        if (null == userByUserPhone) {
            paramMap = new HashMap<String, Object>();
            paramMap.put("userEmial", userPhone);
            paramMap.put("tenantCode", getTenantCode(request));
            userByUserPhone = userService.getUserByNameOrPhone(paramMap);
        }
        if (null == userByUserPhone) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户名或者密码不正确");
        }
        // From here on userPhone is the account's stored phone, so the throttle key and the code
        // key are built from the phone even when the user typed a name or email.
        userPhone = userByUserPhone.getUserPhone();
        UmUserReDomainBean umUserReDomainBean = userService.getUserByUserPhone(userPhone, tenantCode);
        if (null == umUserReDomainBean) {
            return new HtmlJsonReBean();
        }
        // The account's quality must permit the calling app code; otherwise the result is an error
        // with the message "quality".
        if (!checkquality(umUserReDomainBean.getUserinfoQuality(), proappCode, tenantCode)) {
            logger.info(CODE + ".sendPhone.checkquality ", "userinfoQuality: " + umUserReDomainBean.getUserinfoQuality() + "proappCode: " + proappCode + "tenantCode: " + tenantCode);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "quality");
        }
        // A non-blank value means a code was sent to this phone within the last 60 seconds.
        String value = DisUtil.getRemot(SEND_PHONE_KEY + userPhone);
        logger.info(CODE + ".sendPhone 60秒内是否有发送短信：" + value);
        if (StringUtils.isBlank(value)) {
            // The 60-second lock is set before the password check, so a failed login attempt also
            // uses up the window.
            DisUtil.set(SEND_PHONE_KEY + userPhone, userPhone, 60);
            if (isCheckPasswd) {
                // Login mode validates the phone and password first; no SMS is sent if they fail.
                UserSession userSession = osOAuthLoginService.validateLoginMap(userPhone, passwd, oauthEnvCode, proappCode, tginfoCode, tenantCode, null);
                if (null == userSession || !userSession.isFlag()) {
                    HtmlJsonReBean htmlJsonReBean = null;
                    if (StringUtils.isNotBlank(userSession.getUserMsg())) {
                        // Only the "passwordError" outcome goes through
                        // CheckLoginUtils.checkLoginFailed; any other failure, or a null from that
                        // call, falls back to the session message.
                        if ("passwordError".equals(userSession.getUserMsg())) {
                            htmlJsonReBean = CheckLoginUtils.checkLoginFailed(userPhone);
                        }
                    }
                    if (null == htmlJsonReBean) {
                        htmlJsonReBean = new HtmlJsonReBean(CODE + ".loginIn.no", userSession.getMsg());
                    }
                    return htmlJsonReBean;
                }
            }
            // The sendKey suffix separates codes by purpose, for example "12345password" is the
            // key that updateUmuserPw later checks.
            userPhone = userPhone + sendKey;
            Map<String, Object> result = rdRandomListService.createRandom("0", userPhone, proappCode, tenantCode);
            if (!(Boolean) result.get("flag")) {
                logger.info(CODE + ".sendPhone.result", result);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码已失效，请重新获取");
            }
            return new HtmlJsonReBean();
        } else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "一分钟只能获取一次验证码");
        }
    }

    /**
     * Creates an email verification code of random type "4" for the given address.
     */
    @RequestMapping(value = "sendEmail.json", name = "发送邮箱")
    @ResponseBody
    public HtmlJsonReBean sendEmail(HttpServletRequest request, String userEmail) {
        if (StringUtils.isBlank(userEmail)) {
            logger.error(CODE + ".sendPhone", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        String proappCode = getProappCode(request);
        // A false flag is reported as an expired code.
        Map<String, Object> result = rdRandomListService.createRandom("4", userEmail, proappCode, tenantCode);
        if (!(Boolean) result.get("flag")) {
            logger.error(CODE + ".sendPhone.result", result);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码已失效，请重新获取");
        }
        return new HtmlJsonReBean();
    }

    /**
     * Checks an email code of random type "4"; an exception thrown by the check is reported as an
     * expired code, and a false flag as a wrong code.
     */
    @RequestMapping(value = "checkUserEmail.json", name = "校验邮箱验证码")
    @ResponseBody
    public HtmlJsonReBean updateUmuserPw(HttpServletRequest request, String userEmail, String code) {
        if (StringUtils.isBlank(userEmail) || StringUtils.isBlank(code)) {
            logger.error(CODE + ".checkVerificationMa", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        String proappCode = getProappCode(request);

        Map<String, Object> result_code = new HashMap<>();
        // The empty map is replaced by the service result on the normal path; the catch returns
        // before the empty map is read.
        try {
            result_code = rdRandomListService.executeRandomValidity("4", userEmail, code, proappCode, tenantCode);
        } catch (Exception e) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码已失效，请重新获取");
        }

        if (!(Boolean) result_code.get("flag")) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码输入错误");
        }
        return new HtmlJsonReBean();

    }

    /**
     * Creates a random code of type "2" keyed by the client's remote address and writes it to the
     * response as a JPEG image. Nothing is written when creation fails.
     */
    @RequestMapping(value = "getVerCode.img")
    @ResponseBody
    public void getVerCode(HttpServletRequest request, HttpServletResponse response) {
        String tenantCode = getTenantCode(request);
        String verCode = "";
        String proappCode = getProappCode(request);
        // The "message" entry of a successful result carries the code text drawn into the image.
        Map<String, Object> result = rdRandomListService.createRandom("2", request.getRemoteAddr(), proappCode, tenantCode);
        if ((Boolean) result.get("flag")) {
            // The no-cache headers stop browsers and proxies from reusing an older captcha image.
            response.setHeader("Content-Type", "image/jpeg");
            response.setDateHeader("expries", -1);
            response.setHeader("Cache-Control", "no-cache");
            response.setHeader("Pragma", "no-cache");
            verCode = (String) result.get("message");
            BufferedImage bufferedImage = new VerifyImgUtils(verCode).getBuffImg();
            try {
                ImageIO.write(bufferedImage, "jpg", response.getOutputStream());
            } catch (IOException e) {
                logger.error(CODE + ".getVerCode.write", e);
            }
        } else {
            // On failure the response gets no image body; only a log entry is written.
            logger.error(CODE + ".getVerCode.err", "验证码已失效，请重新获取");
        }
    }

    /**
     * Reports "用户已经注册" as an error when the login name exists in the request's tenant, and success
     * otherwise.
     */
    @RequestMapping(value = "checkUserReg.json", name = "检验用户是否注册")
    @ResponseBody
    public HtmlJsonReBean checkUserReg(HttpServletRequest request, String userName) {
        // Only null is rejected; an empty string still goes to the query.
        if (null == userName) {
            logger.error(CODE + ".checkUserReg", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userName", userName);
        map.put("tenantCode", getTenantCode(request));
        SupQueryResult<UmUserReDomainBean> umUserReDomainBeanList = userService.queryUserPage(map);
        if (null != umUserReDomainBeanList.getList() && umUserReDomainBeanList.getList().size() > 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户已经注册");
        }
        return new HtmlJsonReBean();
    }

    /**
     * Delegates the company-name check to userBaseService with the request's tenant.
     */
    @RequestMapping(value = "checkUserinfoCompnameReg.json", name = "检验公司名是否注册")
    @ResponseBody
    public HtmlJsonReBean checkUserinfoCompnameReg(HttpServletRequest request, String userinfoCompname) {
        return userBaseService.checkUserinfoCompname(getTenantCode(request), userinfoCompname);
    }

    /**
     * Phone registration check scoped to the tenant taken from the request.
     */
    @RequestMapping(value = "checkUserPhone.json", name = "检验用户手机号是否注册")
    @ResponseBody
    public HtmlJsonReBean checkUserPhone(HttpServletRequest request, String userPhone) {
        return userBaseService.checkUserPhone(getTenantCode(request), userPhone);
    }

    /**
     * Returns the ERRORCODE result with the first matching user attached when the phone is taken,
     * and an empty success bean when it is free.
     */
    @RequestMapping(value = "checkUserPhoneGetUser.json", name = "检验用户手机号是否注册，并返回user信息")
    @ResponseBody
    public HtmlJsonReBean checkUserPhoneGetUser(HttpServletRequest request, String userPhone) {
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userPhone", userPhone);
        map.put("tenantCode", tenantCode);
        SupQueryResult<UmUserReDomainBean> umUserReDomainBeanList = userService.queryUserPage(map);
        if (null != umUserReDomainBeanList.getList() && umUserReDomainBeanList.getList().size() > 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手机号已存在", umUserReDomainBeanList.getList().get(0));
        }

        return new HtmlJsonReBean();
    }

    /**
     * For a taken phone, returns the ERRORCODE result with the userinfo fetched through the first
     * user's userPcode; an unknown phone is an error.
     */
    @RequestMapping(value = "checkUserPhoneGetUserInfo.json", name = "检验用户手机号是否注册，并返回userInfo信息")
    @ResponseBody
    public HtmlJsonReBean checkUserPhoneGetUserInfo(HttpServletRequest request, String userPhone) {
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userPhone", userPhone);
        map.put("tenantCode", tenantCode);
        SupQueryResult<UmUserReDomainBean> umUserReDomainBeanList = userService.queryUserPage(map);
        if (null != umUserReDomainBeanList.getList() && umUserReDomainBeanList.getList().size() > 0) {
            UmUserReDomainBean umUserReDomainBean = umUserReDomainBeanList.getList().get(0);
            // The user's userPcode serves as the userinfo code for this lookup.
            UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(umUserReDomainBean.getUserPcode(), tenantCode);
            if (null != umUserReDomainBeanList.getList() && umUserReDomainBeanList.getList().size() > 0) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手机已存在", umUserinfoReDomainBean);
            }
            return new HtmlJsonReBean();
        } else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户不存在");
        }
    }

    /**
     * Same check as checkUserPhone.json, but the tenant comes from the client parameter and not
     * from the request.
     */
    @RequestMapping(value = "checkUserPhoneByTenant.json", name = "检验用户手机号是否注册")
    @ResponseBody
    public HtmlJsonReBean checkUserPhone(HttpServletRequest request, String tenantCode, String userPhone) {
        return userBaseService.checkUserPhone(tenantCode, userPhone);
    }


    /**
     * Dealer registration: the phone doubles as login name, the account gets the DEALER quality
     * with autoCheck off, and the region codes and names are stored.
     */
    @RequestMapping(value = "saveUserPhoneForToB.json", name = "会员注册信息--经销商")
    @ResponseBody
    public HtmlJsonReBean saveUserPhoneForToB(HttpServletRequest request, Integer userinfoType, String userRelname, String provinceCode, String cityCode,
                                              String areaCode, String userPhone, String userPwsswd, String code, String provinceName, String cityName, String areaName, String userName, String userinfoInvite, String shsettlCode
            , String userOpenid, String userUnionid) {
        // userinfoType, relname, password, phone and code are all required, so dealers cannot
        // register without verification.
        if (StringUtils.isBlank(userPhone) || StringUtils.isBlank(userinfoType) || StringUtils.isBlank(code) || StringUtils.isBlank(userRelname) || StringUtils.isBlank(userPwsswd)) {
            logger.error(CODE + ".saveUserPhoneForToB", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        UmUserRegBean umUserReg = new UmUserRegBean();
        // The phone or email doubles as the login name.
        umUserReg.setUserName(userPhone);
        umUserReg.setUserinfoType(userinfoType);
        if (userPhone.indexOf("@") > 0) {
            umUserReg.setUserEmial(userPhone);
        } else {
            umUserReg.setUserPhone(userPhone);
        }
        umUserReg.setUserPwsswd(userPwsswd);
        umUserReg.setUserUnionid(userUnionid);
        umUserReg.setUserOpenid(userOpenid);
        umUserReg.setUserRelname(userRelname);
        umUserReg.setTenantCode(tenantCode);
        umUserReg.setUserinfoQuality(MemQua.DEALER.getCode());
        umUserReg.setProvinceCode(provinceCode);
        umUserReg.setCityCode(cityCode);
        umUserReg.setAreaCode(areaCode);
        umUserReg.setProvinceName(provinceName);
        umUserReg.setCityName(cityName);
        umUserReg.setAreaName(areaName);
        umUserReg.setUserinfoInvite(userinfoInvite);
        umUserReg.setUserinfoDiscode(shsettlCode);
        // autoCheck=false is passed to the service with the registration.
        umUserReg.setAutoCheck(false);
        return saveUmuserStr(request, code, umUserReg, "0");
    }

    /**
     * Prints the index of "@" in a sample address (4 here), the value the registration methods
     * compare with 0 to tell email from phone.
     */
    public static void main(String[] args) {
        String s = "user@mail.example";
        System.out.println(s.indexOf("@"));
    }

    /**
     * Dealer-side variant of the openid flow: after the code check, an existing account is updated
     * with openid and name, while a new account is created with DEALER quality and autoCheck off;
     * either way the user is logged in.
     */
    @RequestMapping(value = "saveBindingUmuserPhone.json", name = "经销商端绑定手机（微信）")
    @ResponseBody
    public HtmlJsonReBean saveBindingUmuserPhone(HttpServletRequest request, HttpServletResponse response, String userName, String userPhone,
                                                 String code, Integer userinfoType, String userOpenid, String userinfoInvite,String shsettlCode) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.TEXT_PLAIN);
        if (StringUtils.isBlank(userPhone) || StringUtils.isBlank(code) || StringUtils.isBlank(userOpenid)) {
            logger.error(CODE + ".saveBindingUmuserPhone", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
        // A blank name becomes the phone; a given name is kept as-is, without the "(phone)" suffix
        // the other openid flow adds.
        if (StringUtils.isBlank(userName)) {
            userName = StringUtils.isBlank(userPhone) ? userOpenid : userPhone;
        }

        String tenantCode = getTenantCode(request);
        Map<String, Object> map = new HashMap<String, Object>();
        if (userPhone.indexOf("@") > 0) {
            map.put("userEmial", userPhone);
        } else {
            map.put("userPhone", userPhone);
        }
        map.put("tenantCode", tenantCode);
        List<UmUserReDomainBean> umUserList = userService.queryUserPage(map).getList();
        String proappCode = getProappCode(request);
        String browType = getOauthEnvCode(request);
//验证手机号码
        Map<String, Object> result_code = userBaseService.checkExecuteRandomValidity("0", userPhone, code, proappCode, tenantCode, true);
        if (!(Boolean) result_code.get("flag")) {
            if ((Boolean) result_code.get("send")) {
                sendLoginLog(request, userPhone, tenantCode, proappCode);
            }
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, result_code.get("message").toString());
        }

        // Existing account: the first match gets the openid, name and phone or email written to
        // it.
        if (ListUtil.isNotEmpty(umUserList)) {
            UmUserReDomainBean umUserReDomainBean = umUserList.get(0);

            UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
            umUserDomainBean.setUserId(umUserReDomainBean.getUserId());
            umUserDomainBean.setUserOpenid(userOpenid);
            umUserDomainBean.setUserName(userName);
            if (StringUtils.isNotBlank(userPhone)) {
                if (userPhone.indexOf("@") > 0) {
                    umUserDomainBean.setUserEmial(userPhone);
                } else {
                    umUserDomainBean.setUserPhone(userPhone);
                }
            }
            umUserDomainBean.setUserPcode(umUserReDomainBean.getUserPcode());
            umUserDomainBean.setTenantCode(tenantCode);
            HtmlJsonReBean user = userService.updateUser(umUserDomainBean);
            if (null == user) {
                return new HtmlJsonReBean(CODE + ".saveBindingUmuserPhone.user", "");
            }
            // Success is judged by a sysRecode of "success" and not by isSuccess as in
            // saveUmuserPhoneByWX.
            if (!user.getSysRecode().equals("success")) {
                return new HtmlJsonReBean(CODE + ".saveBindingUmuserPhone.userex", user.getMsg());
            }

            /**
             * 登录
             */
            String tginfoCode = getTginfoCode(request);//分销code
            UserSession userSession = osOAuthLoginService.validateLoginMap(userPhone, "", browType, proappCode, tginfoCode, tenantCode, null);
            if (null != userSession && userSession.isFlag()) {
                setUserSession(request, response, userSession);
                return new HtmlJsonReBean(getUserInfo(request));
            } else {
                sendLoginLog(request, userPhone, tenantCode, proappCode);
                return new HtmlJsonReBean(CODE + ".saveBindingUmuserPhone.no2", userSession.getMsg());
            }

        } else {
            // Both new-account branches build the same dealer registration; the invite and
            // distributor code are simply blank in the second.
            if (!StringUtils.isBlank(userinfoInvite)) {
                UmUserRegBean umUserRegBean = new UmUserRegBean();
                umUserRegBean.setUserName(userName);
                if (userPhone.indexOf("@") > 0) {
                    umUserRegBean.setUserEmial(userPhone);
                } else {
                    umUserRegBean.setUserPhone(userPhone);
                }
                umUserRegBean.setUserinfoType(userinfoType);
                umUserRegBean.setUserOpenid(userOpenid);
                umUserRegBean.setUserinfoQuality(MemQua.DEALER.getCode());
                umUserRegBean.setUserinfoInvite(userinfoInvite);
                umUserRegBean.setUserinfoDiscode(shsettlCode);
                umUserRegBean.setAutoCheck(false);
                // The null code skips re-verification; unlike saveUmuserPhoneByWX, no separate
                // openid or unionid save follows.
                HtmlJsonReBean user = saveUmuser(request, null, umUserRegBean);
                if (null == user || !user.isSuccess() || null == user.getDataObj()) {
                    return new HtmlJsonReBean(CODE + ".saveBindingUmuserPhone.user", "新增用户失败");
                }

                String userCode = user.getDataObj().toString();
                if (StringUtils.isBlank(userCode)) {
                    return new HtmlJsonReBean(CODE + ".saveBindingUmuserPhone.userCode", "新增用户失败");
                }
            } else {
                UmUserRegBean umUserRegBean = new UmUserRegBean();
                umUserRegBean.setUserName(userName);
                if (userPhone.indexOf("@") > 0) {
                    umUserRegBean.setUserEmial(userPhone);
                } else {
                    umUserRegBean.setUserPhone(userPhone);
                }
                umUserRegBean.setUserinfoType(userinfoType);
                umUserRegBean.setUserOpenid(userOpenid);
                umUserRegBean.setUserinfoInvite(userinfoInvite);
                umUserRegBean.setUserinfoQuality(MemQua.DEALER.getCode());
                umUserRegBean.setUserinfoDiscode(shsettlCode);
                umUserRegBean.setAutoCheck(false);
                HtmlJsonReBean user = saveUmuser(request, null, umUserRegBean);
                if (null == user || !user.isSuccess() || null == user.getDataObj()) {
                    return new HtmlJsonReBean(CODE + ".saveBindingUmuserPhone.user3", "新增用户失败");
                }

                String userCode = user.getDataObj().toString();
                if (StringUtils.isBlank(userCode)) {
                    return new HtmlJsonReBean(CODE + ".saveBindingUmuserPhone.userCode", "新增用户失败");
                }
            }

            // Both new-account branches end here and log in by phone.
            UserSession userSession = osOAuthLoginService.validateLogin(userPhone, browType, proappCode, tenantCode);

            if (null != userSession && userSession.isFlag()) {
                setUserSession(request, response, userSession);
                return new HtmlJsonReBean(getUserInfo(request));
            } else {
                sendLoginLog(request, userPhone, tenantCode, proappCode);
                return new HtmlJsonReBean(CODE + ".saveBindingUmuserPhone.userSession1", userSession.getMsg());
            }
        }

    }

    /**
     * Bidding-side registration: it checks that the phone, the login name and the real name are
     * each unused, verifies the code, saves the user, and for "merchant" quality also creates a
     * shop and optional tginfo records.
     */
    @RequestMapping(value = "saveUserForAG.json", name = "会员注册信息--竞价")
    @ResponseBody
    public HtmlJsonReBean saveUserForAG(HttpServletRequest request, String code, UmUserDomainBean umUserDomainBean) {
        if (null == umUserDomainBean || StringUtils.isBlank(code)) {
            return new HtmlJsonReBean(CODE + ".saveUserForAG", "参数为空");
        }
        String tenantCode = getTenantCode(request);
        String userPhone = umUserDomainBean.getUserPhone();

        Map<String, Object> map = new HashMap<String, Object>();
        // Phone uniqueness is checked against userinfo records, while the name check below uses
        // user records.
        map.put("userinfoPhone", userPhone);
        map.put("tenantCode", tenantCode);
        List<UmUserinfoReDomainBean> umUserList = userService.queryUserinfoPage(map).getList();
        if (ListUtil.isNotEmpty(umUserList)) {
            return new HtmlJsonReBean(CODE + ".loginIn.no", "手机号已存在");
        }
        // The same map is reused, so each check removes the previous key and keeps tenantCode.
        map.remove("userinfoPhone");
        String userName = umUserDomainBean.getUserName();
        map.put("userName", userName);
        List<UmUserReDomainBean> userList = userService.queryUserPage(map).getList();
        if (ListUtil.isNotEmpty(userList)) {
            return new HtmlJsonReBean(CODE + ".loginIn.no", "用户名已存在");
        }
        map.remove("userName");

        //姓名只能一个商户认证
        String userinfoCompname = umUserDomainBean.getUserRelname();
        // The real name is matched against userinfoCompname. A clash is refused only for user type
        // 1 (name) or 2 (company); other types pass.
        map.put("userinfoCompname", userinfoCompname);
        umUserList = userService.queryUserinfoPage(map).getList();
        if (ListUtil.isNotEmpty(umUserList)) {
            if(1== umUserDomainBean.getUserinfoType()){
                return new HtmlJsonReBean(CODE + ".loginIn.no", "姓名已存在");
            }else if(2== umUserDomainBean.getUserinfoType()){
                return new HtmlJsonReBean(CODE + ".loginIn.no", "公司名已存在");
            }
        }

        String proappCode = getProappCode(request);
        //验证手机号码
        if (StringUtils.isNotBlank(code) && StringUtils.isNotBlank(userPhone) && !("mock").equals(code)) {
            // Runs only when both code and phone are non-blank and the code is not "mock";
            // otherwise the user is saved without a code check.
            Map<String, Object> result_code = userBaseService.checkExecuteRandomValidity("0", userPhone, code, proappCode, tenantCode, false);
            if (!(Boolean) result_code.get("flag")) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, result_code.get("message").toString());
            }
        }

        UmUserRegBean umUserRegBean = new UmUserRegBean();
        umUserRegBean.setUserName(umUserDomainBean.getUserName());
        umUserRegBean.setUserRelname(umUserDomainBean.getUserRelname());
        umUserRegBean.setUserPhone(umUserDomainBean.getUserPhone());
        umUserRegBean.setUserinfoType(umUserDomainBean.getUserinfoType());
        umUserRegBean.setTenantCode(tenantCode);
        // The memo is fixed to "agCode" on every registration from this endpoint.
        umUserRegBean.setMemo("agCode");
        umUserRegBean.setUserinfoQuality(umUserDomainBean.getUserinfoQuality());
        umUserRegBean.setUserinfoInvite(umUserDomainBean.getUserinfoInvite());
        umUserRegBean.setUserinfoDiscode(umUserDomainBean.getUserinfoDiscode());
        umUserRegBean.setUserPwsswd(umUserDomainBean.getUserPwsswd());
        // Saved directly through userBaseService, so checkRegCode is not used; a missing dataObj
        // counts as failure.
        HtmlJsonReBean htmlJsonReBean = userBaseService.saveUmuser(umUserRegBean);
        if (null == htmlJsonReBean || null == htmlJsonReBean.getDataObj()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }


        // The bean is passed to sendUserBigData once the user has been saved, before any merchant
        // setup.
        userBaseService.sendUserBigData(umUserDomainBean);

        // Only "merchant" quality gets a shop. A shop failure returns an error even though the
        // user has already been saved.
        if ("merchant".equals(umUserDomainBean.getUserinfoQuality())) {
            String userinfoCode = htmlJsonReBean.getDataObj().toString();
            ScShopdeauDomain scShopdeDomain = new ScShopdeauDomain();
            scShopdeDomain.setShopdeName(userinfoCompname);
            scShopdeDomain.setMemberName(umUserDomainBean.getUserinfoCompname());
            // The new userinfo code fills the member code and both shop URL fields.
            scShopdeDomain.setMemberCode(String.valueOf((Object) htmlJsonReBean.getDataObj()));
            scShopdeDomain.setShopdeCompanyurl(String.valueOf((Object) htmlJsonReBean.getDataObj()));
            scShopdeDomain.setShopdeExchangeurl(String.valueOf((Object) htmlJsonReBean.getDataObj()));
            scShopdeDomain.setTenantCode(getTenantCode(request));
            HtmlJsonReBean shopde = scShopdeService.saveShopdeau(scShopdeDomain);
            if (null == shopde) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加公司失败");
            }
            if (!shopde.getSysRecode().equals("success")) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加公司失败");
            }
            // With app environments present, the tginfo batch result replaces the user save result
            // as the response.
            List<TmProappEnvReDomain> proappEnvList = umUserDomainBean.getTmProappEnvList();
            if (null != proappEnvList && proappEnvList.size() > 0) {
                return saveMerchantAndTginfo(tenantCode, proappEnvList, umUserDomainBean, userinfoCode);
            }
        }
        return htmlJsonReBean;
    }

    /**
     * Builds a userinfo view for one userinfo code: its first application, the modify-audit state,
     * the review memo and the first linked user. A blank code returns null.
     */
    @RequestMapping(value = "queryUserInfoByCode.json", name = "注册信息验证")
    @ResponseBody
    public UmUserinfoReDomainBean queryUserInfoByCode(HttpServletRequest request,  String userinfoCode,String userinfoapplyCode) {
        if(StringUtils.isEmpty(userinfoCode)){

            return null;
        }

        UmUserinfoReDomainBean userinfoByCode= userService.getUserinfoByCode(userinfoCode, getTenantCode(request));
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",getTenantCode(request));
        // Queries applications by the tenant and code of the fetched userinfo and attaches the
        // first one, if any.
        SupQueryResult<UmUserinfoapplyReDomain> umUserinfoapplyReDomainSupQueryResult= userService.queryUserinfoapplyPage(getQueryMapParam("tenantCode,userinfoCode" ,userinfoByCode.getTenantCode(),userinfoByCode.getUserinfoCode()));
        if(ListUtil.isNotEmpty(umUserinfoapplyReDomainSupQueryResult.getList())){
            userinfoByCode.setUmUserinfoapplyDomain(umUserinfoapplyReDomainSupQueryResult.getList().get(0));
        }

        String applyMsg="";
        // The register-audit flag is always "0" in this view.
        userinfoByCode.setCheckRegisterAudit("0");

        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("tenantCode",getTenantCode(request));
        map1.put("userinfoCode", userinfoCode);
        map1.put("userinfoapplyType", "2");
        // Only modify applications (type "2") decide checkModifyAudit; without one it stays null.
        SupQueryResult<UmUserinfoapplyReDomain> umUserinfoapplyResult = userService.queryUserinfoapplyPage(map1);
        userinfoByCode.setCheckModifyAudit(null);
        if (ListUtil.isNotEmpty(umUserinfoapplyResult.getList())) {
            // Data states 0, 1 and 2 map to checkModifyAudit "0", "1" and "2"; only state 2 copies
            // the application's memo, for example a memo "x" becomes the returned memo.
            int dataState = umUserinfoapplyResult.getList().get(0).getDataState();
            if(0==dataState){
                userinfoByCode.setCheckModifyAudit("0");
                applyMsg="";
            }
            if(1==dataState){
                userinfoByCode.setCheckModifyAudit("1");
                applyMsg="";
            }
            if(2==dataState){
                applyMsg=umUserinfoapplyResult.getList().get(0).getMemo();
                userinfoByCode.setCheckModifyAudit("2");
            }
        }
        // The memo is empty unless a state-2 modify application supplied one.
        userinfoByCode.setMemo(applyMsg);
        // The user query runs with tenantCode, userinfoapplyCode and userPcode; userinfoCode is
        // removed again, so the userinfo code is matched only as userPcode.
        map.put("userinfoapplyCode",userinfoapplyCode);
        map.put("userinfoCode",userinfoCode);
        map.remove("userinfoapplyType");
        map.remove("userinfoCode");
        map.put("userPcode",userinfoCode);
        SupQueryResult<UmUserReDomainBean> umUserReDomainResult=userService.queryUserPage(map);
        if(ListUtil.isNotEmpty(umUserReDomainResult.getList())){
            userinfoByCode.setUmUserReDomainBean(umUserReDomainResult.getList().get(0));
        }

        return userinfoByCode;
    }


    /**
     * Finds the userinfo by phone and attaches its first application, optionally filtered by
     * qualification code; returns null for a blank or unknown phone.
     */
    @RequestMapping(value = "queryUserInfoApplyByPhone.json", name = "获取用户申请资质信息")
    @ResponseBody
    public UmUserinfoReDomainBean queryUserInfoByPhone(HttpServletRequest request, String userPhone,String qualityCode) {
        if (StringUtils.isEmpty(userPhone)) {
            return null;
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userinfoPhone", userPhone);
        map.put("tenantCode", tenantCode);
        List<UmUserinfoReDomainBean> umUserList = userService.queryUserinfoPage(map).getList();
        if (ListUtil.isEmpty(umUserList)) {
            return null;
        }
        UmUserinfoReDomainBean umUserReDomainBean = umUserList.get(0);

        map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        // Without a qualityCode, applications of every qualification are considered.
        if(StringUtils.isNotBlank(qualityCode)){
            map.put("qualityCode", qualityCode);
        }
        map.put("userinfoCode", umUserList.get(0).getUserinfoCode());
        // order=true asks for a sorted list, and the first entry of that order is attached.
        map.put("order",true);
        SupQueryResult<UmUserinfoapplyReDomain> qlist = userService.queryUserinfoapplyPage(map);
        if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
            umUserReDomainBean.setUmUserinfoapplyDomain(qlist.getList().get(0));
        }

        return umUserReDomainBean;
    }


    /**
     * Passes the request's parameters, assembled by assemMapParam, straight to the application
     * page query.
     */
    @RequestMapping(value = "queryUserinfoapplyPage.json", name = "查询竞价服务升级卖家资质列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoapplyReDomain> queryUserinfoapplyPage(HttpServletRequest request){

        Map<String, Object> map = assemMapParam(request);
        return userService.queryUserinfoapplyPage(map);
    }

    /**
     * 按应用环境批量保存商户的tginfo信息
     *
     * @param tenantCode
     * @param proappEnvList
     * @param umUserDomainBean
     * @param userinfoCode
     * @return
     */
    private HtmlJsonReBean saveMerchantAndTginfo(String tenantCode, List<TmProappEnvReDomain> proappEnvList,
                                                 UmUserDomainBean umUserDomainBean, String userinfoCode) {
        // The cached map keys are "appCode-tenant" and the values are OAuth environment codes.
        String cachekey = "TmProapp-ProappCode";
        Map<String, String> proappmap = SupDisUtil.getMapAll(cachekey);
        List<CmsTginfoDomain> cmsTginfoList = new ArrayList<>();

        for (TmProappEnvReDomain tmProappEnvReDomain : proappEnvList) {
            CmsTginfoDomain cmsTginfoDomain = new CmsTginfoDomain();
            // Uses the tenant-specific environment code, for example "P1-T1", and falls back to
            // the entry under the fixed platform suffix when that is blank.
            cmsTginfoDomain.setOauthEnvCode(proappmap.get(tmProappEnvReDomain.getProappCode() + "-" + tenantCode));
            if (StringUtils.isBlank(proappmap.get(tmProappEnvReDomain.getProappCode() + "-" + tenantCode))) {
                cmsTginfoDomain.setOauthEnvCode(proappmap.get(tmProappEnvReDomain.getProappCode() + "-" + "00000000"));
            }
            cmsTginfoDomain.setDataOpbillstate(0);
            cmsTginfoDomain.setTginfoType(1);
            cmsTginfoDomain.setProappCode(tmProappEnvReDomain.getProappCode());
            cmsTginfoDomain.setTginfoName(umUserDomainBean.getUserinfoCompname());
            // The company and exchange URLs join the environment's exchange prefix and domain:
            // "shop" and "example.com" give "shop.example.com".
            cmsTginfoDomain.setTginfoCompanyurl(tmProappEnvReDomain.getTginfoExchangeurl() + "." + tmProappEnvReDomain.getProappEnvDomain());
            cmsTginfoDomain.setTginfoExchangeurl(tmProappEnvReDomain.getTginfoExchangeurl() + "." + tmProappEnvReDomain.getProappEnvDomain());
            cmsTginfoDomain.setMemberCode(userinfoCode);
            cmsTginfoDomain.setMemberName(umUserDomainBean.getUserinfoCompname());
            cmsTginfoDomain.setTenantCode(tenantCode);
            cmsTginfoList.add(cmsTginfoDomain);
        }
        // Builds one tginfo per app environment and saves them all in one batch call.
        return userService.saveTginfoBatch(cmsTginfoList);
    }

    /**
     * 登录验证 增加密码修改时间
     *
     * @param loginName
     */
    private void updataPasswordValidityPeriod(String loginName) {
        // The key combines the configured prefix with the login name, one marker per account.
        String passwordValidityPeriod = Constant.PASSWORD_VALIDITY_PERIOD + "_" + loginName;
        // 180 days × 86,400 seconds = 15,552,000 seconds before the marker expires.
        Integer expiresTime = 15552000;//180天
        if (StringUtils.isNotBlank(loginName)) {
            SupDisUtil.set(passwordValidityPeriod, loginName, expiresTime.intValue());
        }
    }

    /**
     * Returns true only when proappCode appears in the apps allowed for the quality. Allowed apps
     * are read from the "UmQualityProapp-list" cache, first under the tenant key and then under
     * the platform key.
     */
    private boolean checkquality(String quality, String proappCode, String tenantCode) {
        if (StringUtils.isBlank(quality)) {
            quality = "buy";
        }
        // A blank quality falls back to "buy" before any keys are built.
        String platkey = quality + "-" + "00000000";
        String key = quality + "-" + tenantCode;
        List<String> buylist = DisUtil.getMapListJson("UmQualityProapp-list", key, String.class);
        if (ListUtil.isEmpty(buylist)) {
            buylist = DisUtil.getMapListJson("UmQualityProapp-list", platkey, String.class);
        }

        // Also resolves each comma-separated part, so "a,b" adds the apps of "a" and "b" to those
        // found for the whole string.
        List<String> list = getQuality(quality, tenantCode);

        // No list under either lookup means no app is allowed.
        if (ListUtil.isEmpty(list) && ListUtil.isEmpty(buylist)) {
            return false;
        }
        List<String> checklist = new ArrayList<>();
        if (ListUtil.isNotEmpty(buylist)) {
            for (String string : buylist) {
                if (StringUtils.isNotBlank(string)) {
                    checklist.add(string);
                }
            }
        }
        if (ListUtil.isNotEmpty(list)) {
            for (String string : list) {
                if (StringUtils.isNotBlank(string)) {
                    checklist.add(string);
                }
            }
        }

        if (ListUtil.isEmpty(checklist)) {
            return false;
        }
        // Duplicates from the two lookups do not matter, because only membership is tested.
        if (checklist.contains(proappCode)) {
            return true;
        }
        return false;
    }

    /**
     * Splits quality on commas and collects the allowed app codes for each part. A part with no
     * tenant list falls back to its platform list.
     */
    private List<String> getQuality(String quality, String tenantCode) {
        if (StringUtils.isBlank(quality)) {
            return null;
        }
        // A value without commas yields a single part.
        String[] qualityS = quality.split(",");
        if (null == qualityS) {
            return null;
        }
        List<String> listAll = new ArrayList<>();

        // Parts with no list under either key add nothing, so the result can be an empty list but
        // not null.
        for (String string : qualityS) {
            String platkey = string + "-" + "00000000";
            String key = string + "-" + tenantCode;
            List<String> list = DisUtil.getMapListJson("UmQualityProapp-list", key, String.class);
            if (ListUtil.isEmpty(list)) {
                list = DisUtil.getMapListJson("UmQualityProapp-list", platkey, String.class);
            }
            if (ListUtil.isNotEmpty(list)) {
                listAll.addAll(list);
            }
        }
        return listAll;
    }

}
