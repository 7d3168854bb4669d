package cn.com.qj.bff.common.enumc;

/**
 * 会员资质（用户信息的 userinfoQuality）
 */
public enum MemQua {

    /** 商家（经销商） */
    DEALER("dealer"),
    /** 零售商 */
    RETAILER("retailer");

    private final String code;

    MemQua(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
