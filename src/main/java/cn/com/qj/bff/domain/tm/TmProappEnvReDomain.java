package cn.com.qj.bff.domain.tm;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class TmProappEnvReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String proappCode;
    private String proappEnvDomain;
    private String tginfoExchangeurl;

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    public String getProappEnvDomain() {
        return proappEnvDomain;
    }

    public void setProappEnvDomain(String proappEnvDomain) {
        this.proappEnvDomain = proappEnvDomain;
    }

    public String getTginfoExchangeurl() {
        return tginfoExchangeurl;
    }

    public void setTginfoExchangeurl(String tginfoExchangeurl) {
        this.tginfoExchangeurl = tginfoExchangeurl;
    }
}
