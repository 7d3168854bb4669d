/*
 * Holds one line of a transfer: an amount, a remark, the receiving user code, a phone number, the
 * receiving fund type and a tenant code. The bean has no id and no field pointing back to a
 * header; it is tied to a transfer only by sitting in TaTransferaBean's list. Getters and setters
 * pass values through unchanged.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class TaTransferaListBean extends BaseDomain implements Serializable {


    /**
     * Explicit so that serialized copies remain compatible while the fields are unchanged.
     */
    private static final long serialVersionUID = 8426937269536172491L;

    @ColumnName("转账金额")
    private BigDecimal transferaListMoney;
    @ColumnName("转账说明")
    private String transferaListRemark;
    /**
     * Code of the user receiving this line; it is independent of the header's userinfoCode.
     */
    @ColumnName("转入对应用户代码")
    private String transferaListUcode;
    /**
     * Kept as a String, which preserves leading zeros and a "+" prefix; no format is enforced.
     */
    @ColumnName("手机号码")
    private String phone;
    @ColumnName("转入资金属性")
    private String transferaListFtype;
    /**
     * Each line repeats the tenant code, and nothing here requires it to match the header's
     * tenantCode.
     */
    @ColumnName("租户ID")
    private String tenantCode;


    public BigDecimal getTransferaListMoney() {
        return transferaListMoney;
    }

    public void setTransferaListMoney(BigDecimal transferaListMoney) {
        this.transferaListMoney = transferaListMoney;
    }

    public String getTransferaListRemark() {
        return transferaListRemark;
    }

    public void setTransferaListRemark(String transferaListRemark) {
        this.transferaListRemark = transferaListRemark;
    }

    public String getTransferaListUcode() {
        return transferaListUcode;
    }

    public void setTransferaListUcode(String transferaListUcode) {
        this.transferaListUcode = transferaListUcode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTransferaListFtype() {
        return transferaListFtype;
    }

    public void setTransferaListFtype(String transferaListFtype) {
        this.transferaListFtype = transferaListFtype;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
