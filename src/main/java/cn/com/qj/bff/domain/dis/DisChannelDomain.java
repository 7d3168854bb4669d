/*
 * Holds one channel record as a serializable bean extending BaseDomain, with each field read or
 * replaced through a plain getter and setter that do no checks. A nested DisDgoodsDomain list
 * travels with the record. Several code fields are short string flags whose column labels give
 * their meanings, and three of them choose which member code supplies a channel's owner or
 * operator.
 */
package cn.com.qj.bff.domain.dis;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class DisChannelDomain extends BaseDomain implements Serializable {
    /**
     * Fixed so that serialized copies stay readable after edits to the class; changing the number
     * makes earlier serialized instances fail to load with an InvalidClassException.
     */
    private static final long serialVersionUID = 2841137944667351556L;

    @ColumnName("id")
    private Integer channelId;

    @ColumnName("渠道代码")
    private String channelCode;

    @ColumnName("渠道名称")
    private String channelName;

    /**
     * Stored as a String, so the label's codes compare as text: online is "0", store "1", third
     * party "2", dealer type "3".
     */
    @ColumnName("渠道类型(0线上2第三方1门店)3经销商类型")
    private String channelType;

    /**
     * Per its label, "0" means sales, "1" purchase, "2" direct sales and "3" dealer type, again
     * held as text.
     */
    @ColumnName("渠道分类0销售1采购2直销3经销商类型")
    private String channelSort;

    @ColumnName("产品代码")
    private String proappCode;

    @ColumnName("站点代码")
    private String tginfoCode;

    @ColumnName("渠道运营用户代码")
    private String memberCode;

    @ColumnName("渠道运营用户名称")
    private String memberName;

    /**
     * The label marks this as the code of the member that manages the channel, its superior, as
     * opposed to memberCode, the channel's operating member.
     */
    @ColumnName("渠道管理的用户代码（渠道上级）")
    private String memberMcode;

    @ColumnName("渠道管理的用户名称")
    private String memberMname;

    @ColumnName("供应商或直销企业代码")
    private String memberCcode;

    @ColumnName("供应商或直销企业名称")
    private String memberCname;

    /**
     * Per its label, "0" links channel goods at store level and "1" at merchant (mid-platform)
     * level; the labels of channelMemcode and channelMemname tie those two fields to the "1" case.
     */
    @ColumnName("渠道商品对接维度0门店级别1商家（中台）")
    private String channelGoodstype;

    @ColumnName("渠道商品对接维度1商家（中台）对应的中台代码")
    private String channelMemcode;

    @ColumnName("渠道商品对接维度1商家（中台）对应的中台名称")
    private String channelMemname;

    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Package-private rather than private, and without a ColumnName label; the getter and setter
     * share the list reference with callers rather than copying it.
     */
    List<DisDgoodsDomain> disDgoodsDomainList;

    /**
     * Per the label, "0" leaves brands unsynced and "1" syncs them automatically; dgoodsCl below
     * uses the same two values for categories.
     */
    @ColumnName("品牌自动同步0不1自动同步")
    private String dgoodsBm;

    @ColumnName("分类自动同步0不1自动同步")
    private String dgoodsCl;

    @ColumnName("渠道父代码")
    private String channelPcode;

    @ColumnName("渠道父名称")
    private String channelPname;

    @ColumnName("资源类别")
    private String goodsClass;

    /**
     * Chooses where the owner code comes from, per the label: "0" takes MEMBER_MCODE, "1" takes
     * the superior's.
     */
    @ColumnName("所属者获取0：MEMBER_MCODE1：上级")
    private String channelMcode;

    /**
     * Same idea with one more option: "0" takes MEMBER_CCODE, "1" the superior's, "2"
     * MEMBER_MCODE.
     */
    @ColumnName("所属者获取0：MEMBER_CCODE1：上级2：MEMBER_MCODE")
    private String channelCcode;

    /**
     * Chooses the operator source: "0" MEMBER_CODE, "1" the superior's, "2" MEMBER_MCODE, "3" the
     * superior's MEMBER_CCODE.
     */
    @ColumnName("运营者获取  0 ：MEMBER_CODE 1：上级  2：MEMBER_MCODE  3：上级MEMBER_CCODE")
    private String channelMembercode;
    /**
     * 佣金状态
     */
    private Integer commissionState;

    public String getChannelMembercode() {
        return channelMembercode;
    }

    public void setChannelMembercode(String channelMembercode) {
        this.channelMembercode = channelMembercode;
    }

    public String getChannelPcode() {
        return channelPcode;
    }

    public void setChannelPcode(String channelPcode) {
        this.channelPcode = channelPcode;
    }

    public String getChannelPname() {
        return channelPname;
    }

    public void setChannelPname(String channelPname) {
        this.channelPname = channelPname;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getChannelMcode() {
        return channelMcode;
    }

    public void setChannelMcode(String channelMcode) {
        this.channelMcode = channelMcode;
    }

    public String getChannelCcode() {
        return channelCcode;
    }

    public void setChannelCcode(String channelCcode) {
        this.channelCcode = channelCcode;
    }

    public String getDgoodsBm() {
        return dgoodsBm;
    }

    public void setDgoodsBm(String dgoodsBm) {
        this.dgoodsBm = dgoodsBm;
    }

    public String getDgoodsCl() {
        return dgoodsCl;
    }

    public void setDgoodsCl(String dgoodsCl) {
        this.dgoodsCl = dgoodsCl;
    }

    public List<DisDgoodsDomain> getDisDgoodsDomainList() {
        return disDgoodsDomainList;
    }

    public void setDisDgoodsDomainList(List<DisDgoodsDomain> disDgoodsDomainList) {
        this.disDgoodsDomainList = disDgoodsDomainList;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getChannelSort() {
        return channelSort;
    }

    public void setChannelSort(String channelSort) {
        this.channelSort = channelSort;
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    public String getTginfoCode() {
        return tginfoCode;
    }

    public void setTginfoCode(String tginfoCode) {
        this.tginfoCode = tginfoCode;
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

    public String getChannelGoodstype() {
        return channelGoodstype;
    }

    public void setChannelGoodstype(String channelGoodstype) {
        this.channelGoodstype = channelGoodstype;
    }

    public String getChannelMemcode() {
        return channelMemcode;
    }

    public void setChannelMemcode(String channelMemcode) {
        this.channelMemcode = channelMemcode;
    }

    public String getChannelMemname() {
        return channelMemname;
    }

    public void setChannelMemname(String channelMemname) {
        this.channelMemname = channelMemname;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Unlike the code flags above, this is an Integer with no ColumnName label; a null return
     * means the state was never set.
     */
    public Integer getCommissionState() {
        return commissionState;
    }

    public void setCommissionState(Integer commissionState) {
        this.commissionState = commissionState;
    }
}
