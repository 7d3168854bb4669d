package cn.com.qj.bff.domain.es;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ReturnBean extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long count;
    private List<Map<String,Object>> sourcelist;

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public List<Map<String,Object>> getSourcelist() {
        return sourcelist;
    }

    public void setSourcelist(List<Map<String,Object>> sourcelist) {
        this.sourcelist = sourcelist;
    }
}
