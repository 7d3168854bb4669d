/*
 * Extends the user bean with audit dates, a memo, a state, a login date, an encrypted phone and a
 * link to a user-info bean. It only stores what callers set.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

public class UmUserReDomainBean extends UmUserDomainBean implements Serializable {

	
	private static final long serialVersionUID = -8873452289722057994L;
	@ColumnName("创建时间")
	private Date gmtCreate;

	@ColumnName("修改时间")
	private Date gmtModified;

    @ColumnName("备注")
    private String memo;

    @ColumnName("状态")
    private Integer dataState;
    /**
     * No label and no conversion; it is a Date that the caller fills.
     */
    private Date userinfoLoginf;

    private String encryptPhone;
    

	public String getEncryptPhone() {
		return encryptPhone;
	}

	public void setEncryptPhone(String encryptPhone) {
		this.encryptPhone = encryptPhone;
	}
    
	 /**
	  * The target type has an UmUserReDomainBean field of its own, so the two beans can reference
	  * each other. Nothing here wires either side.
	  */
	 private  UmUserinfoDomainBean umUserinfoDomainBean;
	   
	    public UmUserinfoDomainBean getUmUserinfoDomainBean() {
	        return umUserinfoDomainBean;
	    }

	    public void setUmUserinfoDomainBean(UmUserinfoDomainBean umUserinfoDomainBean) {
	        this.umUserinfoDomainBean = umUserinfoDomainBean;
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
	/**
	 * These four accessors override the superclass versions and use this class's own fields. Any
	 * call to getMemo or getDataState on an instance, even through a superclass reference,
	 * therefore returns the value stored here.
	 */
	@Override
    public String getMemo() {
        return memo;
    }
	@Override
    public void setMemo(String memo) {
        this.memo = memo;
    }
	@Override
    public Integer getDataState() {
        return dataState;
    }
	@Override
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

	public Date getUserinfoLoginf() {
		return userinfoLoginf;
	}

	public void setUserinfoLoginf(Date userinfoLoginf) {
		this.userinfoLoginf = userinfoLoginf;
	}

    
}
