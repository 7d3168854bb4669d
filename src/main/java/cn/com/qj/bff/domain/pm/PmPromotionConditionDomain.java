package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PmPromotionConditionDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal condAmount;
    private Integer condConstraint;

    public BigDecimal getCondAmount() {
        return condAmount;
    }

    public void setCondAmount(BigDecimal condAmount) {
        this.condAmount = condAmount;
    }

    public Integer getCondConstraint() {
        return condConstraint;
    }

    public void setCondConstraint(Integer condConstraint) {
        this.condConstraint = condConstraint;
    }
}
