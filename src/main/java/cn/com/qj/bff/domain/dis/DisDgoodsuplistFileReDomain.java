package cn.com.qj.bff.domain.dis;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class DisDgoodsuplistFileReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
