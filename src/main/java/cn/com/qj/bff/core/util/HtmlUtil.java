package cn.com.qj.bff.core.util;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 请求参数的工具
 */
public class HtmlUtil {

    /** 默认每页行数 */
    public static final int DEF_ROWS = 10;

    /**
     * 请求参数转为Map，单值取其值，多值取数组；无参数时返回null
     */
    public static Map<String, Object> tranMap(Map<String, String[]> parameterMap) {
        if (null == parameterMap || parameterMap.isEmpty()) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        for (Map.Entry<String, String[]> entry : parameterMap.entrySet()) {
            String[] values = entry.getValue();
            if (null == values || values.length == 0) {
                continue;
            }
            map.put(entry.getKey(), values.length == 1 ? values[0] : values);
        }
        return map;
    }

    /**
     * 请求参数转为分页查询的Map
     */
    public static Map<String, Object> buildPageMap(HttpServletRequest request) {
        Map<String, Object> map = tranMap(request.getParameterMap());
        if (null == map) {
            map = new HashMap<String, Object>();
        }
        makePage(map);
        return map;
    }

    /**
     * 分页参数：page（从1起）、rows 取整数，缺省为第1页10行，并算出 startRow
     */
    public static void makePage(Map<String, Object> map) {
        if (null == map) {
            return;
        }
        int page = toInt(map.get("page"), 1);
        int rows = toInt(map.get("rows"), DEF_ROWS);
        map.put("page", page);
        map.put("rows", rows);
        map.put("startRow", (page - 1) * rows);
    }

    /**
     * 条件中的日期：yyyy-MM-dd 的起始条件（键以 Start/Begin 结尾）补为当日 00:00:00，截止条件（键以 End 结尾）补为当日 23:59:59
     */
    public static void makeDate(Map<String, Object> map) {
        if (null == map) {
            return;
        }
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (!(value instanceof String) || !((String) value).matches("\\d{4}-\\d{2}-\\d{2}")) {
                continue;
            }
            String key = entry.getKey();
            if (key.endsWith("Start") || key.endsWith("Begin")) {
                entry.setValue(value + " 00:00:00");
            } else if (key.endsWith("End")) {
                entry.setValue(value + " 23:59:59");
            }
        }
    }

    private static int toInt(Object value, int def) {
        try {
            int i = Integer.parseInt(String.valueOf(value).trim());
            return i > 0 ? i : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
