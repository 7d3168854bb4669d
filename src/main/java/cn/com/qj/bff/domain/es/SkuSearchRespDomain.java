package cn.com.qj.bff.domain.es;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SkuSearchRespDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
