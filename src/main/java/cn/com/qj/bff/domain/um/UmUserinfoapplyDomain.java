package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UmUserinfoapplyDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
