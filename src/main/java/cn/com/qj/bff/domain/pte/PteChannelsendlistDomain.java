/*
 * Holds one entry in a list of sends. It carries channelsendCode, which shares its name with the
 * send record's code, and its own channelsendlistCode. It also has channelsendApiApicode, which
 * matches the API-code field of PteChannelsendApiDomain by name, plus ptradeSeqno, type, tenant,
 * direction and data text. All values are stored and returned unchanged, and every field starts
 * null.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 *
 *  发送记录列表领域实体 
 * 
 */
public class PteChannelsendlistDomain extends BaseDomain implements Serializable {
	/**
	 * Explicit so that the serialized form stays stable while the fields are unchanged.
	 */
	private static final long serialVersionUID = -3342263058134626221L;
	private Integer channelsendlistId;
	/**
	 * channelsendCode and channelsendlistCode both carry the "代码" label, so the label alone does
	 * not show which code is the entry's own.
	 */
	@ColumnName("代码")
	private String channelsendCode;
	@ColumnName("代码")
	private String channelsendlistCode;
	/**
	 * Same name and label as in PteChannelsendApiDomain, so values copied by property name land in
	 * the matching field.
	 */
	@ColumnName("API代码")
	private String channelsendApiApicode;
	@ColumnName("代码")
	private String ptradeSeqno;
	@ColumnName("类型")
	private String channelsendType;
	@ColumnName("租户ID")
	private String tenantCode;
	/**
	 * Declared after tenantCode here but before it in PteChannelsendDomain. Field order does not
	 * matter to property-name copying, but it does matter to code that depends on declaration
	 * order.
	 */
	@ColumnName("操作addeditdel")
	private String channelsendDir;
	/**
	 * Free-form data text with no length or format check.
	 */
	@ColumnName("数据")
	private String channelsendTxt;
	

	
	

	
	
	public Integer getChannelsendlistId() {
		return channelsendlistId;
	}
	public void setChannelsendlistId(Integer channelsendlistId){
		this.channelsendlistId = channelsendlistId;
	}
	
	public String getChannelsendCode() {
		return channelsendCode;
	}
	public void setChannelsendCode(String channelsendCode) {
		this.channelsendCode = channelsendCode;
	}
	
	public String getChannelsendlistCode() {
		return channelsendlistCode;
	}
	public void setChannelsendlistCode(String channelsendlistCode) {
		this.channelsendlistCode = channelsendlistCode;
	}
	
	public String getChannelsendApiApicode() {
		return channelsendApiApicode;
	}
	public void setChannelsendApiApicode(String channelsendApiApicode) {
		this.channelsendApiApicode = channelsendApiApicode;
	}
	
	public String getPtradeSeqno() {
		return ptradeSeqno;
	}
	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}
	
	public String getChannelsendType() {
		return channelsendType;
	}
	public void setChannelsendType(String channelsendType) {
		this.channelsendType = channelsendType;
	}
	
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
	public String getChannelsendDir() {
		return channelsendDir;
	}
	public void setChannelsendDir(String channelsendDir) {
		this.channelsendDir = channelsendDir;
	}
	
	public String getChannelsendTxt() {
		return channelsendTxt;
	}
	public void setChannelsendTxt(String channelsendTxt) {
		this.channelsendTxt = channelsendTxt;
	}		
}
