/*
 * Extends the user-info domain with records tied to one user: the user bean, addresses,
 * application records and qualification materials, plus loose phone, name and password strings.
 * Every member is a plain field with a getter and setter. Lists are stored by reference and stay
 * null until set.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.List;

/** 
 * 用户信息
 */
public class UmUserinfoDomainBean extends UmUserinfoDomain implements Serializable {
	
    private static final long serialVersionUID = 2204610564284554082L;
    /**
     * Points to a user bean whose umUserinfoDomainBean field can point back here. If both sides
     * are set, the two beans form a cycle.
     */
    private UmUserReDomainBean umUserReDomainBean; //用户信息
    
   
    private List<UmAddressDomain> umAddressDomainList; //用户地址信息list
    
    private List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaList;
    
    /**
     * A single application record kept beside the list below. Setting one does not update the
     * other.
     */
    private UmUserinfoapplyDomain umUserinfoapplyDomain;
    private List<UmUserinfoapplyDomain> umUserinfoapplyDomainList;
    /**
     * 用户信息材料
     */
    List<UmUserinfoQuaReDomain> umUserinfoQuaDomainList;
    
    public  UmUserinfoapplyDomain getUmUserinfoapplyDomain() {
		return umUserinfoapplyDomain;
	}
	public void setUmUserinfoapplyDomain(UmUserinfoapplyDomain umUserinfoapplyDomain) {
		this.umUserinfoapplyDomain = umUserinfoapplyDomain;
	}
	public List<UmUserinfoapplyDomain> getUmUserinfoapplyDomainList() {
		return umUserinfoapplyDomainList;
	}
	public void setUmUserinfoapplyDomainList(List<UmUserinfoapplyDomain> umUserinfoapplyDomainList) {
		this.umUserinfoapplyDomainList = umUserinfoapplyDomainList;
	}
	public List<UmUserinfoapplyQuaDomain> getUmUserinfoapplyQuaList() {
		return umUserinfoapplyQuaList;
	}
	public void setUmUserinfoapplyQuaList(List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaList) {
		this.umUserinfoapplyQuaList = umUserinfoapplyQuaList;
	}
	public UmUserReDomainBean getUmUserReDomainBean() {
		return umUserReDomainBean;
	}
	public void setUmUserReDomainBean(UmUserReDomainBean umUserReDomainBean) {
		this.umUserReDomainBean = umUserReDomainBean;
	}
	/**
	 * Accessors for the package-private materials field, which holds UmUserinfoQuaReDomain entries
	 * rather than the apply-qualification type used above.
	 */
	public List<UmUserinfoQuaReDomain> getUmUserinfoQuaDomainList() {
		return umUserinfoQuaDomainList;
	}
	public void setUmUserinfoQuaDomainList(List<UmUserinfoQuaReDomain> umUserinfoQuaDomainList) {
		this.umUserinfoQuaDomainList = umUserinfoQuaDomainList;
	}
	public List<UmAddressDomain> getUmAddressDomainList() {
		return umAddressDomainList;
	}
	public void setUmAddressDomainList(List<UmAddressDomain> umAddressDomainList) {
		this.umAddressDomainList = umAddressDomainList;
	}
	/**
	 * A field of this same type, so beans can nest to any depth. The setter does not check whether
	 * a bean is given itself.
	 */
	@ColumnName("用户")
    private UmUserinfoDomainBean userinfoDomainBean;

    public UmUserinfoDomainBean getUserinfoDomainBean() {
        return userinfoDomainBean;
    }

    public void setUserinfoDomainBean(UmUserinfoDomainBean userinfoDomainBean) {
        this.userinfoDomainBean = userinfoDomainBean;
    }

    /**
     * Plain unlabelled strings, stored and returned exactly as given.
     */
    private String userPwsswd;
	private String userPhone;
	private String userName;
	

	
	public String getUserPwsswd() {
		return userPwsswd;
	}
	public void setUserPwsswd(String userPwsswd) {
		this.userPwsswd = userPwsswd;
	}
	public String getUserPhone() {
		return userPhone;
	}
	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
}
