package cn.com.qj.bff.domain.rs;

import java.util.Date;
import java.util.List;

public class RsGoodsClassReDomain extends RsGoodsClassDomain implements Comparable<RsGoodsClassReDomain> {

    private static final long serialVersionUID = 1L;

    private List<RsGoodsClassReDomain> childList;

    public List<RsGoodsClassReDomain> getChildList() {
        return childList;
    }

    public void setChildList(List<RsGoodsClassReDomain> childList) {
        this.childList = childList;
    }

    /**
     * 按排序号（goodsClassOrder）升序，无排序号的在后
     */
    @Override
    public int compareTo(RsGoodsClassReDomain other) {
        Integer order = getGoodsClassOrder();
        Integer otherOrder = other.getGoodsClassOrder();
        if (null == order || null == otherOrder) {
            return null == order ? (null == otherOrder ? 0 : 1) : -1;
        }
        return order.compareTo(otherOrder);
    }

    private Date gmtCreate;
    private Date gmtModified;
    private String memo;
    private Integer dataState;

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
