/*
 * Maps the integer chargeback status codes of orders to their string status names; the static
 * lookup scans every constant and returns the name whose code equals the given integer.
 */
package cn.com.qj.bff.enums;

public enum OrderChargebackB02Enum {

    RETURN_NEW2(2, "WAITFORREFUND"),//待退款
    REFUND_ING3(3, "REFUNDING"),//退款中
    RETURN_FINISH(8, "SUCCESS"),// 成功
    /**
     * Codes -2 and 6 both map to MERCHANT_CANCEL, so the name cannot be turned back into a single
     * code.
     */
    MERCHANT_CANCEL_2(-2, "MERCHANT_CANCEL"),// 商家同意退款
    MERCHANT_CANCEL6(6, "MERCHANT_CANCEL"),// 商家取消
    USER_CANCEL(-1, "CANCEL"),// 用户取消
    APPLY_RETURN(0, "APPLYRETURN"),// 已申请退货
    WAITFOR_RETURN(1, "WAITFORRETURN");// 待退货



    private final String chargebackType;
    private final Integer chargebackTypeInt;

    OrderChargebackB02Enum(Integer chargebackTypeInt, String chargebackType) {
        this.chargebackTypeInt = chargebackTypeInt;
        this.chargebackType = chargebackType;
    }

    /**
     * Returns null when no code matches, including for a null argument; for example 3 returns
     * REFUNDING.
     */
    public static String contractChargebackSelectDataState(Integer contractType) {
        for (OrderChargebackB02Enum orderChargebackEnum : OrderChargebackB02Enum.values()) {
            if (orderChargebackEnum.chargebackTypeInt().equals(contractType)) {
                return orderChargebackEnum.chargebackType();
            }
        }
        return null;
    }

    public String chargebackType() {
        return chargebackType;
    }

    public Integer chargebackTypeInt() {
        return chargebackTypeInt;
    }

  


}
