/*
 * Holds one refunded or exchanged order line as a flat, mutable record. It carries the codes that
 * tie the line to its refund, order and goods line, the buyer, supplier and owner parties, and
 * product and SKU descriptors. It also holds stock and listing quantities, price points, packaging
 * figures, the refund quantity, weight, unit price and amount, and a list of nested
 * OcRefundPmGoodsDomain entries. Every method is a plain getter or setter on one field. None reads
 * another field, computes a value or checks its input, so calls can come in any order and a field
 * stays null until it is set. Serializable with a fixed serialVersionUID lets instances be passed
 * between services as Java objects.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * OcRefundGoods服务信息表
 */
public class OcRefundGoodsDomain extends BaseDomain implements Serializable {
	/**
	 * A fixed serial version means Java serialization does not derive one from the class shape.
	 * Adding or removing a field therefore does not by itself make older serialized instances fail
	 * to load: on reading, removed fields are ignored and new ones stay null. Changing the type of
	 * an existing field still makes loading fail.
	 */
	private static final long serialVersionUID = 5869809607646407789L;

    /** 自增列 */
	@ColumnName("自增列")
    private Integer refundGoodsId;

    /** 换货类型 */
	@ColumnName("换货类型")
    private Integer refundGoodsType;

    /** 老商品code */
	@ColumnName("老商品code")
    private String refundGoodsOldcode;

    /** 退款商品单号 */
	@ColumnName("退款商品单号")
    private String refundGoodsCode;

    /** 退款单号 */
	@ColumnName("退款单号")
    private String refundCode;

    /** 订单号 */
	@ColumnName("订单号")
    private String contractBillcode;

    /** 商品单号 */
	@ColumnName("商品单号")
    private String contractGoodsCode;

    /** 会员代码 */
	@ColumnName("会员代码")
    private String memberCode;

    /** 会员名称 */
	@ColumnName("会员名称")
    private String memberName;

    /** 供应商代码 */
	@ColumnName("供应商代码")
    private String memberCcode;

    /** 供应商名称 */
	@ColumnName("供应商名称")
    private String memberCname;

    /** 买家代码 */
	@ColumnName("买家代码")
    private String memberBcode;

    /** 买家名称 */
	@ColumnName("买家名称")
    private String memberBname;

    /** 商品代码 */
	@ColumnName("商品代码")
    private String goodsCode;

    /** 商品名称 */
	@ColumnName("商品名称")
    private String goodsName;

    /** 选购数量 */
	@ColumnName("选购数量")
    private BigDecimal goodsCamount;

    /** 选购重量 */
	@ColumnName("选购重量")
    private BigDecimal goodsCweight;

    /** 资源来源：0Excel导入1仓库(寄售)2ERP3仓库（监管） */
	@ColumnName("资源来源：0Excel导入1仓库(寄售)2ERP3仓库（监管）")
    private String goodsOrigin;

    /** 资源属性商情供求类别 */
	@ColumnName("资源属性商情供求类别")
    private String goodsPro;

    /** 资源类型0挂牌3竞价4商情5团购 */
	@ColumnName("资源类型0挂牌3竞价4商情5团购")
    private String goodsType;

    /** 商品类型：0正常1赠品2包装 */
	@ColumnName("商品类型：0正常1赠品2包装")
    private String contractGoodsGtype;

    /** SKU代码 */
	@ColumnName("SKU代码")
    private String skuCode;

    /** 老SKU代码 */
	@ColumnName("老SKU代码")
    private String skuOldcode;

    /** 老原始码单号 */
	@ColumnName("老原始码单号")
    private String goodsOldcode;

    /** SPU代码 */
	@ColumnName("SPU代码")
    private String spuCode;

    /** SKU名称规格信息 */
	@ColumnName("SKU名称规格信息")
    private String skuName;

    /** 外系统sku代码 */
	@ColumnName("外系统sku代码")
    private String skuEocode;

    /** 外系统商品代码 */
	@ColumnName("外系统商品代码")
    private String goodsEocode;

    /** 分类代码 */
	@ColumnName("分类代码")
    private String classtreeCode;

    /** 商铺分类代码 */
	@ColumnName("商铺分类代码")
    private String classtreeShopcode;

    /** 商品分类名称 */
	@ColumnName("商品分类名称")
    private String classtreeName;

    /** 商铺分类名称 */
	@ColumnName("商铺分类名称")
    private String classtreeShopname;

    /** 品名大类 */
	@ColumnName("品名大类")
    private String pntreeName;

    /** 品名 */
	@ColumnName("品名")
    private String partsnameName;

    /** 产地 */
	@ColumnName("产地")
    private String productareaName;

    /** 材质 */
	@ColumnName("材质")
    private String goodsMaterial;

    /** 最小购买量 */
	@ColumnName("最小购买量")
    private BigDecimal goodsMinnum;

    /** 单重 */
	@ColumnName("单重")
    private BigDecimal goodsOneweight;

    /** 退金额 */
	@ColumnName("退金额")
    private BigDecimal refundGoodsAmt;

    /** 退单价 */
	@ColumnName("退单价")
    private BigDecimal refundGoodsPrice;

    /** 退重量 */
	@ColumnName("退重量")
    private BigDecimal refundGoodsWeight;

    /** 退数量 */
	@ColumnName("退数量")
    private BigDecimal refundGoodsNum;

    /** 重量 */
	@ColumnName("重量")
    private BigDecimal goodsWeight;

    /** 数量 */
	@ColumnName("数量")
    private BigDecimal goodsNum;

    /** 可供数量 */
	@ColumnName("可供数量")
    private BigDecimal goodsSupplynum;

    /** 可供重量 */
	@ColumnName("可供重量")
    private BigDecimal goodsSupplyweight;

    /** 挂牌申请数量 */
	@ColumnName("挂牌申请数量")
    private BigDecimal goodsAhnum;

    /** 挂牌申请重量 */
	@ColumnName("挂牌申请重量")
    private BigDecimal goodsAhweight;

    /** 挂牌数量 */
	@ColumnName("挂牌数量")
    private BigDecimal goodsHangnum;

    /** 挂牌重量 */
	@ColumnName("挂牌重量")
    private BigDecimal goodsHangweight;

    /** 团购上限数量 */
	@ColumnName("团购上限数量")
    private BigDecimal goodsTopnum;

    /** 团购上限重量 */
	@ColumnName("团购上限重量")
    private BigDecimal goodsTopweight;

    /** 订货数量 */
	@ColumnName("订货数量")
    private BigDecimal goodsOrdnum;

    /** 订货重量 */
	@ColumnName("订货重量")
    private BigDecimal goodsOrdweight;

    /** 数量单位 */
	@ColumnName("数量单位")
    private String partsnameNumunit;

    /** 重量单位 */
	@ColumnName("重量单位")
    private String partsnameWeightunit;

    /** 当前价/挂牌价 */
	@ColumnName("当前价/挂牌价")
    private BigDecimal pricesetNprice;

    /** 销售定价/一口价 */
	@ColumnName("销售定价/一口价")
    private BigDecimal pricesetMakeprice;

    /** 销售底价 */
	@ColumnName("销售底价")
    private BigDecimal pricesetBaseprice;

    /** 销售考核价 */
	@ColumnName("销售考核价")
    private BigDecimal pricesetAsprice;

    /** dd属性,销售方式0洽谈1不洽谈 */
	@ColumnName("dd属性,销售方式0洽谈1不洽谈")
    private String pricesetType;

    /** 拒绝价 */
	@ColumnName("拒绝价")
    private BigDecimal pricesetRefrice;

    /** 可让价 */
	@ColumnName("可让价")
    private BigDecimal pricesetPrefprice;

    /** 内部价 */
	@ColumnName("内部价")
    private BigDecimal pricesetInsideprice;

    /** 仓库名称 */
	@ColumnName("仓库名称")
    private String warehouseName;

    /** 包装数量 */
	@ColumnName("包装数量")
    private BigDecimal contractGoodsBoxnum;

    /** 包装单价 */
	@ColumnName("包装单价")
    private BigDecimal contractGoodsBoxprice;

    /** 包装金额 */
	@ColumnName("包装金额")
    private BigDecimal contractGoodsBoxamt;

    /** 货号 */
	@ColumnName("货号")
    private String skuNo;

    /** 条形码 */
	@ColumnName("条形码")
    private String skuBarcode;

    /** 货号/商品编码 */
	@ColumnName("货号/商品编码")
    private String goodsNo;

    /** 显示货号 */
	@ColumnName("显示货号")
    private String skuShowno;

    /** 显示货号/商品编码 */
	@ColumnName("显示货号/商品编码")
    private String goodsShowno;

    /** 地区名称 */
	@ColumnName("地区名称")
    private String areaName;

    /** 地区代码 */
	@ColumnName("地区代码")
    private String areaCode;

    /** 仓库代码 */
	@ColumnName("仓库代码")
    private String warehouseCode;

    /** 采购合同号 */
	@ColumnName("采购合同号")
    private String goodsContract;

    /** 图片地址URL */
	@ColumnName("图片地址URL")
    private String dataPic;

    /** 图片物理地址 */
	@ColumnName("图片物理地址")
    private String dataPicpath;

    /** 联系人 */
	@ColumnName("联系人")
    private String memberContact;

    /** 联系人电话 */
	@ColumnName("联系人电话")
    private String memberContactPhone;

    /** 业务状态 */
	@ColumnName("业务状态")
    private Integer dataOpbillstate;

    /** 联系人QQ */
	@ColumnName("联系人QQ")
    private String memberContactQq;

    /** appcode */
	@ColumnName("appcode")
    private String appmanageIcode;

    /** 租户ID */
	@ColumnName("租户ID")
    private String tenantCode;

    /** 频道代码 */
	@ColumnName("频道代码")
    private String mschannelCode;

    /** 频道名称 */
	@ColumnName("频道名称")
    private String mschannelName;

    /** 资源描述 */
	@ColumnName("资源描述")
    private String goodsRemark;

    /** 主币种 */
	@ColumnName("主币种")
    private String pricesetCurrency;

    /** 辅币种 */
	@ColumnName("辅币种")
    private String pricesetCurrency1;

    private String goodsSpec;
	
	/** 优惠销售含税金额 */
	@ColumnName("优惠销售含税金额")
    private BigDecimal contractGoodsInmoney;
	
	/** 优惠销售含税金额 */
	@ColumnName("优惠销售含税金额")
    private BigDecimal contractGoodsMoney;
	
	
	/** 优惠后单价 */
	@ColumnName("优惠后单价")
    private BigDecimal contractGoodsPrice;
	
	/**
	 * The Pef money and price fields sit beside the discounted Inmoney, Money and Price fields,
	 * but no code here links the two groups. For example, setting contractGoodsPrice to 9.90
	 * leaves contractGoodsPefprice as it was, which is null if it was never set.
	 */
	private BigDecimal contractGoodsPefinmoney;
	/**
	 * The getter and setter for this field are the last methods in the class rather than next to
	 * the other Pef accessors. They behave exactly like the rest.
	 */
	private BigDecimal contractGoodsPefmoney;
	
	/**
	 * Each of the three Pef values is set on its own. Nothing here computes any one of them from
	 * another.
	 */
	private BigDecimal contractGoodsPefprice;
	
	
	/**
	 * goodsSpec1 to goodsSpec5 are independent text slots. Nothing fills them from goodsSpec or
	 * skuName, and an unset slot returns null, not an empty string.
	 */
	private String goodsSpec1;
	
	private String goodsSpec2;
	
	private String goodsSpec3;
	
	private String goodsSpec4;
	
	private String goodsSpec5;
	
	/**
	 * goodsProperty and goodsProperty1 to goodsProperty5 behave like the spec slots: each holds
	 * whatever string was last set and starts as null.
	 */
	private String goodsProperty;
	
	private String goodsProperty1;
	
	private String goodsProperty2;
	
	private String goodsProperty3;
	
	private String goodsProperty4;
	
	private String goodsProperty5;
	
	/**
	 * The nested list is public and also has a getter and setter, so callers can assign it
	 * directly without going through setOcRefundPmGoodsDomainList. It starts as null rather than
	 * an empty list, so iterating it before it is set throws NullPointerException.
	 */
	public List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList;
	
	/**
	 * Returns the stored BigDecimal as it is. Because BigDecimal is immutable, a caller cannot
	 * change this record through the returned value; only a later setter call replaces it.
	 */
	public BigDecimal getContractGoodsInmoney() {
		return contractGoodsInmoney;
	}

	/**
	 * The value is kept with its original scale, with no rounding. BigDecimal.equals treats 12.5
	 * and 12.50 as different while compareTo treats them as equal, so compare money fields with
	 * compareTo.
	 */
	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	/**
	 * Any value is accepted, including null, zero and negative amounts. Nothing here checks it
	 * against contractGoodsInmoney.
	 */
	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	/**
	 * Stores the unit price with no link to quantity or amount. Setting 9.90 here does not
	 * recompute contractGoodsMoney.
	 */
	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	

	public BigDecimal getContractGoodsPefinmoney() {
		return contractGoodsPefinmoney;
	}

	/**
	 * Like the other money setters, this one stores the caller's value unchanged, whatever its
	 * scale or sign.
	 */
	public void setContractGoodsPefinmoney(BigDecimal contractGoodsPefinmoney) {
		this.contractGoodsPefinmoney = contractGoodsPefinmoney;
	}

	public BigDecimal getContractGoodsPefprice() {
		return contractGoodsPefprice;
	}

	public void setContractGoodsPefprice(BigDecimal contractGoodsPefprice) {
		this.contractGoodsPefprice = contractGoodsPefprice;
	}

	public String getGoodsSpec() {
		return goodsSpec;
	}

	/**
	 * Stores the given string reference, which can be null or empty. No trimming or length check
	 * is done.
	 */
	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
	}

	public String getGoodsSpec1() {
		return goodsSpec1;
	}

	public void setGoodsSpec1(String goodsSpec1) {
		this.goodsSpec1 = goodsSpec1;
	}

	public String getGoodsSpec2() {
		return goodsSpec2;
	}

	public void setGoodsSpec2(String goodsSpec2) {
		this.goodsSpec2 = goodsSpec2;
	}

	public String getGoodsSpec3() {
		return goodsSpec3;
	}

	public void setGoodsSpec3(String goodsSpec3) {
		this.goodsSpec3 = goodsSpec3;
	}

	public String getGoodsSpec4() {
		return goodsSpec4;
	}

	public void setGoodsSpec4(String goodsSpec4) {
		this.goodsSpec4 = goodsSpec4;
	}

	public String getGoodsSpec5() {
		return goodsSpec5;
	}

	public void setGoodsSpec5(String goodsSpec5) {
		this.goodsSpec5 = goodsSpec5;
	}

	public String getGoodsProperty() {
		return goodsProperty;
	}

	public void setGoodsProperty(String goodsProperty) {
		this.goodsProperty = goodsProperty;
	}

	public String getGoodsProperty1() {
		return goodsProperty1;
	}

	public void setGoodsProperty1(String goodsProperty1) {
		this.goodsProperty1 = goodsProperty1;
	}

	public String getGoodsProperty2() {
		return goodsProperty2;
	}

	public void setGoodsProperty2(String goodsProperty2) {
		this.goodsProperty2 = goodsProperty2;
	}

	public String getGoodsProperty3() {
		return goodsProperty3;
	}

	public void setGoodsProperty3(String goodsProperty3) {
		this.goodsProperty3 = goodsProperty3;
	}

	public String getGoodsProperty4() {
		return goodsProperty4;
	}

	public void setGoodsProperty4(String goodsProperty4) {
		this.goodsProperty4 = goodsProperty4;
	}

	public String getGoodsProperty5() {
		return goodsProperty5;
	}

	public void setGoodsProperty5(String goodsProperty5) {
		this.goodsProperty5 = goodsProperty5;
	}

	/**
	 * Returns the live list, or null if it was never set. Changes made through the returned list
	 * alter this record's contents.
	 */
	public List<OcRefundPmGoodsDomain> getOcRefundPmGoodsDomainList() {
		return ocRefundPmGoodsDomainList;
	}

	/**
	 * Keeps the caller's list instance itself rather than a copy. Entries the caller later adds to
	 * or removes from that list show up in this record, and the same list can end up shared by
	 * several records.
	 */
	public void setOcRefundPmGoodsDomainList(List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList) {
		this.ocRefundPmGoodsDomainList = ocRefundPmGoodsDomainList;
	}

	public String getPricesetCurrency() {
		return pricesetCurrency;
	}

	/**
	 * The currency code is stored as free text. No check ties it to any known currency or to
	 * pricesetCurrency1.
	 */
	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
	}

	public String getPricesetCurrency1() {
		return pricesetCurrency1;
	}

	/**
	 * The secondary currency is independent of the main one. Setting one never clears or changes
	 * the other.
	 */
	public void setPricesetCurrency1(String pricesetCurrency1) {
		this.pricesetCurrency1 = pricesetCurrency1;
	}

	/**
     *自增列
     */
    public Integer getRefundGoodsId() {
        // The id is an Integer and starts as null. Unboxing it to int while it is null, for
        // example by assigning it to an int variable, throws NullPointerException.
        return refundGoodsId;
    }

	/**
	 * Returned as an Integer. Comparing two of these with == compares object identity, which only
	 * reliably matches for values inside Integer's cached range of -128 to 127. For example, two
	 * separately boxed 200 values can be unequal under ==, so use equals.
	 */
	public Integer getRefundGoodsType() {
		return refundGoodsType;
	}

	/**
	 * Accepts any Integer, including null. Nothing here limits the value to a particular set of
	 * exchange types.
	 */
	public void setRefundGoodsType(Integer refundGoodsType) {
		this.refundGoodsType = refundGoodsType;
	}

	public String getRefundGoodsOldcode() {
		return refundGoodsOldcode;
	}

	/**
	 * The old code is stored separately from refundGoodsCode. Setting one never changes the other.
	 */
	public void setRefundGoodsOldcode(String refundGoodsOldcode) {
		this.refundGoodsOldcode = refundGoodsOldcode;
	}

	/**
     *自增列
     */
    public void setRefundGoodsId(Integer refundGoodsId) {
        // Nothing here checks that the id is positive or unique. Two records can hold the same id.
        this.refundGoodsId = refundGoodsId;
    }

    /**
     *退款商品单号
     */
    public String getRefundGoodsCode() {
        return refundGoodsCode;
    }

    /**
     *退款商品单号
     */
    public void setRefundGoodsCode(String refundGoodsCode) {
        // Stored as given. Nothing here checks that the code matches the nested list's entries or
        // the parent refund.
        this.refundGoodsCode = refundGoodsCode;
    }

    /**
     *退款单号
     */
    public String getRefundCode() {
        return refundCode;
    }

    /**
     *退款单号
     */
    public void setRefundCode(String refundCode) {
        // This code links the line to its parent refund. Nothing checks that it agrees with
        // contractBillcode or contractGoodsCode.
        this.refundCode = refundCode;
    }

    /**
     *订单号
     */
    public String getContractBillcode() {
        return contractBillcode;
    }

    /**
     *订单号
     */
    public void setContractBillcode(String contractBillcode) {
        // The order number is kept as text, with no format check, so leading zeros and spaces are
        // preserved.
        this.contractBillcode = contractBillcode;
    }

    /**
     *商品单号
     */
    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    /**
     *商品单号
     */
    public void setContractGoodsCode(String contractGoodsCode) {
        // Independent of contractBillcode. The goods line code is not derived from the order
        // number.
        this.contractGoodsCode = contractGoodsCode;
    }

    /**
     *会员代码
     */
    public String getMemberCode() {
        return memberCode;
    }

    /**
     *会员代码
     */
    public void setMemberCode(String memberCode) {
        // The member code, supplier code in memberCcode and buyer code in memberBcode are three
        // separate fields. Setting one does not fill the others.
        this.memberCode = memberCode;
    }

    /**
     *会员名称
     */
    public String getMemberName() {
        return memberName;
    }

    /**
     *会员名称
     */
    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     *供应商代码
     */
    public String getMemberCcode() {
        return memberCcode;
    }

    /**
     *供应商代码
     */
    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    /**
     *供应商名称
     */
    public String getMemberCname() {
        return memberCname;
    }

    /**
     *供应商名称
     */
    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    /**
     *买家代码
     */
    public String getMemberBcode() {
        return memberBcode;
    }

    /**
     *买家代码
     */
    public void setMemberBcode(String memberBcode) {
        // The buyer code is independent of memberCode. A caller that needs both must set both.
        this.memberBcode = memberBcode;
    }

    /**
     *买家名称
     */
    public String getMemberBname() {
        return memberBname;
    }

    /**
     *买家名称
     */
    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    /**
     *商品代码
     */
    public String getGoodsCode() {
        return goodsCode;
    }

    /**
     *商品代码
     */
    public void setGoodsCode(String goodsCode) {
        // Stored as given. Nothing keeps goodsCode and skuCode consistent with each other.
        this.goodsCode = goodsCode;
    }

    /**
     *商品名称
     */
    public String getGoodsName() {
        return goodsName;
    }

    /**
     *商品名称
     */
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * 选购数量
     */
    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    /**
     * 选购数量
     */
    public void setGoodsCamount(BigDecimal goodsCamount) {
        // The selected quantity is separate from refundGoodsNum and goodsNum. None of these three
        // is derived from another.
        this.goodsCamount = goodsCamount;
    }

    /**
     * 选购重量
     */
    public BigDecimal getGoodsCweight() {
        return goodsCweight;
    }

    /**
     * 选购重量
     */
    public void setGoodsCweight(BigDecimal goodsCweight) {
        // The selected weight is not computed from goodsCamount and goodsOneweight. For example, 5
        // pieces at a unit weight of 2 leave this field null unless it is set.
        this.goodsCweight = goodsCweight;
    }

    /**
     *资源来源：0Excel导入1仓库(寄售)2ERP3仓库（监管）
     */
    public String getGoodsOrigin() {
        return goodsOrigin;
    }

    /**
     *资源来源：0Excel导入1仓库(寄售)2ERP3仓库（监管）
     */
    public void setGoodsOrigin(String goodsOrigin) {
        // The source is held as a String, so it must be compared as text:
        // "1".equals(getGoodsOrigin()) matches, while comparing with the integer 1 does not. No
        // check limits it to the listed codes.
        this.goodsOrigin = goodsOrigin;
    }

    /**
     *资源属性商情供求类别
     */
    public String getGoodsPro() {
        return goodsPro;
    }

    /**
     *资源属性商情供求类别
     */
    public void setGoodsPro(String goodsPro) {
        this.goodsPro = goodsPro;
    }

    /**
     *资源类型0挂牌3竞价4商情5团购
     */
    public String getGoodsType() {
        return goodsType;
    }

    /**
     *资源类型0挂牌3竞价4商情5团购
     */
    public void setGoodsType(String goodsType) {
        // Like goodsOrigin, the type code is a String. Comparing it with an int never matches, and
        // values outside the listed codes are accepted.
        this.goodsType = goodsType;
    }

    /**
     *商品类型：0正常1赠品2包装
     */
    public String getContractGoodsGtype() {
        return contractGoodsGtype;
    }

    /**
     *商品类型：0正常1赠品2包装
     */
    public void setContractGoodsGtype(String contractGoodsGtype) {
        // The goods line type code is free text. Nothing here validates it against the codes in
        // its label.
        this.contractGoodsGtype = contractGoodsGtype;
    }

    /**
     *SKU代码
     */
    public String getSkuCode() {
        return skuCode;
    }

    /**
     *SKU代码
     */
    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    /**
     *老SKU代码
     */
    public String getSkuOldcode() {
        return skuOldcode;
    }

    /**
     *老SKU代码
     */
    public void setSkuOldcode(String skuOldcode) {
        // The old SKU code is kept beside skuCode. Setting either one leaves the other unchanged.
        this.skuOldcode = skuOldcode;
    }

    /**
     *老原始码单号
     */
    public String getGoodsOldcode() {
        return goodsOldcode;
    }

    /**
     *老原始码单号
     */
    public void setGoodsOldcode(String goodsOldcode) {
        this.goodsOldcode = goodsOldcode;
    }

    /**
     *SPU代码
     */
    public String getSpuCode() {
        return spuCode;
    }

    /**
     *SPU代码
     */
    public void setSpuCode(String spuCode) {
        // The SPU code is independent of skuCode and goodsCode. Nothing checks that they belong
        // together.
        this.spuCode = spuCode;
    }

    /**
     *SKU名称规格信息
     */
    public String getSkuName() {
        return skuName;
    }

    /**
     *SKU名称规格信息
     */
    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    /**
     *外系统sku代码
     */
    public String getSkuEocode() {
        return skuEocode;
    }

    /**
     *外系统sku代码
     */
    public void setSkuEocode(String skuEocode) {
        this.skuEocode = skuEocode;
    }

    /**
     *外系统商品代码
     */
    public String getGoodsEocode() {
        return goodsEocode;
    }

    /**
     *外系统商品代码
     */
    public void setGoodsEocode(String goodsEocode) {
        // External system codes are stored unchanged, so case and whitespace are preserved.
        this.goodsEocode = goodsEocode;
    }

    /**
     *分类代码
     */
    public String getClasstreeCode() {
        return classtreeCode;
    }

    /**
     *分类代码
     */
    public void setClasstreeCode(String classtreeCode) {
        // The category code and category name are set separately. The name is not looked up from
        // the code.
        this.classtreeCode = classtreeCode;
    }

    /**
     *商铺分类代码
     */
    public String getClasstreeShopcode() {
        return classtreeShopcode;
    }

    /**
     *商铺分类代码
     */
    public void setClasstreeShopcode(String classtreeShopcode) {
        this.classtreeShopcode = classtreeShopcode;
    }

    /**
     *商品分类名称
     */
    public String getClasstreeName() {
        return classtreeName;
    }

    /**
     *商品分类名称
     */
    public void setClasstreeName(String classtreeName) {
        this.classtreeName = classtreeName;
    }

    /**
     *商铺分类名称
     */
    public String getClasstreeShopname() {
        return classtreeShopname;
    }

    /**
     *商铺分类名称
     */
    public void setClasstreeShopname(String classtreeShopname) {
        this.classtreeShopname = classtreeShopname;
    }

    /**
     *品名大类
     */
    public String getPntreeName() {
        return pntreeName;
    }

    /**
     *品名大类
     */
    public void setPntreeName(String pntreeName) {
        this.pntreeName = pntreeName;
    }

    /**
     *品名
     */
    public String getPartsnameName() {
        return partsnameName;
    }

    /**
     *品名
     */
    public void setPartsnameName(String partsnameName) {
        this.partsnameName = partsnameName;
    }

    /**
     *产地
     */
    public String getProductareaName() {
        return productareaName;
    }

    /**
     *产地
     */
    public void setProductareaName(String productareaName) {
        this.productareaName = productareaName;
    }

    /**
     *材质
     */
    public String getGoodsMaterial() {
        return goodsMaterial;
    }

    /**
     *材质
     */
    public void setGoodsMaterial(String goodsMaterial) {
        this.goodsMaterial = goodsMaterial;
    }

    /**
     * 最小购买量
     */
    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    /**
     * 最小购买量
     */
    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        // The minimum purchase quantity is not enforced against any other quantity field in this
        // class.
        this.goodsMinnum = goodsMinnum;
    }

    /**
     * 单重
     */
    public BigDecimal getGoodsOneweight() {
        return goodsOneweight;
    }

    /**
     * 单重
     */
    public void setGoodsOneweight(BigDecimal goodsOneweight) {
        // The unit weight is stored on its own. No weight field here is computed from it.
        this.goodsOneweight = goodsOneweight;
    }

    /**
     * 退金额
     */
    public BigDecimal getRefundGoodsAmt() {
        return refundGoodsAmt;
    }

    /**
     * 退金额
     */
    public void setRefundGoodsAmt(BigDecimal refundGoodsAmt) {
        // The refund amount is never derived here. With refundGoodsPrice 12.50 and refundGoodsNum
        // 4, this field stays null, not 50.00, unless the caller sets it, and a set value is not
        // checked against price times quantity.
        this.refundGoodsAmt = refundGoodsAmt;
    }

    /**
     * 退单价
     */
    public BigDecimal getRefundGoodsPrice() {
        return refundGoodsPrice;
    }

    /**
     * 退单价
     */
    public void setRefundGoodsPrice(BigDecimal refundGoodsPrice) {
        // The refund unit price is independent of contractGoodsPrice and pricesetNprice. Nothing
        // copies it from either.
        this.refundGoodsPrice = refundGoodsPrice;
    }

    /**
     * 退重量
     */
    public BigDecimal getRefundGoodsWeight() {
        return refundGoodsWeight;
    }

    /**
     * 退重量
     */
    public void setRefundGoodsWeight(BigDecimal refundGoodsWeight) {
        // The refund weight is not limited by goodsWeight or goodsCweight. A larger value is
        // accepted as given.
        this.refundGoodsWeight = refundGoodsWeight;
    }

    /**
     * 退数量
     */
    public BigDecimal getRefundGoodsNum() {
        return refundGoodsNum;
    }

    /**
     * 退数量
     */
    public void setRefundGoodsNum(BigDecimal refundGoodsNum) {
        // The refund quantity is not checked against goodsNum or goodsCamount. Zero, negative and
        // larger values are all stored.
        this.refundGoodsNum = refundGoodsNum;
    }

    /**
     * 重量
     */
    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    /**
     * 重量
     */
    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    /**
     * 数量
     */
    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    /**
     * 数量
     */
    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * 可供数量
     */
    public BigDecimal getGoodsSupplynum() {
        return goodsSupplynum;
    }

    /**
     * 可供数量
     */
    public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
        // The available quantity is a stored snapshot. Setting refund quantities does not reduce
        // it.
        this.goodsSupplynum = goodsSupplynum;
    }

    /**
     * 可供重量
     */
    public BigDecimal getGoodsSupplyweight() {
        return goodsSupplyweight;
    }

    /**
     * 可供重量
     */
    public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
        this.goodsSupplyweight = goodsSupplyweight;
    }

    /**
     * 挂牌申请数量
     */
    public BigDecimal getGoodsAhnum() {
        return goodsAhnum;
    }

    /**
     * 挂牌申请数量
     */
    public void setGoodsAhnum(BigDecimal goodsAhnum) {
        // The listing application quantity and weight fields are not linked to goodsHangnum or
        // goodsHangweight.
        this.goodsAhnum = goodsAhnum;
    }

    /**
     * 挂牌申请重量
     */
    public BigDecimal getGoodsAhweight() {
        return goodsAhweight;
    }

    /**
     * 挂牌申请重量
     */
    public void setGoodsAhweight(BigDecimal goodsAhweight) {
        this.goodsAhweight = goodsAhweight;
    }

    /**
     * 挂牌数量
     */
    public BigDecimal getGoodsHangnum() {
        return goodsHangnum;
    }

    /**
     * 挂牌数量
     */
    public void setGoodsHangnum(BigDecimal goodsHangnum) {
        this.goodsHangnum = goodsHangnum;
    }

    /**
     * 挂牌重量
     */
    public BigDecimal getGoodsHangweight() {
        return goodsHangweight;
    }

    /**
     * 挂牌重量
     */
    public void setGoodsHangweight(BigDecimal goodsHangweight) {
        this.goodsHangweight = goodsHangweight;
    }

    /**
     * 团购上限数量
     */
    public BigDecimal getGoodsTopnum() {
        return goodsTopnum;
    }

    /**
     * 团购上限数量
     */
    public void setGoodsTopnum(BigDecimal goodsTopnum) {
        // The group-buy cap is only stored. No quantity in this class is checked against it.
        this.goodsTopnum = goodsTopnum;
    }

    /**
     * 团购上限重量
     */
    public BigDecimal getGoodsTopweight() {
        return goodsTopweight;
    }

    /**
     * 团购上限重量
     */
    public void setGoodsTopweight(BigDecimal goodsTopweight) {
        this.goodsTopweight = goodsTopweight;
    }

    /**
     * 订货数量
     */
    public BigDecimal getGoodsOrdnum() {
        return goodsOrdnum;
    }

    /**
     * 订货数量
     */
    public void setGoodsOrdnum(BigDecimal goodsOrdnum) {
        // The order quantity is independent of goodsOrdweight. Neither is converted from the other
        // using goodsOneweight.
        this.goodsOrdnum = goodsOrdnum;
    }

    /**
     * 订货重量
     */
    public BigDecimal getGoodsOrdweight() {
        return goodsOrdweight;
    }

    /**
     * 订货重量
     */
    public void setGoodsOrdweight(BigDecimal goodsOrdweight) {
        this.goodsOrdweight = goodsOrdweight;
    }

    /**
     *数量单位
     */
    public String getPartsnameNumunit() {
        return partsnameNumunit;
    }

    /**
     *数量单位
     */
    public void setPartsnameNumunit(String partsnameNumunit) {
        // The unit labels are plain strings. Quantities are stored without any unit conversion.
        this.partsnameNumunit = partsnameNumunit;
    }

    /**
     *重量单位
     */
    public String getPartsnameWeightunit() {
        return partsnameWeightunit;
    }

    /**
     *重量单位
     */
    public void setPartsnameWeightunit(String partsnameWeightunit) {
        this.partsnameWeightunit = partsnameWeightunit;
    }

    /**
     * 当前价/挂牌价
     */
    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    /**
     * 当前价/挂牌价
     */
    public void setPricesetNprice(BigDecimal pricesetNprice) {
        // The price setters impose no order between the prices. For example, a base price of 100
        // and a list price of 80 are both accepted as set.
        this.pricesetNprice = pricesetNprice;
    }

    /**
     * 销售定价/一口价
     */
    public BigDecimal getPricesetMakeprice() {
        return pricesetMakeprice;
    }

    /**
     * 销售定价/一口价
     */
    public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
        this.pricesetMakeprice = pricesetMakeprice;
    }

    /**
     * 销售底价
     */
    public BigDecimal getPricesetBaseprice() {
        return pricesetBaseprice;
    }

    /**
     * 销售底价
     */
    public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
        this.pricesetBaseprice = pricesetBaseprice;
    }

    /**
     * 销售考核价
     */
    public BigDecimal getPricesetAsprice() {
        return pricesetAsprice;
    }

    /**
     * 销售考核价
     */
    public void setPricesetAsprice(BigDecimal pricesetAsprice) {
        this.pricesetAsprice = pricesetAsprice;
    }

    /**
     *dd属性,销售方式0洽谈1不洽谈
     */
    public String getPricesetType() {
        return pricesetType;
    }

    /**
     *dd属性,销售方式0洽谈1不洽谈
     */
    public void setPricesetType(String pricesetType) {
        // The sale mode is a String code, so compare it as text. Any string, including null, is
        // accepted.
        this.pricesetType = pricesetType;
    }

    /**
     * 拒绝价
     */
    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    /**
     * 拒绝价
     */
    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    /**
     * 可让价
     */
    public BigDecimal getPricesetPrefprice() {
        return pricesetPrefprice;
    }

    /**
     * 可让价
     */
    public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
        // Like the other preset prices, this one is only stored and is not used in any calculation
        // in this class.
        this.pricesetPrefprice = pricesetPrefprice;
    }

    /**
     * 内部价
     */
    public BigDecimal getPricesetInsideprice() {
        return pricesetInsideprice;
    }

    /**
     * 内部价
     */
    public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
        this.pricesetInsideprice = pricesetInsideprice;
    }

    /**
     *仓库名称
     */
    public String getWarehouseName() {
        return warehouseName;
    }

    /**
     *仓库名称
     */
    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    /**
     * 包装数量
     */
    public BigDecimal getContractGoodsBoxnum() {
        return contractGoodsBoxnum;
    }

    /**
     * 包装数量
     */
    public void setContractGoodsBoxnum(BigDecimal contractGoodsBoxnum) {
        this.contractGoodsBoxnum = contractGoodsBoxnum;
    }

    /**
     * 包装单价
     */
    public BigDecimal getContractGoodsBoxprice() {
        return contractGoodsBoxprice;
    }

    /**
     * 包装单价
     */
    public void setContractGoodsBoxprice(BigDecimal contractGoodsBoxprice) {
        // The packaging unit price is stored alone. It does not update contractGoodsBoxamt.
        this.contractGoodsBoxprice = contractGoodsBoxprice;
    }

    /**
     * 包装金额
     */
    public BigDecimal getContractGoodsBoxamt() {
        return contractGoodsBoxamt;
    }

    /**
     * 包装金额
     */
    public void setContractGoodsBoxamt(BigDecimal contractGoodsBoxamt) {
        // The packaging amount is not computed. A box count of 3 and a box price of 2.00 still
        // leave this field null, not 6.00, until it is set.
        this.contractGoodsBoxamt = contractGoodsBoxamt;
    }

    /**
     *货号
     */
    public String getSkuNo() {
        return skuNo;
    }

    /**
     *货号
     */
    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    /**
     *条形码
     */
    public String getSkuBarcode() {
        return skuBarcode;
    }

    /**
     *条形码
     */
    public void setSkuBarcode(String skuBarcode) {
        // The barcode is stored as a String, which keeps leading zeros that a numeric type would
        // drop.
        this.skuBarcode = skuBarcode;
    }

    /**
     *货号/商品编码
     */
    public String getGoodsNo() {
        return goodsNo;
    }

    /**
     *货号/商品编码
     */
    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    /**
     *显示货号
     */
    public String getSkuShowno() {
        return skuShowno;
    }

    /**
     *显示货号
     */
    public void setSkuShowno(String skuShowno) {
        this.skuShowno = skuShowno;
    }

    /**
     *显示货号/商品编码
     */
    public String getGoodsShowno() {
        return goodsShowno;
    }

    /**
     *显示货号/商品编码
     */
    public void setGoodsShowno(String goodsShowno) {
        this.goodsShowno = goodsShowno;
    }

    /**
     *地区名称
     */
    public String getAreaName() {
        return areaName;
    }

    /**
     *地区名称
     */
    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     *地区代码
     */
    public String getAreaCode() {
        return areaCode;
    }

    /**
     *地区代码
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     *仓库代码
     */
    public String getWarehouseCode() {
        return warehouseCode;
    }

    /**
     *仓库代码
     */
    public void setWarehouseCode(String warehouseCode) {
        // The warehouse code and warehouseName are set separately. Nothing keeps them consistent.
        this.warehouseCode = warehouseCode;
    }

    /**
     *采购合同号
     */
    public String getGoodsContract() {
        return goodsContract;
    }

    /**
     *采购合同号
     */
    public void setGoodsContract(String goodsContract) {
        this.goodsContract = goodsContract;
    }

    /**
     *图片地址URL
     */
    public String getDataPic() {
        return dataPic;
    }

    /**
     *图片地址URL
     */
    public void setDataPic(String dataPic) {
        // The picture URL and the physical path in dataPicpath are independent. Setting one does
        // not fill the other.
        this.dataPic = dataPic;
    }

    /**
     *图片物理地址
     */
    public String getDataPicpath() {
        return dataPicpath;
    }

    /**
     *图片物理地址
     */
    public void setDataPicpath(String dataPicpath) {
        this.dataPicpath = dataPicpath;
    }

    /**
     *联系人
     */
    public String getMemberContact() {
        return memberContact;
    }

    /**
     *联系人
     */
    public void setMemberContact(String memberContact) {
        this.memberContact = memberContact;
    }

    /**
     *联系人电话
     */
    public String getMemberContactPhone() {
        return memberContactPhone;
    }

    /**
     *联系人电话
     */
    public void setMemberContactPhone(String memberContactPhone) {
        this.memberContactPhone = memberContactPhone;
    }

    /**
     *业务状态
     */
    public Integer getDataOpbillstate() {
        return dataOpbillstate;
    }

    /**
     *业务状态
     */
    public void setDataOpbillstate(Integer dataOpbillstate) {
        // Stored as a nullable Integer. Unboxing it while it is null throws NullPointerException,
        // and no range of states is checked here.
        this.dataOpbillstate = dataOpbillstate;
    }

    /**
     *联系人QQ
     */
    public String getMemberContactQq() {
        return memberContactQq;
    }

    /**
     *联系人QQ
     */
    public void setMemberContactQq(String memberContactQq) {
        this.memberContactQq = memberContactQq;
    }

    /**
     *appcode
     */
    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    /**
     *appcode
     */
    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     *租户ID
     */
    public String getTenantCode() {
        return tenantCode;
    }

    /**
     *租户ID
     */
    public void setTenantCode(String tenantCode) {
        // The tenant code is held as plain text and is not checked here.
        this.tenantCode = tenantCode;
    }

    /**
     *频道代码
     */
    public String getMschannelCode() {
        return mschannelCode;
    }

    /**
     *频道代码
     */
    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }

    /**
     *频道名称
     */
    public String getMschannelName() {
        return mschannelName;
    }

    /**
     *频道名称
     */
    public void setMschannelName(String mschannelName) {
        // The channel name is not looked up from mschannelCode. The caller sets each one.
        this.mschannelName = mschannelName;
    }

    /**
     *资源描述
     */
    public String getGoodsRemark() {
        return goodsRemark;
    }

    /**
     *资源描述
     */
    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }
    
	/** 资源类别 */
	@ColumnName("资源类别")
    private String goodsClass;
	
	/** 物权用户代码 */
	@ColumnName("物权用户代码")
    private String memberMcode;
	
	/** 物权用户名称 */
	@ColumnName("物权用户名称")
    private String memberMname;
	
	/** 下单后多少天预计交货 */
	@ColumnName("下单后多少天预计交货")
    private Date goodsDay;
	
	/** 预计交货时间说明 */
	@ColumnName("预计交货时间说明")
    private String goodsDayinfo;
	
	/** 招标、竞价、团购等业务代号 */
	@ColumnName("招标、竞价、团购等业务代号")
    private String ginfoCode;

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		// The goods class is a plain String. It is separate from goodsType and contractGoodsGtype.
		this.goodsClass = goodsClass;
	}
	
	/** 品牌名称 */
	@ColumnName("品牌名称")
    private String brandName;

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		// The owner code is independent of memberCode, memberBcode and memberCcode.
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	/**
	 * Returns the same Date instance this record holds. Because Date is mutable, calling setTime
	 * on the returned object changes this record's value too.
	 */
	public Date getGoodsDay() {
		return goodsDay;
	}

	public void setGoodsDay(Date goodsDay) {
		// Keeps the caller's Date object itself. Later changes the caller makes to that object
		// show up in this record.
		this.goodsDay = goodsDay;
	}

	public String getGoodsDayinfo() {
		return goodsDayinfo;
	}

	public void setGoodsDayinfo(String goodsDayinfo) {
		// The delivery description is free text. It is not derived from goodsDay.
		this.goodsDayinfo = goodsDayinfo;
	}

	public String getGinfoCode() {
		return ginfoCode;
	}

	public void setGinfoCode(String ginfoCode) {
		// The business code is stored unchanged, and its format is not checked.
		this.ginfoCode = ginfoCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		// The brand name is only stored. It is not tied to any code field in this class.
		this.brandName = brandName;
	}

	public BigDecimal getContractGoodsPefmoney() {
		return contractGoodsPefmoney;
	}

	public void setContractGoodsPefmoney(BigDecimal contractGoodsPefmoney) {
		// Stores the value as given, whatever its scale or sign. It is independent of
		// contractGoodsMoney and contractGoodsPefinmoney.
		this.contractGoodsPefmoney = contractGoodsPefmoney;
	}
}
