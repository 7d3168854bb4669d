package cn.com.qj.bff.domain.upm;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UpmPointsReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
