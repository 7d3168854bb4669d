/*
 * Extends the user-info bean with account balances, points, audit flags, a level name, shop
 * fields, a parent user and qualification lists. Nothing is computed: each amount is whatever the
 * caller set. Related totals such as vdSum, vdBasicSum and vdFrozenSum are therefore not kept in
 * step here.
 */
package cn.com.qj.bff.domain.um;

import cn.com.qj.bff.domain.pte.VdFaccountInfo;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class UmUserinfoReDomainBean extends UmUserinfoDomainBean implements Serializable{
	private static final long serialVersionUID = -8563294376606646461L;
	/**
	 * These four labelled fields match, by name and label, those in UmUserReDomainBean, but they
	 * belong to this class alone.
	 */
	@ColumnName("创建时间")
    private Date gmtCreate;

    @ColumnName("修改时间")
    private Date gmtModified;

    @ColumnName("备注")
    private String memo;

    @ColumnName("状态")
    private Integer dataState;
    /**
     * Amounts are BigDecimal and null until set, not zero, so arithmetic on them must check for
     * null first. For example, vdSum.add(vdjifenSum) throws NullPointerException when either value
     * is unset.
     */
    private BigDecimal vdSum;//账户余额
    private BigDecimal vdjifenSum;//账户积分
    /**
     * Both audit settings are plain strings; this class gives no meaning to their values.
     */
    private String checkModifyAudit;//信息变更审核
    private String checkRegisterAudit;//注册审核
    private String userinfoLevelName;//会员等级
    /**
     * Despite the Str suffix, these are BigDecimal like addTo and reduce. No method converts a Str
     * field or links it to its partner.
     */
    private BigDecimal addToStr;
    private BigDecimal reduceStr;
    private BigDecimal addTo;
    private BigDecimal balance;
    private BigDecimal balanceStr;
    private BigDecimal start;
    private BigDecimal startStr;
    private String shopdeCode;
	private BigDecimal reduce;
    /**
     * Keyed by String. Only the map reference is stored, so entries the caller adds later are
     * visible through the getter.
     */
    private Map<String,VdFaccountInfo> vdFaccountInfoMap;//账户信息
    private BigDecimal vdBasicSum;//基本户余额
    private BigDecimal vdFrozenSum;//冻结户余额，提现
    /**
     * Same type as this class, so a parent can have its own parent. Nothing limits the depth or
     * stops a chain from looping back.
     */
    private UmUserinfoReDomainBean userinfoParentDomain;//父用户
    /**
     * Both lists hold UmUserinfoQuaReDomain items. managementStr is a separate field and is not
     * built from managementList here.
     */
    private List<UmUserinfoQuaReDomain> managementList;
    private List<UmUserinfoQuaReDomain> brandList;
    private String managementStr;
    private String shopdeName;


    public String getShopdeCode() {
		return shopdeCode;
	}

	public void setShopdeCode(String shopdeCode) {
		this.shopdeCode = shopdeCode;
	}

	public String getUserinfoLevelName() {
		return userinfoLevelName;
	}

	public void setUserinfoLevelName(String userinfoLevelName) {
		this.userinfoLevelName = userinfoLevelName;
	}
    
	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	public BigDecimal getBalanceStr() {
		return balanceStr;
	}

	public void setBalanceStr(BigDecimal balanceStr) {
		this.balanceStr = balanceStr;
	}

	public BigDecimal getStart() {
		return start;
	}

	public void setStart(BigDecimal start) {
		this.start = start;
	}

	public BigDecimal getStartStr() {
		return startStr;
	}

	public void setStartStr(BigDecimal startStr) {
		this.startStr = startStr;
	}

	public BigDecimal getAddToStr() {
		return addToStr;
	}

	public void setAddToStr(BigDecimal addToStr) {
		this.addToStr = addToStr;
	}

	public BigDecimal getReduceStr() {
		return reduceStr;
	}

	public void setReduceStr(BigDecimal reduceStr) {
		this.reduceStr = reduceStr;
	}

	public BigDecimal getAddTo() {
		return addTo;
	}

	public void setAddTo(BigDecimal addTo) {
		this.addTo = addTo;
	}

	public BigDecimal getReduce() {
		return reduce;
	}

	public void setReduce(BigDecimal reduce) {
		this.reduce = reduce;
	}

	public String getCheckRegisterAudit() {
		return checkRegisterAudit;
	}

	public void setCheckRegisterAudit(String checkRegisterAudit) {
		this.checkRegisterAudit = checkRegisterAudit;
	}

	public String getCheckModifyAudit() {
		return checkModifyAudit;
	}

	public void setCheckModifyAudit(String checkModifyAudit) {
		this.checkModifyAudit = checkModifyAudit;
	}

	public BigDecimal getVdSum() {
		return vdSum;
	}

	public void setVdSum(BigDecimal vdSum) {
		this.vdSum = vdSum;
	}

	public Map<String, VdFaccountInfo> getVdFaccountInfoMap() {
		return vdFaccountInfoMap;
	}

	public void setVdFaccountInfoMap(Map<String, VdFaccountInfo> vdFaccountInfoMap) {
		this.vdFaccountInfoMap = vdFaccountInfoMap;
	}

	public Date getGmtCreate() {
         return gmtCreate;
    }

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return this.gmtModified;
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
	/**
	 * Overrides the superclass accessor and returns this class's own field, so callers holding a
	 * superclass reference still get the value set here.
	 */
	@Override
    public Integer getDataState() {
        return dataState;
    }
	@Override
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

	public BigDecimal getVdBasicSum() {
		return vdBasicSum;
	}

	public void setVdBasicSum(BigDecimal vdBasicSum) {
		this.vdBasicSum = vdBasicSum;
	}

	public BigDecimal getVdFrozenSum() {
		return vdFrozenSum;
	}

	public void setVdFrozenSum(BigDecimal vdFrozenSum) {
		this.vdFrozenSum = vdFrozenSum;
	}

	public BigDecimal getVdjifenSum() {
		return vdjifenSum;
	}

	public void setVdjifenSum(BigDecimal vdjifenSum) {
		this.vdjifenSum = vdjifenSum;
	}

	public UmUserinfoReDomainBean getUserinfoParentDomain() {
		return userinfoParentDomain;
	}

	public void setUserinfoParentDomain(UmUserinfoReDomainBean userinfoParentDomain) {
		this.userinfoParentDomain = userinfoParentDomain;
	}

	public List<UmUserinfoQuaReDomain> getManagementList() {
		return managementList;
	}

	public void setManagementList(List<UmUserinfoQuaReDomain> managementList) {
		this.managementList = managementList;
	}

	public List<UmUserinfoQuaReDomain> getBrandList() {
		return brandList;
	}

	public void setBrandList(List<UmUserinfoQuaReDomain> brandList) {
		this.brandList = brandList;
	}

	public String getManagementStr() {
		return managementStr;
	}

	public void setManagementStr(String managementStr) {
		this.managementStr = managementStr;
	}

	public String getShopdeName() {
		return shopdeName;
	}

	public void setShopdeName(String shopdeName) {
		this.shopdeName = shopdeName;
	}
}
