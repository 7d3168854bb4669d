/*
 * Maps integer order contract state codes to string state names through a linear lookup over the
 * constants that returns the first matching name or null.
 */
package cn.com.qj.bff.enums;

public enum OrderContractEnum {

    WAITFORPAY(1, "WAITFORPAY"),//待付款
    SUCCESS(2, "SUCCESS"),// 已付款
    /**
     * Codes -2, -3 and -4 all yield FAIL, and -1 and 5 both yield CLOSE, so several codes share a
     * name.
     */
    FAIL_2(-2, "FAIL"),// 已取消
    FAIL_3(-3, "FAIL"),// 已超时
    FAIL_4(-4, "FAIL"),// MERCHANT_CANCEL
    CLOSE_1(-1, "CLOSE"),// 已关闭
    CLOSE5(5, "CLOSE"),// 已支付免单
    SENDED(3, "SENDED"),// 已发货
    RECEIVED(4, "RECEIVED");// 已收货

    private final String contractDataState;
    private final Integer contractDataStateInt;

    OrderContractEnum(Integer contractDataStateInt, String contractDataState) {
        this.contractDataState = contractDataState;
        this.contractDataStateInt = contractDataStateInt;
    }

    /**
     * For example -3 returns FAIL; an unknown or null code returns null.
     */
    public static String contractSelectDataState(Integer contractDataStateInt) {
        for (OrderContractEnum orderContractEnum : OrderContractEnum.values()) {
            if (orderContractEnum.contractDataStateInt().equals(contractDataStateInt)) {
                return orderContractEnum.contractDataState();
            }
        }
        return null;
    }

    public String contractDataState() {
        return contractDataState;
    }

    public Integer contractDataStateInt() {
        return contractDataStateInt;
    }
}
