package cn.com.qj.bff.domain.gt;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class GtGiftReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
