package cn.com.qj.bff.util;

import java.util.Map;

/**
 * 密码强度校验
 */
public class PasswordUtils {

    /** 密码强度不足时的提示 */
    public static final String ERROR_MSG = "密码强度不足：请输入8-18位，同时包含小写字母、大写字母、数字和特殊字符，且不能包含手机号（账号）中连续的字符";

    /** 最短长度 */
    private static final int MIN_LENGTH = 8;

    /** 最长长度 */
    private static final int MAX_LENGTH = 18;

    private PasswordUtils() {
    }

    /**
     * 校验密码强度
     *
     * @param password        密码
     * @param verificationMap 不能出现在密码中的内容（如手机号、账号） -> 连续多少位相同即视为包含（如3：密码不能含有其中任意连续3位）
     * @return true：强度不足（不可用）；false：通过
     */
    public static boolean checkPasswordStrength(String password, Map<String, Integer> verificationMap) {
        if (null == password || password.length() < MIN_LENGTH || password.length() > MAX_LENGTH) {
            return true;
        }
        boolean hasLower = false;
        boolean hasUpper = false;
        boolean hasDigit = false;
        boolean hasSpecial = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (Character.isWhitespace(c)) {
                return true;
            }
            if (c >= 'a' && c <= 'z') {
                hasLower = true;
            } else if (c >= 'A' && c <= 'Z') {
                hasUpper = true;
            } else if (c >= '0' && c <= '9') {
                hasDigit = true;
            } else {
                hasSpecial = true;
            }
        }
        if (!(hasLower && hasUpper && hasDigit && hasSpecial)) {
            return true;
        }
        if (null != verificationMap) {
            String lowerPassword = password.toLowerCase();
            for (Map.Entry<String, Integer> entry : verificationMap.entrySet()) {
                if (containsPiece(lowerPassword, entry.getKey(), entry.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 密码是否含有 text 中任意连续 length 位（不区分大小写）；text 不足 length 位时看是否含有整个 text
     */
    private static boolean containsPiece(String lowerPassword, String text, Integer length) {
        if (null == text || text.trim().isEmpty() || null == length || length.intValue() <= 0) {
            return false;
        }
        String lowerText = text.trim().toLowerCase();
        int size = Math.min(length.intValue(), lowerText.length());
        for (int i = 0; i + size <= lowerText.length(); i++) {
            if (lowerPassword.contains(lowerText.substring(i, i + size))) {
                return true;
            }
        }
        return false;
    }
}
