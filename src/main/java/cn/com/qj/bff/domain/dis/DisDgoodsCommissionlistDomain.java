/*
 * Holds one commission-list row that links a distribution goods code to a channel, a scope
 * condition, price settings, supplier and member codes, and audit fields. Every field is exposed
 * through a plain getter and setter with no validation or defaults, so any field may be null. It
 * extends the esb transformer BaseDomain, a different base class from the one DisChannelDomain
 * extends, and implements Serializable.
 */
package cn.com.qj.bff.domain.dis;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * With no declared serialVersionUID, the JVM derives one from the class structure, so adding,
 * removing or retyping a field changes it and older serialized copies no longer load.
 */
public class DisDgoodsCommissionlistDomain  extends BaseDomain implements Serializable {
        
	/**
	 * The id column carries the autoadd label instead of a descriptive one, unlike every other
	 * labelled field here.
	 */
	@ColumnName("--autoadd--")
    private Integer dgoodsCommissionlistId;
    
    /**
     * Text code of this commission-list row, separate from the numeric id above.
     */
    @ColumnName("代码")
    private String dgoodsCommissionlistCode;
    
    /**
     * dgoodsCode shares the same "code" label as dgoodsCommissionlistCode, so only the field name
     * tells the two apart.
     */
    @ColumnName("代码")
    private String dgoodsCode;
    
    @ColumnName("渠道名称")
    private String channelName;
    
    /**
     * Held as text; per the label "0" is online, "1" store, "2" third party and "9" commission, a
     * value that DisChannelDomain's channelType label lacks.
     */
    @ColumnName("渠道类型(0线上2第三方1门店9佣金)")
    private String channelType;
    
    @ColumnName("渠道分类0销售1采购2直销")
    private String channelSort;
    
    /**
     * Per the label, the scope type names what the condition tests, such as a goods attribute,
     * major category or brand; dgoodsScopelistTerm holds the condition operator and
     * dgoodsScopelistValue the value it is compared with.
     */
    @ColumnName("类别goods属性名大类品牌")
    private String dgoodsScopelistType;
    
    @ColumnName("条件默认=<>!=")
    private String dgoodsScopelistTerm;
    
    @ColumnName("值")
    private String dgoodsScopelistValue;
    
    /**
     * Display name for the raw value in dgoodsScopelistValue; the next four fields carry a
     * description, another name, another code and a picture for that same value.
     */
    @ColumnName("值显示名称")
    private String dgoodsScopelistValuen;
    
    @ColumnName("对应数值描述")
    private String dgoodsScopelistDes;
    
    @ColumnName("对应数值其它名称")
    private String dgoodsScopelistValuename;
    
    @ColumnName("对应数值其它编码")
    private String dgoodsScopelistValueno;
    
    @ColumnName("对应数值图片")
    private String dgoodsScopelistPicurl;
    
    /**
     * BigDecimal keeps the maximum quantity exact, and because it is immutable, returning it from
     * the getter lets no caller change this object.
     */
    @ColumnName("最大量")
    private BigDecimal dgoodsScopelistMax;
    
    @ColumnName("渠道代码")
    private String channelCode;

    /**
     * Sets the price configuration mode, per the label: "0" range, "1" discount, "2" price; it is
     * held as text, so compare against "1", not the number 1.
     */
    @ColumnName("价格设置方式：0幅度1折扣2价格")
    private String dpriceConfPro;

    /**
     * Sales price from the price configuration, with dpriceConfMprice next holding the market
     * price.
     */
    @ColumnName("价格（销售价）")
    private BigDecimal dpriceConfPrice;

    @ColumnName("价格(市场价)")
    private BigDecimal dpriceConfMprice;

    @ColumnName("供应商代码")
    private String memberCcode;

    /**
     * Labelled here only as supplier, whereas DisChannelDomain labels memberCcode and memberCname
     * as supplier or direct-sales enterprise.
     */
    @ColumnName("供应商名称")
    private String memberCname;

    @ColumnName("资源类别")
    private String goodsClass;

    @ColumnName("资源类型")
    private String goodsType;

    @ColumnName("分类代码")
    private String classtreeCode;

    @ColumnName("商品分类名称")
    private String classtreeName;

    /**
     * Four price fields follow from the price set: the main sales price, the base price, the
     * purchase price held in pricesetNprice1, and the channel price.
     */
    @ColumnName("销售价(主)")
    private BigDecimal pricesetNprice;

    @ColumnName("基础价")
    private BigDecimal pricesetAllprice;

    @ColumnName("采购价")
    private BigDecimal pricesetNprice1;

    @ColumnName("渠道价格")
    private BigDecimal pricesetChannenprice;

    @ColumnName("商品编号")
    private String goodsNo;

    /**
     * The end of the sync window is listed before its start, which dpriceSydate below holds. Both
     * getters return the stored Date itself, and Date is mutable, so a caller that changes it
     * changes this record.
     */
    @ColumnName("同步结束时间")
    private Date dpriceEydate;

    @ColumnName("同步开始时间")
    private Date dpriceSydate;

    /**
     * Member fields as labelled: memberCode and memberName are the channel user, memberMcode and
     * memberMname the user who manages the channel, while memberCcode and memberCname above hold
     * the supplier.
     */
    @ColumnName("渠道用户代码")
    private String memberCode;

    @ColumnName("渠道管理的用户代码")
    private String memberMcode;

    @ColumnName("渠道管理的用户名称")
    private String memberMname;

    @ColumnName("渠道用户名称")
    private String memberName;

    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Audit fields for who created and last updated the row and when; nothing here fills them in,
     * so they stay null until a caller sets them.
     */
    @ColumnName("创建人")
    private String createdBy;

    @ColumnName("创建时间")
    private Date createdAt;

    @ColumnName("更新人")
    private String updatedBy;

    @ColumnName("更新时间")
    private Date updatedAt;

    /**
     * A plural String with no ColumnName label, unlike the single Integer id at the top; this
     * class never parses or checks it, so its content is whatever the caller puts in.
     */
    private String dgoodsCommissionlistIds;
	     
    public Integer getDgoodsCommissionlistId(){
        return dgoodsCommissionlistId;
    }

    public void setDgoodsCommissionlistId(Integer dgoodsCommissionlistId){
        this.dgoodsCommissionlistId = dgoodsCommissionlistId;
    }
    public String getDgoodsCommissionlistCode(){
        return dgoodsCommissionlistCode;
    }

    public void setDgoodsCommissionlistCode(String dgoodsCommissionlistCode){
        this.dgoodsCommissionlistCode = dgoodsCommissionlistCode;
    }
    public String getDgoodsCode(){
        return dgoodsCode;
    }

    public void setDgoodsCode(String dgoodsCode){
        this.dgoodsCode = dgoodsCode;
    }
    public String getChannelName(){
        return channelName;
    }

    public void setChannelName(String channelName){
        this.channelName = channelName;
    }
    public String getChannelType(){
        return channelType;
    }

    public void setChannelType(String channelType){
        this.channelType = channelType;
    }
    public String getChannelSort(){
        return channelSort;
    }

    public void setChannelSort(String channelSort){
        this.channelSort = channelSort;
    }
    public String getDgoodsScopelistType(){
        return dgoodsScopelistType;
    }

    public void setDgoodsScopelistType(String dgoodsScopelistType){
        this.dgoodsScopelistType = dgoodsScopelistType;
    }
    public String getDgoodsScopelistTerm(){
        return dgoodsScopelistTerm;
    }

    public void setDgoodsScopelistTerm(String dgoodsScopelistTerm){
        this.dgoodsScopelistTerm = dgoodsScopelistTerm;
    }
    public String getDgoodsScopelistValue(){
        return dgoodsScopelistValue;
    }

    public void setDgoodsScopelistValue(String dgoodsScopelistValue){
        this.dgoodsScopelistValue = dgoodsScopelistValue;
    }
    public String getDgoodsScopelistValuen(){
        return dgoodsScopelistValuen;
    }

    public void setDgoodsScopelistValuen(String dgoodsScopelistValuen){
        this.dgoodsScopelistValuen = dgoodsScopelistValuen;
    }
    public String getDgoodsScopelistDes(){
        return dgoodsScopelistDes;
    }

    public void setDgoodsScopelistDes(String dgoodsScopelistDes){
        this.dgoodsScopelistDes = dgoodsScopelistDes;
    }
    public String getDgoodsScopelistValuename(){
        return dgoodsScopelistValuename;
    }

    public void setDgoodsScopelistValuename(String dgoodsScopelistValuename){
        this.dgoodsScopelistValuename = dgoodsScopelistValuename;
    }
    public String getDgoodsScopelistValueno(){
        return dgoodsScopelistValueno;
    }

    public void setDgoodsScopelistValueno(String dgoodsScopelistValueno){
        this.dgoodsScopelistValueno = dgoodsScopelistValueno;
    }
    public String getDgoodsScopelistPicurl(){
        return dgoodsScopelistPicurl;
    }

    public void setDgoodsScopelistPicurl(String dgoodsScopelistPicurl){
        this.dgoodsScopelistPicurl = dgoodsScopelistPicurl;
    }
    public BigDecimal getDgoodsScopelistMax(){
        return dgoodsScopelistMax;
    }

    public void setDgoodsScopelistMax(BigDecimal dgoodsScopelistMax){
        this.dgoodsScopelistMax = dgoodsScopelistMax;
    }
    public String getChannelCode(){
        return channelCode;
    }

    public void setChannelCode(String channelCode){
        this.channelCode = channelCode;
    }
    public String getDpriceConfPro(){
        return dpriceConfPro;
    }

    public void setDpriceConfPro(String dpriceConfPro){
        this.dpriceConfPro = dpriceConfPro;
    }
    public BigDecimal getDpriceConfPrice(){
        return dpriceConfPrice;
    }

    public void setDpriceConfPrice(BigDecimal dpriceConfPrice){
        this.dpriceConfPrice = dpriceConfPrice;
    }
    public BigDecimal getDpriceConfMprice(){
        return dpriceConfMprice;
    }

    public void setDpriceConfMprice(BigDecimal dpriceConfMprice){
        this.dpriceConfMprice = dpriceConfMprice;
    }
    public String getMemberCcode(){
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode){
        this.memberCcode = memberCcode;
    }
    public String getMemberCname(){
        return memberCname;
    }

    public void setMemberCname(String memberCname){
        this.memberCname = memberCname;
    }
    public String getGoodsClass(){
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass){
        this.goodsClass = goodsClass;
    }
    public String getGoodsType(){
        return goodsType;
    }

    public void setGoodsType(String goodsType){
        this.goodsType = goodsType;
    }
    public String getClasstreeCode(){
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode){
        this.classtreeCode = classtreeCode;
    }
    public String getClasstreeName(){
        return classtreeName;
    }

    public void setClasstreeName(String classtreeName){
        this.classtreeName = classtreeName;
    }
    public BigDecimal getPricesetNprice(){
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice){
        this.pricesetNprice = pricesetNprice;
    }
    public BigDecimal getPricesetAllprice(){
        return pricesetAllprice;
    }

    public void setPricesetAllprice(BigDecimal pricesetAllprice){
        this.pricesetAllprice = pricesetAllprice;
    }
    public BigDecimal getPricesetNprice1(){
        return pricesetNprice1;
    }

    public void setPricesetNprice1(BigDecimal pricesetNprice1){
        this.pricesetNprice1 = pricesetNprice1;
    }
    public BigDecimal getPricesetChannenprice(){
        return pricesetChannenprice;
    }

    public void setPricesetChannenprice(BigDecimal pricesetChannenprice){
        this.pricesetChannenprice = pricesetChannenprice;
    }
    public String getGoodsNo(){
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo){
        this.goodsNo = goodsNo;
    }
    public Date getDpriceEydate(){
        return dpriceEydate;
    }

    public void setDpriceEydate(Date dpriceEydate){
        this.dpriceEydate = dpriceEydate;
    }
    public Date getDpriceSydate(){
        return dpriceSydate;
    }

    public void setDpriceSydate(Date dpriceSydate){
        this.dpriceSydate = dpriceSydate;
    }
    public String getMemberCode(){
        return memberCode;
    }

    public void setMemberCode(String memberCode){
        this.memberCode = memberCode;
    }
    public String getMemberMcode(){
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode){
        this.memberMcode = memberMcode;
    }
    public String getMemberMname(){
        return memberMname;
    }

    public void setMemberMname(String memberMname){
        this.memberMname = memberMname;
    }
    public String getMemberName(){
        return memberName;
    }

    public void setMemberName(String memberName){
        this.memberName = memberName;
    }
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getDgoodsCommissionlistIds() {
        return dgoodsCommissionlistIds;
    }

    public void setDgoodsCommissionlistIds(String dgoodsCommissionlistIds) {
        this.dgoodsCommissionlistIds = dgoodsCommissionlistIds;
    }
}
