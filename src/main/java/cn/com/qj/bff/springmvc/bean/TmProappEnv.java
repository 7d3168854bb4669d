package cn.com.qj.bff.springmvc.bean;

/**
 * 应用环境（缓存 TmProappEnv-tenant-ProappCode）
 */
public class TmProappEnv {

    /** 渠道代码 */
    private String channelCode;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
