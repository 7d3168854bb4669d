package cn.com.qj.bff.domain.pm;

import java.util.List;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PmPromotionDiscountDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal discAmount;
    private BigDecimal discEnd;
    private String discName;
    private BigDecimal discStart;
    private Integer discType;
    private List<PmPromotionDiscountlistDomain> pmPromotionDiscountlistList;

    public BigDecimal getDiscAmount() {
        return discAmount;
    }

    public void setDiscAmount(BigDecimal discAmount) {
        this.discAmount = discAmount;
    }

    public BigDecimal getDiscEnd() {
        return discEnd;
    }

    public void setDiscEnd(BigDecimal discEnd) {
        this.discEnd = discEnd;
    }

    public String getDiscName() {
        return discName;
    }

    public void setDiscName(String discName) {
        this.discName = discName;
    }

    public BigDecimal getDiscStart() {
        return discStart;
    }

    public void setDiscStart(BigDecimal discStart) {
        this.discStart = discStart;
    }

    public Integer getDiscType() {
        return discType;
    }

    public void setDiscType(Integer discType) {
        this.discType = discType;
    }

    public List<PmPromotionDiscountlistDomain> getPmPromotionDiscountlistList() {
        return pmPromotionDiscountlistList;
    }

    public void setPmPromotionDiscountlistList(List<PmPromotionDiscountlistDomain> pmPromotionDiscountlistList) {
        this.pmPromotionDiscountlistList = pmPromotionDiscountlistList;
    }
}
