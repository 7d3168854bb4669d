package cn.com.qj.bff.util;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;

/**
 * 登录失败次数统计：每个登录名的连续密码错误次数记在缓存中，一段时间后清零
 */
public class CheckLoginUtils {

    /** 缓存键前缀：登录密码错误次数（键为 前缀 + 登录名） */
    private static final String LOGIN_FAILED_KEY = "loginFailedNum_";

    /** 允许的连续错误次数 */
    private static final int MAX_FAILED_NUM = 5;

    /** 错误次数的保留时长（分钟），自最后一次错误起算 */
    private static final int FAILED_MINUTES = 30;

    private CheckLoginUtils() {
    }

    /**
     * 记一次密码错误，并给出提示
     *
     * @param loginName 登录名（手机号）
     * @return 错误提示：未达上限时提示剩余次数，达到上限时提示稍后再试；登录名为空时为 null
     */
    public static HtmlJsonReBean checkLoginFailed(String loginName) {
        if (null == loginName || loginName.trim().isEmpty()) {
            return null;
        }
        String key = LOGIN_FAILED_KEY + loginName;
        int failedNum = 0;
        String value = SupDisUtil.getRemot(key);
        if (null != value && value.trim().matches("\\d+")) {
            failedNum = Integer.parseInt(value.trim());
        }
        failedNum++;
        SupDisUtil.set(key, String.valueOf(failedNum), FAILED_MINUTES * 60);
        if (failedNum >= MAX_FAILED_NUM) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                    "密码连续错误" + failedNum + "次，请" + FAILED_MINUTES + "分钟后再试");
        }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                "用户名或者密码不正确，还可尝试" + (MAX_FAILED_NUM - failedNum) + "次");
    }
}
