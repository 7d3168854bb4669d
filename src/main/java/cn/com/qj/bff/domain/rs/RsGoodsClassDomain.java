/*
 * Carries one goods-class record as a serializable bean. Each field is read and written only
 * through its own getter and setter, with no checks, defaults or derived values. Flags and codes
 * are held as text, so callers compare against strings such as "0" and "1", and the column labels
 * record what those values mean. The parent code and hasChild let callers build a tree, but
 * nothing in this class links records together.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class RsGoodsClassDomain extends BaseDomain implements Serializable{
   
	/**
	 * Fixed serial version: changing it makes Java serialization reject instances written with the
	 * current value.
	 */
	private static final long serialVersionUID = -2969776366389478285L;

	/**
	 * Numeric id with no column label, unlike the business codes below; it is null until set.
	 */
	private Integer goodsClassId;
	
	@ColumnName("代码")
	private String goodsClassCode;
	
	/**
	 * The label gives -1 as the parent code of a root node, so a top-level class is recognised by
	 * that value and not by a null parent.
	 */
	@ColumnName("父代码-1根节点")
	private String goodsClassParentcode;
	
	/**
	 * The label encodes 0 as an ordinary class and 1 as a points class, stored as text.
	 */
	@ColumnName("分类类型0普通1积分")
	private String goodsClassType;
	
	/**
	 * The label lists PC, WEB, APP and WEIXIN as terminals; the bean stores whatever string it is
	 * given.
	 */
	@ColumnName("终端PCWEBAPPWEIXIN")
	private String goodsClassClinet;
	
	@ColumnName("LOGO")
	private String goodsClassLogo;
	
	/**
	 * The label encodes 0 as the last level and 1 as not last. This is the reverse of the hide
	 * flag below, where 1 means yes.
	 */
	@ColumnName("未级0是1不是")
	private String goodsClassLast;
	
	@ColumnName("虚拟分类名称")
	private String goodsClassName;
	
	/**
	 * 1 means hidden and 0 shown, per the label, so do not read this flag with the same convention
	 * as goodsClassLast.
	 */
	@ColumnName("隐藏1是0否")
	private String goodsClassHide;
	
	/**
	 * Boxed Integer, so it is null when unset; any sort on it needs a rule for nulls.
	 */
	@ColumnName("顺序")
	private Integer goodsClassOrder;
	
	@ColumnName("分类代码")
	private String classtreeCode;
	
	@ColumnName("卖家代码")
	private String memberCode;
	
	/**
	 * Primitive boolean with no label, so it defaults to false and an unset record looks
	 * childless.
	 */
	private boolean hasChild;
	
	@ColumnName("渠道代码")
	private String channelCode;
	
	@ColumnName("渠道名称")
	private String channelName;
	
	@ColumnName("卖家名称")
	private String memberName;
	
	@ColumnName("外系统代码")
	private String goodsClassEocode;
	
	@ColumnName("appcode")
	private String appmanageIcode;
	
	@ColumnName("租户ID")
	private String tenantCode;

	@ColumnName("数量")
	private Integer goodsClassNum;
	
	/**
	 * Unlabelled and never filled inside this class; a caller has to set it before reading.
	 */
	private String fullName;

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getChannelCode() {
		return channelCode;
	}
	
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public String getChannelName() {
		return channelName;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	/**
	 * This list and the next are separate fields with separate accessors. Writing one leaves the
	 * other untouched, so a reader must use the same one the writer filled.
	 */
	private List<RsGoodsClassconfDomain> rsGoodsClassconfDomainList;

	private List<RsGoodsClassconfDomain> rsGoodsClassconfDomains;
	/**
	 * Per its label, this holds the old code, kept apart from goodsClassCode and goodsClassEocode.
	 */
	@ColumnName("老code")
	private String goodsClassOldno;
	
	
	public List<RsGoodsClassconfDomain> getRsGoodsClassconfDomainList() {
		return rsGoodsClassconfDomainList;
	}

	/**
	 * The setter keeps the caller's list reference, so later changes to that list show through
	 * this bean.
	 */
	public void setRsGoodsClassconfDomainList(List<RsGoodsClassconfDomain> rsGoodsClassconfDomainList) {
		this.rsGoodsClassconfDomainList = rsGoodsClassconfDomainList;
	}

	public List<RsGoodsClassconfDomain> getRsGoodsClassconfDomains() {
		return rsGoodsClassconfDomains;
	}

	public void setRsGoodsClassconfDomains(List<RsGoodsClassconfDomain> rsGoodsClassconfDomains) {
		this.rsGoodsClassconfDomains = rsGoodsClassconfDomains;
	}

	public Integer getGoodsClassId() {
		return goodsClassId;
	}
	public void setGoodsClassId(Integer goodsClassId) {
		this.goodsClassId = goodsClassId;
	}
	public String getGoodsClassCode() {
		return goodsClassCode;
	}
	public void setGoodsClassCode(String goodsClassCode) {
		this.goodsClassCode = goodsClassCode;
	}
	public String getGoodsClassParentcode() {
		return goodsClassParentcode;
	}
	public void setGoodsClassParentcode(String goodsClassParentcode) {
		this.goodsClassParentcode = goodsClassParentcode;
	}
	public String getGoodsClassType() {
		return goodsClassType;
	}
	public void setGoodsClassType(String goodsClassType) {
		this.goodsClassType = goodsClassType;
	}
	public String getGoodsClassClinet() {
		return goodsClassClinet;
	}
	public void setGoodsClassClinet(String goodsClassClinet) {
		this.goodsClassClinet = goodsClassClinet;
	}
	public String getGoodsClassLogo() {
		return goodsClassLogo;
	}
	public void setGoodsClassLogo(String goodsClassLogo) {
		this.goodsClassLogo = goodsClassLogo;
	}
	public String getGoodsClassLast() {
		return goodsClassLast;
	}
	public void setGoodsClassLast(String goodsClassLast) {
		this.goodsClassLast = goodsClassLast;
	}
	public String getGoodsClassName() {
		return goodsClassName;
	}
	public void setGoodsClassName(String goodsClassName) {
		this.goodsClassName = goodsClassName;
	}
	
	public String getGoodsClassHide() {
		return goodsClassHide;
	}
	public void setGoodsClassHide(String goodsClassHide) {
		this.goodsClassHide = goodsClassHide;
	}
	public Integer getGoodsClassOrder() {
		return goodsClassOrder;
	}
	public void setGoodsClassOrder(Integer goodsClassOrder) {
		this.goodsClassOrder = goodsClassOrder;
	}
	public String getClasstreeCode() {
		return classtreeCode;
	}
	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}
	public String getMemberCode() {
		return memberCode;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	public String getMemberName() {
		return memberName;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}


	/**
	 * JavaBean boolean getter form, so bean tooling exposes this property as hasChild.
	 */
	public boolean isHasChild() {
		return hasChild;
	}
	public void setHasChild(boolean hasChild) {
		this.hasChild = hasChild;
	}

	public String getGoodsClassEocode() {
		return goodsClassEocode;
	}

	public void setGoodsClassEocode(String goodsClassEocode) {
		this.goodsClassEocode = goodsClassEocode;
	}

	public Integer getGoodsClassNum() {
		return goodsClassNum;
	}

	public void setGoodsClassNum(Integer goodsClassNum) {
		this.goodsClassNum = goodsClassNum;
	}

	public String getGoodsClassOldno() {
		return goodsClassOldno;
	}

	public void setGoodsClassOldno(String goodsClassOldno) {
		this.goodsClassOldno = goodsClassOldno;
	}
}
