package cn.com.qj.bff.util;

/**
 * 数据处理工具
 */
public class OperationalDataUtil {

    /**
     * 手机号脱敏：11位手机号中间4位以*代替，其他值原样返回
     */
    public static String desensitizedPhoneNumber(String phoneNumber) {
        if (null == phoneNumber || !phoneNumber.matches("\\d{11}")) {
            return phoneNumber;
        }
        return phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
