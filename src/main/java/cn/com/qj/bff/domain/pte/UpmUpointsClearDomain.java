/*
 * Holds one user points clearing record as a mutable bean. Each field has a plain getter and
 * setter that store and return the value unchanged, with no trimming, defaults or checks. Apart
 * from the internal ID, every field carries a @ColumnName label that repeats its line comment, so
 * the label travels with the data wherever the annotation is read. Coded values such as the points
 * type and the direction are kept as strings, and the quantity is kept as a BigDecimal. The class
 * extends the ESB transformer BaseDomain and is Serializable, so an instance can be passed between
 * services as a whole.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 用户积分清算
 */
public class UpmUpointsClearDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed serial version so that serialized records stay readable across builds; changing it
	 * makes instances serialized before the change fail to deserialize.
	 */
	private static final long serialVersionUID = 3963637580082037739L;
   //内部ID
   private Integer upointsClearId;

   //代码
   @ColumnName( "代码" )
   private String upointsClearCode;
   
   //积分类型0营销积分（用于发放）1返现（现金可消费）
   @ColumnName( "积分类型0营销积分（用于发放）1返现（现金可消费）" )
   private String upointsType;
   
   //业务类型
   @ColumnName( "业务类型" )
   private String upointsOpType;
   
   //用户代码
   @ColumnName( "用户代码" )
   private String memberCode;
   
   //用户名称
   @ColumnName( "用户名称" )
   private String memberName;
   
   //资质
   @ColumnName( "资质" )
   private String levelUserqua;
   
   //代码
   @ColumnName( "代码" )
   private String pointsRuleCode;
   
   //事件点API
   @ColumnName( "事件点API" )
   private String pointsRuleApi;
   
   //积分原始提供用户代码
   @ColumnName( "积分原始提供用户代码" )
   private String memberCcode;
   
   //积分原始提供用户名称
   @ColumnName( "积分原始提供用户名称" )
   private String memberCname;
   
   //相关用户代码
   @ColumnName( "相关用户代码" )
   private String upointsListExcode;
   
   //相关用户名称
   @ColumnName( "相关用户名称" )
   private String upointsListExname;
   
   //描述
   @ColumnName( "描述" )
   private String upointsClearRemark;
   
   //业务号码
   @ColumnName( "业务号码" )
   private String upointsClearOpcode;
   
   //方向0:增加1:取消2：直接使用3：锁4：释5：释使用6：取消使用7发放8结算9修改
   @ColumnName( "方向0:增加1:取消2：直接使用3：锁4：释5：释使用6：取消使用7发放8结算9修改" )
   private String upointsClearDirection;
   
   //业务量
   @ColumnName( "业务量" )
   private java.math.BigDecimal upointsClearNum;
   
   //业务说明
   @ColumnName( "业务说明" )
   private String upointsClearOpmark;
   
   //租户ID
   @ColumnName( "租户ID" )
   private String tenantCode;
   
   //资源类别
   @ColumnName( "资源类别" )
   private String goodsClass;
   
   //物权用户代码
   @ColumnName( "物权用户代码" )
   private String memberMcode;
   
   //物权用户名称
   @ColumnName( "物权用户名称" )
   private String memberMname;

	//分销渠道代码
   @ColumnName( "分销渠道代码" )
	private String channelCode;

	//分销渠道名称
	@ColumnName( "分销渠道名称" )
	private String channelName;
	
	
	
	 public Integer getUpointsClearId() {
		return upointsClearId;
	}
	public void setUpointsClearId(Integer upointsClearId) {
		this.upointsClearId = upointsClearId;
	}
	public String getUpointsClearCode() {
		return upointsClearCode;
	}
	public void setUpointsClearCode(String upointsClearCode) {
		this.upointsClearCode = upointsClearCode;
	}
	public String getUpointsType() {
		return upointsType;
	}
	/**
	 * The type is a string code, so callers compare it as the text "0" or "1"; nothing here limits
	 * it to those two values.
	 */
	public void setUpointsType(String upointsType) {
		this.upointsType = upointsType;
	}
	
	public String getUpointsOpType() {
		return upointsOpType;
	}
	public void setUpointsOpType(String upointsOpType) {
		this.upointsOpType = upointsOpType;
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
	public String getLevelUserqua() {
		return levelUserqua;
	}
	public void setLevelUserqua(String levelUserqua) {
		this.levelUserqua = levelUserqua;
	}
	public String getPointsRuleCode() {
		return pointsRuleCode;
	}
	public void setPointsRuleCode(String pointsRuleCode) {
		this.pointsRuleCode = pointsRuleCode;
	}
	public String getPointsRuleApi() {
		return pointsRuleApi;
	}
	public void setPointsRuleApi(String pointsRuleApi) {
		this.pointsRuleApi = pointsRuleApi;
	}
	public String getMemberCcode() {
		return memberCcode;
	}
	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}
	public String getMemberCname() {
		return memberCname;
	}
	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}
	public String getUpointsListExcode() {
		return upointsListExcode;
	}
	public void setUpointsListExcode(String upointsListExcode) {
		this.upointsListExcode = upointsListExcode;
	}
	public String getUpointsListExname() {
		return upointsListExname;
	}
	public void setUpointsListExname(String upointsListExname) {
		this.upointsListExname = upointsListExname;
	}
	public String getUpointsClearRemark() {
		return upointsClearRemark;
	}
	public void setUpointsClearRemark(String upointsClearRemark) {
		this.upointsClearRemark = upointsClearRemark;
	}
	public String getUpointsClearOpcode() {
		return upointsClearOpcode;
	}
	public void setUpointsClearOpcode(String upointsClearOpcode) {
		this.upointsClearOpcode = upointsClearOpcode;
	}
	public String getUpointsClearDirection() {
		return upointsClearDirection;
	}
	/**
	 * Takes any string, and nothing restricts it to the ten single-digit codes listed on the
	 * field. A caller that stores "7" for a grant must read it back in the same text form.
	 */
	public void setUpointsClearDirection(String upointsClearDirection) {
		this.upointsClearDirection = upointsClearDirection;
	}
	public java.math.BigDecimal getUpointsClearNum() {
		return upointsClearNum;
	}
	/**
	 * Keeps the given BigDecimal reference, and null is stored as null. Because BigDecimal is
	 * immutable, sharing the reference with the caller cannot change this record.
	 */
	public void setUpointsClearNum(java.math.BigDecimal upointsClearNum) {
		this.upointsClearNum = upointsClearNum;
	}
	public String getUpointsClearOpmark() {
		return upointsClearOpmark;
	}
	public void setUpointsClearOpmark(String upointsClearOpmark) {
		this.upointsClearOpmark = upointsClearOpmark;
	}
 
	
	public String getTenantCode() {
		return tenantCode;
	}
	/**
	 * Stored exactly as given, with any surrounding spaces kept, unlike the trimming setters of
	 * the external account bean in this package.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getGoodsClass() {
		return goodsClass;
	}
	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}
	public String getMemberMcode() {
		return memberMcode;
	}
	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}
	public String getMemberMname() {
		return memberMname;
	}
	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}
	public String getChannelCode() {
		return channelCode;
	}
	/**
	 * Channel code and channel name are set independently, and nothing keeps the two consistent
	 * with each other.
	 */
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public String getChannelName() {
		return channelName;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
   
   
}
