/*
 * Holds one user's registration and company profile as a mutable bean that can be serialized:
 * identity codes, company and contact details, three certificate number and URL pairs, fee and
 * environment-sync states, region codes, and parent, partner and invite links. It extends
 * BaseDomain and implements Serializable, so instances can be serialized as a whole. Every field
 * except userinfoId and appmanageIcode carries a ColumnName label naming its column. Each getter
 * returns the stored value, and each setter stores its argument exactly as given, with no
 * trimming, validation or defaults, so any field stays null until set.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>业务说明：用户信息Domain</p>
 */
public class UmUserinfoDomainBean extends BaseDomain implements Serializable {

	/**
	 * A fixed value lets Java serialization treat recompiled copies of this class as compatible;
	 * changing it makes objects serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -9098420801881831487L;
	/**
	 * 用户信息ID
	 */
	private Integer userinfoId;
	/**
	 * 用户代码
	 */
	@ColumnName("用户代码")
	private String userCode;
	/**
	 * 代码
	 */
	@ColumnName("代码")
	private String userinfoCode;
	/**
	 * 公司名称
	 */
	@ColumnName("公司名称")
	private String userinfoCompname;
	/**
	 * 0公司1个人
	 */
	@ColumnName("0公司1个人")
	private Integer userinfoType;
	/**
	 * 电话
	 */
	@ColumnName("电话")
	private String userinfoTel;	
	/**
	 * 资质
	 */
	@ColumnName("资质")
	private String userinfoQuality;
	/**
	 * 手机
	 */
	@ColumnName("手机")
	private String userinfoPhone;	
	/**
	 * 法人
	 */
	@ColumnName("法人")
	private String userinfoCorp;
	/**
	 * 法人身份证号
	 */
	@ColumnName("法人省份证号")
	private String userinfoCoid;
	/**
	 * 邮箱
	 */
	@ColumnName("邮箱")
	private String userinfoEmail;	
	/**
	 * 税号
	 */
	@ColumnName("税号")
	private String userinfoTaun;
	/**
	 * 联系人
	 */
	@ColumnName("联系人")
	private String userinfoCon;
	
	/**
	 * 联系人手机号
	 */
	@ColumnName("联系人手机号")
	private String userinfoConPhone;
	/**
	 * 联系人QQ
	 */
	@ColumnName("联系人QQ")
	private String userinfoConQq;	
	

	
	/**
	 * The certificate data is matched by suffix (none, 1, 2): each number field pairs with the URL
	 * field of the same suffix below. Nothing in this class links a number to its URL, so callers
	 * must set both members of a pair together to keep them aligned.
	 */
	@ColumnName("证件号")
	private String userinfoCertNo;
	@ColumnName("证件号1")
	private String userinfoCert1No;
	@ColumnName("证件号2")
	private String userinfoCert2No;
	@ColumnName("证件URL")
	private String userinfoCertUrl;
	@ColumnName("证件1URL")
	private String userinfoCert1Url;
	@ColumnName("证件2URL")
	private String userinfoCert2Url;
	@ColumnName("连接说明")
	private String userinfoRemark;
	/**
	 * Stored as java.util.Date, so it holds a time as well as a day, and the object is mutable.
	 */
	@ColumnName("有效时间")
	private Date userinfoEdate;
	/**
	 * The label gives 0 and 1 as the states of both sync flags, but the Integer type also allows
	 * null and any other number, because the setters do not check the value.
	 */
	@ColumnName("测试环境标识0-未初始化1-已初始化")
	private Integer userinfoTestsync;
	@ColumnName("生产环境标识0-未初始化1-已初始化")
	private Integer userinfoProdsync;	
	/**
	 * Fee status and fee end time are independent fields: setting the status to paid does not fill
	 * in userinfoFeeedate, and the reverse is also true, so callers must keep the two consistent.
	 */
	@ColumnName("缴费状态0-未缴费1-已缴费")
	private Integer userinfoFeestatus;
	@ColumnName("缴费有效时间")
	private Date userinfoFeeedate;
	@ColumnName("租户ID")
	private String tenantCode;
	@ColumnName("网站地址")
	private String webSiteUrl;


	
	/**
	 * 外系统号码
	 */
	@ColumnName("外系统号码")
	private String userinfoOcode;

	//状态
	@ColumnName("状态")
	private Integer dataState;
	/**
	 * 备注
	 */
	@ColumnName("备注")
	private String memo;
	/**
	 * 父会员名称
	 */
	@ColumnName("父会员名称")
	private String userinfoParentName;
	/**
	 * 公司类型
	 */
	@ColumnName("公司类型")
	private Integer companyType;
	/**
	 * 省代码
	 */
	@ColumnName("省代码")
	private String provinceCode;
	/**
	 * 市代码
	 */
	@ColumnName("市代码")
	private String cityCode;
	/**
	 * 区代码
	 */
	@ColumnName("区代码")
	private String areaCode;
	/**
	 * 详细地址
	 */
	@ColumnName("详细地址")
	private String companyAddress;
	/**
	 * Along with userinfoId, this is one of the two instance fields without a ColumnName label.
	 */
	private String appmanageIcode;
	/**
	 * 传真
	 */
	@ColumnName("传真")
	private String fax;
	/**
	 * 会员等级
	 */
	@ColumnName("会员等级")
	private String userinfoLevel;

	/**
	 * 合作方标识
	 */
	@ColumnName("合作方标识")
	private Integer partnerType;
	
	/**
	 * 合作方代码
	 */
	@ColumnName("合作方代码")
	private String partnerCode;

	/**
	 * 开户状态
	 */
	@ColumnName("开户状态")
	private Integer userinfoState;
	/**
	 * 父会员代码
	 */
	@ColumnName("父会员代码")
	private String userinfoParentCode;
	/**
	 * 邀请码
	 */
	@ColumnName("邀请码")
	private String userinfoInvite;
	/**
	 * 分享者代码
	 */
	@ColumnName("分享者代码")
	private String userinfoDiscode;
	@ColumnName("角色代码")
	private String roleCode;

	/**
	 * Returns an Integer that may be null; unboxing it straight into an int throws
	 * NullPointerException for a bean whose state was never set.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getUserinfoParentName() {
		return userinfoParentName;
	}

	public void setUserinfoParentName(String userinfoParentName) {
		this.userinfoParentName = userinfoParentName;
	}

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public Integer getUserinfoId() {
		return userinfoId;
	}
	public void setUserinfoId(Integer userinfoId) {
		this.userinfoId = userinfoId;
	}
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public String getUserinfoCode() {
		return userinfoCode;
	}
	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
	public String getUserinfoCompname() {
		return userinfoCompname;
	}
	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}
	/**
	 * The setter accepts any Integer, including null, so code that branches on company versus
	 * individual must handle other values as well.
	 */
	public Integer getUserinfoType() {
		return userinfoType;
	}
	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}
	public String getUserinfoTel() {
		return userinfoTel;
	}
	public void setUserinfoTel(String userinfoTel) {
		this.userinfoTel = userinfoTel;
	}
	public String getUserinfoQuality() {
		return userinfoQuality;
	}
	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}
	public String getUserinfoPhone() {
		return userinfoPhone;
	}
	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}
	public String getUserinfoCorp() {
		return userinfoCorp;
	}
	public void setUserinfoCorp(String userinfoCorp) {
		this.userinfoCorp = userinfoCorp;
	}
	public String getUserinfoCoid() {
		return userinfoCoid;
	}
	public void setUserinfoCoid(String userinfoCoid) {
		this.userinfoCoid = userinfoCoid;
	}
	public String getUserinfoEmail() {
		return userinfoEmail;
	}
	public void setUserinfoEmail(String userinfoEmail) {
		this.userinfoEmail = userinfoEmail;
	}
	public String getUserinfoTaun() {
		return userinfoTaun;
	}
	public void setUserinfoTaun(String userinfoTaun) {
		this.userinfoTaun = userinfoTaun;
	}
	public String getUserinfoCon() {
		return userinfoCon;
	}
	public void setUserinfoCon(String userinfoCon) {
		this.userinfoCon = userinfoCon;
	}
	public String getUserinfoConPhone() {
		return userinfoConPhone;
	}
	public void setUserinfoConPhone(String userinfoConPhone) {
		this.userinfoConPhone = userinfoConPhone;
	}
	public String getUserinfoConQq() {
		return userinfoConQq;
	}
	public void setUserinfoConQq(String userinfoConQq) {
		this.userinfoConQq = userinfoConQq;
	}
	public String getUserinfoCertNo() {
		return userinfoCertNo;
	}
	public void setUserinfoCertNo(String userinfoCertNo) {
		this.userinfoCertNo = userinfoCertNo;
	}
	public String getUserinfoCert1No() {
		return userinfoCert1No;
	}
	public void setUserinfoCert1No(String userinfoCert1No) {
		this.userinfoCert1No = userinfoCert1No;
	}
	public String getUserinfoCert2No() {
		return userinfoCert2No;
	}
	public void setUserinfoCert2No(String userinfoCert2No) {
		this.userinfoCert2No = userinfoCert2No;
	}
	public String getUserinfoCertUrl() {
		return userinfoCertUrl;
	}
	public void setUserinfoCertUrl(String userinfoCertUrl) {
		this.userinfoCertUrl = userinfoCertUrl;
	}
	public String getUserinfoCert1Url() {
		return userinfoCert1Url;
	}
	public void setUserinfoCert1Url(String userinfoCert1Url) {
		this.userinfoCert1Url = userinfoCert1Url;
	}
	public String getUserinfoCert2Url() {
		return userinfoCert2Url;
	}
	public void setUserinfoCert2Url(String userinfoCert2Url) {
		this.userinfoCert2Url = userinfoCert2Url;
	}
	public String getUserinfoRemark() {
		return userinfoRemark;
	}
	public void setUserinfoRemark(String userinfoRemark) {
		this.userinfoRemark = userinfoRemark;
	}
	/**
	 * Returns the stored Date object itself rather than a copy, so a caller that mutates it
	 * changes this bean's value too.
	 */
	public Date getUserinfoEdate() {
		return userinfoEdate;
	}
	/**
	 * Keeps the caller's Date reference, so later changes the caller makes to that object also
	 * show up here.
	 */
	public void setUserinfoEdate(Date userinfoEdate) {
		this.userinfoEdate = userinfoEdate;
	}
	public Integer getUserinfoTestsync() {
		return userinfoTestsync;
	}
	public void setUserinfoTestsync(Integer userinfoTestsync) {
		this.userinfoTestsync = userinfoTestsync;
	}
	public Integer getUserinfoProdsync() {
		return userinfoProdsync;
	}
	public void setUserinfoProdsync(Integer userinfoProdsync) {
		this.userinfoProdsync = userinfoProdsync;
	}
	/**
	 * Same unboxing caution as dataState: a null fee status throws NullPointerException when
	 * compared against an int.
	 */
	public Integer getUserinfoFeestatus() {
		return userinfoFeestatus;
	}
	public void setUserinfoFeestatus(Integer userinfoFeestatus) {
		this.userinfoFeestatus = userinfoFeestatus;
	}
	/**
	 * Like userinfoEdate, this returns the shared mutable Date rather than a copy.
	 */
	public Date getUserinfoFeeedate() {
		return userinfoFeeedate;
	}
	public void setUserinfoFeeedate(Date userinfoFeeedate) {
		this.userinfoFeeedate = userinfoFeeedate;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getWebSiteUrl() {
		return webSiteUrl;
	}
	public void setWebSiteUrl(String webSiteUrl) {
		this.webSiteUrl = webSiteUrl;
	}
	public Integer getCompanyType() {
		return companyType;
	}
	public void setCompanyType(Integer companyType) {
		this.companyType = companyType;
	}
	public String getProvinceCode() {
		return provinceCode;
	}
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}
	public String getCityCode() {
		return cityCode;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public String getAreaCode() {
		return areaCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public String getCompanyAddress() {
		return companyAddress;
	}
	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}
	/**
	 * Returns the value as stored; unlike the qualification bean, the setter here does not trim
	 * surrounding whitespace.
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	public String getFax() {
		return fax;
	}
	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getUserinfoLevel() {
		return userinfoLevel;
	}
	public void setUserinfoLevel(String userinfoLevel) {
		this.userinfoLevel = userinfoLevel;
	}
	public Integer getPartnerType() {
		return partnerType;
	}
	public void setPartnerType(Integer partnerType) {
		this.partnerType = partnerType;
	}
	public String getPartnerCode() {
		return partnerCode;
	}
	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}
	public Integer getUserinfoState() {
		return userinfoState;
	}
	public void setUserinfoState(Integer userinfoState) {
		this.userinfoState = userinfoState;
	}
	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}
	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}
	public String getUserinfoInvite() {
		return userinfoInvite;
	}
	public void setUserinfoInvite(String userinfoInvite) {
		this.userinfoInvite = userinfoInvite;
	}
	public String getUserinfoDiscode() {
		return userinfoDiscode;
	}
	public void setUserinfoDiscode(String userinfoDiscode) {
		this.userinfoDiscode = userinfoDiscode;
	}
	
	
}
