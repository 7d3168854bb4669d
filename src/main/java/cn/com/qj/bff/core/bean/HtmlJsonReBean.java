package cn.com.qj.bff.core.bean;

/**
 * 页面JSON返回结果：success、msg、errorCode、dataObj
 */
public class HtmlJsonReBean {

    public static final String SUCCESSCODE = "success";

    public static final String ERRORCODE = "error";

    private boolean success = true;

    private String sysRecode = SUCCESSCODE;

    private String errorCode;

    private String msg;

    private Object dataObj;

    public HtmlJsonReBean() {
    }

    public HtmlJsonReBean(Object dataObj) {
        this.dataObj = dataObj;
    }

    public HtmlJsonReBean(String errorCode, String msg) {
        this(errorCode, msg, null);
    }

    public HtmlJsonReBean(String errorCode, String msg, Object dataObj) {
        this.success = SUCCESSCODE.equals(errorCode);
        this.sysRecode = this.success ? SUCCESSCODE : ERRORCODE;
        this.errorCode = this.success ? null : errorCode;
        this.msg = msg;
        this.dataObj = dataObj;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
        this.sysRecode = success ? SUCCESSCODE : ERRORCODE;
    }

    public String getSysRecode() {
        return sysRecode;
    }

    public void setSysRecode(String sysRecode) {
        this.sysRecode = sysRecode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
        setSuccess(false);
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getDataObj() {
        return dataObj;
    }

    public void setDataObj(Object dataObj) {
        this.dataObj = dataObj;
    }
}
