/*
 * Serializable data holder for one row that ties a promotion to a chosen range item, such as a
 * goods, SKU, category, shop, channel or seller. Alongside the item it carries discount amounts,
 * display images and codes, coupon quotas, an operator term, quantity, weight and price figures,
 * and three nested lists of savg domains. Every member is a private field reached through a plain
 * getter and setter with no checks. Any value, null included, is stored and returned unchanged.
 * Because the fields use wrapper types, an unset field reads as null rather than 0.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**用于描述 营销对象范围选择中间表
 *
 *
 */
public class PmPromotionRangelistDomain extends BaseDomain implements Serializable{
	
	 /**
	  * Fixed serialization id; changing it makes previously serialized instances fail to
	  * deserialize with InvalidClassException.
	  */
	 private static final long serialVersionUID = 4986895191110927152L;
	 	/**
	 	 * Integer primary key; stays null until a setter or mapper assigns it.
	 	 */
	 	@ColumnName("主键")
		private Integer pprlId;
	 	/**
	 	 * Range group code, kept separately from the promotion and range codes below.
	 	 */
	 	@ColumnName("营销范围组编号")
		private String pprlCode;

		/**
		 * Code of the promotion this range row belongs to.
		 */
		@ColumnName("营销编号")
		private String promotionCode;

		/**
		 * Code of the specific range entry selected for the promotion.
		 */
		@ColumnName("指定范围编号")
		private String rangeCode;

		
		/**
		 * Integer, unlike discountAmount1 to discountAmount4, so it holds only whole values within
		 * int range.
		 */
		@ColumnName("数量")
		private Integer discountAmount;

		/**
		 * BigDecimal keeps the scale it was built with: new BigDecimal("0.10").equals(new
		 * BigDecimal("0.1")) is false while compareTo returns 0, so compare these amounts with
		 * compareTo.
		 */
		@ColumnName("数量1")
		private BigDecimal discountAmount1;

		/**
		 * Independent of discountAmount1; nothing here keeps the four decimal amounts in any order
		 * or relation.
		 */
		@ColumnName("数量1")
		private BigDecimal discountAmount2;

		/**
		 * Third decimal amount slot, set and read only through its own accessor pair.
		 */
		@ColumnName("数量1")
		private BigDecimal discountAmount3;

		/**
		 * Fourth decimal amount slot; null until set.
		 */
		@ColumnName("数量1")
		private BigDecimal discountAmount4;

		//--------------------------- 界面显示图片和业务名称等信息------------------------------// 
		@ColumnName("业务图片")
		private String pprlOpurl;

		/**
		 * Second image slot parallel to pprlOpurl; each slot is set on its own.
		 */
		@ColumnName("业务图片")
		private String pprlOpurl2;

		/**
		 * Third image slot; the class does not require it to be filled when the first two are.
		 */
		@ColumnName("业务图片")
		private String pprlOpurl3;

		/**
		 * Business code shown with the image fields above.
		 */
		@ColumnName("业务代码")
		private String pprlOpcode;

		/**
		 * Second business code slot, paired by position with pprlOpurl2.
		 */
		@ColumnName("业务代码")
		private String pprlOpcode2;

		/**
		 * Third business code slot, paired by position with pprlOpurl3.
		 */
		@ColumnName("业务代码")
		private String pprlOpcode3;

		/**
		 * Business name shown on screen; there is only one name slot against three code slots.
		 */
		@ColumnName("业务名称")
		private String pprlOpname;

		
		/**
		 * Channel code and channelName are set separately, so nothing keeps the name matching the
		 * code.
		 */
		@ColumnName("分销渠道代码")
		private String channelCode;

		@ColumnName("分销渠道名称")
		private String channelName;

		
		/**
		 * Goods category code, distinct from the shop category code in classtreeShopcode.
		 */
		@ColumnName("分类代码")
		private String classtreeCode;
		
		/**
		 * Shop-side category code.
		 */
		@ColumnName("商铺分类代码")
		private String classtreeShopcode;
		
		/**
		 * Goods category name, set separately from classtreeCode.
		 */
		@ColumnName("商品分类名称")
		private String classtreeName;
		
		@ColumnName("商铺分类名称")
		private String classtreeShopname;
		
		/**
		 * Goods-level code; skuCode narrows the range to a single SKU.
		 */
		@ColumnName("商品代码")
		private String goodsCode;
	
		@ColumnName("SKU代码")
		private String skuCode;
		
		/**
		 * Goods number used as the item code.
		 */
		@ColumnName("货号/商品编码")
		private String goodsNo;

		@ColumnName("货号")
		private String skuNo;
		
		/**
		 * Display form of the SKU number, stored alongside skuNo and not derived from it.
		 */
		@ColumnName("显示货号")
		private String skuShowno;
		
		@ColumnName("显示货号/商品编码")
		private String goodsShowno;

		
		/**
		 * Seller code; memberName holds the display name.
		 */
		@ColumnName("卖家CODE")
		private String memberCode;
		
		@ColumnName("卖家名称")
		private String memberName;

		
		/**
		 * Promotion code from a third party, kept next to the internal promotionCode.
		 */
		@ColumnName("三方营销编号")
		private String promotionOcode;

		
		/**
		 * Integer state of the next business step.
		 */
		@ColumnName("下级业务状态")
		private Integer dataOpnextbillstate;
		
		/**
		 * Application code attached to the row.
		 */
		@ColumnName("APPCODE")
		private String appmanageIcode;
		
		/**
		 * Tenant code attached to the row.
		 */
		@ColumnName("租户CODE")
		private String tenantCode;
		
		/**
		 * The setter stores the caller's list reference itself, so later changes made through that
		 * reference show through the getter.
		 */
		private  List<PmPromotionSavgDomain> pmPromotionSavgDomainList;
		
		/**
		 * Second list of the same element type, held in its own field and never synchronised with
		 * pmPromotionSavgDomainList.
		 */
		private  List<PmPromotionSavgDomain> pmPromotionSavgList;
		
		/**
		 * List of the Re variant of the savg domain, stored by reference like the two lists above.
		 */
		private  List<PmPromotionSavgReDomain> pmPromotionSavgReDomainList;

		/**
		 * Range type code: 0 means the item may be used, 1 means it is required, per the column
		 * label.
		 */
		@ColumnName("营销范围类型0使用1必选")
		private Integer pprlType;
		
		/**
		 * Total number of coupons that may be used.
		 */
		@ColumnName("总数量")// 能使用的优惠券总数量
		private Integer couponOnceNums;
		
		/**
		 * Number of coupons a single user may use.
		 */
		@ColumnName("单个用户可以使用数量")// 单个用户可以使用的优惠券总数量
		private Integer couponOnceUnum;
		
		/**
		 * Number of coupons already used; this class does not compare it against couponOnceNums or
		 * couponOnceUnum.
		 */
		@ColumnName("已使用数量")// 用户已使用的优惠券数量
		private Integer couponOnceAnums;
		
		/**
		 * Condition operator kept as text; per the label the default is "=" and "<", ">" and "!="
		 * are also listed.
		 */
		@ColumnName("条件 默认=   < >  !=")
		private String pprlTerm;
		
				/**
				 * Minimum purchase quantity, as an exact decimal.
				 */
				@ColumnName("最小购买量")
				private BigDecimal goodsMinnum;
	
				/**
				 * Weight of a single unit, kept apart from the total in goodsWeight and not used
				 * to compute it.
				 */
				@ColumnName("单重")
				private BigDecimal goodsOneweight;
	
				@ColumnName("重量")
				private BigDecimal goodsWeight;
		
				/**
				 * Quantity in the main unit named by partsnameNumunit; it is BigDecimal here while
				 * discountAmount is Integer.
				 */
				@ColumnName("数量")
				private BigDecimal goodsNum;

				/**
				 * Quantity in the auxiliary unit named by partsnameNumunit1.
				 */
				@ColumnName("辅助商品数量1")
				private BigDecimal goodsNum1;

				/**
				 * Unit name for goodsOneweight and goodsWeight.
				 */
				@ColumnName("重量单位")
				private String partsnameWeightunit;
		
				@ColumnName("辅助数量单位")
				private String partsnameNumunit1;
		
				@ColumnName("数量单位")
				private String partsnameNumunit;
		
				/**
				 * Sales mode held as a String; per the label "0" means main unit and "1" means
				 * auxiliary unit, so compare with equals rather than numerically.
				 */
				@ColumnName("dd属性,销售方式0主单位1辅单位")
				private String pricesetType;
		
				/**
				 * Base price.
				 */
				@ColumnName("基础价")
				private BigDecimal pricesetAllprice;
				
				/**
				 * Purchase price.
				 */
				@ColumnName("采购价")
				private BigDecimal pricesetNprice1;

				/**
				 * Channel purchase price.
				 */
				@ColumnName("渠道采购价")
				private BigDecimal pricesetChannenprice;
				
				/**
				 * Integer flag: 1 means the row takes part in rebates and 2 means it does not.
				 */
				@ColumnName("是否参与返利：1：参与；2：不参与")
				private Integer partRebate;	
		
		/**
		 * Returns the stored list itself, or null if none was set.
		 */
		public List<PmPromotionSavgDomain> getPmPromotionSavgDomainList() {
			return pmPromotionSavgDomainList;
		}
		
		public List<PmPromotionSavgDomain> getPmPromotionSavgList() {
			return pmPromotionSavgList;
		}
		
		/**
		 * Replaces the reference only; any list held before is not merged or cleared.
		 */
		public void setPmPromotionSavgList(List<PmPromotionSavgDomain> pmPromotionSavgList) {
			this.pmPromotionSavgList = pmPromotionSavgList;
		}

		public void setPmPromotionSavgDomainList(List<PmPromotionSavgDomain> pmPromotionSavgDomainList) {
			this.pmPromotionSavgDomainList = pmPromotionSavgDomainList;
		}

		public List<PmPromotionSavgReDomain> getPmPromotionSavgReDomainList() {
			return pmPromotionSavgReDomainList;
		}

		/**
		 * Stores the list reference as given, null included.
		 */
		public void setPmPromotionSavgReDomainList(List<PmPromotionSavgReDomain> pmPromotionSavgReDomainList) {
			this.pmPromotionSavgReDomainList = pmPromotionSavgReDomainList;
		}

		public Integer getDataOpnextbillstate() {
			return dataOpnextbillstate;
		}

		public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
			this.dataOpnextbillstate = dataOpnextbillstate;
		}

		public Integer getPprlId() {
			return pprlId;
		}

		public void setPprlId(Integer pprlId) {
			this.pprlId = pprlId;
		}

		public String getPprlCode() {
			return pprlCode;
		}

		public void setPprlCode(String pprlCode) {
			this.pprlCode = pprlCode;
		}

		public String getPromotionCode() {
			return promotionCode;
		}

		public void setPromotionCode(String promotionCode) {
			this.promotionCode = promotionCode;
		}

		public String getRangeCode() {
			return rangeCode;
		}

		public void setRangeCode(String rangeCode) {
			this.rangeCode = rangeCode;
		}

		public Integer getDiscountAmount() {
			return discountAmount;
		}

		public void setDiscountAmount(Integer discountAmount) {
			this.discountAmount = discountAmount;
		}

		public BigDecimal getDiscountAmount1() {
			return discountAmount1;
		}

		public void setDiscountAmount1(BigDecimal discountAmount1) {
			this.discountAmount1 = discountAmount1;
		}

		public BigDecimal getDiscountAmount2() {
			return discountAmount2;
		}

		public void setDiscountAmount2(BigDecimal discountAmount2) {
			this.discountAmount2 = discountAmount2;
		}

		public BigDecimal getDiscountAmount3() {
			return discountAmount3;
		}

		public void setDiscountAmount3(BigDecimal discountAmount3) {
			this.discountAmount3 = discountAmount3;
		}

		public BigDecimal getDiscountAmount4() {
			return discountAmount4;
		}

		public void setDiscountAmount4(BigDecimal discountAmount4) {
			this.discountAmount4 = discountAmount4;
		}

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

		public String getClasstreeCode() {
			return classtreeCode;
		}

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

		public String getGoodsCode() {
			return goodsCode;
		}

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

		public String getPromotionOcode() {
			return promotionOcode;
		}

		public void setPromotionOcode(String promotionOcode) {
			this.promotionOcode = promotionOcode;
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

		/**
		 * Returns the raw type code (0 or 1 per the label, or null); no mapping is applied.
		 */
		public Integer getPprlType() {
			return pprlType;
		}

		public void setPprlType(Integer pprlType) {
			this.pprlType = pprlType;
		}

		public Integer getCouponOnceNums() {
			return couponOnceNums;
		}

		public void setCouponOnceNums(Integer couponOnceNums) {
			this.couponOnceNums = couponOnceNums;
		}

		public Integer getCouponOnceUnum() {
			return couponOnceUnum;
		}

		public void setCouponOnceUnum(Integer couponOnceUnum) {
			this.couponOnceUnum = couponOnceUnum;
		}

		public Integer getCouponOnceAnums() {
			return couponOnceAnums;
		}

		public void setCouponOnceAnums(Integer couponOnceAnums) {
			this.couponOnceAnums = couponOnceAnums;
		}

		public String getPprlTerm() {
			return pprlTerm;
		}

		/**
		 * Accepts any string; the operator is not checked against the listed set.
		 */
		public void setPprlTerm(String pprlTerm) {
			this.pprlTerm = pprlTerm;
		}

		public Integer getPartRebate() {
			return partRebate;
		}

		/**
		 * Stores the flag unchecked, so values other than 1 or 2 pass through.
		 */
		public void setPartRebate(Integer partRebate) {
			this.partRebate = partRebate;
		}

		public BigDecimal getGoodsMinnum() {
			return goodsMinnum;
		}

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

		public void setGoodsWeight(BigDecimal goodsWeight) {
			this.goodsWeight = goodsWeight;
		}

		public BigDecimal getGoodsNum() {
			return goodsNum;
		}

		public void setGoodsNum(BigDecimal goodsNum) {
			this.goodsNum = goodsNum;
		}

		public BigDecimal getGoodsNum1() {
			return goodsNum1;
		}

		public void setGoodsNum1(BigDecimal goodsNum1) {
			this.goodsNum1 = goodsNum1;
		}

		public String getPartsnameWeightunit() {
			return partsnameWeightunit;
		}

		public void setPartsnameWeightunit(String partsnameWeightunit) {
			this.partsnameWeightunit = partsnameWeightunit;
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

		public String getPricesetType() {
			return pricesetType;
		}

		/**
		 * Pass "0" or "1" as text to match the label's encoding.
		 */
		public void setPricesetType(String pricesetType) {
			this.pricesetType = pricesetType;
		}

		public BigDecimal getPricesetAllprice() {
			return pricesetAllprice;
		}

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

		/**
		 * Last accessor pair; like every setter here it overwrites the field without validation.
		 */
		public void setPricesetChannenprice(BigDecimal pricesetChannenprice) {
			this.pricesetChannenprice = pricesetChannenprice;
		}
		
		
}
