/*
 * Holds one transfer request. The header fields are the operator code and name, the user the
 * transfer applies to, a name, a type, a business document number, an amount, a remark, a fund
 * type and a tenant code, and the request carries a list of TaTransferaListBean lines. The header
 * amount and the line amounts are separate fields, and nothing here sums the lines or checks them
 * against the header. Accessors only store and return values.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class TaTransferaBean extends BaseDomain implements Serializable {

    private static final long serialVersionUID = -8013402135052473671L;

    /**
     * Operator code and name identify who submits the transfer, separately from userinfoCode, the
     * user the transfer applies to.
     */
    @ColumnName("操作员代码")
    private String userCode;

    @ColumnName("操作员名称")
    private String userName;
    @ColumnName("对应用户代码")
    private String userinfoCode;
    @ColumnName("转账名称")
    private String transferaName;

    @ColumnName("转账类型")
    private String transferaType;

    /**
     * Per its label, this holds the business document number; nothing here checks it for
     * uniqueness.
     */
    @ColumnName("业务单据号")
    private String transferaOpcode;
    /**
     * Kept as BigDecimal so decimal amounts stay exact. Its scale is not fixed here: equals treats
     * 10.0 and 10.00 as different, while compareTo treats them as equal. No sign check is made, so
     * zero or negative amounts are stored as given.
     */
    @ColumnName("转账金额")
    private BigDecimal transferaMoney;
    @ColumnName("转账说明")
    private String transferaRemark;
    /**
     * Fund type describes the money moved out. Each line carries its own transferaListFtype for
     * the receiving side, and the two are never reconciled here.
     */
    @ColumnName("资金属性")
    private String fundType;
    @ColumnName("租户ID")
    private String tenantCode;
    private List<TaTransferaListBean> taTransferaListBeanList;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getTransferaName() {
        return transferaName;
    }

    public void setTransferaName(String transferaName) {
        this.transferaName = transferaName;
    }

    public String getTransferaType() {
        return transferaType;
    }

    public void setTransferaType(String transferaType) {
        this.transferaType = transferaType;
    }

    public String getTransferaOpcode() {
        return transferaOpcode;
    }

    public void setTransferaOpcode(String transferaOpcode) {
        this.transferaOpcode = transferaOpcode;
    }

    public BigDecimal getTransferaMoney() {
        return transferaMoney;
    }

    public void setTransferaMoney(BigDecimal transferaMoney) {
        this.transferaMoney = transferaMoney;
    }

    public String getTransferaRemark() {
        return transferaRemark;
    }

    public void setTransferaRemark(String transferaRemark) {
        this.transferaRemark = transferaRemark;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }


	public List<TaTransferaListBean> getTaTransferaListBeanList() {
		return taTransferaListBeanList;
	}

	/**
	 * The caller's list reference is stored without copying, so later changes to that list show
	 * through this bean.
	 */
	public void setTaTransferaListBeanList(List<TaTransferaListBean> taTransferaListBeanList) {
		this.taTransferaListBeanList = taTransferaListBeanList;
	}


}
