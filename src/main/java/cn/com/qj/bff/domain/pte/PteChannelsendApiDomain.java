/*
 * Holds one custom-API record as a mutable bean: an Integer id plus string code, type, API code,
 * name, member code, member name and tenant code. Each field has a plain getter and setter with no
 * validation or defaults, so every field stays null until a caller sets it. The class extends
 * BaseDomain and implements Serializable, so an instance can be serialized as it stands.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 *
 *  自定义API领域实体 
 * 
 */
public class PteChannelsendApiDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed explicitly, so serialized instances do not depend on a default the JVM would compute
	 * from the class shape. Change it only when older serialized copies should be rejected.
	 */
	private static final long serialVersionUID = 5974064114162270412L;
	private Integer channelsendApiId;
	@ColumnName("代码")
	private String channelsendApiCode;
	@ColumnName("类型")
	private String channelsendApiType;
	/**
	 * The "API代码" label distinguishes this field from channelsendApiCode, whose label is only
	 * "代码". The same field name and label reappear in the send-list beans.
	 */
	@ColumnName("API代码")
	private String channelsendApiApicode;
	@ColumnName("名称")
	private String channelsendApiName;
	@ColumnName("用户代码")
	private String memberCode;
	@ColumnName("用户名称")
	private String memberName;
	/**
	 * Tenant code is a String like the other codes, and nothing here checks that it is present.
	 */
	@ColumnName("租户ID")
	private String tenantCode;
	

	
	

	
	
	public Integer getChannelsendApiId() {
		return channelsendApiId;
	}
	public void setChannelsendApiId(Integer channelsendApiId){
		this.channelsendApiId = channelsendApiId;
	}
	
	public String getChannelsendApiCode() {
		return channelsendApiCode;
	}
	public void setChannelsendApiCode(String channelsendApiCode) {
		this.channelsendApiCode = channelsendApiCode;
	}
	
	public String getChannelsendApiType() {
		return channelsendApiType;
	}
	public void setChannelsendApiType(String channelsendApiType) {
		this.channelsendApiType = channelsendApiType;
	}
	
	public String getChannelsendApiApicode() {
		return channelsendApiApicode;
	}
	public void setChannelsendApiApicode(String channelsendApiApicode) {
		this.channelsendApiApicode = channelsendApiApicode;
	}
	
	public String getChannelsendApiName() {
		return channelsendApiName;
	}
	public void setChannelsendApiName(String channelsendApiName) {
		this.channelsendApiName = channelsendApiName;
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
