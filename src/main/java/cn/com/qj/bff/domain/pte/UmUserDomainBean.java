/*
 * Holds one flat record of values whose names cover a user login, contact details, a company or
 * person profile, certificates, fee and sync status, region codes and partner data, on top of
 * whatever BaseDomain supplies. It has no logic: each private field has a getter that returns it
 * unchanged and a setter that stores the argument unchanged, with no checks, defaults or derived
 * values. Many fields carry an @ColumnName annotation holding a label, and others carry none.
 * Instances share no state and need no call order, so values may be set in any order and read back
 * at any time.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 *
 * UmUserDomain
 *
 */
public class UmUserDomainBean extends BaseDomain implements Serializable {
    /**
     * Fixed so that serialized instances stay compatible when the class is recompiled. Changing it
     * makes bytes written under the old value fail to deserialize with InvalidClassException.
     * Every field declared here is a String, Integer, Boolean or Date, and all of these are
     * Serializable.
     */
    private static final long serialVersionUID = 3810811145784660515L;
    /** userId */
    private Integer userId;
    /** userCode */
    @ColumnName("代码")
    private String userCode;
    /** userName */
    @ColumnName("登录名")
    private String userName;
    /** userNickname */
    @ColumnName("昵称")
    private String userNickname;
    /** userRelname */
    @ColumnName("真实姓名")
    private String userRelname;
    /** userEmial */
    @ColumnName("邮箱")
    private String userEmial;
    /** userPhone */
    @ColumnName("手机")
    private String userPhone;
    /** userBirthday */
    private String userBirthday;
    /** userQq */
    @ColumnName("QQ")
    private String userQq;
    /** userTel */
    @ColumnName("电话")
    private String userTel;
    /** userPwsswd */
    @ColumnName("密码")
    private String userPwsswd;
    /** userType */
    @ColumnName("0管理员1操作员")
    private Integer userType;
    /** userMsg */
    @ColumnName("预留信息")
    private String userMsg;
    /** userImgpath */
    @ColumnName("头像路径")
    private String userImgpath;
    /** userImgurl */
    @ColumnName("头像URL")
    private String userImgurl;
    /** gmtValid */
    @ColumnName("有效时间")
    private Date gmtValid;
    /** userPcode */
    @ColumnName("代码")
    private String userPcode;
    /** roleCode */
    @ColumnName("角色代码")
    private String roleCode;
    /** demoFlag */
    @ColumnName("是否是演示账户、1是演示账户")
    private Integer demoFlag;
    /** tenantCode */
    @ColumnName("租户ID")
    private String tenantCode;
    /** userSex */
    @ColumnName("性别")
    private String userSex;

    /** userOcode */

    @ColumnName("外系统号码")
    private String userOcode;


    /** agentFlag */
    @ColumnName("是否为代理商，0：false;1:true")
    private Boolean agentFlag;
    /** userinfoCode */
    @ColumnName("代码")
    private String userinfoCode;
    /** 员工代码 */
    @ColumnName("员工代码")
    private String employeeCode;
    /** userinfoOcode */
    @ColumnName("代码")
    private String userinfoOcode;
    /** userinfoCompname */
    @ColumnName("公司名称")
    private String userinfoCompname;
    /** userinfoType */
    @ColumnName("0公司1个人")
    private Integer userinfoType;
    /** userinfoTel */
    @ColumnName("电话")
    private String userinfoTel;
    /** userinfoQuality */
    @ColumnName("资质")
    private String userinfoQuality;
    /** userinfoPhone */
    @ColumnName("手机")
    private String userinfoPhone;
    /** userinfoCorp */
    @ColumnName("法人")
    private String userinfoCorp;
    /** userinfoCoid */
    @ColumnName("法人省份证号")
    private String userinfoCoid;
    /** userinfoEmail */
    @ColumnName("邮箱")
    private String userinfoEmail;
    /** userinfoTaun */
    @ColumnName("税号")
    private String userinfoTaun;
    /** userinfoCon */
    @ColumnName("联系人")
    private String userinfoCon;
    /** userinfoConPhone */
    @ColumnName("联系人手机号")
    private String userinfoConPhone;
    /** userinfoConQq */
    @ColumnName("联系人QQ")
    private String userinfoConQq;
    /** userinfoCertNo */
    @ColumnName("证件号")
    private String userinfoCertNo;
    /** userinfoCert1No */
    @ColumnName("证件号1")
    private String userinfoCert1No;
    /** userinfoCert2No */
    @ColumnName("证件号2")
    private String userinfoCert2No;
    /** userinfoCertUrl */
    @ColumnName("证件URL")
    private String userinfoCertUrl;
    /** userinfoCert1Url */
    @ColumnName("证件1URL")
    private String userinfoCert1Url;
    /** userinfoCert2Url */
    @ColumnName("证件2URL")
    private String userinfoCert2Url;
    /** userinfoRemark */
    @ColumnName("连接说明")
    private String userinfoRemark;
    /** userinfoEdate */
    @ColumnName("有效时间")
    private Date userinfoEdate;
    /** userinfoTestsync */
    @ColumnName("测试环境标识0-未初始化1-已初始化")
    private Integer userinfoTestsync;
    /** userinfoProdsync */
    @ColumnName("生产环境标识0-未初始化1-已初始化")
    private Integer userinfoProdsync;
    /** userinfoFeestatus */
    @ColumnName("缴费状态0-未缴费1-已缴费")
    private Integer userinfoFeestatus;
    /** userinfoFeeedate */
    @ColumnName("缴费有效时间")
    private Date userinfoFeeedate;
    /** webSiteUrl */
    @ColumnName("网站地址")
    private String webSiteUrl;
    /** companyType */
    @ColumnName("公司类型")
    private Integer companyType;
    /** provinceCode */
    @ColumnName("省代码")
    private String provinceCode;
    /** cityCode */
    @ColumnName("市代码")
    private String cityCode;
    /** areaCode */
    @ColumnName("区代码")
    private String areaCode;
    /** companyAddress */
    @ColumnName("详细地址")
    private String companyAddress;
    /** appmanageIcode */
    private String appmanageIcode;
    /** fax */
    @ColumnName("传真")
    private String fax;

    /**
     * Returns null until the setter is called. The label on this field reads "external system
     * number", which sets it apart from userCode, userPcode, userinfoCode and userinfoOcode. Those
     * four share one identical label text, so a label alone cannot tell them apart.
     */
    public String getUserOcode() {
        return userOcode;
    }

    /**
     * Stores the argument as given, with no trimming or format check. Passing null clears the
     * value.
     */
    public void setUserOcode(String userOcode) {
        this.userOcode = userOcode;
    }

    /**
     * Unlike most fields, the javadoc on employeeCode is the same text as its annotation label,
     * "employee code".
     */
    public String getEmployeeCode() {
        return employeeCode;
    }

    /**
     * Any string, including null or empty, is accepted and kept as is.
     */
    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    /** userinfoLevel */
    private Integer userinfoLevel;
    /** userOpenid */
    private String userOpenid;

    /** userinfoInvite */
    private String userinfoInvite;

    /** userinfoDiscode */
    private String userinfoDiscode;

    private String roadCode;

    /**
     * Kept independently of roadCode: setting one never updates the other, so callers must keep
     * the pair in step.
     */
    private String roadName;

    /**
     * A wrapper Integer that is null until set. A caller that unboxes it to int before
     * setPartnerType has been called gets a NullPointerException.
     */
    private Integer partnerType;

    /**
     * Stands alone, with no link to partnerType inside the bean.
     */
    private String partnerCode;

    /**
     * Returns the stored code, or null if setRoadCode was never called.
     */
    public String getRoadCode() {
        return roadCode;
    }

    public void setRoadCode(String roadCode) {
        this.roadCode = roadCode;
    }

    /**
     * Returns whatever was last passed to setRoadName, with no lookup from roadCode.
     */
    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    /**
     * May return null. Compare it with equals or check for null before unboxing.
     */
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

    /**
     * Reads a field declared further down. Java lets methods use fields declared later in the
     * class body, so this order has no effect on behaviour.
     */
    public Integer getUserinfoState() {
        return userinfoState;
    }

    /**
     * Any Integer is accepted. No set of allowed state values is enforced here.
     */
    public void setUserinfoState(Integer userinfoState) {
        this.userinfoState = userinfoState;
    }

    /**
     * Returns the parent code as stored. Nothing here resolves it to userinfoParentName.
     */
    public String getUserinfoParentCode() {
        return userinfoParentCode;
    }

    /**
     * Setting the parent code does not change userinfoParentName, so both must be set together if
     * they need to agree.
     */
    public void setUserinfoParentCode(String userinfoParentCode) {
        this.userinfoParentCode = userinfoParentCode;
    }

    /**
     * Declared after its accessors and left without an annotation, unlike the labelled userinfo
     * fields above.
     */
    private Integer userinfoState;
    /**
     * Pairs with the labelled userinfoParentName below, but the two are separate fields with no
     * syncing between them.
     */
    private String userinfoParentCode;

    /** dataState */
    private Integer dataState;
    /** 父会员名称 */
    @ColumnName("父会员名称")
    private String userinfoParentName;

    /**
     * Returns the name whose label reads "parent member name", exactly as last set.
     */
    public String getUserinfoParentName() {
        return userinfoParentName;
    }

    public void setUserinfoParentName(String userinfoParentName) {
        this.userinfoParentName = userinfoParentName;
    }

    /**
     * dataState has no annotation and no listed codes. It is an Integer that stays null until it
     * is set.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * The only identifier typed as Integer. It carries no label and is null on a new instance.
     */
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * The label on userCode is the same text as on userPcode, userinfoCode and userinfoOcode.
     */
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

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserRelname() {
        return userRelname;
    }

    public void setUserRelname(String userRelname) {
        this.userRelname = userRelname;
    }

    public String getUserEmial() {
        return userEmial;
    }

    public void setUserEmial(String userEmial) {
        this.userEmial = userEmial;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * Birthday is kept as free text, not a Date. Nothing parses it or checks its format.
     */
    public String getUserBirthday() {
        return userBirthday;
    }

    public void setUserBirthday(String userBirthday) {
        this.userBirthday = userBirthday;
    }

    public String getUserQq() {
        return userQq;
    }

    public void setUserQq(String userQq) {
        this.userQq = userQq;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    /**
     * Its label reads "password". The value comes back exactly as it was passed to the setter,
     * with no transformation in this class.
     */
    public String getUserPwsswd() {
        return userPwsswd;
    }

    /**
     * Stores the given text unchanged. Null is accepted.
     */
    public void setUserPwsswd(String userPwsswd) {
        this.userPwsswd = userPwsswd;
    }

    /**
     * The label lists 0 for administrator and 1 for operator, but the getter returns whatever
     * Integer was stored, including null.
     */
    public Integer getUserType() {
        return userType;
    }

    /**
     * No range check is done: a value such as 5 is stored and returned as is.
     */
    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public String getUserMsg() {
        return userMsg;
    }

    public void setUserMsg(String userMsg) {
        this.userMsg = userMsg;
    }

    public String getUserImgpath() {
        return userImgpath;
    }

    public void setUserImgpath(String userImgpath) {
        this.userImgpath = userImgpath;
    }

    public String getUserImgurl() {
        return userImgurl;
    }

    public void setUserImgurl(String userImgurl) {
        this.userImgurl = userImgurl;
    }

    /**
     * Returns the same mutable Date object held in the field, not a copy. Calling setTime on the
     * result therefore changes this bean's valid-until value.
     */
    public Date getGmtValid() {
        return gmtValid;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object also
     * show up here.
     */
    public void setGmtValid(Date gmtValid) {
        this.gmtValid = gmtValid;
    }

    /**
     * userPcode's label is the shared "code" text, so only the field name tells it apart.
     */
    public String getUserPcode() {
        return userPcode;
    }

    public void setUserPcode(String userPcode) {
        this.userPcode = userPcode;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    /**
     * The label states that 1 marks a demo account. Other values, and null, are stored without
     * checks.
     */
    public Integer getDemoFlag() {
        return demoFlag;
    }

    public void setDemoFlag(Integer demoFlag) {
        this.demoFlag = demoFlag;
    }

    /**
     * Labelled "tenant ID" but typed as String. The bean attaches no format to it.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    /**
     * A Boolean, although its label describes codes 0 for false and 1 for true. Before
     * setAgentFlag is called it returns null, so a bare if (bean.getAgentFlag()) throws
     * NullPointerException.
     */
    public Boolean getAgentFlag() {
        return agentFlag;
    }

    public void setAgentFlag(Boolean agentFlag) {
        this.agentFlag = agentFlag;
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
     * The label gives 0 for company and 1 for individual. The setter does not enforce these two
     * values.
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

    /**
     * Labelled as the legal representative's ID number. It is a plain String with no format check.
     */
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

    /**
     * The label reads "tax number". The value is stored exactly as passed.
     */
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

    /**
     * There are three certificate number slots (CertNo, Cert1No, Cert2No) and three URL slots to
     * match. Nothing links a number to its URL except the naming.
     */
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

    /**
     * Returns the URL text as stored, without checking it is a valid URL.
     */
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
     * Like getGmtValid, this returns the held Date itself, so changes made through it change the
     * bean.
     */
    public Date getUserinfoEdate() {
        return userinfoEdate;
    }

    public void setUserinfoEdate(Date userinfoEdate) {
        this.userinfoEdate = userinfoEdate;
    }

    /**
     * The label gives 0 for not initialised and 1 for initialised in the test environment. The
     * value is a nullable Integer.
     */
    public Integer getUserinfoTestsync() {
        return userinfoTestsync;
    }

    public void setUserinfoTestsync(Integer userinfoTestsync) {
        this.userinfoTestsync = userinfoTestsync;
    }

    /**
     * Same 0/1 labelling as the test flag, for the production environment. The two flags are
     * independent fields.
     */
    public Integer getUserinfoProdsync() {
        return userinfoProdsync;
    }

    public void setUserinfoProdsync(Integer userinfoProdsync) {
        this.userinfoProdsync = userinfoProdsync;
    }

    /**
     * The label gives 0 for unpaid and 1 for paid. No link to userinfoFeeedate is kept.
     */
    public Integer getUserinfoFeestatus() {
        return userinfoFeestatus;
    }

    public void setUserinfoFeestatus(Integer userinfoFeestatus) {
        this.userinfoFeestatus = userinfoFeestatus;
    }

    /**
     * Returns the shared Date reference. A null result means no fee valid-until date has been set.
     */
    public Date getUserinfoFeeedate() {
        return userinfoFeeedate;
    }

    public void setUserinfoFeeedate(Date userinfoFeeedate) {
        this.userinfoFeeedate = userinfoFeeedate;
    }

    /**
     * Stored as plain text, without URL validation.
     */
    public String getWebSiteUrl() {
        return webSiteUrl;
    }

    public void setWebSiteUrl(String webSiteUrl) {
        this.webSiteUrl = webSiteUrl;
    }

    /**
     * A nullable Integer. Its label lists no codes.
     */
    public Integer getCompanyType() {
        return companyType;
    }

    public void setCompanyType(Integer companyType) {
        this.companyType = companyType;
    }

    /**
     * The province, city and area codes are three independent strings. The bean does not check
     * that the city lies within the province or the area within the city.
     */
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

    /**
     * Free-text detailed address, separate from the region codes above.
     */
    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    /**
     * appmanageIcode carries neither an annotation nor a label.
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

    /**
     * userinfoLevel has no annotation. It is an Integer, so it can be null.
     */
    public Integer getUserinfoLevel() {
        return userinfoLevel;
    }

    public void setUserinfoLevel(Integer userinfoLevel) {
        this.userinfoLevel = userinfoLevel;
    }

    /**
     * userOpenid is plain text with no label.
     */
    public String getUserOpenid() {
        return userOpenid;
    }

    public void setUserOpenid(String userOpenid) {
        this.userOpenid = userOpenid;
    }

    /**
     * userinfoInvite is unlabelled and has no format rule.
     */
    public String getUserinfoInvite() {
        return userinfoInvite;
    }

    public void setUserinfoInvite(String userinfoInvite) {
        this.userinfoInvite = userinfoInvite;
    }

    /**
     * Returns the stored value, or null if it was never set.
     */
    public String getUserinfoDiscode() {
        return userinfoDiscode;
    }

    public void setUserinfoDiscode(String userinfoDiscode) {
        this.userinfoDiscode = userinfoDiscode;
    }

    /**
     * userinfoOcode's accessors sit at the end of the class, away from the other userinfo
     * accessors. Its field shares the common "code" label.
     */
    public String getUserinfoOcode() {
        return userinfoOcode;
    }

    /**
     * Stores the value unchanged. It has no link to userOcode, so the two must be kept in step by
     * the caller.
     */
    public void setUserinfoOcode(String userinfoOcode) {
        this.userinfoOcode = userinfoOcode;
    }
}
