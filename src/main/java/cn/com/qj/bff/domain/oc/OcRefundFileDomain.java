package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class OcRefundFileDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
