/*
 * Carries a refund record that extends OcRefundDomain with several additions: audit fields, ERP
 * reference values, lists of related contract, goods, refund-goods and file records, and a few
 * order, member and amount fields. Every member is a plain field with a getter and setter. Nothing
 * is computed, validated or copied, so each list passed to a setter stays the caller's own object,
 * and later changes to it show through the getter.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class OcRefundReDomain extends OcRefundDomain implements Serializable {
	/**
	 * Fixed serialization identifier; changing it makes instances serialized under the old value
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = -8797380129865798790L;
	@ColumnName("创建时间")
	private Date gmtCreate;

	@ColumnName("修改时间")
	private Date gmtModified;

	@ColumnName("备注")
    private String memo;

	@ColumnName("状态")
    private Integer dataState;

	/**
	 * Package-visible rather than private, so code in the same package can read or replace this
	 * list and the next one without going through the setters.
	 */
	List<OcContractproDomain> ocContractproDomainList;
	List<OcContractGoodsDomain> goodsList;
	/**
	 * ERP values stay as received: the date is a String and is never parsed here, and the amount
	 * is a BigDecimal with no scale or sign rule applied.
	 */
	private String erpCode;
	private String erpDate;
	private BigDecimal erpAmt;

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}
	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}
	public List<OcContractproDomain> getOcContractproDomainList() {
		return ocContractproDomainList;
	}

	public void setOcContractproDomainList(List<OcContractproDomain> ocContractproDomainList) {
		this.ocContractproDomainList = ocContractproDomainList;
	}
	public String getErpCode() {
		return erpCode;
	}
	public void setErpCode(String erpCode) {
		this.erpCode = erpCode;
	}
	public String getErpDate() {
		return erpDate;
	}
	public void setErpDate(String erpDate) {
		this.erpDate = erpDate;
	}
	public BigDecimal getErpAmt() {
		return erpAmt;
	}
	public void setErpAmt(BigDecimal erpAmt) {
		this.erpAmt = erpAmt;
	}

	/******************** 售后服务信息实体 start ******************************************/

	private List<OcRefundGoodsDomain> ocRefundGoodsList;
	private List<OcRefundFileDomain> ocRefundFileList;
	/**
	 * Both after-sales lists start null rather than empty, so callers must check for null before
	 * iterating.
	 */
	public List<OcRefundGoodsDomain> getOcRefundGoodsList () {
		return ocRefundGoodsList;
	}
	public void setOcRefundGoodsList (List<OcRefundGoodsDomain> ocRefundGoodsList) {
		this.ocRefundGoodsList = ocRefundGoodsList;
	}
	public List<OcRefundFileDomain> getOcRefundFileList() {
		return ocRefundFileList;
	}
	public void setOcRefundFileList(List<OcRefundFileDomain> ocRefundFileList) {
		this.ocRefundFileList = ocRefundFileList;
	}

	/******************** 售后服务信息实体 end ******************************************/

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

	private BigDecimal marketingFallback;  //营销返利款

	/**
	 * Returns null until set; no default of zero is supplied.
	 */
	public BigDecimal getMarketingFallback() {
		return marketingFallback;
	}

	public void setMarketingFallback(BigDecimal marketingFallback) {
		this.marketingFallback = marketingFallback;
	}

    private String contractBillcode;
    private String memberBname;
    private String memberCname;
    private BigDecimal refundMoney;

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public BigDecimal getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(BigDecimal refundMoney) {
        this.refundMoney = refundMoney;
    }
}
