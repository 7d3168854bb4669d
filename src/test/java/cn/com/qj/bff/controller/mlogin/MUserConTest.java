package cn.com.qj.bff.controller.mlogin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.jayway.jsonpath.JsonPath;

import cn.com.qj.bff.RouterTest;
import cn.com.qj.bff.util.PasswordUtils;

@ExtendWith(OutputCaptureExtension.class)
class MUserConTest extends RouterTest {

    private static final String PW = "Strong#Pw9x";

    /** posts name/value pairs to /web/ml/muser/ */
    private ResultActions send(String action, String... params) throws Exception {
        MockHttpServletRequestBuilder request = post("/web/ml/muser/" + action);
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return mvc.perform(request).andExpect(status().isOk());
    }

    private void ok(String action, String... params) throws Exception {
        send(action, params).andExpect(jsonPath("$.success").value(true));
    }

    private void refused(String msg, String action, String... params) throws Exception {
        send(action, params).andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value(msg));
    }

    /** the last random code that the back end keeps for the key, read from its log as the message would carry it */
    private static String randomFor(CapturedOutput output, String key) {
        Matcher m = Pattern.compile("createRandom " + Pattern.quote(key) + " -> (\\d+)").matcher(output.getOut());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    @Test
    void pictureCodeIsAJpegOfACodeKeptForTheCaller(CapturedOutput output) throws Exception {
        byte[] img = mvc.perform(get("/web/ml/muser/getVerCode.img"))
                .andExpect(status().isOk())
                .andExpect(content().contentType("image/jpeg"))
                .andReturn().getResponse().getContentAsByteArray();
        assertTrue(img.length > 100 && (img[0] & 0xff) == 0xff && (img[1] & 0xff) == 0xd8);
        assertEquals(6, randomFor(output, "2|007|00000000|127.0.0.1").length());
    }

    /** draws a picture code for the client address and sends the SMS code to the phone with it */
    private ResultActions sendSms(CapturedOutput output, String phone, String... more) throws Exception {
        mvc.perform(get("/web/ml/muser/getVerCode.img")).andExpect(status().isOk());
        String[] params = new String[more.length + 4];
        System.arraycopy(new String[] {"userPhone", phone, "code", randomFor(output, "2|007|00000000|127.0.0.1")}, 0, params, 0, 4);
        System.arraycopy(more, 0, params, 4, more.length);
        return send("sendPhone.json", params);
    }

    @Test
    void pictureCodeThenSmsCodeRegistersAndLogsInForTheBuyerHome(CapturedOutput output) throws Exception {
        ok("saveUmuserPhone.json", "userName", "flow01", "userPhone", "13700000041", "userPwsswd", PW, "code", "mock");
        sendSms(output, "13700000041").andExpect(jsonPath("$.success").value(true));
        sendSms(output, "13700000041").andExpect(jsonPath("$.msg").value("一分钟只能获取一次验证码"));
        refused("验证码输入错误", "saveUmuserPhoneVCode.json", "userPhone", "13700000041", "code", "x");

        MockHttpSession session = new MockHttpSession();
        mvc.perform(post("/web/ml/muser/saveUmuserPhoneVCode.json").session(session).param("userPhone", "13700000041")
                .param("code", randomFor(output, "0|007|00000000|13700000041")))
                .andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.dataObj.userName").value("flow01"));
        mvc.perform(get("/web/bi/bindex/index.json").session(session))
                .andExpect(jsonPath("$.userInfo.userName").value("flow01"))
                .andExpect(jsonPath("$.userInfo.userPhone").value("137****0041"));
    }

    @Test
    void smsCodeIsRefusedWithoutPhonePasswordOrRightPictureCode() throws Exception {
        refused("用户名 不能为空", "sendPhone.json", "code", "1234");
        refused("密码 不能为空", "sendPhone.json", "userPhone", "13700000001", "code", "1234", "sendKey", "login");
        refused("图形验证码不能为空", "sendPhone.json", "userPhone", "13700000001");
        refused("图形验证码输入错误", "sendPhone.json", "userPhone", "13700000001", "code", "000000");
    }

    @Test
    void phoneCodeRegistrationRefusesAMissingOrWrongCode() throws Exception {
        refused("param is null", "saveUmuserPhoneVCode.json", "userPhone", "13700000002");
        refused("验证码已失效，请重新获取", "saveUmuserPhoneVCode.json", "userPhone", "13700000002", "code", "123456");
        ok("checkUserPhoneGetUser.json", "userPhone", "13700000002");
    }

    @Test
    void registeredUserIsTakenAndNewOneFree() throws Exception {
        send("saveUmuserPhone.json", "userName", "reg01", "userPhone", "13700000011", "userPwsswd", PW, "code", "mock")
                .andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.dataObj").isString());
        refused("用户已经注册", "checkUserReg.json", "userName", "reg01");
        send("checkUserPhoneGetUser.json", "userPhone", "13700000011")
                .andExpect(jsonPath("$.msg").value("手机号已存在")).andExpect(jsonPath("$.dataObj.userName").value("reg01"));
        refused("手机已存在", "checkUserPhoneGetUserInfo.json", "userPhone", "13700000011");
        refused("该手机号码已经被注册,请更换其他手机号码", "getPhoneForPlaRegSc.json", "userPhone", "13700000011");

        ok("checkUserReg.json", "userName", "reg02");
        ok("checkUserPhoneGetUser.json", "userPhone", "13700000012");
        refused("用户不存在", "checkUserPhoneGetUserInfo.json", "userPhone", "13700000012");
        ok("getPhoneForPlaRegSc.json", "userPhone", "13700000012");
        refused("手机号已存在", "checkUserPhone.json", "userPhone", "13700000011");
        refused("手机号已存在", "checkUserPhoneByTenant.json", "tenantCode", "00000000", "userPhone", "13700000011");
        ok("checkUserPhoneByTenant.json", "tenantCode", "00000001", "userPhone", "13700000011");
        ok("checkUserPhone.json", "userPhone", "13700000012");
    }

    @Test
    void otherRegistrationsStoreTheirUser() throws Exception {
        ok("saveUserPhoneForPla.json", "userName", "pla01", "userPhone", "13700000021", "userPwsswd", PW, "code", "mock");
        ok("saveUserPhoneForPlaSc.json", "userName", "plasc01", "userPhone", "13700000022", "userPwsswd", PW, "code", "mock");
        ok("saveUserPhoneForToB.json", "userinfoType", "1", "userRelname", "Li Si", "userPhone", "13700000023",
                "userPwsswd", PW, "code", "mock");
        ok("saveUmuserAll.json", "userName", "all01", "userPhone", "13700000024");
        refused("用户已经注册", "checkUserReg.json", "userName", "pla01");
        refused("手机号已存在", "checkUserPhoneGetUser.json", "userPhone", "13700000022");
        refused("用户已经注册", "checkUserReg.json", "userName", "13700000023");

        refused("null", "saveUserPhoneForPla.json", "userName", "pla02", "userPhone", "13700000025", "code", "mock");
        refused("验证码已失效，请重新获取", "saveUmuserPhone.json", "userName", "reg03", "userPhone", "13700000026",
                "userPwsswd", PW, "code", "654321");
        refused("手机号已存在", "saveUmUserPhoneByInvitation.json", "userPhone", "13700000021", "code", "1", "userinfoInvite", "I1");
        ok("saveUserForAG.json", "userName", "ag01", "userPhone", "13700000028", "code", "mock", "userinfoType", "1", "userRelname", "Ag One");
        refused("用户名已存在", "saveUserForAG.json", "userName", "ag01", "userPhone", "13700000029", "code", "mock");
        refused("姓名已存在", "saveUserForAG.json", "userName", "ag02", "userPhone", "13700000030", "code", "mock", "userinfoType", "1",
                "userRelname", "Ag One");
        refused("参数为空", "saveUserForAG.json", "userName", "ag01");
        refused("卡号或卡密错误", "saveUmuserPhoneByCards.json", "userName", "card01", "userPwsswd", "nopass");
        for (String wx : new String[] {"saveUmuserPhoneByWX.json", "bindingUserOpenidByPhone.json", "saveBindingUmuserPhone.json"}) {
            refused("param is null", wx, "userPhone", "13700000027", "code", "1");
            refused("验证码已失效，请重新获取", wx, "userPhone", "13700000027", "code", "1", "userOpenid", "OPEN1");
        }
    }

    @Test
    void loginSmsCodeIsSentOnlyForTheRightPassword(CapturedOutput output) throws Exception {
        ok("saveUmuserPhone.json", "userName", "lg01", "userPhone", "13700000091", "userPwsswd", PW, "code", "mock");
        ok("saveUmuserPhone.json", "userName", "lg02", "userPhone", "13700000092", "userPwsswd", PW, "code", "mock");
        sendSms(output, "13700000091", "sendKey", "login", "passwd", "Wrong#Pw9x")
                .andExpect(jsonPath("$.msg").value("用户名或者密码不正确，还可尝试4次"));
        assertEquals(null, randomFor(output, "0|007|00000000|13700000091login"));
        sendSms(output, "13700000092", "sendKey", "login", "passwd", PW).andExpect(jsonPath("$.success").value(true));
        assertEquals(6, randomFor(output, "0|007|00000000|13700000092login").length());
    }

    @Test
    void weChatCallsBindTheOpenidOfARegisteredPhoneAndLogIn(CapturedOutput output) throws Exception {
        ok("saveUmuserPhone.json", "userName", "wx01", "userPhone", "13700000071", "userPwsswd", PW, "code", "mock");
        sendSms(output, "13700000071").andExpect(jsonPath("$.success").value(true));
        String code = randomFor(output, "0|007|00000000|13700000071");
        send("saveUmuserPhoneByWX.json", "userPhone", "13700000071", "code", code, "userOpenid", "OPEN1")
                .andExpect(jsonPath("$.dataObj.userName").value("13700000071"));
        send("checkUserPhoneGetUser.json", "userPhone", "13700000071").andExpect(jsonPath("$.dataObj.userOpenid").value("OPEN1"));
        send("bindingUserOpenidByPhone.json", "userPhone", "13700000071", "code", code, "userOpenid", "OPEN2")
                .andExpect(jsonPath("$.dataObj.userPhone").value("13700000071"));
        send("checkUserPhoneGetUser.json", "userPhone", "13700000071").andExpect(jsonPath("$.dataObj.userOpenid").value("OPEN2"));
        send("saveBindingUmuserPhone.json", "userName", "wx02", "userPhone", "13700000071", "code", code, "userOpenid", "OPEN3")
                .andExpect(jsonPath("$.dataObj.userName").value("wx02"));
        send("checkUserPhoneGetUser.json", "userPhone", "13700000071").andExpect(jsonPath("$.dataObj.userOpenid").value("OPEN3"));
    }

    @Test
    void passwordIsChangedWithTheSmsCodeButNotToARecentOne(CapturedOutput output) throws Exception {
        ok("saveUmuserPhone.json", "userName", "pw01", "userPhone", "13700000051", "userPwsswd", PW, "code", "mock");
        sendSms(output, "13700000051", "sendKey", "password").andExpect(jsonPath("$.success").value(true));
        String code = randomFor(output, "0|007|00000000|13700000051password");
        ok("updateUmuserPw.json", "userPhone", "13700000051", "userPwsswd", "New#Pw9xy", "code", code);
        send("checkUserPhoneGetUser.json", "userPhone", "13700000051").andExpect(jsonPath("$.dataObj.userPwsswd").value("New#Pw9xy"));
        refused("新密码不能与前两次旧密码相同", "updateUmuserPw.json", "userPhone", "13700000051", "userPwsswd", "New#Pw9xy", "code", code);
        // the password kept to refuse its reuse is not kept in clear
        String kept = platformAnswers("um.userinfoQua.queryUserinfoQuaList", "map", "{\"userinfoQuaKey\":\"oldPassword\"}");
        assertTrue(kept.contains("userinfoQuaVaule") && !kept.contains("New#Pw9xy"), kept);
    }

    @Test
    void passwordChangeRefusesMissingOrWeakPasswords() throws Exception {
        refused("null", "updateUmuserPw.json", "userPhone", "13700000031", "code", "1");
        send("updateUmuserPw.json", "userPhone", "13700000031", "userPwsswd", "abcdefgh1", "code", "1")
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value(org.hamcrest.Matchers.startsWith("请输入8-18位")));
        refused(PasswordUtils.ERROR_MSG, "updateUmuserPw.json", "userPhone", "13700000031", "userPwsswd", "Ab#70000x", "code", "1");
        refused("验证码已失效，请重新获取", "updateUmuserPw.json", "userPhone", "13700000031", "userPwsswd", PW, "code", "1");
    }

    @Test
    void registrationMakesTheMemberButNoApplicationWhoseTypeAndQualityTheInfoShowsOnceMade() throws Exception {
        String member = JsonPath.read(send("saveUmuserPhone.json", "userName", "apply01", "userPhone", "13700000081", "userPwsswd", PW,
                "code", "mock").andReturn().getResponse().getContentAsString(), "$.dataObj");
        send("queryUserinfoapplyPage.json", "page", "1", "rows", "10").andExpect(jsonPath("$.total").value(0));
        send("queryUserInfoApplyByPhone.json", "userPhone", "13700000081").andExpect(jsonPath("$.userName").value("apply01"));
        send("queryUserInfoByCode.json").andExpect(content().string(""));

        platformSaves("user.userinfoapply.saveUserinfoapply", "umUserinfoapplyDomain", "{\"userinfoCode\":\"" + member
                + "\",\"tenantCode\":\"00000000\",\"userinfoapplyType\":\"2\",\"userinfoapplyCode\":\"AP-1\",\"qualityCode\":\"Q-DEALER\"}");
        send("queryUserInfoByCode.json", "userinfoCode", member).andExpect(jsonPath("$.checkModifyAudit").value("0"))
                .andExpect(jsonPath("$.umUserinfoapplyDomain.userinfoCode").value(member))
                .andExpect(jsonPath("$.umUserinfoapplyDomain.userinfoapplyType").value("2"))
                .andExpect(jsonPath("$.umUserinfoapplyDomain.qualityCode").value("Q-DEALER"));
        send("queryUserinfoapplyPage.json", "qualityCode", "Q-DEALER").andExpect(jsonPath("$.list[0].userinfoapplyCode").value("AP-1"));
    }

    @Test
    void emailCodeIsCheckedAgainstTheOneSent(CapturedOutput output) throws Exception {
        refused("null", "sendEmail.json");
        ok("sendEmail.json", "userEmail", "li@shop.example");
        refused("验证码输入错误", "checkUserEmail.json", "userEmail", "li@shop.example", "code", "x");
        String code = randomFor(output, "4|007|00000000|li@shop.example");
        ok("checkUserEmail.json", "userEmail", "li@shop.example", "code", code);
        // a registration by mail takes the code sent to it
        refused("验证码输入错误", "saveUmuserPhone.json", "userName", "li01", "userPhone", "li@shop.example", "userPwsswd", PW, "code", "x");
        ok("saveUmuserPhone.json", "userName", "li01", "userPhone", "li@shop.example", "userPwsswd", PW, "code", code);
    }

    @Test
    void smsCodeIsRefusedForAMailThatNobodyRegistered(CapturedOutput output) throws Exception {
        ok("saveUmuserPhone.json", "userName", "mail01", "userPhone", "13700000101", "userPwsswd", PW, "code", "mock");
        sendSms(output, "nobody@shop.example").andExpect(jsonPath("$.msg").value("用户名或者密码不正确"));
    }

    @Test
    void usersBelongToTheirMemberWhoseNameIsTakenAndInTheSession(CapturedOutput output) throws Exception {
        ok("saveUserPhoneForToB.json", "userinfoType", "1", "userRelname", "Shop Two", "userPhone", "13700000111", "userPwsswd", PW, "code", "mock");
        String member = JsonPath.read(send("saveUserPhoneForToB.json", "userinfoType", "1", "userRelname", "Shop Three",
                "userPhone", "13700000112", "userPwsswd", PW, "code", "mock").andReturn().getResponse().getContentAsString(), "$.dataObj");
        send("checkUserPhoneGetUserInfo.json", "userPhone", "13700000112").andExpect(jsonPath("$.dataObj.userinfoCode").value(member))
                .andExpect(jsonPath("$.dataObj.userinfoCompname").value("Shop Three"));
        refused("公司名称已存在", "checkUserinfoCompnameReg.json", "userinfoCompname", "Shop Three");
        ok("checkUserinfoCompnameReg.json", "userinfoCompname", "Shop Four");

        sendSms(output, "13700000112").andExpect(jsonPath("$.success").value(true));
        send("saveUmuserPhoneVCode.json", "userPhone", "13700000112", "code", randomFor(output, "0|007|00000000|13700000112"))
                .andExpect(jsonPath("$.dataObj.userPcode").value(member)).andExpect(jsonPath("$.dataObj.merberCompname").value("Shop Three"));
    }
}
