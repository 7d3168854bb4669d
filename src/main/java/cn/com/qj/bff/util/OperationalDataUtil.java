package cn.com.qj.bff.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数据处理工具
 */
public class OperationalDataUtil {

    private static final Pattern ADDRESS = Pattern.compile(
            "(?<province>[^省]+自治区|.*?省|.*?行政区|.*?市)?(?<city>[^市]+自治州|.*?地区|.*?行政单位|.+盟|市辖区|.*?市|.*?县)?"
                    + "(?<county>[^县]+县|.+?区|.+?市|.+?旗|.+?海域|.+?岛)?(?<town>.*)");

    /**
     * 手机号脱敏：11位手机号中间4位以*代替，其他值原样返回
     */
    public static String desensitizedPhoneNumber(String phoneNumber) {
        if (null == phoneNumber || !phoneNumber.matches("\\d{11}")) {
            return phoneNumber;
        }
        return phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * 地址解析为省（province）、市（city）、区县（county）与详细地址（town）
     */
    public static Map<String, String> addressResolution(String address) {
        Map<String, String> row = new LinkedHashMap<String, String>();
        Matcher m = ADDRESS.matcher(null == address ? "" : address.trim());
        if (m.matches()) {
            for (String key : new String[] {"province", "city", "county", "town"}) {
                row.put(key, null == m.group(key) ? "" : m.group(key).trim());
            }
        }
        return row;
    }

    /**
     * 解析后的地址各部分以空格连接
     */
    public static String getStr(Map<String, String> addressMap) {
        StringBuilder str = new StringBuilder();
        for (String part : addressMap.values()) {
            if (null != part && part.length() > 0) {
                str.append(str.length() > 0 ? " " : "").append(part);
            }
        }
        return str.toString();
    }
}
