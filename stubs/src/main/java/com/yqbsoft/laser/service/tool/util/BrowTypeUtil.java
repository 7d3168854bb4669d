/** Stand-in for the maker's laser library: names the browser from a User-Agent header. */
package com.yqbsoft.laser.service.tool.util;

public class BrowTypeUtil {

    public static String getBrowType(String userAgent) {
        if (userAgent == null) {
            return "unknown";
        }
        String ua = userAgent.toLowerCase();
        if (ua.contains("micromessenger")) {
            return "weixin";
        }
        if (ua.contains("edg/") || ua.contains("edge/")) {
            return "edge";
        }
        if (ua.contains("msie") || ua.contains("trident")) {
            return "ie";
        }
        if (ua.contains("firefox")) {
            return "firefox";
        }
        if (ua.contains("opr/") || ua.contains("opera")) {
            return "opera";
        }
        if (ua.contains("chrome")) {
            return "chrome";
        }
        if (ua.contains("safari")) {
            return "safari";
        }
        return "unknown";
    }
}
