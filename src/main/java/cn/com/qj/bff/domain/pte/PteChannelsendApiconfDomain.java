/*
 * Holds one configuration row for a custom API: id, its own code, a channelsendApiCode field, a
 * type, a term, an op, a name, and member and tenant codes. channelsendApiCode has the same name
 * and type as the code field of PteChannelsendApiDomain, so values copied by property name line up
 * between the two. Accessors are plain pass-throughs with no checks, and every field is null until
 * set.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 *
 *  自定义API配置领域实体 
 * 
 */
public class PteChannelsendApiconfDomain extends BaseDomain implements Serializable {
	/**
	 * Explicit so that serialized forms stay stable across builds while the fields are unchanged.
	 */
	private static final long serialVersionUID = 5518253693664616988L;
	private Integer channelsendApiconfId;
	@ColumnName("代码")
	private String channelsendApiconfCode;
	/**
	 * This field and channelsendApiconfCode carry the same "代码" label, so the label alone cannot
	 * tell them apart; go by the field name.
	 */
	@ColumnName("代码")
	private String channelsendApiCode;
	/**
	 * Per their labels, this type field holds a user attribute and channelsendApiconfOp holds the
	 * code corresponding to that attribute. The two are set independently here, and nothing keeps
	 * them consistent.
	 */
	@ColumnName("用户属性")
	private String channelsendApiconfType;
	/**
	 * The label names "=", "<>" and "!=" as the default conditions, so the term holds an operator
	 * string. Nothing in this class restricts the value to those three, and null or any other text
	 * is stored as given.
	 */
	@ColumnName("条件默认=<>!=")
	private String channelsendApiconfTerm;
	@ColumnName("用户属性对应代码")
	private String channelsendApiconfOp;
	@ColumnName("名称")
	private String channelsendApiconfName;
	@ColumnName("用户代码")
	private String memberCode;
	@ColumnName("用户名称")
	private String memberName;
	@ColumnName("租户ID")
	private String tenantCode;
	

	
	

	
	
	public Integer getChannelsendApiconfId() {
		return channelsendApiconfId;
	}
	public void setChannelsendApiconfId(Integer channelsendApiconfId){
		this.channelsendApiconfId = channelsendApiconfId;
	}
	
	public String getChannelsendApiconfCode() {
		return channelsendApiconfCode;
	}
	public void setChannelsendApiconfCode(String channelsendApiconfCode) {
		this.channelsendApiconfCode = channelsendApiconfCode;
	}
	
	public String getChannelsendApiCode() {
		return channelsendApiCode;
	}
	public void setChannelsendApiCode(String channelsendApiCode) {
		this.channelsendApiCode = channelsendApiCode;
	}
	
	public String getChannelsendApiconfType() {
		return channelsendApiconfType;
	}
	public void setChannelsendApiconfType(String channelsendApiconfType) {
		this.channelsendApiconfType = channelsendApiconfType;
	}
	
	public String getChannelsendApiconfTerm() {
		return channelsendApiconfTerm;
	}
	public void setChannelsendApiconfTerm(String channelsendApiconfTerm) {
		this.channelsendApiconfTerm = channelsendApiconfTerm;
	}
	
	public String getChannelsendApiconfOp() {
		return channelsendApiconfOp;
	}
	public void setChannelsendApiconfOp(String channelsendApiconfOp) {
		this.channelsendApiconfOp = channelsendApiconfOp;
	}
	
	public String getChannelsendApiconfName() {
		return channelsendApiconfName;
	}
	public void setChannelsendApiconfName(String channelsendApiconfName) {
		this.channelsendApiconfName = channelsendApiconfName;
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
	
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}		
}
