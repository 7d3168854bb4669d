/*
 * Holds one row linking a promotion to a range entry: the split of cost (who, how, ratio, three
 * amounts) plus company, channel, category, goods, SKU, price, seller and tenant details copied
 * into the row. Each field carries a Chinese column label through @ColumnName and is read or
 * written only through a getter and setter that pass the value straight through, with no checks,
 * conversion or defaults. Every field starts as null, and no accessor calls another, so the order
 * of calls does not matter.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 营销范围表
 *
 */
public class PmPromotionSavgDomain extends BaseDomain implements Serializable {
    /**
    * 主键
    */
    @ColumnName("主键")
    private Integer promotionSavgId;

    /**
    * 营销范围组编号
    */
    @ColumnName("营销范围组编号")
    private String pprlCode;

    /**
    * 营销范围组编号
    */
    @ColumnName("营销范围组编号")
    private String promotionSavgCode;

    /**
    * 营销编号
    */
    @ColumnName("营销编号")
    private String promotionCode;

    /**
    * 三方营销编号
    */
    @ColumnName("三方营销编号")
    private String promotionOcode;

    /**
    * 条件默认=<>!=
    */
    @ColumnName("条件默认=<>!=")
    private String promotionSavgTerm;

    /**
    * 指定类型：SKUCODESKUNO
    */
    @ColumnName("指定类型：SKUCODESKUNO")
    private String promotionSavgType;

    /**
    * 指定范围编号
    */
    @ColumnName("指定范围编号")
    private String rangeCode;

    /**
    * 分摊方
    */
    @ColumnName("分摊方")
    private String promotionSavgOtype;

    /**
    * 分摊方式
    */
    @ColumnName("分摊方式")
    private String promotionSavgRtype;

    /**
    * 分摊比例
    */
    @ColumnName("分摊比例")
    private BigDecimal promotionSavgRa;

    /**
    * 分摊金额
    */
    @ColumnName("分摊金额")
    private BigDecimal promotionSavgAmount;

    /**
    * 分摊金额
    */
    @ColumnName("分摊金额")
    private BigDecimal promotionSavgAmount1;

    /**
    * 分摊金额
    */
    @ColumnName("分摊金额")
    private BigDecimal promotionSavgAmount2;

    /**
    * 分摊CODE
    */
    @ColumnName("分摊CODE")
    private String memberBcode;

    /**
    * 分摊名称
    */
    @ColumnName("分摊名称")
    private String memberBname;

    /**
    * 业务图片
    */
    @ColumnName("业务图片")
    private String pprlOpurl;

    /**
    * 业务图片
    */
    @ColumnName("业务图片")
    private String pprlOpurl2;

    /**
    * 业务图片
    */
    @ColumnName("业务图片")
    private String pprlOpurl3;

    /**
    * 业务代码
    */
    @ColumnName("业务代码")
    private String pprlOpcode;

    /**
    * 业务代码
    */
    @ColumnName("业务代码")
    private String pprlOpcode2;

    /**
    * 业务代码
    */
    @ColumnName("业务代码")
    private String pprlOpcode3;

    /**
    * 业务名称
    */
    @ColumnName("业务名称")
    private String pprlOpname;

    /**
    * 公司代码
    */
    @ColumnName("公司代码")
    private String companyCode;

    /**
    * 公司简称
    */
    @ColumnName("公司简称")
    private String companyShortname;

    /**
    * 部门代码
    */
    @ColumnName("部门代码")
    private String departCode;

    /**
    * 部门简称
    */
    @ColumnName("部门简称")
    private String departShortname;

    /**
    * 员工代码
    */
    @ColumnName("员工代码")
    private String employeeCode;

    /**
    * 员工名称
    */
    @ColumnName("员工名称")
    private String employeeName;

    /**
    * 物权用户代码
    */
    @ColumnName("物权用户代码")
    private String memberMcode;

    /**
    * 物权用户名称
    */
    @ColumnName("物权用户名称")
    private String memberMname;

    /**
    * 分销渠道代码
    */
    @ColumnName("分销渠道代码")
    private String channelCode;

    /**
    * 分销渠道名称
    */
    @ColumnName("分销渠道名称")
    private String channelName;

    /**
    * 分类代码
    */
    @ColumnName("分类代码")
    private String classtreeCode;

    /**
    * 商铺分类代码
    */
    @ColumnName("商铺分类代码")
    private String classtreeShopcode;

    /**
    * 商品分类名称
    */
    @ColumnName("商品分类名称")
    private String classtreeName;

    /**
    * 商铺分类名称
    */
    @ColumnName("商铺分类名称")
    private String classtreeShopname;

    /**
    * 商品名称
    */
    @ColumnName("商品名称")
    private String goodsName;

    /**
    * sku名称
    */
    @ColumnName("sku名称")
    private String skuName;

    /**
    * 商品代码
    */
    @ColumnName("商品代码")
    private String goodsCode;

    /**
    * SKU代码
    */
    @ColumnName("SKU代码")
    private String skuCode;

    /**
    * 货号/商品编码
    */
    @ColumnName("货号/商品编码")
    private String goodsNo;

    /**
    * 货号
    */
    @ColumnName("货号")
    private String skuNo;

    /**
    * 显示货号
    */
    @ColumnName("显示货号")
    private String skuShowno;

    /**
    * 显示货号/商品编码
    */
    @ColumnName("显示货号/商品编码")
    private String goodsShowno;

    /**
    * 下级业务状态
    */
    @ColumnName("下级业务状态")
    private Integer dataOpnextbillstate;

    /**
    * 最小购买量
    */
    @ColumnName("最小购买量")
    private BigDecimal goodsMinnum;

    /**
    * 单重
    */
    @ColumnName("单重")
    private BigDecimal goodsOneweight;

    /**
    * 重量
    */
    @ColumnName("重量")
    private BigDecimal goodsWeight;

    /**
    * 数量
    */
    @ColumnName("数量")
    private BigDecimal goodsNum;

    /**
    * 辅助商品数量1
    */
    @ColumnName("辅助商品数量1")
    private BigDecimal goodsNum1;

    /**
    * 辅助数量单位
    */
    @ColumnName("辅助数量单位")
    private String partsnameNumunit1;

    /**
    * 数量单位
    */
    @ColumnName("数量单位")
    private String partsnameNumunit;

    /**
    * 重量单位
    */
    @ColumnName("重量单位")
    private String partsnameWeightunit;

    /**
    * dd属性,销售方式0主单位1辅单位
    */
    @ColumnName("dd属性,销售方式0主单位1辅单位")
    private String pricesetType;

    /**
    * 基础价
    */
    @ColumnName("基础价")
    private BigDecimal pricesetAllprice;

    /**
    * 采购价
    */
    @ColumnName("采购价")
    private BigDecimal pricesetNprice1;

    /**
    * 渠道采购价
    */
    @ColumnName("渠道采购价")
    private BigDecimal pricesetChannenprice;

    /**
    * 卖家CODE
    */
    @ColumnName("卖家CODE")
    private String memberCode;

    /**
    * 卖家名称
    */
    @ColumnName("卖家名称")
    private String memberName;

    /**
    * APPCODE
    */
    @ColumnName("APPCODE")
    private String appmanageIcode;

    /**
    * 租户CODE
    */
    @ColumnName("租户CODE")
    private String tenantCode;

    /**
     * Returns a boxed Integer that stays null until set, so unboxing it into an int before the row
     * has an id throws NullPointerException.
     */
    public Integer getPromotionSavgId() {
        return promotionSavgId;
    }

    /**
     * Stores the id as given; nothing here checks that it is positive or unique, and passing null
     * clears it.
     */
    public void setPromotionSavgId(Integer promotionSavgId) {
        this.promotionSavgId = promotionSavgId;
    }
    /**
     * pprlCode and promotionSavgCode carry the same column label, so code that keys on the label
     * rather than the field name cannot tell them apart.
     */
    public String getPprlCode() {
        return pprlCode;
    }

    public void setPprlCode(String pprlCode) {
        this.pprlCode = pprlCode;
    }
    public String getPromotionSavgCode() {
        return promotionSavgCode;
    }

    /**
     * Independent of pprlCode: setting one never fills the other, so callers that need both must
     * set both.
     */
    public void setPromotionSavgCode(String promotionSavgCode) {
        this.promotionSavgCode = promotionSavgCode;
    }
    public String getPromotionCode() {
        return promotionCode;
    }

    /**
     * promotionCode and promotionOcode are separate strings; nothing here links one to the other
     * or checks either against a promotion.
     */
    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }
    public String getPromotionOcode() {
        return promotionOcode;
    }

    public void setPromotionOcode(String promotionOcode) {
        this.promotionOcode = promotionOcode;
    }
    /**
     * Returns the condition text as stored; the operators listed in the field label are neither
     * parsed nor checked, so matching a value such as "=" is up to the caller.
     */
    public String getPromotionSavgTerm() {
        return promotionSavgTerm;
    }

    public void setPromotionSavgTerm(String promotionSavgTerm) {
        this.promotionSavgTerm = promotionSavgTerm;
    }
    public String getPromotionSavgType() {
        return promotionSavgType;
    }

    /**
     * Any string is accepted; the type names in the field label are not enforced, so an unknown
     * value passes through unchanged.
     */
    public void setPromotionSavgType(String promotionSavgType) {
        this.promotionSavgType = promotionSavgType;
    }
    public String getRangeCode() {
        return rangeCode;
    }

    /**
     * Stored separately from promotionSavgType; this setter does not check that the code belongs
     * to the kind that type names.
     */
    public void setRangeCode(String rangeCode) {
        this.rangeCode = rangeCode;
    }
    public String getPromotionSavgOtype() {
        return promotionSavgOtype;
    }

    public void setPromotionSavgOtype(String promotionSavgOtype) {
        this.promotionSavgOtype = promotionSavgOtype;
    }
    public String getPromotionSavgRtype() {
        return promotionSavgRtype;
    }

    public void setPromotionSavgRtype(String promotionSavgRtype) {
        this.promotionSavgRtype = promotionSavgRtype;
    }
    /**
     * The ratio comes back exactly as set, scale included; BigDecimal.equals treats 0.5 and 0.50
     * as different, so compare ratios with compareTo, which returns 0 for that pair.
     */
    public BigDecimal getPromotionSavgRa() {
        return promotionSavgRa;
    }

    /**
     * Accepts null, zero and negative values alike, and assumes no range such as 0 to 1 or 0 to
     * 100; BigDecimal is immutable, so keeping the caller's reference cannot let later caller code
     * alter it.
     */
    public void setPromotionSavgRa(BigDecimal promotionSavgRa) {
        this.promotionSavgRa = promotionSavgRa;
    }
    /**
     * promotionSavgAmount, promotionSavgAmount1 and promotionSavgAmount2 share one column label,
     * so only the field name tells the three amounts apart.
     */
    public BigDecimal getPromotionSavgAmount() {
        return promotionSavgAmount;
    }

    /**
     * No rounding or scale is applied: an amount set as 10 and another set as 10.00 read back with
     * scales 0 and 2, are unequal under equals, yet compareTo gives 0.
     */
    public void setPromotionSavgAmount(BigDecimal promotionSavgAmount) {
        this.promotionSavgAmount = promotionSavgAmount;
    }
    public BigDecimal getPromotionSavgAmount1() {
        return promotionSavgAmount1;
    }

    /**
     * Leaves promotionSavgAmount and promotionSavgAmount2 untouched; nothing here sums the three
     * amounts or keeps them consistent.
     */
    public void setPromotionSavgAmount1(BigDecimal promotionSavgAmount1) {
        this.promotionSavgAmount1 = promotionSavgAmount1;
    }
    public BigDecimal getPromotionSavgAmount2() {
        return promotionSavgAmount2;
    }

    /**
     * Same as the other two amount setters: stored alone, with no link to the other amounts or to
     * promotionSavgRa.
     */
    public void setPromotionSavgAmount2(BigDecimal promotionSavgAmount2) {
        this.promotionSavgAmount2 = promotionSavgAmount2;
    }
    public String getMemberBcode() {
        return memberBcode;
    }

    /**
     * The code and memberBname are set separately, so nothing keeps a name in step with a changed
     * code.
     */
    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }
    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }
    /**
     * pprlOpurl, pprlOpurl2 and pprlOpurl3 share one column label; each is a separate string, and
     * an unset one reads as null rather than falling back to another.
     */
    public String getPprlOpurl() {
        return pprlOpurl;
    }

    public void setPprlOpurl(String pprlOpurl) {
        this.pprlOpurl = pprlOpurl;
    }
    public String getPprlOpurl2() {
        return pprlOpurl2;
    }

    public void setPprlOpurl2(String pprlOpurl2) {
        this.pprlOpurl2 = pprlOpurl2;
    }
    public String getPprlOpurl3() {
        return pprlOpurl3;
    }

    public void setPprlOpurl3(String pprlOpurl3) {
        this.pprlOpurl3 = pprlOpurl3;
    }
    /**
     * The three pprlOpcode fields likewise share a label and are stored independently; pprlOpname
     * has no numbered counterparts.
     */
    public String getPprlOpcode() {
        return pprlOpcode;
    }

    public void setPprlOpcode(String pprlOpcode) {
        this.pprlOpcode = pprlOpcode;
    }
    public String getPprlOpcode2() {
        return pprlOpcode2;
    }

    public void setPprlOpcode2(String pprlOpcode2) {
        this.pprlOpcode2 = pprlOpcode2;
    }
    public String getPprlOpcode3() {
        return pprlOpcode3;
    }

    public void setPprlOpcode3(String pprlOpcode3) {
        this.pprlOpcode3 = pprlOpcode3;
    }
    public String getPprlOpname() {
        return pprlOpname;
    }

    public void setPprlOpname(String pprlOpname) {
        this.pprlOpname = pprlOpname;
    }
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * Company code and short name are independent fields; changing the code does not clear or
     * update companyShortname.
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }
    public String getCompanyShortname() {
        return companyShortname;
    }

    public void setCompanyShortname(String companyShortname) {
        this.companyShortname = companyShortname;
    }
    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }
    public String getDepartShortname() {
        return departShortname;
    }

    public void setDepartShortname(String departShortname) {
        this.departShortname = departShortname;
    }
    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }
    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }
    public String getMemberMcode() {
        return memberMcode;
    }

    /**
     * memberMcode and memberMname are set separately; nothing checks that the name matches the
     * code.
     */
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
     * channelCode and channelName are stored independently, so a row can hold a code with a stale
     * or null name.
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
    public String getClasstreeCode() {
        return classtreeCode;
    }

    /**
     * classtreeCode and classtreeShopcode are two different category codes held side by side;
     * setting one never copies into the other.
     */
    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }
    public String getClasstreeShopcode() {
        return classtreeShopcode;
    }

    public void setClasstreeShopcode(String classtreeShopcode) {
        this.classtreeShopcode = classtreeShopcode;
    }
    public String getClasstreeName() {
        return classtreeName;
    }

    public void setClasstreeName(String classtreeName) {
        this.classtreeName = classtreeName;
    }
    public String getClasstreeShopname() {
        return classtreeShopname;
    }

    public void setClasstreeShopname(String classtreeShopname) {
        this.classtreeShopname = classtreeShopname;
    }
    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }
    public String getGoodsCode() {
        return goodsCode;
    }

    /**
     * goodsCode and skuCode are separate; nothing checks that the SKU belongs to the goods.
     */
    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }
    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }
    public String getGoodsNo() {
        return goodsNo;
    }

    /**
     * goodsNo, skuNo, skuShowno and goodsShowno are four separate strings; setting goodsNo does
     * not fill goodsShowno or skuNo.
     */
    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }
    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }
    public String getSkuShowno() {
        return skuShowno;
    }

    public void setSkuShowno(String skuShowno) {
        this.skuShowno = skuShowno;
    }
    public String getGoodsShowno() {
        return goodsShowno;
    }

    public void setGoodsShowno(String goodsShowno) {
        this.goodsShowno = goodsShowno;
    }
    /**
     * Boxed Integer that is null until set, so unboxing it for a comparison such as == 0 throws
     * NullPointerException on a fresh row.
     */
    public Integer getDataOpnextbillstate() {
        return dataOpnextbillstate;
    }

    public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
        this.dataOpnextbillstate = dataOpnextbillstate;
    }
    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    /**
     * Stored as given; nothing here checks that goodsNum reaches this minimum.
     */
    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }
    public BigDecimal getGoodsOneweight() {
        return goodsOneweight;
    }

    public void setGoodsOneweight(BigDecimal goodsOneweight) {
        this.goodsOneweight = goodsOneweight;
    }
    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    /**
     * Not derived from the unit weight and count: with goodsOneweight 2 and goodsNum 3 this field
     * still holds whatever was last set, not 6.
     */
    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }
    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    /**
     * goodsNum and goodsNum1 are independent, and nothing converts between partsnameNumunit and
     * partsnameNumunit1.
     */
    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }
    public BigDecimal getGoodsNum1() {
        return goodsNum1;
    }

    public void setGoodsNum1(BigDecimal goodsNum1) {
        this.goodsNum1 = goodsNum1;
    }
    public String getPartsnameNumunit1() {
        return partsnameNumunit1;
    }

    public void setPartsnameNumunit1(String partsnameNumunit1) {
        this.partsnameNumunit1 = partsnameNumunit1;
    }
    public String getPartsnameNumunit() {
        return partsnameNumunit;
    }

    public void setPartsnameNumunit(String partsnameNumunit) {
        this.partsnameNumunit = partsnameNumunit;
    }
    public String getPartsnameWeightunit() {
        return partsnameWeightunit;
    }

    public void setPartsnameWeightunit(String partsnameWeightunit) {
        this.partsnameWeightunit = partsnameWeightunit;
    }
    /**
     * A String, not a number, so test it as "0".equals(getPricesetType()); that form yields false
     * on a null value instead of throwing.
     */
    public String getPricesetType() {
        return pricesetType;
    }

    public void setPricesetType(String pricesetType) {
        this.pricesetType = pricesetType;
    }
    public BigDecimal getPricesetAllprice() {
        return pricesetAllprice;
    }

    /**
     * pricesetAllprice, pricesetNprice1 and pricesetChannenprice are unrelated fields; none is
     * computed from another, and scale is kept as set.
     */
    public void setPricesetAllprice(BigDecimal pricesetAllprice) {
        this.pricesetAllprice = pricesetAllprice;
    }
    public BigDecimal getPricesetNprice1() {
        return pricesetNprice1;
    }

    public void setPricesetNprice1(BigDecimal pricesetNprice1) {
        this.pricesetNprice1 = pricesetNprice1;
    }
    public BigDecimal getPricesetChannenprice() {
        return pricesetChannenprice;
    }

    public void setPricesetChannenprice(BigDecimal pricesetChannenprice) {
        this.pricesetChannenprice = pricesetChannenprice;
    }
    public String getMemberCode() {
        return memberCode;
    }

    /**
     * memberCode, memberBcode and memberMcode are three separate codes; setting this one does not
     * affect the other two.
     */
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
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

    /**
     * Null until set; nothing here supplies a default tenant.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
