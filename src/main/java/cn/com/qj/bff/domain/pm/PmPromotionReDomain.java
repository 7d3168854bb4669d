/*
 * Extends the promotion domain with audit dates, a memo, a state, two long counters, a money
 * amount and two lists. It also overrides the inherited goodsClass accessors. Every member is a
 * plain field with a getter and setter.
 */
package cn.com.qj.bff.domain.pm;

import cn.com.qj.bff.domain.rs.RsSkuReDomain;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PmPromotionReDomain extends PmPromotionDomain  implements Serializable {
	@ColumnName("资源类别")
    private String goodsClass;

	@ColumnName("创建时间")
	private Date gmtCreate;
	@ColumnName("修改时间")
	private Date gmtModified;
	@ColumnName("备注")
	private String memo;
	@ColumnName("状态")
	private Integer dataState;
	
	/**
	 * Primitive long, so it reads 0 when unset rather than null, unlike the wrapper fields.
	 */
	private long woTotal;
	
	/**
	 * Also a primitive long that defaults to 0; it is set independently of woTotal.
	 */
	private long notWoTotal;
	
	/**
	 * Exact decimal amount; null until set.
	 */
	private BigDecimal money;//钱
	
	/**
	 * Wildcard element type, so callers must cast the elements they read, and the element type is
	 * not checked here.
	 */
	private List<?> ocShoppingGoodsList;

	private List<RsSkuReDomain> rsSkuReDomainList;


	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public long getWoTotal() {
		return woTotal;
	}

	public void setWoTotal(long woTotal) {
		this.woTotal = woTotal;
	}

	public long getNotWoTotal() {
		return notWoTotal;
	}

	public void setNotWoTotal(long notWoTotal) {
		this.notWoTotal = notWoTotal;
	}
	public List<?> getOcShoppingGoodsList() {
		return ocShoppingGoodsList;
	}

	public void setOcShoppingGoodsList(List<?> ocShoppingGoodsList) {
		this.ocShoppingGoodsList = ocShoppingGoodsList;
	}


	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * These overrides read and write this subclass's own goodsClass field in place of the
	 * inherited accessor pair.
	 */
	@Override
	public String getGoodsClass() {
		return goodsClass;
	}

	@Override
	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public List<RsSkuReDomain> getRsSkuReDomainList() {
		return rsSkuReDomainList;
	}

	public void setRsSkuReDomainList(List<RsSkuReDomain> rsSkuReDomainList) {
		this.rsSkuReDomainList = rsSkuReDomainList;
	}
}
