package cn.com.qj.bff.controller.promotion;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Map;

public class PmBean extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Map<String, Object> dataMap;

    public Map<String, Object> getDataMap() {
        return dataMap;
    }

    public void setDataMap(Map<String, Object> dataMap) {
        this.dataMap = dataMap;
    }
}
