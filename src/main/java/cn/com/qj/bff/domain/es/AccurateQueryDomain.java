package cn.com.qj.bff.domain.es;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class AccurateQueryDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String accurateField;
    private String accurateFieldValue;
    private List<String> accurateFieldValues;

    public String getAccurateField() {
        return accurateField;
    }

    public void setAccurateField(String accurateField) {
        this.accurateField = accurateField;
    }

    public String getAccurateFieldValue() {
        return accurateFieldValue;
    }

    public void setAccurateFieldValue(String accurateFieldValue) {
        this.accurateFieldValue = accurateFieldValue;
    }

    public List<String> getAccurateFieldValues() {
        return accurateFieldValues;
    }

    public void setAccurateFieldValues(List<String> accurateFieldValues) {
        this.accurateFieldValues = accurateFieldValues;
    }
}
