package cn.com.qj.bff.core.auth;

/**
 * 登录会话：登录校验的结果（flag、msg、userMsg）与登录用户的信息
 */
public class UserSession extends UserInfo {

    private static final long serialVersionUID = 1L;

    /** 登录是否成功 */
    private boolean flag;
    /** 提示信息 */
    private String msg;
    /** 失败原因，如 passwordError */
    private String userMsg;
    /** 所属会员的上级代码 */
    private String userinfoParentCode;
    /** 所属会员的上级名称 */
    private String userinfoParentName;
    /** 所属会员的外部代码 */
    private String userinfoOcode;
    /** 应用代码 */
    private String proappCode;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUserMsg() {
        return userMsg;
    }

    public void setUserMsg(String userMsg) {
        this.userMsg = userMsg;
    }

    public String getUserinfoParentCode() {
        return userinfoParentCode;
    }

    public void setUserinfoParentCode(String userinfoParentCode) {
        this.userinfoParentCode = userinfoParentCode;
    }

    public String getUserinfoParentName() {
        return userinfoParentName;
    }

    public void setUserinfoParentName(String userinfoParentName) {
        this.userinfoParentName = userinfoParentName;
    }

    public String getUserinfoOcode() {
        return userinfoOcode;
    }

    public void setUserinfoOcode(String userinfoOcode) {
        this.userinfoOcode = userinfoOcode;
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }
}
