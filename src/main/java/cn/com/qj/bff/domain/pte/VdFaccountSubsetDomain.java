/*
 * Holds one subset account: its number, name, subset number, title code, fund type, currency,
 * balance directions, and the amount, portion and unit price as BigDecimal. Every field carries a
 * @ColumnName label, and every setter stores its argument unchanged, so unlike VdFaccountInfo no
 * trimming happens here. It extends the suppercore BaseDomain, which is a different base class
 * from the one the points clearing bean uses. It is the parent of the outer subset bean, which
 * adds outer account identifiers on top of these fields.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class VdFaccountSubsetDomain extends BaseDomain implements Serializable {
    /**
     * Fixed serial version for this class only; the outer subset subclass declares its own value.
     */
    private static final long serialVersionUID = 1204974409648514904L;

    //账号
    @ColumnName( "账号" )
    private String faccountNo;

    /**
     * 账户名
     */
    @ColumnName("账户名")
    private String faccountName;
    
    //属性账号
    @ColumnName( "属性账号" )
    private String faccountSubsetNo;
    
    //科目代码
    @ColumnName( "科目代码" )
    private String faccountTitileCode;
    
    //资金属性
    @ColumnName( "资金属性" )
    private String fundType;
    
    //币种
    @ColumnName( "币种" )
    private String currencyCode;
    
    //当前余额方向1:借2:贷
    @ColumnName( "当前余额方向1:借2:贷" )
    private String currencyDirection;
    
    //1:借2:贷
    @ColumnName( "1:借2:贷" )
    private String faccountDirection;
    
    //金额
    @ColumnName( "金额" )
    private java.math.BigDecimal faccountAmount;
    
    //份额
    @ColumnName( "份额" )
    private java.math.BigDecimal faccountPortion;
    
    //单价
    @ColumnName( "单价" )
    private java.math.BigDecimal faccountPrice;
    
    
    //租户ID
    @ColumnName( "租户ID" )
    private String tenantCode;


    /**
     * The account number is kept verbatim, so a value with surrounding spaces will not equal the
     * trimmed number held by VdFaccountInfo.
     */
    public String getFaccountNo() {
        return faccountNo;
    }

    public void setFaccountNo(String faccountNo) {
        this.faccountNo = faccountNo;
    }

    public String getFaccountSubsetNo() {
        return faccountSubsetNo;
    }

    public void setFaccountSubsetNo(String faccountSubsetNo) {
        this.faccountSubsetNo = faccountSubsetNo;
    }

    public String getFaccountTitileCode() {
        return faccountTitileCode;
    }

    public void setFaccountTitileCode(String faccountTitileCode) {
        this.faccountTitileCode = faccountTitileCode;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencyDirection() {
        return currencyDirection;
    }

    public void setCurrencyDirection(String currencyDirection) {
        this.currencyDirection = currencyDirection;
    }

    public String getFaccountDirection() {
        return faccountDirection;
    }

    /**
     * Direction codes are plain strings, and nothing here checks them against the two values named
     * in the label.
     */
    public void setFaccountDirection(String faccountDirection) {
        this.faccountDirection = faccountDirection;
    }

    public BigDecimal getFaccountAmount() {
        return faccountAmount;
    }

    public void setFaccountAmount(BigDecimal faccountAmount) {
        this.faccountAmount = faccountAmount;
    }

    public BigDecimal getFaccountPortion() {
        return faccountPortion;
    }

    public void setFaccountPortion(BigDecimal faccountPortion) {
        this.faccountPortion = faccountPortion;
    }

    public BigDecimal getFaccountPrice() {
        return faccountPrice;
    }

    /**
     * Price is stored on its own. With a portion of 10 and a price of 1.5, the amount is not set
     * to 15; it keeps whatever value was set on it separately.
     */
    public void setFaccountPrice(BigDecimal faccountPrice) {
        this.faccountPrice = faccountPrice;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getFaccountName() {
        return faccountName;
    }

    /**
     * The account name is stored exactly as given, like every other field in this class.
     */
    public void setFaccountName(String faccountName) {
        this.faccountName = faccountName;
    }
}
