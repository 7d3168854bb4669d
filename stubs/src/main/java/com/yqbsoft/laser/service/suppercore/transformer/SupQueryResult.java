/** Stand-in for the maker's laser library: one page of results (the records, their total and the paging figures); rows is the same list as list. */
package com.yqbsoft.laser.service.suppercore.transformer;

import java.util.List;

public class SupQueryResult<T> {

    private List<T> list;

    private long total;

    private SupPageTools pageTools;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public List<T> getRows() {
        return list;
    }

    public void setRows(List<T> rows) {
        this.list = rows;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public SupPageTools getPageTools() {
        return pageTools;
    }

    public void setPageTools(SupPageTools pageTools) {
        this.pageTools = pageTools;
    }
}
