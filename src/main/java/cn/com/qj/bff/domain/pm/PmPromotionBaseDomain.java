/*
 * Describes a promotion's base record: id, code, name, in-type, logo, priority and stacking flag,
 * seller, app and tenant codes, and three ordering and limit settings. The labels set out an
 * ordering rule: sort by category ascending first, then by priority ascending within a category.
 * Separate flags govern stacking within a category and across categories. The class only stores
 * these values and does no sorting or checking itself.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 营销基本信息
 */
public class PmPromotionBaseDomain extends BaseDomain implements Serializable {
    /**
     * Fixed serialization identifier; keep it unchanged so previously serialized instances still
     * load.
     */
    private static final long serialVersionUID = 6975965784170669730L;
    @ColumnName("主键")
    private Integer pbId;

    @ColumnName("营销基本编号")
    private String pbCode;

    @ColumnName("营销名字")
    private String pbName;

    /**
     * Kept as a String, so the 0-activity and 1-coupon codes from the label must be held as the
     * strings "0" and "1", not as numbers.
     */
    @ColumnName("0活动1卷")
    private String promotionInType;

    @ColumnName("LOGO")
    private String pbLogo;

    @ColumnName("优先级")
    private Integer priority;

    /**
     * Stacking flag uses 0 for not allowed and 1 for allowed, as an Integer that may be null.
     */
    @ColumnName("是否可叠加使用(不可以-0可以-1)")
    private Integer sharetype;

    @ColumnName("卖家CODE")
    private String memberCode;

    @ColumnName("卖家名称")
    private String memberName;

    @ColumnName("APPCODE")
    private String appmanageIcode;

    @ColumnName("租户CODE")
    private String tenantCode;

    /**
     * Category sort key: a list ordered by the labelled rule puts category 1 before category 2.
     * Two promotions in the same category are then ordered by promotionPriority, so 3 comes before
     * 5.
     */
    @ColumnName("分类，第一层是根据分类排序（升序）同分类看优先级（升序）")
    private Integer promotionSort;

    /**
     * Cross-category stacking flag, 0 not allowed and 1 allowed, held separately from sharetype.
     */
    @ColumnName("不同分类是否可以叠加0不可以1可以")
    private Integer promotionShar;

    @ColumnName("看优先级（升序）")
    private Integer promotionPriority;

    /**
     * Limit kind: 0 limits by number of times and 1 by order quantity; other values are not
     * rejected here.
     */
    @ColumnName("限制的类型0次数1下单数量")
    private Integer promotionFsort;


    public Integer getPromotionShar() {
        return promotionShar;
    }

    public void setPromotionShar(Integer promotionShar) {
        this.promotionShar = promotionShar;
    }

    public Integer getPromotionPriority() {
        return promotionPriority;
    }

    public void setPromotionPriority(Integer promotionPriority) {
        this.promotionPriority = promotionPriority;
    }

    public Integer getPromotionFsort() {
        return promotionFsort;
    }

    public void setPromotionFsort(Integer promotionFsort) {
        this.promotionFsort = promotionFsort;
    }

    public Integer getPromotionSort() {
        return promotionSort;
    }

    public void setPromotionSort(Integer promotionSort) {
        this.promotionSort = promotionSort;
    }

    public Integer getPbId() {
        return pbId;
    }

    public void setPbId(Integer pbId) {
        this.pbId = pbId;
    }

    public String getPbCode() {
        return pbCode;
    }

    public void setPbCode(String pbCode) {
        this.pbCode = pbCode;
    }

    public String getPbName() {
        return pbName;
    }

    public void setPbName(String pbName) {
        this.pbName = pbName;
    }

    public String getPromotionInType() {
        return promotionInType;
    }

    public void setPromotionInType(String promotionInType) {
        this.promotionInType = promotionInType;
    }

    public String getPbLogo() {
        return pbLogo;
    }

    public void setPbLogo(String pbLogo) {
        this.pbLogo = pbLogo;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Integer getSharetype() {
        return sharetype;
    }

    public void setSharetype(Integer sharetype) {
        this.sharetype = sharetype;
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
