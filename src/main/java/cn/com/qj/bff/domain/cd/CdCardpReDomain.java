package cn.com.qj.bff.domain.cd;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class CdCardpReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
