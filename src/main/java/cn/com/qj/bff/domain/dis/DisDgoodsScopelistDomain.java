package cn.com.qj.bff.domain.dis;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DisDgoodsScopelistDomain extends BaseDomain implements Serializable{
	

	private static final long serialVersionUID = -7244802216380699703L;
	
	private Integer dgoodsScopelistId;

    @ColumnName("代码")
    private String dgoodsScopelistCode;

    @ColumnName("代码")
    private String dgoodsCode;

    @ColumnName("渠道代码")
    private String channelCode;

    @ColumnName("渠道名称")
    private String channelName;

    @ColumnName("渠道类型(0线上2第三方1门店)")
    private String channelType;

    @ColumnName("渠道分类0销售1采购2直销")
    private String channelSort;

    @ColumnName("类别goods属性名大类品牌")
    private String dgoodsScopelistType;

    @ColumnName("条件默认=<>!=")
    private String dgoodsScopelistTerm;

    @ColumnName("值")
    private String dgoodsScopelistValue;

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

    @ColumnName("最大量")
    private BigDecimal dgoodsScopelistMax;

    @ColumnName("价格设置方式：0 幅度 1 折扣 2 价格")
    private String dpriceConfPro;

    @ColumnName("价格（销售价）")
    private BigDecimal dpriceConfPrice;

    @ColumnName("价格(市场价)")
    private BigDecimal dpriceConfMprice;

    @ColumnName("同步结束时间")
    private Date dpriceEydate;

    @ColumnName("同步开始时间")
    private Date dpriceSydate;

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

    private String dgoodsScopelistIds;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	/**
	 * @return dgoodsScopelistId
	 */
	public Integer getDgoodsScopelistId() {
		return dgoodsScopelistId;
	}

	/**
	 * @param dgoodsScopelistId the dgoodsScopelistId to set
	 */
	public void setDgoodsScopelistId(Integer dgoodsScopelistId) {
		this.dgoodsScopelistId = dgoodsScopelistId;
	}

	/**
	 * @return dgoodsScopelistCode
	 */
	public String getDgoodsScopelistCode() {
		return dgoodsScopelistCode;
	}

	/**
	 * @param dgoodsScopelistCode the dgoodsScopelistCode to set
	 */
	public void setDgoodsScopelistCode(String dgoodsScopelistCode) {
		this.dgoodsScopelistCode = dgoodsScopelistCode;
	}

	/**
	 * @return dgoodsCode
	 */
	public String getDgoodsCode() {
		return dgoodsCode;
	}

	/**
	 * @param dgoodsCode the dgoodsCode to set
	 */
	public void setDgoodsCode(String dgoodsCode) {
		this.dgoodsCode = dgoodsCode;
	}

	/**
	 * @return channelName
	 */
	public String getChannelName() {
		return channelName;
	}

	/**
	 * @param channelName the channelName to set
	 */
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	/**
	 * @return channelType
	 */
	public String getChannelType() {
		return channelType;
	}

	/**
	 * @param channelType the channelType to set
	 */
	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	/**
	 * @return channelSort
	 */
	public String getChannelSort() {
		return channelSort;
	}

	/**
	 * @param channelSort the channelSort to set
	 */
	public void setChannelSort(String channelSort) {
		this.channelSort = channelSort;
	}

	/**
	 * @return dgoodsScopelistType
	 */
	public String getDgoodsScopelistType() {
		return dgoodsScopelistType;
	}

	/**
	 * @param dgoodsScopelistType the dgoodsScopelistType to set
	 */
	public void setDgoodsScopelistType(String dgoodsScopelistType) {
		this.dgoodsScopelistType = dgoodsScopelistType;
	}

	/**
	 * @return dgoodsScopelistTerm
	 */
	public String getDgoodsScopelistTerm() {
		return dgoodsScopelistTerm;
	}

	/**
	 * @param dgoodsScopelistTerm the dgoodsScopelistTerm to set
	 */
	public void setDgoodsScopelistTerm(String dgoodsScopelistTerm) {
		this.dgoodsScopelistTerm = dgoodsScopelistTerm;
	}

	/**
	 * @return dgoodsScopelistValue
	 */
	public String getDgoodsScopelistValue() {
		return dgoodsScopelistValue;
	}

	/**
	 * @param dgoodsScopelistValue the dgoodsScopelistValue to set
	 */
	public void setDgoodsScopelistValue(String dgoodsScopelistValue) {
		this.dgoodsScopelistValue = dgoodsScopelistValue;
	}

	/**
	 * @return dgoodsScopelistValuen
	 */
	public String getDgoodsScopelistValuen() {
		return dgoodsScopelistValuen;
	}

	/**
	 * @param dgoodsScopelistValuen the dgoodsScopelistValuen to set
	 */
	public void setDgoodsScopelistValuen(String dgoodsScopelistValuen) {
		this.dgoodsScopelistValuen = dgoodsScopelistValuen;
	}

	/**
	 * @return dgoodsScopelistDes
	 */
	public String getDgoodsScopelistDes() {
		return dgoodsScopelistDes;
	}

	/**
	 * @param dgoodsScopelistDes the dgoodsScopelistDes to set
	 */
	public void setDgoodsScopelistDes(String dgoodsScopelistDes) {
		this.dgoodsScopelistDes = dgoodsScopelistDes;
	}

	/**
	 * @return dgoodsScopelistValuename
	 */
	public String getDgoodsScopelistValuename() {
		return dgoodsScopelistValuename;
	}

	/**
	 * @param dgoodsScopelistValuename the dgoodsScopelistValuename to set
	 */
	public void setDgoodsScopelistValuename(String dgoodsScopelistValuename) {
		this.dgoodsScopelistValuename = dgoodsScopelistValuename;
	}

	/**
	 * @return dgoodsScopelistValueno
	 */
	public String getDgoodsScopelistValueno() {
		return dgoodsScopelistValueno;
	}

	/**
	 * @param dgoodsScopelistValueno the dgoodsScopelistValueno to set
	 */
	public void setDgoodsScopelistValueno(String dgoodsScopelistValueno) {
		this.dgoodsScopelistValueno = dgoodsScopelistValueno;
	}

	/**
	 * @return dgoodsScopelistPicurl
	 */
	public String getDgoodsScopelistPicurl() {
		return dgoodsScopelistPicurl;
	}

	/**
	 * @param dgoodsScopelistPicurl the dgoodsScopelistPicurl to set
	 */
	public void setDgoodsScopelistPicurl(String dgoodsScopelistPicurl) {
		this.dgoodsScopelistPicurl = dgoodsScopelistPicurl;
	}

	/**
	 * @return dgoodsScopelistMax
	 */
	public BigDecimal getDgoodsScopelistMax() {
		return dgoodsScopelistMax;
	}

	/**
	 * @param dgoodsScopelistMax the dgoodsScopelistMax to set
	 */
	public void setDgoodsScopelistMax(BigDecimal dgoodsScopelistMax) {
		this.dgoodsScopelistMax = dgoodsScopelistMax;
	}

	/**
	 * @return dpriceConfPro
	 */
	public String getDpriceConfPro() {
		return dpriceConfPro;
	}

	/**
	 * @param dpriceConfPro the dpriceConfPro to set
	 */
	public void setDpriceConfPro(String dpriceConfPro) {
		this.dpriceConfPro = dpriceConfPro;
	}

	/**
	 * @return dpriceConfPrice
	 */
	public BigDecimal getDpriceConfPrice() {
		return dpriceConfPrice;
	}

	/**
	 * @param dpriceConfPrice the dpriceConfPrice to set
	 */
	public void setDpriceConfPrice(BigDecimal dpriceConfPrice) {
		this.dpriceConfPrice = dpriceConfPrice;
	}

	/**
	 * @return dpriceConfMprice
	 */
	public BigDecimal getDpriceConfMprice() {
		return dpriceConfMprice;
	}

	/**
	 * @param dpriceConfMprice the dpriceConfMprice to set
	 */
	public void setDpriceConfMprice(BigDecimal dpriceConfMprice) {
		this.dpriceConfMprice = dpriceConfMprice;
	}

	/**
	 * @return dpriceEydate
	 */
	public Date getDpriceEydate() {
		return dpriceEydate;
	}

	/**
	 * @param dpriceEydate the dpriceEydate to set
	 */
	public void setDpriceEydate(Date dpriceEydate) {
		this.dpriceEydate = dpriceEydate;
	}

	/**
	 * @return dpriceSydate
	 */
	public Date getDpriceSydate() {
		return dpriceSydate;
	}

	/**
	 * @param dpriceSydate the dpriceSydate to set
	 */
	public void setDpriceSydate(Date dpriceSydate) {
		this.dpriceSydate = dpriceSydate;
	}

	/**
	 * @return memberCode
	 */
	public String getMemberCode() {
		return memberCode;
	}

	/**
	 * @param memberCode the memberCode to set
	 */
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	/**
	 * @return memberMcode
	 */
	public String getMemberMcode() {
		return memberMcode;
	}

	/**
	 * @param memberMcode the memberMcode to set
	 */
	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	/**
	 * @return memberMname
	 */
	public String getMemberMname() {
		return memberMname;
	}

	/**
	 * @param memberMname the memberMname to set
	 */
	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	/**
	 * @return memberName
	 */
	public String getMemberName() {
		return memberName;
	}

	/**
	 * @param memberName the memberName to set
	 */
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	/**
	 * @return tenantCode
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * @param tenantCode the tenantCode to set
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * @return dgoodsScopelistIds
	 */
	public String getDgoodsScopelistIds() {
		return dgoodsScopelistIds;
	}

	/**
	 * @param dgoodsScopelistIds the dgoodsScopelistIds to set
	 */
	public void setDgoodsScopelistIds(String dgoodsScopelistIds) {
		this.dgoodsScopelistIds = dgoodsScopelistIds;
	}

    
}
