package cn.com.qj.bff.springmvc.bean;

/**
 * 站点信息（缓存 cms_tginfo_cache）
 */
public class CmsTginfo {

    /** 渠道代码 */
    private String channelCode;
    /** 应用代码 */
    private String proappCode;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }
}
