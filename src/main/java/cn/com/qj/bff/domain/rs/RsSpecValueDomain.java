/*
 * Holds one specification value for an SPU or goods record as a serializable bean with plain
 * accessors and no logic. The type field decides how specValueValue is read. The flag field
 * separates a default SPU value from a value that belongs to a single goods item.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsSpecValueDomain extends BaseDomain implements Serializable{

	private static final long serialVersionUID = -155522125930907746L;
	
	/**
	 * No column label; it is null until set, unlike the labelled codes below.
	 */
	private Integer specValueId;
	
	@ColumnName("代码")
	private String specValueCode;
	
	@ColumnName("SPU代码")
	private String spuCode;
	
	@ColumnName("规格组代码")
	private String specGroupCode;
	
	@ColumnName("规格代码")
	private String specCode;
	
	@ColumnName("规格名")
	private String specName;
	
	/**
	 * Read this together with specValueType. When the type is "0", this holds the chosen option's
	 * code, not its display name. When the type is "1", it holds the text that was typed in.
	 */
	@ColumnName("规格值（规格值类型0，存规格选项代码；1，存输入的值）")
	private String specValueValue;
	
	@ColumnName("规格值类型，0：选择，1：输入")
	private String specValueType;
	
	/**
	 * The label gives 0 for the default SPU value and 1 for an ordinary goods value, both stored
	 * as text.
	 */
	@ColumnName("默认值标识，0：默认SPU值，1：普通商品规格值")
	private String specValueFlag;
	
	/**
	 * Per the label, this holds either a CPU_CODE or a GOODS_CODE, so one field can refer to two
	 * kinds of record.
	 */
	@ColumnName("相关单据号(CPU_CODE/GOODS_CODE)")
	private String specValueBillno;
	
	@ColumnName("appcode")
	private String appmanageIcode;
	
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * specOptionNum and specOptionNum1 carry the same label, so the label cannot tell them apart.
	 * They are separate fields, each set and read on its own.
	 */
	@ColumnName("规格选项附加值")
	private String specOptionNum;

	@ColumnName("规格选项附加值")
	private String specOptionNum1;
	@ColumnName("规格选项编码")
	private String specOptionCode;

	public String getSpecOptionCode() {
		return specOptionCode;
	}

	public void setSpecOptionCode(String specOptionCode) {
		this.specOptionCode = specOptionCode;
	}

	public String getSpecOptionNum() {
		return specOptionNum;
	}

	public void setSpecOptionNum(String specOptionNum) {
		this.specOptionNum = specOptionNum;
	}

	public String getSpecOptionNum1() {
		return specOptionNum1;
	}

	public void setSpecOptionNum1(String specOptionNum1) {
		this.specOptionNum1 = specOptionNum1;
	}

	public String getSpecName() {
		return specName;
	}

	public void setSpecName(String specName) {
		this.specName = specName;
	}

	public Integer getSpecValueId() {
		return specValueId;
	}
	public void setSpecValueId(Integer specValueId) {
		this.specValueId = specValueId;
	}
	public String getSpecValueCode() {
		return specValueCode;
	}
	public void setSpecValueCode(String specValueCode) {
		this.specValueCode = specValueCode;
	}
	public String getSpuCode() {
		return spuCode;
	}
	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}
	public String getSpecGroupCode() {
		return specGroupCode;
	}
	public void setSpecGroupCode(String specGroupCode) {
		this.specGroupCode = specGroupCode;
	}
	public String getSpecCode() {
		return specCode;
	}
	public void setSpecCode(String specCode) {
		this.specCode = specCode;
	}
	public String getSpecValueValue() {
		return specValueValue;
	}
	public void setSpecValueValue(String specValueValue) {
		this.specValueValue = specValueValue;
	}
	public String getSpecValueType() {
		return specValueType;
	}
	public void setSpecValueType(String specValueType) {
		this.specValueType = specValueType;
	}
	public String getSpecValueFlag() {
		return specValueFlag;
	}
	public void setSpecValueFlag(String specValueFlag) {
		this.specValueFlag = specValueFlag;
	}
	public String getSpecValueBillno() {
		return specValueBillno;
	}
	public void setSpecValueBillno(String specValueBillno) {
		this.specValueBillno = specValueBillno;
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
	
	
}
