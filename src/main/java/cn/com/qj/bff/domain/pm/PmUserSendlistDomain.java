/*
 * Holds one detail row of a user coupon send: company, department, employee, member and buyer
 * codes and names, a quantity, a remark, three business codes, and app and tenant codes. As with
 * the other domain classes here, each setter only assigns and each getter only returns, with no
 * checks and null allowed. The class extends BaseDomain and implements Serializable but declares
 * no serialVersionUID, so the JVM derives one from the class structure, and adding or removing a
 * member changes that id.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 用户优惠券发放明细
 *
 */
public class PmUserSendlistDomain extends BaseDomain implements Serializable {
    
	/**
	 * Integer key that stays null until set; unboxing it to int without a null check throws
	 * NullPointerException.
	 */
	@ColumnName("主键")
    private Integer userSendlistId;
    /**
     * userSendCode and userSendlistCode share one label but are distinct fields, and nothing here
     * links or copies one to the other.
     */
    @ColumnName("用户优惠券编号")
    private String userSendCode;
    @ColumnName("用户优惠券编号")
    private String userSendlistCode;
    @ColumnName("公司代码")
    private String companyCode;
    @ColumnName("公司简称")
    private String companyShortname;
    @ColumnName("部门代码")
    private String departCode;
    @ColumnName("部门简称")
    private String departShortname;
    @ColumnName("员工代码")
    private String employeeCode;
    @ColumnName("员工名称")
    private String employeeName;
    /**
     * The quantity is a BigDecimal, while couponOnceNumso below is an Integer, so comparing the
     * two requires converting one of them first.
     */
    @ColumnName("数量")
    private BigDecimal userSendNum;
    @ColumnName("备注")
    private String userSendremark;
    /**
     * userSendOcode1, userSendOcode2 and userSendOcode all share the same label; only the field
     * name tells them apart.
     */
    @ColumnName("业务代码")
    private String userSendOcode1;
    @ColumnName("业务代码")
    private String userSendOcode2;
    @ColumnName("业务代码")
    private String userSendOcode;
    @ColumnName("用户CODE")
    private String memberCode;
    @ColumnName("用户名称")
    private String memberName;
    @ColumnName("APPCODE")
    private String appmanageIcode;
    @ColumnName("代码")
    private String  userCode;
    @ColumnName("登录名")
    private String  userName;
    @ColumnName("租户CODE")
    private String tenantCode;
    /**
     * memberBcode and memberBname are labelled as the buyer and are stored separately from
     * memberCode and memberName.
     */
    @ColumnName("用户CODE(买家)")
    private String memberBcode;
    @ColumnName("用户名称(买家)")
    private String memberBname;
    Integer couponOnceNumso;
    
    

    
	public Integer getCouponOnceNumso() {
		return couponOnceNumso;
	}
	public void setCouponOnceNumso(Integer couponOnceNumso) {
		this.couponOnceNumso = couponOnceNumso;
	}
	/**
	 * The remaining accessors simply assign and return their field with no validation, so any
	 * field may hold null.
	 */
	public Integer getUserSendlistId() {
		return userSendlistId;
	}
	public void setUserSendlistId(Integer userSendlistId) {
		this.userSendlistId = userSendlistId;
	}
	public String getUserSendCode() {
		return userSendCode;
	}
	public void setUserSendCode(String userSendCode) {
		this.userSendCode = userSendCode;
	}
	public String getUserSendlistCode() {
		return userSendlistCode;
	}
	public void setUserSendlistCode(String userSendlistCode) {
		this.userSendlistCode = userSendlistCode;
	}
	public String getCompanyCode() {
		return companyCode;
	}
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
	public String getCompanyShortname() {
		return companyShortname;
	}
	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}
	public String getDepartCode() {
		return departCode;
	}
	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}
	public String getDepartShortname() {
		return departShortname;
	}
	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname;
	}
	public String getEmployeeCode() {
		return employeeCode;
	}
	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}
	public String getEmployeeName() {
		return employeeName;
	}
	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}
	public BigDecimal getUserSendNum() {
		return userSendNum;
	}
	public void setUserSendNum(BigDecimal userSendNum) {
		this.userSendNum = userSendNum;
	}
	public String getUserSendremark() {
		return userSendremark;
	}
	public void setUserSendremark(String userSendremark) {
		this.userSendremark = userSendremark;
	}
	public String getUserSendOcode1() {
		return userSendOcode1;
	}
	public void setUserSendOcode1(String userSendOcode1) {
		this.userSendOcode1 = userSendOcode1;
	}
	public String getUserSendOcode2() {
		return userSendOcode2;
	}
	public void setUserSendOcode2(String userSendOcode2) {
		this.userSendOcode2 = userSendOcode2;
	}
	public String getUserSendOcode() {
		return userSendOcode;
	}
	public void setUserSendOcode(String userSendOcode) {
		this.userSendOcode = userSendOcode;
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
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getMemberBcode() {
		return memberBcode;
	}
	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}
	public String getMemberBname() {
		return memberBname;
	}
	/**
	 * Like every setter here it stores the reference as given; String is immutable, so the stored
	 * name cannot change afterwards through the caller's reference.
	 */
	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}
    
}
