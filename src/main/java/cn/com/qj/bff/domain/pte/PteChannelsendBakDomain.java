/*
 * Holds a backup copy of a send record. It has its own Integer id and channelsendBakCode, plus
 * every non-id field of PteChannelsendDomain under the same names and types: channelsendCode,
 * ptradeSeqno, type, dir, tenant and text. Because the names match, a property-by-property copy
 * from a send record fills every field except the backup's own id and code. Getters and setters
 * only store and return values.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 *
 *  发送记录备份领域实体 
 * 
 */
public class PteChannelsendBakDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 8077506012768255691L;
	private Integer channelsendBakId;
	/**
	 * Three fields in a row carry the same "代码" label; channelsendBakCode is the backup's own
	 * code, distinct from the channelsendCode copied from the send record.
	 */
	@ColumnName("代码")
	private String channelsendBakCode;
	@ColumnName("代码")
	private String channelsendCode;
	@ColumnName("代码")
	private String ptradeSeqno;
	@ColumnName("类型")
	private String channelsendType;
	/**
	 * The label says the value is an add, edit or del operation. The field is a free String,
	 * though, so no value is rejected.
	 */
	@ColumnName("操作addeditdel")
	private String channelsendDir;
	@ColumnName("租户ID")
	private String tenantCode;
	/**
	 * The send data is kept as a single String, with no length limit or format check in this
	 * class.
	 */
	@ColumnName("数据")
	private String channelsendTxt;
	

	
	

	
	
	public Integer getChannelsendBakId() {
		return channelsendBakId;
	}
	public void setChannelsendBakId(Integer channelsendBakId){
		this.channelsendBakId = channelsendBakId;
	}
	
	public String getChannelsendBakCode() {
		return channelsendBakCode;
	}
	public void setChannelsendBakCode(String channelsendBakCode) {
		this.channelsendBakCode = channelsendBakCode;
	}
	
	public String getChannelsendCode() {
		return channelsendCode;
	}
	public void setChannelsendCode(String channelsendCode) {
		this.channelsendCode = channelsendCode;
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
	
	public String getChannelsendDir() {
		return channelsendDir;
	}
	public void setChannelsendDir(String channelsendDir) {
		this.channelsendDir = channelsendDir;
	}
	
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
	public String getChannelsendTxt() {
		return channelsendTxt;
	}
	public void setChannelsendTxt(String channelsendTxt) {
		this.channelsendTxt = channelsendTxt;
	}		
}
