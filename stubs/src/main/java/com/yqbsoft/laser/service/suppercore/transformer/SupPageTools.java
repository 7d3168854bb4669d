/** Stand-in for the maker's laser library: the paging figures (record count, page size, page number) of a page. */
package com.yqbsoft.laser.service.suppercore.transformer;

public class SupPageTools {

    private long recordCount;

    private int pageSize;

    private int pageNo;

    public long getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(long recordCount) {
        this.recordCount = recordCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
