/*
 * Extends the subset account bean with the identity of an outer subset account: an internal ID
 * plus its own outer account number and outer subset number, both labelled with @ColumnName. Like
 * its parent, every setter stores its argument unchanged.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

/**
 * faccountOuterNo and faccountOuterSubsetNo are separate fields from the inherited faccountNo and
 * faccountSubsetNo, so setting one pair leaves the other pair unchanged.
 */
public class VdFaccountOuterSubsetDomain extends VdFaccountSubsetDomain implements Serializable {

    private static final long serialVersionUID = -2643823292683550057L;

    /**
     * 内部ID
     */
    private Integer faccountOuterSubsetId;

    /**
     * 账号
     */
    @ColumnName("账号")
    private String faccountOuterNo;

    /**
     * 属性账号
     */
    @ColumnName("属性账号")
    private String faccountOuterSubsetNo;



    public Integer getFaccountOuterSubsetId() {
        return faccountOuterSubsetId;
    }

    public void setFaccountOuterSubsetId(Integer faccountOuterSubsetId) {
        this.faccountOuterSubsetId = faccountOuterSubsetId;
    }

    public String getFaccountOuterNo() {
        return faccountOuterNo;
    }

    public void setFaccountOuterNo(String faccountOuterNo) {
        this.faccountOuterNo = faccountOuterNo;
    }

    public String getFaccountOuterSubsetNo() {
        return faccountOuterSubsetNo;
    }

    public void setFaccountOuterSubsetNo(String faccountOuterSubsetNo) {
        this.faccountOuterSubsetNo = faccountOuterSubsetNo;
    }
}
