/*
 * Carries a promotion and tenant code with a discount amount, its start and end bounds, an amount,
 * a count and a PmCheckBean reference, each passed straight through plain accessors without
 * checks.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PmUserBean extends BaseDomain implements Serializable{
	/**
	 * Fixed so that serialized instances stay readable across compatible changes; changing the
	 * number makes older serialized forms fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 787709025077180966L;
	private String promotionCode;
	private String tenantCode;
	BigDecimal amonut;
	/**
	 * An int defaults to 0 and can never be null, unlike the BigDecimal fields, so getNum cannot
	 * tell an unset count from zero.
	 */
	int num;
	@ColumnName("优惠数目")
	private BigDecimal discAmount;

	@ColumnName("优惠开始区间")
	private BigDecimal discStart;

	@ColumnName("优惠结束区间")
	private BigDecimal discEnd;
	/**
	 * The getter and setter pass this reference through without copying, so both sides share one
	 * instance.
	 */
	PmCheckBean pmCheckBean;
	
	public BigDecimal getDiscAmount() {
		return discAmount;
	}
	public void setDiscAmount(BigDecimal discAmount) {
		this.discAmount = discAmount;
	}
	public BigDecimal getDiscStart() {
		return discStart;
	}
	/**
	 * Nothing here checks that discStart is not above discEnd.
	 */
	public void setDiscStart(BigDecimal discStart) {
		this.discStart = discStart;
	}
	public BigDecimal getDiscEnd() {
		return discEnd;
	}
	public void setDiscEnd(BigDecimal discEnd) {
		this.discEnd = discEnd;
	}
	public BigDecimal getAmonut() {
		return amonut;
	}
	public void setAmonut(BigDecimal amonut) {
		this.amonut = amonut;
	}
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public PmCheckBean getPmCheckBean() {
		return pmCheckBean;
	}
	public void setPmCheckBean(PmCheckBean pmCheckBean) {
		this.pmCheckBean = pmCheckBean;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getPromotionCode() {
		return promotionCode;
	}
	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	
}
