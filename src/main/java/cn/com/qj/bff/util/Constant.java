package cn.com.qj.bff.util;

/**
 * 公共常量
 */
public class Constant {

    /** 缓存键前缀：密码有效期（键为 前缀_登录名，密码修改时写入，过期即需改密码） */
    public static final String PASSWORD_VALIDITY_PERIOD = "passwordValidityPeriod";

    private Constant() {
    }
}
